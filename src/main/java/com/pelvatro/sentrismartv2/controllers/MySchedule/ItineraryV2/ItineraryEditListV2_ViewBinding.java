/*
 * Wires an ItineraryEditListV2 screen to its layout. The constructor finds each required view
 * under source and assigns it to the target's fields. For five views (add_property,
 * directions_button, edit_itin, create_route_save, optimize_btn) it attaches a debounced listener
 * that calls addShowing, openGoogleMap, editItineraryProperties, saveChangesOnClick or
 * optimizeRefresh on the target. Those five views are kept in fields so unbind can detach the
 * listeners. unbind then nulls the sixteen view fields on the target and rejects a second call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItineraryEditListV2_ViewBinding implements Unbinder {
  private ItineraryEditListV2 target;

  /**
   * These five fields each keep a clicked view, so unbind can still reach it after the target's
   * own fields are cleared.
   */
  private View view2131362671;

  private View view2131362134;

  private View view2131362145;

  private View view2131362141;

  private View view2131362157;

  @UiThread
  public ItineraryEditListV2_ViewBinding(final ItineraryEditListV2 target, View source) {
    this.target = target;

    View view;
    // Field names differ from ids: textItineraryName is read from client_name, and
    // textItineraryCount from itinerary_breakdown.
    target.textItineraryName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'textItineraryName'", TextView.class);
    target.textItineraryDate = Utils.findRequiredViewAsType(source, R.id.itinerary_date, "field 'textItineraryDate'", TextView.class);
    target.textItineraryCount = Utils.findRequiredViewAsType(source, R.id.itinerary_breakdown, "field 'textItineraryCount'", TextView.class);
    target.textStartingLocation = Utils.findRequiredViewAsType(source, R.id.starting_location, "field 'textStartingLocation'", TextView.class);
    target.textStartingTime = Utils.findRequiredViewAsType(source, R.id.starting_time, "field 'textStartingTime'", TextView.class);
    target.recyclerItinerary = Utils.findRequiredViewAsType(source, R.id.itinerary_list, "field 'recyclerItinerary'", RecyclerView.class);
    // create_route is stored only as a field; this class attaches no click listener to it.
    target.createRoute = Utils.findRequiredViewAsType(source, R.id.create_route, "field 'createRoute'", Button.class);
    // The same view is kept as a plain View for the listener and cast to Button for the field. A
    // wrong widget type in the layout throws at castView.
    view = Utils.findRequiredView(source, R.id.add_property, "field 'addShowing' and method 'addShowing'");
    target.addShowing = Utils.castView(view, R.id.add_property, "field 'addShowing'", Button.class);
    view2131362134 = view;
    // Debounced: taps that arrive before clicks are re-enabled on the main thread are dropped, so
    // addShowing runs once per rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShowing();
      }
    });
    view = Utils.findRequiredView(source, R.id.directions_button, "field 'viewMap' and method 'openGoogleMap'");
    target.viewMap = Utils.castView(view, R.id.directions_button, "field 'viewMap'", Button.class);
    view2131362157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoogleMap();
      }
    });
    target.spinnerBottom = Utils.findRequiredViewAsType(source, R.id.spinner_bottom, "field 'spinnerBottom'", ProgressBar.class);
    // edit_itin is an ImageView, not a Button, yet it is clickable through setOnClickListener all
    // the same.
    view = Utils.findRequiredView(source, R.id.edit_itin, "field 'editIcon' and method 'editItineraryProperties'");
    target.editIcon = Utils.castView(view, R.id.edit_itin, "field 'editIcon'", ImageView.class);
    view2131362671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editItineraryProperties();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_route_save, "field 'saveChanges' and method 'saveChangesOnClick'");
    target.saveChanges = Utils.castView(view, R.id.create_route_save, "field 'saveChanges'", Button.class);
    view2131362145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChangesOnClick();
      }
    });
    target.optimizeLabel = Utils.findRequiredViewAsType(source, R.id.optimizeLabel, "field 'optimizeLabel'", TextView.class);
    target.optimizeLayout = Utils.findRequiredViewAsType(source, R.id.layout_optimize, "field 'optimizeLayout'", ConstraintLayout.class);
    // optimize_btn is also an ImageView; its tap calls optimizeRefresh.
    view = Utils.findRequiredView(source, R.id.optimize_btn, "field 'optimizeButton' and method 'optimizeRefresh'");
    target.optimizeButton = Utils.castView(view, R.id.optimize_btn, "field 'optimizeButton'", ImageView.class);
    view2131362141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optimizeRefresh();
      }
    });
    // If any earlier lookup throws, the constructor aborts, and the fields and listeners set
    // before that point stay on the target.
    target.optimizeProgressBar = Utils.findRequiredViewAsType(source, R.id.optimizeProgressBar, "field 'optimizeProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryEditListV2 target = this.target;
    // A repeated unbind throws here before it can dereference the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as unbound.
    this.target = null;

    target.textItineraryName = null;
    target.textItineraryDate = null;
    target.textItineraryCount = null;
    target.textStartingLocation = null;
    target.textStartingTime = null;
    target.recyclerItinerary = null;
    target.createRoute = null;
    target.addShowing = null;
    target.viewMap = null;
    target.spinnerBottom = null;
    target.editIcon = null;
    target.saveChanges = null;
    target.optimizeLabel = null;
    target.optimizeLayout = null;
    target.optimizeButton = null;
    target.optimizeProgressBar = null;

    // Each listener captures target, so removing all five keeps the views from referencing the
    // screen. The removal order does not matter because the listeners are independent.
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131362157.setOnClickListener(null);
    view2131362157 = null;
    view2131362671.setOnClickListener(null);
    view2131362671 = null;
    view2131362145.setOnClickListener(null);
    view2131362145 = null;
    view2131362141.setOnClickListener(null);
    // After this every field here is null, so the instance cannot be rebound.
    view2131362141 = null;
  }
}
