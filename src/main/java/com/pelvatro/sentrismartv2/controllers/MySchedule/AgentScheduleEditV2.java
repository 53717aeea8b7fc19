/*
 * A Conductor screen for rescheduling an existing showing: the agent picks a date, a 15-minute
 * start slot, a duration and an appointment type, then submits. onCreateView fills the client and
 * address header and starts the showing-settings request. The settings result fills both spinners,
 * reads the appointment's current start and requests that day's conflicts. The conflicts result
 * builds the slot list, whose taps go to onTimeSlotSelected. A new date from the picker reruns the
 * conflicts request, and updateScheduledShowing checks the choices before sending the update, with
 * onSuccess or onFailure handling the outcome. State is shared through selectedDate, selectedTime,
 * timeSelectionValid and showingSettings, which stays null until the settings result arrives.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingTimeAdapter;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingV2AdapterRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.ui.dialog.DialogBuilder;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;
import com.pelvatro.sentrismartv2.callbacks.ScheduleActionListener;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.GetSchedulingConflictsTask;
import com.pelvatro.sentrismartv2.tasks.GetShowingSettingsTask;
import com.pelvatro.sentrismartv2.tasks.UpdateShowingTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The tasks built with this controller report back through its callback methods, and onResult
 * tells their results apart only by runtime type.
 */
public class AgentScheduleEditV2 extends Controller implements ScheduleActionListener, TaskCallback {
    private final SimpleDateFormat displayDateFormat; // For display purposes
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat isoDateTimeFormat;
    private final SimpleDateFormat timeFormat;

