/*
 * Wraps the view tree of the activity_setting layout in one object whose final fields point
 * straight at its child views, so callers do not repeat findViewById lookups. Either inflate
 * overload loads the layout and hands the new root to bind, and bind can also be called alone on a
 * view inflated elsewhere. bind looks up each required id in a fixed order and fails at once with
 * an exception naming the first one it cannot find. A returned binding therefore never holds a
 * null field.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never reassigned.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout, so
   * the layout's root must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView img;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout rows around it. A view of another class under
   * ll_update makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUpdate;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final LinearLayout rlCancellation;

  @NonNull
  public final LinearLayout rlChangePhone;

  @NonNull
  public final LinearLayout rlClearCache;

  @NonNull
  public final LinearLayout rlIcp;

  @NonNull
  public final LinearLayout rlPaymentPassword;

  @NonNull
  public final LinearLayout rlPrivacyPolicy;

  @NonNull
  public final LinearLayout rlShare;

  @NonNull
  public final LinearLayout rlThirdPartySdkCatalog;

  @NonNull
  public final LinearLayout rlUserServiceAgreement;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvVersionHint;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView img, @NonNull RelativeLayout llUpdate, @NonNull TextView newVersion,
      @NonNull LinearLayout rlCancellation, @NonNull LinearLayout rlChangePhone,
      @NonNull LinearLayout rlClearCache, @NonNull LinearLayout rlIcp,
      @NonNull LinearLayout rlPaymentPassword, @NonNull LinearLayout rlPrivacyPolicy,
      @NonNull LinearLayout rlShare, @NonNull LinearLayout rlThirdPartySdkCatalog,
      @NonNull LinearLayout rlUserServiceAgreement, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvIcp, @NonNull TextView tvVersionHint) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.img = img;
    this.llUpdate = llUpdate;
    this.newVersion = newVersion;
    this.rlCancellation = rlCancellation;
    this.rlChangePhone = rlChangePhone;
    this.rlClearCache = rlClearCache;
    this.rlIcp = rlIcp;
    this.rlPaymentPassword = rlPaymentPassword;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlShare = rlShare;
    this.rlThirdPartySdkCatalog = rlThirdPartySdkCatalog;
    this.rlUserServiceAgreement = rlUserServiceAgreement;
    this.tvCacheSize = tvCacheSize;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvIcp = tvIcp;
    this.tvVersionHint = tvVersionHint;
  }

  /**
   * Returns the same LinearLayout object that bind received, so the binding and the view hierarchy
   * share one root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater but never lets it attach. The parent still supplies layout
    // parameters, and attaching is left to the addView below. This way bind always receives the
    // layout's own root; with attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Example: if only ll_update is absent, the lookups for btn_logout and img succeed, id becomes
    // R.id.ll_update, and the null check breaks out. The message then names ll_update, and it
    // would still name ll_update if later views such as tv_icp were also missing.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when no view has the id.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_update;
      RelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.rl_cancellation;
      LinearLayout rlCancellation = ViewBindings.findChildViewById(rootView, id);
      if (rlCancellation == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      LinearLayout rlChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      LinearLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_icp;
      LinearLayout rlIcp = ViewBindings.findChildViewById(rootView, id);
      if (rlIcp == null) {
        break missingId;
      }

      id = R.id.rl_payment_password;
      LinearLayout rlPaymentPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentPassword == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      LinearLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_share;
      LinearLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_third_party_sdk_catalog;
      LinearLayout rlThirdPartySdkCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdPartySdkCatalog == null) {
        break missingId;
      }

      id = R.id.rl_user_service_agreement;
      LinearLayout rlUserServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_version_hint;
      TextView tvVersionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionHint == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type. A root that
      // is not a LinearLayout throws ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, img, llUpdate,
          newVersion, rlCancellation, rlChangePhone, rlClearCache, rlIcp, rlPaymentPassword,
          rlPrivacyPolicy, rlShare, rlThirdPartySdkCatalog, rlUserServiceAgreement, tvCacheSize,
          tvCurrentVersion, tvIcp, tvVersionHint);
    }
    // id always holds a value here, since each break follows an assignment. getResourceName turns
    // it into a readable name such as "com.dradatro.cargocome.owner.droid:id/btn_logout".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
