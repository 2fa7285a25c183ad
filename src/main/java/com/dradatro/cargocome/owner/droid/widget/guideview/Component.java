/*
 * Describes one guide overlay piece: it supplies its view plus an anchor side, fit position and
 * pixel offsets, which Common copies into MaskView layout parameters.
 */
package com.dradatro.cargocome.owner.droid.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT     = 1;
    int ANCHOR_TOP      = 1 << 1;
    int ANCHOR_RIGHT    = 3;
    int ANCHOR_BOTTOM   = 4;
    int ANCHOR_OVER     = 5;

    /**
     * Fit values are 16, 32 and 48, which never overlap the anchor values 1 to 5.
     */
    int FIT_START    = 1 << 4;
    int FIT_CENTER   = 1 << 4 << 1;
    int FIT_END      = 48;

    int ROUNDRECT    = 0;
    int CIRCLE       = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();
    int getFitPosition();
    int getXOffset();
    int getYOffset();
}
