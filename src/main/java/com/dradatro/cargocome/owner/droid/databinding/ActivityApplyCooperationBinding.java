/*
 * Ties the views of the activity_apply_cooperation layout to typed fields so callers need not look
 * them up by id. A caller either inflates the layout through one of the two inflate methods, both
 * of which end in bind, or calls bind directly on a view it already has. bind finds each of the 22
 * required children under the root and builds an instance through the private constructor only
 * when all of them are found; otherwise it throws, naming the id it could not find. The instance
 * holds no other state: getRoot returns the root, and every field stays as bound.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityApplyCooperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final EditText etReferencePhone;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgApplyNature;

  @NonNull
  public final RadioGroup rgFamiliarityLevel;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvChannel;

  /**
   * Private, so bind is the only way an instance is made; it stores each argument unchanged, which
   * is why none of the fields can be null.
   */
  private ActivityApplyCooperationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull LinearLayout commitContainer, @NonNull EditText etCompanyName, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etReason, @NonNull EditText etReference,
      @NonNull EditText etReferencePhone, @NonNull SubsamplingScaleImageView imageView,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llChannel, @NonNull LinearLayout llCompanyName,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton rbCompany, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbPersonal, @NonNull RadioButton rbYes, @NonNull RadioGroup rgApplyNature,
      @NonNull RadioGroup rgFamiliarityLevel, @NonNull TextView tips, @NonNull TextView tvArea,
      @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.commitContainer = commitContainer;
    this.etCompanyName = etCompanyName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.etReference = etReference;
    this.etReferencePhone = etReferencePhone;
    this.imageView = imageView;
    this.llArea = llArea;
    this.llChannel = llChannel;
    this.llCompanyName = llCompanyName;
    this.nestedScrollView = nestedScrollView;
    this.rbCompany = rbCompany;
    this.rbNo = rbNo;
    this.rbPersonal = rbPersonal;
    this.rbYes = rbYes;
    this.rgApplyNature = rgApplyNature;
    this.rgFamiliarityLevel = rgFamiliarityLevel;
    this.tips = tips;
    this.tvArea = tvArea;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent layout params and
    // the root is attached nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return the parent rather than the layout root. The parent only supplies layout params
    // here, and the attach happens just below through addView, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_apply_cooperation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCooperationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labelled block: each failed lookup breaks out of it with id still holding the view that
    // was missing, skips the return and lands on the throw below.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches the views under rootView, and the lookups run in the order
      // written and stop at the first null.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.commit_container;
      LinearLayout commitContainer = ViewBindings.findChildViewById(rootView, id);
      if (commitContainer == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_reference;
      EditText etReference = ViewBindings.findChildViewById(rootView, id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.et_reference_phone;
      EditText etReferencePhone = ViewBindings.findChildViewById(rootView, id);
      if (etReferencePhone == null) {
        break missingId;
      }

      // Each found view is assigned to a local of its declared class, so a view with this id but
      // of a different class fails here with a ClassCastException rather than the missing-view
      // error.
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rb_company;
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_personal;
      RadioButton rbPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonal == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_apply_nature;
      RadioGroup rgApplyNature = ViewBindings.findChildViewById(rootView, id);
      if (rgApplyNature == null) {
        break missingId;
      }

      id = R.id.rg_familiarity_level;
      RadioGroup rgFamiliarityLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgFamiliarityLevel == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast requires the bound root itself to be
      // a RelativeLayout, otherwise it throws a ClassCastException.
      return new ActivityApplyCooperationBinding((RelativeLayout) rootView, btnCommit,
          commitContainer, etCompanyName, etName, etPhone, etReason, etReference, etReferencePhone,
          imageView, llArea, llChannel, llCompanyName, nestedScrollView, rbCompany, rbNo,
          rbPersonal, rbYes, rgApplyNature, rgFamiliarityLevel, tips, tvArea, tvChannel);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // et_phone gives a name ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind time
    // instead of later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
