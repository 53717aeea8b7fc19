/*
 * Shows one showing appointment for an agent: it formats the start and end time, fills a contact
 * card from either the client or the showing agent, tints a status badge, and offers edit, cancel
 * and back buttons. The constructor keeps the ShowingsRecord whole and also copies out its client,
 * listing and appointment, and later methods read those copies. Cancelling either opens a reason
 * screen or runs CancelAppointmentTask directly. That task reports back to onResult, which formats
 * the start date and time with loadDateTimeText and opens the success screen, or to onError, which
 * hides the spinner.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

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
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientScheduleCancelSuccess;
import com.pelvatro.sentrismartv2.r.LocalizedStrings;
import com.pelvatro.sentrismartv2.t.TaskCallback;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.u.CancelAppointmentTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements TaskCallback so CancelAppointmentTask, started from cancel, reports back through
 * onResult and onError.
 */
public class AgentAppointmentDetails extends Controller implements TaskCallback {

    /**
     * The view fields below are assigned by AgentAppointmentDetails_ViewBinding when onCreateView
     * calls ButterKnife.bind, and set back to null by that binding's unbind.
     */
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

    @BindView(R.id.type_container)
    RelativeLayout typeContainer;

    @BindView(R.id.button_edit)
    Button buttonEdit;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

