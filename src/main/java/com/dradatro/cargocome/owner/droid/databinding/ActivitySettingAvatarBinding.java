/*
 * Maps the views of the activity_setting_avatar layout to typed fields: an avatar image and two
 * text options. inflate loads the layout, attaches it to a parent only when asked, and hands the
 * root to bind. bind looks up iv_avatar, tv_choose_photo and tv_take_photo by id, one after
 * another. It returns a binding only when all three are found, and otherwise throws naming the
 * first one missing.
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
 * Holds the views of activity_setting_avatar. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ActivitySettingAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvTakePhoto;

  private ActivitySettingAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvChoosePhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is returned detached and its XML layout
    // params get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_setting_avatar, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Views are checked in the order iv_avatar, tv_choose_photo, tv_take_photo, and the first
      // null one ends the search.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingAvatarBinding((LinearLayout) rootView, ivAvatar, tvChoosePhoto,
          tvTakePhoto);
    }
    // If iv_avatar is found but tv_choose_photo is not, id is R.id.tv_choose_photo here, and
    // tv_take_photo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
