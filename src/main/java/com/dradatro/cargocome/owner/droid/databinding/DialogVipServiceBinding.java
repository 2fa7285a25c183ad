/*
 * Inflates or wraps the dialog_vip_service layout, rooted in a LinearLayout, and keeps final
 * references to three image views and two nested LinearLayouts. Both inflate overloads hand the
 * new root to bind, which resolves the five ids in declaration order and either returns a filled
 * instance or throws for the first id it cannot find.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogVipServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llComplaint;

  /**
   * Reachable only from bind, which guarantees each argument is non-null before calling it.
   */
  private DialogVipServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTiktok, @NonNull ImageView ivWechat, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llComplaint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTiktok = ivTiktok;
    this.ivWechat = ivWechat;
    this.llBusiness = llBusiness;
    this.llComplaint = llComplaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes the layout parameters; the view is
   * attached explicitly when attachToParent is true. A true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static DialogVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: if iv_wechat is missing, ll_business and ll_complaint are
      // never searched and iv_wechat is the id reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all five children are found, so a wrong root type
      // shows up as ClassCastException.
      return new DialogVipServiceBinding((LinearLayout) rootView, ivClose, ivTiktok, ivWechat,
          llBusiness, llComplaint);
    }
    // Converts the stored int id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
