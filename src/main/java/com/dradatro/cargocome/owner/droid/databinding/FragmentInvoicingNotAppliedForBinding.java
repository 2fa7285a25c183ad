/*
 * Gives typed access to the views of the fragment_invoicing_not_applied_for layout: a Button, a
 * RecyclerView, a TwinklingRefreshLayout and two TextViews under a LinearLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required view by ID in
 * a fixed order and either returns an instance holding all of them or throws naming the first one
 * it could not find. Fields are set once in the private constructor, which only bind calls.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class FragmentInvoicingNotAppliedForBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvoicing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  private FragmentInvoicingNotAppliedForBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInvoicing, @NonNull RecyclerView recyclerView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull TextView tvNum,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnInvoicing = btnInvoicing;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicingNotAppliedForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicingNotAppliedForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching while parent still supplies layout parameters;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoicing_not_applied_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicingNotAppliedForBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so the error below names it.
    int id;
    missingId: {
      id = R.id.btn_invoicing;
      // The lookup's generic result is cast to Button on assignment, so a view with this ID but
      // another class throws ClassCastException rather than breaking out.
      Button btnInvoicing = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoicing == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Needs the inflated root itself to be a LinearLayout; any other root class fails this cast.
      return new FragmentInvoicingNotAppliedForBinding((LinearLayout) rootView, btnInvoicing,
          recyclerView, refreshLayout, tvNum, tvPrice);
    }
    // Only a break reaches here, so id is the first absent ID: with tv_num and tv_price both
    // absent, the message names tv_num alone, in getResourceName's package:id/tv_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
