/*
 * Binds the appointment_detail layout, exposing a ViewPager, a third-party SpringDotsIndicator and
 * a ProgressBar under a RelativeLayout root. inflate creates the tree and hands the root to bind,
 * which resolves the three ids in order and throws on the first missing one.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvatro.sentrismartv2.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class AppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar viewPagerSpinner;

  private AppointmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SpringDotsIndicator springDotsIndicator, @NonNull ViewPager viewPager,
      @NonNull ProgressBar viewPagerSpinner) {
    this.rootView = rootView;
    this.springDotsIndicator = springDotsIndicator;
    this.viewPager = viewPager;
    this.viewPagerSpinner = viewPagerSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives this layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The indicator is looked up first, so a layout lacking both it and the pager reports
      // spring_dots_indicator.
      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_spinner;
      ProgressBar viewPagerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSpinner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException. The binding only
      // stores these references and does not connect the indicator to the pager.
      return new AppointmentDetailBinding((RelativeLayout) rootView, springDotsIndicator, viewPager,
          viewPagerSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
