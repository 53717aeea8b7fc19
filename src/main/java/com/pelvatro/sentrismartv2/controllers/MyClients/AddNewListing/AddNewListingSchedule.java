/*
 * Lets the user pick a showing date, time and duration for a client's listing. Tapping the date
 * field opens a date picker whose choice leads straight into a time picker, and the time picker
 * writes formatted text back into the field. addToSchedule parses that text with the same pattern
 * and works out start and end timestamps from the duration spinner. onCreateView has to run the
 * injection before onResult uses addNewListingScheduleSuccessBuilder to push the success screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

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
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class AddNewListingSchedule extends Controller {

    @BindView(R.id.client_name)
    TextView textName;
    @BindView(R.id.client_email)
    TextView textEmail;
    @BindView(R.id.listing_address)
    TextView textAddress;
    @BindView(R.id.client_photo)
    ImageView imageClient;

    @BindView(R.id.listings_schedule_title)
    TextView textTitle;
    @BindView(R.id.showing_datetime)
    TextView textDateTime;
    @BindView(R.id.showing_duration)
    TextView textDuration;

    @BindView(R.id.date_time_select)
    KeyboardEditText editDateTimeSelect;
    @BindView(R.id.showing_time_select)
    Spinner spinnerDuration;

    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.add_schedule)
    Button buttonAddToSchedule;


    /**
     * Tag string for this screen's router transactions.
     */
    public final String TAG_SCHEDULE = "AddNewListingScheduleController";

    /**
     * Stays null until onCreateView calls appComponent.inject(this).
     */
    @Inject
    AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder;

    public View rootView;
    private ClientRecord client;
    private ClientPropertyRecord.Listing listing;
    private String destination;


    /**
     * Leaves client, listing and destination null. onCreateView dereferences client and listing,
     * so only the bundle constructors produce a screen that can be shown.
     */
    public AddNewListingSchedule() {
    }

    public AddNewListingSchedule(ClientRecord client, ClientPropertyRecord.Listing listing, String destination){
        this(argsBundle(client, listing, destination));
    }

    /**
     * Unlike the other controllers here, destination has no default and stays null if the key is
     * missing.
     */
    public AddNewListingSchedule(Bundle args) {
        super(args);
        client = args.getParcelable("CLIENT");
        listing = args.getParcelable("LISTING");
        destination = args.getString("DESTINATION");

    }

    private static Bundle argsBundle(ClientRecord client, ClientPropertyRecord.Listing listing, String destination){
        BundleBuilder bundle = new BundleBuilder(new Bundle());

        bundle.putParcelable("CLIENT", client);
        bundle.putParcelable("LISTING", listing);
        bundle.putString("DESTINATION", destination);

        return bundle.build();
    }

    /**
     * The date is already set on the calendar, so only the hour and minute are applied before the
     * text is formatted. The hourOfDay and minuteOfHour parameters are not used, and the picker is read directly
     * instead.
     */
    private void updateDateTimeField(final Calendar myCalendar, final SimpleDateFormat dateFormat, final TimePicker timePicker, int hourOfDay, int minuteOfHour) {

        myCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
        myCalendar.set(Calendar.MINUTE, timePicker.getMinute());

        editDateTimeSelect.setText(dateFormat.format(myCalendar.getTime()));
    }

    /**
     * The calendar starts at the current moment, and then its year, month and day are replaced
     * with the picked date. The pattern gives the full weekday name, the short month, a two-digit
     * day and a 12-hour time with an AM/PM marker, and it has no year.
     */
    private void showTimePicker(DatePicker view, int year, int monthOfYear, int dayOfMonth){

        final Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());

        // The current hour and minute are only the time picker's starting values.
        // updateDateTimeField applies the user's choice later.
        int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = myCalendar.get(Calendar.MINUTE);

        // The last argument, false, puts the picker in 12-hour mode, which matches the hh and aa
        // in the pattern.
        TimePickerDialog mTimePicker = new TimePickerDialog( getActivity(), (timePicker, hourOfDay, minuteOfHour) ->
                updateDateTimeField(myCalendar, dateFormat, timePicker, hourOfDay, minuteOfHour), hour, minute, false);

        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Opens at today's date. The month is zero-based, as in Calendar, and is passed straight on to
     * showTimePicker.
     */
    private void showDatePicker(View view){
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), (pickerView, year, month, day) -> {
            showTimePicker(pickerView, year, month, day);
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        datePicker.show();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.listings_add_schedule, container, false);
        ButterKnife.bind(this, rootView);
        com.pelvatro.sentrismartv2.SentriSmart.appComponent.inject(this);

        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());
        textAddress.setText(listing.getAddress());
        // The localized string may hold an HTML-escaped ampersand, so it is turned back into a
        // plain & before display.
        textTitle.setText(LocalizedStrings.getString("selectdatetime").replace("&amp;", "&"));
        textDateTime.setText(LocalizedStrings.getString("showingdatetime"));
        textDuration.setText(LocalizedStrings.getString("showingduration"));
        buttonAddToSchedule.setText(LocalizedStrings.getString("addtoschedule"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        com.bumptech.glide.Glide.with(getActivity()).load(client.getPhotoURL()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageClient);
        ((MainActivity) getActivity()).updateNavigation();

        // The field is only a tap target that starts the date and then time chain. It is not meant
        // for typing.
        editDateTimeSelect.setOnClickListener(view -> showDatePicker(view));

        // The order matters: addToSchedule turns position i into (i + 1) * 30 minutes, so these
        // labels have to stay in 30, 60, 90 order.
        String[] spinnerOptions = {LocalizedStrings.getString("30 minutes"), LocalizedStrings.getString("60 minutes"), LocalizedStrings.getString("90 minutes")};

        //Create spinner
        ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerOptions);
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDuration.setAdapter(durationAdapter);

        return this.rootView;
    }

    public void onError(Throwable connectError) {
        LocalizedStrings.log("Scheduling a listing caused an exception: " + connectError.getMessage());
    }

    @OnClick(R.id.add_schedule)
    public void addToSchedule(){

        // This pattern must match the one in showTimePicker for the field text to parse. An empty
        // field or any other text throws ParseException, which the catch below only prints.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa");
        // The quoted Z is written out as a literal letter. The values are formatted in the
        // formatter's default time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

        try {
            Calendar cal = Calendar.getInstance();

            cal.setTime(dateFormat.parse(editDateTimeSelect.getText().toString()));
            int durationIndex = spinnerDuration.getSelectedItemPosition();

            //Start time
            String start = timeFormat.format(cal.getTime());

            //End time
            cal.add(Calendar.MINUTE, (durationIndex + 1)*30);
            String end = timeFormat.format(cal.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_cancel)
    public void cancelClick(){
        // Returns to the previous screen without scheduling anything.
        getRouter().popCurrentController();
    }

    public void onResult(Object result) {
        Router router = getRouter();
        // Passes the date-time text as shown in the field, not the parsed timestamps, along with
        // the client and destination.
        RouterTransaction transaction = RouterTransaction.with(addNewListingScheduleSuccessBuilder.build().initialize(client, editDateTimeSelect.getText().toString(), destination, "", true));

        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("AddListingScheduleSuccessController");
        router.pushController(transaction);
    }
}
