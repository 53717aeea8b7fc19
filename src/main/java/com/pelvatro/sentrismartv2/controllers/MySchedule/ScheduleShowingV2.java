/*
 * Opening the view sends a settings request, and its reply fills the duration and showing-type
 * spinners and enables the date field. Picking a date stores it in selectedDate and sends a
 * conflicts request. That reply builds a strip of 96 time slots. Tapping a slot records
 * selectedTime, narrows the duration choices and sets timeSelected. submit checks these fields,
 * joins selectedDate and selectedTime into a UTC timestamp and sends it, and its reply pushes the
 * success screen. The date picker, selectDefaultDuration and the slot strip all read
 * showingSettings, so they rely on the settings reply arriving first.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingTimeAdapter;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingResponse;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingV2AdapterRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.tasks.GetSchedulingConflictsOnDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingSettingsForListingAndAgentCall;
import com.pelvatro.sentrismartv2.tasks.ScheduleShowingCall;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Screen for picking a date, time slot, duration and showing type for one listing, then sending
 * the request. It is built for an agent, for a client, or for neither. The same object is the
 * callback for all three background calls, and deliverResponse tells their replies apart by type.
 */
public class ScheduleShowingV2 extends Controller implements ApiResponse {

    @BindView(R.id.select_title_name)
    TextView textName;

    @BindView(R.id.select_title_email)
    TextView textEmail;

    @BindView(R.id.select_title_address)
    TextView textAddress;

    @BindView(R.id.select_client_photo)
    ImageView imageClient;

