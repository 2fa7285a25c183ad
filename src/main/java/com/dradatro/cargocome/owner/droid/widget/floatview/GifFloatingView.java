/*
 * Floating view whose icon plays an animated GIF loaded by Glide. The layout is inflated into the
 * view itself, and its icon ImageView is looked up once in the constructor.
 */
package com.dradatro.cargocome.owner.droid.widget.floatview;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dradatro.cargocome.owner.droid.R;

public class GifFloatingView extends BaseFloatingView {
    private final ImageView mIcon;

    public GifFloatingView(@NonNull Context context) {
        this(context, R.layout.float_layout_red_packet);
    }

    public GifFloatingView(@NonNull Context context, @LayoutRes int resId) {
        super(context, null);
        inflate(context, resId, this);
        mIcon = findViewById(R.id.icon);
    }

    public GifFloatingView setIconImage(@DrawableRes int iconRes) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.red_packet_float)
                .error(R.mipmap.red_packet_float);

        // Uses the application context, so the load is not tied to an Activity's lifecycle. The
        // same bundled image shows while loading and if the load fails.
        Glide.with(getContext().getApplicationContext())
                .asGif()
                .load(iconRes)
                .apply(requestOptions)
                .into(mIcon);

        return this;
    }
}
