/*
 * Drives a screen for booking an appointment: the user finds an agent by a server search as they
 * type, picks a date and then a time, a duration and a type, and submits. onCreateView inflates
 * and binds the views, starts AppointmentDataLoader, builds the address text, sets the time to the
 * current half hour and fills both spinners. It also trims the Conductor backstack. Picking a time
 * updates the static dateTimeValue and atmTimeKey and runs checkTimeAgainstATM against
 * ListingATM's availability map, which sets the shared timeValid flag. The callbacks
 * onAgentsLoaded, refreshSpinners and onScheduleComplete fill the agent dropdown, rebuild the
 * spinners and push the success screen, while grantAccess validates the fields and starts
 * AppointmentSubmitTask.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AgentDropdownAdapter;
import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.adapters.AgentListRecord;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.listeners.AppointmentView;
import com.pelvatro.sentrismartv2.listeners.ScheduleResultListener;
import com.pelvatro.sentrismartv2.listeners.AppointmentTypeListener;
import com.pelvatro.sentrismartv2.tasks.AppointmentDataLoader;
import com.pelvatro.sentrismartv2.tasks.AppointmentSubmitTask;
import com.pelvatro.sentrismartv2.tasks.AgentSearchTask;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.LoadingDialog;
import com.pelvatro.sentrismartv2.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user select the showing agent, date, time, duration and appointment type.
 * The user then gets to schedule or cancel the appointment; a success screen follows scheduling.
 */
public class ScheduleAppointmentV2 extends Controller implements AppointmentView, ScheduleResultListener, AppointmentTypeListener {

    /**
     * Static, so one value is shared by every instance of this controller; onCreateView overwrites
     * it with each new inflation.
     */
    public static View rootView;
    private AgentSearchTask agentSearchTask;
    /**
     * Rebuilt on each checkTimeAgainstATM call; it collects the time keys whose availability
     * status is not 1.
     */
    private static ArrayList<String> atmBlockedTimes;
    /**
     * Handed to each new AgentSearchTask in startAgentSearch.
     */
    public static Context context;
    private static AgentList agentList;
    private AppointmentDataLoader appointmentDataLoader;
    /**
     * The chosen time in "yyyy-MM-dd HH:mm:ss" form; grantAccess copies it into selectedDateTime
     * just before submitting.
     */
    private static String dateTimeValue;
    /**
     * Set by grantAccess right before submitAppointment reads it into the task.
     */
    private static Integer durationMinutes;
    private String selectedDateTime;
    /**
     * Null until a dropdown row is picked, and set back to null by every edit of the agent field,
     * so grantAccess insists on a fresh pick after typing.
     */
    private AgentListRecord selectedAgent;

    private String lockboxSerial;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zipCode;
    private String companyId;

    /**
     * The last text searched for, or the name of the picked agent; afterTextChanged starts a
     * search only when the field's text differs from it.
     */
    private String agentSearchText;

    /**
     * Day-name-and-time key in timeKeyFormat form, such as "Monday 14:30", used to look up slot
     * status in the ListingATM map.
     */
    private static String atmTimeKey;
    /**
     * Output of checkTimeAgainstATM, read right after it by onTimeSelected and grantAccess.
     */
    private static boolean timeValid;
    private static String addressText;
    /**
     * Created in onCreateView, which must run before checkTimeAgainstATM parses or formats with
     * it.
     */
    private static SimpleDateFormat  timeKeyFormat;
    /**
     * Each pair holds a type code (first) and its label (second); submitAppointment sends the code
     * and the spinner shows the label.
     */
    private List<Pair<String, String>> appointmentTypes;

    @BindView(R.id.title_address)
    TextView textAddress;

    @BindView(R.id.title_lbsn) TextView textLbsn;

    @BindView(R.id.title_company) TextView textCompany;

    @BindView(R.id.edit_text_select_agent_container) RelativeLayout editTextSelectAgentContainer;

