/*
 * Wraps the e-contract layout in typed fields: a PDF view, three buttons, a download icon, a
 * bottom bar and a hint text. inflate creates the view tree and hands it to bind. bind checks the
 * seven required ids in order and either returns a binding or throws naming the first missing id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Only bind can create an instance, since the constructor is private; every view field is final
 * and points into a single inflated tree.
 */
public final class ActivityEContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnContactDispatcher;

  @NonNull
  public final Button btnContactDriver;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvHint;

  /**
   * Trusts bind to have checked every argument for null.
   */
  private ActivityEContractBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnContactDispatcher, @NonNull Button btnContactDriver,
      @NonNull ImageView ivDownload, @NonNull LinearLayout llBottom, @NonNull PDFView pdfView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnContactDispatcher = btnContactDispatcher;
    this.btnContactDriver = btnContactDriver;
    this.ivDownload = ivDownload;
    this.llBottom = llBottom;
    this.pdfView = pdfView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEContractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout params are not applied
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; when attaching
    // is requested it is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_e_contract, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEContractBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so the code after the block can report which view was
    // missing. For example, if btn_confirm is found but btn_contact_dispatcher is not, the message
    // names btn_contact_dispatcher.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_contact_dispatcher;
      Button btnContactDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (btnContactDispatcher == null) {
        break missingId;
      }

      id = R.id.btn_contact_driver;
      Button btnContactDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnContactDriver == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityEContractBinding((LinearLayout) rootView, btnConfirm, btnContactDispatcher,
          btnContactDriver, ivDownload, llBottom, pdfView, tvHint);
    }
    // Runs only after a break; the resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
