package com.dradatro.cargocome.owner.droid.widget.floatview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Chainable floating-view operations. Every method returns the manager.
 */
public interface IFloatingView {
    /**
     * @param activity {@link Activity}
     * @return {@link FloatingViewManager}
     */
    FloatingViewManager attach(Activity activity);

    /**
     * @param viewGroup {@link FrameLayout}
     * @return {@link FloatingViewManager}
     */
    FloatingViewManager attach(FrameLayout viewGroup);

    /**
     * Detach takes an explicit tag rather than the one chosen by tag().
     */
    FloatingViewManager detach(Activity activity, String tag);

    FloatingViewManager detach(FrameLayout viewGroup, String tag);

    FloatingViewManager customView(BaseFloatingView view);

    FloatingViewManager onClick(View.OnClickListener clickListener);

}
