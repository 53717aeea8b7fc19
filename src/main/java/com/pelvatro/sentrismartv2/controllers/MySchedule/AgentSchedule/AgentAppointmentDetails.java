/*
 * Shows one showing appointment taken from a ShowingsRecord and lets the agent cancel it, edit it,
 * resend or review the request, or attach a client to it. A record is supplied through initialize,
 * which also writes it as JSON into the controller args so the Bundle constructor can rebuild the
 * same state. onCreateView then fills the bound views, toggles buttons from app settings and the
 * appointment status, and may start a client-list load. Network calls go through the injected
 * ApiService with this controller as the callback. Results come back through deliverResponse,
 * which picks a branch by response type and usually pushes a follow-up controller, while failures
 * go to onError.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ClientSpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.CancelShowingRequestCall;
import com.pelvatro.sentrismartv2.tasks.GetClientsCall;
import com.pelvatro.sentrismartv2.tasks.ResendShowingRequestCall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.OptionalInt;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import javax.inject.Inject;

/**
 * Registered as the ApiResponse callback for every call it starts, so all results for cancel,
 * resend, client loading and appointment update arrive in deliverResponse on this one instance.
 */
public class AgentAppointmentDetails extends Controller implements ApiResponse {
    /**
     * Used as the routing tag when pushing CancellationReason and as the caller tag handed to
     * CancellationReason and AddNewClient.
     */
    public final static String TAG_AGENT_APPOINTMENT_DETAILS = "AgentAppointmentDetailsController";

    /**
     * Computed once per instance from the localized "realtor" text, lower-cased, and compared
     * case-insensitively with the appointment's agent type to decide whether the edit button is
     * shown.
     */
    private final String APPOINTMENT_TYPE_SHOWING = AppData.getLanguageText("realtor").toLowerCase();

