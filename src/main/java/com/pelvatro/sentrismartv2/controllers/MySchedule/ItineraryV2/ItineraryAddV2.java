/*
 * Lets the user place one property's showing on an itinerary day, either as a new stop or by
 * editing an existing one, and then hands the result to the itinerary list screen. On view
 * creation it requests showing settings. That response fills the duration strip and the
 * appointment-type spinner, then fetches the listing's booked times for the itinerary day and
 * builds a day view of 15-minute slots. The slot indices it checks stay below 96, which at 15
 * minutes each covers 24 hours. When route optimization is on, an optimized-route request marks
 * the suggested slot; otherwise the user's current time, the existing booking or a tap marks it. A
 * `partsToLoad` counter keeps the content hidden until the outstanding requests have answered.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ItineraryAvailableTimeForListing;
import com.pelvatro.sentrismartv2.adapters.ItineraryFindOptimizationRouteResponse;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Record;
import com.pelvatro.sentrismartv2.adapters.ItineraryV2DayAdapter;
import com.pelvatro.sentrismartv2.adapters.ItineraryV2DurationAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.exceptions.NoNetworkException;
import com.pelvatro.sentrismartv2.skssgateway.interfaces.SKSSApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSApiResponseModel;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSRestrictions;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Conductor controller; `initialize` must be called with the property before the view is created,
 * because `onCreateView` reads `property` at once. In edit mode the two-argument `initialize` is
 * also needed, since the settings callback and the save and reset paths read
 * `itineraryListV2Record`.
 */
public class ItineraryAddV2 extends Controller {

    View view;

    @Inject
    public ApiService apiService;

    @Inject
    public ItineraryStartBuilder itineraryStartBuilder;

    @Inject
    public ItineraryEditListV2Builder itineraryEditListV2Builder;

    /**
     * The itinerary entry being edited; stays null when a new showing is added.
     */
    private ItineraryListV2Record itineraryListV2Record;

