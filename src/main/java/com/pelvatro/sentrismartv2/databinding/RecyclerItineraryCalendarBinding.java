/*
 * Wraps one inflated itinerary-calendar row. It exposes the ConstraintLayout root and ten child
 * views: constraint containers for the header, body and line, a circle and a line view, and five
 * text views. Callers use either inflate overload or call bind on an existing view. bind resolves
 * the children by ID in a fixed order and builds the object only if none is missing. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RecyclerItineraryCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * circle2 and line2 are held as plain View, so no subclass type is assumed for them.
   */
  @NonNull
  public final View circle2;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutItinerary;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout lineContainer;

  @NonNull
  public final TextView textGetDirections;

  @NonNull
  public final TextView textItineraryAddress;

  @NonNull
  public final TextView textItineraryName;

  @NonNull
  public final TextView textItineraryStatus;

  @NonNull
  public final TextView textItineraryTime;

  private RecyclerItineraryCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circle2, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutItinerary, @NonNull View line2,
      @NonNull ConstraintLayout lineContainer, @NonNull TextView textGetDirections,
      @NonNull TextView textItineraryAddress, @NonNull TextView textItineraryName,
      @NonNull TextView textItineraryStatus, @NonNull TextView textItineraryTime) {
    this.rootView = rootView;
    this.circle2 = circle2;
    this.layoutHeader = layoutHeader;
    this.layoutItinerary = layoutItinerary;
    this.line2 = line2;
    this.lineContainer = lineContainer;
    this.textGetDirections = textGetDirections;
    this.textItineraryAddress = textItineraryAddress;
    this.textItineraryName = textItineraryName;
    this.textItineraryStatus = textItineraryStatus;
    this.textItineraryTime = textItineraryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItineraryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing getRoot() in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItineraryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only contributes layout parameters; addView below
    // attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_itinerary_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItineraryCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id set to the ID that failed, which lets the
    // code after the block report that ID by name.
    missingId: {
      id = R.id.circle2;
      View circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutItinerary;
      ConstraintLayout layoutItinerary = ViewBindings.findChildViewById(rootView, id);
      if (layoutItinerary == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The listing row also uses R.id.line_container, but the search is limited to views below
      // rootView, so the other layout's view with the same ID is never matched.
      id = R.id.line_container;
      ConstraintLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.textGetDirections;
      TextView textGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (textGetDirections == null) {
        break missingId;
      }

      id = R.id.textItineraryAddress;
      TextView textItineraryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryAddress == null) {
        break missingId;
      }

      id = R.id.textItineraryName;
      TextView textItineraryName = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryName == null) {
        break missingId;
      }

      id = R.id.textItineraryStatus;
      TextView textItineraryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryStatus == null) {
        break missingId;
      }

      id = R.id.textItineraryTime;
      TextView textItineraryTime = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, so every public field is set.
      return new RecyclerItineraryCalendarBinding((ConstraintLayout) rootView, circle2,
          layoutHeader, layoutItinerary, line2, lineContainer, textGetDirections,
          textItineraryAddress, textItineraryName, textItineraryStatus, textItineraryTime);
    }
    // Converts the failed numeric ID into its resource name for the message, e.g. reporting
    // textItineraryTime when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
