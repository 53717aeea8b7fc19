/*
 * Looks up the views of an ItineraryList screen in an inflated layout, stores them in the
 * controller's fields, and routes taps on three of them to its add, createRoute and cancel
 * methods. The constructor must run on the UI thread with a source view that holds every id used
 * here. Each required lookup fails when an id is absent or has the wrong type. unbind undoes both
 * halves: it clears the controller's fields, then detaches the listeners, and it can run only once
 * per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryList_ViewBinding implements Unbinder {
  private ItineraryList target;

  /**
   * Each clickable view is also kept here, because unbind clears the controller's field first and
   * still needs the view to detach its listener.
   */
  private View viewAddImage;

  private View viewCreateRoute;

  private View viewCancel;

  @UiThread
  public ItineraryList_ViewBinding(final ItineraryList target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textItineraryListTitle, "field 'textTitle'", TextView.class);
    target.textAddProperty = Utils.findRequiredViewAsType(source, R.id.textAddProperty, "field 'textAddProperty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addImage, "field 'addImage' and method 'add'");
    target.addImage = Utils.castView(view, R.id.addImage, "field 'addImage'", TextView.class);
    viewAddImage = view;
    // The debouncing listener ignores a tap that lands while an earlier tap on any such listener
    // is still pending, so a quick double tap calls add only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    target.itinerary_list_count = Utils.findRequiredViewAsType(source, R.id.itinerary_list_count, "field 'itinerary_list_count'", TextView.class);
    target.itineraryList = Utils.findRequiredViewAsType(source, R.id.itineraryList, "field 'itineraryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.createRoute, "field 'createRoute' and method 'createRoute'");
    target.createRoute = Utils.castView(view, R.id.createRoute, "field 'createRoute'", Button.class);
    viewCreateRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryList target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textAddProperty = null;
    target.addImage = null;
    target.itinerary_list_count = null;
    target.itineraryList = null;
    target.createRoute = null;
    target.cancel = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the controller reachable.
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewCreateRoute.setOnClickListener(null);
    viewCreateRoute = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
