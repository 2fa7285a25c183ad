/*
 * Draws a vertical strip of index letters and turns touches on it into letter callbacks.
 * setLetterIndexList replaces the list and redraws. onDraw gives each letter an equal slice of the
 * height, and onTouchEvent maps the touch y to a slice in the same way. The listener is called
 * when the slice changes and again when the touch ends. mTouchIndex is the only touch state; it is
 * reset on lift or cancel, so the next touch reports its first letter.
 */
package com.dradatro.cargocome.owner.droid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快速字母导航栏。Letters are spread evenly down the view; touching or sliding over one reports it,
 * and lifting the finger reports the end of the touch.
 */
public class IndexSideBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLetters = new ArrayList<>();
    private OnTouchLetterListener mListener;
    /**
     * Index of the letter under the finger, or -1 when not touched; repeated moves over one letter
     * report it once.
     */
    private int mTouchIndex = -1;

    public IndexSideBar(Context context) {
        this(context, null);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp, scaled with the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param letterList 索引字母
     * @param sort       true sorts the letters A–Z with "#" last; false keeps the given order
     */
    public void setLetterIndexList(List<String> letterList, boolean sort) {
        mLetters.clear();
        if (letterList != null) {
            // The entries are copied into the bar's own list, so later changes to the caller's
            // list don't reach the bar.
            mLetters.addAll(letterList);
        }
        if (sort) {
            // "#" compares greater than everything else and lands last, while the rest use String
            // order. For example, [#, B, A] becomes [A, B, #].
            Collections.sort(mLetters, (a, b) -> {
                if ("#".equals(a)) return "#".equals(b) ? 0 : 1;
                if ("#".equals(b)) return -1;
                return a.compareTo(b);
            });
        }
        invalidate();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) return;
        float cell = getHeight() / (float) mLetters.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            // Centers each letter in its cell. Ascent is negative, so subtracting the average of
            // ascent and descent moves the baseline down by half the glyph height.
            float baseline = cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, touches fall through to the default View handling.
        if (mLetters.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same slices as onDraw. With 26 letters on a 520px bar, y 30 gives 30 /
                // 520 * 26 = 1.5, which truncates to index 1.
                int index = (int) (event.getY() / getHeight() * mLetters.size());
                // A finger dragged above or below the view clamps to the first or last letter.
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterListener(mLetters.get(index));
                    }
                }
                // Returning true on down keeps the move and up events coming.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                if (mListener != null) {
                    mListener.onTouchedLetterListener();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        /**
         * 正在触摸的字母
         */
        void onTouchingLetterListener(String letter);

        /**
         * 触摸结束
         */
        void onTouchedLetterListener();
    }
}
