package com.dradatro.cargocome.owner.droid.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the views FloatingViewManager keeps over an activity's content. A subclass inflates its
 * own layout into this frame.
 */
public class BaseFloatingView extends FrameLayout {

    public BaseFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
