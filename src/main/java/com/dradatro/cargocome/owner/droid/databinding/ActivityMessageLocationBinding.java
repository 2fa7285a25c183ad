/*
 * Binds activity_message_location, a LinearLayout root holding a FrameLayout container, an
 * ImageView and a ListView, to typed fields. inflate passes the inflated root to bind. bind
 * resolves the three ids in the order fl_container, rc_ext_my_location, rc_list_nearby. It throws
 * on the first one absent, naming it, and otherwise casts the root and builds the binding.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of activity_message_location. Every field is non-null because bind only builds an
 * instance once all three views are found.
 */
public final class ActivityMessageLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView rcExtMyLocation;

  @NonNull
  public final ListView rcListNearby;

  /**
   * Private, so bind is the only caller and every field it receives has passed a null check.
   */
  private ActivityMessageLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView rcExtMyLocation,
      @NonNull ListView rcListNearby) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rcExtMyLocation = rcExtMyLocation;
    this.rcListNearby = rcListNearby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_message_location, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If fl_container is absent, it is the one reported, whatever else is also missing.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_my_location;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment,
      // not the missing-view message.
      ImageView rcExtMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rcExtMyLocation == null) {
        break missingId;
      }

      id = R.id.rc_list_nearby;
      ListView rcListNearby = ViewBindings.findChildViewById(rootView, id);
      if (rcListNearby == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, which throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityMessageLocationBinding((LinearLayout) rootView, flContainer,
          rcExtMyLocation, rcListNearby);
    }
    // The message carries the resource name in package:id/entry form rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
