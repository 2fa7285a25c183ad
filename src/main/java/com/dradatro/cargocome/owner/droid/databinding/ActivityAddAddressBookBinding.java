/*
 * Gives typed access to the views of the activity_add_address_book layout, so callers need no
 * lookups of their own. Each inflate overload builds the view tree from that layout and passes its
 * root to bind. bind looks up every required child by id and throws at the first one that is
 * absent. Otherwise it creates the one immutable instance through the private constructor, and
 * getRoot returns the outer LinearLayout that bind requires the root to be.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was made from. To reach the views of a new tree, call inflate or bind again.
 */
public final class ActivityAddAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final LinearLayout llPcd;

  @NonNull
  public final RadioButton rbLoad;

  @NonNull
  public final RadioButton rbUnload;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvPcd;

  @NonNull
  public final TextView tvStorage;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all ten
   * child lookups have returned non-null views.
   */
  private ActivityAddAddressBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk, @NonNull EditText etTag,
      @NonNull LinearLayout llPcd, @NonNull RadioButton rbLoad, @NonNull RadioButton rbUnload,
      @NonNull TextView tvAddress, @NonNull TextView tvEmpty, @NonNull TextView tvLogistics,
      @NonNull TextView tvPcd, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etTag = etTag;
    this.llPcd = llPcd;
    this.rbLoad = rbLoad;
    this.rbUnload = rbUnload;
    this.tvAddress = tvAddress;
    this.tvEmpty = tvEmpty;
    this.tvLogistics = tvLogistics;
    this.tvPcd = tvPcd;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters and attaching is switched off. This
    // keeps root as the inflated layout itself rather than the parent, and attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_add_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_tag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.ll_pcd;
      LinearLayout llPcd = ViewBindings.findChildViewById(rootView, id);
      if (llPcd == null) {
        break missingId;
      }

      id = R.id.rb_load;
      RadioButton rbLoad = ViewBindings.findChildViewById(rootView, id);
      if (rbLoad == null) {
        break missingId;
      }

      id = R.id.rb_unload;
      RadioButton rbUnload = ViewBindings.findChildViewById(rootView, id);
      if (rbUnload == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_pcd;
      TextView tvPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvPcd == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new ActivityAddAddressBookBinding((LinearLayout) rootView, btnOk, etTag, llPcd, rbLoad,
          rbUnload, tvAddress, tvEmpty, tvLogistics, tvPcd, tvStorage);
    }
    // Turns the numeric id into its full resource name (package, the id type and an entry such as
    // btn_ok), so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
