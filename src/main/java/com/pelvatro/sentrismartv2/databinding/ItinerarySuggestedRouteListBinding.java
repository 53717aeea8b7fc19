/*
 * Binds the views of the itinerary_suggested_route_list layout to typed fields. Both inflate
 * overloads end in bind, which looks up six child ids in order and builds an instance only if
 * every one is found; otherwise it throws a NullPointerException carrying the missing id's
 * resource name. The root is cast to RelativeLayout and returned by getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItinerarySuggestedRouteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final Button buttonRequestShowings;

  @NonNull
  public final ProgressBar spinner;

  /**
   * No adapter or layout manager is set on this list here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView suggestedRoutes;

  @NonNull
  public final TextView textSuggestedRoute;

  /**
   * Private, so every instance comes from bind after all six lookups succeed.
   */
  private ItinerarySuggestedRouteListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull RelativeLayout buttonContainer,
      @NonNull Button buttonRequestShowings, @NonNull ProgressBar spinner,
      @NonNull RecyclerView suggestedRoutes, @NonNull TextView textSuggestedRoute) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContainer = buttonContainer;
    this.buttonRequestShowings = buttonRequestShowings;
    this.spinner = spinner;
    this.suggestedRoutes = suggestedRoutes;
    this.textSuggestedRoute = textSuggestedRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItinerarySuggestedRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItinerarySuggestedRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent, if given, only shapes the root's layout
    // params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.itinerary_suggested_route_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItinerarySuggestedRouteListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonRequestShowings;
      Button buttonRequestShowings = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestShowings == null) {
        break missingId;
      }

      // R.id.spinner is the same id constant ItineraryListV2Binding uses; the lookup searches only
      // beneath this rootView, so it finds only this layout's spinner.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.suggestedRoutes;
      RecyclerView suggestedRoutes = ViewBindings.findChildViewById(rootView, id);
      if (suggestedRoutes == null) {
        break missingId;
      }

      id = R.id.textSuggestedRoute;
      TextView textSuggestedRoute = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestedRoute == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails if the root is not a
      // RelativeLayout, and the arguments follow the constructor's order.
      return new ItinerarySuggestedRouteListBinding((RelativeLayout) rootView, buttonCancel,
          buttonContainer, buttonRequestShowings, spinner, suggestedRoutes, textSuggestedRoute);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
