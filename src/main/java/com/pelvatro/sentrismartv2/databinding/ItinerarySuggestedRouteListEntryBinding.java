/*
 * Holds direct references to the twenty child views of the itinerary_suggested_route_list_entry
 * layout, whose root is a RelativeLayout, so callers read fields instead of searching the view
 * tree. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * child by ID in a fixed order and calls the private constructor only after every lookup succeeds.
 * A returned binding therefore has every field filled, and a layout missing any of these views
 * makes bind throw before an object exists.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class ItinerarySuggestedRouteListEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor; because bind rejects nulls, none
   * is null on a returned binding.
   */
  @NonNull
  public final RelativeLayout appointmentContainer;

  @NonNull
  public final LinearLayout arrowContainer;

  /**
   * Bound from the IDs arrow_down and arrow_up, which are spelled differently from these field
   * names, so a rename in the layout must be matched in bind.
   */
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout layoutTimeBreakContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as RoundedImageView, so property_image in the layout must be that class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAgent;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeBreak;

  @NonNull
  public final TextView textTimeBreakDuration;

  @NonNull
  public final TextView textTimeBreakWarning;

  @NonNull
  public final TextView textTravelTime;

  @NonNull
  public final Button timeBreak;

  @NonNull
  public final RelativeLayout timeContainer;

  /**
   * Private, so bind is the only way to build an instance, and it passes each argument only after
   * checking it is non-null.
   */
  private ItinerarySuggestedRouteListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appointmentContainer, @NonNull LinearLayout arrowContainer,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull RelativeLayout background,
      @NonNull RelativeLayout foreground, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout layoutTimeBreakContainer, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull TextView textAddress,
      @NonNull TextView textAgent, @NonNull TextView textCompany, @NonNull TextView textTime,
      @NonNull TextView textTimeBreak, @NonNull TextView textTimeBreakDuration,
      @NonNull TextView textTimeBreakWarning, @NonNull TextView textTravelTime,
      @NonNull Button timeBreak, @NonNull RelativeLayout timeContainer) {
    this.rootView = rootView;
    this.appointmentContainer = appointmentContainer;
    this.arrowContainer = arrowContainer;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.background = background;
    this.foreground = foreground;
    this.imageContainer = imageContainer;
    this.layoutTimeBreakContainer = layoutTimeBreakContainer;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.textAddress = textAddress;
    this.textAgent = textAgent;
    this.textCompany = textCompany;
    this.textTime = textTime;
    this.textTimeBreak = textTimeBreak;
    this.textTimeBreakDuration = textTimeBreakDuration;
    this.textTimeBreakWarning = textTimeBreakWarning;
    this.textTravelTime = textTravelTime;
    this.timeBreak = timeBreak;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItinerarySuggestedRouteListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItinerarySuggestedRouteListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_suggested_route_list_entry, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItinerarySuggestedRouteListEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and reaches the throw below; the return runs
    // only when all twenty lookups succeed.
    missingId: {
      // The lookups run in this order and stop at the first null, so only one missing ID is
      // reported even when several views are absent.
      id = R.id.appointmentContainer;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID; the result is then cast to the declared local type.
      RelativeLayout appointmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentContainer == null) {
        break missingId;
      }

      id = R.id.arrowContainer;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // Example: if arrowContainer and arrow_down are found but arrow_up is not, the break leaves
      // id equal to R.id.arrow_up and the exception names that entry.
      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.layoutTimeBreakContainer;
      RelativeLayout layoutTimeBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakContainer == null) {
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

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAgent;
      TextView textAgent = ViewBindings.findChildViewById(rootView, id);
      if (textAgent == null) {
        break missingId;
      }

      id = R.id.textCompany;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimeBreak;
      TextView textTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreak == null) {
        break missingId;
      }

      id = R.id.textTimeBreakDuration;
      TextView textTimeBreakDuration = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakDuration == null) {
        break missingId;
      }

      id = R.id.textTimeBreakWarning;
      TextView textTimeBreakWarning = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakWarning == null) {
        break missingId;
      }

      id = R.id.textTravelTime;
      TextView textTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (textTravelTime == null) {
        break missingId;
      }

      id = R.id.timeBreak;
      Button timeBreak = ViewBindings.findChildViewById(rootView, id);
      if (timeBreak == null) {
        break missingId;
      }

      id = R.id.time_container;
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ItinerarySuggestedRouteListEntryBinding((RelativeLayout) rootView,
          appointmentContainer, arrowContainer, arrowDown, arrowUp, background, foreground,
          imageContainer, layoutTimeBreakContainer, progress, propertyImage, textAddress, textAgent,
          textCompany, textTime, textTimeBreak, textTimeBreakDuration, textTimeBreakWarning,
          textTravelTime, timeBreak, timeContainer);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
