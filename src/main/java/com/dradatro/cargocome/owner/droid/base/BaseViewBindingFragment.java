/*
 * Provides a base fragment that builds its view from a subclass-supplied binding and hands it to
 * initViews before returning the root. It shares one lazily created loading dialog, which can be
 * driven directly or through an RxJava transformer that shows it on subscribe and hides it when
 * the stream ends or is disposed. The toolbar helpers search only inside this fragment's own
 * binding root, not the whole activity.
 */
package com.dradatro.cargocome.owner.droid.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

public abstract class BaseViewBindingFragment<T extends ViewBinding> extends RxFragment {
    public LoadingDialog mLoadingDialog;
    protected Context mContext;
    public T mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is captured here, so showProgress called before onCreateView would build the
        // dialog with a null context.
        mContext = getContext();
        mBinding = getViewBinding(inflater, container);
        // initViews runs before the root is returned, so getView() is still null inside it and
        // subclasses must go through mBinding.
        initViews();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected abstract void initViews();

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    public void showProgress() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mContext);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            // As in the activity, creation or show failures are printed and swallowed, and the
            // instance is reused afterwards.
            mLoadingDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.hideDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected <U> ObservableTransformer<U, U> onProgressObservableTransformer() {
        return observable -> observable
                .doOnSubscribe(disposable -> showProgress())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress);
    }

    /**
     * These lookups search only mBinding's root and need onCreateView to have run; title_view must
     * be present, because the result is not null-checked.
     */
    protected void setToolbarTitle(String title) {
        TextView titleView = mBinding.getRoot().findViewById(R.id.title_view);
        titleView.setText(title);
    }

    protected void setToolbarTitle(String title, @ColorInt int color) {
        TextView titleView = mBinding.getRoot().findViewById(R.id.title_view);
        titleView.setTextColor(color);
        titleView.setText(title);
    }

    /**
     * Uses left_image_view, not the activity's left_view. It shows the icon from resId with the
     * caller's listener, or does nothing if either view is missing.
     */
    protected void setToolbarTitle(String title, int resId, View.OnClickListener onClickListener) {
        final TextView titleView = mBinding.getRoot().findViewById(R.id.title_view);
        final ImageView leftView = mBinding.getRoot().findViewById(R.id.left_image_view);
        if (titleView != null && leftView != null) {
            titleView.setText(title);
            leftView.setVisibility(View.VISIBLE);
            leftView.setImageResource(resId);
            leftView.setOnClickListener(onClickListener);
        }
    }

    protected void fadeWhenTouch(@NonNull View view) {
        view.setOnTouchListener((v, event) -> {
            v.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN ? 0.5f : 1.0f);
            return false;
        });
    }
}
