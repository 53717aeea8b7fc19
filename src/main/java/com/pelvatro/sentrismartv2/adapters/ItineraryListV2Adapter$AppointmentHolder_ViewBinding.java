/*
 * Connects an ItineraryListV2Adapter.AppointmentHolder to the views of an appointment row. The
 * constructor stores the holder, looks each view up in the row by resource ID and assigns it to
 * the matching holder field. unbind nulls every one of those fields and drops the holder, and it
 * may be called only once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryListV2Adapter$AppointmentHolder_ViewBinding implements Unbinder {
  private ItineraryListV2Adapter.AppointmentHolder target;

  @UiThread
  public ItineraryListV2Adapter$AppointmentHolder_ViewBinding(ItineraryListV2Adapter.AppointmentHolder target,
      View source) {
    this.target = target;

    // These eleven lookups are required: ButterKnife throws IllegalStateException when the ID is
    // missing from the row or the view is not of the stated class. Any layout used with this
    // holder must therefore contain all of them.
    target.textItineraryNumber = Utils.findRequiredViewAsType(source, R.id.textItineraryNumber, "field 'textItineraryNumber'", TextView.class);
    target.textTravelTime = Utils.findRequiredViewAsType(source, R.id.textTravelTime, "field 'textTravelTime'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textDetails = Utils.findRequiredViewAsType(source, R.id.textDetails, "field 'textDetails'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'textStatus'", TextView.class);
    // Several field names differ from their IDs: propertyImage uses image_view_property,
    // appointmentDetailsContainer uses itinerary_details_and_buttons_container, and editIcon and
    // trashIcon use editButton and trashButton. Renaming an ID in the layout means changing it
    // here too.
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.image_view_property, "field 'propertyImage'", ImageView.class);
    target.appointmentDetailsContainer = Utils.findRequiredViewAsType(source, R.id.itinerary_details_and_buttons_container, "field 'appointmentDetailsContainer'", ConstraintLayout.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.editButton, "field 'editIcon'", ImageView.class);
    target.trashIcon = Utils.findRequiredViewAsType(source, R.id.trashButton, "field 'trashIcon'", ImageView.class);
    target.addTimeBreakButton = Utils.findRequiredViewAsType(source, R.id.add_itinerary_break_button, "field 'addTimeBreakButton'", Button.class);
    // The last six lookups are optional and leave the field null when the row lacks that ID, so
    // holder code must check these fields for null before use.
    target.circleRowLeft = Utils.findOptionalViewAsType(source, R.id.circle_row_left, "field 'circleRowLeft'", RelativeLayout.class);
    target.circleRowRight = Utils.findOptionalViewAsType(source, R.id.circle_row_right, "field 'circleRowRight'", RelativeLayout.class);
    target.redCircle = Utils.findOptionalViewAsType(source, R.id.red_circle, "field 'redCircle'", ImageView.class);
    target.exclamationImg = Utils.findOptionalViewAsType(source, R.id.img_exclamation, "field 'exclamationImg'", ImageView.class);
    target.labelUnavailable = Utils.findOptionalViewAsType(source, R.id.text_view_unavailable, "field 'labelUnavailable'", TextView.class);
    target.samAppointmentImg = Utils.findOptionalViewAsType(source, R.id.iv_sam_appointment, "field 'samAppointmentImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListV2Adapter.AppointmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above instead of
    // running twice.
    this.target = null;

    target.textItineraryNumber = null;
    target.textTravelTime = null;
    target.textTime = null;
    target.textAddress = null;
    target.textDetails = null;
    target.textStatus = null;
    target.propertyImage = null;
    target.appointmentDetailsContainer = null;
    target.editIcon = null;
    target.trashIcon = null;
    target.addTimeBreakButton = null;
    target.circleRowLeft = null;
    target.circleRowRight = null;
    target.redCircle = null;
    target.exclamationImg = null;
    target.labelUnavailable = null;
    target.samAppointmentImg = null;
  }
}
