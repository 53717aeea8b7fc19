/*
 * Edits an existing showing. The form is filled from a ShowingsRecord, the agent picks a new date,
 * time, duration and appointment type, and the chosen half-hour slots are checked against the
 * listing's appointment-time map before UpdateAppointmentTask is sent. onCreateView fills the form
 * and starts GetListingATMsTask; the date picker opens the time picker, which stores the chosen
 * moment in three formats and runs checkAtmConflicts. updateScheduledShowing validates and
 * submits, and the overrides navigateToSuccess and showErrorDialog either push the success screen
 * or show an alert and leave. dayTime, serverDateTime, atmAvailable, dayTimeFormat, inflatedView
 * and progressDialog are static, so every instance shares them.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Pair;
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
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.helpers.TimeHelper;
import com.pelvatro.sentrismartv2.listeners.RequestCallback;
import com.pelvatro.sentrismartv2.listeners.ScheduleCallback;
import com.pelvatro.sentrismartv2.tasks.GetListingATMsTask;
import com.pelvatro.sentrismartv2.tasks.UpdateAppointmentTask;
import com.pelvatro.sentrismartv2.ui.dialogs.AlertDialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.ProgressDialogBuilder;
import com.pelvatro.sentrismartv2.util.AppUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AgentScheduleEdit extends Controller implements ScheduleCallback, RequestCallback {
  public static View inflatedView;
  /**
   * showUpdateProgress replaces this shared dialog on each submit.
   */
  public static MaterialDialog progressDialog;
  /**
   * Chosen start as yyyy-MM-dd HH:mm:ss, which is the value sent in the update. It is set in
   * onCreateView and again after each time pick.
   */
  private static String serverDateTime = "";
  /**
   * Weekday plus 24-hour time, e.g. Tuesday 14:30, used as the key into the appointment-time map.
   * When it is empty, checkAtmConflicts leaves atmAvailable false.
   */
  private static String dayTime;
  /**
   * Each pair holds the server value first and the display label second.
   */
  private List<Pair<String, String>> appointmentTypes;
  private SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
  @BindView(R.id.cancel_btn_id)
  Button buttonCancel;
  @BindView(R.id.submit_btn_id)
  Button buttonUpdateShowing;
  @BindView(R.id.date_time_select)
  KeyboardEditText editDateTimeSelect;
  @BindView(R.id.select_client_photo)
  ImageView imageClient;
  @BindView(R.id.appointment_type_dropdown)
  Spinner spinnerAppointmentTypeDropdown;
  @BindView(R.id.duration_spinner)
  Spinner spinnerDuration;
  @BindView(R.id.select_title_address)
  TextView textAddress;
  @BindView(R.id.text_appt_type)
  TextView textAppointmentType;
  @BindView(R.id.text_date_time)
  TextView textDateTime;
  @BindView(R.id.text_duration)
  TextView textDuration;
  @BindView(R.id.select_title_email)
  TextView textEmail;
  @BindView(R.id.select_title_name)
  TextView textName;
  @BindView(R.id.text_title)
  TextView textTitle;
  private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("en_US"));
  private SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en_US"));
  private ShowingsRecord.Appointment appointment;
  private ShowingsRecord.Client client;
  private ShowingsRecord.Listing listing;
  private ShowingsRecord showingRecord;

  /**
   * Created in onCreateView; onTimeSelected and checkAtmConflicts format and parse with it, so
   * both depend on onCreateView having run.
   */
  private static SimpleDateFormat dayTimeFormat;
  /**
   * Result of the most recent checkAtmConflicts call, read by onTimeSelected and
   * updateScheduledShowing.
   */
  private static boolean atmAvailable;

  public AgentScheduleEdit(Bundle bundle) {
    super(bundle);
  }

  /**
   * Caches the record's listing, client and appointment, which onCreateView and the submit path
   * read; the Bundle constructor does not set them.
   */
  public AgentScheduleEdit(ShowingsRecord showingRecord) {
    this.showingRecord = showingRecord;
    this.listing = showingRecord.getListing();
    this.client = showingRecord.getClient();
    this.appointment = showingRecord.getAppointment();
  }

  // Checks the selected start time and the following half-hour slots against the listing's appointment times.
  private void checkAtmConflicts() {
    atmAvailable = false;
    ArrayList<String> atmConflicts = new ArrayList<>();
    // Number of 30-minute slots from the spinner position: position 0 is one slot, position 3 is
    // four.
    int duration = spinnerDuration.getSelectedItemPosition() + 1;

    if (!dayTime.equals("")) {
      HashMap<String, String> ATMs = ListingATM.getAppointmentATMs();
      // An empty map counts as available.
      if (!ATMs.isEmpty()) {
        int isAvailable = 0;
        try {
          // A missing key makes parseInt throw, which is treated as available; isAvailable then
          // stays 0, so the follow-up slots are not walked.
          isAvailable = Integer.parseInt(ATMs.get(dayTime));
          if (isAvailable != 1) {
            atmConflicts.add(dayTime);
          }
        } catch (Exception e) {
          AppUtils.log("ScheduleAppointment checkTimeAgainstATM " + e.getMessage());
          atmAvailable = true;
        }
        if (isAvailable == 1) {
          atmAvailable = true;
          Calendar now = Calendar.getInstance();
          // Checks the start plus i×30 minutes for i from 1 to duration and stops once a slot
          // fails. For example, duration 2 from Monday 10:00 checks Monday 10:30 and Monday 11:00.
          for (int i = 1; i <= duration && atmAvailable; i++) {
            try {
              // dayTime is parsed again on each pass, so every offset is measured from the start
              // rather than added up.
              now.setTime(dayTimeFormat.parse(dayTime));
              now.add(Calendar.MINUTE, (i * 30));
              String timeString = dayTimeFormat.format(now.getTime());
              isAvailable = Integer.parseInt(ATMs.get(timeString));
              if (isAvailable != 1) {
                // Only offsets before the last can fail. The last offset is the end time, so a
                // non-1 value there is skipped; in the example, a busy 11:00 still allows a
                // 60-minute start at 10:00.
                if (i + 1 <= duration) {
                  atmAvailable = false;
                } else if (atmAvailable) {
                  continue;
                }
                atmConflicts.add(timeString);
              }
            } catch (Exception e) {
              AppUtils.log("ScheduleAppointment: checkTimeAgainstATM" + e.getMessage());
              atmAvailable = true;
            }
          }
        }
      } else {
        atmAvailable = true;
      }
    }
  }

  private void setupDurationSpinner(String duration) {
    // Fallback labels used when the server supplies no durations.
    String[] apt_durations = new String[]{
        AppUtils.translate("30 minutes"),
        AppUtils.translate("60 minutes"),
        AppUtils.translate("90 minutes"),
        AppUtils.translate("120 minutes")
    };
    int index = 0;
    String defaultDuration = "60 minutes";

    if (duration.equals("")) {
      duration = defaultDuration;
    }

    // Server durations are minute counts, and each becomes a translated "N minutes" label that
    // replaces the fallback set.
    ArrayList<String> Durations = AppointmentTypes.getDurations();
    if (!Durations.isEmpty()) {
      apt_durations = new String[Durations.size()];

      for (index = 0; index < Durations.size(); index++) {
        apt_durations[index] = AppUtils.translate(Durations.get(index) + " minutes");
      }
    }

    ArrayAdapter<String> spinnerDurationAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_blue, apt_durations);
    spinnerDurationAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
    spinnerDuration.setAdapter(spinnerDurationAdapter);

    // The selection is matched by translated label, so duration must be in "N minutes" form. A
    // value not in the list, such as 45 minutes, falls back to the 60-minute label.
    index = spinnerDurationAdapter.getPosition(AppUtils.translate(duration));

    if (index == -1) {
      index = spinnerDurationAdapter.getPosition(AppUtils.translate("60 minutes"));
    }
    spinnerDuration.setSelection(index);
  }

  /**
   * Kept in the static progressDialog so getProgressDialog, and through it showErrorDialog, can
   * dismiss it.
   */
  private void showUpdateProgress() {
    ProgressDialogBuilder progressHandler = new ProgressDialogBuilder();
    progressDialog = progressHandler.showProgress("", AppUtils.translate("updatingshowing"), "");
  }

  private void onTimeSelected(Calendar calendar, Integer currentMonth, Integer currentDay, TimePicker timePicker, int sHour, int sMinute) {
    // calendar already carries the picked date but still holds the current time of day, because
    // only year, month and day were replaced.
    Integer nowHour = calendar.get(Calendar.HOUR_OF_DAY);
    Integer pickerMinute = timePicker.getMinute();
    Integer pickerHour = timePicker.getHour();

    // On today's date a time earlier than now is moved up to the current time.
    if (currentMonth.intValue() == calendar.get(Calendar.MONTH) && currentDay.intValue() == calendar.get(Calendar.DAY_OF_MONTH)) {
      // Only the hour is compared. At 14:20, picking 13:50 today becomes 14:20 before rounding,
      // while 14:05 stays 14:05.
      if (pickerHour.intValue() < nowHour.intValue()) {
        pickerMinute = calendar.get(Calendar.MINUTE);
        pickerHour = nowHour;
      }
    }

    Integer apt_minute = TimeHelper.roundMinute(pickerMinute);

    calendar.set(Calendar.HOUR_OF_DAY, pickerHour);
    calendar.set(Calendar.MINUTE, apt_minute);

    // The same moment is kept three ways: display text for the field, serverDateTime for the
    // request, and dayTime for the slot check that follows.
    editDateTimeSelect.setText(displayDateFormat.format(calendar.getTime()));
    serverDateTime = sqlDateFormat.format(calendar.getTime());
    dayTime = dayTimeFormat.format(calendar.getTime());
    // The check runs at once so an unavailable time is flagged when it is picked;
    // updateScheduledShowing checks again with the duration selected at submit time.
    checkAtmConflicts();
    if (!atmAvailable) {
      showAlert(AppUtils.translate("aptgenericinvalidtime"), AppUtils.translate("required"));
    }
  }

  private void onDateSelected(DatePicker view, int year, int month, int dayOfMonth) {
    Calendar cal = Calendar.getInstance();
    // Today's day and month are captured before the picked date overwrites cal, so onTimeSelected
    // can tell whether today was chosen.
    Integer currentDay = cal.get(Calendar.DAY_OF_MONTH);
    Integer currentMonth = cal.get(Calendar.MONTH);

    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month);
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);

    // The time picker opens at the current time of day in 12-hour mode, and its result is written
    // into the same cal.
    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, sHour, sMinute) -> {
      onTimeSelected(cal, currentMonth, currentDay, timePicker, sHour, sMinute);
    }, hour, minute, false);

    timePickerDialog.setTitle("Select Time");
    timePickerDialog.show();
  }

  private void showDatePicker(View view) {
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, sYear, sMonth, sDay) -> {
      onDateSelected(datePicker, sYear, sMonth, sDay);
    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

    // The minimum date is one second before now, so past days are blocked and today can still be
    // picked.
    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    datePickerDialog.show();
  }

  private void setDurationFromShowing() {
    try {
      Date startTime = sqlDateFormat.parse(appointment.getStartDate());
      Date endTime = sqlDateFormat.parse(appointment.getEndDate());

      // Length in whole minutes from the stored start and end. For example, 14:00 to 15:30 gives
      // 5,400,000 ms, then 90, then "90 minutes".
      long difference = endTime.getTime() - startTime.getTime();
      String durationMinutes = (int) (difference / (60 * 1000)) + " minutes";
      setupDurationSpinner(durationMinutes);
    } catch (ParseException e) {
      AppUtils.log("AgentScheduleEdit - setSpinner: "+e.getMessage());
    }
  }

  @Override
  protected View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // Cleared so a time left over from an earlier instance is not checked before this one sets its
    // own.
    dayTime = "";
    inflatedView = layoutInflater.inflate(R.layout.listings_update_schedule, viewGroup, false);
    ButterKnife.bind(this, inflatedView);

    // Starts a background fetch for this listing that reports back to this controller.
    GetListingATMsTask ATMsGetter = new GetListingATMsTask(this);
    ATMsGetter.execute(listing.getListingID());

    isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    if (client != null) {
      textName.setText(client.getName());
      textEmail.setText(client.getEmailAddress());
    }

    // The address is built as street, then an optional second street line, then "City, ST 12345".
    // Separators go only between non-empty parts, so an empty city gives "TX 78701".
    String fullAddress = listing.getAddress();
    if (!listing.getAddress2().equals("")) {
      fullAddress += "\n" + listing.getAddress2();
    }
    String secondLine = listing.getCity();
    if (!listing.getStateCode().equals("")) {
      if (!secondLine.equals("")) {
        secondLine += ", ";
      }
      secondLine += listing.getStateCode();
    }
    if ((listing.getZipCode() != null) && !listing.getZipCode().equals("")) {
      if (!secondLine.equals("")) {
        secondLine += " ";
      }
      secondLine += listing.getZipCode();
    }
    if (!secondLine.equals("")) {
      fullAddress += "\n" + secondLine;
    }
    textAddress.setText(fullAddress);

    // Any &amp; in the translated title is shown as a plain &.
    textTitle.setText(AppUtils.translate("selectdatetime").replace("&amp;", "&"));
    textDateTime.setText(AppUtils.translate("showingdatetime"));
    textDuration.setText(AppUtils.translate("showingduration"));
    textAppointmentType.setText(AppUtils.translate("appointmenttype"));
    buttonUpdateShowing.setText(AppUtils.translate("updateshowing"));
    buttonCancel.setText(AppUtils.translate("cancel"));

    String[] apt_durations = new String[]{
        AppUtils.translate("30 minutes"),
        AppUtils.translate("60 minutes"),
        AppUtils.translate("90 minutes"),
        AppUtils.translate("120 minutes")
    };

    if (!AppointmentTypes.getDurations().isEmpty()) {
      ArrayList<String> Durations = AppointmentTypes.getDurations();
      apt_durations = new String[Durations.size()];

      for (int i = 0; i < Durations.size(); i++) {
        apt_durations[i] = AppUtils.translate(Durations.get(i) + " minutes");
      }
    }

    ArrayAdapter<String> spinnerDurationAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_blue, apt_durations);
    spinnerDurationAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);

    // Must exist before dayTime is formatted below and before any conflict check runs.
    dayTimeFormat = new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());

    spinnerDuration.setAdapter(spinnerDurationAdapter);

    // Replaces the adapter set just above with one whose selection matches the appointment's
    // stored length; the earlier adapter stays only if the stored dates fail to parse.
    setDurationFromShowing();

    try {
      Date startTime = sqlDateFormat.parse(appointment.getStartDate());
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(startTime);

      // The stored start is snapped down to the half hour, e.g. 14:45 becomes 14:30, so dayTime
      // falls on the same half-hour steps the conflict walk uses.
      int minutes = calendar.get(Calendar.MINUTE);
      minutes = minutes < 30 ? 0 : 30;
      calendar.set(Calendar.MINUTE, minutes);

      editDateTimeSelect.setText(displayDateFormat.format(calendar.getTime()));
      serverDateTime = sqlDateFormat.format(calendar.getTime());
      dayTime = dayTimeFormat.format(calendar.getTime());
    } catch (ParseException e) {
      AppUtils.log("AgentSchedule - OnCreateView: " + e.getMessage());
    }

    if ((client != null) && (client.getPhotoURL() != null) && (!client.getPhotoURL().isEmpty())) {
      com.bumptech.glide.Glide.with(getActivity()).load(client.getPhotoURL()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageClient);
    }

    ((MainActivity) getActivity()).onControllerViewCreated();

    editDateTimeSelect.setOnClickListener((view) -> {
      showDatePicker(view);
    });

    appointmentTypes = AppointmentTypes.getAppointmentTypes();

    // When no types are loaded, the spinner holds only the appointment's own translated type, or
    // an empty entry if it has none.
    String[] defaultAppointmentTypes = new String[1];
    defaultAppointmentTypes[0] = "";

    if (!appointment.getType().equals("")) {
      defaultAppointmentTypes[0] = AppUtils.translate(appointment.getType());
    }

    String[] appointment_types = defaultAppointmentTypes;
    int selectedIndex = -1;

    if (!appointmentTypes.isEmpty()) {
      // Types are matched by server value against the stored type and shown translated. One empty
      // entry is added at the end and selected when the stored type is not found, so a type must
      // be picked before updateScheduledShowing accepts the form.
      appointment_types = new String[appointmentTypes.size() + 1];
      for (int i = 0; i < appointmentTypes.size(); i++) {
        appointment_types[i] = AppUtils.translate(appointmentTypes.get(i).second);

        if (appointment.getType().equals(appointmentTypes.get(i).first)) {
          selectedIndex = i;
        }
      }

      appointment_types[appointmentTypes.size()] = "";
      if (selectedIndex == -1) {
        selectedIndex = appointmentTypes.size();
      }
    }

    ArrayAdapter<String> spinnerAppointmentTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_appt_type_item_blue, appointment_types);
    spinnerAppointmentTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
    spinnerAppointmentTypeDropdown.setAdapter(spinnerAppointmentTypeAdapter);
    spinnerAppointmentTypeDropdown.setSelection(selectedIndex);

    return inflatedView;
  }

  @OnClick
  public void cancelClick() {
    // Leaves the screen without sending anything.
    getRouter().popCurrentController();
  }

  @Override
  public void navigateToSuccess() {
    // Same address layout as onCreateView, with null checks on the optional parts.
    String fullAddress = listing.getAddress();
    if ((listing.getAddress2() != null) && (!listing.getAddress2().isEmpty())) {
      fullAddress += "\n" + listing.getAddress2();
    }
    String secondLine = listing.getCity();
    if ((listing.getStateCode() != null) && (!listing.getStateCode().isEmpty())) {
      if (!secondLine.equals("")) {
        secondLine += ", ";
      }
      secondLine += listing.getStateCode();
    }
    if ((listing.getZipCode() != null) && (!listing.getZipCode().isEmpty())) {
      if (!secondLine.equals("")) {
        secondLine += " ";
      }
      secondLine += listing.getZipCode();
    }
    if (!secondLine.equals("")) {
      fullAddress += "\n" + secondLine;
    }

    Router router = getRouter();
    // The success screen receives the displayed date text, not serverDateTime, along with the
    // "agentCalendar" marker, the address, and false as the last argument.
    RouterTransaction transaction = RouterTransaction.with(new AddNewListingScheduleSuccess(
        this.client,
            editDateTimeSelect.getText().toString(), 
            "agentCalendar", 
            fullAddress,false
    ));
    transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
    transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
    transaction.tag("AddListingScheduleSuccessController");
    router.pushController(transaction);    
  }

  @Override
  public void refreshAppointmentTypes() {
    // Rebuilds the type list and keeps the current choice when its label matches. Labels here are
    // untranslated, and updateScheduledShowing accepts either the raw or the translated label.
    appointmentTypes = AppointmentTypes.getAppointmentTypes();

    if (!appointmentTypes.isEmpty()) {
      String[] appointment_types = new String[appointmentTypes.size() + 1];
      int selectedIndex = -1;
      for (int i = 0; i < appointmentTypes.size(); i++) {
        appointment_types[i] = appointmentTypes.get(i).second;
        if (spinnerAppointmentTypeDropdown.getSelectedItem().equals(appointment_types[i])) {
          selectedIndex = i;
        }
      }
      appointment_types[appointmentTypes.size()] = "";
      if (selectedIndex == -1) {
        selectedIndex = appointmentTypes.size();
      }
      ArrayAdapter<String> spinnerAppointmentTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_appt_type_item_blue, appointment_types);
      spinnerAppointmentTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
      spinnerAppointmentTypeDropdown.setAdapter(spinnerAppointmentTypeAdapter);
      spinnerAppointmentTypeDropdown.setSelection(selectedIndex);
    }
    // Also resets the duration spinner to the stored appointment length, which discards any
    // duration the user had picked.
    setDurationFromShowing();
  }

  public void showAlert(String message, String title) {
    AlertDialogBuilder alertBuilder = new AlertDialogBuilder();
    // A one-button alert whose OK only dismisses it, leaving the screen in place.
    final MaterialDialog alertDialog = alertBuilder.showAlert(title, message, AppUtils.translate("ok"));
    alertBuilder.getButton("positive").setOnClickListener((view) -> {
      alertDialog.dismiss();
    });
  }

  @Override
  public void showErrorDialog(final String title, final String message, final String middleMessage, final String logMessage) {
    // When SentriSmart.isErrorHandled accepts the log message, no alert is shown and the progress
    // dialog is left as it is.
    if (SentriSmart.isErrorHandled(logMessage)) {
      return;
    }
    MaterialDialog progressDialog = getProgressDialog();
    if ((progressDialog != null) && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    // Posted to the current activity's UI thread; if there is no current activity, no alert
    // appears.
    if (AppUtils.getCurrentActivity() != null) {
      AppUtils.getCurrentActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          AlertDialogBuilder alertBuilder = new AlertDialogBuilder();
          final MaterialDialog alertDialog = alertBuilder.showAlert(title, message, AppUtils.translate("ok"));
          alertBuilder.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              alertDialog.dismiss();
              // Confirming the error also leaves this screen through the app-wide router.
              AppUtils.getRouter().popCurrentController();
            }
          });
        }
      });
    }
  }

  @OnClick
  public void updateScheduledShowing() {
    String validation_error = "";
    // Rerun so atmAvailable reflects the duration selected now, which may differ from the one used
    // when the time was picked.
    checkAtmConflicts();
    // Checks run in this order: missing time, then empty type, then slot availability. Only the
    // first failure is shown.
    if (editDateTimeSelect.getText().toString().length() == 0) {
      validation_error = "apttimereq";
    } else if (spinnerAppointmentTypeDropdown.getSelectedItem().equals("")) {
      validation_error = "appttypereq";
    } else if (atmAvailable) {
      String typeValue = "";
      // Minutes sent are (position + 1) × 30, so position 2 sends "90".
      int duration = spinnerDuration.getSelectedItemPosition() + 1;

      // Finds the server value whose label matches the shown item, raw or translated. The last
      // match wins, and no match sends an empty type.
      for (int i = 0; i < appointmentTypes.size(); i++) {
        String selectedType = spinnerAppointmentTypeDropdown.getSelectedItem().toString();
        if (selectedType.equals(appointmentTypes.get(i).second) || selectedType.equals(AppUtils.translate(appointmentTypes.get(i).second))) {
          typeValue = appointmentTypes.get(i).first;
        }
      }

      String listingID = listing.getListingID();
      String showingAgentID = showingRecord.getShowingAgent().getAgentID();
      String listingAgentID = showingRecord.getListingAgent().getAgentID();
      String dateTime = serverDateTime;
      String durationMinutes = String.valueOf(duration * 30);
      String appointmentID = appointment.getAppointmentID();
      // Stays empty when the showing has no client.
      String clientGUID = "";
      if (showingRecord.getClient() != null) {
        clientGUID = showingRecord.getClient().getClientID();
      }

      // Progress is shown before the task starts; showErrorDialog dismisses it on failure.
      showUpdateProgress();

      UpdateAppointmentTask appointmentScheduler = new UpdateAppointmentTask(this);
      appointmentScheduler.execute(listingID, showingAgentID, listingAgentID, dateTime, durationMinutes, typeValue, appointmentID, clientGUID);
      // Returning here skips the validation alert below.
      return;
    } else {
      validation_error = "aptgenericinvalidtime";
    }
    showAlert(AppUtils.translate(validation_error), AppUtils.translate("required"));
  }

  @Override
  public MaterialDialog getProgressDialog() {
    // The shared static dialog, which is null until showUpdateProgress has run.
    return progressDialog;
  }
}
