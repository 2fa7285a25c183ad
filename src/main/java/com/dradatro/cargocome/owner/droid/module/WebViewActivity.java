/*
 * Shows a web page in a WebView under a toolbar title. start passes a title and a URL. A missing
 * title shows a loading placeholder, which the page's own title from WebChromeClient later
 * replaces, while a given title stays fixed. A progress indicator is shown before loading and
 * hidden when a page finishes. Back walks the WebView history before leaving the activity.
 */
package com.dradatro.cargocome.owner.droid.module;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseViewBindingActivity<ActivityWebViewBinding> {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    private String mTitle;
    private String mUrl;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // The placeholder reads "Loading..." until onReceivedTitle replaces it.
        setToolbarTitle(mTitle == null ? "加载中..." : mTitle, true);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        // Settings and clients are applied before loadUrl, so the first page already uses them and
        // its finish hides the progress.
        setupWebView();
        // With no URL, nothing loads and no progress is shown.
        if (mUrl != null) {
            showProgress();
            mBinding.webView.loadUrl(mUrl);
        }
    }

    private void setupWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);//打开所有图片，包括网络图片
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // LOAD_NO_CACHE makes every load fetch from the network and ignore cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式，不缓存任何内容
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);  // 不允许https页面加载http资源
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setDatabaseEnabled(true);   // 开启 database storage API 功能
        //禁用密码和表单数据保存
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A caller-supplied title is never overwritten by page titles.
                if (mTitle == null)
                    setToolbarTitle(title);
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page finishes, including pages reached by links inside the
                // WebView.
                hideProgress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; only at its first page does it close the
        // activity.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else
            super.onBackPressed();
    }
}
