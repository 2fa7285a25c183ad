/*
 * Binds the activity_high_level_scheduling_detail layout, whose root must be a RelativeLayout, to
 * six typed child references, among them a Toolbar and a RecyclerView. Both inflate overloads end
 * in bind, which resolves each id in turn and either returns a complete binding or throws, so no
 * field is ever left null.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityHighLevelSchedulingDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEvaluation;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHighLevelSchedulingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEvaluation, @NonNull ImageView leftView,
      @NonNull RecyclerView recyclerView, @NonNull TextView rightTextView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivEvaluation = ivEvaluation;
    this.leftView = leftView;
    this.recyclerView = recyclerView;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighLevelSchedulingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighLevelSchedulingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent. The explicit addView then attaches it, and that call fails on a null parent.
    View root = inflater.inflate(R.layout.activity_high_level_scheduling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighLevelSchedulingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // If a view with iv_evaluation exists but is not an ImageView, the assignment throws
      // ClassCastException instead of breaking out, since the lookup's generic result is cast to
      // the declared type.
      id = R.id.iv_evaluation;
      ImageView ivEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; this cast is where a non-RelativeLayout root
      // would fail.
      return new ActivityHighLevelSchedulingDetailBinding((RelativeLayout) rootView, ivEvaluation,
          leftView, recyclerView, rightTextView, titleView, toolbar);
    }
    // id still holds the lookup that returned null, e.g. R.id.toolbar if only the toolbar was
    // absent, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
