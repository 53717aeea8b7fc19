/*
 * Shows and edits one listing's settings screen. A load task fetches the settings, and onResult
 * fills five collapsible sections from them. Each switch or checkbox flips a value in the held
 * response and sends the whole serialized response back through a save task. Save and load results
 * both return through onResult or onError, which redraw every section from the new response; the
 * saving flag blocks further toggles from the first change until a settings response or a failed
 * reload. Most rows push another Conductor controller with horizontal transitions, passing the
 * response or the listing id, and the lockbox and access-code flows first write the listing into
 * shared stores. A response that reports suspended showings opens a modal that can only be left by
 * turning suspension off or going back, and a remembered section name reopens that section after
 * each load.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyListingsHomeownersAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsManageContactsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.FlexCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;
import com.pelvatro.sentrismartv2.data.LockboxSession;
import com.pelvatro.sentrismartv2.data.ListingStore;
import com.pelvatro.sentrismartv2.data.ScrollTargetStore;
import com.pelvatro.sentrismartv2.util.ImageLoader;
import com.pelvatro.sentrismartv2.util.SettingsSerializer;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.ListingSettingsTask;
import com.pelvatro.sentrismartv2.tasks.LockboxSnTask;
import com.pelvatro.sentrismartv2.tasks.SaveAdditionalInfoTask;
import com.pelvatro.sentrismartv2.tasks.DeleteContactTask;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Receives task results through TaskCallback, selections from the appointment-type and max-length
 * screens through their listener interfaces, and section expansion events from the summary
 * dropdowns.
 */
public class MyListingsSettings extends Controller implements TaskCallback, MyListingsSettingsSelectAppointmentType.AppointmentTypeListener, MyListingsSettingsSelectMaxShowingLength.ShowingLengthListener, MyListingsSummaryDropdown.DropdownCallback {

