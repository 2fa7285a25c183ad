package com.dradatro.cargocome.owner.droid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍照取景框。Dims the camera preview outside a clear frame and shows a tip under it. The frame
 * matches the crop TakePhotoInterceptionActivity makes: for an ID card the full width from 160dp
 * down, 0.6328 of the width tall; for a licence 10% in from the sides and top, 60% of the height
 * tall.
 */
public class MaskView extends View {
    public static final int ID_CARD = 0;
    public static final int BUSINESS_LICENSE = 1;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final RectF mFrame = new RectF();
    private int mType = ID_CARD;
    private String mTips;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param type ID_CARD or BUSINESS_LICENSE
     * @param tips the line shown under the frame
     */
    public void setProperties(int type, String tips) {
        this.mType = type;
        this.mTips = tips;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mType == ID_CARD) {
            float top = 160 * getResources().getDisplayMetrics().density;
            mFrame.set(0, top, width, top + width * 0.6328f);
        } else {
            mFrame.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.7f);
        }

        // The whole view less the frame, filled as one even-odd path.
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, width, height, Path.Direction.CW);
        mMaskPath.addRect(mFrame, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.drawRect(mFrame, mFramePaint);

        if (mTips != null) {
            canvas.drawText(mTips, width / 2f, mFrame.bottom + mTextPaint.getTextSize() * 2, mTextPaint);
        }
    }
}
