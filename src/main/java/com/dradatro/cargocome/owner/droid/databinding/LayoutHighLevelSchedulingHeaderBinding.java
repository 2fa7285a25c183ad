/*
 * Wraps a header layout with a LinearLayout root and exposes 12 child views: a ShapeableImageView,
 * a RadarView, a StarBarView, two RecyclerViews, a LinearLayout, an ImageView and five TextViews.
 * Callers get it through inflate, which inflates the layout resource and delegates to bind, or by
 * calling bind on an existing root. bind checks each required ID in turn and throws on the first
 * one it cannot find. RadarView and StarBarView are the app's own widget classes, looked up and
 * cast the same way as the platform views.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.RadarView;
import com.dradatro.cargocome.owner.droid.widget.StarBarView;

public final class LayoutHighLevelSchedulingHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivRank;

  public final LinearLayout llTopLine;

  public final RadarView radarView;

  /**
   * Only the view reference is bound here; the caller must set an adapter and a layout manager
   * before it shows any items.
   */
  public final RecyclerView rvTag;

  public final RecyclerView rvTopLine;

  public final ShapeableImageView sivAvatar;

  public final StarBarView starBarView;

  public final TextView tvContact;

  public final TextView tvHistoryEvaluation;

  public final TextView tvName;

  public final TextView tvQrCard;

  public final TextView tvTopLine;

  private LayoutHighLevelSchedulingHeaderBinding(LinearLayout rootView, ImageView ivRank,
      LinearLayout llTopLine, RadarView radarView, RecyclerView rvTag, RecyclerView rvTopLine,
      ShapeableImageView sivAvatar, StarBarView starBarView, TextView tvContact,
      TextView tvHistoryEvaluation, TextView tvName, TextView tvQrCard, TextView tvTopLine) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.llTopLine = llTopLine;
    this.radarView = radarView;
    this.rvTag = rvTag;
    this.rvTopLine = rvTopLine;
    this.sivAvatar = sivAvatar;
    this.starBarView = starBarView;
    this.tvContact = tvContact;
    this.tvHistoryEvaluation = tvHistoryEvaluation;
    this.tvName = tvName;
    this.tvQrCard = tvQrCard;
    this.tvTopLine = tvTopLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHighLevelSchedulingHeaderBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutHighLevelSchedulingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; if attachToParent is true it must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_high_level_scheduling_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If siv_avatar is missing, the first five lookups succeed, the sixth breaks out with id equal
   * to R.id.siv_avatar, and no later view, such as star_bar_view, is looked up.
   */
  public static LayoutHighLevelSchedulingHeaderBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_top_line;
      LinearLayout llTopLine = ViewBindings.findChildViewById(rootView, id);
      if (llTopLine == null) {
        break missingId;
      }

      id = R.id.radar_view;
      // The view found under this ID is cast to RadarView on assignment, so a view of any other
      // type fails here with ClassCastException.
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_top_line;
      RecyclerView rvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (rvTopLine == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.star_bar_view;
      StarBarView starBarView = ViewBindings.findChildViewById(rootView, id);
      if (starBarView == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_history_evaluation;
      TextView tvHistoryEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qr_card;
      TextView tvQrCard = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCard == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind also fails with ClassCastException when the
      // layout's root is of another type.
      return new LayoutHighLevelSchedulingHeaderBinding((LinearLayout) rootView, ivRank, llTopLine,
          radarView, rvTag, rvTopLine, sivAvatar, starBarView, tvContact, tvHistoryEvaluation,
          tvName, tvQrCard, tvTopLine);
    }
    // Resolves the failing ID to its full resource name so the message says which view was not
    // found; an ID unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
