/*
 * Gives typed access to the thirty-four child views of the fragment_shipping_basic_info layout,
 * plus its LinearLayout root. These are two Buttons, a DividerView, an ImageView, three nested
 * LinearLayouts, a RecyclerView and twenty-six TextViews. inflate builds the tree and hands it to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks every child in a
 * fixed order and builds the binding only if all of them exist, so code holding an instance may
 * read any field without null checks. The first absent id ends the search and becomes the message
 * of a NullPointerException.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.DividerView;

public final class FragmentShippingBasicInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view bind checks, so btn_edit is the id named when the root belongs to a different
   * layout and none of these ids resolve.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnOffShelf;

  @NonNull
  public final DividerView dvUnloadLine;

  @NonNull
  public final ImageView ivEarnestMoneyResult;

  /**
   * Looked up as a LinearLayout, so the view under ll_operation must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llViaEndPcd;

  @NonNull
  public final LinearLayout llViaStartPcd;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvExpectedSituation;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvEarnestMoney;

  @NonNull
  public final TextView tvEarnestMoneyStatus;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndPcd;

  @NonNull
  public final TextView tvEstimatedTotalQuote;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvLoadCompany;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvLoadUnloadNum;

  @NonNull
  public final TextView tvLoader;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvNeedCarCount;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartPcd;

  /**
   * Its id is spelled tvToggle rather than in the snake_case used by every other id here, so the
   * layout's id must keep that exact spelling for the lookup to succeed.
   */
  @NonNull
  public final TextView tvToggle;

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

  /**
   * Takes the root first, then the thirty-four children in the same order bind resolves them;
   * callers outside this class cannot reach it, so nulls are ruled out by bind's checks rather
   * than here.
   */
  private FragmentShippingBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEdit, @NonNull Button btnOffShelf, @NonNull DividerView dvUnloadLine,
      @NonNull ImageView ivEarnestMoneyResult, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llViaEndPcd, @NonNull LinearLayout llViaStartPcd,
      @NonNull RecyclerView rvExpectedSituation, @NonNull TextView tv1,
      @NonNull TextView tvCarInfo, @NonNull TextView tvEarnestMoney,
      @NonNull TextView tvEarnestMoneyStatus, @NonNull TextView tvEndAddress,
      @NonNull TextView tvEndPcd, @NonNull TextView tvEstimatedTotalQuote,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvLoadCompany, @NonNull TextView tvLoadTime,
      @NonNull TextView tvLoadUnloadNum, @NonNull TextView tvLoader, @NonNull TextView tvMileage,
      @NonNull TextView tvNeedCarCount, @NonNull TextView tvOrderTime, @NonNull TextView tvQuote,
      @NonNull TextView tvRemark, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartPcd, @NonNull TextView tvToggle,
      @NonNull TextView tvUnloader, @NonNull TextView tvViaEndAddress,
      @NonNull TextView tvViaEndPcd, @NonNull TextView tvViaStartAddress,
      @NonNull TextView tvViaStartPcd) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnOffShelf = btnOffShelf;
    this.dvUnloadLine = dvUnloadLine;
    this.ivEarnestMoneyResult = ivEarnestMoneyResult;
    this.llOperation = llOperation;
    this.llViaEndPcd = llViaEndPcd;
    this.llViaStartPcd = llViaStartPcd;
    this.rvExpectedSituation = rvExpectedSituation;
    this.tv1 = tv1;
    this.tvCarInfo = tvCarInfo;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyStatus = tvEarnestMoneyStatus;
    this.tvEndAddress = tvEndAddress;
    this.tvEndPcd = tvEndPcd;
    this.tvEstimatedTotalQuote = tvEstimatedTotalQuote;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvLoadCompany = tvLoadCompany;
    this.tvLoadTime = tvLoadTime;
    this.tvLoadUnloadNum = tvLoadUnloadNum;
    this.tvLoader = tvLoader;
    this.tvMileage = tvMileage;
    this.tvNeedCarCount = tvNeedCarCount;
    this.tvOrderTime = tvOrderTime;
    this.tvQuote = tvQuote;
    this.tvRemark = tvRemark;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStartAddress = tvStartAddress;
    this.tvStartPcd = tvStartPcd;
    this.tvToggle = tvToggle;
    this.tvUnloader = tvUnloader;
    this.tvViaEndAddress = tvViaEndAddress;
    this.tvViaEndPcd = tvViaEndPcd;
    this.tvViaStartAddress = tvViaStartAddress;
    this.tvViaStartPcd = tvViaStartPcd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, not a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentShippingBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_ attributes on the root give no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams; attaching is
    // always done later by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_shipping_basic_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check runs for newly inflated trees as
    // well.
    return bind(root);
  }

  @NonNull
  public static FragmentShippingBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from anywhere inside skips the final return, so the code after the block runs only
    // on failure.
    missingId: {
      // Lookups start with btn_edit and follow field order; if both btn_edit and tv_remark are
      // absent, the exception names btn_edit because the block is left at the first failure.
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_off_shelf;
      Button btnOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnOffShelf == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the local variable declares, so a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      id = R.id.dv_unload_line;
      DividerView dvUnloadLine = ViewBindings.findChildViewById(rootView, id);
      if (dvUnloadLine == null) {
        break missingId;
      }

      id = R.id.iv_earnest_money_result;
      ImageView ivEarnestMoneyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnestMoneyResult == null) {
        break missingId;
      }

      // Views are found by searching the subtrees under rootView, not only its direct children, so
      // these nested containers may sit at any depth.
      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      // ll_via_end_pcd is checked before ll_via_start_pcd, following field order rather than
      // start-to-end order.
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

      // rv_expected_situation must be a RecyclerView or a subclass; it is checked before the text
      // views, so a wrongly typed list fails before any TextView is looked up.
      id = R.id.rv_expected_situation;
      RecyclerView rvExpectedSituation = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedSituation == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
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

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_load_company;
      TextView tvLoadCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadCompany == null) {
        break missingId;
      }

      id = R.id.tv_load_time;
      TextView tvLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTime == null) {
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

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_need_car_count;
      TextView tvNeedCarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCarCount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      // The start, end and via addresses are all separate required views; removing any one from
      // the layout stops bind, even if that view would be hidden at runtime.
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

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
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

      // The last lookup; if only this view is missing, id still holds R.id.tv_via_start_pcd when
      // the block is left, and that is the name reported.
      id = R.id.tv_via_start_pcd;
      TextView tvViaStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvViaStartPcd == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups have succeeded; the cast requires the root
      // itself to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentShippingBasicInfoBinding((LinearLayout) rootView, btnEdit, btnOffShelf,
          dvUnloadLine, ivEarnestMoneyResult, llOperation, llViaEndPcd, llViaStartPcd,
          rvExpectedSituation, tv1, tvCarInfo, tvEarnestMoney, tvEarnestMoneyStatus, tvEndAddress,
          tvEndPcd, tvEstimatedTotalQuote, tvGoodsInfo, tvLoadCompany, tvLoadTime, tvLoadUnloadNum,
          tvLoader, tvMileage, tvNeedCarCount, tvOrderTime, tvQuote, tvRemark, tvServiceCharge,
          tvStartAddress, tvStartPcd, tvToggle, tvUnloader, tvViaEndAddress, tvViaEndPcd,
          tvViaStartAddress, tvViaStartPcd);
    }
    // For example, a layout without tv_remark gives "Missing required view with ID:
    // com.dradatro.cargocome.owner.droid:id/tv_remark".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a layout mismatch, so code that
    // catches it finds the resource name only in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
