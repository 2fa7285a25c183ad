/*
 * Wraps a layout whose root is a LinearLayout with no child views bound, so the binding carries
 * only its root.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dradatro.cargocome.owner.droid.R;

public final class LayoutRatingListEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LayoutRatingListEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRatingListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRatingListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_rating_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This bind has no child IDs to look up and so no ID to report, so it checks rootView for null
   * itself and names the parameter in the exception.
   */
  public static LayoutRatingListEmptyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than LinearLayout fails this cast with ClassCastException.
    return new LayoutRatingListEmptyBinding((LinearLayout) rootView);
  }
}
