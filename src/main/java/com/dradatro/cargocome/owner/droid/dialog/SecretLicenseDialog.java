/*
 * Presents a centered privacy-consent dialog whose notice text and link line carry clickable
 * document titles. initViews turns off cancelling and fills both text views through setContent. It
 * also routes the agree and disagree buttons to one OnItemClickListener before dismissing.
 * setContent scans a string for three fixed bracketed titles and attaches a ClickableSpan to each
 * one it finds. Each span opens WebViewActivity on its own page under AppConfig.WEB_URL.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogSecretLicenseBinding;
import com.dradatro.cargocome.owner.droid.listener.OnItemClickListener;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;

public class SecretLicenseDialog extends BaseCenterDialog<DialogSecretLicenseBinding> {
    private OnItemClickListener mOnItemClickListener;

    public static SecretLicenseDialog newInstance() {
        SecretLicenseDialog instance = new SecretLicenseDialog();
        // An empty Bundle is set, so getArguments returns non-null even though nothing is stored
        // in it.
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    protected DialogSecretLicenseBinding getViewBinding() {
        return DialogSecretLicenseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // With cancelling off, back presses and outside touches don't close the dialog, so the
        // user has to press one of the two buttons.
        setCancelable(false);
        // The notice contains 《隐私政策》 and 《第三方SDK目录》 but not 《用户服务协议》, so setContent makes only two
        // links in it; the unbracketed mentions stay plain text.
        setContent("　　在使用来货拉货主提供的产品和服务前，请您务必充分阅读和理解来货拉货主的用户协议及各条款，请按路径“我的-设置”中查看。\n" +
                "　　在您同意App协议及相关隐私政策后，我们将进行SDK的初始化动作，会收集您的ANDROID_ID、Mac地址、IMEI、IMSI、设备序列号、剪切板数据等设备信息，以保障App正常数据统计和安全风控。" +
                "\n　　" +
                "App使用过程中，为保障运输业务正常进行，我们会请求获取您的相关权限，包括但不限于存储权限、电话权限、位置权限、相机权限、麦克风权限、消息通知权限等。您可以在《隐私政策》中查看完整的个人信息明示清单。\n" +
                "　　未经您的单独同意，我们不会主动向任何第三方共享您的个人信息。当您使用一些功能服务时，我们可能会在获得您的明示同意后，从授权第三方处获取、共享或向其提供信息。您可以阅读《第三方SDK目录》了解详细信息。\n" +
                "　　请在使用前查阅上述清单以及我们的服务协议和隐私政策。点击同意即表示您已经理解并接受该隐私政策，但不会直接为您开启上述权限，我们将在您使用相关功能前，另行征求您的同意后再开启。您也可以在手机系统中的设置中管理各项授权。", mBinding.tvTip);
        // All three titles appear here, so this line gets three links.
        setContent("点击查看《用户服务协议》 《隐私政策》 《第三方SDK目录》", mBinding.tvLink);
        // Both buttons pass the clicked View to the same listener, which has to tell agree from
        // disagree by the view itself, for example by its id.
        mBinding.btnDisagree.setOnClickListener(v -> {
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

    /**
     * Only the first occurrence of each title is linked, because indexOf stops at the first match;
     * a title that is absent gives -1 and gets no span. Example with the link line: 点击查看 is four
     * chars, so 《用户服务协议》 covers 4 to 12, 《隐私政策》 covers 13 to 19 and 《第三方SDK目录》 covers 20 to 30.
     */
    private void setContent(String text, TextView textView) {
        SpannableStringBuilder sbBuilder = new SpannableStringBuilder(text);
        int indexOf1 = text.indexOf("《用户服务协议》");
        if (indexOf1 != -1) {
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(getContext(), "用户服务协议", AppConfig.WEB_URL + "privacypolicy/agreement_a.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super applies the default link color and underline; the next two lines
                    // replace the color with the primary color and remove the underline.
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            };
            // The end index is the start plus the title's char length, and EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge out of the span.
            sbBuilder.setSpan(clickableSpan1, indexOf1, indexOf1 + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int indexOf2 = text.indexOf("《隐私政策》");
        if (indexOf2 != -1) {
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(getContext(), "隐私政策", AppConfig.WEB_URL + "privacypolicy/agreement_c.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            };
            sbBuilder.setSpan(clickableSpan2, indexOf2, indexOf2 + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int indexOf3 = text.indexOf("《第三方SDK目录》");
        if (indexOf3 != -1) {
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(getContext(), "第三方SDK目录", AppConfig.WEB_URL + "privacypolicy/SDK.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            };
            sbBuilder.setSpan(clickableSpan3, indexOf3, indexOf3 + "《第三方SDK目录》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setHighlightColor(Color.TRANSPARENT);//点击后背景颜色透明
        // The spans are already on the builder when it is set as the text. The movement method set
        // next is what routes touches to ClickableSpan.onClick; without it the links are drawn but
        // can't be tapped.
        textView.setText(sbBuilder);
        //设置文本可点击：
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Overrides the base dialog's setter and stores the one listener that both buttons share.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
