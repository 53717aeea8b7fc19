/*
 * Holds one schedule block: a day, start and end hour strings, an access value, and whether the
 * block covers the whole day.
 */
package com.pelvatro.sentrismartv2;

public class ATMBlock {
    public int ID;
    public int Day;
    public String StartTime;
    public String EndTime;
    public int Access;
    public boolean AllDayTimeBlock;

    ATMBlock(int nID, int nDay, String startTime, String endTime, int access, boolean allDayTimeBlock) {
        ID = nID;
        Day = nDay;
        StartTime = startTime;
        EndTime = endTime;
        Access = access;
        AllDayTimeBlock = allDayTimeBlock;
    }

    /**
     * Shows only the localized weekday name of Day.
     */
    @Override
    public String toString() {
        return ATM.atmDayToLocalWeekDay(Day);
    }
}
