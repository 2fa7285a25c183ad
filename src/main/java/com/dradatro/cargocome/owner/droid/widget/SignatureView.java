package com.dradatro.cargocome.owner.droid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板。Strokes drawn by touch go onto a white bitmap of the size given, which
 * getCacheBitmap hands back.
 */
public class SignatureView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Bitmap mCacheBitmap;
    private final Canvas mCacheCanvas;
    private float mLastX, mLastY;
    private boolean mHasWrote = false;

    public SignatureView(Context context, int width, int height) {
        super(context);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);

        mCacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        mCacheCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        // The stroke in progress, before it is committed to the bitmap.
        canvas.drawPath(mPath, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Smoothed through the midpoint of each step.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mHasWrote = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                mCacheCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清除签名
     */
    public void clear() {
        mPath.reset();
        mCacheCanvas.drawColor(Color.WHITE);
        mHasWrote = false;
        invalidate();
    }

    /**
     * true once a finger has moved on the board since it was made or last cleared; a bare tap
     * does not count.
     */
    public boolean hasWrote() {
        return mHasWrote;
    }

    /**
     * 签名图片, the same bitmap the board draws on.
     */
    public Bitmap getCacheBitmap() {
        return mCacheBitmap;
    }
}
