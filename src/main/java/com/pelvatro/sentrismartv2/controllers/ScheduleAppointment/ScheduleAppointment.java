/*
 * Lets a user book an appointment at a listing by choosing an agent through incremental search, a
 * date and time, a duration and an appointment type, then sends it to the server. initialize
 * stores the listing's details, and onCreateView builds the form and starts the appointment-types
 * request. The three response callbacks refresh the spinners, fill the agent dropdown, or push the
 * success screen. Each date pick yields a UTC database time and a weekday-plus-time key, and
 * checkTimeAgainstATM looks that key up, with the half-hour slots the duration covers, in a map
 * where only "1" counts as open. Many fields are static, so the chosen times, the validity flag,
 * the agent results holder and the progress dialog are shared across instances and reachable from
 * the static showServerMessage.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AgentDropdownAdapter;
import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.adapters.AgentListRecord;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.CreateAppointmentResponse;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.interfaces.IncrementalAgentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetListingATMCall;
import com.pelvatro.sentrismartv2.tasks.IncrementalAgentCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Conductor controller that is also the listener for the agent search, appointment creation and
 * appointment-type requests; apiService is handed this instance when each call is built.
 */
public class ScheduleAppointment extends Controller implements IncrementalAgentResponse, CreateAppointmentResponse, GetAppointmentTypesResponse {

    /**
     * Static, so every instance sees the layout inflated most recently; onCreateView reassigns it.
     */
    public static View view;
    public static Context context;

    /**
     * Listing fields come from initialize and must be set before onCreateView reads them for the
     * address and the agent search; startDate is filled only in grantAccess, just before the
     * create call.
     */
    private String listingId, lbsn, address, addressl2, city, stateCode, zipCode, companyName, startDate;
    /**
     * sFullAddress is built in onCreateView and later passed to the success screen; dbDate holds
     * the chosen time as a UTC "yyyy-MM-dd HH:mm:ss" string and becomes startDate.
     */
    private static String sFullAddress, curDate, dbDate;
    private String sStoredPIN;
    /**
     * The agent picked from the dropdown; the text watcher resets it to null whenever the typed
     * text changes, and grantAccess refuses to continue while it is null.
     */
    private AgentListRecord agent;
    private MaterialDialog enterPINDialog;

    /**
     * Read once when the controller is constructed, not each time the view is created.
     */
    private boolean bUseTouchID = AppData.getFingerprintIDEnabled();

    @BindView(R.id.editTextApptLayout) RelativeLayout editTextApptLayout;

    @BindView(R.id.textAddress) TextView  textAddress;
    @BindView(R.id.textCompany) TextView  textCompany;
    @BindView(R.id.textLbsn) TextView  textLbsn;
    @BindView(R.id.textDateTime) TextView  textDateTime;
    @BindView(R.id.textAppointmentType) TextView  textAppointmentType;
    @BindView(R.id.textDuration) TextView  textDuration;


