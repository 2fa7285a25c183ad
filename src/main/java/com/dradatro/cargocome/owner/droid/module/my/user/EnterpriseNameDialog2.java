/*
 * Bottom dialog for choosing an enterprise name. Typing starts a delayed search whose results fill
 * the list, and the user either taps a result or confirms the typed text. Each text change cancels
 * the pending timer held in mSubscribe. Only after 800 ms without typing is mSearchName updated
 * and the search sent, and responses for any other name are dropped. Both ways of finishing report
 * through the listener given to setOnFragmentResultListener with REQUEST_CODE, then dismiss the
 * dialog.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogEnterpriseName2Binding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 企业名称 - 输入框
 */
public class EnterpriseNameDialog2 extends BaseBottomDialog<DialogEnterpriseName2Binding> {


    /**
     * Used for both result kinds; the receiver tells them apart by whether EXTRA_MODEL or
     * EXTRA_NAME is present.
     */
    public static final int REQUEST_CODE = 1032;
    public static final String EXTRA_MODEL = "extra_model";
    public static final String EXTRA_NAME = "extra_name";
    private EnterpriseNameAdapter2 mAdapter;
    private OnFragmentResultListener mListener;
    private Disposable mSubscribe;
    private String mSearchName;
    private LayoutEmptyBinding mEmptyBinding;

    public EnterpriseNameDialog2() {
    }

    /**
     * The arguments bundle is empty; the dialog takes no parameters.
     */
    public static EnterpriseNameDialog2 newInstance() {
        EnterpriseNameDialog2 fragment = new EnterpriseNameDialog2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogEnterpriseName2Binding getViewBinding() {
        return DialogEnterpriseName2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        setupListener();
        setupRecyclerView();

        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(view -> dismiss());
        // Confirm sends the trimmed typed text, even when it is empty, without using any search
        // result.
        mBinding.tvOk.setOnClickListener(view -> sendResultName(mBinding.etSearch.getText().toString().trim()));

        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Disposing the previous timer restarts the 800 ms window on every keystroke; e.g.
                // three letters typed 300 ms apart fire one search, 800 ms after the third.
                if (mSubscribe != null && !mSubscribe.isDisposed()) {
                    mSubscribe.dispose();
                }
                // The timer emits once and then completes; all the work is in the completion
                // callback, and the tick and error callbacks are empty.
                mSubscribe = Observable.timer(800, TimeUnit.MILLISECONDS)
                        .compose(RxJavas.lifecycle(EnterpriseNameDialog2.this))
                        .compose(RxJavas.scheduler())
                        .subscribe(ignore -> {

                        }, ignore -> {

                        }, () -> {

                            // The text is read when the timer ends, not at the keystroke, and it
                            // becomes the current query that the response callbacks compare
                            // against.
                            mSearchName = s.toString().trim();

                            // A blank query clears the list and re-attaches the empty view instead
                            // of searching.
                            if (TextUtils.isEmpty(mSearchName)) {
                                mAdapter.setEmptyView(mEmptyBinding.getRoot());
                                mAdapter.setList(null);
                            } else {
                                searchEnterprise(mSearchName);
                            }

                        });
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new EnterpriseNameAdapter2();
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItemOrNull returns null for a position with no item, so such a click sends
            // nothing.
            EnterpriseCodeModel item = mAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }

            sendResult(item);
        });

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);

        // The empty view is inflated once here and reused when the query is cleared.
        mEmptyBinding = LayoutEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(mEmptyBinding.getRoot());
    }

    private void searchEnterprise(String name) {
        TokenRetrofit.instance().createSettingService()
                .getShipperEnterprise(name, 0, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper2())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<EnterpriseCodeModel>>() {

                    @Override
                    public void onNext(List<EnterpriseCodeModel> list) {
                        // Drops late responses: if "ab" was sent and the user has since settled on
                        // "abc", mSearchName is "abc" and the "ab" list is ignored.
                        if (!TextUtils.equals(name, mSearchName)) {
                            return;
                        }

                        mAdapter.setList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors for an outdated query are ignored silently; only errors for the
                        // current query reach the default handling.
                        if (!TextUtils.equals(name, mSearchName)) {
                            return;
                        }

                        super.onError(e);
                    }

                    @Override
                    public void onDataEmpty() {
                        // There is no query comparison here: any empty response clears the list.
                        super.onDataEmpty();
                        mAdapter.setList(null);
                    }
                });
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    private void initData() {

    }

    /**
     * The dialog is dismissed whether or not a listener is set.
     */
    private void sendResult(EnterpriseCodeModel model) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, model);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }

    /**
     * Same as sendResult, but it carries the raw name under EXTRA_NAME instead of a model.
     */
    private void sendResultName(String name) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_NAME, name);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
