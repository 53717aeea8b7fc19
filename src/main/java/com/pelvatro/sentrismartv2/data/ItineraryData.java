/*
 * Holds one shared, process-wide itinerary in static fields: the list of itinerary records, start
 * time and location, client, name, route ID, the list view and adapter, and mode flags. Screens
 * fill it through the setters and addItem, and remove entries with removeItem.
 * gatherSuggestedRoutePayload then packs time, location, items, the client ID and the device
 * location from PropertiesData into a SuggestedRoutePayload, which can later be replaced
 * wholesale. Every caller reads and writes the same state, and items starts null, so setItems must
 * run before addItem or removeItem.
 */
package com.pelvatro.sentrismartv2.data;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ItineraryListRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.SuggestedRoutePayload;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ItineraryData {
    /**
     * Null until setItems is called; addItem and removeItem act on whatever list was last set.
     */
    private static List<ItineraryListRecord> items;
    private static String time;
    private static String location;
    private static String routeStart;
    private static String itineraryName;
    private static String appointmentRouteId;
    private static SuggestedRoutePayload payload;
    private static ClientRecord client;

    private static RecyclerView listView;
    private static boolean editMode = false;
    private static boolean existingItinerary = false;
    private static boolean reordering = false;

    private static boolean virtualShowing = false;

    // new itinerary model
    private static ItineraryDataV2 itineraryData;

    public static ItineraryDataV2 getItineraryData(){
        return itineraryData;
    }

    public static void setItineraryData(ItineraryDataV2 itineraryData){
        ItineraryData.itineraryData = itineraryData;
    }

    public static boolean isEditMode() {
        return editMode;
    }

    public static boolean isExistingItinerary() {
        return existingItinerary;
    }

    public static String getAppointmentRouteId() {
        return appointmentRouteId;
    }

    public static SuggestedRoutePayload getSuggestedRoutePayload() {
        return payload;
    }

    public static List<ItineraryListRecord> getItems() {
        return items;
    }

    public static String getTime() {
        return time;
    }

    public static String getLocation() {
        return location;
    }

    public static void setItems(List<ItineraryListRecord> items) {
        ItineraryData.items = items;
    }

    public static void setTime(String time) {
        ItineraryData.time = time;
    }

    public static void setLocation(String location) {
        ItineraryData.location = location;
    }

    public static void setAppointmentRouteId(String appointmentRouteId) {
        ItineraryData.appointmentRouteId = appointmentRouteId;
    }

    public static void setExistingItinerary(boolean existingItinerary) {
        ItineraryData.existingItinerary = existingItinerary;
    }

    public static void setEditMode(boolean editMode) {
        ItineraryData.editMode = editMode;
    }

    public static boolean isReordering() {
        return reordering;
    }

    public static void setReordering(boolean reordering) {
        ItineraryData.reordering = reordering;
    }

    public static RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public static void setAdapter(RecyclerView.Adapter adapter) {
        ItineraryData.adapter = adapter;
    }

    private static RecyclerView.Adapter adapter;

    /**
     * Builds an itinerary record of kind "appointment" from a property and appends it to the
     * shared list. The appointment type ID is found by matching `type` against the display name
     * (second) of each pair from AppointmentTypes; if nothing matches, the ID stays an empty
     * string.
     */
    public static void addItem(MySchedulePropertyRecord item, String appointmentType, String itineraryDate, String type) {
        String appointmentTypeId = "";
        // The loop does not stop at a match, so if two pairs share a display name, the ID of the
        // last one wins.
        for (Pair<String, String> typePair : AppointmentTypes.getAppointmentTypes()) {
            if (typePair.second.equals(type)) {
                appointmentTypeId = typePair.first;
            }
        }
        // Only the text before the first space of itineraryDate is kept, so "A B" gives "A"; a
        // string with no space is passed whole.
        ItineraryListRecord record = new ItineraryListRecord(item.getListingID(), appointmentType, item.getPhotoURL(),
                item.getLbsn(), itineraryDate.split(" ")[0], appointmentTypeId, item.getAgentID(), "appointment");
        items.add(record);
    }

    public static void removeItem(int position) {
        items.remove(position);
    }

    public static String getItineraryName() {
        return itineraryName;
    }

    public static void setItineraryName(String itineraryName) {
        ItineraryData.itineraryName = itineraryName;
    }

    public static ClientRecord getClient() {
        return client;
    }

    public static void setClient(ClientRecord client) {
        ItineraryData.client = client;
    }

    public static boolean isVirtualShowing() {
        return virtualShowing;
    }

    public static void setVirtualShowing(boolean show) {
        ItineraryData.virtualShowing = show;
    }

    public static String getRouteStart() {
        return routeStart;
    }

    public static void setRouteStart(String routeStart) {
        ItineraryData.routeStart = routeStart;
    }

    public RecyclerView getListView() {
        return listView;
    }

    public static void setListView(RecyclerView view) {
        listView = view;
    }

    /**
     * With the redesign flag on, drag and drop needs its own flag and must be outside edit mode.
     * With the redesign flag off, only the drag-and-drop flag decides.
     */
    public static boolean isDragAndDropEnabled(){
        if(AppData.getEnableItinerariesRedesign2024()){
            return AppData.getEnableDragAndDropItinerary() && AppData.getEnableItinerariesRedesign2024() && !ItineraryData.isEditMode();
        }else{
            return AppData.getEnableDragAndDropItinerary();
        }
    }

    /**
     * The client ID is null when no client is set. Latitude and longitude are null when
     * PropertiesData has no location, and otherwise are passed as decimal strings.
     */
    public static void gatherSuggestedRoutePayload() {
        String clientId = null;
        if (client != null) {
            clientId = client.getClientID();
        }
        ItineraryData.payload = new SuggestedRoutePayload(time, location, items,
                clientId,
                PropertiesData.getLocation() != null ? String.valueOf(PropertiesData.getLocation().getLatitude()) : null,
                PropertiesData.getLocation() != null ? String.valueOf(PropertiesData.getLocation().getLongitude()) : null);
    }

    /**
     * Replaces the suggested route payload with the updated one.
     * @param updatedSuggestedRoute the new payload
     */
    public static void reorderAddTimeBreakSuggestedRoutePayload(SuggestedRoutePayload updatedSuggestedRoute) {
        ItineraryData.payload = updatedSuggestedRoute;
    }

    /**
     * Returns true when the stored start time is no more than advancedBookingHours hours away,
     * including start times already past, since those give a negative difference. A threshold of 0
     * always gives false. Integer division truncates the hours: with a threshold of 2, a start 179
     * minutes ahead gives 2 and true, while 180 minutes gives 3 and false. Throws ParseException
     * if time does not match the pattern.
     */
    public static boolean isTimeWithinAdvancedNoticeThreshold(
            Integer advancedBookingHours
    ) throws ParseException {
        // The trailing 'Z' is a quoted literal rather than a zone pattern, so the time zone must
        // be set to UTC explicitly for the instant to be read correctly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar itineraryStart = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        itineraryStart.setTime(sdf.parse(time));

        long diff = itineraryStart.getTime().getTime() - now.getTime().getTime();
        long diffHours = diff / (60 * 60 * 1000);

        return (diffHours <= advancedBookingHours) && advancedBookingHours != 0;
    }
}
