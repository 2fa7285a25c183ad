/*
 * Binds the recharge result layout, which holds an image, two TextViews and the root LinearLayout,
 * also exposed as main. Inflate and bind follow one path: inflate the layout, optionally add it to
 * the parent, then bind looks up each required child. bind either returns the binding or throws,
 * naming the first absent id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

@SuppressWarnings("all")
public final class ActivityRechargeResultBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same instance as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvLoadingCount;

  @NonNull
  public final TextView tvLoadingMsg;

  private ActivityRechargeResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout main, @NonNull TextView tvLoadingCount,
      @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.main = main;
    this.tvLoadingCount = tvLoadingCount;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root. bind casts that root to
    // LinearLayout, so it must not be the parent.
    View root = inflater.inflate(R.layout.activity_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_loading, tv_loading_count, tv_loading_msg. For example, if only
    // tv_loading_msg is missing, the first two lookups succeed and the message names
    // tv_loading_msg.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_loading_count;
      TextView tvLoadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCount == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      return new ActivityRechargeResultBinding((LinearLayout) rootView, ivLoading, main,
          tvLoadingCount, tvLoadingMsg);
    }
    // Reached only through a break, so id always names a view that was looked up and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
