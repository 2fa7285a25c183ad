// Stand-in for the shape view library's text view, which no registry serves: a text view whose fill and text colour are set through builders.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder();
    private final TextColorBuilder mTextColorBuilder = new TextColorBuilder();

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }

    /** Fills the view's background with one solid colour. */
    public class ShapeDrawableBuilder {
        private int mSolidColor;

        public ShapeDrawableBuilder setSolidColor(int color) {
            mSolidColor = color;
            return this;
        }

        public void intoBackground() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(mSolidColor);
            setBackground(drawable);
        }
    }

    /** Sets the view's text colour. */
    public class TextColorBuilder {
        private int mTextColor;

        public TextColorBuilder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        public void intoTextColor() {
            ShapeTextView.this.setTextColor(mTextColor);
        }
    }
}
