/*
 * Shows the shipper's saved addresses as a paged list that can be filtered by address type and by
 * a search keyword, and lets the user add, edit, delete or pick an address. Every reload goes
 * through refreshLayout.startRefresh(), whose listener calls getList(0). Load-more calls getList
 * with the number of rows already shown, and onGetListResult either replaces or appends rows
 * depending on that offset. The type filter lives in mType and the keyword is read from etSearch
 * when the request is built, so both must be set before a refresh starts. Picking an address ends
 * the activity with that address as its result.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAddressBookBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutAddressBookEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.book.AddressBookList;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.AddressBookAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.List;

public class AddressBookActivity extends BaseViewBindingResultActivity<ActivityAddressBookBinding> {

    /**
     * Holds the rows currently shown. Its size is also the skip offset for the next page, so local
     * removals and replacements change where load-more resumes.
     */
    private AddressBookAdapter mAdapter;
    /** 地址类型，null 表示全部 */
    private Integer mType;

    /**
     * Builds a launch intent with no extras; a chosen address comes back in the result under
     * "extra_model_address".
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, AddressBookActivity.class);
    }

    @Override
    protected ActivityAddressBookBinding getViewBinding() {
        return ActivityAddressBookBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("地址簿", true);
        initListeners();
        setupRefreshView();
        setupRecyclerView();
        // Triggers the first load. Starting the refresh fires the onRefresh listener set in
        // setupRefreshView, which fetches from offset 0, so the listener and the adapter must be
        // set up before this call.
        mBinding.refreshLayout.startRefresh();
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.tvType, (view) -> {
            chooseType();
        });

        SingleClickUtil.onSingleClick(mBinding.tvReset, (view) -> {
            reset();
        });

        SingleClickUtil.onSingleClick(mBinding.btnAddAddress, (view) -> {
            addAddress();
        });

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, and returning true marks it as handled
                // whether or not a request starts. An empty keyword shows a hint toast instead of
                // reloading. Other actions return false and fall through.
                if (actionId == 3) {  //IME_ACTION_SEARCH = 3,
                    String text = mBinding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.shortToast("请输入地址/标签关键词检索");
                    } else {
                        mBinding.refreshLayout.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String text = mBinding.etSearch.getText().toString();
                // Clearing the box, by typing or through reset(), reloads the unfiltered list.
                // Non-empty edits wait for the search key.
                if (TextUtils.isEmpty(text)) {
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
    }

    private void addAddress() {
        // Passes null as the model. On RESULT_OK the whole list is reloaded from offset 0 rather
        // than the new entry being inserted locally.
        startForActivityResult(AddAddressBookActivity.startIntent(mContext, null), (result -> {
            if (result.getResultCode() == RESULT_OK) {
                mBinding.refreshLayout.startRefresh();
            }
        }));
    }

    private void reset() {
        // Clears only the keyword; mType and the type label keep their current values.
        mBinding.etSearch.setText(null);
        mBinding.refreshLayout.startRefresh();
    }

    private void chooseType() {
        int checkIndex;
        String name = mBinding.tvType.getText().toString();
        // The dialog opens checked at 0 while the label shows the all option, and otherwise at the
        // stored mType. Because index 0 is stored as null, the label is what tells the two cases
        // apart.
        if (TextUtils.equals("全部", name)) {
            checkIndex = 0;
        } else {
            checkIndex = mType;
        }
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("地址类型",
                CommonValue.getAddressBookType(), checkIndex);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    EnumModel model = (EnumModel) data.getSerializableExtra("extra_model");
                    if (model != null) {
                        // Index 0 is the all option. It is stored as null, so getList sends no
                        // type filter, while any other index, for example 2, is sent as 2.
                        mType = model.index;
                        mBinding.tvType.setText(model.name);
                        if (mType == 0) {
                            mType = null;
                        }
                        mBinding.refreshLayout.startRefresh();
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Offset 0 marks a full reload. It makes onGetListResult replace the list and lets
                // the termination hooks in getList stop the spinner.
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new AddressBookAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // The offset is taken from the rows already shown, so the next page starts right after
        // them, for example at 20, then 40.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mAdapter.getData().size()));

        LayoutAddressBookEmptyBinding emptyBinding = LayoutAddressBookEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());

        // Only these three child views report clicks, and the listener below dispatches on their
        // ids.
        mAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete, R.id.tv_use);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookList model = mAdapter.getItem(position);
                if (model == null) {
                    return;
                }
                if (view.getId() == R.id.tv_edit) {
                    edit(position, model);
                } else if (view.getId() == R.id.tv_delete) {
                    deleteAddress(model);
                } else if (view.getId() == R.id.tv_use) {
                    useAddress(model);
                }
            }
        });
    }

    /**
     * Hands the chosen row back to the caller under "extra_model_address" and closes the screen.
     */
    private void useAddress(AddressBookList model) {
        Intent intent = new Intent();
        intent.putExtra("extra_model_address", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void deleteAddress(AddressBookList model) {
        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "提示", "确定删除该地址吗？");
        dialog.setOnTrueListener(new ToastDialog.OnTrueListener() {
            @Override
            public void onTrue() {
                // The delete request is sent only after the user confirms in the dialog.
                TokenRetrofit.instance().createOrderService()
                        .deleteShipperuseraddr(model.id)
                        .compose(RxJavas.scheduler())
                        .compose(RxJavas.lifecycle(AddressBookActivity.this))
                        .compose(RxJavas.selfMapper())
                        .subscribe(new AppObserver<AppResponse>() {
                            @Override
                            public void onNext(AppResponse data) {
                                ToastUtils.showSuccessToast("删除成功");
                                // On success the row is removed locally without a reload. The next
                                // load-more offset drops by one as well, for example from 20 to
                                // 19.
                                mAdapter.remove(model);
                            }
                        });
            }
        });
        dialog.show(getSupportFragmentManager(), "deleteDialog");
    }

    private void edit(int position, AddressBookList model) {
        // The edited row comes back under "editAddressBook" and replaces the row at the same
        // position. Without that extra, the list is left unchanged.
        startForActivityResult(AddAddressBookActivity.startIntent(mContext, model), (result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                AddressBookList addressBook = (AddressBookList)
                        data.getSerializableExtra("editAddressBook");
                if (addressBook == null) {
                    return;
                }
                mAdapter.setData(position, addressBook);
            }
        }));
    }

    private void getList(final int skip) {
        // Sends the current keyword, mType (null for all types), the skip offset and a page size
        // of 20.
        TokenRetrofit.instance().createOrderService()
                .shipperuseraddr(mBinding.etSearch.getText().toString(), mType, skip, 20)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The spinner is stopped both here and in doOnTerminate, so it ends whether
                    // the request completes, fails or is disposed. Load-more requests skip this
                    // step because their footer is driven by loadMoreComplete, loadMoreEnd and
                    // loadMoreFail.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<AddressBookList>>() {
                    @Override
                    public void onNext(List<AddressBookList> data) {
                        onGetListResult(skip, data);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows. An empty
                        // later page marks the end, so no further pages are requested.
                        if (skip == 0) {
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        // A failed first page keeps the old rows. A failed later page marks the
                        // load-more footer as failed.
                        if (skip != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<AddressBookList> data) {
        if (skip == 0) {
            // A full reload replaces the rows and scrolls back to the top. A later page sets the
            // footer back to complete and then appends its rows.
            mAdapter.setList(data);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(data);
        }
    }
}
