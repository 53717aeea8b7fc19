/*
 * Binds the views of the itinerary_list_v2 layout to typed fields, so callers reach them without
 * their own findViewById calls. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every child id in its body and calls the private constructor only when all are found,
 * so a returned object never holds a null field. The root must be a RelativeLayout, because bind
 * casts it to that type before storing it for getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryListV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type stays RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddShowing;

  @NonNull
  public final Button buttonCreateRoute;

  @NonNull
  public final Button buttonRequestShowings;

  @NonNull
  public final RelativeLayout buttonsInnerContainer;

  @NonNull
  public final RelativeLayout buttonsItineraryHeaderButtonsContainer;

  /**
   * A child RelativeLayout with the id container; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final RelativeLayout itineraryHeader;

  @NonNull
  public final LinearLayout itineraryInfoContainer;

  @NonNull
  public final RelativeLayout itineraryStartingLocationContainer;

  /**
   * Nothing here sets an adapter or layout manager on this list, so the caller must attach both.
   */
  @NonNull
  public final RecyclerView recyclerItinerary;

  /**
   * Typed only as View, so any widget class carrying the spacer id passes the lookup in bind.
   */
  @NonNull
  public final View spacer;

  /**
   * spinner and spinnerBottom are two distinct ProgressBars; bind checks spinner first, so if both
   * ids are missing the exception names spinner.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ProgressBar spinnerBottom;

  /**
   * Bound to the id text_directions; bind maps that underscore id to this camel-case name, as it
   * maps text_viewMap to textViewMap.
   */
  @NonNull
  public final TextView textDirections;

  @NonNull
  public final TextView textItineraryCount;

  @NonNull
  public final TextView textItineraryDate;

  @NonNull
  public final TextView textItineraryName;

  @NonNull
  public final TextView textItineraryStartingLocation;

  @NonNull
  public final TextView textItineraryStartingTime;

  @NonNull
  public final TextView textViewMap;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItineraryListV2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddShowing, @NonNull Button buttonCreateRoute,
      @NonNull Button buttonRequestShowings, @NonNull RelativeLayout buttonsInnerContainer,
      @NonNull RelativeLayout buttonsItineraryHeaderButtonsContainer,
      @NonNull RelativeLayout container, @NonNull LinearLayout footerContainer,
      @NonNull RelativeLayout itineraryHeader, @NonNull LinearLayout itineraryInfoContainer,
      @NonNull RelativeLayout itineraryStartingLocationContainer,
      @NonNull RecyclerView recyclerItinerary, @NonNull View spacer, @NonNull ProgressBar spinner,
      @NonNull ProgressBar spinnerBottom, @NonNull TextView textDirections,
      @NonNull TextView textItineraryCount, @NonNull TextView textItineraryDate,
      @NonNull TextView textItineraryName, @NonNull TextView textItineraryStartingLocation,
      @NonNull TextView textItineraryStartingTime, @NonNull TextView textViewMap) {
    this.rootView = rootView;
    this.buttonAddShowing = buttonAddShowing;
    this.buttonCreateRoute = buttonCreateRoute;
    this.buttonRequestShowings = buttonRequestShowings;
    this.buttonsInnerContainer = buttonsInnerContainer;
    this.buttonsItineraryHeaderButtonsContainer = buttonsItineraryHeaderButtonsContainer;
    this.container = container;
    this.footerContainer = footerContainer;
    this.itineraryHeader = itineraryHeader;
    this.itineraryInfoContainer = itineraryInfoContainer;
    this.itineraryStartingLocationContainer = itineraryStartingLocationContainer;
    this.recyclerItinerary = recyclerItinerary;
    this.spacer = spacer;
    this.spinner = spinner;
    this.spinnerBottom = spinnerBottom;
    this.textDirections = textDirections;
    this.textItineraryCount = textItineraryCount;
    this.textItineraryDate = textItineraryDate;
    this.textItineraryName = textItineraryName;
    this.textItineraryStartingLocation = textItineraryStartingLocation;
    this.textItineraryStartingTime = textItineraryStartingTime;
    this.textViewMap = textViewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the root tag produce no
   * layout params; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItineraryListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach; a non-null parent still
    // lets the inflater build layout params that fit it, and attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.itinerary_list_v2, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so freshly inflated roots and caller-supplied roots go through
    // the same required-view checks.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and returns a fully populated binding, or throws if any
   * listed child is absent.
   */
  @NonNull
  public static ItineraryListV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: any break skips the return and lands on the error code below, and because
    // each id is assigned just before its lookup, id still holds the one that failed.
    missingId: {
      id = R.id.buttonAddShowing;
      // findChildViewById searches beneath rootView and returns null for an absent id, which each
      // check tests; its generic result is cast at assignment, so a view of another class under
      // this id fails with ClassCastException.
      Button buttonAddShowing = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddShowing == null) {
        break missingId;
      }

      id = R.id.buttonCreateRoute;
      Button buttonCreateRoute = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRoute == null) {
        break missingId;
      }

      id = R.id.buttonRequestShowings;
      Button buttonRequestShowings = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestShowings == null) {
        break missingId;
      }

      id = R.id.buttonsInnerContainer;
      RelativeLayout buttonsInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsInnerContainer == null) {
        break missingId;
      }

      id = R.id.buttonsItineraryHeaderButtonsContainer;
      RelativeLayout buttonsItineraryHeaderButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsItineraryHeaderButtonsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.itineraryHeader;
      RelativeLayout itineraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (itineraryHeader == null) {
        break missingId;
      }

      id = R.id.itineraryInfoContainer;
      LinearLayout itineraryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryInfoContainer == null) {
        break missingId;
      }

      id = R.id.itineraryStartingLocationContainer;
      RelativeLayout itineraryStartingLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryStartingLocationContainer == null) {
        break missingId;
      }

      id = R.id.recyclerItinerary;
      RecyclerView recyclerItinerary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItinerary == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerBottom;
      ProgressBar spinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBottom == null) {
        break missingId;
      }

      id = R.id.text_directions;
      TextView textDirections = ViewBindings.findChildViewById(rootView, id);
      if (textDirections == null) {
        break missingId;
      }

      id = R.id.textItineraryCount;
      TextView textItineraryCount = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryCount == null) {
        break missingId;
      }

      id = R.id.textItineraryDate;
      TextView textItineraryDate = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryDate == null) {
        break missingId;
      }

      id = R.id.textItineraryName;
      TextView textItineraryName = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryName == null) {
        break missingId;
      }

      id = R.id.textItineraryStartingLocation;
      TextView textItineraryStartingLocation = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryStartingLocation == null) {
        break missingId;
      }

      id = R.id.textItineraryStartingTime;
      TextView textItineraryStartingTime = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryStartingTime == null) {
        break missingId;
      }

      id = R.id.text_viewMap;
      TextView textViewMap = ViewBindings.findChildViewById(rootView, id);
      if (textViewMap == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout, and arguments must follow the constructor's order, since several
      // share a type and a swap would still compile.
      return new ItineraryListV2Binding((RelativeLayout) rootView, buttonAddShowing,
          buttonCreateRoute, buttonRequestShowings, buttonsInnerContainer,
          buttonsItineraryHeaderButtonsContainer, container, footerContainer, itineraryHeader,
          itineraryInfoContainer, itineraryStartingLocationContainer, recyclerItinerary, spacer,
          spinner, spinnerBottom, textDirections, textItineraryCount, textItineraryDate,
          textItineraryName, textItineraryStartingLocation, textItineraryStartingTime, textViewMap);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
