/*
 * Converts a date into a month index for the week view. For a given index, it splits the index
 * back into a year and month and asks the MonthChangeListener for that month's events.
 */
package com.pelvatro.sentrismartv2.components.WeekView;

import java.util.Calendar;
import java.util.List;

/**
 * Loads the week view's events one month at a time. A period index counts months from year 0, so
 * March 2024 is 2024 * 12 + 2.
 */
public class MonthLoader implements WeekViewLoader {

    private final MonthChangeListener onMonthChangeListener;

    public MonthLoader(MonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    @Override
    public double toWeekViewPeriodIndex(Calendar instance) {
        // Calendar.MONTH counts from 0, so January 2024 gives 24288.
        return instance.get(Calendar.YEAR) * 12 + instance.get(Calendar.MONTH);
    }

    @Override
    public List<? extends WeekViewEvent> onLoad(int periodIndex) {
        // The listener gets the month counted from 1, as YearMonth.of expects.
        return onMonthChangeListener.onMonthChange(periodIndex / 12, periodIndex % 12 + 1);
    }

    public interface MonthChangeListener {
        /**
         * The events of one month; newMonth runs from 1 to 12.
         */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }
}
