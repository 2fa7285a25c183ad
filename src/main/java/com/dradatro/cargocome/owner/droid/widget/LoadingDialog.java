/*
 * Builds a loading dialog entirely in code. The constructor sets as content a vertical layout on a
 * dark rounded background, holding a spinner and a hidden message line. setMessage toggles that
 * line, while showDialog and hideDialog act only when the showing state differs, so repeated calls
 * do nothing extra.
 */
package com.dradatro.cargocome.owner.droid.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框。A spinner over an optional message on a dark rounded box, built in code.
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessageView;

    public LoadingDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp multiplied by density; 20dp of padding is 40px at density 2.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        // With a single argument, setTextSize takes sp.
        mMessageView.setTextSize(14);
        mMessageView.setPadding(0, (int) (10 * density), 0, 0);
        mMessageView.setVisibility(View.GONE);
        layout.addView(mMessageView);

        // Must come before setContentView, after which window features can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clears the default dialog window background, so only the rounded box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * An empty message hides the text line, leaving the spinner alone.
     */
    public void setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
