/*
 * Wraps the inflated dialog_list layout. inflate builds the view tree, bind finds a title text, a
 * cancel button and a RecyclerView by id, and the private constructor keeps them in final fields.
 * Both inflate overloads go through bind, so a binding always has all three views, or construction
 * fails with a NullPointerException naming the missing resource.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of dialog_list. Every field is non-null because bind only builds an instance once
 * all three views are found.
 */
public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id bt_title only needs to be a TextView, or a subclass
   * of it, to bind.
   */
  @NonNull
  public final TextView btTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rv;

  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull TextView btTitle,
      @NonNull Button btnCancel, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btTitle = btTitle;
    this.btnCancel = btnCancel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout_ attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, not the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_title;
      // The assignment casts the generic result to TextView. A view of an unrelated type throws
      // ClassCastException.
      TextView btTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only if all three lookups succeed. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogListBinding((LinearLayout) rootView, btTitle, btnCancel, rv);
    }
    // For example, if btn_cancel is absent, bt_title passes first, and the message ends with
    // id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
