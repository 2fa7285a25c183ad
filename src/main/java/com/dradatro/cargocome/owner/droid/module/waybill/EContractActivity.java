/*
 * Shows a single electronic contract. It reads the contract id from the launching Intent, fetches
 * the contract detail, streams the PDF into the view, and sets the hint and buttons from the
 * contract status. Saving a copy goes through the system DownloadManager, and mReceiver matches
 * completion broadcasts against the id that download() stores. Signing calls the shipper-sign
 * endpoint, sets RESULT_OK and fetches the detail again, so the screen re-renders through
 * getDetailResult. mModel is shared by every click handler and is replaced on each successful
 * fetch.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityEContractBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.OtherRetrofit;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.econtract.EContractModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.module.waybill.dialog.DigitalCertificateUsageProtocolDialog;
import com.dradatro.cargocome.owner.droid.utils.OpenFileUtils;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;

import java.util.List;

import okhttp3.ResponseBody;

public class EContractActivity extends BaseViewBindingActivity<ActivityEContractBinding> {

    /**
     * Intent key for the contract id. initViews finishes the activity when this extra is absent.
     */
    public static final String EXTRA_ID = "extra_id";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, EContractActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    /**
     * Builds the same Intent as start without launching it, so a caller can start it for a result
     * and see the RESULT_OK that sign sets.
     */
    public static Intent startIntent(Context context, String id) {
        Intent intent = new Intent(context, EContractActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue for the pending download. The receiver compares broadcasts with it
     * and sets it back to 0 once handled.
     */
    private long mDownloadId;

    /**
     * Latest contract detail. It stays null until the first getDetail succeeds, which is why
     * onDownload checks it.
     */
    private EContractModel mModel;
    private String mId;

    // Tracks whether mReceiver was registered, so onDestroy only unregisters it then
    private boolean mReceiverRegistered;

    @Override
    protected ActivityEContractBinding getViewBinding() {
        return ActivityEContractBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);

        setToolbarTitle("电子合同", true, "快速到底", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page count is 0 until a PDF has loaded, so the toolbar action does nothing
                // before then.
                int pageCount = mBinding.pdfView.getPageCount();
                if (pageCount != 0) {
                    mBinding.pdfView.jumpTo(pageCount, true);
                }
            }
        });

        // With no id the activity finishes before the receiver is registered, so
        // mReceiverRegistered stays false and onDestroy skips unregistering.
        mId = getIntent().getStringExtra(EXTRA_ID);
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
        } else {
            setupBroadcastReceiver();
            setupListener();
            getDetail();
        }
    }

    /**
     * Listens for DownloadManager completion broadcasts for the whole activity lifetime. The flag
     * lets onDestroy unregister only what was registered.
     */
    private void setupBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.ivDownload, this::onDownload);
        SingleClickUtil.onSingleClick(mBinding.btnConfirm, this::onConfirm);
        SingleClickUtil.onSingleClick(mBinding.btnContactDispatcher, v -> contactDispatcher());
        SingleClickUtil.onSingleClick(mBinding.btnContactDriver, v -> contactDriver());
    }

    /**
     * Passes 2 to ContactDialog. Here the call item opens a VirtualPhoneDialog for the driver
     * number, whereas contactDispatcher dials the dispatcher directly through AppHelper.callPhone.
     * Both message items open a single chat with the matching chat id from mModel.
     */
    private void contactDriver() {
        ContactDialog dialog = ContactDialog.newInstance(2);
        dialog.setOnItemClickListener(v -> {
            int id = v.getId();
            if (id == R.id.rl_call) {
                VirtualPhoneDialog.newInstance(mModel.driverPhone).show(getSupportFragmentManager(), "tag");
            } else if (id == R.id.rl_msg) {
                TxChatUtil.startSingleChat(mModel.tximCarId);
            }
        });
        dialog.show(getSupportFragmentManager(), "ContactDialog");
    }

    private void contactDispatcher() {
        ContactDialog dialog = ContactDialog.newInstance();
        dialog.setOnItemClickListener(v -> {
            int id = v.getId();
            if (id == R.id.rl_call) {
                AppHelper.callPhone(mContext, mModel.hLevelDispatcherPhone);
            } else if (id == R.id.rl_msg) {
                TxChatUtil.startSingleChat(mModel.tximhLevelDispatcherId);
            }
        });
        dialog.show(getSupportFragmentManager(), "ContactDialog");
    }

    /**
     * Shows progress on subscribe and does not hide it on success. getDetailResult hides it after
     * the PDF loads, when the PDF download fails, or when there is no URL. The lifecycle
     * transformer ties the request to this activity.
     */
    private void getDetail() {
        TokenRetrofit
                .instance()
                .createEContractService()
                .getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<EContractModel>() {
                    @Override
                    public void onNext(EContractModel model) {
                        mModel = model;
                        getDetailResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });

    }

    private void getDetailResult() {
        if (mModel.eContractUrl != null) {
            // Fetches the PDF through a separate Retrofit client and feeds the response stream
            // straight into the PDF view. onLoad hides progress once the pages are parsed.
            OtherRetrofit
                    .createFirService()
                    .download(mModel.eContractUrl)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .subscribe(new CommonObserver<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody response) {
                            mBinding.pdfView.fromStream(response.byteStream())
                                    .enableAnnotationRendering(true)
                                    .onLoad(nbPages -> hideProgress())
                                    .load();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgress();
                        }
                    });
        } else {
            hideProgress();
        }

        // Resets the hint on every render, so a hint from an earlier status does not linger after
        // a refetch such as the one after signing.
        mBinding.tvHint.setVisibility(View.GONE);

        // Status 1 with an auto-created contract shows a hint that the driver must sign first. For
        // example, if isAutoCreate is true and isHLevelDispatchRecommended is false, only the
        // driver button shows. If it is not auto-created, both contact buttons are hidden.
        if (mModel.eContractStatus == 1) {
            if (mModel.isAutoCreate) {
                mBinding.tvHint.setVisibility(View.VISIBLE);
                if (mModel.isHLevelDispatchRecommended) {
                    mBinding.tvHint.setText("当前合同需要司机先签署，立即联系高级调度/司机。");
                    mBinding.btnContactDispatcher.setVisibility(View.VISIBLE);
                    mBinding.btnContactDriver.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHint.setText("当前合同需要司机先签署，立即联系司机。");
                    mBinding.btnContactDispatcher.setVisibility(View.GONE);
                    mBinding.btnContactDriver.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.btnContactDispatcher.setVisibility(View.GONE);
                mBinding.btnContactDriver.setVisibility(View.GONE);
            }

        } else {
            // Status 2 shows the sign button and hides download. Status 3 shows download and hides
            // sign. Any other value leaves both views as they already were.
            if (mModel.eContractStatus == 2) {
                mBinding.ivDownload.setVisibility(View.GONE);
                mBinding.btnConfirm.setVisibility(View.VISIBLE);
            } else if (mModel.eContractStatus == 3) {
                mBinding.ivDownload.setVisibility(View.VISIBLE);
                mBinding.btnConfirm.setVisibility(View.GONE);
            }
        }

        // The usage-protocol dialog appears on every render until it is accepted. Agreeing stores
        // the flag; disagreeing closes the screen. Because the flag is checked again after the
        // refetch that follows signing, a user who has agreed is not asked again.
        if (!SPUtils.getDigitalCertificateUsageProtocol()) {
            DigitalCertificateUsageProtocolDialog dialog = new DigitalCertificateUsageProtocolDialog();
            dialog.setOnItemClickListener(v -> {
                int id = v.getId();
                if (id == R.id.btn_agree) {
                    SPUtils.putDigitalCertificateUsageProtocol(true);
                } else if (id == R.id.btn_disagree) {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "DigitalCertificateUsageProtocolDialog");
        }
    }

    /**
     * Acts only when the detail is loaded and has a non-empty URL. It calls download only when
     * every requested permission is granted. A permanent denial opens the app's permission
     * settings page; any other denial does nothing.
     */
    private void onDownload(View view) {
        if (mModel != null && !TextUtils.isEmpty(mModel.eContractUrl)) {
            XXPermissions
                    .with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(new PermissionInterceptor("用于存储电子合同到手机本地"))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                ToastUtils.showFailureToast("请允许获取文件存储权限");
                            } else {
                                download();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限和文件管理权限");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(EContractActivity.this, permissions);
                            }
                        }
                    });
        }
    }

    private void download() {
        // Progress shown here is hidden by mReceiver when the matching completion broadcast
        // arrives.
        showProgress();
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mModel.eContractUrl));
        request.setVisibleInDownloadsUi(false);
        request.allowScanningByMediaScanner();
        // The file name comes from mId, so each contract is saved under its own name. The success
        // dialog in mReceiver repeats this same path.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "com.dradatro.cargocome.owner.droid/" + mId + ".pdf");
        mDownloadId = mDownloadManager.enqueue(request);//这个动作返回的是一个ID，可以依据下载Id继续做其他操作的
    }

    /**
     * Asks for confirmation first, and sign runs only from the dialog's true button.
     */
    private void onConfirm(View v) {
        ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "签约提示",
                "签署合同前，请确认您已经仔细阅读并理解了所有条款，且同意遵守合同的约定。");
        dialog.setOnTrueListener(this::sign);
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }

    /**
     * On success it sets RESULT_OK and then refetches the detail so the new status redraws the
     * buttons. getDetail shows progress again, which covers the refetch.
     */
    private void sign() {
        TokenRetrofit
                .instance()
                .createEContractService()
                .shipperSign(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        ToastUtils.showSuccessToast("签署成功");
                        setResult(Activity.RESULT_OK);
                        getDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if setupBroadcastReceiver ran, and clears the flag so the receiver is
        // never unregistered twice.
        if (mReceiver != null && mReceiverRegistered) {
            unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }

    /**
     * Handles DownloadManager completion broadcasts and acts only on the one whose id equals
     * mDownloadId.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {//Intent保留下载ID
            // Broadcasts for other downloads fall through untouched. Clearing mDownloadId means a
            // repeated broadcast for the same id is ignored.
            long ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (mDownloadId == ID) {
                mDownloadId = 0;
                hideProgress();
                // Download status is checked through AppHelper before offering to open the file,
                // so a failed download only shows a failure toast.
                if (AppHelper.isDownloadFailed(mDownloadManager, ID)) {
                    ToastUtils.showFailureToast("下载失败");
                    return;
                }
                ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,
                        "下载成功",
                        "文件已保存到 sdcard/Download/com.dradatro.cargocome.owner.droid/" + mId + ".pdf" + " ，需要立即打开吗？");
                dialog.setTrueString("打开");
                // Opens the saved file using the content Uri and MIME type that DownloadManager
                // reports for this download id.
                dialog.setOnTrueListener(() -> {
                    if (mDownloadManager != null) {
                        OpenFileUtils.openFile(context,
                                mDownloadManager.getUriForDownloadedFile(ID),
                                mDownloadManager.getMimeTypeForDownloadedFile(ID));
                    }
                });
                // commitAllowingStateLoss is used because a broadcast can arrive after the
                // activity has saved its state, when a normal commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .add(dialog, "ToastDialog")
                        .commitAllowingStateLoss();
            }
        }
    };

}
