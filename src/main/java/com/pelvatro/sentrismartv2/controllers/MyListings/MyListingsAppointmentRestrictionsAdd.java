/*
 * Collects one appointment restriction for a listing and submits it through the injected
 * ApiService. The listing ID comes in through the constructor and is also stored in the args
 * Bundle, so the Bundle constructor can restore it when Conductor recreates the controller.
 * onCreateView binds the views, injects apiService, sets localized labels and wires the pickers.
 * Those pickers fill the startTime, endTime, startDate and endDate strings as the user confirms
 * choices. save checks which of those strings the selected rule types require, then runs
 * validDates and validTimes, and only then calls addAppointmentRestrictions. When the request
 * finishes, deliverResponse or onError hides the spinner, and deliverResponse also pops this
 * screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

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
import com.bluelinelabs.conductor.Router;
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
import java.util.Locale;

import javax.inject.Inject;

public class MyListingsAppointmentRestrictionsAdd extends Controller implements ApiResponse {
    public static final String TAG_MY_LISTINGS_APPOINTMENT_RESTRICTIONS_ADD =
            "MyListingsAppointmentRestrictionsAddController";
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.timedRule)
    RadioButton timedRule;
    @BindView(R.id.allDayRule)
    RadioButton allDayRule;
    @BindView(R.id.oneTimeRule)
    RadioButton oneTimeRule;
    @BindView(R.id.repeatingRule)
    RadioButton repeatingRule;
    @BindView(R.id.startTimeText)
    TextView startTimeText;
    @BindView(R.id.endTimeText)
    TextView endTimeText;
    @BindView(R.id.startDateText)
    TextView startDateText;
    @BindView(R.id.endDateText)
    TextView endDateText;
    @BindView(R.id.rulesWillOccurText)
    TextView rulesWillOccurText;
    @BindView(R.id.sundayText)
    TextView sundayText;
    @BindView(R.id.mondayText)
    TextView mondayText;
    @BindView(R.id.tuesdayText)
    TextView tuesdayText;
    @BindView(R.id.wednesdayText)
    TextView wednesdayText;
    @BindView(R.id.thursdayText)
    TextView thursdayText;
    @BindView(R.id.fridayText)
    TextView fridayText;
    @BindView(R.id.saturdayText)
    TextView saturdayText;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.editStartTimeSelect)
    KeyboardEditText editStartTimeSelect;
    @BindView(R.id.editEndTimeSelect)
    KeyboardEditText editEndTimeSelect;
    @BindView(R.id.editStartDateSelect)
    KeyboardEditText editStartDateSelect;
    @BindView(R.id.editEndDateSelect)
    KeyboardEditText editEndDateSelect;
    @BindView(R.id.startTimeSelectContainer)
    RelativeLayout startTimeSelectContainer;
    @BindView(R.id.endTimeSelectContainer)
    RelativeLayout endTimeSelectContainer;
    @BindView(R.id.startDateSelectContainer)
    RelativeLayout startDateSelectContainer;
    @BindView(R.id.endDateSelectContainer)
    RelativeLayout endDateSelectContainer;
    @BindView(R.id.sunday)
    CheckBox sunday;
    @BindView(R.id.monday)
    CheckBox monday;
    @BindView(R.id.tuesday)
    CheckBox tuesday;
    @BindView(R.id.wednesday)
    CheckBox wednesday;
    @BindView(R.id.thursday)
    CheckBox thursday;
    @BindView(R.id.friday)
    CheckBox friday;
    @BindView(R.id.saturday)
    CheckBox saturday;
    @BindView(R.id.checkBoxGroup)
    LinearLayout checkBoxGroup;
    /**
     * Assigned by the members injector when onCreateView calls inject, and null before then.
     * addAppointmentRestrictions therefore depends on the view having been created first.
     */
    @Inject
    ApiService apiService;
    private String listingID;
    /**
     * startTime and endTime hold 24-hour HH:mm strings, and startDate and endDate hold yyyy-MM-dd
     * strings. Only the picker callbacks write them, and each stays null until its picker is
     * confirmed, which is how save tells that a value was not chosen.
     */
    private String startTime;
    private String endTime;
    private String startDate;
    private String endDate;


    /**
     * Bundle key that carries the listing ID across controller recreation, so both constructors
     * must use the same key.
     */
    private static final String KEY_LISTING_ID = "MyListingsAppointmentRestrictionsAdd.listingID";

    /**
     * Keeps the ID in the field and also writes it into getArgs, so a later recreation through the
     * Bundle constructor sees the same value.
     */
    public MyListingsAppointmentRestrictionsAdd(String listingID) {
        this.listingID = listingID;
        getArgs().putString(KEY_LISTING_ID, listingID);
    }

    /**
     * Restores listingID from the saved args; it is null if the key is absent.
     */
    public MyListingsAppointmentRestrictionsAdd(Bundle args) {
        super(args);
        listingID = getArgs().getString(KEY_LISTING_ID);
    }

    /**
     * Returns true at once when the one-time rule is checked, because only the start date matters
     * then. Otherwise it parses both yyyy-MM-dd strings and rejects an end date earlier than the
     * start. For example, start day 10 with end day 9 of the same month fails with the localized
     * error, while the same day for both passes.
     */
    private boolean validDates() {
        if(!oneTimeRule.isChecked()){
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try{
                Date endDateParsed = dateFormat.parse(endDate);
                Date startDateParsed = dateFormat.parse(startDate);
                // The comparison is strict less-than, so a range that starts and ends on the same
                // day is accepted.
                if(endDateParsed.getTime() < startDateParsed.getTime()){
                    showMessage(AppData.getLanguageText("startdatebeforeenddate"), AppData.getLanguageText("error"));
                    return false;
                }
            } catch (ParseException e) {
                // A parse failure is logged and counts as invalid, but unlike the ordering check
                // it shows no message to the user.
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                return false;
            }
        }

        return true;
    }

    /**
     * Works like validDates but on the HH:mm strings, and it is skipped when the all-day rule is
     * checked. Both strings parse onto the same base day, so only time of day is compared: 09:00
     * to 17:00 passes, 17:00 to 09:00 fails with the localized error, and equal times pass.
     */
    private boolean validTimes() {
        if(!allDayRule.isChecked()){
            DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            try{
                Date endTimeParsed = dateFormat.parse(endTime);
                Date startTimeParsed = dateFormat.parse(startTime);
                if(endTimeParsed.getTime() < startTimeParsed.getTime()){
                    showMessage(AppData.getLanguageText("starttimebeforeendtime"), AppData.getLanguageText("error"));
                    return false;
                }
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                return false;
            }
        }

        return true;
    }

    void addAppointmentRestrictions() {
        // The spinner shown here is hidden again by deliverResponse or onError, because this
        // controller is passed as the ApiResponse listener.
        spinner.setVisibility(View.VISIBLE);
        // Arguments are sent in this order: the listing ID and the four time and date strings,
        // which may be null for fields the chosen rule does not need. Then come seven day flags
        // from Sunday to Saturday as "true" or "false", then the all-day and repeating flags, and
        // finally a fixed type string.
        apiService.provideAddShowingRuleCall(this).execute(listingID,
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
                "ShowingRestriction"
        );
    }

    /**
     * Leaves without saving by removing this controller from its router, so any picked values are
     * discarded.
     */
    @OnClick(R.id.cancelButton)
    public void cancel() {
        Router router = getRouter();
        router.popCurrentController();
    }

    /**
     * Called on success. The model is not inspected, so any delivered response hides the spinner
     * and closes the screen.
     */
    @Override
    public void deliverResponse(ApiResponseModel model) {
        spinner.setVisibility(View.GONE);
        Router router = getRouter();
        router.popCurrentController();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater,
                                @NonNull ViewGroup container) {
        // Inflated without attaching to the container, because the returned view is handed back to
        // Conductor.
        View mView = inflater.inflate(R.layout.controller_add_appointment_restrictions,
                container,
                false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding has to come before any view field is used below, and injection has to come
        // before save can reach addAppointmentRestrictions.
        ButterKnife.bind(this, mView);
        SentriSmart applicationContext = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        // Every visible label comes from AppData language keys rather than string resources.
        headerText.setText(AppData.getLanguageText("appointmentrestrictions"));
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

        // An all-day rule hides both time labels and both time pickers. validTimes likewise skips
        // the time comparison whenever allDayRule is checked.
        allDayRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                startTimeText.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);
                startTimeSelectContainer.setVisibility(View.GONE);
                endTimeSelectContainer.setVisibility(View.GONE);
            }else{
                startTimeText.setVisibility(View.VISIBLE);
                endTimeText.setVisibility(View.VISIBLE);
                startTimeSelectContainer.setVisibility(View.VISIBLE);
                endTimeSelectContainer.setVisibility(View.VISIBLE);
            }
        });

        // A repeating rule shows the weekday checkboxes and the end date picker and relabels the
        // start date prompt. Unchecking hides them again and restores the single-date label.
        repeatingRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                rulesWillOccurText.setVisibility(View.VISIBLE);
                checkBoxGroup.setVisibility(View.VISIBLE);
                endDateSelectContainer.setVisibility(View.VISIBLE);
                startDateText.setText(AppData.getLanguageText("selectastartdate"));
                endDateText.setVisibility(View.VISIBLE);
            }else{
                rulesWillOccurText.setVisibility(View.GONE);
                checkBoxGroup.setVisibility(View.GONE);
                endDateSelectContainer.setVisibility(View.GONE);
                startDateText.setText(AppData.getLanguageText("selectadate"));
                endDateText.setVisibility(View.GONE);
            }
        });

        saveButton.setText(AppData.getLanguageText("save"));
        cancelButton.setText(AppData.getLanguageText("cancel"));

        // The dialog opens at the current hour and minute in 12-hour mode, set by the final false
        // argument.
        editStartTimeSelect.setOnClickListener(view -> {
            Calendar mCurrentTime = Calendar.getInstance();
            int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mCurrentTime.get(Calendar.MINUTE);

            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(getActivity(), (timePicker, selectedHour, selectedMinute) -> {
                // The minute is read from the picker and passed through
                // getNearest15MinuteIncrement before it is stored, so the saved value can differ
                // from the raw choice.
                int intervalMinute = MiscHelper.getNearest15MinuteIncrement(timePicker.getMinute());
                mCurrentTime.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                mCurrentTime.set(Calendar.MINUTE, intervalMinute);

                // The field shows 12-hour hh:mm aa, while the stored value is 24-hour HH:mm, the
                // form validTimes parses. For example, 2:30 PM in an English locale shows as 02:30
                // PM and is stored as 14:30.
                SimpleDateFormat prettyFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                SimpleDateFormat saveFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                startTime = saveFormat.format(mCurrentTime.getTime());
                editStartTimeSelect.setText(prettyFormat.format(mCurrentTime.getTime()));
            }, hour, minute, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        });

        // Mirrors the start time picker, including the rounding, but writes endTime and the end
        // time field.
        editEndTimeSelect.setOnClickListener(view -> {
            Calendar mCurrentTime = Calendar.getInstance();
            int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mCurrentTime.get(Calendar.MINUTE);

            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(getActivity(), (timePicker, selectedHour, selectedMinute) -> {
                int intervalMinute = MiscHelper.getNearest15MinuteIncrement(timePicker.getMinute());
                mCurrentTime.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                mCurrentTime.set(Calendar.MINUTE, intervalMinute);

                SimpleDateFormat prettyFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                SimpleDateFormat saveFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                endTime = saveFormat.format(mCurrentTime.getTime());
                editEndTimeSelect.setText(prettyFormat.format(mCurrentTime.getTime()));
            }, hour, minute, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        });

        editStartDateSelect.setOnClickListener(view -> {
            // The dialog opens on today's year, month and day.
            Calendar mCurrentDate = Calendar.getInstance();

            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(),
                    (datepicker, selectedYear, selectedMonth, selectedDay) -> {
                        // A fresh Calendar keeps the current time of day and only its date fields
                        // are replaced; the save format drops the time anyway.
                        Calendar myCal = Calendar.getInstance();
                        myCal.set(Calendar.YEAR, selectedYear);
                        // selectedMonth is zero-based just like Calendar.MONTH, so it is set with
                        // no adjustment.
                        myCal.set(Calendar.MONTH, selectedMonth);
                        myCal.set(Calendar.DAY_OF_MONTH, selectedDay);
                        SimpleDateFormat prettyFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                        // Stored as yyyy-MM-dd to match the parser in validDates; the MMMM dd,
                        // yyyy text is only for display.
                        SimpleDateFormat saveFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        startDate = saveFormat.format(myCal.getTime());
                        editStartDateSelect.setText(prettyFormat.format(myCal.getTime()));
                    }, mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH));
            // The minimum date is set to about the current moment, so days before today cannot be
            // picked.
            mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

            mDatePicker.show();
        });

        // Same as the start date picker, with the same minimum date, but it fills endDate and the
        // end date field.
        editEndDateSelect.setOnClickListener(view -> {
            Calendar mCurrentDate = Calendar.getInstance();

            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(),
                    (datepicker, selectedYear, selectedMonth, selectedDay) -> {
                        Calendar myCal = Calendar.getInstance();
                        myCal.set(Calendar.YEAR, selectedYear);
                        myCal.set(Calendar.MONTH, selectedMonth);
                        myCal.set(Calendar.DAY_OF_MONTH, selectedDay);
                        SimpleDateFormat prettyFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                        SimpleDateFormat saveFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        endDate = saveFormat.format(myCal.getTime());
                        editEndDateSelect.setText(prettyFormat.format(myCal.getTime()));
                    }, mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH));
            mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

            mDatePicker.show();
        });
        return mView;
    }

    /**
     * A failure only hides the spinner. The screen stays open with its picked values, so the user
     * can press save again.
     */
    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
    }

    /**
     * Checks the required fields in order and shows only the first one that is missing. The API
     * call happens only when every check passes and both validators return true.
     */
    @OnClick(R.id.saveButton)
    public void save() {
        if(repeatingRule.isChecked()){
            // On the repeating path the end date is required before anything else, since the date
            // range check in validDates needs both dates.
            if(endDate == null){
                showMessage(AppData.getLanguageText("enddaterequired"), AppData.getLanguageText("required"));
            }else if(oneTimeRule.isChecked() && startDate == null){
                showMessage(AppData.getLanguageText("startdaterequired"), AppData.getLanguageText("required"));
            } else if(repeatingRule.isChecked() && startDate == null){
                showMessage(AppData.getLanguageText("startdaterequired"), AppData.getLanguageText("required"));
            }else if(timedRule.isChecked() && startTime == null){
                showMessage(AppData.getLanguageText("starttimerequired"), AppData.getLanguageText("required"));
            }else if(timedRule.isChecked() && endTime == null){
                showMessage(AppData.getLanguageText("endtimerequired"), AppData.getLanguageText("required"));
            } else if(validDates() && validTimes()){
                addAppointmentRestrictions();
            }
        }else{
            // On the non-repeating path the end date is never required, and the start date is
            // required only for one-time rules. For example, a one-time timed rule with a start
            // date and start time but no end time stops at the endtimerequired message.
            if(oneTimeRule.isChecked() && startDate == null){
                showMessage(AppData.getLanguageText("startdaterequired"), AppData.getLanguageText("required"));
            }else if(timedRule.isChecked() && startTime == null){
                showMessage(AppData.getLanguageText("starttimerequired"), AppData.getLanguageText("required"));
            }else if(timedRule.isChecked() && endTime == null){
                showMessage(AppData.getLanguageText("endtimerequired"), AppData.getLanguageText("required"));
            } else if(validDates() && validTimes()){
                addAppointmentRestrictions();
            }
        }
    }

    /**
     * Shows a localized modal with a single OK button whose click only dismisses it. The
     * parameters are message then title, while showDialog receives title first.
     */
    public void showMessage(String message, String title){
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = brandedNoImageDialog.showDialog(title, message, AppData.getLanguageText("ok"));
        brandedNoImageDialog.getButton("positive").setOnClickListener((view) -> {
            dialog.dismiss();
        });
    }
}
