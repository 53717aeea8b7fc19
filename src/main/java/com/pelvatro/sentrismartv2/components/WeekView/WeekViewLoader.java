package com.pelvatro.sentrismartv2.components.WeekView;

import java.util.Calendar;
import java.util.List;

/**
 * A week view loader used to load events on demand. This helps to set a range of events to be loaded. This
 * is helpful in case of memory and performance when there are a plenty of events available.
 */
public interface WeekViewLoader {
    /**
     * Returns the events for one loaded period; the index comes from toWeekViewPeriodIndex.
     */
    List<? extends WeekViewEvent> onLoad(int periodIndex);
    double toWeekViewPeriodIndex(Calendar instance);
}
