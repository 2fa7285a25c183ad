/*
 * Keeps one app-wide registry of floating views keyed by a string tag and places them on an
 * Activity's content frame. Callers first select a tag with tag(). After that, attach, customView
 * and onClick act on the view stored under that selected tag, so the tag must be set before
 * calling them. A view is created once per tag and reused across activities, moved between parents
 * rather than recreated.
 */
package com.dradatro.cargocome.owner.droid.widget.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;

import java.util.HashMap;

public class FloatingViewManager implements IFloatingView {
    /**
     * Volatile so that the double-checked locking in get() hands other threads a fully built
     * instance.
     */
    private volatile static FloatingViewManager mInstance;

    /**
     * Maps each tag to its view. Entries are never removed here, so a detached view is reused on
     * the next attach with the same tag.
     */
    public final HashMap<String, BaseFloatingView> baseFloatingViews = new HashMap<>();
    /**
     * Selected tag read by attach, customView and onClick. It stays set until tag() is called
     * again.
     */
    private String nowTag;

    private FloatingViewManager() {

    }

    public static FloatingViewManager get() {
        if (mInstance == null) {
            synchronized (FloatingViewManager.class) {
                if (mInstance == null) {
                    mInstance = new FloatingViewManager();
                }
            }
        }
        return mInstance;
    }

    public FloatingViewManager tag(String tag) {
        this.nowTag = tag;
        return this;
    }

    @Override
    public FloatingViewManager attach(Activity activity) {
        this.attach(getRootView(activity));
        return this;
    }

    @Override
    public FloatingViewManager attach(FrameLayout parent) {
        BaseFloatingView mPFloatingView = baseFloatingViews.get(nowTag);
        // A default view is created only for an unknown tag. The put runs before getParams, so the
        // map size already counts this view when its bottom margin is computed.
        if (mPFloatingView == null) {
            mPFloatingView = new PFloatingView(SinoApplication.getContext());
            baseFloatingViews.put(nowTag, mPFloatingView);
            mPFloatingView.setLayoutParams(getParams());
        }

        // A view can have only one parent. Reattaching to the same frame does nothing, and a view
        // held by another frame is first removed from it.
        if (mPFloatingView.getParent() != null) {
            ViewGroup viewParent = (ViewGroup) mPFloatingView.getParent();
            if (parent == viewParent) {
                return this;
            } else {
                viewParent.removeView(mPFloatingView);
            }
        }

        parent.addView(mPFloatingView);
        return this;
    }

    @Override
    public FloatingViewManager detach(Activity activity, String tag) {
        this.detach(getRootView(activity), tag);
        return this;
    }

    @Override
    public FloatingViewManager detach(FrameLayout parent, String tag) {
        BaseFloatingView mPFloatingView = baseFloatingViews.get(tag);
        if (mPFloatingView != null) {
            // Removes the view from this parent only when it is attached to a window. The map
            // entry stays either way.
            if (parent != null && ViewCompat.isAttachedToWindow(mPFloatingView)) {
                parent.removeView(mPFloatingView);
            }
        }

        return this;
    }

    @Override
    public FloatingViewManager customView(BaseFloatingView view) {
        BaseFloatingView mPFloatingView = baseFloatingViews.get(nowTag);
        // An existing view for the tag wins and the custom one is ignored, so call customView
        // before attach for it to take effect.
        if (mPFloatingView != null) {
            return this;
        }

        baseFloatingViews.put(nowTag, view);
        view.setLayoutParams(getParams2());
        return this;
    }

    @Override
    public FloatingViewManager onClick(View.OnClickListener listener) {
        BaseFloatingView mPFloatingView = baseFloatingViews.get(nowTag);
        if (mPFloatingView != null) {
            mPFloatingView.setOnClickListener(listener);
        }
        return this;
    }

    private FrameLayout.LayoutParams getParams() {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;

        // Stacks views upward: with n views stored, the bottom margin is 100dp + (n-1)*66dp. For
        // example, the third tag gets 100 + 2*66 = 232dp, converted to pixels.
        int num = AppHelper.dp2px(100f);
        params.setMargins(params.leftMargin,
                params.topMargin, 0,
                num + (baseFloatingViews.size() - 1) * AppHelper.dp2px(66f));
        return params;
    }

    private FrameLayout.LayoutParams getParams2() {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // Custom views sit half the screen height above the bottom edge, however many views exist.
        params.setMargins(params.leftMargin,
                params.topMargin, 0,
                ScreenUtils.getScreenHeight() / 2);
        return params;
    }

    /**
     * Returns the activity's android.R.id.content frame, or null when the activity is null or the
     * lookup throws.
     */
    private FrameLayout getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }

        try {
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
