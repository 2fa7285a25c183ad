/*
 * Binds the fragment_msg layout, holding thirteen required views (four containers, a TabLayout, an
 * androidx Toolbar, an ImageView, four TextViews and a plain View) alongside its LinearLayout
 * root. Either inflate overload builds the tree from R.layout.fragment_msg and hands the root to
 * bind. bind looks the views up one by one, stops at the first absent one and throws with that
 * ID's resource name. Only when all thirteen are found does it call the private constructor, whose
 * arguments are positional.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rcConversationPortraitRl;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView rightView;

  @NonNull
  public final RelativeLayout rlUnread;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is androidx.appcompat's Toolbar, so a platform android.widget.Toolbar with this ID would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSearchChat;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Declared as plain View, so any view class carrying view_line satisfies bind's check.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional and several share a type (four TextViews, two RelativeLayouts), so
   * swapping two of them in the call inside bind still compiles but binds the wrong views.
   */
  private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llService, @NonNull RelativeLayout rcConversationPortraitRl,
      @NonNull ImageView rightImageView, @NonNull TextView rightView,
      @NonNull RelativeLayout rlUnread, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvMsg, @NonNull TextView tvSearchChat,
      @NonNull TextView tvUnreadCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llService = llService;
    this.rcConversationPortraitRl = rcConversationPortraitRl;
    this.rightImageView = rightImageView;
    this.rightView = rightView;
    this.rlUnread = rlUnread;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvSearchChat = tvSearchChat;
    this.tvUnreadCount = tvUnreadCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so the error below names it.
    int id;
    missingId: {
      id = R.id.fl_container;
      // Lookups run in this fixed order, so a layout missing several IDs is reported by the
      // earliest one, e.g. fl_container before ll_service.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait_rl;
      RelativeLayout rcConversationPortraitRl = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortraitRl == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.right_view;
      TextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.rl_unread;
      RelativeLayout rlUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlUnread == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This resource ID is camelCase (tabLayout), unlike the snake_case IDs around it, so a
      // rename in the layout must keep this reference in step.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_search_chat;
      TextView tvSearchChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchChat == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only with all thirteen lookups non-null; the cast requires the inflated root to be
      // a LinearLayout.
      return new FragmentMsgBinding((LinearLayout) rootView, flContainer, llService,
          rcConversationPortraitRl, rightImageView, rightView, rlUnread, tabLayout, toolbar, tvDate,
          tvMsg, tvSearchChat, tvUnreadCount, viewLine);
    }
    // id holds the value from the last assignment before the break, so the message names exactly
    // the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