    @Inject ApiService apiService;
    /**
     * Used in onCreateView only to build a controller whose TAG_AGENT_SCHEDULE_CALENDAR is matched
     * against back stack tags.
     */
    @Inject AgentScheduleCalendarBuilder agentScheduleCalendarBuilder;
    @Inject ScheduleAppointmentSuccessBuilder scheduleAppointmentSuccessBuilder;

    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonGrantAccess) Button buttonGrantAccess;
    @BindView(R.id.editTextDateTimeSelectContainer) RelativeLayout editTextDateTimeSelectContainer;
    @BindView(R.id.editTextSelectAgentContainer) RelativeLayout editTextSelectAgentContainer;
    @BindView(R.id.editDateTimeSelect) KeyboardEditText editDateTimeSelect;
    @BindView(R.id.spinnerDuration) Spinner spinnerDuration;
    @BindView(R.id.spinnerAppointmentTypeDropdown) Spinner spinnerAppointmentTypeDropdown;
    @BindView(R.id.editTextSpinner) RelativeLayout editTextSpinner;

    /**
     * Static so the static showServerMessage can dismiss the progress dialog that
     * createAppointment opened.
     */
    public static MaterialDialog updateAppointmentDialog;

    @BindView(R.id.selectAgent) AutoCompleteTextView selectAgent;
    private IncrementalAgentCall incrementalAgentCall;
    /**
     * Shared holder for agent search results; onCreateView replaces it with an empty AgentList and
     * processAgentSearch reads it back through getAgentListAdapter.
     */
    private static AgentList agentListAdapter;

    private GetListingATMCall getListingATMCall;


    /**
     * Availability key for the chosen start slot, in atmCheckFormat; empty until onCreateView sets
     * the default time, and while it is empty checkTimeAgainstATM leaves the time marked
     * unavailable.
     */
    private static String dbDateForATM;

    // the interval between each time selection
    private static Integer TIME_PICKER_INTERVAL = 30;
    /**
     * Weekday name plus 24-hour time, e.g. "Tuesday 14:30" in an English locale; lookups only hit
     * when the map keys use the same text, and the weekday name follows the device locale.
     */
    private static final String atmCheckFormat = "EEEE HH:mm";
    /**
     * Created in onCreateView; checkTimeAgainstATM parses and formats with it, so it must exist
     * before any check runs.
     */
    private static SimpleDateFormat sdfATMCheck;
    /**
     * Result of the last checkTimeAgainstATM run; grantAccess and the time picker read it right
     * after calling the check.
     */
    private static boolean bValidDateTime;
    /**
     * Pairs of type id (first) and label (second), refilled by onCreateView and
     * GetAppointmentTypesResponse.
     */
    private List<Pair<String, String>> aAppointmentTypes;

    /**
     * Set in grantAccess from the duration spinner and sent with the create call.
     */
    private static Integer appointmentDuration;

    /**
     * Keys of slots found closed during the last check; recreated empty on every run.
     */
    private static ArrayList<String> aInvalidATMs;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Sets bValidDateTime for the start key and the selected duration. The start slot must map to
     * "1"; then each following half-hour slot is checked, and a closed slot other than the last
     * one checked makes the time unavailable. A missing or unparsable entry throws and is treated
     * as available, as is an empty map, but an empty start key leaves the result false.
     */
    private void checkTimeAgainstATM() {
        // Starts false so any path that never sets it ends as unavailable.
        bValidDateTime = false;

        aInvalidATMs = new ArrayList<String>();
        // Slots are 30 minutes each, so 30 minutes means one slot and 60 minutes gives 2 slots.
        int iAppointmentSpaces = (getSelectedDurationMinutes() + 29) / 30;


        if (!dbDateForATM.equals("")) {
            HashMap<String,String> aAppointmentATMs = ListingATM.getAppointmentATMs();
            if (!aAppointmentATMs.isEmpty()) {
                int iValidTime;
                try {
                    String sTime = dbDateForATM;
                    // A missing key yields null, and Integer.parseInt then throws, which lands in
                    // the catch below and counts as available.
                    iValidTime = Integer.parseInt(aAppointmentATMs.get(sTime));
                    if (iValidTime != 1) aInvalidATMs.add(sTime);
                } catch(Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                    AppData.debuglog("ScheduleAppointment checkTimeAgainstATM " + e.getMessage());
                    bValidDateTime = true;
                    // Zero keeps the follow-up slot loop from running, so the time stays available
                    // without further checks.
                    iValidTime = 0;
                }

                // Only an open start slot leads to the follow-up checks; any other start value
                // leaves bValidDateTime false.
                if (iValidTime == 1) {
                    bValidDateTime = true;

                    Calendar calendar = Calendar.getInstance();

                    // check for how many extra spaces for larger appointment durations
                    for (int i = 1; i <= iAppointmentSpaces; i++) {
                        // based on the time interval for each appointment slot, check the next slot

                        if (bValidDateTime) {
                            try {
                                // Each pass re-parses the start key, adds i half hours and formats
                                // back to weekday-and-time text; with 60 minutes there are two
                                // passes, i=1 checking +30 and i=2 checking +60, where the
                                // appointment ends.
                                calendar.setTime(sdfATMCheck.parse(dbDateForATM));
                                calendar.add(Calendar.MINUTE, i * 30);
                                String sTime = sdfATMCheck.format(calendar.getTime());

                                if (Integer.parseInt(aAppointmentATMs.get(sTime)) != 1) {
                                    // only a slot before the last one marks the appointment time as unavailable
                                    if ((i + 1) > iAppointmentSpaces) {
                                        if (!bValidDateTime) aInvalidATMs.add(sTime);
                                    } else {
                                        // For 90 minutes (three passes) a closed slot at +30 or
                                        // +60 blocks the time while one at +90 does not; for 30
                                        // minutes the single pass never blocks, so only the start
                                        // slot decides.
                                        bValidDateTime = false;
                                        aInvalidATMs.add(sTime);
                                    }
                                }
                            } catch (Exception e) {
                                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                                AppData.debuglog("ScheduleAppointment: checkTimeAgainstATM" + e.getMessage());
                                bValidDateTime = true;                          // set result to true so we are not blocking user
                            }
                        }
                    }
                }
            } else {
                bValidDateTime = true;                  // continue to set result to true so we are not blocking user if there are no ATMs to process against
            }


        }
    }

    // Minutes for the chosen duration entry, from the configured durations when they fill the spinner.
    private int getSelectedDurationMinutes() {
        return AppointmentTypes.getDurationMinutes(spinnerDuration.getSelectedItemPosition(), spinnerDuration.getCount());
    }

    /**
     * Turns the selected label into its type id and starts the create request with the duration,
     * UTC start time, listing id and agent id, then opens the progress dialog. sType stays null
     * when no label matches, as with the blank entry, which grantAccess rejects before calling
     * here.
     */
    private void createAppointment() {

        String sType = null;
        String shownType = spinnerAppointmentTypeDropdown.getSelectedItem().toString();
        for (int i=0; i< aAppointmentTypes.size(); i++) {
            // The match is on the label, raw or translated (onCreateView shows it through
            // getLanguageText); the last matching entry wins if labels repeat.
            if (shownType.equals(aAppointmentTypes.get(i).second) || shownType.equals(AppData.getLanguageText(aAppointmentTypes.get(i).second))) {
                sType = aAppointmentTypes.get(i).first;
            }
        }


        // The request reads startDate and appointmentDuration, so grantAccess must set both first,
        // and agent must be non-null.
        apiService.provideCreateAppointmentCall(ScheduleAppointment.this).initialize(appointmentDuration, startDate, listingId, sType, agent.getId()).execute();

        // Kept in a static field so showServerMessage can close it while it is still showing.
        getUpdateAppointmentProgress();
    }

    /**
     * Static accessors letting the search call and this controller share one results holder across
     * instances.
     */
    public static AgentList getAgentListAdapter()
    {
        return agentListAdapter;
    }

    public static MaterialDialog getUpdateAppointmentDialog()
    {
        return updateAppointmentDialog;
    }

    /**
     * Shows a progress dialog with the translated "updatingshowing" text and keeps it in
     * updateAppointmentDialog.
     */
    private void getUpdateAppointmentProgress() {
        ProgressDialogController appointmentProgress = new ProgressDialogController();
        updateAppointmentDialog = appointmentProgress.showProgressDialog("", AppData.getLanguageText("updatingshowing"), "");
    }

    public static void setAgentListAdapter(AgentList agentListAdapter)
    {
        ScheduleAppointment.agentListAdapter = agentListAdapter;
    }

    /**
     * Runs when agent search results arrive: hides the loading spinner and, if any agents came
     * back, fills the dropdown and opens it at once, since the high threshold set by the text
     * watcher keeps it from opening by itself. With no results the dropdown is left as it was.
     */
    private void processAgentSearch() {
        spinner.setVisibility(View.GONE);

        agentListAdapter = ScheduleAppointment.getAgentListAdapter();
        ArrayList<AgentListRecord> aAgentList = new ArrayList<>();
        aAgentList = agentListAdapter.getAll();

        if (aAgentList.size() > 0) {
            AgentDropdownAdapter adapter = new AgentDropdownAdapter(SentriSmart.getContext(), R.layout.agent_autocomplete_results, aAgentList);
            selectAgent.setHint(AppData.getLanguageText("selectshowingagent"));
            selectAgent.setAdapter(adapter);
            selectAgent.showDropDown();
            // this listener will be called when the user selects the Agent
            selectAgent.setOnItemClickListener((parent, view, position, id) -> {
                AgentListRecord agentListRecord = (AgentListRecord) parent.getItemAtPosition(position);

                String sName;
                sName = agentListRecord.getName();
                // Set before setText and to the bare name: with an empty company the new text
                // equals currentName, so the watcher starts no search; with a company, e.g. name X
                // and company Y, the field shows "X Y", which differs and does trigger the
                // watcher.
                currentName = sName;

                String sCompany = agentListRecord.getCompany();
                if (!sCompany.equals("")) {
                    sName = sName + " " + sCompany;
                }

                selectAgent.setSingleLine(true);
                selectAgent.setEllipsize(TextUtils.TruncateAt.END);
                selectAgent.setText(sName);

                // Assigned after setText because the watcher clears agent to null on a changed
                // text; the other order would lose the selection.
                agent = agentListRecord;

                // if the handler has a message cancel it
                if (incrementalAgentCall != null) {
                    Handler handler = incrementalAgentCall.getHandler();
                    if (handler != null) {
                        if (handler.hasMessages(0)) {
                            // removeCallbacksAndMessages(null) drops every pending message and
                            // callback on that handler, not only the what=0 one tested above.
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }

                spinner.setVisibility(View.GONE);
                SentriSmart.hideKeyboard(getView());
            });
        }
    }

    private String currentName = "";

    private void processFinish() {
        ScheduleAppointmentSuccess scheduleAppointmentSuccess = scheduleAppointmentSuccessBuilder.build();
        // agent must still be set here; grantAccess checked it before the request went out.
        scheduleAppointmentSuccess.initialize(agent.getName(), sFullAddress, editDateTimeSelect.getText().toString());
        // Pushed with horizontal slide transitions both ways, so back returns here.
        getRouter().pushController(RouterTransaction.with(scheduleAppointmentSuccess)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleAppointmentSuccessController"));
    }

    /**
     * Called when appointment types and durations have loaded; rebuilds both spinners and tries to
     * keep what the user had already picked.
     */
    @Override
    public void GetAppointmentTypesResponse() {
        int iSelectedItem = -1;

        aAppointmentTypes = AppointmentTypes.getAppointmentTypes();
        if (!aAppointmentTypes.isEmpty()) {
            String[] strApptTypeList = new String[aAppointmentTypes.size() + 1];
            for (int i=0; i<aAppointmentTypes.size(); i++) {
                // This list shows raw labels, while onCreateView shows translated ones, and the
                // current pick is compared with the raw label; createAppointment accepts either
                // form when resolving the id.
                strApptTypeList[i] = aAppointmentTypes.get(i).second;
                if (spinnerAppointmentTypeDropdown.getSelectedItem().equals(strApptTypeList[i])) {
                    iSelectedItem = i;
                }
            }
            // The trailing blank entry is the nothing-chosen option that grantAccess rejects.
            strApptTypeList[aAppointmentTypes.size()] = "";

            // set position for the blank dropdown. Used in case we fail to assign the previously selected item.
            if (iSelectedItem == -1) iSelectedItem = aAppointmentTypes.size();

            ArrayAdapter<String> spinnerArrayAdapterAppointmentType = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item, strApptTypeList);
            spinnerArrayAdapterAppointmentType.setDropDownViewResource(R.layout.spinner_dropdown_item);

            spinnerAppointmentTypeDropdown.setAdapter(spinnerArrayAdapterAppointmentType);
            spinnerAppointmentTypeDropdown.setSelection(iSelectedItem);
        }

        ArrayList<String> aDurationList = AppointmentTypes.getDurations();
        if (!aDurationList.isEmpty()) {
            // The current pick is rebuilt as text from its minutes, for example "60 minutes", so it
            // can be found again in the new list.
            String sCurrentSelection = getSelectedDurationMinutes() + " minutes";

            String[] strDurationList = new String[aDurationList.size()];
            for (int i=0; i<aDurationList.size(); i++) {
                strDurationList[i] = AppData.getLanguageText(aDurationList.get(i) + " minutes");
            }

            ArrayAdapter<String> spinnerArrayAdapterDuration = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item_small, strDurationList);
            spinnerArrayAdapterDuration.setDropDownViewResource(R.layout.spinner_dropdown_item);
            // Replacing the adapter resets the selection, which is why the current minutes were
            // read before building the new list.
            spinnerDuration.setAdapter(spinnerArrayAdapterDuration);
            // Looks for the old pick's translated text and falls back to 60 minutes; e.g. an old
            // pick of 90 against a new list of 30, 60 and 120 selects position 1.
            int spinnerPosition = spinnerArrayAdapterDuration.getPosition(AppData.getLanguageText(sCurrentSelection));
            if (spinnerPosition == -1) spinnerPosition = spinnerArrayAdapterDuration.getPosition(AppData.getLanguageText("60 minutes"));
            spinnerDuration.setSelection(spinnerPosition);
        }
    }

    @Override
    public void CreateAppointmentResponse() {
        processFinish();
    }

    @Override
    public void IncrementalAgentResponse() {processAgentSearch();}

    @OnClick(R.id.buttonCancel)
    public void cancelClick() {
        SentriSmart.hideKeyboard(getView());
        getRouter().popCurrentController();
    }

    /**
     * Starts an agent search for the text typed so far, scoped to listingId. Pending messages on
     * the current call's handler are dropped first, then a new call with this controller as
     * listener is executed and the loading spinner shows until processAgentSearch hides it.
     */
    public void fireOffAsyncTask() {
        incrementalAgentCall = apiService.getIncrementalAgentCall();

        // if the handler still has a message in it, remove it
        if (incrementalAgentCall != null) {
            Handler handler = incrementalAgentCall.getHandler();
            if (handler != null) {
                if (handler.hasMessages(0)) {
                    handler.removeCallbacksAndMessages(null);
                    spinner.setVisibility(View.GONE);
                }
            }
        }
        apiService.provideIncrementalAgentCall(ScheduleAppointment.this).initialize(listingId, selectAgent.getText().toString()).execute();
        spinner.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.buttonGrantAccess)
    public void grantAccess() {
        SentriSmart.hideKeyboard(getView());
        // Runs first so the result reflects the duration chosen now, since the duration can change
        // after the time was picked without a new check.
        checkTimeAgainstATM();

        // check for agent selection before allowing rest to go
        if (selectAgent.getText().toString().length() == 0 || agent == null) {
            // Checks run in order agent, time, type, availability, and only the first failure is
            // reported.
            showMessage(AppData.getLanguageText("aptagentreq"), AppData.getLanguageText("required"));
        } else if (editDateTimeSelect.getText().toString().length() == 0) {
            showMessage(AppData.getLanguageText("apttimereq"), AppData.getLanguageText("required"));
        } else if (spinnerAppointmentTypeDropdown.getSelectedItem().equals("")) {
            showMessage(AppData.getLanguageText("appttypereq"), AppData.getLanguageText("required"));
        } else if (!bValidDateTime) {
            showATMMessage();
        } else {
            try {
                startDate = dbDate;             // This is the Calendar value of the field
                // The duration in minutes comes from the chosen entry, e.g. "90 minutes" gives 90.
                appointmentDuration = getSelectedDurationMinutes();

                createAppointment();
            } catch (Exception e) {
                // Failures while building or sending the request are only logged; no message is
                // shown.
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
        }
    }

    /**
     * Shows the generic invalid-time message under the translated "required" title.
     */
    private void showATMMessage() {
        showMessage(AppData.getLanguageText("aptgenericinvalidtime"), AppData.getLanguageText("required"));
    }

    /**
     * Shows a one-button dialog whose OK button only dismisses it.
     */
    public void showMessage(String sMessage, String sTitle) {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = brandedNoImageDialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
        brandedNoImageDialog.getButton("positive").setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Reports a server result from any thread: returns at once when SentriSmart.checkLoggedOut is
     * true for sCanContinue, closes the pending progress dialog, then shows the message on the
     * current activity's UI thread.
     */
    public static void showServerMessage(String sTitle, String sMessage, String sExtra, String sCanContinue) {
        if (SentriSmart.checkLoggedOut(sCanContinue)) return;
        if (getUpdateAppointmentDialog() != null && getUpdateAppointmentDialog().isShowing()) {
            getUpdateAppointmentDialog().dismiss();
        }

        // With no current activity no dialog is shown.
        if (AppData.getActivity() != null) {
            AppData.getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
                    MaterialDialog dialog = brandedNoImageDialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
                    brandedNoImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Boolean.valueOf is true only for "true" in any case, so "false",
                            // other text or null marks the user as logged out once OK is tapped.
                            if (!Boolean.valueOf(sCanContinue)) AppData.setUserAlreadyLoggedOut(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Stores the listing's details and returns this for chaining after the builder; it must run
     * before the view is created, since onCreateView reads these fields.
     */
    public ScheduleAppointment initialize(String listingId,
                                  String lbsn,
                                  String address,
                                  String addressl2,
                                  String city,
                                  String stateCode,
                                  String zipCode,
                                  String companyName) {
        this.listingId = listingId;
        this.lbsn = lbsn;
        this.address = address;
        this.addressl2 = addressl2;
        this.city = city;
        this.stateCode = stateCode;
        this.zipCode = zipCode;
        this.companyName = companyName;

        return this;
    }

    public ScheduleAppointment() {
    }

    /**
     * Constructor taking saved arguments, passed on to Conductor's Controller.
     */
    public ScheduleAppointment(Bundle args) {
        super(args);
    }

    /**
     * Injects dependencies, requests appointment types, binds views, then fills the address,
     * default time, pickers, spinners and agent search, and trims the back stack; injection must
     * come first because apiService and the builders are used below.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        // Cleared before anything can run checkTimeAgainstATM; set to the default slot further
        // down.
        dbDateForATM = "";              // initialize dbdate

        view = inflater.inflate(R.layout.controller_schedule_appointment, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Started before the views are bound; GetAppointmentTypesResponse later replaces the
        // spinner adapters set up below.
        apiService.provideGetAppointmentTypesCall(this).execute();

        // A fresh empty results holder, shared through the static field.
        agentListAdapter = new AgentList();
        ScheduleAppointment.setAgentListAdapter(agentListAdapter);
        ButterKnife.bind(this, view);

        spinner.setVisibility(View.GONE);

        incrementalAgentCall = new IncrementalAgentCall(ScheduleAppointment.this);

        textLbsn.setText(AppData.getLanguageText("lockboxsn") + ": " + lbsn);

        // E.g. "12 Main St", line two "Unit 4", city "Springfield", state "IL" and zip "62701"
        // give "12 Main St\nUnit 4\nSpringfield, IL 62701"; with no city the last line is "IL
        // 62701", and with only a zip it is "62701".
        sFullAddress = address;
        if (addressl2 != null && !addressl2.equals("")) {
            sFullAddress += "\n" + addressl2;
        }

        String sCityStateZip = "";
        if (city != null && !city.equals("")) {
            sCityStateZip = city;
        }
        if (stateCode != null && !stateCode.equals("")) {
            if (sCityStateZip.equals("")) {
                sCityStateZip = stateCode;
            } else {
                sCityStateZip += ", " + stateCode;
            }
        }
        if (zipCode != null && !zipCode.equals("")) {
            if (sCityStateZip.equals("")) {
                sCityStateZip = zipCode;
            } else {
                sCityStateZip += " " + zipCode;
            }
        }
        if (!sCityStateZip.equals("")) {
            sFullAddress += "\n" + sCityStateZip;
        }

        textAddress.setText(sFullAddress);
        textCompany.setVisibility(View.GONE);

        textDateTime.setText(AppData.getLanguageText("showingdatetime"));
        textDuration.setText(AppData.getLanguageText("showingduration"));
        textAppointmentType.setText(AppData.getLanguageText("appointmenttype"));
        buttonGrantAccess.setText(AppData.getLanguageText("scheduleappointment"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        try {
            // The cast fails outside MainActivity; that case is logged and the screen carries on.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.hideAllIcons();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Failed MainActivity.getActivity.hideAllIcons in ScheduleAppointment.java: " + e.getMessage());
        }

        // The default time is kept in two forms: dbDate in UTC for the server and a display string
        // in the device's zone.
        String date_format = "yyyy-MM-dd HH:mm:ss";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dbformat = new SimpleDateFormat(date_format, Locale.getDefault());
        dbformat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String date_format_full = "EEEE MMM dd, hh:mm aa";
        SimpleDateFormat display_format = new SimpleDateFormat(date_format_full, Locale.getDefault());

        // Rounds down to the half hour, so at 14:47 the default is 14:30; seconds are not cleared,
        // so dbDate can show nonzero seconds.
        if (c.get(Calendar.MINUTE) < 30) {
            c.set(Calendar.MINUTE,0);           // round down to :00
        } else {
            c.set(Calendar.MINUTE,30);          // round to 30 after the hour
        }

        editDateTimeSelect.setText(display_format.format(c.getTime()));

        // Format used to check the time against the ATMs
        sdfATMCheck = new SimpleDateFormat(atmCheckFormat, Locale.getDefault());

        // In a zone five hours behind UTC a local 14:30 is stored as 19:30.
        dbDate = dbformat.format(c.getTime());                                      // set this to the default calculated from above
        // The default key uses the same rounded local time, e.g. "Tuesday 14:30".
        dbDateForATM = sdfATMCheck.format(c.getTime());

        // Tapping the field opens a date picker and then a time picker; the result replaces the
        // displayed text, dbDate and dbDateForATM and is checked at once.
        editDateTimeSelect.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity() ,
                    (datePicker, year, month, dayOfMonth) -> {
                        // The picked date goes onto a calendar holding the current time, so its
                        // hour and minute stay current until the time picker sets them.
                        Calendar calendar = Calendar.getInstance();
                        // Today's day and month, taken before the picked date is applied, for the
                        // same-day test below; the year is not compared.
                        Integer presDay = calendar.get(Calendar.DAY_OF_MONTH);
                        Integer presMonth = calendar.get(Calendar.MONTH);

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat display_format_date = new SimpleDateFormat(date_format_full, Locale.getDefault());
                        SimpleDateFormat db_format_date = new SimpleDateFormat(date_format, Locale.getDefault());
                        db_format_date.setTimeZone(TimeZone.getTimeZone("UTC"));

                        int nowhr = calendar.get(Calendar.HOUR_OF_DAY);
                        int nowmin = calendar.get(Calendar.MINUTE);
                        // Opens on the current hour and minute in 12-hour mode.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                                (timePickerDate, hourOfDay, minute) -> {
                                    int setTimeHr = nowhr;
                                    int setTimeMin = timePickerDate.getMinute();

                                    // If the user selected time is earlier than the current time & today's calendar is selected, default
                                    // to the current time instead
                                    if (presMonth == calendar.get(Calendar.MONTH) && presDay == calendar.get(Calendar.DAY_OF_MONTH) &&
                                            timePickerDate.getHour() < nowhr) {
                                        setTimeHr = nowhr;            // set back to the current hour
                                        setTimeMin = nowmin;          // set back to current time

                                    } else {
                                        // Other days, and same-day picks in the current hour or
                                        // later, are kept; e.g. at 14:20 a pick of 14:05 stays
                                        // because only hours are compared, while 13:45 becomes
                                        // 14:20.
                                        setTimeHr = timePickerDate.getHour();
                                        setTimeMin = timePickerDate.getMinute();
                                    }
                                    // Minutes are snapped by getNearest15MinuteIncrement before
                                    // being set, and seconds are zeroed so dbDate ends in ":00".
                                    int iPickerMinutes = MiscHelper.getNearest15MinuteIncrement(setTimeMin);
                                    calendar.set(Calendar.HOUR_OF_DAY, setTimeHr);
                                    calendar.set(Calendar.MINUTE, iPickerMinutes);
                                    calendar.set(Calendar.SECOND, 0);

                                    editDateTimeSelect.setText(display_format_date.format(calendar.getTime()));
                                    // dbDate is in UTC while the displayed text uses the device
                                    // zone.
                                    dbDate = db_format_date.format(calendar.getTime());
                                    // The availability keys are half-hour slots, so the key uses the time rounded down to the half hour.
                                    dbDateForATM = sdfATMCheck.format(AppointmentTypes.halfHourSlot(calendar));

                                    // Uses the duration selected at this moment; grantAccess
                                    // checks again before sending.
                                    checkTimeAgainstATM();

                                    // The chosen time is kept even when unavailable; only a
                                    // message is shown.
                                    if (!bValidDateTime) {
                                        showATMMessage();
                                    }

                                }, nowhr, nowmin, false);


                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.show();
                    },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            );

            // Earlier days are disabled, so only today or later can be picked.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });

        // Fallback list used when no configured durations have loaded; each entry goes through
        // getLanguageText.
        String[] strDurationList = {AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"), AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};

        {
            ArrayList<String> DurationList = AppointmentTypes.getDurations();

            // Configured durations replace the fallback, each shown as "<n> minutes" translated,
            // e.g. "45" becomes the translation of "45 minutes".
            if (!DurationList.isEmpty()) {
                strDurationList = new String[DurationList.size()];

                for(int i=0; i<DurationList.size(); i++) {
                    strDurationList[i] = AppData.getLanguageText(DurationList.get(i) + " minutes");
                }
            }
        }
        ArrayAdapter<String> spinnerArrayAdapterDuration = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item_small, strDurationList);
        spinnerArrayAdapterDuration.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerDuration.setAdapter(spinnerArrayAdapterDuration);
        // The spinner starts at 60 minutes.
        int spinnerPosition = spinnerArrayAdapterDuration.getPosition(AppData.getLanguageText("60 minutes"));
        spinnerDuration.setSelection(spinnerPosition);

        // With no types loaded the spinner holds only the blank entry at position 0; otherwise the
        // blank entry is appended last and selected, so the user must choose a type.
        int iSelectedItem = 0;
        aAppointmentTypes = AppointmentTypes.getAppointmentTypes();
        String[] strApptTypeList = {""};
        if (!aAppointmentTypes.isEmpty()) {
            strApptTypeList = new String[aAppointmentTypes.size() + 1];
            for (int i=0; i<aAppointmentTypes.size(); i++) {
                strApptTypeList[i] = AppData.getLanguageText(aAppointmentTypes.get(i).second);
            }
            strApptTypeList[aAppointmentTypes.size()] = "";

            // select the blank entry
            iSelectedItem = aAppointmentTypes.size();
        }

        ArrayAdapter<String> spinnerArrayAdapterAppointmentType = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item, strApptTypeList);
        spinnerArrayAdapterAppointmentType.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spinnerAppointmentTypeDropdown.setAdapter(spinnerArrayAdapterAppointmentType);
        spinnerAppointmentTypeDropdown.setSelection(iSelectedItem);

        selectAgent.setHint(AppData.getLanguageText("selectshowingagent"));
        // Typing drives the agent search: each change cancels queued work, and a non-empty text
        // that differs from currentName clears the chosen agent and starts a new search.
        selectAgent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // processAgentSearch opens the dropdown itself with showDropDown once results
                // arrive.
                selectAgent.setThreshold(99);  // set so it doesn't show the dropdown before enough characters are typed in

                incrementalAgentCall = apiService.getIncrementalAgentCall();

                // if the handler still has a message in it, remove it
                if (incrementalAgentCall != null) {
                    Handler handler = incrementalAgentCall.getHandler();
                    if (handler != null) {
                        if (handler.hasMessages(0)) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    // The loading spinner is hidden whenever a call object exists, even if nothing
                    // was queued; fireOffAsyncTask shows it again when a new search starts.
                    spinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Comparing with currentName skips the search when the text was set from a
                    // dropdown pick with no company suffix.
                    if (!currentName.equals(s.toString())) {
                        // align to the start
                        selectAgent.setGravity(Gravity.START);

                        currentName = s.toString();
                        // Clearing the agent forces a fresh pick from the new results before
                        // grantAccess accepts the form.
                        agent = null;

                        fireOffAsyncTask();
                    }
                } else {
                    // set gravity to center
                    selectAgent.setGravity(Gravity.CENTER);
                }
            }
        });

        // Rebuilds the back stack, in its original order, from the startup and landing
        // controllers, matched by their toString text, and from transactions tagged as the agent
        // schedule calendar or as this screen, so back skips anything else pushed in between.
        List<RouterTransaction> oldBackstack = getRouter().getBackstack();

        List<RouterTransaction> newBackstack = new ArrayList<>();

        for (RouterTransaction routerTransaction : oldBackstack) {
            if (routerTransaction.controller().toString().contains("com.pelvatro.sentrismartv2.Initialize") ||
                    routerTransaction.controller().toString().contains("com.pelvatro.sentrismartv2.controllers.Landing.LandingController") ||
                    (routerTransaction.tag() != null && routerTransaction.tag().equals(agentScheduleCalendarBuilder.build().TAG_AGENT_SCHEDULE_CALENDAR)) ||
                    (routerTransaction.tag() != null && routerTransaction.tag().equals(TAG_SCHEDULE_APPOINTMENT))
            ) {
                newBackstack.add(routerTransaction);
            }
        }
        // Applied with a horizontal transition while this controller's view is being created.
        getRouter().setBackstack(newBackstack, new HorizontalChangeHandler());

        return view;
    }

    /**
     * Instance constant matched when trimming the back stack; it is set at construction, so it is
     * ready in onCreateView even though declared last.
     */
    public final String TAG_SCHEDULE_APPOINTMENT = "ScheduleAppointmentController";
}
