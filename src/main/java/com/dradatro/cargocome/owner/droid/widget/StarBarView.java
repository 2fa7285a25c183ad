/*
 * Draws five stars in equal cells across the padded width, grey underneath and amber over the lit
 * part. mStarRating is the only state that changes: setStarRating clamps it, onTouchEvent writes
 * whole stars through setStarRating when the view is clickable and enabled, and onDraw reads it to
 * draw each star full, partial or unlit. A rating of 2.5 lights two stars and the left half of the
 * third.
 */
package com.dradatro.cargocome.owner.droid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条，五颗星。A clickable view (android:clickable="true" in the layout) lets the user set
 * the rating by touch, in whole stars; otherwise it only shows the rating set in code.
 */
public class StarBarView extends View {
    /**
     * Drives measuring, cell width, the touch mapping and the upper clamp of the rating.
     */
    private static final int STAR_COUNT = 5;

    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mStarRating;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnPaint.setColor(0xFFFFB400);
        mOffPaint.setColor(0xFFE5E5E5);
    }

    /**
     * Values outside 0–5 are pinned to the nearest end.
     */
    public void setStarRating(float starRating) {
        mStarRating = Math.max(0, Math.min(STAR_COUNT, starRating));
        invalidate();
    }

    public float getStarRating() {
        return mStarRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact size the bar is 20dp tall, stars side by side with a 4dp gap.
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (20 * density);
        // At density 2, starSize is 40 and the gap is 8, so width is 5·40 + 4·8 = 232 px before
        // padding.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * (int) (4 * density);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // With 200 px of content width each cell is 40 px; a touch 90 px past the left padding
            // gives ceil(2.25) = 3 stars.
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            // A touch anywhere on a star's cell lights that star and the ones before it.
            int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            // A touch left of the first cell gives 0 or less, raised to 1, so touch never clears
            // the rating; a touch past the last cell is pinned to 5 by setStarRating.
            setStarRating(Math.max(1, stars));
        }
        // The event still goes to View's own handling, which fires the click listener on a tap.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, size / 2f);
            canvas.drawPath(mStarPath, mOffPaint);
            if (mStarRating >= i + 1) {
                canvas.drawPath(mStarPath, mOnPaint);
            } else if (mStarRating > i) {
                // A part star is lit from its left edge.
                canvas.save();
                // The clip width is size times the fraction, so rating 2.5 at i = 2 keeps the left
                // half of the star.
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * (mStarRating - i), cy + size / 2f);
                canvas.drawPath(mStarPath, mOnPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Ten points alternate between the outer and inner radius, 36° apart from the top, giving
        // five arms; 0.4 sets how thin they are.
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
