/*
 * Inflates the item_high_level_scheduling layout, or takes a root inflated elsewhere, and resolves
 * twelve child views by id into public final fields. Both inflate overloads end in bind, the only
 * path to the private constructor. bind checks every id in a fixed sequence and throws a
 * NullPointerException naming the first absent one, so an instance exists only when all twelve
 * fields are non-null. The root must be a LinearLayout because bind casts it, and getRoot returns
 * that same view.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.StarBarView;

public final class ItemHighLevelSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivInService;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final Space space;

  @NonNull
  public final StarBarView starBarView;

  @NonNull
  public final TextView tvCollaborationsCount;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDispatchCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuccessRate;

  /**
   * Private, so every instance comes from bind after all lookups succeed; each argument is stored
   * unchanged in its matching field.
   */
  private ItemHighLevelSchedulingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivInService, @NonNull ImageView ivRank, @NonNull RelativeLayout rlCheck,
      @NonNull ShapeableImageView sivAvatar, @NonNull Space space, @NonNull StarBarView starBarView,
      @NonNull TextView tvCollaborationsCount, @NonNull TextView tvContact,
      @NonNull TextView tvDispatchCount, @NonNull TextView tvName, @NonNull TextView tvSuccessRate) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivInService = ivInService;
    this.ivRank = ivRank;
    this.rlCheck = rlCheck;
    this.sivAvatar = sivAvatar;
    this.space = space;
    this.starBarView = starBarView;
    this.tvCollaborationsCount = tvCollaborationsCount;
    this.tvContact = tvContact;
    this.tvDispatchCount = tvDispatchCount;
    this.tvName = tvName;
    this.tvSuccessRate = tvSuccessRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that was passed to bind. Callers add this view to a hierarchy, not a new
    // inflation.
    return rootView;
  }

  @NonNull
  public static ItemHighLevelSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighLevelSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout parameters; attaching
    // is done below, only on request.
    View root = inflater.inflate(R.layout.item_high_level_scheduling, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighLevelSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups search below rootView in this order, and id is set before each one. When a break
    // occurs, id therefore holds the absent view's id. Example: if iv_check, iv_in_service and
    // iv_rank resolve but rl_check does not, id is R.id.rl_check when the block exits.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_in_service;
      ImageView ivInService = ViewBindings.findChildViewById(rootView, id);
      if (ivInService == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.star_bar_view;
      StarBarView starBarView = ViewBindings.findChildViewById(rootView, id);
      if (starBarView == null) {
        break missingId;
      }

      id = R.id.tv_collaborations_count;
      TextView tvCollaborationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollaborationsCount == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_count;
      TextView tvDispatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_success_rate;
      TextView tvSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemHighLevelSchedulingBinding((LinearLayout) rootView, ivCheck, ivInService,
          ivRank, rlCheck, sivAvatar, space, starBarView, tvCollaborationsCount, tvContact,
          tvDispatchCount, tvName, tvSuccessRate);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view.
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
