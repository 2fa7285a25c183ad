/*
 * show builds a MaskView, copies the builder's alpha, corner, target rectangle and components into
 * it, and adds it over the decor view with a touch listener; dismiss removes it. mMaskView is the
 * only field that changes, holding the mask while it is attached, so show does nothing while one
 * is showing and dismiss does nothing when none is. The visibility listener hears onShown after
 * the mask is added and onDismiss after it is removed.
 */
package com.dradatro.cargocome.owner.droid.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * One showing of a guide overlay over an activity's window. Any tap closes it; a tap on the
 * highlight first runs the builder's click listener.
 */
public class Guide {
    private final GuideBuilder mBuilder;
    private MaskView mMaskView;

    Guide(GuideBuilder builder) {
        this.mBuilder = builder;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show(Activity activity) {
        if (activity == null || mMaskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] origin = new int[2];
        decor.getLocationInWindow(origin);

        MaskView maskView = new MaskView(activity);
        maskView.setFullingAlpha(mBuilder.mAlpha);
        maskView.setHighTargetCorner(mBuilder.mCorner);
        if (mBuilder.mTargetView != null) {
            Rect rect = Common.getViewAbsRect(mBuilder.mTargetView, origin[0], origin[1]);
            // A negative inset grows the rectangle: padding 8 turns a 100×40 target into 116×56.
            rect.inset(-mBuilder.mPadding, -mBuilder.mPadding);
            maskView.setTargetRect(new RectF(rect));
        }
        for (Component component : mBuilder.mComponents) {
            maskView.addView(Common.componentToView(activity.getLayoutInflater(), component));
        }

        maskView.setOnTouchListener((v, event) -> {
            // With no target view the rectangle stays empty, and an empty RectF contains no point,
            // so no touch counts as inside.
            boolean inTarget = maskView.getTargetRect().contains(event.getX(), event.getY());
            if (mBuilder.mOutsideTouchable && !inTarget) {
                // Passed through to the views under the mask.
                return false;
            }
            // Only the up action acts, so a complete tap runs the listener and closes the guide;
            // the other actions are consumed.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (inTarget && mBuilder.mOnClickListener != null) {
                    mBuilder.mOnClickListener.onClick(mBuilder.mTargetView);
                }
                dismiss();
            }
            return true;
        });

        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMaskView = maskView;
        if (mBuilder.mOnVisibilityChangedListener != null) {
            mBuilder.mOnVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        mMaskView = null;
        if (mBuilder.mOnVisibilityChangedListener != null) {
            mBuilder.mOnVisibilityChangedListener.onDismiss();
        }
    }
}
