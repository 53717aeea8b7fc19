/*
 * Keeps per-month timestamps so schedule data is fetched in the background only when a month's
 * copy is missing or older than five minutes. Scroll events enter through onMonthScroll or
 * onWeekScroll, which resolve the visible months and pass each one to checkMonth. checkMonth also
 * covers the month on each side and calls loadEventsForMonth, which stamps the month and asks the
 * dashboard for both showing calls over the whole month. isDateLoaded reports freshness for one
 * day from either a month stamp or a single-date stamp set by markDateLoaded.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.background;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.Week;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleBackgroundHandler {
    /**
     * Freshness window in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes.
     */
    public static final int BACKGROUND_CHECK_TIME = 5 * 60 * 1000;
    private HashMap<YearMonth, Long> timesMonthLoaded = new HashMap<>();
    private HashMap<YearMonth, Long> timesAppointmentsLoaded = new HashMap<>();
    private HashMap<String, Long> loadedIndvidualDates = new HashMap<>();

    private ScheduleDashboard scheduleDashboard;

    public ScheduleBackgroundHandler(ScheduleDashboard scheduleDashboard) {
        this.scheduleDashboard = scheduleDashboard;
    }

    public void checkMonth(YearMonth month) {
        // Stamps earlier than this cutoff are stale. A month loaded 4 minutes ago is kept, and one
        // loaded 6 minutes ago is fetched again.
        long tooOld = System.currentTimeMillis() - BACKGROUND_CHECK_TIME;
        Long timeLoadedMonthBefore = this.timesMonthLoaded.get(month.minusMonths(1));
        Long timeLoadedCurrent = this.timesMonthLoaded.get(month);
        Long timeLoadedAheadAMonth = this.timesMonthLoaded.get(month.plusMonths(1));

        boolean reloadCurrent = timeLoadedCurrent == null || timeLoadedCurrent < tooOld;
        boolean reloadBefore = timeLoadedMonthBefore == null || timeLoadedMonthBefore < tooOld;
        boolean reloadAhead = timeLoadedAheadAMonth == null || timeLoadedAheadAMonth < tooOld;

        if (reloadCurrent) {
            loadEventsForMonth(month);
        }

        if (reloadBefore) {
            loadEventsForMonth(month.minusMonths(1));
        }

        if (reloadAhead) {
            loadEventsForMonth(month.plusMonths(1));
        }
    }

    /**
     * A day counts as loaded when its whole month or the single date has a stamp newer than the
     * window. The date map is keyed by LocalDate's ISO text form, so markDateLoaded must use the
     * same toString key.
     */
    public boolean isDateLoaded(LocalDate date) {
        YearMonth month = YearMonth.from(date);
        Long timeLoadedMonth = this.timesAppointmentsLoaded.get(month);
        Long timeLoadedDate = this.loadedIndvidualDates.get(date.toString());

        boolean monthLoaded = timeLoadedMonth != null && timeLoadedMonth > System.currentTimeMillis() - BACKGROUND_CHECK_TIME;
        boolean dateLoaded = timeLoadedDate != null && timeLoadedDate > System.currentTimeMillis() - BACKGROUND_CHECK_TIME;

        return monthLoaded || dateLoaded;
    }

    /**
     * Requests both dashboard calls for the given range; unlike loadEventsForMonth, it writes no
     * stamp.
     */
    public void loadDates(LocalDate start, LocalDate end) {
        scheduleDashboard.getShowingsForDateCall(start, end);
        scheduleDashboard.getShowingsCall(start, end);
    }

    public void loadEventsForMonth(YearMonth month) {
        // The stamp is written before the requests start. A repeated check within five minutes
        // therefore skips this month, even while the calls are still running or if they fail.
        this.timesMonthLoaded.put(month, System.currentTimeMillis());
        scheduleDashboard.getShowingsForDateCall(month.atDay(1), month.atEndOfMonth());
        scheduleDashboard.getShowingsCall(month.atDay(1), month.atEndOfMonth());
    }

    public void markDateLoaded(LocalDate date) {
        this.loadedIndvidualDates.put(date.toString(), System.currentTimeMillis());
    }

    public void onMonthScroll(CalendarMonth event) {
        this.checkMonth(event.getYearMonth());
    }

    public void onWeekScroll(Week weekScroll) {
        // A week can span two months, so each distinct month is kept once, in order of first
        // appearance. For a week running from the 29th of one month to the 4th of the next,
        // checkMonth runs for both months. The second call finds the first month and itself
        // freshly stamped, so only the month after them is fetched.
        List<YearMonth> months = new ArrayList<>();

        weekScroll.getDays().forEach(dayItem -> {
            YearMonth month = YearMonth.from(dayItem.getDate());
            if (!months.contains(month)) {
                months.add(month);
            }
        });

        months.forEach(this::checkMonth);
    }
}
