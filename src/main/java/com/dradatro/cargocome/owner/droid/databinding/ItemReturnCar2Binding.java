/*
 * Binds an item_return_car2 layout: a LinearLayout root with a ShapeableImageView and ten
 * TextViews. Both inflate overloads inflate without attaching, add the root to the given parent if
 * asked, and return bind's result. bind resolves the eleven ids one by one in field order. It
 * either returns a binding holding them all or throws a NullPointerException naming the first id
 * not found, so no partial binding is ever returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of item_return_car2. Every field is non-null because bind only builds an instance
 * once all eleven views are found.
 */
public final class ItemReturnCar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvBookCarNow;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnitInfo;

  private ItemReturnCar2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvBookCarNow,
      @NonNull TextView tvContact, @NonNull TextView tvDriverName, @NonNull TextView tvEnd,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUnitInfo) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvBookCarNow = tvBookCarNow;
    this.tvContact = tvContact;
    this.tvDriverName = tvDriverName;
    this.tvEnd = tvEnd;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnitInfo = tvUnitInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnCar2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnCar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and addView below does that instead. A true
    // attachToParent therefore needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_return_car2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnCar2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.siv_avatar;
      // The lookup yields null rather than throwing when the id is absent. The generic result
      // takes the variable's type, so a view with this id of another type would throw
      // ClassCastException at this assignment.
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_book_car_now;
      TextView tvBookCarNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCarNow == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // tv_price1 and tv_price2 are separate ids. If only tv_price2 is missing, id is
      // R.id.tv_price2 at the break, and tv_start through tv_unit_info are never checked.
      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit_info;
      TextView tvUnitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitInfo == null) {
        break missingId;
      }

      // All eleven lookups come before the LinearLayout cast, so a root of another type fails with
      // ClassCastException only when every id is present.
      return new ItemReturnCar2Binding((LinearLayout) rootView, sivAvatar, tvBookCarNow, tvContact,
          tvDriverName, tvEnd, tvPrice1, tvPrice2, tvStart, tvTime, tvType, tvUnitInfo);
    }
    // id holds the last value assigned before the break, which is the missing view's id.
    // getResourceName renders it as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
