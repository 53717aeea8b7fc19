/*
 * Connects an adapter row holder to the views of its inflated row layout. The constructor looks up
 * each view by resource id inside the row and stores it in the matching holder field. unbind later
 * sets every one of those fields back to null. The holder is reachable only through the single
 * target field, which unbind clears first, so the calls go construct, then unbind once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * ButterKnife.bind in the holder's constructor finds this binding by its class name and calls the
 * constructor with the holder and its row view.
 */
public class ItinerarySuggestedRouteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what makes a second unbind throw.
   */
  private ItinerarySuggestedRouteListAdapter.ViewHolder target;

  @UiThread
  public ItinerarySuggestedRouteListAdapter$ViewHolder_ViewBinding(ItinerarySuggestedRouteListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only within source, the inflated row, and throws if the id is absent or
    // the view is not of the given class. The quoted field name goes into that error message, so a
    // mismatched layout points straight at the holder field.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.listingAgent = Utils.findRequiredViewAsType(source, R.id.listing_agent, "field 'listingAgent'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.property_image, "field 'propertyImage'", ImageView.class);
    target.arrowUp = Utils.findRequiredViewAsType(source, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
    target.arrowDown = Utils.findRequiredViewAsType(source, R.id.arrow_down, "field 'arrowDown'", ImageView.class);
    target.timeBreakButton = Utils.findRequiredViewAsType(source, R.id.time_break_button, "field 'timeBreakButton'", Button.class);
    target.timeBreakContainer = Utils.findRequiredViewAsType(source, R.id.time_break_container, "field 'timeBreakContainer'", RelativeLayout.class);
    target.appointmentContainer = Utils.findRequiredViewAsType(source, R.id.appointment_container, "field 'appointmentContainer'", RelativeLayout.class);
    target.timeBreakText = Utils.findRequiredViewAsType(source, R.id.time_break_text, "field 'timeBreakText'", TextView.class);
    target.timeBreakDurationText = Utils.findRequiredViewAsType(source, R.id.time_break_duration_text, "field 'timeBreakDurationText'", TextView.class);
    target.arrowContainer = Utils.findRequiredViewAsType(source, R.id.arrow_container, "field 'arrowContainer'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.timeBreakWarningText = Utils.findRequiredViewAsType(source, R.id.time_break_warning_text, "field 'timeBreakWarningText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are, so any later unbind call finds null and throws
    // below.
    ItinerarySuggestedRouteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.time = null;
    target.company = null;
    target.address = null;
    target.travelTime = null;
    target.listingAgent = null;
    target.propertyImage = null;
    target.arrowUp = null;
    target.arrowDown = null;
    target.timeBreakButton = null;
    target.timeBreakContainer = null;
    target.appointmentContainer = null;
    target.timeBreakText = null;
    target.timeBreakDurationText = null;
    target.arrowContainer = null;
    target.progress = null;
    target.foreground = null;
    target.background = null;
    target.timeBreakWarningText = null;
  }
}
