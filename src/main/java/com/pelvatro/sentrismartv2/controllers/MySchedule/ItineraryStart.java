/*
 * Collects the start of a new itinerary: a date and time, plus a starting location chosen with
 * three radio buttons. Tapping the date field opens a date picker and then a time picker. The
 * chosen moment is shown in local display form and also kept as a UTC ISO string in the static
 * isoDateTime. startBuilding checks the date and writes client, date, start location and an empty
 * item list into ItineraryData, then pushes ItineraryList, first fetching a device location when
 * ItineraryData has none. The location request, spinner and navigation meet in onLocationResult,
 * and onDestroyView stops any request still held.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.gms.location.LocationResult;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.LocationRequester;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;
import com.pelvatro.sentrismartv2.data.LocationStore;
import com.pelvatro.sentrismartv2.helpers.TimeUtils;
import com.pelvatro.sentrismartv2.ui.dialogs.SDialogBuilder;

import dialogs.base.view.AppDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class ItineraryStart extends Controller implements TaskCallback {

    /**
     * Static, so it holds the view of whichever instance inflated last.
     */
    public static View rootView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.date_time_select)
    KeyboardEditText editDateTimeSelect;
    @BindView(R.id.start_building_button)
    Button buttonStartBuilding;
    @BindView(R.id.cancel_button)
    Button buttonCancel;
    @BindView(R.id.text_date_time)
    TextView textDateTime;
    @BindView(R.id.text_starting_location)
    TextView textStartingLocation;
    @BindView(R.id.current_location)
    RadioButton radioButtonCurrentLocation;
    @BindView(R.id.office_address)
    RadioButton radioButtonOfficeAddress;
    @BindView(R.id.different_address)
    RadioButton radioButtonDifferentAddress;
    @BindView(R.id.edit_text_different_address)
    EditText editTextDifferentAddress;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Local-time form written into the date field: weekday, month, day and a 12-hour time with
     * AM/PM marker.
     */
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
    /**
     * Static, so the last chosen date-time carries across instances. It is empty until a time is
     * picked, and picking only a date does not change it.
     */
    private static String isoDateTime = "";
    /**
     * Writes a literal Z suffix; the text is real UTC only because onCreateView sets this
     * formatter's time zone to UTC before any selection can happen.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private LocationRequester locationRequester;
    /**
     * Client given to the ClientRecord constructor and copied into ItineraryData by startBuilding;
     * it is null for the other constructors.
     */
    private ClientRecord client;

    public ItineraryStart() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public ItineraryStart(Bundle bundle) {
        super(bundle);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public ItineraryStart(ClientRecord client) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.client = client;
    }

    /**
     * Apply the user selected time to calendar
     */
    private void applyTimeSelection(Calendar calendar, int selectedYear, int selectedMonth, TimePicker view, int hourOfDay, int minute) {

        // Only the date fields of calendar have been replaced, so it still carries the current
        // time of day and this is the hour now.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        // The picker widget's own hour and minute replace the values passed in.
        minute = view.getMinute();
        hourOfDay = view.getHour();

        // it's today and the selected time is past now
        if ((selectedYear == calendar.get(Calendar.MONTH)) &&
                (selectedMonth == calendar.get(Calendar.DAY_OF_MONTH)) && hourOfDay < currentHour) {
            // move to the current selection
            hourOfDay = currentHour;
            // The third and fourth arguments hold the month and day captured before the picked
            // date was applied, while calendar now holds the picked date, so a match means the
            // picked day has today's month and day. Only the hour is compared: at 14:20 a pick of
            // 09:05 becomes 14:20 before rounding, but a pick of 14:05 is kept.
            minute = calendar.get(Calendar.MINUTE);
        }

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        // Only hour and minute are set. Seconds and milliseconds keep the values they had when the
        // calendar was created, and they appear in the ISO string.
        calendar.set(Calendar.MINUTE, TimeUtils.roundMinute(minute));

        // Both forms come from the same Calendar: the field shows local time and isoDateTime holds
        // UTC.
        editDateTimeSelect.setText(displayDateFormat.format(calendar.getTime()));
        isoDateTime = isoDateFormat.format(calendar.getTime());

    }

    /**
     * User selected a date
     */
    private void onDateSelected(DatePicker view, int year, int month, int dayOfMonth) {

        // Starts from now, so the hour and minute read below are the current time and become the
        // time picker's initial values.
        Calendar calendar = Calendar.getInstance();

        // Captured before the set calls overwrite the date, for the today check in
        // applyTimeSelection.
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // false asks for a 12-hour picker. The chosen time is applied to this same calendar, which
        // already holds the picked date.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (timeviewWidget, pHourOfDay, pMinute) ->
        {

            applyTimeSelection(calendar,
                    currentMonth,
                    currentDay,
                    timeviewWidget,
                    pHourOfDay,
                    pMinute);
        }, hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Handle a click on the current location radio button
     */
    private void selectCurrentLocation(View view) {
        // The three location buttons are kept mutually exclusive by hand. The address field is
        // disabled unless the different-address button is chosen.
        radioButtonCurrentLocation.setChecked(true);
        radioButtonOfficeAddress.setChecked(false);
        radioButtonDifferentAddress.setChecked(false);
        editTextDifferentAddress.setEnabled(false);
    }

    /**
     * Handle a click on the office address radio button
     */
    private void selectOfficeAddress(View view) {
        radioButtonCurrentLocation.setChecked(false);
        radioButtonOfficeAddress.setChecked(true);
        radioButtonDifferentAddress.setChecked(false);
        editTextDifferentAddress.setEnabled(false);

    }

    /**
     * Handle a click on the different address radio button
     */
    private void selectDifferentAddress(View view) {
        radioButtonCurrentLocation.setChecked(false);
        radioButtonOfficeAddress.setChecked(false);
        radioButtonDifferentAddress.setChecked(true);
        // Only this choice enables the free-text address that startBuilding reads.
        editTextDifferentAddress.setEnabled(true);
    }

    /**
     * Create a date picker
     */
    private void showDatePicker(View view) {

        // Opens on today's year, month and day, and forwards the pick to onDateSelected.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (datePickerView, year, month, dayOfMonth) -> onDateSelected(datePickerView, year, month, dayOfMonth),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // Set one second before now, so earlier days are blocked while today stays selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    /**
     * Go to the itinerary list screen
     */
    private void onLocationResult(LocationResult locationResult) {

        // Stores the result's last location and stops the requester before hiding the spinner and
        // pushing the list.
        LocationStore.save(locationResult.getLastLocation());
        locationRequester.stop();
        ItineraryStart.this.spinner.setVisibility(View.GONE);

        spinner.setVisibility(View.GONE);
        // Pushes ItineraryList, leaving this screen beneath it so that going back returns here.
        Router router = getRouter();
        RouterTransaction transaction =
                RouterTransaction
                        .with(new ItineraryList())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("ItineraryListController");
        router.pushController(transaction);

    };

    @Override
    protected View onCreateView(LayoutInflater inflater, final ViewGroup container) {

        rootView = inflater.inflate(R.layout.my_schedule_start_itinerary, container, false);
        ButterKnife.bind(this, rootView);

        // Must be set before any date is chosen, because applyTimeSelection formats isoDateTime
        // with this formatter.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The &amp; entity in this localized string is turned back into a plain ampersand.
        textTitle.setText(LocalizedStrings.getString("wherewillyoubeginyourday").replace("&amp;", "&"));
        textDateTime.setText(LocalizedStrings.getString("dateforitinerary"));
        textStartingLocation.setText(LocalizedStrings.getString("startinglocation"));
        radioButtonCurrentLocation.setText(LocalizedStrings.getString("currentlocation"));
        radioButtonOfficeAddress.setText(LocalizedStrings.getString("officeaddress"));
        radioButtonCurrentLocation.setOnClickListener(view -> selectCurrentLocation(view));
        radioButtonOfficeAddress.setOnClickListener(view -> selectOfficeAddress(view));
        radioButtonDifferentAddress.setOnClickListener(view -> selectDifferentAddress(view));
        buttonStartBuilding.setText(LocalizedStrings.getString("startbuilding"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));
        ((MainActivity) getActivity()).onScreenShown();
        // Tapping the date field opens the date picker, which chains into the time picker.
        editDateTimeSelect.setOnClickListener(view -> showDatePicker(view));


        return rootView;
    }

    @Override
    protected void onDestroyView(View view) {
        // Stops and clears any location request still held before the superclass tears the view
        // down. Resetting the field to null means a later startBuilding creates a fresh requester.
        if (locationRequester != null) {
            locationRequester.stop();
            locationRequester = null;
        }
        super.onDestroyView(view);
    }

    @OnClick(R.id.cancel_button)
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.start_building_button)
    public void startBuilding() {

        // get the starting location
        String startLocation = "";
        // Office maps to "office", current location to null, and a different address to the typed
        // text. If none of the three is checked, the empty string stays.
        if (radioButtonOfficeAddress.isChecked())
            startLocation = "office";
        else if (radioButtonCurrentLocation.isChecked())
            startLocation = null;
        else if (radioButtonDifferentAddress.isChecked())
            startLocation = editTextDifferentAddress.getText().toString();

        // Only the display text is checked, so the date stored next is whatever applyTimeSelection
        // last put in isoDateTime.
        if (editDateTimeSelect.getText().toString().length() == 0) {
            showErrorDialog(LocalizedStrings.getString("dateforitinerary"),
                    LocalizedStrings.getString("required"));
        } else {
            // Each start overwrites the shared ItineraryData with the client, date, start location
            // and a fresh empty item list, so ItineraryList opens with a count of 0.
            ItineraryData.setClient(client);

            ItineraryData.setDate(isoDateTime);
            ItineraryData.setStartLocation(startLocation);

            ItineraryData.setItems(new ArrayList<>());

            // With no stored location, a fix is requested first when coarse location is granted,
            // and the spinner shows until onLocationResult pushes the list. Without that
            // permission a dialog is shown and nothing is pushed.
            if (ItineraryData.getLocation() == null) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(SentriSmart.getAppContext(), ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED) {

                    spinner.setVisibility(View.VISIBLE);
                    locationRequester = new LocationRequester(SentriSmart.getAppContext(), (locationResult) ->
                    {
                        onLocationResult(locationResult);
                    });
                    locationRequester.start();
                } else {
                    SentriConnectAccess.showDialog(LocalizedStrings.getString("locationservicesnotenabled"), LocalizedStrings.getString("error"), true);
                }
            } else {

                // A location is already held, so the list is pushed straight away.
                Router router = getRouter();
                RouterTransaction transaction =
                        RouterTransaction
                                .with(new ItineraryList())
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("ItineraryListController");
                router.pushController(transaction);
            }



        }
    }

    @Override
    public void onSuccess(Object reply) {

    }

    /**
     * Hides the spinner that startBuilding showed; no message is shown.
     */
    @Override
    public void onError(Throwable error) {
        spinner.setVisibility(View.GONE);
    }

    /**
     * Builds a one-button dialog with the localized OK label; its positive button only dismisses
     * it.
     */
    public void showErrorDialog(String title, String message) {

        SDialogBuilder dialog = new SDialogBuilder();
        AppDialog dialogBox = dialog.build(message, title, LocalizedStrings.getString("ok"));
        dialog.getButton("positive").setOnClickListener(view ->
        {
            dialogBox.dismiss();

        });
    }
}
