/*
 * Builds the list of selectable showing time slots for one day and renders each slot as a cell in
 * a RecyclerView. The constructor runs every availability rule once over the shared record list,
 * in this order: agent and listing conflicts, advance notice, showing restrictions, the coming
 * soon on-market date, then the ATM weekday mask. Each step only sets flags on the records, and
 * every step after the conflict pass only ever sets disabled to true. Binding reads those flags to
 * choose a background, while selectTime and unselect track one highlighted position. After a tap,
 * callers use getAvailableDropdownOptions, isOverlappingListingConflict and isOverlappingAnything
 * to check the slots that follow the chosen one.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MyScheduleShowingTimeAdapter extends RecyclerView.Adapter<MyScheduleShowingTimeAdapter.ShowingTimeViewHolder> {

    /**
     * This is the same list object given to the constructor, or a new empty list when that
     * argument is null. Records are changed in place, and both getData and the click listener hand
     * out this list, so callers see every flag change.
     */
    private final List<ScheduleShowingV2AdapterRecord> times;
    private final AdapterListener eventListener;
    /**
     * The 12-hour hh:mm aa pattern in the device locale, used for both the cell text and the
     * content description.
     */
    private final SimpleDateFormat timePattern;
    private final Context context;

    /**
     * A value of -1 means no slot is highlighted; otherwise it is a position in times that is
     * drawn with the selected background.
     */
    private int selectedIndex = -1;

    /**
     * The old highlighted row is redrawn before the index moves, so both the old and the new rows
     * rebind. Passing -1 clears the highlight without a second redraw.
     */
    public void selectTime(int index) {
        notifyItemChanged(selectedIndex);
        selectedIndex = index;
        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex);
        }

    }

    /**
     * Read at click time by isAffiliateTypeSelected. Writing this field directly skips the full
     * refresh that setSelectedShowingType performs.
     */
    public String selectedShowingType;

    public String getSelectedShowingType() {
        return selectedShowingType;
    }

    public void setSelectedShowingType(String showingType) {
        this.selectedShowingType = showingType;
        // Redraws every row because the selected type changes which conflict slots accept taps.
        notifyDataSetChanged();
    }

    /**
     * startDate is the shown day as yyyy-MM-dd and selectedTime is an optional HH:mm to preselect.
     * minimumDate is the earliest allowed moment, and clones of it supply the calendar used by
     * every date step below.
     */
    public MyScheduleShowingTimeAdapter(List<ScheduleShowingV2AdapterRecord> timeList, String startDate, String selectedTime, Context context, SchedulingConflictsOnDate conflicts, ShowingSettingsForListingAndAgent showingSettings, MySchedulePropertyRecord schedulePropertyRecord, boolean showAffiliateType, Calendar minimumDate, AdapterListener eventListener) {

        // Conflict start and end strings are read as UTC wall time. Slots are formatted the same
        // way, so both sides compare as identical text.
        SimpleDateFormat dateFormat_utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        dateFormat_utc.setTimeZone(TimeZone.getTimeZone("UTC"));

        this.times = timeList == null ? new ArrayList<>() : timeList;
        this.timePattern = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        this.eventListener = eventListener;
        this.context = context;

        // Agent conflicts are skipped only when affiliate types are shown and the listing has no
        // conflicts. Listing conflicts run afterwards, so where both cover a slot, the listing
        // values for disabled, listingConflict and type win.
        if (!showAffiliateType || !conflicts.getListingConflicts().isEmpty()) {
            for (int i = 0; i < conflicts.getAgentConflicts().size(); i++) {
                handleConflicts(conflicts.getAgentConflicts().get(i), false, selectedTime, dateFormat_utc, minimumDate);
            }
        }
        for (int i = 0; i < conflicts.getListingConflicts().size(); i++) {
            handleConflicts(conflicts.getListingConflicts().get(i), true, selectedTime, dateFormat_utc, minimumDate);
        }

        // Any exception in the notice step is only printed, so the later rules still run.
        try {
            // Slots earlier than minimumDate plus the notice hours, rounded down to the quarter
            // hour, are disabled. For example, 10:07 with 2 notice hours gives 12:07, which rounds
            // to 12:00. An 11:45 slot is disabled, and a 12:00 slot stays enabled because before
            // is strict.
            if (showingSettings.getAdvancedNoticeHours() != null) {
                Calendar minimumTimeCalendar = (Calendar) minimumDate.clone();
                minimumTimeCalendar.add(Calendar.HOUR, showingSettings.getAdvancedNoticeHours());
                minimumTimeCalendar.set(Calendar.MINUTE, (minimumTimeCalendar.get(Calendar.MINUTE) / 15) * 15);
                minimumTimeCalendar.set(Calendar.SECOND, 0);
                minimumTimeCalendar.set(Calendar.MILLISECOND, 0);
                Date minimumDate1 = minimumTimeCalendar.getTime();
                for (ScheduleShowingV2AdapterRecord adapterRecord : this.times) {
                    if (adapterRecord.getDate().before(minimumDate1)) {
                        adapterRecord.setDisabled(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Apply Showing Restrictions.

        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The 24-hour HH:mm format reduces a slot to its time of day, so it can be joined to
        // startDate and compared with the restriction times.
        SimpleDateFormat sdf_adapter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {

            List<MyListingsAutoConfirmRulesListRecord> showingRestrictions = showingSettings.getShowingRestrictions();

            // A ParseException from any restriction leaves this loop, so restrictions after a bad
            // one are not applied. The coming soon and ATM rules below still run.
            for (MyListingsAutoConfirmRulesListRecord restriction : showingRestrictions) {

                String startDate_ = restriction.getStartDate() + " " + restriction.getStartTime();
                Date startDateObj = mSdf.parse(startDate_);

                String endDate_ = restriction.getEndDate() + " " + restriction.getEndTime();
                Date endDateObj = mSdf.parse(endDate_);

                // Date to be validated.
                String startDateToValidate_ = startDate + " ";
                Calendar endCal = (Calendar) minimumDate.clone();
                endCal.setTime(startDateObj);

                for (int i = 0; i < times.size(); i++) {
                    ScheduleShowingV2AdapterRecord newDate = times.get(i);
                    String showingTime = sdf_adapter.format(newDate.getDate());
                    // The slot is placed on startDate through date text, so only the slot's hour
                    // and minute matter here, not its own date.
                    Date startDateToValidate_DateObj = mSdf.parse(startDateToValidate_ + showingTime);

                    Calendar startDateToValidate_Cal = (Calendar) minimumDate.clone();
                    startDateToValidate_Cal.setTime(startDateToValidate_DateObj);

                    // Two tests must both pass. First, the joined instant lies within the
                    // restriction's full start and end timestamps, with both ends inclusive.
                    // Second, the time of day lies in the daily window, with the end exclusive.
                    // For example, a 09:00 to 17:00 restriction disables a 16:45 slot on a day in
                    // range but not a 17:00 slot.
                    if ((startDateToValidate_DateObj.getTime() >= startDateObj.getTime()) && (startDateToValidate_DateObj.getTime() <= endDateObj.getTime())) {
                        if (isTimeBetweenTwoTime(restriction.getStartTime(), restriction.getEndTime(), sdf_adapter.format(newDate.getDate()), minimumDate)) {
                            // A OneTimeRule disables the slot on any day in range and leaves its
                            // type unchanged. Other patterns disable a slot only on weekdays whose
                            // flag is set, and they also mark its type as restriction.
                            if (restriction.getPattern().equals("OneTimeRule")) {
                                times.get(i).setDisabled(true);
                            } else {
                                // Calendar numbers the days from Sunday as 1 through Saturday as
                                // 7. A date has one weekday, so at most one branch of this chain
                                // can apply.
                                if (restriction.isSunday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 1)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                } else if (restriction.isMonday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 2)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                } else if (restriction.isTuesday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 3)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                } else if (restriction.isWednesday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 4)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                } else if (restriction.isThursday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 5)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                } else if (restriction.isFriday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 6)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                } else if (restriction.isSaturday() && (startDateToValidate_Cal.get(java.util.Calendar.DAY_OF_WEEK) == 7)) {
                                    times.get(i).setDisabled(true);
                                    times.get(i).setType("restriction");
                                }
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }

        // Coming Soon Status

        boolean isComingSoon = (schedulePropertyRecord.getStandardListingStatus() != null) && (schedulePropertyRecord.getStandardListingStatus().equalsIgnoreCase("comingsoon"));

        // Only listings whose standard status equals comingsoon, ignoring case, are limited by the
        // on-market date.
        if (isComingSoon) {
            // This format has no time zone set, so the on-market date is read in the device zone,
            // unlike the UTC reading of conflicts. The date is parsed again for each slot, and a
            // slot exactly at the on-market moment stays enabled. A parse failure is logged for
            // that slot and leaves it unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            for (int i = 0; i < this.times.size(); i++) {
                ScheduleShowingV2AdapterRecord adapterRecord = this.times.get(i);
                boolean isBefore = false;
                try {
                    if (showingSettings.getOnMarketDate() != null) {
                        isBefore = adapterRecord.getDate().before(sdf.parse(showingSettings.getOnMarketDate()));
                        if (isBefore) {
                            this.times.get(i).setDisabled(true);
                        }
                    }
                } catch (ParseException e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                }
            }
        }

        // ATM Times

        Calendar selectDateCal = (Calendar) minimumDate.clone();
        try {
            // If startDate cannot be parsed, selectDateCal keeps the instant of minimumDate, so
            // the ATM weekday then comes from that moment.
            selectDateCal.setTime((new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).parse(startDate));
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            Log.d("Date parse error", e.getMessage());
        }

        for (int a = 0; a < times.size(); a++) {
            // DAY_OF_WEEK minus 1 gives 0 for Sunday through 6 for Saturday, and the list position
            // a is passed as the third argument. Any slot whose mask character is not 1 is
            // disabled.
            if (!isValidATMTime(showingSettings.getAtm(), selectDateCal.get(Calendar.DAY_OF_WEEK) - 1, a)) {
                times.get(a).setDisabled(true);
            }
        }

    }

    /**
     * Finds the first slot whose UTC text equals the conflict start with its seconds cleared,
     * flags the run of slots that the conflict covers, then stops scanning. Slot dates must
     * already have zero seconds, or their text never matches.
     */
    private void handleConflicts(SchedulingConflictsOnDate.Conflict conflict, boolean isListing, String selectedTime, SimpleDateFormat dateFormat, Calendar minimumDate) {

        for (int i = 0; i < times.size(); i++) {
            try {
                String time1 = dateFormat.format(times.get(i).getDate());

                Date conflictDate = dateFormat.parse(conflict.getStartDate());
                Calendar conflictCal = (Calendar) minimumDate.clone();
                conflictCal.setTime(conflictDate);
                conflictCal.set(Calendar.SECOND, 0);
                String time2 = dateFormat.format(conflictCal.getTime());
                if (time2.equals(time1)) {
                    // When the matching slot is the one that selectedTime maps to, it is
                    // highlighted instead of flagged. No slots are flagged for this conflict, and
                    // the scan goes on.
                    int nearestIndex = (selectedTime != null) ? getNearestTimeIndex(selectedTime) : -1;
                    if (selectedTime != null && nearestIndex == i) {
                        selectTime(i);
                    } else {
                        Date time1ToParse = dateFormat.parse(conflict.getEndDate());
                        long diff = time1ToParse.getTime();
                        Date time2ToParse = dateFormat.parse(conflict.getStartDate());
                        long diff1 = time2ToParse.getTime();
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // The duration is in whole minutes, and loop is the number of 15-minute
                        // slots to flag, truncated. For example, 10:00 to 11:00 gives 60 minutes
                        // and 4 slots, i through i+3, while a 50-minute conflict flags only 3.
                        int minutes = (int) timeUnit.toMinutes(diff - diff1);

                        int loop = minutes / 15;

                        // A conflict may run past the last time slot of the list.
                        for (int a = 0; a < loop && i + a < times.size(); a++) {
                            ScheduleShowingV2AdapterRecord adapterRecord = times.get(i + a);
                            // Slots before minimumDate keep their disabled state and get no
                            // conflict flag. The listing flag and the type are still set on every
                            // covered slot.
                            if (!adapterRecord.isBeforeCurrentTime(minimumDate.getTime())) {
                                if (!isListing) {
                                    // An agent conflict copies the first covered slot's current
                                    // disabled state onto the rest of the run, so it never
                                    // disables a slot by itself. A listing conflict always
                                    // disables.
                                    adapterRecord.setDisabled(times.get(i).isDisabled());
                                } else {
                                    adapterRecord.setDisabled(isListing);
                                }
                                adapterRecord.setConflict(true);
                            }
                            adapterRecord.setListingConflict(isListing);
                            adapterRecord.setType(conflict.getType());
                        }
                        // Stops after the first match, so each conflict is applied only once.
                        break;
                    }
                }
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }
        }
    }

    /**
     * Each weekday owns 48 characters of atm, and each character covers two consecutive list
     * positions. For example, Tuesday is weekDay 2, and position 37 reads index 96 + 18 = 114. The
     * string must be long enough for that index, or charAt throws.
     */
    private boolean isValidATMTime(String atm, int weekDay, int hourOfDay) {
        int i = 48 * weekDay;
        i += (int) Math.floor((double) hourOfDay / 2);
        return atm.charAt(i) == '1';
    }

    /**
     * Returns the live field list, so callers see, and can change, the flags that the constructor
     * set.
     */
    public List<ScheduleShowingV2AdapterRecord> getData() {
        return times;
    }

    @NonNull
    @Override
    public ShowingTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_showing_time_item, parent, false);
        return new ShowingTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowingTimeViewHolder holder, int position) {
        ScheduleShowingV2AdapterRecord newDate = times.get(position);
        holder.setDate(newDate);
        // The description joins the 12-hour label and the disabled flag with a pipe, for example
        // 09:15 AM|true.
        holder.layout.setContentDescription(timePattern.format(newDate.getDate()) + "|" + newDate.isDisabled());

        // The colour and background are set on every bind because holders are recycled. The
        // selected style below overrides either the disabled or the regular one.
        holder.textView.setTextColor(AppCompatResources.getColorStateList(context, R.color.Black));
        if (newDate.isDisabled()) {
            holder.layout.setBackground(AppCompatResources.getDrawable(context, R.drawable.cell_showing_time_disabled));
        } else {
            holder.layout.setBackground(AppCompatResources.getDrawable(context, R.drawable.cell_showing_time_regular));
        }

        if (position == selectedIndex) {
            holder.layout.setBackground(AppCompatResources.getDrawable(context, R.drawable.cell_showing_time_selected));
            holder.textView.setTextColor(AppCompatResources.getColorStateList(context, R.color.TXT2));
        }

        // The listener is rebuilt on each bind so that it captures this row's position.
        applyClickEvents(holder, position);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    private void applyClickEvents(ShowingTimeViewHolder holder, int position) {
        holder.layout.setOnClickListener(this.getClickListener(position));
    }

    private View.OnClickListener getClickListener(int position) {
        return view -> {
            // A tap is dropped only when the slot is both disabled and a conflict while no
            // affiliate type is selected. Disabled slots without the conflict flag, such as
            // restricted or notice-blocked ones, still reach eventListener.
            boolean isIgnored = !isAffiliateTypeSelected() && times.get(position).isConflict();
            if (times.get(position).isDisabled() && isIgnored) return;
            eventListener.onClick(view, position, times);
        };
    }

    /**
     * True only when the selected type is one of the three listed appointment types and the
     * app-wide flag that removes affiliate restrictions is on. A null type gives false.
     */
    public boolean isAffiliateTypeSelected() {
        List<String> appointmentTypes = Arrays.asList("Photographer / Contractor", "Appraisal", "Inspection");
        return ((selectedShowingType != null) && appointmentTypes.contains(selectedShowingType)) && AppData.getRemoveAffiliateAppointmentRestrictions();
    }

    /**
     * Counts the slot at position plus the run of enabled slots directly after it, then maps that
     * count to how many leading entries of optionsOriginal to offer. The slot at position is not
     * itself checked, and duration is not read. optionsOriginal needs at least one entry wherever
     * index 0 is read without a length check.
     */
    public String[] getAvailableDropdownOptions(int position, int duration, String[] optionsOriginal) {

        int count = 0;

        // A slot with no following slot offers nothing. For example, at position 10 with slots 11
        // and 12 enabled and slot 13 disabled, count goes 1, 2, 3 and then stops at 13.
        if (times.size() > position + 1) {
            count++;
            ScheduleShowingV2AdapterRecord nextTime = times.get(position + 1);
            while (position + count <= times.size() - 1) {
                if (nextTime.isDisabled()) {
                    break;
                } else {
                    count++;
                    if (position + count >= times.size()) {
                        break;
                    }
                    nextTime = times.get(position + count);
                }
            }
        } else {
            return new String[0];
        }

        // A count of 1 to 3 offers that many options, 4 or 5 offers four, 6 or 7 offers five, and
        // 8 to 15 offers six. A count of 16 or more offers seven only under the condition noted
        // below, and otherwise at most six. Every case is capped by the array length.
        if (AppData.getEnableOtherApptDurations()) {

            if (count == 1) {
                return new String[]{optionsOriginal[0]};
            } else if (count == 2) {
                if (optionsOriginal.length >= 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else if (count == 3) {
                if (optionsOriginal.length >= 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else if (count == 4 || count == 5) {
                if (optionsOriginal.length >= 4) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3]};
                } else if (optionsOriginal.length == 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else if (count == 6 || count == 7) {
                if (optionsOriginal.length >= 5) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3], optionsOriginal[4]};
                } else if (optionsOriginal.length == 4) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3]};
                } else if (optionsOriginal.length == 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else if ((count > 7) && (count < 16)) {
                if (optionsOriginal.length >= 6) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3], optionsOriginal[4], optionsOriginal[5]};
                } else if (optionsOriginal.length >= 5) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3], optionsOriginal[4]};
                } else if (optionsOriginal.length == 4) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3]};
                } else if (optionsOriginal.length == 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else {

                // Seven options also require the flag that removes affiliate restrictions. Without
                // that flag, this branch falls back to at most six.
                if ((optionsOriginal.length >= 7) && AppData.getRemoveAffiliateAppointmentRestrictions()) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3], optionsOriginal[4], optionsOriginal[5], optionsOriginal[6]};
                } else if (optionsOriginal.length >= 6) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3], optionsOriginal[4], optionsOriginal[5]};
                } else if (optionsOriginal.length >= 5) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3], optionsOriginal[4]};
                } else if (optionsOriginal.length == 4) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3]};
                } else if (optionsOriginal.length == 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }

            }

        } else {
            // Without other durations the mapping is shorter: a count of 1 offers none, 2 or 3
            // offers one, 4 or 5 offers two, 6 or 7 offers three, and 8 or more offers four, each
            // capped by the array length.
            if (count == 1) {
                return new String[]{};
            } else if (count == 2) {
                if (optionsOriginal.length >= 1) {
                    return new String[]{optionsOriginal[0]};
                } else {
                    return new String[0];
                }
            } else if (count == 3) {
                if (optionsOriginal.length >= 1) {
                    return new String[]{optionsOriginal[0]};
                } else {
                    return new String[0];
                }
            } else if (count == 4 || count == 5) {
                if (optionsOriginal.length >= 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else if (count == 6 || count == 7) {
                if (optionsOriginal.length >= 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }
            } else {

                if (optionsOriginal.length >= 4) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2], optionsOriginal[3]};
                } else if (optionsOriginal.length >= 3) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1], optionsOriginal[2]};
                } else if (optionsOriginal.length == 2) {
                    return new String[]{optionsOriginal[0], optionsOriginal[1]};
                } else {
                    return new String[]{optionsOriginal[0]};
                }

            }
        }
    }

    /**
     * True when any covered slot from position onward is a listing conflict or disabled. Covered
     * positions past the end of the list are skipped, so running off the list is not an overlap by
     * itself. A duration under 15 minutes checks nothing. The times argument is read, not the
     * field.
     */
    public boolean isOverlappingListingConflict(int position, int duration, List<ScheduleShowingV2AdapterRecord> times, TextView errorTxtView) {

        // Check if duration could fit.

        int times_count;
        // The count is the number of 15-minute slots the showing covers. For example, 90 minutes
        // gives 6 and 120 minutes gives 8. This count is how many slots are checked.
        times_count = (duration / 15);

        boolean isOverlapping = false;

        for (int i = 0; i < times_count; i++) {
            if (times.size() > position + i) {
                ScheduleShowingV2AdapterRecord times_position_plus_i = times.get(position + i);
                if (times_position_plus_i.isListingConflict() || times_position_plus_i.isDisabled()) {
                    isOverlapping = true;
                }
            }
        }

        return isOverlapping;
    }

    /**
     * Walks the covered slots in order, and at the first appointment or timebreak slot shows the
     * matching localized text in errorTxtView and returns true. Listing-conflict slots are skipped
     * unless an affiliate type is selected and the slot is a conflict. Other types, such as
     * restriction, never trigger a message, and errorTxtView is left untouched when false is
     * returned.
     */
    public boolean isOverlappingAnything(int position, int duration, List<ScheduleShowingV2AdapterRecord> times, TextView errorTxtView) {

        // Check if duration could fit.

        int times_count;
        times_count = (duration / 15);

        for (int i = 0; i < times_count; i++) {
            if (times.size() > position + i) {
                ScheduleShowingV2AdapterRecord times_position_plus_i = times.get(position + i);
                if (!times_position_plus_i.isListingConflict() || (isAffiliateTypeSelected() && times_position_plus_i.isConflict())) {
                    if (times_position_plus_i.getType().equals("appointment")) {
                        errorTxtView.setVisibility(View.VISIBLE);
                        errorTxtView.setText(AppData.getLanguageText("overlappingappointment"));
                        return true;
                    } else if (times_position_plus_i.getType().equals("timebreak")) {
                        errorTxtView.setVisibility(View.VISIBLE);
                        errorTxtView.setText(AppData.getLanguageText("overlappingtimebreak"));
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public int getNearestTimeIndex(String timeStr) {
        // Turns HH:mm into a quarter-hour number counted from midnight, rounding the minutes down.
        // For example, 14:40 gives 14*4 + 40/15 = 56 + 2 = 58. handleConflicts compares this
        // number directly with list positions.
        int index = (Integer.parseInt(timeStr.split(":")[0]) * 4) + ((Integer.parseInt(timeStr.split(":")[1])) / 15);
        return index;
    }

    /**
     * Times are HH:mm strings. When the end sorts before the start, the window crosses midnight,
     * so the end, and a tested time before the start, are moved to the next day. The start is
     * inclusive and the end is exclusive.
     */
    public static boolean isTimeBetweenTwoTime(String argStartTime, String argEndTime, String argCurrentTime, Calendar minimumDate) throws ParseException {

        // Each time is parsed with no date part and then set on a clone of minimumDate, so the day
        // shift below uses that calendar's zone.
        SimpleDateFormat timeFormat_Limit = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Date startTime = timeFormat_Limit.parse(argStartTime);
        Calendar cal_1_start = (Calendar) minimumDate.clone();
        cal_1_start.setTime(startTime);

        Date currentTime = timeFormat_Limit.parse(argCurrentTime);
        Calendar cal_2_start = (Calendar) minimumDate.clone();
        cal_2_start.setTime(currentTime);

        Date endTime = timeFormat_Limit.parse(argEndTime);
        Calendar cal_3_start = (Calendar) minimumDate.clone();
        cal_3_start.setTime(endTime);

        // Start time is later, so add end time date to tomorrow
        if (argEndTime.compareTo(argStartTime) < 0) {
            // The lexical comparison works because HH:mm is zero-padded. For a 22:00 to 02:00
            // window, a time of 01:00 moves forward a day along with the end and lies inside, and
            // 23:00 stays on the first day and also lies inside.
            cal_3_start.add(java.util.Calendar.DATE, 1);
            if (argCurrentTime.compareTo(argStartTime) < 0) {
                cal_2_start.add(java.util.Calendar.DATE, 1);
            }
        }

        Date x = cal_2_start.getTime();

        // Equal start and end times give an empty window, so every tested time returns false.
        return (x.after(cal_1_start.getTime()) || (x.compareTo(cal_1_start.getTime()) == 0)) && x.before(cal_3_start.getTime());
    }

    /**
     * Unlike selectTime, this refreshes every row instead of only the old highlighted one.
     */
    public void unselect() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped view, its position and the shared times list, whose records carry the
     * disabled, conflict and type flags.
     */
    public interface AdapterListener {
        void onClick(View v, int position, List<ScheduleShowingV2AdapterRecord> times);
    }

    /**
     * An inner class, so setDate can format with the adapter's timePattern.
     */
    public class ShowingTimeViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;
        private final TextView textView;

        public ShowingTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            // onBindViewHolder reads both views directly, setting the background on layout and the
            // colour on textView.
            this.layout = itemView.findViewById(R.id.layout);
            this.textView = itemView.findViewById(R.id.textView);
        }

        public void setDate(ScheduleShowingV2AdapterRecord newDate) {
            textView.setText(timePattern.format(newDate.getDate()));
        }
    }
}
