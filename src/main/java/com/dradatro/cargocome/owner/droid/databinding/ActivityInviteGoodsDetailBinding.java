/*
 * Binds the activity_invite_goods_detail layout, a RelativeLayout root with eighteen required
 * children. They are a Toolbar, leftView, titleView and rightTextView, the container llTab, four
 * numbered sets of llTabN, tvN and vIndicatorN, and a ViewPager2. inflate passes the new root to
 * bind, which resolves ids in the same order as the constructor parameters. bind stops at the
 * first id not found and otherwise hands all eighteen views to the constructor. Nothing here ties
 * the numbered sets to the pager's pages.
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

public final class ActivityInviteGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftView;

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

  /**
   * Typed as plain View, so any widget class carrying these ids passes the lookup; only presence
   * is checked for the four indicators.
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
   * Private; instances come only from bind, which guarantees all eighteen arguments are non-null.
   */
  private ActivityInviteGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftView, @NonNull LinearLayout llTab, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4,
      @NonNull TextView rightTextView, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull View vIndicator1, @NonNull View vIndicator2, @NonNull View vIndicator3,
      @NonNull View vIndicator4, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.leftView = leftView;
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
  public static ActivityInviteGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToRoot false it returns the layout's root, which is
    // what bind needs. Attaching is done by addView below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The four tab sets are looked up in number order, llTab1 to llTab4, before any tv or
      // indicator. So if ll_tab_3 and tv_1 were both absent, ll_tab_1 and ll_tab_2 succeed, the
      // break comes at ll_tab_3, and tv_1 is never reached.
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

      // Toolbar here is the androidx.appcompat widget. A view with this id of another Toolbar
      // class would throw ClassCastException on assignment rather than take the break.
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the RelativeLayout cast on the root is
      // checked here, last.
      return new ActivityInviteGoodsDetailBinding((RelativeLayout) rootView, leftView, llTab,
          llTab1, llTab2, llTab3, llTab4, rightTextView, titleView, toolbar, tv1, tv2, tv3, tv4,
          vIndicator1, vIndicator2, vIndicator3, vIndicator4, viewPager2);
    }
    // id holds the lookup that returned null, so getResourceName yields that single view's name;
    // any later absent views go unreported in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
