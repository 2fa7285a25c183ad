// Stand-in for the slide captcha view library, which no registry serves: cuts a piece out of its picture to slide back in.
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

public class SwipeCaptchaView extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Random mRandom = new Random();
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 拼块左边与缺口左边相差不超过这个距离即为匹配
    private final float mMatchDeviation;

    private OnCaptchaMatchCallback mOnCaptchaMatchCallback;
    private Bitmap mPiece;
    private int mPieceSize;
    private int mTargetX;
    private int mTargetY;
    private int mSwipeValue;
    private boolean mMatched;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mMatchDeviation = 5 * density;
        mHolePaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        mOnCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    /**
     * 在随机位置生成缺口，拼块回到最左边
     */
    public void createCaptcha() {
        int width = getWidth();
        int height = getHeight();
        // 还没有尺寸时，等 onSizeChanged 再生成
        if (width == 0 || height == 0) {
            return;
        }
        mPieceSize = Math.min(width, height) / 4;
        // 缺口不与起点处的拼块重叠
        mTargetX = mPieceSize + mRandom.nextInt(width - 2 * mPieceSize + 1);
        mTargetY = mRandom.nextInt(height - mPieceSize + 1);

        Bitmap content = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        super.onDraw(new Canvas(content));
        // The piece here is a plain square cut straight from the picture, with a dark square left
        // as the hole; the library instead cuts a jigsaw-shaped piece with rounded bumps and draws
        // it with a shadow.
        mPiece = Bitmap.createBitmap(content, mTargetX, mTargetY, mPieceSize, mPieceSize);
        content.recycle();

        mSwipeValue = 0;
        mMatched = false;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return getWidth() - mPieceSize;
    }

    public void setCurrentSwipeValue(int value) {
        mSwipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        if (mOnCaptchaMatchCallback == null) {
            return;
        }
        if (Math.abs(mSwipeValue - mTargetX) <= mMatchDeviation) {
            mMatched = true;
            mSwipeValue = mTargetX;
            invalidate();
            mOnCaptchaMatchCallback.matchSuccess(this);
        } else {
            mOnCaptchaMatchCallback.matchFailed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPiece == null) {
            return;
        }
        if (!mMatched) {
            canvas.drawRect(mTargetX, mTargetY, mTargetX + mPieceSize, mTargetY + mPieceSize, mHolePaint);
        }
        canvas.drawBitmap(mPiece, mSwipeValue, mTargetY, null);
        canvas.drawRect(mSwipeValue, mTargetY, mSwipeValue + mPieceSize, mTargetY + mPieceSize, mBorderPaint);
    }
}
