/*
 * Static helpers for the guide overlay: turning a Component into a child view laid out by
 * MaskView, and measuring a target view's rectangle in window coordinates.
 */
package com.dradatro.cargocome.owner.droid.widget.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

class Common {
    static View componentToView(LayoutInflater inflater, Component component) {
        View view = component.getView(inflater);
        MaskView.LayoutParams lp = new MaskView.LayoutParams(MaskView.LayoutParams.WRAP_CONTENT, MaskView.LayoutParams.WRAP_CONTENT);

        lp.offsetX = component.getXOffset();
        lp.offsetY = component.getYOffset();
        lp.targetAnchor = component.getAnchor();
        lp.targetParentPosition = component.getFitPosition();

        view.setLayoutParams(lp);

        return view;
    }

    static Rect getViewAbsRect(View view, int paddingLeft, int paddingTop) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect result = new Rect();
        result.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        // Shifts the rectangle into the overlay's space. A view at window position (40,200) sized
        // 100x50, with paddingTop 60, gives Rect(40,140,140,190).
        result.offset(-paddingLeft, -paddingTop);
        return result;
    }
}
