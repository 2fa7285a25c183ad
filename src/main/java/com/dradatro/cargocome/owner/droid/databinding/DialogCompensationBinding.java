/*
 * Binds the inflated dialog_compensation layout to typed fields, so callers reach its views
 * without their own lookups. The two-argument inflate inflates the layout detached, adds it to the
 * parent only on request, then hands the root to bind. bind looks up each child by id and either
 * returns a binding holding all of them or throws naming the first id it could not find. Instances
 * hold nothing but the final view references.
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

/**
 * Holds the views of dialog_compensation. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class DialogCompensationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView falseView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView trueView;

  private DialogCompensationBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView falseView, @NonNull TextView messageView, @NonNull TextView titleView,
      @NonNull TextView trueView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.falseView = falseView;
    this.messageView = messageView;
    this.titleView = titleView;
    this.trueView = trueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompensationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_compensation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompensationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.divider_view;
      // Lookups run in field order from divider_view to true_view, so when several are missing
      // only the first of them reaches the error. dividerView is typed as a plain View, so any
      // view type with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.false_view;
      TextView falseView = ViewBindings.findChildViewById(rootView, id);
      if (falseView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.true_view;
      TextView trueView = ViewBindings.findChildViewById(rootView, id);
      if (trueView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCompensationBinding((LinearLayout) rootView, dividerView, falseView,
          messageView, titleView, trueView);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
