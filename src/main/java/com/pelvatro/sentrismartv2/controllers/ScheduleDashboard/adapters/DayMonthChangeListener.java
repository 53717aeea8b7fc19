/*
 * Builds the calendar events for one month of the week view from the dashboard's currently loaded
 * showings response. For each day of the requested month it asks the response for that day's
 * appointment and itinerary records and turns each into a WeekViewEvent. Each event gets a title,
 * start and end calendars in the helper's zone, fill and border colours chosen from appointment
 * state, and the record id as its referrer. A single appointment takes its times and state from
 * its own showing, while an itinerary combines all of its showings that have an appointment.
 * Records that cannot become events are produced as null and removed at the end.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.components.WeekView.MonthLoader;
import com.pelvatro.sentrismartv2.components.WeekView.WeekViewEvent;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.AppointmentViewRecord;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsResponse;
import com.pelvatro.sentrismartv2.data.AppData;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Month loader callback that holds only the dashboard and reads its response on every call, so the
 * events reflect whatever response the dashboard holds at that moment.
 */
public class DayMonthChangeListener implements MonthLoader.MonthChangeListener {

    private ScheduleDashboard scheduleDashboard;

    public DayMonthChangeListener(ScheduleDashboard scheduleDashboard) {
        this.scheduleDashboard = scheduleDashboard;
    }

    /**
     * Returns events for every day of the month; newMonth goes straight into YearMonth.of, so it
     * must be 1 to 12 or a DateTimeException is thrown.
     */
    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        ShowingsResponse showingsResponse = scheduleDashboard.getShowingsResponse();
        // With no response loaded the month is simply empty.
        if (showingsResponse == null){
            return new ArrayList<>();
        }

        List<WeekViewEvent> weekViewEvents = new ArrayList<>();
        YearMonth yearMonth = YearMonth.of(newYear, newMonth);
        int daysInMonth = yearMonth.lengthOfMonth();
        // Walks day 1 through lengthOfMonth, so a 30-day month makes 30 lookups and February makes
        // 28 or 29; each day is looked up by its yyyy-MM-dd string from LocalDate.toString.
        for (int count = 1; count <= daysInMonth; count++){
            LocalDate currentDate = yearMonth.atDay(count);
            List<AppointmentViewRecord> appointmentViewRecords = showingsResponse.getShowingAndItineraryDataForDate(currentDate.toString());
            weekViewEvents.addAll(
                appointmentViewRecords.stream().map(appointmentViewRecord -> {
                    // A null record maps to a null event here, keeping the stream one-to-one, and
                    // the final filter removes it.
                    if (appointmentViewRecord == null){
                        AppData.debuglog("DayMonthChangeListener onMonthChange appointmentViewRecord is null");
                        return null;
                    }
                    // The event id is a random number below one million, not derived from the
                    // record; the record's own id travels as the referrer id instead.
                    long id = (long)(Math.random() * 1000000);
                    Date startTime, endTime;
                    String title;
                    // Colours start at 0 and stay 0 when a single appointment's state is none of
                    // confirmed, pending or canceled.
                    int color = 0;
                    int border_color = 0;
                    boolean hasAppointment = false;
                    // A single appointment takes its start, end, state and address from the
                    // showing found by the record id.
                    if (appointmentViewRecord.getRecordType() == AppointmentViewRecord.ScheduleDashboardRecordType.APPOINTMENT){
                        ScheduleDashboardRecord.ShowingData showingData = showingsResponse.getShowingDataByAppointmentId(appointmentViewRecord.getId());
                        startTime = ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentStart());
                        endTime = ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentEnd());

                        // State matching ignores case, so Confirmed and CONFIRMED pick the same
                        // colours; Objects.requireNonNull makes a missing application context
                        // throw here rather than pass null to ContextCompat.
                        if (showingData.getAppointment().getState().equalsIgnoreCase("confirmed")){
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_confirmed_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_confirmed_border);
                        }
                        else if (showingData.getAppointment().getState().equalsIgnoreCase("pending")){
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_pending_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_pending_border);
                        }
                        else if (showingData.getAppointment().getState().equalsIgnoreCase("canceled")){
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_canceled_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_canceled_border);
                        }

