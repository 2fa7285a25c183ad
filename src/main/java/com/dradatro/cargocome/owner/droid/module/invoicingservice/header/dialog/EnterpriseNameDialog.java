/*
 * Bottom dialog for picking an enterprise name. Typing is debounced by 800 ms, then the trimmed
 * keyword is sent to getEnterpriseCodeFromTms for the first 20 matches. An empty result swaps in a
 * clickable empty view that runs a second lookup, getEnterpriseCodeFromQcc, with the same keyword.
 * mSearchName holds the current keyword and is shared by the text watcher, both lookups and the
 * stale-response check. Tapping a row sends the name to the OnFragmentResultListener with
 * REQUEST_CODE and RESULT_OK, then dismisses.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.header.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogEnterpriseNameBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutEmptyBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutSearchQccBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.adapter.EnterpriseNameAdapter;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 企业名称弹窗
 */
public class EnterpriseNameDialog extends BaseBottomDialog<DialogEnterpriseNameBinding> {

    /**
     * One key serves both the creation arguments, which hold the default name, and the result
     * Intent sent to the listener.
     */
    public static final String EXTRA_NAME = "extra_name";

    /**
     * Passed to the listener so the receiver can tell this dialog's result from others.
     */
    public static final int REQUEST_CODE = 1031;
    /**
     * Pending debounce timer; each keystroke disposes it and starts a new one, so only an edit
     * followed by 800 ms of quiet leads to a search.
     */
    private Disposable mSubscribe;
    private EnterpriseNameAdapter mAdapter;
    /**
     * Plain empty view, used for a blank keyword and for an empty second lookup.
     */
    private LayoutEmptyBinding mEmptyBinding;
    /**
     * Empty view offering the second lookup, used when the first lookup returns nothing or a
     * default name is given.
     */
    private LayoutSearchQccBinding mSearchQccBinding;

    /**
     * 当前搜索关键字
     */
    private String mSearchName;
    private OnFragmentResultListener mListener;

    /**
     * The default name may be null; it goes into the arguments and is applied in initData.
     */
    public static EnterpriseNameDialog newInstance(@Nullable String defaultName) {
        EnterpriseNameDialog dialog = new EnterpriseNameDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_NAME, defaultName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogEnterpriseNameBinding getViewBinding() {
        return DialogEnterpriseNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // setupListener runs before initData, so the default name set there fires the text watcher
        // and starts a search. setupRecyclerView must also come first, because initData calls
        // mAdapter directly.
        setupListener();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener((View.OnClickListener) v -> dismiss());
        mBinding.tvCancel.setOnClickListener((View.OnClickListener) v -> dismiss());
        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Cancels the timer from the previous keystroke. For example, typing "a" then "ab"
                // quickly leaves only the "ab" timer running.
                if (mSubscribe != null && !mSubscribe.isDisposed()) {
                    mSubscribe.dispose();
                }
                // The timer emits once and then completes. The next and error handlers are empty,
                // and all the work runs in the completion handler.
                mSubscribe = Observable.timer(800L, TimeUnit.MILLISECONDS)
                        .compose(RxJavas.lifecycle(EnterpriseNameDialog.this))
                        .compose(RxJavas.scheduler())
                        .subscribe(aLong -> {
                        }, throwable -> {
                        }, () -> {
                            mSearchName = s.toString().trim();
                            // A blank or whitespace-only keyword clears the list and restores the
                            // plain empty view without sending a request.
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
        mAdapter = new EnterpriseNameAdapter();
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItemOrNull yields null for a position outside the current list, so a stale click
            // is ignored.
            EnterpriseCodeModel item = mAdapter.getItemOrNull(position);
            if (item != null) {
                sendResult(item.enterpriseName);
            }
        });
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);

        mEmptyBinding = LayoutEmptyBinding.inflate(getLayoutInflater());


        mSearchQccBinding = LayoutSearchQccBinding.inflate(getLayoutInflater());
        // The second lookup runs only when this empty view is tapped.
        mSearchQccBinding.llSearch.setOnClickListener(this::onSearchQcc);

        // Starts with the plain empty view; initData or an empty search result may replace it.
        mAdapter.setEmptyView(mEmptyBinding.getRoot());
    }

    private void initData() {
        if (getArguments() != null) {
            String name = getArguments().getString(EXTRA_NAME);
            if (!TextUtils.isEmpty(name)) {
                mBinding.etSearch.setText(name);
                // With a default name, the second-lookup prompt is shown in advance, before the
                // debounced search returns.
                mAdapter.setEmptyView(mSearchQccBinding.getRoot());
            }
        }
    }

    /**
     * Always requests offset 0 with a page size of 20; this dialog never loads further pages.
     */
    private void searchEnterprise(String name) {
        TokenRetrofit.instance()
                .createLoginService()
                .getEnterpriseCodeFromTms(name, 0, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<EnterpriseCodeModel>>() {
                    @Override
                    public void onNext(List<EnterpriseCodeModel> dataList) {
                        // Drops results for a keyword that is no longer current. For example, the
                        // reply for "ab" arriving after the box reads "abc" cannot overwrite the
                        // newer list.
                        if (!TextUtils.equals(name, mSearchName)) {
                            return;
                        }
                        mAdapter.setList(dataList);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Errors for an outdated keyword are dropped as well, so the base error
                        // handling runs only for the current keyword.
                        if (!TextUtils.equals(name, mSearchName)) {
                            return;
                        }
                        super.onError(ex);
                    }

                    @Override
                    public void onDataEmpty() {
                        // An empty reply clears the list and shows the second-lookup prompt, whose
                        // tap searches again with the current mSearchName.
                        super.onDataEmpty();
                        mAdapter.setEmptyView(mSearchQccBinding.getRoot());
                        mAdapter.setList(null);
                    }
                });
    }

    /**
     * Uses the current keyword, not a captured one, and replaces the list with whatever returns.
     * An empty answer switches back to the plain empty view, so the prompt is not offered again.
     */
    private void onSearchQcc(View view) {
        TokenRetrofit.instance()
                .createLoginService()
                .getEnterpriseCodeFromQcc(mSearchName)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<EnterpriseCodeModel>>() {
                    @Override
                    public void onNext(List<EnterpriseCodeModel> dataList) {
                        mAdapter.setList(dataList);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        mAdapter.setEmptyView(mEmptyBinding.getRoot());
                    }
                });
    }

    /**
     * Kept only in a field, so the host must set it again if the dialog is recreated.
     */
    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    /**
     * Without a listener the chosen name is discarded, but the dialog still dismisses.
     */
    private void sendResult(String name) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_NAME, name);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