    /**
     * Not final and shared: getHeaderTime sets its zone to UTC, and save later parses with it, so
     * save reads start and end as UTC because onCreateView has already run getHeaderTime.
     */
    private SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * This and subTitleFormat keep the device's default zone, so a start parsed as UTC is shown as
     * local wall-clock time.
     */
    private final SimpleDateFormat newFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private SimpleDateFormat subTitleFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());

    /**
     * These three parts are copied out of showingsRecord by each initialize overload. client may
     * be null, and onCreateView branches on that.
     */
    private ShowingsRecord.Client client;
    private ShowingsRecord.Listing listing;
    private ShowingsRecord.Appointment appointment;
    private ShowingsRecord showingsRecord;

    /**
     * Filled by setupDates just before the cancel-success screen is built. Each falls back to the
     * raw start string when formatting fails.
     */
    private String sDisplayDate;
    private String sDisplayTime;

    /**
     * Replaced by the GET_CLIENTS response, with a placeholder inserted at index 0. Spinner
     * positions index straight into this list.
     */
    private List<ClientRecord> clientList = new ArrayList<>();
    /**
     * Set only when the user picks a non-placeholder spinner entry; save and the update-success
     * screen read it.
     */
    private ClientRecord currentClient;

    /**
     * Static hand-off slot read by the no-argument initialize. onClientSelectAdd stores the
     * current record here before pushing the add-client screen, so a controller created later with
     * that overload reloads the same appointment.
     */
    public static ShowingsRecord returnShowingRecord;

    public AgentAppointmentDetails() {
    }

    /**
     * Must be called before the view is created, since onCreateView dereferences appointment,
     * listing and showingsRecord. A null record throws here.
     */
    public AgentAppointmentDetails initialize(ShowingsRecord showingsRecord) {
        this.showingsRecord = showingsRecord;
        // Persists the record in the args so that a controller rebuilt through the Bundle
        // constructor gets the same appointment.
        getArgs().putString("showingsRecord", ModelMapperHelper.convertModelToJsonString(showingsRecord));

        client = showingsRecord.getClient();
        listing = showingsRecord.getListing();
        appointment = showingsRecord.getAppointment();

        return this;
    }

    /**
     * Same as the overload above but takes the record from returnShowingRecord. If nothing was
     * stored there, getClient throws a NullPointerException.
     */
    public AgentAppointmentDetails initialize() {
        showingsRecord = returnShowingRecord;
        getArgs().putString("showingsRecord", ModelMapperHelper.convertModelToJsonString(showingsRecord));

        client = showingsRecord.getClient();
        listing = showingsRecord.getListing();
        appointment = showingsRecord.getAppointment();

        return this;
    }

    /**
     * Conductor uses this constructor to recreate the controller from its args. The stored JSON is
     * parsed back with Gson and run through initialize, which writes it into the args again.
     */
    public AgentAppointmentDetails(Bundle args) {
        super(args);
        initialize(new Gson().fromJson(args.getString("showingsRecord"), ShowingsRecord.class));
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The inflated view is also written to the static view field, which onDestroyView clears.
        view = inflater.inflate(R.layout.agent_appointment_detail_layout, container, false);
        //Analytics
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding must come before any bound view is touched below, and inject must come before
        // the builders or apiService are used, including loadClients further down.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).hideAllIcons();

        SentriSmart app = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        // Button and title texts all come from the app's language table, not from layout strings.
        buttonEdit.setText(AppData.getLanguageText("editappointment"));
        buttonCancel.setText(AppData.getLanguageText("cancelappointment"));
        buttonBack.setText(AppData.getLanguageText("cancel"));
        buttonBack2.setText(AppData.getLanguageText("cancel"));
        buttonResendRequest.setText(AppData.getLanguageText("resendrequest"));
        buttonReviewDetails.setText(AppData.getLanguageText("reviewdetails"));

        textTitle.setText(AppData.getLanguageText("appointmentdetails"));

        // Header is two lines, the day text and then the time range, for example "2:00 PM - 3:00
        // PM" on the second line. On a parse failure getHeaderTime returns null.
        textDate.setText(getHeaderTime(appointment.getStartDate(), appointment.getEndDate()));

        // A showing agent sees the client's details. Otherwise the listing side sees the showing
        // agent's details, and resend is hidden.
        if (showingsRecord.getIsShowingAgent()) {
            if (client != null) {
                textName.setText(client.getName());
                textEmail.setText(client.getEmailAddress());

                if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
                    Glide.with(SentriSmart.getContext())
                            .load(client.getPhotoURL())
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageUser);
                }
                // The badge first defaults to the buyer text; the second client block below may
                // replace it by client type.
                typeContainer.setVisibility(View.VISIBLE);
                textType.setText(AppData.getLanguageText("buyerbadge"));
            } else {
                textName.setVisibility(View.GONE);
                textEmail.setVisibility(View.GONE);
                imageUser.setVisibility(View.GONE);
                typeContainer.setVisibility(View.GONE);
            }

            // Refines the badge: a "buyer" or "seller" type gets its own text, and any other type
            // keeps the buyer badge set above. With no client, the whole image area is hidden.
            if (client != null) {
                textName.setText(client.getName());
                textEmail.setText(client.getEmailAddress());

                if (client.getType().equals("buyer")) {
                    textType.setText(AppData.getLanguageText("buyerbadge"));
                } else if (client.getType().equals("seller")) {
                    textType.setText(AppData.getLanguageText("sellerbadge"));
                }
            } else {
                imageContainer.setVisibility(View.GONE);
            }
        } else {
            // Only the showing agent's name, email and photo are shown here, and the type badge is
            // hidden.
            ShowingsRecord.ShowingAgent agent = showingsRecord.getShowingAgent();

            buttonResendRequest.setVisibility(View.GONE);

            textName.setText(agent.getFirstName() + " " + agent.getLastName());
            textEmail.setText(agent.getEmailAddress());
            if (agent.getPhotoUrl() != null && !agent.getPhotoUrl().isEmpty()) {
                Glide.with(SentriSmart.getContext())
                        .load(agent.getPhotoUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageUser);
            }
            typeContainer.setVisibility(View.GONE);
        }
        // The address is shown in every branch, so listing must be non-null.
        textAddress.setText(listing.getFullAddress());

        // Edit is hidden only when the showing-service subscription level is "none" or empty and
        // the appointment's agent type equals the localized realtor text. Any other level keeps
        // the button.
        if ((AppData.getShowingServiceSubscriptionLevel().equalsIgnoreCase("none") || AppData.getShowingServiceSubscriptionLevel().equalsIgnoreCase("")) && appointment.getAgentType().toLowerCase().equalsIgnoreCase(APPOINTMENT_TYPE_SHOWING)) {
            buttonEdit.setVisibility(View.GONE);
        }

        // The status picks the tint and the label. Canceled and confirmed also hide resend, so
        // resend can remain visible only for a showing agent whose appointment is pending or has
        // another status. A status outside these three keeps the layout's default tint and text.
        String status = appointment.getStatus();
        if (status.equalsIgnoreCase("canceled")) {
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.medium_red, null)));
            textStatus.setText(AppData.getLanguageText("canceled"));
            buttonResendRequest.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("confirmed")) {
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_green, null)));
            textStatus.setText(AppData.getLanguageText("confirmed"));
            buttonResendRequest.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("pending")) {
            statusContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.yellow, null)));
            textStatus.setText(AppData.getLanguageText("notconfirmed"));
        }

        // With increased calendar settings off, both resend and review are hidden whatever the
        // status.
        if(!AppData.getIncreasedCalendarSettings()){
            buttonResendRequest.setVisibility(View.GONE);
            buttonReviewDetails.setVisibility(View.GONE);
        }

        // buttonBack is wired through @OnClick, but buttonBack2 is wired by hand here; both just
        // pop this controller.
        buttonBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // The back/save row stays hidden until a client list has loaded.
        backSaveContainer.setVisibility(View.GONE);

        // When adding a client is enabled and none is attached, a showing agent gets a client
        // picker loaded from the server, while the listing side just sees the showing agent's full
        // name. In every other case the details panel is shown directly.
        if (AppData.getEnableAddingAClient() && (client == null)) {
            if (showingsRecord.getIsShowingAgent()) {
                loadClients();
            } else {
                textName.setVisibility(View.VISIBLE);
                textName.setText(showingsRecord.getShowingAgent().getFullName());
            }
        } else {
            editUserContainer.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Parses both timestamps as UTC and formats them in the device zone. For a start of T14:00:00
     * and an end of T15:00:00, the second line reads "2:00 PM - 3:00 PM" when the device is on
     * UTC. Returns null if either string fails to parse, after logging.
     */
    private String getHeaderTime(String sStartDate, String sEndDate) {
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date d = mySQLFormat.parse(sStartDate);
            Date dEnd = mySQLFormat.parse(sEndDate);
            d.setTime(d.getTime());
            dEnd.setTime(dEnd.getTime());
            return subTitleFormat.format(d) + "\n" + newFormat.format(d) + " - " + newFormat.format(dEnd);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("CalendarListingAdapter - getHeaderTime(String String) " + e.getMessage());
            return null;
        }
    }

    /**
     * Called only from the cancel branch of deliverResponse, right before both display strings are
     * passed on.
     */
    private void setupDates() {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat simpleTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        DateFormat displayDateFormat = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.getDefault());
        DateFormat displayTimeFormat = new SimpleDateFormat("h:mma", Locale.getDefault());

        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        simpleTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // The date shown is the device-zone date of the UTC start time; the date-only parse
            // is kept for a start without a time part.
            sDisplayDate = displayDateFormat.format(simpleDateFormat.parse(appointment.getStartDate()));
            // Overwrites the date-only result with the full UTC timestamp. If this parse fails
            // after the first one succeeded, the date keeps the date-only text and the time falls
            // back to the raw string below.
            Date start = simpleTimeFormat.parse(appointment.getStartDate());
            sDisplayDate = displayDateFormat.format(start);
            sDisplayTime = displayTimeFormat.format(start);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
            AppData.debuglog("ClientScheduleCancelConfirm DateTime error: " + e.getMessage());
        }

        // An empty or missing result falls back to the unformatted start string, so the next
        // screen always gets some text.
        if (sDisplayDate == null || sDisplayDate.equals("")) {
            sDisplayDate = appointment.getStartDate();
        }

        if (sDisplayTime == null || sDisplayTime.equals("")) {
            sDisplayTime = appointment.getStartDate();
        }
    }

    @OnClick(R.id.buttonBack)
    public void back() {
        getRouter().popCurrentController();
    }

    /**
     * With cancellation reasons enabled, the user first picks a reason on CancellationReason,
     * which receives this record and tag. Otherwise the cancel request is sent at once, and its
     * result arrives in deliverResponse.
     */
    @OnClick(R.id.buttonCancel)
    public void cancel() {
        if (AppData.getCancellationReasonsAppSetting()) {
            CancellationReason cancellationReason = cancellationReasonBuilder.build();
            cancellationReason.initialize(showingsRecord, TAG_AGENT_APPOINTMENT_DETAILS);

            getRouter().pushController(RouterTransaction.with(cancellationReason)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(AgentAppointmentDetails.TAG_AGENT_APPOINTMENT_DETAILS));
        } else {
            // The progress bar is shown here; the cancel-success path does not hide it, while
            // onError does.
            spinner.setVisibility(View.VISIBLE);
            apiService.provideCancelShowingRequestCall(this).initialize(showingsRecord).execute(appointment.getAppointmentID());
        }
    }

    /**
     * Dispatches on the response type string: cancel, resend, client list, or
     * "UpdateAppointmentV2Call". Any other type is ignored.
     */
    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        AppointmentAction appointmentAction;

        if (apiResponseModel.getType().equals(CancelShowingRequestCall.CANCEL_SHOWING_REQUEST)) {
            appointmentAction = apiResponseModel.getObject(AppointmentAction.class);

            // Builds sDisplayDate and sDisplayTime, which the success screen needs below.
            setupDates();

            ClientScheduleCancelSuccess clientScheduleCancelSuccess = clientScheduleCancelSuccessBuilder.build();
            clientScheduleCancelSuccess.initialize(appointmentAction, showingsRecord, listing.getFullAddress(), sDisplayDate, sDisplayTime);

            getRouter().pushController(RouterTransaction.with(clientScheduleCancelSuccess)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else if (apiResponseModel.getType().equals(ResendShowingRequestCall.RESEND_SHOWING_REQUEST)) {
            AgentScheduleShowingResendRequest resendRequest = agentScheduleShowingResendRequestBuilder.build();

            // A local formatter set shadows the field, so this branch does not depend on the zone
            // getHeaderTime set. If parsing fails, the date and time stay empty strings and are
            // still passed on.
            final SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
            final SimpleDateFormat displayTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

            String displayDate = "";
            String displayTime = "";

            mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date apptStartDate = mySQLFormat.parse(appointment.getStartDate());
                displayTime = displayTimeFormat.format(apptStartDate);
                displayDate = displayDateFormat.format(apptStartDate);
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }

            resendRequest.initialize(showingsRecord.getListingAgent().getFullName(), listing.getAddress(), displayDate, displayTime);

            getRouter().pushController(RouterTransaction.with(resendRequest)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else if (apiResponseModel.getType().equals(GetClientsCall.GET_CLIENTS)) {
            // The server list is replaced, and a placeholder whose first name is the "select
            // client" text is put at index 0. Because position 0 is never taken as a selection,
            // save stays disabled until a real client is chosen.
            clientList = apiResponseModel.getList(ClientRecord.class);

            ClientRecord selectClientRecord = new ClientRecord("");

            selectClientRecord.setFirstName(AppData.getLanguageText("selectclient"));
            selectClientRecord.setLastName("");

            clientList.add(0, selectClientRecord);

            setupClientSpinnerAdapter();

            // Agents flagged as lockbox-only never see the client picker, even though the rest of
            // the edit row is shown.
            if(!AppData.isLBOnlyAgent()){
                clientContainer.setVisibility(View.VISIBLE);
            }

            // Swaps the single cancel button for the back/save row, hides the name, and ends the
            // loading state that loadClients started.
            backSaveContainer.setVisibility(View.VISIBLE);
            buttonBack2.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            saveButton.setText(AppData.getLanguageText("save"));
            spinner2.setVisibility(View.GONE);
            editUserContainer.setVisibility(View.VISIBLE);
        } else if (apiResponseModel.getType().equals("UpdateAppointmentV2Call")) {
            // The success screen gets the first header line, the day text, by splitting textDate
            // on its newline.
            spinner2.setVisibility(View.GONE);

            AddNewListingScheduleSuccess listingScheduleSuccess = addNewListingScheduleSuccessBuilder.build();
            listingScheduleSuccess.initialize(currentClient, textDate.getText().toString().split("\n")[0], "agentCalendar", listing.getFullAddress(), false);

            getRouter().pushController(RouterTransaction.with(listingScheduleSuccess)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AddListingScheduleSuccessController"));
        }
    }

    /**
     * The appointment-display-improvements setting chooses between the V2 edit screen and the
     * older one. Both get the same record and a distinct tag.
     */
    @OnClick(R.id.buttonEdit)
    public void edit() {
        if (AppData.getAppointmentDisplayImprovements()) {
            AgentScheduleEditV2 agentScheduleEditV2 = agentScheduleEditV2Builder.build();
            agentScheduleEditV2.initialize(showingsRecord);

            getRouter().pushController(RouterTransaction.with(agentScheduleEditV2)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentScheduleEditV2Controller"));
        } else {
            AgentScheduleEdit agentScheduleEdit = agentScheduleEditBuilder.build();
            agentScheduleEdit.initialize(showingsRecord);

            getRouter().pushController(RouterTransaction.with(agentScheduleEdit)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentScheduleEditController"));
        }
    }

    public ClientRecord getCurrentClient() {
        return currentClient;
    }

    @Inject
    public ApiService apiService;

    /**
     * Hides the details and shows the second progress bar. The GET_CLIENTS branch of
     * deliverResponse or onError shows the details again.
     */
    public void loadClients() {
        editUserContainer.setVisibility(View.GONE);
        spinner2.setVisibility(View.VISIBLE);

        apiService.provideGetClientsCall(this).execute();
    }

    @Inject
    AddNewClientBuilder addNewClientBuilder;

    @OnClick(R.id.addClient)
    public void onClientSelectAdd(){
        // Stores the record in the static slot so the no-argument initialize can restore this
        // appointment later.
        AgentAppointmentDetails.returnShowingRecord = showingsRecord;

        AddNewClient fragment = addNewClientBuilder.build().initialize(TAG_AGENT_APPOINTMENT_DETAILS);
        fragment.initialize(TAG_AGENT_APPOINTMENT_DETAILS);

        getRouter().pushController(RouterTransaction.with(fragment)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AddNewClientController"));
    }

    /**
     * Shared by all calls this controller starts. A null throwable skips logging but still resets
     * the progress state.
     */
    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), true);
        }

        // Both progress bars are hidden here, and the details are shown again.
        spinner.setVisibility(View.GONE);
        spinner2.setVisibility(View.GONE);
        editUserContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the whole record serialized as JSON. The reply is handled by the resend branch of
     * deliverResponse, which pushes the confirmation screen.
     */
    @OnClick(R.id.buttonResendRequest)
    public void resendRequest() {
        spinner.setVisibility(View.VISIBLE);
        apiService.provideResendShowingRequestCall(this).execute(ModelMapperHelper.convertModelToJsonString(showingsRecord));
    }

    /**
     * Loads the record into the shared RetrieveListingData and LockboxData state, marking it as an
     * agent-calendar "schedule" request, and then asks ModifyListing for the scheduling list with
     * the appointment's agent type.
     */
    @OnClick(R.id.buttonReviewDetails)
    public void reviewDetails() {
        spinner.setVisibility(View.VISIBLE);
        RetrieveListingData.setCalendarListingRecord(showingsRecord);
        RetrieveListingData.setAgentCalendar(true);
        RetrieveListingData.setTag("schedule");
        LockboxData.setListingID(RetrieveListingData.getCalendarListingRecord().getListing().getListingID());
        ModifyListing.retrieveSchedulingList(RetrieveListingData.getCalendarListingRecord().getAppointment().getAgentType());
    }

    /**
     * Reachable only after a spinner pick has set currentClient and enabled the button. It resends
     * the appointment's existing time and details with the chosen client's ID.
     */
    @OnClick(R.id.buttonSave)
    public void save() {
        spinner2.setVisibility(View.VISIBLE);

        try {
            Date d = mySQLFormat.parse(appointment.getStartDate());
            Date dEnd = mySQLFormat.parse(appointment.getEndDate());
            // The duration is sent in whole minutes. For a start of T14:00:00 and an end of
            // T14:45:00, the difference is 2,700,000 ms, sent as "45". TimeUnit truncates, so
            // leftover seconds are dropped.
            long apptDuration = dEnd.getTime() - d.getTime();
            long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(apptDuration);

            apiService.provideUpdateAppointmentV2Call(this).initialize(
                    listing.getListingID(),
                    showingsRecord.getShowingAgent().getAgentID(),
                    listing.getAgentID(),
                    appointment.getStartDate(),
                    String.valueOf(diffInMinutes),
                    appointment.getType(),
                    appointment.getAppointmentID(),
                    currentClient.getClientID(),
                    String.valueOf(appointment.isVirtualShowing()),
                    showingsRecord.getListOfNotes()
            ).execute();
        } catch (ParseException e) {
            // A parse failure only logs, so no request is sent and the second progress bar stays
            // visible.
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
        }
    }

    /**
     * All bound views below are filled by ButterKnife.bind in onCreateView. They are unset before
     * that call and after the view is destroyed.
     */
    @BindView(R.id.imageUser)
    ImageView imageUser;
    @BindView(R.id.textType)
    TextView textType;
    @BindView(R.id.typeContainer)
    RelativeLayout typeContainer;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textEmail)
    TextView textEmail;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.buttonResendRequest)
    Button buttonResendRequest;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonEdit)
    Button buttonEdit;
    @BindView(R.id.textStatus)
    TextView textStatus;
    @BindView(R.id.buttonBack)
    Button buttonBack;
    @BindView(R.id.buttonBack2)
    Button buttonBack2;
    @BindView(R.id.buttonReviewDetails)
    Button buttonReviewDetails;
    @BindView(R.id.buttonSave)
    Button saveButton;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.spinner2)
    ProgressBar spinner2;
    @BindView(R.id.statusContainer)
    RelativeLayout statusContainer;
    @BindView(R.id.imageContainer)
    RelativeLayout imageContainer;
    @BindView(R.id.clientContainer)
    ConstraintLayout clientContainer;
    @BindView(R.id.backSaveContainer)
    ConstraintLayout backSaveContainer;
    @BindView(R.id.editUserContainer)
    ScrollView editUserContainer;

    @BindView(R.id.clientSpinner)
    public Spinner clientSpinner;

    /**
     * Static, so it holds the most recently created view across instances until that view is
     * destroyed.
     */
    public static View view;

    /**
     * Clears the static view only if it still points to the view being destroyed, so destroying an
     * older instance does not wipe the view of a newer one.
     */
    @Override
    protected void onDestroyView(@NonNull View destroyedView) {
        if (AgentAppointmentDetails.view == destroyedView) {
            AgentAppointmentDetails.view = null;
        }
        super.onDestroyView(destroyedView);
    }

    /**
     * Each builder makes the next controller pushed from this screen: edit, V2 edit, resend
     * confirmation, cancellation reason, cancel success and update success.
     */
    @Inject
    AgentScheduleEditBuilder agentScheduleEditBuilder;
    @Inject
    AgentScheduleEditV2Builder agentScheduleEditV2Builder;
    @Inject
    AgentScheduleShowingResendRequestBuilder agentScheduleShowingResendRequestBuilder;
    @Inject
    CancellationReasonBuilder cancellationReasonBuilder;
    @Inject
    ClientScheduleCancelSuccessBuilder clientScheduleCancelSuccessBuilder;
    @Inject
    AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder;

    /**
     * The adapter is given clientList, so spinner positions line up with list indexes, including
     * the placeholder at 0.
     */
    public void setupClientSpinnerAdapter() {
        ClientSpinnerArrayAdapter spinnerArrayAdapter = new ClientSpinnerArrayAdapter(SentriSmart.getContext(), R.layout.client_spinner_layout, clientList, R.color.textDarkGrey, false);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        clientSpinner.setAdapter(spinnerArrayAdapter);

        // get list position of customer associated with this showing
        if (client != null) {
            // Finds the first list index whose client ID matches the attached client. When this
            // runs after onCreateView's loadClients call, client is null, so no entry is
            // preselected.
            OptionalInt bRes = IntStream.range(0, clientList.size())
                    .filter(pos -> client.getClientID().equals(clientList.get(pos).getClientID()))
                    .findFirst();

            if (bRes.isPresent()) {
                clientSpinner.setSelection(bRes.getAsInt());
            }
        }

        clientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so it leaves currentClient and the save button as
                // they were.
                if (i != 0) {
                    currentClient = clientList.get(i);

                    textEmail.setVisibility(View.VISIBLE);
                    imageUser.setVisibility(View.VISIBLE);
                    imageContainer.setVisibility(View.VISIBLE);
                    textEmail.setText(getCurrentClient().getEmailAddress());
                    if (getCurrentClient().getPhotoURL() != null && !getCurrentClient().getPhotoURL().isEmpty()) {
                        Glide.with(SentriSmart.getContext())
                                .load(getCurrentClient().getPhotoURL())
                                .apply(RequestOptions.circleCropTransform())
                                .into(imageUser);
                    }
                    // The badge always shows the buyer text for a picked client, whatever the
                    // client's type.
                    typeContainer.setVisibility(View.VISIBLE);
                    textType.setText(AppData.getLanguageText("buyerbadge"));

                    saveButton.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
