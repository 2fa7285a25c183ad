/*
 * Full-screen swipeable gallery for a list of image URLs, opened at a given index. start puts the
 * list and the index into the Intent. initViews reads them back, hands the list to
 * ImagePreviewAdapter on a ViewPager, and keeps a "current/total" counter in step as pages are
 * selected. A black strip the height of the status bar is laid over the top of the content.
 */
package com.dradatro.cargocome.owner.droid.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityImagePreviewBinding;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseViewBindingActivity<ActivityImagePreviewBinding> {

    private static final String EXTRA_IMAGES = "extra_images";
    private static final String POSITION = "position";
    private ArrayList<String> images;
    private int position;
    private int imgLength;

    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected ActivityImagePreviewBinding getViewBinding() {
        return ActivityImagePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // An absent or empty list closes the screen before any view setup.
        images = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        // Defaults to -1 when no position extra was given.
        position = getIntent().getIntExtra(POSITION, -1);
        imgLength = images.size();
        mBinding.viewPager.setAdapter(new ImagePreviewAdapter(images, this));
        mBinding.viewPager.setCurrentItem(position);
        // The counter is one-based: index 2 of 5 images shows "3/5".
        mBinding.number.setText(String.format("%s/%s", position + 1, imgLength));
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The callback's own position parameter shadows the field, so the field keeps the
                // starting index while the label follows the selected page.
                mBinding.number.setText(String.format("%s/%s", position + 1, imgLength));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initStatusBar();
    }

    private void initStatusBar() {
        // Adds a black view sized to the status bar height to android.R.id.content. It is added
        // last, so it draws above the pager at the top.
        getWindow().setStatusBarColor(Color.BLACK);
        ViewGroup contentView = findViewById(android.R.id.content);
        View v = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        v.setBackgroundColor(Color.BLACK);
        contentView.addView(v, params);
    }

}
