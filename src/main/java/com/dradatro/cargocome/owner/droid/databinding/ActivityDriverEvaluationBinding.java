/*
 * Wraps the driver evaluation layout in typed fields, so callers reach its image, list and text
 * views without looking each one up by id. Both inflate overloads lead to bind. bind checks the
 * required ids in a fixed order and builds the object only when every view is found; otherwise it
 * throws and names the first absent id. All fields are final, so a binding keeps the same views
 * from one inflated tree for its whole life.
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

/**
 * The constructor is private, so bind is the only way to get an instance; the twelve public view
 * fields cannot be reassigned after that.
 */
public final class ActivityDriverEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBadCount;

  @NonNull
  public final TextView tvCarCode;

  @NonNull
  public final TextView tvCarImg;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarriageCount;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvNormalCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalEvaluation;

  /**
   * Receives views that bind has already checked for null; it does no lookup or validation of its
   * own.
   */
  private ActivityDriverEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBadCount, @NonNull TextView tvCarCode, @NonNull TextView tvCarImg,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarriageCount, @NonNull TextView tvDriverName,
      @NonNull TextView tvGoodCount, @NonNull TextView tvNormalCount, @NonNull TextView tvScore,
      @NonNull TextView tvTotalEvaluation) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.recyclerView = recyclerView;
    this.tvBadCount = tvBadCount;
    this.tvCarCode = tvCarCode;
    this.tvCarImg = tvCarImg;
    this.tvCarInfo = tvCarInfo;
    this.tvCarriageCount = tvCarriageCount;
    this.tvDriverName = tvDriverName;
    this.tvGoodCount = tvGoodCount;
    this.tvNormalCount = tvNormalCount;
    this.tvScore = tvScore;
    this.tvTotalEvaluation = tvTotalEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // container and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_driver_evaluation, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed. For
    // example, if iv_authentication is found but recycler_view is not, the exception names
    // recycler_view.
    missingId: {
      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bad_count;
      TextView tvBadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCount == null) {
        break missingId;
      }

      id = R.id.tv_car_code;
      TextView tvCarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCode == null) {
        break missingId;
      }

      id = R.id.tv_car_img;
      TextView tvCarImg = ViewBindings.findChildViewById(rootView, id);
      if (tvCarImg == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carriage_count;
      TextView tvCarriageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageCount == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      TextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_evaluation;
      TextView tvTotalEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEvaluation == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivityDriverEvaluationBinding((LinearLayout) rootView, ivAuthentication,
          recyclerView, tvBadCount, tvCarCode, tvCarImg, tvCarInfo, tvCarriageCount, tvDriverName,
          tvGoodCount, tvNormalCount, tvScore, tvTotalEvaluation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
