/*
 * Links the fragment_high_level_scheduling_selected layout to thirteen view fields. The inflate
 * pair builds the tree and passes its root to bind, which resolves the children in one fixed order
 * before calling the private constructor. Any lookup that returns null stops the chain and throws
 * a NullPointerException naming that id, so a partly filled binding is never returned. An instance
 * holds only references into the inflated tree and keeps no other state.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of fragment_high_level_scheduling_selected. The private constructor means only
 * bind creates instances, so all fields are non-null.
 */
public final class FragmentHighLevelSchedulingSelectedBinding implements ViewBinding {
  /**
   * The only view not found by id: it is the bind argument, cast to LinearLayout, and it is
   * reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppend;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyForTime;

  @NonNull
  public final TextView tvApplyHint;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, so bind is the only way to build an instance; the parameters follow the same order as
   * the lookups in bind, and a new view needs a field, a parameter, an assignment, a lookup and a
   * constructor argument added together.
   */
  private FragmentHighLevelSchedulingSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAppend, @NonNull Button btnApply, @NonNull LinearLayout llPayInfo,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAmount,
      @NonNull TextView tvApplyForTime, @NonNull TextView tvApplyHint, @NonNull TextView tvReason,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnAppend = btnAppend;
    this.btnApply = btnApply;
    this.llPayInfo = llPayInfo;
    this.llReason = llReason;
    this.llTime = llTime;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvApplyForTime = tvApplyForTime;
    this.tvApplyHint = tvApplyHint;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighLevelSchedulingSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, so the returned root has to be given layout params when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighLevelSchedulingSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the call returns the layout root, not parent, which keeps the
    // LinearLayout cast in bind valid; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_high_level_scheduling_selected, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating of its own and works on any tree already built from this layout, such as one
   * a fragment got from its own inflater; the lookups search the views below rootView.
   */
  @NonNull
  public static FragmentHighLevelSchedulingSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // First of thirteen lookups. If both btn_append and tv_status are missing, only btn_append
      // is reported, because the chain stops at the first null and never reaches tv_status.
      id = R.id.btn_append;
      Button btnAppend = ViewBindings.findChildViewById(rootView, id);
      if (btnAppend == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ll_pay_info;
      LinearLayout llPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_for_time;
      TextView tvApplyForTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyForTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_hint;
      TextView tvApplyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        // Reaching past this check means all thirteen views were found, so every constructor
        // argument below is non-null.
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHighLevelSchedulingSelectedBinding((LinearLayout) rootView, btnAppend,
          btnApply, llPayInfo, llReason, llTime, recyclerView, tvAmount, tvApplyForTime,
          tvApplyHint, tvReason, tvStatus, tvTime, tvTimeTitle);
    }
    // Turns the int id back into its resource name, for example one ending in id/tv_amount when
    // tv_amount was the missing view, and throws Resources.NotFoundException if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
