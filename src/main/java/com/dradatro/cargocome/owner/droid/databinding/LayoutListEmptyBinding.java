/*
 * Wraps a layout with a RelativeLayout root that holds an ImageView and a TextView under the
 * iv_empty_img and tv_empty_txt IDs. The inflate overloads inflate the layout and delegate to
 * bind, which checks both IDs and builds the binding or throws, naming the first missing one.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class LayoutListEmptyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivEmptyImg;

  public final TextView tvEmptyTxt;

  private LayoutListEmptyBinding(RelativeLayout rootView, ImageView ivEmptyImg,
      TextView tvEmptyTxt) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyTxt = tvEmptyTxt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutListEmptyBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides the message: if only tv_empty_txt is missing, iv_empty_img is found,
   * id becomes R.id.tv_empty_txt, and the exception names that resource.
   */
  public static LayoutListEmptyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty_txt;
      TextView tvEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutListEmptyBinding((RelativeLayout) rootView, ivEmptyImg, tvEmptyTxt);
    }
    // Turns the failing ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
