/*
 * Runs a company-certification form that a user can fill in three ways: from their saved profile,
 * from a scan of a business-license photo, or from a company picked in a name-search dialog. The
 * form is then sent to the setting service. State carried between these steps lives in mUrl
 * (license image), mCorporateAuthLetterUrl (uploaded authorization letter) and mEnterpriseId, and
 * onOk copies all three into the request body. initViews registers a download-complete receiver,
 * wires the click handlers and then loads the profile. Template downloads go to the system
 * DownloadManager, and the receiver matches each completion to the pending download by its id.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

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
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityCorporateCertificationBinding;
import com.dradatro.cargocome.owner.droid.dialog.PhotoDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;
import com.dradatro.cargocome.owner.droid.model.setting.EnterpriseAuthenticationBody;
import com.dradatro.cargocome.owner.droid.model.setting.ScanImageModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.module.my.TakePhotoInterceptionActivity;
import com.dradatro.cargocome.owner.droid.utils.OpenFileUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.MatisseProxy;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.RxPhoto;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;

import java.util.List;

/**
 * Launched either plainly or for a result; a successful submit in onOk sets RESULT_OK before
 * finishing.
 */
public class CorporateCertificationActivity extends BaseViewBindingResultActivity<ActivityCorporateCertificationBinding> {

    /**
     * License image URL sent as businessLicenseImg. It is set from the profile, a camera result,
     * an album upload or a picked enterprise, and it stays null if none of these happened.
     */
    @Nullable
    private String mUrl;

    /**
     * Fixed image URL built from AppConfig.WEB_URL. It is loaded into ivPic when the form is
     * filled from the profile or from a picked enterprise, while mUrl keeps the real license
     * value.
     */
    @Nullable
    private String mImageUrl = AppConfig.WEB_URL + "upload/F1839C0D518C7BFDEA60C266859D2136.jpg";

    /**
     * mEnterpriseId is null when the user typed a new company name. mCorporateAuthLetterUrl is set
     * by a letter upload or the profile, and is cleared whenever a result comes back from the name
     * dialog.
     */
    @Nullable
    private String mEnterpriseId, mCorporateAuthLetterUrl;

