/*
 * Shows return-trip vehicle listings in two views: a horizontal auto-rotating banner of the first
 * ten unfiltered entries, and a vertical list paged ten at a time and filtered by start place,
 * destination and vehicle type. A pull-to-refresh reloads both, through getList(0) for the list
 * and getBannerList for the banner; it is started on view setup and on each RefreshReturnCarEvent.
 * Filter dialogs reset the paging offset and reload page 0, while load-more requests advance mSkip
 * by 10 and roll it back on failure. Contact, booking and posting actions first send a signed-out
 * user to login and, for most actions, an unverified user to a real-name prompt. Banner rotation
 * is a runnable on the application handler that reposts itself every 3 seconds; it runs while the
 * banner has data and the fragment is resumed.
 */
package com.dradatro.cargocome.owner.droid.module.return_car;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentReturnCarBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutShippingListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.dialog.PcdAllDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.RefreshReturnCarEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.TravelRegisterListModel;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.adapter.ReturnCarAdapter;
import com.dradatro.cargocome.owner.droid.module.return_car.adapter.ReturnCarBannerAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * mBinding, mContext and startForActivityResult come from the base class; mBinding holds the
 * FragmentReturnCarBinding that getViewBinding inflates.
 */
public class ReturnCarFragment extends BaseViewBindingResultFragment<FragmentReturnCarBinding> {
    /**
     * Backing list of the banner; it is handed to each new ReturnCarBannerAdapter, and banner
     * click handlers read items from it by position.
     */
    private List<TravelRegisterListModel> listModels = new ArrayList<>();
    /**
     * Selected vehicle type index from the type dialog; getList sends 0 as null, meaning no type
     * filter.
     */
    private int carriageType = 0;
    private boolean login = false;
    /**
     * Offset of the last list page requested; load-more adds 10 before calling getList, and a
     * page-0 result with data or with no data resets it to 0.
     */
    private int mSkip;
    /**
     * Chosen start area, replaced as a whole by the start dialog's result; its province and city
     * codes filter the list.
     */
    private PcdModel mDeliveryPcdModel = new PcdModel();
    private PcdModel mArrivalPcdModel = new PcdModel();
    private ReturnCarAdapter mAdapter;
    private ReturnCarBannerAdapter returnCarBannerAdapter;
    private int bannerCount;

    /**
     * The login flag is kept in the arguments bundle that initViews reads back, so the fragment is
     * meant to be created through this method.
     */
    public static ReturnCarFragment newInstance(boolean login) {
        Bundle args = new Bundle();
        ReturnCarFragment fragment = new ReturnCarFragment();
        args.putBoolean("login", login);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentReturnCarBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The passed inflater and container are not used; the root is inflated unattached with the
        // fragment's own inflater.
        return FragmentReturnCarBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment from
        // view setup until it is destroyed.
        EventBus.getDefault().register(this);
        login = getArguments().getBoolean("login");
        // The toolbar is shown only for a logged-in user.
        if (!login) {
            mBinding.toolbar.setVisibility(View.GONE);
        } else {
            mBinding.toolbar.setVisibility(View.VISIBLE);
        }

        setToolbarTitle("回程专区");
        // setRecyclerView installs the refresh listener, so it must run before startRefresh below,
        // or the first refresh would load nothing.
        setRecyclerView();
        setListener();

        // Triggers onRefresh, which loads list page 0 and the banner.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshReturnCarEvent event) {
        // Reloads list and banner through the same refresh path as a pull.
        mBinding.refreshLayout.startRefresh();
    }

