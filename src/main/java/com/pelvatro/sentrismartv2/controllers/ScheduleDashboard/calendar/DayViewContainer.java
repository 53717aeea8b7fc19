/*
 * Holds the views of one calendar day cell and the state flags a binder fills in before calling
 * setup. setup turns those flags into the background, text colour, event badge visibility and
 * click handling. Both branches of each visual choice set the property explicitly, so a reused
 * cell keeps nothing from the day it showed before.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar;

import com.kizitonwose.calendar.view.ViewContainer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelvatro.sentrismartv2.R;

import java.time.LocalDate;
import java.util.Objects;

public class DayViewContainer extends ViewContainer {
    public ConstraintLayout container;
    /**
     * These public flags are written by MonthCalendarBinder and WeekCalendarBinder, and they only
     * take effect when setup runs.
     */
    public boolean selected = false;
    public LocalDate day;
    public TextView dayText;
    public boolean hasEvent = false;
    public TextView eventIndicatorText;
    public ConstraintLayout calendarDayContainer;
    public boolean disabled = false;

    public DayViewContainer(@NonNull View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.weekCalendarCalendarDayBodyLayout);
        this.calendarDayContainer = itemView.findViewById(R.id.calendarDayContainer);
        this.dayText = itemView.findViewById(R.id.calendarDayText);
        this.eventIndicatorText = itemView.findViewById(R.id.calendarDayEventCountText);
    }

    public void setup(OnDayClickListener onDayClickListener) {
        if (selected) {
            this.calendarDayContainer.setBackground(ContextCompat.getDrawable(this.getView().getContext(), R.drawable.schedule_calendar_day_selected));
            this.dayText.setTextColor(ContextCompat.getColor(this.getView().getContext(), R.color.white));

            eventIndicatorText.setBackgroundTintList(AppCompatResources.getColorStateList(this.getView().getContext(), R.color.primary));
        } else {
            this.calendarDayContainer.setBackground(null);
            this.dayText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(this.getView().getContext()), R.color.black));

            eventIndicatorText.setBackgroundTintList(AppCompatResources.getColorStateList(this.getView().getContext(), R.color.black));
        }

        // The badge tint is applied a second time through a wrapped drawable, black when not
        // selected and primary when selected, so the badge background matches the tint list set
        // above.
        Drawable wrappedDrawable = DrawableCompat.wrap(eventIndicatorText.getBackground());
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this.getView().getContext(), !selected ? R.color.black :  R.color.primary));
        eventIndicatorText.setBackground(wrappedDrawable);

        if (hasEvent) {
            eventIndicatorText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the day number does not shift
            // between days with and without events.
            eventIndicatorText.setVisibility(View.INVISIBLE);
        }

        if (day != null) {
            this.dayText.setText(day.getDayOfMonth() + "");
        }

        // This runs after the selected and unselected colours, so a disabled day shows the light
        // secondary text colour even when it is selected.
        if (disabled) {
            this.dayText.setTextColor(ContextCompat.getColor(this.getView().getContext(), R.color.secondary_light));
        }

        // A new listener is set on every setup. Clicks on a cell whose day is null, such as a
        // padding day, do nothing.
        this.container.setOnClickListener(view -> {
            if (onDayClickListener != null && day != null) {
                onDayClickListener.onDayClick(day);
            }
        });
    }

    public interface OnDayClickListener {
        void onDayClick(LocalDate date);
    }
}
