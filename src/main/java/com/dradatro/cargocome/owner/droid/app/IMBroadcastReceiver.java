/*
 * Handles broadcasts from the chat UI and picks an action from the string "flag" extra. Some flags
 * send a location message to a one-to-one or group conversation. Others open order, contract,
 * waybill, map or notice screens or show dialogs on the current activity, and some fetch order
 * data from the backend first. Every network call uses the same chain of lifecycle binding,
 * scheduling, response mapping and a progress transformer, which shows and hides one loading
 * dialog created on first use and kept in a field. SPUtils preferences carry state between flows:
 * getOrderInfo stores "orderId", which recordGroupMsg needs, and the "canJump" and
 * "isDispatchPending" flags decide where navigation goes.
 */
package com.dradatro.cargocome.owner.droid.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.dialog.CardDialog;
import com.dradatro.cargocome.owner.droid.dialog.ComplaintOrQuestionDialog;
import com.dradatro.cargocome.owner.droid.dialog.ModifyPriceDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.msg.AddTXShipperUserMsgModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.msg.TUIGroupNoticeShowActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.msg.dialog.NoDriverDialog;
import com.dradatro.cargocome.owner.droid.module.msg.map.BaiduLocationActivity;
import com.dradatro.cargocome.owner.droid.module.msg.map.MessageLocationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ModifyTimeActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.EditFromGroupActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.EContractActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.LoadingDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.CommonBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ConfirmAddressBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.LocationBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.SelectServiceBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ShipperTimeoutBean;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel2;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import io.reactivex.ObservableTransformer;
import io.rong.imlib.location.message.LocationMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * All UI work here runs against SinoApplication.currentActivity(). Many branches cast it to
 * FragmentActivity to reach a fragment manager, and that cast throws ClassCastException if the
 * activity in front is not a FragmentActivity.
 */
public class IMBroadcastReceiver extends BroadcastReceiver {

