/*
 * Binds the include_change_phone_page_1 layout, whose RelativeLayout root holds a button, a code
 * input field and two text views. Both inflate overloads end in bind, which looks up the four
 * children by ID and throws a NullPointerException naming the first one absent. The root is
 * exposed twice, through getRoot and as llPage, so both refer to one object.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class IncludeChangePhonePage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout llPage;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerificationCode;

  private IncludeChangePhonePage1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etVerificationCode, @NonNull RelativeLayout llPage,
      @NonNull TextView tvPhone, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etVerificationCode = etVerificationCode;
    this.llPage = llPage;
    this.tvPhone = tvPhone;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChangePhonePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChangePhonePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.include_change_phone_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChangePhonePage1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order btn_next, et_verification_code, tv_phone, tv_verification_code; if
    // only tv_phone is absent, id holds R.id.tv_phone at the break.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it leaves id unchanged and cannot trigger the
      // missing-view error; a root that is not a RelativeLayout fails here with ClassCastException
      // before tv_phone is checked.
      RelativeLayout llPage = (RelativeLayout) rootView;

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      return new IncludeChangePhonePage1Binding((RelativeLayout) rootView, btnNext,
          etVerificationCode, llPage, tvPhone, tvVerificationCode);
    }
    // id names the lookup that failed, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
