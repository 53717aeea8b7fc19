/*
 * Lets the user move an existing client showing to a new date, time and duration, checks the
 * choice against the appointment time map from ListingATM, and sends it through UpdateShowingTask.
 * onCreateView fills the labels, selects the spinner entry for the appointment's current length
 * and shows its start time rounded down to the half hour. Tapping the date field opens a date
 * picker, which then opens a time picker. Each chosen time is kept three ways in static fields
 * shared by every instance: display text, serverDateTime for the request, and the selectedDayTime
 * key for the map. Submitting re-runs the availability check before the task starts, and the task
 * reports back through goToSuccess or onError.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ClientAppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.listeners.ScheduleActionListener;
import com.pelvatro.sentrismartv2.tasks.UpdateShowingTask;
import com.pelvatro.sentrismartv2.time.TimeUtils;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.ProgressDialogBuilder;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import vendor.dialogs.core.AppDialog;

/**
 * Implements ScheduleActionListener so UpdateShowingTask, which is built with this controller, can
 * reach goToSuccess, onError and getDialog.
 */
public class ClientScheduleEdit extends Controller implements ScheduleActionListener
{
    /**
     * Shows the chosen time in displayFormat. It is checked for emptiness before submitting, and
     * its text is passed on to the success screen.
     */
    @BindView(R.id.date_time_select)
    KeyboardEditText editDateTimeSelect;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_date_time)
    TextView textDateTime;
    @BindView(R.id.text_duration)
    TextView textDuration;
    @BindView(R.id.select_client_photo)
    ImageView imageClient;
    /**
     * selectedDurationMinutes turns the selected position into minutes, so the item order must
     * match the list that method reads.
     */
    @BindView(R.id.duration_spinner)
    Spinner spinnerDuration;
    @BindView(R.id.submit_button)
    Button buttonUpdateShowing;
    @BindView(R.id.cancel_button)
    Button buttonCancel;
    @BindView(R.id.select_title_name)
    TextView textName;
    @BindView(R.id.select_title_email)
    TextView textEmail;
    @BindView(R.id.select_title_address)
    TextView textAddress;

    /**
     * Static, so it is shared by every instance of this controller. showUpdatingDialog sets it,
     * and getDialog hands it to onError for dismissal.
     */
    public static AppDialog progressDialog;
    /**
     * Static copy of the layout inflated in onCreateView, which is also what that method returns.
     */
    public static View rootView;
    private ClientRecord client;
    private ClientAppointmentRecord appointment;
    /**
     * Minute values as strings from AppointmentTypes, filled by populateDurations. While this list
     * is empty, the spinner is taken to hold the fixed 30, 60, 90 and 120 list.
     */
    private ArrayList<String> configuredDurations = new ArrayList<>();

    /**
     * Formats the weekday name plus the 24-hour time in the device locale, which is the key form
     * for the appointment time map. It is created in onCreateView, which must run before
     * checkTimeAgainstAtm or onTimeSelected. The key holds no date, so the same weekday and time
     * in different weeks map to one entry.
     */
    private static SimpleDateFormat dayTimeFormat;
    /**
     * User-facing text for the date field: full weekday, short month, day, and 12-hour time with
     * an AM/PM marker.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", new Locale("en_US"));
    /**
     * Format of the appointment's start and end dates and of serverDateTime, the value sent to
     * UpdateShowingTask.
     */
    private SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en_US"));

    /**
     * This field and the two below carry the current choice from the picker callbacks to submit.
     * Being static, they are shared by every instance of this controller.
     */
    private static String serverDateTime = "";
    /**
     * Map key for the chosen start. checkTimeAgainstAtm reads it, so it must be set first.
     */
    private static String selectedDayTime;
    /**
     * Result of the latest checkTimeAgainstAtm call, read right after each call.
     */
    private static boolean timeAvailable;



    /**
     * Stores the client as a Parcelable and the appointment as Gson JSON in the args, the form the
     * Bundle constructor reads back.
     */
    public ClientScheduleEdit(ClientRecord client, ClientAppointmentRecord appointment) {
        super(new BundleBuilder(new Bundle()).putParcelable("CLIENT", client).putString("APPOINTMENT", new Gson().toJson(appointment)).build());
        this.client = client;
        this.appointment = appointment;
    }

    /**
     * Bundle constructor for restoring the controller. It reads back the client and appointment
     * that the other constructor kept in the args, as onCreateView dereferences both.
     */
    public ClientScheduleEdit(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        this.appointment = new Gson().fromJson(args.getString("APPOINTMENT"), ClientAppointmentRecord.class);
    }



    // Other Supporting Functions
    /**
     * Check whether the selected showing time, over the selected duration, is marked available
     *   in the appointment time map
     */
    private void checkTimeAgainstAtm()
    {
        // Starts false, so an empty selectedDayTime leaves the time reported as unavailable.
        timeAvailable = false;

        ArrayList<String> unavailableTimes = new ArrayList<>();

        // The duration in 30-minute blocks, rounded up. For example, 60 minutes gives 2 blocks.
        int duration = (selectedDurationMinutes() + 29) / 30;

        // Don't bother if there isn't a time set yet.
        if(!selectedDayTime.equals(""))
        {
            // Maps dayTimeFormat keys to availability codes held as strings. A code other than 1
            // marks that slot as blocked.
            HashMap<String, String> ATMData = ListingATM.getAppointmentATMs();

            // An empty map means no restrictions are known, so the else branch below accepts any
            // time.
            if(!ATMData.isEmpty())
            {
                String marker;
                int availabilityCode = 0;   // Default is marked as an invalid time

                // First check the time the user has actually selected
                try{
                    // A missing key gives null, which makes parseInt throw. The catch then treats
                    // the time as available, and because availabilityCode stays 0, the slot loop
                    // below is skipped.
                    marker = ATMData.get(selectedDayTime);
                    availabilityCode = Integer.parseInt(marker);

                    if(availabilityCode != 1)   // Record the time selected by the user as unavailable
                        unavailableTimes.add(selectedDayTime);
                }catch(Exception e){
                    LocalizedStrings.log("ScheduleAppointment checkTimeAgainstATM " + e.getMessage());
                    timeAvailable = true;   // No availability is set for this time, so it is assumed to be available
                }

                // Must check the selected time first. No point checking any further until we know that the selected time is available.
                if(availabilityCode == 1)
                {
                    timeAvailable = true;

                    Calendar tempCalendar = Calendar.getInstance();

                    // Walks the following half-hour slots up to the one where the showing ends,
                    // stopping once a slot is blocked. For 60 minutes starting at "Monday 10:00",
                    // i=1 checks "Monday 10:30" and i=2 checks "Monday 11:00".
                    for(int i = 1; i <= duration && timeAvailable; i++)
                    {
                        try
                        {
                            // Re-parses the start on each pass, so the offset i * 30 is measured
                            // from the chosen time rather than added on top of the previous slot.
                            tempCalendar.setTime(dayTimeFormat.parse(selectedDayTime));

                            int minutesToAdd = i * 30; // Durations are counted in 30 minute blocks
                            tempCalendar.add(Calendar.MINUTE, minutesToAdd);
                            String dateIndex = dayTimeFormat.format(tempCalendar.getTime());

                            String slotMarker = ATMData.get(dateIndex);
                            int slotCode = Integer.parseInt(slotMarker);

                            if(slotCode != 1)   // Record this time as unavailable
                            {
                                // When i equals duration, the slot is the end time, and a block
                                // there is passed over. In the example above, a blocked 11:00
                                // still allows the booking, while a blocked 10:30 does not.
                                if(i + 1 > duration)
                                {
                                    // The slot where the showing ends may be unavailable
                                    if(timeAvailable)
                                        continue;
                                }
                                else
                                    timeAvailable = false;

                                unavailableTimes.add(dateIndex);
                            }
                        }catch(Exception e){
                            LocalizedStrings.log("ScheduleAppointment: checkTimeAgainstATM" + e.getMessage());
                            // As with the first lookup, a slot missing from the map counts as
                            // available.
                            timeAvailable = true;
                        }
                    }
                }
            } else
                timeAvailable = true;
        }
    }

    /**
     * Rebuilds the duration spinner and selects the entry matching currentSetting. For example,
     * "90 minutes" selects position 2 of the default list, and an empty setting falls back to 60
     * minutes.
     */
    private void populateDurations(String currentSetting) {
        String[] data = new String[4];
        data[0] = LocalizedStrings.translate("30 minutes");
        data[1] = LocalizedStrings.translate("60 minutes");
        data[2] = LocalizedStrings.translate("90 minutes");
        data[3] = LocalizedStrings.translate("120 minutes");

        if (currentSetting.equals("")) {
            currentSetting = "60 minutes";
        }

        //
        // Use the configured durations, if there are any
        //
        ArrayList<String> tempSettings = AppointmentTypes.getDurations();
        // Stored even when empty, so selectedDurationMinutes switches between the configured
        // values and fixed 30-minute steps in step with the labels built here.
        configuredDurations = tempSettings;

        // Configured durations replace the defaults entirely. selectedDurationMinutes reads the
        // minutes for the selected position from the same list.
        if (!tempSettings.isEmpty()) {
            data = new String[tempSettings.size()];

            for (int i = 0; i < tempSettings.size(); i++) {
                data[i] = LocalizedStrings.translate(tempSettings.get(i) + " minutes");
            }
        }

        // Replaces the platform-styled adapter that onCreateView set.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_blue, data);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
        spinnerDuration.setAdapter(adapter);

        // Labels are compared after translation. A length not in the list, such as 45 minutes with
        // the defaults, gives -1 and falls back to the 60-minute entry.
        int spinnerPosition = adapter.getPosition(LocalizedStrings.translate(currentSetting));

        //
        // Default to the 60 minutes value
        //
        if (spinnerPosition == -1) {
            spinnerPosition = adapter.getPosition(LocalizedStrings.translate ("60 minutes"));
        }

        spinnerDuration.setSelection(spinnerPosition);
    }

    /**
     * Turns the spinner position into minutes. With a configured list, it parses the value at that
     * index. Otherwise it returns (position + 1) * 30, which matches the default 30, 60, 90, 120
     * order, so position 2 gives 90.
     */
    private int selectedDurationMinutes() {
        int position = spinnerDuration.getSelectedItemPosition();
        if (!configuredDurations.isEmpty()) {
            return Integer.parseInt(configuredDurations.get(position).trim());
        }
        return (position + 1) * 30;
    }

    /**
     * Shown before the update request starts. The static field keeps it so onError can dismiss it.
     */
    private void showUpdatingDialog() {
        ProgressDialogBuilder dialogBuilder = new ProgressDialogBuilder();

        progressDialog = dialogBuilder.showProgress("", LocalizedStrings.translate("updatingshowing"), "");
    }

    /**
     * Applies the picked time to the date from onDateSelected, updates the three stored forms of
     * the time, and re-checks availability, alerting when the time is blocked. The hour and minute
     * come from the picker itself rather than from the callback arguments.
     */
    private void onTimeSelected(Calendar selectedDate, Integer currentMonth, Integer currentDay, TimePicker timePicker, int selectedHour, int selectedMinute) {
        Integer minute = timePicker.getMinute();
        Integer hour = timePicker.getHour();

        //
        // For a showing today, a time before the current hour is moved up to the current time
        //
        if (currentMonth == selectedDate.get(Calendar.MONTH) && currentDay == selectedDate.get(Calendar.DAY_OF_MONTH) && hour < selectedDate.get(Calendar.HOUR_OF_DAY)) {
            // selectedDate still holds the current clock time here, because only its year, month
            // and day were changed. Only the hour is compared: picking 09:00 at 14:20 today gives
            // 14:20 before rounding, while 14:05 is kept.
            minute = selectedDate.get(Calendar.MINUTE);
            hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        }

        // Rounded through TimeUtils.roundMinute before the time is written in all three formats.
        minute = TimeUtils.roundMinute(minute);

        selectedDate.set(Calendar.HOUR_OF_DAY, hour);
        selectedDate.set(Calendar.MINUTE, minute);

        editDateTimeSelect.setText(displayFormat.format(selectedDate.getTime()));
        serverDateTime = serverFormat.format((selectedDate.getTime()));
        selectedDayTime = dayTimeFormat.format(selectedDate.getTime());

        // Checked straight away so a blocked time is reported while the user is still picking.
        // updateScheduledShowing checks again on submit.
        checkTimeAgainstAtm();

        if(!timeAvailable) {
            showAlert(LocalizedStrings.translate("aptgenericinvalidtime"), LocalizedStrings.translate("required"));
        }
    }

    /**
     * Starts from the current moment and changes only the year, month and day, so the clock time
     * survives into onTimeSelected. Today's day and month are captured first for that method's
     * same-day check. The time picker opens at the current hour and minute in 12-hour mode.
     */
    private void onDateSelected(DatePicker datePicker, int year, int month, int day) {
        Calendar selectedDate = Calendar.getInstance();
        Integer currentDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Integer currentMonth = selectedDate.get(Calendar.MONTH);

        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, day);

        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                                                                 (timePicker, selectedHour, selectedMinute) -> {onTimeSelected(selectedDate, currentMonth, currentDay, timePicker, selectedHour, selectedMinute);},
                                                                 hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * The picker opens on today. The minimum is one second before now, so earlier days cannot be
     * chosen.
     */
    private void showDatePicker(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year1, month1, dayOfMonth1) ->
                                                                                 {onDateSelected(datePicker, year1, month1, dayOfMonth1);},
                                                                 year, month, dayOfMonth);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Derives the current length in minutes from the appointment's start and end; for example,
     * 10:00 to 11:30 gives 90 and selects "90 minutes". If either date fails to parse, it only
     * logs, leaving the spinner as onCreateView set it and configuredDurations unchanged.
     */
    private void setSpinnerFromAppointment() {
        try
        {
            // Set the spinner for the current appointment's duration
            Date startDate = serverFormat.parse(appointment.getAppointment().getStartDate());
            Date endDate = serverFormat.parse(appointment.getAppointment().getEndDate());

            long milliseconds = endDate.getTime() - startDate.getTime();
            // Whole minutes, with any leftover seconds dropped.
            int minutes = (int) (milliseconds / (60 * 1000));

            String duration = minutes + " minutes";

            populateDurations(duration);
        } catch (ParseException e) {
            LocalizedStrings.log("AgentScheduleEdit - setSpinner: " + e.getMessage());
        }
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        // Setup the view
        View view = inflater.inflate(R.layout.listings_add_schedule, container, false);
        rootView = view;

        ButterKnife.bind(this, view);

        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Add the data
        if(client != null) {
            textName.setText(client.getName());
            textEmail.setText(client.getEmailAddress());
        }

        if(appointment != null) {
            textAddress.setText(appointment.getListing().getAddress());
        }

        // Set the "title" text
        textTitle.setText(LocalizedStrings.translate("selectdatetime").replace("&amp;", "&"));
        // Set the label texts;
        textDateTime.setText(LocalizedStrings.translate("showingdatetime"));
        textDuration.setText(LocalizedStrings.translate("showingduration"));

        // Set the buttons text
        buttonUpdateShowing.setText(LocalizedStrings.translate("updateshowing"));
        buttonCancel.setText(LocalizedStrings.translate("cancel"));

        // Get the spinner helping with duration finalized later
        String[] data = new String[] { LocalizedStrings.translate("30 minutes"),
                                       LocalizedStrings.translate("60 minutes"),
                                       LocalizedStrings.translate("90 minutes"),
                                       LocalizedStrings.translate("120 minutes")};

        // Placeholder list using platform layouts. setSpinnerFromAppointment replaces it through
        // populateDurations when both dates parse.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDuration.setAdapter(adapter);

        setSpinnerFromAppointment();

        // Must exist before either picker callback or submit runs, since both go through
        // checkTimeAgainstAtm.
        dayTimeFormat = new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());

        try
        {
            int minute = 0;

            Date startDate = serverFormat.parse(appointment.getAppointment().getStartDate());

            Calendar startTime = Calendar.getInstance();
            startTime.setTime(startDate);

            minute = startTime.get(Calendar.MINUTE);

            // Rounds the start down to the half hour before seeding the three stored forms, so
            // 10:45 becomes 10:30 and 10:15 becomes 10:00.
            minute = (minute >= 30) ? 30 : 0;
            startTime.set(Calendar.MINUTE, minute);

            editDateTimeSelect.setText(displayFormat.format(startTime.getTime()));
            serverDateTime = serverFormat.format(startTime.getTime());
            selectedDayTime = dayTimeFormat.format(startTime.getTime());

        } catch (ParseException e) {
            // On a parse failure the date field stays empty, so submitting reports that a time is
            // required, and the static time fields keep their earlier values.
            LocalizedStrings.log("ClientScheduleEdit - OnCreateView: " + e.getMessage());
        }

        // The client photo is loaded, cropped to a circle, only when a URL is present.
        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide.with(getActivity())
                    .load(client.getPhotoURL())
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(imageClient);
        }

        ((MainActivity) getActivity()).refreshScreen();

        // Tapping the date field starts the date-then-time picker chain.
        editDateTimeSelect.setOnClickListener(this::showDatePicker);

        return rootView;
    }

    /**
     * Leaves without saving by popping this controller off its router.
     */
    @OnClick
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    /**
     * Builds a multi-line address for the success screen: the street, then the second line if not
     * empty, then city, state and zip joined where present. City "Springfield", state "IL" and zip
     * "62701" give "Springfield, IL 62701", and with no city the result is "IL 62701".
     */
    @Override
    public void goToSuccess() {
        String address = this.appointment.getListing().getAddress();

        if (!this.appointment.getListing().getAddress2().equals("")) {
            address = address + '\n' + this.appointment.getListing().getAddress2();
        }

        String cityStRZip = this.appointment.getListing().getCity();

        if (!this.appointment.getListing().getStateCode().equals("")) {
            if (!cityStRZip.equals("")) {
                cityStRZip = cityStRZip + ", " + this.appointment.getListing().getStateCode();
            } else {
                cityStRZip = this.appointment.getListing().getStateCode();
            }
        }

        if (!this.appointment.getListing().getZipCode().equals("")) {
            if (!cityStRZip.equals("")) {
                cityStRZip = cityStRZip + " " + this.appointment.getListing().getZipCode();
            } else {
                cityStRZip = this.appointment.getListing().getZipCode();
            }
        }

        if (!cityStRZip.equals("")) {
            address = address + '\n' + cityStRZip;
        }

        Router router = getRouter();
        // The success screen gets the date text as displayed, not serverDateTime.
        RouterTransaction pushHandler = RouterTransaction.with(new AddNewListingScheduleSuccess(client, editDateTimeSelect.getText().toString(), "clientCalendar", address, false));
        pushHandler.pushChangeHandler(new HorizontalChangeHandler());
        pushHandler.popChangeHandler(new HorizontalChangeHandler());
        pushHandler.tag("AddListingScheduleSuccessController");
        router.pushController(pushHandler);
    }

    /**
     * Takes the message before the title. Callers in this class pass a translated error as the
     * message and "required" as the title.
     */
    public void showAlert(String theMessage, String theTitle) {
        final DialogBuilder dialogBuilder = new DialogBuilder();

        final AppDialog dialog = dialogBuilder.showDialog(theTitle, theMessage, LocalizedStrings.translate("ok"));

        //noinspection ConstantConditions
        dialogBuilder.getButton("positive").setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    public void onError(String msg, String theMessage, String theTitle, String errorField) {
        // Errors that SentriSmart.shouldSkipError accepts for errorField are dropped, and the
        // progress dialog is left as it is.
        if (SentriSmart.shouldSkipError(errorField)) {
            return;
        }

        // Clean up if it is around
        AppDialog progressDialog = getDialog();

        // The static progress dialog is dismissed if it is still showing, before the error
        // appears.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // The dialog is posted to the UI thread of the current activity. When there is no current
        // activity, no message is shown.
        if(LocalizedStrings.getCurrentActivity() != null) {
            LocalizedStrings.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    final AppDialog dialog = dialogBuilder.showDialog(msg, theMessage, LocalizedStrings.translate("ok"));

                    //noinspection ConstantConditions
                    dialogBuilder.getButton("positive").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Confirming the error also leaves this screen through the main
                            // router.
                            LocalizedStrings.getMainRouter().popCurrentController();
                        }
                    });
                }
            });
        }
    }

    /**
     * Re-checks availability because the duration spinner may have changed since the time was
     * picked. It then either shows an error key or sends the update.
     */
    @OnClick
    public void updateScheduledShowing() {
        checkTimeAgainstAtm();

        String dateString = editDateTimeSelect.getText().toString();

        boolean error = false;
        String errorMsg = "";

        // An empty date field, as after a failed start-date parse, takes precedence over the
        // availability result.
        if (dateString.length() == 0) {
            error = true;
            errorMsg = "apttimereq";
        } else {
            if(timeAvailable) {
                error = false;
            } else {
                error = true;
                errorMsg = "aptgenericinvalidtime";
            }
        }

        if (error == false) {
            //
            // Prepare data for saving
            //
            int selectedMinutes = selectedDurationMinutes();

            String listingID = appointment.getListing().getListingID();
            String agentID = appointment.getShowingAgent().getAgentID();
            String dateTime = serverDateTime;
            String duration = String.valueOf(selectedMinutes);
            String appointmentId = appointment.getAppointment().getAppointmentID();
            String clientId = client.getClientID();

            showUpdatingDialog();

            // Sends the listing, the agent, an empty third value, the start in serverFormat, the
            // minutes, the appointment type, the appointment id and the client id.
            new UpdateShowingTask(this).execute(listingID, agentID, "", dateTime, duration, appointment.getAppointment().getType(), appointmentId, clientId);

        } else {
            // There was an error.
            showAlert(LocalizedStrings.translate(errorMsg), LocalizedStrings.translate("required"));
        }
    }

    /**
     * Gives the task and onError access to the static progress dialog.
     */
    @Override
    public AppDialog getDialog() {
        return progressDialog;
    }
}
