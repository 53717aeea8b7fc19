/*
 * Fills the seven view fields of an itinerary ViewHolder by looking up each id in the row view,
 * and sets them back to null on unbind. ButterKnife.bind builds one of these when the holder is
 * constructed. unbind may then be called once, because it drops its reference to the holder and
 * throws on a repeat.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class CalendarListingAgentAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private CalendarListingAgentAdapter.ItineraryViewHolder target;

  @UiThread
  public CalendarListingAgentAdapter$ItineraryViewHolder_ViewBinding(
      CalendarListingAgentAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when source lacks the
    // id or holds a view of another class, so the itinerary row layout must keep all seven ids
    // with these view types.
    target.itineraryName = Utils.findRequiredViewAsType(source, R.id.itinerary_card_name, "field 'itineraryName'", TextView.class);
    target.itineraryTime = Utils.findRequiredViewAsType(source, R.id.itinerary_card_time, "field 'itineraryTime'", TextView.class);
    target.itineraryStatus = Utils.findRequiredViewAsType(source, R.id.itinerary_card_status, "field 'itineraryStatus'", TextView.class);
    target.itineraryAddress = Utils.findRequiredViewAsType(source, R.id.itinerary_card_address, "field 'itineraryAddress'", TextView.class);
    target.getDirectionsText = Utils.findRequiredViewAsType(source, R.id.get_directions_text, "field 'getDirectionsText'", TextView.class);
    target.itineraryLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_layout, "field 'itineraryLayout'", ConstraintLayout.class);
    target.itineraryLayoutHeader = Utils.findRequiredViewAsType(source, R.id.itinerary_layout_header, "field 'itineraryLayoutHeader'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListingAgentAdapter.ItineraryViewHolder target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must list the same fields as the constructor so that no field still points
    // at a view of the row.
    target.itineraryName = null;
    target.itineraryTime = null;
    target.itineraryStatus = null;
    target.itineraryAddress = null;
    target.getDirectionsText = null;
    target.itineraryLayout = null;
    target.itineraryLayoutHeader = null;
  }
}