    public static Intent startIntent(Context context) {
        return new Intent(context, CorporateCertificationActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CorporateCertificationActivity.class));
    }

    @Override
    protected ActivityCorporateCertificationBinding getViewBinding() {
        return ActivityCorporateCertificationBinding.inflate(getLayoutInflater());
    }

    /**
     * The receiver is registered before any download can be started. getUserInfo runs last because
     * it writes into views that are already bound.
     */
    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("企业信息认证", true);
        setupBroadcastReceiver();
        setupListener();
        getUserInfo();
    }

    /**
     * Stays null until the first template download. The receiver's "open" action checks it before
     * use.
     */
    private DownloadManager mDownloadManager;

    /**
     * Id of the pending template download, or 0 when nothing is pending. Each new enqueue
     * overwrites it, so only the latest download reaches the dialog.
     */
    private long mDownloadId;

    /**
     * Reacts only to completions whose id equals mDownloadId. It resets the id to 0 first, so a
     * second broadcast for the same download is ignored.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (mDownloadId == downloadId) {
                    mDownloadId = 0;
                    // The progress shown in download() is hidden here, on success and on failure
                    // alike, because it was kept up for the whole DownloadManager transfer.
                    hideProgress();
                    if (AppHelper.isDownloadFailed(mDownloadManager, downloadId)) {
                        ToastUtils.showFailureToast("下载失败");
                        return;
                    }
                    // The path in this message repeats the destination set in
                    // downloadAuthorizationResult, so changing one means changing the other.
                    ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "下载成功", "文件已保存到 sdcard/Download/com.dradatro.cargocome.owner.droid/《企业授权书》模板.pdf ，需要立即打开吗？");
                    dialog.setTrueString("打开");
                    dialog.setOnTrueListener(() -> {
                        if (mDownloadManager != null) {
                            OpenFileUtils.openFile(context, mDownloadManager.getUriForDownloadedFile(downloadId), mDownloadManager.getMimeTypeForDownloadedFile(downloadId));
                        }
                    });
                    // commitAllowingStateLoss is used because the broadcast can arrive after the
                    // activity has saved its state, when a plain commit would throw.
                    getSupportFragmentManager().beginTransaction().add(dialog, "ToastDialog").commitAllowingStateLoss();
                }
            }
        }
    };

    /**
     * This registration lasts for the activity's lifetime and is undone in onDestroy.
     */
    private void setupBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mReceiver, filter);
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.rlPic, this::onPic);
        SingleClickUtil.onSingleClick(mBinding.tvDownload, this::onDownload);
        SingleClickUtil.onSingleClick(mBinding.tvUpload, this::onUpload);
        SingleClickUtil.onSingleClick(mBinding.btnOk, this::onOk);
        SingleClickUtil.onSingleClick(mBinding.tvName, this::onEnterpriseName);
        // rb_true hides the legal-representative input and rb_false shows it. onOk requires that
        // name only when rb_false is checked.
        mBinding.rgLegalRepresentative.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_true) {
                    mBinding.llLegalRepresentative.setVisibility(View.GONE);
                }
                else if (checkedId == R.id.rb_false) {
                    mBinding.llLegalRepresentative.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * baseMapper unwraps the response payload, and the progress transformer shows a spinner during
     * the call. The form is pre-filled only when enterpriseAuthStatus equals 3; any other status
     * leaves it empty for manual entry.
     */
    private void getUserInfo() {
        TokenRetrofit.instance().createSettingService().getUserDetail()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel model) {
                        if (model.enterpriseAuthStatus == 3) {
                            getUserDetailResult(model);
                        }
                    }
                });
    }

    /**
     * Copies the saved profile into the form and the state fields. If isLegalPerson is null, the
     * radio group stays unchecked and onOk will ask for a choice. Checking it here fires the
     * listener, which sets the visibility of the legal-representative row.
     */
    private void getUserDetailResult(UserDetailModel model) {
        mEnterpriseId = model.enterpriseId;
        mUrl = model.businessLicenseImg;
        Glide.with(this).load(mImageUrl).into(mBinding.ivPic);
        mBinding.ivScan.setVisibility(View.GONE);
        mBinding.tvName.setText(model.enterpriseName);
        mBinding.etCode.setText(model.socialCreditCode);
        mBinding.etLegalRepresentative.setText(model.legalPerson);
        mBinding.etAddress.setText(model.enterpriseAddress);
        mCorporateAuthLetterUrl = model.authorizationUrl;
        if (!TextUtils.isEmpty(mCorporateAuthLetterUrl)) {
            mBinding.tvUploadSuccess.setVisibility(View.VISIBLE);
        }
        // A non-empty rejection reason is shown in a dialog, while the old values stay in place
        // for editing.
        if (!TextUtils.isEmpty(model.noPassReason)) {
            ToastDialog2 dialog = ToastDialog2.newInstance("认证未通过", "当前用户未通过企业认证，原因：" + model.noPassReason);
            dialog.setTrueString("我明白了");
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        }
        if (model.isLegalPerson != null) {
            mBinding.rgLegalRepresentative.check(model.isLegalPerson ? R.id.rb_true : R.id.rb_false);
        }

    }

    /**
     * Requests camera and storage together. A partial grant arrives as allGranted false and stops
     * the flow. A denial does something only when it is permanent, in which case the app's
     * permission settings are opened.
     */
    private void onPic(View view) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于识别营业执照"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            ToastUtils.showFailureToast("请允许获取相机和存储权限权限");
                            return;
                        }
                        onPicNext();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机和存储权限权限");
                            XXPermissions.startPermissionActivity(CorporateCertificationActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * The camera choice goes through TakePhotoInterceptionActivity, whose result already carries a
     * URL in "extra_url". That URL is scanned directly. The album choice must first be uploaded
     * with flag 2, which then scans the returned URL.
     */
    private void onPicNext() {
        PhotoDialog dialog = PhotoDialog.newInstance();
        dialog.setOnItemClickListener2(type -> {
            if (type == PhotoDialog.CAMREA) {
                startForActivityResult(TakePhotoInterceptionActivity.startIntent(mContext, TakePhotoInterceptionActivity.BUSINESS_LICENSE), result -> {
                    // A cancelled capture or missing data leaves the current image and fields
                    // untouched.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        mUrl = result.getData().getStringExtra("extra_url");
                        Glide.with(mContext).load(mUrl).into(mBinding.ivPic);
                        mBinding.ivScan.setVisibility(View.GONE);
                        scanImage(mUrl);
                    }
                });
            } else if (type == PhotoDialog.ALBUM) {
                MatisseProxy.requestMatisse(this, new CommonObserver<RxPhoto>() {
                    @Override
                    public void onNext(RxPhoto rxPhoto) {
                        uploadImg(rxPhoto.getUri(), 2);
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "PhotoDialog");
    }

    /**
     * Only storage is needed here, because the file is written to the public Downloads directory.
     */
    private void onDownload(View view) {
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于存储“企业授权书”模板到手机本地"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            ToastUtils.showFailureToast("请允许获取文件存储权限");
                            return;
                        }
                        download();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予文件存储权限");
                            XXPermissions.startPermissionActivity(CorporateCertificationActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * Progress is shown manually rather than through the transformer, because it must stay visible
     * until the receiver sees the download finish. Every path that does not reach the enqueue
     * hides it: onNext without a usable URL, and onError.
     */
    private void download() {
        showProgress();
        TokenRetrofit.instance().createSettingService().downloadAuthorization()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        // extData is an untyped field, so only a non-empty String is treated as
                        // the template URL. Anything else is reported as a failed download.
                        if (model.extData instanceof String) {
                            String url = (String) model.extData;
                            if (!TextUtils.isEmpty(url)) {
                                downloadAuthorizationResult(url);
                                return;
                            }
                        }
                        hideProgress();
                        ToastUtils.showFailureToast("下载失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * The id returned by enqueue is stored in mDownloadId so that the receiver can recognize this
     * download's completion broadcast.
     */
    private void downloadAuthorizationResult(String url) {
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setVisibleInDownloadsUi(false); // 不在系统下载列表中显示
        request.allowScanningByMediaScanner(); // 允许媒体扫描器（MediaScanner）扫描
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "com.dradatro.cargocome.owner.droid/《企业授权书》模板.pdf");
        mDownloadId = mDownloadManager.enqueue(request);
    }

    /**
     * Both the camera and the album choice upload with flag 1, so the result becomes the
     * authorization letter and is not scanned.
     */
    private void onUpload(View view) {
        PhotoDialog dialog = PhotoDialog.newInstance();
        dialog.setOnItemClickListener2(type -> {
            if (type == PhotoDialog.CAMREA) {
                MatisseProxy.requestPhoto(this, new CommonObserver<RxPhoto>() {
                    @Override
                    public void onNext(RxPhoto rxPhoto) {
                        uploadImg(rxPhoto.getUri(), 1);
                    }
                });
            } else if (type == PhotoDialog.ALBUM) {
                MatisseProxy.requestMatisse(this, new CommonObserver<RxPhoto>() {
                    @Override
                    public void onNext(RxPhoto rxPhoto) {
                        uploadImg(rxPhoto.getUri(), 1);
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "PhotoDialog");
    }

    /**
     * asObservable turns the picked uri into an uploaded URL. Flag 1 stores that URL as the
     * authorization letter. Any other flag treats it as the license image: it is shown, the scan
     * hint is hidden, and the URL is sent to scanImage, which clears and refills the text fields.
     */
    private void uploadImg(Uri uri, int flag) {
        MatisseProxy.asObservable(this, uri)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(onProgressObservableTransformer())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        if (flag == 1) {
                            mCorporateAuthLetterUrl = url;
                            mBinding.tvUploadSuccess.setVisibility(View.VISIBLE);
                        } else {
                            mUrl = url;
                            Glide.with(mContext)
                                    .load(mUrl)
                                    .into(mBinding.ivPic);
                            mBinding.ivScan.setVisibility(View.GONE);
                            scanImage(mUrl);
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order, and the first failure shows a warning and stops. The two image
     * URLs are not checked, so either one may be sent as null.
     */
    private void onOk(View view) {
        String name = mBinding.tvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarnToast("请输入企业名称");
            return;
        }
        String socialCreditCode = mBinding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(socialCreditCode)) {
            ToastUtils.showWarnToast("请输入统一社会信用代码");
            return;
        }
        // The code is checked only for length after trimming. A 17- or 19-character code is
        // rejected, while any 18 characters pass.
        if (socialCreditCode.length() != 18) {
            ToastUtils.showWarnToast("请输入正确的统一社会信用代码");
            return;
        }
        // getCheckedRadioButtonId returns -1 when neither option is selected, as happens when the
        // profile had no isLegalPerson value.
        if (mBinding.rgLegalRepresentative.getCheckedRadioButtonId() == -1) {
            ToastUtils.showWarnToast("请选择是否是法定代表人");
            return;
        }
        String legalPerson = mBinding.etLegalRepresentative.getText().toString().trim();
        if (mBinding.rgLegalRepresentative.getCheckedRadioButtonId() == R.id.rb_false && TextUtils.isEmpty(legalPerson)) {
            ToastUtils.showWarnToast("请输入法定代表");
            return;
        }
        String address = mBinding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showWarnToast("请输入注册地址");
            return;
        }
        EnterpriseAuthenticationBody body = new EnterpriseAuthenticationBody();
        body.businessLicenseImg = mUrl;
        body.enterpriseName = name;
        body.socialCreditCode = socialCreditCode;
        // legalPerson is sent whatever the radio choice. With rb_true it carries whatever text the
        // hidden field still holds, possibly empty.
        body.legalPerson = legalPerson;
        body.enterpriseAddress = address;
        body.authorizationUrl =  mCorporateAuthLetterUrl;
        body.isLegalPerson = mBinding.rgLegalRepresentative.getCheckedRadioButtonId() == R.id.rb_true;
        body.enterpriseId = mEnterpriseId;

        // selfMapper passes the whole AppResponse through rather than an unwrapped payload. A
        // success then sets RESULT_OK and closes the screen.
        TokenRetrofit.instance().createSettingService().enterpriseAuthentication(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        ToastUtils.showSuccessToast("已提交认证");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * The four fields are cleared first so that values from an earlier image or selection cannot
     * remain when the scan omits a field. The call's second argument is the fixed value 12.
     */
    private void scanImage(@NonNull String url) {
        mBinding.tvName.setText(null);
        mBinding.etCode.setText(null);
        mBinding.etLegalRepresentative.setText(null);
        mBinding.etAddress.setText(null);
        TokenRetrofit.instance().createSettingService().scanImage(url, 12)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ScanImageModel>() {
                    @Override
                    public void onNext(ScanImageModel model) {
                        // Results are applied only when the nested data and a non-empty ret list
                        // are present. Otherwise the fields stay blank.
                        if (model.data != null && model.data.ret != null && !model.data.ret.isEmpty()) {
                            scanImageResult(model.data.ret);
                        }
                    }
                });
    }

    /**
     * Each recognized item is matched against four fixed labels, and unmatched labels are skipped.
     * If a label repeats, the last item wins.
     */
    private void scanImageResult(List<ScanImageModel.Data.Ret> data) {
        for (ScanImageModel.Data.Ret ret : data) {
            if (TextUtils.equals(ret.word_name, "单位名称")) {
                mBinding.tvName.setText(ret.word);
            }
            else if (TextUtils.equals(ret.word_name, "社会信用代码")) {
                mBinding.etCode.setText(ret.word);
            }
            else if (TextUtils.equals(ret.word_name, "法人")) {
                mBinding.etLegalRepresentative.setText(ret.word);
            }
            else if (TextUtils.equals(ret.word_name, "地址")) {
                mBinding.etAddress.setText(ret.word);
            }
        }
    }

    /**
     * Any OK result first drops the uploaded authorization letter, since a letter belongs to one
     * specific company.
     */
    private void onEnterpriseName(View view) {
        EnterpriseNameDialog2 dialog = EnterpriseNameDialog2.newInstance();
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mCorporateAuthLetterUrl = null;
                mBinding.tvUploadSuccess.setVisibility(View.GONE);
                EnterpriseCodeModel model = (EnterpriseCodeModel) data.getSerializableExtra("extra_model");
                String name = data.getStringExtra("extra_name");
                // An empty "extra_name" means an existing enterprise was picked. Its details are
                // filled in and the code, legal representative, address and license picker are
                // locked, with its id kept for submission. If the model is also null, nothing else
                // changes.
                if (TextUtils.isEmpty(name)) {
                    if (model != null) {
                        mBinding.tvName.setText(model.enterpriseName);
                        mBinding.etCode.setText(model.enterpriseCode);
                        mBinding.etCode.setEnabled(false);
                        mBinding.etLegalRepresentative.setText(model.legalPerson);
                        mBinding.etLegalRepresentative.setEnabled(false);
                        mBinding.etAddress.setText(model.registeredAddress);
                        mBinding.etAddress.setEnabled(false);
                        mUrl = model.businessLicenseImg;
                        Glide.with(this).load(mImageUrl).into(mBinding.ivPic);
                        mBinding.ivScan.setVisibility(View.GONE);
                        mBinding.rlPic.setEnabled(false);
                        mEnterpriseId = model.id;
                    }
                } else {
                    mBinding.tvName.setText(name);
                    mBinding.etCode.setEnabled(true);
                    mBinding.etCode.setText(null);
                    mBinding.etLegalRepresentative.setEnabled(true);
                    mBinding.etAddress.setEnabled(true);
                    mBinding.rlPic.setEnabled(true);
                    mEnterpriseId = null;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "EnterpriseNameDialog");
    }

    /**
     * Unregisters the receiver that setupBroadcastReceiver registered in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
