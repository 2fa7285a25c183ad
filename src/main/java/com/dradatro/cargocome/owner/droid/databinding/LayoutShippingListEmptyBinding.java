/*
 * Wraps layout_shipping_list_empty as typed fields for its button, image and text children.
 * Callers either call inflate, which builds the view tree from the layout resource and passes its
 * root to bind, or call bind on a tree they already hold. Bind looks up the three children by id
 * and throws on the first one absent.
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

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of layout_shipping_list_empty. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class LayoutShippingListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final TextView tvEmptyTxt;

  private LayoutShippingListEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull ImageView ivEmptyImg, @NonNull TextView tvEmptyTxt) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyTxt = tvEmptyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while still
    // returning the inflated root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_shipping_list_empty, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingListEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run btn_post, iv_empty_img, tv_empty_txt; if both iv_empty_img and tv_empty_txt
      // are absent, only iv_empty_img is reported.
      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutShippingListEmptyBinding((LinearLayout) rootView, btnPost, ivEmptyImg,
          tvEmptyTxt);
    }
    // Here id still holds the failed lookup, so a tree lacking only tv_empty_txt yields a message
    // naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
