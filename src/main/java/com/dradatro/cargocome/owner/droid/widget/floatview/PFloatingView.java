/*
 * Default floating view created by FloatingViewManager, showing one icon. The icon can be set from
 * a drawable resource directly, or from a string source through Glide.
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

public class PFloatingView extends BaseFloatingView {
    private final ImageView mIcon;

    /**
     * Placeholder and error image for the Glide load. It is read when the request is built, so set
     * it with setDefIconResId before calling setIconImage(String).
     */
    private int defResId;

    public PFloatingView(@NonNull Context context) {
        this(context, R.layout.float_layout);
    }

    public PFloatingView(@NonNull Context context, @LayoutRes int resId) {
        super(context, null);
        inflate(context, resId, this);
        mIcon = findViewById(R.id.icon);
    }

    public PFloatingView setDefIconResId(@DrawableRes int defResId) {
        this.defResId = defResId;
        return this;
    }

    public PFloatingView setIconImage(@DrawableRes int iconRes) {
        // Sets the image at once without Glide and ignores defResId.
        mIcon.setImageResource(iconRes);
        return this;
    }

    public PFloatingView setIconImage(String iconRes) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defResId)
                .error(defResId);
        // Like GifFloatingView, this loads through the application context rather than an
        // Activity.
        Glide.with(getContext().getApplicationContext())
                .load(iconRes)
                .apply(requestOptions)
                .into(mIcon);
        return this;
    }
}
