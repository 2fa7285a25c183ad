/*
 * Full-screen centred dialog that shows the digital certificate usage agreement from a bundled
 * HTML asset in a WebView. initViews makes the dialog non-cancelable, configures the WebView,
 * attaches the agree and disagree buttons and then loads the page, so the user can leave only
 * through one of the two buttons. Both buttons pass the clicked view to the inherited item
 * listener, which tells them apart by that view, and then dismiss.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.dialog;

import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogDigitalCertificateUsageProtocolBinding;

/**
 * 数字证书使用协议弹窗
 */
public class DigitalCertificateUsageProtocolDialog extends BaseCenterDialog<DialogDigitalCertificateUsageProtocolBinding> {

    public static DigitalCertificateUsageProtocolDialog newInstance() {
        return new DigitalCertificateUsageProtocolDialog();
    }

    @Override
    protected DialogDigitalCertificateUsageProtocolBinding getViewBinding() {
        return DialogDigitalCertificateUsageProtocolBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The back key and touches outside the dialog cannot close it; only the two buttons
        // dismiss it.
        setCancelable(false);

        setupWebView();

        setupListener();

        initData();
    }

    private void setupWebView() {
        // 设置基础参数
        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript and DOM storage are turned on so that scripted content in the agreement page
        // can run.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        // 图片资源加载模式
        webSettings.setLoadsImagesAutomatically(true);

        // 当前WebView是否允许进行视频资源自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // 缓存模式设置
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // 兼容 https 和 http 的
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 缓存配置
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);

        // Stops the WebView from offering to remember passwords or form entries typed into the
        // page.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
    }

    private void setupListener() {
        mBinding.btnDisagree.setOnClickListener(v -> {
            // The listener receives the clicked view, so it can tell btnDisagree from btnAgree by
            // id.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v);
            }
            dismiss();
        });

        mBinding.btnAgree.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v);
            }
            dismiss();
        });
    }

    private void initData() {
        // The page itself is read from the app's assets rather than fetched over the network.
        mBinding.webView.loadUrl("file:///android_asset/digital_certificate_usage_protocol.html");
    }

    /**
     * Width and height both return MATCH_PARENT from the base class's sizing hooks, so the
     * agreement fills the screen.
     */
    @Override
    protected int setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int setDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
