/*
 * Bottom sheet for searching and choosing a goods name. On open it requests earlier searches from
 * the order service to show as wrapping chips, and raises the keyboard on the text field. Each
 * text change hides the history and sends a name query; an emptied field hides the results and
 * brings back the history if there is any. Replies that no longer match the field are dropped, and
 * when the typed text is not among the results it is offered as a first row flagged localIsAdd.
 * Picking a flagged row first registers the name with the service; any pick then sends the name
 * string to the listener under REQUEST_CODE and closes.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogGoodsNameBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.order.GoodsModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.GoodsAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.GoodsHistoryAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.List;

/**
 * @类描述: 搜索货物名称
 */
public class GoodsNameDialog extends BaseBottomDialog<DialogGoodsNameBinding> {

    /**
     * Passed with the result so the receiver knows it came from this dialog.
     */
    public static final int REQUEST_CODE = 1414;
    /**
     * Intent extra key; its value here is the chosen name as a String, not a model.
     */
    public static final String EXTRA_MODEL = "extra_model";

    /**
     * Chips of earlier searches; tapping one fills the text field.
     */
    private GoodsHistoryAdapter mGoodsHistoryAdapter;
    /**
     * Search results for the text currently in the field.
     */
    private GoodsAdapter mGoodsAdapter;

    private OnFragmentResultListener mListener;

    public static GoodsNameDialog newInstance() {
        return new GoodsNameDialog();
    }

    @Override
    protected DialogGoodsNameBinding getViewBinding() {
        return DialogGoodsNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The text watcher registered first uses mGoodsHistoryAdapter, so it relies on
        // setupRecyclerView having created that adapter before the first text change.
        setupListener();
        setupRecyclerView();
        getHistoryGoods();
        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.ivEmpty.setOnClickListener(this::onEmpty);
        mBinding.etGoods.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                // Clearing the field returns to the history view, but only when there is history
                // to show, so an empty history block is never made visible here.
                if (sequence.length() == 0) {
                    if (!mGoodsHistoryAdapter.getData().isEmpty()) {
                        mBinding.llHistory.setVisibility(View.VISIBLE);
                    }
                    mBinding.rvGoods.setVisibility(View.GONE);
                    return;
                }
                // Each non-empty change fires its own query; replies can come back in any order,
                // and queryGoodsName's callback drops those that no longer match the field.
                mBinding.llHistory.setVisibility(View.GONE);
                queryGoodsName(sequence.toString());
            }
        });
    }

    private void setupRecyclerView() {
        // 搜索记录
        mGoodsHistoryAdapter = new GoodsHistoryAdapter();
        mGoodsHistoryAdapter.setAnimationEnable(true);
        mGoodsHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsModel model = mGoodsHistoryAdapter.getItemOrNull(position);
            if (model != null) {
                // Setting the text fires the watcher, so a history chip runs a fresh search for
                // that name instead of returning it directly.
                mBinding.etGoods.setText(model.name);
            }
        });
        // Row direction with wrapping lets chips of different widths flow onto further lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvHistory.setLayoutManager(manager);
        mBinding.rvHistory.setHasFixedSize(true);
        mBinding.rvHistory.setAdapter(mGoodsHistoryAdapter);

        // 搜索结果
        mGoodsAdapter = new GoodsAdapter();
        mGoodsAdapter.setAnimationEnable(true);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsModel model = mGoodsAdapter.getItemOrNull(position);
            if (model != null) {
                onGoodsResult(model);
            }
        });
        mBinding.rvGoods.setHasFixedSize(true);
        mBinding.rvGoods.setAdapter(mGoodsAdapter);
    }

    /** 查询搜索历史 */
    private void getHistoryGoods() {
        // History is shown only for a non-empty reply; otherwise llHistory keeps whatever
        // visibility the layout gave it.
        TokenRetrofit.instance().createOrderService().getHistoryGoods(20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<GoodsModel>>() {
                    @Override
                    public void onNext(List<GoodsModel> models) {
                        if (!models.isEmpty()) {
                            mGoodsHistoryAdapter.setList(models);
                            mBinding.llHistory.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initData() {
        // 自动打开软键盘
        AppHelper.showSoftInput(getContext(), mBinding.etGoods);
    }

    /** 清空搜索历史 */
    private void onEmpty(View view) {
        // On success the local history is emptied and hidden; a failed call never reaches onNext,
        // so nothing local changes.
        TokenRetrofit.instance().createOrderService().clearHistoryGoods()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse s) {
                        ToastUtils.shortToast("清空货物历史搜索成功");
                        mGoodsHistoryAdapter.setList(null);
                        mBinding.llHistory.setVisibility(View.GONE);
                    }
                });
    }

    /** 搜索货物名称 */
    private void queryGoodsName(String name) {
        TokenRetrofit.instance().createOrderService().queryGoodsName(name, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<GoodsModel>>() {
                    @Override
                    public void onNext(List<GoodsModel> models) {
                        // Discards a reply whose query text no longer matches the field, e.g. a
                        // reply for "ste" that arrives after the user has typed "steel".
                        if (!TextUtils.equals(mBinding.etGoods.getText(), name)) {
                            return;
                        }
                        // Looks for an exact name match; without one, the typed text is put first
                        // as a new entry flagged for adding, so a name absent from the results can
                        // still be picked.
                        boolean isContains = false;
                        for (GoodsModel model : models) {
                            if (TextUtils.equals(model.name, name)) {
                                isContains = true;
                                break;
                            }
                        }
                        if (!isContains) {
                            models.add(0, new GoodsModel(name, true));
                        }
                        mGoodsAdapter.setList(models);
                        // Scrolls to the top so the first row, possibly the added entry, is in
                        // view.
                        mBinding.rvGoods.scrollToPosition(0);
                        mBinding.rvGoods.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** 选择货物 */
    private void onGoodsResult(GoodsModel goodsModel) {
        // A flagged name is sent only after addGoods reaches onNext; if that call fails, nothing
        // is sent and this dialog does not dismiss itself.
        if (goodsModel.localIsAdd) {
            // 非系统货物需要添加
            GoodsModel model = new GoodsModel(goodsModel.name);
            TokenRetrofit.instance().createOrderService().addGoods(model)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.selfMapper())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new AppObserver<AppResponse>() {
                        @Override
                        public void onNext(AppResponse s) {
                            sendResult(goodsModel.name);
                        }
                    });
        } else {
            sendResult(goodsModel.name);
        }
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    /**
     * Dismisses whether or not a listener is set.
     */
    private void sendResult(String goods) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, goods);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
