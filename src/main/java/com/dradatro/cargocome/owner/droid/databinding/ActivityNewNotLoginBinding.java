/*
 * Holds typed references to the views of the activity_new_not_login layout so callers reach them
 * as fields instead of searching by id. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves every required child, including an included layout wrapped by
 * LayoutImageBinding, and only then calls the private constructor. A returned binding therefore
 * has every field set, while a layout lacking any listed id fails at bind time with a
 * NullPointerException naming that id. The root must be a LinearLayout, and getRoot returns it.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.NoScrollRecyclerView;

/**
 * Instances cannot change after creation: every field is final and is assigned once in the private
 * constructor, which only bind calls.
 */
public final class ActivityNewNotLoginBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPostSource;

  @NonNull
  public final NoScrollRecyclerView recyclerView2;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the binding for the included layout with id top, not a plain view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutImageBinding top;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvReturnCar;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvWaybill;

  /**
   * Takes already-resolved views in the same order bind finds them. Many parameters share the
   * TextView type, so swapping two of them here would still compile but misassign fields; keep
   * this list and the call in bind in step.
   */
  private ActivityNewNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnPost, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBg, @NonNull ImageView leftImageView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llPostSource,
      @NonNull NoScrollRecyclerView recyclerView2, @NonNull ImageView rightImageView,
      @NonNull RelativeLayout rlContent, @NonNull TabLayout tabLayout, @NonNull TextView titleView,
      @NonNull Toolbar toolbar, @NonNull LayoutImageBinding top, @NonNull TextView tvEndPlace,
      @NonNull TextView tvMsg, @NonNull TextView tvMy, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPic, @NonNull TextView tvReturnCar, @NonNull TextView tvShipping,
      @NonNull TextView tvStartPlace, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvWaybill) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPost = btnPost;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.leftImageView = leftImageView;
    this.llContainer = llContainer;
    this.llPostSource = llPostSource;
    this.recyclerView2 = recyclerView2;
    this.rightImageView = rightImageView;
    this.rlContent = rlContent;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.top = top;
    this.tvEndPlace = tvEndPlace;
    this.tvMsg = tvMsg;
    this.tvMy = tvMy;
    this.tvOrderTime = tvOrderTime;
    this.tvPic = tvPic;
    this.tvReturnCar = tvReturnCar;
    this.tvShipping = tvShipping;
    this.tvStartPlace = tvStartPlace;
    this.tvUnreadCount = tvUnreadCount;
    this.tvWaybill = tvWaybill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityNewNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes produce no LayoutParams, and
    // the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build LayoutParams suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_new_not_login, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only once the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewNotLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups follow this fixed order. If both app_bar_layout and tv_msg are missing, only
      // app_bar_layout is named in the error.
      id = R.id.app_bar_layout;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The generic result is cast on assignment to the typed local, so a view of another class
      // under this id raises ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_source;
      LinearLayout llPostSource = ViewBindings.findChildViewById(rootView, id);
      if (llPostSource == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      NoScrollRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.top;
      // Fetched as a plain View because only the included layout's binding class needs it.
      // LayoutImageBinding.bind then wraps it before the remaining lookups continue.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutImageBinding binding_top = LayoutImageBinding.bind(top);

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_return_car;
      TextView tvReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCar == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_waybill;
      TextView tvWaybill = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybill == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast requires rootView to be a
      // LinearLayout; any other root type fails here with ClassCastException even though all
      // children were present.
      return new ActivityNewNotLoginBinding((LinearLayout) rootView, appBarLayout, btnPost,
          flContainer, ivBg, leftImageView, llContainer, llPostSource, recyclerView2,
          rightImageView, rlContent, tabLayout, titleView, toolbar, binding_top, tvEndPlace,
          tvMsg, tvMy, tvOrderTime, tvPic, tvReturnCar, tvShipping, tvStartPlace, tvUnreadCount,
          tvWaybill);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tv_waybill when the
    // last lookup failed. The message then reads Missing required view with ID: followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return, so callers see the failure at
    // bind time rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
