/*
 * Binds each day cell of the month calendar. For each date it works out selection, the event badge
 * and the disabled state, writes them into a DayViewContainer and calls its setup. The selected
 * date and the showings response are held here and replaced through setters, and new values reach
 * cells only as they are bound again.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;

import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.ViewContainer;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsForDateResponse;

import java.time.LocalDate;

public class MonthCalendarBinder implements MonthDayBinder {
    private LocalDate selectedDate;
    private ShowingsForDateResponse showingsForDateResponse;
    private final DayViewContainer.OnDayClickListener onClickListener;

    @Override
    public void bind(@NonNull ViewContainer dayViewContainer, Object day) {
        // The calendar library calls this untyped overload. The casts assume cells were made by
        // create and that days are CalendarDay.
        bind((DayViewContainer) dayViewContainer, (CalendarDay) day);
    }

    public void bind(@NonNull DayViewContainer container, CalendarDay dayItem) {
        // Only days of the month itself are filled in; leading and trailing days from neighbouring
        // months become blank cells.
        if (dayItem.getPosition() == DayPosition.MonthDate) {
            container.selected = dayItem.getDate().equals(selectedDate);
            container.day = dayItem.getDate();

            if (showingsForDateResponse != null && showingsForDateResponse.hasShowingsForDate(dayItem.getDate())) {
                container.hasEvent = true;
            } else {
                container.hasEvent = false;
            }

            // The window is recomputed from today's date on each bind. A day more than 45 days
            // away, for example today plus 46, is greyed out and loses its event badge even if
            // showings exist.
            LocalDate minDate = LocalDate.now().minusDays(45);
            LocalDate maxDate = LocalDate.now().plusDays(45);

            if (dayItem.getDate().isBefore(minDate) || dayItem.getDate().isAfter(maxDate)) {
                container.hasEvent = false;
                container.disabled = true;
            } else {
                container.disabled = false;
            }

        } else {
            // Every flag is reset here because the cell may last have shown a real date.
            container.day = null;
            container.dayText.setText("");
            container.container.setOnClickListener(null);
            container.hasEvent = false;
            container.selected = false;
            container.disabled = false;
        }

        container.setup(onClickListener);
    }

    @NonNull
    @Override
    public DayViewContainer create(@NonNull View view) {
        return new DayViewContainer(view);
    }

    public MonthCalendarBinder(LocalDate selectedDate, ShowingsForDateResponse showingsForDateResponse,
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