    /**
     * A null intent or an empty flag does nothing, and any flag that matches no case passes
     * through the switch with no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            //根据消息中的flag分发不同的操作
            String flag = intent.getStringExtra("flag");
            // TextUtils.isEmpty also covers null, and it must run before the switch, because
            // switching on a null String throws NullPointerException.
            if (TextUtils.isEmpty(flag)) {
                return;
            }
            switch (flag) {
                case "location_info":
                    // The location payload is a LocationBean marked with businessID "Location" and
                    // serialized to JSON. Missing "lat" or "lng" extras become 0.
                    Gson gson = new Gson();
                    LocationBean bean = new LocationBean();
                    bean.businessID = "Location";
                    bean.desc = intent.getStringExtra("poi");
                    bean.latitude = intent.getDoubleExtra("lat", 0);
                    bean.longitude = intent.getDoubleExtra("lng", 0);
                    bean.imageUrl = intent.getStringExtra("imageUrl");
                    String msg = gson.toJson(bean);
                    // The "poi" extra is used both as the message description and, as bytes, as
                    // its extension data, so it must be present before this line runs.
                    TUIMessageBean locationMsg = ChatMessageBuilder.buildCustomMessage(msg, bean.desc, bean.desc.getBytes());
                    String id = intent.getStringExtra("id");
                    // The type defaults to 1, so only an explicit 2 sends to a group. Any other
                    // value treats id as a single-chat user ID.
                    int type = intent.getIntExtra("type", 1);
                    // The message has already been built at this point, but with no target id
                    // nothing is sent.
                    if (id == null) {
                        return;
                    }
                    if (type == 2) {//群聊
                        // For groups only the raw JSON bytes are sent, with the group id and
                        // priority 2. On success the sent V2TIMMessage is posted to the default
                        // EventBus, and on failure the SDK's error text is shown as a warning
                        // toast.
                        V2TIMManager.getInstance().sendGroupCustomMessage(msg.getBytes(), id, 2, new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                EventBus.getDefault().post(v2TIMMessage);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtils.showWarnToast(desc);
                            }
                        });
                    } else {
                        // For single chat the built message's underlying V2TIMMessage goes to the
                        // user id, with a null group id, priority 2, online-only set to false and
                        // no offline push info.
                        V2TIMManager.getMessageManager().sendMessage(locationMsg.getV2TIMMessage(), id, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int i) {

                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                EventBus.getDefault().post(v2TIMMessage);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtils.showWarnToast(desc);
                            }
                        });
                    }

                    break;
                case "SHIPPER_DRIVER_OR_DISPATCH":
                case "SHIPPER_DRIVER_OR_DISPATCH_LOWER":
                    // Both flags share this handling and read a CommonBean from the "info" extra.
                    CommonBean driverBean = (CommonBean) intent.getSerializableExtra("info");
                    boolean isDispatchPending = SPUtils.getInstance().getBoolean("isDispatchPending");
                    SPUtils.getInstance().getBoolean("isDriverQuotate");
                    if (driverBean != null) {
                        // The stored isDispatchPending flag picks the mode passed to
                        // ShippingDetailActivity: 1 while a dispatch is pending, otherwise 2.
                        if (isDispatchPending) {
                            ShippingDetailActivity.start(SinoApplication.currentActivity(), driverBean.shipperorderid, 1);
                        } else {
                            ShippingDetailActivity.start(SinoApplication.currentActivity(), driverBean.shipperorderid, 2);
                        }
                    }
                    break;
                case "SHIPPER_DISPATCH_CAR":
                    SelectServiceBean selectServiceBean = (SelectServiceBean) intent.getSerializableExtra("info");
                    // viewId defaults to 0, which matches no generated resource id. Buttons
                    // tv_btn1, tv_btn2 and tv_btn3 map to choices 1, 2 and 3 for updateGroupMsg.
                    int viewId = intent.getIntExtra("viewId", 0);
                    if (selectServiceBean != null) {
                        if (viewId == R.id.tv_btn1) {
                            TxChatUtil.updateGroupMsg(selectServiceBean, 1);
                        } else if (viewId == R.id.tv_btn2) {
                            TxChatUtil.updateGroupMsg(selectServiceBean, 2);
                        } else if (viewId == R.id.tv_btn3) {
                            TxChatUtil.updateGroupMsg(selectServiceBean, 3);
                        }
                    }
                    break;
                case "SHIPPER_DRIVER_NOT_CONTARACT_SIGNE":
                    CommonBean signeBean = (CommonBean) intent.getSerializableExtra("info");
                    if (signeBean != null) {
                        // Opens the electronic contract screen using the contract id carried in
                        // the message.
                        EContractActivity.start(SinoApplication.currentActivity(), signeBean.contractid);
                    }
                    break;
                case "SHIPPER_DRIVER_COMPLETED_CHECK":
                    CommonBean driverCompletedBean = (CommonBean) intent.getSerializableExtra("info");
                    if (driverCompletedBean != null) {
                        // The waybill screen is keyed by the carrier order id, not the shipper
                        // order id.
                        WaybillDetailActivity.start(SinoApplication.currentActivity(), driverCompletedBean.shippercarrierorderid);
                    }
                    break;
                case "SHIPPER_KEYWORD_COMPLAINT":
                    CommonBean complaintBean = (CommonBean) intent.getSerializableExtra("info");
                    if (complaintBean != null) {
                        // The complaint or question dialog is built from the message bean and
                        // shown under a fixed fragment tag.
                        ComplaintOrQuestionDialog.newInstance(complaintBean).show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ComplaintOrQuestionDialog");
                    }
                    break;
                case "showNotice":
                    String groupId = intent.getStringExtra("groupId");
                    // The activity is started from the current activity rather than the receiver's
                    // context, because starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    Intent noticeIntent = new Intent(context, TUIGroupNoticeShowActivity.class);
                    noticeIntent.putExtra("groupId", groupId);
                    SinoApplication.currentActivity().startActivity(noticeIntent);
                    break;
                case "SHIPPER_WUTHOUT_REPLY":
                    // A missing "yes" extra counts as false. false opens the complaint dialog with
                    // the timeout bean, and true records choice 1 on the group message.
                    boolean yes = intent.getBooleanExtra("yes", false);
                    ShipperTimeoutBean timeoutBean = (ShipperTimeoutBean) intent.getSerializableExtra("info");
                    if (timeoutBean != null) {
                        if (!yes) {
                            ComplaintOrQuestionDialog.newInstance(timeoutBean).show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ComplaintOrQuestionDialog");
                        } else {
                            TxChatUtil.updateGroupMsg(timeoutBean, 1);
                        }
                    }
                    break;
                case "jumpToWaybillDetail":
                    // If a shipping detail screen is already in front, nothing is done, so the
                    // same screen is not stacked again.
                    if (SinoApplication.currentActivity() instanceof ShippingDetailActivity) {
                        return;
                    }
                    String orderId = intent.getStringExtra("id");
                    if (!TextUtils.isEmpty(orderId)) {
                        ShippingDetailActivity.start(SinoApplication.currentActivity(), orderId);
                    }
                    break;
                case "location":
                    // The "id" extra is passed through unchecked and may be null.
                    MessageLocationActivity.start(SinoApplication.currentActivity(), intent.getStringExtra("id"));
                    break;
                case "card":
                    String id2 = intent.getStringExtra("id");
                    String face = intent.getStringExtra("face");
                    String name = intent.getStringExtra("name");
                    if (!TextUtils.isEmpty(id2)) {
                        String role = intent.getStringExtra("role");
                        // The "administrator" account gets no contact card.
                        if ("administrator".equals(id2)) {
                            return;
                        }
                        // The card type comes from the id suffix and the sender's role (see
                        // getType).
                        CardDialog.newInstance(getType(id2, role), id2, name, face).show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "CardDialog");
                    }
                    break;
                case "share_msg_click":
                    String mId = intent.getStringExtra("order_id");
                    // Detail opens only after the order is fetched. If the fetch fails, a "this
                    // order does not exist" toast is shown instead.
                    getDetail(mId, 0);
                    break;
                case "noDriver":
                    NoDriverDialog.newInstance().show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "NoDriverDialog");
                    break;
                case "SHIPPER_CREATE_GROUP_CHAT":
                    // When the stored canJump flag is false, editing is refused with an
                    // information dialog instead of opening the edit screen.
                    boolean canJump = SPUtils.getInstance().getBoolean("canJump");
                    if (canJump) {
                        ConfirmAddressBean confirmAddressBean = (ConfirmAddressBean) intent.getSerializableExtra("info");
                        if (confirmAddressBean != null) {
                            EditFromGroupActivity.start(SinoApplication.currentActivity(), confirmAddressBean);
                        }
                    } else {
                        ToastDialog dialog = ToastDialog.newInstance("订单信息修改通知", "当前订单状态已无法修改");
                        dialog.setTrueString("我知道了");
                        dialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                    }
                    break;
                case "location_click":
                    LocationBean locationBean = (LocationBean) intent.getSerializableExtra("info");
                    if (locationBean != null) {
                        // The LocationBean is converted to a LocationMessage built from latitude,
                        // longitude, description and a null fourth argument, and is passed as the
                        // "location" extra of the map screen.
                        LocationMessage locationMessage = LocationMessage.obtain(locationBean.latitude, locationBean.longitude, locationBean.desc, null);
                        Intent locationIntent = new Intent(context, BaiduLocationActivity.class);
                        locationIntent.putExtra("location", locationMessage);
                        SinoApplication.currentActivity().startActivity(locationIntent);
                    }
                    break;
                case "SHIPPER_EDIT_QUOTATION":
                    CommonBean quotationBean = (CommonBean) intent.getSerializableExtra("info");
                    if (quotationBean != null) {
                        boolean canJump2 = SPUtils.getInstance().getBoolean("canJump");
                        if (canJump2) {
                            // Flag 1 opens the price-modification dialog with the freshly fetched
                            // order.
                            getDetail(quotationBean.shipperorderid, 1);
                        } else {
                            ToastDialog dialog = ToastDialog.newInstance("订单信息修改通知", "当前状态已无法修改货源出价");
                            dialog.setTrueString("我知道了");
                            dialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                        }

                    }
                    break;
                case "SHIPPER_LOADINF_TIME_ABNORMAL":
                    CommonBean timeBean = (CommonBean) intent.getSerializableExtra("info");
                    if (timeBean != null) {
                        boolean canJump3 = SPUtils.getInstance().getBoolean("canJump");
                        if (canJump3) {
                            // Flag 2 opens the loading-time editor with the freshly fetched order.
                            getDetail(timeBean.shipperorderid, 2);
                        } else {
                            ToastDialog dialog = ToastDialog.newInstance("订单信息修改通知", "当前状态已无法修改货源装货时间");
                            dialog.setTrueString("我知道了");
                            dialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                        }

                    }
                    break;
                case "orderInfo":
                    String orderCode = intent.getStringExtra("orderCode");
                    String groupId2 = intent.getStringExtra("groupId");
                    String chatName = intent.getStringExtra("chatName");
                    // An empty order code skips the lookup. groupId and chatName may be empty, and
                    // getOrderInfo uses that to choose between opening a group chat and only
                    // posting the data.
                    if (!TextUtils.isEmpty(orderCode)) {
                        getOrderInfo(orderCode, groupId2, chatName);
                    }
                    break;
                case "recordGroupMsg":
                    // Both arguments are checked inside recordGroupMsg, so missing extras end
                    // there without a request.
                    recordGroupMsg(intent.getStringExtra("info"), intent.getStringExtra("groupId"));
                    break;
            }
        }
    }

    /**
     * The suffix is checked before the role. For example, "42_CCPShipperManagement" gives 3
     * whatever the role is, role "货主" gives 1, and anything else, including a null role, gives 2.
     */
    private static int getType(String id, String role) {
        if (id.endsWith("_CCPShipperManagement")) {
            return 3;
        } else if ("货主".equals(role)) {
            return 1;
        } else {
            return 2;
        }
    }


