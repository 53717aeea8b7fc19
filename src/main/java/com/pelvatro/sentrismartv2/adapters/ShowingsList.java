/*
 * Keeps a list of showing records ordered by start time, then end time, and condenses records that
 * share an appointment route into one entry per route. filterAppointmentRoutes groups route
 * records where the user is the showing agent and merges their statuses so that pending outranks
 * confirmed and confirmed outranks canceled. It keeps the other records with their route ID
 * cleared, then re-sorts. getTimeForAppointmentRoute searches the records set by
 * setOriginalShowings for a route's earliest start, and getTimeRangeForItinerary formats that
 * start and an end as a local time range.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShowingsList {
    @SerializedName("showings")
    private List<ShowingsRecord> showings = new ArrayList<>();
    private Totals totals;
    private List<ShowingsRecord> originalShowings;

    /**
     * Sorts in place with a stable sort, so records with equal times keep their order. Itinerary
     * dates take precedence over the appointment's own dates when present. A single formatter
     * serves every comparison, because the sort runs on the calling thread.
     */
    public void sort(List<ShowingsRecord> showingsList) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Collections.sort(showingsList, (lhs, rhs) -> {
            // Dates to compare
            int start = 0, end = 0;
            Date CurrentDate_old = null;
            Date FinalDate_old = null;
            Date CurrentDate_new = null;
            Date FinalDate_new = null;

            try {
                CurrentDate_old = formatter.parse(lhs.getAppointment().getItineraryStartDate() != null ? lhs.getAppointment().getItineraryStartDate() :
                        lhs.getAppointment().getStartDate());
                FinalDate_old = formatter.parse(lhs.getAppointment().getItineraryEndDate() != null ? lhs.getAppointment().getItineraryEndDate() :
                        lhs.getAppointment().getEndDate());
                CurrentDate_new = formatter.parse(rhs.getAppointment().getItineraryStartDate() != null ? rhs.getAppointment().getItineraryStartDate() :
                        rhs.getAppointment().getStartDate());
                FinalDate_new = formatter.parse(rhs.getAppointment().getItineraryEndDate() != null ? rhs.getAppointment().getItineraryEndDate() :
                        rhs.getAppointment().getEndDate());
            } catch (ParseException e) {
                // A parse failure is logged and the pair is compared as equal rather than ending
                // the sort.
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                return 0;
            }

            // Order by start, then by end
            if (CurrentDate_old != null) {
                start = CurrentDate_old.compareTo(CurrentDate_new);
            }
            if (start != 0) {
                return start;
            }
            end = FinalDate_old.compareTo(FinalDate_new);
            return end;
        });
    }

    public void sort() {
        sort(showings);
    }

    /**
     * Returns a stateful predicate for Stream.filter that passes only the first element seen for
     * each key, since putIfAbsent returns null just once per key. Each predicate keeps its own
     * map, so each stream needs a new one, and ConcurrentHashMap rejects null keys.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * True for records where the user is not the showing agent. Those route records are kept
     * individually rather than merged.
     */
    private boolean filterItineraryAppointments(ShowingsRecord showingsRecord) {
        return !showingsRecord.getIsShowingAgent();
    }

    /**
     * Merges newElement's status into element, which stands for the route. Comparisons ignore
     * case, while written values are capitalized. Example: records that are canceled, confirmed
     * and pending, in that order, leave element at Canceled, then Confirmed, then Pending.
     */
    private void updatePreExistingElement(ShowingsRecord element, ShowingsRecord newElement) {
        String preExistingElementAppointmentStatus = element.getAppointment().getStatus();
        String newElementAppointmentStatus = newElement.getAppointment().getStatus();

        if (preExistingElementAppointmentStatus.equalsIgnoreCase("pending")) {

            return;
        } else {
            switch (preExistingElementAppointmentStatus.toLowerCase()) {
                case "canceled":
                    switch (newElementAppointmentStatus.toLowerCase()) {
                        case "confirmed":
                            element.getAppointment().setStatus("Confirmed");
                            break;
                        case "pending":
                            element.getAppointment().setStatus("Pending");
                            break;
                    }
                    break;
                case "confirmed":
                    if (newElementAppointmentStatus.equalsIgnoreCase("pending")) {
                        element.getAppointment().setStatus("Pending");
                    }
                    break;
            }
        }

    }

    /**
     * For each route ID among records where the user is the showing agent, the first record stays
     * and absorbs the others' statuses, and all other records are kept. HashMap order is
     * unspecified, so the final sort restores time order.
     */
    public void filterAppointmentRoutes() {
        Map<String, ShowingsRecord> filteredRoutes = new HashMap<>();
        for (ShowingsRecord showingsRecord : showings) {
            if (showingsRecord.getAppointment().getAppointmentRouteID() != null && showingsRecord.getIsShowingAgent()) {
                String showingItineraryID = showingsRecord.getAppointment().getAppointmentRouteID();
                if (filteredRoutes.containsKey(showingItineraryID)) {
                    ShowingsRecord preExistingShowingRecord = filteredRoutes.get(showingItineraryID);
                    updatePreExistingElement(preExistingShowingRecord, showingsRecord);
                } else {
                    filteredRoutes.put(showingItineraryID, showingsRecord);
                }
            }
        }
        List<ShowingsRecord> filteredRoutesList = new ArrayList<>(filteredRoutes.values());
        List<ShowingsRecord> filteredItineraryRoute = showings
                .stream()
                .filter(showingsRecord -> (showingsRecord.getAppointment().getAppointmentRouteID() == null || filterItineraryAppointments(showingsRecord)))
                .collect(Collectors.toList())
                .stream()
                .map(showingsRecord -> {
                    // Clearing the route ID changes the record objects themselves, so a repeated
                    // call treats them as standalone.
                    showingsRecord.getAppointment().setAppointmentRouteID(null);
                    return showingsRecord;
                })
                .collect(Collectors.toList());

        showings = Stream.concat(filteredRoutesList.stream(), filteredItineraryRoute.stream()).collect(Collectors.toList());

        sort(showings);
    }

    public ShowingsRecord get(int i) {
        return showings.get(i);
    }

    public List<ShowingsRecord> getAll() {
        return showings;
    }

    /**
     * Needs setOriginalShowings to have run first, and an ID with no records throws
     * IndexOutOfBoundsException. The sort may order by itinerary start, but the time shown uses
     * the first record's own appointment start date.
     */
    public String getTimeForAppointmentRoute(String appointmentRouteID, String endDate) {
        List<ShowingsRecord> pendingAppointmentStartsList = originalShowings
                .stream()
                .filter(showingsRecord -> showingsRecord.getAppointment().getAppointmentRouteID() != null)
                .filter(showingsRecord -> showingsRecord.getAppointment().getAppointmentRouteID().equals(appointmentRouteID))
                .collect(Collectors.toList());

        sort(pendingAppointmentStartsList);

        return getTimeRangeForItinerary(pendingAppointmentStartsList.get(0).getAppointment().getStartDate(), endDate);
    }

    /**
     * Returns an empty string when either end is missing. Timestamps are read as UTC and printed
     * in the user's time zone. Example: 14:30:00 and 15:00:00 UTC for a UTC user in an English
     * locale give "2:30 PM - 3:00 PM".
     */
    public String getTimeRangeForItinerary(String startDate, String endDate) {
        if (startDate == null || endDate == null) {
            return "";
        }

        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        final SimpleDateFormat prettyFormatter = new SimpleDateFormat("h:mm aa", Locale.getDefault());

        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        prettyFormatter.setTimeZone(ItineraryDataV2.getUserTimeZone());

        String prettyStartTime = DateHelper.formatDate(startDate, formatter, prettyFormatter);
        String prettyEndTime = DateHelper.formatDate(endDate, formatter, prettyFormatter);

        return prettyStartTime + " - " + prettyEndTime;
    }

    public Totals getTotals() {
        return totals;
    }

    /**
     * Removes from the live list that getAll returns, shifting later indices down by one.
     */
    public void remove(int i) {
        showings.remove(i);
    }

    /**
     * Keeps the other instance's list itself, not a copy. Removals made through that instance show
     * here until its filterAppointmentRoutes assigns a new list.
     */
    public void setOriginalShowings(ShowingsList showingsList) {
        originalShowings = showingsList.getAll();
    }

    public int size() {
        return showings.size();
    }

    public class Totals {
        String canceled;
        String confirmed;
        String notConfirmed;

        public Totals() {
        }

        public String getCanceled() {
            return canceled;
        }

        public String getConfirmed() {
            return confirmed;
        }

        public String getNotConfirmed() {
            return notConfirmed;
        }

        public void setCanceled(String canceled) {
            this.canceled = canceled;
        }

        public void setConfirmed(String confirmed) {
            this.confirmed = confirmed;
        }

        public void setNotConfirmed(String notConfirmed) {
            this.notConfirmed = notConfirmed;
        }
    }
}
