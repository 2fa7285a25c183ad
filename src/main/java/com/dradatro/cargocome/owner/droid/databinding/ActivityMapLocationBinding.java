/*
 * Binds activity_map_location's six views under a LinearLayout root to typed fields, among them
 * the Tencent map SDK's MapView, an EditText and a RecyclerView. inflate passes the inflated root
 * to bind. bind resolves ids in field order from btn_ok to rv, stops at the first one absent and
 * throws, naming it. Only when all six are found does it cast the root and call the private
 * constructor.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Holds the views of activity_map_location. Every field is non-null because bind only builds an
 * instance once all six views are found.
 */
public final class ActivityMapLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ActivityMapLocationBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivMyLocation,
      @NonNull MapView map, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivMyLocation = ivMyLocation;
    this.map = map;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself, not parent, comes back and can be cast
    // in bind.
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With both et_search and rv absent, the message names et_search, the earlier lookup.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.map;
      // The generic result is cast to MapView at this assignment. A view with id map of another
      // type throws ClassCastException here, before the remaining lookup for rv runs.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // succeed.
      return new ActivityMapLocationBinding((LinearLayout) rootView, btnOk, etSearch, ivBack,
          ivMyLocation, map, rv);
    }
    // Turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
