/*
 * Binds the activity_evaluate_high_level_scheduling layout to five final view fields: a Button, an
 * EditText, a RecyclerView, a StarBarView and a TextView, plus the LinearLayout root. Both inflate
 * methods funnel into bind, which looks up each view by id in a fixed order and throws for the
 * first one missing. Otherwise it wraps the root together with the found views.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.StarBarView;

public final class ActivityEvaluateHighLevelSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StarBarView starBarView;

  @NonNull
  public final TextView tvNumberOfWords;

  private ActivityEvaluateHighLevelSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etEvaluate, @NonNull RecyclerView recyclerView,
      @NonNull StarBarView starBarView, @NonNull TextView tvNumberOfWords) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEvaluate = etEvaluate;
    this.recyclerView = recyclerView;
    this.starBarView = starBarView;
    this.tvNumberOfWords = tvNumberOfWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateHighLevelSchedulingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateHighLevelSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluate_high_level_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateHighLevelSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of lookups is btn_submit, et_evaluate, recycler_view, star_bar_view,
    // tv_number_of_words; if two are absent the message names the earlier one.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.star_bar_view;
      // The StarBarView local type fixes the expected class, so a view of another class under
      // star_bar_view fails here with ClassCastException rather than reaching the error message
      // below.
      StarBarView starBarView = ViewBindings.findChildViewById(rootView, id);
      if (starBarView == null) {
        break missingId;
      }

      id = R.id.tv_number_of_words;
      TextView tvNumberOfWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfWords == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even though all five children were found.
      return new ActivityEvaluateHighLevelSchedulingBinding((LinearLayout) rootView, btnSubmit,
          etEvaluate, recyclerView, starBarView, tvNumberOfWords);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
