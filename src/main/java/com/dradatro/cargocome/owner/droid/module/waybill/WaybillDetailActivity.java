/*
 * Shows one carrier order (a waybill), identified by an id passed in the launching intent, and
 * lets the shipper act on it. initViews reads the id, wires the click handlers and calls
 * getDetail. getDetail stores the order in mModel, renders it through initData and then looks up
 * the e-contract through getDetailByCarrierOrderId. The contract result decides the contract tip,
 * whether to offer contract generation, and whether the freight fee section is loaded through
 * getFeeDetail. Action handlers confirm through ToastDialog2 dialogs before calling the order,
 * contract or fee services, and several of them return RESULT_OK so the caller can refresh. mModel
 * and mEContractModel are filled asynchronously, and an EventBus subscription refreshes the fee
 * section when a PayShippingFeeEvent arrives.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PicAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityWaybillDetailBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.PayShippingFeeEvent;
import com.dradatro.cargocome.owner.droid.event.SwitchPageEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CancelCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.econtract.EContractModel;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeRsp;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AddAppealActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.module.waybill.dialog.CarGoodsInfoDialog;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillDetailActivity extends BaseViewBindingResultActivity<ActivityWaybillDetailBinding> {
    /**
     * Intent extra key written by both start helpers and read back once in initViews; changing it
     * on one side only leaves mId null.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Id of the carrier order; the detail, contract, fee and self-settlement requests are keyed by
     * it, while the cancel, ship, complete and receipt requests use mModel.id instead.
     */
    private String mId;
    /**
     * Null until the first getDetail response arrives, and replaced on every reload; handlers that
     * read it before then either return early or rely on their view being hidden until initData
     * has run.
     */
    private CarrierOrderModel mModel;
    /**
     * Null until a contract lookup returns; it is overwritten by getDetailByCarrierOrderId and by
     * onEContract. onConfirmShipment ignores taps while it is still null.
     */
    private EContractModel mEContractModel;


    /**
     * Fire-and-forget launch; use startIntent instead when the caller needs the RESULT_OK this
     * screen sets after cancel, shipment or completion.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start without launching it, so a caller can start it for a result.
     */
    public static Intent startIntent(Context context, String id) {
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected ActivityWaybillDetailBinding getViewBinding() {
        return ActivityWaybillDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Makes the status bar transparent over the toolbar.
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        // Registered before the id check so that onDestroy, which always unregisters, has a
        // matching registration even when the screen finishes immediately.
        EventBus.getDefault().register(this);
        // The toolbar action opens the appeal screen for this order; taps are ignored until the
        // detail has loaded, because the appeal needs mModel.id.
        setToolbarTitle("运单详情", true, "申诉", v ->
                {
                    if(mModel==null) return;
                    AddAppealActivity.start(this,mModel.id);
                }
        );
        mId = getIntent().getStringExtra(EXTRA_ID);
        // Without an id no request can be built, so the screen shows a network-error toast and
        // closes; the listeners are not wired in that case.
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
        } else {
            setupListener();
            getDetail();
        }
    }

    private void setupListener() {
        // Every control is wired through SingleClickUtil, the single-click helper, with method
        // references to the handlers below.
        SingleClickUtil.onSingleClick(mBinding.tvLocation, this::onLocation);//定位
        SingleClickUtil.onSingleClick(mBinding.tvCarGoodsInfo, this::onCarGoodsInfo);//车货信息
        SingleClickUtil.onSingleClick(mBinding.ivCall, this::onCall);//点击电话图标
        SingleClickUtil.onSingleClick(mBinding.btnEContract, this::onEContract);//查看电子合同
        SingleClickUtil.onSingleClick(mBinding.btnCancel, this::onCancel);//取消运单
        SingleClickUtil.onSingleClick(mBinding.btnConfirmShipment, this::onConfirmShipment);//确认发货
        SingleClickUtil.onSingleClick(mBinding.btnComplete, this::onComplete);//确认到货
        SingleClickUtil.onSingleClick(mBinding.btnCollection, this::onCollection);//运费催收
        SingleClickUtil.onSingleClick(mBinding.ivContactDispatcher, this::onContactDispatcher);//联系高级调度
        SingleClickUtil.onSingleClick(mBinding.tvDriverEvaluation, this::onShowDriverEvaluation);//查看司机评价
        SingleClickUtil.onSingleClick(mBinding.btnEvaluation, this::onEvaluation);//运单评价
        SingleClickUtil.onSingleClick(mBinding.btnConfirmReceipt, this::onConfirmReceipt);//回单确认
        SingleClickUtil.onSingleClick(mBinding.llDriverInfo, this::onCheckDriverInfo);//查看司机认证信息

        // The three fee-section controls use lambdas that ignore the clicked view; these views are
        // only shown once getFeeDetail or getDetailByCarrierOrderIdResult decides the fee state.
        SingleClickUtil.onSingleClick(mBinding.tvPayBill,v->payShipperFee());//支付运费
        SingleClickUtil.onSingleClick(mBinding.tvDetailBill,v->goShipperFeeDetail());//查看账单详情
        SingleClickUtil.onSingleClick(mBinding.tvPayTips,v->showPayShipperFeeTips());//支付运费提示
    }

    /**
     * Offers two ways to settle freight. The confirm button opens online payment for mId, and the
     * other button records offline settlement through settleSelf. Completion of online payment is
     * learned through PayShippingFeeEvent, not through an activity result.
     */
    private void payShipperFee() {
        ToastDialog2 dialog=ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,"运费支付"
                ,"平台已开通线上支付渠道，线上结算交易有保障。如您已与司机线下结算，可点击“已自行结算”。");
        dialog.setTrueString("线上支付");
        dialog.setFalseString("已自行结算");
        dialog.setOnTrueListener(()->{
            PayShippingFeeActivity.start(this,mId);
        });
        dialog.setOnFalseListener(new ToastDialog2.OnFalseListener() {
            @Override
            public void onFalse() {
                settleSelf();
            }
        });
        dialog.show(getSupportFragmentManager(),"feeTips");
    }

    /**
     * Reports to the server that the shipper already paid the driver outside the platform.
     */
    private void settleSelf(){
        // selfMapper is used here instead of baseMapper because only success matters, not a
        // payload; lifecycle(this) ties the request to this activity's lifecycle.
        TokenRetrofit.instance().createShipperFeeService().selfSettled(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("已自行结算");
                        // Re-queries the fee detail so the settleType of 1 now returned hides the
                        // pay, commission and bill views.
                        getFeeDetail();
                    }
                });
    }

    private void goShipperFeeDetail() {
        PayFeeResultActivity.start(this,mId);
    }

    /**
     * Informational dialog with a single button. Its text states the same rule that
     * getDetailByCarrierOrderIdResult enforces: the order must be status 3 and the contract must
     * be status 3 before the fee section appears.
     */
    private void showPayShipperFeeTips() {
        ToastDialog2 dialog=ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE,"支付运费提示"
                ,"您可在电子合同签署完成且运单已完成时，发起与司机的线上结算");
        dialog.setTrueString("我知道了");
        dialog.show(getSupportFragmentManager(),"feeTips");
    }

    /**
     * 查看司机认证信息
     */
    private void onCheckDriverInfo(View v) {
        // Opens the driver's certificate screen only when both isReal and realNameStatus are true,
        // the same two flags that show the two badges; otherwise the tap does nothing.
        if (mModel == null) return;
        if (mModel.isReal && mModel.realNameStatus) {
            DriverCertificateActivity.start(this, mModel.carId);
        }
    }

    /**
     * 评价运单
     */
    private void onEvaluation(View view) {
        // No null check is done here; the button only becomes visible in initData for a completed
        // order whose isCanEvaluateDriver is set, so mModel is loaded by then.
        Intent intent = EvaluateDriverActivity.startIntent(this, mModel);
        // Reloads the detail on RESULT_OK so the refreshed isCanEvaluateDriver can hide the
        // evaluation button.
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                getDetail();
            }
        });
    }

    /**
     * 确认回单
     */
    private void onConfirmReceipt(View v) {
        // After the shipper confirms, the receipt-confirm request is sent without a mapper, so
        // onNext receives the raw AppResponse and must check success itself. On success the button
        // is hidden locally rather than by reloading the detail.
        ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "请问是否确认回单", "确认后司机将无法再上传、修改回单。");
        dialog.setOnTrueListener(() ->
                TokenRetrofit.instance().createCarrierOrderService().receiptConfirm(mModel.id)
                        .compose(RxJavas.lifecycle(this))
                        .compose(RxJavas.scheduler())
                        .subscribe(new AppObserver<AppResponse>() {
                            @Override
                            public void onNext(AppResponse appResponse) {
                                if (appResponse.success) {
                                    ToastUtils.shortToast("回单确认成功");
                                    mBinding.btnConfirmReceipt.setVisibility(View.GONE);
                                }
                            }
                        }));
        dialog.show(getSupportFragmentManager(), "ToastDialog2");
    }

    /**
     * Loads the order detail and starts the rest of the screen. The progress indicator is shown
     * when the request subscribes and is hidden here only on error. On success, the follow-up
     * contract request is composed with onProgressObservableTransformer. lifecycleEventDestroy is
     * used instead of lifecycle, unlike most other requests in this class.
     */
    private void getDetail() {
        TokenRetrofit.instance().createCarrierOrderService().getCarrierOrder(mId)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<CarrierOrderModel>() {
                    @Override
                    public void onNext(CarrierOrderModel model) {
                        // mModel must be assigned before both calls below, since initData and the
                        // contract result handler both read it.
                        mModel = model;
                        getDetailByCarrierOrderId();
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * 根据运单id查指定企业的电子合同对象
     */
    private void getDetailByCarrierOrderId() {
        // Looks up the e-contract for this order by mId and hands the result to
        // getDetailByCarrierOrderIdResult. The same lookup is repeated after a contract screen
        // returns, so the tip and the fee section follow contract changes.
        TokenRetrofit.instance().createEContractService().getDetailByCarrierOrderId(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<EContractModel>() {
                    @Override
                    public void onNext(EContractModel model) {
                        mEContractModel = model;
                        getDetailByCarrierOrderIdResult();
                    }
                });
    }

    /**
     * Copies the order into the views. This method only turns views visible or hidden along the
     * paths below; any view it never touches keeps its visibility from the layout.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        mBinding.tvLocation.setVisibility(View.VISIBLE);
        // Status codes, going by the case comments: 1 awaiting pickup, 2 cancelled, 3 completed, 4
        // in transit. Other values fall through to default, which changes nothing here. The
        // selected state of tvLocation is true only for 3 and 4, the statuses where onLocation can
        // open the map.
        switch (mModel.status) {
            // 待接单
            case 1:
                mBinding.tvStatusInfo.setText("已指派司机，请联系司机及时装货");
                mBinding.tvLocation.setSelected(false);
                mBinding.llOperation.setVisibility(View.VISIBLE);
                mBinding.btnEContract.setVisibility(View.VISIBLE);
                mBinding.btnCancel.setVisibility(View.VISIBLE);
                mBinding.btnConfirmShipment.setVisibility(View.VISIBLE);
                break;
            // 已取消
            case 2:
                mBinding.tvStatusInfo.setText("该运单已被取消，请及时联系司机");
                mBinding.tvLocation.setSelected(false);
                break;
            // 已完成
            case 3:
                mBinding.tvStatusInfo.setText("该运单已完成");
                mBinding.tvLocation.setSelected(true);
                mBinding.llOperation.setVisibility(View.VISIBLE);
                mBinding.btnEContract.setVisibility(View.VISIBLE);
                mBinding.btnComplete.setVisibility(View.GONE);

                // The evaluation button depends only on the server's isCanEvaluateDriver flag, so
                // it disappears after a reload once the driver has been rated.
                if(mModel.isCanEvaluateDriver){//可以进行评价
                    mBinding.btnEvaluation.setVisibility(View.VISIBLE);
                }else{
                    mBinding.btnEvaluation.setVisibility(View.GONE);
                }

                //催款状态：催款中，已收款
                if(mModel.shipperRemindPayId!=null) {
                    mBinding.cvCollectionInfo.setVisibility(View.VISIBLE);

                    if(mModel.shipperRemindMoneyStatus==2){
                        mBinding.tvCollectionStatus.setTextColor(getColor(R.color.colorPrimary));
                        mBinding.tvCollectionStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_primary_r2);
                    }else{
                        mBinding.tvCollectionStatus.setTextColor(getColor(R.color.color_FF8F1F));
                        mBinding.tvCollectionStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_orange_r2);
                    }
                    mBinding.tvCollectionStatus.setText(mModel.shipperRemindMoneyStatusStr);

                    mBinding.tvCollectionTime.setText(mModel.lastRemindMoneyTime);
                    // The reminder count is followed by the "times" unit suffix, so a count of 2
                    // displays as 2次.
                    mBinding.tvCollectionCount.setText(mModel.remindMoneyCount+"次");
                    mBinding.btnCollection.setVisibility(View.VISIBLE);//运费催收
                }
                break;
            // 运输中
            case 4:
                mBinding.tvStatusInfo.setText("该运单已发货，请及时联系收货方");
                mBinding.tvLocation.setSelected(true);
                mBinding.llOperation.setVisibility(View.VISIBLE);
                mBinding.btnEContract.setVisibility(View.VISIBLE);
                mBinding.btnComplete.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // 订金
        if (mModel.deposit > 0 && !TextUtils.isEmpty(mModel.shipperDepositTradeStatus)) {
            mBinding.tvEarnestMoneyTip.setVisibility(View.VISIBLE);
            mBinding.tvEarnestMoneyTip.setText("订金" + (TextUtils.equals(mModel.shipperDepositTradeStatus, "已入账") ? "已缴纳" : mModel.shipperDepositTradeStatus));
        }

        // 装卸货时间
        String start = AppHelper.formatDateWithPattern(mModel.shipperOrder_LoadingTimeStart, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        String end = AppHelper.formatDateWithPattern(mModel.shipperOrder_LoadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        // An empty end, or an end equal to the start, shows only the start.
        if (TextUtils.isEmpty(end)) {
            mBinding.tvTime.setText(start);
        } else {
            if (TextUtils.equals(start, end)) {
                mBinding.tvTime.setText(start);
            } else {
                // The first five characters are the MM-dd part. When both ends fall on the same
                // day, the end is shortened to its HH:mm from index 6 onward: a start of MM-dd
                // 08:00 and an end of MM-dd 18:00 display as MM-dd 08:00 ~ 18:00, while different
                // days keep both full values.
                if (TextUtils.equals(start.substring(0, 5), end.substring(0, 5))) {
                    mBinding.tvTime.setText(start + " ~ " + end.substring(6));
                } else {
                    mBinding.tvTime.setText(start + " ~ " + end);
                }
            }
        }

        // 工厂/仓库
        mBinding.tvStartPcd.setText(mModel.shipperOrder_DeliveryAreaStr);
        mBinding.tvStartAddress.setText(mModel.shipperOrder_DeliveryAddressDetail);
        // 企业装货单位
        mBinding.tvLoadCompany.setVisibility(TextUtils.isEmpty(mModel.shipperOrder_LoadCompany) ? View.GONE : View.VISIBLE);
        mBinding.tvLoadCompany.setText(mModel.shipperOrder_LoadCompany);
        // 装货人
        StringBuilder loader = new StringBuilder();
        if (!TextUtils.isEmpty(mModel.shipperOrder_Loader)) {
            loader.append(mModel.shipperOrder_Loader);
        }
        if (!TextUtils.isEmpty(mModel.shipperOrder_LoaderPhone)) {
            if (loader.length() > 0) {
                loader.append("/");
            }
            loader.append(mModel.shipperOrder_LoaderPhone);
        }
        if (loader.length() > 0) {
            mBinding.tvLoader.setVisibility(View.VISIBLE);
            mBinding.tvLoader.setText(loader.toString());
        }
        // 卸货地
        mBinding.tvEndPcd.setText(mModel.shipperOrder_ArrivalAreaStr);
        mBinding.tvEndAddress.setText(mModel.shipperOrder_ArrivalAddressDetail);
        // 卸货人
        StringBuilder unloader = new StringBuilder();
        if (!TextUtils.isEmpty(mModel.shipperOrder_Unloader)) {
            unloader.append(mModel.shipperOrder_Unloader);
        }
        if (!TextUtils.isEmpty(mModel.shipperOrder_UnloaderPhone)) {
            if (unloader.length() > 0) {
                unloader.append("/");
            }
            unloader.append(mModel.shipperOrder_UnloaderPhone);
        }
        if (unloader.length() > 0) {
            mBinding.tvUnloader.setVisibility(View.VISIBLE);
            mBinding.tvUnloader.setText(unloader.toString());
        }
        // 中转装卸货
        if (!TextUtils.isEmpty(mModel.shipperOrder_ViaDeliveryAreaStr)) {
            mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaStartPcd.setText(mModel.shipperOrder_ViaDeliveryAreaStr);
            mBinding.tvViaStartAddress.setText(mModel.shipperOrder_ViaDeliveryAddressDetail);
        }
        // An intermediate drop-off also turns on an extra divider and spacer that are needed
        // around the additional stop.
        if (!TextUtils.isEmpty(mModel.shipperOrder_ViaArrivalAreaStr)) {
            mBinding.dvUnloadLine.setVisibility(View.VISIBLE);
            mBinding.vUnloadEmpty.setVisibility(View.VISIBLE);
            mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaEndPcd.setText(mModel.shipperOrder_ViaArrivalAreaStr);
            mBinding.tvViaEndAddress.setText(mModel.shipperOrder_ViaArrivalAddressDetail);
        }
        // 千米数
        if (!TextUtils.isEmpty(mModel.shipperOrder_Mileage)) {
            int mileage = (int) (Double.parseDouble(mModel.shipperOrder_Mileage) / 1000);
            mBinding.tvMileage.setText(String.valueOf(mileage));
        }
        // 装卸货方式
        mBinding.tvLoadUnloadNum.setText(mModel.loadDescription);
        // 司机头像
        Glide.with(this).load(mModel.userAvatarsImage)
                .error(R.mipmap.ic_driver_avatar)
                .into(mBinding.sivAvatar);
        // 司机姓名
        mBinding.tvName.setText(AppHelper.formatName(mModel.realName, "师傅"));
        // 是否实名认证
        mBinding.ivAuthentication.setVisibility(mModel.isReal ? View.VISIBLE : View.GONE);
        // 是否审证认证
        mBinding.ivReviewedAndCertified.setVisibility(mModel.realNameStatus ? View.VISIBLE : View.GONE);
        // 车辆信息
        StringBuilder carInfo = new StringBuilder();
        if (!TextUtils.isEmpty(mModel.code)) {
            carInfo.append(mModel.code)
                    .append(" | ");
        }
        if (!TextUtils.isEmpty(mModel.lengthStr)) {
            carInfo.append(mModel.lengthStr)
                    .append(" | ");
        }
        if (!TextUtils.isEmpty(mModel.typeStr)) {
            carInfo.append(mModel.typeStr)
                    .append(" | ");
        }
        if (carInfo.length() > 0) {
            carInfo.delete(carInfo.length() - 3, carInfo.length());
        }
        mBinding.tvCarInfo.setText(carInfo.toString());
        // 订金
        if (mModel.deposit > 0) {
            // 订金金额
            mBinding.tvEarnestMoney.setText(AppHelper.formatMoney(String.valueOf(mModel.deposit)) + "元");
            // 订金退还
            if (mModel.depositReturnType == 1) {
                mBinding.ivEarnestMoneyResult.setVisibility(View.VISIBLE);
                mBinding.ivEarnestMoneyResult.setBackground(AppHelper.getDrawable(R.drawable.ic_deposit_return));
            } else if (mModel.depositReturnType == 2) {
                mBinding.ivEarnestMoneyResult.setVisibility(View.VISIBLE);
                mBinding.ivEarnestMoneyResult.setBackground(AppHelper.getDrawable(R.drawable.ic_deposit_not_return));
            } else {
                mBinding.ivEarnestMoneyResult.setVisibility(View.GONE);
            }
            // 订金状态
            if (!TextUtils.isEmpty(mModel.shipperDepositTradeStatus)) {
                mBinding.tvEarnestMoneyStatus.setVisibility(View.VISIBLE);
                mBinding.tvEarnestMoneyStatus.setText(mModel.shipperDepositTradeStatus);
                // 已入账 is relabelled as 已缴纳 and coloured primary, the same as 已缴纳 and 已退还. Every
                // other status keeps its server text and is shown in orange.
                switch (mModel.shipperDepositTradeStatus) {
                    case "已入账":
                        mBinding.tvEarnestMoneyStatus.setText("已缴纳");
                        mBinding.tvEarnestMoneyStatus.setTextColor(getColor(R.color.colorPrimary));
                        mBinding.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_primary_r2);
                        break;
                    case "已缴纳":
                    case "已退还":
                        mBinding.tvEarnestMoneyStatus.setTextColor(getColor(R.color.colorPrimary));
                        mBinding.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_primary_r2);
                        break;
                    default:
                        mBinding.tvEarnestMoneyStatus.setTextColor(getColor(R.color.color_FF8F1F));
                        mBinding.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_orange_r2);
                        break;
                }
            }
        } else {
            // 无订金
            mBinding.tvEarnestMoney.setText("不收取");
            mBinding.ivEarnestMoneyResult.setVisibility(View.GONE);
        }
        // 报价
        String quotation = AppHelper.formatNum(mModel.quotation);
        if (!TextUtils.equals(quotation, "0")) {
            mBinding.tvQuote.setText(AppHelper.formatMoney(quotation) + mModel.quotationUnitStr);
            // 预估总运费
            String estimateTotalFreight = AppHelper.formatNum(mModel.estimateTotalFreight);
            if (!TextUtils.equals(estimateTotalFreight, "0")) {
                mBinding.tvEstimatedTotalQuote.setText(AppHelper.formatMoney(estimateTotalFreight) + "元");
            }
        } else {
            if (mModel.quoteType == 2) {
                mBinding.tvQuote.setText("电议");
            }
        }
        // 运单编号
        mBinding.tvWaybillCode.setText(mModel.carrierOrderCode);
        // 订单时间
        mBinding.tvOrderTime.setText(mModel.creationTime);
        // 退回时间
        if (TextUtils.isEmpty(mModel.refundTime)) {
            mBinding.llBack.setVisibility(View.GONE);
        } else {
            mBinding.llBack.setVisibility(View.VISIBLE);
            mBinding.tvBackTime.setText(mModel.refundTime);
        }
        // 高级调度：联系调度
        mBinding.ivContactDispatcher.setVisibility(mModel.isChooseHLevelDispatchResult ? View.VISIBLE : View.GONE);
        // 起始位置上传图片
        if (!TextUtils.isEmpty(mModel.deliverySiteImageUrl)) {
            mBinding.containerStartImage.setVisibility(View.VISIBLE);
            mBinding.startTime.setText(mModel.uploadDeliveryImageTime);
            mBinding.startAddress.setText(mModel.realDeliveryAddress);
            Glide.with(this)
                    .load(mModel.deliverySiteImageUrl)
                    .into(mBinding.siStart);
            SingleClickUtil.onSingleClick(mBinding.siStart, v -> BigImageActivity.start(this, mModel.deliverySiteImageUrl));
        }
        // 到达目的地位置上传图片
        if (!TextUtils.isEmpty(mModel.arrivalSiteImageUrl)) {
            mBinding.containerDestImage.setVisibility(View.VISIBLE);
            mBinding.destTime.setText(mModel.uploadArrivalImageTime);
            mBinding.destAddress.setText(mModel.realArrivalAddress);
            Glide.with(this)
                    .load(mModel.arrivalSiteImageUrl)
                    .into(mBinding.siDest);
            SingleClickUtil.onSingleClick(mBinding.siDest, v -> BigImageActivity.start(this, mModel.arrivalSiteImageUrl));
        }
        // 回单图片
        if(mModel.receiptStatus!=0){
            if(mModel.receiptStatus ==1){
                mBinding.btnConfirmReceipt.setVisibility(View.VISIBLE);
            }else{
                mBinding.btnConfirmReceipt.setVisibility(View.GONE);
            }
            mBinding.containerReceiptImage.setVisibility(View.VISIBLE);
            List<String> receiptImg=new ArrayList<>();
            // A null attachment list yields an empty adapter rather than skipping the block.
            if (mModel.receiptAttList != null) {
                for (int i = 0; i < mModel.receiptAttList.size(); i++) {
                    receiptImg.add(mModel.receiptAttList.get(i).path);
                }
            }
            mBinding.receiptTime.setText(mModel.receiptTime);

            PicAdapter picAdapter=new PicAdapter(receiptImg,false);
            mBinding.recyclerView.setAdapter(picAdapter);
            // The tapped position indexes the same path list given to the adapter, so the
            // full-screen image matches the thumbnail.
            picAdapter.setOnItemClickListener((adapter, view, position) -> BigImageActivity.start(this,receiptImg.get(position)));
        }
        // The whole image section is hidden only when the pickup photo, the arrival photo and the
        // receipt attachments are all missing. A non-zero receiptStatus with no attachments still
        // hides it.
        if (TextUtils.isEmpty(mModel.deliverySiteImageUrl) &&
                TextUtils.isEmpty(mModel.arrivalSiteImageUrl)&&
                (mModel.receiptAttList==null|| mModel.receiptAttList.isEmpty())
        ) {
            mBinding.containerImageInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the contract lookup. For statuses 1 and 4, a contract status below 3 shows a tip: 1
     * says the driver has not signed, and 0 or 2 ask the shipper to act. Status 0 also pops a
     * dialog whose confirm button starts generation through isEnterpriseAuth.
     */
    private void getDetailByCarrierOrderIdResult() {
        // 待接单，运输中
        if (mModel.status == 1 || mModel.status == 4) {
            if (mEContractModel.eContractStatus < 3) {
                mBinding.tvEContractTip.setVisibility(View.VISIBLE);
                if (mEContractModel.eContractStatus == 1) {
                    mBinding.tvEContractTip.setText("该运单司机尚未签订电子合同，请联系司机");
                } else {
                    mBinding.tvEContractTip.setText("该运单尚未签订电子合同，请尽快处理");
                }
            } else {
                mBinding.tvEContractTip.setVisibility(View.GONE);
            }

            if (mEContractModel.eContractStatus == 0) {
                ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "电子合同生成提示",
                        "该运单尚未生成有效的电子合同，为保障双方权益、运单正常履约，建议尽快生成电子合同。");
                dialog.setTrueString("生成");
                dialog.setOnTrueListener(this::isEnterpriseAuth);
                dialog.show(getSupportFragmentManager(), "ToastDialog");
            }
        } else {
            mBinding.tvEContractTip.setVisibility(View.GONE);
        }

        //处理运费支付功能，已完成运单才展示，否则不展示
        if(mModel.status == 3 && mEContractModel.eContractStatus==3){

            mBinding.tvPayTips.setVisibility(View.GONE);
            //已完成运单,签署完成的合同，展示运费相关操作
            getFeeDetail();
        }else{
            mBinding.tvPayTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已完成的运单，查询运费
     */
    private void getFeeDetail() {
        // Loads the freight fee state; it is reused after self-settlement and on
        // PayShippingFeeEvent. A settleType of 1 hides all payment controls. Otherwise a
        // shipperFeeStatus of 0 offers the pay button, and any other value shows the paid amount,
        // the commission and the bill-detail link.
        TokenRetrofit.instance().createShipperFeeService().getDetail(mId)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<PayShipperFeeRsp>() {
                    @Override
                    public void onNext(PayShipperFeeRsp rsp) {
                        mBinding.tvPayStatus.setVisibility(View.VISIBLE);
                        mBinding.tvPayStatus.setText(rsp.shipperFeeStatusStr);
                        if(rsp.settleType==1){
                            //已自行结算
                            mBinding.llCommission.setVisibility(View.GONE);
                            mBinding.llPayAmount.setVisibility(View.GONE);
                            mBinding.tvPayBill.setVisibility(View.GONE);
                            mBinding.tvDetailBill.setVisibility(View.GONE);
                        }else{
                            if(rsp.shipperFeeStatus==0){
                                //未生成费用
                                mBinding.llCommission.setVisibility(View.GONE);
                                mBinding.llPayAmount.setVisibility(View.GONE);
                                mBinding.tvPayBill.setVisibility(View.VISIBLE);
                                mBinding.tvDetailBill.setVisibility(View.GONE);
                            }else{
                                //已经生成费用
                                mBinding.llCommission.setVisibility(View.VISIBLE);
                                mBinding.llPayAmount.setVisibility(View.VISIBLE);
                                mBinding.tvPayBill.setVisibility(View.GONE);
                                mBinding.tvDetailBill.setVisibility(View.VISIBLE);
                                mBinding.tvPayAmount.setText(AppHelper.formatMoney(rsp.actualAmount)+"元");
                                // The commission rate is multiplied by 100 with BigDecimal to
                                // express the fraction as a percentage, and the result goes
                                // through AppHelper.formatZero before the percent sign is added.
                                String rate =new BigDecimal(rsp.commissionRate).multiply(new BigDecimal("100")).toString();
                                mBinding.tvCommissionRate.setText(AppHelper.formatZero(rate)+"%");
                            }
                        }
                    }
                });
    }

    /**
     * 定位
     */
    private void onLocation(View view) {
        if (mModel == null) {
            return;
        }
        switch (mModel.status) {
            // 待接单
            case 1:
                if(mModel.shipperOrder_IsPayServiceFee){
                    ToastDialog2 dialog = ToastDialog2.newInstance("温馨提示", "该运单未确认发货，无法使用查看定位功能，请及时确认发货，以确保功能正常体验");
                    dialog.setTrueString("我明白了");
                    dialog.show(getSupportFragmentManager(), "ToastDialog");
                }else{
                    ToastDialog2 dialog = ToastDialog2.newInstance("温馨提示", "查看定位功能为高级调度专享，当前运单未支付高级调度费用，无法使用该功能");
                    dialog.setTrueString("我明白了");
                    dialog.show(getSupportFragmentManager(), "ToastDialog");
                }
                break;
            // 已取消
            case 2:
                ToastDialog2 dialog1 = ToastDialog2.newInstance("温馨提示", "该运单已取消，无法查看司机定位");
                dialog1.setTrueString("我明白了");
                dialog1.show(getSupportFragmentManager(), "ToastDialog");
                break;
            // 已完成
            case 3:
            // 运输中
            case 4:
                // 当前运单是否已支付高级调度费用
                if (mModel.shipperOrder_IsPayServiceFee){
                    DriverLocationActivity.start(this, mModel.id, mModel.status);
                } else {
                    ToastDialog2 dialog2 = ToastDialog2.newInstance("温馨提示", "查看定位功能为高级调度专享，当前运单未支付高级调度费用，无法使用该功能");
                    dialog2.setTrueString("我明白了");
                    dialog2.show(getSupportFragmentManager(), "ToastDialog");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查看车货信息
     */
    private void onCarGoodsInfo(View view) {
        if (mModel == null) return;
        // The dialog receives the whole loaded model and reads the vehicle and cargo details from
        // it.
        CarGoodsInfoDialog.newInstance(mModel).show(getSupportFragmentManager(), "CarGoodsInfoDialog");
    }

    /**
     * 拨打电话
     */
    private void onCall(View view) {
        if (mModel == null) return;
        // Hands the driver's phone number to VirtualPhoneDialog rather than dialling directly.
        VirtualPhoneDialog.newInstance(mModel.phoneNumber).show(getSupportFragmentManager(), "tag");
    }

    /**
     * 查看电子合同
     */
    private void onEContract(View view) {
        // Re-fetches the contract on every tap instead of trusting mEContractModel, then refreshes
        // the tip with the same rule as getDetailByCarrierOrderIdResult, without the generation
        // dialog or the fee section.
        if (mModel == null) return;
        TokenRetrofit.instance().createEContractService().getDetailByCarrierOrderId(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<EContractModel>() {
                    @Override
                    public void onNext(EContractModel model) {
                        mEContractModel = model;
                        if (mModel.status == 1 || mModel.status == 4) {
                            if (mEContractModel.eContractStatus < 3) {
                                mBinding.tvEContractTip.setVisibility(View.VISIBLE);
                                if (mEContractModel.eContractStatus == 1) {
                                    mBinding.tvEContractTip.setText("该运单司机尚未签订电子合同，请联系司机");
                                } else {
                                    mBinding.tvEContractTip.setText("该运单尚未签订电子合同，请尽快处理");
                                }
                            } else {
                                mBinding.tvEContractTip.setVisibility(View.GONE);
                            }
                        } else {
                            mBinding.tvEContractTip.setVisibility(View.GONE);
                        }
                        // A completed order can only view an existing contract; with contract
                        // status 0 it explains that none can be created any more.
                        if (mModel.status == 3) {
                            if (mEContractModel.eContractStatus != 0) {
                                EContractActivity.start(WaybillDetailActivity.this, mEContractModel.id);
                            } else {
                                ToastDialog2 dialog1 = ToastDialog2.newInstance("温馨提示", "当前运单已完成，未生成电子合同，平台无法后续协调，无法查看详情。");
                                dialog1.setTrueString("我明白了");
                                dialog1.show(getSupportFragmentManager(), "ToastDialog");
                            }
                        } else {
                            // For any other order status, a missing contract starts generation. An
                            // existing contract opens for a result, and RESULT_OK triggers a new
                            // contract lookup so the tip and the fee section update.
                            if (mEContractModel.eContractStatus == 0) {
                                isEnterpriseAuth();
                            } else {
                                Intent intent = EContractActivity.startIntent(WaybillDetailActivity.this, mEContractModel.id);
                                startForActivityResult(intent, result -> {
                                    if (result.getResultCode() == RESULT_OK) {
                                        getDetailByCarrierOrderId();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * 取消运单
     */
    private void onCancel(View view) {
        if (mModel == null) {
            return;
        }
        // The buttons are deliberately swapped: the negative button confirms the cancellation,
        // while the positive button only dismisses and returns to the order.
        ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "取消运单提示",
                "取消运单确认后，司机订金将自动退还，电子合同将作废处理，请谨慎处理。");
        dialog.setFalseString("确认取消");
        dialog.setTrueString("返回运单");
        dialog.setOnFalseListener(this::cancelCarrierOrder);
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }

    /**
     * 确认发货
     */
    private void onConfirmShipment(View view) {
        if (mModel == null) {
            return;
        }
        // The dialog wording depends on the contract status, so taps are ignored until the
        // contract lookup has returned.
        if (mEContractModel == null) {
            return;
        }
        // A signed contract (status 3) gets a plain confirmation. Otherwise the negative button
        // ships anyway, and the positive button goes to the contract flow through onEContract with
        // the same view.
        if (mEContractModel.eContractStatus == 3) {
            ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "确认发货提示", "确认发货后，运单将无法取消，请谨慎处理。");
            dialog.setOnTrueListener(this::shippedCarrierOrder);
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        } else {
            ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "电子合同签署提示",
                    "当前运单未签署电子合同，确认发货后平台将无法协调处理，建议完成电子合同后确认发货。");
            dialog.setFalseString("确认发货");
            dialog.setTrueString("前往处理");
            dialog.setOnFalseListener(this::shippedCarrierOrder);
            dialog.setOnTrueListener(() -> onEContract(view));
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        }
    }

    /**
     * 确认到货
     */
    private void onComplete(View view) {
        if (mModel == null) {
            return;
        }
        // The negative button opens an appeal for this order instead of completing it, and the
        // positive button completes the order.
        ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "确认到货提示",
                "确认到货后，该运单将终结，如当前运单有申诉需要，请前往申诉。");
        dialog.setFalseString("我要申诉");
        dialog.setTrueString("确认到货");
        dialog.setOnFalseListener(() -> AddAppealActivity.start(WaybillDetailActivity.this, mModel.id));
        dialog.setOnTrueListener(this::completeCarrierOrder);
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }

    /**
     * 运费催收
     */
    private void onCollection(View view) {
        // Opens the freight collection screen with the loaded model, then reloads on RESULT_OK so
        // the reminder count, time and status are refreshed. The button is only made visible by
        // initData.
        Intent intent = FreightCollectionActivity.startIntent(this, mModel);
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                getDetail();
            }
        });
    }

    /**
     * 查看司机评价
     */
    private void onShowDriverEvaluation(View view) {
        if (mModel == null) return;
        DriverEvaluationActivity.start(this, mModel.carId);
    }

    /**
     * 联系高级调度
     */
    private void onContactDispatcher(View view) {
        // The dialog reports the tapped row by view id: the call row dials the dispatcher's phone
        // and the message row opens a chat with the dispatcher's IM id.
        ContactDialog dialog = ContactDialog.newInstance();
        dialog.setOnItemClickListener(view1 -> {
            switch (view1.getId()) {
                case R.id.rl_call:// 打电话
                    AppHelper.callPhone(mContext, mModel.hLevelDispatcherPhone);
                    break;
                case R.id.rl_msg:// 发消息
                    TxChatUtil.startSingleChat(mModel.tximhLevelDispatcherId);
                    break;
                default:
                    break;
            }
        });
        dialog.show(getSupportFragmentManager(), "ContactDialog");
    }

    /**
     * 判断当前用户是否企业认证并且通过
     */
    private void isEnterpriseAuth() {
        // Reads the cached enterprise-authentication flag from SPUtils. When it is authenticated,
        // the contract is created directly; otherwise the shipper chooses between continuing as an
        // individual and going to certification.
        if (!SPUtils.getIsEnterpriseAuth()) {
            ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示",
                    "当前用户未通过企业认证，将以个人用户名义生成电子合同，请问是否继续？");
            dialog.setFalseString("继续");
            dialog.setTrueString("前往认证");
            dialog.setOnFalseListener(this::createEContract);
            dialog.setOnTrueListener(() -> {
                //需要停在我的 界面
                EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_MY));
                MainActivity.start(this);
            });
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        } else {
            createEContract();
        }
    }

    /**
     * 生成电子合同
     */
    private void createEContract() {
        // Requests a new contract for mId. The response's extData must be a non-empty String id;
        // anything else shows the failure toast. On success the contract screen opens, and
        // whatever result it returns triggers a fresh contract lookup.
        TokenRetrofit.instance().createEContractService().addEContract(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        String id = null;
                        if (model.extData instanceof String) {
                            id = (String) model.extData;
                        }
                        if (TextUtils.isEmpty(id)) {
                            ToastUtils.showFailureToast("生成电子合同失败");
                        } else {
                            ToastUtils.showSuccessToast("生成电子合同成功");
                            String finalId = id;
                            startForActivityResult(EContractActivity.startIntent(mContext, finalId),
                                    result -> WaybillDetailActivity.this.getDetailByCarrierOrderId());
                        }
                    }
                });
    }

    /**
     * 取消运单
     */
    private void cancelCarrierOrder() {
        // Cancels by the loaded order id. On success the screen sets RESULT_OK and closes so the
        // caller can refresh its list.
        CancelCarrierOrderBody body = new CancelCarrierOrderBody();
        body.id = mModel.id;
        TokenRetrofit.instance().createCarrierOrderService()
                .cancelCarrierOrder(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("取消成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 确认发货
     */
    private void shippedCarrierOrder() {
        // Marks the order as shipped, then sets RESULT_OK and closes, like cancellation.
        TokenRetrofit.instance().createCarrierOrderService()
                .shippedCarrierOrder(mModel.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("发货成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 确认到货
     */
    private void completeCarrierOrder() {
        // Completes the order, sets RESULT_OK and reloads the detail, then opens the driver
        // evaluation straight away. The screen closes only if the evaluation returns RESULT_OK;
        // otherwise it stays with the reloaded detail.
        TokenRetrofit.instance().createCarrierOrderService()
                .completeCarrierOrder(mModel.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("到货成功");
                        setResult(RESULT_OK);
                        getDetail();
                        //弹出评价界面
                        Intent intent = EvaluateDriverActivity.startIntent(WaybillDetailActivity.this, mModel);
                        startForActivityResult(intent, result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Delivered on the main thread because getFeeDetail's callback updates views; it refreshes the
     * fee section after a payment event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFeeEvent(PayShippingFeeEvent event){
        getFeeDetail();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initViews so the bus stops delivering events to a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
