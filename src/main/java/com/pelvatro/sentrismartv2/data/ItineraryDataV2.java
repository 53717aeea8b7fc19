/*
 * Models one itinerary: route ID, name, UTC start and end strings, start address, state, agent ID,
 * appointments, client and time breaks. The display methods parse UTC strings of the form
 * "yyyy-MM-dd'T'HH:mm:ss" and format them in the user's time zone, taken from AppData. getStatus
 * and getBreakDownString summarize the appointments. getSuggestedRouteURL orders the active
 * appointments by start time and hands them to GMapsHelper. getSortedAppointmentsAndTimeBreaks
 * merges appointments and breaks in time order and writes each break's position back into its
 * order field. The nested ItineraryTimeBreak parses its start date lazily and serializes itself to
 * JSON request bodies.
 */
package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.GMapsHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ItineraryDataV2 implements Cloneable {

    private String appointmentRouteID;
    private String itineraryName;
    private String utcRouteStart;
    private String utcRouteEnd;
    private String startAddress;
    private String state;
    // this is the agent ID
    private String origin;
    /**
     * May be null. getAppointments then returns a fresh empty list, so items added to that
     * returned list are not kept.
     */
    private ArrayList<AppointmentRecord> appointments;
    private ClientRecord client;
    private ArrayList<ItineraryTimeBreak> timeBreaks;
    /**
     * Not set by the constructor, so it stays false until setFirstDate is called.
     */
    private boolean firstDate;
    /**
     * Appointments are added before breaks, and Collections.sort is stable, so at equal start
     * times an appointment stays ahead of a break. A break's order becomes its index in the merged
     * list. For example, appointments at 9:00 and 11:00 plus a break at 10:00 give [appointment,
     * break, appointment], and the break gets order 1. Every item needs a non-null start date, or
     * the comparator fails on unboxing.
     */
    public ArrayList<Object> getSortedAppointmentsAndTimeBreaks(){
        ArrayList<Object> items = new ArrayList<>();
        if(appointments != null) items.addAll(appointments);
        if(timeBreaks != null) items.addAll(timeBreaks);
        //Sort items based on their dates
        Collections.sort(items, (o1, o2) -> {
            Date o1Date = o1 instanceof AppointmentRecord
                    ? ((AppointmentRecord) o1).getAppointment().getStartTime()
                    : ((ItineraryTimeBreak) o1).getStartDate();
            Date o2Date = o2 instanceof AppointmentRecord
                    ? ((AppointmentRecord) o2).getAppointment().getStartTime()
                    : ((ItineraryTimeBreak) o2).getStartDate();

            return Long.valueOf(o1Date.getTime()).compareTo(o2Date.getTime());
        });
        //After sorting, assign the order to the time breaks
        for(int i = 0; i < items.size(); i++){
            Object item = items.get(i);
            if(item instanceof ItineraryTimeBreak) ((ItineraryTimeBreak) item).setOrder(i);
        }
        return items;
    }

    public ItineraryDataV2(
            String appointmentRouteID,
            String itineraryName,
            String utcRouteStart,
            String utcRouteEnd,
            String startAddress,
            String state,
            String origin,
            ArrayList<AppointmentRecord> appointments,
            ClientRecord client,
            ArrayList<ItineraryTimeBreak> timeBreaks
    ) {
        this.appointmentRouteID = appointmentRouteID;
        this.itineraryName = itineraryName;
        this.utcRouteStart = utcRouteStart;
        this.utcRouteEnd = utcRouteEnd;
        this.startAddress = startAddress;
        this.state = state;
        this.origin = origin;
        this.appointments = appointments;
        this.client = client;
        this.timeBreaks = timeBreaks;
    }
    /**
     * Object.clone makes a shallow copy, so the clone shares the appointment list, the time-break
     * list and the client with the original. The class implements Cloneable, so the catch branch
     * and its null result are not reached.
     */
    public Object clone(){
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    //start getter
    public String getAppointmentRouteID() {
        return this.appointmentRouteID;
    }

    public boolean isFirstDate(){
        return this.firstDate;
    }

    public String getItineraryName() {
        return this.itineraryName;
    }

    public String getUtcRouteStart() {
        return this.utcRouteStart;
    }

    public String getUtcRouteEnd() {
        return this.utcRouteEnd;
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    /**
     * The agent ID is stored in the origin field.
     */
    public String getAgentID() {
        return this.origin;
    }

    public ClientRecord getClient() {
        return this.client;
    }

    public ArrayList<AppointmentRecord> getAppointments() {
        return this.appointments == null ? new ArrayList<AppointmentRecord>() : this.appointments;
    }

    public ArrayList<ItineraryTimeBreak> getTimeBreaks() {
        return this.timeBreaks == null ? new ArrayList<ItineraryTimeBreak>() : this.timeBreaks;
    }

    //end getter

    public static TimeZone getUserTimeZone(){
        // TimeZone.getTimeZone falls back to GMT when the stored ID is not recognized.
        return TimeZone.getTimeZone(AppData.getUserTimeZone());
    }

    /**
     * Both ends are read as UTC and shown as "h:mm aa" in the user's zone. For example, with a
     * UTC-5 user, start and end strings at 15:30 and 16:00 UTC give "3:30 PM"-style values shifted
     * to "10:30 AM - 11:00 AM".
     */
    public static String getTimeStringForAppointmentRecord(AppointmentRecord record){
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());

        dateInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateOutputFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

        String startTime = DateHelper.formatDate(record.getAppointment().getStartDate(), dateInputFormat, dateOutputFormat);
        String endTime = DateHelper.formatDate(record.getAppointment().getEndDate(), dateInputFormat, dateOutputFormat);

        return startTime + " - " + endTime;
    }

    /**
     * Gives "Canceled" when every appointment is canceled, which includes an itinerary with no
     * appointments, since 0 equals 0. Otherwise gives "Not Confirmed" if any appointment has that
     * state, and "Confirmed" if none does. Matching ignores case, and any other state counts as
     * confirmed. For example, [Canceled, Not Confirmed] gives a count of 1 against a size of 2, so
     * the result is "Not Confirmed".
     */
    public String getStatus(){
        String status = "Confirmed";

        int canceledAppointments = 0;
        for(AppointmentRecord appointment: this.getAppointments()){
            String appointmentStatus = appointment.getAppointment().getState();
            if(appointmentStatus.equalsIgnoreCase("Not Confirmed")) status = "Not Confirmed";
            else if(appointmentStatus.equalsIgnoreCase("Canceled")) canceledAppointments += 1;
        }

        return canceledAppointments == this.getAppointments().size() ? "Canceled" : status;
    }

    /*DISPLAY METHODS - start*/
    public String getClientName(){
        return this.client != null ? this.client.getFullName() : AppData.getLanguageText("itinerary");
    }

    /**
     * Fills the placeholders of a localized template. For example, 3 appointments and no breaks
     * give the "itinerarynotimebreaks" text with <APPOINTMENTS> set to 3. With breaks, the
     * template key depends on the redesign flag.
     */
    public String getBreakDownString(){
        int timeBreaksSize = this.getTimeBreaks().size();
        int appointmentsSize = this.getAppointments().size();

        if(timeBreaksSize == 0) {
            return AppData.getLanguageText("itinerarynotimebreaks").replace("<APPOINTMENTS>", Integer.toString(appointmentsSize));
        }else{
            String key = AppData.getEnableItinerariesRedesign2024() ? "itinerarywithstops" : "itinerarywithtimebreaks";
            return AppData.getLanguageText(key)
                    .replace("<APPOINTMENTS>", Integer.toString(appointmentsSize))
                    .replace("<TIMEBREAK>", Integer.toString(timeBreaksSize));
        }
    }

    /**
     * Drops appointments whose state is null or exactly "Canceled" (case-sensitive), then sorts
     * the rest by start time. The last one becomes the destination and the earlier ones become
     * waypoints in time order, with the start address as the origin. For example, active A, B and
     * C in time order give destination C and waypoints [A, B]. Newlines in addresses become
     * spaces. Returns null when GMapsHelper throws UnsupportedEncodingException.
     */
    public String getSuggestedRouteURL(){
        try {
            ArrayList<AppointmentRecord> appointmentsFiltered = new ArrayList(
                    this.appointments.stream()
                            .filter(element -> element.getAppointment().getState() != null 
                                    && !element.getAppointment().getState().equals("Canceled"))
                            .collect(Collectors.toList()));

            Collections.sort(
                    appointmentsFiltered,
                    (o1, o2) -> Long.valueOf(o1.getAppointment().getStartTime().getTime()).compareTo(o2.getAppointment().getStartTime().getTime()));

            // This check must come before get(size - 1), which would throw on an empty list.
            if(appointmentsFiltered.size() == 0) return null;

            String origin = this.startAddress.replace("\n", " ");
            String destination = appointmentsFiltered.get(appointmentsFiltered.size() - 1).getListing().getFullAddress().replace("\n", " ");

            //Remove the last item (the destination) from the filtered list
            appointmentsFiltered.remove(appointmentsFiltered.size() - 1);
            // With a single active appointment, the waypoints are null rather than an empty list.
            ArrayList<String> waypoints = appointmentsFiltered.size() > 0
                    ? (ArrayList<String>) appointmentsFiltered.stream().map(appointmentRecord -> appointmentRecord.getListing().getFullAddress().replace("\n", " ")).collect(Collectors.toList())
                    : null;

            return GMapsHelper.buildRouteURL(origin, destination, waypoints);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getStartTimeString(){
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());

        dateInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateOutputFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

        return DateHelper.formatDate(this.utcRouteStart, dateInputFormat, dateOutputFormat);
    }

    public String getTimeString(){
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());

        dateInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateOutputFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

        String startTime = DateHelper.formatDate(this.utcRouteStart, dateInputFormat, dateOutputFormat);
        String endTime = DateHelper.formatDate(this.utcRouteEnd, dateInputFormat, dateOutputFormat);

        return startTime + " - " + endTime;
    }

    /**
     * The calendar day is taken in the user's zone, so it can differ from the UTC day; 02:00 UTC
     * for a UTC-5 user falls on the previous day.
     */
    public String getItineraryDate(){
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        dateInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateOutputFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

        return DateHelper.formatDate(this.utcRouteStart, dateInputFormat, dateOutputFormat);
    }

    /**
     * No locale is given, so day and month names follow the device's default locale.
     */
    public String getItineraryDateDayString(){
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");

        dateInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateOutputFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

        return DateHelper.formatDate(this.utcRouteStart, dateInputFormat, dateOutputFormat);
    }

    /**
     * Seconds are forced to a literal "00", and Z appends the user's numeric offset. For example,
     * 15:30:45 UTC for a UTC-5 user becomes "…T10:30:00-0500".
     */
    public String getItineraryDatetoMySQLFormat(){
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:'00'Z");

        dateInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateOutputFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());

        return DateHelper.formatDate(this.utcRouteStart, dateInputFormat, dateOutputFormat);
    }

    public void setFirstDate(boolean firstDate) {
         this.firstDate = firstDate;
    }
    /*DISPLAY METHODS - end*/

    /*LOCAL TIME BREAKS*/
    public static class ItineraryTimeBreak{
        /**
         * A break in the itinerary, held either as UTC strings from the server or as a Date built
         * locally. The uuid identifies it locally even before it has a server ID.
         */
        private String timeBreakID;
        private String utcTimeBreakStart;
        private String utcTimeBreakEnd;
        private String scheduleID;
        private String location;
        private String appointmentID;
        private int duration;
        private int order;
        /**
         * Set directly by the Date constructor or setStartDate, or else filled on first call to
         * getStartDate by parsing utcTimeBreakStart.
         */
        private Date startDate;

        //Temporary local id of the time break
        private String uuid;

        public ItineraryTimeBreak(){
            this.uuid = UUID.randomUUID().toString();
        }

        /**
         * Leaves startDate null; getStartDate parses it from utcTimeBreakStart when first needed.
         */
        public ItineraryTimeBreak(
                String timeBreakID,
                String utcTimeBreakStart,
                String utcTimeBreakEnd,
                String scheduleID,
                int duration,
                String location,
                String appointmentID,
                int order
        ){
            this.timeBreakID = timeBreakID;
            this.utcTimeBreakStart = utcTimeBreakStart;
            this.utcTimeBreakEnd = utcTimeBreakEnd;
            this.scheduleID = scheduleID;
            this.location = location;
            this.appointmentID = appointmentID;
            this.duration = duration;
            this.order = order;

            this.uuid = UUID.randomUUID().toString();
        }

        /**
         * Leaves both UTC strings null, so startDate is the only source of the break's time.
         */
        public ItineraryTimeBreak(
                String timeBreakID,
                Date startDate,
                String scheduleID,
                int duration,
                String location,
                String appointmentID,
                int order
        ){
            this.timeBreakID = timeBreakID;
            this.startDate = startDate;
            this.scheduleID = scheduleID;
            this.location = location;
            this.appointmentID = appointmentID;
            this.duration = duration;
            this.order = order;

            this.uuid = UUID.randomUUID().toString();
        }

        //setter - start
        public ItineraryTimeBreak setAppointmentId(String id){
            this.appointmentID = id;
            return this;
        }

        public ItineraryTimeBreak setOrder(int order){
            this.order = order;
            return this;
        }

        /**
         * The body carries every mapped field, plus type "time-break" and the start as a UTC
         * timestamp with milliseconds, and omits timeBreakID. The startDate field is read
         * directly, so it must already be set, either through the Date constructor, setStartDate
         * or a prior getStartDate call.
         */
        public JSONObject toJsonUpdateObject() throws JSONException {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            JSONObject bodyJsonObj = new JSONObject(ModelMapperHelper.convertModelToJsonString(this));
            bodyJsonObj.put("type", "time-break");
            bodyJsonObj.put("timeBreakDateTime", sdf.format(this.startDate));

            //this property is not sent
            bodyJsonObj.remove("timeBreakID");

            return bodyJsonObj;
        }

        /**
         * Builds the JSON body of a new time break, with its start date sent as `timeBreakDateTime`.
         * @return JSONObject
         * @throws JSONException
         */
        public JSONObject toJsonObject() throws JSONException{
            // With org.json, put with a null value removes the key, so the "ID" entry is absent
            // from the body. Status and type are both set to "time-break".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            JSONObject bodyJsonObj = new JSONObject(ModelMapperHelper.convertModelToJsonString(this));
            bodyJsonObj.put("ID", null);
            bodyJsonObj.put("status", "time-break");
            bodyJsonObj.put("type", "time-break");

            bodyJsonObj.put("timeBreakDateTime", sdf.format(this.startDate));

            return bodyJsonObj;
        }

        //setter - end

        //getter - start
        public String getTimeBreakID(){ return this.timeBreakID; }

        public String getUtcTimeBreakStart(){ return this.utcTimeBreakStart; }

        public String getUtcTimeBreakEnd(){ return this.utcTimeBreakEnd; }

        public String getScheduleID(){ return this.scheduleID; }

        public String getLocation(){ return this.location; }

        public int getDuration(){ return this.duration; }

        public int getOrder(){ return this.order; }

        public String getAppointmentId(){ return this.appointmentID; }

        /**
         * Adds the duration and the extra minutes to the start date. For example, a start of
         * 10:00, a duration of 30 and an extra of 15 give 10:45. The startDate field must be set.
         */
        public Date getEndTimeAddExtra(int extraTimeInMinutes){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.startDate);
            calendar.add(Calendar.MINUTE, this.duration + extraTimeInMinutes);
            return calendar.getTime();
        }

        /**
         * DateFormat.parse ignores any text after the seconds, so a string ending in ".000Z" still
         * parses. On a ParseException, the error is printed and null is returned, and parsing is
         * tried again on the next call because the field stays null.
         */
        public Date getStartDate(){
            if(this.startDate == null) {
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    this.startDate = inputDateFormat.parse(this.utcTimeBreakStart);
                } catch(ParseException e) {
                    e.printStackTrace();
                }
            }
            return this.startDate;
        }
        public void setStartDate(Date startDate){
            this.startDate = startDate;
        }

        public String getUUID(){ return this.uuid; }

        public void setUUID(String recoverUuid){ this.uuid = recoverUuid; }

        public ItineraryTimeBreak copy(){
            // This constructor assigns a fresh random uuid, which is overwritten just below.
            ItineraryTimeBreak itb = new ItineraryTimeBreak(
                    this.timeBreakID == null ? null : new StringBuffer( this.timeBreakID).toString(),
                    this.utcTimeBreakStart == null ? null : new StringBuffer(this.utcTimeBreakStart).toString(),
                    this.utcTimeBreakEnd == null ? null : new StringBuffer(this.utcTimeBreakEnd).toString(),
                    this.scheduleID == null ? null : new StringBuffer(this.scheduleID).toString(),
                    this.duration,
                    this.location == null ? null : new StringBuffer(this.location).toString(),
                    this.appointmentID == null ? null : new StringBuffer(this.appointmentID).toString(),
                    this.order
            );
            // Copying the uuid keeps the copy tied to the same local break as the original.
            itb.setUUID(new StringBuffer( this.uuid).toString());
            // The start date goes through getStartDate, so a break built from UTC strings is parsed
            // first; a start that cannot be parsed is copied as null.
            Date start = this.getStartDate();
            itb.setStartDate(start == null ? null : new Date(start.getTime()));
            return itb;
        }

        //getter - end
    }

}
