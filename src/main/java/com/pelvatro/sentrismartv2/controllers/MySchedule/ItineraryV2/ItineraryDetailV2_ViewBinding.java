/*
 * Wires an ItineraryDetailV2 screen to its layout. The constructor looks up each required view
 * under source and stores it in the target's fields. It attaches debounced click listeners that
 * send taps on create_route to onEditItinerary and taps on directions_button to openGoogleMap. The
 * two clicked views are kept here so unbind can detach their listeners. unbind may run only once;
 * it then nulls every view field it set on the target.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItineraryDetailV2_ViewBinding implements Unbinder {
  private ItineraryDetailV2 target;

  /**
   * Keeps the directions_button view so unbind can still reach it and clear its listener; null
   * after unbind.
   */
  private View view2131362157;

  /**
   * Keeps the create_route view, which serves both as editButton and as the onEditItinerary tap
   * target.
   */
  private View view2131362138;

  @UiThread
  public ItineraryDetailV2_ViewBinding(final ItineraryDetailV2 target, View source) {
    this.target = target;

    View view;
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.itineraryDate = Utils.findRequiredViewAsType(source, R.id.itinerary_date, "field 'itineraryDate'", TextView.class);
    target.itineraryBreakdown = Utils.findRequiredViewAsType(source, R.id.itinerary_breakdown, "field 'itineraryBreakdown'", TextView.class);
    target.startingAddress = Utils.findRequiredViewAsType(source, R.id.starting_location, "field 'startingAddress'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.starting_time, "field 'startTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.itinerary_list, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView then castView is used instead of findRequiredViewAsType because the same
    // view is needed both as a plain View for the listener and as a Button for the field. A
    // missing id or wrong type throws, and the message uses the description string.
    view = Utils.findRequiredView(source, R.id.create_route, "field 'editButton' and method 'onEditItinerary'");
    target.editButton = Utils.castView(view, R.id.create_route, "field 'editButton'", Button.class);
    view2131362138 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // clicks are re-enabled on the main thread, so a rapid double tap calls onEditItinerary once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditItinerary();
      }
    });
    target.samWarning = Utils.findRequiredViewAsType(source, R.id.itin_warning, "field 'samWarning'", TextView.class);
    target.layoutOptimize = Utils.findRequiredViewAsType(source, R.id.layout_optimize, "field 'layoutOptimize'", ConstraintLayout.class);
    // directions_button is only given a click handler; no target field receives it.
    view = Utils.findRequiredView(source, R.id.directions_button, "method 'openGoogleMap'");
    view2131362157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoogleMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryDetailV2 target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientName = null;
    target.itineraryDate = null;
    target.itineraryBreakdown = null;
    target.startingAddress = null;
    target.startTime = null;
    target.recyclerView = null;
    target.editButton = null;
    target.samWarning = null;
    target.layoutOptimize = null;

    // Each anonymous listener captures target, so detaching them stops the views from holding the
    // screen alive.
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
    view2131362157.setOnClickListener(null);
    view2131362157 = null;
  }
}
