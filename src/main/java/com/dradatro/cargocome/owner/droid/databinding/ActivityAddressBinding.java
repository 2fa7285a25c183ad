/*
 * Holds typed references to the thirteen views of the activity_address layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each view by id in a fixed order. It either builds an instance holding every view or throws
 * an exception naming the first id it could not find. All fields are final and set once in the
 * private constructor, so an instance never holds a null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type relies on the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPcd;

  @NonNull
  public final RecyclerView recyclerViewAddress;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressBook;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPcd;

  /**
   * Private, so the only way to get an instance is bind, either directly or through inflate, and
   * every argument has already been checked for null there.
   */
  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView leftView, @NonNull LinearLayout llHistory, @NonNull LinearLayout llPcd,
      @NonNull RecyclerView recyclerViewAddress, @NonNull TextView rightTextView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressBook, @NonNull TextView tvContacts, @NonNull TextView tvEmpty,
      @NonNull TextView tvPcd) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.leftView = leftView;
    this.llHistory = llHistory;
    this.llPcd = llPcd;
    this.recyclerViewAddress = recyclerViewAddress;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressBook = tvAddressBook;
    this.tvContacts = tvContacts;
    this.tvEmpty = tvEmpty;
    this.tvPcd = tvPcd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: nothing is attached, and the root's XML layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is left off, so the inflater can build layout params
    // suited to that parent; attaching happens on the next lines instead. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen against the freshly inflated tree, so this throws if the activity_address
    // layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its search, so a break leaves id holding exactly the one that
    // failed. For example, if btn_ok and left_view are found but ll_history is not, the break at
    // that check leaves id as R.id.ll_history, and the message names that entry.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_pcd;
      LinearLayout llPcd = ViewBindings.findChildViewById(rootView, id);
      if (llPcd == null) {
        break missingId;
      }

      id = R.id.recycler_view_address;
      RecyclerView recyclerViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddress == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      TextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pcd;
      TextView tvPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvPcd == null) {
        break missingId;
      }

      // This cast runs only after all thirteen lookups succeed; a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new ActivityAddressBinding((LinearLayout) rootView, btnOk, leftView, llHistory, llPcd,
          recyclerViewAddress, rightTextView, titleView, toolbar, tvAddress, tvAddressBook,
          tvContacts, tvEmpty, tvPcd);
    }
    // Converts the int id into its readable resource name, in the package:id/entry form, so the
    // exception shows something like id/ll_history instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
