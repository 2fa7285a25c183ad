// Stand-in for the photo view library's tap listener, which no registry serves: a tap on the shown picture.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * @param x 点击处在图片显示宽度中的比例（0~1）
     * @param y 点击处在图片显示高度中的比例（0~1）
     */
    void onPhotoTap(ImageView view, float x, float y);
}