    private void setListener() {
        SingleClickUtil.onSingleClick(mBinding.tvStartPlace, this::onStartPlace);
        SingleClickUtil.onSingleClick(mBinding.tvEndPlace, this::onEndPlace);
        // The type dialog opens with the current index selected and three columns; choosing index
        // -1 restores the placeholder label, and any choice resets paging and reloads page 0.
        SingleClickUtil.onSingleClick(mBinding.tvType, v ->
                {
                    CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("用车类型", CommonValue.getUseCarType(), carriageType);
                    dialog.setSpanCount(3);
                    dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
                        // A result with no data leaves the filter unchanged.
                        if (data == null) {
                            return;
                        }
                        EnumModel model = (EnumModel) data.getSerializableExtra("extra_model");
                        if (model != null) {
                            // Stored as given; getList turns only 0 into null, and other indexes,
                            // -1 included, are sent as they are.
                            carriageType = model.index;
                            mBinding.tvType.setText(model.index == -1 ? "用车类型" : model.name);
                            mSkip = 0;
                            getList(mSkip);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "CommonKeyValueDialog");
                }
        );
    }

    /**
     * Listeners attach to the current adapter instance, so this runs after each new banner adapter
     * is created. On a banner button, a signed-out user goes to login and an unverified user to
     * the real-name prompt before either button acts. Contact opens a virtual-number dialog;
     * booking opens ShippingDetailActivity with the shipper order and 3 when the item is reserved,
     * otherwise SelectSourceActivity with the item.
     */
    private void setBannerListener() {
        //banner 监听
        returnCarBannerAdapter.setOnItemChildClickListener((view, position) -> {
            // The position indexes listModels directly; the banner adapter was built on that same
            // list.
            TravelRegisterListModel item = listModels.get(position);
            if (!login) {
                //跳登录
                gotoLogin();
                return;
            }

            if (!SPUtils.getIsReal()) {
                //去实名
                realNameDialog();
                return;
            }
            if (item != null) {
                int id = view.getId();
                if (id == R.id.tv_contact) {
                    VirtualPhoneDialog.newInstance(item.creatorPhone).show(getChildFragmentManager(), "tag");
                } else if (id == R.id.tv_book_car_now) {
                    //直接预定
                    if (item.isReservation) {
                        ShippingDetailActivity.start(getContext(), item.shipperOrderId, 3);
                    } else {
                        SelectSourceActivity.start(getActivity(), item);
                    }
                }

            }
        });
        // Whole-card tap: the same login gate, then the real-name check once the item is non-null,
        // then the same reserved-or-not branch as the booking button.
        returnCarBannerAdapter.setOnItemClickListener(position -> {
            TravelRegisterListModel item = listModels.get(position);
            if (!login) {
                //跳登录
                gotoLogin();
                return;
            }


            if (item != null) {
                if (!SPUtils.getIsReal()) {
                    //去实名
                    realNameDialog();
                    return;
                }
                //直接预定
                if (item.isReservation) {
                    ShippingDetailActivity.start(getContext(), item.shipperOrderId, 3);
                } else {
                    SelectSourceActivity.start(getActivity(), item);
                }
            }
        });
    }

    /**
     * Clears banner data, hides the carousel and shows the static top image in its place with 12dp
     * side padding.
     */
    private void setBannerEmpty() {
        listModels.clear();
        // The adapter is null before the first successful banner load; otherwise it is told the
        // list emptied so it does not keep a stale count.
        if (returnCarBannerAdapter != null) {
            returnCarBannerAdapter.notifyDataSetChanged();
        }
        mBinding.recyclerView1.setVisibility(View.GONE);
        mBinding.siImage.setPadding(AppHelper.dp2px( 12), 0,
                AppHelper.dp2px( 12), 0);
        // Loaded as a bitmap so its pixel size is known for the aspect-ratio sizing below.
        Glide.with(getContext()).asBitmap().load(R.mipmap.top_return_car).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();

                // Posted to the view's queue so the width is read after layout. The height is the
                // width divided by the bitmap's aspect ratio: a 750x300 bitmap gives a ratio of
                // 2.5, so a 1000px-wide view gets a height of 400.
                mBinding.siImage.post(() -> {
                    // 获取 ImageView 的宽度
                    int imageViewWidth = mBinding.siImage.getWidth();
                    // 根据 ImageView 的宽度和图像的宽高比，计算等比例缩放后的高度
                    int imageViewHeight = (int) (imageViewWidth
                            / ((float) bitmapWidth / bitmapHeight));
                    // 设置 ImageView 的高度
                    mBinding.siImage.getLayoutParams().width = imageViewWidth;
                    mBinding.siImage.getLayoutParams().height = imageViewHeight;
                    mBinding.siImage.setImageBitmap(resource);
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private void setRecyclerView() {
        // Horizontal layout for the banner; the scroll listener and rotation logic rely on this
        // field.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mBinding.recyclerView1.setLayoutManager(layoutManager);
        mBinding.recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After a manual swipe settles, rotation resumes from the item after the fully
                // visible one; if none is fully visible, the call returns NO_POSITION (-1) and
                // this yields 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前中间的位置
                    int centerItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition() + 1;
                    currentPosition = centerItemPosition;
                }
            }
        });
        // Snaps the banner to one item per fling.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.recyclerView1);
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mAdapter = new ReturnCarAdapter();
        mBinding.recyclerView2.setAdapter(mAdapter);

