/*
 * Pager adapter that shows each URL in a zoomable PhotoView loaded by Glide. Views removed in
 * destroyItem go into a pool, and instantiateItem takes from that pool before creating a new one.
 * As a result the pager keeps only a few views alive for a long list, and each page's key object
 * is the view itself.
 */
package com.dradatro.cargocome.owner.droid.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;

import java.util.LinkedList;
import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imgUrls;
    private final LinkedList<PhotoView> imageViewLinkedList = new LinkedList<>();

    public ImagePreviewAdapter(List<String> imgUrls, Context context) {
        this.imgUrls = imgUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This holds because instantiateItem returns the same PhotoView it adds to the container.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String rawUrl = imgUrls.get(position % imgUrls.size());
        PhotoView imageView;
        // 优先复用已回收的视图
        if (imageViewLinkedList.isEmpty()) {
            imageView = getImageView();
        } else {
            imageView = imageViewLinkedList.getFirst();
            imageViewLinkedList.removeFirst();
        }
        // A reused view has its old image replaced by this load, and its click listener is set
        // again on each reuse.
        Glide.with(context).load(rawUrl).into(imageView);
        SingleClickUtil.onSingleClick(imageView, view -> {
            // The back press goes to whatever activity the application reports as current, not to
            // the adapter's context.
            SinoApplication.currentActivity().onBackPressed();
        });
        container.addView(imageView);
        return imageView;
    }

    private PhotoView getImageView() {
        PhotoView imageView = new PhotoView(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; with adjustViewBounds the
        // height follows the image's aspect ratio.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof PhotoView) {
            container.removeView((View) object);
            imageViewLinkedList.add((PhotoView) object);
        }
    }
}
