/*
 * Binds layout_chat_service_header, a LinearLayout root holding one LinearLayout, two
 * RelativeLayouts and three text views, to typed public fields. inflate produces the view tree and
 * passes its root to bind. bind looks up the six ids in a fixed order and stops at the first
 * absent one, reporting its resource name. Otherwise it builds the binding with all six views
 * non-null.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class LayoutChatServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llService;

  /**
   * Typed as RelativeLayout, so the view under rc_conversation_portrait_rl must be a
   * RelativeLayout or a subclass. Any other type fails the implicit cast from the lookup with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rcConversationPortraitRl;

  @NonNull
  public final RelativeLayout rlUnread;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUnreadCount;

  private LayoutChatServiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llService, @NonNull RelativeLayout rcConversationPortraitRl,
      @NonNull RelativeLayout rlUnread, @NonNull TextView tvDate, @NonNull TextView tvMsg,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.llService = llService;
    this.rcConversationPortraitRl = rcConversationPortraitRl;
    this.rlUnread = rlUnread;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attachment happens only through addView
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_chat_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatServiceHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      id = R.id.rl_unread;
      RelativeLayout rlUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlUnread == null) {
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

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new LayoutChatServiceHeaderBinding((LinearLayout) rootView, llService,
          rcConversationPortraitRl, rlUnread, tvDate, tvMsg, tvUnreadCount);
    }
    // The id left from the last attempted lookup is turned into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
