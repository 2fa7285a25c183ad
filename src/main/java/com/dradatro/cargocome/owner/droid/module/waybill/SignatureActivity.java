/*
 * Lets the user draw a signature, encodes it as a Base64 PNG string, and passes that string to
 * attemptSign only after a yes/no confirmation dialog. start changes the global AutoSize design
 * width to 900dp before launching, and onDestroy sets it back to 375dp, so this screen scales
 * differently from the rest of the app. The clear button wipes the drawing. The OK button is
 * refused until something has been drawn.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySignatureBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SignatureView;

import java.io.ByteArrayOutputStream;

import me.jessyan.autosize.AutoSizeConfig;

public class SignatureActivity extends BaseViewBindingActivity<ActivitySignatureBinding> {

    public static void start(Context context) {
        // AutoSizeConfig is a shared singleton, so this setting also affects any screen laid out
        // before onDestroy restores it.
        AutoSizeConfig.getInstance().setBaseOnWidth(true).setDesignWidthInDp(900);

        Intent intent = new Intent(context, SignatureActivity.class);
        context.startActivity(intent);
    }

    private SignatureView mSignatureView;

    @Override
    protected ActivitySignatureBinding getViewBinding() {
        return ActivitySignatureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("签名", true);
        setupSignatureView();
        setupListener();
    }

    private void setupSignatureView() {
        // The drawing view is sized from the full screen width and height rather than from
        // flContainer, then added to that container in code.
        mSignatureView = new SignatureView(this, AppHelper.getScreenWidth(), AppHelper.getScreenHeight());

        mBinding.flContainer.addView(mSignatureView);
    }

    private void setupListener() {
        mBinding.btnClear.setOnClickListener(this::onClear);

        // OK goes through the single-click helper, so a burst of taps does not open several
        // confirmation dialogs; clear uses a plain listener.
        SingleClickUtil.onSingleClick(mBinding.btnOk, this::onOk);
    }

    private void onClear(View view) {
        if (mSignatureView != null) {
            mSignatureView.clear();
        }
    }

    private void onOk(View view) {
        // hasWrote guards against an empty signature being encoded and confirmed.
        if (mSignatureView == null || !mSignatureView.hasWrote()) {
            ToastUtils.showWarnToast("您尚未签字，请签字");
            return;
        }

        Bitmap signature = mSignatureView.getCacheBitmap();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();//新建一个字节数组输出流对象，用来存放bitmap数据
        signature.compress(Bitmap.CompressFormat.PNG, 100, baos);//将bitmap压缩成png数据，并放入字节数组输出流中
        byte[] bitmapByte = baos.toByteArray();//将字节输出流中的数据转出字节数组，这里bitmapByte中就存放着bitmap的数据
        String bitmapToString = Base64.encodeToString(bitmapByte, Base64.DEFAULT);//使用Base64将bitmap转成String


        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE,"是否签署合同？");
        // The lambda captures the string encoded at the moment OK was pressed, so later strokes
        // before confirming are not included.
        dialog.setOnTrueListener(() -> attemptSign(bitmapToString));
        dialog.show(getSupportFragmentManager(),"ToastDialog");
    }

    private void attemptSign(String bitmapStr) {
        ToastUtils.shortToast(bitmapStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the 375dp design width that start replaced with 900dp.
        AutoSizeConfig.getInstance().setBaseOnWidth(true).setDesignWidthInDp(375);
    }
}
