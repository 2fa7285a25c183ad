/*
 * Binds the activity_friend_detail layout, whose root is a LinearLayout, to a holder exposing ten
 * required child views: three AppCompat buttons, an AppCompat image view, two LinearLayouts and
 * four TextViews. Both inflate overloads lead to bind. bind resolves the ids one by one and builds
 * the holder only when all ten are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityFriendDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields are typed AppCompatButton, so the views with these ids must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatImageView friendDetailUserImage;

  @NonNull
  public final LinearLayout linearLayoutSend;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalNumber;

  @NonNull
  public final TextView tvPersonalRealName;

  @NonNull
  public final TextView tvSystem;

  /**
   * Only stores the references it is given. It is reachable only through bind, which has already
   * checked each one.
   */
  private ActivityFriendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatImageView friendDetailUserImage,
      @NonNull LinearLayout linearLayoutSend, @NonNull LinearLayout llRealName,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPersonalNumber,
      @NonNull TextView tvPersonalRealName, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.btnSend = btnSend;
    this.friendDetailUserImage = friendDetailUserImage;
    this.linearLayoutSend = linearLayoutSend;
    this.llRealName = llRealName;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalNumber = tvPersonalNumber;
    this.tvPersonalRealName = tvPersonalRealName;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, which bind
    // expects. The parent is still passed so it can supply layout params, and attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_friend_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups run from btn_delete through tv_system, and the first null ends the block. For
    // example, a layout missing only ll_real_name fails after the five earlier lookups succeed and
    // never tries the four text views.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.friend_detail_user_image;
      AppCompatImageView friendDetailUserImage = ViewBindings.findChildViewById(rootView, id);
      if (friendDetailUserImage == null) {
        break missingId;
      }

      id = R.id.linear_layout_send;
      LinearLayout linearLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSend == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_number;
      TextView tvPersonalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNumber == null) {
        break missingId;
      }

      id = R.id.tv_personal_real_name;
      TextView tvPersonalRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRealName == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when every child id exists.
      return new ActivityFriendDetailBinding((LinearLayout) rootView, btnDelete, btnOk, btnSend,
          friendDetailUserImage, linearLayoutSend, llRealName, tvPersonalName, tvPersonalNumber,
          tvPersonalRealName, tvSystem);
    }
    // id still holds the value set just before the failed lookup. It is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
