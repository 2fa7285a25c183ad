/*
 * Holds typed references to the twenty-one child views of the activity_evaluate_driver layout, so
 * callers reach them without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated tree to bind. Both paths end in bind,
 * which resolves every child by id and builds the object only when all of them are found. The root
 * must be a LinearLayout, and all fields are final, so a binding always points at the one view
 * tree it was built from.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEvaluateDriverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badContainer;

  @NonNull
  public final ImageView bagImg;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final EditText edtEvaluation;

  @NonNull
  public final TextView feedCountView;

  @NonNull
  public final LinearLayout goodContainer;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  @NonNull
  public final LinearLayout normalContainer;

  @NonNull
  public final ImageView normalImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view at siv_avatar must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CircleImageView sivAvatar;

  @NonNull
  public final TextView tvCarCode;

  @NonNull
  public final TextView tvCarImg;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarriageCount;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * checked every argument for null before this runs.
   */
  private ActivityEvaluateDriverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badContainer, @NonNull ImageView bagImg, @NonNull Button btnCommit,
      @NonNull LinearLayout commitContainer, @NonNull LinearLayout countContainer,
      @NonNull EditText edtEvaluation, @NonNull TextView feedCountView,
      @NonNull LinearLayout goodContainer, @NonNull ImageView goodImg,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivReviewedAndCertified,
      @NonNull LinearLayout normalContainer, @NonNull ImageView normalImg,
      @NonNull RecyclerView recyclerView, @NonNull CircleImageView sivAvatar,
      @NonNull TextView tvCarCode, @NonNull TextView tvCarImg, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCarriageCount, @NonNull TextView tvDriverName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badContainer = badContainer;
    this.bagImg = bagImg;
    this.btnCommit = btnCommit;
    this.commitContainer = commitContainer;
    this.countContainer = countContainer;
    this.edtEvaluation = edtEvaluation;
    this.feedCountView = feedCountView;
    this.goodContainer = goodContainer;
    this.goodImg = goodImg;
    this.ivAuthentication = ivAuthentication;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.normalContainer = normalContainer;
    this.normalImg = normalImg;
    this.recyclerView = recyclerView;
    this.sivAvatar = sivAvatar;
    this.tvCarCode = tvCarCode;
    this.tvCarImg = tvCarImg;
    this.tvCarInfo = tvCarInfo;
    this.tvCarriageCount = tvCarriageCount;
    this.tvDriverName = tvDriverName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // anywhere; the caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, only resolves the root's layout params, and attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_evaluate_driver, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so if both btn_commit and tv_title were absent the error
    // would name btn_commit and tv_title would never be searched.
    missingId: {
      id = R.id.bad_container;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent. The local's declared type decides the cast, so a view with the right id but
      // another class fails here with ClassCastException instead of reaching the message below.
      LinearLayout badContainer = ViewBindings.findChildViewById(rootView, id);
      if (badContainer == null) {
        break missingId;
      }

      id = R.id.bag_img;
      ImageView bagImg = ViewBindings.findChildViewById(rootView, id);
      if (bagImg == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.commit_container;
      LinearLayout commitContainer = ViewBindings.findChildViewById(rootView, id);
      if (commitContainer == null) {
        break missingId;
      }

      id = R.id.count_container;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.edt_evaluation;
      EditText edtEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (edtEvaluation == null) {
        break missingId;
      }

      id = R.id.feed_count_view;
      TextView feedCountView = ViewBindings.findChildViewById(rootView, id);
      if (feedCountView == null) {
        break missingId;
      }

      id = R.id.good_container;
      LinearLayout goodContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodContainer == null) {
        break missingId;
      }

      id = R.id.good_img;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.normal_container;
      LinearLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      CircleImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_car_code;
      TextView tvCarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCode == null) {
        break missingId;
      }

      id = R.id.tv_car_img;
      TextView tvCarImg = ViewBindings.findChildViewById(rootView, id);
      if (tvCarImg == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carriage_count;
      TextView tvCarriageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageCount == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root succeeds only when the inflated tree's top element is a LinearLayout;
      // otherwise this throws ClassCastException after every child lookup has already passed.
      return new ActivityEvaluateDriverBinding((LinearLayout) rootView, badContainer, bagImg,
          btnCommit, commitContainer, countContainer, edtEvaluation, feedCountView, goodContainer,
          goodImg, ivAuthentication, ivReviewedAndCertified, normalContainer, normalImg,
          recyclerView, sivAvatar, tvCarCode, tvCarImg, tvCarInfo, tvCarriageCount, tvDriverName,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and throws Resources.NotFoundException itself if
    // the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view even though no null was dereferenced, so code
    // that guards against broken layouts has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
