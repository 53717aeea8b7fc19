/*
 * A loading screen that fetches an appointment route and then replaces itself with the itinerary
 * detail screen, opening a maps route as well when asked to. One of the initialize overloads must
 * run before the view is created, because onCreateView injects apiService and requests the route
 * for the stored appointmentId. The result comes back through deliverResponse, and failures come
 * back through onError. The detail build reads itineraryData, which only the four-argument
 * initialize sets, so reaching it after the two-argument form throws a NullPointerException.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.AppointmentRouteRecord;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ExtraProperties;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.GMapsHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentRouteCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ItineraryCalendarLoadingV2 extends Controller implements ApiResponse {

    /**
     * Null until onCreateView injects it, so callGetAppointmentRoute must not run earlier.
     */
    @Inject public ApiService apiService;

    private String appointmentId;
    private boolean openMaps;

    /**
     * Holds the dashboard showings that goToItineraryDetail matches against route entries, by
     * appointment ID and by listing ID.
     */
    ScheduleDashboardRecord.ItineraryData itineraryData;
    private ScheduleDashboardRecord.ShowingData showingData;


    /**
     * Leaves itineraryData null. Both overloads return this so they can be chained inside
     * RouterTransaction.with.
     */
    public ItineraryCalendarLoadingV2 initialize(String appointmentId, boolean openMaps){
        this.appointmentId = appointmentId;
        this.openMaps = openMaps;

        return this;
    }

    public ItineraryCalendarLoadingV2 initialize(String appointmentId, boolean openMaps,
                                                 ScheduleDashboardRecord.ItineraryData itineraryData,
                                                 ScheduleDashboardRecord.ShowingData showingData){
        this.appointmentId = appointmentId;
        this.openMaps = openMaps;
        this.itineraryData = itineraryData;
        this.showingData = showingData;

        return this;
    }


    /**
     * Passes this controller as the response listener, so the result arrives in deliverResponse or
     * onError rather than as a return value.
     */
    public void callGetAppointmentRoute(String appointmentId){
        apiService.provideGetAppointmentRouteCall(this)
                .execute(appointmentId);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses of any other type are ignored, which leaves the loading screen showing.
        if (response.getType().equals(GetAppointmentRouteCall.GET_APPOINTMENT_ROUTE)){
            AppointmentRouteRecord record = (AppointmentRouteRecord) response.getData();

            if(isOpenMaps()) {
                openMaps(record);
            } else {
                goToItineraryDetail(record);
            }
        }
    }

    /**
     * Route entries that have an appointment ID become AppointmentRecords, and entries that have a
     * time break ID become ItineraryTimeBreaks. Both keep route order and are wrapped in one
     * ItineraryDataV2 for the detail screen. An entry that carries both IDs lands in both lists.
     */
    public void goToItineraryDetail(AppointmentRouteRecord record){

        ArrayList<AppointmentRecord> appointmentList = new ArrayList<>();
        ArrayList<ItineraryDataV2.ItineraryTimeBreak> itineraryTimeBreaks = new ArrayList<>();

        List<AppointmentRouteRecord.Appointment> appointmentsList =  record.getAppointments().stream()
                .filter(x-> x.getAppointmentID()!=null)
                .collect(Collectors.toList());

        for (AppointmentRouteRecord.Appointment appointment : appointmentsList) {
            // Takes the first showing whose appointment ID equals the route entry's. When none
            // matches it is null, and the agents and client of the record stay unset.
            ScheduleDashboardRecord.ShowingData matchedShowing = itineraryData.getShowings().stream()
                    .filter(x->x.getAppointment()!=null)
                    .filter(x-> Objects.equals(x.getAppointment().getAppointmentID(), appointment.getAppointmentID()))
                    .findFirst().orElse(null);

            AppointmentRecord.Appointment appointmentLocal = new AppointmentRecord.Appointment();
            appointmentLocal.setAppointmentID(appointment.getAppointmentID());
            appointmentLocal.setStartDate(appointment.getUTCAppointmentStart());
            appointmentLocal.setEndDate(appointment.getUTCAppointmentEnd());
            appointmentLocal.setState(appointment.getState());
            appointmentLocal.setType(appointment.getType());
            appointmentLocal.setSamFlag(appointment.getSAMFlag());
            appointmentLocal.setTravelTimeInMinutes((float) appointment.getTravelTime());

            AppointmentRecord r = new AppointmentRecord();

                // Matches by listing ID, not by appointment ID. It copies the registration and
                // application IDs onto the route entry's own listing object. If several showings
                // share a listing, the last one's IDs win and each one adds a note.
                for(int i=0; i<itineraryData.getShowings().size(); i++){
                    List<ScheduleDashboardRecord.ShowingData> showingDataList = itineraryData.getShowings();
                    if (showingDataList.get(i).getListing() != null && Objects.equals( showingDataList.get(i).getListing().getListingID(), appointment.getListing().getListingID())){
                        appointment.getListing().setShRegistrationID(showingDataList.get(i).getListing().getShRegistrationID());
                        appointment.getListing().setShApplicationID(showingDataList.get(i).getListing().getShApplicationID());

                        ExtraProperties extraProperties = itineraryData.getShowings().get(i).getAppointment() != null
                                ? itineraryData.getShowings().get(i).getAppointment().getExtraProperties() : null;
                        if (extraProperties != null){
                            // Uses this controller's appointmentId for every note, not the ID of
                            // the route entry being built.
                            Notes notes = new Notes(appointmentId, "","listingAgentNotes", extraProperties.getListingAgentNotes());

                            List<Notes> listOfNotes = itineraryData.getShowings().get(i).getListOfNotes();
                            if (listOfNotes != null){
                                // Appends to the showing's own list inside itineraryData, so the
                                // note stays there after this method returns. The record only gets
                                // notes when that list is non-null.
                                listOfNotes.add(notes);
                                r.setNotes(listOfNotes);
                            }
                        }
                    }
                }

                if (matchedShowing != null){
                    r.setListingAgent(matchedShowing.getListingAgent());
                    r.setCoListingAgents(matchedShowing.getListing().getCoListingAgents());
                    r.setShowingAgent(matchedShowing.getShowingAgent());
                    r.setClient(matchedShowing.getClient());
                }

                r.setListing(appointment.getListing());
                r.setAppointment(appointmentLocal);

                appointmentList.add(r);
        }


        // Break order numbers start at 1 and follow route order. For example, three breaks get 1,
        // 2 and 3.
        int i = 1;
        List<AppointmentRouteRecord.Appointment> breaksList = record.getAppointments().stream()
                .filter(x->x.getTimeBreakID()!= null).collect(Collectors.toList());

        for(AppointmentRouteRecord.Appointment appointment : breaksList) {
            ItineraryDataV2.ItineraryTimeBreak itineraryTimeBreak =
                    new ItineraryDataV2.ItineraryTimeBreak(appointment.getTimeBreakID(),
                            appointment.getUTCTimeBreakStart(),
                            appointment.getUTCTimeBreakEnd(),
                            appointment.getScheduleID(),
                            appointment.getDuration(),
                            appointment.getLocation(),
                            appointment.getAppointmentRouteID(),
                            i);
            itineraryTimeBreaks.add(itineraryTimeBreak);
            i++;
        }


        // The end time comes from the last route entry, whether it is a showing or a break. An
        // empty appointment list makes get(-1) throw IndexOutOfBoundsException.
        ItineraryDataV2 baseItneraryData = new ItineraryDataV2(record.getItinerary().getAppointmentRouteID(),
                record.getItinerary().getItineraryName(),
                record.getItinerary().getUTCRouteStart(),
                record.getAppointments().get(record.getAppointments().size() - 1).getUTCAppointmentEnd(),
                record.getItinerary().getStartAddress(),
                record.getItinerary().getState(),
                AppData.getAgentID(),
                appointmentList,
                record.getClient(),
                itineraryTimeBreaks);

        // Popping before pushing takes the loading screen off the back stack, so Back from the
        // detail screen skips it.
        getRouter().popCurrentController();
        getRouter().pushController(RouterTransaction.with(new ItineraryDetailV2()
                .initialize(baseItneraryData, false, "ItineraryCalendarLoadingV2"))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    public boolean isOpenMaps() {
        return openMaps;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor attaches the returned view to the container
        // itself.
        final View view = inflater.inflate(R.layout.itinerary_calendar_loading_v2, container, false);

        SentriSmart sentriSmartApplication = (SentriSmart) getApplicationContext();
        // Injection has to precede the route request on the next line, or apiService would still
        // be null.
        SentriSmart.appComponent.inject(this);
        callGetAppointmentRoute(appointmentId);
        return view;
    }

    @Override
    public void onError(Throwable throwable) {
        // The same "error" language text is used for both the title and the message. Popping then
        // removes the loading screen, since no route will arrive.
        SentriConnectAccess.showMessage(AppData.getLanguageText("error"), AppData.getLanguageText("error"), true);
        getRouter().popCurrentController();
    }

    /**
     * Builds a route that starts at the itinerary's start address, ends at the last entry's
     * listing address, and passes through every earlier entry's listing address in order as a
     * waypoint. Newlines become spaces. For example, four entries give three waypoints, and one
     * entry gives null waypoints. An exception thrown before goToItineraryDetail shows the error
     * and leaves the loading screen in place.
     */
    public void openMaps(AppointmentRouteRecord record){
        String gMapsLink;
        try{
            String startAddress = record.getItinerary().getStartAddress().replace("\n", " ");
            String endAddress = record.getAppointments().get(record.getAppointments().size() - 1)
                    .getListing().getFullAddress().replace("\n", " ");
            ArrayList<AppointmentRouteRecord.Appointment> appointments = new ArrayList<>(record.getAppointments());
            // Removes the last entry from a copy, so the goToItineraryDetail call below still sees
            // every route entry.
            appointments.remove(appointments.size() - 1);

            List<String> waypoints =
                    appointments.size() > 0 ? appointments.stream()
                            .map(a-> a.getListing().getFullAddress().replace("\n", " ")).collect(Collectors.toList()) : null;

            gMapsLink = GMapsHelper.buildRouteURL(startAddress, endAddress, (ArrayList<String>) waypoints);

            // The detail screen is pushed before the map opens, so returning to the app lands on
            // the detail screen.
            goToItineraryDetail(record);
            GMapsHelper.openMap(gMapsLink);
        } catch (Exception e){
            SentriConnectAccess.showMessage(AppData.getLanguageText("error"), AppData.getLanguageText("error"), true);
        }

    }
}
