/*
 * Shows the server's suggested route for an itinerary and lets the user adjust it before booking
 * showings. onCreateView fills the suggested-route payload held by ItineraryData and sends the
 * suggested-routes call with this controller as callback. deliverResponse stores the route and
 * builds a new adapter. Each adapter edit (reorder, add or remove a time break) rebuilds the
 * payload and sends the same call again, so every change returns through deliverResponse and
 * replaces the adapter. requestShowings turns the last stored route into appointment payloads,
 * submits them, and on success pushes a confirmation screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.pelvatro.sentrismartv2.adapters.ItinerarySuggestedRouteListAdapter;
import com.pelvatro.sentrismartv2.adapters.ItinerarySuggestedRouteListResponse;
import com.pelvatro.sentrismartv2.adapters.SuggestedRoutePayload;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryRequestMultipleShowingsSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.TimeBreakDialog;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.RecyclerItemTouchHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetSuggestedRoutesCall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Acts as the callback for the suggested-routes call and as the swipe listener for the route list.
 */
public class ItinerarySuggestedRouteList extends Controller implements ApiResponse, RecyclerItemTouchHelperListener {
    public static final String TAG_ITINERARY_SUGGESTED_ROUTE = "ItinerarySuggestedRouteController";
    View view;
    /**
     * Last route received from the server, null until the first response. requestShowings reads
     * it, and that button stays disabled until it is set.
     */
    private ItinerarySuggestedRouteListResponse itinerarySuggestedRouteList;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.requestShowings)
    Button requestShowings;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.suggestedRoutes)
    RecyclerView suggestedRoutes;

    /**
     * Both injected fields are null until the inject call in onCreateView.
     */
    @Inject
    public ApiService apiService;
    @Inject
    public ItineraryRequestMultipleShowingsSuccessBuilder itineraryRequestMultipleShowingsSuccessBuilder;

    @SuppressWarnings("unused")
    public ItinerarySuggestedRouteList() {

    }

    public ItinerarySuggestedRouteList(Bundle args) {
        super(args);
    }

    /**
     * Returns this unchanged, so callers can chain it after the constructor.
     */
    public ItinerarySuggestedRouteList initialize() {
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.itinerary_suggested_route_list, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before any use of the bound fields below, or they are still null.
        ButterKnife.bind(this, view);
        SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
        // Injection must come before the apiService call further down.
        sentriSmart.appComponent.inject(this);
        textTitle.setText(AppData.getLanguageText("suggestedroute"));
        requestShowings.setText(AppData.getLanguageText("requestshowings"));
        cancel.setText(AppData.getLanguageText("cancel"));
        // Kept disabled until deliverResponse has set both the adapter and
        // itinerarySuggestedRouteList, which requestShowings uses without null checks.
        requestShowings.setEnabled(false);
        suggestedRoutes.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // This cast fails if the controller is hosted by any other activity.
        MainActivity activity = (MainActivity) getActivity();
        activity.hideAllIcons();
        progressBar.setVisibility(View.VISIBLE);
        // Fills ItineraryData's payload before the request is sent. The adapter callbacks below
        // use the same gather-then-execute order.
        ItineraryData.gatherSuggestedRoutePayload();
        apiService.provideGetSuggestedRoutesCall(this).execute();
        // Zero drag flags and LEFT only: rows can be swiped left but not dragged; swipes reach
        // onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, RecyclerItemTouchHelper.RecyclerType.ITINERARY_SUGGESTED_ROUTE);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(suggestedRoutes);
        return view;
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses of any other type are ignored, and the progress bar then stays visible.
        if (response.getType().equals(GetSuggestedRoutesCall.GET_SUGGESTED_ROUTES)) {
            itinerarySuggestedRouteList = response.getObject(ItinerarySuggestedRouteListResponse.class);
            String agentLoc = ItineraryData.getLocation();
            // Clears the reordering flag on every successful route response.
            ItineraryData.setReordering(false);
            // Captured here because inside the anonymous listener `this` refers to the listener,
            // not the controller.
            ItinerarySuggestedRouteList controller = this;
            // A fresh adapter is built for each response and replaces the previous one. Edits are
            // not applied locally but come back from the server.
            ItinerarySuggestedRouteListAdapter adapter = new ItinerarySuggestedRouteListAdapter(itinerarySuggestedRouteList, agentLoc, getApplicationContext(), new ItinerarySuggestedRouteListAdapter.AdapterListener() {
                @Override
                public void onChangePosition(View view, int position, String type, List<SuggestedRoutePayload.AppointmentPayload> appointments) {
                    // Starts the payload from ItineraryData, overwrites its appointments with the
                    // adapter's new order, and asks for a recomputed route.
                    progressBar.setVisibility(View.VISIBLE);
                    ItineraryData.gatherSuggestedRoutePayload();
                    SuggestedRoutePayload payload = ItineraryData.getSuggestedRoutePayload();
                    payload.setAppointments(appointments);
                    ItineraryData.reorderAddTimeBreakSuggestedRoutePayload(payload);
                    apiService.provideGetSuggestedRoutesCall(controller).execute();
                }

                @Override
                public void onTimeBreak(View view, int position) {
                    // The dialog reports a count of blocks, each worth 30, so 3 blocks become
                    // "90". The break is added to the adapter first, so gatherAppointmentsPayload
                    // below already includes it.
                    TimeBreakDialog dialog = new TimeBreakDialog((blocks, materialDialog) ->{
                        progressBar.setVisibility(View.VISIBLE);
                        ((ItinerarySuggestedRouteListAdapter) suggestedRoutes.getAdapter())
                                .addTimeBreak(position, String.valueOf(blocks * 30));
                        ItineraryData.gatherSuggestedRoutePayload();
                        SuggestedRoutePayload payload = ItineraryData.getSuggestedRoutePayload();

                        List<SuggestedRoutePayload.AppointmentPayload> list = ((ItinerarySuggestedRouteListAdapter) suggestedRoutes.getAdapter())
                                .gatherAppointmentsPayload();
                        payload.setAppointments(list);
                        ItineraryData.reorderAddTimeBreakSuggestedRoutePayload(payload);
                        apiService.provideGetSuggestedRoutesCall(controller).execute();
                        // The dialog is closed only after the request has been sent.
                        materialDialog.cancel();
                    });
                    dialog.showDialog();
                }

                @Override
                public void removeTimeBreak(List<SuggestedRoutePayload.AppointmentPayload> appointments) {
                    progressBar.setVisibility(View.VISIBLE);
                    ItineraryData.gatherSuggestedRoutePayload();
                    SuggestedRoutePayload payload = ItineraryData.getSuggestedRoutePayload();
                    payload.setAppointments(appointments);
                    ItineraryData.reorderAddTimeBreakSuggestedRoutePayload(payload);
                    apiService.provideGetSuggestedRoutesCall(controller).execute();
                }
            });
            suggestedRoutes.setAdapter(adapter);
            // Enabling the button here ensures requestShowings only runs once a route and an
            // adapter exist.
            requestShowings.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the spinner. The previous adapter and route stay on screen unchanged.
     */
    @Override
    public void onError(Throwable e) {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.requestShowings)
    public void requestShowings() {
        // If the adapter reports invalid time breaks, nothing is sent and an error message is
        // shown instead.
        if(!((ItinerarySuggestedRouteListAdapter) suggestedRoutes.getAdapter()).hasInvalidTimeBreaks()) {
            progressBar.setVisibility(View.VISIBLE);
            List<ItinerarySuggestedRouteListResponse.AppointmentPayload> appointments = new ArrayList<>();
            for (ItinerarySuggestedRouteListResponse.Appointment appointment : itinerarySuggestedRouteList.getAppointments()) {
                // Listing ID and listing agent ID are sent only when a listing exists; otherwise
                // both are null.
                Boolean isAppointmentWithListing = appointment.getListing() != null;
                String appointmentId;
                // IDs without a hyphen are sent as null. For example, "ab-12" is kept and "12" is
                // dropped.
                if (appointment.getAppointmentID() != null && appointment.getAppointmentID().contains("-")) {
                    appointmentId = appointment.getAppointmentID();
                } else {
                    appointmentId = null;
                }
                ItinerarySuggestedRouteListResponse.AppointmentPayload payload = new ItinerarySuggestedRouteListResponse.AppointmentPayload(isAppointmentWithListing ? appointment.getListing().getId() : null,
                        appointment.getDuration(), appointment.getAppointmentType(), isAppointmentWithListing ? appointment.getListing().getListingAgent().getAgentID() : null,
                        appointment.getStartDate(), appointment.getType(), appointmentId);
                // The same virtual-showing flag from ItineraryData is applied to every
                // appointment.
                payload.setVirtualShowing(ItineraryData.isVirtualShowing());
                appointments.add(payload);
            }

            String agentId;
            // Takes the selected client's ID, or null when no client is set.
            if (ItineraryData.getClient() != null) {
                agentId = ItineraryData.getClient().getClientID();
            } else {
                agentId = null;
            }
            apiService.provideRequestMultipleShowings(new ApiResponse() {
                @Override
                public void deliverResponse(ApiResponseModel response) {
                    String clientName;
                    if(ItineraryData.getClient() != null) {
                        clientName = ItineraryData.getClient().getName();
                    } else {
                        clientName = null;
                    }
                    String startDate;
                    // Parses the route start as UTC with no offset and formats it in the device's
                    // default zone as weekday, month and day. On a parse failure an empty string
                    // is passed on.
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    DateFormat sdt = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        startDate = sdt.format(sdf.parse(itinerarySuggestedRouteList.getRouteStartDate()));
                    } catch (ParseException e) {
                        // Here this.getClass() is the anonymous ApiResponse class, not the
                        // controller.
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                        startDate = "";
                    }
                    // The builder supplies a new confirmation controller. It must be initialized
                    // before it is pushed. The count uses getActualAppointments, not the full list
                    // that was sent.
                    ItineraryRequestMultipleShowingsSuccess itineraryRequestMultipleShowingsSuccess = itineraryRequestMultipleShowingsSuccessBuilder.build();
                    itineraryRequestMultipleShowingsSuccess.initialize(startDate, String.valueOf(itinerarySuggestedRouteList.getActualAppointments().size()), clientName);
                    getRouter().pushController(RouterTransaction.with(itineraryRequestMultipleShowingsSuccess)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("ItineraryRequestMultipleShowingsSuccessController"));
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the user stays on this screen and can retry.
                    AppData.showMessage(e.getMessage());
                    progressBar.setVisibility(View.GONE);
                }
            })
                    .initialize(agentId, ModelMapperHelper.convertModelToJsonString(appointments), itinerarySuggestedRouteList.getAppointmentRouteID())
                    .execute();
        } else {
            SentriConnectAccess.showMessage(AppData.getLanguageText("resolveitineraryissues"), AppData.getLanguageText("error"), true);
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // Leaves without sending anything; the route is discarded.
        getRouter().popCurrentController();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only adapter rows respond to a swipe; the row at the swiped position has its time break
        // removed.
        if (viewHolder instanceof ItinerarySuggestedRouteListAdapter.ViewHolder) {
            ((ItinerarySuggestedRouteListAdapter) suggestedRoutes.getAdapter())
                    .removeTimeBreak(position);
        }
    }
}
