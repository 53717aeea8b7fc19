/*
 * Fills the fields of MyItineraryDetailV2Adapter.ViewHolder from an inflated appointment row and
 * clears them again on unbind. Besides the appointment's own views, it looks up the time-break
 * views under the same ids the time-break holder uses, so both appointment layouts must contain
 * those children too or construction throws. Only the SAM image is looked up as optional; every
 * other lookup is required. Unbind may be called once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyItineraryDetailV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views; it is null after unbind.
   */
  private MyItineraryDetailV2Adapter.ViewHolder target;

  @UiThread
  public MyItineraryDetailV2Adapter$ViewHolder_ViewBinding(MyItineraryDetailV2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or the view has another type.
    target.appointmentDetailsContainer = Utils.findRequiredViewAsType(source, R.id.container_itinerary_detail_current_appointment, "field 'appointmentDetailsContainer'", ConstraintLayout.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.text_itinerary_detail_appointment_travel_time, "field 'travelTime'", TextView.class);
    target.appointmentTime = Utils.findRequiredViewAsType(source, R.id.text_itinerary_detail_appointment_time, "field 'appointmentTime'", TextView.class);
    target.appointmentStatus = Utils.findRequiredViewAsType(source, R.id.text_itinerary_detail_appointment_status, "field 'appointmentStatus'", TextView.class);
    target.appointmentAddress = Utils.findRequiredViewAsType(source, R.id.text_itinerary_detail_appointment_address, "field 'appointmentAddress'", TextView.class);
    target.appointmentExtraText = Utils.findRequiredViewAsType(source, R.id.text_itinerary_detail_appointment_listing_status, "field 'appointmentExtraText'", TextView.class);
    target.appointmentListingImage = Utils.findRequiredViewAsType(source, R.id.image_itinerary_detail_appointment_listing, "field 'appointmentListingImage'", ImageView.class);
    // This uses the same id as the time-break row's container, so an appointment row carries its
    // own time-break block.
    target.timeBreakContainer = Utils.findRequiredViewAsType(source, R.id.container_itinerary_detail_next_time_break, "field 'timeBreakContainer'", ConstraintLayout.class);
    target.itineraryItemNumber = Utils.findRequiredViewAsType(source, R.id.text_itinerary_detail_appointment_item_number, "field 'itineraryItemNumber'", TextView.class);
    target.addTimeBreakBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_add_timebreak, "field 'addTimeBreakBtn'", Button.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_edit_appointment, "field 'editBtn'", ImageView.class);
    target.trashBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_trash_appointment, "field 'trashBtn'", ImageView.class);
    // These five ids match the ones TimeBreakViewHolder binds, so the time-break text and buttons
    // can also be reached from an appointment holder.
    target.textTimeBreakTime = Utils.findRequiredViewAsType(source, R.id.text_new_itinerary_detail_appointment_time_break_time, "field 'textTimeBreakTime'", TextView.class);
    target.textTimeBreakLocation = Utils.findRequiredViewAsType(source, R.id.text_new_itinerary_detail_appointment_time_break_location, "field 'textTimeBreakLocation'", TextView.class);
    target.timeBreakText = Utils.findRequiredViewAsType(source, R.id.text_new_itinerary_detail_appointment_time_break_detail, "field 'timeBreakText'", TextView.class);
    target.timeBreakEditBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_time_break_edit_appointment, "field 'timeBreakEditBtn'", ImageView.class);
    target.timeBreakTrashBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_time_break_trash_appointment, "field 'timeBreakTrashBtn'", ImageView.class);
    // This lookup is optional: when the inflated layout has no view with this id, the field is
    // left null instead of throwing, which is why the holder marks it @Nullable.
    target.samAppointmentImg = Utils.findOptionalViewAsType(source, R.id.appointmentSamImg, "field 'samAppointmentImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItineraryDetailV2Adapter.ViewHolder target = this.target;
    // Guards against a second unbind. The holder reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, including the optional SAM image, is nulled here so the
    // row's views are no longer held through the holder.
    target.appointmentDetailsContainer = null;
    target.travelTime = null;
    target.appointmentTime = null;
    target.appointmentStatus = null;
    target.appointmentAddress = null;
    target.appointmentExtraText = null;
    target.appointmentListingImage = null;
    target.timeBreakContainer = null;
    target.itineraryItemNumber = null;
    target.addTimeBreakBtn = null;
    target.editBtn = null;
    target.trashBtn = null;
    target.textTimeBreakTime = null;
    target.textTimeBreakLocation = null;
    target.timeBreakText = null;
    target.timeBreakEditBtn = null;
    target.timeBreakTrashBtn = null;
    target.samAppointmentImg = null;
  }
}
