/*
 * Collects an auto-confirm rule for a listing and submits it through SaveAutoConfirmRuleTask. Each
 * date and time picker writes two forms of the choice: a fixed-pattern string kept in startTime,
 * endTime, startDate or endDate, and a localized display string put in the matching field. The All
 * Day and Repeating buttons show or hide the time and repeat sections. save first checks that the
 * required values exist and then that the ranges are ordered; only then does submitRule show the
 * spinner and start the task. onError hides the spinner, while onSuccess hides it and pops the
 * controller only when the task reports null.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.utils.TimeUtils;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.SaveAutoConfirmRuleTask;

import dialog.library.core.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyListingsAutoConfirmRulesAdd extends Controller implements TaskCallback {

    @BindView(R.id.text_header) TextView headerText;

    @BindView(R.id.checkbox_group) LinearLayout checkBoxGroup;
    @BindView(R.id.checkbox_sunday) CheckBox sunday;
    @BindView(R.id.checkbox_monday) CheckBox monday;
    @BindView(R.id.checkbox_tuesday) CheckBox tuesday;
    @BindView(R.id.checkbox_wednesday) CheckBox wednesday;
    @BindView(R.id.checkbox_thursday) CheckBox thursday;
    @BindView(R.id.checkbox_friday) CheckBox friday ;
    @BindView(R.id.checkbox_saturday) CheckBox saturday;


    @BindView(R.id.text_start_time) TextView startTimeText;
    @BindView(R.id.edit_text_start_time_select) KeyboardEditText editStartTimeSelect;
    @BindView(R.id.edit_text_start_time_select_container) RelativeLayout startTimeSelectContainer;

    @BindView(R.id.text_end_time) TextView endTimeText;
    @BindView(R.id.edit_text_end_time_select) KeyboardEditText editEndTimeSelect;
    @BindView(R.id.edit_text_end_time_select_container) RelativeLayout endTimeSelectContainer;

    @BindView(R.id.text_start_date) TextView startDateText;
    @BindView(R.id.edit_text_start_date_select) KeyboardEditText editStartDateSelect;
    @BindView(R.id.edit_text_start_date_select_container) RelativeLayout startDateSelectContainer;

    @BindView(R.id.text_end_date) TextView endDateText;
    @BindView(R.id.edit_text_end_date_select) KeyboardEditText editEndDateSelect;
    @BindView(R.id.edit_text_end_date_select_container) RelativeLayout endDateSelectContainer;

    @BindView(R.id.text_rules_will_occur) TextView rulesWillOccurText;
    @BindView(R.id.text_view_sunday) TextView sundayText;
    @BindView(R.id.text_view_monday) TextView mondayText;
    @BindView(R.id.text_view_tuesday) TextView tuesdayText;
    @BindView(R.id.text_view_wednesday) TextView wednesdayText;
    @BindView(R.id.text_view_thursday) TextView thursdayText;
    @BindView(R.id.text_view_friday) TextView fridayText;
    @BindView(R.id.text_view_saturday) TextView saturdayText;



    @BindView(R.id.spinner) ProgressBar spinner;

    @BindView(R.id.timed_rule) RadioButton timedRule;
    @BindView(R.id.all_day_rule) RadioButton allDayRule;

    @BindView(R.id.one_time_rule) RadioButton oneTimeRule;
    @BindView(R.id.repeating_rule) RadioButton repeatingRule;

    @BindView(R.id.save) Button saveButton;
    @BindView(R.id.cancel) Button cancelButton;

    /**
     * Set by both constructors; the Bundle constructor reads it back from the args, which lets the
     * controller be rebuilt from its saved state.
     */
    private String listingId;
    /**
     * Times in 24-hour "HH:mm" form, null until a time is picked.
     */
    private String startTime;
    private String endTime;

    /**
     * Dates in "yyyy-MM-dd" form, null until picked; the validators compare these strings and the
     * task receives them as is.
     */
    private String startDate;
    private String endDate;

    public MyListingsAutoConfirmRulesAdd(Bundle args) { super(args); listingId = getArgs().getString("listingId"); }

    public MyListingsAutoConfirmRulesAdd(String autoConfirmListingId) {
        listingId = autoConfirmListingId;
        // Also stored in the args so that the Bundle constructor can restore it when the
        // controller is recreated.
        getArgs().putString("listingId", autoConfirmListingId);
    }

    // True when the chosen start date is today's date
    private boolean isStartDateToday() {
        // Today is formatted in the same pattern as startDate and compared as text, so a null
        // startDate gives false.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()).equals(startDate);
    }


    // Show the End Date Picker Dialog
    private void showEndDatePicker(View view) {
        // Opens on today's date and passes the chosen day to onEndDateSet.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this.getActivity(), (datePicker, year, month, day) -> onEndDateSet(datePicker, year, month,day),
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so today stays selectable while earlier days are
        // blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    //Validate that the date choice does not conflict with the range chosen
    private boolean validateDateRange() {
        boolean result = true;
        // Unless it is a one time rule, the end date must not be earlier than the start date
        if (!oneTimeRule.isChecked()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
            try {
                // Both strings share the yyyy-MM-dd pattern, so comparing their millisecond values
                // compares the calendar days.
                Date startDate = simpleDateFormat.parse(this.startDate);
                Date endDate = simpleDateFormat.parse(this.endDate);
                // Equal dates pass; only an end strictly before the start fails and shows the
                // error dialog.
                if (endDate.getTime() < startDate.getTime()) {
                    result = false;
                    showErrorDialog(LocalizedStrings.getString("startdatebeforeenddate"), LocalizedStrings.getString("error"));
                }
            } catch (ParseException e) {
                // A date that cannot be parsed fails validation without showing any dialog.
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    //Validate that the time choice does not conflict with the range chosen
    private boolean validateTimeRange() {
        boolean result = true;
        // Unless it is an all day rule, the end time must not be earlier than the start time
        if (!allDayRule.isChecked()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
            try {
                // Both times are parsed onto the same base day, so their milliseconds compare as
                // clock times. For example, "09:00" against "08:30" fails, while equal times pass.
                Date startDate = simpleDateFormat.parse(startTime);
                Date endDate = simpleDateFormat.parse(endTime);
                if (endDate.getTime() < startDate.getTime()) {
                    result = false;
                    showErrorDialog(LocalizedStrings.getString("starttimebeforeendtime"), LocalizedStrings.getString("error"));
                }
            } catch (ParseException e) {
                // A parse failure returns false silently.
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    // Respond to Start time choice
    private void onStartTimeSet(Calendar c, TimePicker timePicker, int i, int i1) {

        // The Calendar was captured when the dialog opened, so "current" here means the clock at
        // that moment, not at the time of the pick.
        Integer currentHour = c.get(Calendar.HOUR_OF_DAY);
        // Current minute rounded down to a half hour: at 14:40 this gives 30, at 14:10 it gives 0.
        Integer currentMinute = c.get(Calendar.MINUTE) < 30 ? 0 : 30;
        Integer hour = timePicker.getHour();
        Integer minute = timePicker.getMinute();
        // On today's date, a start hour earlier than now moves up to the current hour, and its
        // minute rises to at least the current half hour. For example, picking 13:10 at 14:40
        // gives 14:30 before rounding. A pick inside the current hour, such as 14:05, is left
        // unchanged.
        if (hour < currentHour && isStartDateToday()) {
            hour = currentHour;
            minute = minute < currentMinute ? currentMinute : minute;
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        // Every minute goes through TimeUtils.roundMinute before the calendar is formatted.
        c.set(Calendar.MINUTE, TimeUtils.roundMinute(minute));
        SimpleDateFormat dt = new SimpleDateFormat("hh:mm aa",Locale.getDefault());
        SimpleDateFormat dt2 = new SimpleDateFormat("HH:mm",Locale.getDefault());
        // The 24-hour form is what validateTimeRange and the task use; the 12-hour form with its
        // AM/PM marker is only displayed.
        startTime = dt2.format(c.getTime());
        editStartTimeSelect.setText(dt.format(c.getTime()));
    }

    // Respond to End time choice
    private void onEndTimeSet(Calendar c, TimePicker timePicker, int i, int i1) {
        // Unlike the start time, the current minute is not cut to a half hour. An earlier hour on
        // today's date takes the opening hour and its exact minute, so picking 13:10 at 14:40
        // becomes 14:40, and that minute is then rounded.
        Integer currentHour = c.get(Calendar.HOUR_OF_DAY);
        Integer hour = timePicker.getHour();
        Integer minute = timePicker.getMinute();
        if (hour < currentHour && isStartDateToday()) {
            minute = c.get(Calendar.MINUTE);
            hour = currentHour;
        }
        minute = TimeUtils.roundMinute(minute);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        SimpleDateFormat dt = new SimpleDateFormat("hh:mm aa",Locale.getDefault());
        SimpleDateFormat dt2 = new SimpleDateFormat("HH:mm",Locale.getDefault());
        endTime = dt2.format(c.getTime());
        editEndTimeSelect.setText(dt.format(c.getTime()));
    }

    //Respond to Start date choice
    private void onStartDateSet(DatePicker view, int year, int month, int day) {
        // Starts from now so that only year, month and day change; the picker's zero-based month
        // matches Calendar.MONTH.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat dt = new SimpleDateFormat("MMMM dd, yyyy",Locale.getDefault());
        SimpleDateFormat dt2 = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // The yyyy-MM-dd form is kept for comparison and for the task; the field shows the full
        // month name, day and year.
        startDate = dt2.format(c.getTime());
        editStartDateSelect.setText(dt.format(c.getTime()));

    }

    //Respond to End date choice
    private void onEndDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat dt = new SimpleDateFormat("MMMM dd, yyyy",Locale.getDefault());
        SimpleDateFormat dt2 = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // Same two forms as the start date, stored in endDate.
        endDate = dt2.format(c.getTime());
        editEndDateSelect.setText(dt.format(c.getTime()));
    }

    //Respond to clicking on All Day Rule
    private void onAllDayChanged(CompoundButton compoundButton, boolean b) {
        // Checking All Day hides both time labels and pickers, and unchecking brings them back;
        // times already picked stay in startTime and endTime.
        startTimeText.setVisibility( b ? View.GONE : View.VISIBLE);
        endTimeText.setVisibility(b ?  View.GONE : View.VISIBLE);
        startTimeSelectContainer.setVisibility(b ?  View.GONE : View.VISIBLE);
        endTimeSelectContainer.setVisibility(b ?  View.GONE : View.VISIBLE);

    }

    //Respond to clicking on Repeating Rule
    private void onRepeatingChanged(CompoundButton compoundButton, boolean b) {
        // A repeating rule shows the weekday checkboxes and the end date and relabels the start
        // date prompt; a one-time rule shows a single date.
        rulesWillOccurText.setVisibility(b ?  View.VISIBLE : View.GONE);
        checkBoxGroup.setVisibility(b ?  View.VISIBLE : View.GONE);
        endDateSelectContainer.setVisibility(b ? View.VISIBLE : View.GONE);
        endDateText.setVisibility(b ?  View.VISIBLE : View.GONE);
        startDateText.setText(b ? LocalizedStrings.getString("selectastartdate") : LocalizedStrings.getString("selectadate"));
    }

    //Respond to clicking on start time text
    private void showStartTimePicker(View view) {
        // This calendar is captured by the callback, carrying the time the dialog opened into
        // onStartTimeSet.
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // Opens at the current time in 12-hour mode, as the last argument is false.
        TimePickerDialog startTimePicker = new TimePickerDialog(this.getActivity(), (TimePicker timePicker, int i, int i1) -> onStartTimeSet(c, timePicker, i, i1),
                mHour, mMinute, false);
        startTimePicker.setTitle("Select Time");
        startTimePicker.show();
    }

    //Respond to clicking on End time text
    private void showEndTimePicker(View view) {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        // Uses the same capture so that onEndTimeSet compares against the time the dialog opened.
        TimePickerDialog endTimePicker = new TimePickerDialog(this.getActivity(), (TimePicker timePicker, int i, int i1) -> onEndTimeSet(c, timePicker, i, i1),
                mHour, mMinute, false);
        endTimePicker.setTitle("Select Time");
        endTimePicker.show();
    }

    //Respond to clicking on Start date text
    private void showStartDatePicker(View view) {
        // Opens on today's date and passes the chosen day to onStartDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this.getActivity(), (datePicker, year, month, day) -> onStartDateSet(datePicker, year, month,day),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Same one-second margin as the end date picker, so the earliest choice is today.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_auto_confirm_rules_add_layout, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity)getActivity()).setBackEnabled(true);
        ((MainActivity)getActivity()).updateToolbar();
        
        headerText.setText(LocalizedStrings.getString("autoconfirmshowingacceptance"));

        startTimeText.setText(LocalizedStrings.getString("starttime"));
        endTimeText.setText(LocalizedStrings.getString("endtime"));

        timedRule.setText(LocalizedStrings.getString("timedrule"));
        allDayRule.setText(LocalizedStrings.getString("alldayrule"));

        oneTimeRule.setText(LocalizedStrings.getString("onetimerule"));
        repeatingRule.setText(LocalizedStrings.getString("repeatingrule"));

        startDateText.setText(LocalizedStrings.getString("selectadate"));
        endDateText.setText(LocalizedStrings.getString("selectanenddate"));

        rulesWillOccurText.setText(LocalizedStrings.getString("ruleswilloccurevery"));

        sundayText.setText(LocalizedStrings.getString("sunday"));
        mondayText.setText(LocalizedStrings.getString("monday"));
        tuesdayText.setText(LocalizedStrings.getString("tuesday"));
        wednesdayText.setText(LocalizedStrings.getString("wednesday"));
        thursdayText.setText(LocalizedStrings.getString("thursday"));
        fridayText.setText(LocalizedStrings.getString("friday"));
        saturdayText.setText(LocalizedStrings.getString("saturday"));

        // Only the All Day and Repeating buttons get listeners; the sections they control follow
        // those buttons' checked states.
        allDayRule.setOnCheckedChangeListener((b, c) ->  onAllDayChanged(b, c));
        repeatingRule.setOnCheckedChangeListener((b, c) ->  onRepeatingChanged(b, c));

        saveButton.setText(LocalizedStrings.getString("save"));
        cancelButton.setText(LocalizedStrings.getString("cancel"));

        // The picker fields open dialogs on click, and what those dialogs return is what fills the
        // fields.
        editStartTimeSelect.setOnClickListener((View v) -> showStartTimePicker(v));
        editEndTimeSelect.setOnClickListener((View v) -> showEndTimePicker(v));

        editStartDateSelect.setOnClickListener((View v) -> showStartDatePicker(v));
        editEndDateSelect.setOnClickListener((View v) -> showEndDatePicker(v));

        return view;
    }

    public void showErrorDialog(String message, String title) {
        // Builds a message dialog titled with the given title, showing the message and a single
        // localized OK button that dismisses it.
        DialogBuilder dialogBuilder = new DialogBuilder();
        MessageDialog alertDialog = dialogBuilder.build(title, message, LocalizedStrings.getString("ok"));
        dialogBuilder.getButton("positive").setOnClickListener(view -> {
                alertDialog.dismiss();
        });
    }


    @Override
    public void onError(Throwable throwable) { spinner.setVisibility(View.GONE); }


    void submitRule() {
        spinner.setVisibility(View.VISIBLE);
        // The task reads fifteen strings in this order: listing id, start and end time, start and
        // end date, Sunday through Saturday as "true" or "false", the all-day flag, the repeating
        // flag, then the fixed "AutoConfirm" value. Values that were never picked are sent as
        // null, and the weekday flags are sent even for a one-time rule.
        new SaveAutoConfirmRuleTask(this) .execute(listingId, startTime, endTime, startDate, endDate,
                                                                String.valueOf(sunday.isChecked()), String.valueOf(monday.isChecked()),
                                                                String.valueOf(tuesday.isChecked()), String.valueOf(wednesday.isChecked()),
                                                                String.valueOf(thursday.isChecked()), String.valueOf(friday.isChecked()),
                                                                String.valueOf(saturday.isChecked()), String.valueOf(allDayRule.isChecked()),
                                                                String.valueOf(repeatingRule.isChecked()), "AutoConfirm");
    }


    @OnClick(R.id.save)
    public void save() {
        // Only the first missing value is reported; the checks run in the order end date, start
        // date, start time, end time.
        String error = null;
        // An end date is required only for repeating rules.
        if(repeatingRule.isChecked() && endDate == null)
        {
            error = LocalizedStrings.getString("enddaterequired");
        }
        else if ((oneTimeRule.isChecked() && startDate == null) ||
                (repeatingRule.isChecked() && startDate == null))
        {
            error = LocalizedStrings.getString("startdaterequired");
        }
        else if ((timedRule.isChecked() && startTime == null))
        {
            // Times are required only when Timed is selected, so an all-day rule skips both time
            // checks.
            error = LocalizedStrings.getString("starttimerequired");
        }
        else if ((timedRule.isChecked() && endTime == null))
        {
            error = LocalizedStrings.getString("endtimerequired");
        }

        if (error != null) {
            showErrorDialog(error, LocalizedStrings.getString("required"));
        }

        else if (validateDateRange() && validateTimeRange()) {
            // The && means validateTimeRange runs only after the dates pass, so at most one range
            // dialog is shown.
            submitRule();
        }

    }

    @Override
    public void onSuccess(Object object) {
        // Only a null result hides the spinner and pops back; any other result leaves the spinner
        // showing and the form open.
        if (object == null) {
            spinner.setVisibility(View.GONE);
            getRouter().popCurrentController();
        }
    }



}
