/*
 * Wraps the quote success layout, holding its root LinearLayout and the two buttons as final
 * fields so callers skip repeated id lookups. Both inflate overloads end in bind, which returns a
 * complete instance or throws.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * 报价成功页面
 */
@SuppressWarnings("all")
public final class ActivityQuoteSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final LinearLayout main;

  private ActivityQuoteSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnDetail, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDetail = btnDetail;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params for it without attaching it. Attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quote_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that view's id, so the exception names
    // the first missing one, e.g. btn_detail when only btn_continue exists.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // main is the root cast again, so main and getRoot() are the same view; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityQuoteSuccessBinding((LinearLayout) rootView, btnContinue, btnDetail,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
