/*
 * Holds a weekly access schedule as 336 half-hour slots, seven days of 48, where each slot is 1
 * for allowed or 0 for denied, alongside a parallel lock mask and an associated default schedule.
 * Each schedule is kept as a binary string, an uppercase hex string and a byte array, and each
 * save method rebuilds all three together from a binary string of exactly 336 characters. Saving
 * the main schedule also regenerates atmBlocks, which lists allowed runs and whole-day denied days
 * from Monday to Sunday. setATMFromBlocks paints blocks into slots, reverts locked slots and then
 * saves the result. Static helpers convert between slot times in hours, such as 13.5, and
 * localized 12-hour text.
 */
package com.pelvatro.sentrismartv2;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ATM {
    /**
     * Values used for slots and for ATMBlock.Access: 1 allows access in that half hour and 0
     * denies it.
     */
    public static final int ATM_ALLOWED = 1;
    public static final int ATM_DENIED = 0;
    /**
     * Day numbers start with Sunday at 0, so day d owns slots d*48 through d*48+47.
     */
    public static final int ATM_SUNDAY = 0;
    public static final int ATM_MONDAY = 1;
    public static final int ATM_TUESDAY = 2;
    public static final int ATM_WEDNESDAY = 3;
    public static final int ATM_THURSDAY = 4;
    public static final int ATM_FRIDAY = 5;
    public static final int ATM_SATURDAY = 6;

    /**
     * Total slot count is 336, which is 48 half-hour slots for each of seven days; every save
     * method ignores strings of any other length.
     */
    public static final int ATM_BIN_STRING_SIZE = 7 * 48;
    private static final String ATM_ALL_OFF_BIN_STRING = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
    /**
     * Values of the lock mask: a slot marked 1 keeps its current value when setATMFromBlocks
     * applies new blocks.
     */
    public static final int ATM_PERM_LOCKED = 1;
    public static final int ATM_PERM_UNLOCKED = 0;
    private static final int ATM_TIME_MARKERS = 48;
    private static final double ATM_HOUR_PARTS = 2;
    public static boolean readOnly = false;
    /**
     * Rebuilt by saveATM from byteATM; it holds allowed runs and whole-day denied days, with
     * Monday first and Sunday last.
     */
    public ArrayList<ATMBlock> atmBlocks = new ArrayList<>();
    public boolean modifiedForPerms = false;    //True if when attempting to set, perms didn't allow some changes
    /**
     * The three forms of the current schedule are kept in step by saveATM; byteATM stays null
     * until a valid 336-character string is saved.
     */
    private String binATM = "";
    private String hexATM = "";
    private byte[] byteATM;

    private String binATMPerms = "";
    private String hexATMPerms = "";
    private byte[] byteATMPerms;

    private String binATMAssocDefault = "";
    private String hexATMAssocDefault = "";
    private byte[] byteATMAssocDefault;

    /**
     * Starts from the all-denied buffer, so any slot not covered by an allowed block ends up
     * denied unless it is locked.
     */
    public boolean setATMFromBlocks(List<ATMBlock> blocks) {
        return setATMFromBlocks(blocks, false);
    }

    /**
     * Marks the slots of every allowed block in a buffer, then reverts locked slots and saves the
     * result. With reset true the buffer starts from the current schedule, so blocks can only add
     * allowed slots; otherwise every slot starts denied. Denied blocks are skipped. Returns true
     * once the 336-slot result has been saved.
     */
    public boolean setATMFromBlocks(List<ATMBlock> blocks, boolean reset) {
        boolean pass = false;
        byte[] buffer;
        ATMBlock block;

        if (reset) {
            buffer = byteATM.clone();
        } else {
            buffer = binStringToByteArray(ATM_ALL_OFF_BIN_STRING);
        }

        for (int i = 0; i < blocks.size(); i++) {
            block = blocks.get(i);
            if (block.Access == ATM_ALLOWED) {
                // The slot index is day*48 plus start hour*2, so Day 1 with StartTime "8.5" gives
                // 48+17 = 65. An EndTime of "10.0" gives toFill = (10.0-8.5)*2 = 3, which sets
                // slots 65 to 67.
                int atmPos = (block.Day * ATM_TIME_MARKERS) + ((int) (Double.parseDouble(block.StartTime) * ATM_HOUR_PARTS));
                int toFill = (int) ((Double.valueOf(block.EndTime) - Double.valueOf(block.StartTime)) * ATM_HOUR_PARTS);
                for (int j = 0; j < toFill; j++) {
                    buffer[atmPos + j] = 1;
                }
            }
        }
        String bufferBinString = byteArrayToBinString(buffer);
        if (bufferBinString.length() == ATM_BIN_STRING_SIZE) {
            // modifyATMPerPerms compares against the current byteATM, so a schedule must already
            // be saved before this call.
            saveATM(modifyATMPerPerms(bufferBinString));
            pass = true;
        }
        return pass;
    }

    /**
     * An empty schedule string becomes all 336 slots allowed, and an empty mask becomes all slots
     * unlocked. A non-empty string of the wrong length is ignored by the save methods, which
     * leaves the byte arrays null.
     */
    ATM(String inputBinString, String permsBinString) {
        if (inputBinString.equals("")) {
            for (int i = 0; i < ATM_BIN_STRING_SIZE; i++) {    //Default value allow all
                inputBinString += String.valueOf(1);
            }
        }
        saveATM(inputBinString);

        if (permsBinString.equals("")) {
            for (int i = 0; i < ATM_BIN_STRING_SIZE; i++) {
                permsBinString += String.valueOf(ATM_PERM_UNLOCKED);
            }
        }
        saveATMPerms(permsBinString);
    }

    /**
     * The weekday array from DateFormatSymbols has Sunday at index 1, so day + 1 maps day 0 to
     * Sunday.
     */
    public static String atmDayToLocalWeekDay(int day) {
        return (DateFormatSymbols.getInstance().getWeekdays()[day + 1]);
    }

    /**
     * Parses text such as "3:30 pm" into hours: 3 + 12 = 15, plus 0.5 for minutes "30", gives
     * 15.5. The text after the first space is matched against the localized am, pm and midnight
     * words, and only midnight maps to 24.0.
     */
    public static double atmHumanReadableTimeToATMTime(String humanReadableTime) {
        String half_time_AMPM = humanReadableTime.split(" ")[1];
        double atm_time;
        if (half_time_AMPM.equals(AppData.getLanguageText("midnight"))) {
            atm_time = 24.0;
        } else {
            String[] split = humanReadableTime.split(":");
            String half_time_hour = split[0];
            String half_time_minutes = split[1].split(" ")[0];
            // Twelve o'clock is handled separately: 12 am is 0.0 and 12 pm is 12.0, and any
            // minutes other than "00" add a half hour.
            if (half_time_hour.equals("12") && half_time_AMPM.equals(AppData.getLanguageText("am"))) {
                if (half_time_minutes.equals("00")) {
                    atm_time = 0.0;
                } else {
                    atm_time = 0.5;
                }
            } else if (half_time_hour.equals("12") && half_time_AMPM.equals(AppData.getLanguageText("pm"))) {
                if (half_time_minutes.equals("00")) {
                    atm_time = 12.0;
                } else {
                    atm_time = 12.5;
                }
            } else {
                int hour = Integer.parseInt(half_time_hour);
                int min = Integer.parseInt(half_time_minutes);

                if (half_time_AMPM.equals(AppData.getLanguageText("pm"))) {
                    hour += 12;
                }
                atm_time = hour;

                // Only minutes of exactly "30" add a half hour; any other minutes are dropped.
                if (half_time_minutes.equals("30")) {
                    atm_time += 0.5;
                }
            }
        }
        return atm_time;
    }

    /**
     * Inverse of atmHumanReadableTimeToATMTime: 24.0 becomes "12:00" plus the midnight word, 13.5
     * becomes "1:30 pm", and 0.5 becomes "12:30 am" because hour 0 is shown as 12.
     */
    public static String atmTimeToHumanReadableTime(double time) {
        String am_pm;
        int hour;
        int minutes;
        String half_time;

        if (time == 24.0) {
            am_pm = AppData.getLanguageText("midnight");
            hour = 12;
            minutes = 0;
        } else {
            if (time >= 12.0) {
                am_pm = AppData.getLanguageText("pm");
                // Times from 12.0 up to 13.0 stay as 12 under pm; only 13 and above drop into the
                // 1 to 11 range.
                if (time >= 13.0) {
                    time -= 12;
                }
            } else {
                am_pm = AppData.getLanguageText("am");
            }

            if ((int) time == 0) {
                time += 12;
            }

            hour = (int) time;
            // Any fractional part is shown as :30, because slots are half hours.
            minutes = (time != ((int) time)) ? 30 : 0;
        }

        half_time = ":00";
        if (minutes == 30) {
            half_time = ":" + String.valueOf(minutes);
        }

        return String.valueOf(hour) + half_time + " " +
                am_pm;
    }

    /**
     * Produces one byte per character, holding 0 or 1; Character.digit yields -1 for any other
     * character.
     */
    private static byte[] binStringToByteArray(String binString) {
        int len = binString.length();
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = (byte) Character.digit(binString.charAt(i), 2);
        }
        return data;
    }

    /**
     * Writes each byte as its decimal value, so bytes of 0 and 1 give one character per slot.
     */
    private static String byteArrayToBinString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            sb.append(String.format("%01d", b));
        }
        return sb.toString();
    }

    /**
     * Splits byteATM into runs of equal value within each day. Each run becomes a block that
     * starts where the previous run stopped; allowed runs are kept, and denied runs are kept only
     * when they fill the whole day. Times are written as hour.tenths strings, so slot 65 gives
     * "8.5". The list is then reordered from Monday to Saturday, with Sunday last.
     */
    private ArrayList<ATMBlock> getATMBlocks() {
        atmBlocks.clear();
        if (byteATM != null) {
            if (byteATM.length == ATM_BIN_STRING_SIZE) {
                String startTime_hour = String.valueOf(0);
                String startTime_tenths_of_hour = String.valueOf(0);
                String stopTime_hour = String.valueOf(0);
                String stopTime_tenths_of_hour = String.valueOf(0);

                int prevDay = 0;
                int id = 0;
                byte prevDenied = byteATM[0];
                // The loop runs one step past the end so that the final run is emitted. At that
                // step currDay is -1, which differs from prevDay and short-circuits the read of
                // byteATM[i].
                for (int i = 0; i <= byteATM.length; i++) {
                    int currDay = -1;
                    if (i < byteATM.length) {
                        currDay = getATMDayOfWeek(i);
                    }
                    // A run ends on a change of day or of value. A day boundary gives a stop of
                    // "24.0", and the next run restarts at slot 0 of the new day, whose time is
                    // 0.0.
                    if ((currDay != prevDay) || (prevDenied != byteATM[i])) {
                        startTime_hour = stopTime_hour;
                        startTime_tenths_of_hour = stopTime_tenths_of_hour;

                        double posTime = getATMTime(i);
                        stopTime_hour = String.valueOf((int) posTime);
                        // The tenths digit of 8.5 is 5, so the time reads "8.5"; slot times only
                        // have fractions of 0 or .5.
                        stopTime_tenths_of_hour = String.valueOf((int) ((posTime - ((int) posTime)) * 10));

                        String startTime = startTime_hour + "." + startTime_tenths_of_hour;
                        String stopTime = "24.0";
                        if (currDay == prevDay) {
                            stopTime = stopTime_hour + "." + stopTime_tenths_of_hour;
                        }

                        boolean allDay = startTime.equals("0.0") && stopTime.equals("24.0");

                        ATMBlock block = new ATMBlock(id++, prevDay, startTime, stopTime, prevDenied, allDay);
                        // Denied runs appear only as all-day blocks, so a day with no allowed time
                        // still has an entry.
                        if (prevDenied == ATM_ALLOWED) {
                            atmBlocks.add(block);
                        } else if (block.AllDayTimeBlock) {
                            atmBlocks.add(block);
                        }

                        if (i < byteATM.length) {
                            prevDenied = byteATM[i];
                            prevDay = currDay;
                        }
                    }
                }

                ArrayList<ATMBlock> sortedDays = new ArrayList<ATMBlock>();
                ATMBlock block;
                // Monday through Saturday come first, keeping their original order within each
                // day, and Sunday is appended after them.
                for (int i = ATM_MONDAY; i <= ATM_SATURDAY; i++) {
                    for (int j = 0; j < atmBlocks.size(); j++) {
                        block = atmBlocks.get(j);
                        if (block.Day == i) {
                            sortedDays.add(block);
                        }
                    }
                }


                for (int j = 0; j < atmBlocks.size(); j++) {
                    block = atmBlocks.get(j);
                    if (block.Day == ATM_SUNDAY) {
                        sortedDays.add(block);
                    }
                }

                atmBlocks.clear();
                for (int i = 0; i < sortedDays.size(); i++) {
                    block = sortedDays.get(i);
                    atmBlocks.add(block);
                }
            }
        }
        return atmBlocks;
    }

    /**
     * Day of a slot: 65/48 truncates to 1, which is Monday.
     */
    private int getATMDayOfWeek(int position) {
        int dayValue = -1;
        try {
            dayValue = (int) ((float) position / (float) ATM_TIME_MARKERS);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
        }
        return dayValue;
    }

    /**
     * Hours from the start of the slot's day: (65 - 48)/2 = 8.5. Slot 336, one past the end, gives
     * 0.0.
     */
    private double getATMTime(int position) {
        double atmTime = -1;
        try {
            atmTime = ((double) position - (double) (getATMDayOfWeek(position) * ATM_TIME_MARKERS)) / (double) ATM_HOUR_PARTS;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
        }
        return atmTime;
    }

    /**
     * getATMTime as a stop string. A run reaching the end of the day lands on the next day's slot
     * 0, so 0.0 is reported as 24.0.
     */
    private String getATMStopTime(int position) {
        String stop = String.valueOf(getATMTime(position));
        return stop.equals("0.0") ? "24.0" : stop;
    }

    /**
     * Returns inputATMBin with every locked slot forced back to its value in byteATM, and sets
     * modifiedForPerms if any slot was reverted. Both byteATM and byteATMPerms must be set before
     * this is called.
     */
    private String modifyATMPerPerms(String inputATMBin) {
        byte[] inputATM = binStringToByteArray(inputATMBin);
        modifiedForPerms = false;
        for (int i = 0; i < ATM_BIN_STRING_SIZE; i++) {
            if (inputATM[i] != byteATM[i] && byteATMPerms[i] == ATM_PERM_LOCKED) {
                inputATM[i] = byteATM[i];
                modifiedForPerms = true;
            }
        }
        return byteArrayToBinString(inputATM);
    }

    /**
     * Stores a 336-character schedule in all three forms and rebuilds atmBlocks; a string of any
     * other length leaves every form unchanged.
     */
    private void saveATM(String inputATM) {
        if (inputATM.length() == ATM_BIN_STRING_SIZE) {
            binATM = inputATM;

            hexATM = "";
            // Each 4-bit group becomes one hex digit, giving 84 digits in all; "1010" becomes "A"
            // after upper-casing.
            for (int i = 0; i < ATM_BIN_STRING_SIZE; i += 4) {
                String fourbits = binATM.substring(i, i + 4);
                hexATM += Integer.toString(Integer.parseInt(fourbits, 2), 16);
            }

            hexATM = hexATM.toUpperCase();

            byteATM = binStringToByteArray(binATM);


            atmBlocks = getATMBlocks();
        }
    }

    /**
     * Uses the same conversion as saveATM, but for the lock mask and without rebuilding blocks.
     */
    private void saveATMPerms(String inputATM) {
        if (inputATM.length() == ATM_BIN_STRING_SIZE) {
            binATMPerms = inputATM;

            hexATMPerms = "";
            for (int i = 0; i < ATM_BIN_STRING_SIZE; i += 4) {
                String fourbits = binATMPerms.substring(i, i + 4);
                hexATMPerms += Integer.toString(Integer.parseInt(fourbits, 2), 16);
            }

            hexATMPerms = hexATMPerms.toUpperCase();

            byteATMPerms = binStringToByteArray(binATMPerms);
        }
    }

    /**
     * Returns the start and stop of the first allowed run of the given day in the associated
     * default schedule, as strings such as "8.5" and "10.0". It returns two empty strings when no
     * allowed slot is found before the day's last slot. saveATMAssocDefault must run first,
     * because the scan reads binATMAssocDefault.
     */
    public String[] assocDefaultTimes(int day) {
        String[] times = new String[2];

        int pointer1 = (day * ATM_TIME_MARKERS);
        int endOfDay = pointer1 + (ATM_TIME_MARKERS - 1);
        pointer1--;
        int viaCurrent = 0;
        while (viaCurrent == 0 && pointer1 < endOfDay) {
            pointer1++;
            viaCurrent = Integer.valueOf(binATMAssocDefault.substring(pointer1, pointer1 + 1));
        }

        if (pointer1 < endOfDay) {
            times[0] = String.valueOf(getATMTime(pointer1));
            viaCurrent = 1;
            int pointer2 = pointer1 + 1;
            // The scan stops at a denied slot or one past the day's end. getATMStopTime reports
            // that end position as "24.0" because it is slot 0 of the next day.
            while (viaCurrent == 1 && pointer2 <= endOfDay) {
                pointer2++;
                viaCurrent = pointer2 <= endOfDay ? Integer.valueOf(binATMAssocDefault.substring(pointer2, pointer2 + 1)) : 0;
            }

            times[1] = getATMStopTime(pointer2);
        } else {
            times[0] = "";
            times[1] = "";
        }

        return times;
    }

    /**
     * Returns the index in atmBlocks of the first block with this day and exactly these start and
     * stop strings, or -1. The values must use the hour.tenths form that getATMBlocks writes, such
     * as "8.5".
     */
    public int blockPosByEntry(int day, String start, String stop) {
        int pos = -1;

        for (int i = 0; i < atmBlocks.size(); i++) {
            ATMBlock block = atmBlocks.get(i);
            if (block.Day == day) {
                if (block.StartTime.equals(start)) {
                    if (block.EndTime.equals(stop)) {
                        pos = i;
                        break;
                    }
                }
            }
        }

        return pos;
    }

    /**
     * Returns the time of the day's first denied slot in the current schedule, such as "8.5". It
     * returns an empty string when no slot before the day's last one is denied.
     */
    public String firstDeniedTime(int day) {
        String stop = "";

        int dblPtr1 = (day * ATM_TIME_MARKERS);
        int endOfDay = dblPtr1 + (ATM_TIME_MARKERS - 1);
        dblPtr1--;
        int viaCurrent = 1;
        while (viaCurrent == 1 && dblPtr1 < endOfDay) {
            dblPtr1++;
            viaCurrent = Integer.valueOf(binATM.substring(dblPtr1, dblPtr1 + 1));
        }

        if (dblPtr1 < endOfDay) {
            double time = getATMTime(dblPtr1);

            stop = String.valueOf(time);
        }

        return stop;
    }

    /**
     * Returns the time of the day's first allowed slot, or an empty string when no slot before the
     * day's last one is allowed.
     */
    public String firstOpenTime(int day) {
        String stop = "";

        int dblPtr1 = (day * ATM_TIME_MARKERS);
        int endOfDay = dblPtr1 + (ATM_TIME_MARKERS - 1);
        dblPtr1--;
        int viaCurrent = 0;
        while (viaCurrent == 0 && dblPtr1 < endOfDay) {
            dblPtr1++;
            viaCurrent = Integer.valueOf(binATM.substring(dblPtr1, dblPtr1 + 1));
        }

        if (dblPtr1 < endOfDay) {
            double time = getATMTime(dblPtr1);

            stop = String.valueOf(time);
        }

        return stop;
    }

    /**
     * Returns the stop time of the day's last allowed run. If the last allowed slot is 67, the
     * result is getATMStopTime(68) = "10.0"; a run reaching the day's end gives "24.0". Returns an
     * empty string when the whole day is denied.
     */
    public String firstTimeAfterExisting(int day) {
        int dblPtr1 = (day * ATM_TIME_MARKERS) + (ATM_TIME_MARKERS);
        int fstDayOfBlock = (day * ATM_TIME_MARKERS);
        int viaCurrent = 0;
        // Walk backwards from the end of the day to the last allowed slot
        while (viaCurrent == 0 && dblPtr1 > fstDayOfBlock) {
            viaCurrent = Integer.valueOf(binATM.substring(dblPtr1 - 1, dblPtr1));
            dblPtr1--;
        }

        String stop = "";
        if (viaCurrent == 1) {
            stop = getATMStopTime(++dblPtr1);
        }

        return stop;
    }

    public String getBinATM() {
        return binATM;
    }

    public String getBinPerms() {
        return binATMPerms;
    }

    public String getBlock(int day, int block) {
        return "";
    }

    /**
     * Returns a copy, so changes to the returned array do not alter the schedule.
     */
    public byte[] getByteATM() {
        return byteATM.clone();
    }

    public byte[] getByteATMPerms() {
        return byteATMPerms.clone();
    }

    public String getHexATM() {
        return hexATM;
    }

    public String getHexPerms() {
        return hexATMPerms;
    }

    /**
     * Stores the associated default schedule that assocDefaultTimes reads; strings that are not
     * 336 characters long are ignored.
     */
    public void saveATMAssocDefault(String inputATM) {
        if (inputATM.length() == ATM_BIN_STRING_SIZE) {
            binATMAssocDefault = inputATM;

            hexATMAssocDefault = "";
            for (int i = 0; i < ATM_BIN_STRING_SIZE; i += 4) {
                String fourbits = binATMAssocDefault.substring(i, i + 4);
                hexATMAssocDefault += Integer.toString(Integer.parseInt(fourbits, 2), 16);
            }

            hexATMAssocDefault = hexATMAssocDefault.toUpperCase();

            byteATMAssocDefault = binStringToByteArray(binATMAssocDefault);
        }
    }
}
