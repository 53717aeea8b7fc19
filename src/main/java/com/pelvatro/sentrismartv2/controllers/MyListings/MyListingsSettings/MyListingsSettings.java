/*
 * Conductor controller for one listing's settings screen. It loads the settings, fills a set of
 * collapsible summary sections from them, and writes each user change back to the server. Loading
 * runs through getListingSettings into deliverResponse, which renders the header and registers the
 * sections in the static Dropdowns registry; when the shared in-flight call counter is zero, it
 * then runs loadDropdowns followed by setDropdowns. Every switch, checkbox and picker callback
 * edits the shared settings object, sets isUpdating and sends an update, and the update response
 * re-enters deliverResponse and redraws the screen. The isUpdating and reloadingAfterError flags
 * link onError, the switch listeners and setDropdowns, so a redraw does not start new updates.
 * Subscription and feature flags from AppData show or hide many rows, and customerCheck chooses
 * between the two main layouts.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyListingsHomeownersAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsManageContactsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.PartnerServiceRecord;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.FlexCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnect;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnectBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAdditionalInformationBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAlarmInstructionsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAppointmentRestrictionsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAutoConfirmRulesListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsEditContactNotificationsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsEditListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsHomeownerNotificationsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSelectLockboxTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectAdvancedNoticeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectAppointmentTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectMaxShowingLengthBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectTemporaryAccessTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.AttachDocumentsDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.MyListingSettingDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.OfferDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.PartnerServicesDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ReportsDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.RoomGuideDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ScheduleLinkDropdown;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContacts;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClientBuilder;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter.RoomGuideAdapter;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewBottomSheet;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxControllerBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssignLockboxData;
import com.pelvatro.sentrismartv2.data.DoAudio.DoAudioApiService;
import com.pelvatro.sentrismartv2.data.DoAudio.DoAudioModel;
import com.pelvatro.sentrismartv2.data.MyListingSettingsData;
import com.pelvatro.sentrismartv2.data.MyListingsSettingsData;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.tasks.GetListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.GetLockboxPermissionCall;
import com.pelvatro.sentrismartv2.tasks.UpdateListingsSettingsCall;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the callbacks of the appointment type, max showing length, temporary access type and
 * advanced notice pickers, so those child screens hand their choice back through the update
 * methods near the end of this class. It also implements the summary dropdown expand callback, the
 * generic API response callback used by every call it starts, and OnDataSendToView, which feeds
 * sendData.
 */
