/*
 * Runs a one-to-one chat screen from the Rong IM kit and adds two extras: a peer-profile title and
 * a compensation-application flow. initViews reads the target id from the intent, mounts the kit's
 * ConversationFragment, requests the peer's profile to build the toolbar title and refresh the
 * kit's user cache, and installs a permission-rationale listener. An ApplyCompensationEvent
 * received from EventBus drives getOrderData, then getCompensationData, then either
 * ApplyPaymentDialog or a toast; a confirmed dialog ends in ApplyCompensation. The EventBus
 * registration and the static permission listener set up in initViews are both undone in
 * onDestroy.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityConversationBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.event.ApplyCompensationEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ApplyForCompensationReq;
import com.dradatro.cargocome.owner.droid.model.lami.LaMIDetailListItem;
import com.dradatro.cargocome.owner.droid.model.login.FriendInfoModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ApplyPaymentDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends BaseViewBindingActivity<ActivityConversationBinding> {
    private String mTargetId;
    private String mType;
    private FriendInfoModel mModel;

    @Override
    protected ActivityConversationBinding getViewBinding() {
        return ActivityConversationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Registered here so onApplyCompensation receives events while the screen exists;
        // onDestroy unregisters, and the two calls must stay paired.
        EventBus.getDefault().register(this);
        AppHelper.setMainStatusBar(this);
        // The report action needs the peer's name, phone and type, so taps do nothing until
        // getUserInfo has stored mModel.
        setToolbarTitle(null, true, "举报", view -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            if (mModel != null) {
                ComplaintsActivity.start(this, mModel.userName, mModel.phoneNumber, mModel.type);
            }
        }));

        mTargetId = getIntent().getStringExtra("targetId");
        mType = getIntent().getStringExtra("ConversationType");
        // Shows a name from the kit's cache straight away if one exists; getUserInfo later
        // overwrites the title with the name it builds from the server profile.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
        if (userInfo != null) {
            setToolbarTitle(userInfo.getName());
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new ConversationFragment()).commit();
        getUserInfo();

        setupListener();
    }

    /**
     * Builds the display name from the profile. Worked examples: type 2 with userName "Li" gives
     * "高级调度：Li"; type 3 with an empty userName and a phone number gives "司机：" plus the masked
     * number, a space and carCode; any other type keeps the bare name; an empty name and an empty
     * phone leave the default "用户".
     */
    private void getUserInfo() {
        TokenRetrofit.instance().createLoginService().friendInfo(mTargetId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<FriendInfoModel>() {
                    @Override
                    public void onNext(FriendInfoModel t) {
                        mModel = t;
                        String name = "用户";
                        if (!TextUtils.isEmpty(t.userName)) {
                            if (t.type == 3) {
                                name = AppHelper.formatName(t.userName, "师傅");
                            } else {
                                name = t.userName;
                            }
                        } else if (!TextUtils.isEmpty(t.phoneNumber)) {
                            if (t.type == 3) {
                                name = AppHelper.hidePhoneNumber(t.phoneNumber);
                            } else {
                                name = t.phoneNumber;
                            }
                        }
                        // Only types 2 and 3 get a prefix, and only type 3 has the car code
                        // appended; a type-3 name has already gone through formatName or
                        // hidePhoneNumber above.
                        switch (t.type) {
                            case 3:
                                name = "司机：" + name + " " + t.carCode;
                                break;
                            case 2:
                                name = "高级调度：" + name;
                                break;
                        }
                        setToolbarTitle(name);
                        Uri portraitUri = null;
                        // A null headUri falls back to the app's default portrait, so the cached
                        // UserInfo always gets a portrait URI.
                        if (t.headUri != null) {
                            portraitUri = Uri.parse(t.headUri);
                        } else {
                            portraitUri = AppHelper.getDefaultPortrait();
                        }
                        // Stores the built name and portrait under mTargetId in the kit's user
                        // cache, replacing whatever the cache lookup in initViews found.
                        UserInfo userInfo = new UserInfo(mTargetId, name, portraitUri);
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                    }
                });
    }

    private void setupListener() {
        // The kit calls this with the permissions it is missing; the listener shows a rationale
        // dialog and forwards the user's choice to requestCallBack. Branches are checked in order,
        // so only the first match is shown. For example, a denied set of READ_EXTERNAL_STORAGE and
        // RECORD_AUDIO shows only the storage dialog, while RECORD_AUDIO plus BLUETOOTH_SCAN shows
        // the combined microphone-and-Bluetooth dialog.
        PermissionCheckUtil.setRequestPermissionListListener((context, deniedPermissions, requestCallBack) -> {
            if (deniedPermissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                    || deniedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,
                        "相机权限、读写文件权限使用说明", "用于拍摄照片、读写本地相册");
                dialog.setOnTrueListener(() -> requestCallBack.confirmed());
                dialog.setOnFalseListener(() -> requestCallBack.cancelled());
                dialog.show(getSupportFragmentManager(), "ToastDialog");
            } else if (deniedPermissions.contains("android.permission.RECORD_AUDIO")) {
                if (deniedPermissions.contains("android.permission.BLUETOOTH_SCAN")) {
                    ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,
                            "麦克风录音权限、蓝牙连接权限使用说明", "用于用户之间的语音通话");
                    dialog.setOnTrueListener(() -> requestCallBack.confirmed());
                    dialog.setOnFalseListener(() -> requestCallBack.cancelled());
                    dialog.show(getSupportFragmentManager(), "ToastDialog");
                } else {
                    ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,
                            "麦克风录音权限使用说明", "用于发起语音通话");
                    dialog.setOnTrueListener(() -> requestCallBack.confirmed());
                    dialog.setOnFalseListener(() -> requestCallBack.cancelled());
                    dialog.show(getSupportFragmentManager(), "ToastDialog");
                }
            } else if (deniedPermissions.contains("android.permission.BLUETOOTH_SCAN")) {
                ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,
                        "蓝牙连接权限使用说明", "用于附近用户之间的语音通话");
                dialog.setOnTrueListener(() -> requestCallBack.confirmed());
                dialog.setOnFalseListener(() -> requestCallBack.cancelled());
                dialog.show(getSupportFragmentManager(), "ToastDialog");
            } else {
                // Any other denied set, such as CAMERA alone, gets no rationale and is confirmed
                // at once.
                requestCallBack.confirmed();
            }
        });
    }

    /**
     * Opens the progress indicator on subscribe. It is closed here only on error; on success it
     * stays up until getCompensationData's response arrives.
     */
    public void getOrderData(String orderId) {
        TokenRetrofit.instance().createOrderService().getDetail(orderId).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel orderModel) {
                        getCompensationData(orderModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * Decides by laMiRecordStatus. Status 4 is the only case that opens the payment dialog. Status
     * 3 shows a rejected message and 5 a timed-out message; every other value shows the
     * already-applied message.
     */
    private void getCompensationData(OrderModel orderModel) {
        TokenRetrofit.instance().createLaMIService().getLaMiDetailForHDispatch(orderModel.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<LaMIDetailListItem>() {
                    @Override
                    public void onNext(LaMIDetailListItem laMIDetailListItem) {
                        hideProgress();
                        if (laMIDetailListItem.laMiRecordStatus == 4) {
                            showApplyPaymentDialog(orderModel, laMIDetailListItem);
                        } else if (laMIDetailListItem.laMiRecordStatus == 3) {
                            ToastUtils.showFailureToast("赔付申请已拒绝，暂不支持申请，请联系客服，谢谢");
                        } else if (laMIDetailListItem.laMiRecordStatus == 5) {
                            ToastUtils.showFailureToast("赔付申请已超时，暂不支持申请，请联系客服，谢谢");
                        } else {
                            ToastUtils.showFailureToast("赔付已申请，暂不支持申请，请联系客服，谢谢");
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        ToastUtils.showFailureToast("赔付申请已超时，暂不支持申请，请联系客服，谢谢");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    private void showApplyPaymentDialog(OrderModel model, LaMIDetailListItem laMIDetailListItem) {
        // Passes the amount formatted through formatMoney and the dispatch application time on to
        // the dialog.
        ApplyPaymentDialog dialog = ApplyPaymentDialog.newInstance(model, AppHelper.formatMoney(laMIDetailListItem.laMiAmount), laMIDetailListItem.applyHLevelDispatchTime);
        dialog.setOnFragmentResultListener(new OnFragmentResultListener() {
            @Override
            public void onFragmentResult(int requestCode, int resultCode, Intent data) {
                // Only a RESULT_OK result with non-null data submits the application; a cancel or
                // missing data does nothing.
                if (resultCode == RESULT_OK && data != null) {
                    ApplyCompensation(laMIDetailListItem.id);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Sends only the record id. A success toast shows on onNext, and error handling is left to
     * AppObserver's defaults.
     */
    private void ApplyCompensation(String id) {
        ApplyForCompensationReq body = new ApplyForCompensationReq();
        body.id = id;
        TokenRetrofit.instance().createLaMIService().applyCompensate(body)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        ToastUtils.showSuccessToast("申请成功");
                    }
                });
    }

    /**
     * Delivered on the main thread because the chain it starts shows progress, dialogs and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCompensation(ApplyCompensationEvent event) {
        getOrderData(event.orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the listener set in setupListener, whose lambdas reference this activity's
        // fragment manager.
        PermissionCheckUtil.setRequestPermissionListListener(null);
    }

}
