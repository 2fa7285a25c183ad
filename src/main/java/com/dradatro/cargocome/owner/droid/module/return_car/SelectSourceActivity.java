/*
 * Lists orders from the order service page by page so that one can be booked against the
 * TravelRegisterListModel passed in the start intent. Tapping a row's book button fetches a quote
 * for that order, shows MyQuoteDialog prefilled with it, and on a valid result submits a
 * BookCarNowModel linking the order to the travel register. After a booking response, a
 * RefreshReturnCarEvent is posted and the activity finishes, opening QuoteSuccessActivity when the
 * response has no error message. An empty first page offers, at most once per activity instance,
 * to post a new source through PostSource_ReturnCarActivity.
 */
package com.dradatro.cargocome.owner.droid.module.return_car;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySelectSourceBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutShippingListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.RefreshReturnCarEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.return_car.QuoteForBookCarModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.BookCarNowModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.TravelRegisterListModel;
import com.dradatro.cargocome.owner.droid.module.return_car.adapter.SelectSourceAdapter;
import com.dradatro.cargocome.owner.droid.module.return_car.dialog.MyQuoteDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSourceActivity extends BaseViewBindingResultActivity<ActivitySelectSourceBinding> {
    /**
     * Offset of the last page that loaded successfully. It changes only in onNext, so a failed
     * load-more is retried at the same offset.
     */
    private int mSkip;
    private SelectSourceAdapter adapter;
    private TravelRegisterListModel travelRegisterListModel;
    /**
     * Set once the empty-first-page dialog has been shown, so later empty refreshes in this
     * instance do not show it again.
     */
    private boolean showEmpty = false;

    /**
     * initViews reads the model back under the "model" key, and dialog uses its id when building
     * the booking.
     */
    public static void start(Context context, TravelRegisterListModel travelRegisterListModel) {
        Intent starter = new Intent(context, SelectSourceActivity.class);
        starter.putExtra("model", travelRegisterListModel);
        context.startActivity(starter);
    }

    @Override
    protected ActivitySelectSourceBinding getViewBinding() {
        return ActivitySelectSourceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        travelRegisterListModel = (TravelRegisterListModel) getIntent().getSerializableExtra("model");
        setToolbarTitle("选择货源", true);
        setRecyclerView();
        mBinding.refreshLayout.startRefresh();

        // Posting a new source reuses the same travel register, so that screen can book against
        // it.
        SingleClickUtil.onSingleClick(mBinding.btnOrder, v -> PostSource_ReturnCarActivity.start(mContext, travelRegisterListModel));
    }

    private void setRecyclerView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getList(0);
            }
        });
        adapter = new SelectSourceAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        LayoutShippingListEmptyBinding binding = LayoutShippingListEmptyBinding.inflate(getLayoutInflater());
        binding.tvEmptyTxt.setText("暂无待发货源\n\n您可发布货源进行订车");
        binding.ivEmptyImg.setImageResource(R.drawable.ic_empty_return_car);
        binding.btnPost.setVisibility(View.GONE);
        adapter.setEmptyView(binding.getRoot());
        adapter.addChildClickViewIds(R.id.tv_book_car_now);
        // tv_book_car_now is the only registered id, so this runs only for that view. The item is
        // cast to OrderModel, and a null item is ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderModel model = (OrderModel) adapter.getItem(position);
            if (model != null) {
                getQuoteForBookCar(model);
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setAnimationEnable(true);
        // Asks for the page after mSkip without changing it. For example, after the pages at 0 and
        // 20 have loaded, mSkip is 20 and the next request is for 40.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip + 20));
    }

    private void dialog(OrderModel orderModel, QuoteForBookCarModel costModel) {
        MyQuoteDialog dialog = MyQuoteDialog.newInstance(orderModel, costModel);
        // The result keys match those the fragment reads: "extra_model" for the unit, plus
        // "totalPrice" and "price".
        dialog.setOnFragmentResultListener((requestCode, resultCode, intent) -> {
            EnumModel unit = (EnumModel) intent.getSerializableExtra("extra_model");
            double totalPrice = intent.getDoubleExtra("totalPrice", 0);
            double price = intent.getDoubleExtra("price", 0);
            // A booking is sent only with a chosen unit and a positive total. Missing extras
            // default to 0, so they send nothing.
            if (unit != null && totalPrice > 0) {
                BookCarNowModel model = new BookCarNowModel();
                model.shipperOrderId = orderModel.id;
                model.travelRegisterId = travelRegisterListModel.id;

                model.quote = price;
                model.quoteUnit = unit.index;
                model.estimatedTotalQuote = totalPrice;
                bookCarNow(model);
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Requests 20 orders starting at skip. A skip of 0 replaces the list and ends the refresh
     * animation; any other value appends and reports back to the load-more module.
     */
    private void getList(int skip) {
        TokenRetrofit.instance()
                .createOrderService().getList(true, skip, 20)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<OrderModel>>() {
                    @Override
                    public void onNext(List<OrderModel> list) {
                        if (skip == 0) {
                            mSkip = 0;
                            adapter.setList(list);
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            mSkip = skip;
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        if (skip == 0) {
                            // The prompt to post a new source appears only for the first empty
                            // first page; its true button opens the posting screen.
                            if (!showEmpty) {
                                ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "提示", "当前暂无发货中货源\n是否发布新货源订车");
                                dialog.setTrueString("去发货");
                                dialog.setFalseString("取消");
                                dialog.setOnTrueListener(() -> PostSource_ReturnCarActivity.start(SelectSourceActivity.this, travelRegisterListModel));
                                dialog.show(getSupportFragmentManager(), "ToastDialog");
                                showEmpty = true;
                            }

                            mSkip = 0;
                            // Clearing the data makes the adapter show the empty view configured
                            // in setRecyclerView.
                            adapter.setList(null);
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        if (skip == 0) {
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // mSkip is untouched on failure, so the next load-more asks for the
                            // same offset.
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Fetches the cost data for the chosen order; the quote dialog opens only after this call
     * succeeds.
     */
    private void getQuoteForBookCar(OrderModel orderModel) {
        TokenRetrofit.instance()
                .createTravelOrder().getQuoteForBookCar(orderModel.id)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<QuoteForBookCarModel>() {
                    @Override
                    public void onNext(QuoteForBookCarModel costModel) {
                        dialog(orderModel, costModel);
                    }
                });
    }

    private void bookCarNow(BookCarNowModel bookCarNowModel) {
        TokenRetrofit.instance()
                .createTravelOrder().bookCarNow(bookCarNowModel)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        // A non-empty errorMsg is shown in a dialog. Only its true button has a
                        // listener, which posts the refresh event and finishes; the other button
                        // leaves the activity open.
                        if (!TextUtils.isEmpty(model.errorMsg)) {
                            ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "提示", model.errorMsg);
                            dialog.setOnTrueListener(() -> {
                                EventBus.getDefault().post(new RefreshReturnCarEvent());
                                finish();
                            });
                            dialog.show(getSupportFragmentManager(), "ToastDialog");
                        } else {
                            // With no error, the return-car list is told to refresh, the success
                            // page opens with the order id, and this activity finishes.
                            EventBus.getDefault().post(new RefreshReturnCarEvent());
                            QuoteSuccessActivity.start(SelectSourceActivity.this, bookCarNowModel.shipperOrderId);
                            finish();
                        }
                    }
                });
    }
}
