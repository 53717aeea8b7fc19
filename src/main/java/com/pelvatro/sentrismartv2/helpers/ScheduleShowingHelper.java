/*
 * Builds the time-slot and duration choices for scheduling a showing. getDates turns a yyyy-MM-dd
 * day into 96 quarter-hour records through getTimeItem, asking each record whether it is disabled
 * against the current time and restrictions and whether it is the starting slot.
 * getNearestTimeIndex then picks the first bookable slot at or after a chosen or nearest-to-now
 * index. getDurationMenu builds the localized duration list from app flags, meeting type and an
 * estimated duration, and getDefaultDurationIndex maps a default duration in minutes to a position
 * in such a list. Slot times use the time zone fixed at construction.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.adapters.ScheduleShowingV2AdapterRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSRestrictions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduleShowingHelper {

    /**
     * Local states an itinerary day slot can take; the names are stored as the slot's state text.
     */
    public enum RecordState {
        Pending,
        ScheduleConflict,
        Unavailable,
        TimeBreak
    }

    /**
     * Zone in which getTimeItem parses the day string and sets each slot's hour and minute; fixed
     * for the helper's life.
     */
    private final TimeZone timeZone;

    public ScheduleShowingHelper(TimeZone pTimeZone) {
        timeZone = pTimeZone;
    }

    /**
     * Without an argument the device's default zone at construction time is used.
     */
    public ScheduleShowingHelper() {
        timeZone = TimeZone.getDefault();
    }

    /**
     * Compares the two instants as yyyy-MM-dd text in the default time zone, so 23:59 and 00:01 of
     * the next local day differ while any two times on one local day match.
     */
    public static boolean isSameDate(long timestamp1, long timestamp2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String d1 = sdf.format(new Date(timestamp1));
        String d2 = sdf.format(new Date(timestamp2));

        return d1.equals(d2);
    }

    /**
     * Linear scan returning the index of the value nearest to target; on a tie the earlier index
     * wins because only a strictly smaller distance replaces it, and an empty list yields 0. For
     * target 10:07 against slots 10:00 and 10:15 the distances are 7 and 8 minutes, so the 10:00
     * index is returned even though it lies in the past.
     */
    public int closestLong(long target, List<Long> numbers) {
        long distance = Long.MAX_VALUE;
        int index = 0;
        int out = 0;
        for (long num : numbers) {
            long cdistance = Math.abs(num - target);
            if (cdistance < distance) {
                out = index;
                distance = cdistance;
            }
            index++;
        }
        return out;
    }

    public List<ScheduleShowingV2AdapterRecord> getDates(Calendar currentCal, String pDate, List<SKSSRestrictions> restrictions) {
        List<ScheduleShowingV2AdapterRecord> dataRecords = new ArrayList<>();

        // 96 slots of 15 minutes cover 24 hours, from index 0 at 00:00 to index 95 at 23:45.
        for (int i = 0; i < 96; i++) {
            ScheduleShowingV2AdapterRecord record = new ScheduleShowingV2AdapterRecord(getTimeItem(i, pDate));
            // Restrictions may be null, as getNearestTimeIndex passes when it rebuilds the list;
            // both checks receive the current time and the slot's own date.
            record.determineIfDisabled(currentCal, record.getDate(), restrictions);
            record.determineIfStartingIndex(currentCal.getTime(), record.getDate());
            dataRecords.add(record);
        }
        return dataRecords;
    }

    /**
     * Get default duration(in minutes) from settings
     *
     * @param showingSettings Default showing duration selected in settings
     * @return Default duration in minutes
     */
    public int getDefaultDuration(ShowingSettingsForListingAndAgent showingSettings) {
        // The language key name must start with the minute count followed by "min"; "90min" splits
        // to "90" and gives 90, while a key such as "4hours" reaches parseInt whole and makes it
        // throw NumberFormatException.
        return Integer.parseInt(showingSettings.getDefaultShowingDuration().getLangKeyName().split("min")[0]);
    }

    /**
     * Get Default Duration Indexed position
     *
     * @param defaultDuration Default Duration selected
     * @return index position of the Default Duration
     */
    public int getDefaultDurationIndex(int defaultDuration, String[] durationMenu) {
        // Quarter-hour layout is assumed when the app flag is on or the menu's first entry,
        // stripped to its digits, is 15; otherwise the 30-minute layout of 30, 60, 90 and 120 is
        // assumed.
        boolean quarterHourSteps = AppData.getEnableOtherApptDurations()
                || (durationMenu.length > 0 && durationMenu[0].replaceAll("[\\D]", "").equals("15"));
        // Loop form end to start
        for (int i = durationMenu.length - 1; i >= 0; i--) {
            // Only digits are kept, so "120min" gives 120 and "4hours" gives 4; an entry with no
            // digits makes parseInt throw.
            int value = Integer.parseInt(durationMenu[i].replaceAll("[\\D]", ""));
            if (value == 4) {
                // Convert to minutes 4hr = 240
                value = 240;
            }
            // If value is lower than default value return index
            if (value < defaultDuration) {
                // The index is computed from the value, not from i, as the value's position in the
                // full list getDurationMenu builds: 15, 30, 45 and 60 map to 0 to 3, then 90 and
                // 120 map to 4 and 5 by value/30+1, and 240 maps to 6. Shorter lists from that
                // method are prefixes of the full one, so the same positions hold.
                if (quarterHourSteps) {
                    if (value == 240) {
                        return 6;
                        // If between 0 and 60 (4 items) 15,30,45,60(15 duration)
                    } else if (value <= 60) {
                        return (value / 15) - 1;
                    } else {
                        return (value / 30) + 1;
                    }
                }
                // 30-minute layout: 30, 60, 90 and 120 map to 0, 1, 2 and 3.
                return (value / 30) - 1;
            }
            // If value is equal to the value return index
            else if (value == defaultDuration) {

                if (quarterHourSteps) {
                    if (value == 240) {
                        return 6;
                        // If between 0 and 60 (4 items) 15,30,45,60(15 duration)
                    } else if (value <= 60) {
                        return (value / 15) - 1;
                    } else {
                        return (value / 30) + 1;
                    }
                }
                return (value / 30) - 1;
            }
        }
        // return First position
        return 0;
    }

    /**
     * Returns localized labels from AppData.getLanguageText; currentEstimatedDuration is compared
     * against untranslated keys such as "60min", and a known value cuts the list so it ends at
     * that duration.
     */
    public String[] getDurationMenu(String currentEstimatedDuration, String selectedCaType) {

        // Get duration menus
        String[] durationList;

        // Determine whether if the restricted meeting type is being selected

        List<String> restrictedMeetingTypeList = Arrays.asList("Photographer / Contractor", "Appraisal", "Inspection");
        // Exact, case-sensitive match against the three labels; any other type, including null, is
        // unrestricted.
        boolean isRestrictedMeetingType = restrictedMeetingTypeList.contains(selectedCaType);

        // Restricted meeting types get every duration when affiliate restrictions are removed
        if (isRestrictedMeetingType && AppData.getRemoveAffiliateAppointmentRestrictions()) {
            List<String> timeMinuteList = new ArrayList<>();
            timeMinuteList.add(AppData.getLanguageText("15min"));
            timeMinuteList.add(AppData.getLanguageText("30min"));
            timeMinuteList.add(AppData.getLanguageText("45min"));
            timeMinuteList.add(AppData.getLanguageText("60min"));
            timeMinuteList.add(AppData.getLanguageText("90min"));
            timeMinuteList.add(AppData.getLanguageText("120min"));
            timeMinuteList.add(AppData.getLanguageText("4hours"));
            durationList = timeMinuteList.toArray(new String[0]);
        }
        // 15 minute steps are enabled
        else if (AppData.getEnableOtherApptDurations()) {

            // An estimate of "45min" yields 15, 30 and 45; an unrecognized estimate falls through
            // to the full list.
            if (currentEstimatedDuration != null) {
                // Set 15min selection for user
                if (currentEstimatedDuration.equals("15min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("15min")
                    };
                }
                // Set 30min selection for user
                else if (currentEstimatedDuration.equals("30min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("15min"),
                            AppData.getLanguageText("30min")
                    };
                }
                // Set 45min selection for user
                else if (currentEstimatedDuration.equals("45min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("15min"),
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("45min")
                    };
                }
                // Set 60min selection for user
                else if (currentEstimatedDuration.equals("60min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("15min"),
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("45min"),
                            AppData.getLanguageText("60min")
                    };
                }
                // Set 90min selection for user
                else if (currentEstimatedDuration.equals("90min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("15min"),
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("45min"),
                            AppData.getLanguageText("60min"),
                            AppData.getLanguageText("90min")
                    };
                }
                // Set 120min selection for user
                else if (currentEstimatedDuration.equals("120min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("15min"),
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("45min"),
                            AppData.getLanguageText("60min"),
                            AppData.getLanguageText("90min"),
                            AppData.getLanguageText("120min")
                    };
                }
                // No selection was available. Default: 2:00hr
                else {
                    List<String> timeMinuteList = new ArrayList<>();
                    timeMinuteList.add(AppData.getLanguageText("15min"));
                    timeMinuteList.add(AppData.getLanguageText("30min"));
                    timeMinuteList.add(AppData.getLanguageText("45min"));
                    timeMinuteList.add(AppData.getLanguageText("60min"));
                    timeMinuteList.add(AppData.getLanguageText("90min"));
                    timeMinuteList.add(AppData.getLanguageText("120min"));
                    // Add four hours if meeting type is from list
                    if (isRestrictedMeetingType) {
                        timeMinuteList.add(AppData.getLanguageText("4hours"));
                    }
                    durationList = timeMinuteList.toArray(new String[0]);
                }
            } else {
                List<String> timeMinuteList = new ArrayList<>();
                timeMinuteList.add(AppData.getLanguageText("15min"));
                timeMinuteList.add(AppData.getLanguageText("30min"));
                timeMinuteList.add(AppData.getLanguageText("45min"));
                timeMinuteList.add(AppData.getLanguageText("60min"));
                timeMinuteList.add(AppData.getLanguageText("90min"));
                timeMinuteList.add(AppData.getLanguageText("120min"));
                // Add four hours if meeting type is from list
                if (isRestrictedMeetingType) {
                    timeMinuteList.add(AppData.getLanguageText("4hours"));
                }
                durationList = timeMinuteList.toArray(new String[0]);
            }
        } else {

            // Without the 15-minute flag only 30-minute steps are offered and 4hours is never
            // added here, whatever the meeting type.
            if (currentEstimatedDuration != null) {
                // Set 30min selection for user
                if (currentEstimatedDuration.equals("30min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("30min")
                    };
                }
                // Set 60min selection for user
                else if (currentEstimatedDuration.equals("60min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("60min")
                    };
                }
                // Set 90min selection for user
                else if (currentEstimatedDuration.equals("90min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("60min"),
                            AppData.getLanguageText("90min")
                    };
                }
                // Set 120min selection for user
                else if (currentEstimatedDuration.equals("120min")) {
                    durationList = new String[]{
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("60min"),
                            AppData.getLanguageText("90min"),
                            AppData.getLanguageText("120min")
                    };
                }
                // No selection was available. Default: 2:00hr
                else {
                    durationList = new String[]{
                            AppData.getLanguageText("30min"),
                            AppData.getLanguageText("60min"),
                            AppData.getLanguageText("90min"),
                            AppData.getLanguageText("120min")
                    };
                }
            } else {
                durationList = new String[]{
                        AppData.getLanguageText("30min"),
                        AppData.getLanguageText("60min"),
                        AppData.getLanguageText("90min"),
                        AppData.getLanguageText("120min")
                };
            }
        }

        return durationList;
    }

    /**
     * Returns the first slot index at or after a starting point that is neither disabled nor in
     * listing conflict; the start is selectedTime when given, else 0, or the slot nearest to now
     * when selectedDate falls on the same local day as currentCal.
     */
    public int getNearestTimeIndex(List<ScheduleShowingV2AdapterRecord> datesList, String dateString, long selectedDate, Integer selectedTime, Calendar currentCal) {
        // An empty list is rebuilt only in this local variable, for dateString and with no
        // restrictions, so the caller's list stays empty.
        if (datesList.size() == 0) {
            datesList = getDates(currentCal, dateString, null);
        }
        ScheduleShowingV2AdapterRecord record;
        List<Long> timeList = new ArrayList<>();
        int i;
        for (i = 0; i < datesList.size(); i++) {
            timeList.add(datesList.get(i).getDate().getTime());
        }
        //Align to date at midnight.
        if (selectedTime == null) {
            selectedTime = 0;
            // Check if same day
            if (isSameDate(selectedDate, currentCal.getTimeInMillis())) {
                selectedTime = closestLong(currentCal.getTime().getTime(), timeList);
            }
        }
        //Skip time not available for booking.
        record = datesList.get(selectedTime);
        while (record.isDisabled() || record.isListingConflict()) {
            selectedTime++;
            if (selectedTime >= datesList.size()) {
                // When no bookable slot remains to the end of the day, index 36 is returned, which
                // getTimeItem places at 09:00 since 36 × 15 = 540 minutes.
                return 36;
            }
            record = datesList.get(selectedTime);
        }
        return selectedTime;
    }

    /*
    Parse 15 minute interval to a date.
     */
    public Date getTimeItem(int i, String pDateStr) {
        // Starts at the current instant in this zone, which is what is returned if parsing fails.
        Calendar returnCal = Calendar.getInstance(this.timeZone);
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            dateFormat.setTimeZone(this.timeZone);
            returnCal.setTime(dateFormat.parse(pDateStr));
            // Slot i lies i × 15 minutes after midnight: i = 37 gives 555 minutes, hour 9 and
            // minute 15, so 09:15.
            int minutes = (i * 15);
            int hourToAdd = minutes / 60;
            int minuteToAdd = (minutes % 60);

            // Setting the fields replaces the time of day on the parsed midnight; an i of 96 or
            // more gives hour 24 or more, which the default lenient Calendar rolls into the next
            // day.
            returnCal.set(Calendar.HOUR_OF_DAY, hourToAdd);
            returnCal.set(Calendar.MINUTE, minuteToAdd);
            returnCal.set(Calendar.SECOND, 0);
            returnCal.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            // A malformed date is logged, not thrown, and the caller gets the current time with
            // its seconds intact, since the zeroing happens only inside the try.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(),false);
        }
        return returnCal.getTime();
    }


}