                        // Fills the template by plain replacement; a non-empty second address line
                        // is prefixed with a comma, otherwise its slot becomes empty, so address A
                        // with no second line gives A, two spaces, then @ start - end.
                        title = "<Address> <Address2> @ <START> - <END>"
                            .replace("<Address>", showingData.getListing().getAddress())
                            .replace("<Address2>",
                                showingData.getListing().getAddressL2() != null && !showingData.getListing().getAddressL2().isEmpty() ? ", " + showingData.getListing().getAddressL2() : ""
                            )
                                .replace("<START>", ScheduleDashboardDateHelper.getTimeFromDateNoTimeZone(startTime))
                            .replace("<END>", ScheduleDashboardDateHelper.getTimeFromDate(endTime));

                        // Marks the record as a single appointment; the itinerary branch leaves
                        // this false.
                        hasAppointment = true;
                    }
                    else {
                        // Any other record is treated as an itinerary route looked up by the same
                        // id, and the route's name becomes the title.
                        ScheduleDashboardRecord.ItineraryData itineraryData = showingsResponse.getItineraryDataByAppointmentRouteId(appointmentViewRecord.getId());
                        title = itineraryData.getName();
                        // Works on a copy so that removing showings without an appointment leaves
                        // the itinerary's own list untouched.
                        List<ScheduleDashboardRecord.ShowingData> notNullShowingData = new ArrayList<>(itineraryData.getShowings());

                        notNullShowingData.removeIf(showingData -> showingData.getAppointment() == null);
                        if (notNullShowingData.isEmpty()){
                            AppData.debuglog("DayMonthChangeListener onMonthChange itinerary has no showings with an appointment");
                            return null;
                        }
                        // Sorted by parsed appointment end, earliest first, so the last element
                        // holds the latest end used for the event's end.
                        notNullShowingData.sort(Comparator.comparing(showingData -> ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentEnd())));
                        // allMatch is true on an empty list, but an itinerary with no usable
                        // showings has already become a null event above and is dropped later.
                        boolean allConfirmed = notNullShowingData.stream().allMatch(showingData -> showingData.getAppointment().getState().equalsIgnoreCase("confirmed"));
                        boolean allPending = notNullShowingData.stream().allMatch(showingData -> showingData.getAppointment().getState().equalsIgnoreCase("pending"));
                        boolean allCanceled = notNullShowingData.stream().allMatch(showingData -> showingData.getAppointment().getState().equalsIgnoreCase("canceled"));

                        // A uniform state gets that state's colours; anything else, for example
                        // two confirmed showings and one pending, falls to the mixed colours.
                        if (allConfirmed){
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_confirmed_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_confirmed_border);
                        }
                        else if (allPending){
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_pending_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_pending_border);
                        }
                        else if (allCanceled){
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_canceled_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_canceled_border);
                        }
                        else {
                            color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_mixed_fill);
                            border_color = ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.schedule_event_mixed_border);
                        }

                        // An itinerary spans from the route's own start time to the latest showing
                        // end, not from its earliest showing start.
                        startTime = ScheduleDashboardDateHelper.parseUTCDateTime(itineraryData.getUtcRouteStart());
                        endTime = ScheduleDashboardDateHelper.parseUTCDateTime(notNullShowingData.get(notNullShowingData.size() - 1).getAppointment().getUtcAppointmentEnd());
                    }

                    WeekViewEvent event;
                    // Both calendars get the helper's zone, so their hour and day fields read in
                    // that zone; the instant itself comes from the parsed Date.
                    Calendar startCal = Calendar.getInstance();
                    startCal.setTimeZone(TimeZone.getTimeZone(ScheduleDashboardDateHelper.getZone()));
                    startCal.setTime(startTime);
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTimeZone(TimeZone.getTimeZone(ScheduleDashboardDateHelper.getZone()));
                    endCal.setTime(endTime);

                    event = new WeekViewEvent(id, title, startCal, endCal);
                    // True only for APPOINTMENT records, since hasAppointment is set only in that
                    // branch.
                    event.setAppointment(appointmentViewRecord.getRecordType() == AppointmentViewRecord.ScheduleDashboardRecordType.APPOINTMENT && hasAppointment);
                    event.setReferrerId(appointmentViewRecord.getId());
                    event.setColor(color);
                    event.setBorderColor(border_color);

                    return event;
                }).collect(Collectors.toList())
            );
        }

        // After all days are collected, drops the null placeholders and any event whose referrer
        // id is null.
        weekViewEvents.removeIf(weekViewEvent -> weekViewEvent == null || weekViewEvent.getReferrerId() == null);

        return weekViewEvents;
    }
}
