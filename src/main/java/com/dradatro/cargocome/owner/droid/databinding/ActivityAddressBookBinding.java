/*
 * Binds the activity_address_book layout: a LinearLayout root holding an add button, a search
 * field, a RecyclerView inside a TwinklingRefreshLayout, and two text views. The inflate overloads
 * create the tree, and bind fills the six final fields by id lookup. If any id is absent, bind
 * throws, naming the first one in lookup order.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityAddressBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; set once by the constructor, which only bind calls.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvType;

  private ActivityAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAddress, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull TextView tvReset,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvReset = tvReset;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is left to place the returned root, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attachment is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is fixed, so when several views are missing only the first is reported. For
    // example, if both et_search and tv_type are absent, the message names et_search.
    missingId: {
      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The lookup is generic, so the same call returns the third-party TwinklingRefreshLayout as
      // readily as a platform widget; a view with this id but a different class would fail with a
      // ClassCastException at this assignment.
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; the cast happens only after every lookup
      // has passed.
      return new ActivityAddressBookBinding((LinearLayout) rootView, btnAddAddress, etSearch,
          recyclerView, refreshLayout, tvReset, tvType);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName makes
    // that id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
