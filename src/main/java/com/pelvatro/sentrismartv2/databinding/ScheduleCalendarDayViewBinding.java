/*
 * Binds the small schedule_calendar_day_view layout: a day text, an event indicator text and an
 * inner container, all under a ConstraintLayout root. inflate creates the layout and defers to
 * bind, which checks the three child ids in order and throws naming the first missing one. The
 * root is not looked up by id, so it appears twice: as the value of getRoot and as
 * scheduleCalendarDayContainer.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ScheduleCalendarDayViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout calendarDayContainer;

    @NonNull
    public final TextView calendarDayText;

    @NonNull
    public final TextView eventIndicatorText;

    /**
     * Holds the same object as rootView, so anything done through either reference affects one and
     * the same view.
     */
    @NonNull
    public final ConstraintLayout scheduleCalendarDayContainer;

    private ScheduleCalendarDayViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout calendarDayContainer, @NonNull TextView calendarDayText,
            @NonNull TextView eventIndicatorText, @NonNull ConstraintLayout scheduleCalendarDayContainer) {
        this.rootView = rootView;
        this.calendarDayContainer = calendarDayContainer;
        this.calendarDayText = calendarDayText;
        this.eventIndicatorText = eventIndicatorText;
        this.scheduleCalendarDayContainer = scheduleCalendarDayContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. The root is attached just below, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.schedule_calendar_day_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleCalendarDayViewBinding bind(@NonNull View rootView) {
        int id;
        // Only three ids are checked. The fourth field needs no lookup because it is rootView
        // itself, so bind succeeds whatever id the root carries.
        missingId: {
            id = R.id.calendarDayContainer;
            ConstraintLayout calendarDayContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarDayContainer == null) {
                break missingId;
            }

            id = R.id.calendarDayText;
            TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
            if (calendarDayText == null) {
                break missingId;
            }

            id = R.id.eventIndicatorText;
            TextView eventIndicatorText = ViewBindings.findChildViewById(rootView, id);
            if (eventIndicatorText == null) {
                break missingId;
            }

            // The root view itself is the schedule calendar day container.
            ConstraintLayout scheduleCalendarDayContainer = (ConstraintLayout) rootView;

            // The root argument and scheduleCalendarDayContainer come from the same view. A root
            // that is not a ConstraintLayout fails at the cast above, before any binding is built.
            return new ScheduleCalendarDayViewBinding((ConstraintLayout) rootView, calendarDayContainer,
                    calendarDayText, eventIndicatorText, scheduleCalendarDayContainer);
        }
        // Reached only through a break. id still holds the calendar day id that failed, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
