/*
 * Binds the enterprise-info layout to typed fields. Either inflate overload inflates
 * R.layout.activity_enterprise_info and hands its root to bind. bind resolves each id below that
 * root inside a labeled block and leaves at the first absent one. After that it either casts the
 * root and calls the private constructor, or turns the id into a resource name and throws. getRoot
 * returns that same root. The fields are final and set once, so they keep pointing at the views
 * found at bind time.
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

/**
 * Holds the nine views of R.layout.activity_enterprise_info. Every field is non-null, because bind
 * throws rather than return a binding with views missing.
 */
public final class ActivityEnterpriseInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llChangeInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseType;

  @NonNull
  public final TextView tvIsLegalRepresent;

  @NonNull
  public final TextView tvLegalRepresent;

  @NonNull
  public final TextView tvSocialCode;

  /**
   * Private, so bind is the only way to build an instance, and the non-null guarantee holds for
   * every field.
   */
  private ActivityEnterpriseInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llChangeInfo, @NonNull TextView tvAddress, @NonNull TextView tvBook,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvEnterpriseType,
      @NonNull TextView tvIsLegalRepresent, @NonNull TextView tvLegalRepresent,
      @NonNull TextView tvSocialCode) {
    this.rootView = rootView;
    this.iv = iv;
    this.llChangeInfo = llChangeInfo;
    this.tvAddress = tvAddress;
    this.tvBook = tvBook;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseType = tvEnterpriseType;
    this.tvIsLegalRepresent = tvIsLegalRepresent;
    this.tvLegalRepresent = tvLegalRepresent;
    this.tvSocialCode = tvSocialCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the layout's root are dropped; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still uses parent to generate LayoutParams, but because attachToRoot is false
    // it returns the inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_enterprise_info, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order, from iv to tv_social_code, so only the first absent one
    // reaches the message.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches below rootView, not rootView itself. If rootView is not a
      // ViewGroup it returns null, and bind fails on iv.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_change_info;
      LinearLayout llChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_type;
      TextView tvEnterpriseType = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseType == null) {
        break missingId;
      }

      id = R.id.tv_is_legal_represent;
      TextView tvIsLegalRepresent = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLegalRepresent == null) {
        break missingId;
      }

      id = R.id.tv_legal_represent;
      TextView tvLegalRepresent = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalRepresent == null) {
        break missingId;
      }

      id = R.id.tv_social_code;
      TextView tvSocialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // nine lookups succeed.
      return new ActivityEnterpriseInfoBinding((LinearLayout) rootView, iv, llChangeInfo, tvAddress,
          tvBook, tvEnterpriseName, tvEnterpriseType, tvIsLegalRepresent, tvLegalRepresent,
          tvSocialCode);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in id/tv_book when
    // that lookup failed, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
