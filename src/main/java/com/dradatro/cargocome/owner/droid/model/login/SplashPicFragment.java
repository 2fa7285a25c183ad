/*
 * Shows one launch-screen image in a fragment. newInstance stores a DicListModel in the arguments
 * Bundle, and initViews reads it back. initData then uses Glide to load the model's name as the
 * image source into the binding's image view, with the splash placeholder shown while it loads.
 * Names ending in ".gif" load as animated GIFs, and anything else loads as a plain image.
 */
package com.dradatro.cargocome.owner.droid.model.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentSplashPicBinding;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;

/**
 * 启动页单张图片展示的fragment
 */
public class SplashPicFragment extends BaseViewBindingFragment<FragmentSplashPicBinding> {
    private static final String EXTRA_MODEL = "extra_model";

    private DicListModel mModel;

    public static SplashPicFragment newInstance(DicListModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MODEL, model);

        SplashPicFragment fragment = new SplashPicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentSplashPicBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSplashPicBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Arguments are absent if the fragment is created without newInstance. mModel then stays
        // null, and initData returns early without loading anything.
        if (getArguments() != null) {
            mModel = (DicListModel) getArguments().getSerializable(EXTRA_MODEL);
        }
        setupListener();

        initData();
    }

    private void initData() {
        if (mModel == null) return;

        String model = mModel.name;
        // Example: "a.gif" takes the asGif branch, while "a.png", an empty name or a null name
        // goes to the plain load below.
        if (!TextUtils.isEmpty(model) && model.endsWith(".gif"))
            Glide.with(this).asGif()
                    .load(model)
                    .placeholder(R.mipmap.ic_splash)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mBinding.iv);
        else {
            Glide.with(this).load(model)
                    .placeholder(R.mipmap.ic_splash)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mBinding.iv);
        }
    }

    /**
     * Empty; it runs before initData in initViews.
     */
    private void setupListener() {
    }
}
