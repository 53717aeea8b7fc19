/*
 * Binds the overlay layout: a RelativeLayout root with a DotIndicator and a ViewPager below it.
 * bind finds the two children by id and takes the root itself as the overlayLayout field. The
 * inflate overloads create the tree and then call bind. A missing child raises
 * NullPointerException naming its id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;
import com.pelvatro.sentrismartv2.R;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ViewPager overlayViewPager;

  /**
   * Private; bind is the sole caller and supplies non-null arguments for every field.
   */
  private OverlayBinding(@NonNull RelativeLayout rootView, @NonNull DotIndicator dotIndicator,
      @NonNull RelativeLayout overlayLayout, @NonNull ViewPager overlayViewPager) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.overlayLayout = overlayLayout;
    this.overlayViewPager = overlayViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; only the addView below attaches, and with attachToParent true it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If dotIndicator is absent, the block exits before the cast below, so the missing-view error
    // wins over any root-type error.
    missingId: {
      id = R.id.dotIndicator;
      DotIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // The root itself is the overlayLayout view, so there is no lookup and this field can never
      // trigger the missing-view error; overlayLayout and getRoot() return the same object. A root
      // that is not a RelativeLayout throws ClassCastException here, before the pager is checked.
      RelativeLayout overlayLayout = (RelativeLayout) rootView;

      id = R.id.overlayViewPager;
      ViewPager overlayViewPager = ViewBindings.findChildViewById(rootView, id);
      if (overlayViewPager == null) {
        break missingId;
      }

      return new OverlayBinding((RelativeLayout) rootView, dotIndicator, overlayLayout,
          overlayViewPager);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
