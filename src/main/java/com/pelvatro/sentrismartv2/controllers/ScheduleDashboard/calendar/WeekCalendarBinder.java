/*
 * Binds each day cell of the week calendar the same way the month binder does, but with no
 * out-of-month case: every WeekDay is treated as a real, clickable date. Selection and showings
 * data come from fields replaced through the setters and are read again on each bind.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar;

import com.kizitonwose.calendar.core.WeekDay;

import com.kizitonwose.calendar.view.ViewContainer;
import com.kizitonwose.calendar.view.WeekDayBinder;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsForDateResponse;

import java.time.LocalDate;

public class WeekCalendarBinder implements WeekDayBinder {
    private LocalDate selectedDate;
    private ShowingsForDateResponse showingsForDateResponse;
    private final DayViewContainer.OnDayClickListener onClickListener;

    @Override
    public void bind(@NonNull ViewContainer dayViewContainer, Object day) {
        // Untyped entry point called by the calendar library. The casts assume the container came
        // from create and the day is a WeekDay.
        bind((DayViewContainer) dayViewContainer, (WeekDay) day);
    }

    public void bind(@NonNull DayViewContainer container, WeekDay dayItem) {
        container.selected = dayItem.getDate().equals(selectedDate);
        container.day = dayItem.getDate();

        if (showingsForDateResponse != null && showingsForDateResponse.hasShowingsForDate(dayItem.getDate())) {
            container.hasEvent = true;
        } else {
            container.hasEvent = false;
        }

        // Uses the same 45-day window as the month calendar, measured from today at bind time.
        // Dates outside it are disabled and never show an event badge.
        LocalDate minDate = LocalDate.now().minusDays(45);
        LocalDate maxDate = LocalDate.now().plusDays(45);

        if (dayItem.getDate().isBefore(minDate) || dayItem.getDate().isAfter(maxDate)) {
            container.hasEvent = false;
            container.disabled = true;
        } else {
            container.disabled = false;
        }

        container.setup(onClickListener);
    }

    @NonNull
    @Override
    public DayViewContainer create(@NonNull View view) {
        return new DayViewContainer(view);
    }

    public WeekCalendarBinder(LocalDate selectedDate, ShowingsForDateResponse showingsForDateResponse,
                              DayViewContainer.OnDayClickListener onClickListener) {
        this.selectedDate = selectedDate;
        this.showingsForDateResponse = showingsForDateResponse;
        this.onClickListener = onClickListener;
    }

    public void setSelectedDate(LocalDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setShowingsForDateResponse(ShowingsForDateResponse showingsForDateResponse) {
        this.showingsForDateResponse = showingsForDateResponse;
    }
}