    /**
     * The first letter of the order code picks the endpoint, and the check is case-sensitive. "H"
     * uses getSimpleOrderForTX and gives an OrderModel. "Y" uses the carrier order service and
     * gives a SimpleCarrierOrderModel. Anything else, including "h123", uses
     * getSimpleCarrierOrderForTX on the order service and gives a SimpleCarrierOrderModel2.
     */
    private void getOrderInfo(String orderCode, String groupId, String chatName) {
        if (orderCode.startsWith("H")) {
            // The chain ties the request to the activity's lifecycle, applies thread scheduling,
            // unwraps the response body with baseMapper and shows the loading dialog while the
            // request is active.
            TokenRetrofit.instance().createOrderService().getSimpleOrderForTX(orderCode)
                    .compose(RxJavas.lifecycle((FragmentActivity) SinoApplication.currentActivity()))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.baseMapper())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new AppObserver<OrderModel>() {
                        @Override
                        public void onNext(OrderModel data) {
                            // With a group id, the order's owner, resale chat id and order id are
                            // stored before the group chat opens. recordGroupMsg later reads
                            // "orderId" from here.
                            if (!TextUtils.isEmpty(groupId)) {
                                SPUtils.getInstance().put("ownerId", data.ownerId);
                                SPUtils.getInstance().put("resSaleTXId", data.resSaleTXId);
                                // 群内投诉、提问和消息记录按此订单提交
                                SPUtils.getInstance().put("orderId", data.id);
                                TxChatUtil.startGroupChat(groupId, chatName);
                            } else {
                                if (data != null) {
                                    // Without a group id, the order is posted to the bus as a JSON
                                    // String rather than as the model object.
                                    EventBus.getDefault().post(new Gson().toJson(data));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The default AppObserver error handling runs first, then an empty
                            // String is posted on the bus in place of the JSON result.
                            super.onError(e);
                            EventBus.getDefault().post("");
                        }
                    });
        } else if (orderCode.startsWith("Y")) {
            TokenRetrofit.instance().createCarrierOrderService().getSimpleCarrierOrderForTX(orderCode)
                    .compose(RxJavas.lifecycle((FragmentActivity) SinoApplication.currentActivity()))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.<SimpleCarrierOrderModel>baseMapper())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new AppObserver<SimpleCarrierOrderModel>() {
                        @Override
                        public void onNext(SimpleCarrierOrderModel data) {
                            // This branch stores only ownerId, so a later recordGroupMsg uses
                            // whatever "orderId" an earlier order lookup saved.
                            if (!TextUtils.isEmpty(groupId)) {
                                SPUtils.getInstance().put("ownerId", data.ownerId);
                                TxChatUtil.startGroupChat(groupId, chatName);
                            } else {
                                if (data != null) {
                                    // The carrier model object itself is posted, unlike the JSON
                                    // String in the "H" branch.
                                    EventBus.getDefault().post(data);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            EventBus.getDefault().post("");
                        }
                    });
        } else {
            TokenRetrofit.instance().createOrderService().getSimpleCarrierOrderForTX(orderCode)
                    .compose(RxJavas.lifecycle((FragmentActivity) SinoApplication.currentActivity()))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.<SimpleCarrierOrderModel2>baseMapper())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new AppObserver<SimpleCarrierOrderModel2>() {
                        // This branch has no onError override, so on failure only AppObserver's
                        // default handling runs and nothing is posted to the bus.
                        @Override
                        public void onNext(SimpleCarrierOrderModel2 data) {
                            if (data != null) {
                                EventBus.getDefault().post(data);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the order for mId, then flag selects the follow-up action. Flag 0 ignores the
     * returned data and opens the detail screen by id, and any flag outside 0–2 does nothing after
     * the fetch.
     */
    private void getDetail(String mId, int flag) {
        TokenRetrofit.instance().createOrderService().getDetail(mId)
                .compose(RxJavas.lifecycle((FragmentActivity) SinoApplication.currentActivity()))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel data) {
                        if (flag == 0) {
                            ShippingDetailActivity.start(SinoApplication.currentActivity(), mId);
                        } else if (flag == 1) {
                            ModifyPriceDialog.newInstance(data).show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ModifyPriceDialog");
                        } else if (flag == 2) {
                            ModifyTimeActivity.start(SinoApplication.currentActivity(), data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This replaces the default error handling, so any failure, including a
                        // network error, is reported as a missing order.
                        ToastUtils.shortToast("该笔订单不存在");
                    }
                });
    }

    /**
     * The dialog is shown on subscribe and hidden on dispose or on completion or error. Both hide
     * hooks can fire for one request, which hideProgress allows because it null-checks and catches
     * exceptions.
     */
    protected <U> ObservableTransformer<U, U> onProgressObservableTransformer() {
        return observable -> observable
                .doOnSubscribe(disposable -> showProgress())//请求之前显示等待框，请求完毕隐藏等待框
                .doOnDispose(this::hideProgress)//dispose时隐藏等待框
                .doOnTerminate(this::hideProgress);//完成或出错时隐藏等待框
    }

    /**
     * The dialog is created for the activity in front at the first showProgress call and reused
     * for this receiver's later requests, even if another activity is then in front.
     */
    public LoadingDialog mLoadingDialog;

    public void showProgress() {
        // Any exception while creating or showing the dialog is printed and swallowed, so the
        // request still goes ahead without a visible dialog.
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(SinoApplication.currentActivity());
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            mLoadingDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.hideDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one group chat message as a record tied to the order saved by getOrderInfo's group
     * path. With no saved order id, empty content or an empty group id, no request is made.
     */
    private void recordGroupMsg(String content, String groupId) {
        String mId = SPUtils.getInstance().getString("orderId");
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(groupId)) {
            return;
        }
        AddTXShipperUserMsgModel addTXShipperUserMsgModel = new AddTXShipperUserMsgModel();
        addTXShipperUserMsgModel.orderId = mId;
        addTXShipperUserMsgModel.content = content;
        addTXShipperUserMsgModel.groupId = groupId;
        // selfMapper keeps the whole AppResponse so that its success field can be checked below.
        TokenRetrofit.instance().createTenCentIMService().addTXShipperUserMsg(addTXShipperUserMsgModel)
                .compose(RxJavas.lifecycle((FragmentActivity) SinoApplication.currentActivity()))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        if (response.success) {
                            // On success the content is logged at error level with the group id as
                            // the tag. When success is false, nothing happens.
                            Log.e(groupId, "recordGroupMsg：" + content);
                        }
                    }
                });
    }

}
