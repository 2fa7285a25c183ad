/*
 * Holds typed references to the views of the activity_waybill_detail layout, so callers can reach
 * each one without their own findViewById calls. An instance comes either from inflate, which
 * inflates the layout and hands its root to bind, or from bind on a view that is already inflated;
 * the constructor is private, so these are the only ways to get one. bind looks up every view by
 * id under the root, stops at the first one it cannot find, and throws. A returned binding
 * therefore never holds a null reference. The root itself must be a RelativeLayout, and getRoot
 * returns that same object.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.DividerView;

/**
 * Covers the whole class, so no warning category is reported for any member declared below.
 */
@SuppressWarnings("all")
public final class ActivityWaybillDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind casts the
   * view it was given to RelativeLayout before storing it, so a root of any other class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAppeal through btnGiveBack are the Buttons found under the ids btn_appeal through
   * btn_give_back; like every public field here they are final and assigned once, so callers may
   * attach listeners or change visibility but cannot replace the reference.
   */
  @NonNull
  public final Button btnAppeal;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCollection;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnConfirmReceipt;

  @NonNull
  public final Button btnConfirmShipment;

  @NonNull
  public final Button btnEContract;

  @NonNull
  public final Button btnEvaluation;

  @NonNull
  public final Button btnGiveBack;

  /**
   * The container fields mix RelativeLayout and LinearLayout; each declared type must match the
   * class of the view in the layout, because bind casts each found view to its field's type and a
   * mismatch throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RelativeLayout containerDestImage;

  @NonNull
  public final LinearLayout containerImageInfo;

  @NonNull
  public final RelativeLayout containerReceiptImage;

  @NonNull
  public final RelativeLayout containerStartImage;

  /**
   * Typed as the androidx CardView, so the view with id cv_collection_info must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final CardView cvCollectionInfo;

  @NonNull
  public final TextView destAddress;

  @NonNull
  public final TextView destTime;

  /**
   * Typed as the app's own DividerView, so the view with id dv_unload_line must be an instance of
   * that class, not just any View, or the cast in bind fails.
   */
  @NonNull
  public final DividerView dvUnloadLine;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivContactDispatcher;

  @NonNull
  public final ImageView ivEarnestMoneyResult;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  /**
   * leftView, titleView, rightTextView and toolbar are found among the same root's descendants as
   * every other field, so they have to be part of this layout's view tree for bind to succeed.
   */
  @NonNull
  public final ImageView leftView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCommission;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llPayAmount;

  @NonNull
  public final LinearLayout llViaEndPcd;

  @NonNull
  public final LinearLayout llViaStartPcd;

  @NonNull
  public final TextView receiptTime;

  /**
   * Only located by this class; no adapter is attached here, so the list shows no items until the
   * caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTextView;

  /**
   * siDest, siStart and sivAvatar use the Material ShapeableImageView type, so plain ImageViews
   * under those ids would fail the cast in bind.
   */
  @NonNull
  public final ShapeableImageView siDest;

  @NonNull
  public final ShapeableImageView siStart;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView titleView;

  /**
   * The androidx appcompat Toolbar, not the platform android.widget.Toolbar; the view with id
   * toolbar must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * tv1 and the tv-prefixed fields after it are all typed TextView, so any TextView subclass, such
   * as a Button or EditText, placed under those ids would still bind, while a view outside that
   * hierarchy would fail the cast.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBackTime;

  @NonNull
  public final TextView tvCarGoodsInfo;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvCollectionTime;

  @NonNull
  public final TextView tvCommissionRate;

  @NonNull
  public final TextView tvDetailBill;

  @NonNull
  public final TextView tvDriverEvaluation;

  @NonNull
  public final TextView tvEContractTip;

  @NonNull
  public final TextView tvEarnestMoney;

  @NonNull
  public final TextView tvEarnestMoneyStatus;

  @NonNull
  public final TextView tvEarnestMoneyTip;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndPcd;

  @NonNull
  public final TextView tvEstimatedTotalQuote;

  @NonNull
  public final TextView tvLoadCompany;

  @NonNull
  public final TextView tvLoadUnloadNum;

  @NonNull
  public final TextView tvLoader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayBill;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartPcd;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnloader;

  @NonNull
  public final TextView tvViaEndAddress;

  @NonNull
  public final TextView tvViaEndPcd;

  @NonNull
  public final TextView tvViaStartAddress;

  @NonNull
  public final TextView tvViaStartPcd;

  @NonNull
  public final TextView tvWaybillCode;

  /**
   * Typed as the base View, so any view class under id v_unload_empty is accepted; only the
   * absence of that id can make bind fail for this field.
   */
  @NonNull
  public final View vUnloadEmpty;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup.
   * The parameter order must match the argument order at the single call in bind: many parameters
   * share the type TextView, so swapping two would still compile but would wire fields to the
   * wrong views.
   */
  private ActivityWaybillDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAppeal,
      @NonNull Button btnCancel, @NonNull Button btnCollection, @NonNull Button btnComplete,
      @NonNull Button btnConfirmReceipt, @NonNull Button btnConfirmShipment,
      @NonNull Button btnEContract, @NonNull Button btnEvaluation, @NonNull Button btnGiveBack,
      @NonNull RelativeLayout containerDestImage, @NonNull LinearLayout containerImageInfo,
      @NonNull RelativeLayout containerReceiptImage, @NonNull RelativeLayout containerStartImage,
      @NonNull CardView cvCollectionInfo, @NonNull TextView destAddress, @NonNull TextView destTime,
      @NonNull DividerView dvUnloadLine, @NonNull ImageView ivAuthentication,
      @NonNull ImageView ivCall, @NonNull ImageView ivContactDispatcher,
      @NonNull ImageView ivEarnestMoneyResult, @NonNull ImageView ivReviewedAndCertified,
      @NonNull ImageView leftView, @NonNull LinearLayout llBack, @NonNull LinearLayout llCommission,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llPayAmount, @NonNull LinearLayout llViaEndPcd,
      @NonNull LinearLayout llViaStartPcd, @NonNull TextView receiptTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView rightTextView,
      @NonNull ShapeableImageView siDest, @NonNull ShapeableImageView siStart,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView startAddress,
      @NonNull TextView startTime, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tvBackTime, @NonNull TextView tvCarGoodsInfo,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvCollectionStatus, @NonNull TextView tvCollectionTime,
      @NonNull TextView tvCommissionRate, @NonNull TextView tvDetailBill,
      @NonNull TextView tvDriverEvaluation, @NonNull TextView tvEContractTip,
      @NonNull TextView tvEarnestMoney, @NonNull TextView tvEarnestMoneyStatus,
      @NonNull TextView tvEarnestMoneyTip, @NonNull TextView tvEndAddress, @NonNull TextView tvEndPcd,
      @NonNull TextView tvEstimatedTotalQuote, @NonNull TextView tvLoadCompany,
      @NonNull TextView tvLoadUnloadNum, @NonNull TextView tvLoader, @NonNull TextView tvLocation,
      @NonNull TextView tvMileage, @NonNull TextView tvName, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayBill, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPayTips, @NonNull TextView tvQuote, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartPcd, @NonNull TextView tvStatusInfo, @NonNull TextView tvTime,
      @NonNull TextView tvUnloader, @NonNull TextView tvViaEndAddress,
      @NonNull TextView tvViaEndPcd, @NonNull TextView tvViaStartAddress,
      @NonNull TextView tvViaStartPcd, @NonNull TextView tvWaybillCode,
      @NonNull View vUnloadEmpty) {
    // Each line copies one argument into the final field of the same name; nothing is checked here
    // because bind has already made sure every argument is non-null.
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.btnCancel = btnCancel;
    this.btnCollection = btnCollection;
    this.btnComplete = btnComplete;
    this.btnConfirmReceipt = btnConfirmReceipt;
    this.btnConfirmShipment = btnConfirmShipment;
    this.btnEContract = btnEContract;
    this.btnEvaluation = btnEvaluation;
    this.btnGiveBack = btnGiveBack;
    this.containerDestImage = containerDestImage;
    this.containerImageInfo = containerImageInfo;
    this.containerReceiptImage = containerReceiptImage;
    this.containerStartImage = containerStartImage;
    this.cvCollectionInfo = cvCollectionInfo;
    this.destAddress = destAddress;
    this.destTime = destTime;
    this.dvUnloadLine = dvUnloadLine;
    this.ivAuthentication = ivAuthentication;
    this.ivCall = ivCall;
    this.ivContactDispatcher = ivContactDispatcher;
    this.ivEarnestMoneyResult = ivEarnestMoneyResult;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.leftView = leftView;
    this.llBack = llBack;
    this.llCommission = llCommission;
    this.llDriverInfo = llDriverInfo;
    this.llOperation = llOperation;
    this.llPayAmount = llPayAmount;
    this.llViaEndPcd = llViaEndPcd;
    this.llViaStartPcd = llViaStartPcd;
    this.receiptTime = receiptTime;
    this.recyclerView = recyclerView;
    this.rightTextView = rightTextView;
    this.siDest = siDest;
    this.siStart = siStart;
    this.sivAvatar = sivAvatar;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvBackTime = tvBackTime;
    this.tvCarGoodsInfo = tvCarGoodsInfo;
    this.tvCarInfo = tvCarInfo;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvCollectionTime = tvCollectionTime;
    this.tvCommissionRate = tvCommissionRate;
    this.tvDetailBill = tvDetailBill;
    this.tvDriverEvaluation = tvDriverEvaluation;
    this.tvEContractTip = tvEContractTip;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyStatus = tvEarnestMoneyStatus;
    this.tvEarnestMoneyTip = tvEarnestMoneyTip;
    this.tvEndAddress = tvEndAddress;
    this.tvEndPcd = tvEndPcd;
    this.tvEstimatedTotalQuote = tvEstimatedTotalQuote;
    this.tvLoadCompany = tvLoadCompany;
    this.tvLoadUnloadNum = tvLoadUnloadNum;
    this.tvLoader = tvLoader;
    this.tvLocation = tvLocation;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvPayBill = tvPayBill;
    this.tvPayStatus = tvPayStatus;
    this.tvPayTips = tvPayTips;
    this.tvQuote = tvQuote;
    this.tvStartAddress = tvStartAddress;
    this.tvStartPcd = tvStartPcd;
    this.tvStatusInfo = tvStatusInfo;
    this.tvTime = tvTime;
    this.tvUnloader = tvUnloader;
    this.tvViaEndAddress = tvViaEndAddress;
    this.tvViaEndPcd = tvViaEndPcd;
    this.tvViaStartAddress = tvViaStartAddress;
    this.tvViaStartPcd = tvViaStartPcd;
    this.tvWaybillCode = tvWaybillCode;
    this.vUnloadEmpty = vUnloadEmpty;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower return type RelativeLayout, so callers can
   * pass the root to setContentView or use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers that place the root themselves; it inflates with no parent and does not
   * attach.
   */
  @NonNull
  public static ActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes in the XML do not become LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent rather than the inflated view when it attaches,
    // and bind needs the layout's own root. Passing parent still lets the inflater build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_waybill_detail, parent, false);
    // Attaching by hand here gives the same end state as attaching during inflation, while root
    // still refers to the inflated RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one that came from inflate; rootView must be a
   * RelativeLayout whose subtree holds every required id, otherwise this throws instead of
   * returning a partly filled binding.
   */
  @NonNull
  public static ActivityWaybillDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and can be named in the exception.
    int id;
    // The labeled block gives one exit for failure: each null check breaks out of it, skipping the
    // return, and control falls through to the throw below. Lookups run in field order and stop at
    // the first absent id, so when several views are missing only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.btn_appeal;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // result is generic, so assigning it to Button casts it, and a view of another class under
      // this id throws ClassCastException instead of taking the break.
      Button btnAppeal = ViewBindings.findChildViewById(rootView, id);
      // Every check below follows this pattern: a null lookup stops the whole bind rather than
      // leaving a field null, which is what allows every field to be declared @NonNull.
      if (btnAppeal == null) {
        break missingId;
      }

      // Example: if btn_cancel were absent, id would be set to btn_cancel here, the lookup would
      // return null, the break would leave id unchanged, and the exception message would name
      // btn_cancel, even if later ids such as tv_quote were missing too.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      Button btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_confirm_receipt;
      Button btnConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.btn_confirm_shipment;
      Button btnConfirmShipment = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmShipment == null) {
        break missingId;
      }

      id = R.id.btn_e_contract;
      Button btnEContract = ViewBindings.findChildViewById(rootView, id);
      if (btnEContract == null) {
        break missingId;
      }

      id = R.id.btn_evaluation;
      Button btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = R.id.btn_give_back;
      Button btnGiveBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveBack == null) {
        break missingId;
      }

      // Containers are looked up from rootView just like leaf views; the views inside them are
      // still found by their own ids from rootView, not through the container.
      id = R.id.container_dest_image;
      RelativeLayout containerDestImage = ViewBindings.findChildViewById(rootView, id);
      if (containerDestImage == null) {
        break missingId;
      }

      id = R.id.container_image_info;
      LinearLayout containerImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerImageInfo == null) {
        break missingId;
      }

      id = R.id.container_receipt_image;
      RelativeLayout containerReceiptImage = ViewBindings.findChildViewById(rootView, id);
      if (containerReceiptImage == null) {
        break missingId;
      }

      id = R.id.container_start_image;
      RelativeLayout containerStartImage = ViewBindings.findChildViewById(rootView, id);
      if (containerStartImage == null) {
        break missingId;
      }

      id = R.id.cv_collection_info;
      CardView cvCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectionInfo == null) {
        break missingId;
      }

      id = R.id.dest_address;
      TextView destAddress = ViewBindings.findChildViewById(rootView, id);
      if (destAddress == null) {
        break missingId;
      }

      id = R.id.dest_time;
      TextView destTime = ViewBindings.findChildViewById(rootView, id);
      if (destTime == null) {
        break missingId;
      }

      // The generic lookup casts to the app's DividerView class, so if the layout had a different
      // view class under this id, bind would fail here with ClassCastException.
      id = R.id.dv_unload_line;
      DividerView dvUnloadLine = ViewBindings.findChildViewById(rootView, id);
      if (dvUnloadLine == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_dispatcher;
      ImageView ivContactDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDispatcher == null) {
        break missingId;
      }

      id = R.id.iv_earnest_money_result;
      ImageView ivEarnestMoneyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnestMoneyResult == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_commission;
      LinearLayout llCommission = ViewBindings.findChildViewById(rootView, id);
      if (llCommission == null) {
        break missingId;
      }

      id = R.id.ll_driver_info;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_pay_amount;
      LinearLayout llPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPayAmount == null) {
        break missingId;
      }

      id = R.id.ll_via_end_pcd;
      LinearLayout llViaEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (llViaEndPcd == null) {
        break missingId;
      }

      id = R.id.ll_via_start_pcd;
      LinearLayout llViaStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (llViaStartPcd == null) {
        break missingId;
      }

      id = R.id.receipt_time;
      TextView receiptTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptTime == null) {
        break missingId;
      }

      // Checked only for presence and class; the adapter and the items it shows are left to the
      // caller.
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

      id = R.id.si_dest;
      ShapeableImageView siDest = ViewBindings.findChildViewById(rootView, id);
      if (siDest == null) {
        break missingId;
      }

      id = R.id.si_start;
      ShapeableImageView siStart = ViewBindings.findChildViewById(rootView, id);
      if (siStart == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.start_address;
      TextView startAddress = ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Resolves the toolbar under the id toolbar; a platform android.widget.Toolbar with this id
      // would fail the cast to the appcompat class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_back_time;
      TextView tvBackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTime == null) {
        break missingId;
      }

      id = R.id.tv_car_goods_info;
      TextView tvCarGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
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

      id = R.id.tv_commission_rate;
      TextView tvCommissionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRate == null) {
        break missingId;
      }

      id = R.id.tv_detail_bill;
      TextView tvDetailBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBill == null) {
        break missingId;
      }

      id = R.id.tv_driver_evaluation;
      TextView tvDriverEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_e_contract_tip;
      TextView tvEContractTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEContractTip == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money;
      TextView tvEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoney == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_status;
      TextView tvEarnestMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_tip;
      TextView tvEarnestMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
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

      id = R.id.tv_load_company;
      TextView tvLoadCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadCompany == null) {
        break missingId;
      }

      id = R.id.tv_load_unload_num;
      TextView tvLoadUnloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadUnloadNum == null) {
        break missingId;
      }

      id = R.id.tv_loader;
      TextView tvLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoader == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_bill;
      TextView tvPayBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBill == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unloader;
      TextView tvUnloader = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloader == null) {
        break missingId;
      }

      id = R.id.tv_via_end_address;
      TextView tvViaEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvViaEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_via_end_pcd;
      TextView tvViaEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvViaEndPcd == null) {
        break missingId;
      }

      id = R.id.tv_via_start_address;
      TextView tvViaStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvViaStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_via_start_pcd;
      TextView tvViaStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvViaStartPcd == null) {
        break missingId;
      }

      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      // The last required view; because it is typed as View, only a missing id, never the view's
      // class, can stop bind here.
      id = R.id.v_unload_empty;
      View vUnloadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vUnloadEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The cast of rootView to
      // RelativeLayout happens here, after all the children were found, so a root of the wrong
      // class is caught last and shows up as a ClassCastException rather than the missing-id
      // exception.
      return new ActivityWaybillDetailBinding((RelativeLayout) rootView, btnAppeal, btnCancel,
          btnCollection, btnComplete, btnConfirmReceipt, btnConfirmShipment, btnEContract,
          btnEvaluation, btnGiveBack, containerDestImage, containerImageInfo, containerReceiptImage,
          containerStartImage, cvCollectionInfo, destAddress, destTime, dvUnloadLine,
          ivAuthentication, ivCall, ivContactDispatcher, ivEarnestMoneyResult,
          ivReviewedAndCertified, leftView, llBack, llCommission, llDriverInfo, llOperation,
          llPayAmount, llViaEndPcd, llViaStartPcd, receiptTime, recyclerView, rightTextView,
          siDest, siStart, sivAvatar, startAddress, startTime, titleView, toolbar, tv1, tvBackTime,
          tvCarGoodsInfo, tvCarInfo, tvCollectionCount, tvCollectionStatus, tvCollectionTime,
          tvCommissionRate, tvDetailBill, tvDriverEvaluation, tvEContractTip, tvEarnestMoney,
          tvEarnestMoneyStatus, tvEarnestMoneyTip, tvEndAddress, tvEndPcd, tvEstimatedTotalQuote,
          tvLoadCompany, tvLoadUnloadNum, tvLoader, tvLocation, tvMileage, tvName, tvOrderTime,
          tvPayAmount, tvPayBill, tvPayStatus, tvPayTips, tvQuote, tvStartAddress, tvStartPcd,
          tvStatusInfo, tvTime, tvUnloader, tvViaEndAddress, tvViaEndPcd, tvViaStartAddress,
          tvViaStartPcd, tvWaybillCode, vUnloadEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, ending for example in id/btn_cancel, which is much easier to match
    // to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so neither bind nor inflate ever hands back a null
    // binding, and the failure shows up at the point where the layout is bound rather than at a
    // later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
