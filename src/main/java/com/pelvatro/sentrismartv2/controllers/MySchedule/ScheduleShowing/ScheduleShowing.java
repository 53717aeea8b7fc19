/*
 * Runs the screen where a user books a showing of one property, picking a start time, a length and
 * a showing type, then sending the request to the server. A caller first hands over the property,
 * and optionally an agent or client, through one of the initialize overloads; onCreateView then
 * fills the header and starts two server calls whose replies fill the type and length spinners.
 * The date and time pickers store a UTC timestamp and a weekday-and-time key, and the key is
 * checked against the listing's allowed times. submit checks the form again, sends the booking,
 * and deliverResponse opens the success screen. Several fields are static and so are shared by
 * every instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import com.bumptech.glide.request.RequestOptions;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingResponse;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentTypesMyScheduleCall;
import com.pelvatro.sentrismartv2.tasks.GetListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.ScheduleShowingCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Replies come back through two routes: deliverResponse and onError for the listing-settings and
 * booking calls, and GetAppointmentTypesResponse for the appointment-type call.
 */
public class ScheduleShowing extends Controller implements ApiResponse, GetAppointmentTypesResponse {
    /**
     * Static, so it holds the view of whichever instance last ran onCreateView.
     */
    public static View view;
    /**
     * Built in onCreateView from atmCheckFormat in the default locale, giving keys such as "Monday
     * 14:30". Lookups into ListingATM.getAppointmentATMs() use these keys, so the map's keys must
     * be in the same form.
     */
    private static SimpleDateFormat sdfATMCheck;
    private static final String atmCheckFormat = "EEEE HH:mm";
    /**
     * Result of the last checkTimeAgainstATM run. submit and the time picker read it right after
     * calling that method.
     */
    private static boolean bValidDateTime;
    /**
     * Filled with the keys found not allowed during the last check. Each check starts it over as a
     * new list.
     */
    private static ArrayList<String> aInvalidATMs;
    /**
     * Weekday-and-time key of the chosen start's half hour. onCreateView clears it to "" so a key
     * left by an earlier instance is not checked.
     */
    private static String dbDateForATM;
    /**
     * Chosen start in UTC, written by newFormat, and sent to the server as the showing date.
     */
    private static String sDBDate = "";
    public final String TAG_MY_SCHEDULE_SCHEDULE_SHOWING = "ScheduleShowingController";
    private SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
    private SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Inject
    ScheduleSuccessBuilder scheduleSuccessBuilder;
    /**
     * Each pair holds the value sent to the server (first) and the label shown in the spinner
     * (second).
     */
    private List<Pair<String, String>> aShowingTypes;
    private String agentId;
    private String clientId;
    private String email;
    private String name;
    private String mAddress;
    private String photoURL;
    private MyScheduleShowingAgentRecord agent;
    private MySchedulePropertyRecord property;
    private MyScheduleClientRecord client;
    /**
     * Passed on to the success screen. It is set only when the given agent is not the listing's
     * own agent.
     */
    private boolean bIsForShowingAgent = false;
    /**
     * Set by submit to "client", "agent" or "none", depending on which id was used. The booking
     * reply then passes it to the success screen.
     */
    private String userType;
    @BindView(R.id.editDateTimeSelect)
    KeyboardEditText editDateTimeSelect;
    @BindView(R.id.spinnerShowingTypeDropdown)
    Spinner spinnerShowingTypeDropdown;
    @BindView(R.id.spinnerDuration)
    Spinner spinnerDuration;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textEmail)
    TextView textEmail;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textDateTime)
    TextView textDateTime;
    @BindView(R.id.imageClient)
    ImageView imageClient;
    @BindView(R.id.imageProperty)
    ImageView imageProperty;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textDuration)
    TextView textDuration;
    @BindView(R.id.textShowingType)
    TextView textShowingType;
    @BindView(R.id.buttonSchedule)
    Button buttonSchedule;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @Inject
    public ApiService apiService;
    private GetAppointmentTypesMyScheduleCall getAppointmentTypesMyScheduleCall;
    /**
     * Multi-line address built in onCreateView for the header.
     */
    private static String sShownAddress;
    /**
     * Static, so the static showServerMessage can close the progress dialog opened by
     * getUpdateShowingProgress.
     */
    public static MaterialDialog updateShowingDialog;

    public ScheduleShowing(){

    }
    public ScheduleShowing(Bundle args){
        super(args);
    }

    /**
     * Call before the controller is shown. onCreateView uses property without a null check and
     * takes the header name, email and photo from the agent.
     */
    public ScheduleShowing initialize(MyScheduleShowingAgentRecord agent, MySchedulePropertyRecord property) {
        this.agent = agent;
        this.property = property;
        return this;
    }

    /**
     * Same as the agent overload, but the header shows the client and submit books with the
     * client's id.
     */
    public ScheduleShowing initialize(MyScheduleClientRecord client, MySchedulePropertyRecord property) {
        this.client = client;
        this.property = property;
        return this;
    }

    /**
     * With no agent or client, onCreateView hides the name, email and client photo, and submit
     * books with type "none".
     */
    public ScheduleShowing initialize(MySchedulePropertyRecord property) {
        this.property = property;
        return this;
    }

    // Checks the chosen start time and each following 30-minute slot against the listing's allowed appointment times
    private void checkTimeAgainstATM() {
        // Starts out invalid. If no start time has been chosen (the key is ""), the method returns
        // with this still false.
        bValidDateTime = false;
        aInvalidATMs = new ArrayList<>();
        // The duration spinner's position counts 30-minute slots, so position 0 (30 minutes) gives
        // 1 and position 3 (120 minutes) gives 4.
        int slotsRequested = spinnerDuration.getSelectedItemPosition() + 1;
        if (!dbDateForATM.equals("")) {
            HashMap<String, String> aATMs = ListingATM.getAppointmentATMs();
            int iValue = 0;
            // An empty map means the listing sets no allowed times, so any start is accepted (the
            // else branch below).
            if (!aATMs.isEmpty()) {
                try {
                    // If the start key is missing, parseInt gets null and throws. The catch then
                    // marks the time valid, but iValue stays 0, so the slot loop below is skipped.
                    iValue = Integer.parseInt(aATMs.get(dbDateForATM));
                    if (iValue != 1) {
                        aInvalidATMs.add(dbDateForATM);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog("ScheduleShowing checkTimeAgainstATM " + e.getMessage());
                    bValidDateTime = true;
                }
                // Only an allowed start (value 1) goes on to check the following half hours. Any
                // other value leaves the time invalid and the start key recorded.
                if (iValue == 1) {
                    bValidDateTime = true;
                    Calendar c = Calendar.getInstance();
                    // Stops at the first failing slot, because a failure clears bValidDateTime.
                    for (int iCount = 1; iCount <= slotsRequested && bValidDateTime; iCount++) {
                        try {
                            String sKey;
                            // The start is parsed again each time, so the offset is always 30 *
                            // iCount from the start rather than piling up.
                            c.setTime(sdfATMCheck.parse(dbDateForATM));
                            c.add(Calendar.MINUTE, (30 * iCount));
                            sKey = sdfATMCheck.format(c.getTime());
                            iValue = Integer.parseInt(aATMs.get(sKey));
                            if (iValue != 1) {
                                // On the last pass bValidDateTime is still true, so a failing last
                                // key is neither recorded nor counted. For 60 minutes from 10:00,
                                // a failure at 10:30 rejects the time, but a failure at 11:00 does
                                // not.
                                if (iCount + 1 > slotsRequested) {
                                    if (!bValidDateTime) {
                                        aInvalidATMs.add(sKey);
                                    }
                                } else {
                                    bValidDateTime = false;
                                    aInvalidATMs.add(sKey);
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                            AppData.debuglog("ScheduleShowing: checkTimeAgainstATM" + e.getMessage());
                            // A lookup that throws, such as a missing key, counts as allowed, and
                            // the loop goes on to the next slot.
                            bValidDateTime = true;
                        }
                    }
                }
            } else {
                bValidDateTime = true;
            }
        }
    }

    /**
     * Keeps the dialog in the static field so that showServerMessage can dismiss it later.
     */
    private void getUpdateShowingProgress() {
        ProgressDialogController progressDialogController = new ProgressDialogController();
        updateShowingDialog = progressDialogController.showProgressDialog("", AppData.getLanguageText("updatingshowing"), "");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Clears the static key left by any earlier instance before the screen is built.
        dbDateForATM = "";
        view = inflater.inflate(R.layout.schedule_showing_layout, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Views must be bound before any of the setText or setVisibility calls below.
        ButterKnife.bind(this, view);
        SentriSmart application = (SentriSmart) this.getApplicationContext();
        // Fills apiService and scheduleSuccessBuilder. It must run before the service calls below.
        SentriSmart.appComponent.inject(this);
        if (agent != null) {
            // Only the agent path can set bIsForShowingAgent, so with a client or with no person
            // it keeps its false default.
            if (!agent.getAgentID().equals(property.getAgentID())){
                bIsForShowingAgent = true;
            }
            agentId = agent.getAgentID();
            email = agent.getEmailAddress();
            name = agent.getFirstName() + " " + agent.getLastName();
            photoURL = agent.getPhotoURL();
        } else {
            if (client != null) {
                clientId = client.getClientID();
                email = client.getEmailAddress();
                name = client.getFirstName() + " " + client.getLastName();
                photoURL = client.getPhotoURL();
            } else {
                imageProperty.setVisibility(View.VISIBLE);
                imageClient.setVisibility(View.GONE);
                textName.setVisibility(View.GONE);
                textEmail.setVisibility(View.GONE);
            }
        }
        // Must be set before the time picker formats sDBDate, so that the literal 'Z' in the
        // pattern matches a real UTC time.
        newFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The reply arrives through GetAppointmentTypesResponse, which replaces the blank
        // placeholder spinner set up further down.
        apiService.provideGetAppointmentTypesMyScheduleCall(this).execute(property.getListingID());
        textName.setText(name);
        textEmail.setText(email);
        // For "12 Main St", "Apt 4", "Springfield", "IL" and "62701", the result is "12 Main
        // St\nApt 4\nSpringfield, IL 62701". With an empty city it ends "IL 62701".
        sShownAddress = property.getAddress();
        if (property.getAddress2() != null && !property.getAddress2().equals("")) {
            sShownAddress = sShownAddress + "\n" + property.getAddress2();
        }
        String sCityState = property.getCity();
        if (!property.getStateCode().equals("")) {
            if (!sCityState.equals("")) {
                sCityState = sCityState + ", " + property.getStateCode();
            } else {
                sCityState = property.getStateCode();
            }
        }
        if (property.getZipCode() != null && !property.getZipCode().equals("")) {
            if (!sCityState.equals("")) {
                sCityState = sCityState + " " + property.getZipCode();
            } else {
                sCityState = property.getZipCode();
            }
        }
        if (!sCityState.equals("")) {
            sShownAddress = sShownAddress + "\n" + sCityState;
        }
        textAddress.setText(sShownAddress);

        textTitle.setText(AppData.getLanguageText("selectdatetime").replace("&amp;", "&"));
        textDateTime.setText(AppData.getLanguageText("showingdatetime"));
        textDuration.setText(AppData.getLanguageText("showingduration"));
        textShowingType.setText(AppData.getLanguageText("showingtype"));
        buttonSchedule.setText(AppData.getLanguageText("schedulenow"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        // Must exist before the time picker builds dbDateForATM and before checkTimeAgainstATM
        // parses it.
        sdfATMCheck = new SimpleDateFormat(atmCheckFormat, Locale.getDefault());

        if (property != null && property.getListingID() != null) {
            // ignoreError is chained onto the call before it runs. Its reply goes to
            // deliverResponse as GET_LISTINGS_SETTINGS and fills the duration spinner.
            apiService.provideGetListingsSettingsCall(this).initialize(property.getListingID(), property.getAddress()).ignoreError().execute();
        } else {
            // With no listing id, a reply marked as a silent error is passed straight to
            // deliverResponse, so the spinner gets all four lengths.
            MyListingsSettingsResponse listingsSettingsResponse = new MyListingsSettingsResponse();
            listingsSettingsResponse.setSilentError(true);
            ApiResponseModel model = new ApiResponseModel(GetListingsSettingsCall.GET_LISTINGS_SETTINGS, listingsSettingsResponse);
            deliverResponse(model);
        }

        spinner.setVisibility(View.VISIBLE);

        // The person's photo is cropped to a circle. Without a photo URL, the image view keeps its
        // layout default.
        if (photoURL != null && !photoURL.equals("")) {
            Glide.with(this.getActivity()).load(this.photoURL).apply(RequestOptions.circleCropTransform()).into(imageClient);
        }

        if (property.getPhotoURL() != null && !property.getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(imageProperty, property.getPhotoURL(), SentriSmart.getContext(), progress);
        }

        ((MainActivity) this.getActivity()).hideAllIcons();

        // Tapping the field opens the date picker and then the time picker. Choosing a time sets
        // the visible text, sDBDate and dbDateForATM, then checks the time at once.
        editDateTimeSelect.setOnClickListener(v -> {
            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), (view, year, month, day) -> {
                // cal starts as now. The current day and month are read before the chosen date is
                // written into it.
                Calendar cal = Calendar.getInstance();
                int currentDay = cal.get(Calendar.DAY_OF_MONTH);
                int currentMonth = cal.get(Calendar.MONTH);
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view1, hourOfDay, minuteOfHour) -> {
                    int tempHour = cal.get(Calendar.HOUR_OF_DAY);
                    // Hour and minute are read from the picker view itself rather than from the
                    // callback arguments.
                    int tempMinute = view1.getMinute();
                    hourOfDay = view1.getHour();
                    // A past hour on today's date is pulled up to now. At 14:20 today, picking
                    // 13:05 gives hour 14, minute 20 before rounding. Any other date, or an hour
                    // at or after now, keeps the chosen hour and minute.
                    if (currentMonth != cal.get(Calendar.MONTH) || currentDay != cal.get(Calendar.DAY_OF_MONTH) || hourOfDay >= tempHour) {
                        tempHour = hourOfDay;
                    } else {
                        tempMinute = cal.get(Calendar.MINUTE);
                    }
                    // The minute is rounded to a 15-minute step. The slot keys are half hours, so
                    // the key uses the time rounded down to the half hour.
                    int newMinute = MiscHelper.getNearest15MinuteIncrement(tempMinute);
                    cal.set(Calendar.HOUR_OF_DAY, tempHour);
                    cal.set(Calendar.MINUTE, newMinute);

                    Calendar selected = cal;
                    editDateTimeSelect.setText(sdf.format(selected.getTime()));
                    // This UTC timestamp is what the server receives. The text shown in the field
                    // uses the local-time sdf.
                    sDBDate =newFormat.format(selected.getTime());
                    dbDateForATM = sdfATMCheck.format(AppointmentTypes.halfHourSlot(selected));
                    // Uses whatever length is selected now. submit checks again in case the length
                    // changes later.
                    checkTimeAgainstATM();
                    if (!bValidDateTime) {
                        showATMMessage();
                    }
                }, hour, min, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            // Days before today cannot be picked.
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePicker.show();
        });

        aShowingTypes = AppointmentTypes.getAppointmentTypes();
        // A single blank entry until the types arrive. submit rejects a blank selection, so
        // booking is blocked until then.
        String[] aShowingTypeNames = new String[]{""};
        ArrayAdapter<String> appointmentTypesAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, aShowingTypeNames);
        appointmentTypesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerShowingTypeDropdown.setAdapter(appointmentTypesAdapter);
        spinnerShowingTypeDropdown.setSelection(0);

        // The full address is sent on to the success screen, while the header shows sShownAddress.
        mAddress = property.getFullAddress();
        SentriSmart.hideKeyboard(AppData.getActivity());
        return view;
    }

    private void showATMMessage() {
        showMessage(AppData.getLanguageText("aptgenericinvalidtime"), AppData.getLanguageText("required"));
    }

    /**
     * Static so it can be called without an instance. It does nothing if checkLoggedOut reports a
     * logout for sReason.
     */
    public static void showServerMessage(String sTitle, String sMessage, final String sMessageBody, final String sReason) {
        if (SentriSmart.checkLoggedOut(sReason)) {
            return;
        }
        // Closes the "updating showing" progress dialog, if it is showing, before the result
        // dialog opens.
        if (updateShowingDialog != null && updateShowingDialog.isShowing()) {
            updateShowingDialog.dismiss();
        }

        if (AppData.getActivity() != null) {
            // Dialogs must be created on the UI thread. If there is no current activity, nothing
            // is shown.
            AppData.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
                    final MaterialDialog showingDetails = brandedNoImageDialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
                    brandedNoImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showingDetails.dismiss();
                            // Pressing OK both closes the dialog and leaves the current screen
                            // through the app-wide router.
                            AppData.getRouter().popCurrentController();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void GetAppointmentTypesResponse() {
        aShowingTypes = AppointmentTypes.getAppointmentTypes();
        if (!aShowingTypes.isEmpty()) {
            int iPosition = -1;
            String[] aShowingTypeNames = new String[aShowingTypes.size() + 1];
            for (int iCount = 0; iCount < aShowingTypes.size(); iCount++) {
                aShowingTypeNames[iCount] = aShowingTypes.get(iCount).second;
                // Keeps the user's current choice selected if its label is still in the new list.
                if (spinnerShowingTypeDropdown.getSelectedItem().equals(aShowingTypeNames[iCount])) {
                    iPosition = iCount;
                }
            }
            aShowingTypeNames[aShowingTypes.size()] = "";

            // With no match, as on the first load when the blank placeholder is selected, the
            // trailing blank entry is selected.
            if (iPosition == -1) {
                iPosition = aShowingTypes.size();
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, aShowingTypeNames);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerShowingTypeDropdown.setAdapter(dataAdapter);
            spinnerShowingTypeDropdown.setSelection(iPosition);
        }
    }

    @OnClick(R.id.buttonCancel)
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {
        // The type string says which call the reply belongs to. Types other than the two handled
        // here are ignored.
        String type = model.getType();
        if (type.equals(ScheduleShowingCall.SCHEDULE_SHOWING)) {
            ScheduleShowingResponse scheduleShowingResponse = model.getObject(ScheduleShowingResponse.class);
            spinner.setVisibility(View.GONE);
            // The builder comes from injection. The success screen gets the visible date text, not
            // sDBDate, along with the server's status.
            ScheduleSuccess scheduleSuccess = scheduleSuccessBuilder.build();
            scheduleSuccess.initialize(name, mAddress, editDateTimeSelect.getText().toString(), userType,
                    scheduleShowingResponse.getStatus(), true, bIsForShowingAgent);
            getRouter().pushController(RouterTransaction.with(scheduleSuccess)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ScheduleSuccessController"));
        } else if (type.equals(GetListingsSettingsCall.GET_LISTINGS_SETTINGS)) {
            spinner.setVisibility(View.GONE);
            MyListingsSettingsResponse myListingsSettingsResponse = model.getObject(MyListingsSettingsResponse.class);
            String[] aDurations;
            // Set for the synthetic reply made in onCreateView when there is no listing id. All
            // four lengths are offered.
            if (myListingsSettingsResponse.isSilentError()) {
                aDurations = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"),
                        AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
            } else {
                // The listing's maximum length sets how many entries there are: "30min" gives 1,
                // "60min" gives 2, "90min" gives 3, and anything else or null gives all 4.
                String sMaximum = myListingsSettingsResponse.getShowingRestrictions().getSelectMaximumAppointmentLengthKey();
                if (sMaximum != null) {
                    if (sMaximum.equals("30min")) {
                        aDurations = new String[]{AppData.getLanguageText("30 minutes")};
                    } else if (sMaximum.equals("60min")) {
                        aDurations = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes")};
                    } else if (sMaximum.equals("90min")) {
                        aDurations = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"),
                                AppData.getLanguageText("90 minutes")};
                    } else {
                        aDurations = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"),
                                AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
                    }
                } else {
                    aDurations = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"),
                            AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
                }
            }
            // Entry order matches the slot count used by checkTimeAgainstATM and submit: position
            // p means (p + 1) * 30 minutes.
            ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getActivity(), R.layout.time_spinner_item, aDurations);
            durationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerDuration.setAdapter(durationAdapter);
        }
    }

    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
    }

    /**
     * Its OK button only closes the dialog, unlike showServerMessage, which also leaves the
     * screen.
     */
    public void showMessage(String sMsg, String sTitle) {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        final MaterialDialog showingDetails = brandedNoImageDialog.showDialog(sTitle, sMsg, AppData.getLanguageText("ok"));
        brandedNoImageDialog.getButton("positive").setOnClickListener((view -> showingDetails.dismiss()));
    }

    @OnClick(R.id.buttonSchedule)
    public void submit() {
        // Checked again here so a length changed after the time was picked is taken into account.
        checkTimeAgainstATM();
        // Checks run in this order: missing time, blank type, then a time not allowed. Only the
        // first failure is shown.
        if (editDateTimeSelect.getText().toString().length() == 0) {
            showMessage(AppData.getLanguageText("apttimereq"), AppData.getLanguageText("required"));
        } else if (spinnerShowingTypeDropdown.getSelectedItem().equals("")) {
            showMessage(AppData.getLanguageText("appttypereq"), AppData.getLanguageText("required"));
        } else if (!bValidDateTime) {
            showATMMessage();
        } else {
            int iHourBlocks = spinnerDuration.getSelectedItemPosition();
            // Position 2 gives (2 + 1) * 30 = 90, sent as the string "90".
            int iDuration = (iHourBlocks+1) * 30;
            String sDuration = "" + iDuration;
            String sShowingType = "";
            // Turns the selected label back into its server value. If two entries share a label,
            // the last one wins, and with no match an empty value is sent.
            for (int iCount=0; iCount < aShowingTypes.size(); iCount++) {
                if (spinnerShowingTypeDropdown.getSelectedItem().toString().equals(aShowingTypes.get(iCount).second)){
                    sShowingType = aShowingTypes.get(iCount).first;
                }
            }
            spinner.setVisibility(View.VISIBLE);
            // The client id wins over the agent id. The out-of-area flag is "true" only when an
            // agent is set and is out of area.
            if (clientId != null) {
                userType = "client";
                apiService.provideScheduleShowingCall(this).initialize(property.getListingID(), "clientid", clientId,
                        sDBDate, sDuration, sShowingType, "false", Boolean.toString(agent != null && agent.isOutOfArea()), null, "false", "", null).execute();
            } else {
                if (agentId != null) {
                    userType = "agent";
                    // Only the agent branch sends the agent's out-of-area JSON, and here the agent
                    // is used without a null check.
                    apiService.provideScheduleShowingCall(this).initialize(property.getListingID(), "showingagentid", agentId,
                            sDBDate, sDuration, sShowingType, "false", Boolean.toString(agent.isOutOfArea()), agent.getOutOfAreaJson().toString(), "false", "", null).execute();
                } else {
                    userType = "none";
                    apiService.provideScheduleShowingCall(this).initialize(property.getListingID(), "none", null,
                            sDBDate, sDuration, sShowingType, "false", Boolean.toString(agent != null && agent.isOutOfArea()), null, "false", "", null).execute();
                }
            }
        }
    }
}
