// Stand-in for TUIKit's TitleBarLayout: TUIKit is not served; the bar is built in code.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

/**
 * A 48dp bar: the back group with a title on the left, a middle title, and a title and icon on
 * the right. The caller sets what the left group does.
 */
public class TitleBarLayout extends FrameLayout implements ITitleBarLayout {
    private LinearLayout mLeftGroup;
    private TextView mLeftTitle;
    private TextView mMiddleTitle;
    private TextView mRightTitle;
    private ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        int padding = dp(12);

        mLeftGroup = new LinearLayout(getContext());
        mLeftGroup.setGravity(Gravity.CENTER_VERTICAL);
        mLeftGroup.setPadding(padding, 0, padding, 0);
        // The back arrow is a text glyph here, unlike TUIKit's bar, which shows it as an image
        // icon inflated from a layout resource.
        TextView back = newText(18);
        back.setText("‹");
        mLeftGroup.addView(back);
        mLeftTitle = newText(16);
        mLeftGroup.addView(mLeftTitle);
        addView(mLeftGroup, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        mMiddleTitle = newText(17);
        mMiddleTitle.setSingleLine(true);
        addView(mMiddleTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout rightGroup = new LinearLayout(getContext());
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.setPadding(padding, 0, padding, 0);
        mRightTitle = newText(16);
        rightGroup.addView(mRightTitle);
        mRightIcon = new ImageView(getContext());
        rightGroup.addView(mRightIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        addView(rightGroup, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private TextView newText(float sp) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    @Override
    public ImageView getRightIcon() {
        return mRightIcon;
    }

    @Override
    public void setTitle(String title, Position position) {
        switch (position) {
            case LEFT:
                mLeftTitle.setText(title);
                break;
            case RIGHT:
                mRightTitle.setText(title);
                break;
            case MIDDLE:
                mMiddleTitle.setText(title);
                break;
        }
    }
}
