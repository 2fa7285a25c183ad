/*
 * Binds activity_lhl_service, a LinearLayout root holding an ImageView and a WebView, to typed
 * fields. inflate passes the inflated, unattached root to bind. bind looks up gif_view and then
 * web_view and throws on the first one absent, naming it.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of activity_lhl_service. Every field is non-null because bind only builds an
 * instance once all two views are found.
 */
public final class ActivityLhlServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final WebView webView;

  private ActivityLhlServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLhlServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLhlServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lhl_service, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException after
    // the layout was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLhlServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gif_view;
      // If both views are absent, only gif_view is reported, because its lookup runs first.
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, which throws ClassCastException when the
      // layout root is not a LinearLayout.
      return new ActivityLhlServiceBinding((LinearLayout) rootView, gifView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