public class MyListingsSettings extends Controller implements ApiResponse,
        MyListingsSettingsSelectAppointmentType.Callback,
        MyListingsSettingsSelectMaxShowingLength.Callback,
        MyListingsSummaryDropdown.Callback, MyListingsSettingsSelectTemporaryAccessType.Callback, MyListingsSettingsSelectAdvancedNotice.Callback, OnDataSendToView {

    public static final String TAG_MY_LISTINGS_SETTINGS = "MyListingsSettingsController";

    /**
     * Filled by the app component's inject call in onCreateView and null before it, so no API call
     * may start earlier than that line.
     */
    @Inject
    ApiService apiService;
    /**
     * Each injected builder below creates the child controller for one settings screen pushed from
     * here; they are null until injection like apiService.
     */
    @Inject
    MyListingsSettingsSelectAppointmentTypeBuilder myListingsSettingsSelectAppointmentTypeBuilder;
    @Inject
    MyListingsAutoConfirmRulesListBuilder myListingsAutoConfirmRulesListBuilder;
    @Inject
    MyListingsSettingsSelectMaxShowingLengthBuilder myListingsSettingsSelectMaxShowingLengthBuilder;
    @Inject
    MyListingsAppointmentRestrictionsListBuilder myListingsAppointmentRestrictionsListBuilder;
    @Inject
    MyListingsEditListingBuilder myListingsEditListingBuilder;
    @Inject
    MyListingsSettingsSelectAdvancedNoticeBuilder myListingsSettingsSelectAdvancedNoticeBuilder;
    @Inject
    MyListingsSettingsSelectTemporaryAccessTypeBuilder myListingsSettingsSelectTemporaryAccessTypeBuilder;
    @Inject
    MyListingsEditContactNotificationsBuilder myListingsEditContactNotificationsBuilder;
    @Inject
    MyListingsLockboxIncompatibleSentriConnectBuilder myListingsLockboxIncompatibleSentriConnectBuilder;
    @Inject
    MyListingsSelectLockboxTypeBuilder myListingsSelectLockboxTypeBuilder;
    @Inject
    MyListingsAlarmInstructionsBuilder myListingsAlarmInstructionsBuilder;
    @Inject
    MyListingsAdditionalInformationBuilder myListingsAdditionalInformationBuilder;
    @Inject
    SelectLockboxControllerBuilder selectLockboxControllerBuilder;
    @Inject
    MyListingsGrantSentriConnectAccessBuilder myListingsGrantSentriConnectAccessBuilder;
    @Inject
    MyListingsHomeownerNotificationsBuilder myListingsHomeownerNotificationsBuilder;
    @Inject
    SelectAgentBuilder selectAgentBuilder;
    @Inject
    SelectClientBuilder selectClientBuilder;

    /**
     * Views from here on are bound by ButterKnife.bind in onCreateView and are null until that
     * call has run.
     */
    @BindView(R.id.properyImage) ImageView propertyImage;
    @BindView(R.id.address1) TextView address1;
    @BindView(R.id.address2) TextView address2;
    @BindView(R.id.misc) TextView misc;
    @BindView(R.id.text_lbsn) TextView lbsn;
    @BindView(R.id.lbsnText) TextView lbsnText;
    @BindView(R.id.progressIndicator) ProgressBar progress;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.scrollView) ScrollView scrollView;

    /**
     * Created only by setUploadAdapter once the room guide list has loaded; openRoomGuildPreview
     * and deleteAddedRoomList read it, so both depend on that load having succeeded.
     */
    RoomGuideAdapter roomGuideAdapter;

    @BindView(R.id.imageViewRoomGuidArrow) ImageView imageViewRoomGuidArrow;
    @BindView(R.id.textViewAddRoom) TextView textViewAddRoom;
    @BindView(R.id.textViewPreviewRoomGuide) TextView textViewPreviewRoomGuide;
    @BindView(R.id.textViewMangeSubscriptions) AppCompatTextView textViewManageSubscriptions;
    @BindView(R.id.recyclerViewGuide) RecyclerView recyclerViewGuide;
    @BindView(R.id.rooms_guide) MyListingsSummaryDropdown roomGuide;

    /**
     * Feature dropdowns, rebuilt from scratch on every loadDropdowns call; index 0 is always the
     * ScheduleLinkDropdown, which loadDropdowns relies on when it hides that one by position.
     */
    ArrayList<MyListingSettingDropdown> dropdowns;
    /**
     * Listing part of the latest settings or update response, replaced together with settings each
     * time deliverResponse runs.
     */
    private MyListingsSettingsResponse.Listing listing;

    @BindView(R.id.grantAccess) MyListingsSummaryDropdown grantAccess;
    @BindView(R.id.grantSentriConnectAccess) RelativeLayout grantSentriConnectAccess;
    @BindView(R.id.grantSentriConnectAccessText) TextView grantSentriConnectAccessText;
    @BindView(R.id.getAccessCode) RelativeLayout getAccessCode;
    @BindView(R.id.getAccessCodeText) TextView getAccessCodeText;
    @BindView(R.id.getAppointmentAutoconfirmTextNoteDisabled) TextView getAppointmentAutoconfirmTextNoteDisabled;
    @BindView(R.id.getAppointmentResrictionsTextNoteDisabled) TextView getAppointmentRestrictionsTextNoteDisabled;
    @BindView(R.id.warning_text) TextView warning_text;
    @BindView(R.id.appointmentSettings) MyListingsSummaryDropdown appointmentSettings;

    @BindView(R.id.appointmentModeText) TextView appointmentModeText;
    @BindView(R.id.appointmentMode) RelativeLayout appointmentMode;
    @BindView(R.id.autoConfirmShowing) RelativeLayout autoConfirmShowing;
    @BindView(R.id.autoConfirmShowingSwitch) Switch autoConfirmShowingSwitch;
    @BindView(R.id.autoConfirmShowingText) TextView autoConfirmShowingText;
    @BindView(R.id.viewAutoConfirm) RelativeLayout viewAutoConfirm;
    @BindView(R.id.viewAutoConfirmText) TextView viewAutoConfirmText;
    @BindView(R.id.accessByAppointment) public RelativeLayout accessByAppointment;
    @BindView(R.id.accessByAppointmentText) TextView accessByAppointmentText;
    @BindView(R.id.viewEditText) TextView viewEditText;
    @BindView(R.id.viewEdit) RelativeLayout viewEdit;
    @BindView(R.id.allowOverlappingAppointments) RelativeLayout allowOverlappingAppointments;
    @BindView(R.id.allowOverlappingAppointmentsText) TextView allowOverlappingAppointmentsText;
    @BindView(R.id.suspendShowings) RelativeLayout suspendShowings;
    @BindView(R.id.suspendShowingsText) TextView suspendShowingsText;
    @BindView(R.id.accessByAppointmentSwitch) Switch accessByAppointmentSwitch;
    @BindView(R.id.allowOverlappingAppointmentsSwitch) Switch allowOverlappingAppointmentsSwitch;
    @BindView(R.id.suspendShowingsSwitch) Switch suspendShowingsSwitch;
    @BindView(R.id.feedback_form) MyListingsSummaryDropdown feedbackForm;
    @BindView(R.id.feedbackFormStatus) RelativeLayout feedbackFormStatus;
    @BindView(R.id.feedbackFormStatusText) TextView feedbackFormStatusText;
    @BindView(R.id.pending_behavior_container) RelativeLayout pendingBehaviorContainer;
    @BindView(R.id.pending_behavior_tv) TextView pendingBehaviorTv;
    @BindView(R.id.linearPriceAdjustment) LinearLayout linearPriceAdjustment;
    @BindView(R.id.linearOther) LinearLayout linearOther;
    @BindView(R.id.schedule_link) MyListingsSummaryDropdown scheduleLink;
    @BindView(R.id.view_offers) MyListingsSummaryDropdown viewOffers;
    @BindView(R.id.send_notifications) MyListingsSummaryDropdown sendNotifications;
    @BindView(R.id.tvSelectMessageTypeInfo) MaterialTextView tvSelectMessageTypeInfo;
    @BindView(R.id.tvOther) MaterialTextView tvOther;
    @BindView(R.id.tvPriceAdjustment) MaterialTextView tvPriceAdjustment;
    @BindView(R.id.autoSendFeedBackContainer) RelativeLayout autoSendFeedBackContainer;
    @BindView(R.id.autoSendFeedbackSwitch) public Switch autoSendFeedbackSwitch;
    @BindView(R.id.autoSendFeedbackText) TextView autoSendFeedbackText;
    @BindView(R.id.appointmentRestrictionsContainer) RelativeLayout appointmentRestrictionsContainer;
    @BindView(R.id.appointmentRestrictions) MyListingsSummaryDropdown appointmentRestrictions;
    @BindView(R.id.appointmentRestrictionsSwitch) Switch appointmentRestrictionsSwitch;
    @BindView(R.id.appointmentRestrictionsText) TextView appointmentRestrictionsText;
    @BindView(R.id.maxShowingLength) RelativeLayout maxShowingLength;
    @BindView(R.id.maxShowingLength1Text) TextView maxShowingLength1Text;
    @BindView(R.id.maxShowingLength2Text) TextView maxShowingLength2Text;
    @BindView(R.id.advancedNoticeRequired) public RelativeLayout advancedNoticeRequired;
    @BindView(R.id.advancedNoticeRequired1Text) TextView advancedNoticeRequired1Text;
    @BindView(R.id.advancedNoticeRequired2Text) TextView advancedNoticeRequired2Text;
    @BindView(R.id.showingInstructions) MyListingsSummaryDropdown showingInstructions;
    @BindView(R.id.standardInstructionsText) TextView standardInstructionsText;
    @BindView(R.id.knockFirstText) TextView knockFirstText;
    @BindView(R.id.removeShoesText) TextView removeShoesText;
    @BindView(R.id.turnOffLightsText) TextView turnOffLightsText;
    @BindView(R.id.lockDoorsText) TextView lockDoorsText;
    @BindView(R.id.leaveCardText) TextView leaveCardText;
    @BindView(R.id.lockboxInstructionsText) TextView lockboxInstructionsText;
    @BindView(R.id.assignLockbox) RelativeLayout assignLockbox;
    @BindView(R.id.assignLockboxText) TextView assignLockboxText;
    @BindView(R.id.assignLockboxArrow) ImageView assignLockboxArrow;
    @BindView(R.id.selectLockboxType) RelativeLayout selectLockboxType;
    @BindView(R.id.selectLockboxTypeText) TextView selectLockboxTypeText;
    @BindView(R.id.selectLockboxTypeNotesText) TextView selectLockboxTypeNotesText;
    @BindView(R.id.alarmInstructions) RelativeLayout alarmInstructions;
    @BindView(R.id.alarmInstructionsText) TextView alarmInstructionsText;
    @BindView(R.id.additionalInformation) RelativeLayout additionalInformation;
    @BindView(R.id.text_additional_information) TextView additionalInformationText;
    @BindView(R.id.additionalInformationTextContent) TextView additionalInformationTextContent;
    @BindView(R.id.knockFirst) CheckBox knockFirst;
    @BindView(R.id.removeShoes) CheckBox removeShoes;
    @BindView(R.id.turnOffLights) CheckBox turnOffLights;
    @BindView(R.id.lockDoors) CheckBox lockDoors;
    @BindView(R.id.leaveCard) CheckBox leaveCard;
    @BindView(R.id.virtualShowing) RelativeLayout virtualShowing;
    @BindView(R.id.virtualShowingText) TextView virtualShowingText;
    @BindView(R.id.virtualShowingDetailsText) TextView virtualShowingDetailsText;

    @BindView(R.id.showingInstructionsText) TextView showingInstructionsText;
    @BindView(R.id.showingInstructionsDetailsText) TextView showingInstructionsDetailsText;
    @BindView(R.id.text_alarm_code) TextView alarmCodeText;
    @BindView(R.id.alarmCodeNotesText) TextView alarmCodeNotesText;
    @BindView(R.id.manage_contacts) MyListingsSummaryDropdown manageContacts;
    @BindView(R.id.homeownerNotificationContainer) RelativeLayout homeownerNotificationContainer;
    @BindView(R.id.homeownerNotificationSwitch) Switch homeownerNotificationSwitch;
    @BindView(R.id.homeownerNotificationText) TextView homeownerNotificationText;
    @BindView(R.id.homeownerNotificationArrow) ImageView homeownerNotificationArrow;
    @BindView(R.id.listingsContactsText) TextView listingsContactsText;
    @BindView(R.id.clientContactsText) TextView clientContactsText;
    @BindView(R.id.addClientContacts) RelativeLayout addClientContacts;
    @BindView(R.id.cubiCasaLayout) LinearLayout cubiCasaLayout;
    @BindView(R.id.addClientContactsText) TextView addClientContactsText;
    @BindView(R.id.selectColistingAgent) RelativeLayout selectCoListingAgentLayout;
    @BindView(R.id.selectColistingAgentText) TextView selectColistingAgentText;
    @BindView(R.id.addHomeowner1) RelativeLayout addHomeowner1;
    @BindView(R.id.addHomeowner1Text) TextView addHomeowner1Text;
    @BindView(R.id.addHomeowner2) RelativeLayout addHomeowner2;
    @BindView(R.id.addHomeowner2Text) TextView addHomeowner2Text;
    @BindView(R.id.recyclerListingsContacts) RecyclerView recyclerListingsContacts;
    @BindView(R.id.recyclerClientContacts) RecyclerView recyclerClientContacts;
    @BindView(R.id.recyclerHomeownerNotifications) RecyclerView recyclerHomeownerNotifications;
    @BindView(R.id.selectOfficeStaff) RelativeLayout selectOfficeStaffLayout;
    @BindView(R.id.selectOfficeStaffText) TextView selectOfficeStaffText;
    @BindView(R.id.reports) MyListingsSummaryDropdown reports;
    @BindView(R.id.temporaryAccess) ConstraintLayout temporaryAccess;
    @BindView(R.id.temporaryAccessSwitch) Switch temporaryAccessSwitch;
    @BindView(R.id.temporaryAccessText) TextView temporaryAccessText;
    @BindView(R.id.temporaryAccessArrow) ImageView temporaryAccessArrow;
    @BindView(R.id.temporary_warning_text) TextView temporaryWarningText;

    @BindView(R.id.lockboxInstructionsContainer) LinearLayout lockboxInstructionsContainer;

    @BindView(R.id.total_appointments_count) TextView totalAppointmentsCount;
    @BindView(R.id.total_appointments_container) RelativeLayout totalAppointmentsContainer;
    @BindView(R.id.total_appointments_label) TextView totalAppointmentsLabel;

    @BindView(R.id.attachDocuments) MyListingsSummaryDropdown attachDocuments;

    @BindView(R.id.directOfferLayout) LinearLayout directOfferLayout;

    @BindView(R.id.partner_services) MyListingsSummaryDropdown partnerServices;

    /**
     * Audio tour asset from the last partner lookup; cleared before each section rebuild and set
     * again by fetchAssetData's response, whose click handler reads this field at click time.
     */
    DoAudioModel.Asset asset = null;

    /**
     * Latest full settings. Toggles edit this object in place before sending it, so the local copy
     * runs ahead of the server until the response replaces it.
     */
    private MyListingsSettingsResponse settings;

    /**
     * Blocking dialog opened while showings are suspended; deliverResponse cancels it when an
     * update of type suspendShowings returns with showings no longer suspended.
     */
    private MaterialDialog suspendDialog;
    private View view;

    private List<LockboxRecord> accessibleLockboxes;
    /**
     * Numeric form of the listing id, used by the room guide calls, while the string listingID
     * serves the settings calls.
     */
    private BigInteger numericListingID;
    /**
     * Lockbox permission result, filled asynchronously by the GET_LOCKBOX_PERMISSION response and
     * null until then; the grant-access and access-code click handlers check it before using it.
     */
    private LockboxRecord.LockboxPermissionResponse lockboxRecord;
    private String listingID = null;
    private String address;
    private String timeZone;
    /**
     * True from the moment an update is sent until setDropdowns or onError clears it. Every switch
     * and checkbox listener checks it first, so the setChecked calls made while redrawing after a
     * response do not send further updates.
     */
    private boolean isUpdating = false;
    /**
     * Set while the single recovery reload after a failed update is running, so a second failure
     * ends the recovery in onError instead of reloading again.
     */
    private boolean reloadingAfterError = false;
    /**
     * Static, so one dialog reference is shared by every instance of this controller;
     * showProgressDialog replaces it and the room-delete callbacks dismiss whatever it holds.
     */
    private static MaterialDialog progressDialog;


    /**
     * Conductor recreates controllers through the Bundle constructor, so every value the screen
     * needs is read back from args here; the initialize methods write exactly these keys.
     */
    public MyListingsSettings(Bundle args) {
        super(args);
        listingID = args.getString("listingID");
        address = args.getString("address");
        timeZone = args.getString("timeZone");
        numericListingID = (BigInteger) args.getSerializable("numericListingID");
    }

    /**
     * No-argument form, meant to be followed by an initialize call; until then listingID is null
     * and getListingSettings goes straight to onError.
     */
    public MyListingsSettings() {
    }

    /**
     * Stores the values both in fields and in the args bundle so that a recreated instance gets
     * them back through the Bundle constructor; returns this so it can chain after a builder's
     * build call.
     */
    public MyListingsSettings initialize(String listingID, String address) {
        this.listingID = listingID;
        this.address = address;
        getArgs().putString("listingID", listingID);
        getArgs().putString("address", address);
        return this;
    }

    /**
     * Extends the two-value form with the time zone, later handed to ReportsDropdown, and the
     * numeric id used by the room guide calls, again mirrored into args.
     */
    public MyListingsSettings initialize(String listingID, String address, String timeZone, BigInteger numericListingID) {
        initialize(listingID, address);
        this.timeZone = timeZone;
        this.numericListingID = numericListingID;
        getArgs().putString("timeZone", timeZone);
        getArgs().putSerializable("numericListingID", numericListingID);
        return this;
    }

    /**
     * Null until the first settings response has been delivered; afterwards it is the same object
     * the toggles edit.
     */
    public MyListingsSettingsResponse getSettings() {
        return settings;
    }

    /**
     * Inflates and binds the view, injects dependencies, shows the spinner, then starts the
     * lockbox call and the settings load. Binding and injection must come first, because the calls
     * use apiService and their responses write to bound views. The content stays hidden until
     * deliverResponse finds no calls in flight.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.my_listings_settings_view, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        LogHelper.logScreenEventAnalytics("MyListingsSettings");
        ButterKnife.bind(this, view);
        getApplicationContext();
        // Fills apiService and all builders; the two calls below would fail on a null service
        // without it.
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        // The warning text is set once here; deliverResponse only decides whether it becomes
        // visible.
        warning_text.setText(AppData.getLanguageText("confirmbyallcontactsscreenwarning"));

        setLoading(true);
        // Runs alongside the settings load started on the next line, so both can be in flight when
        // the first response arrives.
        apiService.provideGetLockboxCallV2(this).initialize().execute();
        getListingSettings();
        return view;
    }


    /**
     * Starts the settings load with retries, first resetting the shared retry counter to zero and
     * marking retries as in progress. It only runs when apiService holds no pending update call
     * and a listing id is set; otherwise it hands an error to onError instead of loading.
     */
    public void getListingSettings() {
        if (apiService.getUpdateListingsSettingsCall() == null && listingID != null) {
            AppData.setGetListingsSettingsRetries(0);
            AppData.setProcessingGetListingsSettingsRetries(true);
            apiService.provideGetListingsSettingsCall(this).initialize(listingID, address).retry().execute();
        } else {
            onError(new Throwable("Error getting listing settings"));
        }
    }

    /**
     * Handles both plain loads and update responses, because an update answers with the full
     * settings. It replaces settings and listing, renders the header and registers the seven core
     * sections. It also handles the suspend and homeowner follow-ups and builds all sections only
     * when no API call is still in flight. A lockbox permission response only stores
     * lockboxRecord.
     */
    @Override
    public void deliverResponse(ApiResponseModel model) {
        String type = model.getType();

        if (type.equals(UpdateListingsSettingsCall.UPDATE_LISTINGS_SETTINGS) || type.equals(GetListingsSettingsCall.GET_LISTINGS_SETTINGS) ) {
            settings = model.getObject(MyListingsSettingsResponse.class);
            listing = settings.getListing();

            // The permission lookup runs only for an assigned serial. Its result lands in
            // lockboxRecord later, so the grant-access handlers can run before it has arrived.
            if (listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()) {
                apiService.provideGetLockboxPermissionCall(this).initialize(listing.getLockboxSN()).execute();
            }

            // Only listings whose origin is keyed get the edit icon; its click opens the edit
            // screen with the current settings object.
            if (listing.getOrigin().equals("keyed")) {
                ((MainActivity) getActivity()).setEditIcon();
                ((MainActivity) getActivity()).edit.setOnClickListener(v -> {
                    MyListingsEditListing controller = myListingsEditListingBuilder.build();
                    controller.initialize(settings);
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("MyListingsEditListingController"));
                });
            }

            if (listing.getPhotoURL() != null && !listing.getPhotoURL().isEmpty()) {
                // The photo loads only for a non-empty URL; the progress bar is passed along for
                // the image helper to manage.
                ImageHelper.loadImage(propertyImage, listing.getPhotoURL(), SentriSmart.getContext(), progress);
            }

            // Currency format in the device locale, forced to US dollars with no fraction digits.
            // For example, 250000 formats as $250,000, or as US$250,000 in locales that prefix the
            // country, and the replace below strips the US.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setMaximumFractionDigits(0);
            format.setCurrency(Currency.getInstance("USD"));

            address1.setText(listing.getAddress());
            address2.setText(listing.getLastHalfAddress());
            // intValue truncates, so any price below 1, such as 0.5, also shows the no-price text.
            // For 250000 with status key active and MLS number 123, the line reads "$250,000 | "
            // plus the upper-cased translation of active, then " | MLS #123"; a missing status or
            // MLS number drops its part.
            String price = listing.getPrice().intValue() == 0 ? AppData.getLanguageText("nopriceprovided") : format.format(listing.getPrice()).replace("US", "");
            String status = (listing.getStatus() != null && !listing.getStatus().isEmpty()) ? " | " + AppData.getLanguageText(listing.getStatus()).toUpperCase() : "";
            String mlsNumber = (listing.getMlsNumber() != null) ? " | MLS #" + listing.getMlsNumber() : "";
            misc.setText(String.format("%s%s%s", price, status, mlsNumber));

            // An assigned serial is shown in one color and an empty or null one shows the
            // unassigned text in another, both from resources.
            boolean canShowLockboxSerialNumber = (listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty());
            lbsn.setText(AppData.getLanguageText("lockboxsn") + ": " + (canShowLockboxSerialNumber ? listing.getLockboxSN() : AppData.getLanguageText("unassigned")));
            lbsn.setTextColor(canShowLockboxSerialNumber ? getResources().getColor(R.color.lockbox_sn_assigned_text) : getResources().getColor(R.color.lockbox_sn_unassigned_text));

            // The appointment count row exists only under this flag; a null count from the server
            // shows as 0.
            if (AppData.getListingApptCountMobile()) {
                totalAppointmentsLabel.setText(AppData.getLanguageText("totalappointments"));
                Integer totalAppointments = settings.getAppointmentsCount();
                totalAppointmentsCount.setText(totalAppointments != null ? String.valueOf(totalAppointments) : "0");
                totalAppointmentsContainer.setVisibility(View.VISIBLE);
            } else {
                totalAppointmentsContainer.setVisibility(View.GONE);
            }

            // Section titles are translated texts, and setDropdowns later matches the remembered
            // active section against these same texts.
            grantAccess.setText(AppData.getLanguageText("grantaccess"));
            appointmentSettings.setText(AppData.getLanguageText("appointmentsettings"));
            appointmentRestrictions.setText(AppData.getLanguageText("appointmentrestrictions"));
            showingInstructions.setText(AppData.getLanguageText("showinginstructions"));
            manageContacts.setText(AppData.getLanguageText("managecontacts"));
            feedbackForm.setText(AppData.getLanguageText("feedback"));
            sendNotifications.setText(AppData.getLanguageText("sendnotification"));

            // The seven core sections report expansion to onDropdownExpand here; the feature
            // dropdowns get their own callback in loadDropdowns.
            grantAccess.setCallback(this);
            appointmentSettings.setCallback(this);
            appointmentRestrictions.setCallback(this);
            showingInstructions.setCallback(this);
            manageContacts.setCallback(this);
            sendNotifications.setCallback(this);
            feedbackForm.setCallback(this);

            List<MyListingsSummaryDropdown> dropdownList = new ArrayList<>();
            dropdownList.add(grantAccess);
            dropdownList.add(appointmentSettings);
            dropdownList.add(appointmentRestrictions);
            dropdownList.add(showingInstructions);
            dropdownList.add(manageContacts);
            dropdownList.add(sendNotifications);
            dropdownList.add(feedbackForm);
            // Replaces the static registry with these seven, and loadDropdowns then appends the
            // feature dropdowns, so Dropdowns.click toggles across all of them.
            Dropdowns.add(dropdownList);

            String updateType = settings.getType();
            // Once an update turning suspension off comes back, the suspend dialog opened by an
            // earlier response is closed.
            if (updateType.equals("suspendShowings") && !settings.getAppointments().isSuspendShowings()) {
                suspendDialog.cancel();
            }

            // This only ever makes the warning visible; nothing on this screen hides it again.
            if (settings.getAppointments().getAppointmentMode().equals("appointmentrequiredshortall") && AppData.getEnableAgentConfirmByAllOption()) {
                warning_text.setVisibility(View.VISIBLE);
            }

            // While showings are suspended, a new blocking dialog opens on each response.
            // Otherwise, right after an update of type homeownerNotification that left
            // notifications on, users outside customerCheck are taken to the homeowner
            // notifications screen.
            if (settings.getAppointments().isSuspendShowings()) {
                suspendDialog = showSuspendDialog();
            } else if (updateType.equals("homeownerNotification") && settings.isHomeOwnerNotificationsEnabled() && !customerCheck()) {
                MyListingsHomeownerNotifications controller = myListingsHomeownerNotificationsBuilder.build();
                controller.initialize(settings);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsHomeownerNotificationsController"));
            }

            // Sections are built and the content revealed only when the shared in-flight counter
            // reads zero at this point; while other calls remain, the spinner stays on. asset is
            // cleared so the partner lookup starts from nothing.
            if (ApiService.getCurrentAPICalls() == 0) {
                asset = null;
                loadDropdowns();
                setDropdowns();
                setLoading(false);
                // Content becomes visible only after loadDropdowns and setDropdowns have set every
                // row's visibility.
                content.setVisibility(View.VISIBLE);
            }

        } else if (type.equals(GetLockboxPermissionCall.GET_LOCKBOX_PERMISSION)) {
            lockboxRecord = model.getObject(LockboxRecord.LockboxPermissionResponse.class);
        }
    }

    /**
     * Fills the seven core sections, then builds the feature dropdowns from subscription and
     * feature flags. Each one is populated, wired for expansion and added to Dropdowns; feature
     * dropdowns whose conditions fail are then hidden. It must run after settings and listing are
     * set, since every populate method reads them.
     */
    public void loadDropdowns() {
        populateGrantAccessDropdown();
        populateAppointmentSettingsDropdown();
        populateAppointmentRestrictionsDropdown();
        populateShowingInstructionsDropdown();
        populateManageContactsDropdown();
        populateFeedbackFormDropdown();
        populateSendNotification();

        // A fresh list each time, so a redraw after an update never duplicates feature dropdowns
        // in this list.
        dropdowns = new ArrayList<>();
        // Always added first, so the schedule link is the entry that index 0 refers to below.
        dropdowns.add(new ScheduleLinkDropdown(this, settings));
        // Offers need the select plan and the offer comparison flag together.
        if (AppData.hasShowingServiceSubscriptionLevel("selectplan") && AppData.getEnableOfferComparison()) {
            dropdowns.add(new OfferDropdown(this, settings));
        }
        // Reports need office staff notifications plus either the MLS plan or no lockbox
        // subscription; the time zone from args goes with them.
        if (AppData.getEnableOfficeStaffNotifications() && (AppData.hasShowingServiceSubscriptionLevel("mlsplan") || !AppData.getLockboxSubscriber())) {
            dropdowns.add(new ReportsDropdown(this, settings, timeZone));
        }

        // True when any one of the three showing service plans is held.
        boolean hasShowingServicePlan = AppData.hasShowingServiceSubscriptionLevel("mlsplan")
                || AppData.hasShowingServiceSubscriptionLevel("selectplan")
                || AppData.hasShowingServiceSubscriptionLevel("premiumplan");
        // && binds tighter than ||, so documents appear when the flag is on and either the tier
        // adjustment applies with one of the three plans or the select plan is held. For example,
        // a select plan with the flag on shows it even without the tier adjustment.
        if (AppData.getSKSSTierAdjustment() && hasShowingServicePlan && AppData.getEnableAttachDocuments()
                || AppData.hasShowingServiceSubscriptionLevel("selectplan") && AppData.getEnableAttachDocuments()) {
            dropdowns.add(new AttachDocumentsDropdown(this, settings));
        }

        // Each partner record is matched by name. Names other than the two handled here only make
        // the partner section visible and add its dropdown.
        ArrayList<PartnerServiceRecord> partnerServiceRecords = AppData.getPartnerServices();
        if (partnerServiceRecords != null && partnerServiceRecords.size() > 0) {
            partnerServices.setVisibility(View.VISIBLE);
            dropdowns.add(new PartnerServicesDropdown(this, settings));
            for (int i = 0; i < partnerServiceRecords.size(); i++) {
                PartnerServiceRecord partnerServiceRecord = partnerServiceRecords.get(i);
                switch (partnerServiceRecord.sName) {
                    // The audio tour row becomes visible at once, and its link and selected state
                    // come later from the async lookup in fetchAssetData.
                    case "directofferaudiotour":
                        directOfferLayout.setVisibility(View.VISIBLE);
                        fetchAssetData(partnerServiceRecord.sURL);
                        break;

                    // This partner row opens the record's own URL through ACTION_VIEW and records
                    // the click first; the listener captures the record from this loop pass.
                    case "cubicasa":
                        cubiCasaLayout.setVisibility(View.VISIBLE);
                        cubiCasaLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppData.trackPartnerServiceClick("CubiCasa");
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(partnerServiceRecord.sURL)));
                            }
                        });
                        break;
                }
            }
        }

        // The subscription note depends on the room guide flag alone, independent of the fuller
        // check in shouldShowRoomGuides.
        if (AppData.getEnableRoomGuide()) {
            textViewManageSubscriptions.setText(AppData.getLanguageText("manageroomguidesubscriptionusingwebsite"));
            textViewManageSubscriptions.setVisibility(View.VISIBLE);
        }

        // The room guide list is fetched only when its section is shown, so roomGuideAdapter stays
        // null otherwise.
        if (shouldShowRoomGuides()) {
            textViewAddRoom.setText(AppData.getLanguageText("adddescriptionstoroomslisting"));
            textViewPreviewRoomGuide.setText(AppData.getLanguageText("previewroomguidetm"));
            roomGuide.setVisibility(View.VISIBLE);
            dropdowns.add(new RoomGuideDropdown(this, settings));
            getAddedRoomList();
        }

        // Each feature dropdown fills its own views from settings and scrolls itself into view 300
        // ms after it expands before it is told of the expansion. It takes its title text; adding
        // it to Dropdowns makes it part of the one-open-at-a-time toggling.
        dropdowns.forEach(dropdown -> {
            dropdown.populate(getApplicationContext(), view);
            dropdown.getDropdown().setCallback(new MyListingsSummaryDropdown.Callback() {
                @Override
                public void onDropdownExpand(View expanded) {
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) expanded.getY()), 300);
                    dropdown.onExpand();
                }
            });
            dropdown.getDropdown().setText(dropdown.getDropdownTitle());
            Dropdowns.add(dropdown.getDropdown());
        });

        // The schedule link is hidden for lockbox subscribers without the MLS plan. The checks
        // below hide views by id even when their dropdown was not built, because those views
        // always exist in the layout.
        if (!AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getLockboxSubscriber()) {
            dropdowns.get(0).getDropdown().setVisibility(View.GONE);
        }
        // Offers are also hidden whenever getShowinghubEnabled is true, a flag the add condition
        // above does not check.
        if (!AppData.hasShowingServiceSubscriptionLevel("selectplan") || !AppData.getEnableOfferComparison()
                || AppData.getShowinghubEnabled()) {
            view.findViewById(R.id.view_offers).setVisibility(View.GONE);
        }
        // Mirrors the reports add condition in negated form, so an unbuilt reports dropdown is
        // also hidden.
        if (!AppData.getEnableOfficeStaffNotifications()
                || !AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getLockboxSubscriber()) {
            view.findViewById(R.id.reports).setVisibility(View.GONE);
        }
        // Same condition as the add above, repeated here so the documents view is set visible or
        // gone in both cases.
        if (AppData.getSKSSTierAdjustment() && hasShowingServicePlan && AppData.getEnableAttachDocuments()
                || AppData.hasShowingServiceSubscriptionLevel("selectplan") && AppData.getEnableAttachDocuments()) {
            attachDocuments.setVisibility(View.VISIBLE);
        } else {
            attachDocuments.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the audio tour asset for this listing by MLS number and zip code, using a Retrofit
     * instance built for this call against a base URL derived from the partner URL. Without an MLS
     * number no request is made. In every outcome both partner views end up visible, and they are
     * marked selected only when a non-empty showcase page comes back.
     */
    private void fetchAssetData(String url) {
        if (listing.getMlsNumber() != null && !listing.getMlsNumber().isEmpty()) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppData.getBaseUrlDoAudio(url) + "/")
                    .client(AppData.okHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            DoAudioApiService doAudioApiService = retrofit.create(DoAudioApiService.class);

            Call<DoAudioModel> assetCall = doAudioApiService.fetchAsset(AppData.doAudioURL(url, listing.getMlsNumber(), listing.getZipCode()));
            // enqueue runs the request off the main thread and, on Android, delivers the callback
            // on the main thread, so the view changes inside run on the UI thread.
            assetCall.enqueue(new Callback<DoAudioModel>() {
                @Override
                public void onResponse(Call<DoAudioModel> call, Response<DoAudioModel> response) {
                    partnerServices.setVisibility(View.VISIBLE);
                    directOfferLayout.setVisibility(View.VISIBLE);

                    if (response.isSuccessful() && response.body() != null) {
                        asset = response.body().getData().getAsset();
                        // A successful reply whose showcase page is missing or empty changes
                        // neither the selected state nor the click handler.
                        if (asset != null && asset.getAudioTourUrls().getBrandedShowcasePage() != null && !asset.getAudioTourUrls().getBrandedShowcasePage().isEmpty()) {
                            directOfferLayout.setSelected(true);
                            partnerServices.setSelected(true);

                            // The handler reads the asset field when clicked, so a later lookup
                            // swaps the link without rebinding.
                            directOfferLayout.setOnClickListener(v -> {
                                AppData.trackPartnerServiceClick("DirectOffer");
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(asset.getAudioTourUrls().getBrandedShowcasePage())));
                            });
                        }
                    } else {
                        directOfferLayout.setSelected(false);
                        partnerServices.setSelected(false);
                    }
                }

                @Override
                public void onFailure(Call<DoAudioModel> call, Throwable t) {
                    // A network failure leaves both views visible but unselected, the same as a
                    // lookup with no MLS number.
                    partnerServices.setVisibility(View.VISIBLE);
                    directOfferLayout.setVisibility(View.VISIBLE);
                    directOfferLayout.setSelected(false);
                    partnerServices.setSelected(false);
                }
            });
        } else {
            partnerServices.setVisibility(View.VISIBLE);
            directOfferLayout.setVisibility(View.VISIBLE);
            directOfferLayout.setSelected(false);
            partnerServices.setSelected(false);
        }
    }

    /**
     * Receives results from other screens and dialogs as a type string plus bundle. pendingAction
     * stores the chosen action and sends the whole settings. deleteItem deletes one contact on the
     * server by contactId, then drops matching contacts locally and redraws the contacts section.
     * Both branches show the spinner first.
     */
    @Override
    public void sendData(String sType, Bundle bData) {
        setLoading(true);

        if (sType.equalsIgnoreCase("pendingAction")) {
            settings.getAppointments().setAppointmentActionOnListingPending(bData.getString("action"));
            apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "").execute();
            // Set after the call starts; the redraw from its response clears it again in
            // setDropdowns.
            isUpdating = true;
        } else if (sType.equalsIgnoreCase("deleteItem")){
            spinner.setVisibility(View.VISIBLE);
            String contactId = bData.getString("contactId");
            // This call has its own callback, so its result never reaches deliverResponse and the
            // screen is not reloaded; only the contacts section is redrawn.
            apiService.provideDeleteSKSSContactCall(new ApiResponse() {
                @Override
                public void deliverResponse(ApiResponseModel response) {
                    spinner.setVisibility(View.GONE);
                    // Contact ids compare case-insensitively, and every matching entry is removed
                    // from the local list.
                    settings.getContacts().removeIf(item -> item.getContactID().equalsIgnoreCase(contactId));
                    populateManageContactsDropdown();
                }

                @Override
                public void onError(Throwable failure) {
                    // A failed delete only hides the spinner, leaving the local contact list
                    // untouched.
                    spinner.setVisibility(View.GONE);
                }
            }).execute(listing.getListingID(), contactId);
        }
    }

    /**
     * Labels every showing instruction row. When settings hold showing instructions, it also binds
     * the five checkboxes, the lockbox rows, the alarm rows, the MLS text and additional
     * information to the data and to their editor screens. Without them, only the labels and
     * flag-driven visibility are set.
     */
    private void populateShowingInstructionsDropdown() {
        standardInstructionsText.setText(AppData.getLanguageText("standardinstructions"));
        knockFirstText.setText(AppData.getLanguageText("knockfirst"));
        removeShoesText.setText(AppData.getLanguageText("removeshoes"));
        turnOffLightsText.setText(AppData.getLanguageText("turnofflights"));
        lockDoorsText.setText(AppData.getLanguageText("lockdoors"));
        leaveCardText.setText(AppData.getLanguageText("leavecard"));
        lockboxInstructionsText.setText(AppData.getLanguageText("lockboxinstructions"));
        assignLockboxText.setText(AppData.getLanguageText("assignlockboxtolistingshort"));
        selectLockboxTypeText.setText(AppData.getLanguageText("selectlockboxtype"));
        alarmInstructionsText.setText(AppData.getLanguageText("alarminstructions"));
        showingInstructionsText.setText(AppData.getLanguageText("showinginstructionsfrommls"));
        additionalInformationText.setText(AppData.getLanguageText("additionalinformation"));
        virtualShowingText.setText(AppData.getLanguageText("virtualshowing"));
        virtualShowingDetailsText.setText(AppData.getLanguageText("virtualshowinginstructions"));

        // Non-subscribers on the MLS plan cannot assign a lockbox from this section.
        if((!AppData.getLockboxSubscriber() && AppData.hasShowingServiceSubscriptionLevel("mlsplan"))) {
            assignLockbox.setVisibility(View.GONE);
        }

        // The virtual showing row is only made visible here, under its feature flag.
        if(AppData.getVirtualShowingsFeature()){
            virtualShowing.setVisibility(View.VISIBLE);
        }

        if(settings.getShowingInstructions() != null) {
            knockFirst.setChecked(settings.getShowingInstructions().isKnockFirst());
            removeShoes.setChecked(settings.getShowingInstructions().isRemoveShoes());
            turnOffLights.setChecked(settings.getShowingInstructions().isTurnOffLights());
            lockDoors.setChecked(settings.getShowingInstructions().isLockDoors());
            leaveCard.setChecked(settings.getShowingInstructions().isLeaveCard());

            // The lockbox type row shows the stored type's translated text only when an
            // instruction id is set; otherwise it keeps the select prompt set above.
            if (settings.getShowingInstructions().getLockboxInstructionID() != null && !settings.getShowingInstructions().getLockboxInstructionID().isEmpty()) {
                selectLockboxTypeText.setText(AppData.getLanguageText(settings.getShowingInstructions().getLockboxInstructionKey()));
            }

            // The additional text row appears whenever the value is non-null and shows it as
            // stored.
            if (settings.getShowingInstructions().getAdditionalInstructions() != null) {
                additionalInformationTextContent.setVisibility(View.VISIBLE);
                additionalInformationTextContent.setText(settings.getShowingInstructions().getAdditionalInstructions());
            }
            // Each checkbox flips the stored value instead of using isChecked, then sends only
            // that field under showingInstructions. For example, knockFirst stored false becomes
            // true on a tap and is sent as true. The redraw after the response calls setChecked
            // with the server value while isUpdating still blocks a new send.
            knockFirst.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (!isUpdating) {
                    isUpdating = true;
                    setLoading(true);

                    settings.getShowingInstructions().setKnockFirst(!settings.getShowingInstructions().isKnockFirst());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "showingInstructions", "knockFirst", settings.getShowingInstructions().isKnockFirst()).execute();
                }
            });

            removeShoes.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (!isUpdating) {
                    isUpdating = true;
                    setLoading(true);

                    settings.getShowingInstructions().setRemoveShoes(!settings.getShowingInstructions().isRemoveShoes());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "showingInstructions", "removeShoes", settings.getShowingInstructions().isRemoveShoes()).execute();
                }
            });

            turnOffLights.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (!isUpdating) {
                    isUpdating = true;
                    setLoading(true);

                    settings.getShowingInstructions().setTurnOffLights(!settings.getShowingInstructions().isTurnOffLights());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "showingInstructions", "turnOffLights", settings.getShowingInstructions().isTurnOffLights()).execute();
                }
            });

            lockDoors.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (!isUpdating) {
                    isUpdating = true;
                    setLoading(true);

                    settings.getShowingInstructions().setLockDoors(!settings.getShowingInstructions().isLockDoors());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "showingInstructions", "lockDoors", settings.getShowingInstructions().isLockDoors()).execute();
                }
            });

            leaveCard.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (!isUpdating) {
                    isUpdating = true;
                    setLoading(true);

                    settings.getShowingInstructions().setLeaveCard(!settings.getShowingInstructions().isLeaveCard());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "showingInstructions", "leaveCard", settings.getShowingInstructions().isLeaveCard()).execute();
                }
            });


            // The serial row inside this section appears for lockbox subscribers or anyone without
            // the MLS plan, and only when a serial is assigned.
            if ( (AppData.getLockboxSubscriber() || !AppData.hasShowingServiceSubscriptionLevel("mlsplan")) && listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()) {
                lbsnText.setText(listing.getLockboxSN());
                lbsnText.setVisibility(View.VISIBLE);
            }

            // Assignment is offered only when the serial is null; the row then becomes clickable,
            // gets the arrow and uses the action-needed color.
            if (listing.getLockboxSN() == null) {
                assignLockboxText.setTextColor(getResources().getColor(R.color.listing_settings_action_needed_text, null));
                assignLockbox.setClickable(true);
                assignLockbox.setFocusable(true);
                assignLockboxArrow.setVisibility(View.VISIBLE);
                assignLockbox.setOnClickListener(v -> {
                    // Listing id and full address go into AssignLockboxData before the selector
                    // opens in assignlockbox mode.
                    AssignLockboxData.setListingID(listingID);
                    AssignLockboxData.setAddress(listing.getFullAddress());
                    SelectLockboxController controller = selectLockboxControllerBuilder.build();
                    controller.initialize("assignlockbox");
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("SelectLockboxController"));
                });
            }

            // Notes text appends the stored lockbox instruction description as it is.
            selectLockboxTypeNotesText.setText(AppData.getLanguageText("notes") + ": " + settings.getShowingInstructions().getLockboxInstructionDescription());
            // The lockbox type screen receives the shared settings object, so its edits act on the
            // same instance this screen renders.
            selectLockboxType.setOnClickListener(v -> {
                MyListingsSelectLockboxType controller = myListingsSelectLockboxTypeBuilder.build();
                controller.initialize(settings);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsSelectLockboxTypeController"));
            });

            // Alarm code and notes show the stored values; tapping the row opens the alarm
            // instruction editor with the settings.
            alarmCodeText.setText(AppData.getLanguageText("alarmcode") + ": " + settings.getShowingInstructions().getAlarmCode());
            alarmCodeNotesText.setText(AppData.getLanguageText("notes") + ": " + settings.getShowingInstructions().getAlarmCodeDescription());
            alarmInstructions.setOnClickListener(v -> {

                MyListingsAlarmInstructions controller = myListingsAlarmInstructionsBuilder.build();
                controller.initialize(settings);

                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsAlarmInstructionsController"));
            });

            // The MLS instruction text is shown read-only; only the additional information row
            // opens an editor.
            showingInstructionsDetailsText.setText(settings.getShowingInstructions().getMlsInstructions());
            //additional information
            additionalInformation.setOnClickListener(v -> {

                MyListingsAdditionalInformation controller = myListingsAdditionalInformationBuilder.build();
                controller.initialize(settings, "additional_info");

                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsAdditionalInformationController"));
            });
        }
    }

    /**
     * Fills the appointment settings section: mode, switches, pending-listing behavior, feedback
     * form status and temporary access. Lockbox subscribers without the MLS plan whose association
     * has access by appointment off lose the whole section at once. Outside customerCheck, only
     * the access by appointment row can remain.
     */
    public void populateAppointmentSettingsDropdown(){

        if((!AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getLockboxSubscriber() && !settings.getAppointments().isAbaEnabledForAssociation())) {
            appointmentSettings.setVisibility(View.GONE);
            return;
        }

        // The stored mode string doubles as the language key for its label.
        appointmentModeText.setText(AppData.getLanguageText(settings.getAppointments().getAppointmentMode()));
        autoConfirmShowingText.setText(AppData.getLanguageText("autoconfirmshowingacceptance"));
        autoConfirmShowingSwitch.setChecked(settings.getAppointments().isAutoConfirmShowingAcceptance());
        viewAutoConfirmText.setText(AppData.getLanguageText("viewautoconfirm"));

        accessByAppointmentText.setText(AppData.getLanguageText("accessbyappointment"));

        allowOverlappingAppointmentsText.setText(AppData.getLanguageText("allowoverlappingappointments"));
        suspendShowingsText.setText(AppData.getLanguageText("suspendshowings"));

        // The pending text is the label, a newline and a tab, with the chosen behavior appended
        // below it.
        pendingBehaviorTv.setText(String.format("%s\n\t", AppData.getLanguageText("pendinglistingsetting")));
        feedbackFormStatusText.setText(AppData.getLanguageText("feedbackform")+ " - " + AppData.getLanguageText(settings.getAppointments().isFeedbackFormCreated() ? "complete" : "incomplete"));

        String action = settings.getAppointments().getAppointmentActionOnListingPending();
        // A null action or the literal text null counts as cancel, along with cancel itself; any
        // other value reads as keep.
        if (action == null || action.equalsIgnoreCase("null") || action.equalsIgnoreCase("cancel")) {
            pendingBehaviorTv.append(AppData.getLanguageText("cancelappointments"));
        } else {
            pendingBehaviorTv.append(AppData.getLanguageText("keepappointments"));
        }

        // The pending row is dropped without its configuration flag, whatever the other rules say.
        if (!AppData.getEnablePendingConfiguration()) pendingBehaviorContainer.setVisibility(View.GONE);

        // With connect access for out-of-area agents on, the row is a switch with a warning line;
        // otherwise it is a tappable row with an arrow. The lockbox checks further down then
        // refine both forms.
        if (AppData.getEnableSentriConnectAccessForOOAA()) {
            temporaryAccessText.setText(AppData.getLanguageText("automaticallygrantooaaaccesswithsentriconnect"));
            temporaryAccessText.setTextColor(Color.parseColor("#666666"));
            temporaryWarningText.setText(AppData.getLanguageText("pleaseassignalockboxtoaccesswithsentriconnect"));
            temporaryAccessSwitch.setVisibility(View.VISIBLE);
        } else {
            temporaryAccess.setFocusable(true);
            temporaryAccessText.setTextColor(Color.parseColor("#313131"));
            temporaryAccessText.setText(AppData.getLanguageText("temporaryaccessforooaagents"));
            temporaryAccessArrow.setVisibility(View.VISIBLE);
        }

        // The rules link only appears while auto-confirm is on.
        viewAutoConfirm.setVisibility(settings.getAppointments().isAutoConfirmShowingAcceptance() ? View.VISIBLE : View.GONE);

        // The temporary access row appears when its own flag is on, a showing plan other than none
        // is held, the user has a lockbox subscription and at least one method is offered. It also
        // appears whenever connect access is on.
        if (AppData.getEnableTemporaryAccessForOOAAgent() && !AppData.getShowingServiceSubscriptionLevel().equals("none") && AppData.getLockboxSubscriber() && (settings.getAppointments().getTemporaryAccessMethods().size() > 0)) {
            temporaryAccess.setVisibility(View.VISIBLE);
        } else if (AppData.getEnableSentriConnectAccessForOOAA()) {
            temporaryAccess.setVisibility(View.VISIBLE);
        }

        // Access by appointment shows when the association allows it, but non-subscribers on the
        // MLS plan never see it, because the second check runs after the first.
        if (settings.getAppointments().isAbaEnabledForAssociation()) {
            accessByAppointment.setVisibility(View.VISIBLE);
        }
        if((!AppData.getLockboxSubscriber() && AppData.hasShowingServiceSubscriptionLevel("mlsplan"))){
            accessByAppointment.setVisibility(View.GONE);
        }


        // Outside customerCheck, every row but access by appointment is hidden, and the whole
        // section too when the association does not allow access by appointment.
        if (!customerCheck()) {

            appointmentMode.setVisibility(View.GONE);
            autoConfirmShowing.setVisibility(View.GONE);
            viewAutoConfirm.setVisibility(View.GONE);
            allowOverlappingAppointments.setVisibility(View.GONE);
            suspendShowings.setVisibility(View.GONE);
            feedbackFormStatus.setVisibility(View.GONE);
            pendingBehaviorContainer.setVisibility(View.GONE);
            temporaryAccess.setVisibility(View.GONE);
            if (!settings.getAppointments().isAbaEnabledForAssociation()) appointmentSettings.setVisibility(View.GONE);
        }

        // These setChecked calls run before this pass replaces the listeners. On a redraw they
        // fire the previous pass's listeners, which the isUpdating flag holds back.
        autoConfirmShowingSwitch.setChecked(settings.getAppointments().isAutoConfirmShowingAcceptance());
        accessByAppointmentSwitch.setChecked(settings.getAppointments().isAccessByAppointment());
        allowOverlappingAppointmentsSwitch.setChecked(settings.getAppointments().isAllowOverlappingAppointments());
        suspendShowingsSwitch.setChecked(settings.getAppointments().isSuspendShowings());

        if (!settings.getAppointments().isFeedbackFormCreated())
            feedbackFormStatusText.setTextColor(getResources().getColor(R.color.listing_settings_action_needed_text, null));

        // Each switch flips the stored flag and sends the whole settings with a type naming the
        // change, such as suspendShowings, which deliverResponse compares against the response's
        // type.
        autoConfirmShowingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isUpdating) {
                isUpdating = true;
                setLoading(true);

                settings.getAppointments().setAutoConfirmShowingAcceptance(!settings.getAppointments().isAutoConfirmShowingAcceptance());
                apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "autoConfirmShowing").execute();
            }
        });

        accessByAppointmentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isUpdating) {
                isUpdating = true;
                setLoading(true);

                settings.getAppointments().setAccessByAppointment(!settings.getAppointments().isAccessByAppointment());
                apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "accessByAppointment").execute();
            }
        });

        allowOverlappingAppointmentsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isUpdating) {
                isUpdating = true;
                setLoading(true);

                settings.getAppointments().setAllowOverlappingAppointments(!settings.getAppointments().isAllowOverlappingAppointments());
                apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "allowOverlappingAppointments").execute();
            }
        });

        suspendShowingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isUpdating) {
                isUpdating = true;
                setLoading(true);

                settings.getAppointments().setSuspendShowings(!settings.getAppointments().isSuspendShowings());
                apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "suspendShowings").execute();
            }
        });

        // select appointment type
        appointmentMode.setOnClickListener(v -> {
            // The picker gets this controller as its callback and hands its choice back through
            // updateAppointmentType.
            MyListingsSettingsSelectAppointmentType controller = myListingsSettingsSelectAppointmentTypeBuilder.build();
            controller.initialize(settings, this);
            getRouter().pushController(RouterTransaction.with(controller)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("MyListingsSettingsSelectAppointmentTypeController"));
        });

        // add or update auto showing confirm rules
        viewAutoConfirm.setOnClickListener(v -> {
            // The auto-confirm rules list is given only the listing id.
            MyListingsAutoConfirmRulesList controller = myListingsAutoConfirmRulesListBuilder.build();
            controller.initialize(listing.getListingID());
            getRouter().pushController(RouterTransaction.with(controller)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("MyListingsAutoConfirmRulesListController"));
        });

        // pending behaviour
        pendingBehaviorContainer.setOnClickListener(v -> {
            // Built directly, not through a builder. initialize gets this controller, which
            // implements OnDataSendToView, and sendData's pendingAction branch reads the action
            // key from the bundle.
            MyListingsSelectPendingListingAction selectPendingListingAction = new MyListingsSelectPendingListingAction();
            selectPendingListingAction.initialize(settings, this);
            getRouter().pushController(
                    RouterTransaction
                            .with(selectPendingListingAction)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
        });


        // temporary access for out of area agents
        if (AppData.getEnableTemporaryAccessForOOAAgent()) {
            // The current method sets the switch's starting state when a serial is assigned; a
            // null method leaves it as it was.
            String currentSentriConnectAccessState = settings.getAppointments().getSelectedTemporaryAccessMethod();
            if ((listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty())) {
                // With connect access on, the switch toggles between the connect method and none
                // through updateTemporaryAccessType. Without connect access, the row opens the
                // method picker, whose choice comes back through the same callback.
                if (AppData.getEnableSentriConnectAccessForOOAA()) {
                    if (currentSentriConnectAccessState != null && currentSentriConnectAccessState.equalsIgnoreCase("sentriconnect")) {
                        temporaryAccessSwitch.setChecked(true);
                    }

                    temporaryAccessText.setTextColor(Color.parseColor("#313131"));
                    temporaryWarningText.setVisibility(View.GONE);
                    temporaryAccessSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isUpdating) {
                            isUpdating = true;
                            setLoading(true);

                            // The decision reads the stored method rather than isChecked, so the
                            // sent value is always the opposite of what settings held.
                            if ("sentriconnect".equals(settings.getAppointments().getSelectedTemporaryAccessMethod())) {
                                updateTemporaryAccessType("none");
                            } else {
                                updateTemporaryAccessType("sentriconnect");
                            }
                        }
                    });
                } else {
                    // 14sp restores the normal size after the 12sp hint form used when no serial
                    // is assigned.
                    temporaryAccessText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    temporaryAccessText.setText(AppData.getLanguageText("temporaryaccessforooaagents"));
                    temporaryAccess.setClickable(true);
                    temporaryAccessArrow.setVisibility(View.VISIBLE);
                    temporaryAccess.setOnClickListener(v -> navigateToSelectTemporaryAccessTypeScreen(settings));
                }
            } else {
                // Without an assigned serial, the row either becomes a non-clickable hint in 12sp
                // text or, with connect access on, shows the warning and an unchecked, disabled
                // switch.
                if (!AppData.getEnableSentriConnectAccessForOOAA()) {
                    temporaryAccess.setClickable(false);
                    temporaryAccessArrow.setVisibility(View.GONE);
                    temporaryAccessText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    temporaryAccessText.setText(AppData.getLanguageText("assignlockboxtosettemporaryaccessmethod"));
                } else {
                    temporaryWarningText.setVisibility(View.VISIBLE);
                    temporaryAccessText.setTextColor(Color.parseColor("#666666"));
                    temporaryAccessSwitch.setChecked(false);
                    temporaryAccessSwitch.setEnabled(false);
                }
            }
        }

    }

    /**
     * Opens the temporary access type picker for the given settings with this controller as its
     * callback; the choice returns through updateTemporaryAccessType.
     */
    public void navigateToSelectTemporaryAccessTypeScreen(MyListingsSettingsResponse settings) {
        MyListingsSettingsSelectTemporaryAccessType controller = myListingsSettingsSelectTemporaryAccessTypeBuilder.build();
        controller.initialize(settings, this);
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsSettingsSelectTemporaryAccessTypeController"));
    }

    /**
     * Fills the restrictions section for customers: max length, the restrictions switch, the rules
     * link and, under a flag, advanced notice. It also sets the auto-confirm switch's enabled
     * state from the appointment mode, so it has to run after populateAppointmentSettingsDropdown.
     */
    public void populateAppointmentRestrictionsDropdown() {

        // Same early exit for lockbox subscribers without the MLS plan as the feedback section
        // uses.
        if((!AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getLockboxSubscriber())) {
            appointmentRestrictions.setVisibility(View.GONE);
            return;
        }

        if (!customerCheck()) {
            appointmentRestrictions.setVisibility(View.GONE);
        } else {
            // Labels are set only on the customer path, since other users have the section hidden.
            maxShowingLength1Text.setText(AppData.getLanguageText("maxshowinglength"));
            appointmentRestrictionsText.setText(AppData.getLanguageText("appointmentrestrictions"));
            viewEditText.setText(AppData.getLanguageText("viewrestrictions"));

            // Without showing restrictions, the switch and max-length text keep their layout
            // defaults, and the switch listener saves nothing. The advanced notice below then
            // shows "none".
            if (settings.getShowingRestrictions() != null) {
                maxShowingLength2Text.setText(settings.getShowingRestrictions().getSelectMaximumAppointmentLengthKey());
                appointmentRestrictionsSwitch.setChecked(settings.getShowingRestrictions().isAppointmentRestrictions());
                viewEdit.setVisibility(settings.getShowingRestrictions().isAppointmentRestrictions() ? View.VISIBLE : View.GONE);
            }

            appointmentRestrictionsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

                // Unlike the other switches, this one also requires showing restrictions, since
                // the value it flips lives there.
                if (!isUpdating && settings.getShowingRestrictions() != null) {
                    isUpdating = true;
                    setLoading(true);

                    settings.getShowingRestrictions().setAppointmentRestrictions(!settings.getShowingRestrictions().isAppointmentRestrictions());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "appointmentRestrictions").execute();
                }
            });

            // Go-and-show mode disables and unchecks auto-confirm and shows a note, and any other
            // mode re-enables it. The auto-confirm listener is already attached by
            // populateAppointmentSettingsDropdown, so if the switch was checked, this
            // setChecked(false) runs that listener. The listener sends an auto-confirm update
            // unless isUpdating is set.
            if (settings.getAppointments().getAppointmentMode().equalsIgnoreCase("goandshow")) {
                autoConfirmShowingSwitch.setEnabled(false);
                autoConfirmShowingSwitch.setChecked(false);
                getAppointmentAutoconfirmTextNoteDisabled.setVisibility(View.VISIBLE);
                getAppointmentAutoconfirmTextNoteDisabled.setText(AppData.getLanguageText("autoconfirmshowingacceptancenote"));
                autoConfirmShowingText.setTextColor(Color.parseColor("#666666"));

                appointmentRestrictionsSwitch.setEnabled(true);
                getAppointmentRestrictionsTextNoteDisabled.setVisibility(View.GONE);
                appointmentRestrictionsText.setTextColor(Color.parseColor("#313131"));
            } else {
                autoConfirmShowingSwitch.setEnabled(true);
                appointmentRestrictionsSwitch.setEnabled(true);

                getAppointmentAutoconfirmTextNoteDisabled.setVisibility(View.GONE);
                getAppointmentRestrictionsTextNoteDisabled.setVisibility(View.GONE);
                autoConfirmShowingText.setTextColor(Color.parseColor("#313131"));
                appointmentRestrictionsText.setTextColor(Color.parseColor("#313131"));
            }

            // The max length picker returns its choice through updateMaxShowingLength.
            maxShowingLength.setOnClickListener(v -> {
                MyListingsSettingsSelectMaxShowingLength controller = myListingsSettingsSelectMaxShowingLengthBuilder.build();
                controller.initialize(settings, this);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsAppointmentRestrictionsSelectMaxShowingLengthController"));
            });

            // The restriction list reads the listing id from settings rather than from the listing
            // field.
            viewEdit.setOnClickListener(v -> {
                MyListingsAppointmentRestrictionsList controller = myListingsAppointmentRestrictionsListBuilder.build();
                controller.initialize(settings.getListing().getListingID());
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsAppointmentRestrictionsListController"));
            });


            // Advanced notice exists only with the mobile settings flag; otherwise the row keeps
            // its layout visibility.
            if (AppData.getEnableMobileSettings()) {
                advancedNoticeRequired.setVisibility(View.VISIBLE);
                advancedNoticeRequired1Text.setText(AppData.getLanguageText("advancednoticerequired"));
                // A missing notice or the value none shows the translated none; any other value
                // shows the translation of its length key.
                if (settings.getShowingRestrictions() != null && settings.getShowingRestrictions().getSelectedAdvancedNotice() != null && !settings.getShowingRestrictions().getSelectedAdvancedNotice().equals("none")) {
                    advancedNoticeRequired2Text.setText(AppData.getLanguageText(settings.getShowingRestrictions().getSelectedAdvancedNoticeLengthKey()));
                } else {
                    advancedNoticeRequired2Text.setText(AppData.getLanguageText("none"));
                }
                advancedNoticeRequired.setOnClickListener(v -> {
                    MyListingsSettingsSelectAdvancedNotice controller = myListingsSettingsSelectAdvancedNoticeBuilder.build();
                    controller.initialize(settings, this);
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("MyListingsSettingsAdvancedNoticeRequiredController"));
                });
            }
        }
    }

    /**
     * Feedback section: hidden for lockbox subscribers without the MLS plan and whenever auto
     * feedback to the client is off. Otherwise it binds the forward-to-owner switch, which flips
     * the stored flag and sends that one field under feedbackSettings.
     */
    public void populateFeedbackFormDropdown() {
        if((!AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getLockboxSubscriber())) {
            feedbackForm.setVisibility(View.GONE);
            return;
        }

        if (AppData.getEnableAutoFeedbackToClient()) {
            autoSendFeedBackContainer.setVisibility(View.VISIBLE);
            autoSendFeedbackSwitch.setVisibility(View.VISIBLE);
            autoSendFeedbackText.setText(AppData.getLanguageText("automaticallysendfeedbacktoowner"));
            autoSendFeedbackSwitch.setChecked(settings.getFeedbackSettings().getAutomaticallyForwardToOwner());
            autoSendFeedbackSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (!isUpdating) {
                    isUpdating = true;
                    setLoading(true);
                    settings.getFeedbackSettings().setAutomaticallyForwardToOwner(!settings.getFeedbackSettings().getAutomaticallyForwardToOwner());
                    apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "feedbackSettings", "automaticallyForwardToOwner", settings.getFeedbackSettings().getAutomaticallyForwardToOwner()).execute();
                }
            });
        } else {
            feedbackForm.setVisibility(View.GONE);
        }
    }

    /**
     * True for the select plan, or for the MLS plan when the MLS tier app setting is on; most
     * sections use it to choose their fuller layout. For example, the MLS plan with the setting
     * off gives false.
     */
    public boolean customerCheck() {
        return AppData.hasShowingServiceSubscriptionLevel("selectplan")
                || (AppData.getMLSTierAppSetting() && AppData.hasShowingServiceSubscriptionLevel("mlsplan"));
    }

    /**
     * Grant access section, hidden for non-subscribers on the MLS plan; the association's one-day
     * code and connect settings can each hide one row. The connect row checks lockbox
     * compatibility before opening anything, and the access code row picks its screen from the
     * permission record.
     */
    private void populateGrantAccessDropdown() {
        if((!AppData.getLockboxSubscriber() && AppData.hasShowingServiceSubscriptionLevel("mlsplan"))) {
            grantAccess.setVisibility(View.GONE);
            return;
        }
        grantSentriConnectAccessText.setText(AppData.getLanguageText("sentriconnect"));
        getAccessCodeText.setText(AppData.getLanguageText("getaccesscode"));

        if (settings.getListing().getAssoc1daycodesettings().isAssoc1daycodesdisabled()) {
            getAccessCode.setVisibility(View.GONE);
        }

        if (settings.getListing().getAssoc1daycodesettings().isAssocsentriconnectdisabled()) {
            grantSentriConnectAccess.setVisibility(View.GONE);
        }

        grantSentriConnectAccess.setOnClickListener(v -> {
            // The settings are stored in MyListingSettingsData before any of the screens below
            // opens.
            MyListingSettingsData.setSettings(settings);
            MyListingsSettingsResponse.Lockbox lockbox = listing.getLockbox();
            boolean isVersion2Lockbox = false;
            String firmwareVersion = "";
            // The dot count decides the version form. For example, 2.1.3 has two dots, so it
            // counts as version 2 and the numeric check is skipped, which also keeps parseDouble
            // away from a value it cannot parse. 1.9 has one dot and is compared as 1.9 against
            // the minimum firmware.
            if (lockbox != null && listing.getLockbox().getFirmwarever() != null) {
                firmwareVersion = listing.getLockbox().getFirmwarever();
                // firmware versions with more than one dot skip the compatibility check below
                isVersion2Lockbox = firmwareVersion.length() - firmwareVersion.replace(".", "").length() > 1;
            }

            // The incompatibility screen shows only when firmware is known, the version is not the
            // multi-dot form, and the lockbox lacks BLE or is below the minimum. A missing lockbox
            // or firmware falls through to the normal path.
            if (listing.getLockbox() != null && listing.getLockbox().getFirmwarever() != null && (!isVersion2Lockbox && (!listing.getLockbox().isBlecapable() || (Double.parseDouble(firmwareVersion) < AppData.SENTRICONNECT_MIN_FIRMWARE)))) {
                MyListingsLockboxIncompatibleSentriConnect controller = myListingsLockboxIncompatibleSentriConnectBuilder.build();
                controller.initialize(true, listingID, listing.getLockboxSN());
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsLockboxIncompatibleSentriConnectController"));
            } else {
                if (listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()) {
                    // An assigned lockbox also needs the permission record; if it has not arrived
                    // yet, an error message shows and nothing opens.
                    if (lockboxRecord == null) {
                        AppData.showMessage(AppData.getLanguageText("error"));
                        return;
                    }
                    MyListingsGrantSentriConnectAccess controller = myListingsGrantSentriConnectAccessBuilder.build();
                    controller.initialize(settings);
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("MyListingsGrantSentriConnectAccessController"));
                } else {
                    // With no serial, the user picks a lockbox first in connectaccess mode, with
                    // the listing id and address stored in AssignLockboxData.
                    AssignLockboxData.setListingID(listingID);
                    AssignLockboxData.setAddress(listing.getFullAddress());
                    SelectLockboxController controller = selectLockboxControllerBuilder.build();
                    controller.initialize("connectaccess");
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("SelectLockboxController"));
                }
            }
        });
        getAccessCode.setOnClickListener(v -> {
            // A gen4 lockbox in the permission record opens the flex code screen with the record's
            // serial and address. Otherwise the one-day code screen opens when a serial is
            // assigned, and the lockbox selector in getaccesscode mode when none is.
            if (lockboxRecord != null && lockboxRecord.getLockbox() != null && lockboxRecord.getLockbox().isgen4) {
                getRouter().pushController(RouterTransaction.with(
                        new FlexCodeController(lockboxRecord.getLockbox().lbsn, lockboxRecord.getLockbox().address))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                MyListingSettingsData.setSettings(settings);
                AssignLockboxData.setListingID(listingID);
                AssignLockboxData.setAddress(listing.getFullAddress());
                if (listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty())
                    getRouter().pushController(RouterTransaction.with(new OneDayCodeController(listingID))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                else
                    getRouter().pushController(RouterTransaction.with(new SelectLockboxController("getaccesscode"))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("SelectLockboxController"));
            }
        });
    }

    /**
     * The section shows only with the mobile send-notification flag and some showing service
     * subscription. Its two rows open the same send screen in price adjustment or other mode.
     */
    public void populateSendNotification(){
        if(AppData.getSendNotificationForListingMobile() && AppData.hasShowingServiceSubscription()){
            sendNotifications.setVisibility(View.VISIBLE);
        } else {
            sendNotifications.setVisibility(View.GONE);
        }

        tvSelectMessageTypeInfo.setText(AppData.getLanguageText("sendnotificationIns"));
        tvPriceAdjustment.setText(AppData.getLanguageText("priceadjustment"));
        tvOther.setText(AppData.getLanguageText("other"));

        linearPriceAdjustment.setOnClickListener(v -> {
            MyListingsSendNotifications sendNotification = new MyListingsSendNotifications();
            sendNotification.initialize(listing.getFullAddress(), "Price Adjustment", listingID);
            getRouter().pushController(RouterTransaction
                    .with(sendNotification)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });

        linearOther.setOnClickListener(v -> {
            MyListingsSendNotifications sendNotification = new MyListingsSendNotifications();
            // Other mode passes an empty address, unlike price adjustment, which passes the full
            // one.
            sendNotification.initialize("", "Other", listingID);
            getRouter().pushController(RouterTransaction
                    .with(sendNotification)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });
    }

    /**
     * Fills the contacts section, and is called again after a contact deletion, so it rebuilds
     * adapters and listeners each time. Customers get listing and client contact lists with add
     * actions and a homeowner row that opens its own screen. Others get the homeowner switch, the
     * homeowner list and the add rows.
     */
    private void populateManageContactsDropdown(){
        homeownerNotificationText.setText(AppData.getLanguageText("homeownernotifications"));
        listingsContactsText.setText(AppData.getLanguageText("listingcontacts"));
        clientContactsText.setText(AppData.getLanguageText("clientcontacts"));

        addClientContactsText.setText(AppData.getLanguageText("selecttoaddclientcontacts"));
        selectColistingAgentText.setText(AppData.getLanguageText("selecttoaddcolistingagent"));
        selectOfficeStaffText.setText(AppData.getLanguageText("selecttoaddofficestaff"));
        addHomeowner1Text.setText(AppData.getLanguageText("selecttoaddhomeowner"));
        addHomeowner2Text.setText(AppData.getLanguageText("selecttoaddhomeowner"));
        recyclerListingsContacts.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerClientContacts.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Switch state and listener are set on both paths, even though customers have the switch
        // hidden below.
        homeownerNotificationSwitch.setChecked(settings.isHomeOwnerNotificationsEnabled());
        homeownerNotificationContainer.setVisibility(View.VISIBLE);
        // Flips the stored flag and sends only homeOwnerNotificationsEnabled, not the whole
        // settings.
        homeownerNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isUpdating) {
                isUpdating = true;
                setLoading(true);

                settings.setHomeOwnerNotificationsEnabled(!settings.isHomeOwnerNotificationsEnabled());
                apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "homeOwnerNotificationsEnabled", settings.isHomeOwnerNotificationsEnabled()).execute();
            }
        });

        if (customerCheck()) {
            recyclerHomeownerNotifications.setVisibility(View.GONE);
            addHomeowner1.setVisibility(View.GONE);
            addHomeowner2.setVisibility(View.GONE);
            homeownerNotificationSwitch.setVisibility(View.GONE);
            homeownerNotificationArrow.setVisibility(View.VISIBLE);
            homeownerNotificationContainer.setOnClickListener(v -> {
                MyListingsHomeownerNotifications controller = myListingsHomeownerNotificationsBuilder.build();
                controller.initialize(settings);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsHomeownerNotificationsController"));
            });

            // Listing contacts use the agent filter. Office staff rows open the staff editor in
            // edit mode, and all other rows open the notification editor.
            MyListingsManageContactsAdapter adapterListings = new MyListingsManageContactsAdapter(settings.getContacts(), "agent", new MyListingsManageContactsAdapter.AdapterListener() {
                @Override
                public void onClick(View v, int position, List<MyListingsSettingsResponse.Contact> contacts) {
                    if (!contacts.get(position).getType().equalsIgnoreCase("office-staff")) {
                        MyListingsEditContactNotifications controller = myListingsEditContactNotificationsBuilder.build();
                        controller.initialize(settings, contacts.get(position));
                        getRouter().pushController(RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("MyListingsEditClientContactController"));
                    } else {
                        MyListingsHandleOfficeStaff officeStaff = new MyListingsHandleOfficeStaff();
                        officeStaff.initialize("edit", settings, contacts.get(position));
                        getRouter().pushController(RouterTransaction.with(officeStaff)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                    }
                }

                @Override
                public void onDelete(View v, int position, List<MyListingsSettingsResponse.Contact> contacts) {
                    // Deletions are ignored while the spinner shows, and only co-listing agents
                    // and office staff can be deleted. The bundle carries contactId, the key that
                    // sendData's deleteItem branch reads.
                    if (spinner.getVisibility() == View.VISIBLE) return;
                    MyListingsSettingsResponse.Contact contact = contacts.get(position);
                    if (contact.getType().equals("colisting-agent") || contact.getType().equals("office-staff")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("contactId", contact.getContactID());
                        AppData.showConfirmationMessage(AppData.getLanguageText("areyousuredeletecontact"), "", MyListingsSettings.this, bundle);
                    }

                }
            });
            // Client contacts allow delete on every row, with the client's full name put in place
            // of <CLIENT_NAME> in the prompt.
            MyListingsManageContactsAdapter adapterClient = new MyListingsManageContactsAdapter(settings.getContacts(), "client", new MyListingsManageContactsAdapter.AdapterListener() {
                @Override
                public void onClick(View v, int position, List<MyListingsSettingsResponse.Contact> contacts) {
                    MyListingsEditContactNotifications controller = myListingsEditContactNotificationsBuilder.build();
                    controller.initialize(settings, contacts.get(position));
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("MyListingsEditClientContactController"));
                }

                @Override
                public void onDelete(View v, int position, List<MyListingsSettingsResponse.Contact> contacts) {
                    MyListingsSettingsResponse.Contact contact = contacts.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("contactId", contact.getContactID());
                    AppData.showConfirmationMessage(AppData.getLanguageText("areyousureyouwanttodeletethisclientcontact").replace("<CLIENT_NAME>", contact.getFullName()), "", MyListingsSettings.this, bundle);
                }
            });

            recyclerListingsContacts.setAdapter(adapterListings);
            recyclerClientContacts.setAdapter(adapterClient);

            addClientContacts.setOnClickListener(v -> {
                SelectClient controller = selectClientBuilder.build();
                // The selector is told which controller asked and in which mode, along with the
                // shared settings.
                controller.initialize("MyListingsSettingsController", "managecontactsclientadd", settings);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("SelectClientController"));
            });

            // Co-listing agents can be added only with the association flag on; the appointment
            // mode is stored on ColistingAgentContacts before the agent picker opens.
            if (AppData.getEnableCoListingAgentFromAssoc()) {
                selectCoListingAgentLayout.setOnClickListener(v -> {
                    ColistingAgentContacts.setAppointmentSetting(settings.getAppointments().getAppointmentMode());
                    SelectAgent agentController = selectAgentBuilder.build().initialize(listing, ColistingAgentContacts.TAG_COLISTING_AGENT_CONTACTS, AppData.getLanguageText("colistingagentcontactsheader"), true);
                    getRouter().pushController(RouterTransaction.with(agentController)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("SelectAgent"));
                });
            } else {
                selectCoListingAgentLayout.setVisibility(View.GONE);
            }

            // Office staff are added through the staff editor in create mode, only with staff
            // notifications enabled.
            if (AppData.getEnableOfficeStaffNotifications()) {
                selectOfficeStaffLayout.setOnClickListener(v -> {
                    MyListingsHandleOfficeStaff officeStaff = new MyListingsHandleOfficeStaff();
                    officeStaff.initialize("create", settings);
                    getRouter().pushController(RouterTransaction.with(officeStaff)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                });
            } else {
                selectOfficeStaffLayout.setVisibility(View.GONE);
            }

        } else {
            // Outside customerCheck, the contact lists and every add action except the homeowner
            // rows are hidden.
            recyclerListingsContacts.setVisibility(View.GONE);
            recyclerClientContacts.setVisibility(View.GONE);
            listingsContactsText.setVisibility(View.GONE);
            clientContactsText.setVisibility(View.GONE);
            addClientContacts.setVisibility(View.GONE);
            selectCoListingAgentLayout.setVisibility(View.GONE);
            selectOfficeStaffLayout.setVisibility(View.GONE);

            // With notifications on, the add rows follow the homeowner count: none shows the first
            // add row, one shows the second, and two or more show neither.
            if (settings.isHomeOwnerNotificationsEnabled()) {
                if (settings.getHomeOwners().isEmpty()) {
                    addHomeowner1.setVisibility(View.VISIBLE);
                    addHomeowner2.setVisibility(View.GONE);
                } else if (settings.getHomeOwners().size() == 1) {
                    addHomeowner1.setVisibility(View.GONE);
                    addHomeowner2.setVisibility(View.VISIBLE);
                } else {
                    addHomeowner1.setVisibility(View.GONE);
                    addHomeowner2.setVisibility(View.GONE);
                }
            } else {
                addClientContacts.setVisibility(View.GONE);
                recyclerHomeownerNotifications.setVisibility(View.GONE);
                addHomeowner1.setVisibility(View.GONE);
                addHomeowner2.setVisibility(View.GONE);
            }

            // Both add rows and every list row open the same homeowner notifications screen with
            // the shared settings.
            addHomeowner1.setOnClickListener(v -> {
                MyListingsHomeownerNotifications controller = myListingsHomeownerNotificationsBuilder.build();
                controller.initialize(settings);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsHomeownerNotificationsController"));
            });
            addHomeowner2.setOnClickListener(v -> {
                MyListingsHomeownerNotifications controller = myListingsHomeownerNotificationsBuilder.build();
                controller.initialize(settings);
                getRouter().pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsHomeownerNotificationsController"));
            });

            recyclerHomeownerNotifications.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            MyListingsHomeownersAdapter adapter = new MyListingsHomeownersAdapter(settings.getHomeOwners(), new MyListingsHomeownersAdapter.AdapterListener() {
                @Override
                public void onClick(View v, int position, List<MyListingsSettingsResponse.Homeowner> homeowners) {
                    MyListingsHomeownerNotifications controller = myListingsHomeownerNotificationsBuilder.build();
                    controller.initialize(settings);
                    getRouter().pushController(RouterTransaction.with(controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("MyListingsHomeownerNotificationsController"));
                }

                @Override
                public void onDelete(View v, int position, List<MyListingsSettingsResponse.Homeowner> homeowners) {
                    // The prompt number is the position plus one, so the first row reads 1.
                    confirmDeleteHomeowner(AppData.getLanguageText("areyousureyouwanttodeletehomeowner").replace("<NUMBER>", String.valueOf(position + 1)), position);
                }
            });
            recyclerHomeownerNotifications.setAdapter(adapter);
        }
    }

    /**
     * Room guides need the guide config present and enabled, the feature flag on and a
     * non-affiliate agent. With the tier adjustment on, the premium or select plan is required as
     * well.
     */
    public boolean shouldShowRoomGuides(){
        if(AppData.getSKSSTierAdjustment()){
            return AppData.getRoomGuide() != null && AppData.getRoomGuide().isEnabled() && AppData.getEnableRoomGuide() && !AppData.isAgentAffiliate() && (AppData.hasShowingServiceSubscriptionLevel("premiumplan") || AppData.hasShowingServiceSubscriptionLevel("selectplan"));
        }else{
            return AppData.getRoomGuide() != null && AppData.getRoomGuide().isEnabled() && AppData.getEnableRoomGuide() && !AppData.isAgentAffiliate();
        }
    }

    /**
     * Fetches this listing's room guides and reads statusCode from the JSON body. Code 200 maps
     * data onto RoomGuidesResponse and fills the list; other codes pass ResponseText to onError. A
     * network failure is only logged, and unparsable JSON is rethrown as a RuntimeException.
     */
    private void getAddedRoomList() {
        SKSSGatewayApi.addRoomGuideService().getAddedRoomList(numericListingID, listingID, null).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Error:", String.valueOf(t));
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The Gson tree is turned back into text so org.json can read it.
                    String jsonResponseString = response.body().toString();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResponseString);
                        int statusCode = jsonObject.getInt("statusCode");
                        if (statusCode == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            RoomGuidesResponse roomGuideList = ModelMapperHelper.match(dataObject, RoomGuidesResponse.class);
                            setUploadAdapter(roomGuideList.getRoomGuides());
                        } else {
                            onError(new Throwable(jsonObject.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    onError(new Throwable("Error"));
                }
            }
        });
    }

    /**
     * Deletes one room guide behind a progress dialog that is dismissed on any reply or failure.
     * On status 200, the row at position leaves the adapter, and the preview link follows whether
     * any rows remain.
     */
    private void deleteAddedRoomList(int position, String roomGuideId) {
        showProgressDialog(AppData.getLanguageText("loading"));
        SKSSGatewayApi.addRoomGuideService().deleteRoomList(roomGuideId, null).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Error:", String.valueOf(t));
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String jsonResponseString = response.body().toString();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResponseString);
                        if (jsonObject.getInt("statusCode") == 200) {
                            // Removes by the position captured when the delete was confirmed, then
                            // refreshes the whole list.
                            roomGuideAdapter.itemList.remove(position);
                            roomGuideAdapter.notifyDataSetChanged();
                            if (roomGuideAdapter.itemList.isEmpty()) {
                                textViewPreviewRoomGuide.setVisibility(View.GONE);
                            } else {
                                textViewPreviewRoomGuide.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onError(new Throwable(jsonObject.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    onError(new Throwable("Error"));
                }
            }
        });
    }

    /**
     * Replaces the shared static dialog reference, so only the latest dialog can be dismissed
     * through it.
     */
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialogController().showProgressDialog("", message, "");
        progressDialog.show();
    }

    /**
     * Builds a new adapter for each loaded list and sets the preview link's visibility by whether
     * the list is empty. Item clicks on the delete icon ask for confirmation; any other click
     * opens the guide for editing.
     */
    private void setUploadAdapter(List<RoomGuidesResponse.RoomGuide> list) {
        roomGuideAdapter = new RoomGuideAdapter();
        roomGuideAdapter.addItems(list);
        if (roomGuideAdapter.itemList.isEmpty()) {
            textViewPreviewRoomGuide.setVisibility(View.GONE);
        } else {
            textViewPreviewRoomGuide.setVisibility(View.VISIBLE);
        }
        recyclerViewGuide.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewGuide.setAdapter(roomGuideAdapter);

        roomGuideAdapter.setOnItemClickListener((item, position, view) -> {
            if (view.getId() == R.id.imageViewRoomGuidDelete) {
                confirmDelete(position, item.getId());
            } else {
                openRoomGuildScreen("edit", item);
            }
        });
    }

    /**
     * The positive button deletes the guide and closes the dialog; the neutral button only closes
     * it.
     */
    public void confirmDelete(int position, String roomGuideId) {
        final BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog dialogMessage = dialog.showDialog("", AppData.getLanguageText("areyousuredeleteroom"), AppData.getLanguageText("confirm"), AppData.getLanguageText("cancel"));
        final View pos = dialog.getButton("positive");
        final View neg = dialog.getButton("neutral");
        dialog.showWarningImage(true);
        pos.setOnClickListener(view -> {
            deleteAddedRoomList(position, roomGuideId);
            dialogMessage.dismiss();
        });
        neg.setOnClickListener(view -> dialogMessage.dismiss());
    }

    @Override
    public void onError(Throwable failure) {
        // Errors hide the spinner. After a failed update the settings are loaded again with
        // isUpdating still set, so the redrawn switches start no update and show what the server
        // holds; setDropdowns then clears it. If that load fails too, isUpdating is cleared here.
        spinner.setVisibility(View.INVISIBLE);
        if (isUpdating && !reloadingAfterError) {
            reloadingAfterError = true;
            // This reload bypasses getListingSettings, so it runs without the pending-update check
            // and without the retry setup.
            apiService.provideGetListingsSettingsCall(this).initialize(listingID, address).execute();
        } else {
            isUpdating = false;
            reloadingAfterError = false;
        }
    }

    /**
     * ButterKnife attaches these handlers during bind in onCreateView; the arrow and the add text
     * both open the editor in add mode with no guide.
     */
    @OnClick(R.id.imageViewRoomGuidArrow)
    public void onImageViewRoomGuidArrowClick() {
        openRoomGuildScreen("add", null);
    }

    @OnClick(R.id.textViewAddRoom)
    public void onTextViewAddRoomClick() {
        openRoomGuildScreen("add", null);
    }

    @OnClick(R.id.textViewPreviewRoomGuide)
    public void onTextViewPreviewRoomGuideClick() {
        openRoomGuildPreview();
    }

    /**
     * Needs roomGuideAdapter, which exists only after the list loads; setUploadAdapter shows the
     * preview link only when that list has rows. The item listener passed here does nothing.
     */
    void openRoomGuildPreview() {
        RoomGuidePreviewBottomSheet preview = new RoomGuidePreviewBottomSheet(item -> {

        }, roomGuideAdapter.itemList, "");
        preview.show(((MainActivity) getActivity()).getSupportFragmentManager(), MyListingsSettings.class.getSimpleName());
    }

    /**
     * type is add with a null guide, or edit with the tapped guide; the numeric listing id goes
     * along in both cases.
     */
    void openRoomGuildScreen(String type, RoomGuidesResponse.RoomGuide roomGuide) {
        RoomGuide controller = new RoomGuide();
        controller.initialize(type, numericListingID, roomGuide);
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("RoomGuideController"));
    }

    /**
     * Runs after loadDropdowns. It limits keyed listings to three sections unless manual listings
     * may take appointments, and reopens the section remembered in MyListingsSettingsData. It then
     * clears isUpdating and reloadingAfterError, ending the redraw that follows an update.
     */
    private void setDropdowns() {
        if(!AppData.getShowManualListingForAppt() && listing.getOrigin().equals("keyed")) {
            grantAccess.setVisibility(View.VISIBLE);
            showingInstructions.setVisibility(View.VISIBLE);
            manageContacts.setVisibility(View.VISIBLE);
            appointmentSettings.setVisibility(View.GONE);
            appointmentRestrictions.setVisibility(View.GONE);
            feedbackForm.setVisibility(View.GONE);
            scheduleLink.setVisibility(View.GONE);
            viewOffers.setVisibility(View.GONE);
            sendNotifications.setVisibility(View.GONE);
            reports.setVisibility(View.GONE);
            attachDocuments.setVisibility(View.GONE);
        }

        // The remembered section is matched by translated title text, so it must be stored with
        // the same language texts the sections were titled with.
        String dropdownActive = MyListingsSettingsData.getDropdownActive();
        MyListingsSettingsData.setComingFromOtherScreen(false);

        if (dropdownActive != null) {
            if (dropdownActive.equals(AppData.getLanguageText("appointmentsettings"))) {
                // An open section stays as it is; a closed one is opened and scrolled to after 300
                // ms, once its expanded position is known.
                if(!appointmentSettings.isShowing()) {
                    appointmentSettings.show(appointmentSettings.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) appointmentSettings.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("appointmentrestrictions"))) {
                if(!appointmentRestrictions.isShowing()) {
                    appointmentRestrictions.show(appointmentRestrictions.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) appointmentRestrictions.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("showinginstructions"))) {
                if(!showingInstructions.isShowing()) {
                    showingInstructions.show(showingInstructions.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) showingInstructions.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("managecontacts"))) {
                if(!manageContacts.isShowing()) {
                    manageContacts.show(manageContacts.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) manageContacts.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("grantaccess"))) {
                if(!grantAccess.isShowing()) {
                    grantAccess.show(grantAccess.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) grantAccess.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("feedbackformdropdowntitle"))) {
                if(!feedbackForm.isShowing()) {
                    feedbackForm.show(feedbackForm.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) feedbackForm.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("offers"))) {
                // Feature dropdowns are found by class, since they live only in the dropdowns list
                // and have no field of their own.
                for (MyListingSettingDropdown dropDown : dropdowns) {
                    if (dropDown instanceof OfferDropdown) {
                        if (!dropDown.getDropdown().isShowing()) {
                            dropDown.getDropdown().show(dropDown.getDropdown().getId());
                            scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) dropDown.getDropdown().getY()), 300);
                        }
                    }
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("offers"))) {
                for (MyListingSettingDropdown dropDown : dropdowns) {
                    if (dropDown instanceof AttachDocumentsDropdown) {
                        if (!dropDown.getDropdown().isShowing()) {
                            dropDown.getDropdown().show(dropDown.getDropdown().getId());
                            scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) dropDown.getDropdown().getY()), 300);
                        }
                    }
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("sendnotification"))) {
                if (!sendNotifications.isShowing()) {
                    sendNotifications.show(sendNotifications.getId());
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) sendNotifications.getY()), 300);
                }
            }
            else if (dropdownActive.equals(AppData.getLanguageText("roomguidetm"))) {
                for (MyListingSettingDropdown dropDown : dropdowns) {
                    if (dropDown instanceof RoomGuideDropdown) {
                        if (!dropDown.getDropdown().isShowing()) {
                            dropDown.getDropdown().show(dropDown.getDropdown().getId());
                            scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) dropDown.getDropdown().getY()), 300);
                        }
                    }
                }
            }
        } else {
            // With no remembered section, the screen scrolls to the top after 600 ms.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }, 600);
        }

        // Cleared last, after every setChecked of the redraw has run while the flag was still set.
        isUpdating = false;
        reloadingAfterError = false;
    }


    /**
     * Scrolls to each showing dropdown in the static registry after 300 ms. Runnables with equal
     * delays run in posting order, so when several are open, the last one in the list ends on
     * screen.
     */
    public void scrollToShowingDropdown() {
        Dropdowns.dropdowns.forEach(dropDown -> {
            if (dropDown.isShowing()) {
                scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) dropDown.getY()), 300);
            }
        });
    }

    /**
     * Callback from the appointment type picker: stores the mode, sends the whole settings with an
     * empty type, and marks an update in progress.
     */
    @Override
    public void updateAppointmentType(String selectedAppointmentType) {
        setLoading(true);
        settings.getAppointments().setAppointmentMode(selectedAppointmentType);
        apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "").execute();
        isUpdating = true;
    }

    /**
     * Advanced notice picker callback; it delegates to the overload that writes the value and
     * sends it, then marks the update.
     */
    @Override
    public void updateAdvancedNotice(String selectedAdvancedNotice) {
        setLoading(true);
        updateAdvancedNotice(settings, selectedAdvancedNotice, listing.getListingID());
        isUpdating = true;
    }

    /**
     * Used both by the picker and by the connect switch, whose listener has already set isUpdating
     * before calling.
     */
    @Override
    public void updateTemporaryAccessType(String selectedTempAccessType) {
        setLoading(true);
        updateTemporaryAccessType(settings, selectedTempAccessType);
        isUpdating = true;
    }

    /**
     * Returns before touching the spinner when there are no showing restrictions, so no loading
     * state is left on.
     */
    @Override
    public void updateMaxShowingLength(String selectedMaxShowingLength) {
        if (settings.getShowingRestrictions() == null) {
            return;
        }
        setLoading(true);
        settings.getShowingRestrictions().setSelectedMaximumAppointmentLength(selectedMaxShowingLength);
        apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "").execute();
        isUpdating = true;
    }

    /**
     * Writes the notice into the given settings and sends them for the given id; the spinner and
     * isUpdating are left to the caller.
     */
    public void updateAdvancedNotice(MyListingsSettingsResponse settings, String selectedAdvancedNotice, String listingID) {
        settings.getShowingRestrictions().setSelectedAdvancedNotice(selectedAdvancedNotice);
        apiService.provideUpdateListingsSettingsCall(this).initialize(listingID, settings, "").execute();
    }

    /**
     * Same pattern for the temporary access method, taking the listing id from the settings
     * themselves.
     */
    public void updateTemporaryAccessType(MyListingsSettingsResponse settings, String selectedTempAccessType) {
        settings.getAppointments().setSelectedTemporaryAccessMethod(selectedTempAccessType);
        apiService.provideUpdateListingsSettingsCall(this).initialize(settings.getListing().getListingID(), settings, "").execute();
    }

    /**
     * Y is read when the runnable runs 300 ms later, so it reflects the layout after the section
     * has expanded.
     */
    @Override
    public void onDropdownExpand(View dropdown) {
        scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) dropdown.getY()), 300);
    }

    /**
     * On OK, the homeowner leaves the adapter's list at once and the remaining list is sent as
     * homeOwners; the redraw from the response then replaces the list. For example, deleting
     * position 1 of three sends the first and third.
     */
    private void confirmDeleteHomeowner(String text, final int position) {
        final BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog dialogMessage = dialog.showDialog("", text, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final View pos = dialog.getButton("positive");
        final View neg = dialog.getButton("neutral");

        dialog.showWarningImage(true);

        pos.setOnClickListener(view -> {
            dialogMessage.dismiss();
            MyListingsHomeownersAdapter adapter = (MyListingsHomeownersAdapter) recyclerHomeownerNotifications.getAdapter();
            adapter.homeowners.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
            isUpdating = true;
            setLoading(true);

            apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), "homeOwners", adapter.homeowners).execute();
        });

        neg.setOnClickListener(view -> dialogMessage.dismiss());
    }

    private void confirmDeleteContact(String text, final int position, final String contactId) {
        final BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog dialogMessage = dialog.showDialog("", text, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final View pos = dialog.getButton("positive");
        final View neg = dialog.getButton("neutral");
        dialog.showWarningImage(true);
        pos.setOnClickListener(view -> {
            dialogMessage.dismiss();
            MyListingsManageContactsAdapter adapter = (MyListingsManageContactsAdapter) recyclerClientContacts.getAdapter();
            adapter.contacts.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
            isUpdating = true;
            setLoading(true);
            apiService.provideDeleteSKSSContactCall(this).execute(listing.getListingID(), contactId, "homeowner");
        });
        neg.setOnClickListener(view -> dialogMessage.dismiss());
    }

    /**
     * Builds a non-cancelable dialog over the screen while showings are suspended; its switch is
     * the only way here to lift the suspension, and back leaves this whole screen.
     */
    public MaterialDialog showSuspendDialog() {
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.suspend_showings_dialog, null);
        final TextView dialog_title = (TextView) dialogView.findViewById(R.id.title);
        final TextView dialog_message = (TextView) dialogView.findViewById(R.id.dialog_message);
        final TextView suspendShowingsTextView = (TextView) dialogView.findViewById(R.id.suspendShowings);
        final ProgressBar progress = (ProgressBar) dialogView.findViewById(R.id.progress);
        final Switch suspendShowingSwitch = (Switch) dialogView.findViewById(R.id.suspendShowingsSwitch);

        // When nothing is updating, the first touch event of a gesture turns suspension off and
        // sends the settings; returning false lets the switch handle that event. Any event while
        // an update runs is consumed.
        suspendShowingSwitch.setOnTouchListener((v, e) -> {
            if (!isUpdating) {
                progress.setVisibility(View.VISIBLE);
                isUpdating = true;
                setLoading(true);
                settings.getAppointments().setSuspendShowings(false);
                apiService.provideUpdateListingsSettingsCall(this).initialize(listing.getListingID(), settings, "suspendShowings").execute();
            } else {
                return true;
            }
            return false;
        });

        String title = AppData.getLanguageText("showingssuspended");
        String message = AppData.getLanguageText("suspendshowingsdescription");
        dialog_title.setText(title);
        dialog_message.setText(message);
        suspendShowingsTextView.setText(AppData.getLanguageText("suspendshowings"));
        LogHelper.logDialogRT(title, message);
        // cancelable(false) blocks outside taps and back-to-dismiss, so the key listener below
        // decides what back does.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, false)
                .cancelable(false)
                .show();

        // Every key is consumed; back also pops this controller and cancels the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    getRouter().popCurrentController();
                    dialogInterface.cancel();
                    break;
            }
            return true;
        });
        return dialog;
    }


    /**
     * Drives only the spinner; content visibility is set separately by deliverResponse.
     */
    public void setLoading(boolean isLoading) {
        spinner.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }


    /**
     * Clears the MyListingsSettingsData statics, including the remembered active section, so the
     * next screen opened starts without them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyListingsSettingsData.clearAll();
    }

    /**
     * Static registry of summary sections shared by every instance. It holds the most recently
     * registered views and keeps only one section open at a time.
     */
    public static class Dropdowns {
        private static List<MyListingsSummaryDropdown> dropdowns;

        /**
         * Replaces the registry with the caller's list object, so later single adds go into that
         * same list.
         */
        public static void add(List<MyListingsSummaryDropdown> dropdownList) {
            dropdowns = dropdownList;
        }

        /**
         * Appends one section, creating the list first if nothing has been registered yet.
         */
        public static void add(MyListingsSummaryDropdown dropdown) {
            if (dropdowns == null) dropdowns = new ArrayList<>();
            dropdowns.add(dropdown);
        }

        /**
         * Shows the section whose view id matches and hides every other one. For example, with
         * three sections and the second clicked, the first and third close.
         */
        public static void click(MyListingsSummaryDropdown dropdown) {
            for (MyListingsSummaryDropdown drop : dropdowns) {
                if (drop.getId() == dropdown.getId()) {
                    drop.show(drop.getId());
                } else {
                    drop.hide(drop.getId());
                }
            }
        }

        /**
         * Same toggle, keyed by a view id instead of a view.
         */
        public static void click(int dropdownId) {

            for (MyListingsSummaryDropdown dropdown : dropdowns) {
                if (dropdown.getId() == dropdownId) {
                    dropdown.show(dropdown.getId());
                } else {
                    dropdown.hide(dropdown.getId());
                }
            }
        }
    }
}
