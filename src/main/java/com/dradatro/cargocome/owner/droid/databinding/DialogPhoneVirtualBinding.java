/*
 * Binds the eight required views of the dialog_phone_virtual layout to public final fields.
 * inflate creates the tree from that layout and hands the root to bind. bind looks up each id
 * under the root in declaration order, builds the object only when all are present, and otherwise
 * throws naming the first absent id. Apart from these references the class keeps no state, so
 * reading or writing the phone text and handling the two call buttons is left to the caller.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogPhoneVirtualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupPhone;

  @NonNull
  public final LinearLayout linearText;

  /**
   * Typed as AppCompatEditText, so bind accepts only a view of that class or a subclass under
   * textPhone.
   */
  @NonNull
  public final AppCompatEditText textPhone;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatButton viewCall;

  @NonNull
  public final AppCompatButton viewCall2;

  @NonNull
  public final TextView viewChange;

  @NonNull
  public final AppCompatTextView viewPhone;

  /**
   * Private: instances come only from bind, which passes views already checked for null.
   */
  private DialogPhoneVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupPhone, @NonNull LinearLayout linearText,
      @NonNull AppCompatEditText textPhone, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatButton viewCall, @NonNull AppCompatButton viewCall2,
      @NonNull TextView viewChange, @NonNull AppCompatTextView viewPhone) {
    this.rootView = rootView;
    this.groupPhone = groupPhone;
    this.linearText = linearText;
    this.textPhone = textPhone;
    this.titleView = titleView;
    this.viewCall = viewCall;
    this.viewCall2 = viewCall2;
    this.viewChange = viewChange;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; attaching happens explicitly
    // below, and the parent, if any, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_phone_virtual, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneVirtualBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.groupPhone;
      LinearLayout groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.linearText;
      LinearLayout linearText = ViewBindings.findChildViewById(rootView, id);
      if (linearText == null) {
        break missingId;
      }

      id = R.id.textPhone;
      AppCompatEditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewCall;
      // viewCall and viewCall2 are separate ids and both must exist; a layout missing only
      // viewCall2 still fails, reporting viewCall2.
      AppCompatButton viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.viewCall2;
      AppCompatButton viewCall2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall2 == null) {
        break missingId;
      }

      id = R.id.viewChange;
      TextView viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      AppCompatTextView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogPhoneVirtualBinding((LinearLayout) rootView, groupPhone, linearText,
          textPhone, titleView, viewCall, viewCall2, viewChange, viewPhone);
    }
    // Only the first missing id is reported: with no textPhone the message ends in id/textPhone
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
