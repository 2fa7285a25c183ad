/*
 * Shows one image full screen, loaded with Glide from either a file path string or a Uri passed in
 * through the start methods. Each start overload sets only its own extra, initViews reads both
 * back, and initData prefers the path when both are present. Tapping the photo calls onBackPressed
 * to close the screen.
 */
package com.dradatro.cargocome.owner.droid.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityBigImageBinding;

public class BigImageActivity extends BaseViewBindingActivity<ActivityBigImageBinding> {

    private static final String EXTRA_IMAGE_PATH = "extra_image_path";
    private static final String EXTRA_IMAGE_URI = "extra_image_uri";

    private String mImagePath;
    private Uri mImageUri;

    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        context.startActivity(intent);
    }

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and fullscreen flag are set before super.onCreate, because
        // requestWindowFeature has to run before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityBigImageBinding getViewBinding() {
        return ActivityBigImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        mImagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        mImageUri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        // Shared-element transitions match views by name, so a caller animating into this screen
        // has to use the same "picture" name.
        ViewCompat.setTransitionName(mBinding.pvSourceImage, "picture");
        setupListener();
        initData();
    }

    private void setupListener() {
        mBinding.pvSourceImage.setOnPhotoTapListener((view, x, y) -> onBackPressed());
    }

    private void initData() {
        // The path wins over the Uri; if neither extra was set, nothing is loaded and the view
        // stays empty.
        if (mImagePath != null) {
            Glide.with(this).load(mImagePath).fitCenter().into(mBinding.pvSourceImage);
        } else if (mImageUri != null) {
            Glide.with(this).load(mImageUri).fitCenter().into(mBinding.pvSourceImage);
        }
    }

}
