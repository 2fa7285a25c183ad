/*
 * Binds the real-name info layout, exposing a LinearLayout named llChangeInfo and two TextViews
 * alongside the root LinearLayout. Callers reach it through inflate or, with an existing view,
 * through bind directly; bind is where all checking happens.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

@SuppressWarnings("all")
public final class ActivityRealNameInfoBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. Because every field is final, a binding always
   * points at one view tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeInfo;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvRealName;

  private ActivityRealNameInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeInfo, @NonNull TextView tvIdNo, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.llChangeInfo = llChangeInfo;
    this.tvIdNo = tvIdNo;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_real_name_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameInfoBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: ll_change_info, tv_id_no, tv_real_name. If tv_id_no is absent,
    // id still holds R.id.tv_id_no when control reaches the throw, and getResourceName turns it
    // into the full package:type/entry form for the message.
    missingId: {
      id = R.id.ll_change_info;
      LinearLayout llChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      return new ActivityRealNameInfoBinding((LinearLayout) rootView, llChangeInfo, tvIdNo,
          tvRealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
