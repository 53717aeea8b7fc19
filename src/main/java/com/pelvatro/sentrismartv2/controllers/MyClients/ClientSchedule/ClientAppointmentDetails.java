/*
 * Shows one appointment for a client: the date range, a status badge, the client's photo and
 * details, and the listing address, with buttons to edit, cancel or go back. The edit and cancel
 * controllers come from injected builders, which the component fills in onCreateView, so those
 * click handlers rely on the view having been created. The edit and cancel screens are set up with
 * this screen's client and appointment data.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientAppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleEditBuilder;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Shows one client appointment with edit, cancel and back actions. initialize sets the fields
 * onCreateView reads and keeps them in the args, where the Bundle constructor reads them back.
 */
public class ClientAppointmentDetails extends Controller {


    private ClientRecord client;
    private ClientAppointmentRecord appointment;
    /**
     * Static, holding the view of whichever instance created its view last; onDestroyView clears
     * it only for that same view.
     */
    public static View view;

    /**
     * Filled by SentriSmart.appComponent.inject in onCreateView and null before then.
     */
    @Inject
    ClientScheduleEditBuilder clientScheduleEditBuilder;
    @Inject
    ClientScheduleCancelConfirmBuilder clientScheduleCancelConfirmBuilder;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.status_container)
    RelativeLayout statusContainer;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.user_image)
    ImageView imageUser;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.button_edit)
    Button buttonEdit;
    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.button_back)
    Button buttonBack;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * isoFormat parses timestamps that carry no offset and is given UTC in formatTimeRange.
     * dayFormat and timeFormat keep the device zone, so the times display in local time.
     */
    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_US"));
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", new Locale("en_US"));
    private SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM dd", new Locale("en_US"));

    /**
     * Restore path: the client comes back as a Parcelable, and the appointment comes back from the
     * JSON that initialize wrote.
     */
    public ClientAppointmentDetails(Bundle args) {
        super(args);
        this.client = args.getParcelable("client");
        this.appointment = new Gson().fromJson(args.getString("appointment"), ClientAppointmentRecord.class);
    }

    /**
     * Leaves both fields null until initialize is called.
     */
    public ClientAppointmentDetails() {
    }

    /**
     * Must be called before the view is created, and keeps both in the args for the Bundle
     * constructor; onCreateView reads both without null checks.
     */
    public ClientAppointmentDetails initialize(ClientRecord client, ClientAppointmentRecord appointment) {
        this.client = client;
        this.appointment = appointment;
        getArgs().putParcelable("client", client);
        getArgs().putString("appointment", new Gson().toJson(appointment));
        return this;
    }

    /**
     * Parses both timestamps as UTC and returns the day line, a newline, then the start and end
     * times. For a start at 14:30:00 and an end at 15:15:00 UTC on a device set to UTC, the second
     * line reads "2:30 PM - 3:15 PM". A parse failure of either value is logged and yields null,
     * which setText shows as empty text.
     */
    private String formatTimeRange(String start, String end) {
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date format_start = isoFormat.parse(start);
            Date format_end = isoFormat.parse(end);

            format_start.setTime(format_start.getTime());
            format_end.setTime(format_end.getTime());

            return dayFormat.format(format_start) + "\n" + timeFormat.format(format_start) + " - " + timeFormat.format(format_end);
        } catch (ParseException e) {
            LocalizedStrings.logError("CalendarListingAdapter - getHeaderTime(String String) " + e.getMessage());
            return null;
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.edit_appointment_splash, container, false);
        ButterKnife.bind(this, view);
        // Injection happens after binding and before any click can reach edit or cancel.
        SentriSmart.appComponent.inject(this);
        ((MainActivity) getActivity()).onScreenCreated();

        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            // Glide is given the application context, so this load is not tied to the activity's
            // lifecycle.
            Glide.with(SentriSmart.getAppContext())
                    .load(client.getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageUser);
        }

        buttonEdit.setText(LocalizedStrings.getString("editappointment"));
        buttonCancel.setText(LocalizedStrings.getString("cancelappointment"));
        buttonBack.setText(LocalizedStrings.getString("cancel"));

        textTitle.setText(LocalizedStrings.getString("appointmentdetails"));
        textDate.setText(formatTimeRange(appointment.getAppointment().getStartDate(), appointment.getAppointment().getEndDate()));

        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());
        textAddress.setText(appointment.getListing().getFullAddress());

        // set appointment status label
        if(appointment.getAppointment().getStatus().equalsIgnoreCase("canceled")) {
            // Statuses match case-insensitively; any status other than canceled, confirmed or
            // pending leaves the badge with its layout defaults.
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dashboard_canceled_label_red, null)));
            textStatus.setText(LocalizedStrings.getString("canceled"));
        } else if(appointment.getAppointment().getStatus().equalsIgnoreCase("confirmed")) {
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.feedback_list_new_blue, null)));
            textStatus.setText(LocalizedStrings.getString("confirmed"));
        } else if (appointment.getAppointment().getStatus().equalsIgnoreCase("pending")) {
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.mustard_yellow, null)));
            textStatus.setText(LocalizedStrings.getString("notconfirmed"));
        }

        // Type matching is case-sensitive, and a type other than "buyer" or "seller" leaves
        // textType unset.
        if(client.getType().equals("buyer")) {
            textType.setText(LocalizedStrings.getString("buyerbadge"));
        } else {
            if(client.getType().equals("seller")) {
                textType.setText(LocalizedStrings.getString("sellerbadge"));
            }
        }

        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Clears the static reference only if it still points at this view, so a view created
        // later by another instance is kept.
        if (ClientAppointmentDetails.view == view) {
            ClientAppointmentDetails.view = null;
        }
    }

    @OnClick
    public void edit() {
        Router router = getRouter();
        // Builds a new edit controller from the builder and initializes it with this screen's
        // client and appointment.
        RouterTransaction transaction = RouterTransaction.with(clientScheduleEditBuilder.build().initialize(client, appointment));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("AddListingScheduleSuccessController");
        router.pushController(transaction);
    }

    @OnClick
    public void cancel() {
        Router router = getRouter();
        // The cancel confirmation receives the appointment ID, the start date and the listing's
        // address parts one by one, not the whole record.
        RouterTransaction transaction = RouterTransaction.with(
                clientScheduleCancelConfirmBuilder.build().initialize(
                        client,
                        appointment.getAppointment().getAppointmentID(),
                        appointment.getAppointment().getStartDate(),
                        appointment.getListing().getAddress(),
                        appointment.getListing().getAddress2(),
                        appointment.getListing().getCity(),
                        appointment.getListing().getStateCode(),
                        appointment.getListing().getZipCode()
                )
        );
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("ClientScheduleCancelConfirmController");
        router.pushController(transaction);
    }

    @OnClick
    public void back() {
        // Pops this screen, returning to whatever lies below it on the backstack.
        getRouter().popCurrentController();
    }

}
