/*
 * Binds the activity_my_rating_detail layout to typed references. These are a LinearLayout
 * container, an image view, a recycler view, and ten text views covering order codes, places,
 * people and rating text and time. Each inflate overload expands the layout and passes the root to
 * bind. bind fetches all thirteen child views by id in the order their fields are declared, and it
 * stops at the first that is absent. The outcome is either a fully filled binding or a
 * NullPointerException naming the missing id, never a partly filled binding. Callers read the
 * public final fields and use getRoot for the LinearLayout at the top.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityMyRatingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout evaluationContainer;

  @NonNull
  public final ImageView ivRatingType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCarrierInfo;

  @NonNull
  public final TextView tvCarrierOrderCode;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderTme;

  @NonNull
  public final TextView tvRatingContent;

  @NonNull
  public final TextView tvRatingText;

  @NonNull
  public final TextView tvRatingTime;

  @NonNull
  public final TextView tvStartPlace;

  private ActivityMyRatingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluationContainer, @NonNull ImageView ivRatingType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCarrierInfo,
      @NonNull TextView tvCarrierOrderCode, @NonNull TextView tvDriverInfo,
      @NonNull TextView tvEndPlace, @NonNull TextView tvOrderCode, @NonNull TextView tvOrderTme,
      @NonNull TextView tvRatingContent, @NonNull TextView tvRatingText,
      @NonNull TextView tvRatingTime, @NonNull TextView tvStartPlace) {
    this.rootView = rootView;
    this.evaluationContainer = evaluationContainer;
    this.ivRatingType = ivRatingType;
    this.recyclerView = recyclerView;
    this.tvCarrierInfo = tvCarrierInfo;
    this.tvCarrierOrderCode = tvCarrierOrderCode;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEndPlace = tvEndPlace;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderTme = tvOrderTme;
    this.tvRatingContent = tvRatingContent;
    this.tvRatingText = tvRatingText;
    this.tvRatingTime = tvRatingTime;
    this.tvStartPlace = tvStartPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand so that bind receives the layout's
    // own top view. With true, inflate would return parent. A null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_my_rating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRatingDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit for every failed lookup, and id carries the id
    // last tried out of it. The thirteen checks run top to bottom, so when several views are
    // absent only the first in this sequence is reported. The ones after it are never looked up.
    missingId: {
      // evaluation_container is bound as a LinearLayout, so the view with this id must be a
      // LinearLayout or a subclass of it.
      id = R.id.evaluation_container;
      LinearLayout evaluationContainer = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContainer == null) {
        break missingId;
      }

      id = R.id.iv_rating_type;
      ImageView ivRatingType = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_carrier_info;
      TextView tvCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierInfo == null) {
        break missingId;
      }

      id = R.id.tv_carrier_order_code;
      TextView tvCarrierOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      // The id and field keep the spelling tv_order_tme / tvOrderTme, so a view with exactly that
      // id must exist in the layout.
      id = R.id.tv_order_tme;
      TextView tvOrderTme = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTme == null) {
        break missingId;
      }

      id = R.id.tv_rating_content;
      TextView tvRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingContent == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tv_rating_time;
      TextView tvRatingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTime == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      // All thirteen lookups returned non-null views by this point. The cast means a root that is
      // not a LinearLayout fails here with a ClassCastException.
      return new ActivityMyRatingDetailBinding((LinearLayout) rootView, evaluationContainer,
          ivRatingType, recyclerView, tvCarrierInfo, tvCarrierOrderCode, tvDriverInfo, tvEndPlace,
          tvOrderCode, tvOrderTme, tvRatingContent, tvRatingText, tvRatingTime, tvStartPlace);
    }
    // Example: if every view up to tv_rating_text is found but tv_rating_time is missing, id
    // equals R.id.tv_rating_time. The resource name resolved here then ends in id/tv_rating_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
