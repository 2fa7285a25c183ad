/*
 * Lists the user's complaints, 20 per page, with status and type filters and a pull-to-refresh
 * header. Every refresh, whether from onResume, a pull or a filter change, goes through the
 * refresh layout, whose listener calls getList(0). Load-more calls getList with the next offset.
 * getList sends both filter fields and the page offset. The result is routed back by skip: 0
 * replaces the list, and anything else appends. mSkip records the offset of the last page that
 * loaded with data, and load-more builds on it.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAppealHistoryBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.ComplaintModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.appeal.adapter.AppealHistoryAdapter;

import java.util.List;

public class AppealHistoryActivity extends BaseViewBindingActivity<ActivityAppealHistoryBinding> {

    private AppealHistoryAdapter mAdapter;
    /**
     * mSkip is the offset of the last page loaded. A value of 0 in mStatus or mType means "all"
     * and is sent as no filter.
     */
    private int mSkip, mStatus, mType;

    public static void start(Context context) {
        Intent starter = new Intent(context, AppealHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityAppealHistoryBinding getViewBinding() {
        return ActivityAppealHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("我的申诉", true);

        setupListener();
        setupRefreshView();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume reloads the first page whenever the screen returns to the
        // foreground. This includes coming back from a detail screen or from adding a complaint,
        // so status changes show up.
        mBinding.refreshLayout.startRefresh();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.tvType, this::onAppealType);
        SingleClickUtil.onSingleClick(mBinding.tvStatus, this::onAppealStatus);
        SingleClickUtil.onSingleClick(mBinding.ivService, view -> TxChatUtil.startServiceChat());
        // 添加申诉
        SingleClickUtil.onSingleClick(mBinding.ivAdd, view -> SelectWaybillActivity.start(this));
    }

    /**
     * 初始化刷新控件
     */
    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh always requests offset 0; paging is reset once that page
                // arrives.
                getList(0);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void setupRecyclerView() {
        // 初始化列表
        mAdapter = new AppealHistoryAdapter();
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // The next offset is the last loaded offset plus the page size. For example, after the
        // first page mSkip is 0 and the request asks for 20. Once that page arrives, mSkip is 20
        // and the next request asks for 40. Failed or empty pages leave mSkip unchanged.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip + 20));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The single-click guard stops repeated taps from opening several detail screens.
            // getItemOrNull returns null for a position with no item.
            SingleClickUtil.determineTriggerSingleClick(view, v -> {
                ComplaintModel item = mAdapter.getItemOrNull(position);
                if (item != null) {
                    AppealDetailActivity.start(AppealHistoryActivity.this, item.id);
                }
            });
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        // 设置空布局
        LayoutListEmptyBinding emptyView = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyView.getRoot());
    }

    /**
     * 获取申述列表
     *
     * @param skip 分页
     */
    private void getList(int skip) {
        TokenRetrofit.instance().createShipperWaybillComplaintService()
                .getComplaintList(mStatus == 0 ? null : mStatus, mType == 0 ? null : mType, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<ComplaintModel>>() {
                    @Override
                    public void onNext(List<ComplaintModel> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page resets paging and clears the list so the empty view
                        // appears. An empty later page marks the end of loading.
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
                        // A failed first page leaves the current list in place. Only a failed
                        // later page marks load-more as failed, so the user can retry at the same
                        // offset.
                        if (skip != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<ComplaintModel> list) {
        // A first page replaces the whole list and scrolls back to the top. A later page stores
        // its offset in mSkip before appending.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mSkip = skip;
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    /**
     * 申述类型
     */
    private void onAppealType(View view) {
        // The current type is passed in as the preselected choice. A result of index 0 shows
        // "全部类型" and, once stored, means no type filter. startRefresh then reloads from offset 0.
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("申诉类型", CommonValue.getAppealType(), mType);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                EnumModel result = (EnumModel) data.getSerializableExtra("extra_model");
                if (result != null) {
                    mType = result.index;
                    mBinding.tvType.setText(result.index == 0 ? "全部类型" : result.name);
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    /**
     * 申述状态
     */
    private void onAppealStatus(View view) {
        // This follows the same flow as the type filter, but for status. Index 0 shows "全部状态" and
        // sends no status filter.
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("申诉状态", CommonValue.getAppealStatus(), mStatus);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                EnumModel result = (EnumModel) data.getSerializableExtra("extra_model");
                if (result != null) {
                    mStatus = result.index;
                    mBinding.tvStatus.setText(result.index == 0 ? "全部状态" : result.name);
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

}
