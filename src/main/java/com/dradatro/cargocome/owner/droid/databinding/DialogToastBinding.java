/*
 * Inflates or wraps the dialog_toast layout and keeps typed references to six of its children
 * under a CardView root. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and builds an instance only when every one is found; otherwise it throws, naming the
 * first id it could not find. All fields are final, so callers read them after a single inflate or
 * bind call.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogToastBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final TextView falseView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView trueView;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already
   * passed a null check.
   */
  private DialogToastBinding(@NonNull CardView rootView, @NonNull View dividerView,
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
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the root then gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters; the view
   * is added by hand afterwards. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CardView cast runs only after all six lookups succeed, so a root of another type raises
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the message: if et_describe and title_view are both absent, id is left at
      // et_describe and that one is reported.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.et_describe;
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

      return new DialogToastBinding((CardView) rootView, dividerView, etDescribe, falseView,
          messageView, titleView, trueView);
    }
    // getResourceName turns the int id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
