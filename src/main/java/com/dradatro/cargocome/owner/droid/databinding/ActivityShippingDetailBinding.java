/*
 * Binds the activity_shipping_detail layout, whose RelativeLayout root must contain twenty-seven
 * views with fixed ids. These are two ImageViews, six LinearLayouts, thirteen TextViews, a
 * Toolbar, four plain Views and a ViewPager2. inflate loads the layout and passes its root to
 * bind. bind resolves the ids in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. A returned binding therefore holds a
 * non-null, final reference in every field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityShippingDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns that type and bind casts its argument to it.
   * A root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * R.id.toolbar would fail the type check in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as plain View, so bind accepts any view class under the four indicator ids, and callers
   * get only View methods without casting.
   */
  @NonNull
  public final View vIndicator1;

  @NonNull
  public final View vIndicator2;

  @NonNull
  public final View vIndicator3;

  @NonNull
  public final View vIndicator4;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters follow the order of the lookups in bind. Many share the TextView or LinearLayout
   * type, so swapping two arguments would still compile but would store the wrong views in the
   * fields.
   */
  private ActivityShippingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ImageView leftView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4, @NonNull TextView rightTextView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull View vIndicator1, @NonNull View vIndicator2,
      @NonNull View vIndicator3, @NonNull View vIndicator4, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.leftView = leftView;
    this.ll1 = ll1;
    this.llTab = llTab;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBrowseNum = tvBrowseNum;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.vIndicator1 = vIndicator1;
    this.vIndicator2 = vIndicator2;
    this.vIndicator3 = vIndicator3;
    this.vIndicator4 = vIndicator4;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters. Attaching is left to addView
    // below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_shipping_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Example: if tv_num_3 is the only missing view, the seventeen lookups before it succeed, id
    // becomes R.id.tv_num_3, and the message names tv_num_3. If tv_1 were also missing, tv_1 would
    // be reported instead, because it is checked earlier.
    missingId: {
      id = R.id.iv_status;
      // findChildViewById looks through the descendants of rootView and returns null, not an
      // exception, when none has the id. Each null check here turns that into the single exception
      // below.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab_2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab_3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_tab_4;
      LinearLayout llTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llTab4 == null) {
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
      // The generic lookup casts to the variable's type, so a view of the wrong class under this
      // id throws ClassCastException here instead of breaking out with a missing-id message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_indicator_1;
      View vIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator1 == null) {
        break missingId;
      }

      id = R.id.v_indicator_2;
      View vIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator2 == null) {
        break missingId;
      }

      id = R.id.v_indicator_3;
      View vIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator3 == null) {
        break missingId;
      }

      id = R.id.v_indicator_4;
      View vIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator4 == null) {
        break missingId;
      }

      // R.id.viewPager2 is also used by ActivityShipperDetailBinding. Ids are shared across the
      // app, so which view is found depends only on the subtree under rootView.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast runs last, so a missing
      // child is always reported before a wrong root type.
      return new ActivityShippingDetailBinding((RelativeLayout) rootView, ivStatus, leftView, ll1,
          llTab, llTab1, llTab2, llTab3, llTab4, rightTextView, titleView, toolbar, tv1, tv2, tv3,
          tv4, tvBrowseNum, tvNum2, tvNum3, tvNum4, tvStatus, tvTime, tvTips, vIndicator1,
          vIndicator2, vIndicator3, vIndicator4, viewPager2);
    }
    // id always holds the last id tried, since each break follows an assignment. getResourceName
    // gives a name such as "com.dradatro.cargocome.owner.droid:id/tv_tips".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
