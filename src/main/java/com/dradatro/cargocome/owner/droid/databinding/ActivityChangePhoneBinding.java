/*
 * Binds the activity_change_phone layout, whose LinearLayout root holds two included sub-layouts
 * with ids included_1 and included_2. bind finds each included view and wraps it with that
 * sub-layout's own binding class, so callers reach the inner views through included1 and
 * included2. The nested bind for the first is called before the second id is looked up, so any
 * failure from it surfaces ahead of a missing included_2.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeChangePhonePage1Binding included1;

  @NonNull
  public final IncludeChangePhonePage2Binding included2;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeChangePhonePage1Binding included1,
      @NonNull IncludeChangePhonePage2Binding included2) {
    this.rootView = rootView;
    this.included1 = included1;
    this.included2 = included2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.included_1;
      // Looked up as a plain View because the field holds the nested binding rather than the view
      // itself; only presence is checked here.
      View included1 = ViewBindings.findChildViewById(rootView, id);
      if (included1 == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates unchanged and is not turned into this
      // class's missing-view message.
      IncludeChangePhonePage1Binding binding_included1 = IncludeChangePhonePage1Binding.bind(included1);

      id = R.id.included_2;
      View included2 = ViewBindings.findChildViewById(rootView, id);
      if (included2 == null) {
        break missingId;
      }
      IncludeChangePhonePage2Binding binding_included2 = IncludeChangePhonePage2Binding.bind(included2);

      // The root cast follows both nested binds, so a root that is not a LinearLayout fails last,
      // with ClassCastException.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, binding_included1,
          binding_included2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
