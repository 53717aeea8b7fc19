/*
 * Shows a Conductor screen where the user builds an auto-confirm showing rule for one listing and
 * submits it through the API service. onCreateView binds the views and fills every label from
 * AppData language text. It also wires radio listeners that show or hide the time and repeat
 * fields, and date and time pickers that store their choices in the four public string fields as
 * yyyy-MM-dd dates and HH:mm times. save checks those fields for required values and order, then
 * createRule sends them with the weekday and rule-type flags; deliverResponse or onError ends the
 * request. The injected calendar is read as the current moment for picker defaults, minimum dates
 * and same-day checks.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Implements ApiResponse so the add-rule call started in createRule reports back through
 * deliverResponse or onError.
 */
public class MyListingsAutoConfirmRulesAdd extends Controller implements ApiResponse {


    @BindView(R.id.text_header)
    TextView headerText;

    @BindView(R.id.text_start_date)
    TextView startDateText;
    @BindView(R.id.text_end_date)
    TextView endDateText;

    @BindView(R.id.text_start_time)
    TextView startTimeText;

    @BindView(R.id.text_end_time)
    TextView endTimeText;


    @BindView(R.id.text_rules_will_occur_every)
    TextView rulesWillOccurText;


    @BindView(R.id.text_sunday)
    TextView sundayText;
    @BindView(R.id.text_monday)
    TextView mondayText;
    @BindView(R.id.text_tuesday)
    TextView tuesdayText;
    @BindView(R.id.text_wednesday)
    TextView wednesdayText;
    @BindView(R.id.text_thursday)
    TextView thursdayText;
    @BindView(R.id.text_friday)
    TextView fridayText;
    @BindView(R.id.text_saturday)
    TextView saturdayText;


    @BindView(R.id.progress_spinner)
    ProgressBar spinner;


    @BindView(R.id.save_button)
    Button saveButton;


    @BindView(R.id.cancel_button)
    Button cancelButton;


    @BindView(R.id.edit_start_date_select)
    public KeyboardEditText editStartDateSelect;


    @Inject
    ApiService apiService;

    @BindView(R.id.end_time_select_container)
    RelativeLayout endTimeSelectContainer;

    @BindView(R.id.start_time_select_container)
    RelativeLayout startTimeSelectContainer;


    @BindView(R.id.end_date_select_container)
    RelativeLayout endDateSelectContainer;

    @BindView(R.id.start_date_select_container)
    RelativeLayout startDateSelectContainer;


    @BindView(R.id.edit_end_date_select)
    KeyboardEditText editEndDateSelect;
    @BindView(R.id.edit_start_time_select)
    KeyboardEditText editStartTimeSelect;
    @BindView(R.id.edit_end_time_select)
    KeyboardEditText editEndTimeSelect;

    @BindView(R.id.radio_all_day)
    RadioButton allDayRule;

    @BindView(R.id.radio_timed)
    RadioButton timedRule;


    @BindView(R.id.radio_one_time)
    RadioButton oneTimeRule;


    @BindView(R.id.radio_repeating)
    RadioButton repeatingRule;


    @BindView(R.id.check_group)
    LinearLayout checkBoxGroup;
    @BindView(R.id.check_sunday)
    CheckBox sunday;


    @BindView(R.id.check_monday)
    CheckBox monday;


    @BindView(R.id.check_tuesday)
    CheckBox tuesday;

    @BindView(R.id.check_wednesday)
    CheckBox wednesday;


    @BindView(R.id.check_thursday)
    CheckBox thursday;


    @BindView(R.id.check_friday)
    CheckBox friday;


    @BindView(R.id.check_saturday)
    CheckBox saturday;


    /**
     * Read as "now" by every picker and check; each handler clones it before setting fields, so
     * this class never modifies the instance it holds.
     */
    private Calendar injectedCalendar;

    /**
     * Holds the most recently built date dialog; the start date and end date fields each replace
     * it on every click.
     */
    public DatePickerDialog datePicker;
    public final String TAG_MY_LISTINGS_AUTO_CONFIRM_RULES_ADD = "MyListingsAutoConfirmRulesAddController";


