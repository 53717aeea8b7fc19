/*
 * Shows one itinerary's details on a Conductor screen and routes the user on to editing, a
 * single-appointment detail, the map or email sharing. Callers pass the itinerary, a past flag and
 * a controller tag to initialize; onCreateView reads the itinerary and the past flag, so
 * initialize must run first. onCreateView injects the builders, fills the header text views and
 * hands the itinerary to MyItineraryDetailV2Adapter. Its row click listener pushes the old or the
 * new single-view screen, depending on an AppData flag. The edit button copies the itinerary into
 * the static ItineraryData and ItineraryBuildDataV2 holders through initWithItineraryData, then
 * pushes the edit-list screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ItineraryListRecord;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Record;
import com.pelvatro.sentrismartv2.adapters.MyItineraryDetailV2Adapter;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItinerarySingleViewDetailV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.OldItinerarySingleViewDetailV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.RecipientOffers;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.GMapsHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ItineraryDetailV2 extends Controller implements OnDataSendToView, ApiResponse {

    /**
     * Passed to RecipientOffers in sendData as the tag of the screen that opened it.
     */
    public static final String TAG_MY_ITINERARY_DETAIL = "ItineraryDetailV2";

    /**
     * Runs initWithItineraryData first because it calls ItineraryBuildDataV2.reset, which clears
     * whatever an earlier edit left in the static holders. Only after that is the itinerary object
     * itself stored and the edit-list controller built.
     */
    @OnClick(R.id.button_edit)
    public void onEditItinerary() {

        initWithItineraryData(itineraryData);

        ItineraryData.setItineraryData(itineraryData);
        // The builder is injected in onCreateView, so this only works once the view exists, which
        // is always true when the button can be tapped.
        ItineraryEditListV2 editItinerarV2ListController = itineraryEditListV2Builder.build().initialize();

        getRouter().pushController(RouterTransaction.with(editItinerarV2ListController).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("ItineraryListV2Controller"));
    }

    private View view;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.textView_clientName)
    TextView clientName;

    @BindView(R.id.textView_itineraryDate)
    TextView itineraryDate;

    @BindView(R.id.textView_itineraryBreakdown)
    TextView itineraryBreakdown;

    @BindView(R.id.textView_startingAddress)
    TextView startingAddress;

    @BindView(R.id.textView_samWarning)
    TextView samWarning;

    @BindView(R.id.textView_startTime)
    TextView startTime;

    @BindView(R.id.button_edit)
    Button editButton;

    @BindView(R.id.constraintLayout_optimize)
    ConstraintLayout layoutOptimize;

    /**
     * Stored by initialize together with the itinerary and the past flag.
     */
    private String prevControllerToPop;
    /**
     * Source for every header field and for the adapter; onCreateView dereferences it without a
     * null check.
     */
    private ItineraryDataV2 itineraryData;
    private MyItineraryDetailV2Adapter adapter;
    /**
     * When true, onCreateView hides the edit button.
     */
    private boolean isPast;

    /**
     * The three builders are injected by SentriSmart.appComponent.inject(this) in onCreateView,
     * not when the object is constructed.
     */
    @Inject
    ItinerarySingleViewDetailV2Builder itinerarySingleViewDetailV2Builder;
    @Inject
    OldItinerarySingleViewDetailV2Builder oldItinerarySingleViewDetailV2Builder;

    @Inject
    ItineraryEditListV2Builder itineraryEditListV2Builder;

    /**
     * True as soon as one appointment carries the SAM flag; an itinerary with no appointments
     * gives false. onCreateView uses it to block editing.
     */
    public static boolean checkSamFlag(ItineraryDataV2 itineraryData) {
        return itineraryData.getAppointments().stream().anyMatch(a -> a.getAppointment().getSamFlag());
    }

    /**
     * Builds a TimeZone from the user's stored zone id. Per standard TimeZone behaviour, an
     * unknown id yields GMT.
     */
    public static TimeZone getUserTimeZone() {
        return TimeZone.getTimeZone(AppData.getUserTimeZone());
    }

    /**
     * Static: it rebuilds the shared ItineraryData and ItineraryBuildDataV2 state from one
     * itinerary, so any screen can prepare an edit session. The optimized flag is cleared while
     * items are added and set to true at the end.
     */
    public static void initWithItineraryData(ItineraryDataV2 itineraryData) {

        ItineraryData.setClient(itineraryData.getClient());
        ItineraryData.setAppointmentRouteId(itineraryData.getAppointmentRouteID());
        ItineraryData.setRouteStart(itineraryData.getUtcRouteStart());
        ItineraryData.setItineraryName(itineraryData.getItineraryName());
        ItineraryBuildDataV2.reset();
        ItineraryBuildDataV2.setOptimized(false);
        ItineraryBuildDataV2.setManualMode(false);

        ItineraryBuildDataV2.setItineraryStartAddress(itineraryData.getStartAddress());
        ItineraryBuildDataV2.setItineraryStartTime(itineraryData.getUtcRouteStart());

        // A fresh path list is needed because every addItem call below receives getPath() and
        // builds on it.
        ItineraryBuildDataV2.setPath(new ArrayList<>());

        ItineraryBuildDataV2.setItineraryStartAddress(itineraryData.getStartAddress());

        /* Parse time break starts and add time breaks with a location to the route payload */
        ItineraryData.setItems(new ArrayList<>());
        // Each break start is parsed as a UTC timestamp with no offset, for example
        // "2024-05-01T14:30:00". A parse failure only prints the trace: the break keeps no start
        // date but is still checked for a location.
        for (ItineraryDataV2.ItineraryTimeBreak itineraryTimeBreak : itineraryData.getTimeBreaks()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date date = simpleDateFormat.parse(itineraryTimeBreak.getUtcTimeBreakStart());
                itineraryTimeBreak.setStartDate(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only breaks that have a location enter the route payload, as a "time-break" stop
            // with the break's duration.
            if (itineraryTimeBreak.getLocation() != null) {
                ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment appointment = new ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment(
                        itineraryTimeBreak.getDuration(), "time-break", itineraryTimeBreak.getLocation());
                ItineraryBuildDataV2.getPayload().addAppointment(appointment);
            }
        }
        ItineraryBuildDataV2.setTimeBreaks(itineraryData.getTimeBreaks());

        /* Pre populate list data */
        List<ItineraryListRecord> items = new ArrayList<>();

        // One-based position of each appointment in the build data. An appointment whose dates
        // fail to parse is skipped and does not advance the index.
        int index = 1;
        for (AppointmentRecord appointmentRecord : itineraryData.getAppointments()) {

            String startDateStr = appointmentRecord.getAppointment().getStartDate();
            String endDateStr = appointmentRecord.getAppointment().getEndDate();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date startDate = simpleDateFormat.parse(startDateStr);
                Date endDate = simpleDateFormat.parse(endDateStr);
                // The duration is the end minus the start, truncated to whole minutes. For
                // example, 10:00:00 to 10:45:30 is 2,730,000 ms, which gives 45.
                long diff = endDate.getTime() - startDate.getTime();
                long mins = TimeUnit.MILLISECONDS.toMinutes(diff);
                int duration = (int) mins;
                // The list record keeps the duration as a string, while the V2 record below keeps
                // it as an int.
                ItineraryListRecord record =
                        new ItineraryListRecord(
                                appointmentRecord.getListing().getID(),
                                appointmentRecord.getListing().getFullAddress(),
                                appointmentRecord.getListing().getPhotoURL(),
                                "",
                                Long.toString(mins),
                                appointmentRecord.getAppointment().getType(),
                                appointmentRecord.getListing().getAgentID(),
                                "appointment"
                        );

                ItineraryListV2Record v2Record = new ItineraryListV2Record(appointmentRecord.getListing().getID(),
                        appointmentRecord.getListing().getPhotoURL(),
                        appointmentRecord.getListing().getAddress(),
                        appointmentRecord.getListing().getAddress2(),
                        appointmentRecord.getListing().getCity(),
                        appointmentRecord.getListing().getStateCode(),
                        appointmentRecord.getListing().getZipCode(),
                        appointmentRecord.getListing().getMLSnumber(),
                        appointmentRecord.getListing().getPrice(),
                        appointmentRecord.getListing().getListingStatus(),
                        appointmentRecord.getListing().getAgentID(),
                        index,
                        startDate,
                        (int) mins,
                        "appointment",
                        appointmentRecord.getAppointment().getType(),
                        appointmentRecord.getAppointment().getState(),
                        appointmentRecord.getAppointment().getSamFlag(),
                        appointmentRecord.getAppointment().getAppointmentID(),
                        appointmentRecord.getAppointment().getTravelTimeInMinutes(),
                        appointmentRecord.getListing().getShApplicationID(),
                        appointmentRecord.getListing().getShRegistrationID());
                // Flags the record as existing before it enters the build data.
                v2Record.setExistingItem(true);

                // Adds the record with its minute duration, type and appointment id to
                // ItineraryBuildDataV2, extending the shared path.
                ItineraryBuildDataV2.addItem(v2Record, duration, appointmentRecord.getAppointment().getType(), ItineraryBuildDataV2.getPath(), appointmentRecord.getAppointment().getAppointmentID());

                items.add(record);
                index++;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Replaces the empty item list set before the time-break loop with one list record per
        // parsed appointment. It also stores the start time and address and switches on edit mode.
        ItineraryData.setItems(items);
        ItineraryData.setTime(itineraryData.getUtcRouteStart());
        ItineraryData.setLocation(itineraryData.getStartAddress());
        ItineraryData.setEditMode(true);
        ItineraryBuildDataV2.setOptimized(true);
    }


    /**
     * Returns the appointment's own notes, followed by one extra Notes entry of type
     * "listingAgentNotes" when the listing agent notes are not blank. For a null appointment, or
     * when both sources are empty, it returns null, never an empty list.
     */
    public List<Notes> buildCombinedNotes(AppointmentRecord.Appointment appointment) {
        List<Notes> combinedNotes = new ArrayList<>();

        if (appointment != null && appointment.getNotes() != null && !appointment.getNotes().isEmpty()) {
            combinedNotes.addAll(appointment.getNotes());
        }

        // Add listingAgentNotes as a virtual note
        if (appointment != null && appointment.getExtraProperties() != null &&
                appointment.getExtraProperties().getListingAgentNotes() != null &&
                !appointment.getExtraProperties().getListingAgentNotes().trim().isEmpty()) {
            combinedNotes.add(new Notes(appointment.getAppointmentID(), null, "listingAgentNotes", appointment.getExtraProperties().getListingAgentNotes()));
        }

        return combinedNotes.isEmpty() ? null : combinedNotes;
    }


    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
    }

    /**
     * Returns this so that it can be chained after builder.build(); it must be called before the
     * view is created.
     */
    public ItineraryDetailV2 initialize(ItineraryDataV2 itineraryData, boolean isPast, String prevControllerToPop) {
        this.itineraryData = itineraryData;
        this.isPast = isPast;
        this.prevControllerToPop = prevControllerToPop;

        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.my_schedule_itinerary_detail_v2, container, false);

        SentriSmart application = (SentriSmart) (getApplicationContext());
        // Fills the three builder fields; both the row clicks and the edit button depend on it.
        SentriSmart.appComponent.inject(this);

        // When forwarding is enabled, registers this controller with MainActivity under the
        // "SHARE_EMAIL_ITINERARY" text that sendData checks.
        if (AppData.getForwardFullItinerary()) {
            ((MainActivity) (getActivity())).setShareText("SHARE_EMAIL_ITINERARY", this);
            ((MainActivity) (getActivity())).setShareIcon();
        }

        // Changes the process-wide default time zone to the user's zone, so every later
        // default-zone date formatting in the app uses it, not just this screen.
        String userTimeZoneString = AppData.getUserTimeZone();
        if (userTimeZoneString != null) {
            TimeZone timeZone = TimeZone.getTimeZone(userTimeZoneString);
            TimeZone.setDefault(timeZone);
        }

        // Binding must come before any @BindView field is touched; the optimize section is always
        // hidden on this screen.
        ButterKnife.bind(this, view);
        layoutOptimize.setVisibility(View.GONE);

        // Shows the client name only when the itinerary has no name of its own.
        if (itineraryData.getItineraryName() == null) {
            clientName.setText(itineraryData.getClientName());
        } else {
            clientName.setText(itineraryData.getItineraryName());
        }

        itineraryDate.setText(itineraryData.getItineraryDateDayString());
        itineraryBreakdown.setText(itineraryData.getBreakDownString());

        // The value "office" stands for the office, so the localized "officeaddress" text is shown
        // instead of the raw value.
        if (itineraryData.getStartAddress().equals("office")) {
            startingAddress.setText(AppData.getLanguageText("officeaddress"));
        } else {
            startingAddress.setText(itineraryData.getStartAddress());
        }
        startTime.setText(itineraryData.getStartTimeString());

        if (isPast) {
            editButton.setVisibility(View.GONE);
        }
        // A SAM flag hides the edit button just as isPast does, and also shows the localized
        // warning.
        if (checkSamFlag(itineraryData)) {
            editButton.setVisibility(View.GONE);
            samWarning.setText(AppData.getLanguageText("samiseditingitinerary"));
            samWarning.setVisibility(View.VISIBLE);
        }
        // Finds the tapped row by its layout position in getSortedAppointmentsAndTimeBreaks, which
        // relies on the adapter showing rows in that same order. Positions past the end and
        // time-break rows are ignored.
        adapter = new MyItineraryDetailV2Adapter(itineraryData, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = recyclerView.getChildLayoutPosition(view);

                List<?> appointmentData = itineraryData.getSortedAppointmentsAndTimeBreaks();

                if (position >= appointmentData.size()){
                    return;
                }

                if (!(appointmentData.get(position) instanceof AppointmentRecord)){
                    return;
                }

                AppointmentRecord currentRecord = (AppointmentRecord) appointmentData.get(position);

                String itineraryName = itineraryData.getItineraryName();

                // The title falls back from a blank itinerary name to the client's full name, and
                // then to the localized "itinerary" text.
                if (itineraryName == null || itineraryName.trim().equalsIgnoreCase("")) {
                    if (itineraryData.getClient() != null && itineraryData.getClient().getFullName() != null) {
                        itineraryName = itineraryData.getClient().getFullName();
                    } else {
                        itineraryName = AppData.getLanguageText("itinerary");
                    }
                }

                if (currentRecord != null) {

                    // Gives the record a non-null notes list. The combined list replaces it only
                    // when it has at least one entry.
                    if (currentRecord.getNotes() == null) {
                        currentRecord.setNotes(new ArrayList<>());
                    }

                    // Combine listingAgentNotes and regular notes
                    List<Notes> combinedNotes = buildCombinedNotes(currentRecord.getAppointment());
                    if (combinedNotes != null && !combinedNotes.isEmpty()) {
                        currentRecord.setNotes(combinedNotes);
                    }
                }

                // The AppData flag chooses the detail screen: the old one receives only the
                // record, while the new one also receives ShowingData.
                if (!AppData.getAppDetailsForItineraryMobile()) {
                    OldItinerarySingleViewDetailV2 oldViewDetailController =
                            oldItinerarySingleViewDetailV2Builder.build().initialize(
                                    currentRecord.getListing().getID(),
                                    currentRecord.getListing().getFullAddress(),
                                    itineraryName,
                                    itineraryData.getItineraryDateDayString(),
                                    currentRecord
                            );

                    getRouter().pushController(
                            RouterTransaction.with(oldViewDetailController)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                                    .tag(ItinerarySingleViewDetailV2.TAG_SINGLE_VIEW)
                    );

                } else {
                    // Client and ShowingData are inner classes, so they are created through a
                    // ScheduleDashboardRecord instance. The client stays default-constructed when
                    // the record has none.
                    ScheduleDashboardRecord model = new ScheduleDashboardRecord();

                    ScheduleDashboardRecord.Client clientData = model.new Client();
                    if (currentRecord != null && currentRecord.getClient() != null) {
                        clientData = model.new Client(
                                currentRecord.getClient().getClientID(),
                                currentRecord.getClient().getFirstName(),
                                currentRecord.getClient().getLastName(),
                                currentRecord.getClient().getEmailAddress(),
                                currentRecord.getClient().getPhoneNumber()
                        );
                    }

                    // Only the showing agent, the listing agent, the co-listing agents and the
                    // client are filled in; the other slots are null.
                    ScheduleDashboardRecord.ShowingData data = model.new ShowingData(
                            null,
                            null,
                            currentRecord.getShowingAgent(),
                            currentRecord.getListingAgent(),
                            null,
                            null,
                            ((AppointmentRecord) appointmentData.get(position)).getCoListingAgents(),
                            null,
                            clientData
                    );

                    ItinerarySingleViewDetailV2 itinerarySingleViewDetailV2Controller =
                            itinerarySingleViewDetailV2Builder.build().initialize(
                                    currentRecord.getListing().getID(),
                            currentRecord.getListing().getFullAddress(),
                            itineraryName ,
                            itineraryData.getItineraryDateDayString(),
                            currentRecord,
                                    data
                    );

                    getRouter().pushController(RouterTransaction.with(itinerarySingleViewDetailV2Controller)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag(ItinerarySingleViewDetailV2.TAG_SINGLE_VIEW));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // Drag-and-drop mode is marked only by the darker list background.
        if (AppData.getEnableDragAndDropItinerary()) {
            // Change background color
            int color = ContextCompat.getColor(getApplicationContext(), R.color.darkCoolGray);
            recyclerView.setBackgroundColor(color);
        }

        return view;
    }

    /**
     * Any exception from opening the route URL is caught and dropped, so a failure leaves the
     * screen as it is.
     */
    @OnClick(R.id.linearLayout_viewMap)
    public void openGoogleMap() {

        try {
            GMapsHelper.openMap(itineraryData.getSuggestedRouteURL());
        } catch (Exception e) {
        }
    }

    /**
     * Handles only the "SHARE_EMAIL_ITINERARY" tag. It pushes RecipientOffers with this
     * controller, the itinerary and the localized "emailitinerary" title.
     */
    @Override
    public void sendData(String tag, Bundle data) {
        if (tag.equals("SHARE_EMAIL_ITINERARY")) {
            RecipientOffers fragment = new RecipientOffers();
            fragment.initialize(this, itineraryData, TAG_MY_ITINERARY_DETAIL, AppData.getLanguageText("emailitinerary"), null, new ArrayList<>());
            getRouter().pushController(RouterTransaction.with(fragment)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("RecipientOffers"));
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
