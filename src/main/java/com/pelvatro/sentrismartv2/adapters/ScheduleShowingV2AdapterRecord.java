/*
 * Models one selectable time slot in a showing scheduler: the slot's Date plus flags for disabled,
 * selected, conflict, listing conflict and starting slot. determineIfDisabled combines a 15-minute
 * grace rule for same-day slots with restriction windows parsed as UTC. determineIfStartingIndex
 * marks the slot the current time falls in. Flags persist on the object between calls.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSRestrictions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduleShowingV2AdapterRecord {
    public ScheduleShowingV2AdapterRecord(Date date) {
        this.date = date;
    }

    public boolean determineIfDisabled(Calendar calendar, Date currentRecordDate, List<SKSSRestrictions> restrictions) {
        Date now = calendar.getTime();
        long differenceInMillis = getTimeDifferenceBetweenNowAndThen(now, currentRecordDate);
        // The difference is now minus the slot start. For a 10:00 slot on the same day: at 10:10
        // it is 600000 ms and the slot is enabled; at 10:20 it is 1200000 and the slot is
        // disabled; at 09:50 it is -600000 and disabled keeps its previous value.
        if (ScheduleShowingHelper.isSameDate(currentRecordDate.getTime(), calendar.getTimeInMillis())) {
            // Within the first 15 minutes of the slot it stays enabled; slots further in the past are disabled
            if (differenceInMillis >= 0 && differenceInMillis < 900000) {
                this.disabled = false;
            } else if (differenceInMillis > 0) {
                this.disabled = true;
            }
        }
        // Each restriction window, read as UTC and shifted back one minute, disables any slot
        // whose start falls inside it. A start or end that fails to parse is null and the
        // restriction is skipped.
        if (restrictions != null) {
            for (int i = 0; i < restrictions.size(); i++) {
                // A restriction from 13:00:00 to 14:00:00 becomes 12:59 to 13:59 UTC with both
                // ends inclusive, so a slot starting at 13:59 UTC is disabled and one at 14:00 is
                // not. A restriction can set disabled but never clears it.
                if (isCurrentTimeBetween(convertStringToDate(restrictions.get(i).startDate + " " + restrictions.get(i).startTime), convertStringToDate(restrictions.get(i).endDate + " " + restrictions.get(i).endTime), currentRecordDate.getTime())) {
                    this.disabled = true;
                }
            }
        }
        return this.disabled;
    }

    /**
     * The date test uses this.date while the time window uses currentRecordDate. Once
     * startingIndex is true, this method never resets it.
     */
    public boolean determineIfStartingIndex(Date now, Date currentRecordDate) {
        long differenceInMillis = getTimeDifferenceBetweenNowAndThen(now, currentRecordDate);
        if (ScheduleShowingHelper.isSameDate(this.date.getTime(), now.getTime()) && differenceInMillis >= 0 && differenceInMillis < 900000) {
            this.startingIndex = true;
        }
        return this.startingIndex;
    }

    public Date getDate() {
        return this.date;
    }

    public long getTimeDifferenceBetweenNowAndThen(Date now, Date then) {
        return now.getTime() - then.getTime();
    }

    public String getType() {
        return this.type == null ? "" : this.type;
    }

    public boolean isBeforeCurrentTime(Date now) {
        long differenceInMillis = now.getTime() - this.date.getTime();
        // The condition reduces to differenceInMillis >= 900000. It is true only once at least 15
        // minutes have passed since the slot start (for a 10:00 slot, from 10:15 on) and false for
        // future slots.
        return (differenceInMillis < 0 || differenceInMillis >= 900000) && differenceInMillis > 0;
    }

    public boolean isConflict() {
        return this.conflict;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isListingConflict() {
        return this.listingConflict;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isStartingIndex() {
        return this.startingIndex;
    }

    public void setConflict(boolean conflict) {
        this.conflict = conflict;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setListingConflict(boolean listingConflict) {
        this.listingConflict = listingConflict;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    private boolean conflict;
    private Date date;
    private boolean disabled;
    private boolean listingConflict;
    private boolean selected;
    private boolean startingIndex = false;
    private String type;

    public Date convertStringToDate(String dateString) {
        // A fresh formatter is built on each call, so no SimpleDateFormat state is shared. On a
        // parse failure, including text built from null fields such as "null null", it prints the
        // trace and returns null, which isCurrentTimeBetween treats as no match.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return subtractOneMinute(formatter.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both bounds are inclusive; a null bound returns false instead of throwing.
     */
    public static boolean isCurrentTimeBetween(Date startDate, Date endDate, long currentTime) {
        if (startDate == null || endDate == null) {
            return false;
        }
        if (currentTime >= startDate.getTime() && currentTime <= endDate.getTime()) {
            return true;
        }
        return false;
    }

    public Date subtractOneMinute(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The calendar uses the default zone, which does not change a one-minute shift on an
        // instant.
        cal.add(Calendar.MINUTE, -1);
        return cal.getTime();
    }
}