    /**
     * Set either from the "listingID" argument by the Bundle constructor or by initialize; sent as
     * the first value of the rule request.
     */
    private String listingID;


    /**
     * Null until a date is picked, which save reports as a missing start or end date; once set
     * they hold yyyy-MM-dd text.
     */
    public String startDate;
    public String endDate;
    /**
     * Hold 24-hour HH:mm text such as "14:30"; the date pickers split startTime on ':' to work out
     * their minimum date.
     */
    public String startTime;
    public String endTime;

    /**
     * Both constructors set the calendar. setInjectedCalendar can replace it, and every picker
     * handler dereferences it.
     */
    public MyListingsAutoConfirmRulesAdd() {
        setInjectedCalendar(java.util.Calendar.getInstance());

    }

    /**
     * Used when the controller is rebuilt from its saved args, so the listing id is read back from
     * the same key that initialize writes.
     */
    public MyListingsAutoConfirmRulesAdd(Bundle args) {
        super(args);
        setInjectedCalendar(java.util.Calendar.getInstance());
        this.listingID = getArgs().getString("listingID");

    }

    /**
     * Writes the id both to the field and to the args Bundle so that a controller rebuilt through
     * the Bundle constructor keeps it; returns this for chaining.
     */
    public MyListingsAutoConfirmRulesAdd initialize(String listingId) {
        this.listingID = listingId;
        getArgs().putString("listingID", listingId);
        return this;
    }

