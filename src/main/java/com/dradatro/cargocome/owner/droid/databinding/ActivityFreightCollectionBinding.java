/*
 * Wraps the activity_freight_collection layout in a holder that exposes its 26 required child
 * views as final fields, plus the RelativeLayout root. Callers can either inflate the layout or
 * pass an already inflated view to bind. Both inflate overloads end in bind. bind looks up every
 * id in a fixed order and only then calls the private constructor. If the layout lacks any of the
 * ids, or its root is not a RelativeLayout, bind throws instead of returning a partly filled
 * holder.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityFreightCollectionBinding implements ViewBinding {
  /**
   * Top view of the layout. It is kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor. bind creates an instance only
   * after every lookup has returned non-null, so none of these fields is null.
   */
  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final CardView cvFeedbackEdit;

  @NonNull
  public final CardView cvOwnerFeedback;

  @NonNull
  public final CardView cvProcessInfo;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llProcessPic;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as the appcompat Toolbar. The view under R.id.toolbar must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollectionContent;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvCollectionTime;

  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvEndPcd;

  @NonNull
  public final TextView tvEstimatedTotalQuote;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvProcessContent;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvStartPcd;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvWaybillCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor stores the references as given, without validating them again.
   */
  private ActivityFreightCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFeedback, @NonNull CardView cvFeedbackEdit,
      @NonNull CardView cvOwnerFeedback, @NonNull CardView cvProcessInfo,
      @NonNull EditText etFeedbackContent, @NonNull ImageView leftView,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llProcessPic,
      @NonNull RecyclerView rvProcess, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull TextView tvCollectionContent, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvCollectionStatus, @NonNull TextView tvCollectionTime,
      @NonNull TextView tvCompletionTime, @NonNull TextView tvEndPcd,
      @NonNull TextView tvEstimatedTotalQuote, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvProcessContent,
      @NonNull TextView tvProcessTime, @NonNull TextView tvQuote, @NonNull TextView tvStartPcd,
      @NonNull TextView tvStatusInfo, @NonNull TextView tvWaybillCode) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.cvFeedbackEdit = cvFeedbackEdit;
    this.cvOwnerFeedback = cvOwnerFeedback;
    this.cvProcessInfo = cvProcessInfo;
    this.etFeedbackContent = etFeedbackContent;
    this.leftView = leftView;
    this.llOperation = llOperation;
    this.llProcessPic = llProcessPic;
    this.rvProcess = rvProcess;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvCollectionContent = tvCollectionContent;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvCollectionTime = tvCollectionTime;
    this.tvCompletionTime = tvCompletionTime;
    this.tvEndPcd = tvEndPcd;
    this.tvEstimatedTotalQuote = tvEstimatedTotalQuote;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvProcessContent = tvProcessContent;
    this.tvProcessTime = tvProcessTime;
    this.tvQuote = tvQuote;
    this.tvStartPcd = tvStartPcd;
    this.tvStatusInfo = tvStatusInfo;
    this.tvWaybillCode = tvWaybillCode;
  }

  /**
   * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers get the
   * root's real type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * starts without a parent.
   */
  @NonNull
  public static ActivityFreightCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreightCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false while still passing parent, so the parent can supply
    // layout params for the root. The call then returns the layout's own root rather than parent,
    // which is what bind needs. Attaching, if requested, happens through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_freight_collection, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFreightCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the first id that came
    // back null, and later lookups are never attempted. For example, if cv_owner_feedback and
    // tv_quote were both absent, the exception names cv_owner_feedback.
    missingId: {
      id = R.id.btn_feedback;
      // findChildViewById returns null when no view with the id is found. Its result is cast to
      // the declared local type on assignment, so a view of another class raises
      // ClassCastException here rather than giving null.
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.cv_feedback_edit;
      CardView cvFeedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedbackEdit == null) {
        break missingId;
      }

      id = R.id.cv_owner_feedback;
      CardView cvOwnerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvOwnerFeedback == null) {
        break missingId;
      }

      id = R.id.cv_process_info;
      CardView cvProcessInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvProcessInfo == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_process_pic;
      LinearLayout llProcessPic = ViewBindings.findChildViewById(rootView, id);
      if (llProcessPic == null) {
        break missingId;
      }

      id = R.id.rv_process;
      RecyclerView rvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvProcess == null) {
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

      id = R.id.tv_collection_content;
      TextView tvCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionContent == null) {
        break missingId;
      }

      id = R.id.tv_collection_count;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_collection_status;
      TextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_collection_time;
      TextView tvCollectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTime == null) {
        break missingId;
      }

      id = R.id.tv_completion_time;
      TextView tvCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_end_pcd;
      TextView tvEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPcd == null) {
        break missingId;
      }

      id = R.id.tv_estimated_total_quote;
      TextView tvEstimatedTotalQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTotalQuote == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_process_content;
      TextView tvProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessContent == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_start_pcd;
      TextView tvStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPcd == null) {
        break missingId;
      }

      id = R.id.tv_status_info;
      TextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout. Arguments must stay in the constructor's
      // parameter order: many share the TextView type, so swapping two would still compile but
      // wire the wrong views.
      return new ActivityFreightCollectionBinding((RelativeLayout) rootView, btnFeedback,
          cvFeedbackEdit, cvOwnerFeedback, cvProcessInfo, etFeedbackContent, leftView, llOperation,
          llProcessPic, rvProcess, titleView, toolbar, tvCollectionContent, tvCollectionCount,
          tvCollectionStatus, tvCollectionTime, tvCompletionTime, tvEndPcd, tvEstimatedTotalQuote,
          tvFeedbackContent, tvFeedbackTime, tvProcessContent, tvProcessTime, tvQuote, tvStartPcd,
          tvStatusInfo, tvWaybillCode);
    }
    // getResourceName turns the int id into its qualified name, in the form
    // package:id/btn_feedback, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
