/*
 * Gives typed access to the thirteen views of the activity_appeal_detail layout under its
 * LinearLayout root: two buttons in a button container, picture and result sections, two
 * RecyclerViews, and six text views. inflate creates the tree and delegates to bind. bind locates
 * each view by id and either constructs the binding with all of them or throws for the first
 * absent id. Fields are final and public, so callers read the views directly after one successful
 * bind.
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

public final class ActivityAppealDetailBinding implements ViewBinding {
  /**
   * The only field that is not public; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Bound to R.id.recycler_view, while recyclerView2 below uses a separate id. Both must exist, so
   * each list is found on its own and neither is assumed to be the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvAppealContent;

  @NonNull
  public final TextView tvAppealStatus;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvAppealType;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvWaybillCode;

  /**
   * Reached only from bind after all thirteen lookups return non-null views, which is what backs
   * the NonNull annotations.
   */
  private ActivityAppealDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnReply, @NonNull LinearLayout containerButton, @NonNull LinearLayout llPic,
      @NonNull LinearLayout llResult, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView tvAppealContent,
      @NonNull TextView tvAppealStatus, @NonNull TextView tvAppealTime,
      @NonNull TextView tvAppealType, @NonNull TextView tvOrderCode,
      @NonNull TextView tvWaybillCode) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnReply = btnReply;
    this.containerButton = containerButton;
    this.llPic = llPic;
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvAppealContent = tvAppealContent;
    this.tvAppealStatus = tvAppealStatus;
    this.tvAppealTime = tvAppealTime;
    this.tvAppealType = tvAppealType;
    this.tvOrderCode = tvOrderCode;
    this.tvWaybillCode = tvWaybillCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add the returned root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToParent false lets the inflater size the root for parent
    // without adding it. If the flag is true, the next lines attach it, and a null parent would
    // throw there.
    View root = inflater.inflate(R.layout.activity_appeal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block: every failed check breaks out with id still set to the id being sought, so
    // the code after the block knows which view was missing without keeping a separate variable.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.container_button;
      // containerButton is checked after the two buttons, so a layout missing both btn_reply and
      // container_button reports btn_reply.
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      // The check for recycler_view2 runs only once recycler_view has been found. If only this
      // second list is missing, id is R.id.recycler_view2 when the block is left.
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_appeal_content;
      TextView tvAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_status;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_appeal_type;
      TextView tvAppealType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealType == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, and the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityAppealDetailBinding((LinearLayout) rootView, btnComplete, btnReply,
          containerButton, llPic, llResult, recyclerView, recyclerView2, tvAppealContent,
          tvAppealStatus, tvAppealTime, tvAppealType, tvOrderCode, tvWaybillCode);
    }
    // Builds the message from the resource name of the failed id, so a missing tv_waybill_code
    // reports its id/tv_waybill_code entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
