/*
 * Holds typed references to the views of the my_schedule__properties_view layout: three TextViews,
 * a ProgressBar, a RoundedImageView and two containers, under a RelativeLayout root. inflate
 * creates the tree and passes its root to bind. bind resolves each view by id in field order and
 * stops at the first missing one with a NullPointerException naming it. The private constructor
 * means a binding exists only once every view was found.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MySchedulePropertiesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final LinearLayout info;

  /**
   * Refers to the same RelativeLayout as rootView, so getRoot() and layout return one view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  private MySchedulePropertiesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull TextView cityStateZip,
      @NonNull RelativeLayout imageContainer, @NonNull LinearLayout info,
      @NonNull RelativeLayout layout, @NonNull TextView listingStatus,
      @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage) {
    this.rootView = rootView;
    this.address = address;
    this.cityStateZip = cityStateZip;
    this.imageContainer = imageContainer;
    this.info = info;
    this.layout = layout;
    this.listingStatus = listingStatus;
    this.progress = progress;
    this.propertyImage = propertyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySchedulePropertiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySchedulePropertiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns this layout's root. Attaching is
    // then done separately with addView.
    View root = inflater.inflate(R.layout.my_schedule__properties_view, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySchedulePropertiesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup. After a break, id names the view that was absent, and
    // the views after it are never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city_state_zip;
      TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is cast directly because the child lookup searches only below rootView. It has no
      // null check. A root of another class throws ClassCastException instead.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.listing_status;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout. Both fields end up holding
      // the same object.
      return new MySchedulePropertiesViewBinding((RelativeLayout) rootView, address, cityStateZip,
          imageContainer, info, layout, listingStatus, progress, propertyImage);
    }
    // Runs only on the break path. getResourceName turns the stored integer id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
