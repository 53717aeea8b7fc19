package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar;

import N5.g_2;

import P5.h_2;
import P5.j_2;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsForDateResponse;

import java.time.LocalDate;

/**
 * Binds week-row cells; every day in the row is treated as a real date, unlike the month binder.
 */
public class WeekCalendarBinder implements j_2 {
    private LocalDate selectedDate;
    private ShowingsForDateResponse showingsForDateResponse;
    private final DayViewContainer.OnDayClickListener onClickListener;

    @Override
    public void bind(@NonNull h_2 dayViewContainer, Object day) {
        bind((DayViewContainer) dayViewContainer, (g_2) day);
    }

    public void bind(@NonNull DayViewContainer container, g_2 dayItem) {
        container.selected = dayItem.a().equals(selectedDate);
        container.day = dayItem.a();

        if (showingsForDateResponse != null && showingsForDateResponse.hasShowingsForDate(dayItem.a())) {
            container.hasEvent = true;
        } else {
            container.hasEvent = false;
        }

        // Same 45-day window as the month view: days outside it are disabled and hide their event
        // marker.
        LocalDate minDate = LocalDate.now().minusDays(45);
        LocalDate maxDate = LocalDate.now().plusDays(45);

        if (dayItem.a().isBefore(minDate) || dayItem.a().isAfter(maxDate)) {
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
