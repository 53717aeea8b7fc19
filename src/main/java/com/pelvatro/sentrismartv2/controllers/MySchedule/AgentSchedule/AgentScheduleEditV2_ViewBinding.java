/*
 * Finds each view of the schedule-edit layout under the given source view, casts it to the field's
 * type and assigns it into the AgentScheduleEditV2. It also attaches debounced click listeners
 * that call four of the target's methods. Construction runs on the UI thread once the layout
 * exists. unbind then nulls every field and detaches the listeners, and calling it a second time
 * throws. The four clickable views are kept here only so unbind can clear their listeners.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds the views and click handlers of AgentScheduleEditV2 by resource id; every view is required.
 */
public class AgentScheduleEditV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that it already ran.
   */
  private AgentScheduleEditV2 target;

  /**
   * Stored clickable views. client_select_add has no field on the target, so this reference is the
   * only one to it.
   */
  private View viewbutton_cancel;

  private View viewclient_select_add;

  private View viewbutton_add_edit;

  private View viewbutton_update_showing;

  @UiThread
  public AgentScheduleEditV2_ViewBinding(final AgentScheduleEditV2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first and then cast wherever the
    // target also has a field for it.
    View view;
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.select_date_time, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.recyclerTimes = Utils.findRequiredViewAsType(source, R.id.time_recycler_view, "field 'recyclerTimes'", RecyclerView.class);
    target.clientSpinner = Utils.findRequiredViewAsType(source, R.id.select_client_spinner, "field 'clientSpinner'", Spinner.class);
    target.clientSelectContainer = Utils.findRequiredViewAsType(source, R.id.select_client_container, "field 'clientSelectContainer'", RelativeLayout.class);
    target.clientTextList = Utils.findRequiredViewAsType(source, R.id.append_at, "field 'clientTextList'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.client_email, "field 'textEmail'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.client_image, "field 'imageClient'", ImageView.class);
    target.clientSection = Utils.findRequiredViewAsType(source, R.id.client, "field 'clientSection'", LinearLayout.class);
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'bottomContent'", LinearLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'textAddress'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'textDuration'", TextView.class);
    target.textAppointmentType = Utils.findRequiredViewAsType(source, R.id.appointment_type, "field 'textAppointmentType'", TextView.class);
    target.spinnerAppointmentTypeDropdown = Utils.findRequiredViewAsType(source, R.id.spinner_appointment_type, "field 'spinnerAppointmentTypeDropdown'", Spinner.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinner_duration, "field 'spinnerDuration'", Spinner.class);
    // The field named spinner holds a ProgressBar, not a drop-down.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.show_spinner, "field 'spinner'", ProgressBar.class);
    target.selectedTimeMessage = Utils.findRequiredViewAsType(source, R.id.selected_time_message, "field 'selectedTimeMessage'", TextView.class);
    target.listingTimeZoneText = Utils.findRequiredViewAsType(source, R.id.rp_listing_time_zone_text, "field 'listingTimeZoneText'", TextView.class);
    target.checkBoxVirtualShowing = Utils.findRequiredViewAsType(source, R.id.checkbox_virtual_showing, "field 'checkBoxVirtualShowing'", CheckBox.class);
    target.textVirtualShowing = Utils.findRequiredViewAsType(source, R.id.text_virtual_showing, "field 'textVirtualShowing'", TextView.class);
    target.tvNoNotesAdded = Utils.findRequiredViewAsType(source, R.id.tv_no_notes_added, "field 'tvNoNotesAdded'", MaterialTextView.class);
    target.tvMyNotes = Utils.findRequiredViewAsType(source, R.id.tv_my_notes, "field 'tvMyNotes'", MaterialTextView.class);
    target.tvNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent, "field 'tvNotesToListingAgent'", MaterialTextView.class);
    target.tvNotesToClient = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client, "field 'tvNotesToClient'", MaterialTextView.class);
    target.viewLineBottomOfNotes = Utils.findRequiredViewAsType(source, R.id.view_separator_bottom_of_notes, "field 'viewLineBottomOfNotes'", View.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", MaterialTextView.class);
    target.tvMyNotesDescription = Utils.findRequiredViewAsType(source, R.id.tv_my_notes_description, "field 'tvMyNotesDescription'", MaterialTextView.class);
    target.tvNotesToListingAgentDescription = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent_description, "field 'tvNotesToListingAgentDescription'", MaterialTextView.class);
    target.tvNotesToClientDescription = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client_description, "field 'tvNotesToClientDescription'", MaterialTextView.class);
    target.tvMyNotesReadMore = Utils.findRequiredViewAsType(source, R.id.tv_my_notes_read_more, "field 'tvMyNotesReadMore'", MaterialTextView.class);
    target.tvNotesToListingAgentReadMore = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent_read_more, "field 'tvNotesToListingAgentReadMore'", MaterialTextView.class);
    target.tvNotesToClientReadMore = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client_read_more, "field 'tvNotesToClientReadMore'", MaterialTextView.class);
    target.virtualShowingContainer = Utils.findRequiredViewAsType(source, R.id.virtual_showing_container, "field 'virtualShowingContainer'", RelativeLayout.class);
    // Found once and used twice, as the buttonCancel field and as the click source; the
    // description names both so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    viewbutton_cancel = view;
    // The debouncing listener drops a second tap that follows too quickly, so a double tap calls
    // cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // Only a click handler is attached here; no field of the target is set from this view.
    view = Utils.findRequiredView(source, R.id.client_select_add, "method 'onClientSelectAdd'");
    viewclient_select_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientSelectAdd();
      }
    });
    // Cast to ImageView for the ivAddEdit field; a tap calls showAddEditNotesScreen.
    view = Utils.findRequiredView(source, R.id.button_add_edit, "field 'ivAddEdit' and method 'showAddEditNotesScreen'");
    target.ivAddEdit = Utils.castView(view, R.id.button_add_edit, "field 'ivAddEdit'", ImageView.class);
    viewbutton_add_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddEditNotesScreen();
      }
    });
    // A tap calls updateScheduledShowing through the same debounced listener type.
    view = Utils.findRequiredView(source, R.id.button_update_showing, "field 'buttonUpdateShowing' and method 'updateScheduledShowing'");
    target.buttonUpdateShowing = Utils.castView(view, R.id.button_update_showing, "field 'buttonUpdateShowing'", Button.class);
    viewbutton_update_showing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateScheduledShowing();
      }
    });
  }

  /**
   * Takes and clears target before anything else, so a repeated call throws IllegalStateException
   * instead of touching the views a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentScheduleEditV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 bound fields are nulled, the same set as in binding but in a different order, so the
    // target keeps no view references afterwards.
    target.editDateTimeSelect = null;
    target.recyclerTimes = null;
    target.clientSpinner = null;
    target.clientSelectContainer = null;
    target.clientTextList = null;
    target.textName = null;
    target.textEmail = null;
    target.imageClient = null;
    target.buttonUpdateShowing = null;
    target.clientSection = null;
    target.bottomContent = null;
    target.textAddress = null;
    target.textTitle = null;
    target.textDateTime = null;
    target.textDuration = null;
    target.textAppointmentType = null;
    target.spinnerAppointmentTypeDropdown = null;
    target.spinnerDuration = null;
    target.buttonCancel = null;
    target.spinner = null;
    target.selectedTimeMessage = null;
    target.listingTimeZoneText = null;
    target.ivAddEdit = null;
    target.checkBoxVirtualShowing = null;
    target.textVirtualShowing = null;
    target.tvNoNotesAdded = null;
    target.tvMyNotes = null;
    target.tvNotesToListingAgent = null;
    target.tvNotesToClient = null;
    target.viewLineBottomOfNotes = null;
    target.tvNotes = null;
    target.tvMyNotesDescription = null;
    target.tvNotesToListingAgentDescription = null;
    target.tvNotesToClientDescription = null;
    target.tvMyNotesReadMore = null;
    target.tvNotesToListingAgentReadMore = null;
    target.tvNotesToClientReadMore = null;
    target.virtualShowingContainer = null;

    // Removing each listener means a later click on these views no longer reaches the target; the
    // local references are then dropped.
    viewbutton_cancel.setOnClickListener(null);
    viewbutton_cancel = null;
    viewclient_select_add.setOnClickListener(null);
    viewclient_select_add = null;
    viewbutton_add_edit.setOnClickListener(null);
    viewbutton_add_edit = null;
    viewbutton_update_showing.setOnClickListener(null);
    viewbutton_update_showing = null;
  }
}
