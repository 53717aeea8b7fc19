/*
 * Lets the user pick a start date and time and a starting point for a new or existing itinerary,
 * then passes these choices on to the itinerary builders. The starting point can be the device
 * location, the office, or an address chosen on an autocomplete screen. Choices are written into
 * the shared static stores ItineraryData and ItineraryBuildDataV2, and the picked date is also
 * kept in the controller args so a recreated screen gets it back. When the appointment-time check
 * setting is on, the flow ends in the v2 edit list. It first calls the route optimization service
 * if an existing itinerary with appointments had its date or start changed. When the setting is
 * off, it opens the older ItineraryList, and a current-location start waits for a GPS fix before
 * going on.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.GpsManager;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.GoogleAutocompleteSearchRecord;
import com.pelvatro.sentrismartv2.adapters.ItineraryFindOptimizationRouteResponse;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Record;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.components.ScheduleShowingInfoDialog;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.GoogleAutocompleteSearch;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Receives the chosen address from the autocomplete screen through sendData, and error callbacks
 * through onError.
 */
public class ItineraryStart extends Controller implements ResponseView, OnDataSendToView{
    /**
     * Holds the most recently inflated layout; being static, it is shared by every instance of
     * this screen.
     */
    public static View view;
    /**
     * Passed to the autocomplete screen as the caller's tag when the address field is tapped.
     */
    public final String TAG_MY_SCHEDULE_ITINERARY_START = "ItineraryStartController";

    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_date_time) TextView textDateTime;
    @BindView(R.id.text_location) TextView textStartingLocation;
    @BindView(R.id.edit_date_time_select) KeyboardEditText editDateTimeSelect;
    @BindView(R.id.radio_button_current_location) RadioButton radioButtonCurrentLocation;
    @BindView(R.id.radio_button_office_address) RadioButton radioButtonOfficeAddress;
    @BindView(R.id.radio_button_another_address) RadioButton radioButtonDifferentAddress;
    @BindView(R.id.edit_text_enter_address) EditText editTextDifferentAddress;
    @BindView(R.id.button_start_building) Button buttonStartBuilding;
    @BindView(R.id.button_cancel) Button buttonCancel;
    @BindView(R.id.text_virtual_showing) TextView textVirtualShowing;
    @BindView(R.id.checkbox_virtual_showing) CheckBox checkBoxVirtualShowing;
    @BindView(R.id.button_virtual_showing_info) TextView buttonVirtualShowingInfo;
    @BindView(R.id.rel_layout_virtual_showing) RelativeLayout virtualShowingContainer;
    @BindView(R.id.progress_bar) ProgressBar spinner;

    private ClientRecord client;
    /**
     * Formats the value shown in the date field: full weekday name, short month, day, and 12-hour
     * time with an AM/PM marker. Its zone is switched to the user's time zone in onCreateView when
     * the appointment-time check is on.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
    /**
     * Builds the value kept in sDBDate and ItineraryData. It is set to UTC in onCreateView, so the
     * literal trailing Z matches the real zone. Example: 9:30 in a zone five hours behind UTC is
     * written with hour 14 and ".000Z".
     */
    private SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Created only for a current-location start, and stopped either in its own callback or in
     * onDestroyView.
     */
    private GpsManager mGpsManager;
    /**
     * Static, but reset when a new instance of this screen is constructed (a restored one takes the
     * date picked back from the args). Empty means no date has been picked on this screen yet.
     */
    private static String sDBDate = "";
    /**
     * Static so that showServerMessage can dismiss it if it is showing.
     */
    public static MaterialDialog updateShowingDialog;
    /**
     * The start instant handed to ItineraryBuildDataV2. It is filled by a picker choice, by
     * parsing an existing itinerary's time, or from the args when the screen is recreated.
     */
    private Date itineraryStartDate;
    /**
     * Matches stored itinerary times, which carry no zone suffix; they are read as UTC once
     * onCreateView sets this format's zone.
     */
    private SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Like newFormat but without milliseconds; used for the start time written to
     * ItineraryBuildDataV2.
     */
    private SimpleDateFormat mysqlFormat  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    /**
     * Parses visit start times in the optimized route response; its Z pattern letter expects a
     * numeric offset such as +0000.
     */
    private SimpleDateFormat optimizeTimeParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    /**
     * Set to true once the user taps a start-location option or confirms a new date. For an
     * existing itinerary with appointments, it decides whether startBuilding asks for an optimized
     * route before opening the edit list.
     */
    private boolean addressOrDateChanged = false;

    /**
     * These three fields are filled by the Dagger inject call in onCreateView, so they are null
     * until the view is created.
     */
    @Inject ItineraryListBuilder itineraryListBuilder;
    @Inject ItineraryEditListV2Builder itineraryEditListV2Builder;
    @Inject public ApiService apiService;

    /**
     * Used for a fresh screen; clears the static date left behind by an earlier instance.
     */
    public ItineraryStart() {
        sDBDate = "";
    }

    /**
     * Used when the router recreates the screen from its args; reads back the values that
     * initialize and the date picker wrote there.
     */
    public ItineraryStart(Bundle bundle) {
        super(bundle);
        sDBDate = bundle.getString("sDBDate", "");
        itineraryStartDate = (Date) bundle.getSerializable("itineraryStartDate");
        client = bundle.getParcelable("client");
    }

    /**
     * Also stores the client in the args, so the bundle constructor can restore it.
     */
    public ItineraryStart initialize(ClientRecord _client) {
        client = _client;
        getArgs().putParcelable("client", _client);
        return this;
    }

    /**
     * Leaves the client unset; it stays null unless restored from the args.
     */
    public ItineraryStart initialize() {
        return this;
    }

    @Override
    protected @NonNull
    View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container){
        view = inflater.inflate(R.layout.itinerary_start, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding has to happen before any bound view below is touched.
        ButterKnife.bind(this, view);

        SentriSmart application = (SentriSmart) getApplicationContext();
        // Fills the injected builders and apiService before any click handler can use them.
        SentriSmart.appComponent.inject(this);

        // Every machine-facing format works in UTC; only sdf, which is used for display, may be
        // moved to the user's zone.
        newFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mysqlFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        optimizeTimeParser.setTimeZone(TimeZone.getTimeZone("UTC"));
        defaultFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // When the appointment-time check is on and a user time zone is set, this replaces the
        // process-wide default zone. As a result, every later Calendar.getInstance, including the
        // pickers below, works in the user's zone.
        if (AppData.getEnableItinerariesCheckApptTime()) {
            String timeZone = AppData.getUserTimeZone();
            if (timeZone != null) {
                TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
                sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            }
        }

        // Turns any escaped "&amp;" in the translated text into a plain ampersand.
        textTitle.setText(AppData.getLanguageText("wherewillyoubeginyourday").replace("&amp;", "&"));
        textDateTime.setText(AppData.getLanguageText("dateforitinerary"));
        textStartingLocation.setText(AppData.getLanguageText("startinglocation"));
        radioButtonCurrentLocation.setText(AppData.getLanguageText("currentlocation"));
        radioButtonOfficeAddress.setText(AppData.getLanguageText("officeaddress"));

        // Starts as unchanged each time the view is built; only the user actions below set it to
        // true.
        addressOrDateChanged = false;

        // These three listeners keep exactly one start option checked by hand. They enable the
        // typed-address field only for the third option and mark the start as changed.
        radioButtonCurrentLocation.setOnClickListener(v -> {
            radioButtonCurrentLocation.setChecked(true);
            radioButtonOfficeAddress.setChecked(false);
            radioButtonDifferentAddress.setChecked(false);
            editTextDifferentAddress.setEnabled(false);
            addressOrDateChanged = true;
            editTextDifferentAddress.setHint("");
        });

        radioButtonOfficeAddress.setOnClickListener(v -> {
            radioButtonCurrentLocation.setChecked(false);
            radioButtonOfficeAddress.setChecked(true);
            radioButtonDifferentAddress.setChecked(false);
            editTextDifferentAddress.setEnabled(false);
            addressOrDateChanged = true;
            editTextDifferentAddress.setHint("");
        });

        radioButtonDifferentAddress.setOnClickListener(v -> {
            radioButtonCurrentLocation.setChecked(false);
            radioButtonOfficeAddress.setChecked(false);
            radioButtonDifferentAddress.setChecked(true);
            editTextDifferentAddress.setEnabled(true);
            addressOrDateChanged = true;
            editTextDifferentAddress.setHint(AppData.getLanguageText("enteraddress"));
        });

        // Made non-focusable so a tap opens the autocomplete screen instead of the keyboard; the
        // picked address comes back through sendData.
        editTextDifferentAddress.setFocusable(false);
        editTextDifferentAddress.setOnClickListener(view -> {
            getRouter().pushController(RouterTransaction.with(new GoogleAutocompleteSearch().initialize(TAG_MY_SCHEDULE_ITINERARY_START, AppData.getLanguageText("selectstartlocation"), this, new ArrayList<GoogleAutocompleteSearchRecord>(), true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("GoogleAutocompleteSearch"));
        });

        buttonStartBuilding.setText(AppData.getLanguageText("startbuilding"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));
        textVirtualShowing.setText(AppData.getLanguageText("virtualshowing"));

        // Shown only when the virtual showings feature is on; otherwise the layout's own
        // visibility is kept.
        if(AppData.getVirtualShowingsFeature()) {
            virtualShowingContainer.setVisibility(View.VISIBLE);
        }

        // The host must be a MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) getActivity();
        activity.hideAllIcons();

        if (AppData.getEnableItinerariesCheckApptTime()) {
            String timeZone = AppData.getUserTimeZone();
            if (timeZone != null) {
                TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
            }
        }

        // For an existing itinerary, fills the form from the stored time and the v2 payload's
        // start address, and relabels the main button as saving changes.
        if (ItineraryData.isExistingItinerary()){
            String date = ItineraryData.getTime();
            // Reformats the stored time, using defaultFormat as the input pattern and sdf as the
            // output.
            date = DateHelper.formatDate(date, defaultFormat,sdf);
            editDateTimeSelect.setText(date);

            // Only the exact value "office" selects the office option. Any other value, such as a
            // "lat,lng" pair saved from a current-location start, is shown as a typed address.
            if(ItineraryBuildDataV2.getPayload().getStartAddress().equals("office")) {
                radioButtonCurrentLocation.setChecked(false);
                radioButtonOfficeAddress.setChecked(true);
                radioButtonDifferentAddress.setChecked(false);
                editTextDifferentAddress.setEnabled(false);
            } else {
                radioButtonCurrentLocation.setChecked(false);
                radioButtonOfficeAddress.setChecked(false);
                radioButtonDifferentAddress.setChecked(true);
                editTextDifferentAddress.setEnabled(true);
                editTextDifferentAddress.setText(ItineraryBuildDataV2.getPayload().getStartAddress());
            }

            buttonStartBuilding.setText(AppData.getLanguageText("savechanges"));

            try {
                // Parsed as UTC through defaultFormat; if parsing fails, the date stays as it was
                // and the stack trace is printed.
                itineraryStartDate = defaultFormat.parse(ItineraryData.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Opens a date picker and then a time picker. On the current day, a time earlier than now
        // is pushed forward before the minute is rounded.
        editDateTimeSelect.setOnClickListener(v -> {
            final Calendar myCalendar = Calendar.getInstance();

            final DatePickerDialog date = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                // Starts at the current instant, so after the picked date is applied, the hour and
                // minute still hold the present time. These seed the time picker and act as the
                // lower bound below.
                Calendar myTimeCalendar = Calendar.getInstance();
                final int currentDay = myTimeCalendar.get(Calendar.DAY_OF_MONTH);
                final int currentMonth = myTimeCalendar.get(Calendar.MONTH);

                myTimeCalendar.set(Calendar.YEAR, year);
                myTimeCalendar.set(Calendar.MONTH, monthOfYear);
                myTimeCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                int hour = myTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = myTimeCalendar.get(Calendar.MINUTE);

                final TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), (view1, hourOfDay, minute1) -> {
                    int currHour = myTimeCalendar.get(Calendar.HOUR_OF_DAY);
                    // Takes the hour and minute from the picker view rather than from the callback
                    // arguments.
                    int newMinute = view1.getMinute();
                    int newHour = view1.getHour();

                    // Only a date with today's month and day gets the lower bound. Example at
                    // 14:20: picking 13:05 gives hour 14 and minute 28, and picking 14:10 keeps
                    // hour 14 and also gives minute 28.
                    if (currentMonth == myTimeCalendar.get(Calendar.MONTH) && currentDay == myTimeCalendar.get(Calendar.DAY_OF_MONTH)) {
                        if(newHour < currHour) {  //Selecting time lower than current hour. Reset to the current time.
                            newHour = currHour;
                            newMinute = myTimeCalendar.get(Calendar.MINUTE)+8;
                        }

                        if(newHour == currHour) {
                            if(newMinute <= myTimeCalendar.get(Calendar.MINUTE)) {
                                newMinute = myTimeCalendar.get(Calendar.MINUTE) +8;
                            }
                        }

                    }

                    myTimeCalendar.set(Calendar.HOUR_OF_DAY, newHour);
                    // The minute is passed through MiscHelper.getNearest15MinuteIncrement before
                    // it is set.
                    myTimeCalendar.set(Calendar.MINUTE, MiscHelper.getNearest15MinuteIncrement(newMinute));

                    // An existing itinerary asks for confirmation first;
                    // showWarningForConfirmedAppointments applies the same updates only if the
                    // user continues.
                    if (ItineraryData.isExistingItinerary()){
                        showWarningForConfirmedAppointments(myTimeCalendar);
                    } else {
                        editDateTimeSelect.setText(sdf.format(myTimeCalendar.getTime()));
                        sDBDate = newFormat.format(myTimeCalendar.getTime());
                        itineraryStartDate = myTimeCalendar.getTime();
                        // Writing the date into the args as well lets the bundle constructor
                        // restore it if the screen is recreated.
                        getArgs().putString("sDBDate", sDBDate);
                        getArgs().putSerializable("itineraryStartDate", itineraryStartDate);
                        addressOrDateChanged = true;
                    }
                }, hour, minute, false);

                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

            // Setting the minimum one second before now keeps today selectable while blocking
            // earlier days.
            date.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            date.show();
        });

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Stops a GPS lookup started by startBuilding that has not yet delivered a result.
        if (mGpsManager != null) {
            mGpsManager.stop();
        }
        super.onDestroyView(view);
    }

    @OnClick(R.id.button_cancel)
    public void cancelClick() {
        // Clears the existing-itinerary flag in the shared store, so the next start screen begins
        // as a new itinerary.
        ItineraryData.setExistingItinerary(false);
        getRouter().popCurrentController();
    }

    @OnClick(R.id.button_start_building)
    public void startBuilding() {
        SentriSmart.hideKeyboard(getActivity());

        String address = "";

        // For an existing itinerary, the stored location is the fallback when no option is
        // checked; for a new one, the fallback is an empty string.
        if(ItineraryData.isExistingItinerary()) {
            address = ItineraryData.getLocation();
        }

        if(radioButtonOfficeAddress.isChecked()) {
            address = "office";
        }else if (radioButtonCurrentLocation.isChecked()) {
            //Device's location is fetched asynchronously below
            address = null;
        }else if (radioButtonDifferentAddress.isChecked()) {
            address = editTextDifferentAddress.getText().toString();
        }

        // showMessage takes the message first and the title second, so here the dialog title is
        // the "required" text and the body is the date label.
        if (editDateTimeSelect.getText().toString().length() == 0) {
            showMessage(AppData.getLanguageText("dateforitinerary"), AppData.getLanguageText("required"));
        }else {
            // If no new date was picked (sDBDate is empty), an existing itinerary keeps its stored
            // time and route start.
            if (ItineraryData.isExistingItinerary()){
                ItineraryData.setTime(sDBDate != null && sDBDate.length() > 0 ? sDBDate : ItineraryData.getTime());
                ItineraryData.setRouteStart(sDBDate != null && sDBDate.length() > 0 ? sDBDate : ItineraryData.getRouteStart());
            } else{
                // For a new itinerary, the field can only be filled through the picker, which also
                // sets sDBDate.
                ItineraryData.setTime(sDBDate);
            }

            ItineraryData.setClient(client);
            ItineraryData.setItineraryName(null);
            ItineraryData.setLocation(address);
            ItineraryData.setVirtualShowing(checkBoxVirtualShowing.isChecked());

            // Starting a new itinerary clears the item list, edit mode and the v2 build data. This
            // runs before the start address and time are written, so those are set after the
            // reset.
            if (!ItineraryData.isExistingItinerary()) {
                ItineraryData.setItems(new ArrayList<>());
                ItineraryData.setEditMode(false);
                ItineraryBuildDataV2.reset();
            }

            // Receives null for a current-location start; the GPS callback later replaces it with
            // coordinates when the appointment-time check is on.
            ItineraryBuildDataV2.setItineraryStartAddress(address);
            // itineraryStartDate is set only by a picker choice (kept in the args for a restored
            // screen) or by parsing an existing itinerary's time. The earlier empty-field check
            // guards the usual path where the field was filled by one of those.
            ItineraryBuildDataV2.setItineraryStartTime(mysqlFormat.format(itineraryStartDate));

            //Check for current device location.
            if (ItineraryData.getLocation() == null) {
                // Only the coarse location permission is checked. Without it, an error message is
                // shown and the flow goes no further.
                if (ContextCompat.checkSelfPermission(SentriSmart.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    spinner.setVisibility(View.VISIBLE);
                    // The callback stops the manager on its first result, so only one fix is used.
                    mGpsManager = new GpsManager(SentriSmart.getContext(), result -> {
                        PropertiesData.setLocation(result.getLastLocation());
                        mGpsManager.stop();
                        spinner.setVisibility(View.GONE);
                        spinner.setVisibility(View.GONE);
                        if (AppData.getEnableItinerariesCheckApptTime()) {
                            // The start address becomes a "latitude,longitude" pair, for example
                            // "40.7,-74.0".
                            ItineraryBuildDataV2.setItineraryStartAddress(result.getLastLocation().getLatitude()+","
                                    +result.getLastLocation().getLongitude());
                            // Goes straight to the edit list for a new itinerary, an unchanged
                            // start, or a payload without appointments. Only an existing itinerary
                            // with appointments whose date or start changed asks for an optimized
                            // route first.
                            if (!ItineraryData.isExistingItinerary() || !addressOrDateChanged ||
                                    ItineraryBuildDataV2.getPayload().getAppointments() == null ||
                                    ItineraryBuildDataV2.getPayload().getAppointments().size() <= 0) {
                                //redirect to ItineraryEditListV2
                                pushToEditView();
                            } else if (addressOrDateChanged &&
                                    ItineraryBuildDataV2.getPayload().getAppointments() != null &&
                                    ItineraryBuildDataV2.getPayload().getAppointments().size() > 0) {
                                //call optimize route and redirect to ItineraryEditListV2
                                getOptimizedRoute();
                            }
                        } else {
                            // With the appointment-time check off, the older ItineraryList screen
                            // opens instead.
                            ItineraryList itineraryList = itineraryListBuilder.build();
                            itineraryList.initialize();
                            getRouter().pushController(RouterTransaction.with(itineraryList).pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                                    .tag("ItineraryListController"));
                        }
                    });
                    mGpsManager.start();
                } else {
                    SentriConnectAccess.showMessage(AppData.getLanguageText("locationservicesnotenabled"), AppData.getLanguageText("error"), true);
                }
            } else {
                // Same routing as in the GPS callback, applied at once because the start address
                // is already known.
                if (AppData.getEnableItinerariesCheckApptTime()) {
                    if (!ItineraryData.isExistingItinerary() || !addressOrDateChanged ||
                            ItineraryBuildDataV2.getPayload().getAppointments() == null ||
                            ItineraryBuildDataV2.getPayload().getAppointments().size() <= 0) {
                        //redirect to ItineraryEditListV2
                        pushToEditView();
                    } else if (addressOrDateChanged &&
                            ItineraryBuildDataV2.getPayload().getAppointments() != null &&
                            ItineraryBuildDataV2.getPayload().getAppointments().size() > 0) {
                        //call optimize route and redirect to ItineraryEditListV2
                        getOptimizedRoute();
                    }
                } else {
                    ItineraryList itineraryList = itineraryListBuilder.build();
                    itineraryList.initialize();
                    getRouter().pushController(RouterTransaction.with(itineraryList).pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("ItineraryListController"));
                }
            }
        }
    }

    @OnClick(R.id.button_virtual_showing_info)
    public void showVirtualShowingInfoModal() {
        ScheduleShowingInfoDialog infoDialog = new ScheduleShowingInfoDialog();
        infoDialog.showDialog(AppData.getLanguageText("virtualshowinginstructions"));
    }

    public void pushToEditView(){
        // Marks the v2 build data as changed before the edit list is built.
        ItineraryBuildDataV2.setChanged(true);

        ItineraryEditListV2 itineraryEditListV2 = itineraryEditListV2Builder.build();
        itineraryEditListV2.initialize();

        getRouter().pushController(RouterTransaction.with(itineraryEditListV2).pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ItineraryListV2Controller"));
    }

    /**
     * Builds the optimization request from the original payload's start address and time. It adds
     * one appointment for each record in ItineraryBuildDataV2.getProperties whose status is not
     * "Canceled"; a record with no status is included.
     */
    public ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload getOptimizedPayload(@NonNull ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload originalPayload) {
        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payload = new ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload();
        payload.setStartAddress(originalPayload.getStartAddress());
        payload.setStartTime(originalPayload.getStartTime());

        List<ItineraryListV2Record> list = ItineraryBuildDataV2.getProperties();

        List<ItineraryListV2Record> listRecords  = list.stream().filter(record -> (
                (record.IsExistingItem() && record.getAppointmentStatus() == null) ||
                        (!"Canceled".equals(record.getAppointmentStatus()))
        )).collect(Collectors.toList());

        for(ItineraryListV2Record record : listRecords) {
            // Each appointment carries its record's listing ID, duration and appointment type.
            payload.addAppointment(new ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment(record.getListingID(), record.getDuration(), record.getAppointmentType()));
        }
        return payload;
    }

    /**
     * Shows the spinner and disables both buttons until the call ends, so the request cannot be
     * sent twice; a successful response goes on to handleOptimizedRouteSuccess.
     */
    public void getOptimizedRoute(){
        spinner.setVisibility(View.VISIBLE);
        setButtonsEnable(false);

        apiService.provideItineraryFindOptimizedRouteCall(new ApiResponse() {
            @Override
            public void deliverResponse(ApiResponseModel responseModel) {
                ItineraryFindOptimizationRouteResponse response = responseModel.getObject(ItineraryFindOptimizationRouteResponse.class);
                handleOptimizedRouteSuccess(response);
            }

            @Override
            public void onError(Throwable error) {
                spinner.setVisibility(View.GONE);
                setButtonsEnable(true);

                // Only an error whose message is exactly "409" shows the cannot-fit dialog. Any
                // other error just re-enables the buttons and stays on this screen.
                if(error!=null){
                    if("409".equals(error.getMessage())){
                        // Cancel Itinerary
                        showNotAvailableDialog();
                    }
                }
            }
        }).initialize(getOptimizedPayload(ItineraryBuildDataV2.getPayload())).execute();
    }

    /**
     * For each non-canceled record, the response path entry with the same listing ID supplies the
     * new start time. Path entries with a null listing ID never match.
     */
    public void handleOptimizedRouteSuccess(ItineraryFindOptimizationRouteResponse response) {
        if(response.getPath().size() > 0) {
            //Apply the optimized visit start times to each non-canceled appointment
            for(ItineraryListV2Record mRecord : ItineraryBuildDataV2.getProperties()) {
                try {
                    if (mRecord.getAppointmentStatus() != null && mRecord.getAppointmentStatus().equals("Canceled")) {
                        continue;
                    }
                    //Look for matching listing in route response
                    ItineraryFindOptimizationRouteResponse.Path responsePath = response.getPath().stream()
                            .filter(path -> {
                                if(path.getListingID() != null) {
                                    if(path.getListingID().equals(mRecord.getListingID()))  {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            }).findFirst().get();
                    Calendar calendar = Calendar.getInstance();
                    // Example: a visit start of 10:45:30 becomes 10:45:00 once seconds are zeroed.
                    // If one record fails to parse, its stack trace is printed, its time is left
                    // as it was, and the loop goes on.
                    calendar.setTime(optimizeTimeParser.parse(responsePath.getVisitStart()));
                    calendar.set(Calendar.SECOND, 0);
                    mRecord.setStartTime(calendar.getTime());
                }catch(ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs whether or not the path was empty: the path is stored, the records are re-sorted
        // and the edit list is opened.
        spinner.setVisibility(View.GONE);
        setButtonsEnable(true);
        ItineraryBuildDataV2.setChanged(true);
        ItineraryBuildDataV2.setPath(response.getPath());
        ItineraryBuildDataV2.organizeSort();
        // Redirect to v2
        pushToEditView();
    }

    /**
     * Used to block the two buttons while the optimization call is in flight.
     */
    public void setButtonsEnable(boolean enable) {
        buttonStartBuilding.setEnabled(enable);
        buttonCancel.setEnabled(enable);
    }

    /**
     * The OK button closes the dialog and also leaves this screen.
     */
    public void showNotAvailableDialog() {
        BrandedNoImageDialog dialog1 = new BrandedNoImageDialog();
        MaterialDialog dialog = dialog1.showDialog("", AppData.getLanguageText("CANT_FIT_ALL_APPOINTMENTS"), AppData.getLanguageText("ok"));
        View yesButton = dialog1.getButton("positive");

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getRouter().popCurrentController();
            }
        });
    }

    @Override
    public void sendData(String tag, Bundle bundle) {
        // Only results tagged "GoogleAutocompleteSearch" are used; the returned address goes into
        // the typed-address field.
        if(tag.equals("GoogleAutocompleteSearch")) {
            GoogleAutocompleteSearchRecord record = new GoogleAutocompleteSearchRecord(bundle.getString("address"), bundle.getString("type"));
            editTextDifferentAddress.setText(record.getAddress());
            //View focus needs to be changed to prevent keyboard from being opened.
            SentriSmart.hideKeyboard(getActivity());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Logs a non-null error to analytics, wrapped in a new Exception; the spinner is hidden
        // either way.
        if (e != null){
            LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), true);
        }
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void deliverResponse(Object response) {

    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        // Restoring the view state brings back each option's checked state but runs no click
        // listener. So for the typed-address option, the field is enabled and the start is marked
        // as changed here again.
        super.onRestoreViewState(view, savedViewState);

        if (radioButtonDifferentAddress.isChecked()){
            radioButtonCurrentLocation.setChecked(false);
            radioButtonOfficeAddress.setChecked(false);
            radioButtonDifferentAddress.setChecked(true);
            editTextDifferentAddress.setEnabled(true);
            addressOrDateChanged = true;
        }
    }

    /**
     * Static so it can be called without a screen instance. It does nothing when checkLoggedOut
     * returns true for the caller. Otherwise it dismisses any open updateShowingDialog and shows
     * the message on the UI thread of the activity held by AppData.
     */
    public static void showServerMessage(final String sTitle, final String sMessage, String sCode, String caller) {
        if (SentriSmart.checkLoggedOut(caller)) return;
        if (updateShowingDialog != null && updateShowingDialog.isShowing()){
            updateShowingDialog.dismiss();
        }
        Activity activity = AppData.getActivity();

        // With no current activity, no dialog is shown.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    BrandedNoImageDialog dialog1 = new BrandedNoImageDialog();
                    MaterialDialog dialog = dialog1.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
                    View yesButton = dialog1.getButton("positive");

                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Pops the top controller of the router held by AppData.
                            AppData.getRouter().popCurrentController();
                        }
                    });
                }
            });
        }
    }

    /**
     * The message comes first and the title second; the OK button only closes the dialog.
     */
    public void showMessage(String message, String title) {
        BrandedNoImageDialog dialog1 = new BrandedNoImageDialog();
        MaterialDialog dialog = dialog1.showDialog(title, message, AppData.getLanguageText("ok"));
        View yesButton = dialog1.getButton("positive");

        yesButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Continue applies the picked time exactly as the new-itinerary path does. Cancel, on the
     * neutral button, closes the dialog and leaves the field, sDBDate and the start date
     * unchanged.
     */
    public void showWarningForConfirmedAppointments(Calendar myCalendar) {
        BrandedNoImageDialog dialog1 = new BrandedNoImageDialog();
        MaterialDialog dialog = dialog1.showDialog("", AppData.getLanguageText("changeitinerarydatewarningmessage"), AppData.getLanguageText("continue"), AppData.getLanguageText("cancel"));
        View yesButton = dialog1.getButton("positive");
        View cancelButton = dialog1.getButton("neutral");

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                editDateTimeSelect.setText(sdf.format(myCalendar.getTime()));
                sDBDate = newFormat.format(myCalendar.getTime());
                itineraryStartDate = myCalendar.getTime();
                getArgs().putString("sDBDate", sDBDate);
                getArgs().putSerializable("itineraryStartDate", itineraryStartDate);
                addressOrDateChanged = true;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