    // UI fields
    @BindView(R.id.loadingBar)
    ProgressBar loadingBar;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.propertyImage)
    ImageView propertyImage;

    @BindView(R.id.textPropertyAddress)
    TextView textPropertyAddress;

    @BindView(R.id.recyclerDuration)
    RecyclerView recyclerDuration;

    @BindView(R.id.saveShowing)
    Button saveShowing;

    @BindView(R.id.resetShowing)
    Button resetShowing;

    @BindView(R.id.addShowing)
    Button addShowing;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.spinnerAppointmentTypeDropdown)
    Spinner spinnerAppointmentTypeDropdown;

    @BindView(R.id.textAppointmentType)
    TextView textAppointmentType;

    @BindView(R.id.textItineraryName)
    TextView textItineraryName;

    @BindView(R.id.textProposedTime)
    TextView textProposedTime;

    @BindView(R.id.textTimeBreak)
    TextView textTimeBreak;

    @BindView(R.id.textConfirmedAppointment)
    TextView textConfirmedAppointment;

    @BindView(R.id.textNotConfirmed)
    TextView textNotConfirmed;

    @BindView(R.id.textUnavailableTime)
    TextView textUnavailableTime;

    @BindView(R.id.textScheduleConflict)
    TextView textScheduleConflict;

    @BindView(R.id.textNotYetRequested)
    TextView textNotYetRequested;

    @BindView(R.id.recyclerDay)
    public RecyclerView recyclerDay;

    private String itineraryStartAddress;

    private SimpleDateFormat itineraryStartTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

    private SimpleDateFormat itineraryStartDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private SimpleDateFormat currentDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    private MySchedulePropertyRecord property;

    private ItineraryAvailableTimeForListing availableTimeForListing;

    private ItineraryFindOptimizationRouteResponse itineraryFindOptimizationRouteResponseResponse;

    private Call<JsonObject> propertyCall;

    /**
     * ShowingHub restrictions for the day. They stay null until a restriction response arrives and
     * are passed to every day-adapter initialization.
     */
    private List<SKSSRestrictions> records;

    public ItineraryV2DayAdapter itineraryV2DayAdapter;

    /**
     * Row the day list was last scrolled to, or -1 before a slot is chosen in
     * `populateItineraryV2DayAdapter`.
     */
    public int scrollPosition;

    private ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent;

    private ItineraryV2DurationAdapter durationAdapter;

    /**
     * Appointment ID and start time of the edited entry, copied from `itineraryListV2Record` when
     * a route arrives. An empty ID and a null start mean nothing is being edited.
     */
    String appointmentId = "";
    Date startDate = null;

    private SimpleDateFormat itineraryDialogDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());

    private Date proposedStartTime;
    private Date proposedEndTime;

    /**
     * Counts outstanding loads: the settings request and the available-times request. Each
     * optimized-route request adds one, and `partLoaded` takes one away as each answers.
     */
    private int partsToLoad = 2;

    /**
     * Static, so all instances share it. `onCreateView` sets it to UTC and then parses and formats
     * route times such as visit starts with it.
     */
    private static SimpleDateFormat optimizeTimeParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    // MAKE ITINERARY ROUTE FIELDS
    private ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload itineraryV2SuggestedRoutePayload;
    /**
     * Day and duration used for the next optimized-route request. The settings callback fills them
     * when optimization is on, and `getOptimizedRoute` overwrites them each call.
     */
    private String itineraryStartDate;
    private Integer duration;
    /**
     * Route path from the last non-empty optimized response; `showAddToItineraryConfirmDialog`
     * stores it with the new item when optimization is on.
     */
    private List<ItineraryFindOptimizationRouteResponse.Path> path = new ArrayList<>();
    public final String TAG_ITINERARY_ADD_V2 = "ItineraryAddV2Controller";

    /**
     * Set once the day's available times have been requested, or once a route result has marked
     * and scrolled to its slot. `setUpGetItineraryAvailableTimeForListing` does nothing while it
     * is true, so the day view is loaded at most once.
     */
    private boolean hasInitiallyScrolled = false;

    /**
     * Last optimized-route failure, kept so `showCannotFitAppointments` can show the "no showings
     * available" dialog once the day view has loaded; cleared after the dialog is shown.
     */
    private Throwable throwableOptimizeError = null;

    /**
     * Builds a new payload from the given one with the same start address, start time and
     * appointments. In edit mode, when only part of the itinerary is optimized, it instead starts
     * from the end of the itinerary's existing stops, so only the new stops are routed.
     */
    public static ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload getOptimizedPayload(ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payload) {
        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload newPayload = new ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload();
        newPayload.setStartAddress(payload.getStartAddress());
        newPayload.setStartTime(payload.getStartTime());
        List<ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment> appointments = new ArrayList<>(payload.getAppointments());

        // In edit mode (unless the entire itinerary is optimized) the start address and start time
        // are taken from the last existing, non-canceled appointment in the itinerary
        if(ItineraryData.isEditMode() && ! ItineraryBuildDataV2.isOptimizeEntireItinerary()) {
            // Only stops already on the saved itinerary and not canceled count; a stop with a null
            // status is left out as well.
            List<ItineraryListV2Record> existingAppointments = ItineraryBuildDataV2.getProperties()
                    .stream()
                    .filter(appt -> appt.IsExistingItem() && appt.getAppointmentStatus()!=null &&
                            !appt.getAppointmentStatus().equals("Canceled"))
                    .collect(Collectors.toList());
            ItineraryListV2Record latestExistingAppt = null;
            if(existingAppointments.size() > 0) {
                latestExistingAppt = existingAppointments.get(existingAppointments.size()-1);
            }

            // Example: if the last kept stop ends at 15:30 UTC, the route starts at that stop's
            // address at 15:30. The first `ItineraryData.getItems().size()` appointments are then
            // dropped from the copy on the assumption that they are the existing ones. The payload
            // must hold at least that many appointments, or `subList` throws
            // `IndexOutOfBoundsException`.
            if(latestExistingAppt != null) {
                newPayload.setStartAddress(latestExistingAppt.getFullAddress());
                newPayload.setStartTime(optimizeTimeParser.format(latestExistingAppt.getEndTime()));
            }
            // filter out existing appointments from the new appointments passed to us
            appointments.subList(0, ItineraryData.getItems().size()).clear();
        }

        for(ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment appt: appointments) {
            newPayload.addAppointment(appt);
        }
        return newPayload;
    }

    public ItineraryAddV2 initialize(MySchedulePropertyRecord record) {
        this.property = record;
        return this;
    }

    public ItineraryAddV2 initialize(MySchedulePropertyRecord record, ItineraryListV2Record itinerary) {
        this.property = record;
        this.itineraryListV2Record = itinerary;
        return this;
    }

    public ItineraryAddV2() {
        super();
    }

    public ItineraryAddV2(Bundle b) {
        super(b);
    }

    /**
     * Builds the route request for this property. The property is appended as an appointment with
     * the given route ID, duration, type and appointment ID, and the payload is registered with
     * `ItineraryBuildDataV2.setRequestPayLoad`. In `ItineraryData` edit mode the payload is built
     * on the trimmed copy from the static overload. Otherwise it starts from a fresh payload that
     * has only the start time and address.
     */
    public ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload getOptimizedPayload(@NonNull ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payload, String appointmentRouteId,
                                                                               int duration, String appointmentType, boolean isEditMode, String appointmentId) {
        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload newPayload;
        if(ItineraryData.isEditMode()) {
            newPayload = getOptimizedPayload(payload);
            ItineraryBuildDataV2.setRequestPayLoad(newPayload);
            // The appointment is added after `setRequestPayLoad`; the callers shown register the
            // returned payload again afterward.
            newPayload.addAppointment(new ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment(appointmentRouteId, duration, appointmentType, appointmentId));
            return newPayload;
        } else {
            newPayload = ItineraryBuildDataV2.createPayload(payload.getStartTime(), payload.getStartAddress());
            ItineraryBuildDataV2.setRequestPayLoad(newPayload);
            // This flag is separate from `ItineraryData.isEditMode()`. When it is true, the fresh
            // payload carries no appointment; every caller shown passes false.
            if(!isEditMode) {
                newPayload.addAppointment(new ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment(appointmentRouteId, duration, appointmentType, appointmentId));
            }
            return newPayload;
        }
    }

    /**
     * Requests ShowingHub restrictions for the listing and then builds or refreshes the day view
     * with them. When `isEditMode` is false, success or failure builds a new day adapter. When it
     * is true, as on the route path, success re-initializes the existing adapter with the route
     * path and then marks the route's slot.
     */
    private void apiCallShowingHubRestrictions(String shRegistrationId, String itineraryStartDate, ItineraryAvailableTimeForListing availableTimeForListing, ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent, MySchedulePropertyRecord property, List<ItineraryFindOptimizationRouteResponse.Path> path, String currentTime, boolean isEditMode) {

        SKSSApiResponse callback = new SKSSApiResponse() {
            @Override
            public void onSKSSSuccess(SKSSApiResponseModel  skssApiResponseModel) {

                // Stored in the field, so later day-adapter initializations see these restrictions
                // too.
                records = skssApiResponseModel.getList(SKSSRestrictions.class);
                if(!isEditMode) {
                    populateItineraryV2DayAdapter(itineraryStartDate, availableTimeForListing, showingSettingsForListingAndAgent, property, path, currentTime);
                } else {
                    // If re-initializing or marking the route slot throws, the code falls back to
                    // counting a part loaded and asking for the day's available times. That
                    // request only runs if the day view was never loaded.
                    try {
                        itineraryV2DayAdapter.initialize(itineraryStartDate, availableTimeForListing, showingSettingsForListingAndAgent, property, getCurrentTimeString(), path, getApplicationContext(), (view, position) -> {
                            handleOnTimeSlotClick(position);
                        }, appointmentId, startDate, records);


                        // Uses the route response, payload and duration stored by
                        // `getOptimizedRoute`, not values passed to this method.
                        handleOptimizedRouteSuccess(itineraryFindOptimizationRouteResponseResponse, itineraryV2SuggestedRoutePayload, itineraryStartDate, startDate, duration);
                    } catch(Exception e) {
                        partLoaded();
                        setUpGetItineraryAvailableTimeForListing();
                    }
                }
            }

            @Override
            public void onSKSSFailure(Throwable t) {
                showLoadingSpinner(false);
                // On failure in the route case, nothing else happens: the day adapter keeps its
                // earlier state and `records` keeps its earlier value.
                if(!isEditMode) {
                    populateItineraryV2DayAdapter(itineraryStartDate, availableTimeForListing, showingSettingsForListingAndAgent, property, path, currentTime);
                }
            }
        };

        // The date sent is always derived from `ItineraryData.getTime()`, whatever
        // `itineraryStartDate` was passed in. The call is kept in `propertyCall`.
        propertyCall = SKSSGatewayApi
                .provideSSService()
                .getShowingHubRestrictions(shRegistrationId, DateHelper.formatDate(ItineraryData.getTime(), currentDateTimeFormat, itineraryStartDateFormat) );

        propertyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject res = response.body();

                SKSSApiResponseModel responseModel;

                // Only the body's `data` element is handed on. A response with no body, such as
                // most HTTP errors, is treated as a failure with an empty `Throwable`.
                if(res != null) {
                    responseModel = new SKSSApiResponseModel(response.code(), res.get("data"), response.message());
                    callback.onSKSSSuccess(responseModel);
                } else {
                    callback.onSKSSFailure(new Throwable());
                }


                // Runs after the callback, so it hides any spinner the callback may have shown.
                showLoadingSpinner(false);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                showLoadingSpinner(false);

                // The callback runs before the message, so the day view is still built on failure
                // in the non-route case.
                callback.onSKSSFailure(t);

                // Handle no internet connection error
                if (t instanceof NoNetworkException) {
                    // No network gives a titled dialog. Other `IOException`s are silent, and any
                    // other error shows its message text.
                    AppData.showMessageWithTitle(AppData.getLanguageText("nointernetconnection"), AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("ok"));
                }
                // Handle other exceptions, except no connection
                else if (!(t instanceof IOException)) {
                    AppData.showMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * Binds the views, injects dependencies and fixes time zones. It then fills the static texts
     * and the title, shows the spinner, sets up the two lists and buttons, and starts loading with
     * the settings request.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.itinerary_v2_add, container, false);

        ButterKnife.bind(this, view);

        SentriSmart sentriSmart = (SentriSmart) getApplicationContext();

        SentriSmart.appComponent.inject(this);
        String timeZone;
        // The time-zone change is process-wide and happens only when the feature flag is on and a
        // user zone is known.
        if(AppData.getEnableItinerariesCheckApptTime()) {
            timeZone = AppData.getUserTimeZone();
            if(timeZone != null) {
                TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
            }
        }
        // `currentDateTimeFormat` and `optimizeTimeParser` read and write UTC text. Because of
        // this, `getCurrentTimeString` and the day string below are taken from the UTC form of
        // `ItineraryData.getTime()`.
        currentDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        optimizeTimeParser.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The `yyyy-MM-dd` day of the itinerary, for example "2024-03-07"; it is passed down into
        // the settings request chain.
        String itineraryStartDate = DateHelper.formatDate(ItineraryData.getTime(), currentDateTimeFormat, itineraryStartDateFormat);

        // Populate text
        textPropertyAddress.setText(property.getFullAddress());
        textAppointmentType.setText(AppData.getLanguageText("appointmenttype"));

        // Load listing photo
        if(!property.getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(propertyImage, property.getPhotoURL(), SentriSmart.getContext(), progress);
        }

        // Without a client, the title template has its `<DATE>` and `<TIME>` markers replaced, for
        // example with "03/07/2024" and "09:00 AM".
        if(ItineraryData.getClient()!=null) {
            textItineraryName.setText(ItineraryData.getClient().getFullName());
        } else {
            SimpleDateFormat eventDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            String dateString = DateHelper.formatDate(ItineraryData.getTime(), currentDateTimeFormat, eventDateFormat);
            String timeString = DateHelper.formatDate(ItineraryData.getTime(), currentDateTimeFormat, itineraryStartTimeFormat);

            textItineraryName.setText(AppData.getLanguageText("itineraryfordateandtime").
                    replace("<DATE>", dateString)
                    .replace("<TIME>", timeString));

        }
        addShowing.setText(AppData.getLanguageText("addtoitinerary"));
        saveShowing.setText(AppData.getLanguageText("save"));
        resetShowing.setText(AppData.getLanguageText("reset"));

        if(AppData.getEnableItinerariesRedesign2024()) {
            textTimeBreak.setText(AppData.getLanguageText("stop"));
        } else {
            textTimeBreak.setText(AppData.getLanguageText("timebreak"));
        }

        textNotConfirmed.setText(AppData.getLanguageText("notconfirmed"));
        textNotYetRequested.setText(AppData.getLanguageText("notyetrequested"));
        textScheduleConflict.setText(AppData.getLanguageText("scheduleconflict"));
        textUnavailableTime.setText(AppData.getLanguageText("unavailabletime"));
        textConfirmedAppointment.setText(AppData.getLanguageText("confirmedappointment"));
        textProposedTime.setText(AppData.getLanguageText("proposedtime"));
        // Assumes the hosting activity is `MainActivity`; the cast throws otherwise.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.hideAllIcons();

        // Stays visible until `partLoaded` brings the counter to zero, or until an error path
        // hides it.
        showLoadingSpinner(true);
        // Dismiss the keyboard
        SentriSmart.hideKeyboard(AppData.getActivity());

        // Item animators are turned off on both lists, so slot and duration highlights redraw in
        // place.
        recyclerDay.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerDay.setItemAnimator(null);

        recyclerDuration.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        recyclerDuration.setItemAnimator(null);

        // Edit mode offers Save instead of Add to Itinerary. Reset stays hidden in both modes
        // until `enableSaveAddShowingButtons` shows it after a change.
        if(property.isEditMode()) {
            addShowing.setVisibility(View.GONE);
            saveShowing.setVisibility(View.VISIBLE);
            resetShowing.setVisibility(View.GONE);
        } else {
            addShowing.setVisibility(View.VISIBLE);
            saveShowing.setVisibility(View.GONE);
            resetShowing.setVisibility(View.GONE);
        }

        // Next call API to get showing settings for user and listing
        getShowingSettingsForListingAndAgent(itineraryStartDate);
        return view;
    }

    /**
     * Requests the listing's booked times between two `yyyy-MM-dd` days for the current route,
     * then builds the day view. The build goes through ShowingHub restrictions first when the
     * listing belongs to another application.
     */
    public void getItineraryAvailableTimeForListing(String startDate, String endDate) {
        ApiResponse apiResponse = new ApiResponse() {
            @Override
            public void deliverResponse(ApiResponseModel response) {
                // The booked lists are cut down by `getCorrectedAppointmentListing` to this
                // itinerary's own appointments, with their times taken from local data. Time
                // breaks are always cleared.
                availableTimeForListing = response.getObject(ItineraryAvailableTimeForListing.class);
                availableTimeForListing.setCanceledAppointments(getCorrectedAppointmentListing(availableTimeForListing.getCanceledAppointments(), availableTimeForListing));
                availableTimeForListing.setPendingAppointments(getCorrectedAppointmentListing(availableTimeForListing.getPendingAppointments(), availableTimeForListing));
                availableTimeForListing.setConfirmedAppointments(getCorrectedAppointmentListing(availableTimeForListing.getConfirmedAppointments(), availableTimeForListing));

                availableTimeForListing.setTimeBreaks(new ArrayList<>());
                partLoaded();

                // Restrictions are fetched only when both application IDs are known and differ.
                // Otherwise the day view is built at once with `records` as it stands.
                if(AppData.getShowinghubApplicationId() != null && property.getShApplicationID() != null && !AppData.getShowinghubApplicationId().equals(property.getShApplicationID())) {

                    showLoadingSpinner(true);
                    apiCallShowingHubRestrictions(property.getShRegistrationID(), startDate, availableTimeForListing, showingSettingsForListingAndAgent, property, ItineraryBuildDataV2.getPath(), getCurrentTimeString(), false);

                } else {
                    populateItineraryV2DayAdapter(startDate, availableTimeForListing, showingSettingsForListingAndAgent, property, ItineraryBuildDataV2.getPath(), getCurrentTimeString());
                }
                // Runs after the day view is built, so a pending 409 route failure is reported
                // over a loaded screen.
                showCannotFitAppointments();
            }

            // On error no day adapter is built; the load still counts as done, so the content is
            // shown.
            @Override
            public void onError(Throwable error) {
                partLoaded();
                showCannotFitAppointments();
            }
        };

        apiService.provideGetItineraryAvailableTimeForListingCall(apiResponse)
                .initialize(property.getListingID(), ItineraryData.getAppointmentRouteId(), startDate, endDate).execute();
    }

    /**
     * Stores the payload, day and duration, then asks for an optimized route. The extra load part
     * is added before the call, so the content stays hidden until the reply.
     */
    public void getOptimizedRoute(ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payload, String dateReponseItineraryStartDate, Integer duration) {
        showLoadingSpinner(true);
        partsToLoad++;
        this.itineraryV2SuggestedRoutePayload = payload;
        this.itineraryStartDate = dateReponseItineraryStartDate;
        this.duration = duration;

        ApiResponse apiResponse = new ApiResponse() {
            @Override
            public void deliverResponse(ApiResponseModel response) {

                // The part is counted before the response is used. Any exception later in this
                // callback leaves the counter already lowered.
                partLoaded();
                itineraryFindOptimizationRouteResponseResponse = response.getObject(ItineraryFindOptimizationRouteResponse.class);

                itineraryStartAddress = itineraryFindOptimizationRouteResponseResponse.getStartAddress();
                // When editing, the existing start time is used as the proposed start in place of
                // the route's visit time.
                if(itineraryListV2Record != null) {
                    appointmentId = itineraryListV2Record.getAppointmentID();
                    startDate = itineraryListV2Record.getStartTime();
                }
                // Uses the same application-ID test as the available-times callback. With
                // restrictions to fetch, marking the slot waits for the restriction reply;
                // otherwise the existing adapter is re-initialized with the route path and the
                // slot is marked at once.
                if(AppData.getShowinghubApplicationId() != null && property.getShApplicationID() != null && !AppData.getShowinghubApplicationId().equals(property.getShApplicationID())) {
                    showLoadingSpinner(true);
                    apiCallShowingHubRestrictions(property.getShRegistrationID(),dateReponseItineraryStartDate, availableTimeForListing, showingSettingsForListingAndAgent, property, itineraryFindOptimizationRouteResponseResponse.getPath(), getCurrentTimeString(), true);
                } else {
                    itineraryV2DayAdapter.initialize(dateReponseItineraryStartDate, availableTimeForListing, showingSettingsForListingAndAgent, property, getCurrentTimeString(), itineraryFindOptimizationRouteResponseResponse.getPath(), getApplicationContext(), (view, position) -> {
                        handleOnTimeSlotClick(position);
                    }, appointmentId, startDate, records);
                    handleOptimizedRouteSuccess(itineraryFindOptimizationRouteResponseResponse, itineraryV2SuggestedRoutePayload, dateReponseItineraryStartDate, startDate, duration);
                }
            }

            @Override
            public void onError(Throwable error) {
                partLoaded();
                // Kept for `showCannotFitAppointments`, which only reacts when the message is
                // "409".
                throwableOptimizeError = error;
                // Read before `setUpGetItineraryAvailableTimeForListing`, because that call sets
                // the flag to true. If the day view had already loaded, the 409 dialog is shown
                // now. Otherwise the available-times callbacks show it when they finish.
                boolean dayViewRequested = hasInitiallyScrolled;
                setUpGetItineraryAvailableTimeForListing();
                if(dayViewRequested) {
                    showCannotFitAppointments();
                }
            }
        };

        apiService.provideItineraryFindOptimizedRouteCall(apiResponse)
                .initialize(payload).execute();
    }

    /**
     * Requests the available times for the itinerary day once, covering that day up to the next,
     * for example "2024-03-07" to "2024-03-08". Later calls do nothing.
     */
    public void setUpGetItineraryAvailableTimeForListing()  {
        try {
            if(!hasInitiallyScrolled) {
                String itineraryStartDate = DateHelper.formatDate(ItineraryData.getTime(), currentDateTimeFormat, itineraryStartDateFormat);
                Calendar c = Calendar.getInstance();
                c.setTime(itineraryStartDateFormat.parse(itineraryStartDate));
                c.add(Calendar.DATE, 1);
                String nextDate = itineraryStartDateFormat.format(c.getTime());

                getItineraryAvailableTimeForListing(itineraryStartDate, nextDate);
                // Set only after the request has been sent. A `ParseException` leaves the flag
                // false, so a later call can try again.
                hasInitiallyScrolled = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the optimized route's slot for this property in the day view. It does nothing when the
     * route path is empty.
     */
    public void handleOptimizedRouteSuccess(ItineraryFindOptimizationRouteResponse itineraryFindOptimizationRouteResponseResponse, ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payload, String itineraryStartDate, Date startDate, Integer duration) {

        if(itineraryFindOptimizationRouteResponseResponse.getPath().size() > 0 ) {

            path = itineraryFindOptimizationRouteResponseResponse.getPath();

            // The showing length comes from the payload appointment whose ID matches the listing
            // ID of the path's latest node.
            int showingDuration = payload.getAppointmentByID(itineraryFindOptimizationRouteResponseResponse.getLatestNodeInPath().getListingID()).getDuration();
            try {

                // Set the proposed time
                Calendar c = Calendar.getInstance();

                // Without an existing start time, the latest node's visit start is parsed as UTC
                // text with an offset. Example: a start of 10:00:30 with a 30-minute showing gives
                // 10:00:00 to 10:30:00, because seconds are zeroed on both ends.
                if(startDate == null) {
                    c.setTime(optimizeTimeParser.parse(itineraryFindOptimizationRouteResponseResponse.getLatestNodeInPath().getVisitStart()));

                } else {
                    c.setTime(startDate);
                }

                c.set(Calendar.SECOND, 0);
                proposedStartTime = c.getTime();

                c.add(Calendar.MINUTE, showingDuration);
                c.set(Calendar.SECOND, 0);
                proposedEndTime = c.getTime();

                // Get start and end indices
                int[] indices = itineraryV2DayAdapter.getProposedTimeRange(proposedStartTime, proposedEndTime, itineraryStartDate);

                // The range is only marked and scrolled to when a start slot was found and the end
                // slot lies inside the day. Setting `hasInitiallyScrolled` here also stops the
                // available-times load from running afterward.
                if(indices[0] != -1 && indices[1] < 96) {
                    // Notify the day adapter
                    itineraryV2DayAdapter.notifyProposedTimeRangeChanged(indices);
                    enableSaveAddShowingButtons(indices[0], duration);
                    hasInitiallyScrolled = true;
                    recyclerDay.scrollToPosition(indices[1]);
                }

                // The overlap warning is checked even when the range was not marked.
                if(itineraryV2DayAdapter.isConflict(indices[0], showingDuration)) {
                    SentriConnectAccess.showMessage(AppData.getLanguageText("overlappingappointment"), AppData.getLanguageText("warning"), true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new day adapter from the loaded data and picks the slot to show. When optimization
     * is on, `setYellowBox` also sends a route request.
     */
    public void populateItineraryV2DayAdapter(String listingStartDate, ItineraryAvailableTimeForListing availableTimeForListing, ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent, MySchedulePropertyRecord property, List<ItineraryFindOptimizationRouteResponse.Path> path, String currentTime) {

        String propertyAppointmentID = "";
        Date existingItineraryStartTime = null;

        if(itineraryListV2Record != null) {
            propertyAppointmentID = itineraryListV2Record.getAppointmentID();
            existingItineraryStartTime = itineraryListV2Record.getStartTime();
        }

        // The route path is copied, so the adapter works on its own list.
        itineraryV2DayAdapter = new ItineraryV2DayAdapter().initialize(listingStartDate, availableTimeForListing, showingSettingsForListingAndAgent, property, currentTime, new ArrayList<>(path), getApplicationContext(), (view, position) -> {
            handleOnTimeSlotClick(position);}, propertyAppointmentID, existingItineraryStartTime, records
        );

        recyclerDay.setAdapter(itineraryV2DayAdapter);

        // Handle property selection
        setYellowBox();

        // The scroll position is reset, so a new position is always chosen below.
        scrollPosition = -1;

        ItineraryListV2Record appt;

        // If the property is already scheduled
        if(!ItineraryBuildDataV2.isOptimized() && property.isEditMode()) {
            // When editing without optimization, the existing booking's start and end time are
            // marked. The booking is looked up by appointment ID, or by listing ID when the
            // property has no appointment ID.
            appt = ItineraryBuildDataV2.getAppointment(property.getAppointmentID() != null ? property.getAppointmentID() : property.getListingID());
            // Get start and end indices
            int[] indices = itineraryV2DayAdapter.getProposedTimeRange(appt.getStartTime(), appt.getEndTime(), listingStartDate);

            // Notify the day adapter
            itineraryV2DayAdapter.notifyProposedTimeRangeChanged(indices);
            scrollToPositionInRecyclerDay(indices[0]);
        } else {
            appt = ItineraryBuildDataV2.getAppointment(property.getAppointmentID() != null ? property.getAppointmentID() : property.getListingID());
            // With no booking, the default duration is read from its text key, for example "30min"
            // split on "min" gives 30. If the current time has a slot at index 40, slots 40 to 41
            // are marked; if it has none, the list only scrolls to the start of the day.
            if (appt == null) {
                // Get the showing duration
                int showingDuration = Integer.parseInt(showingSettingsForListingAndAgent.getDefaultShowingDuration().getLangKeyName().split("min")[0]);

                // Find the proposed time slot index
                scrollPosition = itineraryV2DayAdapter.getCurrentTimeIndex(getCurrentTimeString(), listingStartDate, showingDuration);

                // Only jump to current time if within start and end time
                if (scrollPosition != -1 ) {
                    itineraryV2DayAdapter.notifyProposedTimeRangeChanged(new int[]{scrollPosition, scrollPosition + (showingDuration / 15) - 1});
                    scrollToPositionInRecyclerDay(scrollPosition);
                } else {
                    scrollPosition = itineraryV2DayAdapter.getStartOfDayTimeIndex(getCurrentTimeString(), listingStartDate, 15);
                    scrollToPositionInRecyclerDay(scrollPosition);
                }
            } else {
                // A booking that already exists on a new or optimized itinerary keeps its own
                // marked time.
                int[] indices = itineraryV2DayAdapter.getProposedTimeRange(appt.getStartTime(), appt.getEndTime(), listingStartDate);
                // Notify the day adapter
                itineraryV2DayAdapter.notifyProposedTimeRangeChanged(indices);
                scrollToPositionInRecyclerDay(indices[0]);
            }
        }
    }

    /**
     * Scrolls so the target row shows with up to two rows above it. For example, index 10 scrolls
     * to 8 and index 1 to 0, while 0 or -1 are used as they are.
     */
    public void scrollToPositionInRecyclerDay(int index) {

        if(index > 1) {
            scrollPosition = index - 2;
        } else if(index > 0) {
            scrollPosition = 0;
        } else {
            scrollPosition = index;
        }

        recyclerDay.scrollToPosition(scrollPosition);
    }

    /**
     * Current time as UTC text in `yyyy-MM-dd'T'HH:mm:ss` form, once `onCreateView` has set the
     * format's zone.
     */
    public String getCurrentTimeString() {
        return currentDateTimeFormat.format(new Date());
    }

    /**
     * Gets the showing settings for the listing and agent
     */
    public void getShowingSettingsForListingAndAgent(String listingStartDate) {

        // Create an API response
        ApiResponse apiResponse = new ApiResponse() {
            @Override
            public void deliverResponse(ApiResponseModel response) {
                showingSettingsForListingAndAgent = response.getObject(ShowingSettingsForListingAndAgent.class);
                // In edit mode, the agent defaults are replaced with the edited entry's duration
                // and type before the adapters read them, so the existing values start selected.
                if(property.isEditMode()) {
                    showingSettingsForListingAndAgent.setAgentDefaultShowingDurationByTime(String.valueOf(itineraryListV2Record.getDuration()));
                    showingSettingsForListingAndAgent.setAgentDefaultShowingType(itineraryListV2Record.getAppointmentType());
                }
                // The first listener handles a duration tap. The second decides whether a duration
                // may be selected and returns false only when optimization is off and the adapter
                // rejects the current start with that length.
                durationAdapter = new ItineraryV2DurationAdapter(showingSettingsForListingAndAgent, getApplicationContext(), (view, position, showingDurations) -> {
                    int minutes = Integer.parseInt(showingDurations.get(position).getLangKeyName().split("min")[0]);

                    // Changing the duration while editing an optimized itinerary turns
                    // optimization off with a warning, so this tap falls through to the manual
                    // branch.
                    if(ItineraryBuildDataV2.isOptimized() && property.isEditMode()){
                        ItineraryBuildDataV2.setOptimized(false);
                        ItineraryBuildDataV2.setOptimizeEntireItinerary(false);
                        AppData.showMessage(AppData.getLanguageText("optimizationoffwarning"));
                    }

                    // With optimization on, a new route is requested for the chosen duration, and
                    // its reply marks the slot.
                    if(ItineraryBuildDataV2.isOptimized()) {
                        String routeId = property.getListingID();
                        String appointmentType = getAppointmentType(showingSettingsForListingAndAgent);
                        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload itineraryV2SuggestedRoutePayload = getOptimizedPayload(ItineraryBuildDataV2.getPayload(), routeId, minutes, appointmentType, false, property.getAppointmentID());
                        // Add user input fields to payload
                        ItineraryBuildDataV2.setRequestPayLoad(itineraryV2SuggestedRoutePayload);
                        getOptimizedRoute(itineraryV2SuggestedRoutePayload, listingStartDate, minutes);
                    } else {
                        // Re-marks the range from the current start slot. For example, start slot
                        // 40 with 45 minutes marks 40 to 42; the range is skipped when no start is
                        // set or it would pass the end of the day. The available-times call here
                        // does nothing once the day view was loaded.
                        setUpGetItineraryAvailableTimeForListing();
                        // Handle view change for time slot
                        int[] indices = new int[]{
                                itineraryV2DayAdapter.getProposedStartTimeSlotIndex(),
                                itineraryV2DayAdapter.getProposedStartTimeSlotIndex() + (minutes / 15) - 1};

                        // Check if indices is set
                        if(indices[0] != -1 && indices[1] < 96) {
                            // Notify the day adapter
                            itineraryV2DayAdapter.notifyProposedTimeRangeChanged(indices);
                            enableSaveAddShowingButtons(itineraryV2DayAdapter.getProposedStartTimeSlotIndex(), minutes);
                        }
                    }
                }, (position, showingDurations) -> {
                    int duration = Integer.parseInt(showingDurations.get(position).getLangKeyName().split("min")[0]);

                    boolean isValid = true;
                    // Handle view change for time slot
                    int[] indices = new int[]{
                            itineraryV2DayAdapter.getProposedStartTimeSlotIndex(),
                            itineraryV2DayAdapter.getProposedStartTimeSlotIndex() + (duration / 15) - 1};

                    if(!ItineraryBuildDataV2.isOptimized() && indices[0] != -1 && indices[1] != -1 && indices[1] < 96) {
                        if (!itineraryV2DayAdapter.isValidSelection(indices[0], duration, true)) {
                            isValid = false;
                        }
                    }
                    return isValid;
                });

                // The list scrolls to the preselected duration only when the adapter has found
                // one.
                recyclerDuration.setAdapter(durationAdapter);

                // Scroll to the default duration
                int position = durationAdapter.getSelectedDurationIndex();
                if(position != -1  ) {
                    recyclerDuration.scrollToPosition(position);
                }

                // Set the custom adapter
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.appointment_type_spinner_row, showingSettingsForListingAndAgent.getShowingTypeAdapterArray());
                adapter.setDropDownViewResource(R.layout.appointment_type_spinner_dropdown_row);

                // Populate the appointment type spinner
                spinnerAppointmentTypeDropdown.setAdapter(adapter);

                // Select the default appointment type
                spinnerAppointmentTypeDropdown.setSelection(showingSettingsForListingAndAgent.getShowingTypeAdapterDefaultPosition());

                // Get default duration
                int minutes = Integer.parseInt(showingSettingsForListingAndAgent.getDefaultShowingDuration().getLangKeyName().split("min")[0]);

                // The default duration is capped by the maximum, if one is set. For example,
                // "60min" with a "45min" maximum gives 45.
                if(showingSettingsForListingAndAgent.getMaxShowingDuration()!= null) {
                    int maxDuration = Integer.parseInt(showingSettingsForListingAndAgent.getMaxShowingDuration().getLangKeyName().split("min")[0]);

                    if(minutes > maxDuration) {
                        minutes = maxDuration;
                    }
                }

                // The day view is built first; with optimization on, it then asks for the route
                // (setYellowBox) for this day and duration, and the route's answer marks its slot.
                if(ItineraryBuildDataV2.isOptimized()) {
                    itineraryStartDate = listingStartDate;
                    duration = minutes;
                }
                // Builds the day view. Only the first call sends a request, and because
                // `populateItineraryV2DayAdapter` runs after settings are stored, `setYellowBox`
                // then has them available.
                setUpGetItineraryAvailableTimeForListing();

                // This is one of the two initial load parts, counted even when the available-times
                // request is still running.
                partLoaded();
            }

            // Without the settings there are no durations or types to build the day view with, so
            // it is not built and only the loading spinner is hidden.
            @Override
            public void onError(Throwable error) {
                partLoaded();
                showLoadingSpinner(false);
            }
        };


        apiService.provideGetShowingSettingsForListingAndAgentCall(apiResponse)
                .initialize(property.getListingID(), currentDateTimeFormat.format(new Date())).execute();
    }

    /**
     * Sets the action buttons after a slot or duration change. In edit mode, Save is enabled only
     * when the duration or start differs from the edited entry, and Reset is shown. Outside edit
     * mode, Add is simply enabled.
     */
    public void enableSaveAddShowingButtons(Integer position, Integer minutes) {
        if(property.isEditMode()) {
            saveShowing.setEnabled(false);
            resetShowing.setVisibility(View.VISIBLE);
            resetShowing.setEnabled(true);
            addShowing.setEnabled(true);
            if(position != null && minutes != null) {
                // A duration different from the original always allows saving, without comparing
                // start times.
                if(minutes != ItineraryBuildDataV2.getOriginalDuration()) {
                    saveShowing.setEnabled(true);
                    return;
                }
                // The slot index is turned back into a time for the itinerary day. If that time
                // and the duration both match the edited entry, Save stays disabled.
                String listingStartDate = DateHelper.formatDate(ItineraryData.getTime(), currentDateTimeFormat, itineraryStartDateFormat);
                Date itineraryFindOptimizedTime = new ScheduleShowingHelper().getTimeItem(position,listingStartDate);
                if(itineraryListV2Record.getStartTime().equals(itineraryFindOptimizedTime) && itineraryListV2Record.getDuration() == minutes ) {
                    saveShowing.setEnabled(false);
                } else {
                    saveShowing.setEnabled(true);
                }
            }
        } else {
            addShowing.setEnabled(true);
        }
    }

    // The duration comes from the selected index in the adapter's own (filtered) duration list.
    private int selectedDurationMinutes() {
        // For example, a selected entry keyed "45min" gives 45. An index of -1 would make `get`
        // throw.
        return Integer.parseInt(durationAdapter.durations.get(durationAdapter.getSelectedDurationIndex()).getLangKeyName().split("min")[0]);
    }

    /**
     * Handles a tap on a time slot using the currently selected duration. An invalid selection
     * changes nothing.
     */
    public void handleOnTimeSlotClick(int timeSlotIndex) {
        int duration = selectedDurationMinutes();

        // The false flag is passed here, while the duration-change check passes true. The overlap
        // warning is only shown for a valid selection.
        boolean isValid = itineraryV2DayAdapter.isValidSelection(timeSlotIndex, duration, false);

        if(itineraryV2DayAdapter.isConflict(timeSlotIndex, duration) && isValid) {
            SentriConnectAccess.showMessage(AppData.getLanguageText("overlappingappointment"), AppData.getLanguageText("warning"), true);
        }

        if(isValid) {
            if(ItineraryBuildDataV2.isOptimized()) {
                AppData.showMessage(AppData.getLanguageText("optimizationoffwarning"));
            }
            // Any valid manual pick turns off both optimization flags. The warning is shown only
            // if optimization had been on.
            ItineraryBuildDataV2.setOptimizeEntireItinerary(false);
            ItineraryBuildDataV2.setOptimized(false);
            // Render the affected rows
            itineraryV2DayAdapter.notifyProposedTimeRangeChanged(new int[]{timeSlotIndex, timeSlotIndex + (duration / 15) - 1});
            // For example, slot 20 with 60 minutes marks slots 20 to 23 before the buttons are
            // updated and the proposed times are read back from the adapter.
            enableSaveAddShowingButtons(timeSlotIndex, duration);

            // Get the proposed start and end time
            proposedStartTime = itineraryV2DayAdapter.getProposedStartTimeDate();
            proposedEndTime = itineraryV2DayAdapter.getProposedEndTimeDate();
        }
    }
    /**
     * With optimization on and settings loaded, requests a route for this property using the day
     * and duration stored by the settings callback; otherwise it does nothing.
     */
    private void setYellowBox() {
        if(ItineraryBuildDataV2.isOptimized()) {
            if(showingSettingsForListingAndAgent == null) {
                return;
            }

            // The listing ID is used as the appointment route ID, as in the duration-tap route
            // request.
            String fullAddress = property.getListingID();
            String appointmentType = getAppointmentType(showingSettingsForListingAndAgent);
            ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload itineraryV2SuggestedRoutePayload = getOptimizedPayload(ItineraryBuildDataV2.getPayload(), fullAddress, duration, appointmentType, false, property.getAppointmentID());
            ItineraryBuildDataV2.setRequestPayLoad(itineraryV2SuggestedRoutePayload);
            getOptimizedRoute(itineraryV2SuggestedRoutePayload, itineraryStartDate, duration);
        }
    }

    public void showLoadingSpinner(boolean show) {
        loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps only the booked appointments that belong to this itinerary: both IDs must be set, a
     * route must exist, and the appointment ID must match a property in `ItineraryBuildDataV2`.
     * Their UTC start and end are overwritten from that local property. With no route ID the
     * result is empty, and if two properties share an ID the appointment is added twice.
     */
    public static List<ItineraryAvailableTimeForListing.Appointment> getCorrectedAppointmentListing(List<ItineraryAvailableTimeForListing.Appointment> previous, ItineraryAvailableTimeForListing availableTimeForListing) {
        List<ItineraryAvailableTimeForListing.Appointment> corrected = new ArrayList<>();
        for(ItineraryAvailableTimeForListing.Appointment a: previous) {
            if(a.getAppointmentID() != null && a.getAppointmentRouteID() != null && ItineraryData.getAppointmentRouteId() != null) {
                ItineraryBuildDataV2.getProperties().forEach(p -> {
                    if(a.getAppointmentID().equals(p.getAppointmentID())) {
                        a.setUTCAppointmentStart(p.getStartTimeAsUtc());
                        a.setUTCAppointmentEnd(p.getEndTimeAsUtc());
                        corrected.add(a);
                    }
                });
            }
        }

        return corrected;
    }

    /**
     * Shows the "no showings available" dialog only for a stored route error whose message is
     * "409". The error is cleared, so the dialog appears once per failure.
     */
    public void showCannotFitAppointments() {
        if(throwableOptimizeError != null && "409".equals(throwableOptimizeError.getMessage())) {
            showNotAvailableDialog();
            throwableOptimizeError = null;
        }
    }

    public void showNotAvailableDialog() {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = brandedNoImageDialog.showDialog(
                "",
                AppData.getLanguageText("selecteditinerarydatenoshowingsavailable"),
                AppData.getLanguageText("ok")
        );

        // Handle button clicks
        brandedNoImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing the dialog also counts a load part. `partLoaded` stops the counter at
                // zero and shows the content.
                partLoaded();
            }
        });
    }

    /**
     * At zero or below the content is shown and the spinner hidden. The counter is then held at
     * zero, so extra calls cannot push it negative. For example, settings and available times take
     * it from 2 to 0, and a later route request moves it to 1 and back to 0.
     */
    public void partLoaded() {
        partsToLoad--;
        if(partsToLoad <= 0) {
            container.setVisibility(View.VISIBLE);
            showLoadingSpinner(false);
            partsToLoad = 0;
        }
    }

    @OnClick(R.id.saveShowing)
    public void save() {
     showWarningChangesToAppointment();
    }

    /**
     * Restores the edited entry in place: it clears the marked range, reselects the original
     * duration and type, disables Save and hides Reset.
     */
    @OnClick(R.id.resetShowing)
    public void reset() {
        itineraryV2DayAdapter.notifyProposedTimeRangeChanged(new int[]{-1, -1});

        showingSettingsForListingAndAgent.setAgentDefaultShowingDurationByTime(String.valueOf(itineraryListV2Record.getDuration()));
        // The original duration's position is taken from the settings' unfiltered list and then
        // looked up again in the adapter's own list, because the two lists can differ.
        durationAdapter.notifyPreviousAndCurrentDurationChanged(durationAdapter.durations.indexOf(showingSettingsForListingAndAgent.getShowingDurations(false).get(showingSettingsForListingAndAgent.getShowingDurationIndexById())));
        showingSettingsForListingAndAgent.setAgentDefaultShowingType(itineraryListV2Record.getAppointmentType());
        spinnerAppointmentTypeDropdown.setSelection(showingSettingsForListingAndAgent.getShowingTypeAdapterDefaultPosition());

        saveShowing.setEnabled(false);
        resetShowing.setVisibility(View.GONE);
        resetShowing.setEnabled(false);
    }

    @OnClick(R.id.addShowing)
    public void add() {
        showAddToItineraryConfirmDialog();
    }

    /**
     * Adds the property to the itinerary without a dialog. It builds a new record from the marked
     * start time, the selected duration and the spinner type, then opens the itinerary list
     * screen.
     */
    public void showAddToItineraryConfirmDialog() {
        int duration = selectedDurationMinutes();
        String appointmentType = getAppointmentType(showingSettingsForListingAndAgent);

        // Create list of items
        ItineraryListV2Record record = new ItineraryListV2Record(property);
        record.setStartTime(itineraryV2DayAdapter.getProposedStartTimeDate());
        record.setDuration(duration);
        record.setAppointmentType(appointmentType);
        record.setType("appointment");
        // The local ID is the first 6 hex characters of a random UUID with hyphens removed.
        record.setAppointmentID(UUID.randomUUID().toString().replace("-", "").substring(0,6));
        if(AppData.getEnableDragAndDropItinerary()) {
            record.setAppointmentStatus("Not Requested");
        } else {
            record.setAppointmentStatus(AppData.getLanguageText("notconfirmed"));
        }

        record.setExistingItem(false);

        // The route path is stored with the item only when optimization is on.
        if(ItineraryBuildDataV2.isOptimized()) {
            ItineraryBuildDataV2.addItem(record, duration, appointmentType, path);
        } else {
            ItineraryBuildDataV2.addItem(record, duration, appointmentType, null);
        }

        ItineraryBuildDataV2.setChanged(true);

        // The route's start address is stored only if a route response has arrived.
        if(itineraryStartAddress != null){
            ItineraryBuildDataV2.setItineraryStartAddress(itineraryStartAddress);
        }

        ItineraryEditListV2 editListController = itineraryEditListV2Builder.build();
        editListController.initialize();

        // Conductor pushes the list screen with horizontal transitions both ways, tagged
        // "ItineraryListV2Controller".
        getRouter().pushController(RouterTransaction.with(editListController)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ItineraryListV2Controller"));
    }
    /**
     * Asks before saving changes to an existing stop. The dialog cannot be dismissed, so the user
     * must continue or revert.
     */
    public void showWarningChangesToAppointment() {
        View dialogView = ((LayoutInflater) SentriSmart.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.option_confirm_appointment, null);
        TextView textTitle = dialogView.findViewById(R.id.textTitle);
        TextView textMessage = dialogView.findViewById(R.id.textMessage);
        Button buttonConfirmContinue = dialogView.findViewById(R.id.buttonConfirmContinue);
        Button buttonConfirmCancel = dialogView.findViewById(R.id.buttonCancel);

        // Set text
        textTitle.setText(AppData.getLanguageText("confirmappointmentchanges"));
        textMessage.setText(AppData.getLanguageText("doyouwanttoproceed"));
        buttonConfirmContinue.setText(AppData.getLanguageText("yescontinuewithchanges"));
        buttonConfirmCancel.setText(AppData.getLanguageText("noreverttooriginal"));

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(dialogView, false).cancelable(false).show();

        buttonConfirmContinue.setOnClickListener(view -> {
            // Close the dialog
            dialog.dismiss();

            int duration = selectedDurationMinutes();
            String appointmentType = getAppointmentType(showingSettingsForListingAndAgent);
            // The stop is found by appointment ID, or by listing ID when none is set. It is
            // updated with the marked start, the selected duration and the type, then the list is
            // sorted before the list screen opens.
            ItineraryBuildDataV2.editItem(property.getAppointmentID() != null? property.getAppointmentID() : property.getListingID(), itineraryV2DayAdapter.getProposedStartTimeDate(), duration, appointmentType);

            ItineraryBuildDataV2.setChanged(true);
            ItineraryBuildDataV2.sortProperties(false);
            ItineraryEditListV2 editListController = itineraryEditListV2Builder.build();
            editListController.initialize();

            getRouter().pushController(RouterTransaction.with(editListController)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ItineraryListV2Controller"));
        });

        // Reverting runs the same restore as the Reset button.
        buttonConfirmCancel.setOnClickListener(view -> {
            dialog.dismiss();

            reset();
        });
    }

    /**
     * Gets the appointment type selected in the spinner
     */
    public String getAppointmentType(@NonNull ShowingSettingsForListingAndAgent showingSettings) {
        // The spinner position is used directly as an index into `getShowingTypes`, so the spinner
        // rows must be in the same order as that list.
        int position = spinnerAppointmentTypeDropdown.getSelectedItemPosition();
        return showingSettings.getShowingTypes().get(position).getType();
    }
}