    @Override
    protected @NonNull View onCreateView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {

        // Inflate the view for this Controller
        final View rootView = inflater.inflate(R.layout.screen_my_listings_settings_auto_confirm_rules_add, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding must come first, because every statement below reads a bound view field.
        ButterKnife.bind(this, rootView);

        // Inject Dagger component
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Fills apiService, which createRule needs once the user saves.
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        headerText.setText(AppData.getLanguageText("autoconfirmshowingacceptance"));

        startTimeText.setText(AppData.getLanguageText("starttime"));
        endTimeText.setText(AppData.getLanguageText("endtime"));

        timedRule.setText(AppData.getLanguageText("timedrule"));
        allDayRule.setText(AppData.getLanguageText("alldayrule"));

        oneTimeRule.setText(AppData.getLanguageText("onetimerule"));
        repeatingRule.setText(AppData.getLanguageText("repeatingrule"));

        startDateText.setText(AppData.getLanguageText("selectadate"));
        endDateText.setText(AppData.getLanguageText("selectanenddate"));

        rulesWillOccurText.setText(AppData.getLanguageText("ruleswilloccurevery"));


        sundayText.setText(AppData.getLanguageText("sunday"));
        mondayText.setText(AppData.getLanguageText("monday"));
        tuesdayText.setText(AppData.getLanguageText("tuesday"));
        wednesdayText.setText(AppData.getLanguageText("wednesday"));

        thursdayText.setText(AppData.getLanguageText("thursday"));
        fridayText.setText(AppData.getLanguageText("friday"));
        saturdayText.setText(AppData.getLanguageText("saturday"));


        // Hides or shows the time labels and pickers; any startTime or endTime already chosen is
        // kept and still sent by createRule, while validTimes skips its check for all-day rules.
        allDayRule.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {

                startTimeText.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);

                startTimeSelectContainer.setVisibility(View.GONE);
                endTimeSelectContainer.setVisibility(View.GONE);

            } else {

                startTimeText.setVisibility(View.VISIBLE);
                endTimeText.setVisibility(View.VISIBLE);

                startTimeSelectContainer.setVisibility(View.VISIBLE);
                endTimeSelectContainer.setVisibility(View.VISIBLE);

            }
        });


        // Shows the weekday checkboxes and the end date field only for repeating rules; unchecking
        // hides them but keeps any endDate already picked.
        repeatingRule.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                rulesWillOccurText.setVisibility(View.VISIBLE);
                checkBoxGroup.setVisibility(View.VISIBLE);
                endDateSelectContainer.setVisibility(View.VISIBLE);
                startDateText.setText(AppData.getLanguageText("selectastartdate"));
                endDateText.setVisibility(View.VISIBLE);
            } else {
                rulesWillOccurText.setVisibility(View.GONE);
                checkBoxGroup.setVisibility(View.GONE);
                endDateSelectContainer.setVisibility(View.GONE);
                startDateText.setText(AppData.getLanguageText("selectadate"));
                endDateText.setVisibility(View.GONE);
            }
        });


        saveButton.setText(AppData.getLanguageText("save"));

        cancelButton.setText(AppData.getLanguageText("cancel"));


        // Opens a 12-hour time picker preset to the calendar's hour and minute; the choice goes
        // through handleStartTimeSelect on a clone of the calendar.
        editStartTimeSelect.setOnClickListener(view -> {


            Calendar baseCalendar = (Calendar) injectedCalendar.clone();

            int hour = baseCalendar.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = baseCalendar.get(java.util.Calendar.MINUTE);

            // Create a new instance of TimePickerDialog
            TimePickerDialog startTimePicker = new TimePickerDialog(getActivity(), (timePickerView, hourOfDay, minuteOfHour) -> {


                // Hour and minute are read from the picker view, not from the callback arguments,
                // and passed minute first to match the parameter order of handleStartTimeSelect.
                handleStartTimeSelect(baseCalendar, timePickerView.getMinute(), timePickerView.getHour());

            }, hour, minute, false);

            startTimePicker.setTitle("Select Time");
            startTimePicker.show();


        });


        // Repeats the steps of handleStartTimeSelect inline but writes endTime and the end field;
        // the same-day clamp checks startDate, since no end date applies to a one-time rule.
        editEndTimeSelect.setOnClickListener(view -> {

            Calendar baseCalendar = (Calendar) injectedCalendar.clone();


            int hour = baseCalendar.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = baseCalendar.get(java.util.Calendar.MINUTE);

            // Create a new instance of TimePickerDialog
            TimePickerDialog startTimePicker = new TimePickerDialog(getActivity(), (timePickerView, hourOfDay, minuteOfHour) -> {


                int nearestMinute;

                // Rounds the current minute down to the half hour: at 10:47 this gives 30, at
                // 10:12 it gives 0.
                if (baseCalendar.get(java.util.Calendar.MINUTE) >= 30) {
                    nearestMinute = 30;
                } else {
                    nearestMinute = 0;
                }

                int minuteIncrementHour = baseCalendar.get(java.util.Calendar.HOUR_OF_DAY);

                Integer timePickerMinute = timePickerView.getMinute();
                Integer selectedHour = timePickerView.getHour();


                if (startDate != null) {

                    DateFormat simpleDateFormatForCheck = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                    String today = simpleDateFormatForCheck.format(injectedCalendar.getTime());


                    // Clamps only a one-time rule that starts today when the picked hour is
                    // earlier than the current hour; at 10:47, picking 9:15 becomes 10:30 and
                    // picking 9:40 becomes 10:40 before the minute is snapped.
                    if (today.equals(startDate) && !repeatingRule.isChecked() && selectedHour < minuteIncrementHour) {
                        if (timePickerMinute < nearestMinute) {
                            selectedHour = minuteIncrementHour;
                            timePickerMinute = nearestMinute;
                        } else {
                            selectedHour = minuteIncrementHour;
                        }
                    }
                }


                baseCalendar.set(java.util.Calendar.HOUR_OF_DAY, selectedHour);
                // The minute is passed through MiscHelper.getNearest15MinuteIncrement before being
                // stored and shown.
                baseCalendar.set(Calendar.MINUTE, MiscHelper.getNearest15MinuteIncrement(timePickerMinute));


                // The display form gives text such as "02:30 PM", while the stored form gives
                // "14:30", which validTimes parses.
                DateFormat dateFormat = new SimpleDateFormat("hh:mm aa", java.util.Locale.getDefault());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", java.util.Locale.getDefault());

                endTime = simpleDateFormat.format(baseCalendar.getTime());

                String timeSelected = dateFormat.format(baseCalendar.getTime());
                editEndTimeSelect.setText(timeSelected);


            }, hour, minute, false);

            startTimePicker.setTitle("Select Time");
            startTimePicker.show();


        });

        // Opens a date picker preset to the calendar's date; the minimum selectable date is chosen
        // below from startTime and the rule type.
        editStartDateSelect.setOnClickListener(view -> {

            datePicker =
                    new DatePickerDialog(
                            getActivity(),
                            (datePickerView, year, monthOfYear, dayOfMonth) -> handleStartDateSelect(year, monthOfYear, dayOfMonth),
                            injectedCalendar.get(java.util.Calendar.YEAR),
                            injectedCalendar.get(java.util.Calendar.MONTH),
                            injectedCalendar.get(java.util.Calendar.DATE)
                    );

            // If a start time is set and that clock time has already passed today, a one-time rule
            // moves its minimum to the same time tomorrow minus one second. For example, at 15:00
            // with startTime "09:00" the minimum becomes tomorrow 08:59:59, so today cannot be
            // picked. Every other branch uses the system clock minus one second rather than
            // injectedCalendar.
            if (startTime != null) {
                // Assumes the HH:mm form written by handleStartTimeSelect; the hour is index 0 and
                // the minute is index 1.
                String startHour = startTime.split(":")[0];
                String startMinute = startTime.split(":")[1];

                Calendar baseCalendar = (Calendar) injectedCalendar.clone();
                baseCalendar.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(startHour));
                baseCalendar.set(java.util.Calendar.MINUTE, Integer.parseInt(startMinute));

                if (baseCalendar.getTime().before(injectedCalendar.getTime())) {
                    if (!repeatingRule.isChecked()) {
                        baseCalendar.add(Calendar.HOUR, 24);
                        datePicker.getDatePicker().setMinDate(baseCalendar.getTime().getTime() - 1000);
                    } else {
                        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    }
                } else {
                    datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                }
            } else {
                datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            }


            datePicker.show();


        });


        // Uses the same default and minimum-date rules as the start date picker; it does not
        // require the end date to come after startDate, which validDates checks when saving.
        editEndDateSelect.setOnClickListener(view -> {


            datePicker =
                    new DatePickerDialog(
                            getActivity(),
                            (datePickerView, year, monthOfYear, dayOfMonth) -> {


                                DateFormat dateFormat;
                                SimpleDateFormat simpleDateFormat;
                                // Only the date fields are replaced, so the clone keeps the
                                // current time of day; monthOfYear is zero-based, as
                                // Calendar.MONTH expects.
                                Calendar calendar = (Calendar) injectedCalendar.clone();


                                calendar.set(java.util.Calendar.YEAR, year);
                                calendar.set(java.util.Calendar.MONTH, monthOfYear);
                                calendar.set(java.util.Calendar.DATE, dayOfMonth);


                                dateFormat = new SimpleDateFormat("MMMM dd, yyyy", java.util.Locale.getDefault());
                                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());

                                // Stored as yyyy-MM-dd for validDates and the request, and shown
                                // to the user in long form such as "March 05, 2024"-style month,
                                // day and year text.
                                endDate = simpleDateFormat.format(calendar.getTime());

                                String dateSelected = dateFormat.format(calendar.getTime());
                                editEndDateSelect.setText(dateSelected);


                            },
                            injectedCalendar.get(java.util.Calendar.YEAR),
                            injectedCalendar.get(java.util.Calendar.MONTH),
                            injectedCalendar.get(java.util.Calendar.DATE)
                    );


            if (startTime != null) {
                String startHour = startTime.split(":")[0];
                String startMinute = startTime.split(":")[1];

                Calendar baseCalendar = (Calendar) injectedCalendar.clone();
                baseCalendar.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(startHour));
                baseCalendar.set(java.util.Calendar.MINUTE, Integer.parseInt(startMinute));

                if (baseCalendar.getTime().before(injectedCalendar.getTime())) {
                    if (!repeatingRule.isChecked()) {
                        baseCalendar.add(Calendar.HOUR, 24);
                        datePicker.getDatePicker().setMinDate(baseCalendar.getTime().getTime() - 1000);
                    } else {
                        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    }
                } else {
                    datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                }
            } else {
                datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            }


            datePicker.show();
        });

        return rootView;
    }




    /**
     * Sets a clone of the calendar to the picked day (month zero-based, so 2 is March). It stores
     * the yyyy-MM-dd form in startDate, shows the long form in the start date field, and returns
     * the stored string.
     */
    public String handleStartDateSelect(Integer year, Integer monthOfYear, Integer dayOfMonth) {
        Calendar calendar = (Calendar) injectedCalendar.clone();


        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, monthOfYear);
        calendar.set(java.util.Calendar.DATE, dayOfMonth);


        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", java.util.Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());


        startDate = simpleDateFormat.format(calendar.getTime());


        String dateSelected = dateFormat.format(calendar.getTime());
        editStartDateSelect.setText(dateSelected);


        return startDate;
    }

    /**
     * Mutates the calendar it receives, so callers pass a clone. The half-hour rounding and
     * current hour come from that calendar, while "today" comes from injectedCalendar. The result
     * is stored in startTime as HH:mm, shown in 12-hour form, and returned.
     */
    public String handleStartTimeSelect(Calendar calendar, Integer timePickerMinute, Integer selectedHour) {


        int nearestMinute;

        if (calendar.get(java.util.Calendar.MINUTE) >= 30) {
            nearestMinute = 30;
        } else {
            nearestMinute = 0;
        }

        int minuteIncrementHour = calendar.get(java.util.Calendar.HOUR_OF_DAY);

        // The clamp applies only if a start date was already picked; choosing the time before the
        // date skips it.
        if (startDate != null) {

            DateFormat simpleDateFormatForCheck = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            String today = simpleDateFormatForCheck.format(injectedCalendar.getTime());


            // Example at 10:47 with today's date and a one-time rule: picking 8:10 gives 10:30,
            // because 10 is below 30; picking 8:50 gives 10:50, and both minutes are then snapped.
            if (today.equals(startDate) && !repeatingRule.isChecked() && selectedHour < minuteIncrementHour) {
                if (timePickerMinute < nearestMinute) {
                    selectedHour = minuteIncrementHour;
                    timePickerMinute = nearestMinute;
                } else {
                    selectedHour = minuteIncrementHour;
                }
            }
        }


        calendar.set(java.util.Calendar.HOUR_OF_DAY, selectedHour);
        calendar.set(Calendar.MINUTE, MiscHelper.getNearest15MinuteIncrement(timePickerMinute));

        DateFormat dateFormat = new SimpleDateFormat("hh:mm aa", java.util.Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", java.util.Locale.getDefault());

        startTime =  simpleDateFormat.format(calendar.getTime());

        String timeSelected = dateFormat.format(calendar.getTime());

        editStartTimeSelect.setText(timeSelected);

        return startTime;

    }


    /**
     * Leaves the screen without sending anything; the picked values are discarded with the
     * controller.
     */
    @OnClick(R.id.cancel_button)
    public void cancel() {

        getRouter().popCurrentController();

    }

    /**
     * The checks run in order and only the first failure shows a dialog. They cover a missing end
     * date on a repeating rule, a missing start date, a missing start or end time on a timed rule,
     * and then date order and time order. Because && binds tighter than ||, the start-date test
     * reads as (one-time and no start date) or (repeating and no start date).
     */
    @OnClick(R.id.save_button)
    public void save() {


        if (repeatingRule.isChecked() && endDate == null) {
            String reqMsg = AppData.getLanguageText("enddaterequired");
            String reqTitle = AppData.getLanguageText("required");
            showMessage(reqMsg, reqTitle);


        } else if (oneTimeRule.isChecked() && startDate == null || repeatingRule.isChecked() && startDate == null) {
            String reqMsg = AppData.getLanguageText("startdaterequired");
            String reqTitle = AppData.getLanguageText("required");
            showMessage(reqMsg, reqTitle);
        } else if (timedRule.isChecked() && startTime == null) {

            String reqMsg = AppData.getLanguageText("starttimerequired");
            String reqTitle = AppData.getLanguageText("required");
            showMessage(reqMsg, reqTitle);
        } else if (timedRule.isChecked() && endTime == null) {


            String reqMsg = AppData.getLanguageText("endtimerequired");
            String reqTitle = AppData.getLanguageText("required");
            showMessage(reqMsg, reqTitle);
        } else if (validDates() && validTimes()) {


            // Reached only after validDates and then validTimes both pass; the short-circuit means
            // at most one order error is shown.
            createRule();

        }

    }

    /**
     * Shows the spinner and sends a 15-value string array. The order is listing id, start and end
     * time, start and end date, seven weekday flags starting with Sunday, the all-day flag, the
     * repeating flag, and the literal "AutoConfirm". Values are identified only by their position,
     * and some may be null, such as endDate on a one-time rule or the times on an all-day rule.
     */
    void createRule() {


        spinner.setVisibility(View.VISIBLE);


        apiService.provideAddShowingRuleCall(this).execute(new String[]{
                listingID,
                startTime,
                endTime,
                startDate,
                endDate,

                String.valueOf(sunday.isChecked()),
                String.valueOf(monday.isChecked()),
                String.valueOf(tuesday.isChecked()),
                String.valueOf(wednesday.isChecked()),
                String.valueOf(thursday.isChecked()),
                String.valueOf(friday.isChecked()),
                String.valueOf(saturday.isChecked()),


                String.valueOf(allDayRule.isChecked()),

                String.valueOf(repeatingRule.isChecked()),
                "AutoConfirm",

        });


    }



    /**
     * Hides the spinner and closes the screen without inspecting the response model.
     */
    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {

        spinner.setVisibility(View.GONE);
        getRouter().popCurrentController();

    }

    /**
     * Logs the wrapped throwable when one is given and hides the spinner; the screen stays open so
     * the user can save again.
     */
    @Override
    public void onError(Throwable t) {

        if (t != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(t), this.getClass().getName(), true);
        }

        spinner.setVisibility(View.GONE);

    }


    /**
     * One-time rules always pass. Otherwise both yyyy-MM-dd strings are parsed, and an end date
     * earlier than the start date shows an error and returns false. Equal dates pass. A parse
     * failure is logged and returns false without a dialog.
     */
    private boolean validDates() {

        if (oneTimeRule.isChecked()) {
            return true;
        } else {
            DateFormat simpleDateFormatForCheck = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            try {
                Date endDateValue = simpleDateFormatForCheck.parse(endDate);
                Date startDateValue = simpleDateFormatForCheck.parse(startDate);
                if (endDateValue.getTime() < startDateValue.getTime()) {
                    String errMsg = AppData.getLanguageText("startdatebeforeenddate");
                    String errTitle = AppData.getLanguageText("error");


                    showMessage(errMsg, errTitle);
                    return false;
                } else {
                    return true;
                }
            } catch (ParseException e) {

                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);

                return false;
            }
        }
    }


    /**
     * Method to validate the chosen start and end time are valid
     */
    private boolean validTimes() {
        if (!allDayRule.isChecked()) {

            // Both HH:mm strings parse onto the same base day, so only the time of day is
            // compared: an end of 14:00 with a start of 15:30 fails, and equal times pass.
            DateFormat simpleDateFormatForCheck = new SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
            try {
                Date endDateValue = simpleDateFormatForCheck.parse(endTime);
                Date startDateValue = simpleDateFormatForCheck.parse(startTime);
                if (endDateValue.getTime() < startDateValue.getTime()) {

                    String errMsg = AppData.getLanguageText("starttimebeforeendtime");
                    String errTitle = AppData.getLanguageText("error");


                    showMessage(errMsg, errTitle);
                    return false;
                } else {
                    return true;
                }
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);

                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds a branded dialog with the given title and text and a localized OK button that only
     * dismisses it.
     */
    public void showMessage(String plainTextContent, String title) {
        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();

        MaterialDialog errDialog = brandedDialog.showDialog(title, plainTextContent, AppData.getLanguageText("ok"));

        brandedDialog.getButton("positive").setOnClickListener(view -> errDialog.dismiss());
    }

    /**
     * Replaces the moment used as "now"; because each picker click and save check reads the field
     * when it runs, a new calendar applies from the next interaction.
     */
    public void setInjectedCalendar(Calendar injectedCalendar) {
        this.injectedCalendar = injectedCalendar;
    }
}
