package com.dradatro.cargocome.owner.droid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dradatro.cargocome.owner.droid.model.RadarData;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达统计图。One axis per RadarData, the first pointing straight up and the rest clockwise; the
 * filled shape reaches percentage/100 of the way out along each axis, and each title sits past the
 * end of its axis.
 */
public class RadarView extends View {
    /**
     * Rings of the web, evenly spaced.
     */
    private static final int RINGS = 4;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final List<RadarData> mDataList = new ArrayList<>();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setStrokeWidth(density);
        mWebPaint.setColor(0xFFE5E5E5);
        mAreaPaint.setColor(0x6600B578);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.5f * density);
        mLinePaint.setColor(0xFF00B578);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<RadarData> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact size the chart is a 220dp square.
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mDataList.size();
        // Fewer than three axes make no shape.
        if (count < 3) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room for two characters of title height around the web.
        float radius = Math.min(cx, cy) - mTextPaint.getTextSize() * 2;
        if (radius <= 0) return;

        for (int ring = 1; ring <= RINGS; ring++) {
            float r = radius * ring / RINGS;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = cx + r * cos(i, count);
                float y = cy + r * sin(i, count);
                if (i == 0) mPath.moveTo(x, y);
                else mPath.lineTo(x, y);
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, cx + radius * cos(i, count), cy + radius * sin(i, count), mWebPaint);
            float tr = radius + mTextPaint.getTextSize();
            float baseline = cy + tr * sin(i, count) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(i).getTitle(), cx + tr * cos(i, count), baseline, mTextPaint);
        }

        mPath.reset();
        for (int i = 0; i < count; i++) {
            // Negative values are drawn at the centre.
            float r = radius * (float) Math.max(0, mDataList.get(i).getPercentage()) / 100f;
            float x = cx + r * cos(i, count);
            float y = cy + r * sin(i, count);
            if (i == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        mPath.close();
        canvas.drawPath(mPath, mAreaPaint);
        canvas.drawPath(mPath, mLinePaint);
    }

    /**
     * Axis i of count, starting at the top and going clockwise.
     */
    private static float cos(int i, int count) {
        return (float) Math.cos(Math.toRadians(-90 + 360.0 * i / count));
    }

    private static float sin(int i, int count) {
        return (float) Math.sin(Math.toRadians(-90 + 360.0 * i / count));
    }
}
