/*
 * Binds the real-name certification layout: a LinearLayout root holding one button, two text
 * inputs, two images and a RelativeLayout, all kept as final fields. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally attaches it and hands
 * the root to bind. bind checks every child in a fixed order and either builds the instance or
 * throws.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * 货主实名认证
 */
@SuppressWarnings("all")
public final class ActivityRealNameCertificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor is private, so only bind sets this field, and only after
   * all six child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlPic;

  private ActivityRealNameCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull ImageView ivPic, @NonNull ImageView ivScan, @NonNull RelativeLayout rlPic) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etCode = etCode;
    this.etName = etName;
    this.ivPic = ivPic;
    this.ivScan = ivScan;
    this.rlPic = rlPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_certification, parent, false);
    if (attachToParent) {
      // Attachment is done by hand because the inflater was told not to attach. A null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btn_ok, et_code, et_name, iv_pic, iv_scan, rl_pic. The first
    // null breaks to the throw with id still set to it, so only that one view is reported even if
    // several are absent.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails here with
      // ClassCastException.
      return new ActivityRealNameCertificationBinding((LinearLayout) rootView, btnOk, etCode,
          etName, ivPic, ivScan, rlPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
