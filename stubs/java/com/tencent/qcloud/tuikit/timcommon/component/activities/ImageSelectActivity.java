// Stand-in for TUIKit's ImageSelectActivity: TUIKit is not served; the code uses only its grid spacing.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageSelectActivity extends BaseLightActivity {

    /**
     * Even gaps in a grid of columnNum columns: leftRightSpace between columns, topBottomSpace
     * between rows, none at the outer edges.
     */
    public static class GridDecoration extends RecyclerView.ItemDecoration {
        private final int columnNum;
        private final int leftRightSpace;
        private final int topBottomSpace;

        public GridDecoration(int columnNum, int leftRightSpace, int topBottomSpace) {
            this.columnNum = columnNum;
            this.leftRightSpace = leftRightSpace;
            this.topBottomSpace = topBottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int column = position % columnNum;
            outRect.left = column * leftRightSpace / columnNum;
            outRect.right = leftRightSpace - (column + 1) * leftRightSpace / columnNum;
            if (position >= columnNum) {
                outRect.top = topBottomSpace;
            }
        }
    }
}
