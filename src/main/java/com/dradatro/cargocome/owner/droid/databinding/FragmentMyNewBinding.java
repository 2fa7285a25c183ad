/*
 * Binds the fragment_my_new layout, keeping twenty-seven required views as public final fields
 * next to its LinearLayout root: a ShapeableImageView, three ImageViews, three LinearLayouts, an
 * androidx Toolbar and nineteen TextViews. Each inflate overload builds the tree and passes its
 * root to bind. bind resolves the views by ID in a fixed sequence and throws at the first one it
 * cannot find, naming that ID's resource. Otherwise it passes all of them to the private
 * constructor, so no instance ever holds a partial set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class FragmentMyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeableImageView, stricter than the other image fields: a plain ImageView at
   * iv_avatar passes the null check in bind but throws ClassCastException on assignment.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCorporateAuthStatus;

  @NonNull
  public final ImageView ivPersonAuthStatus;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llLami;

  /**
   * right_image_view and toolbar are also bound by FragmentMsgBinding; each binding searches only
   * beneath its own root, so the shared IDs do not clash.
   */
  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvFinishedCount;

  @NonNull
  public final TextView tvFranchiseCooperation;

  @NonNull
  public final TextView tvHighDispatcherCount;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInvoiceService;

  @NonNull
  public final TextView tvLami;

  @NonNull
  public final TextView tvMyAppeal;

  @NonNull
  public final TextView tvMyCoupon;

  @NonNull
  public final TextView tvMyInvitation;

  @NonNull
  public final TextView tvMyRating;

  @NonNull
  public final TextView tvMyShipper;

  @NonNull
  public final TextView tvPostSourceCount;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSeniorDispatcher;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus twenty-seven views by position; nineteen of them are TextViews, so
   * reordering arguments here or in the call in bind still compiles yet binds text views to the
   * wrong fields.
   */
  private FragmentMyNewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivCorporateAuthStatus,
      @NonNull ImageView ivPersonAuthStatus, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llLami,
      @NonNull ImageView rightImageView, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvEdit, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvFinishedCount, @NonNull TextView tvFranchiseCooperation,
      @NonNull TextView tvHighDispatcherCount, @NonNull TextView tvIntegral,
      @NonNull TextView tvInvoiceService, @NonNull TextView tvLami, @NonNull TextView tvMyAppeal,
      @NonNull TextView tvMyCoupon, @NonNull TextView tvMyInvitation, @NonNull TextView tvMyRating,
      @NonNull TextView tvMyShipper, @NonNull TextView tvPostSourceCount, @NonNull TextView tvRank,
      @NonNull TextView tvSeniorDispatcher, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCorporateAuthStatus = ivCorporateAuthStatus;
    this.ivPersonAuthStatus = ivPersonAuthStatus;
    this.llBalance = llBalance;
    this.llIntegral = llIntegral;
    this.llLami = llLami;
    this.rightImageView = rightImageView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvEdit = tvEdit;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvFinishedCount = tvFinishedCount;
    this.tvFranchiseCooperation = tvFranchiseCooperation;
    this.tvHighDispatcherCount = tvHighDispatcherCount;
    this.tvIntegral = tvIntegral;
    this.tvInvoiceService = tvInvoiceService;
    this.tvLami = tvLami;
    this.tvMyAppeal = tvMyAppeal;
    this.tvMyCoupon = tvMyCoupon;
    this.tvMyInvitation = tvMyInvitation;
    this.tvMyRating = tvMyRating;
    this.tvMyShipper = tvMyShipper;
    this.tvPostSourceCount = tvPostSourceCount;
    this.tvRank = tvRank;
    this.tvSeniorDispatcher = tvSeniorDispatcher;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the three-argument overload never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the inflater itself never attaches
    // the root; that is left to the next step.
    View root = inflater.inflate(R.layout.fragment_my_new, parent, false);
    if (attachToParent) {
      // Dereferences parent, so calling with attachToParent true and a null parent is not
      // supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so the error below names it.
    int id;
    missingId: {
      // Checked first: a layout with no iv_avatar fails here before any other ID is examined, and
      // the message names iv_avatar.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_corporate_auth_status;
      ImageView ivCorporateAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporateAuthStatus == null) {
        break missingId;
      }

      id = R.id.iv_person_auth_status;
      ImageView ivPersonAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonAuthStatus == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      // A LinearLayout subclass at this ID passes the cast; any other ViewGroup does not.
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_lami;
      LinearLayout llLami = ViewBindings.findChildViewById(rootView, id);
      if (llLami == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Must be androidx.appcompat's Toolbar; android.widget.Toolbar is a different class and
      // would fail the assignment cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_finished_count;
      TextView tvFinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedCount == null) {
        break missingId;
      }

      id = R.id.tv_franchise_cooperation;
      TextView tvFranchiseCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvFranchiseCooperation == null) {
        break missingId;
      }

      id = R.id.tv_high_dispatcher_count;
      TextView tvHighDispatcherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighDispatcherCount == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_invoice_service;
      TextView tvInvoiceService = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceService == null) {
        break missingId;
      }

      id = R.id.tv_lami;
      TextView tvLami = ViewBindings.findChildViewById(rootView, id);
      if (tvLami == null) {
        break missingId;
      }

      id = R.id.tv_my_appeal;
      TextView tvMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_my_invitation;
      TextView tvMyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInvitation == null) {
        break missingId;
      }

      id = R.id.tv_my_rating;
      TextView tvMyRating = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRating == null) {
        break missingId;
      }

      id = R.id.tv_my_shipper;
      TextView tvMyShipper = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShipper == null) {
        break missingId;
      }

      id = R.id.tv_post_source_count;
      TextView tvPostSourceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSourceCount == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_senior_dispatcher;
      TextView tvSeniorDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorDispatcher == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // Last of the twenty-seven checks; passing it is the only way to reach the constructor call
      // below.
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list exactly; the root is cast to
      // LinearLayout, so a layout whose top element is another type fails here after every lookup
      // succeeded.
      return new FragmentMyNewBinding((LinearLayout) rootView, ivAvatar, ivCorporateAuthStatus,
          ivPersonAuthStatus, llBalance, llIntegral, llLami, rightImageView, titleView, toolbar,
          tvBalance, tvEdit, tvEnterpriseName, tvFinishedCount, tvFranchiseCooperation,
          tvHighDispatcherCount, tvIntegral, tvInvoiceService, tvLami, tvMyAppeal, tvMyCoupon,
          tvMyInvitation, tvMyRating, tvMyShipper, tvPostSourceCount, tvRank, tvSeniorDispatcher,
          tvUserName);
    }
    // id keeps the ID from the failed step: for instance, if tv_rank is absent while all earlier
    // IDs are present, the message reads Missing required view with ID: followed by
    // package:id/tv_rank, and later IDs such as tv_user_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