    @BindView(R.id.edit_text_date_time_select) RelativeLayout editTextDateTimeSelectContainer;

    @BindView(R.id.edit_text_spinner) RelativeLayout editTextSpinner;

    @BindView (R.id.edit_text_appt_layout) RelativeLayout editTextApptLayout;

    @BindView(R.id.select_agent) AutoCompleteTextView selectAgent;

    @BindView(R.id.date_time_select) KeyboardEditText editDateTimeSelect;

    @BindView(R.id.duration_spinner) Spinner spinnerDuration;

    @BindView(R.id.appointment_type_dropdown) Spinner spinnerAppointmentTypeDropdown;

    @BindView(R.id.submit_button) Button buttonGrantAccess;

    @BindView(R.id.cancel_button) Button buttonCancel;

    @BindView(R.id.spinner) ProgressBar spinner;

    @BindView(R.id.text_date_time) TextView textDateTime;

    @BindView(R.id.text_duration) TextView textDuration;

    @BindView(R.id.text_appointment_type) TextView textAppointmentType;

    /**
     * LocalizedStrings is initialized before any getString call. The empty agentSearchText means
     * that the first character typed differs from it and starts a search.
     */
    public ScheduleAppointmentV2(Bundle args) {
        super(args);
        LocalizedStrings.initialize();
        agentSearchText = "";
    }

    /**
     * Shows the success screen for the appointment.
     */
    @SuppressWarnings("ConstantConditions")
    private void showSuccessScreen(){
        // The success controller gets the agent's name, the assembled address text and the
        // date-time text exactly as the field shows it.
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(
                new ScheduleAppointmentSuccess(
                        selectedAgent.getName(),
                        addressText,
                        editDateTimeSelect.getText().toString()
                )
        );
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        // The success screen is pushed under this tag, with a horizontal slide for both push and
        // pop.
        transaction.tag("AddNewClientSuccessController");
        router.pushController(transaction);
    }

    /**
     * The agent list is static, so every instance reads and replaces the same list.
     */
    public static void setAgentList(AgentList mList) {
        agentList = mList;
    }

    private void showInvalidTimeError() {
        showErrorDialog(
                LocalizedStrings.getString("aptgenericinvalidtime"),
                LocalizedStrings.getString("required")
        );
    }

    /**
     * A start slot counts as free only when its map status parses to 1. Each following half-hour
     * slot up to the duration must also be 1, but the slot the appointment ends on may have any
     * status. For example, 14:00 for 60 minutes needs 14:00 and 14:30 to be 1, while 15:00 is not
     * held against it. An empty map makes any time valid. A missing key (parseInt of null) or a
     * parse error also counts as valid.
     */
    private void checkTimeAgainstATM(){
        // Starts out invalid, so an empty atmTimeKey leaves the time rejected.
        timeValid = false;
        atmBlockedTimes = new ArrayList<>();
        // The selected duration is counted in half hours, rounded up, so 60 minutes means 2 slots.
        Integer durationRequested = (getSelectedDurationMinutes() + 29) / 30;
        if(!atmTimeKey.equals("")){
            HashMap<String, String> tempATM = ListingATM.getAppointmentATMs();

            if(!tempATM.isEmpty()){
                int atmStatus = 0;
                try {
                    // A key absent from the map gives null here, and parseInt throws, so the catch
                    // below accepts the time.
                    atmStatus = Integer.parseInt(tempATM.get(atmTimeKey));
                    if(atmStatus != 1){
                        atmBlockedTimes.add(atmTimeKey);
                    }
                }
                catch (Exception e){
                    LocalizedStrings.logError("ScheduleAppointment checkTimeAgainstATM "+e.getMessage());
                    // Availability could not be read, so the time is treated as valid.
                    timeValid = true;
                }

                // Reached with a status of 0 when parsing failed, so the slot checks are skipped
                // and timeValid stays true from the catch.
                if (atmStatus == 1) {
                    timeValid = true;
                    Calendar calendar =  Calendar.getInstance();
                    // The loop ends early once a middle slot is found blocked.
                    for (int i = 1; i <= durationRequested && timeValid; i++) {
                        try {
                            // The key is parsed again on each pass, so the offset i*30 is always
                            // measured from the start slot.
                            calendar.setTime(timeKeyFormat.parse(atmTimeKey));
                            calendar.add(Calendar.MINUTE, i * 30);
                            String atmStatusKey = timeKeyFormat.format(calendar.getTime());
                            atmStatus = Integer.parseInt(tempATM.get(atmStatusKey));
                            if (atmStatus != 1) {
                                // True only on the last pass, which is the slot at the
                                // appointment's end; a status other than 1 there leaves timeValid
                                // as it is.
                                if((i+1)>durationRequested){
                                    if(timeValid){

                                    }
                                    else{
                                        atmBlockedTimes.add(atmStatusKey);
                                    }
                                }
                                else {
                                    timeValid = false;
                                    atmBlockedTimes.add(atmStatusKey);
                                }
                            }
                        }
                        catch (Exception e){
                            LocalizedStrings.logError("ScheduleAppointment: checkTimeAgainstATM"+e.getMessage());
                            // Availability could not be read, so the time is treated as valid.
                            timeValid = true;
                        }
                    }
                }
            }
            else{
                timeValid = true;
            }
        }
    }


