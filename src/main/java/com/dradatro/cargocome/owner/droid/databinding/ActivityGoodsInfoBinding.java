/*
 * Holds typed references into the activity_goods_info layout. inflate builds the view tree and
 * hands its root to bind, which finds nine required children by id and passes them, with the root,
 * to the private constructor. Callers then reach the views through public final fields and getRoot
 * instead of repeated id lookups. bind can also wrap an already inflated root. It fails with a
 * NullPointerException naming the first absent id rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityGoodsInfoBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. It is filled only through the cast in bind, so a root of
   * any other class makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etVolume1;

  @NonNull
  public final EditText etVolume2;

  @NonNull
  public final EditText etWeight1;

  @NonNull
  public final EditText etWeight2;

  @NonNull
  public final LinearLayout llGoodsName;

  @NonNull
  public final LinearLayout llPackagingMethod;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPackagingMethod;

  private ActivityGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etVolume1, @NonNull EditText etVolume2, @NonNull EditText etWeight1,
      @NonNull EditText etWeight2, @NonNull LinearLayout llGoodsName,
      @NonNull LinearLayout llPackagingMethod, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPackagingMethod) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etVolume1 = etVolume1;
    this.etVolume2 = etVolume2;
    this.etWeight1 = etWeight1;
    this.etWeight2 = etWeight2;
    this.llGoodsName = llGoodsName;
    this.llPackagingMethod = llPackagingMethod;
    this.tvGoodsName = tvGoodsName;
    this.tvPackagingMethod = tvPackagingMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is built without parent layout params and
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the parent, if any, only supplies layout params.
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides what gets reported. If et_volume_2 and et_weight_1 were
      // both absent, btn_ok and et_volume_1 are found, the break comes at et_volume_2 with id
      // still holding it, and et_weight_1 is never checked.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_volume_1;
      EditText etVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (etVolume1 == null) {
        break missingId;
      }

      id = R.id.et_volume_2;
      EditText etVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (etVolume2 == null) {
        break missingId;
      }

      id = R.id.et_weight_1;
      EditText etWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (etWeight1 == null) {
        break missingId;
      }

      id = R.id.et_weight_2;
      EditText etWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (etWeight2 == null) {
        break missingId;
      }

      id = R.id.ll_goods_name;
      LinearLayout llGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsName == null) {
        break missingId;
      }

      id = R.id.ll_packaging_method;
      LinearLayout llPackagingMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPackagingMethod == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_packaging_method;
      TextView tvPackagingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagingMethod == null) {
        break missingId;
      }

      return new ActivityGoodsInfoBinding((LinearLayout) rootView, btnOk, etVolume1, etVolume2,
          etWeight1, etWeight2, llGoodsName, llPackagingMethod, tvGoodsName, tvPackagingMethod);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
