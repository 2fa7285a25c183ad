/*
 * Binds the views of the item_shipping layout to typed fields so callers can reach each child
 * without their own findViewById calls. Either inflate overload creates the view tree and hands it
 * to bind, or a caller with an already inflated tree calls bind directly. bind looks up every
 * required child id in a fixed order, and it reaches the private constructor only once all of them
 * are found, so a returned binding never holds a null view. If any id is absent, bind throws
 * instead of returning a partial binding.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class ItemShippingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which returns it
   * typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and refers to a view inside
   * rootView's tree, so the fields stay valid as long as that tree is in use.
   */
  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final RelativeLayout rlQuotation;

  /**
   * Typed as the Material ShapeableImageView rather than a plain ImageView, so the lookup in bind
   * fails with a ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvCarriageWay;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvHLevelDispatchNum;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffShelf;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPostOrderAgain;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuotationTitle;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWithdrawDes;

  @NonNull
  public final TextView tvWithdrawTime;

  /**
   * Declared as a plain View, so a widget of any class carrying the v_line id satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after every argument has been checked for null. The
   * constructor itself copies the references and does no checks.
   */
  private ItemShippingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAuthentication,
      @NonNull ImageView ivCall, @NonNull ImageView ivReviewedAndCertified,
      @NonNull LinearLayout llWithdraw, @NonNull RelativeLayout rlQuotation,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvCarInfo, @NonNull TextView tvCarNum,
      @NonNull TextView tvCarriageWay, @NonNull TextView tvEdit, @NonNull TextView tvEndPlace,
      @NonNull TextView tvHLevelDispatchNum, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvOffShelf, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPostOrderAgain, @NonNull TextView tvPrice,
      @NonNull TextView tvQuotationTitle, @NonNull TextView tvStartPlace, @NonNull TextView tvStatus,
      @NonNull TextView tvWithdrawDes, @NonNull TextView tvWithdrawTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivCall = ivCall;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.llWithdraw = llWithdraw;
    this.rlQuotation = rlQuotation;
    this.sivAvatar = sivAvatar;
    this.tvCarInfo = tvCarInfo;
    this.tvCarNum = tvCarNum;
    this.tvCarriageWay = tvCarriageWay;
    this.tvEdit = tvEdit;
    this.tvEndPlace = tvEndPlace;
    this.tvHLevelDispatchNum = tvHLevelDispatchNum;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOffShelf = tvOffShelf;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPostOrderAgain = tvPostOrderAgain;
    this.tvPrice = tvPrice;
    this.tvQuotationTitle = tvQuotationTitle;
    this.tvStartPlace = tvStartPlace;
    this.tvStatus = tvStatus;
    this.tvWithdrawDes = tvWithdrawDes;
    this.tvWithdrawTime = tvWithdrawTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from, and the
   * root element's layout_ attributes from the XML are not turned into LayoutParams.
   */
  @NonNull
  public static ItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build the root's LayoutParams from the XML, and inflate returns the inflated root rather
    // than the parent, which is what bind needs. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_shipping, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ItemShippingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup below stores its id before searching, and the first null result breaks out of
    // the block to the error code after it. For example, if both tv_name and tv_price were absent,
    // the break happens at tv_name, which is checked earlier, and only that id is reported.
    missingId: {
      id = R.id.iv_authentication;
      // ViewBindings.findChildViewById searches the children of rootView, and the result is cast
      // to the declared type on assignment.
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.rl_quotation;
      RelativeLayout rlQuotation = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotation == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_carriage_way;
      TextView tvCarriageWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageWay == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_hLevelDispatch_num;
      TextView tvHLevelDispatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHLevelDispatchNum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off_shelf;
      TextView tvOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOffShelf == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_post_order_again;
      TextView tvPostOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrderAgain == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quotation_title;
      TextView tvQuotationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotationTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_des;
      TextView tvWithdrawDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDes == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root to be a
      // RelativeLayout, and any other root class throws ClassCastException here.
      return new ItemShippingBinding((RelativeLayout) rootView, ivAuthentication, ivCall,
          ivReviewedAndCertified, llWithdraw, rlQuotation, sivAvatar, tvCarInfo, tvCarNum,
          tvCarriageWay, tvEdit, tvEndPlace, tvHLevelDispatchNum, tvInfo, tvName, tvOffShelf,
          tvOrderNumber, tvOrderTime, tvPostOrderAgain, tvPrice, tvQuotationTitle, tvStartPlace,
          tvStatus, tvWithdrawDes, tvWithdrawTime, vLine);
    }
    // Reached only through a break, so id is the one that failed. getResourceName turns it into
    // the full package:type/entry name, such as one ending in id/tv_car_num, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException naming the missing view instead of returning null, so callers
    // never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
