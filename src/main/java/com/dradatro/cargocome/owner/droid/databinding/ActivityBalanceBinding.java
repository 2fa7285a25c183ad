/*
 * Binds the ten required views of the activity_balance layout to typed fields: two buttons, two
 * LinearLayout rows, a RecyclerView, a TwinklingRefreshLayout and four text views. Both inflate
 * methods inflate the layout and pass the root to bind. bind looks up each id in order and builds
 * an instance through the private constructor only when all ten are found. A missing view stops
 * binding with a NullPointerException naming its id; otherwise getRoot returns the root and the
 * fields stay fixed for the binding's life.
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

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDrawCash;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llFreeze;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind only finds this refresh container; it attaches no listeners or adapters to it or to the
   * RecyclerView.
   */
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvFreezeBalance;

  @NonNull
  public final TextView tvHint;

  /**
   * Private and called only from bind once every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivityBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDrawCash,
      @NonNull Button btnRecharge, @NonNull LinearLayout llAvailable, @NonNull LinearLayout llFreeze,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull TextView tvAll, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvFreezeBalance, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnDrawCash = btnDrawCash;
    this.btnRecharge = btnRecharge;
    this.llAvailable = llAvailable;
    this.llFreeze = llFreeze;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAll = tvAll;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvFreezeBalance = tvFreezeBalance;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout_ attributes get no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. Attaching is
    // done next by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A worked case: if tv_hint is absent, the nine earlier lookups succeed, id is left as
    // R.id.tv_hint, the break skips the return, and the throw reports tv_hint.
    missingId: {
      id = R.id.btn_draw_cash;
      Button btnDrawCash = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawCash == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ll_available;
      LinearLayout llAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llAvailable == null) {
        break missingId;
      }

      id = R.id.ll_freeze;
      LinearLayout llFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llFreeze == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Assigned as a TwinklingRefreshLayout; a view with this id of another class would fail with
      // a ClassCastException at this assignment.
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_freeze_balance;
      TextView tvFreezeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeBalance == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityBalanceBinding((LinearLayout) rootView, btnDrawCash, btnRecharge,
          llAvailable, llFreeze, recyclerView, refreshLayout, tvAll, tvAvailableBalance,
          tvFreezeBalance, tvHint);
    }
    // getResourceName turns the id of the missing view into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
