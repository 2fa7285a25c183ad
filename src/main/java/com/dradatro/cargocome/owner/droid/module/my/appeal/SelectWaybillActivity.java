/*
 * Lets the user pick a waybill to appeal from a paged, searchable list. A pull-to-refresh or a
 * time-filter change loads page 0, scrolling to the end loads the next 20 rows, and typing in the
 * search box reloads page 0 after a 500 ms pause. Every load goes through getList, whose skip
 * argument decides whether the result replaces the list (skip 0) or is appended. mSkip is the
 * offset that these paths share.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySelectWaybillBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderListModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.appeal.adapter.SelectWaybillAdapter;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SelectWaybillActivity extends BaseViewBindingActivity<ActivitySelectWaybillBinding> {
    private SelectWaybillAdapter mAdapter;
    private String keyword;
    private Integer type;
    /**
     * 0 means no time filter: getList sends null instead of 0, and selectTime replaces this value
     * with the chosen option's index.
     */
    private Integer timeType = 0;
    /**
     * 0 once a refresh succeeds or on search, and grows by 20 per load-more. It must step by the
     * same page size that getList requests.
     */
    private int mSkip;
    /**
     * Created with the activity's thread looper, so the debounced search runnable is posted back
     * to that same thread.
     */
    private final Handler handler = new Handler();
    private Runnable searchRunnable;
    /**
     * Milliseconds the search text must stay unchanged before a request is sent.
     */
    private static final long DEBOUNCE_DELAY = 500;

    /**
     * Opens the screen with no extras, so the keyword starts null and the time filter starts at 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectWaybillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySelectWaybillBinding getViewBinding() {
        return ActivitySelectWaybillBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("运单选择", true, R.drawable.ic_contact_service, view -> TxChatUtil.startServiceChat());
        setupRefreshView();
        setupRecyclerView();
        mBinding.refreshLayout.startRefresh();
        setListener();
    }

    private void setListener() {
        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // 移除之前的延迟执行
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                // 创建新的延迟执行
                searchRunnable = () -> {
                    // The text is read when the runnable fires, not when it was posted, so it
                    // holds the latest input. The search calls getList directly rather than going
                    // through the refresh header.
                    keyword = editable.toString();
                    mSkip = 0;
                    getList(mSkip);
                };

                // 延迟执行，避免频繁请求
                handler.postDelayed(searchRunnable, DEBOUNCE_DELAY);
            }
        });
        mBinding.etSearch.setOnEditorActionListener((v, actionId, keyEvent) -> {
            // 监听键盘的完成按钮事件
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinding.etSearch.clearFocus();
            }
            // Returning false keeps the default keyboard handling after focus is cleared.
            return false;
        });

        SingleClickUtil.onSingleClick(mBinding.tvFilter, view -> {
            selectTime();
        });
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Loads page 0 with the current keyword and filters. mSkip is reset only when the
                // response arrives, in onGetListResult or onDataEmpty.
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new SelectWaybillAdapter(new ArrayList<>());
        // Load-more works because SelectWaybillAdapter implements LoadMoreModule.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request. If the page fails, loadMoreFail is shown and the offset
            // is stepped back, so the next load-more requests the same page again.
            mSkip += 20;
            getList(mSkip);
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        // Shown once onDataEmpty clears the list with setList(null).
        mAdapter.setEmptyView(binding.getRoot());
    }

    /**
     * Requests 20 rows starting at skip. skip 0 is a fresh first page: it stops the refresh header
     * and replaces the list. Any other value is a load-more page, which is appended or reported
     * through the load-more footer.
     */
    private void getList(int skip) {
        // timeType 0 is sent as null, while a chosen filter such as 3 is sent as 3.
        TokenRetrofit.instance().createCarrierOrderService()
                .getCarrierOrderList(keyword, timeType == 0 ? null : timeType, type, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The header is stopped both when the subscription is disposed and when it
                    // terminates, so a cancelled page-0 request does not leave it spinning.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<CarrierOrderListModel>>() {
                    @Override
                    public void onNext(List<CarrierOrderListModel> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows. An empty
                        // later page calls loadMoreEnd so that no further load-more is requested.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        if (skip != 0) {
                            // The offset is rolled back only if no newer load has moved mSkip. For
                            // example, a failed skip=40 with mSkip at 40 sets it to 20, so the
                            // next load-more asks for 40 again. If a search has reset mSkip to 0
                            // in the meantime, it stays 0. A failed page 0 leaves the list as it
                            // was.
                            if (mSkip == skip) {
                                mSkip = skip - 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Page 0 replaces the rows and scrolls to the top. A later page ends the footer's loading
     * state and appends, so skip=40 adds rows 41 to 60 when 20 rows come back.
     */
    private void onGetListResult(int skip, List<CarrierOrderListModel> list) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    private void selectTime() {
        ArrayList<EnumModel> timeList = CommonValue.getTimeType();
        // If timeType is null, option 0 is preselected.
        CommonKeyValueDialog fragment = CommonKeyValueDialog.newInstance("时间筛选", timeList, timeType == null ? 0 : timeType);
        fragment.setSpanCount(4);
        fragment.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                EnumModel model = (EnumModel) data.getSerializableExtra("extra_model");
                if (null != model) {
                    timeType = model.index;
                    // Index 0 is the no-filter choice, so the button returns to its default label.
                    // startRefresh then reloads page 0 with the new filter.
                    mBinding.tvFilter.setText(model.index == 0 ? "时间筛选" : model.name);
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }
}
