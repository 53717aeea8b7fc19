/*
 * Wires the views of the itinerary list layout into an ItineraryList controller for ButterKnife.
 * Each bound field is looked up by its resource id with the required variants, so a missing id or
 * a wrong view type throws with the quoted field name in the message. The add image, create-route
 * button and cancel button get debounced click listeners that call add, createRoute and cancel.
 * unbind has an empty body, so fields and listeners stay in place after it.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ItineraryList_ViewBinding implements Unbinder {
  public ItineraryList_ViewBinding(final ItineraryList target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textTitle'", TextView.class);
    target.textAddProperty =
        Utils.findRequiredViewAsType(source, R.id.text_add_property, "field 'textAddProperty'", TextView.class);
    View view;
    // The add image is fetched once as a plain View so that the same object can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'add'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.itinerary_list_count =
        Utils.findRequiredViewAsType(source, R.id.itinerary_list_count, "field 'itinerary_list_count'", TextView.class);
    target.itineraryList =
        Utils.findRequiredViewAsType(source, R.id.itinerary_list, "field 'itineraryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_create_route, "field 'createRoute' and method 'createRoute'");
    target.createRoute = Utils.castView(view, R.id.button_create_route, "field 'createRoute'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRoute();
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
  }

  @Override
  public void unbind() {
  }
}
