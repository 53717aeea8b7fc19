/*
 * Connects the views of a ScheduleShowingV2 layout to that screen's fields and wires four click
 * handlers, using ButterKnife helpers. The constructor looks up each view id in the given root
 * view and casts it to the field's declared type. For the schedule, cancel, virtual-showing-info
 * and add/edit-notes views it also remembers the view and attaches a debounced listener that calls
 * back into the target. unbind reverses this: it nulls every field the constructor set, detaches
 * the four listeners and drops the target, so a second call fails. The constructor must finish
 * before the target reads any of these fields, and unbind may run at most once afterwards.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ScheduleShowingV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as proof that the bindings
   * were already cleared.
   */
  private ScheduleShowingV2 target;

  /**
   * Kept only so unbind can remove the listener set on this view; the next three view fields serve
   * the same purpose for their own views.
   */
  private View buttonScheduleView;

  private View buttonCancelView;

  private View buttonVirtualShowingInfoView;

  private View ivAddEditView;

  /**
   * Must run on the main thread because it touches views. If a required id is missing from source,
   * or a view has the wrong type, the ButterKnife helper throws, and the quoted description string
   * names the field and any bound method in that error.
   */
  @UiThread
  public ScheduleShowingV2_ViewBinding(ScheduleShowingV2 target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from this layout, so textName,
    // textEmail, imageClient, arrowIv and the other optional fields can be null when
    // ScheduleShowingV2 reads them.
    target.textName = Utils.findOptionalViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findOptionalViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.imageClient = Utils.findOptionalViewAsType(source, R.id.imageClient, "field 'imageClient'", ImageView.class);
    target.imageProperty = Utils.findRequiredViewAsType(source, R.id.imageProperty, "field 'imageProperty'", ImageView.class);
    target.arrowIv = Utils.findOptionalViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    // textTitle is bound to the heading1 id, not to an id named after the field, so renaming
    // either the field or the id means updating this line.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.heading1, "field 'textTitle'", TextView.class);
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.editDateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinnerDuration, "field 'spinnerDuration'", Spinner.class);
    // For clickable views the raw View is found first and cast separately, so one object can fill
    // the typed field and also receive the listener; the local variable view is reused for each of
    // the four.
    view = Utils.findRequiredView(source, R.id.buttonSchedule, "field 'buttonSchedule' and method 'submit'");
    target.buttonSchedule = Utils.castView(view, R.id.buttonSchedule, "field 'buttonSchedule'", Button.class);
    buttonScheduleView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a reset
    // posted to the main thread has run, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no arguments, so the clicked view p0 is not passed on.
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
    target.textShowingType = Utils.findRequiredViewAsType(source, R.id.textShowingType, "field 'textShowingType'", TextView.class);
    target.spinnerShowingTypeDropdown = Utils.findRequiredViewAsType(source, R.id.spinnerShowingTypeDropdown, "field 'spinnerShowingTypeDropdown'", Spinner.class);
    // The field named spinner is typed as a ProgressBar, unlike spinnerDuration and
    // spinnerShowingTypeDropdown, which are bound as Spinner widgets.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerTimes = Utils.findRequiredViewAsType(source, R.id.recyclerTimes, "field 'recyclerTimes'", RecyclerView.class);
    target.listingTimeZoneText = Utils.findRequiredViewAsType(source, R.id.listing_time_zone_text, "field 'listingTimeZoneText'", TextView.class);
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'bottomContent'", LinearLayout.class);
    target.selectedTimeMessage = Utils.findRequiredViewAsType(source, R.id.selected_time_message, "field 'selectedTimeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonVirtualShowingInfo, "field 'buttonVirtualShowingInfo' and method 'showVirtualShowingInfoModal'");
    // castView only checks that this view is a TextView, so any TextView subclass placed under
    // this id in the layout is accepted.
    target.buttonVirtualShowingInfo = Utils.castView(view, R.id.buttonVirtualShowingInfo, "field 'buttonVirtualShowingInfo'", TextView.class);
    buttonVirtualShowingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVirtualShowingInfoModal();
      }
    });
    target.viewDetailsTv = Utils.findOptionalViewAsType(source, R.id.view_details_tv, "field 'viewDetailsTv'", TextView.class);
    target.textVirtualShowing = Utils.findRequiredViewAsType(source, R.id.textVirtualShowing, "field 'textVirtualShowing'", TextView.class);
    target.pendingWarningTv = Utils.findRequiredViewAsType(source, R.id.pendingWarningTv, "field 'pendingWarningTv'", TextView.class);
    target.checkBoxVirtualShowing = Utils.findRequiredViewAsType(source, R.id.checkBoxVirtualShowing, "field 'checkBoxVirtualShowing'", CheckBox.class);
    target.virtualShowingContainer = Utils.findRequiredViewAsType(source, R.id.virtual_showing_container, "field 'virtualShowingContainer'", RelativeLayout.class);
    // From additionalInfoContainer through listingStatus every lookup is optional. These detail
    // and label views may be absent in a given layout, and if so they stay null.
    target.additionalInfoContainer = Utils.findOptionalViewAsType(source, R.id.additional_info_container, "field 'additionalInfoContainer'", ScrollView.class);
    target.additionalInfoView = Utils.findOptionalViewAsType(source, R.id.additional_info_view, "field 'additionalInfoView'", ConstraintLayout.class);
    target.priceTv = Utils.findOptionalViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.appointmentModeTv = Utils.findOptionalViewAsType(source, R.id.appointment_mode_tv, "field 'appointmentModeTv'", TextView.class);
    target.autoConfirmTv = Utils.findOptionalViewAsType(source, R.id.auto_confirm_tv, "field 'autoConfirmTv'", TextView.class);
    target.listingDetailsTv = Utils.findOptionalViewAsType(source, R.id.listingDetails_tv, "field 'listingDetailsTv'", TextView.class);
    target.advanceNoticeTv = Utils.findOptionalViewAsType(source, R.id.advanced_notice_tv, "field 'advanceNoticeTv'", TextView.class);
    target.restrictionsTv = Utils.findOptionalViewAsType(source, R.id.restrictions_tv, "field 'restrictionsTv'", TextView.class);
    target.listingAgentNameTv = Utils.findOptionalViewAsType(source, R.id.listing_agent_name_tv, "field 'listingAgentNameTv'", TextView.class);
    target.listingAgentEmailTv = Utils.findOptionalViewAsType(source, R.id.listing_agent_email_tv, "field 'listingAgentEmailTv'", TextView.class);
    target.listingAgentPhoto = Utils.findOptionalViewAsType(source, R.id.listing_agent_photo, "field 'listingAgentPhoto'", ImageView.class);
    target.listingAgentPhoneTv = Utils.findOptionalViewAsType(source, R.id.listing_agent_phone_tv, "field 'listingAgentPhoneTv'", TextView.class);
    target.showingAgentPhoneTv = Utils.findOptionalViewAsType(source, R.id.showing_agent_phone_tv, "field 'showingAgentPhoneTv'", TextView.class);
    target.listingAgentLabel = Utils.findOptionalViewAsType(source, R.id.listing_agent_label, "field 'listingAgentLabel'", TextView.class);
    target.showingAgentLabel = Utils.findOptionalViewAsType(source, R.id.showing_agent_label, "field 'showingAgentLabel'", TextView.class);
    target.listingDetailsLabel = Utils.findOptionalViewAsType(source, R.id.listing_details_label, "field 'listingDetailsLabel'", TextView.class);
    target.appointmentModeLabel = Utils.findOptionalViewAsType(source, R.id.appointment_mode_label, "field 'appointmentModeLabel'", TextView.class);
    target.autoConfirmLabel = Utils.findOptionalViewAsType(source, R.id.auto_confirm_label, "field 'autoConfirmLabel'", TextView.class);
    target.advancedNoticeLabel = Utils.findOptionalViewAsType(source, R.id.advanced_notice_label, "field 'advancedNoticeLabel'", TextView.class);
    target.mlsInstructionsLabel = Utils.findOptionalViewAsType(source, R.id.mls_instructions_label, "field 'mlsInstructionsLabel'", TextView.class);
    target.restrictionsLabel = Utils.findOptionalViewAsType(source, R.id.restrictions_label, "field 'restrictionsLabel'", TextView.class);
    target.mlsInstructionsTv = Utils.findOptionalViewAsType(source, R.id.mls_instructions_tv, "field 'mlsInstructionsTv'", TextView.class);
    target.listingStatus = Utils.findOptionalViewAsType(source, R.id.listing_status, "field 'listingStatus'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.viewLineBottomOfNotes = Utils.findRequiredView(source, R.id.view_line_bottom_of_notes, "field 'viewLineBottomOfNotes'");
    view = Utils.findRequiredView(source, R.id.iv_add_edit, "field 'ivAddEdit' and method 'showAddEditNotesScreen'");
    target.ivAddEdit = Utils.castView(view, R.id.iv_add_edit, "field 'ivAddEdit'", ImageView.class);
    ivAddEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddEditNotesScreen();
      }
    });
    // The notes views from here to the end are required and typed as MaterialTextView, so a layout
    // that lacks any of them fails at construction.
    target.tvMyNotes = Utils.findRequiredViewAsType(source, R.id.tv_my_notes, "field 'tvMyNotes'", MaterialTextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes_heading, "field 'tvNotes'", MaterialTextView.class);
    target.tvNoNotesAdded = Utils.findRequiredViewAsType(source, R.id.tv_no_notes_added, "field 'tvNoNotesAdded'", MaterialTextView.class);
    target.tvMyNotesDescription = Utils.findRequiredViewAsType(source, R.id.tv_my_notes_description, "field 'tvMyNotesDescription'", MaterialTextView.class);
    target.tvMyNotesReadMore = Utils.findRequiredViewAsType(source, R.id.tv_my_notes_description_read_more, "field 'tvMyNotesReadMore'", MaterialTextView.class);
    target.tvNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent, "field 'tvNotesToListingAgent'", MaterialTextView.class);
    target.tvNotesToListingAgentDescription = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent_description, "field 'tvNotesToListingAgentDescription'", MaterialTextView.class);
    target.tvNotesToListingAgentReadMore = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent_description_read_more, "field 'tvNotesToListingAgentReadMore'", MaterialTextView.class);
    target.tvNotesToClient = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client, "field 'tvNotesToClient'", MaterialTextView.class);
    target.tvNotesToClientDescription = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client_description, "field 'tvNotesToClientDescription'", MaterialTextView.class);
    target.tvNotesToClientReadMore = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client_description_read_more, "field 'tvNotesToClientReadMore'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleShowingV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the guard above rejects any later call.
    this.target = null;

    // Nulling these fields drops the target's references to the view tree, so the views can be
    // released even if the target outlives them.
    target.textName = null;
    target.textEmail = null;
    target.textAddress = null;
    target.imageClient = null;
    target.imageProperty = null;
    target.arrowIv = null;
    target.textTitle = null;
    target.editDateTimeSelect = null;
    target.spinnerDuration = null;
    target.buttonSchedule = null;
    target.buttonCancel = null;
    target.textDateTime = null;
    target.textDuration = null;
    target.textShowingType = null;
    target.spinnerShowingTypeDropdown = null;
    target.spinner = null;
    target.progress = null;
    target.recyclerTimes = null;
    target.listingTimeZoneText = null;
    target.bottomContent = null;
    target.selectedTimeMessage = null;
    target.buttonVirtualShowingInfo = null;
    target.viewDetailsTv = null;
    target.textVirtualShowing = null;
    target.pendingWarningTv = null;
    target.checkBoxVirtualShowing = null;
    target.virtualShowingContainer = null;
    target.additionalInfoContainer = null;
    target.additionalInfoView = null;
    target.priceTv = null;
    target.appointmentModeTv = null;
    target.autoConfirmTv = null;
    target.listingDetailsTv = null;
    target.advanceNoticeTv = null;
    target.restrictionsTv = null;
    target.listingAgentNameTv = null;
    target.listingAgentEmailTv = null;
    target.listingAgentPhoto = null;
    target.listingAgentPhoneTv = null;
    target.showingAgentPhoneTv = null;
    target.listingAgentLabel = null;
    target.showingAgentLabel = null;
    target.listingDetailsLabel = null;
    target.appointmentModeLabel = null;
    target.autoConfirmLabel = null;
    target.advancedNoticeLabel = null;
    target.mlsInstructionsLabel = null;
    target.restrictionsLabel = null;
    target.mlsInstructionsTv = null;
    target.listingStatus = null;
    target.viewLineBottomOfNotes = null;
    target.ivAddEdit = null;
    target.tvMyNotes = null;
    target.tvNotes = null;
    target.tvNoNotesAdded = null;
    target.tvMyNotesDescription = null;
    target.tvMyNotesReadMore = null;
    target.tvNotesToListingAgent = null;
    target.tvNotesToListingAgentDescription = null;
    target.tvNotesToListingAgentReadMore = null;
    target.tvNotesToClient = null;
    target.tvNotesToClientDescription = null;
    target.tvNotesToClientReadMore = null;

    // The listeners are removed because each anonymous listener captures target; if they stayed
    // set, the views would keep the ScheduleShowingV2 reachable. All four remembered views are
    // non-null at this point, since the constructor either sets every one of them or throws.
    buttonScheduleView.setOnClickListener(null);
    buttonScheduleView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonVirtualShowingInfoView.setOnClickListener(null);
    buttonVirtualShowingInfoView = null;
    ivAddEditView.setOnClickListener(null);
    ivAddEditView = null;
  }
}
