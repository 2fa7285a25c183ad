/*
 * Wraps the inflated dialog_toast2 layout. inflate builds the view tree, and bind fetches six
 * children by id in a fixed order: a divider, an input, and four text views. The private
 * constructor keeps these in final fields. Both inflate overloads finish in bind, so a binding
 * always carries all six views, and the first missing one aborts construction with a
 * NullPointerException that names its resource.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of dialog_toast2. Every field is non-null because bind only builds an instance
 * once all six views are found.
 */
public final class DialogToast2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed plain View, so any kind of view with id divider_view satisfies bind. Only its absence
   * fails.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText etDescribe;

  /**
   * falseView and trueView are both TextView and differ only by id, so bind cannot detect their
   * ids being swapped in the layout.
   */
  @NonNull
  public final TextView falseView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView trueView;

  private DialogToast2Binding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull EditText etDescribe, @NonNull TextView falseView, @NonNull TextView messageView,
      @NonNull TextView titleView, @NonNull TextView trueView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.etDescribe = etDescribe;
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
  public static DialogToast2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than the parent, which keeps
    // bind pointed at the right tree.
    View root = inflater.inflate(R.layout.dialog_toast2, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToast2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider_view;
      // No narrowing cast applies here beyond View, so this lookup can only fail by returning
      // null.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.et_describe;
      // The generic result is cast to EditText here. A view of another type under et_describe
      // throws ClassCastException.
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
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

      // Reached only after all six lookups succeed. The LinearLayout cast throws
      // ClassCastException for a root of another type.
      return new DialogToast2Binding((LinearLayout) rootView, dividerView, etDescribe, falseView,
          messageView, titleView, trueView);
    }
    // For example, if message_view is absent, the three earlier lookups succeed, and the message
    // ends with id/message_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
