/*
 * Binds the activity_driver_certificate layout to its LinearLayout root and seven child views: two
 * LinearLayouts, two RecyclerViews, a CircleImageView from the hdodenhof circleimageview library,
 * and two TextViews. inflate produces the root view and passes it to bind. bind looks up each
 * child by id in field order and constructs the binding only if all are found; otherwise it throws
 * with the name of the first missing id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDriverCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCareerInfo;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * CircleImageView is a library class. The view under siv_avatar must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView sivAvatar;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  /**
   * Private, so it is reached only from bind, once all seven children are non-null.
   */
  private ActivityDriverCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCareerInfo, @NonNull LinearLayout llDriverInfo,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull CircleImageView sivAvatar, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone) {
    this.rootView = rootView;
    this.llCareerInfo = llCareerInfo;
    this.llDriverInfo = llDriverInfo;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.sivAvatar = sivAvatar;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, if any, is used only for layout params. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_driver_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If recycler_view is present but recycler_view2 is absent, the fourth check breaks and id
    // holds recycler_view2, which the message then names.
    missingId: {
      id = R.id.ll_career_info;
      LinearLayout llCareerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCareerInfo == null) {
        break missingId;
      }

      id = R.id.ll_driver_info;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      CircleImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityDriverCertificateBinding((LinearLayout) rootView, llCareerInfo, llDriverInfo,
          recyclerView, recyclerView2, sivAvatar, tvDriverName, tvDriverPhone);
    }
    // getResourceName gives the id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
