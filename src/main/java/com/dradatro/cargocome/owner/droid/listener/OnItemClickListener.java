package com.dradatro.cargocome.owner.droid.listener;

import android.view.View;

/**
 * Only the clicked View is passed, with no position; implementations must work out the item from
 * the view.
 */
public interface OnItemClickListener {
    /**
     * 点击列表中的item
     *
     * @param view item中的view
     */
    void onClick(View view);
}