    @BindView(R.id.button_back)
    Button buttonBack;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.image_container)
    RelativeLayout imageContainer;

    /**
     * Set by the ShowingsRecord constructor, which the Bundle constructor calls with the record
     * saved in the args.
     */
    private ShowingsRecord showingRecord;
    /**
     * Copied from showingRecord in the constructor; onCreateView treats a null client as a record
     * without one and hides the related views.
     */
    private ShowingsRecord.Client client;
    private ShowingsRecord.Appointment appointment;
    private ShowingsRecord.Listing listing;
    /**
     * Read once per instance; onCreateView compares the appointment's agent type with it, ignoring
     * case, to decide whether the edit button stays.
     */
    private final String realtorType = LocalizedStrings.getString("realtor").toLowerCase();
    /**
     * Filled by loadDateTimeText just before the success screen opens; each falls back to the raw
     * start string when formatting fails.
     */
    private String startDateText, startTimeText;

    /**
     * Parses timestamps that have no zone suffix; formatTimeRange switches this parser to UTC,
     * while timeFormat and dayFormat keep the device zone, so shown times are local: 14:00:00 read
     * as UTC shows as 2:00 PM on a UTC device and 9:00 AM on a device five hours behind.
     */
    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_US"));
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", new Locale("en_US"));
    private SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM dd", new Locale("en_US"));

    /**
     * Static, so it holds the most recently inflated view across all instances, not just this one,
     * until that view is destroyed.
     */
    public static View rootView;

    /**
     * Clears the shared static rootView only if it still points at this controller's view, so
     * destroying an older instance does not wipe the view of a newer one.
     */
    @Override
    protected void onDestroyView(View view) {
        if (rootView == view) {
            rootView = null;
        }
        super.onDestroyView(view);
    }

    /**
     * Stores the record as JSON under SHOWING_RECORD in the args so the Bundle constructor can
     * rebuild an equivalent controller when Conductor restores it.
     */
    public AgentAppointmentDetails(ShowingsRecord showingRecord) {
        super(new BundleBuilder(new Bundle()).putString("SHOWING_RECORD", new Gson().toJson(showingRecord)).build());
        this.showingRecord = showingRecord;
        client = showingRecord.getClient();
        listing = showingRecord.getListing();
        appointment = showingRecord.getAppointment();
    }

    /**
     * On restore Conductor passes the saved args; the JSON is turned back into a ShowingsRecord
     * and sent through the main constructor, which writes the args again.
     */
    public AgentAppointmentDetails(Bundle bundle) {
        this(new Gson().fromJson(bundle.getString("SHOWING_RECORD"), ShowingsRecord.class));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // rootView is assigned inside the bind call so the same inflated view is both bound here
        // and returned at the end.
        ButterKnife.bind(this, rootView = inflater.inflate(R.layout.edit_appointment_splash, container, false));

        // Requires the host activity to be MainActivity; any other activity makes this cast throw.
        MainActivity main = (MainActivity) getActivity();
        main.updateToolbar();

        buttonEdit.setText(LocalizedStrings.getString("editappointment"));
        buttonCancel.setText(LocalizedStrings.getString("cancelappointment"));
        buttonBack.setText(LocalizedStrings.getString("cancel"));
        textTitle.setText(LocalizedStrings.getString("appointmentdetails"));

        // formatTimeRange returns null on a parse error, and setting null text leaves the date
        // line empty.
        textDate.setText(formatTimeRange(appointment.getStartDate(), appointment.getEndDate()));

        // As showing agent the user sees the client with a buyer badge, or no card at all when
        // there is no client; otherwise the card shows the showing agent's name, email and photo
        // with no type badge.
        if(showingRecord.getIsShowingAgent()){
            if(client != null) {
                textName.setText(client.getName());
                textEmail.setText(client.getEmailAddress());

                // A photo is loaded only for a non-empty URL, cropped to a circle, using the
                // application context rather than the activity.
                if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
                    Glide.with(SentriSmart.getAppContext()).load(client.getPhotoURL()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageUser);
                }
                typeContainer.setVisibility(View.VISIBLE);
                textType.setText(LocalizedStrings.getString("buyerbadge"));
            }else{
                textName.setVisibility(View.GONE);
                textEmail.setVisibility(View.GONE);
                imageUser.setVisibility(View.GONE);
                typeContainer.setVisibility(View.GONE);
            }
        }else{
            ShowingsRecord.ShowingAgent showingAgent = showingRecord.getShowingAgent();
            textName.setText(showingAgent.getFirstName() + " " + showingAgent.getLastName());
            textEmail.setText(showingAgent.getEmailAddress());

            if(showingAgent.getPhotoUrl() != null && ! showingAgent.getPhotoUrl().isEmpty()) {
                Glide.with(SentriSmart.getAppContext()).load(showingAgent.getPhotoUrl()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageUser);
            }

            typeContainer.setVisibility(View.GONE);
        }

        textAddress.setText(listing.getFullAddress());

        // Edit is hidden only when the schedule setting is none or empty and the appointment's
        // agent type equals realtorType; in every other case the button keeps its layout
        // visibility.
        if((LocalizedStrings.getScheduleSetting().equalsIgnoreCase("none") || LocalizedStrings.getScheduleSetting().equalsIgnoreCase("")) && appointment.getAgentType().toLowerCase().equalsIgnoreCase(realtorType)){
            buttonEdit.setVisibility(View.GONE);
        }

        // Status is matched ignoring case against three values, each choosing a tint and a
        // localized label; any other status leaves the badge as the layout draws it.
        String status = appointment.getStatus();
        if(status.equalsIgnoreCase("canceled")){
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dashboard_canceled_label_red,null)));
            textStatus.setText(LocalizedStrings.getString("canceled"));
        }else if(status.equalsIgnoreCase("confirmed")){
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.feedback_list_new_blue,null)));
            textStatus.setText(LocalizedStrings.getString("confirmed"));
        }else if(status.equalsIgnoreCase("pending")){
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.mustard_yellow,null)));
            textStatus.setText(LocalizedStrings.getString("notconfirmed"));
        }

        // Runs after the branch above, so a non-null client overrides the name and email even when
        // they came from the showing agent, and its type picks a buyer or seller badge by exact,
        // case-sensitive match; any other type keeps the earlier badge text. A null client hides
        // the whole image container.
        if(client != null) {
            textName.setText(client.getName());
            textEmail.setText(client.getEmailAddress());

            if (client.getType().equals("buyer")) {
                textType.setText(LocalizedStrings.getString("buyerbadge"));
            } else if (client.getType().equals("seller")) {
                textType.setText(LocalizedStrings.getString("sellerbadge"));
            }
        }else{
            imageContainer.setVisibility(View.GONE);
        }

        return rootView;
    }

    @OnClick(R.id.button_back)
    public void back(){
        getRouter().popCurrentController();
    }

    /**
     * The flag picks which editor opens; both receive the same showingRecord and are pushed under
     * their own tags.
     */
    @OnClick(R.id.button_edit)
    public void edit(){
        if(LocalizedStrings.isScheduleEditV2Enabled()){
            getRouter().pushController(RouterTransaction.with(new AgentScheduleEditV2(showingRecord))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentScheduleEditV2Controller"));
        }else {
            getRouter().pushController(RouterTransaction.with(new AgentScheduleEdit(showingRecord))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentScheduleEditController"));
        }
    }

    /**
     * With cancellation reasons on, the reason screen opens and is given this controller's tag
     * name; otherwise the cancel request starts at once with the spinner showing.
     */
    @OnClick(R.id.button_cancel)
    public void cancel(){
        if(LocalizedStrings.isCancellationReasonEnabled()) {
            getRouter().pushController(RouterTransaction.with(new CancellationReason(showingRecord, "AgentAppointmentDetailsController"))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentAppointmentDetailsController"));
        }else {
            spinner.setVisibility(View.VISIBLE);
            CancelAppointmentTask cancelTask = new CancelAppointmentTask(this);
            // The task receives the whole record in a field as well as the appointment ID passed
            // to execute.
            cancelTask.showingsRecord = showingRecord;
            cancelTask.execute(appointment.getAppointmentID());
        }
    }

    /**
     * Builds a two-line label: the weekday, month name and day, a line break, then the start time,
     * " - " and the end time, such as a second line of "9:00 AM - 10:30 AM". A ParseException on
     * either string is logged and null is returned.
     */
    private String formatTimeRange(String start, String end) {

        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date startTime = isoFormat.parse(start);
            Date endTime = isoFormat.parse(end);

            startTime.setTime( startTime.getTime() );
            endTime.setTime( endTime.getTime() );
            String startTime1 = dayFormat.format(startTime) + "\n" + timeFormat.format(startTime);

            return startTime1 + " - " + timeFormat.format(endTime);

        } catch (ParseException e) {
            LocalizedStrings.logError("CalendarListingAdapter - getHeaderTime(String String) "+e.getMessage());
            return null;
        }

    }

    /**
     * Parses the same start string twice: the date-only parser reads just the leading yyyy-MM-dd
     * and ignores the rest, and the full parser reads the time, so 14:05:00 UTC on a UTC device
     * gives startTimeText "2:05PM". Any exception is logged and leaves the fields unchanged, and
     * the fallback below then uses the raw string while they are still null or empty.
     */
    private void loadDateTimeText() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en_US"));
        // A local parser that hides the timeFormat field; it reads full timestamps rather than
        // producing "h:mm a" text.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_US"));
        SimpleDateFormat startDateTextFormat = new SimpleDateFormat("EEEE, MMM d, yyyy", new Locale("en_US"));
        SimpleDateFormat startTimeTextFormat = new SimpleDateFormat("h:mma", new Locale("en_US"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            startDateText = startDateTextFormat.format(dateFormat.parse(appointment.getStartDate()));
            startTimeText = startTimeTextFormat.format(timeFormat.parse(appointment.getStartDate()));
        } catch (Exception e) {
            LocalizedStrings.logError("ClientScheduleCancelConfirm DateTime error: " + e.getMessage());
        }
        // fall back to the raw start date when it could not be formatted
        if (startDateText == null || startDateText.equals(""))
            startDateText = appointment.getStartDate();

        if (startTimeText == null || startTimeText.equals(""))
            startTimeText = appointment.getStartDate();
    }

    /**
     * Only an AppointmentAction moves on; the date and time texts are built at this point so the
     * success screen gets the listing address and a formatted start.
     */
    @Override
    public void onResult(Object result) {
        if (result instanceof AppointmentAction) {
            AppointmentAction cancelAction = (AppointmentAction) result;
            loadDateTimeText();
            getRouter().pushController(RouterTransaction.with(new ClientScheduleCancelSuccess(cancelAction, showingRecord, listing.getFullAddress(), startDateText, startTimeText))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Only hides the spinner; the details screen stays open so the user can try again.
     */
    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
    }
}
