/*
 * Base for dialog fragments that slide in from the bottom. onCreateDialog builds a Dialog with the
 * bottom style, takes the subclass binding from getViewBinding, pins the window to the bottom at
 * full width with the height from setDialogHeight, and only then calls initViews. The class also
 * keeps one lazily created loading dialog, plus an Rx transformer that shows it while a stream is
 * subscribed.
 */
package com.dradatro.cargocome.owner.droid.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.listener.OnItemClickListener;
import com.dradatro.cargocome.owner.droid.widget.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import io.reactivex.ObservableTransformer;

public abstract class BaseBottomDialog< T extends ViewBinding> extends RxAppCompatDialogFragment {

    protected T mBinding;
    protected OnItemClickListener mOnItemClickListener;
    public LoadingDialog mLoadingDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogFragment);
        // Created before setContentView and initViews, so subclasses can use mBinding inside
        // initViews.
        mBinding = getViewBinding();
        dialog.setContentView(mBinding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = setDialogHeight();
            window.setAttributes(layoutParams);
            // A transparent window background lets the layout's own shape and corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        initViews();
        return dialog;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected abstract T getViewBinding();

    protected abstract void initViews();

    /**
     * Override to return a fixed height in pixels or MATCH_PARENT.
     */
    protected int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The loading dialog is created once and reused. Any exception, such as requireContext failing
     * when the fragment is detached, is only printed.
     */
    public void showProgress() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(requireContext());
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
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

    /**
     * Shows progress on subscribe and hides it on dispose or terminate, so both completion and
     * leaving early close it.
     */
    protected <U> ObservableTransformer<U, U> onProgressObservableTransformer() {
        return upstream -> upstream
                .doOnSubscribe(s -> showProgress())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress);
    }

}
