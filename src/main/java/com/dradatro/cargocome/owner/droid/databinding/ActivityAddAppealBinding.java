/*
 * Gives typed access to the views of the activity_add_appeal layout: buttons, text inputs, labels,
 * two LinearLayout containers and a RecyclerView. Each inflate overload builds the tree from that
 * layout and passes its root to bind, which is the only path that reaches the private constructor.
 * bind checks all twelve children in a fixed order and throws at the first one missing. Once an
 * instance exists, its fields never change and getRoot hands back the outer LinearLayout.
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

/**
 * Holds one final reference per required view, so code using an instance can read btnCommit,
 * etPhone and the rest without null checks or casts.
 */
public final class ActivityAddAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final TextView countView;

  @NonNull
  public final EditText etAppealContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppealType;

  @NonNull
  public final TextView tvCarrierOrderTime;

  @NonNull
  public final TextView tvOrderCode;

  /**
   * Reached only from bind, after each of the twelve lookups has returned a view. Because of this,
   * the NonNull annotations on the parameters hold for every instance.
   */
  private ActivityAddAppealBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCommit, @NonNull LinearLayout countContainer, @NonNull TextView countView,
      @NonNull EditText etAppealContent, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout llResult, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAppealType, @NonNull TextView tvCarrierOrderTime,
      @NonNull TextView tvOrderCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.countContainer = countContainer;
    this.countView = countView;
    this.etAppealContent = etAppealContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.tvAppealType = tvAppealType;
    this.tvCarrierOrderTime = tvCarrierOrderTime;
    this.tvOrderCode = tvOrderCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attaching off, so the result
    // is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout
    // parameters while still returning the layout root. The addView call below then attaches it
    // only if the caller asked for that.
    View root = inflater.inflate(R.layout.activity_add_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAppealBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block is left in one of two ways: by the return below once all twelve views are
    // found, or by a break that leaves the missing view's id in id.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.count_container;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.et_appeal_content;
      EditText etAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (etAppealContent == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed as the androidx RecyclerView, so the view with id recycler_view in the layout must
      // be that class (or a subclass). If it is not, the assignment fails with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_appeal_type;
      TextView tvAppealType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealType == null) {
        break missingId;
      }

      id = R.id.tv_carrier_order_time;
      TextView tvCarrierOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind accepts only a tree whose top view is a
      // LinearLayout.
      return new ActivityAddAppealBinding((LinearLayout) rootView, btnBack, btnCommit,
          countContainer, countView, etAppealContent, etName, etPhone, llResult, recyclerView,
          tvAppealType, tvCarrierOrderTime, tvOrderCode);
    }
    // Say et_name is absent while btn_back through et_appeal_content exist. Then id still holds
    // R.id.et_name here and the message names that entry, even if later views such as et_phone are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is ever reported. A layout with several gaps fails once per fix
    // until all of them are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