    /**
     * ButterKnife.bind in onCreateView fills every annotated view field below from the inflated
     * layout; they are null before that. The settings load is started in onCreateView after
     * binding, so onResult always finds them set.
     */
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.add_client_contacts)
    RelativeLayout addClientContacts;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.listings_contacts)
    RecyclerView recyclerListingsContacts;
    @BindView(R.id.client_contacts)
    RecyclerView recyclerClientContacts;
    @BindView(R.id.add_homeowner1)
    RelativeLayout addHomeowner1;
    @BindView(R.id.add_homeowner2)
    RelativeLayout addHomeowner2;
    @BindView(R.id.homeowner_notifications)
    RecyclerView recyclerHomeownerNotifications;
    @BindView(R.id.container_appointment_restrictions)
    RelativeLayout appointmentRestrictionsContainer;
    @BindView(R.id.home_owner_notifications)
    RelativeLayout homeownerNotificationContainer;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.property_image)
    ImageView propertyImage;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.address2)
    TextView address2;
    @BindView(R.id.misc)
    TextView misc;
    @BindView(R.id.lbsn)
    TextView lbsn;
    @BindView(R.id.text_lbsn)
    TextView lbsnText;
    /**
     * The five summary sections. onResult registers them with DropdownGroup in this order and as
     * callback targets, and a remembered section title can reopen any one of them.
     */
    @BindView(R.id.grant_access)
    MyListingsSummaryDropdown grantAccess;
    @BindView(R.id.appointment_settings)
    MyListingsSummaryDropdown appointmentSettings;
    @BindView(R.id.appointment_restrictions)
    MyListingsSummaryDropdown appointmentRestrictions;
    @BindView(R.id.showing_instructions)
    MyListingsSummaryDropdown showingInstructions;
    @BindView(R.id.manage_contacts)
    MyListingsSummaryDropdown manageContacts;
    @BindView(R.id.grant_sentriconnect_access)
    RelativeLayout grantSentriConnectAccess;
    @BindView(R.id.get_access_code)
    RelativeLayout getAccessCode;
    @BindView(R.id.text_grant_sentriconnect_access)
    TextView grantSentriConnectAccessText;
    @BindView(R.id.text_get_access_code)
    TextView getAccessCodeText;
    @BindView(R.id.text_max_showing_length1)
    TextView maxShowingLength1Text;
    @BindView(R.id.text_max_showing_length2)
    TextView maxShowingLength2Text;
    @BindView(R.id.text_appointment_restrictions)
    TextView appointmentRestrictionsText;
    @BindView(R.id.max_showing_length)
    RelativeLayout maxShowingLength;
    @BindView(R.id.view_edit)
    RelativeLayout viewEdit;
    @BindView(R.id.text_view_edit)
    TextView viewEditText;
    @BindView(R.id.appointment_mode)
    RelativeLayout appointmentMode;
    @BindView(R.id.auto_confirm_showing)
    RelativeLayout autoConfirmShowing;
    @BindView(R.id.view_auto_confirm)
    RelativeLayout viewAutoConfirm;
    @BindView(R.id.access_by_appointment)
    RelativeLayout accessByAppointment;
    @BindView(R.id.allow_overlapping_appointments)
    RelativeLayout allowOverlappingAppointments;
    @BindView(R.id.suspend_showings)
    RelativeLayout suspendShowings;
    @BindView(R.id.feedback_form_status)
    RelativeLayout feedbackFormStatus;
    @BindView(R.id.text_appointment_mode)
    TextView appointmentModeText;
    @BindView(R.id.text_auto_confirm_showing)
    TextView autoConfirmShowingText;
    @BindView(R.id.text_view_auto_confirm)
    TextView viewAutoConfirmText;
    @BindView(R.id.text_access_by_appointment)
    TextView accessByAppointmentText;
    @BindView(R.id.text_allow_overlapping_appointments)
    TextView allowOverlappingAppointmentsText;
    @BindView(R.id.text_suspend_showings)
    TextView suspendShowingsText;
    @BindView(R.id.text_feedback_form_status)
    TextView feedbackFormStatusText;
    /**
     * These switches are set from the response before their listeners are attached, and each
     * listener flips the stored value rather than reading the new checked state.
     */
    @BindView(R.id.auto_confirm_showing_switch)
    Switch autoConfirmShowingSwitch;
    @BindView(R.id.access_by_appointment_switch)
    Switch accessByAppointmentSwitch;
    @BindView(R.id.allow_overlapping_appointments_switch)
    Switch allowOverlappingAppointmentsSwitch;
    @BindView(R.id.suspend_showings_switch)
    Switch suspendShowingsSwitch;
    @BindView(R.id.appointment_restrictions_switch)
    Switch appointmentRestrictionsSwitch;
    @BindView(R.id.home_owner_notifications_switch)
    Switch homeownerNotificationSwitch;
    @BindView(R.id.home_owner_notifications_arrow)
    ImageView homeownerNotificationArrow;
    @BindView(R.id.text_listings_contacts)
    TextView listingsContactsText;
    @BindView(R.id.text_client_contacts)
    TextView clientContactsText;
    @BindView(R.id.text_add_client_contacts)
    TextView addClientContactsText;
    @BindView(R.id.text_home_owner_notifications)
    TextView homeownerNotificationText;
    @BindView(R.id.text_add_homeowner1)
    TextView addHomeowner1Text;
    @BindView(R.id.text_add_homeowner2)
    TextView addHomeowner2Text;
    @BindView(R.id.text_standard_instructions)
    TextView standardInstructionsText;
    @BindView(R.id.text_knock_first)
    TextView knockFirstText;
    @BindView(R.id.text_remove_shoes)
    TextView removeShoesText;
    @BindView(R.id.text_turn_off_lights)
    TextView turnOffLightsText;
    @BindView(R.id.text_lock_doors)
    TextView lockDoorsText;
    @BindView(R.id.text_leave_card)
    TextView leaveCardText;
    /**
     * Showing-instruction checkboxes; they get listeners only when the response carries a
     * showing-instructions object.
     */
    @BindView(R.id.knock_first)
    CheckBox knockFirst;
    @BindView(R.id.remove_shoes)
    CheckBox removeShoes;
    @BindView(R.id.turn_off_lights)
    CheckBox turnOffLights;
    @BindView(R.id.lock_doors)
    CheckBox lockDoors;
    @BindView(R.id.leave_card)
    CheckBox leaveCard;
    @BindView(R.id.lockbox_instructions_container)
    LinearLayout lockboxInstructionsContainer;
    @BindView(R.id.lockbox_instructions)
    TextView lockboxInstructionsText;
    @BindView(R.id.select_lockbox_type)
    RelativeLayout selectLockboxType;
    @BindView(R.id.assign_lockbox)
    RelativeLayout assignLockbox;
    @BindView(R.id.assign_lockbox_arrow)
    ImageView assignLockboxArrow;
    @BindView(R.id.text_assign_lockbox)
    TextView assignLockboxText;
    @BindView(R.id.text_select_lockbox_type)
    TextView selectLockboxTypeText;
    @BindView(R.id.alarm_instructions)
    RelativeLayout alarmInstructions;
    @BindView(R.id.text_alarm_instructions)
    TextView alarmInstructionsText;
    @BindView(R.id.additional_information)
    RelativeLayout additionalInformation;
    @BindView(R.id.text_showing_instructions)
    TextView showingInstructionsText;
    @BindView(R.id.text_additional_information)
    TextView additionalInformationText;
    @BindView(R.id.text_showing_instructions_details)
    TextView showingInstructionsDetailsText;
    @BindView(R.id.text_select_lockbox_type_notes)
    TextView selectLockboxTypeNotesText;
    @BindView(R.id.text_alarm_code)
    TextView alarmCodeText;
    @BindView(R.id.text_alarm_code_notes)
    TextView alarmCodeNotesText;
    @BindView(R.id.text_additional_information_content)
    TextView additionalInformationTextContent;

    /**
     * Latest settings from the server. Toggle handlers change it in place and serialize all of it
     * for the save, so between a change and the next settings response it holds the unsaved value.
     * Child screens receive this same object.
     */
    private MyListingsSettingsResponse response;
    /**
     * Listing part of response, kept for its id, lockbox serial, lockbox details and address;
     * replaced on every settings response.
     */
    private MyListingsSettingsResponse.Listing listing;
    /**
     * Read from the constructor arguments; listingId and accountKey are the two parameters of
     * every settings load, both the first one and the reload after an error.
     */
    private String listingId = null;
    /**
     * Modal shown while showings are suspended; onResult cancels it when a suspendShowings save
     * comes back with suspension off.
     */
    private com.afollestad.materialdialogs.MaterialDialog suspendDialog;
    /**
     * Set only by the appointment-type and max-length callbacks. A non-null value makes
     * onCreateView skip the settings load; it is cleared on a settings response and on error.
     */
    private SaveAdditionalInfoTask saveTask;
    /**
     * Result of the serial-number lookup started in onResult. While null, onGetAccessCodeClick
     * takes the non-gen4 path.
     */
    private LockboxRecord lockboxRecord;
    /**
     * True from the start of a save until a settings response or a failed reload. Every toggle
     * handler checks it, so the switches and checkboxes start at most one save at a time.
     */
    private boolean saving = false;
    /**
     * Set while the single reload that follows a failed save is running, so a second failure
     * clears saving instead of reloading again.
     */
    private boolean reloadingAfterError = false;
    private String accountKey;

    /**
     * Conductor rebuilds a controller through its Bundle constructor and passes the saved args
     * back. Null args or a missing key leave listingId and accountKey null, and those nulls go to
     * the load task unchanged.
     */
    public MyListingsSettings(Bundle args) {
        super(args);
        if(args != null){
            this.listingId = args.getString("listingId");
            this.accountKey = args.getString("accountKey");
        }
    }

    /**
     * Routing through the Bundle constructor keeps both ids in the controller's args, so they are
     * there again when the controller is rebuilt.
     */
    public MyListingsSettings(String listingId, String accountKey) {
        this(buildArgs(listingId, accountKey));
    }

    /**
     * Both keys are written even when a value is null; Bundle stores the null and getString
     * returns it.
     */
    private static Bundle buildArgs(String listingId, String accountKey) {
        Bundle args = new Bundle();
        args.putString("listingId", listingId);
        args.putString("accountKey", accountKey);
        return args;
    }

    /**
     * The section scroll helpers use the section's Y within its parent as the target scroll
     * offset, with smooth animation; onResult posts them 300 ms after an expand.
     */
    private void scrollToShowingInstructions() {
        scrollView.smoothScrollTo(0, (int) showingInstructions.getY());
    }

    private void scrollToManageContacts() {
        scrollView.smoothScrollTo(0, (int) manageContacts.getY());
    }

    private void scrollToGrantAccess() {
        scrollView.smoothScrollTo(0, (int) grantAccess.getY());
    }

    private void scrollToAppointmentSettings() {
        scrollView.smoothScrollTo(0, (int) appointmentSettings.getY());
    }

    private void scrollToAppointmentRestrictions() {
        scrollView.smoothScrollTo(0, (int) appointmentRestrictions.getY());
    }

    /**
     * Same as the section helpers but for any view; used by onDropdownExpanded.
     */
    private void scrollToView(View view) {
        scrollView.smoothScrollTo(0, (int) view.getY());
    }

    /**
     * Pushes the additional-information editor on this controller's router with the current
     * response, sliding horizontally both ways and tagged so the router can find it.
     */
    private void openAdditionalInformation(View v) {
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsAdditionalInformation(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAdditionalInformationController");
        router.pushController(transaction);
    }

    /**
     * The switch in this modal is driven by touch: onSuspendTouch starts the save and decides
     * whether the switch sees the event. The layout is inflated without a parent, and
     * customView(view, false) places it in the dialog without wrapping it in a scroll view.
     * Because the dialog is not cancelable, the key listener is what handles the back key.
     */
    @SuppressLint("ClickableViewAccessibility")
    public com.afollestad.materialdialogs.MaterialDialog createSuspendedDialog(){
        // The inflater comes from the application context, while the dialog itself is built on the
        // activity.
        LayoutInflater vi = (LayoutInflater) SentriSmart.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(R.layout.showings_suspended_modal, null);

        TextView title = view.findViewById(R.id.title);
        TextView body = view.findViewById(R.id.body);
        TextView suspendShowingsText = view.findViewById(R.id.suspend_showings);
        ProgressBar modalSpinner = view.findViewById(R.id.modal_spinner);

        Switch toggle = view.findViewById(R.id.suspend_showings_switch);
        // A touch listener fires for every motion event of a gesture. Only the first one while not
        // saving starts a save; later events are consumed because saving is then true.
        toggle.setOnTouchListener((View touchedView, MotionEvent event) -> onSuspendTouch(modalSpinner, touchedView, event));

        title.setText(LocalizedStrings.getString("showingssuspended"));
        body.setText(LocalizedStrings.getString("suspendshowingsdescription"));
        suspendShowingsText.setText(LocalizedStrings.getString("suspendshowings"));
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.getActivity()); //Context.
        builder.customView(view, false);
        builder.cancelable(false);
        // show() builds and displays the dialog in one step; the caller only keeps the returned
        // reference.
        com.afollestad.materialdialogs.MaterialDialog dialog = builder.show();

        dialog.setOnKeyListener((DialogInterface dialogInterface, int keyCode, KeyEvent event) -> onDialogKey(dialogInterface, keyCode, event));
        return dialog;
    }

    /**
     * Handles every task result: settings responses from the first load, a save or a reload;
     * lockbox records from the serial lookup; and anything else, which only hides the spinner. A
     * settings response is applied in this order: cache it, start side lookups, fill the header,
     * register the sections, handle suspension or redirection, show content, build each section,
     * then restore the remembered section.
     */
    @Override
    public void onResult(Object obj) {
        if(obj instanceof MyListingsSettingsResponse) {
            response = (MyListingsSettingsResponse) obj;
            MyListingsSettingsResponse.Listing listing = response.getListing();
            this.listing = listing;

            // The lookup runs in the background and reports back through onResult as a
            // LockboxRecord. A null or empty serial starts no lookup, and lockboxRecord keeps
            // whatever value it had.
            if(listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()){
                LockboxSnTask lockBoxSnLookupTask = new LockboxSnTask(this);
                lockBoxSnLookupTask.serialNumber = listing.getLockboxSN();
                lockBoxSnLookupTask.execute();
            }

            // For a listing whose origin is "keyed", the activity's edit button is shown and wired
            // to openEditListing, again on each response. getOrigin must not be null here.
            if(listing.getOrigin().equals("keyed")){
                ((MainActivity)getActivity()).showEditButton();
                ((MainActivity)getActivity()).edit.setOnClickListener((View v) -> openEditListing(v));
            }

            // A null or empty photo URL leaves the image as laid out; otherwise ImageLoader fills
            // it and is handed the progress bar.
            if(listing.getPhotoURL() != null && !listing.getPhotoURL().isEmpty()){
                ImageLoader.load(propertyImage, listing.getPhotoURL(), SentriSmart.getAppContext(), progress);
            }

            // A missing instruction and a missing lockbox both mark the showing-instructions
            // section, and a missing feedback form marks appointment settings. Markers are only
            // added here, never removed.
            if(listing.getIncompleteItems().contains("missingshowinginstructions")){
                showingInstructions.markIncomplete();
            }

            if(listing.getIncompleteItems().contains("missingfeedbackform")){
                appointmentSettings.markIncomplete();
            }

            if(listing.getIncompleteItems().contains("nolockboxassigned")){
                showingInstructions.markIncomplete();
            }

            // The price uses the default locale's currency pattern but US dollars and no decimals.
            // In a US English locale, 450000 gives "$450,000", and 450000.5 also gives "$450,000"
            // because the format rounds half-even.
            NumberFormat defaultFormat = NumberFormat.getCurrencyInstance();
            defaultFormat.setMaximumFractionDigits(0);
            Currency usCurrency = Currency.getInstance("USD");
            defaultFormat.setCurrency(usCurrency);
            String formattedCurrency = defaultFormat.format(listing.getPrice());
            address1.setText(listing.getAddress());
            address2.setText(listing.getLastHalfAddress());
            // The header is the price, then " | " plus the uppercased localized status when
            // present, then " | MLS #" plus the number when it is non-null. If the status
            // localizes to "Active" and the number is 123, it reads "$450,000 | ACTIVE | MLS
            // #123".
            misc.setText(formattedCurrency + (listing.getStatus() != null && !listing.getStatus().isEmpty() ? " | " + LocalizedStrings.getString(listing.getStatus()).toUpperCase() : "") + (listing.getMlsNumber() != null ? " | MLS" + " #" + listing.getMlsNumber() : ""));
            lbsn.setText(listing.getLockboxSN());

            grantAccess.setText(LocalizedStrings.getString("grantaccess"));
            appointmentSettings.setText(LocalizedStrings.getString("appointmentsettings"));
            appointmentRestrictions.setText(LocalizedStrings.getString("appointmentrestrictions"));
            showingInstructions.setText(LocalizedStrings.getString("showinginstructions"));
            manageContacts.setText(LocalizedStrings.getString("managecontacts"));

            // Each dropdown reports its expansion back through onDropdownExpanded.
            grantAccess.setCallback(this);
            appointmentSettings.setCallback(this);
            appointmentRestrictions.setCallback(this);
            showingInstructions.setCallback(this);
            manageContacts.setCallback(this);

            List<MyListingsSummaryDropdown> dropdowns = new ArrayList<>();
            dropdowns.add(grantAccess);
            dropdowns.add(appointmentSettings);
            dropdowns.add(appointmentRestrictions);
            dropdowns.add(showingInstructions);
            dropdowns.add(manageContacts);

            // DropdownGroup keeps this list in a static field, so selectDropdown acts on the views
            // from the latest settings response until setDropdowns is called again.
            DropdownGroup.setDropdowns(dropdowns);

            // The two values tested below are the same strings the suspend and
            // homeowner-notification toggles send as their save key.
            String type = response.getType();

            // A suspendShowings save that comes back with suspension off closes the modal an
            // earlier response opened, for example after the modal switch's save.
            if(type.equals("suspendShowings") && !response.getAppointments().isSuspendShowings()){
                suspendDialog.cancel();
            }

            // A new dialog is built on every response that reports suspension, replacing the
            // reference to any earlier one. It is created with builder.show(), and cancelable is
            // false, so only the modal switch or back can clear it.
            if(response.getAppointments().isSuspendShowings()){
                suspendDialog = createSuspendedDialog();
            }else {
                // Homeowner notifications just turned on without the selectplan feature push the
                // homeowner screen straight away. With selectplan the switch is hidden, and the
                // container click opens that screen instead.
                if(type.equals("homeownerNotification") && response.isHomeOwnerNotificationsEnabled() && !hasSelectPlan()){
                    Router router = getRouter();
                    RouterTransaction transaction = RouterTransaction.with(new MyListingsHomeownerNotifications(response));
                    transaction.pushChangeHandler(new HorizontalChangeHandler());
                    transaction.popChangeHandler(new HorizontalChangeHandler());
                    transaction.tag("MyListingsHomeownerNotificationsController");
                    router.pushController(transaction);
                }
            }

            // Clearing saveTask lets the next onCreateView load settings again.
            saveTask = null;
            spinner.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);

            // The setup methods call setChecked while listeners attached by an earlier response
            // may still be in place. saving is cleared only at the end of this branch, so any
            // listener those calls fire finds it true and starts no save. setupShowingInstructions
            // also reads listing, which is assigned above.
            setupAccessCodes();
            setupAppointments();
            setupAppointmentRestrictions();
            setupShowingInstructions();
            setupContacts();

            // For keyed listings on accounts where canEditKeyedListings is false, these sections
            // and rows are hidden. This runs after the setup methods, so it overrides the
            // visibility they chose.
            if(!LocalizedStrings.canEditKeyedListings() && listing.getOrigin().equals("keyed")){
                manageContacts.setVisibility(View.GONE);
                appointmentSettings.setVisibility(View.GONE);
                appointmentRestrictions.setVisibility(View.GONE);
                lockboxInstructionsContainer.setVisibility(View.GONE);
                selectLockboxType.setVisibility(View.GONE);
                alarmInstructions.setVisibility(View.GONE);
                showingInstructionsText.setVisibility(View.GONE);
                showingInstructionsDetailsText.setVisibility(View.GONE);
                additionalInformation.setVisibility(View.GONE);
                lockboxInstructionsText.setVisibility(View.GONE);
            }

            // The stored section name is compared with the localized dropdown titles, so it
            // matches only when stored as that same localized text. Only a collapsed section is
            // expanded and scrolled to; an expanded one is left as it is, and null reopens
            // nothing.
            String lastSection = ScrollTargetStore.getSection();
            if(lastSection != null){
                if(lastSection.equals(LocalizedStrings.getString("appointmentsettings"))){
                    if(!appointmentSettings.isExpanded()){
                        appointmentSettings.expand(appointmentSettings.getId());
                        // The runnable reads getY when it runs 300 ms later, not when posted, so
                        // the offset reflects layout done after the expand.
                        scrollView.postDelayed(() -> scrollToAppointmentSettings(), 300);
                    }
                }else if(lastSection.equals(LocalizedStrings.getString("appointmentrestrictions"))){
                    if(!appointmentRestrictions.isExpanded()){
                        appointmentRestrictions.expand(appointmentRestrictions.getId());
                        scrollView.postDelayed(() -> scrollToAppointmentRestrictions(), 300);
                    }
                }else if(lastSection.equals(LocalizedStrings.getString("showinginstructions"))){
                        if(!showingInstructions.isExpanded()){
                        showingInstructions.expand(showingInstructions.getId());
                        scrollView.postDelayed(() -> scrollToShowingInstructions(), 300);
                    }
                }else if(lastSection.equals(LocalizedStrings.getString("managecontacts"))){
                    if(!manageContacts.isExpanded()){
                        manageContacts.expand(manageContacts.getId());
                        scrollView.postDelayed(() -> scrollToManageContacts(), 300);
                    }
                }else if(lastSection.equals(LocalizedStrings.getString("grantaccess"))){
                    if(!grantAccess.isExpanded()){
                        grantAccess.expand(grantAccess.getId());
                        scrollView.postDelayed(() -> scrollToGrantAccess(), 300);
                    }
                }
            }

            // saving is reset after a settings response, or when the reload after an error fails.
            // LockboxRecord results and other results leave it true, which blocks the toggles
            // until a settings response arrives.
            saving = false;
            // Cleared with saving, so a later failed save can again lead to one reload.
            reloadingAfterError = false;

        }else if(obj instanceof LockboxRecord){
            // Stored for onGetAccessCodeClick; nothing on screen is redrawn.
            lockboxRecord = (LockboxRecord) obj;
        }else{
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * The feature check every section setup uses to choose between the full appointment,
     * restrictions and contacts layouts and the reduced ones.
     */
    private boolean hasSelectPlan(){
        return LocalizedStrings.hasFeature("selectplan");
    }

    /**
     * Fills appointment settings. Without selectplan, the access-by-appointment row is the only
     * one left in this section, and the whole section is hidden when isAbaEnabledForAssociation is
     * false. Listeners are attached last, after every setChecked call.
     */
    private void setupAppointments(){
        // The appointment mode value is itself a string key, looked up in LocalizedStrings.
        appointmentModeText.setText(LocalizedStrings.getString(response.getAppointments().getAppointmentMode()));
        autoConfirmShowingText.setText(LocalizedStrings.getString("autoconfirmshowingacceptance"));
        autoConfirmShowingSwitch.setChecked(response.getAppointments().isAutoConfirmShowingAcceptance());
        viewAutoConfirmText.setText(LocalizedStrings.getString("viewautoconfirm"));
        accessByAppointmentText.setText(LocalizedStrings.getString("accessbyappointment"));
        allowOverlappingAppointmentsText.setText(LocalizedStrings.getString("allowoverlappingappointments"));
        suspendShowingsText.setText(LocalizedStrings.getString("suspendshowings"));
        // Joins the feedback-form label, " - " and the localized word for "complete" or
        // "incomplete"; an incomplete form also turns the line orange below.
        feedbackFormStatusText.setText(LocalizedStrings.getString("feedbackform") + " - " + LocalizedStrings.getString(response.getAppointments().isFeedbackFormCreated() ? "complete" : "incomplete"));
        // The auto-confirm rules row is shown only while auto-confirm is on, and it is hidden in
        // any case below when selectplan is absent.
        viewAutoConfirm.setVisibility(response.getAppointments().isAutoConfirmShowingAcceptance() ? View.VISIBLE : View.GONE);

        if(!hasSelectPlan()){
            appointmentMode.setVisibility(View.GONE);
            autoConfirmShowing.setVisibility(View.GONE);
            viewAutoConfirm.setVisibility(View.GONE);
            allowOverlappingAppointments.setVisibility(View.GONE);
            suspendShowings.setVisibility(View.GONE);
            feedbackFormStatus.setVisibility(View.GONE);

            if(!response.getAppointments().isAbaEnabledForAssociation()){
                appointmentSettings.setVisibility(View.GONE);
            }
        }

        // autoConfirmShowingSwitch gets the same value a second time here, together with the other
        // three switches.
        autoConfirmShowingSwitch.setChecked(response.getAppointments().isAutoConfirmShowingAcceptance());
        accessByAppointmentSwitch.setChecked(response.getAppointments().isAccessByAppointment());
        allowOverlappingAppointmentsSwitch.setChecked(response.getAppointments().isAllowOverlappingAppointments());
        suspendShowingsSwitch.setChecked(response.getAppointments().isSuspendShowings());

        if(!response.getAppointments().isFeedbackFormCreated()){
            feedbackFormStatusText.setTextColor(getResources().getColor(R.color.incomplete_orange, null));
        }

        // Listeners are replaced on every settings response, so each switch has exactly one
        // listener at a time.
        autoConfirmShowingSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onAutoConfirmToggled(button, checked));
        accessByAppointmentSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onAccessByAppointmentToggled(button, checked));
        allowOverlappingAppointmentsSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onAllowOverlappingToggled(button, checked));
        suspendShowingsSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onSuspendShowingsToggled(button, checked));
        appointmentMode.setOnClickListener((View view) -> openAppointmentTypeSelect(view));
        viewAutoConfirm.setOnClickListener((View view) -> openAutoConfirmRules(view));
    }

    /**
     * Without selectplan the restrictions dropdown is hidden and nothing is wired; otherwise
     * labels, switch and rows are filled and given listeners.
     */
    private void setupAppointmentRestrictions(){
        if(!hasSelectPlan()){
            appointmentRestrictions.setVisibility(View.GONE);
        }else{
            maxShowingLength1Text.setText(LocalizedStrings.getString("maxshowinglength"));
            appointmentRestrictionsText.setText(LocalizedStrings.getString("appointmentrestrictions"));
            viewEditText.setText(LocalizedStrings.getString("viewrestrictions"));

            // With no restrictions object the switch keeps its layout default. Toggling it then
            // saves nothing.
            if(response.getShowingRestrictions() != null){
                // The max-length key is shown as it is, without a LocalizedStrings lookup, and the
                // view-restrictions row is visible only while restrictions are on.
                maxShowingLength2Text.setText(response.getShowingRestrictions().getSelectMaximumAppointmentLengthKey());
                appointmentRestrictionsSwitch.setChecked(response.getShowingRestrictions().isAppointmentRestrictions());
                viewEdit.setVisibility(response.getShowingRestrictions().isAppointmentRestrictions() ? View.VISIBLE : View.GONE);
            }

            appointmentRestrictionsSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onAppointmentRestrictionsToggled(button, checked));
            maxShowingLength.setOnClickListener((View view) -> openMaxShowingLengthSelect(view));
            viewEdit.setOnClickListener((View view) -> openAppointmentRestrictionsList(view));
        }
    }

    /**
     * The one-day-code and connect-access rows are hidden when the association settings disable
     * them, but their click listeners are attached either way. getAssoc1daycodesettings must be
     * non-null.
     */
    private void setupAccessCodes(){
        grantSentriConnectAccessText.setText(LocalizedStrings.getString("sentriconnect"));
        getAccessCodeText.setText(LocalizedStrings.getString("getaccesscode"));

        if(response.getListing().getAssoc1daycodesettings().isAssoc1daycodesdisabled()){
            getAccessCode.setVisibility(View.GONE);
        }

        if(response.getListing().getAssoc1daycodesettings().isAssocsentriconnectdisabled()){
            grantSentriConnectAccess.setVisibility(View.GONE);
        }

        grantSentriConnectAccess.setOnClickListener((View view) -> onGrantSentriConnectClick(view));
        getAccessCode.setOnClickListener((View view) -> onGetAccessCodeClick(view));
    }

    /**
     * The contacts section has two layouts. With selectplan it has listing and client contact
     * lists, an add-client row, and a homeowner container that opens the notifications screen.
     * Without it, it has only the homeowner switch, its add rows and the homeowner list.
     */
    private void setupContacts(){
        homeownerNotificationText.setText(LocalizedStrings.getString("homeownernotifications"));
        listingsContactsText.setText(LocalizedStrings.getString("listingcontacts"));
        clientContactsText.setText(LocalizedStrings.getString("clientcontacts"));
        addClientContactsText.setText(LocalizedStrings.getString("selecttoaddclientcontacts"));
        addHomeowner1Text.setText(LocalizedStrings.getString("selecttoaddhomeowner"));
        addHomeowner2Text.setText(LocalizedStrings.getString("selecttoaddhomeowner"));
        recyclerListingsContacts.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerClientContacts.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Set before this method attaches its listener; a listener left from an earlier response
        // still finds saving true here.
        homeownerNotificationSwitch.setChecked(response.isHomeOwnerNotificationsEnabled());

        // The container is shown in both layouts; the selectplan branch hides only the switch
        // inside it and shows the arrow.
        homeownerNotificationContainer.setVisibility(View.VISIBLE);
        homeownerNotificationSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onHomeownerNotificationToggled(button, checked));

        if(hasSelectPlan()){
            recyclerHomeownerNotifications.setVisibility(View.GONE);
            addHomeowner1.setVisibility(View.GONE);
            addHomeowner2.setVisibility(View.GONE);
            homeownerNotificationSwitch.setVisibility(View.GONE);
            homeownerNotificationArrow.setVisibility(View.VISIBLE);

            homeownerNotificationContainer.setOnClickListener((View view) -> onHomeownerContainerClick(view));

            // Both adapters get the same contacts list, with true for the listing-contacts list
            // and false for the client list. A tap on a row in either list pushes the notification
            // editor for listValues.get(position).
            MyListingsManageContactsAdapter listingAdapter = new MyListingsManageContactsAdapter(response.getContacts(), true, new MyListingsManageContactsAdapter.AdapterListener() {

                @Override
                public void onClick(View v, int position, List<MyListingsSettingsResponse.Contact> listValues) {
                    Router router = getRouter();
                    RouterTransaction transaction = RouterTransaction.with(new MyListingsEditContactNotifications(response, listValues.get(position)));
                    transaction.pushChangeHandler(new HorizontalChangeHandler());
                    transaction.popChangeHandler(new HorizontalChangeHandler());
                    transaction.tag("MyListingsEditClientContactController");
                    router.pushController(transaction);
                }

                @Override
                public void onDelete(View v, int position, List<MyListingsSettingsResponse.Contact> listValues) {

                }

            });

            // Deleting a client contact asks first: "<CLIENT_NAME>" in the localized message is
            // replaced with the contact's full name, and the contact id goes along to the confirm
            // step.
            MyListingsManageContactsAdapter clientAdapter = new MyListingsManageContactsAdapter(response.getContacts(), false, new MyListingsManageContactsAdapter.AdapterListener() {

                @Override
                public void onClick(View v, int position, List<MyListingsSettingsResponse.Contact> listValues) {
                    Router router = getRouter();
                    RouterTransaction transaction = RouterTransaction.with(new MyListingsEditContactNotifications(response, listValues.get(position)));
                    transaction.pushChangeHandler(new HorizontalChangeHandler());
                    transaction.popChangeHandler(new HorizontalChangeHandler());
                    transaction.tag("MyListingsEditClientContactController");
                    router.pushController(transaction);
                }

                @Override
                public void onDelete(View v, int position, List<MyListingsSettingsResponse.Contact> listValues) {
                    MyListingsSettingsResponse.Contact contact = listValues.get(position);
                    String message = LocalizedStrings.getString("areyousureyouwanttodeletethisclientcontact").replace("<CLIENT_NAME>", contact.getFullName());
                    showDeleteContactDialog(message, position, contact.getContactID());
                }
            });

            recyclerListingsContacts.setAdapter(listingAdapter);
            recyclerClientContacts.setAdapter(clientAdapter);

            // Adding a client opens SelectClient in its "managecontactsclientadd" mode with the
            // current response.
            addClientContacts.setOnClickListener((View view) -> openSelectClient(view));
        } else{
            recyclerListingsContacts.setVisibility(View.GONE);
            recyclerClientContacts.setVisibility(View.GONE);
            listingsContactsText.setVisibility(View.GONE);
            clientContactsText.setVisibility(View.GONE);
            addClientContacts.setVisibility(View.GONE);

            // The number of add rows shown is two minus the homeowner count, never below zero: 0
            // homeowners show both, 1 shows only the second, 2 or more show none. With
            // notifications off, both add rows and the list are hidden.
            if(response.isHomeOwnerNotificationsEnabled()) {
                if (response.getHomeOwners().size() == 0) {
                    addHomeowner1.setVisibility(View.VISIBLE);
                    addHomeowner2.setVisibility(View.VISIBLE);
                } else if (response.getHomeOwners().size() == 1) {
                    addHomeowner1.setVisibility(View.GONE);
                    addHomeowner2.setVisibility(View.VISIBLE);
                } else {
                    addHomeowner1.setVisibility(View.GONE);
                    addHomeowner2.setVisibility(View.GONE);
                }
            }else{
                    addClientContacts.setVisibility(View.GONE);
                    recyclerHomeownerNotifications.setVisibility(View.GONE);
                    addHomeowner1.setVisibility(View.GONE);
                    addHomeowner2.setVisibility(View.GONE);
            }

            // Both add rows lead to the same homeowner notification screen with the current
            // response.
            addHomeowner1.setOnClickListener((View view) -> onAddHomeowner1Click(view));
            addHomeowner2.setOnClickListener((View view) -> onAddHomeowner2Click(view));
            recyclerHomeownerNotifications.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            // Tapping any homeowner row opens the same notifications screen whatever the position.
            // Deleting asks first with the 1-based position, so position 0 puts "1" in place of
            // "<NUMBER>".
            MyListingsHomeownersAdapter adapter = new MyListingsHomeownersAdapter(response.getHomeOwners(), new MyListingsHomeownersAdapter.AdapterListener() {

                @Override
                public void onClick(View v, int position, List<MyListingsSettingsResponse.Homeowner> listValues) {
                    Router router = getRouter();
                    RouterTransaction transaction = RouterTransaction.with(new MyListingsHomeownerNotifications(response));
                    transaction.pushChangeHandler(new HorizontalChangeHandler());
                    transaction.popChangeHandler(new HorizontalChangeHandler());
                    transaction.tag("MyListingsHomeownerNotificationsController");
                    router.pushController(transaction);
                }

                @Override
                public void onDelete(View v, int position, List<MyListingsSettingsResponse.Homeowner> listValues) {
                    String message = LocalizedStrings.getString("areyousureyouwanttodeletehomeowner").replace("<NUMBER>", String.valueOf(position + 1));
                    showDeleteHomeownerDialog(message, position);
                }
            });

            recyclerHomeownerNotifications.setAdapter(adapter);
        }
    }

    /**
     * Labels are set every time, but values, listeners and lockbox rows only when the response
     * carries showing instructions. With a null instructions object, the checkboxes keep their
     * layout state and start no save.
     */
    private void setupShowingInstructions(){
        standardInstructionsText.setText(LocalizedStrings.getString("standardinstructions"));
        knockFirstText.setText(LocalizedStrings.getString("knockfirst"));
        removeShoesText.setText(LocalizedStrings.getString("removeshoes"));
        turnOffLightsText.setText(LocalizedStrings.getString("turnofflights"));
        lockDoorsText.setText(LocalizedStrings.getString("lockdoors"));
        leaveCardText.setText(LocalizedStrings.getString("leavecard"));
        lockboxInstructionsText.setText(LocalizedStrings.getString("lockboxinstructions"));
        assignLockboxText.setText(LocalizedStrings.getString("assignlockboxtolistingshort"));
        selectLockboxTypeText.setText(LocalizedStrings.getString("selectlockboxtype"));
        alarmInstructionsText.setText(LocalizedStrings.getString("alarminstructions"));
        showingInstructionsText.setText(LocalizedStrings.getString("showinginstructionsfrommls"));
        additionalInformationText.setText(LocalizedStrings.getString("additionalinformation"));

        if(response.getShowingInstructions() != null){
            knockFirst.setChecked(response.getShowingInstructions().isKnockFirst());
            removeShoes.setChecked(response.getShowingInstructions().isRemoveShoes());
            turnOffLights.setChecked(response.getShowingInstructions().isTurnOffLights());
            lockDoors.setChecked(response.getShowingInstructions().isLockDoors());
            leaveCard.setChecked(response.getShowingInstructions().isLeaveCard());

            // When a lockbox instruction id is set, its localized key replaces the generic
            // select-lockbox-type label; a null or empty id keeps the generic label.
            if(response.getShowingInstructions().getLockboxInstructionID() != null && !response.getShowingInstructions().getLockboxInstructionID().isEmpty()){
                selectLockboxTypeText.setText(LocalizedStrings.getString(response.getShowingInstructions().getLockboxInstructionKey()));
            }

            // A null text leaves the content view at its layout visibility; any non-null text,
            // even an empty one, makes it visible.
            if(response.getShowingInstructions().getAdditionalInstructions() != null){
                additionalInformationTextContent.setVisibility(View.VISIBLE);
                additionalInformationTextContent.setText(response.getShowingInstructions().getAdditionalInstructions());
            }

            knockFirst.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onKnockFirstToggled(button, checked));
            removeShoes.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onRemoveShoesToggled(button, checked));
            turnOffLights.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onTurnOffLightsToggled(button, checked));
            lockDoors.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onLockDoorsToggled(button, checked));
            leaveCard.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> onLeaveCardToggled(button, checked));

            // A non-empty serial shows the serial line. A null serial turns the assign row orange
            // and makes it open lockbox selection. An empty serial does neither, so the row stays
            // as laid out.
            if(listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()){
                lbsnText.setText(listing.getLockboxSN());
                lbsnText.setVisibility(View.VISIBLE);
            }

            if(listing.getLockboxSN() == null){
                assignLockboxText.setTextColor(getResources().getColor(R.color.incomplete_orange, null));
                assignLockbox.setClickable(true);
                assignLockbox.setFocusable(true);
                assignLockboxArrow.setVisibility(View.VISIBLE);
                assignLockbox.setOnClickListener((View view) -> onAssignLockboxClick(view));
            }

            // The notes, alarm code and alarm notes lines each put the localized label and ": "
            // before the value taken directly from the response.
            selectLockboxTypeNotesText.setText(LocalizedStrings.getString("notes") + ": " + response.getShowingInstructions().getLockboxInstructionDescription());
            selectLockboxType.setOnClickListener((View view) -> openSelectLockboxType(view));
            alarmCodeText.setText(LocalizedStrings.getString("alarmcode") + ": " + response.getShowingInstructions().getAlarmCode());
            alarmCodeNotesText.setText(LocalizedStrings.getString("notes") + ": " + response.getShowingInstructions().getAlarmCodeDescription());
            alarmInstructions.setOnClickListener((View view) -> openAlarmInstructions(view));
            showingInstructionsDetailsText.setText(response.getShowingInstructions().getMlsInstructions());
            additionalInformation.setOnClickListener((View view) -> openAdditionalInformation(view));
        }
    }

    /**
     * Each checkbox handler inverts the stored flag rather than using checked. While a save is
     * running, the click is ignored, but the box keeps its new state until the next settings
     * response redraws it from the model.
     */
    private void onKnockFirstToggled(CompoundButton button, boolean checked){
        if(!saving){
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getShowingInstructions().setKnockFirst(!response.getShowingInstructions().isKnockFirst());
            // Sends the listing id, the whole serialized response and a key naming the changed
            // setting; the outcome comes back through onResult or onError.
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response),  "knockFirst"});
        }
    }
    /**
     * Same guard, flip and save as onKnockFirstToggled, for the remove-shoes flag under the
     * "removeShoes" key.
     */
    private void onRemoveShoesToggled(CompoundButton button, boolean checked){
        if(!saving){
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getShowingInstructions().setRemoveShoes(!response.getShowingInstructions().isRemoveShoes());
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "removeShoes"});
        }
    }

    /**
     * Same pattern for the turn-off-lights flag under "turnOffLights".
     */
    private void onTurnOffLightsToggled(CompoundButton button, boolean checked){
        if(!saving){
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getShowingInstructions().setTurnOffLights(!response.getShowingInstructions().isTurnOffLights());
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "turnOffLights"});
        }
    }

    /**
     * Same pattern for the lock-doors flag under "lockDoors".
     */
    private void onLockDoorsToggled(CompoundButton button, boolean checked){
        if(!saving){
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getShowingInstructions().setLockDoors(!response.getShowingInstructions().isLockDoors());
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "lockDoors"});
        }
    }

    /**
     * Same pattern for the leave-card flag under "leaveCard".
     */
    private void onLeaveCardToggled(CompoundButton button, boolean checked){
        if(!saving){
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getShowingInstructions().setLeaveCard(!response.getShowingInstructions().isLeaveCard());
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "leaveCard"});
        }
    }

    /**
     * The appointment switches follow the same guard, flip and serialize pattern, each with its
     * own key; this one sends "autoConfirmShowing".
     */
    private void onAutoConfirmToggled(CompoundButton button, boolean checked){
        if(!saving){
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getAppointments().setAutoConfirmShowingAcceptance(!response.getAppointments().isAutoConfirmShowingAcceptance());
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "autoConfirmShowing"});
        }
    }

    /**
     * Flips access by appointment and saves it under "accessByAppointment".
     */
    private void onAccessByAppointmentToggled(CompoundButton button, boolean checked){
        if(!saving) {
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getAppointments().setAccessByAppointment(!response.getAppointments().isAccessByAppointment());
            new SaveAdditionalInfoTask(this).execute(new String[]{listing.getListingID(), SettingsSerializer.serialize(response), "accessByAppointment"});
        }
    }

    /**
     * Flips overlapping appointments and saves it under "allowOverlappingAppointments".
     */
    private void onAllowOverlappingToggled(CompoundButton button, boolean checked){
        if(!saving) {
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getAppointments().setAllowOverlappingAppointments(!response.getAppointments().isAllowOverlappingAppointments());
            new SaveAdditionalInfoTask(this).execute(new String[]{listing.getListingID(), SettingsSerializer.serialize(response), "allowOverlappingAppointments"});
        }
    }

    /**
     * Flips suspension and saves it under "suspendShowings". If the settings response that follows
     * reports suspension, onResult opens the modal.
     */
    private void onSuspendShowingsToggled(CompoundButton button, boolean checked){
        if(!saving) {
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getAppointments().setSuspendShowings(!response.getAppointments().isSuspendShowings());
            new SaveAdditionalInfoTask(this).execute(new String[]{listing.getListingID(), SettingsSerializer.serialize(response), "suspendShowings"});
        }
    }

    /**
     * Besides the saving guard, this does nothing when the response has no restrictions object,
     * matching setupAppointmentRestrictions, which then leaves the switch unset.
     */
    private void onAppointmentRestrictionsToggled(CompoundButton button, boolean checked){
        if(!saving && response.getShowingRestrictions() != null) {
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getShowingRestrictions().setAppointmentRestrictions(!response.getShowingRestrictions().isAppointmentRestrictions());
            new SaveAdditionalInfoTask(this).execute(new String[]{listing.getListingID(), SettingsSerializer.serialize(response), "appointmentRestrictions"});
        }
    }

    /**
     * Returns true to consume the touch while a save is running, so the switch cannot move.
     * Otherwise it sets suspension off, starts the save and returns false, so the switch also
     * handles the event. The modal spinner is not hidden here, so it stays until the modal goes
     * away.
     */
    private boolean onSuspendTouch(ProgressBar modalSpinner, View view, MotionEvent event){
        if(!saving){
            modalSpinner.setVisibility(View.VISIBLE);
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.getAppointments().setSuspendShowings(false);
            new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "suspendShowings"});
        }else {
            return true;
        }

        return false;
    }

    /**
     * Every key is consumed while the modal is up. Back pops the current controller off the router
     * and cancels the modal; other keys do nothing.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent event){
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            getRouter().popCurrentController();
            dialogInterface.cancel();
        }

        return true;
    }

    /**
     * Removes the homeowner from the adapter's list and notifies the list, then saves the
     * serialized response under the "homeowner" key. notifyItemRangeChanged from the removed
     * position makes the rows below bind again at their new positions. saving is set here without
     * being checked first.
     */
    private void confirmDeleteHomeowner(com.afollestad.materialdialogs.MaterialDialog dialog, int position, View view){
        dialog.dismiss();
        MyListingsHomeownersAdapter adapter = (MyListingsHomeownersAdapter) recyclerHomeownerNotifications.getAdapter();
        adapter.homeowners.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        saving = true;
        spinner.setVisibility(View.VISIBLE);
        new SaveAdditionalInfoTask(this).execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), "homeowner"});
    }

    /**
     * Updates the client list the same way, but sends the change as a DeleteContactTask with the
     * listing id and contact id instead of a settings save.
     */
    private void confirmDeleteContact(com.afollestad.materialdialogs.MaterialDialog dialog, int position, String contactId, View view){
        dialog.dismiss();
        MyListingsManageContactsAdapter adapter = (MyListingsManageContactsAdapter) recyclerClientContacts.getAdapter();
        adapter.contacts.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        saving = true;
        spinner.setVisibility(View.VISIBLE);

        DeleteContactTask deleteContactTask = new DeleteContactTask(this);
        deleteContactTask.execute(new String[] {listing.getListingID(), contactId, "homeowner"});
    }

    /**
     * The rules list receives only the listing id, not the response.
     */
    private void openAutoConfirmRules(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsAutoConfirmRulesList(listing.getListingID()));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAutoConfirmRulesListController");
        router.pushController(transaction);
    }

    /**
     * Passing this as the listener makes the selection screen report back through
     * onAppointmentTypeSelected.
     */
    private void openAppointmentTypeSelect(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsSettingsSelectAppointmentType(response, this));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsSettingsSelectAppointmentTypeController");
        router.pushController(transaction);
    }

    /**
     * Same idea for max showing length, which reports back through onMaxShowingLengthSelected.
     */
    private void openMaxShowingLengthSelect(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsSettingsSelectMaxShowingLength(response, this));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAppointmentRestrictionsSelectMaxShowingLengthController");
        router.pushController(transaction);
    }

    /**
     * The restrictions list is opened with the listing id taken from the response.
     */
    private void openAppointmentRestrictionsList(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsAppointmentRestrictionsList(response.getListing().getListingID()));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAppointmentRestrictionsListController");
        router.pushController(transaction);
    }

    /**
     * Both add rows and the selectplan container push this same homeowner screen with the
     * response.
     */
    private void onAddHomeowner1Click(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsHomeownerNotifications(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsHomeownerNotificationsController");
        router.pushController(transaction);
    }

    /**
     * Identical to onAddHomeowner1Click; the two rows differ only in when they are visible.
     */
    private void onAddHomeowner2Click(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsHomeownerNotifications(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsHomeownerNotificationsController");
        router.pushController(transaction);
    }

    /**
     * The lockbox type and alarm instruction editors receive the whole response.
     */
    private void openSelectLockboxType(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsSelectLockboxType(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsSelectLockboxTypeController");
        router.pushController(transaction);
    }

    private void openAlarmInstructions(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsAlarmInstructions(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAlarmInstructionsController");
        router.pushController(transaction);
    }

    /**
     * Wired only in the selectplan layout, where the notification switch is hidden.
     */
    private void onHomeownerContainerClick(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsHomeownerNotifications(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsHomeownerNotificationsController");
        router.pushController(transaction);
    }

    /**
     * Flips the notification flag and saves it under "homeownerNotification", the type onResult
     * checks before pushing the homeowner screen.
     */
    private void onHomeownerNotificationToggled(CompoundButton button, boolean checked){
        if(!saving) {
            saving = true;
            spinner.setVisibility(View.VISIBLE);
            response.setHomeOwnerNotificationsEnabled(!response.isHomeOwnerNotificationsEnabled());
            new SaveAdditionalInfoTask(this).execute(new String[]{listing.getListingID(), SettingsSerializer.serialize(response), "homeownerNotification"});
        }
    }

    /**
     * The confirmation has an empty title. OK removes the homeowner at position and saves, and
     * cancel only dismisses.
     */
    private void showDeleteHomeownerDialog(String message, int position){
        DialogBuilder builder = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog dialog = builder.create("", message, LocalizedStrings.getString("ok"), LocalizedStrings.getString("cancel"));
        Button confirmButton = builder.getButton("positive");
        Button cancelButton = builder.getButton("neutral");
        builder.setCancelable(true);

        confirmButton.setOnClickListener((View v) -> confirmDeleteHomeowner(dialog, position, v));
        cancelButton.setOnClickListener((View v) -> dialog.dismiss());
    }

    /**
     * Same confirmation for a client contact, carrying the contact id through to
     * confirmDeleteContact.
     */
    private void showDeleteContactDialog(String message, int position, String contactId){
        DialogBuilder builder = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog dialog = builder.create("", message, LocalizedStrings.getString("ok"), LocalizedStrings.getString("cancel"));
        Button confirmButton = builder.getButton("positive");
        Button cancelButton = builder.getButton("neutral");
        builder.setCancelable(true);

        confirmButton.setOnClickListener((View v) -> confirmDeleteContact(dialog, position, contactId, v));
        cancelButton.setOnClickListener((View v) -> dialog.dismiss());
    }

    /**
     * Opened from the add-client row in the selectplan layout.
     */
    private void openSelectClient(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new SelectClient("managecontactsclientadd", response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("SelectClientController");
        router.pushController(transaction);
    }

    /**
     * Stores the response in ListingStore first, on every path. A known lockbox that is not BLE
     * capable, or whose firmware is below the minimum in LocalizedStrings, goes to the
     * incompatible screen on the root router. Otherwise an assigned serial opens the grant screen.
     * With no serial, lockbox selection starts in "connectaccess" mode with the listing's id and
     * address in LockboxSession.
     */
    private void onGrantSentriConnectClick(View view){
        ListingStore.setSettings(response);
        Router router;
        RouterTransaction transaction;
        String transactionTag;

        // The firmware string is parsed only for BLE-capable lockboxes, because || stops at the
        // first true operand. A capable lockbox on "2.1" against a minimum of 3.0 is sent to the
        // incompatible screen. A string that is not a number throws NumberFormatException, and a
        // null lockbox or firmware skips this branch.
        if(listing.getLockbox() != null && listing.getLockbox().getFirmwarever() != null && (!listing.getLockbox().isBlecapable() || Double.valueOf(listing.getLockbox().getFirmwarever()) < LocalizedStrings.minSentriConnectFirmware)){
            router = LocalizedStrings.getRootRouter();
            transaction = RouterTransaction.with(new MyListingsLockboxIncompatibleSentriConnect(true, listingId, listing.getLockboxSN()));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transactionTag = "MyListingsLockboxIncompatibleSentriConnectController";
        }else if(listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()){
            router = getRouter();
            transaction = RouterTransaction.with(new MyListingsGrantSentriConnectAccess(response));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transactionTag = "MyListingsGrantSentriConnectAccessController";
        }else{
            LockboxSession.setListingId(listingId);
            LockboxSession.setAddress(listing.getFullAddress());
            router = getRouter();
            transaction = RouterTransaction.with(new SelectLockboxController("connectaccess"));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transactionTag = "SelectLockboxController";
        }

        // The tag is set once after the branches, so every path is tagged.
        transaction.tag(transactionTag);
        router.pushController(transaction);
    }

    /**
     * A gen4 record goes straight to the flex code screen with its own serial and address, without
     * touching ListingStore or LockboxSession and without a tag. Otherwise the listing is stored
     * and written to LockboxSession. An assigned serial then opens the one-day code screen, and no
     * serial opens lockbox selection in "getaccesscode" mode.
     */
    private void onGetAccessCodeClick(View view){
        Router router;
        RouterTransaction transaction;

        if(lockboxRecord != null && lockboxRecord.isgen4){
            router = getRouter();
            transaction = RouterTransaction.with(new FlexCodeController(lockboxRecord.lbsn, lockboxRecord.address));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
        }else{
            ListingStore.setSettings(response);
            LockboxSession.setListingId(listingId);
            LockboxSession.setAddress(listing.getFullAddress());

            if(listing.getLockboxSN() != null && !listing.getLockboxSN().isEmpty()){
                router = getRouter();
                transaction = RouterTransaction.with(new OneDayCodeController(listingId));
                transaction.pushChangeHandler(new HorizontalChangeHandler());
                transaction.popChangeHandler(new HorizontalChangeHandler());
            }else{
                router = getRouter();
                transaction = RouterTransaction.with(new SelectLockboxController("getaccesscode"));
                transaction.pushChangeHandler(new HorizontalChangeHandler());
                transaction.popChangeHandler(new HorizontalChangeHandler());
                transaction.tag("SelectLockboxController");
            }
        }

        router.pushController(transaction);
    }

    /**
     * Reached from the activity's edit button, which onResult wires for keyed listings.
     */
    private void openEditListing(View view){
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MyListingsEditListing(response));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsEditListingController");
        router.pushController(transaction);
    }

    /**
     * Wired only when the listing's serial is null. Writes the listing id and address to
     * LockboxSession before opening selection in "assignlockbox" mode.
     */
    private void onAssignLockboxClick(View view){
        LockboxSession.setListingId(listingId);
        LockboxSession.setAddress(listing.getFullAddress());
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new SelectLockboxController("assignlockbox"));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("SelectLockboxController");
        router.pushController(transaction);
    }

    /**
     * Hides the spinner. If a save was in flight, the settings are reloaded so the local model
     * matches the server again; saving stays true until that settings response, so the toggles it
     * redraws start no save. If the reload fails too, saving is cleared.
     */
    @Override
    public void onError(Throwable throwable){
        spinner.setVisibility(View.INVISIBLE);
        saveTask = null;
        // A failed first load has saving false and lands in the else, so nothing is retried. A
        // failed save has saving true and reloadingAfterError false, so one reload starts. If that
        // reload fails, reloadingAfterError is true and both flags are cleared.
        if(saving && !reloadingAfterError){
            reloadingAfterError = true;
            new ListingSettingsTask(this).execute(new String[] {listingId, accountKey});
        }else{
            saving = false;
            reloadingAfterError = false;
        }
    }

    @Override
    protected void onDestroy(){
        // Clearing the stored section means a later settings screen does not reopen this one's
        // last section.
        super.onDestroy();
        ScrollTargetStore.clear();
    }

    /**
     * Runs each time the view is created, including on return to this controller after its view
     * was dropped. While saveTask is set, a save started by a selection callback is pending and
     * the load is skipped; onResult clears saveTask when a settings response arrives.
     */
    @Override
    @SuppressLint("CheckResult")
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_settings_layout, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity)this.getActivity()).setBackButtonVisible(true);

        ((MainActivity)this.getActivity()).refreshToolbar();
        // The spinner covers the wait; onResult or onError hides it.
        spinner.setVisibility(View.VISIBLE);

        if(saveTask == null){
            LocalizedStrings.setPageIndex(0);
            // The page index and loading flag on LocalizedStrings are reset before the load
            // starts.
            LocalizedStrings.setLoading(true);
            ListingSettingsTask taskDownloadAllListings = new ListingSettingsTask(this);
            taskDownloadAllListings.execute(new String[] {listingId, accountKey});
        }

        return view;
    }

    /**
     * Called by the appointment-type screen. Unlike the toggles, it does not check saving, keeps
     * the task in saveTask and sends no setting key. saving is set after execute, and the result
     * arrives later through onResult.
     */
    @Override
    public void onAppointmentTypeSelected(String appointmentType) {
        spinner.setVisibility(View.VISIBLE);
        saveTask = new SaveAdditionalInfoTask(this);
        response.getAppointments().setAppointmentMode(appointmentType);
        saveTask.execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), ""});
        saving = true;
    }

    /**
     * Ignored when the response has no restrictions object; otherwise it saves the chosen length
     * string the same way as onAppointmentTypeSelected.
     */
    @Override
    public void onMaxShowingLengthSelected(String maxLengthString) {
        if(response.getShowingRestrictions() == null){
            return;
        }
        spinner.setVisibility(View.VISIBLE);
        saveTask = new SaveAdditionalInfoTask(this);
        response.getShowingRestrictions().setSelectedMaximumAppointmentLength(maxLengthString);
        saveTask.execute(new String[] {listing.getListingID(), SettingsSerializer.serialize(response), ""});
        saving = true;
    }

    /**
     * Dropdown callback; scrolls to the expanded section 300 ms later, when getY is read.
     */
    @Override
    public void onDropdownExpanded(View view){
        scrollView.postDelayed(() -> scrollToView(view), 300);
    }

    // Expands the given dropdown and collapses all the others.
    public static class DropdownGroup{
        /**
         * Static, so the list is shared by every instance and holds the views of whichever screen
         * last called setDropdowns; selectDropdown requires that call to have happened first.
         */
        private static List<MyListingsSummaryDropdown> dropdowns;

        public static void setDropdowns(List<MyListingsSummaryDropdown> dropdowns) {
            DropdownGroup.dropdowns = dropdowns;
        }

        /**
         * Compares view ids, expanding the match and collapsing the rest; selecting
         * manageContacts, for example, collapses the other four.
         */
        public static void selectDropdown(MyListingsSummaryDropdown openedDropdown) {
            for(MyListingsSummaryDropdown dropdown: dropdowns){
                if(dropdown.getId() == openedDropdown.getId()){
                     dropdown.expand(dropdown.getId());
                }else{
                    dropdown.collapse(dropdown.getId());
                }
            }
        }
    }
}
