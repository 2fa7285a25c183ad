/*
 * Lists the user's invoice headers with pull-to-refresh, for managing them or choosing one. In
 * mode 0 (start), tapping a row opens the editor. In mode 1 (startForResult), tapping a row
 * fetches that header's detail and returns it under EXTRA_MODEL with RESULT_OK. Add and edit open
 * AddEditInvoiceHeaderActivity with the current list size and reload the list when it returns
 * RESULT_OK. Every load goes through the refresh layout's onRefresh callback.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInvoiceHeaderBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.invoicetitle.InvoiceTitleModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.adapter.InvoiceHeaderAdapter;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;

import java.util.List;

/**
 * 发票抬头
 */
public class InvoiceHeaderActivity extends BaseViewBindingResultActivity<ActivityInvoiceHeaderBinding> {
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Management mode: launched directly, with no result returned.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceHeaderActivity.class);
        intent.putExtra(EXTRA_TYPE, 0);
        context.startActivity(intent);
    }

    /**
     * Picking mode: returns the intent so the caller can launch it for a result and read
     * EXTRA_MODEL.
     */
    public static Intent startForResult(Activity activity) {
        Intent intent = new Intent(activity, InvoiceHeaderActivity.class);
        intent.putExtra(EXTRA_TYPE, 1);
        return intent;
    }

    /**
     * Result key for the picked header's full detail, set only in picking mode.
     */
    public static final String EXTRA_MODEL = "extra_model";

    private InvoiceHeaderAdapter mAdapter;
    private int mType;

    @Override
    protected ActivityInvoiceHeaderBinding getViewBinding() {
        return ActivityInvoiceHeaderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        setToolbarTitle(mType == 1 ? "更换发票抬头" : "发票抬头", true);

        setupListener();
        setupRefreshView();
        setupRecyclerView();
        // Starting the refresh animation invokes onRefresh, which runs getList, so the listener
        // must be set up before this call.
        mBinding.refreshLayout.startRefresh();
    }

    private void setupListener() {
        mBinding.btnAdd.setOnClickListener(this::onAdd);
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new InvoiceHeaderAdapter();
        mAdapter.setAnimationEnable(true);
        // A row tap depends on the mode; the edit icon below always opens the editor, even in
        // picking mode. getItemOrNull guards against a position that no longer holds an item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            InvoiceTitleModel model = mAdapter.getItemOrNull(position);
            if (model != null) {
                if (mType == 1) {
                    getInvoiceHeaderDetail(model.id);
                } else {
                    editInvoiceHeader(model);
                }
            }
        });
        mAdapter.addChildClickViewIds(R.id.iv_edit);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            InvoiceTitleModel model = mAdapter.getItemOrNull(position);
            if (model != null) {
                editInvoiceHeader(model);
            }
        });

        int itemSpace = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(itemSpace));
        mBinding.recyclerView.setAdapter(mAdapter);

        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(binding.getRoot());
    }

    /**
     * finishRefreshing is hooked to both dispose and terminate, so the spinner stops whether the
     * request completes, fails or is cancelled with the activity. onDataEmpty clears the adapter
     * so the empty view is shown instead of stale rows.
     */
    private void getList() {
        TokenRetrofit.instance()
                .createInvoiceTitleService()
                .getList(null, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> mBinding.refreshLayout.finishRefreshing())
                .doOnTerminate(() -> mBinding.refreshLayout.finishRefreshing())
                .subscribe(new AppObserver<List<InvoiceTitleModel>>() {
                    @Override
                    public void onNext(List<InvoiceTitleModel> data) {
                        mAdapter.setList(data);
                        mBinding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        mAdapter.setList(null);
                    }
                });
    }

    private void onAdd(View view) {
        // The list size becomes the editor's count; with an empty list (0), the new header is
        // forced to be the default.
        startForActivityResult(AddEditInvoiceHeaderActivity.startForResult(this, mAdapter.getData().size()), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                mBinding.refreshLayout.startRefresh();
            }
        });
    }

    /**
     * Picking returns a freshly fetched detail rather than the list row, behind a progress
     * indicator and tied to the activity lifecycle.
     */
    private void getInvoiceHeaderDetail(String id) {
        TokenRetrofit.instance()
                .createInvoiceTitleService()
                .getDetail(id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<InvoiceTitleModel>() {
                    @Override
                    public void onNext(InvoiceTitleModel model) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_MODEL, model);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private void editInvoiceHeader(InvoiceTitleModel model) {
        // Passes the list size so the editor can hide delete and the default switch when this is
        // the only header (size 1 or less).
        startForActivityResult(AddEditInvoiceHeaderActivity.startForResult(this, model.id, mAdapter.getData().size()), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                mBinding.refreshLayout.startRefresh();
            }
        });
    }
}
