/*
 * Holds the itinerary being built as shared static state: the appointment records, the time
 * breaks, the route steps returned by optimization, a suggested-route payload, and mode and change
 * flags that callers read and set. Records enter through addItem. When optimization is active,
 * addItem has organizeSort copy the path's visit times and node numbers onto them; otherwise it
 * orders them by start time. In both cases it appends a matching stop to the suggested-route
 * payload. getSortedList merges records and time breaks by start time, and createPayload turns
 * that merged order into a fresh request payload that skips canceled records. reset restores the
 * lists and the optimization flags between itineraries.
 */
package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.adapters.ItineraryFindOptimizationRouteResponse;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Record;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItineraryBuildDataV2
{
    /**
     * Time breaks are kept apart from records; getSortedList and createPayload interleave them
     * with records by start time, and organizeSort rewrites their start dates from the path.
     */
    private  static List<ItineraryDataV2.ItineraryTimeBreak> timebreaks = new ArrayList<>();
    /**
     * Starts true, and reset sets it true again; while it is false, addItem sorts by start time
     * and getPathByListingID returns null.
     */
    private static boolean optimized = true;
    /**
     * Has no initializer, so it is false until reset or setOptimizeEntireItinerary sets it; while
     * it is false, addItem never applies the path.
     */
    private static boolean optimizeEntireItinerary;
    private static boolean hasChanged = false;
    private static boolean hasTimeBreakChanged = false;
    private static boolean manualMode = false;
    private static boolean optimizingWithButton = false;
    private static boolean deletingTimeBreak = false;
    private static boolean addingTimeBreak = false;
    /**
     * Stays -1 until setOriginalDuration is called; reset leaves it as it is.
     */
    private static int originalDuration = -1;
    /**
     * reset, setProperties and removeAppointmentsByListingIDs replace this list rather than clear
     * it, so a list obtained earlier from getProperties or getPropertyList stops reflecting later
     * state after those calls.
     */
    private static List<ItineraryListV2Record> properties = new ArrayList<>();
    /**
     * Package-level access to the same list as getProperties; the nested payload uses it to look
     * up appointment statuses.
     */
    static List<ItineraryListV2Record> getPropertyList()
    {
        return properties;
    }
    /**
     * Set by setRequestPayLoad and returned by getRequestPayload; no method here builds it, and
     * reset does not replace it.
     */
    private static ItineraryV2SuggestedRoutePayload requestPayload = new ItineraryV2SuggestedRoutePayload();
    /**
     * Payload that addItem appends to and that the start time and address setters write; reset
     * swaps in an empty one.
     */
    private static ItineraryV2SuggestedRoutePayload suggestedRoutePayload = new ItineraryV2SuggestedRoutePayload();
    /**
     * Route steps from the optimization response; null until setPath, setDrivingTime or reset
     * assigns it.
     */
    private static List<ItineraryFindOptimizationRouteResponse.Path> path;
    /**
     * Adds a record and keeps properties ordered. When optimized and optimizeEntireItinerary are
     * both set, the given path replaces the stored one, and organizeSort copies its visit times
     * and node numbers onto records before ordering by node number. Otherwise records are ordered
     * by start time and the path argument is ignored. The payload entry uses the record's own
     * appointment ID.
     */
    public static void addItem(ItineraryListV2Record record,int duration,String type,List<ItineraryFindOptimizationRouteResponse.Path> path)
    {
        properties.add(record);
        if(optimized && isOptimizeEntireItinerary())
        {
            setPath(path);
            organizeSort();
        }
        else
        {
            sortProperties(false);
        }
        // The payload entry is appended after sorting, so payload order follows insertion, not the
        // sorted record order.
        suggestedRoutePayload.appointments.add(new ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment(record.getListingID(),duration,type, record.getAppointmentID()));
    }
    /**
     * Builds a time break with only start time, duration, location, name and node number set. No
     * sorting happens here, since time breaks are ordered only when getSortedList runs.
     */
    public static void addTimeBreak(int nodeNumber, Date startTime, String location, String name, int duration)
    {
        timebreaks.add(new ItineraryDataV2.ItineraryTimeBreak(null, startTime, null, duration, location, name, nodeNumber));

    }
    public static void addTimeBreak(ItineraryDataV2.ItineraryTimeBreak timeBreak)
    {
        timebreaks.add(timeBreak);
    }
    /**
     * Same as the other addItem, except the payload entry takes the given appointment ID instead
     * of the record's.
     */
    public static void addItem(ItineraryListV2Record record,int duration,String type,List<ItineraryFindOptimizationRouteResponse.Path> path, String appointment_id)
    {
        properties.add(record);
        if(optimized && isOptimizeEntireItinerary())
        {
            setPath(path);
            organizeSort();
        }
        else
        {
            sortProperties(false);
        }
        suggestedRoutePayload.appointments.add(new ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment(record.getListingID(),duration,type, appointment_id));
    }
    /**
     * The index counts positions in getSortedList, where records and time breaks are interleaved
     * by start time; an index outside that list throws IndexOutOfBoundsException.
     */
    public static void cancelAppointment(int index)
    {
        List<Object> mainlist = getSortedList();
        Object itemObject =mainlist.get(index);
        // A time break at the index is left in place; only records are removed here.
        if(itemObject instanceof ItineraryListV2Record)
        {
            ItineraryListV2Record itemrecord = (ItineraryListV2Record)itemObject;
            // Removes every record that shares the selected one's appointment ID or its listing
            // ID, so duplicates of a listing go together; suggestedRoutePayload keeps its entries.
            properties.removeIf(n->  (n.getAppointmentID() != null && itemrecord.getAppointmentID() != null && n.getAppointmentID().equals(itemrecord.getAppointmentID()) || (n.getListingID() != null && itemrecord.getListingID() != null && n.getListingID().equals(itemrecord.getListingID()))));
        }
   }

    /**
     * Builds a new payload rather than changing suggestedRoutePayload, with stops in the merged
     * start-time order of getSortedList.
     */
    public static ItineraryV2SuggestedRoutePayload createPayload(String startTime, String address)
    {
        List<Object> mainlist = getSortedList();
        ItineraryV2SuggestedRoutePayload payload = new ItineraryV2SuggestedRoutePayload();
        payload.setStartTime(startTime);
        payload.setStartAddress(address);
        for(Object itemObject : mainlist)
        {
            if(itemObject instanceof ItineraryDataV2.ItineraryTimeBreak)
            {
               ItineraryDataV2.ItineraryTimeBreak tb =  (ItineraryDataV2.ItineraryTimeBreak)itemObject;
               // A time break sends its UUID as the ID and keeps its location, which toJson writes
               // only for the time-break type.
               payload.addAppointment(tb.getUUID(), tb.getDuration(), "time-break",tb.getLocation(),null);
            }
            else if(itemObject instanceof ItineraryListV2Record)
            {
                ItineraryListV2Record recordtb = (ItineraryListV2Record)itemObject;
                // Canceled records are left out of the request; the status check ignores case.
                if(recordtb.getAppointmentStatus().equalsIgnoreCase("canceled"))
                {
                    continue;
                }
                payload.addAppointment(recordtb.getListingID(), recordtb.getDuration(), recordtb.getType(),null,recordtb.getAppointmentID());
            }
        }
        return payload;
    }
    /**
     * Updates every record whose appointment ID equals id, or failing that whose listing ID does,
     * so one call can touch several records that share a listing. The status is reset:
     * drag-and-drop mode uses Not Requested, and otherwise the localized notconfirmed text is
     * used, falling back to Not Confirmed when no text is found. The list is not re-sorted
     * afterwards.
     */
    public static void editItem(String id, Date startTime, int duration, String appointmentType)
    {
        properties.forEach(record ->
                {
                    String defaultString = "Not Confirmed";
                    if (record.getAppointmentID() != null && record.getAppointmentID().equals(id)) {
                        record.setStartTime(startTime);
                        record.setDuration(duration);
                        record.setAppointmentType(appointmentType);
                        if(AppData.getEnableDragAndDropItinerary())
                        {
                            record.setAppointmentStatus("Not Requested");
                        }
                        else
                        {
                            record.setAppointmentStatus((AppData.getLanguageText("notconfirmed") != null) ? AppData.getLanguageText("notconfirmed") : defaultString);
                        }
                    } else if (record.getListingID() != null && record.getListingID().equals(id)) {
                        record.setStartTime(startTime);
                        record.setDuration(duration);
                        record.setAppointmentType(appointmentType);
                        if(AppData.getEnableDragAndDropItinerary())
                        {
                            record.setAppointmentStatus("Not Requested");
                        }
                        else {
                            record.setAppointmentStatus((AppData.getLanguageText("notconfirmed") != null) ? AppData.getLanguageText("notconfirmed") : defaultString);
                        }
                    }
                }
        );
    }
    /*
    This function does one thing. It searches for the corresponding appointment. If there is no appointment then it is considered a listing.
     */
    public static ItineraryListV2Record getAppointment(String id)
    {
        // Returns the first record in current order that matches either ID, or null when none
        // does.
        return properties.stream()
                .filter(item -> (item.getAppointmentID() != null && item.getAppointmentID().equals(id)) || (item.getListingID() != null && item.getListingID().equals(id)))
                .findFirst()
                .orElse(null);
    }
    public static int getCount()
    {
        return properties.size();
    }
    public static void getOptimizedRoute(ItineraryV2SuggestedRoutePayload requestPayload, ApiService service, ApiResponse responseCallback)
    {
        // The call is built from the service with the callback, given the payload and executed
        // with no arguments; the result reaches the caller only through responseCallback.
        service.provideItineraryFindOptimizedRouteCall(responseCallback).initialize(requestPayload).execute(new String[0]);
    }
    public static int getOriginalDuration()
    {
        return originalDuration;
    }
    public static List<ItineraryFindOptimizationRouteResponse.Path> getPath()
    {
        return path;
    }
    public static ItineraryFindOptimizationRouteResponse.Path getPathByListingID(String listingID)
    {
        // With optimization off, the stored path is not consulted and null is returned.
        if(!optimized)
        {
            return null;
        }
        // Entries with a null listing ID are filtered out first, so equals is never called on
        // null.
        Optional<ItineraryFindOptimizationRouteResponse.Path> itemPath = path.stream().filter(a->a.getListingID() != null).filter(a->a.getListingID().equals(listingID)).findFirst();
        return itemPath.isPresent() ? itemPath.get() : null;
    }

    public static ItineraryV2SuggestedRoutePayload getPayload() {
        return suggestedRoutePayload;
    }

    public static List<ItineraryListV2Record> getProperties()
    {
        return properties;
    }

    public static ItineraryListV2Record getRecordByListingId(String listingID)
    {
        return properties.stream().filter(a->a.getListingID() != null && a.getListingID().equals(listingID)).findFirst().orElse(null);
    }
    public static ItineraryV2SuggestedRoutePayload getRequestPayload() {
        return requestPayload;
    }

    /**
     * Returns a new list on each call holding the same record and time-break objects, so
     * reordering it leaves the stored lists alone, but edits to its elements show in them. Records
     * are added first and Collections.sort is stable, so when a record and a time break share a
     * start time, the record comes first. Order is ascending by epoch milliseconds, so a break at
     * 9:30 sorts after a record at 9:00.
     */
    public static List<Object> getSortedList()
    {
        List list = new ArrayList();
        list.addAll(getProperties());
        list.addAll(getTimeBreaks());
        Collections.sort(list, (object1, object2) -> {
            Date a1,a2;
            if(object1 instanceof  ItineraryListV2Record)
            {
                a1 = (((ItineraryListV2Record) object1).getStartTime());
            }
            else
            {
                // Anything that is not a record is cast as a time break, which holds because only
                // those two lists are merged.
                a1 = ((ItineraryDataV2.ItineraryTimeBreak)object1).getStartDate();
            }
            if(object2 instanceof ItineraryListV2Record)
            {
                a2 = (((ItineraryListV2Record) object2).getStartTime());
            }
            else
            {
                a2 = ((ItineraryDataV2.ItineraryTimeBreak)object2).getStartDate();
            }
            return Long.valueOf(a1.getTime()).compareTo(a2.getTime());

        });

        return list;
    }
    public static List<ItineraryDataV2.ItineraryTimeBreak> getTimeBreaks()
    {
        return timebreaks;
    }
    public static boolean hasChanges()
    {
        return hasChanged;
    }
    public static boolean hasTimeBreakChanges()
    {
        return hasTimeBreakChanged;
    }
    public static boolean isAddingTimeBreak() {
        return addingTimeBreak;
    }

    public static boolean isDeleteingTimeBreak() {
        return deletingTimeBreak;
    }

    public static boolean isManualMode() {
        return manualMode;
    }

    public static boolean isOptimizeEntireItinerary() {
        return optimizeEntireItinerary;
    }

    public static boolean isOptimized()
    {
        return optimized;
    }

    public static boolean isOptimizingWithButton() {
        return optimizingWithButton;
    }

    /**
     * Applies the stored path to the data. For each path position i from 1 on, matching time
     * breaks and records take that step's visit start time, and records also take i as their node
     * number; properties are then ordered by node number. Position 0 is never applied to anything.
     * Visit times are parsed as UTC with a numeric zone offset; a parse failure prints a stack
     * trace and leaves that item's time as it was.
     */
    public static void organizeSort()
    {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        for(int i = 1; i < ItineraryBuildDataV2.path.size(); i++)
        {
            for(ItineraryDataV2.ItineraryTimeBreak timeBreak : getTimeBreaks())
            {
                // A time break matches when its UUID equals the step's time-break reference.
                if(timeBreak.getUUID().equals(ItineraryBuildDataV2.path.get(i).getRef().getTimeBreakID()))
                {
                    // The time break is updated only when some path entry's node number equals i;
                    // if several do, the same time is parsed and set again for each one.
                    for(ItineraryFindOptimizationRouteResponse.Path p : ItineraryBuildDataV2.path)
                    {
                        if(p.getNodeNumber() == i)
                        {
                            try
                            {
                                timeBreak.setStartDate(serverFormat.parse(ItineraryBuildDataV2.path.get(i).getVisitStart()));
                            }
                            catch(ParseException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }

                }
            }
            for(ItineraryListV2Record record: properties)
            {
                if(record.getListingID().equals(ItineraryBuildDataV2.path.get(i).getListingID()))
                {
                    try
                    {
                        // In edit mode, node numbers continue after the items ItineraryData
                        // already holds; with 3 existing items, path position 2 becomes node 5.
                        if(ItineraryData.isEditMode())
                        {
                            record.setItineraryNodeNumber(ItineraryData.getItems().size() + i);

                        }
                        else {
                            record.setItineraryNodeNumber(i);
                        }
                        // The node number is set before parsing, so on a parse failure the record
                        // gets its new position but keeps its old time and status.
                        Date appointmentVisitTime = serverFormat.parse(ItineraryBuildDataV2.path.get(i).getVisitStart());
                        // Only a moved visit time changes the status: Not Requested in
                        // drag-and-drop mode, Pending otherwise. An unchanged time leaves the
                        // status as it was.
                        if(record.getStartTime().getTime() != appointmentVisitTime.getTime()  )
                        {
                            if(AppData.getEnableDragAndDropItinerary())
                            {
                                record.setAppointmentStatus("Not Requested");
                            }
                            else
                            {
                                record.setAppointmentStatus("Pending");
                            }
                        }
                        record.setStartTime(appointmentVisitTime);
                    }
                    catch(ParseException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        }
        // Records that no path step matched keep their previous node number, so their position
        // after this sort depends on it.
        sortProperties(true);


    }
    /**
     * Builds a filtered copy and swaps it in, so records whose listing ID is in the given list
     * disappear from properties but not from suggestedRoutePayload or the time breaks.
     */
    public static void removeAppointmentsByListingIDs(List<String> listingIDs)
    {
        List<ItineraryListV2Record> newlist = new ArrayList<>();
        for(ItineraryListV2Record item : properties)
        {
            if(!listingIDs.contains(item.getListingID()))
            {
                newlist.add(item);
            }
        }
        properties = newlist;

    }
    public static void removeTimeBreak(ItineraryDataV2.ItineraryTimeBreak timeBreak)
    {
        // Removes by equals, and only the first occurrence.
        timebreaks.remove(timeBreak);
    }
    /**
     * Clears the itinerary for a new build: the lists, path and suggested payload are replaced
     * with empty ones, both optimization flags are set true and the change flags are cleared.
     * requestPayload, originalDuration and the manual, button, adding and deleting flags keep
     * their values.
     */
    public static void reset()
    {
        properties = new ArrayList<>();
        suggestedRoutePayload = new ItineraryV2SuggestedRoutePayload();
        path = new ArrayList<>();
        optimized = true;
        optimizeEntireItinerary = true;
        timebreaks = new ArrayList<>();
        hasTimeBreakChanged = false;
        hasChanged = false;
    }
    public static void setAddingTimeBreak(boolean addingTimeBreak1) {
        addingTimeBreak = addingTimeBreak1;
    }

    public static void setChanged(boolean hasChanges)
    {
        hasChanged = hasChanges;
    }
    public static void setDeleteingTimeBreak(boolean deletingTimeBreak1) {
        deletingTimeBreak = deletingTimeBreak1;
    }

    /**
     * Has the same effect as setPath: it replaces the whole stored path.
     */
    public static void setDrivingTime(List<ItineraryFindOptimizationRouteResponse.Path> path)
    {
        ItineraryBuildDataV2.path = path;
    }
    public static void setItineraryStartAddress(String address)
    {
        suggestedRoutePayload.setStartAddress(address);
    }
    public static void setItineraryStartTime(String time)
    {
        suggestedRoutePayload.setStartTime(time);
    }

    public static void setManualMode(boolean manualMode1) {
        manualMode = manualMode1;
    }

    public static void setOptimizeEntireItinerary(boolean optimizeEntireItinerary1) {
        optimizeEntireItinerary = optimizeEntireItinerary1;
    }

    public static void setOptimized(boolean isOptimized)
    {
        optimized = isOptimized;
    }

    public static void setOptimizingWithButton(boolean optimizingWithButton1) {
        optimizingWithButton = optimizingWithButton1;
    }

    public static void setOriginalDuration(int duration)
    {
        originalDuration = duration;
    }
    public static void setPath(List<ItineraryFindOptimizationRouteResponse.Path> path) {
        ItineraryBuildDataV2.path = path;
    }
    /**
     * Stores the given list itself, so later adds and sorts here change the caller's list too.
     */
    public static void setProperties(List<ItineraryListV2Record>records)
    {
        properties = records;
    }

    public static void setRequestPayLoad(ItineraryV2SuggestedRoutePayload payload) {
        requestPayload = payload;
    }
    public static void setTimeBreakChanged(boolean hasChanges)
    {
        hasTimeBreakChanged = hasChanges;
    }
    /**
     * Same effect as setTimebreaks; the caller's list is stored, not copied.
     */
    public static void setTimeBreaks(List<ItineraryDataV2.ItineraryTimeBreak> timeBreaks)
    {
        timebreaks = timeBreaks;
    }
    public static void setTimebreaks(List<ItineraryDataV2.ItineraryTimeBreak> timebreaks)
    {
        ItineraryBuildDataV2.timebreaks = timebreaks;
    }
    /**
     * Sorts properties in place: by node number after organizeSort, otherwise by start time
     * ascending. Both sorts are stable, so equal keys keep their insertion order.
     */
    public static void sortProperties(boolean useServerSort)
    {
        if(useServerSort)
        {
            Collections.sort(properties, Comparator.comparingInt(ItineraryListV2Record::getItineraryNodeNumber));
        }
        else
        {
            Collections.sort(properties, (item1, item2) -> {
                Long a = item1.getStartTime().getTime();
                Long b = item2.getStartTime().getTime();
                return a.compareTo(b);
            });
        }
    }

    /**
     * These are instance methods, yet they read the shared static payload, so every instance
     * returns the same values.
     */
    public String getStartAddress()
    {
        return suggestedRoutePayload.getStartAddress();
    }
    public String getStartTime()
    {
        return suggestedRoutePayload.getStartTime();
    }

    /**
     * Request body for route optimization: start time and address strings plus an ordered list of
     * stops, where each stop is either a listing visit or a time break, told apart by its type.
     */
    public static class ItineraryV2SuggestedRoutePayload
    {
        private String starttime;
        private String startaddress;

        /**
         * Package-private, so addItem appends to it directly; setAppointments replaces the list
         * rather than copying it.
         */
        List<ItineraryV2SuggestedRouteAppointment> appointments= new ArrayList<>();
        public static class ItineraryV2SuggestedRouteAppointment
        {
            private int duration;
            private String type,location,ID;
            private String appointmentId,TimeBreakID;
            public ItineraryV2SuggestedRouteAppointment(int duration,String type,String location)
            {
                this.duration = duration;
                this.type = type;
                this.location = location;
            }
            public ItineraryV2SuggestedRouteAppointment(String ID,int duration, String type, String location, String appointmentId)
            {
                this.ID = ID;
                this.duration = duration;
                this.type = type;
                this.location = location;
                this.appointmentId = appointmentId;
            }
            public ItineraryV2SuggestedRouteAppointment(String ID, int duration, String type, String appointmentId)
            {
                this.ID = ID;
                this.duration = duration;
                this.type = type;
                this.appointmentId = appointmentId;
            }
            public ItineraryV2SuggestedRouteAppointment(String ID,int duration,String type)
            {
                this.ID = ID;
                this.duration = duration;
                this.type = type;

            }
            public String getAppointmentId()
            {
                return appointmentId;
            }

            public int getDuration() {
                return duration;
            }

            public String getID() {
                return ID;
            }

            public String getLocation() {
                return location;
            }

            public String getTimeBreakID() {
                return TimeBreakID;
            }

            public String getType() {
                return type;
            }

            public void setAppointmentId(String appointment_id)
            {
                this.appointmentId = appointment_id;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            /**
             * Serializes by type. A time-break stop sends its ID under TimeBreakID together with
             * type, duration and location, while any other stop sends only ID, type and duration.
             * appointmentId is never written, so it serves only for lookups on this side.
             */
            public JSONObject toJson() throws JSONException
            {
                JSONObject appointment = new JSONObject();
                if(type.equals("time-break"))
                {
                    appointment.put("TimeBreakID", this.ID);
                    appointment.put("type", "time-break");
                    appointment.put("duration", this.duration);
                    appointment.put("location", this.location);
                }
                else
                {
                    appointment.put("ID", this.ID);
                    appointment.put("type", this.type);
                    appointment.put("duration", this.duration);
                }
                return appointment;
            }
        }
        public ItineraryV2SuggestedRoutePayload()
        {

        }
        public void addAppointment(ItineraryV2SuggestedRouteAppointment appointment)
        {
            appointments.add(appointment);
        }
        public void addAppointment(String ID,int duration,String type,String location,String appointmentId)
        {
            appointments.add(new ItineraryV2SuggestedRouteAppointment(ID,duration,type,location,appointmentId));
        }
        /**
         * Returns the first stop whose non-null appointment ID equals id, or null; the list is
         * streamed twice, once to test and once to fetch.
         */
        public ItineraryV2SuggestedRouteAppointment getAppointmentByAppointmentID(String id)
        {
            if(appointments.stream().filter(a-> a != null && a.getAppointmentId() != null).anyMatch(a->a.getAppointmentId().equals(id)))
            {
                return appointments.stream().filter(a-> a != null && a.getAppointmentId() != null).filter(a->a.getAppointmentId().equals(id)).findFirst().get();
            }
            return null;
        }
        /**
         * Same lookup keyed on ID, which holds a listing ID or, for time breaks added by
         * createPayload, the time break's UUID.
         */
        public ItineraryV2SuggestedRouteAppointment getAppointmentByID(String id)
        {
            if(appointments.stream().filter(a-> a != null &&  a.getID() != null).anyMatch(a->a.getID().equals(id)))
            {
                return appointments.stream().filter(a-> a != null &&  a.getID() != null).filter(a->a.getID().equals(id)).findFirst().get();
            }
            return null;
        }
        public List<ItineraryV2SuggestedRouteAppointment> getAppointments()
        {
            return appointments;
        }
        /**
         * Builds the stops in list order, skipping any stop whose appointment ID belongs to a
         * property record with Canceled status, ignoring case. Stops without an appointment ID,
         * and stops whose record is no longer in the property list, are always kept. A stop that
         * fails to serialize is printed and left out, so one bad stop does not fail the whole
         * array.
         */
        public  JSONArray getAppointmentsAndTimeBreaksAsString()
        {
            JSONArray appointmentarray = new JSONArray();
                for(ItineraryV2SuggestedRouteAppointment recordv2 :  appointments)
                {
                    if(recordv2.getAppointmentId() != null )
                    {
                        Optional<ItineraryListV2Record> optional_record = ItineraryBuildDataV2.getPropertyList().stream().filter(record ->  record.getAppointmentID() != null && record.getAppointmentID().equals(recordv2.getAppointmentId())).findFirst();
                        if(optional_record.isPresent() && optional_record.get().getAppointmentStatus().equalsIgnoreCase("Canceled"))
                        {
                            continue;
                        }


                    }
                    try
                    {
                        appointmentarray.put(recordv2.toJson());
                    }
                    catch(JSONException e) {
                        e.printStackTrace();
                    }

                }
                return appointmentarray;
        }
        /**
         * Reads the stored start time as a UTC timestamp without a zone suffix and renders it as
         * weekday, month name, day and year in the user's time zone, so the shown day can differ
         * from the UTC day near midnight.
         */
        public String getFormattedStartTime()
        {
           SimpleDateFormat parseStartDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
           SimpleDateFormat startTimeFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());
            parseStartDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTimeFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

            return DateHelper.formatDate(starttime, parseStartDate, startTimeFormat);
        }
        public String getStartAddress() {
            return startaddress;
        }
        public String getStartTime()
        {
            return starttime;
        }
        /**
         * Falls back to the current time when parsing fails. The UTC string ends with a literal Z
         * that this pattern does not cover; DateFormat.parse(String) stops at the end of the
         * pattern, so the suffix is left unread.
         */
        public Date getStartTimeAsDate()
        {
            Date date = new Date();
            DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = parser.parse(getStartTimeAsUtc());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
        /**
         * Reformats the stored time in UTC with a literal Z appended; Locale.US keeps the digits
         * ASCII whatever the device locale.
         */
        public String getStartTimeAsUtc()
        {
            SimpleDateFormat parseStartDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat startTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            parseStartDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            return DateHelper.formatDate(starttime, parseStartDate, startTimeFormat);
        }
        public void setAppointments(List<ItineraryV2SuggestedRouteAppointment> appointments)
        {
            this.appointments= appointments;
        }
        public void setStartAddress(String address) {
            this.startaddress = address;
        }

        public void setStartTime(String starttime) {
            this.starttime = starttime;
        }
    }
}
