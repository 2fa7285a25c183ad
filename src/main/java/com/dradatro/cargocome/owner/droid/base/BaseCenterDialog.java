/*
 * Base for dialog fragments shown as a centred window. onCreateDialog builds a Dialog with the
 * centre style and takes the subclass binding from getViewBinding. It applies the overridable
 * gravity, width, height and outside-touch setting, then calls initViews. The created dialog is
 * kept in mDialog. The loading dialog and progress transformer work as in BaseBottomDialog.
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

public abstract class BaseCenterDialog<T extends ViewBinding> extends RxAppCompatDialogFragment {

    public T mBinding;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Null until onCreateDialog runs, so getmDialog returns null before the dialog is shown.
     */
    public Dialog mDialog;
    public LoadingDialog mLoadingDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.CenterDialogFragment);
        // Created before setContentView and initViews, so subclasses can use mBinding inside
        // initViews.
        mBinding = getViewBinding();
        mDialog.setContentView(mBinding.getRoot());
        // Back always cancels the dialog. Only outside-touch cancelling follows isCanCancelable.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(isCanCancelable());
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = setGravity();
            layoutParams.width = setDialogWidth();
            layoutParams.height = setDialogHeight();
            window.setAttributes(layoutParams);
            // A transparent window background lets the layout's own shape show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        initViews();
        return mDialog;
    }

    public Dialog getmDialog() {
        return mDialog;
    }

    protected abstract T getViewBinding();

    /**
     * Return false to keep the dialog open on outside touches.
     */
    protected boolean isCanCancelable() {
        return true;
    }

    protected abstract void initViews();

    /**
     * Override these to place or size the window. The defaults centre it and wrap its content.
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    protected int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int setDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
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
