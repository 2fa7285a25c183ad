/*
 * Supplies the root of the inflated layout_guide as a guide component with fixed placement: bottom
 * anchor, centred fit and no offsets.
 */
package com.dradatro.cargocome.owner.droid.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.dradatro.cargocome.owner.droid.databinding.LayoutGuideBinding;

/**
 * The guide picture (layout_guide), centred under the highlighted view.
 */
public class SimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent, so each call returns a new view.
        return LayoutGuideBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
