/*
 * Wraps the dialog_pcd layout so callers can reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves fourteen required child ids in a fixed order and calls the private constructor only
 * when every one is found. The resulting object only holds view references and sets no text,
 * listeners or adapters, so the caller shows getRoot() and wires rv and the buttons itself.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogPcdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivCHighLight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDHighLight;

  @NonNull
  public final ImageView ivPHighLight;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llD;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the references without checking them; bind is its only caller and has already rejected
   * nulls, so every public field is non-null.
   */
  private DialogPcdBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView ivCHighLight, @NonNull ImageView ivClose,
      @NonNull ImageView ivDHighLight, @NonNull ImageView ivPHighLight, @NonNull LinearLayout llC,
      @NonNull LinearLayout llD, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvC, @NonNull TextView tvD, @NonNull TextView tvP, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivCHighLight = ivCHighLight;
    this.ivClose = ivClose;
    this.ivDHighLight = ivDHighLight;
    this.ivPHighLight = ivPHighLight;
    this.llC = llC;
    this.llD = llD;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvP = tvP;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPcdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and is ready for the caller to
    // set as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_pcd, parent, false);
    // Passing true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPcdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides the reported id: with both btn_ok and tv_title absent, the block
      // breaks at btn_ok and tv_title is never checked.
      id = R.id.btn_cancel;
      // The found view is cast to the local's type, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_c_high_light;
      ImageView ivCHighLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCHighLight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_d_high_light;
      ImageView ivDHighLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDHighLight == null) {
        break missingId;
      }

      id = R.id.iv_p_high_light;
      ImageView ivPHighLight = ViewBindings.findChildViewById(rootView, id);
      if (ivPHighLight == null) {
        break missingId;
      }

      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.ll_d;
      LinearLayout llD = ViewBindings.findChildViewById(rootView, id);
      if (llD == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout's root to be
      // a LinearLayout.
      return new DialogPcdBinding((LinearLayout) rootView, btnCancel, btnOk, ivCHighLight, ivClose,
          ivDHighLight, ivPHighLight, llC, llD, rlTitle, rv, tvC, tvD, tvP, tvTitle);
    }
    // id still holds the constant that failed; getResourceName turns it into the
    // package:type/entry form, so a missing tv_c gives a message ending in id/tv_c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
