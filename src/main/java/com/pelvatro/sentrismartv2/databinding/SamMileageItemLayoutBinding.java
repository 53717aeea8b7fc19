/*
 * Binds one sam_mileage_item_layout tree. inflate creates the view and hands it to bind. bind
 * resolves nine children by id and fills the tenth reference, mileageContainer, with the root
 * itself. Lookups stop at the first missing id and throw with that id's resource name. On success,
 * bind returns an instance whose fields never change.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SamMileageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView endIv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout mileageContainer;

  @NonNull
  public final TextView mileageTv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView timeTv;

  private SamMileageItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView endIv, @NonNull TextView endLocationTv, @NonNull Guideline guideline12,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout mileageContainer,
      @NonNull TextView mileageTv, @NonNull ImageView startIv, @NonNull TextView startLocationTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.endIv = endIv;
    this.endLocationTv = endLocationTv;
    this.guideline12 = guideline12;
    this.imageView4 = imageView4;
    this.mileageContainer = mileageContainer;
    this.mileageTv = mileageTv;
    this.startIv = startIv;
    this.startLocationTv = startLocationTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamMileageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is neither given a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamMileageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the manual addView below does the attaching. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.sam_mileage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamMileageItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block with id set to the failing view's id. Falling
    // through to the code after the block therefore always means a view was missing.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.end_iv;
      ImageView endIv = ViewBindings.findChildViewById(rootView, id);
      if (endIv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // No lookup happens here, because the container is the root. A root that is not a
      // ConstraintLayout throws ClassCastException at this step, before mileageTv and the later
      // children are checked.
      ConstraintLayout mileageContainer = (ConstraintLayout) rootView;

      id = R.id.mileage_tv;
      TextView mileageTv = ViewBindings.findChildViewById(rootView, id);
      if (mileageTv == null) {
        break missingId;
      }

      id = R.id.start_iv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts target the same object, so they cannot
      // disagree.
      return new SamMileageItemLayoutBinding((ConstraintLayout) rootView, dateTv, endIv,
          endLocationTv, guideline12, imageView4, mileageContainer, mileageTv, startIv,
          startLocationTv, timeTv);
    }
    // The name comes from the last id assigned. If only start_iv is absent, the message ends in
    // id/start_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
