/*
 * Binds the manually_end_showing layout, a RelativeLayout holding a ViewPager, its
 * SpringDotsIndicator, a progress spinner and a done button inside its own layout, to typed
 * fields. The inflate overloads create the tree and call bind. bind checks the five ids in order
 * and either builds the binding or throws for the first absent one.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvatro.sentrismartv2.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * All five view fields are final and non-null, because only bind can construct an instance and
 * only after every lookup succeeds.
 */
public final class ManuallyEndShowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout doneButtonLayout;

  /**
   * Field name is the camelCase form of the spring_dots_indicator id.
   */
  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar viewPagerSpinner;

  private ManuallyEndShowingBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull LinearLayout doneButtonLayout, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ViewPager viewPager, @NonNull ProgressBar viewPagerSpinner) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneButtonLayout = doneButtonLayout;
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
  public static ManuallyEndShowingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManuallyEndShowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below does it, and throws
    // a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.manually_end_showing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManuallyEndShowingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks to the exception below with id on the failing view; if both doneButton
    // and viewPager are absent, doneButton is reported.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonLayout;
      LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerSpinner;
      ProgressBar viewPagerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ManuallyEndShowingBinding((RelativeLayout) rootView, doneButton, doneButtonLayout,
          springDotsIndicator, viewPager, viewPagerSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so callers can rely on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
