package com.dradatro.cargocome.owner.droid.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap between list items. Every item gets the space above it, so the first item also
 * keeps one gap from the top of the list.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public DefaultItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = mSpace;
    }
}
