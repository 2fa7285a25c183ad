/*
 * Gives typed access to the dialog_my_quote layout. inflate builds the views and passes the root
 * to bind, which finds five required children by id and only then constructs the holder. Instances
 * come only from inflate or bind, because the constructor is private, and all view fields are
 * final and set once. A missing child makes bind throw a NullPointerException that names the view,
 * rather than return an instance with a null field.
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

@SuppressWarnings("all")
public final class DialogMyQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etQuote;

  @NonNull
  public final TextView tvQuoteUnit;

  @NonNull
  public final TextView tvTitle;

  private DialogMyQuoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etQuote, @NonNull TextView tvQuoteUnit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etQuote = etQuote;
    this.tvQuoteUnit = tvQuoteUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's own root. Passing parent still lets its
    // layout parameters be applied, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_my_quote, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyQuoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first view not found. For
    // example, if et_quote is absent, btn_cancel and btn_ok are found first and the message names
    // et_quote.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_quote;
      EditText etQuote = ViewBindings.findChildViewById(rootView, id);
      if (etQuote == null) {
        break missingId;
      }

      id = R.id.tv_quote_unit;
      TextView tvQuoteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogMyQuoteBinding((LinearLayout) rootView, btnCancel, btnOk, etQuote,
          tvQuoteUnit, tvTitle);
    }
    // Turns the numeric id into a readable name of the form
    // "com.dradatro.cargocome.owner.droid:id/et_quote" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
