/*
 * Binds the activity_user_info layout, giving typed access to a LinearLayout root and thirteen
 * children: three image views (one a ShapeableImageView), four LinearLayouts and six TextViews.
 * Callers inflate it or bind an existing tree, then work with the views through the public final
 * fields. bind checks all thirteen ids one after another in a fixed order and stops at the first
 * absent one. So the exception reports a single id even if several are missing, and only a fully
 * resolved tree reaches the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

/**
 * A view binding class for the layout `res/layout/activity_user_info.xml`.
 */
@SuppressWarnings("all")
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llEnterpriseInfo;

  @NonNull
  public final LinearLayout llEnterpriseStatus;

  @NonNull
  public final LinearLayout llIdInfo;

  @NonNull
  public final LinearLayout llRealNameStatus;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseStatus;

  @NonNull
  public final TextView tvEnterpriseType;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealNameStatus;

  /**
   * Takes the root plus every child in the same order bind resolves them; being private, instances
   * come only from bind.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llEnterpriseInfo, @NonNull LinearLayout llEnterpriseStatus,
      @NonNull LinearLayout llIdInfo, @NonNull LinearLayout llRealNameStatus,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvEnterpriseStatus,
      @NonNull TextView tvEnterpriseType, @NonNull TextView tvIdNo, @NonNull TextView tvPhone,
      @NonNull TextView tvRealNameStatus) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAvatar = ivAvatar;
    this.llEnterpriseInfo = llEnterpriseInfo;
    this.llEnterpriseStatus = llEnterpriseStatus;
    this.llIdInfo = llIdInfo;
    this.llRealNameStatus = llRealNameStatus;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseStatus = tvEnterpriseStatus;
    this.tvEnterpriseType = tvEnterpriseType;
    this.tvIdNo = tvIdNo;
    this.tvPhone = tvPhone;
    this.tvRealNameStatus = tvRealNameStatus;
  }

  /**
   * Returns the LinearLayout captured at bind time, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent layout params; callers add it to a container
   * themselves.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater give the root that parent's layout params. Attaching is
   * done separately by addView, so attachToParent true with a null parent throws there.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First of thirteen checks; the order here sets priority in the error message, e.g. with
      // iv_avatar and tv_phone both missing only iv_avatar is named.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Typed as ShapeableImageView; if the iv_avatar view in the layout were a different class,
      // the generic lookup would fail with ClassCastException at this assignment.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_info;
      LinearLayout llEnterpriseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseInfo == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_status;
      LinearLayout llEnterpriseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseStatus == null) {
        break missingId;
      }

      id = R.id.ll_id_info;
      LinearLayout llIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIdInfo == null) {
        break missingId;
      }

      id = R.id.ll_real_name_status;
      LinearLayout llRealNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_status;
      TextView tvEnterpriseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseStatus == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_type;
      TextView tvEnterpriseType = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseType == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name_status;
      TextView tvRealNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameStatus == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, so every @NonNull field is
      // actually set. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, iv1, iv2, ivAvatar,
          llEnterpriseInfo, llEnterpriseStatus, llIdInfo, llRealNameStatus, tvEnterpriseName,
          tvEnterpriseStatus, tvEnterpriseType, tvIdNo, tvPhone, tvRealNameStatus);
    }
    // id still holds the lookup that failed, since each check sets id before searching and breaks
    // immediately on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
