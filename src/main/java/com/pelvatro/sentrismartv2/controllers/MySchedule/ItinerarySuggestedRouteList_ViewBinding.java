/*
 * Wires the suggested route layout into ItinerarySuggestedRouteList. The title text, a progress
 * bar and the suggested routes RecyclerView are looked up by id as required views. The
 * request-showings and cancel buttons get debounced listeners that call requestShowings and
 * cancel. unbind has an empty body, so the fields keep their views.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ItinerarySuggestedRouteList_ViewBinding implements Unbinder {
  public ItinerarySuggestedRouteList_ViewBinding(final ItinerarySuggestedRouteList target,
      View source) {
    // The title field is bound to the view with id text_suggested_route.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_suggested_route, "field 'textTitle'", TextView.class);
    View view;
    // One lookup supplies both the requestShowings field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.button_request_showings, "field 'requestShowings' and method 'requestShowings'");
    target.requestShowings = Utils.castView(view, R.id.button_request_showings, "field 'requestShowings'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestShowings();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.button_cancel, "field 'cancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The progressBar field comes from the view with id spinner.
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.spinner, "field 'progressBar'", ProgressBar.class);
    target.suggestedRoutes =
        Utils.findRequiredViewAsType(source, R.id.suggested_routes, "field 'suggestedRoutes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
