/*
 * Binds the activity_complaints layout to a typed object that holds its root LinearLayout and
 * fourteen child views: a button, three edit texts, a nested LinearLayout, five radio buttons, two
 * radio groups, a RecyclerView and a TextView. Callers either use one of the two inflate methods,
 * which both end in bind, or pass a view that was already inflated straight to bind. bind looks up
 * each child by id and builds the object only when every one is found. Otherwise it throws, naming
 * the first id it could not find. Once built, the references never change.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityComplaintsBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComplaintsPersonName;

  @NonNull
  public final EditText etComplaintsPersonPhone;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final LinearLayout llComplaintsPersonInfo;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore one of the
   * non-null views that bind checked.
   */
  private ActivityComplaintsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComplaintsPersonName, @NonNull EditText etComplaintsPersonPhone,
      @NonNull EditText etSuggestion, @NonNull LinearLayout llComplaintsPersonInfo,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rbType2, @NonNull RadioButton rbType3, @NonNull RadioGroup rgReason,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvPhotos, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComplaintsPersonName = etComplaintsPersonName;
    this.etComplaintsPersonPhone = etComplaintsPersonPhone;
    this.etSuggestion = etSuggestion;
    this.llComplaintsPersonInfo = llComplaintsPersonInfo;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rgReason = rgReason;
    this.rgType = rgType;
    this.rvPhotos = rvPhotos;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root is
    // inflated without them and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching, so the parent only supplies layout
    // params here and the attach happens through addView below. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks a required id fails at inflate time
    // as well.
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that came back
    // null. If rb_2 and tv_count are both absent, the rb_2 check runs first and breaks, and only
    // rb_2 is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_complaints_person_name;
      EditText etComplaintsPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etComplaintsPersonName == null) {
        break missingId;
      }

      id = R.id.et_complaints_person_phone;
      EditText etComplaintsPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (etComplaintsPersonPhone == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.ll_complaints_person_info;
      LinearLayout llComplaintsPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintsPersonInfo == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_type_2;
      RadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type_3;
      RadioButton rbType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast needs the root to be a
      // LinearLayout; any other root type throws ClassCastException here, after the id checks have
      // passed.
      return new ActivityComplaintsBinding((LinearLayout) rootView, btnSubmit, etComplaintsPersonName,
          etComplaintsPersonPhone, etSuggestion, llComplaintsPersonInfo, rb1, rb2, rb3, rbType2,
          rbType3, rgReason, rgType, rvPhotos, tvCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
