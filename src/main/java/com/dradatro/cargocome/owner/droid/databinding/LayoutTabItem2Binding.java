/*
 * Wraps a layout made of a single TextView. inflate inflates it unattached, adds it to the parent
 * when asked, and passes it to bind. bind needs no lookup: it casts the root itself and stores it
 * as both rootView and tv.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Binding for a layout whose root is itself the TextView, so rootView and tv are the same object.
 */
public final class LayoutTabItem2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private LayoutTabItem2Binding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItem2Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root fails here with a message naming the
    // argument, instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    return new LayoutTabItem2Binding((TextView) rootView, tv);
  }
}
