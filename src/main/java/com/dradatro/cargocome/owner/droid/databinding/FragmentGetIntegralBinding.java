/*
 * Inflates or wraps the fragment_get_integral layout, a NestedScrollView root with twelve
 * referenced children: six ImageViews, iv1 to iv6, and six TextViews. Both inflate overloads hand
 * the inflated root to bind, which resolves the twelve ids one after another in the order the
 * fields are declared. Only when every lookup returns a view does bind cast the root and build the
 * instance; otherwise it throws for the first id it could not find. All fields are final and set
 * once by the private constructor, so a binding always reflects the view tree it was built from.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class FragmentGetIntegralBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six ImageViews are numbered only; the code attaches no meaning to them beyond their ids
   * iv1 to iv6.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  /**
   * The six TextViews follow the ImageViews in lookup order, so a missing TextView is reported
   * only when all six ImageViews were found.
   */
  @NonNull
  public final TextView tvDriverEvaluation;

  @NonNull
  public final TextView tvEContract;

  @NonNull
  public final TextView tvGoBalance;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvPostSource;

  @NonNull
  public final TextView tvSeniorDispatcher;

  /**
   * Takes all twelve children after bind has null-checked each one; the argument order follows the
   * field order and must stay in step with the call at the end of bind.
   */
  private FragmentGetIntegralBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull TextView tvDriverEvaluation,
      @NonNull TextView tvEContract, @NonNull TextView tvGoBalance, @NonNull TextView tvInvite,
      @NonNull TextView tvPostSource, @NonNull TextView tvSeniorDispatcher) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.tvDriverEvaluation = tvDriverEvaluation;
    this.tvEContract = tvEContract;
    this.tvGoBalance = tvGoBalance;
    this.tvInvite = tvInvite;
    this.tvPostSource = tvPostSource;
    this.tvSeniorDispatcher = tvSeniorDispatcher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only lends layout parameters; when
   * attachToParent is true the view is then added to parent, which must be non-null or addView
   * fails.
   */
  @NonNull
  public static FragmentGetIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The NestedScrollView cast runs after all twelve lookups, so a root of another type raises
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentGetIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: if iv3 and tv_invite are both absent, the block exits at
      // iv3 with id still set to it, iv4 onward are never searched, and iv3 is the id reported.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      // From here the lookups are TextViews; the first missing one is reported only if all six
      // ImageViews above were found.
      id = R.id.tv_driver_evaluation;
      TextView tvDriverEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_e_contract;
      TextView tvEContract = ViewBindings.findChildViewById(rootView, id);
      if (tvEContract == null) {
        break missingId;
      }

      id = R.id.tv_go_balance;
      TextView tvGoBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBalance == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_post_source;
      TextView tvPostSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSource == null) {
        break missingId;
      }

      id = R.id.tv_senior_dispatcher;
      TextView tvSeniorDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorDispatcher == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, since several
      // parameters share the same type and a swap would still compile.
      return new FragmentGetIntegralBinding((NestedScrollView) rootView, iv1, iv2, iv3, iv4, iv5,
          iv6, tvDriverEvaluation, tvEContract, tvGoBalance, tvInvite, tvPostSource,
          tvSeniorDispatcher);
    }
    // getResourceName gives the package:type/name form of whichever id the block broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
