/*
 * Static helpers that load a URL into an ImageView with Glide; they differ only in scaling,
 * placeholder and caching options.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dradatro.cargocome.owner.droid.R;

public class GlideUtils {

    /**
     * Scales the image to fit inside the view and uses the launcher icon both while loading and on
     * failure. DiskCacheStrategy.DATA caches the downloaded source data rather than transformed
     * results, and dontAnimate skips the fade-in.
     */
    public static void setFitCenter(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .fitCenter()
                .placeholder(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .dontAnimate()
                .error(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .diskCacheStrategy(DiskCacheStrategy.DATA) // 设置缓存策略
                .into(view);
    }

    /**
     * Crops to fill the view, with no placeholder or error image and Glide's default caching.
     */
    public static void setCenterCrop(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(view);
    }

    /**
     * Applies no explicit scaling transform; the given resource is shown only while loading.
     */
    public static void setFitCenterWithDefault(Context context, String url, ImageView view, int defaultImageRes) {
        Glide.with(context)
                .load(url)
                .placeholder(defaultImageRes)
                .into(view);
    }
}
