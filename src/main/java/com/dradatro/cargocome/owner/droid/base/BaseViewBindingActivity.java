/*
 * Provides a base activity that builds its content from a view binding chosen by the subclass,
 * then lets the subclass set up its views. Subclasses fill a shared title bar by looking up fixed
 * view ids. They can show and hide one lazily created loading dialog, either directly or by
 * wrapping an RxJava stream so the dialog follows its subscription. Every touch passes through
 * dispatchTouchEvent: on a finger-down outside the focused EditText, it closes the soft keyboard
 * and clears that field's focus, using the field that isShouldHideInput records.
 */
package com.dradatro.cargocome.owner.droid.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.widget.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;

/**
 * mBinding is null until onCreate has called getViewBinding, so no member that reads it may run
 * before that.
 */
public abstract class BaseViewBindingActivity<T extends ViewBinding> extends RxAppCompatActivity {
    public T mBinding;
    public LoadingDialog mLoadingDialog;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built before setContentView so that its root becomes the content.
        // initViews runs last so subclasses can reach every bound view and every id the toolbar
        // helpers look up.
        mContext = this;
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract void initViews();

    protected abstract T getViewBinding();

    /**
     * The layout must contain title_view, because the lookup result is used without a null check.
     */
    protected void setToolbarTitle(String title) {
        TextView titleView = findViewById(R.id.title_view);
        titleView.setText(title);
    }

    /**
     * Unlike the String overloads, this one changes nothing when title_view or left_view is
     * missing. showBack only ever makes the back icon visible and wires it to onBackPressed; false
     * leaves its visibility as it was.
     */
    protected void setToolbarTitle(@StringRes int titleResId, boolean showBack) {
        final TextView titleView = findViewById(R.id.title_view);
        final ImageView leftView = findViewById(R.id.left_view);
        if (titleView != null && leftView != null) {
            titleView.setText(titleResId);
            if (showBack) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setOnClickListener(v -> onBackPressed());
            }
        }
    }

    /**
     * left_view is only dereferenced when showBack is true, so a layout without it works with
     * showBack false.
     */
    protected void setToolbarTitle(String title, boolean showBack) {
        final TextView titleView = findViewById(R.id.title_view);
        final ImageView leftView = findViewById(R.id.left_view);
        titleView.setText(title);
        if (showBack) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * colorResId is a color resource id resolved through getColor, not a packed color value.
     */
    protected void setToolbarTitle(String title, @ColorRes int colorResId, boolean showBack) {
        final TextView titleView = findViewById(R.id.title_view);
        final ImageView leftView = findViewById(R.id.left_view);
        titleView.setText(title);
        titleView.setTextColor(getColor(colorResId));
        if (showBack) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * If any of the three views is missing, nothing changes. A null rightStr leaves the right text
     * and its listener as they were.
     */
    protected void setToolbarTitle(String title, boolean showBack, String rightStr, View.OnClickListener onClickListener) {
        final TextView titleView = findViewById(R.id.title_view);
        final ImageView leftView = findViewById(R.id.left_view);
        final TextView rightView = findViewById(R.id.right_text_view);
        if (titleView != null && leftView != null && rightView != null) {
            titleView.setText(title);
            if (showBack) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setOnClickListener(v -> onBackPressed());
            }
            if (rightStr != null) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText(rightStr);
                rightView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * colorResId is applied to the right text only when rightStr is non-null.
     */
    protected void setToolbarTitle(String title, boolean showBack, String rightStr, @ColorRes int colorResId, View.OnClickListener onClickListener) {
        final TextView titleView = findViewById(R.id.title_view);
        final ImageView leftView = findViewById(R.id.left_view);
        final TextView rightView = findViewById(R.id.right_text_view);
        if (titleView != null && leftView != null && rightView != null) {
            titleView.setText(title);
            if (showBack) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setOnClickListener(v -> onBackPressed());
            }
            if (rightStr != null) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText(rightStr);
                rightView.setTextColor(getColor(colorResId));
                rightView.setOnClickListener(onClickListener);
            }
        }
    }

    protected void setToolbarTitle(String title, boolean showBack, int resId, View.OnClickListener onClickListener) {
        final TextView titleView = findViewById(R.id.title_view);
        final ImageView leftView = findViewById(R.id.left_view);
        final ImageView rightView = findViewById(R.id.right_image_view);
        final TextView rightTextView = findViewById(R.id.right_text_view);
        if (titleView != null && leftView != null && rightView != null) {
            titleView.setText(title);
            if (showBack) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setOnClickListener(v -> onBackPressed());
            }
            rightView.setVisibility(View.VISIBLE);
            rightView.setImageResource(resId);
            rightView.setOnClickListener(onClickListener);
        }
    }

    protected void setRightText(String title) {
        final TextView titleView = findViewById(R.id.right_text_view);
        titleView.setText(title);
    }

    protected void setRightImageRes(int resId) {
        final ImageView rightImageView = findViewById(R.id.right_image_view);
        rightImageView.setImageResource(resId);
    }

    protected void setRightImageVisible(boolean visibility) {
        final ImageView rightImageView = findViewById(R.id.right_image_view);
        rightImageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog is created once and reused by later calls, and touching outside it does not
     * dismiss it. Any exception while creating or showing it is printed and swallowed, so callers
     * never see it.
     */
    public void showProgress() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            mLoadingDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String msg) {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            // The message is set on the same instance that the no-argument showProgress reuses.
            mLoadingDialog.setMessage(msg);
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
     * The dialog appears on subscribe and is hidden on completion, error or dispose. Because all
     * wrapped streams share one dialog, with two in flight the first to finish hides it while the
     * other still runs.
     */
    protected <U> ObservableTransformer<U, U> onProgressObservableTransformer() {
        return observable -> observable
                .doOnSubscribe(disposable -> showProgress())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress);
    }

    /**
     * Alpha drops to 0.5 on ACTION_DOWN and returns to 1.0 on any other action, including
     * ACTION_MOVE. Returning false leaves the event unconsumed, so the view's click handling still
     * runs. This replaces any touch listener already set on the view.
     */
    protected void fadeWhenTouch(@NonNull View view) {
        view.setOnTouchListener((v, event) -> {
            v.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN ? 0.5f : 1.0f);
            return false;
        });
    }

    /**
     * Written only by isShouldHideInput, which sets it to the focused EditText just before
     * dispatchTouchEvent clears its focus.
     */
    EditText editText = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can close the keyboard. The event is still passed to super
        // afterwards, so the touched view handles it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View localView = getCurrentFocus();
            if (isShouldHideInput(localView, ev) && getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                AppHelper.closeKeyBoard(this, localView);
                if (editText != null) {
                    editText.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when focusView is an EditText and the touch falls outside its window
     * rectangle; null or any other view gives false. Example: a field at (100, 200) sized 300 by
     * 50 spans x 100–400 and y 200–250. A touch at (50, 220) gives true and one at (150, 220)
     * gives false. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View focusView, MotionEvent ev) {
        if ((focusView instanceof EditText)) {
            editText = (EditText) focusView;
            int[] location = {0, 0};
            editText.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + editText.getHeight();
            int right = left + editText.getWidth();
            return !((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom));
        }
        return false;
    }
}
