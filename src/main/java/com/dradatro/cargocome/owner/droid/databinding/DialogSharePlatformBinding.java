/*
 * Wraps the inflated dialog_share_platform layout. inflate builds the view tree from the resource,
 * bind looks up three LinearLayout rows and a cancel text by id, and the private constructor
 * stores them in final fields. Both inflate overloads end in bind, so a binding exists only when
 * all four views are present. The first absent view stops construction with a NullPointerException
 * naming its resource.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of dialog_share_platform. Every field is non-null because bind only builds an
 * instance once all four views are found.
 */
public final class DialogSharePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three row fields are all LinearLayout and are told apart only by id, so bind accepts any
   * LinearLayout under each id.
   */
  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final LinearLayout llWxCircle;

  @NonNull
  public final LinearLayout llWxFriend;

  @NonNull
  public final TextView tvCancel;

  private DialogSharePlatformBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWords,
      @NonNull LinearLayout llWxCircle, @NonNull LinearLayout llWxFriend,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llWords = llWords;
    this.llWxCircle = llWxCircle;
    this.llWxFriend = llWxFriend;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent LayoutParams reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind requires.
    // The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_share_platform, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_words;
      // The generic lookup is cast to LinearLayout here. A view with this id of another type
      // throws ClassCastException rather than breaking out.
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.ll_wx_circle;
      LinearLayout llWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWxCircle == null) {
        break missingId;
      }

      id = R.id.ll_wx_friend;
      LinearLayout llWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (llWxFriend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new DialogSharePlatformBinding((LinearLayout) rootView, llWords, llWxCircle,
          llWxFriend, tvCancel);
    }
    // For example, if ll_wx_friend is missing, ll_words and ll_wx_circle pass, and the message
    // ends with id/ll_wx_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
