/*
 * Wraps an inflated empty-record layout whose root is a LinearLayout and exposes its tv_msg
 * TextView. The inflate overloads create the view tree and pass the root to bind, which looks up
 * the child and builds the binding. Callers that already have the root view can call bind
 * directly.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class LayoutEmptyRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as the root, because bind casts rootView and passes it for
   * both arguments.
   */
  public final LinearLayout emptyView;

  public final TextView tvMsg;

  private LayoutEmptyRecordBinding(LinearLayout rootView, LinearLayout emptyView, TextView tvMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvMsg = tvMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, and a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_empty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyRecordBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout emptyView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutEmptyRecordBinding((LinearLayout) rootView, emptyView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
