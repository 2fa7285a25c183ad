/*
 * Keeps a trailing clear icon in step with focus and text. Focus changes and text changes both
 * recompute visibility through setClearIconVisible, which swaps only the right-hand compound
 * drawable and keeps the other three. A touch released over the icon's strip clears the editable,
 * which fires onTextChanged and so hides the icon.
 */
package com.dradatro.cargocome.owner.droid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框。The clear icon sits at the end and shows only while the field has focus and
 * text; tapping it empties the field.
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Uses a system delete icon. Bounds are set by hand because setCompoundDrawables, unlike
        // its WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_delete);
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, since a newly built field has no focus.
        setClearIconVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon. Gaining focus shows it only if text is already
        // present.
        setClearIconVisible(focused && !TextUtils.isEmpty(getText()));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor too, before init has run.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release over the icon's column clears the text; the touch is still handled as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon spans from the right padding edge back by its intrinsic width. For example,
            // width 300, right padding 16 and icon width 48 give the range 236 to 284.
            int iconStart = getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                Editable editable = getText();
                if (editable != null) {
                    editable.clear();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The array order is left, top, right, bottom, so index 2 is the right slot.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
