/*
 * Holds the views of the dialog_open_door layout. inflate builds the tree and passes its root to
 * bind. bind finds nine required children by id, including a ShapeButton, a FrameLayout and a
 * LinearLayout, and hands them to the private constructor. Callers reach the views through the
 * final public fields and the root through getRoot. When a child is missing, bind throws a
 * NullPointerException naming it, so no instance is built with a missing view.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.dradatro.cargocome.owner.droid.R;

@SuppressWarnings("all")
public final class DialogOpenDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeButton, so bind needs the view with id btn to be a ShapeButton or a subclass. A
   * plain Button with that id fails the cast.
   */
  @NonNull
  public final ShapeButton btn;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitle2;

  /**
   * A LinearLayout found below the root. It is separate from rootView, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReceiveAfter;

  private DialogOpenDoorBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btn,
      @NonNull FrameLayout fl, @NonNull ImageView ivClose, @NonNull ImageView ivRedPacket,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTitle2, @NonNull LinearLayout llMoney,
      @NonNull TextView tvMoney, @NonNull TextView tvReceiveAfter) {
    this.rootView = rootView;
    this.btn = btn;
    this.fl = fl;
    this.ivClose = ivClose;
    this.ivRedPacket = ivRedPacket;
    this.ivTitle = ivTitle;
    this.ivTitle2 = ivTitle2;
    this.llMoney = llMoney;
    this.tvMoney = tvMoney;
    this.tvReceiveAfter = tvReceiveAfter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout parameters. attachToParent is handled separately so
    // bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_open_door, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDoorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id first, so the first null breaks out with id
    // naming that view. For example, a missing iv_red_packet is reported after btn, fl and
    // iv_close were found.
    missingId: {
      id = R.id.btn;
      ShapeButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_receive_after;
      TextView tvReceiveAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAfter == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, and a root of another type throws
      // ClassCastException.
      return new DialogOpenDoorBinding((LinearLayout) rootView, btn, fl, ivClose, ivRedPacket,
          ivTitle, ivTitle2, llMoney, tvMoney, tvReceiveAfter);
    }
    // Resolves id, the id of the first view not found, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
