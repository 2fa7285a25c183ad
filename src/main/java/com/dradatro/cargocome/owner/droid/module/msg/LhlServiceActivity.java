/*
 * Shows a web page in a WebView and bridges it to native photo picking and dispatcher contact.
 * start packs the title and URL into extras. initViews shows a loading GIF, sets the toolbar,
 * configures the WebView and loads the URL. The page calls a WebFunction registered under
 * "callAndroidCamera": takePicture leads through PhotoDialog and MatisseProxy to sendImgToH5,
 * which hands the resulting string back via getAppCallBack. finishLoadingAnimation hides the GIF,
 * and startDispatcherChat offers a phone call or chat. Bridge methods are invoked on a WebView
 * background thread, so each one moves its UI work onto the UI thread.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityLhlServiceBinding;
import com.dradatro.cargocome.owner.droid.dialog.PhotoDialog;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.utils.rongcloud.RongCloudHelper;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.MatisseProxy;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.RxPhoto;

public class LhlServiceActivity extends BaseViewBindingActivity<ActivityLhlServiceBinding> {
    /**
     * Time of the last takePicture call, read and written from the bridge thread to throttle
     * repeated taps.
     */
    private long lastClickTime;
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private String mTitle;
    private String mUrl;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, LhlServiceActivity.class);
        starter.putExtra(EXTRA_TITLE, title);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected ActivityLhlServiceBinding getViewBinding() {
        return ActivityLhlServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        mBinding.gifView.setVisibility(View.VISIBLE);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra, a loading placeholder is shown until onReceivedTitle supplies the
        // page's own title.
        setToolbarTitle(mTitle == null ? "加载中..." : mTitle, true);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        setupWebView();
        // With no URL extra nothing loads, and the loading GIF stays visible, since only the
        // page's finishLoadingAnimation hides it.
        if (mUrl != null) {
            mBinding.webView.loadUrl(mUrl);
        }
    }

    private void setupWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Every load goes to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);  // 不允许https页面加载http资源
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // A title passed to start always wins; the page title is used only when none was
                // given.
                if (mTitle == null) {
                    setToolbarTitle(s);
                }
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // The page reaches every @JavascriptInterface method of WebFunction through this name.
        mBinding.webView.addJavascriptInterface(new WebFunction(), "callAndroidCamera");
    }

    /**
     * Turns a captured or chosen photo into a string through MatisseProxy, with a progress
     * indicator, then calls the page's getAppCallBack with it.
     */
    private void sendImgToH5(RxPhoto rxPhoto) {
        MatisseProxy.asObservable(LhlServiceActivity.this, rxPhoto.getPath(), rxPhoto.getUri(), true)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(onProgressObservableTransformer())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String t) {
                        // escape the value so it cannot break out of the JS string literal
                        String value = t == null ? null : t.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        // The value sits inside single quotes, so backslashes, quotes and line
                        // breaks are escaped first; for example, a\b'c becomes a\\b\'c. A null
                        // value concatenates as the text null.
                        String str = "javascript:getAppCallBack('" + value + "')";
                        mBinding.webView.evaluateJavascript(str, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only from the first
        // page.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Notifies the page before destroy, since a destroyed WebView no longer runs scripts.
        mBinding.webView.evaluateJavascript("javascript:getAppDisconnect()", null);
        mBinding.webView.destroy();
        super.onDestroy();
    }

    /**
     * Instance methods here are called by page JavaScript and share the activity's binding and
     * lastClickTime.
     */
    public class WebFunction {
        @JavascriptInterface
        public void takePicture() {
            //两次点击按钮之间的点击间隔不能少于1000毫秒
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                lastClickTime = System.currentTimeMillis();
                return;
            }
            lastClickTime = System.currentTimeMillis();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PhotoDialog dialog = PhotoDialog.newInstance();
                    dialog.setOnItemClickListener2(type -> {
                        switch (type) {
                            // Camera capture and album picking both end in sendImgToH5; other
                            // dialog types do nothing.
                            case PhotoDialog.CAMREA:
                                MatisseProxy.requestPhoto(LhlServiceActivity.this, new CommonObserver<RxPhoto>() {
                                    @Override
                                    public void onNext(RxPhoto rxPhoto) {
                                        sendImgToH5(rxPhoto);
                                    }
                                });
                                break;
                            case PhotoDialog.ALBUM:
                                MatisseProxy.requestMatisse(LhlServiceActivity.this, new CommonObserver<RxPhoto>() {
                                    @Override
                                    public void onNext(RxPhoto rxPhoto) {
                                        sendImgToH5(rxPhoto);
                                    }
                                });
                                break;
                        }

                    });
                    dialog.show(getSupportFragmentManager(), "PhotoDialog");
                }
            });
        }

        @JavascriptInterface
        public void finishLoadingAnimation() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page calls this once its content is ready, which removes the overlay
                    // shown in initViews.
                    mBinding.gifView.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void startDispatcherChat(String dispatcherId, String dispatcherPhone) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ContactDialog dialog = ContactDialog.newInstance();
                    dialog.setOnItemClickListener(view -> {
                        switch (view.getId()) {
                            case R.id.rl_call:
                                // Dials the phone number the page supplied.
                                AppHelper.callPhone(mContext, dispatcherPhone);
                                break;
                            case R.id.rl_msg:
                                // The chat target is the page's dispatcher id with
                                // "_CCPShipperManagement" appended; for example, dispatcher 42
                                // becomes 42_CCPShipperManagement.
                                RongCloudHelper.startPrivateChat(mContext, dispatcherId + "_CCPShipperManagement");
                                break;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "ContactDialog");
                }
            });
        }
    }

}