        LayoutShippingListEmptyBinding binding = LayoutShippingListEmptyBinding.inflate(getLayoutInflater());
        // Empty view for the list, shown after setList(null); its button leads to posting through
        // onPostSource.
        binding.tvEmptyTxt.setText("暂未匹配到适合您的回程车\n\n您可前往发布货源，高级调度在线等您！");
        binding.ivEmptyImg.setImageResource(R.drawable.ic_empty_return_car);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = AppHelper.dp2px(30);
        layoutParams.leftMargin = AppHelper.dp2px(30);
        layoutParams.rightMargin = AppHelper.dp2px(30);
        binding.btnPost.setLayoutParams(layoutParams);
        binding.btnPost.setText("去发货");
        SingleClickUtil.onSingleClick(binding.btnPost, this::onPostSource);
        mAdapter.setEmptyView(binding.getRoot());
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh reloads list page 0 and the banner; mSkip is reset only when page 0
                // returns data or comes back empty.
                getList(0);
                getBannerList();
            }
        });
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // mSkip is increased before the request, so the second page asks for skip 10 and the third
        // for 20.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip += 10));
        // Only these two views raise child-click events.
        mAdapter.addChildClickViewIds(R.id.tv_contact, R.id.tv_book_car_now);
        // List buttons need login for both, but the real-name check applies only to booking;
        // contact opens the virtual-number dialog for any logged-in user.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TravelRegisterListModel item = mAdapter.getItem(position);
            if (!login) {
                //跳登录
                gotoLogin();
                return;
            }

            if (item != null) {
                int id = view.getId();
                if (id == R.id.tv_contact) {
                    VirtualPhoneDialog.newInstance(item.creatorPhone).show(getChildFragmentManager(), "tag");
                } else if (id == R.id.tv_book_car_now) {
                    if (!SPUtils.getIsReal()) {
                        //去实名
                        realNameDialog();
                        return;
                    }
                    //直接预定
                    if (item.isReservation) {
                        ShippingDetailActivity.start(getContext(), item.shipperOrderId, 3);
                    } else {
                        SelectSourceActivity.start(getActivity(), item);
                    }
                }

            }
        });
        // Whole-card tap in the list: login, then real-name, then the same reserved-or-not branch
        // as the booking button.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelRegisterListModel item = mAdapter.getItem(position);
            if (!login) {
                //跳登录
                gotoLogin();
                return;
            }

            if (!SPUtils.getIsReal()) {
                //去实名
                realNameDialog();
                return;
            }

            if (item != null) {
                if (item.isReservation) {
                    ShippingDetailActivity.start(getContext(), item.shipperOrderId, 3);
                } else {
                    SelectSourceActivity.start(getActivity(), item);
                }
            }
        });
    }

    /**
     * Finishes the application's current activity, then opens the login screen.
     */
    private void gotoLogin() {
        SinoApplication.currentActivity().finish();
        LoginActivity.start(getContext());
    }

    /**
     * Next banner index to scroll to; the runnable advances it, and the scroll listener and each
     * banner load overwrite it.
     */
    private int currentPosition = 0;
    /**
     * Each tick smooth-scrolls to currentPosition and advances it; once past the end, it jumps
     * back to 0 without animation, then reposts itself after 3000 ms. With three items the ticks
     * go to 0, 1, 2, jump to 0, then 0 again, 1, and so on. It reads returnCarBannerAdapter, and
     * both callers of startAutoScroll post it only after that adapter exists.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (currentPosition >= returnCarBannerAdapter.getItemCount()) {
                currentPosition = 0;
                mBinding.recyclerView1.scrollToPosition(currentPosition);
            } else {
                mBinding.recyclerView1.smoothScrollToPosition(currentPosition);
                currentPosition++;
            }
            // Reposting from inside run keeps the chain going until removeCallbacks is called on
            // pause, on an empty or failed banner load, or in startAutoScroll.
            SinoApplication.getApplication().getHandler().postDelayed(this, 3000);
        }
    };
    private LinearLayoutManager layoutManager;

    @Override
    public void onResume() {
        super.onResume();
        // Rotation restarts on resume only after a banner load has created the adapter.
        if (returnCarBannerAdapter != null) startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rotation while paused; only this runnable is removed from the shared application
        // handler.
        SinoApplication.getApplication().getHandler().removeCallbacks(runnable);
    }

    private void startAutoScroll() {
        // Removing first keeps a single pending chain, so repeated starts do not stack and speed
        // up rotation.
        SinoApplication.getApplication().getHandler().removeCallbacks(runnable);
        SinoApplication.getApplication().getHandler().post(runnable);
    }

    private void onPostSource(View v) {
        if (!login) {
            //跳登录
            gotoLogin();
            return;
        }

        if (!SPUtils.getIsReal()) {
            //去实名
            realNameDialog();
            return;
        }

        // Opens the posting screen once both checks above pass.
        startForActivityResult(PostSourceActivity.startIntent(mContext), result -> result.getResultCode());
    }

    private void realNameDialog() {
        // Two-button prompt; confirming opens real-name certification.
        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "安全提示", "系统检测到您尚未完成实名认证\n为提升货源接单率，请认证后再发货");
        dialog.setTrueString("去认证");
        dialog.setFalseString("下次再说");
        dialog.setOnTrueListener(() -> startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
            // A successful certification is recorded through SPUtils.putIsReal, so later getIsReal
            // checks pass without this prompt.
            if (result.getResultCode() == Activity.RESULT_OK) {
                SPUtils.putIsReal(true);
            }
        }));
        dialog.show(getChildFragmentManager(), "ToastDialog");
    }

    private void onStartPlace(View view) {
        if (!login) {
            //跳登录
            gotoLogin();
            return;
        }

        // The dialog opens with the current start selection; on OK the result replaces it, paging
        // resets and page 0 reloads.
        PcdAllDialog dialog = PcdAllDialog.newInstance("起始地", mDeliveryPcdModel);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mDeliveryPcdModel = (PcdModel) data.getSerializableExtra("extra_model");
                mSkip = 0;
                getList(mSkip);
                // The label shows the most specific level chosen: the district name when dCode is
                // set, else the city, else the province.
                if (mDeliveryPcdModel.dCode != null) {
                    //全是县
                    mBinding.tvStartPlace.setText(mDeliveryPcdModel.dName);
                } else if (mDeliveryPcdModel.cCode != null) {
                    //全是市
                    mBinding.tvStartPlace.setText(mDeliveryPcdModel.cName);
                } else {
                    mBinding.tvStartPlace.setText(mDeliveryPcdModel.pName);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "StartPcdAllDialog");
    }

    private void onEndPlace(View view) {
        if (!login) {
            //跳登录
            gotoLogin();
            return;
        }

        // Same flow as onStartPlace, for the destination model and label.
        PcdAllDialog dialog = PcdAllDialog.newInstance("目的地", mArrivalPcdModel);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mArrivalPcdModel = (PcdModel) data.getSerializableExtra("extra_model");
                mSkip = 0;
                getList(mSkip);
                if (mArrivalPcdModel.dCode != null) {
                    //全是县
                    mBinding.tvEndPlace.setText(mArrivalPcdModel.dName);
                } else if (mArrivalPcdModel.cCode != null) {
                    //全是市
                    mBinding.tvEndPlace.setText(mArrivalPcdModel.cName);
                } else {
                    mBinding.tvEndPlace.setText(mArrivalPcdModel.pName);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "EndPcdAllDialog");
    }

    private void getList(int skip) {
        // Each place contributes only its province and city codes; dCode is not sent. The page
        // size is fixed at 10, matching the step used for mSkip.
        TokenRetrofit.instance().createTravelOrder().getTravelRegisterList(carriageType == 0 ? null : carriageType, mDeliveryPcdModel.pCode, mDeliveryPcdModel.cCode, mArrivalPcdModel.pCode,
                        mArrivalPcdModel.cCode, SPUtils.getId(), skip, 10)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(RxJavas.lifecycle(this))
                .subscribe(new AppObserver<List<TravelRegisterListModel>>() {
                    @Override
                    public void onNext(List<TravelRegisterListModel> it) {
                        // The skip captured by this call, not mSkip, decides replace versus
                        // append, since mSkip may have changed since the request was sent.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(it);
                            mBinding.refreshLayout.finishRefreshing();
                            // Returns the list to the top after a replace.
                            mBinding.recyclerView2.scrollToPosition(0);
                        } else {
                            mAdapter.addData(it);
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        if (skip == 0) {
                            mSkip = 0;
                            // A null list shows the empty view set up in setRecyclerView.
                            mAdapter.setList(null);
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // A later page with no data marks the end, so load-more stops.
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        if (skip == 0) {
                            // A failed page-0 load leaves the list and mSkip as they were.
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // Undoes the 10-step advance only if no newer request has moved mSkip.
                            // If mSkip is 20 and that load fails, it becomes 10 and the next
                            // load-more asks for 20 again; a filter reset to 0 made in between is
                            // kept.
                            if (mSkip == skip) {
                                mSkip -= 10;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    private void getBannerList() {
        // The banner ignores all filters and asks for the first 10 entries.
        TokenRetrofit.instance().createTravelOrder().getTravelRegisterList(null, null, null, null, null, SPUtils.getId(), 0, 10)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(RxJavas.lifecycle(this))
                .subscribe(new AppObserver<List<TravelRegisterListModel>>() {
                    @Override
                    public void onNext(List<TravelRegisterListModel> it) {
                        // Refills the shared list and restarts rotation at index 0.
                        listModels.clear();
                        listModels.addAll(it);
                        currentPosition = 0;
                        // A new adapter is built on each load, so the banner listeners are set
                        // again below.
                        returnCarBannerAdapter = new ReturnCarBannerAdapter(getContext(), listModels);
                        mBinding.recyclerView1.setAdapter(returnCarBannerAdapter);
                        mBinding.recyclerView1.setVisibility(View.VISIBLE);
                        bannerCount = it.size();
                        // Hides the fallback image shown after an earlier empty or failed banner
                        // load.
                        mBinding.siImage.setVisibility(View.GONE);
                        setBannerListener();
                        // Rotation runs only while resumed; onResume starts it otherwise, and
                        // onPause stops it.
                        if (isResumed()) {
                            startAutoScroll();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        // An empty result shows the static image and stops rotation.
                        mBinding.siImage.setVisibility(View.VISIBLE);
                        setBannerEmpty();
                        SinoApplication.getApplication().getHandler().removeCallbacks(runnable);
                    }

                    @Override
                    public void onDataError() {
                        // A failed load falls back the same way as an empty one.
                        mBinding.siImage.setVisibility(View.VISIBLE);
                        setBannerEmpty();
                        SinoApplication.getApplication().getHandler().removeCallbacks(runnable);
                    }
                });
    }


}
