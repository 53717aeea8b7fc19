/*
 * Connects ItinerarySuggestedRouteList to its inflated layout. The constructor looks up each view
 * by ID, casts it, and stores it in the matching controller field. It also attaches click
 * listeners that call requestShowings and cancel on the controller. The two clickable views are
 * kept here so unbind can detach their listeners after clearing every field. Once unbind has run,
 * the object cannot be reused.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItinerarySuggestedRouteList_ViewBinding implements Unbinder {
  private ItinerarySuggestedRouteList target;

  private View requestShowingsView;

  private View cancelView;

  /**
   * Each lookup throws if the ID is missing from the layout or the view has the wrong type, so a
   * layout change fails at bind time rather than later.
   */
  @UiThread
  public ItinerarySuggestedRouteList_ViewBinding(ItinerarySuggestedRouteList target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.requestShowings, "field 'requestShowings' and method 'requestShowings'");
    target.requestShowings = Utils.castView(view, R.id.requestShowings, "field 'requestShowings'", Button.class);
    requestShowingsView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestShowings();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.suggestedRoutes = Utils.findRequiredViewAsType(source, R.id.suggestedRoutes, "field 'suggestedRoutes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItinerarySuggestedRouteList target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.requestShowings = null;
    target.cancel = null;
    target.progressBar = null;
    target.suggestedRoutes = null;

    // Detaching the listeners stops the views from keeping a reference to the controller after
    // unbinding.
    requestShowingsView.setOnClickListener(null);
    requestShowingsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
