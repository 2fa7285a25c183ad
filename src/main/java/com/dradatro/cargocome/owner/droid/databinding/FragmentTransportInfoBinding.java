/*
 * Holds typed references to the fragment_transport_info layout under a LinearLayout root. It
 * covers start, destination and receipt image containers, address and time text, and the driver
 * avatar, name, evaluation, car and location text. It also covers call and badge icons and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind resolves all twenty-one
 * children by ID in alphabetical ID order, then hands them with the root to the private
 * constructor. The object never changes afterwards, and each field points into the tree getRoot
 * returns. If any child is missing, bind throws and no binding exists, so callers never get a
 * partly bound screen.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class FragmentTransportInfoBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and every public field below is a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerDestImage;

  @NonNull
  public final LinearLayout containerImageInfo;

  @NonNull
  public final RelativeLayout containerReceiptImage;

  @NonNull
  public final RelativeLayout containerStartImage;

  @NonNull
  public final TextView destAddress;

  @NonNull
  public final TextView destTime;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final TextView receiptTime;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * siDest, siStart and sivAvatar are ShapeableImageView, the Material ImageView subclass that can
   * draw its content clipped to a shape, typed here so shape settings can be reached without a
   * cast.
   */
  @NonNull
  public final ShapeableImageView siDest;

  @NonNull
  public final ShapeableImageView siStart;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvDriverEvaluation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores references. The twenty-two parameters must arrive in the order bind passes them:
   * many share a type, such as the adjacent destAddress and destTime TextViews, so a swap would
   * still compile and silently mix up fields.
   */
  private FragmentTransportInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerDestImage, @NonNull LinearLayout containerImageInfo,
      @NonNull RelativeLayout containerReceiptImage, @NonNull RelativeLayout containerStartImage,
      @NonNull TextView destAddress, @NonNull TextView destTime,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivCall,
      @NonNull ImageView ivReviewedAndCertified, @NonNull LinearLayout llDriverInfo,
      @NonNull TextView receiptTime, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView siDest, @NonNull ShapeableImageView siStart,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView startAddress,
      @NonNull TextView startTime, @NonNull TextView tvCarInfo,
      @NonNull TextView tvDriverEvaluation, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerDestImage = containerDestImage;
    this.containerImageInfo = containerImageInfo;
    this.containerReceiptImage = containerReceiptImage;
    this.containerStartImage = containerStartImage;
    this.destAddress = destAddress;
    this.destTime = destTime;
    this.ivAuthentication = ivAuthentication;
    this.ivCall = ivCall;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.llDriverInfo = llDriverInfo;
    this.receiptTime = receiptTime;
    this.recyclerView = recyclerView;
    this.siDest = siDest;
    this.siStart = siStart;
    this.sivAvatar = sivAvatar;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.tvCarInfo = tvCarInfo;
    this.tvDriverEvaluation = tvDriverEvaluation;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout root that callers place into a container; all fields live beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root, not the parent, is returned and handed to bind. The
    // parent only provides layout parameters, and a true attachToParent requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_transport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that came back null.
    int id;
    // The first null result ends the search. For example, if container_dest_image and tv_name are
    // both missing, only container_dest_image is reported, because it is looked up first.
    missingId: {
      id = R.id.container_dest_image;
      // The declared type comes from the variable, so a view of another class under this ID throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout containerDestImage = ViewBindings.findChildViewById(rootView, id);
      if (containerDestImage == null) {
        break missingId;
      }

      id = R.id.container_image_info;
      LinearLayout containerImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerImageInfo == null) {
        break missingId;
      }

      id = R.id.container_receipt_image;
      RelativeLayout containerReceiptImage = ViewBindings.findChildViewById(rootView, id);
      if (containerReceiptImage == null) {
        break missingId;
      }

      id = R.id.container_start_image;
      RelativeLayout containerStartImage = ViewBindings.findChildViewById(rootView, id);
      if (containerStartImage == null) {
        break missingId;
      }

      id = R.id.dest_address;
      TextView destAddress = ViewBindings.findChildViewById(rootView, id);
      if (destAddress == null) {
        break missingId;
      }

      id = R.id.dest_time;
      TextView destTime = ViewBindings.findChildViewById(rootView, id);
      if (destTime == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.ll_driver_info;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.receipt_time;
      TextView receiptTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // These three lookups expect ShapeableImageView, so a plain ImageView under these IDs fails
      // the implied cast, not the null check.
      id = R.id.si_dest;
      ShapeableImageView siDest = ViewBindings.findChildViewById(rootView, id);
      if (siDest == null) {
        break missingId;
      }

      id = R.id.si_start;
      ShapeableImageView siStart = ViewBindings.findChildViewById(rootView, id);
      if (siStart == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.start_address;
      TextView startAddress = ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_evaluation;
      TextView tvDriverEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The argument order mirrors the
      // constructor's parameter list, and the root cast needs a LinearLayout.
      return new FragmentTransportInfoBinding((LinearLayout) rootView, containerDestImage,
          containerImageInfo, containerReceiptImage, containerStartImage, destAddress, destTime,
          ivAuthentication, ivCall, ivReviewedAndCertified, llDriverInfo, receiptTime, recyclerView,
          siDest, siStart, sivAvatar, startAddress, startTime, tvCarInfo, tvDriverEvaluation,
          tvLocation, tvName);
    }
    // For example, if the search stopped at tv_location, id holds R.id.tv_location and the
    // exception text ends with the resource name ending in id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
