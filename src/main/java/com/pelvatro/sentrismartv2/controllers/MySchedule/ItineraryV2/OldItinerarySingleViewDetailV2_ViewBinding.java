/*
 * Binds views from an inflated layout onto fields of an OldItinerarySingleViewDetailV2 with
 * ButterKnife, and clears them again. The constructor looks up each view by its R.id, checks its
 * type and assigns it to the matching target field, then wires the resend button's click to
 * target.resendRequest(). unbind() reverses this: it nulls every field the constructor set,
 * detaches the click listener and drops the target. The binding holds state between the two calls,
 * so unbind() must follow construction exactly once.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

public class OldItinerarySingleViewDetailV2_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private OldItinerarySingleViewDetailV2 target;

  /**
   * Kept as a plain View so unbind() can still remove the click listener after
   * target.resendRequestBtn has been nulled.
   */
  private View resendRequestBtnView;

  /**
   * Must run on the UI thread, and source must be the root that contains every id below; a missing
   * id or a view of the wrong type makes ButterKnife throw, with the quoted description naming the
   * field.
   */
  @UiThread
  public OldItinerarySingleViewDetailV2_ViewBinding(final OldItinerarySingleViewDetailV2 target,
      View source) {
    this.target = target;

    // The quoted strings only feed ButterKnife's error message; they play no part in the lookup
    // itself.
    target.itineraryName = Utils.findRequiredViewAsType(source, R.id.itinerary_name, "field 'itineraryName'", TextView.class);
    target.itineraryDate = Utils.findRequiredViewAsType(source, R.id.itinerary_date, "field 'itineraryDate'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.appointmentTypeTitle = Utils.findRequiredViewAsType(source, R.id.appointment_type_title, "field 'appointmentTypeTitle'", TextView.class);
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.standardInstructionsTitle = Utils.findRequiredViewAsType(source, R.id.text_standard_instructions_title, "field 'standardInstructionsTitle'", TextView.class);
    target.lockboxInstructionsTitle = Utils.findRequiredViewAsType(source, R.id.lockbox_instructions_title, "field 'lockboxInstructionsTitle'", TextView.class);
    target.additionalInstructionsTitle = Utils.findRequiredViewAsType(source, R.id.additional_instructions_title, "field 'additionalInstructionsTitle'", TextView.class);
    target.mlsInstructionsTitle = Utils.findRequiredViewAsType(source, R.id.mls_instructions_title, "field 'mlsInstructionsTitle'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.appointmentTypeText = Utils.findRequiredViewAsType(source, R.id.appointment_type_text, "field 'appointmentTypeText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.listingPhoto = Utils.findRequiredViewAsType(source, R.id.listing_photo, "field 'listingPhoto'", ImageView.class);
    // The instruction fields are bound as EditText, so the layout must hold an EditText or a
    // subclass at each of these ids.
    target.editTextLockboxInstructions = Utils.findRequiredViewAsType(source, R.id.edit_text_lockbox_instructions, "field 'editTextLockboxInstructions'", EditText.class);
    target.editTextAdditionalInstructions = Utils.findRequiredViewAsType(source, R.id.edit_text_additional_instructions, "field 'editTextAdditionalInstructions'", EditText.class);
    target.editTextMlsInstructions = Utils.findRequiredViewAsType(source, R.id.edit_text_mls_instructions, "field 'editTextMlsInstructions'", EditText.class);
    target.textStandardInstructionsLoading = Utils.findRequiredViewAsType(source, R.id.text_standard_instructions_loading, "field 'textStandardInstructionsLoading'", TextView.class);
    target.alarmCodeTitle = Utils.findRequiredViewAsType(source, R.id.alarm_code_title, "field 'alarmCodeTitle'", TextView.class);
    // Both alarm views are EditText, unlike alarmCodeTitle, which is a TextView.
    target.textAlarmCode = Utils.findRequiredViewAsType(source, R.id.text_alarm_code, "field 'textAlarmCode'", EditText.class);
    target.alarmCodeInstructions = Utils.findRequiredViewAsType(source, R.id.alarm_code_instructions, "field 'alarmCodeInstructions'", EditText.class);
    // The button's View is needed twice, for the field and for the listener, so it is found once
    // untyped and then cast, with a description that names both the field and the resendRequest
    // method.
    View view = Utils.findRequiredView(source, R.id.resend_request_btn, "field 'resendRequestBtn' and method 'resendRequest'");
    target.resendRequestBtn = Utils.castView(view, R.id.resend_request_btn, "field 'resendRequestBtn'", Button.class);
    resendRequestBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts after the first one, so a quick double tap triggers resendRequest() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor argument; unbind() removes this listener, so it
        // cannot fire after the fields are cleared.
        target.resendRequest();
      }
    });
    target.bottomSpinner = Utils.findRequiredViewAsType(source, R.id.bottom_spinner, "field 'bottomSpinner'", ProgressBar.class);
    // Notes section: notesLinear is the container, and each of the three note groups has a title,
    // a description and a read-more MaterialTextView.
    target.notesLinear = Utils.findRequiredViewAsType(source, R.id.notes_linear, "field 'notesLinear'", LinearLayout.class);
    target.tvMyNotes = Utils.findRequiredViewAsType(source, R.id.tv_my_notes, "field 'tvMyNotes'", MaterialTextView.class);
    target.tvMyNotesDescription = Utils.findRequiredViewAsType(source, R.id.tv_my_notes_description, "field 'tvMyNotesDescription'", MaterialTextView.class);
    target.tvMyNotesReadMore = Utils.findRequiredViewAsType(source, R.id.tv_my_notes_read_more, "field 'tvMyNotesReadMore'", MaterialTextView.class);
    target.tvNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent, "field 'tvNotesToListingAgent'", MaterialTextView.class);
    target.tvNotesToListingAgentDescription = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent_description, "field 'tvNotesToListingAgentDescription'", MaterialTextView.class);
    target.tvNotesToListingAgentReadMore = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_listing_agent_read_more, "field 'tvNotesToListingAgentReadMore'", MaterialTextView.class);
    target.tvNotesToClient = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client, "field 'tvNotesToClient'", MaterialTextView.class);
    target.tvNotesToClientDescription = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client_description, "field 'tvNotesToClientDescription'", MaterialTextView.class);
    target.tvNotesToClientReadMore = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_client_read_more, "field 'tvNotesToClientReadMore'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldItinerarySingleViewDetailV2 target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a second call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referring to the target while the local copy finishes
    // the work.
    this.target = null;

    // Nulling each view field lets the target outlive its layout without holding on to those
    // views.
    target.itineraryName = null;
    target.itineraryDate = null;
    target.addressTitle = null;
    target.timeTitle = null;
    target.appointmentTypeTitle = null;
    target.statusTitle = null;
    target.standardInstructionsTitle = null;
    target.lockboxInstructionsTitle = null;
    target.additionalInstructionsTitle = null;
    target.mlsInstructionsTitle = null;
    target.addressText = null;
    target.timeText = null;
    target.appointmentTypeText = null;
    target.statusText = null;
    target.listingPhoto = null;
    target.editTextLockboxInstructions = null;
    target.editTextAdditionalInstructions = null;
    target.editTextMlsInstructions = null;
    target.textStandardInstructionsLoading = null;
    target.alarmCodeTitle = null;
    target.textAlarmCode = null;
    target.alarmCodeInstructions = null;
    target.resendRequestBtn = null;
    target.bottomSpinner = null;
    target.notesLinear = null;
    target.tvMyNotes = null;
    target.tvMyNotesDescription = null;
    target.tvMyNotesReadMore = null;
    target.tvNotesToListingAgent = null;
    target.tvNotesToListingAgentDescription = null;
    target.tvNotesToListingAgentReadMore = null;
    target.tvNotesToClient = null;
    target.tvNotesToClientDescription = null;
    target.tvNotesToClientReadMore = null;

    // Removes the debounced listener through the saved view, then drops that reference as well.
    resendRequestBtnView.setOnClickListener(null);
    resendRequestBtnView = null;
  }
}