    /**
     * Takes the minutes from the server duration list at the spinner's position. Without that list
     * it assumes the default 30-minute steps, so position 1 gives 60. With no selection (position
     * -1) and a non-empty list, it falls through to (-1+1)*30 = 0. A server entry that is not
     * numeric makes parseInt throw.
     */
    private int getSelectedDurationMinutes() {
        ArrayList<String> durations = AppointmentTypes.getDurations();
        int pos = spinnerDuration.getSelectedItemPosition();
        if (!durations.isEmpty() && pos >= 0 && pos < durations.size()) {
            return Integer.parseInt(durations.get(pos).trim());
        }
        return (pos + 1) * 30;
    }

    /**
     * Copies the chosen values into a new AppointmentSubmitTask and shows the updating dialog
     * before running it. The task gets this controller, which implements ScheduleResultListener;
     * its onScheduleComplete pushes the success screen.
     */
    private void submitAppointment(){
        AppointmentSubmitTask appointmentSubmitTask = new AppointmentSubmitTask(this);
        appointmentSubmitTask.duration = durationMinutes;
        appointmentSubmitTask.time = selectedDateTime;
        appointmentSubmitTask.companyId = companyId;
        // The type code is found by matching the spinner's shown text to the pair's second value,
        // raw or localized. If several match, the last one wins. If none match, type is not set.
        for(int i =0; i<appointmentTypes.size(); i++){
            String shownType = spinnerAppointmentTypeDropdown.getSelectedItem().toString();
            if(shownType.equals(appointmentTypes.get(i).second)
                    || shownType.equals(LocalizedStrings.getString(appointmentTypes.get(i).second))){
                appointmentSubmitTask.type = appointmentTypes.get(i).first;
            }
        }
        // grantAccess checks that selectedAgent is non-null before it calls this method.
        appointmentSubmitTask.agentId = selectedAgent.getId();
        showUpdatingDialog();
        appointmentSubmitTask.execute();



    }


    public static AgentList getAgentList() {
        return agentList;
    }

    /**
     * Shows a loading dialog with only the localized "updating showing" message, with an empty
     * title and empty third text.
     */
    private void showUpdatingDialog() {
        new LoadingDialog().show("", LocalizedStrings.getString("updatingshowing"), "");
    }


    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used, and
     * timeKeyFormat must be set before any availability check.
     */
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Cleared first, so atmTimeKey is never left over from an earlier instance while the view
        // is being built.
        atmTimeKey = "";
        rootView = inflater.inflate(R.layout.schedule_appointment_time, container, false);
        // The loader runs in the background and receives this controller as its AppointmentView.
        appointmentDataLoader = new AppointmentDataLoader(this);
        appointmentDataLoader.execute();
        // A new, empty list replaces the static one, so agents from an earlier search don't show.
        agentList = new AgentList();
        setAgentList(agentList);
        ButterKnife.bind(this, rootView);
        spinner.setVisibility(View.GONE);
        // A task that is never run, so onTextChanged can call cancel before any real search has
        // started.
        agentSearchTask = new AgentSearchTask(this);
        textLbsn.setText(
                LocalizedStrings.getString("lockboxsn") +
                ": " + lockboxSerial
        );

