/*
 * Connects a MyListingsSettings object to the views of its layout through ButterKnife's Unbinder
 * contract, and later disconnects it. The constructor takes the root view, looks up each child by
 * resource id, casts it to the widget type of the matching field, and writes it straight into that
 * field on the target. It also adds click handlers to three of those views, and each handler calls
 * a no-argument method on the target. unbind() undoes this: it can succeed once per binding, sets
 * every field the constructor filled back to null, and removes the three click listeners. The
 * constructor must run on the UI thread before the target reads any bound field, and unbind() must
 * come after the target has stopped using them.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

/**
 * Holds the bound object and the three clickable views from construction until unbind(). All other
 * views live only in the target's own fields.
 */
public class MyListingsSettings_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind() sets it to null. That null is the marker that
   * makes any later unbind() call throw.
   */
  private MyListingsSettings target;

  /**
   * Kept here as well as in the target so that unbind() can still reach this view and clear its
   * click listener after the target's field has been set to null.
   */
  private View textViewAddRoomView;

  /**
   * Serves the same purpose as textViewAddRoomView, for the room-guide arrow image that has a
   * click handler.
   */
  private View imageViewRoomGuidArrowView;

  /**
   * Serves the same purpose as textViewAddRoomView, for the preview-room-guide text view that has
   * a click handler.
   */
  private View textViewPreviewRoomGuideView;

  /**
   * The source must be the root that contains every id below. Utils.findRequiredViewAsType and
   * findRequiredView throw IllegalStateException if an id is missing or its view has an
   * incompatible type, and the quoted description names the field in the message. So a layout that
   * drops or changes the type of any of these views fails here, at bind time, instead of leaving a
   * null field to crash later.
   */
  @UiThread
  public MyListingsSettings_ViewBinding(MyListingsSettings target, View source) {
    // Set before any lookup. If a lookup throws partway through, the fields already assigned stay
    // set on the target, and the caller never receives a binding it could unbind.
    this.target = target;

    // Each assignment is independent of the others, so their order only decides which missing or
    // mistyped view is reported first when several are wrong.
    target.accessByAppointment = Utils.findRequiredViewAsType(source, R.id.accessByAppointment, "field 'accessByAppointment'", RelativeLayout.class);
    target.advancedNoticeRequired = Utils.findRequiredViewAsType(source, R.id.advancedNoticeRequired, "field 'advancedNoticeRequired'", RelativeLayout.class);
    target.autoSendFeedbackSwitch = Utils.findRequiredViewAsType(source, R.id.autoSendFeedbackSwitch, "field 'autoSendFeedbackSwitch'", Switch.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.misc = Utils.findRequiredViewAsType(source, R.id.misc, "field 'misc'", TextView.class);
    target.lbsn = Utils.findRequiredViewAsType(source, R.id.lbsn, "field 'lbsn'", TextView.class);
    target.totalAppointmentsLabel = Utils.findRequiredViewAsType(source, R.id.total_appointments_label, "field 'totalAppointmentsLabel'", TextView.class);
    target.totalAppointmentsCount = Utils.findRequiredViewAsType(source, R.id.total_appointments_count, "field 'totalAppointmentsCount'", TextView.class);
    target.totalAppointmentsContainer = Utils.findRequiredViewAsType(source, R.id.total_appointments_container, "field 'totalAppointmentsContainer'", RelativeLayout.class);
    // Here the layout id (properyImage) and the field name (propertyImage) differ. The id is what
    // must exist in the XML, so renaming it in the layout means renaming it here too; the same
    // holds wherever an id and a field are spelled differently below.
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.properyImage, "field 'propertyImage'", ImageView.class);
    // MyListingsSummaryDropdown is the app's own view class. The cast requires the layout to
    // declare that class, or a subclass of it, at each id bound to this type.
    target.grantAccess = Utils.findRequiredViewAsType(source, R.id.grantAccess, "field 'grantAccess'", MyListingsSummaryDropdown.class);
    target.appointmentSettings = Utils.findRequiredViewAsType(source, R.id.appointmentSettings, "field 'appointmentSettings'", MyListingsSummaryDropdown.class);
    target.appointmentRestrictions = Utils.findRequiredViewAsType(source, R.id.appointmentRestrictions, "field 'appointmentRestrictions'", MyListingsSummaryDropdown.class);
    target.partnerServices = Utils.findRequiredViewAsType(source, R.id.partner_services, "field 'partnerServices'", MyListingsSummaryDropdown.class);
    target.roomGuide = Utils.findRequiredViewAsType(source, R.id.rooms_guide, "field 'roomGuide'", MyListingsSummaryDropdown.class);
    // Views that also get a click handler are looked up in two steps. findRequiredView returns the
    // plain View, which is needed for setOnClickListener and for the retained field. castView then
    // checks the type before the value goes into the target's field. The description names both
    // the field and the method, so a missing view reports both.
    View view = Utils.findRequiredView(source, R.id.textViewAddRoom, "field 'textViewAddRoom' and method 'onTextViewAddRoomClick'");
    target.textViewAddRoom = Utils.castView(view, R.id.textViewAddRoom, "field 'textViewAddRoom'", TextView.class);
    // Saved so that unbind() can remove this listener later.
    textViewAddRoomView = view;
    // The anonymous listener captures the constructor parameter target, not this.target. It would
    // therefore keep calling into the target even after unbind() clears the field, and only
    // removing the listener in unbind() stops that. DebouncingOnClickListener filters rapid
    // repeated clicks before doClick runs, so a quick second tap may never reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored and the handler takes no arguments, so the target must
        // read any state it needs from its own bound fields.
        target.onTextViewAddRoomClick();
      }
    });
    // No listener or adapter is attached here. Only the view reference is stored.
    target.recyclerViewGuide = Utils.findRequiredViewAsType(source, R.id.recyclerViewGuide, "field 'recyclerViewGuide'", RecyclerView.class);
    // The local variable view is reused for each clickable lookup. The earlier view is already
    // held in textViewAddRoomView, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.imageViewRoomGuidArrow, "field 'imageViewRoomGuidArrow' and method 'onImageViewRoomGuidArrowClick'");
    target.imageViewRoomGuidArrow = Utils.castView(view, R.id.imageViewRoomGuidArrow, "field 'imageViewRoomGuidArrow'", ImageView.class);
    imageViewRoomGuidArrowView = view;
    // Works the same way as the add-room listener: it captures the constructor's target and is
    // removed in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewRoomGuidArrowClick();
      }
    });
    // A run of MyListingsSummaryDropdown sections. Each one must be declared with that class in
    // the layout or the cast throws.
    target.showingInstructions = Utils.findRequiredViewAsType(source, R.id.showingInstructions, "field 'showingInstructions'", MyListingsSummaryDropdown.class);
    target.manageContacts = Utils.findRequiredViewAsType(source, R.id.manage_contacts, "field 'manageContacts'", MyListingsSummaryDropdown.class);
    target.feedbackForm = Utils.findRequiredViewAsType(source, R.id.feedback_form, "field 'feedbackForm'", MyListingsSummaryDropdown.class);
    target.scheduleLink = Utils.findRequiredViewAsType(source, R.id.schedule_link, "field 'scheduleLink'", MyListingsSummaryDropdown.class);
    target.viewOffers = Utils.findRequiredViewAsType(source, R.id.view_offers, "field 'viewOffers'", MyListingsSummaryDropdown.class);
    target.sendNotifications = Utils.findRequiredViewAsType(source, R.id.send_notifications, "field 'sendNotifications'", MyListingsSummaryDropdown.class);
    // These three fields need a MaterialTextView, or a subclass of it, at their ids. A plain
    // TextView there fails the cast.
    target.tvSelectMessageTypeInfo = Utils.findRequiredViewAsType(source, R.id.tvSelectMessageTypeInfo, "field 'tvSelectMessageTypeInfo'", MaterialTextView.class);
    target.tvPriceAdjustment = Utils.findRequiredViewAsType(source, R.id.tvPriceAdjustment, "field 'tvPriceAdjustment'", MaterialTextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", MaterialTextView.class);
    target.linearPriceAdjustment = Utils.findRequiredViewAsType(source, R.id.linearPriceAdjustment, "field 'linearPriceAdjustment'", LinearLayout.class);
    target.linearOther = Utils.findRequiredViewAsType(source, R.id.linearOther, "field 'linearOther'", LinearLayout.class);
    target.reports = Utils.findRequiredViewAsType(source, R.id.reports, "field 'reports'", MyListingsSummaryDropdown.class);
    target.attachDocuments = Utils.findRequiredViewAsType(source, R.id.attachDocuments, "field 'attachDocuments'", MyListingsSummaryDropdown.class);
    // Two ProgressBar fields are bound from separate ids: spinner here and progress further down.
    // Each must exist in the layout on its own.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.appointmentMode = Utils.findRequiredViewAsType(source, R.id.appointmentMode, "field 'appointmentMode'", RelativeLayout.class);
    target.appointmentModeText = Utils.findRequiredViewAsType(source, R.id.appointmentModeText, "field 'appointmentModeText'", TextView.class);
    target.autoConfirmShowing = Utils.findRequiredViewAsType(source, R.id.autoConfirmShowing, "field 'autoConfirmShowing'", RelativeLayout.class);
    target.autoConfirmShowingText = Utils.findRequiredViewAsType(source, R.id.autoConfirmShowingText, "field 'autoConfirmShowingText'", TextView.class);
    target.autoConfirmShowingSwitch = Utils.findRequiredViewAsType(source, R.id.autoConfirmShowingSwitch, "field 'autoConfirmShowingSwitch'", Switch.class);
    // The field name is kept exactly as the layout id spells it, including the lower-case c in
    // Autoconfirm.
    target.getAppointmentAutoconfirmTextNoteDisabled = Utils.findRequiredViewAsType(source, R.id.getAppointmentAutoconfirmTextNoteDisabled, "field 'getAppointmentAutoconfirmTextNoteDisabled'", TextView.class);
    target.viewAutoConfirm = Utils.findRequiredViewAsType(source, R.id.viewAutoConfirm, "field 'viewAutoConfirm'", RelativeLayout.class);
    target.viewAutoConfirmText = Utils.findRequiredViewAsType(source, R.id.viewAutoConfirmText, "field 'viewAutoConfirmText'", TextView.class);
    target.accessByAppointmentText = Utils.findRequiredViewAsType(source, R.id.accessByAppointmentText, "field 'accessByAppointmentText'", TextView.class);
    target.accessByAppointmentSwitch = Utils.findRequiredViewAsType(source, R.id.accessByAppointmentSwitch, "field 'accessByAppointmentSwitch'", Switch.class);
    target.allowOverlappingAppointments = Utils.findRequiredViewAsType(source, R.id.allowOverlappingAppointments, "field 'allowOverlappingAppointments'", RelativeLayout.class);
    target.allowOverlappingAppointmentsText = Utils.findRequiredViewAsType(source, R.id.allowOverlappingAppointmentsText, "field 'allowOverlappingAppointmentsText'", TextView.class);
    target.allowOverlappingAppointmentsSwitch = Utils.findRequiredViewAsType(source, R.id.allowOverlappingAppointmentsSwitch, "field 'allowOverlappingAppointmentsSwitch'", Switch.class);
    target.suspendShowings = Utils.findRequiredViewAsType(source, R.id.suspendShowings, "field 'suspendShowings'", RelativeLayout.class);
    target.suspendShowingsText = Utils.findRequiredViewAsType(source, R.id.suspendShowingsText, "field 'suspendShowingsText'", TextView.class);
    target.suspendShowingsSwitch = Utils.findRequiredViewAsType(source, R.id.suspendShowingsSwitch, "field 'suspendShowingsSwitch'", Switch.class);
    target.feedbackFormStatus = Utils.findRequiredViewAsType(source, R.id.feedbackFormStatus, "field 'feedbackFormStatus'", RelativeLayout.class);
    target.feedbackFormStatusText = Utils.findRequiredViewAsType(source, R.id.feedbackFormStatusText, "field 'feedbackFormStatusText'", TextView.class);
    // temporaryAccess is the only field bound as a ConstraintLayout. Changing that container's
    // type in the XML means changing the type here as well.
    target.temporaryAccess = Utils.findRequiredViewAsType(source, R.id.temporaryAccess, "field 'temporaryAccess'", ConstraintLayout.class);
    target.temporaryAccessText = Utils.findRequiredViewAsType(source, R.id.temporaryAccessText, "field 'temporaryAccessText'", TextView.class);
    target.temporaryAccessArrow = Utils.findRequiredViewAsType(source, R.id.temporaryAccessArrow, "field 'temporaryAccessArrow'", ImageView.class);
    target.temporaryWarningText = Utils.findRequiredViewAsType(source, R.id.temporary_warning_text, "field 'temporaryWarningText'", TextView.class);
    target.temporaryAccessSwitch = Utils.findRequiredViewAsType(source, R.id.temporaryAccessSwitch, "field 'temporaryAccessSwitch'", Switch.class);
    // content and scrollView are wrapper views, bound just like the leaf widgets; the target gets
    // direct references to them too.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.maxShowingLength = Utils.findRequiredViewAsType(source, R.id.maxShowingLength, "field 'maxShowingLength'", RelativeLayout.class);
    target.maxShowingLength1Text = Utils.findRequiredViewAsType(source, R.id.maxShowingLength1Text, "field 'maxShowingLength1Text'", TextView.class);
    target.maxShowingLength2Text = Utils.findRequiredViewAsType(source, R.id.maxShowingLength2Text, "field 'maxShowingLength2Text'", TextView.class);
    target.advancedNoticeRequired1Text = Utils.findRequiredViewAsType(source, R.id.advancedNoticeRequired1Text, "field 'advancedNoticeRequired1Text'", TextView.class);
    target.advancedNoticeRequired2Text = Utils.findRequiredViewAsType(source, R.id.advancedNoticeRequired2Text, "field 'advancedNoticeRequired2Text'", TextView.class);
    target.appointmentRestrictionsContainer = Utils.findRequiredViewAsType(source, R.id.appointmentRestrictionsContainer, "field 'appointmentRestrictionsContainer'", RelativeLayout.class);
    // The layout id spelling (getAppointmentResrictionsTextNoteDisabled) differs from the field
    // name, so the XML id must stay exactly as written here.
    target.getAppointmentRestrictionsTextNoteDisabled = Utils.findRequiredViewAsType(source, R.id.getAppointmentResrictionsTextNoteDisabled, "field 'getAppointmentRestrictionsTextNoteDisabled'", TextView.class);
    target.appointmentRestrictionsText = Utils.findRequiredViewAsType(source, R.id.appointmentRestrictionsText, "field 'appointmentRestrictionsText'", TextView.class);
    target.appointmentRestrictionsSwitch = Utils.findRequiredViewAsType(source, R.id.appointmentRestrictionsSwitch, "field 'appointmentRestrictionsSwitch'", Switch.class);
    target.viewEdit = Utils.findRequiredViewAsType(source, R.id.viewEdit, "field 'viewEdit'", RelativeLayout.class);
    target.viewEditText = Utils.findRequiredViewAsType(source, R.id.viewEditText, "field 'viewEditText'", TextView.class);
    target.standardInstructionsText = Utils.findRequiredViewAsType(source, R.id.standardInstructionsText, "field 'standardInstructionsText'", TextView.class);
    // Each of the five CheckBox fields that start here is followed by a TextView with its own id.
    // The box and its text are separate views, and both must be present.
    target.knockFirst = Utils.findRequiredViewAsType(source, R.id.knockFirst, "field 'knockFirst'", CheckBox.class);
    target.knockFirstText = Utils.findRequiredViewAsType(source, R.id.knockFirstText, "field 'knockFirstText'", TextView.class);
    target.removeShoes = Utils.findRequiredViewAsType(source, R.id.removeShoes, "field 'removeShoes'", CheckBox.class);
    target.removeShoesText = Utils.findRequiredViewAsType(source, R.id.removeShoesText, "field 'removeShoesText'", TextView.class);
    target.turnOffLights = Utils.findRequiredViewAsType(source, R.id.turnOffLights, "field 'turnOffLights'", CheckBox.class);
    target.turnOffLightsText = Utils.findRequiredViewAsType(source, R.id.turnOffLightsText, "field 'turnOffLightsText'", TextView.class);
    target.lockDoors = Utils.findRequiredViewAsType(source, R.id.lockDoors, "field 'lockDoors'", CheckBox.class);
    target.lockDoorsText = Utils.findRequiredViewAsType(source, R.id.lockDoorsText, "field 'lockDoorsText'", TextView.class);
    target.leaveCard = Utils.findRequiredViewAsType(source, R.id.leaveCard, "field 'leaveCard'", CheckBox.class);
    target.leaveCardText = Utils.findRequiredViewAsType(source, R.id.leaveCardText, "field 'leaveCardText'", TextView.class);
    target.lockboxInstructionsContainer = Utils.findRequiredViewAsType(source, R.id.lockboxInstructionsContainer, "field 'lockboxInstructionsContainer'", LinearLayout.class);
    target.lockboxInstructionsText = Utils.findRequiredViewAsType(source, R.id.lockboxInstructionsText, "field 'lockboxInstructionsText'", TextView.class);
    target.assignLockbox = Utils.findRequiredViewAsType(source, R.id.assignLockbox, "field 'assignLockbox'", RelativeLayout.class);
    target.assignLockboxArrow = Utils.findRequiredViewAsType(source, R.id.assignLockboxArrow, "field 'assignLockboxArrow'", ImageView.class);
    target.assignLockboxText = Utils.findRequiredViewAsType(source, R.id.assignLockboxText, "field 'assignLockboxText'", TextView.class);
    target.lbsnText = Utils.findRequiredViewAsType(source, R.id.lbsnText, "field 'lbsnText'", TextView.class);
    target.selectLockboxType = Utils.findRequiredViewAsType(source, R.id.selectLockboxType, "field 'selectLockboxType'", RelativeLayout.class);
    target.selectLockboxTypeText = Utils.findRequiredViewAsType(source, R.id.selectLockboxTypeText, "field 'selectLockboxTypeText'", TextView.class);
    target.selectLockboxTypeNotesText = Utils.findRequiredViewAsType(source, R.id.selectLockboxTypeNotesText, "field 'selectLockboxTypeNotesText'", TextView.class);
    target.alarmInstructions = Utils.findRequiredViewAsType(source, R.id.alarmInstructions, "field 'alarmInstructions'", RelativeLayout.class);
    target.alarmInstructionsText = Utils.findRequiredViewAsType(source, R.id.alarmInstructionsText, "field 'alarmInstructionsText'", TextView.class);
    target.alarmCodeText = Utils.findRequiredViewAsType(source, R.id.alarmCodeText, "field 'alarmCodeText'", TextView.class);
    target.alarmCodeNotesText = Utils.findRequiredViewAsType(source, R.id.alarmCodeNotesText, "field 'alarmCodeNotesText'", TextView.class);
    target.showingInstructionsText = Utils.findRequiredViewAsType(source, R.id.showingInstructionsText, "field 'showingInstructionsText'", TextView.class);
    target.showingInstructionsDetailsText = Utils.findRequiredViewAsType(source, R.id.showingInstructionsDetailsText, "field 'showingInstructionsDetailsText'", TextView.class);
    target.additionalInformation = Utils.findRequiredViewAsType(source, R.id.additionalInformation, "field 'additionalInformation'", RelativeLayout.class);
    target.additionalInformationText = Utils.findRequiredViewAsType(source, R.id.additionalInformationText, "field 'additionalInformationText'", TextView.class);
    target.additionalInformationTextContent = Utils.findRequiredViewAsType(source, R.id.additionalInformationTextContent, "field 'additionalInformationTextContent'", TextView.class);
    target.homeownerNotificationContainer = Utils.findRequiredViewAsType(source, R.id.homeownerNotificationContainer, "field 'homeownerNotificationContainer'", RelativeLayout.class);
    target.homeownerNotificationText = Utils.findRequiredViewAsType(source, R.id.homeownerNotificationText, "field 'homeownerNotificationText'", TextView.class);
    target.homeownerNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.homeownerNotificationSwitch, "field 'homeownerNotificationSwitch'", Switch.class);
    // The field name warning_text matches its id exactly. It is a separate view from
    // temporaryWarningText, which is bound from temporary_warning_text.
    target.warning_text = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warning_text'", TextView.class);
    target.homeownerNotificationArrow = Utils.findRequiredViewAsType(source, R.id.homeownerNotificationArrow, "field 'homeownerNotificationArrow'", ImageView.class);
    // Two of the four RecyclerView fields are bound here, recyclerHomeownerNotifications follows a
    // few lines below, and recyclerViewGuide is bound earlier. None gets an adapter or layout
    // manager in this class.
    target.recyclerListingsContacts = Utils.findRequiredViewAsType(source, R.id.recyclerListingsContacts, "field 'recyclerListingsContacts'", RecyclerView.class);
    target.recyclerClientContacts = Utils.findRequiredViewAsType(source, R.id.recyclerClientContacts, "field 'recyclerClientContacts'", RecyclerView.class);
    target.addClientContacts = Utils.findRequiredViewAsType(source, R.id.addClientContacts, "field 'addClientContacts'", RelativeLayout.class);
    target.addClientContactsText = Utils.findRequiredViewAsType(source, R.id.addClientContactsText, "field 'addClientContactsText'", TextView.class);
    target.clientContactsText = Utils.findRequiredViewAsType(source, R.id.clientContactsText, "field 'clientContactsText'", TextView.class);
    target.listingsContactsText = Utils.findRequiredViewAsType(source, R.id.listingsContactsText, "field 'listingsContactsText'", TextView.class);
    target.recyclerHomeownerNotifications = Utils.findRequiredViewAsType(source, R.id.recyclerHomeownerNotifications, "field 'recyclerHomeownerNotifications'", RecyclerView.class);
    // addHomeowner1 and addHomeowner2 are two separate RelativeLayout ids, each followed by its
    // own text view.
    target.addHomeowner1 = Utils.findRequiredViewAsType(source, R.id.addHomeowner1, "field 'addHomeowner1'", RelativeLayout.class);
    target.addHomeowner1Text = Utils.findRequiredViewAsType(source, R.id.addHomeowner1Text, "field 'addHomeowner1Text'", TextView.class);
    target.addHomeowner2 = Utils.findRequiredViewAsType(source, R.id.addHomeowner2, "field 'addHomeowner2'", RelativeLayout.class);
    target.addHomeowner2Text = Utils.findRequiredViewAsType(source, R.id.addHomeowner2Text, "field 'addHomeowner2Text'", TextView.class);
    target.grantSentriConnectAccess = Utils.findRequiredViewAsType(source, R.id.grantSentriConnectAccess, "field 'grantSentriConnectAccess'", RelativeLayout.class);
    target.grantSentriConnectAccessText = Utils.findRequiredViewAsType(source, R.id.grantSentriConnectAccessText, "field 'grantSentriConnectAccessText'", TextView.class);
    target.getAccessCode = Utils.findRequiredViewAsType(source, R.id.getAccessCode, "field 'getAccessCode'", RelativeLayout.class);
    target.getAccessCodeText = Utils.findRequiredViewAsType(source, R.id.getAccessCodeText, "field 'getAccessCodeText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.virtualShowingText = Utils.findRequiredViewAsType(source, R.id.virtualShowingText, "field 'virtualShowingText'", TextView.class);
    target.virtualShowingDetailsText = Utils.findRequiredViewAsType(source, R.id.virtualShowingDetailsText, "field 'virtualShowingDetailsText'", TextView.class);
    target.virtualShowing = Utils.findRequiredViewAsType(source, R.id.virtualShowing, "field 'virtualShowing'", RelativeLayout.class);
    target.selectColistingAgentText = Utils.findRequiredViewAsType(source, R.id.selectColistingAgentText, "field 'selectColistingAgentText'", TextView.class);
    // The id selectColistingAgent fills a field with different capitalization and a Layout suffix.
    // Searching the layout for the field name will not find the view.
    target.selectCoListingAgentLayout = Utils.findRequiredViewAsType(source, R.id.selectColistingAgent, "field 'selectCoListingAgentLayout'", RelativeLayout.class);
    target.autoSendFeedBackContainer = Utils.findRequiredViewAsType(source, R.id.autoSendFeedBackContainer, "field 'autoSendFeedBackContainer'", RelativeLayout.class);
    target.autoSendFeedbackText = Utils.findRequiredViewAsType(source, R.id.autoSendFeedbackText, "field 'autoSendFeedbackText'", TextView.class);
    target.selectOfficeStaffText = Utils.findRequiredViewAsType(source, R.id.selectOfficeStaffText, "field 'selectOfficeStaffText'", TextView.class);
    // The id selectOfficeStaff fills selectOfficeStaffLayout, following the same id-to-field
    // naming pattern as the co-listing agent row above.
    target.selectOfficeStaffLayout = Utils.findRequiredViewAsType(source, R.id.selectOfficeStaff, "field 'selectOfficeStaffLayout'", RelativeLayout.class);
    // These two ids use snake case, while their fields use camel case.
    target.pendingBehaviorContainer = Utils.findRequiredViewAsType(source, R.id.pending_behavior_container, "field 'pendingBehaviorContainer'", RelativeLayout.class);
    target.pendingBehaviorTv = Utils.findRequiredViewAsType(source, R.id.pending_behavior_tv, "field 'pendingBehaviorTv'", TextView.class);
    // This is the third and last clickable view. It follows the same find, cast, retain and listen
    // steps as the add-room text.
    view = Utils.findRequiredView(source, R.id.textViewPreviewRoomGuide, "field 'textViewPreviewRoomGuide' and method 'onTextViewPreviewRoomGuideClick'");
    target.textViewPreviewRoomGuide = Utils.castView(view, R.id.textViewPreviewRoomGuide, "field 'textViewPreviewRoomGuide'", TextView.class);
    textViewPreviewRoomGuideView = view;
    // Removed in unbind() through textViewPreviewRoomGuideView, like the other two listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewPreviewRoomGuideClick();
      }
    });
    // The id is spelled textViewMangeSubscriptions while the field is textViewManageSubscriptions.
    // The view must be an AppCompatTextView or a subclass of it.
    target.textViewManageSubscriptions = Utils.findRequiredViewAsType(source, R.id.textViewMangeSubscriptions, "field 'textViewManageSubscriptions'", AppCompatTextView.class);
    target.cubiCasaLayout = Utils.findRequiredViewAsType(source, R.id.cubiCasaLayout, "field 'cubiCasaLayout'", LinearLayout.class);
    // The last lookup. If it throws, every field above is already set on the target.
    target.directOfferLayout = Utils.findRequiredViewAsType(source, R.id.directOfferLayout, "field 'directOfferLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the lines below can still write to the target's fields after
    // this.target has been set to null.
    MyListingsSettings target = this.target;
    // The first successful call sets this.target to null, so any later call throws here before
    // touching fields or listeners. Without this check, the retained views would already be null
    // by the listener step and would throw NullPointerException there instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding drops its reference to the target as
    // early as possible and the check above catches a repeated call.
    this.target = null;

    // Each field the constructor filled is set back to null, in the constructor's order. A field
    // added to the constructor must also be added here. Target code that reads any of these fields
    // after unbind() gets null.
    target.accessByAppointment = null;
    target.advancedNoticeRequired = null;
    target.autoSendFeedbackSwitch = null;
    target.address1 = null;
    target.address2 = null;
    target.misc = null;
    target.lbsn = null;
    target.totalAppointmentsLabel = null;
    target.totalAppointmentsCount = null;
    target.totalAppointmentsContainer = null;
    target.propertyImage = null;
    target.grantAccess = null;
    target.appointmentSettings = null;
    target.appointmentRestrictions = null;
    target.partnerServices = null;
    target.roomGuide = null;
    target.textViewAddRoom = null;
    target.recyclerViewGuide = null;
    target.imageViewRoomGuidArrow = null;
    target.showingInstructions = null;
    target.manageContacts = null;
    target.feedbackForm = null;
    target.scheduleLink = null;
    target.viewOffers = null;
    target.sendNotifications = null;
    target.tvSelectMessageTypeInfo = null;
    target.tvPriceAdjustment = null;
    target.tvOther = null;
    target.linearPriceAdjustment = null;
    target.linearOther = null;
    target.reports = null;
    target.attachDocuments = null;
    target.spinner = null;
    target.appointmentMode = null;
    target.appointmentModeText = null;
    target.autoConfirmShowing = null;
    target.autoConfirmShowingText = null;
    target.autoConfirmShowingSwitch = null;
    target.getAppointmentAutoconfirmTextNoteDisabled = null;
    target.viewAutoConfirm = null;
    target.viewAutoConfirmText = null;
    target.accessByAppointmentText = null;
    target.accessByAppointmentSwitch = null;
    target.allowOverlappingAppointments = null;
    target.allowOverlappingAppointmentsText = null;
    target.allowOverlappingAppointmentsSwitch = null;
    target.suspendShowings = null;
    target.suspendShowingsText = null;
    target.suspendShowingsSwitch = null;
    target.feedbackFormStatus = null;
    target.feedbackFormStatusText = null;
    target.temporaryAccess = null;
    target.temporaryAccessText = null;
    target.temporaryAccessArrow = null;
    target.temporaryWarningText = null;
    target.temporaryAccessSwitch = null;
    target.content = null;
    target.scrollView = null;
    target.maxShowingLength = null;
    target.maxShowingLength1Text = null;
    target.maxShowingLength2Text = null;
    target.advancedNoticeRequired1Text = null;
    target.advancedNoticeRequired2Text = null;
    target.appointmentRestrictionsContainer = null;
    target.getAppointmentRestrictionsTextNoteDisabled = null;
    target.appointmentRestrictionsText = null;
    target.appointmentRestrictionsSwitch = null;
    target.viewEdit = null;
    target.viewEditText = null;
    target.standardInstructionsText = null;
    target.knockFirst = null;
    target.knockFirstText = null;
    target.removeShoes = null;
    target.removeShoesText = null;
    target.turnOffLights = null;
    target.turnOffLightsText = null;
    target.lockDoors = null;
    target.lockDoorsText = null;
    target.leaveCard = null;
    target.leaveCardText = null;
    target.lockboxInstructionsContainer = null;
    target.lockboxInstructionsText = null;
    target.assignLockbox = null;
    target.assignLockboxArrow = null;
    target.assignLockboxText = null;
    target.lbsnText = null;
    target.selectLockboxType = null;
    target.selectLockboxTypeText = null;
    target.selectLockboxTypeNotesText = null;
    target.alarmInstructions = null;
    target.alarmInstructionsText = null;
    target.alarmCodeText = null;
    target.alarmCodeNotesText = null;
    target.showingInstructionsText = null;
    target.showingInstructionsDetailsText = null;
    target.additionalInformation = null;
    target.additionalInformationText = null;
    target.additionalInformationTextContent = null;
    target.homeownerNotificationContainer = null;
    target.homeownerNotificationText = null;
    target.homeownerNotificationSwitch = null;
    target.warning_text = null;
    target.homeownerNotificationArrow = null;
    target.recyclerListingsContacts = null;
    target.recyclerClientContacts = null;
    target.addClientContacts = null;
    target.addClientContactsText = null;
    target.clientContactsText = null;
    target.listingsContactsText = null;
    target.recyclerHomeownerNotifications = null;
    target.addHomeowner1 = null;
    target.addHomeowner1Text = null;
    target.addHomeowner2 = null;
    target.addHomeowner2Text = null;
    target.grantSentriConnectAccess = null;
    target.grantSentriConnectAccessText = null;
    target.getAccessCode = null;
    target.getAccessCodeText = null;
    target.progress = null;
    target.virtualShowingText = null;
    target.virtualShowingDetailsText = null;
    target.virtualShowing = null;
    target.selectColistingAgentText = null;
    target.selectCoListingAgentLayout = null;
    target.autoSendFeedBackContainer = null;
    target.autoSendFeedbackText = null;
    target.selectOfficeStaffText = null;
    target.selectOfficeStaffLayout = null;
    target.pendingBehaviorContainer = null;
    target.pendingBehaviorTv = null;
    // Clears the field for the third clickable view. Its listener is still attached at this point
    // and is removed below through the retained view.
    target.textViewPreviewRoomGuide = null;
    target.textViewManageSubscriptions = null;
    target.cubiCasaLayout = null;
    target.directOfferLayout = null;

    // Listeners are removed last, through the retained views, because the matching target fields
    // were set to null above. This cuts each view's link to the target through its listener, and
    // then nulling the retained view drops the binding's own reference to it.
    textViewAddRoomView.setOnClickListener(null);
    textViewAddRoomView = null;
    // Removes the arrow image's listener the same way, so clicks on it no longer reach
    // onImageViewRoomGuidArrowClick.
    imageViewRoomGuidArrowView.setOnClickListener(null);
    imageViewRoomGuidArrowView = null;
    // Removes the last listener. After this the binding holds no view and no target, and any
    // further unbind() call fails at the check above.
    textViewPreviewRoomGuideView.setOnClickListener(null);
    textViewPreviewRoomGuideView = null;
  }
}
