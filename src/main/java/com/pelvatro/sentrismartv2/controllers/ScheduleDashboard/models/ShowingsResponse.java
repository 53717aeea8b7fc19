/*
 * Holds one batch of schedule data and turns it into the sorted rows the dashboard shows for a
 * day. The constructor indexes itineraries by appointment route ID and keeps only the showings
 * that no loaded itinerary owns, so each showing is reached either directly or through its
 * itinerary. combine merges batches into a new object. getShowingAndItineraryDataForDate filters
 * by the dashboard's selected button and the requested local date. The lookup methods resolve the
 * IDs stored in those rows back to showing or itinerary data, and agent checks compare against the
 * current agent ID in AppData.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models;

import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.components.SlidingButtonComponent;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.data.AppData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ShowingsResponse {

    /**
     * Model class for Showings http response conversion
     */
    private final ScheduleDashboard scheduleDashboard;
    /**
     * Standalone showings keyed by appointment ID; when an ID repeats, the last one read is kept.
     */
    private final HashMap<String, ScheduleDashboardRecord.ShowingData> showingsForDate;
    /**
     * Itineraries keyed by appointment route ID; their own showings stay inside each itinerary
     * rather than in showingsForDate.
     */
    private final HashMap<String, ScheduleDashboardRecord.ItineraryData> itinerariesForDate;

    public ShowingsResponse(ScheduleDashboard scheduleDashboard, ScheduleDashboardRecord scheduleDashboardRecords) {
        this.scheduleDashboard = scheduleDashboard;
        this.showingsForDate = new HashMap<>();
        this.itinerariesForDate = new HashMap<>();

        // Itineraries must be indexed first, because the showing loop below checks route IDs
        // against this map.
        for (ScheduleDashboardRecord.ItineraryData itineraryData : scheduleDashboardRecords.getItineraries()) {
            itinerariesForDate.put(itineraryData.getAppointmentRouteID(), itineraryData);
        }

        for (ScheduleDashboardRecord.ShowingData showingData : scheduleDashboardRecords.getShowings()) {
            // A showing with a route ID is dropped here only when that itinerary is present, since
            // it will be reached through the itinerary. A showing whose route is absent from this
            // batch stays standalone so it is not lost.
            if (showingData.getAppointment().getAppointmentRouteID() == null ||
                    showingData.getAppointment().getAppointmentRouteID().isEmpty() ||
                    !itinerariesForDate.containsKey(showingData.getAppointment().getAppointmentRouteID())) {
                showingsForDate.put(showingData.getAppointment().getAppointmentID(), showingData);
            }
        }
    }

    public ShowingsResponse(ScheduleDashboard scheduleDashboard, HashMap<String, ScheduleDashboardRecord.ShowingData> showingDates, HashMap<String, ScheduleDashboardRecord.ItineraryData> itineraryData) {
        this.scheduleDashboard = scheduleDashboard;
        this.showingsForDate = showingDates;
        this.itinerariesForDate = itineraryData;
    }

    /**
     * Copies both maps into new ones; on a shared key, the argument's entry replaces this
     * object's.
     */
    public ShowingsResponse combine (ShowingsResponse response) {
        HashMap<String, ScheduleDashboardRecord.ShowingData> showingDataHashMap = new HashMap<>();
        HashMap<String, ScheduleDashboardRecord.ItineraryData> itineraryDataHashMap = new HashMap<>();

        for (String showingId : this.showingsForDate.keySet()) {
            showingDataHashMap.put(showingId, showingsForDate.get(showingId));
        }
        for (String showingId : response.showingsForDate.keySet()) {
            showingDataHashMap.put(showingId, response.showingsForDate.get(showingId));
        }

        for (String itineraryId : this.itinerariesForDate.keySet()) {
            itineraryDataHashMap.put(itineraryId, itinerariesForDate.get(itineraryId));
        }
        for (String itineraryId : response.itinerariesForDate.keySet()) {
            itineraryDataHashMap.put(itineraryId, response.itinerariesForDate.get(itineraryId));
        }

        return new ShowingsResponse(this.scheduleDashboard, showingDataHashMap, itineraryDataHashMap);
    }

    /**
     * Returns false when the showing, its listing or the listing's agent list is null.
     */
    public static boolean isListingAgent(ScheduleDashboardRecord.ShowingData showingData) {
        if (showingData != null && showingData.getListing() != null && showingData.getListing().getAllAgentIds() != null) {
            return showingData.getListing().getAllAgentIds().contains(AppData.getAgentID());
        }
        return false;
    }

    public static boolean isShowingAgent(ScheduleDashboardRecord.ShowingData showingData) {
        if (showingData != null && showingData.getShowingAgent() != null) {
            return showingData.getShowingAgent().getAgentID().equals(AppData.getAgentID());
        }
        return false;
    }

    /**
     * Returns null for a route ID not in this batch.
     */
    public ScheduleDashboardRecord.ItineraryData getItineraryDataByAppointmentRouteId(String appointmentRouteID) {
        return itinerariesForDate.get(appointmentRouteID);
    }

    /**
     * date must be in LocalDate.toString() form, yyyy-MM-dd, and is matched against each start
     * converted to the user's zone. SHOWINGS keeps standalone showings where the current agent is
     * the showing agent, LISTINGS keeps those where the agent is a listing agent, and any other
     * filter keeps all.
     */
    public List<AppointmentViewRecord> getShowingAndItineraryDataForDate(String date) {
        List<AppointmentViewRecord> appointmentViewRecordList = new ArrayList<>();
        SlidingButtonComponent.SlidingButton selectedFilter = scheduleDashboard.getSelectedFilter();

        for (ScheduleDashboardRecord.ShowingData showingData : showingsForDate.values()) {
            if ((selectedFilter == SlidingButtonComponent.SlidingButton.SHOWINGS && !isShowingAgent(showingData)) ||
                    (selectedFilter == SlidingButtonComponent.SlidingButton.LISTINGS && !isListingAgent(showingData))) {
                continue;
            }
            Date utcDate = ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentStart());
            LocalDate dateOfUtcDate = ScheduleDashboardDateHelper.parseUTCDate(showingData.getAppointment().getUtcAppointmentStart());
            // An unparseable start is skipped. Both parses read the same string: the Date orders
            // the rows and the LocalDate picks the day, so for a zone five hours behind UTC, a
            // 02:00 UTC start belongs to the previous date's list.
            if (utcDate != null && Objects.equals(dateOfUtcDate.toString(), date)) {
                appointmentViewRecordList.add(new AppointmentViewRecord(
                        showingData.getAppointment().getAppointmentID(),
                        AppointmentViewRecord.ScheduleDashboardRecordType.APPOINTMENT,
                        utcDate
                ));
            }
        }

        for (ScheduleDashboardRecord.ItineraryData itineraryData : itinerariesForDate.values()) {
            // Under LISTINGS, an itinerary is split into the showings where the agent is a listing
            // agent, and each becomes its own APPOINTMENT row at its own start time.
            if (selectedFilter == SlidingButtonComponent.SlidingButton.LISTINGS) {
                List<ScheduleDashboardRecord.ShowingData> listingAgentShowings =
                        itineraryData.getShowings().stream().filter(ShowingsResponse::isListingAgent).collect(Collectors.toList());

                for (ScheduleDashboardRecord.ShowingData showingData: listingAgentShowings) {
                    Date utcDate = ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentStart());
                    LocalDate dateOfUtcDate = ScheduleDashboardDateHelper.parseUTCDate(showingData.getAppointment().getUtcAppointmentStart());
                    if (utcDate != null && Objects.equals(dateOfUtcDate.toString(), date)) {
                        appointmentViewRecordList.add(new AppointmentViewRecord(
                                showingData.getAppointment().getAppointmentID(),
                                AppointmentViewRecord.ScheduleDashboardRecordType.APPOINTMENT,
                                utcDate
                        ));
                    }
                }

            } else {
                // Under any other filter, SHOWINGS included, the whole itinerary becomes one
                // ITINERARY row dated by its route start, with no agent check.
                Date utcDate = ScheduleDashboardDateHelper.parseUTCDateTime(itineraryData.getUtcRouteStart());
                LocalDate dateOfUtcDate = ScheduleDashboardDateHelper.parseUTCDate(itineraryData.getUtcRouteStart());
                if (utcDate != null && Objects.equals(dateOfUtcDate.toString(), date)) {
                    appointmentViewRecordList.add(new AppointmentViewRecord(
                            itineraryData.getAppointmentRouteID(),
                            AppointmentViewRecord.ScheduleDashboardRecordType.ITINERARY,
                            utcDate
                    ));
                }
            }
        }

        // Sorts ascending by instant; List.sort is stable, so rows with equal times keep the
        // HashMap iteration order, which is unspecified.
        appointmentViewRecordList.sort(Comparator.comparing(AppointmentViewRecord::getSortedDate));
        return appointmentViewRecordList;
    }

    /**
     * Checks standalone showings first, then scans each itinerary's showings and returns the first
     * match, skipping null entries and entries without an appointment; returns null if none match.
     */
    public ScheduleDashboardRecord.ShowingData getShowingDataByAppointmentId(String appointmentId) {
        ScheduleDashboardRecord.ShowingData showingData = showingsForDate.get(appointmentId);
        if (showingData == null) {
            for (ScheduleDashboardRecord.ItineraryData itineraryData : itinerariesForDate.values()) {
                showingData = itineraryData.getShowings()
                        .stream()
                        .filter(
                                data -> data != null && data.getAppointment() != null && data.getAppointment().getAppointmentID().equals(appointmentId)
                        ).findFirst()
                        .orElse(null);
                if (showingData != null) {
                    break;
                }
            }
        }
        return showingData;
    }
}
