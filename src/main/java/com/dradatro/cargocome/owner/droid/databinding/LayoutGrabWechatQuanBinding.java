/*
 * Wraps an inflated layout with a FrameLayout root and gives typed, final references to 24 named
 * child views, among them a ConstraintLayout Barrier, a CircleImageView, several ImageViews and
 * many TextViews. inflate inflates the layout resource and hands the root to bind. bind looks up
 * each child in a fixed order and builds the binding only when every one is found; otherwise it
 * throws, naming the first missing ID. The fields are set once in the private constructor, which
 * only bind calls, so every instance comes from bind.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGrabWechatQuanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a FrameLayout rather than a plain
   * View.
   */
  private final FrameLayout rootView;

  /**
   * The assignment in bind casts the found view to Barrier, so a view with this ID of another type
   * fails when bind runs rather than on first use.
   */
  public final Barrier barrier;

  public final CircleImageView civHeader;

  public final ConstraintLayout cl1;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ImageView ivQrCode;

  public final LinearLayout ll1;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  /**
   * Declared as an ImageView despite the tv prefix, so text setters are not available on it.
   */
  public final ImageView tvArrow;

  public final TextView tvCar;

  public final TextView tvDistance;

  public final TextView tvEndPlace;

  public final TextView tvExpectedSituation;

  public final TextView tvGoods;

  public final TextView tvLoad;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvStartPlace;

  public final TextView tvTime;

  public final TextView tvUpload;

  /**
   * Typed as a plain View, so any widget carrying this ID satisfies bind.
   */
  public final View v1;

  private LayoutGrabWechatQuanBinding(FrameLayout rootView, Barrier barrier,
      CircleImageView civHeader, ConstraintLayout cl1, ImageView iv1, ImageView iv2,
      ImageView ivQrCode, LinearLayout ll1, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      ImageView tvArrow, TextView tvCar, TextView tvDistance, TextView tvEndPlace,
      TextView tvExpectedSituation, TextView tvGoods, TextView tvLoad, TextView tvName,
      TextView tvPhone, TextView tvStartPlace, TextView tvTime, TextView tvUpload, View v1) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.civHeader = civHeader;
    this.cl1 = cl1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivQrCode = ivQrCode;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvArrow = tvArrow;
    this.tvCar = tvCar;
    this.tvDistance = tvDistance;
    this.tvEndPlace = tvEndPlace;
    this.tvExpectedSituation = tvExpectedSituation;
    this.tvGoods = tvGoods;
    this.tvLoad = tvLoad;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStartPlace = tvStartPlace;
    this.tvTime = tvTime;
    this.tvUpload = tvUpload;
    this.v1 = v1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and gets no layout
   * params from a container.
   */
  public static LayoutGrabWechatQuanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGrabWechatQuanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building the root's layout params; attachment
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_grab_wechat_quan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed in the listed order, and the first null breaks out with id still
   * holding that view's ID. For example, if tv_car is absent, the checks from barrier through
   * tv_arrow pass, id becomes R.id.tv_car, the exception names tv_car's resource, and later IDs
   * such as tv_distance are never checked.
   */
  public static LayoutGrabWechatQuanBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block is the only path to the exception below; reaching the
    // return inside it is the success path.
    missingId: {
      // id is set before each lookup so that, when a break happens, it names the view that was not
      // found.
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, and the generic result is cast to the
      // local variable's type on assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_expected_situation;
      TextView tvExpectedSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedSituation == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of any other type raises
      // ClassCastException even when every child was found.
      return new LayoutGrabWechatQuanBinding((FrameLayout) rootView, barrier, civHeader, cl1, iv1,
          iv2, ivQrCode, ll1, tv1, tv2, tv3, tv4, tvArrow, tvCar, tvDistance, tvEndPlace,
          tvExpectedSituation, tvGoods, tvLoad, tvName, tvPhone, tvStartPlace, tvTime, tvUpload,
          v1);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, because every field is a required, non-null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
