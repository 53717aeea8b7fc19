/*
 * Fills a MyListingsSettings controller's view fields from its inflated layout, with one required
 * lookup per field, each cast to the widget class the field declares. The fields cover the listing
 * header and five MyListingsSummaryDropdown sections. They also cover rows that pair a
 * RelativeLayout with a label and sometimes a Switch, five instruction checkboxes with separate
 * labels, contact and notification lists, and two progress bars. This binding registers no click
 * listeners. Lookups run in the order written, and a missing or mistyped id throws, which leaves
 * every later field unassigned.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

/**
 * Holds no state of its own. All the work happens in the constructor, which writes straight into
 * the target.
 */
public class MyListingsSettings_ViewBinding implements Unbinder {
    /**
     * Assigns the target's fields directly, so those fields cannot be private in
     * MyListingsSettings. The view passed in must be the inflated root that contains every id
     * below.
     */
    public MyListingsSettings_ViewBinding(MyListingsSettings target, View view) {
        // findRequiredViewAsType finds and casts in one step. It fails if the id is absent, or if
        // it is present but holds a view that is not a TextView.
        target.address1 = Utils.findRequiredViewAsType(view, R.id.address1, "field 'address1'", TextView.class);
        target.address2 = Utils.findRequiredViewAsType(view, R.id.address2, "field 'address2'", TextView.class);
        target.misc = Utils.findRequiredViewAsType(view, R.id.misc, "field 'misc'", TextView.class);
        target.lbsn = Utils.findRequiredViewAsType(view, R.id.lbsn, "field 'lbsn'", TextView.class);
        // The listing header ends with the property image, bound as an ImageView.
        target.propertyImage = Utils.findRequiredViewAsType(view, R.id.property_image, "field 'propertyImage'", ImageView.class);
        // These five fields are typed as the app's MyListingsSummaryDropdown component, so the
        // layout must place that class, or a subclass, at each of these ids.
        target.grantAccess = Utils.findRequiredViewAsType(view, R.id.grant_access, "field 'grantAccess'", MyListingsSummaryDropdown.class);
        target.appointmentSettings = Utils.findRequiredViewAsType(view, R.id.appointment_settings, "field 'appointmentSettings'", MyListingsSummaryDropdown.class);
        target.appointmentRestrictions = Utils.findRequiredViewAsType(view, R.id.appointment_restrictions, "field 'appointmentRestrictions'", MyListingsSummaryDropdown.class);
        target.showingInstructions = Utils.findRequiredViewAsType(view, R.id.showing_instructions, "field 'showingInstructions'", MyListingsSummaryDropdown.class);
        // The dropdown fields are bound as whole components. Their contents come from the dropdown
        // class, not from this binding.
        target.manageContacts = Utils.findRequiredViewAsType(view, R.id.manage_contacts, "field 'manageContacts'", MyListingsSummaryDropdown.class);

        //Other fields
        target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", ProgressBar.class);

        //Appointment mode row
        target.appointmentMode = Utils.findRequiredViewAsType(view,R.id.appointment_mode, "field 'appointmentMode'", RelativeLayout.class);
        // Label of the appointment mode row. The row itself is the RelativeLayout bound just
        // before it, and it has no Switch.
        target.appointmentModeText = Utils.findRequiredViewAsType(view, R.id.text_appointment_mode, "field 'appointmentModeText'", TextView.class);

        //Auto confirm showing row
        target.autoConfirmShowing = Utils.findRequiredViewAsType(view, R.id.auto_confirm_showing, "field 'autoConfirmShowing'", RelativeLayout.class);
        // The auto-confirm row binds three views: container, label and Switch. The Switch is a
        // separate field, so its checked state can be read or set without touching the label.
        target.autoConfirmShowingText = Utils.findRequiredViewAsType(view, R.id.text_auto_confirm_showing, "field 'autoConfirmShowingText'", TextView.class);
        // Bound as android.widget.Switch, so a compat or material switch placed at this id would
        // fail the cast.
        target.autoConfirmShowingSwitch = Utils.findRequiredViewAsType(view, R.id.auto_confirm_showing_switch, "field 'autoConfirmShowingSwitch'", Switch.class);

        //View/Auto confirm
        target.viewAutoConfirm = Utils.findRequiredViewAsType(view, R.id.view_auto_confirm, "field 'viewAutoConfirm'", RelativeLayout.class);
        // This row has a container and a label but no Switch, unlike the rows on either side.
        target.viewAutoConfirmText = Utils.findRequiredViewAsType(view, R.id.text_view_auto_confirm, "field 'viewAutoConfirmText'", TextView.class);

        //Access by appointment
        target.accessByAppointment = Utils.findRequiredViewAsType(view, R.id.access_by_appointment, "field 'accessByAppointment'", RelativeLayout.class);
        // Like the auto-confirm row, access by appointment binds a container, a label and a
        // Switch.
        target.accessByAppointmentText = Utils.findRequiredViewAsType(view, R.id.text_access_by_appointment, "field 'accessByAppointmentText'", TextView.class);
        target.accessByAppointmentSwitch = Utils.findRequiredViewAsType(view, R.id.access_by_appointment_switch, "field 'accessByAppointmentSwitch'", Switch.class);

        //Allow overlapping appointments
        target.allowOverlappingAppointments = Utils.findRequiredViewAsType(view, R.id.allow_overlapping_appointments, "field 'allowOverlappingAppointments'", RelativeLayout.class);
        // The overlapping-appointments row follows the same three-view pattern of container, label
        // and Switch.
        target.allowOverlappingAppointmentsText = Utils.findRequiredViewAsType(view, R.id.text_allow_overlapping_appointments, "field 'allowOverlappingAppointmentsText'", TextView.class);
        target.allowOverlappingAppointmentsSwitch = Utils.findRequiredViewAsType(view, R.id.allow_overlapping_appointments_switch, "field 'allowOverlappingAppointmentsSwitch'", Switch.class);

        //Suspend showings
        target.suspendShowings = Utils.findRequiredViewAsType(view, R.id.suspend_showings, "field 'suspendShowings'", RelativeLayout.class);
        // The suspend-showings row also binds a container, a label and a Switch.
        target.suspendShowingsText = Utils.findRequiredViewAsType(view, R.id.text_suspend_showings, "field 'suspendShowingsText'", TextView.class);
        target.suspendShowingsSwitch = Utils.findRequiredViewAsType(view, R.id.suspend_showings_switch, "field 'suspendShowingsSwitch'", Switch.class);

        //Feedback form status
        target.feedbackFormStatus = Utils.findRequiredViewAsType(view, R.id.feedback_form_status, "field 'feedbackFormStatus'", RelativeLayout.class);
        // Feedback form status binds a container and a label only.
        target.feedbackFormStatusText = Utils.findRequiredViewAsType(view, R.id.text_feedback_form_status, "field 'feedbackFormStatusText'", TextView.class);

        // content and scrollView are bound between the row groups. Their place in this sequence
        // matters only when an earlier lookup throws and leaves them unassigned.
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        //Maximum showing length
        target.maxShowingLength = Utils.findRequiredViewAsType(view, R.id.max_showing_length, "field 'maxShowingLength'", RelativeLayout.class);
        // The maximum showing length row carries two separate labels inside one container.
        target.maxShowingLength1Text = Utils.findRequiredViewAsType(view, R.id.text_max_showing_length1, "field 'maxShowingLength1Text'", TextView.class);
        target.maxShowingLength2Text = Utils.findRequiredViewAsType(view, R.id.text_max_showing_length2, "field 'maxShowingLength2Text'", TextView.class);

        //Appointment restrictions
        target.appointmentRestrictionsContainer = Utils.findRequiredViewAsType(view, R.id.container_appointment_restrictions, "field 'appointmentRestrictionsContainer'", RelativeLayout.class);
        // This container is separate from the appointmentRestrictions dropdown bound near the top,
        // and both exist as fields. Its Switch is bound on the next line.
        target.appointmentRestrictionsText = Utils.findRequiredViewAsType(view, R.id.text_appointment_restrictions, "field 'appointmentRestrictionsText'", TextView.class);
        target.appointmentRestrictionsSwitch = Utils.findRequiredViewAsType(view, R.id.appointment_restrictions_switch, "field 'appointmentRestrictionsSwitch'", Switch.class);

        //View/Edit
        target.viewEdit = Utils.findRequiredViewAsType(view, R.id.view_edit, "field 'viewEdit'", RelativeLayout.class);
        // The view/edit row has a label and no Switch.
        target.viewEditText = Utils.findRequiredViewAsType(view, R.id.text_view_edit, "field 'viewEditText'", TextView.class);

        //Standard instructions
        target.standardInstructionsText = Utils.findRequiredViewAsType(view, R.id.text_standard_instructions, "field 'standardInstructionsText'", TextView.class);
        // Each standard instruction pairs a CheckBox with its own TextView label, so the box and
        // its text are set independently. There are five such pairs.
        target.knockFirst = Utils.findRequiredViewAsType(view, R.id.knock_first, "field 'knockFirst'", CheckBox.class);
        target.knockFirstText = Utils.findRequiredViewAsType(view, R.id.text_knock_first, "field 'knockFirstText'", TextView.class);
        target.removeShoes = Utils.findRequiredViewAsType(view, R.id.remove_shoes, "field 'removeShoes'", CheckBox.class);
        target.removeShoesText = Utils.findRequiredViewAsType(view, R.id.text_remove_shoes, "field 'removeShoesText'", TextView.class);
        target.turnOffLights = Utils.findRequiredViewAsType(view, R.id.turn_off_lights, "field 'turnOffLights'", CheckBox.class);
        target.turnOffLightsText = Utils.findRequiredViewAsType(view, R.id.text_turn_off_lights, "field 'turnOffLightsText'", TextView.class);
        target.lockDoors = Utils.findRequiredViewAsType(view, R.id.lock_doors, "field 'lockDoors'", CheckBox.class);
        target.lockDoorsText = Utils.findRequiredViewAsType(view, R.id.text_lock_doors, "field 'lockDoorsText'", TextView.class);
        target.leaveCard = Utils.findRequiredViewAsType(view, R.id.leave_card, "field 'leaveCard'", CheckBox.class);
        target.leaveCardText = Utils.findRequiredViewAsType(view, R.id.text_leave_card, "field 'leaveCardText'", TextView.class);

        // Bound as a LinearLayout, unlike the RelativeLayout containers used for most rows.
        target.lockboxInstructionsContainer = Utils.findRequiredViewAsType(view, R.id.lockbox_instructions_container, "field 'lockboxInstructionsContainer'", LinearLayout.class);
        target.lockboxInstructionsText = Utils.findRequiredViewAsType(view, R.id.lockbox_instructions, "field 'lockboxInstructionsText'", TextView.class);

        //Assign lockbox
        target.assignLockbox = Utils.findRequiredViewAsType(view, R.id.assign_lockbox, "field 'assignLockbox'", RelativeLayout.class);
        // The assign-lockbox row has an ImageView arrow in addition to its container and label.
        target.assignLockboxArrow = Utils.findRequiredViewAsType(view, R.id.assign_lockbox_arrow, "field 'assignLockboxArrow'", ImageView.class);
        target.assignLockboxText = Utils.findRequiredViewAsType(view, R.id.text_assign_lockbox, "field 'assignLockboxText'", TextView.class);

        // lbsnText sits at a different id from the lbsn header field bound near the top, and both
        // are TextViews.
        target.lbsnText = Utils.findRequiredViewAsType(view, R.id.text_lbsn, "field 'lbsnText'", TextView.class);

        // The lockbox type row binds a container, a label and a separate notes TextView.
        target.selectLockboxType = Utils.findRequiredViewAsType(view, R.id.select_lockbox_type, "field 'selectLockboxType'", RelativeLayout.class);
        target.selectLockboxTypeText = Utils.findRequiredViewAsType(view, R.id.text_select_lockbox_type, "field 'selectLockboxTypeText'", TextView.class);
        target.selectLockboxTypeNotesText = Utils.findRequiredViewAsType(view, R.id.text_select_lockbox_type_notes, "field 'selectLockboxTypeNotesText'", TextView.class);
        // The alarm instructions row binds a container and three TextViews: label, code and code
        // notes.
        target.alarmInstructions = Utils.findRequiredViewAsType(view, R.id.alarm_instructions, "field 'alarmInstructions'", RelativeLayout.class);
        target.alarmInstructionsText = Utils.findRequiredViewAsType(view, R.id.text_alarm_instructions, "field 'alarmInstructionsText'", TextView.class);
        target.alarmCodeText = Utils.findRequiredViewAsType(view, R.id.text_alarm_code, "field 'alarmCodeText'", TextView.class);
        target.alarmCodeNotesText = Utils.findRequiredViewAsType(view, R.id.text_alarm_code_notes, "field 'alarmCodeNotesText'", TextView.class);
        // These two TextViews are distinct from the showingInstructions dropdown field bound near
        // the top.
        target.showingInstructionsText = Utils.findRequiredViewAsType(view, R.id.text_showing_instructions, "field 'showingInstructionsText'", TextView.class);
        target.showingInstructionsDetailsText = Utils.findRequiredViewAsType(view, R.id.text_showing_instructions_details, "field 'showingInstructionsDetailsText'", TextView.class);
        // The additional information row keeps its label and its content text in separate
        // TextViews.
        target.additionalInformation = Utils.findRequiredViewAsType(view, R.id.additional_information, "field 'additionalInformation'", RelativeLayout.class);
        target.additionalInformationText = Utils.findRequiredViewAsType(view, R.id.text_additional_information, "field 'additionalInformationText'", TextView.class);
        target.additionalInformationTextContent = Utils.findRequiredViewAsType(view, R.id.text_additional_information_content, "field 'additionalInformationTextContent'", TextView.class);
        // The homeowner notification row binds four views: container, label, Switch and arrow
        // ImageView.
        target.homeownerNotificationContainer = Utils.findRequiredViewAsType(view, R.id.home_owner_notifications, "field 'homeownerNotificationContainer'", RelativeLayout.class);
        target.homeownerNotificationText = Utils.findRequiredViewAsType(view, R.id.text_home_owner_notifications, "field 'homeownerNotificationText'", TextView.class);
        target.homeownerNotificationSwitch = Utils.findRequiredViewAsType(view, R.id.home_owner_notifications_switch, "field 'homeownerNotificationSwitch'", Switch.class);
        target.homeownerNotificationArrow = Utils.findRequiredViewAsType(view, R.id.home_owner_notifications_arrow, "field 'homeownerNotificationArrow'", ImageView.class);
        // Two RecyclerViews for listing and client contacts. This binding only assigns them and
        // sets no adapter or layout manager.
        target.recyclerListingsContacts = Utils.findRequiredViewAsType(view, R.id.listings_contacts, "field 'recyclerListingsContacts'", RecyclerView.class);
        target.recyclerClientContacts = Utils.findRequiredViewAsType(view, R.id.client_contacts, "field 'recyclerClientContacts'", RecyclerView.class);
        // The add-client-contacts row binds a container and a label. The two labels that follow
        // belong to the contact lists.
        target.addClientContacts = Utils.findRequiredViewAsType(view, R.id.add_client_contacts, "field 'addClientContacts'", RelativeLayout.class);
        target.addClientContactsText = Utils.findRequiredViewAsType(view, R.id.text_add_client_contacts, "field 'addClientContactsText'", TextView.class);
        target.clientContactsText = Utils.findRequiredViewAsType(view, R.id.text_client_contacts, "field 'clientContactsText'", TextView.class);
        target.listingsContactsText = Utils.findRequiredViewAsType(view, R.id.text_listings_contacts, "field 'listingsContactsText'", TextView.class);

        // A third RecyclerView, followed by two add rows numbered 1 and 2, each with its own
        // container and label.
        target.recyclerHomeownerNotifications = Utils.findRequiredViewAsType(view, R.id.homeowner_notifications, "field 'recyclerHomeownerNotifications'", RecyclerView.class);
        target.addHomeowner1 = Utils.findRequiredViewAsType(view, R.id.add_homeowner1, "field 'addHomeowner1'", RelativeLayout.class);
        target.addHomeowner1Text = Utils.findRequiredViewAsType(view, R.id.text_add_homeowner1, "field 'addHomeowner1Text'", TextView.class);
        target.addHomeowner2 = Utils.findRequiredViewAsType(view, R.id.add_homeowner2, "field 'addHomeowner2'", RelativeLayout.class);
        target.addHomeowner2Text = Utils.findRequiredViewAsType(view, R.id.text_add_homeowner2, "field 'addHomeowner2Text'", TextView.class);

        //Grant SentriConnect access
        target.grantSentriConnectAccess = Utils.findRequiredViewAsType(view, R.id.grant_sentriconnect_access, "field 'grantSentriConnectAccess'", RelativeLayout.class);
        // This access row binds a container and a label only.
        target.grantSentriConnectAccessText = Utils.findRequiredViewAsType(view, R.id.text_grant_sentriconnect_access, "field 'grantSentriConnectAccessText'", TextView.class);

        //Get access code
        target.getAccessCode = Utils.findRequiredViewAsType(view, R.id.get_access_code, "field 'getAccessCode'", RelativeLayout.class);
        // The get-access-code row likewise binds a container and a label.
        target.getAccessCodeText = Utils.findRequiredViewAsType(view, R.id.text_get_access_code, "field 'getAccessCodeText'", TextView.class);

        // progress is a second ProgressBar alongside spinner, and both ids are required in the
        // layout.
        target.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    /**
     * Empty: after unbind, the target still holds every view reference assigned above.
     */
    @Override
    public void unbind() {
    }
}