    /**
     * Builds the same four formats as the record constructor but leaves showing, listing, client
     * and appointment unset.
     */
    public AgentScheduleEditV2(Bundle args) {
        super(args);

        displayDateFormat = new SimpleDateFormat("EEEE MMM dd", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The 'Z' here is literal text, so the output is real UTC only once onCreateView gives
        // this format the UTC zone; updateScheduledShowing depends on that.
        isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    /**
     * Keeps the listing, client and appointment from the record in fields, which onCreateView,
     * updateScheduledShowing and onSuccess read directly.
     */
    public AgentScheduleEditV2(ShowingsRecord record) {
        super();
        displayDateFormat = new SimpleDateFormat("EEEE MMM dd", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.showing = record;
        this.listing = record.getListing();
        this.client = record.getClient();
        this.appointment = record.getAppointment();
    }

    /**
     * Static, so every instance shares one dialog; getDialog returns it and onFailure dismisses it
     * if it is showing.
     */
    public static com.afollestad.materialdialogs.MaterialDialog dialog;
    /**
     * The choice list grows in 30-minute steps up to the maximum key: "30min" gives one entry,
     * "60min" two, "90min" three, and any other non-null key gives all four up to 120.
     * selectDefaultDuration splits these labels on " minutes", so each translation must keep the
     * number followed by that text.
     */
    private String[] getDurationOptions(String maxDurationKey) {
        if (maxDurationKey != null) {
            return maxDurationKey.equals("30min") ? new String[]{
                    LocalizedStrings.translate("30 minutes")
            } : maxDurationKey.equals("60min") ? new String[]{
                    LocalizedStrings.translate("30 minutes"),
                    LocalizedStrings.translate("60 minutes")
            } : maxDurationKey.equals("90min") ? new String[]{
                    LocalizedStrings.translate("30 minutes"),
                    LocalizedStrings.translate("60 minutes"),
                    LocalizedStrings.translate("90 minutes")
            } : new String[]{
                    LocalizedStrings.translate("30 minutes"),
                    LocalizedStrings.translate("60 minutes"),
                    LocalizedStrings.translate("90 minutes"),
                    LocalizedStrings.translate("120 minutes")
            };
        }
        // A null key gets the full four-entry list, the same as an unknown key.
        return new String[]{
                LocalizedStrings.translate("30 minutes"),
                LocalizedStrings.translate("60 minutes"),
                LocalizedStrings.translate("90 minutes"),
                LocalizedStrings.translate("120 minutes")
        };
    }
    /**
     * A static yyyy-MM-dd string shared by every instance, so it keeps the last value set in any
     * instance. The settings result and onDateSelected set it, and getTimeSlot and
     * updateScheduledShowing parse it.
     */
    private static String selectedDate = "";
    /**
     * Set only by onDateSelected; when no time is selected, the conflicts result scrolls to this
     * moment.
     */
    private Calendar selectedCalendar;

    /**
     * Gives slot index times 15 minutes past midnight of selectedDate, so 0 is 00:00, 37 is 09:15
     * and 95 is 23:45. If selectedDate does not parse, the stack trace is printed and the current
     * time is returned unchanged.
     */
    private Calendar getTimeSlot(int index) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate));

            calendar.set(Calendar.HOUR_OF_DAY,0);
            // Using add rather than set lets the minutes roll into hours, so index 40 (600
            // minutes) lands on 10:00.
            calendar.add(Calendar.MINUTE, index * 15);
            // Make sure the seconds, and milliseconds are zeroed out.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Null until the settings result arrives; showDatePicker, selectDefaultDuration, the conflicts
     * branch and updateScheduledShowing all dereference it.
     */
    private ShowingSettingsForListingAndAgent showingSettings;


    /**
     * The bound views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.select_title_address)
    TextView textAddress;
    @BindView(R.id.select_title_email)
    TextView textEmail;
    @BindView(R.id.select_title_name)
    TextView textName;
    @BindView(R.id.duration_spinner)
    Spinner spinnerDuration;
    @BindView(R.id.select_client_photo)
    ImageView imageClient;
    @BindView(R.id.appointment_type_dropdown)
    Spinner spinnerAppointmentTypeDropdown;
    @BindView(R.id.submit_button)
    Button buttonUpdateShowing;
    @BindView(R.id.cancel_button)
    Button buttonCancel;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_date_time)
    TextView textDateTime;
    @BindView(R.id.text_duration)
    TextView textDuration;
    @BindView(R.id.text_appointment_type)
    TextView textAppointmentType;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.date_time_select)
    KeyboardEditText editDateTimeSelect;
    @BindView(R.id.recycler_times)
    RecyclerView recyclerTimes;
    @BindView(R.id.bottom_content)
    LinearLayout bottomContent;
    @BindView(R.id.text_selected_time_message)
    TextView selectedTimeMessage;

    private ShowingsRecord showing;
    private ShowingsRecord.Listing listing;
    private ShowingsRecord.Client client;
    private ShowingsRecord.Appointment appointment;

    /**
     * An "HH:mm" string taken from the appointment's start or a tapped slot, and cleared to null
     * when a new date is chosen.
     */
    private String selectedTime = null;

    /**
     * Checked first by updateScheduledShowing. It starts true, so the unchanged appointment time
     * can be resubmitted without tapping a slot. A new date, a disabled slot or an overlap sets it
     * false.
     */
    private boolean timeSelectionValid = true;


    /**
     * Called by the time adapter when a slot is tapped, with the adapter's record list and the
     * tapped position. A disabled slot only clears the flag: the highlight and selectedTime keep
     * their previous values.
     */
    private void onTimeSlotSelected(String maxDurationKey, View time, int index, List records ) {
        MyScheduleShowingTimeAdapter adapter = (MyScheduleShowingTimeAdapter) recyclerTimes.getAdapter();
        ScheduleShowingV2AdapterRecord selected = (ScheduleShowingV2AdapterRecord) records.get(index);


        if (!selected.isDisabled()) {
            adapter.selectTime(index);
            // timeFormat uses the default zone, so slot 37 is stored as "09:15".
            selectedTime = timeFormat.format(selected.getDate());;

            // An empty duration spinner reports -1, which is treated as position 0 (30 minutes).
            int selectedDurationIndex = spinnerDuration.getSelectedItemPosition() == -1 ? 0 : spinnerDuration.getSelectedItemPosition();

            // The duration spinner position becomes minutes here (position 0 gives 30,
            // position 1 gives 60), as updateScheduledShowing uses (position + 1) * 30.
            int selectedDurationMinutes = (selectedDurationIndex + 1)*30;

            // On an overlap the duration spinner gets an empty list, so nothing is selected and
            // submission stays blocked by the flag.
            if(adapter.isOverlappingAnything(index, selectedDurationMinutes, records, selectedTimeMessage))
            {

                timeSelectionValid = false;

                ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.simple_spinner_item_blue, new String[]{});
                spinnerDuration.setAdapter(durationAdapter);

                // Set default duration
                selectDefaultDuration(maxDurationKey, new String[]{});

            }
            else {

                // The adapter narrows the full list for the maximum key to the lengths that fit
                // from this slot, and the spinner is then reset to the best default among them.
                String[] durations = adapter.getAvailableDropdownOptions(index, selectedDurationMinutes, getDurationOptions(maxDurationKey));

                ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.simple_spinner_item_blue, durations);
                durationAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
                spinnerDuration.setAdapter(durationAdapter);

                // Set default duration
                selectDefaultDuration(maxDurationKey, durations);

                // The message view is hidden only on a valid selection.
                selectedTimeMessage.setVisibility(View.GONE);
                timeSelectionValid = true;

            }
        }
        else {

            timeSelectionValid = false;
        }
    }

    /**
     * DatePicker months are 0-based like Calendar.MONTH, so they are set directly. The calendar
     * keeps the current time of day, and only its date fields change.
     */
    private void onDateSelected(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The display text and selectedDate both use the default time zone here, unlike
        // dateFormat, which D0 sets to UTC.
        editDateTimeSelect.setText(displayDateFormat.format(calendar.getTime()));
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        selectedCalendar = calendar;
        // The progress bar is hidden again by the conflicts branch of onResult or by onError.
        spinner.setVisibility(View.VISIBLE);
        new GetSchedulingConflictsTask(this).execute(
                showing.getListing().getListingID(),
                showing.getShowingAgent() != null ? showing.getShowingAgent().getAgentID() : null,
                selectedDate);


        // Clearing the time forces a new slot tap on the new date, and it makes the conflicts
        // result scroll to selectedCalendar.
        selectedTime = null;
        timeSelectionValid = false;
    }

    /**
     * Opens on today. The minimum date is now minus one second, so today stays selectable. If the
     * settings carry an on-market date, the later of the two becomes the minimum. Reads
     * showingSettings, which the settings result sets.
     */
    private void showDatePicker(View view) {
        DatePickerDialog picker = new DatePickerDialog(
                this.getActivity(),
                (view1, year, month, dayOfMonth) -> onDateSelected(view1, year, month, dayOfMonth),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Set default min date.
        picker.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        // If an on-market date has been assigned, then use that as the min when it is later.

        if (showingSettings.getOnMarketDate() != null) {
            // Set min date.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_us"));
            try {
                // If the on-market date fails to parse, the minimum stays at today.
                picker.getDatePicker().setMinDate(Math.max(picker.getDatePicker().getMinDate(), dateFormatter.parse(showingSettings.getOnMarketDate()).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        picker.show();

    }

    /**
     * The default key's number is taken by splitting on "min" (e.g. "60min" gives 60). The loop
     * walks the durations from longest to shortest and selects the first one no longer than the
     * default. For [30, 60, 90] with default 60, 90 is skipped and 60 gives position 60/30-1 = 1.
     * The position is computed from minutes, so the list must start at 30 and step by 30. If every
     * choice is longer than the default, the selection is left unchanged.
     */
    private void selectDefaultDuration(String maxDurationKey, String[] durations) {
        int defaultShowingDuration = Integer.parseInt(showingSettings.getDefaultShowingDuration().getLangKeyName().split("min")[0]);
        for (int i = durations.length - 1; i >= 0; i--) {
            int duration = Integer.parseInt(durations[i].split(" minutes")[0]);
            if (duration < defaultShowingDuration || duration == defaultShowingDuration) {
                spinnerDuration.setSelection((duration / 30) - 1);
                break;
            }
        }
    }


    /**
     * A local-style format without a zone suffix, set to UTC in onCreateView. It formats "now" for
     * the settings request and parses the appointment's start.
     */
    SimpleDateFormat isoLocalDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_US"));
    /**
     * Static, so the last view inflated by any instance is the one held.
     */
    public static View rootView;
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Views must be bound before they are used, and the zones must be set before "now" is
        // formatted for the request. The request runs asynchronously, so the header below is
        // filled before its result arrives.
        rootView = inflater.inflate(R.layout.listings_update_schedule_v2, container, false);
        ButterKnife.bind(this, rootView);
        isoLocalDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        isoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        spinner.setVisibility(View.VISIBLE);

        GetShowingSettingsTask showingSettingsTask = new GetShowingSettingsTask(this);

        // With no showing agent, the request is sent with a null agent ID.
        if(showing.getShowingAgent()!=null) {
            showingSettingsTask.execute(listing.getListingID(), showing.getShowingAgent().getAgentID(),
                    isoLocalDateTimeFormat.format(new Date()));
        }
        else {
            showingSettingsTask.execute(listing.getListingID(), null, isoLocalDateTimeFormat.format(new Date()));
        }

        if (client != null) {

            textName.setText(client.getName());
            textEmail.setText(client.getEmailAddress());
        }

        // Builds the street, an optional second line, then a "City, ST ZIP" line whose separators
        // are dropped when parts are empty. For example, an empty city with "TX" and "75001" gives
        // "TX 75001". getCity must be non-null because equals is called on it.
        String address = listing.getAddress();
        // getAddress2 and getStateCode are checked for null here, as in onSuccess.
        if (listing.getAddress2() != null && !listing.getAddress2().equals("")) {
            address += "\n" + listing.getAddress2();
        }
        String cityStateZipLine = listing.getCity();
        if (listing.getStateCode() != null && !listing.getStateCode().equals("")) {
            // City and state.
            if(!cityStateZipLine.equals("")) {
                cityStateZipLine += ", " + listing.getStateCode();
            }
            else
            {
                cityStateZipLine =listing.getStateCode();
            }
        }
        if (!(listing.getZipCode() == null || listing.getZipCode().equals(""))) {
            // Zip code.
            if(!cityStateZipLine.equals("")) {
                cityStateZipLine += " " + listing.getZipCode();
            }
            else
            {
                cityStateZipLine = listing.getZipCode();
            }
        }

        if (!cityStateZipLine.equals("")) {
            address += "\n" + cityStateZipLine;
        }
        textAddress.setText(address);
        // The translated title carries an HTML-escaped ampersand, which is shown as a plain "&".
        textTitle.setText(LocalizedStrings.translate("selectdatetime").replace("&amp;", "&"));
        textDateTime.setText(LocalizedStrings.translate("showingdatetime"));
        textDuration.setText(LocalizedStrings.translate("showingduration"));
        textAppointmentType.setText(LocalizedStrings.translate("appointmenttype"));
        buttonUpdateShowing.setText(LocalizedStrings.translate("updateshowing"));
        buttonCancel.setText(LocalizedStrings.translate("cancel"));

        // Setup time selection.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerTimes.setLayoutManager(layoutManager);

        if (client != null && client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
                Glide.with(getActivity())
                        .load(client.getPhotoURL())
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                        .into(imageClient);
        }
        ((MainActivity) getActivity()).onControllerViewCreated();
        editDateTimeSelect.setOnClickListener(this::showDatePicker);
        return rootView;
    }
    /**
     * Only hides the progress bar; no message is shown.
     */
    @Override
    public void onError(Throwable throwable) {

        spinner.setVisibility(View.GONE);
    }

    @Override
    public com.afollestad.materialdialogs.MaterialDialog getDialog() {
        return this.dialog;
    }

    /**
     * The settings result comes first and triggers the conflicts request, whose result builds the
     * slots. Any other result type is ignored.
     */
    @Override
    public void onResult(Object result) {

        if(result instanceof ShowingSettingsForListingAndAgent){

            showingSettings = (ShowingSettingsForListingAndAgent)result;

            String[] durations = getDurationOptions(showingSettings.getShowingDurationKeyById(showingSettings.getMaxShowingDurationID()));

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    R.layout.simple_spinner_item_blue, durations);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
            spinnerDuration.setAdapter(adapter);

            showingSettings.getShowingTypes();
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.simple_appt_type_item_blue, showingSettings.getShowingTypeAdapterArray());
            typeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
            spinnerAppointmentTypeDropdown.setAdapter(typeAdapter);
            // Preselects the type matching the current appointment.
            spinnerAppointmentTypeDropdown.setSelection(showingSettings.getShowingTypeIndex(showing.getAppointment().getType()));

            try {
                // Set the default selected date.

                Date defaultSelectedDate = isoLocalDateTimeFormat.parse(showing.getAppointment().getStartDate());

                // Set default date.
                selectedDate = dateFormat.format(defaultSelectedDate);
                editDateTimeSelect.setText(displayDateFormat.format(defaultSelectedDate.getTime()));
                selectedTime = timeFormat.format(isoLocalDateTimeFormat.parse(showing.getAppointment().getStartDate()));
                // Run the request.
                new GetSchedulingConflictsTask(this).execute(
                        showing.getListing().getListingID(),
                        showing.getShowingAgent() != null ? showing.getShowingAgent().getAgentID() : null,
                        selectedDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The date field is enabled only once settings exist.
            editDateTimeSelect.setEnabled(true);

        }
        else if(result instanceof SchedulingConflictsOnDate){

            bottomContent.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            SchedulingConflictsOnDate showingListResponse = (SchedulingConflictsOnDate) result;

            List<ScheduleShowingV2AdapterRecord> timeSlots = new ArrayList<>();

            // 96 slots of 15 minutes cover one day.
            for (int i = 0; i < 96; i++) {
                timeSlots.add(new ScheduleShowingV2AdapterRecord(getTimeSlot(i)));
            }
            // Captured by the click lambda below, so every tap uses this maximum.
            String maxDurationKey = showingSettings.getShowingDurationKeyById(showingSettings.getMaxShowingDurationID());

            // Select the default duration.
            spinnerDuration.setSelection(showingSettings.getShowingDurationIndexByStartAndEndDate(showing.getAppointment().getStartDate(), showing.getAppointment().getEndDate()));

            // Setup the recyclerView adapter
            MyScheduleShowingTimeAdapter adapterTime = new MyScheduleShowingTimeAdapter(
                    timeSlots,
                    selectedDate, selectedTime, getApplicationContext(),
                    showingListResponse,
                    showingSettings,
                    new MySchedulePropertyRecord(showing.getListing()),
                    (view, index, records) -> onTimeSlotSelected(maxDurationKey,view, index, records));

            recyclerTimes.setAdapter(adapterTime);
            // Scrolls to the slot nearest the chosen time, or nearest selectedCalendar after a
            // date change.
            recyclerTimes.scrollToPosition(selectedTime != null ? adapterTime.getNearestTimeIndex(selectedTime) : adapterTime.getNearestTimeIndex(selectedCalendar.getTime().getTime()));

            adapterTime.notifyDataSetChanged();

        }

    }

    @OnClick
    public void cancelClick() {
        // Goes back without saving anything.
        getRouter().popCurrentController();
    }

    /**
     * The OK button only dismisses the message; the screen stays open.
     */
    public void showMessageDialog(String message, String title) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog messageDialog = dialogBuilder.showDialog(title, message, LocalizedStrings.translate("ok"));

        Button positive = dialogBuilder.getButton("positive");
        positive.setOnClickListener(view -> {
            messageDialog.dismiss();
        });
    }

    /**
     * The checks run in order: a valid time slot, a non-blank appointment type, then a selected
     * duration. Only the first failure is shown.
     */
    @OnClick
    public void updateScheduledShowing() {

        int durationIndex = spinnerDuration.getSelectedItemPosition();
        if (!timeSelectionValid) {

            String message = LocalizedStrings.translate("apttimereq");
            String heading = LocalizedStrings.translate("required");
            showMessageDialog(message, heading);


        } else if (spinnerAppointmentTypeDropdown.getSelectedItem().equals("")) {

            String message = LocalizedStrings.translate("appttypereq");
            String heading = LocalizedStrings.translate("required");

            showMessageDialog(message, heading);

        } else if (durationIndex == -1) {

            String message = LocalizedStrings.translate("showingduration");
            String heading = LocalizedStrings.translate("required");

            showMessageDialog(message, heading);

        } else {

            int showingDurationInMinutes = (durationIndex + 1) * 30;
            // The spinner position indexes getShowingTypes directly, so that list must be in the
            // same order as getShowingTypeAdapterArray.
            String showingType = showingSettings.getShowingTypes().get(spinnerAppointmentTypeDropdown.getSelectedItemPosition()).getType();
            spinner.setVisibility(View.VISIBLE);

            String listingID = listing.getListingID();
            // getShowingAgent may be null here, as the other calls allow.
            String agentID = showing.getShowingAgent() != null ? showing.getShowingAgent().getAgentID() : null;
            String listingAgentID = showing.getListingAgent().getAgentID();
            String appointmentID = appointment.getAppointmentID();
            String clientId = showing.getClient() != null ? showing.getClient().getClientID() : "";
            // If either parse fails, this stays empty and the update is still sent with it.
            String startDateAdjusted = "";
            Calendar timeCalendar = Calendar.getInstance();
            Calendar newStartDate = Calendar.getInstance();

            try {
                SimpleDateFormat timeFormat1 = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
                // The date parses to local midnight, and timeFormat yields the 1970-01-01 clock
                // time, whose hour and minute are added. For example, "14:45" adds 14 hours and 45
                // minutes. The result is then written as UTC with a literal Z.
                newStartDate.setTime(timeFormat1.parse(selectedDate));
                timeCalendar.setTime(timeFormat.parse(selectedTime));

                newStartDate.add(Calendar.HOUR, timeCalendar.get(Calendar.HOUR_OF_DAY));
                newStartDate.add(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
                startDateAdjusted = isoDateTimeFormat.format(newStartDate.getTime());
            } catch (ParseException e) {
                Log.d("Date parse error", e.getMessage());
            }
            spinner.setVisibility(View.VISIBLE);
            UpdateShowingTask task = new UpdateShowingTask(this);
            // The argument order must match what UpdateShowingTask expects.
            task.execute(listingID, agentID, listingAgentID,
                    startDateAdjusted,
                    String.valueOf(showingDurationInMinutes),
                    showingType,
                    appointmentID,
                    clientId
                    );
        }
    }
    /**
     * Rebuilds the same address text as onCreateView, then pushes the success screen with a
     * horizontal slide on both push and pop. The date passed is the picker's display text.
     */
    @Override
    public void onSuccess() {
        spinner.setVisibility(View.GONE);
        String address = listing.getAddress();
        if (listing.getAddress2() != null && !listing.getAddress2().isEmpty()) {
            address += "\n" + listing.getAddress2();
        }
        String cityStateZipLine = listing.getCity();
        if (listing.getStateCode() != null && !listing.getStateCode().isEmpty()) {
            // City and state.
            if(!cityStateZipLine.equals("")) {
                cityStateZipLine += ", " + listing.getStateCode();
            }
            else
            {
                cityStateZipLine =listing.getStateCode();
            }
        }
        if (!(listing.getZipCode() == null || listing.getZipCode().isEmpty())) {
            // Zip code.
            if(!cityStateZipLine.equals("")) {
                cityStateZipLine += " " + listing.getZipCode();
            }
            else
            {
                cityStateZipLine = listing.getZipCode();
            }
        }

        if (!cityStateZipLine.equals("")) {
            address += "\n" + cityStateZipLine;
        }

        com.bluelinelabs.conductor.Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(
                new AddNewListingScheduleSuccess(client, editDateTimeSelect.getText().toString(),  "agentCalendar", address, false));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("AddListingScheduleSuccessController");
        router.pushController(transaction);
    }
    @Override
    public void onFailure(String title, String message, String buttonText, String exception) {
        // Errors that SentriSmart marks as ignorable end here without any dialog.
        if (SentriSmart.shouldIgnoreError(exception)) {
            return;
        }
        com.afollestad.materialdialogs.MaterialDialog dialog = this.getDialog();
        boolean dialogVisible = dialog != null && dialog.isShowing();
        if (dialogVisible) {
            dialog.dismiss();
        }
        // The dialog is built on the UI thread of LocalizedStrings' current activity; if there is
        // none, nothing is shown. Pressing OK dismisses it and pops the current controller.
        if (LocalizedStrings.getCurrentActivity() != null) {
            LocalizedStrings.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    DialogBuilder dialogBuilder = new DialogBuilder();
                    String positiveButton = LocalizedStrings.translate("ok");
                    final com.afollestad.materialdialogs.MaterialDialog dialog = dialogBuilder.showDialog(title, message, positiveButton);

                    Button positive = dialogBuilder.getButton("positive");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            LocalizedStrings.getRouter().popCurrentController();
                        }
                        }
                    );

                }
            });
        }
    }
}
