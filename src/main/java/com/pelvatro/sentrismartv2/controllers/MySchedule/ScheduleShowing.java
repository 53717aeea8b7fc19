/*
 * Lets the user pick a date, time, length and appointment type for a showing of one listing, then
 * submits it for an agent, a client or neither, depending on which constructor built the screen.
 * onCreateView fills the contact and address views and starts background tasks whose results come
 * back through onResponse: listing settings fill the duration dropdown, and a scheduling response
 * opens the success screen. Tapping the date field opens a date picker and then a time picker;
 * onTime stores the chosen start both as a UTC ISO string and as a weekday-time key, and checks
 * that key against the half-hour slot map from ListingATM. submit repeats that check, validates
 * the inputs and sends the request. Several fields are static, so their values are shared by every
 * instance of this controller.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingResponse;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.utils.ImageLoader;
import com.pelvatro.sentrismartv2.utils.TimeUtils;
import com.pelvatro.sentrismartv2.interfaces.AppointmentTypeListener;
import com.pelvatro.sentrismartv2.interfaces.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.ListingSettingsTask;
import com.pelvatro.sentrismartv2.tasks.ListingLoadTask;
import com.pelvatro.sentrismartv2.tasks.ShowingScheduleTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduleShowing extends Controller implements TaskCallback, AppointmentTypeListener
{
    /**
     * Set only by onTime and read by submit; because it is static, a start picked on one instance
     * stays until a new time is picked.
     */
    private static String appointmentStartUtc = ""; //This is required UTC time in the format '2017-12-25T08:30:00.000Z'

    private ListingLoadTask listingLoadTask;
    /**
     * At most one of agentId and clientId is set, from whichever record was supplied; submit
     * checks them in the order client, agent, none to choose the target type it sends and records
     * in showingTargetType.
     */
    private String agentId, clientId, email, contactName, photoUrl, showingTargetType;

    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
    /**
     * The literal Z is only correct because onCreateView sets this format's zone to UTC before any
     * time is formatted with it.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Builds the keys looked up in the ListingATM map: a weekday name in the default locale plus
     * 24-hour time, e.g. "Monday 14:30" in an English locale. It is created in onCreateView, so it
     * stays null until a view exists.
     */
    private static SimpleDateFormat dayTimeFormat;

    public static View rootView;
    private MyScheduleShowingAgentRecord agentRecord;
    private MyScheduleClientRecord clientRecord;
    private MySchedulePropertyRecord propertyRecord;
    /**
     * Collects the weekday-time keys that failed the last availability check; each check starts it
     * over empty.
     */
    private static ArrayList<String> availableTimes;
    private String fullAddress;
    /**
     * True when the supplied agent differs from the listing's agent; only passed on to the success
     * screen.
     */
    private boolean agentMismatch = false;

    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.imageClient) ImageView imageClient;
    @BindView(R.id.imageProperty) ImageView imageProperty;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonSchedule) Button buttonSchedule;
    @BindView(R.id.spinnerDuration) Spinner spinnerDuration;
    @BindView(R.id.spinnerShowingTypeDropdown) Spinner spinnerShowingTypeDropdown;
    @BindView(R.id.textName) TextView textName;
    @BindView(R.id.textEmail) TextView textEmail;
    @BindView(R.id.textAddress) TextView textAddress;
    @BindView(R.id.textTitle) TextView textTitle;
    @BindView(R.id.textDateTime) TextView textDateTime;
    @BindView(R.id.textDuration) TextView textDuration;
    @BindView(R.id.textShowingType) TextView textShowingType;
    @BindView(R.id.editDateTimeSelect) KeyboardEditText editDateTimeSelect;

    private List<Pair<String,String>> appointmentTypes;
    /**
     * Result of the most recent checkTimeAgainstAtm run; onTime and submit each read it right
     * after calling that method.
     */
    private static boolean timeAvailable;
    /**
     * Weekday-time key of the picked start; while it is empty, the availability check leaves
     * timeAvailable false and does nothing else.
     */
    private static String selectedDayTime;
    private static String fullAddressText;

    /**
     * Constructor used when Conductor rebuilds the controller from its arguments; it sets none of
     * the record fields.
     */
    public ScheduleShowing(Bundle args)
    {
        super(args);
    }

    public ScheduleShowing(MyScheduleShowingAgentRecord agentRecord, MySchedulePropertyRecord propertyRecord)
    {
        this.agentRecord = agentRecord;
        this.propertyRecord = propertyRecord;
    }

    public ScheduleShowing(MyScheduleClientRecord clientRecord, MySchedulePropertyRecord propertyRecord)
    {
        this.clientRecord = clientRecord;
        this.propertyRecord = propertyRecord;
    }

    //If we don't have an client or agent this class supports using property only
    public ScheduleShowing(MySchedulePropertyRecord propertyRecord)
    {
        this.propertyRecord = propertyRecord;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        // Clears any start key left behind by an earlier instance, since the field is static.
        selectedDayTime = "";

        rootView = inflater.inflate(R.layout.my_schedule_schedule_showing, container, false);
        ButterKnife.bind(this, rootView);

        // The agent branch takes precedence over the client branch, so the screen shows at most
        // one contact; with neither record, the contact views are hidden and only the property
        // image is shown.
        if(agentRecord != null)
        {
            if(!agentRecord.getAgentID().equals(propertyRecord.getAgentID()))
            {
                agentMismatch = true;
            }

            agentId = agentRecord.getAgentID();
            email = agentRecord.getEmailAddress();
            contactName = agentRecord.getFirstName() + " " + agentRecord.getLastName();
            photoUrl = agentRecord.getPhotoURL();
        }
        else if(clientRecord != null)
        {
            clientId = clientRecord.getClientID();
            email = clientRecord.getEmailAddress();
            contactName = clientRecord.getFirstName() + " " + clientRecord.getLastName();
            photoUrl = clientRecord.getPhotoURL();
        }
        else
        {
            imageProperty.setVisibility(View.VISIBLE);
            imageClient.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            textEmail.setVisibility(View.GONE);
        }

        //ISO 8601 zulu time, used for showing times
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The listing is loaded by its ID; this task reports back through the TaskCallback methods
        // of this class.
        listingLoadTask = new ListingLoadTask(this);
        listingLoadTask.execute(propertyRecord.getListingID());

        textName.setText(contactName);
        textEmail.setText(email);

        // The address is built as street, an optional second line, then "city, state zip" with
        // empty parts dropped; e.g. city Springfield, state IL, zip 62701 gives "Springfield, IL
        // 62701", and an empty city gives "IL 62701".
        fullAddressText = propertyRecord.getAddress();

        if(propertyRecord.getAddress2() != null && !propertyRecord.getAddress2().equals(""))
        {
            fullAddressText += "\n" + propertyRecord.getAddress2();
        }

        String cityStZip = propertyRecord.getCity();

        if(!propertyRecord.getStateCode().equals(""))
        {
            if(!cityStZip.equals(""))
            {
                cityStZip += ", " + propertyRecord.getStateCode();
            }
            else
            {
                cityStZip = propertyRecord.getStateCode();
            }
        }

        if(propertyRecord.getZipCode() != null && !propertyRecord.getZipCode().equals(""))
        {
            if(!cityStZip.equals(""))
            {
                cityStZip += " " + propertyRecord.getZipCode();
            }
            else
            {
                cityStZip = propertyRecord.getZipCode();
            }
        }

        if(!cityStZip.equals(""))
        {
            fullAddressText += "\n" + cityStZip;
        }

        textAddress.setText(fullAddressText);
        textTitle.setText(LocalizedStrings.getString("selectdatetime").replace("&amp;","&"));
        textDateTime.setText(LocalizedStrings.getString("showingdatetime"));
        textDuration.setText(LocalizedStrings.getString("showingduration"));
        textShowingType.setText(LocalizedStrings.getString("showingtype"));
        buttonSchedule.setText(LocalizedStrings.getString("schedulenow"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        // Must be set before onTime runs; the date picker that leads there is only wired up
        // further down in this method.
        dayTimeFormat = new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());

        // Its result arrives in onResponse as a MyListingsSettingsResponse and fills the duration
        // dropdown; the progress spinner shown next stays visible until onResponse or onError
        // hides it.
        ListingSettingsTask listingSettingsTask = new ListingSettingsTask(this);
        listingSettingsTask.sync = true;
        listingSettingsTask.execute(propertyRecord.getListingID(), propertyRecord.getAddress());

        spinner.setVisibility(View.VISIBLE);

        if(photoUrl != null && !photoUrl.equals(""))
        {
            Glide.with(getActivity()).load(photoUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageClient);
        }

        if(propertyRecord.getPhotoURL() != null && !propertyRecord.getPhotoURL().isEmpty())
        {
            ImageLoader.loadImage(imageProperty, propertyRecord.getPhotoURL(), SentriSmart.getAppContext(), progress);
        }

        ((MainActivity)getActivity()).updateNavigation();

        // Opening the picker from a click lets the picker callbacks, not typing, set the start
        // time.
        editDateTimeSelect.setOnClickListener(v-> showDatePicker(v));

        appointmentTypes = AppointmentTypes.getAppointmentTypes();

        // The type dropdown starts with a single empty entry, which submit treats as "no type
        // chosen"; real types appear only after refreshShowingTypes rebuilds the adapter.
        String[] stringArray = new String[]{""};
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.simple_appt_type_item_blue,stringArray);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
        spinnerShowingTypeDropdown.setAdapter(spinnerAdapter);
        spinnerShowingTypeDropdown.setSelection(0);

        // This record-supplied address, not the composed fullAddressText shown on screen, is what
        // the success screen receives.
        fullAddress = propertyRecord.getFullAddress();

        SentriSmart.setLanguage(LocalizedStrings.getLanguage());

        return rootView;
    }

    /**
     * Decides whether the picked start and length fit the listing's slot map, where a value of "1"
     * marks a bookable half hour. An empty map makes every time available. The start slot must be
     * "1" before later slots are checked at start plus 30 minutes times i, for i from 1 to the
     * number of slots. For example, with two slots starting Monday 09:00, only the 09:30 entry can
     * reject the time; the 10:00 entry is looked up but cannot change the result.
     */
    private void checkTimeAgainstAtm()
    {
        timeAvailable = false;
        Calendar calendar;
        availableTimes = new ArrayList<>();
        // Dropdown positions 0 to 3 map to 1 to 4 half-hour slots.
        int duration = spinnerDuration.getSelectedItemPosition() + 1;

        if(!selectedDayTime.equals(""))
        {
            //Verify that the first part of the appointment is available
            HashMap<String, String> atmEntry = ListingATM.getAppointmentATMs();

            if(atmEntry.isEmpty())
            {
                timeAvailable = true;
                return;
            }
            else
            {
                int bookAvailable = 0;

                try
                {
                    // A missing key makes parseInt throw. The catch below then marks the time
                    // available, and since bookAvailable stays 0 the slot loop is skipped.
                    bookAvailable = Integer.parseInt(atmEntry.get(selectedDayTime));

                    if(bookAvailable != 1)
                    {
                        availableTimes.add(selectedDayTime);
                    }
                }
                catch(Exception e)
                {
                    LocalizedStrings.logError("ScheduleShowing checkTimeAgainstATM " + e.getMessage());
                    timeAvailable = true;
                }

                if(bookAvailable == 1)
                {
                    timeAvailable = true;
                    calendar = Calendar.getInstance();

                    //If we're still available check the rest of the appointment times
                    for(int i = 1; i <= duration && timeAvailable; i++)
                    {
                        try
                        {
                            // Re-parsing the start on each pass makes every offset relative to the
                            // start rather than accumulating.
                            calendar.setTime(dayTimeFormat.parse(selectedDayTime));
                            calendar.add(Calendar.MINUTE, i * 30);
                            String durationDayTime = dayTimeFormat.format(calendar.getTime());

                            if(Integer.parseInt(atmEntry.get(durationDayTime)) != 1)
                            {
                                //We're not available at the requested day and time
                                if(i + 1 > duration)
                                {
                                    if(!timeAvailable)
                                    {
                                        availableTimes.add(durationDayTime);
                                    }
                                }
                                else
                                {
                                    timeAvailable = false;
                                    availableTimes.add(durationDayTime);
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            LocalizedStrings.logError("ScheduleShowing: checkTimeAgainstATM" + e.getMessage());
                            // A failed lookup or parse for a later slot counts as available, and
                            // the loop goes on to the next slot.
                            timeAvailable = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * The calendar is the same instance onDate built, already holding the picked date and the time
     * it was created. startingMonth and startingDay are today's month and date, captured before
     * the pick overwrote them.
     */
    private void onTime(Calendar forwardCalendar, int startingMonth, int startingDay, TimePicker view, int hourOfDay, int minute)
    {
        Calendar calendar = forwardCalendar;
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentDate = calendar.get(Calendar.DATE);
        int currentDayOfMonth = calendar.get(Calendar.MONTH);

        // The values are read back from the picker, replacing the listener arguments.
        minute = view.getMinute();
        hourOfDay = view.getHour();

        //Check for start before current time
        if(startingMonth == currentDayOfMonth && startingDay == currentDate && hourOfDay < currentHour)
        {
            hourOfDay = currentHour;
            minute = calendar.get(Calendar.MINUTE);
        }

        // Rounding by TimeUtils comes after the clamp, so both the clamped and the picked minute
        // are rounded.
        minute = TimeUtils.roundMinutes(minute);

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        // The same instant is kept in three forms: display text, the UTC string sent with the
        // request, and the local weekday key for the slot map.
        editDateTimeSelect.setText(displayDateFormat.format(calendar.getTime()));

        appointmentStartUtc = isoDateFormat.format(calendar.getTime());

        selectedDayTime = dayTimeFormat.format(calendar.getTime());

        checkTimeAgainstAtm();

        // The error shows at once, but the picked time stays in the field; submit runs the check
        // again before sending.
        if(!timeAvailable)
        {
            showInvalidTimeError();
        }
    }

    /**
     * Today's date and month are read before the picked date overwrites them, so onTime can tell
     * whether the pick is today. The time picker opens at the current hour and minute in 12-hour
     * mode.
     */
    private void onDate(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();

        int currentDate = calendar.get(Calendar.DATE);
        int currentDayOfMonth = calendar.get(Calendar.MONTH);

        calendar.set(Calendar.YEAR, year); //Update the calendar year
        calendar.set(Calendar.MONTH, monthOfYear); //and month
        calendar.set(Calendar.DATE, dayOfMonth); //day of the month

        int hour = calendar.get(Calendar.HOUR_OF_DAY); //hour
        int minute = calendar.get(Calendar.MINUTE); //minutes

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view1, hourOfDay, minute1)-> onTime(calendar, currentDayOfMonth, currentDate, view1, hourOfDay, minute1), hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    private void showDatePicker(View view)
    {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (picker, year, month, day)->onDate(picker, year, month, day), Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        // The minimum date is one second before now, so today stays selectable while earlier days
        // are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void showInvalidTimeError()
    {
        String message = LocalizedStrings.getString("aptgenericinvalidtime");
        String title = LocalizedStrings.getString("required");

        showMessageDialog(message, title);
    }

    @Override
    public void onResponse(Object result)
    {
        // Results from the different tasks are told apart by their type; any other result is
        // ignored.
        if(result instanceof ScheduleShowingResponse)
        {
            spinner.setVisibility(View.GONE);

            ScheduleShowingResponse resp = (ScheduleShowingResponse)result;

            Router router = getRouter();
            // The success screen gets the displayed date text and the target type set in submit,
            // along with the response status and the agent mismatch flag.
            RouterTransaction transaction = RouterTransaction.with(new ScheduleSuccess(contactName, fullAddress, editDateTimeSelect.getText().toString(),showingTargetType, resp.getStatus(),true, agentMismatch));
            transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            transaction.tag("ScheduleSuccessController");
            router.pushController(transaction);
        }
        else if(result instanceof MyListingsSettingsResponse)
        {
            spinner.setVisibility(View.GONE);

            MyListingsSettingsResponse resp = (MyListingsSettingsResponse)result;

            ArrayAdapter spinnerAdapter;
            String[] stringArray;

            // On a silent error, all four lengths are offered.
            if(resp.isSilentError())
            {
                stringArray = new String[]
                        {
                            LocalizedStrings.getString("30 minutes"),
                            LocalizedStrings.getString("60 minutes"),
                            LocalizedStrings.getString("90 minutes"),
                            LocalizedStrings.getString("120 minutes")
                        };
            }
            else
            {
                // The dropdown lists lengths up to the listing's maximum, in ascending order,
                // because submit turns the position into slots. E.g. "60min" gives two entries,
                // and picking the second sends 60 minutes; a null or unrecognized key gives all
                // four.
                String selection = resp.getShowingRestrictions().getSelectMaximumAppointmentLengthKey();

                if(selection != null)
                {
                    if (selection.equals("30min"))
                    {
                        stringArray = new String[]
                                {
                                    LocalizedStrings.getString("30 minutes")
                                };
                    }
                    else if (selection.equals("60min"))
                    {
                        stringArray = new String[]
                                {
                                    LocalizedStrings.getString("30 minutes"),
                                    LocalizedStrings.getString("60 minutes")
                                };
                    }

                    else if (selection.equals("90min"))
                    {
                        stringArray = new String[]
                                {
                                        LocalizedStrings.getString("30 minutes"),
                                        LocalizedStrings.getString("60 minutes"),
                                        LocalizedStrings.getString("90 minutes")
                                };
                    }
                    else
                    {
                        stringArray = new String[]
                                {
                                        LocalizedStrings.getString("30 minutes"),
                                        LocalizedStrings.getString("60 minutes"),
                                        LocalizedStrings.getString("90 minutes"),
                                        LocalizedStrings.getString("120 minutes")
                                };
                    }
                }
                else
                {
                    stringArray = new String[]
                            {
                                LocalizedStrings.getString("30 minutes"),
                                LocalizedStrings.getString("60 minutes"),
                                LocalizedStrings.getString("90 minutes"),
                                LocalizedStrings.getString("120 minutes")
                            };
                }
            }

            spinnerAdapter = new ArrayAdapter(getActivity(),R.layout.simple_spinner_item_blue,stringArray);
            spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
            spinnerDuration.setAdapter(spinnerAdapter);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        // Only the progress spinner is hidden; no message is shown, and the user can submit again.
        spinner.setVisibility(View.GONE);
    }

    @OnClick
    public void cancelClick()
    {
        getRouter().popCurrentController();
    }

    public void showMessageDialog(String message, String title)
    {
        DialogBuilder dialogBuilder = new DialogBuilder();
        // The dialog's positive button is wired below only to dismiss it.
        com.afollestad.materialdialogs.MaterialDialog mAlertDialog = dialogBuilder.showDialog(title, message, LocalizedStrings.getString("ok"));

        dialogBuilder.getButton("positive").setOnClickListener(v-> mAlertDialog.dismiss());
    }

    @OnClick
    public void submit()
    {
        // The check runs again because the duration may have changed after the time was picked.
        checkTimeAgainstAtm();

        String message;

        int duration;
        String appointmentTypeId = "";

        // Validation goes in this order: a start time, then a showing type, then slot
        // availability. Each failure shows a dialog and stops before any request is sent.
        if(editDateTimeSelect.getText().toString().length() == 0)
        {
            message = LocalizedStrings.getString("apttimereq");
            showMessageDialog(message, LocalizedStrings.getString("required"));
            return;
        }

        // The empty entry added by onCreateView or refreshShowingTypes means no type was chosen.
        if(!spinnerShowingTypeDropdown.getSelectedItem().equals(""))
        {
            if(!timeAvailable)
            {
                showInvalidTimeError();
                return;
            }

            duration = spinnerDuration.getSelectedItemPosition() + 1; //Number of 30 minute slots
        }
        else
        {
            message = LocalizedStrings.getString("appttypereq");
            showMessageDialog(message, LocalizedStrings.getString("required"));
            return;
        }

        //We need to find the appointment type matching the selection of the drop down
        for(int i = 0; i < appointmentTypes.size(); i++)
        {
            if(spinnerShowingTypeDropdown.getSelectedItem().toString().equals(appointmentTypes.get(i).second))
            {
                appointmentTypeId = appointmentTypes.get(i).first;
            }
        }

        spinner.setVisibility(View.VISIBLE);

        // The task's result comes back through onResponse as a ScheduleShowingResponse.
        AsyncTask showingScheduleTask = new ShowingScheduleTask(this);

        // Slots become minutes here, e.g. three slots send "90". With neither a client nor an
        // agent, the ID argument is null and the target is "none".
        if(clientId != null)
        {
            showingTargetType = "client";
            showingScheduleTask.execute(propertyRecord.getListingID(), "clientid", clientId, appointmentStartUtc, "" + (duration * 30), appointmentTypeId);
        }
        else if(agentId != null)
        {
            showingTargetType = "agent";
            showingScheduleTask.execute(propertyRecord.getListingID(), "showingagentid", agentId, appointmentStartUtc, "" + (duration * 30), appointmentTypeId);
        }
        else
        {
            showingTargetType = "none";
            showingScheduleTask.execute(propertyRecord.getListingID(), "none", null, appointmentStartUtc, "" + (duration * 30), appointmentTypeId);
        }
    }

    //This will be called to change the items in the Showing type dropdown box
    @Override
    public void refreshShowingTypes()
    {
        //We need to populate appointmentTypes from AppointmentTypes
        appointmentTypes = AppointmentTypes.getAppointmentTypes();

        // An empty type list leaves the dropdown as it was.
        if(!appointmentTypes.isEmpty())
        {
            // One extra cell holds a trailing empty entry, which stands for "no type chosen".
            String[] arrayString = new String[appointmentTypes.size() + 1];

            // The current selection is kept by matching labels, so a rebuilt list keeps the user's
            // choice if that label still exists.
            int j = -1; //This will be the current selected item

            for(int i = 0; i < appointmentTypes.size(); i++)
            {
                arrayString[i] = appointmentTypes.get(i).second;

                //Has this element been selected?
                if(spinnerShowingTypeDropdown.getSelectedItem().equals(arrayString[i]))
                {
                    //Save the index
                    j = i;
                }
            }

            arrayString[appointmentTypes.size()] = "";

            // E.g. three types with none matching the current selection give a four-item array,
            // and index 3, the empty entry, is selected; submit would then ask for a type again.
            if(j == -1)
            {
                //We don't have an item selected on the list
                j = appointmentTypes.size();
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.simple_appt_type_item_blue,arrayString);
            spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
            spinnerShowingTypeDropdown.setAdapter(spinnerAdapter);
            spinnerShowingTypeDropdown.setSelection(j);
        }
    }
}
