/*
 * An AppCompatEditText that adds no behaviour of its own: each constructor passes its arguments
 * straight to the superclass, and the nested watcher class fills in the before and after callbacks
 * so a subclass writes only onTextChanged.
 */
package com.dradatro.cargocome.owner.droid.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框
 */
public class SearchEditText extends AppCompatEditText {

    /**
     * For creating the view in code, with no attribute set.
     */
    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only onTextChanged is left to the caller; the other two callbacks do nothing.
     */
    public static abstract class MiddleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
