/*
 * Binds the activity_corporate_certification layout to its LinearLayout root and sixteen child
 * views: a button, three edit texts, two image views, a nested LinearLayout and a RelativeLayout,
 * a RadioGroup, two RadioButtons and five text views. Each inflate path ends in bind, which looks
 * up all sixteen by id. It either returns the filled binding or throws, naming the first id it
 * could not find. The binding holds no state beyond these final references.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityCorporateCertificationBinding implements ViewBinding {
  /**
   * Held privately; callers reach the root only through getRoot, whose return type matches this
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLegalRepresentative;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llLegalRepresentative;

  /**
   * bind looks these buttons up separately from rgLegalRepresentative, so it does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rbFalse;

  @NonNull
  public final RadioButton rbTrue;

  @NonNull
  public final RadioGroup rgLegalRepresentative;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermitStar;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadSuccess;

  /**
   * Takes the root plus sixteen views in the same order bind finds them. It is private, so only
   * bind can call it, after its null checks.
   */
  private ActivityCorporateCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etAddress, @NonNull EditText etCode,
      @NonNull EditText etLegalRepresentative, @NonNull ImageView ivPic, @NonNull ImageView ivScan,
      @NonNull LinearLayout llLegalRepresentative, @NonNull RadioButton rbFalse,
      @NonNull RadioButton rbTrue, @NonNull RadioGroup rgLegalRepresentative,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvDownload, @NonNull TextView tvName,
      @NonNull TextView tvPermitStar, @NonNull TextView tvUpload, @NonNull TextView tvUploadSuccess) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etAddress = etAddress;
    this.etCode = etCode;
    this.etLegalRepresentative = etLegalRepresentative;
    this.ivPic = ivPic;
    this.ivScan = ivScan;
    this.llLegalRepresentative = llLegalRepresentative;
    this.rbFalse = rbFalse;
    this.rbTrue = rbTrue;
    this.rgLegalRepresentative = rgLegalRepresentative;
    this.rlPic = rlPic;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvPermitStar = tvPermitStar;
    this.tvUpload = tvUpload;
    this.tvUploadSuccess = tvUploadSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so whatever container
    // later holds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater never attaches. Attaching is left to
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_corporate_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateCertificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The sixteen lookups run in field order, and each sets id first, so a break leaves id at the
    // failing view. For example, if iv_scan and tv_upload are both absent, the sixth check
    // (iv_scan) breaks before tv_upload is reached, and only iv_scan appears in the message.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_legal_representative;
      EditText etLegalRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (etLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_legal_representative;
      LinearLayout llLegalRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (llLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.rb_false;
      RadioButton rbFalse = ViewBindings.findChildViewById(rootView, id);
      if (rbFalse == null) {
        break missingId;
      }

      id = R.id.rb_true;
      RadioButton rbTrue = ViewBindings.findChildViewById(rootView, id);
      if (rbTrue == null) {
        break missingId;
      }

      id = R.id.rg_legal_representative;
      RadioGroup rgLegalRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (rgLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_permit_star;
      TextView tvPermitStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPermitStar == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // This is the last check; passing it means all sixteen views exist.
      id = R.id.tv_upload_success;
      TextView tvUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSuccess == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw ClassCastException if the layout's root is another
      // type, even though every child was found.
      return new ActivityCorporateCertificationBinding((LinearLayout) rootView, btnOk, etAddress,
          etCode, etLegalRepresentative, ivPic, ivScan, llLegalRepresentative, rbFalse, rbTrue,
          rgLegalRepresentative, rlPic, tvDownload, tvName, tvPermitStar, tvUpload, tvUploadSuccess);
    }
    // Converts the numeric id into its full resource name, so the exception message can be read
    // without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