    @BindView(R.id.property_image)
    ImageView imageProperty;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.date_time_select)
    KeyboardEditText editDateTimeSelect;

    @BindView(R.id.duration_spinner)
    Spinner spinnerDuration;

    @BindView(R.id.schedule_button)
    Button buttonSchedule;

    @BindView(R.id.cancel_button)
    Button buttonCancel;

    @BindView(R.id.text_date_time)
    TextView textDateTime;

    @BindView(R.id.text_duration)
    TextView textDuration;

    @BindView(R.id.text_showing_type)
    TextView textShowingType;

    @BindView(R.id.showing_type_dropdown)
    Spinner spinnerShowingTypeDropdown;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.recycler_times)
    RecyclerView recyclerTimes;

    @BindView(R.id.bottom_content)
    LinearLayout bottomContent;

    @BindView(R.id.text_selected_time_message)
    TextView selectedTimeMessage;


    /**
     * Address block shown in the header, built line by line in onCreateView.
     */
    private static String fullAddressText;
    /**
     * clientId or agentId, whichever is set, decides who submit schedules for. fullAddress is the
     * listing's own full address and is passed to the success screen.
     */
    private String name, email, clientId, agentId, photoUrl, scheduledBy, fullAddress;


    private MyScheduleShowingAgentRecord agentRecord;
    private MyScheduleClientRecord clientRecord;
    private MySchedulePropertyRecord propertyRecord;

    /**
     * The inflated layout, reassigned each time onCreateView runs.
     */
    public static View rootView;

    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE MMM dd", Locale.getDefault());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Its time zone is set to UTC in onCreateView, so the literal 'Z' matches the instant it
     * formats.
     */
    private final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    /**
     * Parses and formats slot times such as "14:45" in the default time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * The chosen day as yyyy-MM-dd. getSlotCalendar, the slot adapter and submit all read it, and
     * it is empty until a date is picked.
     */
    private static String selectedDate = "";
    /**
     * True only after a slot is tapped that is enabled and does not overlap anything. A new date
     * or a rejected tap sets it back to false, and submit refuses to send without it.
     */
    private boolean timeSelected;
    /**
     * Set when the chosen agent's ID differs from the listing's agent ID, and passed to the
     * success screen.
     */
    private boolean differentAgent = false;
    private String selectedTime = null;
    /**
     * The picked day with the clock time of the moment it was picked, used to scroll the strip
     * near the current time.
     */
    private Calendar selectedCalendar;

    /**
     * Reply to the settings request, null until deliverResponse receives it.
     */
    private ShowingSettingsForListingAndAgent showingSettings;

    /**
     * Client flow: the header shows the client and submit schedules by client ID.
     */
    public ScheduleShowingV2(MyScheduleClientRecord record, MySchedulePropertyRecord propertyClientRecord) {
        super();
        this.clientRecord = record;
        this.propertyRecord = propertyClientRecord;

    }

    /**
     * Neither agent nor client: the header shows only the property, and submit sends "none" as the
     * mode.
     */
    public ScheduleShowingV2(MySchedulePropertyRecord propertyAgentRecord) {
        super();
        this.propertyRecord = propertyAgentRecord;

    }

    /**
     * Agent flow: the settings request includes the agent's ID, and submit schedules by
     * showing-agent ID.
     */
    public ScheduleShowingV2(MyScheduleShowingAgentRecord agentRecord, MySchedulePropertyRecord propertyAgentRecord) {
        super();

        this.agentRecord = agentRecord;
        this.propertyRecord = propertyAgentRecord;
    }

    /**
     * Sets none of the three records.
     */
    public ScheduleShowingV2(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        rootView = inflater.inflate(R.layout.my_schedule_schedule_showing_v2, container, false);
        ButterKnife.bind(this, rootView);

        if (agentRecord != null) {
            // A different agent is flagged only in the agent flow, by comparing against the
            // listing's agent ID.
            if (!agentRecord.getAgentID().equals(propertyRecord.getAgentID())) {
                differentAgent = true;
            }
            agentId = agentRecord.getAgentID();

            email = agentRecord.getEmailAddress();
            name = agentRecord.getFirstName() + " " + agentRecord.getLastName();
            photoUrl = agentRecord.getPhotoURL();
        }
        else if (clientRecord != null) {
            clientId = clientRecord.getClientID();
            email = clientRecord.getEmailAddress();
            name = clientRecord.getFirstName() + " " + clientRecord.getLastName();
            photoUrl = clientRecord.getPhotoURL();
        }
        else {
            // With no person, the property photo takes the header and the name and email views are
            // hidden.
            imageProperty.setVisibility(View.VISIBLE);
            imageClient.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            textEmail.setVisibility(View.GONE);
        }

        // The ISO string is sent as UTC ('Z'). The day string written in onDateSelected is
        // formatted in the default time zone, matching how it is parsed later.
        isoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.setTimeZone(TimeZone.getDefault());

        textName.setText(name);
        textEmail.setText(email);

        // Joins address, optional second line, then "city, state zip", leaving out empty parts and
        // their separators. For example, city "C", empty state and zip "Z" give the last line "C
        // Z", and an empty city and state give just "Z".
        fullAddressText = propertyRecord.getAddress();
        if (propertyRecord.getAddress2() != null && !propertyRecord.getAddress2().equals("")) {
            fullAddressText += "\n" + propertyRecord.getAddress2();
        }

        String fullAddress3 = propertyRecord.getCity();

        if (!propertyRecord.getStateCode().equals("")) {
            if (!fullAddress3.equals("")) {
                fullAddress3 += ", " + (propertyRecord.getStateCode());
            }
            else {
                fullAddress3 = propertyRecord.getStateCode();
            }

        }

        if (propertyRecord.getZipCode() != null && !propertyRecord.getZipCode().equals("")) {
            if (!fullAddress3.equals("")) {
                fullAddress3 += " " + propertyRecord.getZipCode();
            }
            else {
                fullAddress3 = propertyRecord.getZipCode();
            }
        }

        if (!fullAddress3.equals("")) {
            fullAddressText += "\n" + fullAddress3;
        }

        textAddress.setText(fullAddressText);


        // The localized title may hold an HTML-escaped ampersand, so it is turned back into "&".
        textTitle.setText((LocalizedStrings.getString("selectdatetime").replace("&amp;", "&")));
        textDateTime.setText(LocalizedStrings.getString("showingdatetime"));
        textDuration.setText(LocalizedStrings.getString("showingduration"));
        textShowingType.setText(LocalizedStrings.getString("showingtype"));
        editDateTimeSelect.setHint(LocalizedStrings.getString("selectdatetocontinue"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerTimes.setLayoutManager(linearLayoutManager);

        buttonSchedule.setText(LocalizedStrings.getString("schedulenow"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("en_US"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The current instant goes with the settings request. The date picker, duration and type
        // spinners all need its reply, which arrives in deliverResponse. Until then showingSettings is
        // null.
        GetShowingSettingsForListingAndAgentCall task = new GetShowingSettingsForListingAndAgentCall(this);
        // The agent overload also sends the agent's ID; both overloads send the listing ID and the
        // current instant in UTC.
        if (agentRecord != null) {
            task.initialize(propertyRecord.getListingID(), agentRecord.getAgentID(), simpleDateFormat.format(new Date())).execute();
        }
        else {
            task.initialize(propertyRecord.getListingID(), simpleDateFormat.format(new Date())).execute();
        }


        // The person's photo is cropped to a circle and is loaded only when a URL is present.
        if (photoUrl != null && !photoUrl.equals(""))
            Glide

                    .with(getActivity())

                    .load(photoUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageClient);

        if(propertyRecord.getPhotoURL() != null && !propertyRecord.getPhotoURL().isEmpty()) {
            // progress is the busy indicator for this image load, separate from the page-wide
            // spinner.
            ImageHelper.loadImage(imageProperty, propertyRecord.getPhotoURL(), SentriSmart.getContext(), progress);
        }

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.onScreenLoaded();

        editDateTimeSelect.setOnClickListener(v -> {
            showDatePicker(v);
        });

        fullAddress = propertyRecord.getFullAddress();


        SentriSmart.setLanguageCode(LocalizedStrings.getLanguageCode());
        // Stays visible until the settings reply or onError hides it.
        spinner.setVisibility(View.VISIBLE);

        return rootView;
    }

    /**
     * Maps a maximum-duration key to the choices from 30 minutes up to that maximum. "30min" gives
     * one choice, "60min" two, "90min" three, and null or any other key gives all four up to 120.
     * The position of each choice matches its length, as (position + 1) * 30 minutes.
     */
    private String[] buildDurationOptions(String maxDuration) {
        if(maxDuration != null) {
            //Range from 30 mins to max duration
            if(maxDuration.equals("30min")) {
                return new String[] {LocalizedStrings.getString("30 minutes")};
            } else if (maxDuration.equals("60min")) {
                return new String[] {LocalizedStrings.getString("30 minutes"), LocalizedStrings.getString("60 minutes")};
            } else if(maxDuration.equals("90min")) {
                return new String[] {LocalizedStrings.getString("30 minutes"), LocalizedStrings.getString("60 minutes"), LocalizedStrings.getString("90 minutes")};
            } else {
                return new String[] {LocalizedStrings.getString("30 minutes"), LocalizedStrings.getString("60 minutes"), LocalizedStrings.getString("90 minutes"), LocalizedStrings.getString("120 minutes")};
            }
        } else {
            return new String[] {LocalizedStrings.getString("30 minutes"), LocalizedStrings.getString("60 minutes"), LocalizedStrings.getString("90 minutes"), LocalizedStrings.getString("120 minutes")};
        }
    }

    /**
     * Turns a slot index into a time on selectedDate, at 15 minutes per slot from midnight. For
     * example, slot 38 is 570 minutes, which is 09:30. If selectedDate does not parse, the current
     * date and time are returned unchanged.
     */
    private Calendar  getSlotCalendar(int slot) {
        Calendar tempCal = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate);

            tempCal.setTime(date);
            tempCal.set(Calendar.HOUR_OF_DAY, 0);
            tempCal.add(Calendar.MINUTE, 15 * slot);
            tempCal.set(Calendar.SECOND, 0);
            tempCal.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return tempCal;
    }

    //Check Calendar not equal && overlap
    private void onTimeSelected(String maxDuration, View v, int position, List data) {
        // The adapter and data are those built in the conflicts branch of deliverResponse.
        MyScheduleShowingTimeAdapter adapter = (MyScheduleShowingTimeAdapter) recyclerTimes.getAdapter();
        ScheduleShowingV2AdapterRecord record = (ScheduleShowingV2AdapterRecord) data.get(position);

        // A disabled slot is ignored and clears any earlier selection flag, but the highlight and
        // selectedTime stay as they were.
        if(record.isDisabled()) {
            timeSelected = false;

            return;
        }

        adapter.selectTime(position);

        selectedTime = timeFormat.format(record.getDate());

        // Reads the duration chosen before this tap, treating nothing selected (-1) as 0.
        int selectedDuration = spinnerDuration.getSelectedItemPosition() == -1 ? 0 : spinnerDuration.getSelectedItemPosition();

        // On an overlap the duration list is emptied and timeSelected stays false, so submit stops
        // at the time-required check. The adapter is passed the message view.
        if(adapter.isOverlappingAnything(position, (selectedDuration) * 30, data, selectedTimeMessage)) {
            timeSelected = false;

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_blue, new String[]{});
            spinnerDuration.setAdapter(spinnerArrayAdapter);

            selectDefaultDuration(maxDuration, new String[]{});

            return;
        }

        // The adapter trims the full list for this maximum down to the durations that fit from
        // this slot. The spinner is then rebuilt and the default preselected from what remains.
        String[] durationOptions = adapter.getAvailableDropdownOptions(position, (selectedDuration) * 30,  buildDurationOptions(maxDuration));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_blue, durationOptions);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);

        spinnerDuration.setAdapter(spinnerArrayAdapter);

        selectDefaultDuration(maxDuration, durationOptions);

        selectedTimeMessage.setVisibility(View.GONE);

        timeSelected = true;
    }


    private void onDateSelected(DatePicker datePicker, int year, int month, int dayOfMonth) {

        // Starts from now, so only the date changes and the clock time stays. selectedDate drops
        // the time, while selectedCalendar keeps it for scrolling.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        editDateTimeSelect.setText(displayDateFormat.format(cal.getTime()));

        selectedDate = dateFormat.format(cal.getTime());

        selectedCalendar = cal;

        spinner.setVisibility(View.VISIBLE);

        GetSchedulingConflictsOnDateCall task = new GetSchedulingConflictsOnDateCall(this);
        // The agent ID is sent only in the agent flow, and null otherwise.
        task.execute(propertyRecord.getListingID(), agentRecord != null ? agentRecord.getAgentID() : null, selectedDate);

        // Clears the old slot so a time picked for an earlier day cannot be submitted with the new
        // one.
        selectedTime = null;
        timeSelected = false;
    }

    private void showDatePicker(View v) {


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> onDateSelected(datePicker, year, month, dayOfMonth), Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // One second before now, so today stays selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        // An on-market date, when given, replaces today as the minimum only if it is later.
        if (showingSettings.getOnMarketDate() != null) {
            // Parsed in the default time zone, since no zone is set on this format.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_us"));

            try {
                Date onMarketDate = simpleDateFormat.parse(showingSettings.getOnMarketDate());
                if (onMarketDate.getTime() > datePickerDialog.getDatePicker().getMinDate()) {
                    datePickerDialog.getDatePicker().setMinDate(onMarketDate.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        datePickerDialog.show();
    }

    /**
     * Walks the options from longest to shortest and selects the first one not longer than the
     * default, at position minutes / 30 - 1. For example, default "60min" gives 60, and with
     * options 30, 60 and 90 the walk skips 90 and selects 60 at position 1. If no option
     * qualifies, the spinner selection is left as it was. Each option text must start with its
     * minute count followed by " minutes".
     */
    private void selectDefaultDuration(String maxDuration, String[] durationOptions) {
        //Select the longest option that does not exceed the default showing duration
        int defaultMaxDur = Integer.parseInt(showingSettings.getDefaultShowingDuration().getLangKeyName().split("min")[0]);

        for(int i = durationOptions.length - 1; i >= 0; i--) {
            if(Integer.parseInt(durationOptions[i].split(" minutes")[0]) < defaultMaxDur || Integer.parseInt(durationOptions[i].split(" minutes")[0]) == defaultMaxDur) {
                spinnerDuration.setSelection(((Integer.parseInt(durationOptions[i].split(" minutes")[0]) / 30) - 1));

                return;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only hides the busy indicator. Fields and views keep their state, so the user can try
        // again.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // One callback serves all three calls, so the reply's data type decides which branch
        // handles it.
        Object o = response.getData();

        if (o instanceof ScheduleShowingResponse)
        {
            Router router = getRouter();
            // scheduledBy was set in submit before the call started, and the date shown is the
            // field's display text, not the ISO value sent.
            RouterTransaction details = RouterTransaction.with(new ScheduleSuccess(name, fullAddress, editDateTimeSelect.getText().toString(), scheduledBy, ((ScheduleShowingResponse)o).getStatus(), true, differentAgent));

            details.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            details.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            details.tag("ScheduleSuccessController");

            router.pushController(details);
        }
        else if(o instanceof ShowingSettingsForListingAndAgent) {
            showingSettings = (ShowingSettingsForListingAndAgent) o;
            // The first duration list uses the listing's maximum. Later taps on a slot may trim it
            // further.
            String[] durationOptions = buildDurationOptions(showingSettings.getShowingDurationKeyById(showingSettings.getMaxShowingDurationID()));

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_blue, durationOptions);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
            spinnerDuration.setAdapter(spinnerArrayAdapter);

            List<Pair<String, String>> showingTypes = new ArrayList<>();

            List<ShowingSettingsForListingAndAgent.ShowingType> typeList = showingSettings.getShowingTypes();

                for(int i = 0; i < typeList.size(); i++) {
                    showingTypes.add(new Pair<>(typeList.get(i).getType(), LocalizedStrings.getString(typeList.get(i).getType())));
                }


            // The spinner shows getShowingTypeAdapterArray, while submit reads types from
            // getShowingTypes by the same position.
            spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_appt_type_item_blue, showingSettings.getShowingTypeAdapterArray());
            spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
            spinnerShowingTypeDropdown.setAdapter(spinnerArrayAdapter);

            spinnerShowingTypeDropdown.setSelection(showingSettings.getShowingTypeAdapterDefaultPosition());

            spinner.setVisibility(View.GONE);

            // The date field becomes usable only now, so the picker can read showingSettings.
            editDateTimeSelect.setEnabled(true);

        } else if (o instanceof SchedulingConflictsOnDate) {
            bottomContent.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);

            SchedulingConflictsOnDate conflicts = (SchedulingConflictsOnDate) o;

            List<ScheduleShowingV2AdapterRecord> data = new ArrayList<>();

            // One slot per 15 minutes of the day
            for (int i = 0; i < 96; i++)
                data.add(new ScheduleShowingV2AdapterRecord(getSlotCalendar(i)));

            String maxDuration = showingSettings.getShowingDurationKeyById(showingSettings.getMaxShowingDurationID());

            // Preselects on the duration adapter set up in the settings branch, before any slot
            // has trimmed it.
            selectDefaultDuration(maxDuration, buildDurationOptions(maxDuration));

            // The adapter receives the conflicts, settings and listing. Each tap goes to
            // onTimeSelected with the same maximum key.
            MyScheduleShowingTimeAdapter adapter = new MyScheduleShowingTimeAdapter(data, selectedDate, null, getApplicationContext(), conflicts, showingSettings, propertyRecord, (view, position, d) -> {
                onTimeSelected(maxDuration, view, position, d);
            });

            recyclerTimes.setAdapter(adapter);
            // Scrolls to the slot nearest the moment the date was picked, i.e. about the current
            // time of day on the chosen date.
            recyclerTimes.scrollToPosition(adapter.getNearestTimeIndex(selectedCalendar.getTime().getTime()));
            adapter.notifyDataSetChanged();

        }
    }

    @OnClick(R.id.cancel_button)
    public void cancelClick() {
        // Goes back without sending anything.
        getRouter().popCurrentController();
    }

    public void showMessageDialog(String message, String title) {
        BrandedNoImageDialog dialogBuilder = new BrandedNoImageDialog();
        MaterialDialog dialog = dialogBuilder.showDialog(title, message, LocalizedStrings.getString("ok"));
        // The OK button only dismisses the dialog.
        dialogBuilder.getButton("positive").setOnClickListener(v -> dialog.dismiss());
    }

    @OnClick(R.id.schedule_button)
    public void submit() {
        // Checks run in order: time, then showing type, then duration, and the first failure shows
        // its dialog and stops.
        int selectedDurationPosition = spinnerDuration.getSelectedItemPosition();

        if (!timeSelected) {
            showMessageDialog(LocalizedStrings.getString("apttimereq"), LocalizedStrings.getString("required"));

            return;
        }

        if (spinnerShowingTypeDropdown.getSelectedItem().equals("")) {
            showMessageDialog(LocalizedStrings.getString("appttypereq"), LocalizedStrings.getString("required"));

            return;
        }

        if (selectedDurationPosition == Spinner.INVALID_POSITION) {
            showMessageDialog(LocalizedStrings.getString("showingduration"), LocalizedStrings.getString("required"));

            return;
        }

        // Position to minutes, e.g. position 2 is (2 + 1) * 30 = 90.
        int requestedDuration = (selectedDurationPosition + 1) * 30;

        // The dropdown position is used as an index into getShowingTypes, so the two lists must
        // share one order.
        String showingType = showingSettings.getShowingTypes().get(spinnerShowingTypeDropdown.getSelectedItemPosition()).getType();

        spinner.setVisibility(View.VISIBLE);
        ScheduleShowingCall scheduleShowingTask = new ScheduleShowingCall(this);

        Calendar selectedTimeCal = Calendar.getInstance();
        Calendar selectedDateTimeCal = Calendar.getInstance();
        String timeParam = "";

        try {
            // Midnight of the chosen day in the default zone, plus the slot's hours and minutes,
            // formatted as UTC. For example, slot "14:45" in a zone five hours behind UTC is sent
            // as 19:45 with 'Z'. If parsing fails, timeParam stays empty and the request still
            // goes out.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate);

            selectedDateTimeCal.setTime(date);

            selectedTimeCal.setTime(timeFormat.parse(selectedTime));

            selectedDateTimeCal.add(Calendar.HOUR, selectedTimeCal.get(Calendar.HOUR_OF_DAY));
            selectedDateTimeCal.add(Calendar.MINUTE, selectedTimeCal.get(Calendar.MINUTE));

            timeParam = isoDateTimeFormat.format(selectedDateTimeCal.getTime());

        } catch (ParseException e) {
            Log.d("Date parse error", e.getMessage());
        };

        // Client ID wins over agent ID. scheduledBy is stored before the call so the success
        // screen can show it.
        if (clientId != null) {
            scheduledBy = "client";
            scheduleShowingTask.initialize(propertyRecord.getListingID(), "clientid", clientId, timeParam, String.valueOf(requestedDuration), showingType, "false", "false", "", null).execute();

        } else if (agentId != null) {
            scheduledBy = "agent";

            scheduleShowingTask.initialize(propertyRecord.getListingID(), "showingagentid", agentId, timeParam, String.valueOf(requestedDuration), showingType, "false", "false", "", null).execute();
        } else {
            scheduledBy = "none";

            scheduleShowingTask.initialize(propertyRecord.getListingID(), "none", null, timeParam, String.valueOf(requestedDuration), showingType, "false", "false", "", null).execute();
        }
    }
}