        addressText = addressLine1;

        // The address fields are assembled into one address text.
        if( addressLine2 != null && !addressLine2.equals("")){
            addressText = addressText + "\n" + addressLine2;
        }
        String cityText = "";
        if( city != null && !city.equals("")){
            cityText = city;
        }
        if( state != null && !state.equals("")){
            if(cityText.equals("")) {
                cityText = state;
            }
            else{
                cityText = cityText
                        + ", "
                        + state;
            }
        }
        if( zipCode != null && !zipCode.equals("")){
            if(cityText.equals("")) {
                cityText = zipCode;
            }
            else{
                cityText = cityText
                        + " "
                        + zipCode;
            }
        }
        if( !cityText.equals("")){
            addressText = addressText
                    + "\n"
                    + cityText;
        }
        textAddress.setText(addressText);

        textCompany.setVisibility(View.GONE);

        textDateTime.setText(LocalizedStrings.getString("showingdatetime"));
        textDuration.setText(LocalizedStrings.getString("showingduration"));
        textAppointmentType.setText(LocalizedStrings.getString("appointmenttype"));
        buttonGrantAccess.setText(LocalizedStrings.getString("scheduleappointment"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        // If the activity is not a MainActivity, the cast throws; the error is caught and logged,
        // so the screen still builds.
        try{
            MainActivity mainActiv = ((MainActivity) getActivity());
            mainActiv.hideAllIcons();
        }
        catch (Exception e){
            LocalizedStrings.logError("Failed MainActivity.getActivity.hideAllIcons in ScheduleAppointment.java: "+e.getMessage());
        }

        Calendar c = Calendar.getInstance();
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
        // Round the current time down to the half hour
        c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) < 30 ? 0 : 30);
        editDateTimeSelect.setText(dateFormat.format(c.getTime()));
        timeKeyFormat = new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());
        dateTimeValue = value.format(c.getTime());
        // The default key is set without an availability check; grantAccess checks it on submit.
        atmTimeKey = timeKeyFormat.format(c.getTime());
        editDateTimeSelect.setOnClickListener(v -> showDatePicker("yyyy-MM-dd HH:mm:ss",v));

        /**
         * Set the duration dropdown to default to 60
         */
        String[] durationsList = new String[]{
                LocalizedStrings.getString("30 minutes"),
                LocalizedStrings.getString("60 minutes"),
                LocalizedStrings.getString("90 minutes"),
                LocalizedStrings.getString("120 minutes"),
        };
        // When the server sent durations, they replace the four defaults, each labelled as the
        // localized "<n> minutes".
        if(!AppointmentTypes.getDurations().isEmpty()){
            ArrayList<String> tempDurations = AppointmentTypes.getDurations();
            durationsList = new String[tempDurations.size()];
            for(int i = 0; i< tempDurations.size(); i++){
                durationsList[i] = LocalizedStrings.getString(tempDurations.get(i)+" minutes");
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item_blue,
                durationsList);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);

        spinnerDuration.setAdapter(adapter);
        // Looks up the position of the localized "60 minutes" label, which gives -1 when that
        // label is not in the list.
        int spinnerPos = adapter.getPosition(
                LocalizedStrings.getString("60 minutes")
        );

        spinnerDuration.setSelection(spinnerPos);

        // The localized type labels are followed by a blank entry, which is selected at first;
        // grantAccess rejects a blank type. For example, 3 types give 4 entries with index 3
        // selected.
        appointmentTypes = AppointmentTypes.getAppointmentTypes();
        String[] types = new String[]{""};
        int selectedIndex = 0;
        if(!appointmentTypes.isEmpty()){
            types = new String[appointmentTypes.size()+1];
            for(int i = 0; i< appointmentTypes.size(); i++){
                types[i] = LocalizedStrings.getString(appointmentTypes.get(i).second);
            }
            types[appointmentTypes.size()] = "";
            selectedIndex = appointmentTypes.size();
        }

        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), R.layout.simple_appt_type_item_blue,
                types);
        adapter2.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);

        spinnerAppointmentTypeDropdown.setAdapter(adapter2);

        spinnerAppointmentTypeDropdown.setSelection(selectedIndex);

        selectAgent.setHint(LocalizedStrings.getString("selectshowingagent"));
        // For each edit, onTextChanged runs before afterTextChanged. It clears the picked agent
        // and cancels the running search, and afterTextChanged then starts a new search only when
        // the text changed since the last search or pick.
        selectAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    if(!agentSearchText.equals(s.toString())) {
                        selectAgent.setGravity(8388611);
                        agentSearchText = s.toString();
                        startAgentSearch();
                    }
                }
                else{
                    selectAgent.setGravity(17);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A threshold of 99 keeps the field from opening its own filtered dropdown;
                // results show only through showDropDown in populateAgentDropdown.
                selectAgent.setThreshold(99);
                selectedAgent = null;
                agentSearchTask.cancel(true);
                spinner.setVisibility(View.GONE);
            }

        });

        // Keep only the entry screens and the scheduling screens in the backstack.
        List<RouterTransaction> tTransactions = new ArrayList<>();
        for (RouterTransaction transaction : getRouter().getBackstack()){
            if(transaction.controller().toString().contains("com.pelvatro.sentrismartv2.Initialize")
                    || transaction.controller().toString().contains("com.pelvatro.sentrismartv2.controllers.Landing.LandingController")
                    || (transaction.tag()!=null && transaction.tag().equals("AgentScheduleCalendarController"))
                    || (transaction.tag()!=null && transaction.tag().equals("ScheduleAppointmentController"))){
                tTransactions.add(transaction);
            }
        }
        getRouter().setBackstack(tTransactions, new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());

        return rootView;
    }

    /**
     * monthStore and dayStore hold today's date, taken when the date was picked. If the chosen day
     * is today and the chosen hour is before the current hour, the current hour and minute replace
     * the user's choice. For example, at 15:20 a pick of 13:00 becomes 15:20 before rounding.
     * Otherwise the picker's hour and minute are used, and the seconds are zeroed.
     */
    private void onTimeSelected(Calendar c, Integer monthStore, Integer dayStore, SimpleDateFormat dateFormat, SimpleDateFormat value, TimePicker timePicker, int hourOfDay, int minute) {
        Integer currentHour = c.get(Calendar.HOUR_OF_DAY);

        Integer minuteTemp = timePicker.getMinute();

        Integer hourTemp = timePicker.getHour();

        if(monthStore == c.get(Calendar.MONTH) && dayStore == c.get(Calendar.DAY_OF_MONTH) && hourTemp < currentHour){
            minuteTemp = c.get(Calendar.MINUTE);
        }
        else{
            currentHour = hourTemp;
        }

        minuteTemp = TimeUtils.roundMinutes(minuteTemp);

        c.set(Calendar.HOUR_OF_DAY, currentHour);
        c.set(Calendar.MINUTE, minuteTemp);
        c.set(Calendar.SECOND, 0);
        editDateTimeSelect.setText(dateFormat.format(c.getTime()));
        dateTimeValue = value.format(c.getTime());

        // The availability key is rebuilt from the new time and checked at once; a blocked time
        // shows the error but stays in the field.
        atmTimeKey = timeKeyFormat.format(c.getTime());

        checkTimeAgainstATM();

        if(!timeValid){
            showInvalidTimeError();
        }
    }

    /**
     * Today's day and month are saved before the calendar is moved to the chosen date. The
     * calendar keeps the current time of day, which becomes the time picker's starting value; the
     * picker uses a 12-hour clock.
     */
    private void onDateSelected(String dateTimeStringKey, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        Integer dayStore = calendar.get(Calendar.DAY_OF_MONTH);
        Integer monthStore = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
        SimpleDateFormat value = new SimpleDateFormat(dateTimeStringKey, Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view1, hourOfDay, minute1) ->
                onTimeSelected(calendar, monthStore, dayStore, dateFormat, value, view1, hourOfDay, minute1), hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    private void showDatePicker(String dateTimeStringKey, View v) {
        final Calendar c = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) ->
                onDateSelected(dateTimeStringKey,view, year, monthOfYear, dayOfMonth),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Setting the minimum one second before now blocks past dates while keeping today
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * The field shows the name followed by the company, if there is one, but agentSearchText holds
     * the name alone. When the company is empty, the two match and no new search starts.
     */
    private void onAgentSelected(AdapterView<?> aView, View view, int i, long l) {
        AgentListRecord tempAgent = (AgentListRecord) aView.getItemAtPosition(i);
        String selectedAgentName = tempAgent.getName();
        agentSearchText = selectedAgentName;
        String tempCompany = tempAgent.getCompany();
        if(!tempCompany.equals("")){
            selectedAgentName = selectedAgentName + " " + tempCompany;
        }
        selectAgent.setSingleLine(true);
        selectAgent.setEllipsize(TextUtils.TruncateAt.END);
        selectAgent.setText(selectedAgentName);
        // Set after setText because the TextWatcher clears selectedAgent during that call.
        selectedAgent = tempAgent;
        agentSearchTask.cancel(true);
        spinner.setVisibility(View.GONE);
        SentriSmart.hideKeyboard(getView());
    }


    /**
     * Reads the static agent list. An empty list leaves the adapter and dropdown as they are, with
     * the progress spinner hidden.
     */
    private void populateAgentDropdown() {
        spinner.setVisibility(View.GONE);
        agentList = getAgentList();
        ArrayList<AgentListRecord> tempAgentList = new ArrayList<>();
        tempAgentList = agentList.getAll();
        if (tempAgentList.size() > 0) {
            AgentDropdownAdapter adapter = new AgentDropdownAdapter(SentriSmart.getAppContext(),
                    R.layout.agent_dropdown_row,
                    tempAgentList);
            selectAgent.setHint(LocalizedStrings.getString("selectshowingagent"));
            selectAgent.setAdapter(adapter);
            selectAgent.showDropDown();
            // Tapping a row runs onAgentSelected, which fills the field and stores the agent.
            selectAgent.setOnItemClickListener((adapterView, view, i, l) -> onAgentSelected(adapterView,view,i, l));
        }
    }

    /**
     * Builds the dialog with a localized OK button whose tap dismisses it.
     */
    public void  showErrorDialog(String message, String title){
        DialogBuilder dialogBuilder = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog dialog = dialogBuilder.buildDialog(title, message, LocalizedStrings.getString("ok"));
        dialogBuilder.getButton("positive").setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Hides the keyboard, then pops this controller off the router.
     */
    @OnClick(R.id.cancel_button)
    public void cancelClick(){
        SentriSmart.hideKeyboard(getView());
        getRouter().popCurrentController();
    }


    @Override
    public void onScheduleComplete(){
        showSuccessScreen();
    }

    /**
     * Checks availability first, using the current key and duration. Then it takes the checks in
     * order (agent, date text, type, availability) and reports only the first failure. A blocked
     * time gets its own dialog and leaves errorKey empty. An exception while submitting is only
     * printed.
     */
    @OnClick(R.id.submit_button)
    public void grantAccess(){
        SentriSmart.hideKeyboard(getView());
        checkTimeAgainstATM();
        /*
         * Validate that all fields have values
         */
        String errorKey = "";
        if(selectAgent.getText().toString().length() == 0 || selectedAgent == null){
            errorKey = "aptagentreq";
        }
        else if(editDateTimeSelect.getText().toString().length() == 0){
            errorKey = "apttimereq";
        }
        else if(spinnerAppointmentTypeDropdown.getSelectedItem().equals("")){
            errorKey = "appttypereq";
        }
        else if (!timeValid) {
            showInvalidTimeError();
        }
        else {
            try {
                selectedDateTime = dateTimeValue;
                // Uses the same selected duration as checkTimeAgainstATM.
                durationMinutes = getSelectedDurationMinutes();
                submitAppointment();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(!errorKey.equals("")){
            showErrorDialog(LocalizedStrings.getString(errorKey), LocalizedStrings.getString("required"));
        }
    }

    /**
     * A running task is cancelled, and a new AgentSearchTask is made each time because a started
     * AsyncTask cannot be run again. The search uses the field's full text, and the progress
     * spinner stays visible until the results arrive or the text changes.
     */
    public void startAgentSearch() {
        if (agentSearchTask.getStatus() == AsyncTask.Status.RUNNING && !agentSearchTask.isCancelled()){
            agentSearchTask.cancel(true);
            spinner.setVisibility(View.GONE);
        }
        agentSearchTask = new AgentSearchTask(this);
        agentSearchTask.companyId = companyId;
        agentSearchTask.searchText = selectAgent.getText().toString();
        agentSearchTask.context = context;
        agentSearchTask.execute();
        spinner.setVisibility(View.VISIBLE);
    }


    /**
     * Rebuilds the type spinner with the raw labels, keeping the old choice when its shown text
     * equals a raw label and falling back to the blank entry otherwise. Empty server lists leave
     * the matching spinner as it is.
     */
    @Override
    public void refreshSpinners(){
        appointmentTypes = AppointmentTypes.getAppointmentTypes();
        if(!appointmentTypes.isEmpty()){
            String[] types = new String[appointmentTypes.size()+1];
            int selectedIndex = -1;
            for(int i = 0; i< appointmentTypes.size(); i++){
                types[i] = appointmentTypes.get(i).second;
                if(spinnerAppointmentTypeDropdown.getSelectedItem().equals(types[i])){
                    selectedIndex = i;
                }
            }
            types[appointmentTypes.size()] = "";
            if(selectedIndex == -1){
                selectedIndex = appointmentTypes.size();
            }
            ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), R.layout.simple_appt_type_item_blue,
                    types);
            adapter2.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);

            spinnerAppointmentTypeDropdown.setAdapter(adapter2);

            spinnerAppointmentTypeDropdown.setSelection(selectedIndex);
        }

        ArrayList<String> durations = AppointmentTypes.getDurations();
        if(!durations.isEmpty()){

            // The old label is rebuilt from the position, assuming 30-minute steps, so position 1
            // gives "60 minutes". If that label is missing from the new list, the code falls back
            // to 60 minutes.
            String oldDuration = (spinnerDuration.getSelectedItemPosition() + 1) * 30 + " minutes";
            String[] durationsList = new String[durations.size()];
            for(int i = 0; i< durations.size(); i++){
                durationsList[i] = LocalizedStrings.getString(durations.get(i)+" minutes");
            }

            ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item_blue,
                    durationsList);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);

            spinnerDuration.setAdapter(adapter);
            int spinnerPos = adapter.getPosition(LocalizedStrings.getString(oldDuration));
            if(spinnerPos == -1){
                spinnerPos = adapter.getPosition(
                        LocalizedStrings.getString("60 minutes")
                );
            }

            spinnerDuration.setSelection(spinnerPos);

        }

    }

    /**
     * Called back when the agent search finishes; it fills and opens the agent dropdown.
     */
    @Override
    public void onAgentsLoaded(){
        populateAgentDropdown();
    }

}
