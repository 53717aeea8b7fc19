/*
 * setAppointmentATMs turns the listing's mask text into 336 bits with toBinary, then steps a
 * Calendar through every slot and writes one map entry per half hour. getAppointmentATMs returns
 * the shared static map itself. A new mask replaces that map as a whole rather than changing its
 * entries.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The access time mask of the listing being scheduled, by half hour of the week. The server sends
 * it as 336 slots (7 days from Sunday, 48 half hours each) in binary, or as the same bits in hex;
 * the map keys are the weekday and 24-hour time in the device locale ("Tuesday 14:30") and the
 * values "1" (showings allowed) or "0". Any other text clears the map, which callers treat as no
 * restriction.
 */
public class ListingATM {
    private static final int SLOTS = 7 * 48;
    /**
     * Starts empty, so before the first set every lookup misses.
     */
    private static HashMap<String, String> appointmentATMs = new HashMap<>();

    public static HashMap<String, String> getAppointmentATMs() {
        return appointmentATMs;
    }

    public static void setAppointmentATMs(String listingATM) {
        HashMap<String, String> atms = new HashMap<>();
        String bits = toBinary(listingATM == null ? "" : listingATM.trim());
        if (bits != null) {
            // Keys use the device's weekday names, so a lookup key must be built with the same
            // pattern and locale or it will not match.
            SimpleDateFormat keyFormat = new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            for (int slot = 0; slot < SLOTS; slot++) {
                // Only weekday and time are set on the current calendar, so the key does not
                // depend on the date. Example: slot 77 is Monday (77/48 = 1), and 77%48 = 29 gives
                // hour 14 and, being odd, minute 30.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + slot / 48);
                cal.set(Calendar.HOUR_OF_DAY, (slot % 48) / 2);
                cal.set(Calendar.MINUTE, (slot % 2) * 30);
                atms.put(keyFormat.format(cal.getTime()), String.valueOf(bits.charAt(slot)));
            }
        }
        // The map is filled completely before it is swapped in, so a reader never sees a
        // half-built one.
        appointmentATMs = atms;
    }

    /**
     * The mask as 336 characters of 0 and 1, or null when the text is neither form.
     */
    private static String toBinary(String atm) {
        if (atm.length() == SLOTS && atm.matches("[01]+")) {
            return atm;
        }
        if (atm.length() == SLOTS / 4 && atm.matches("[0-9a-fA-F]+")) {
            StringBuilder bits = new StringBuilder();
            for (char c : atm.toCharArray()) {
                String nibble = Integer.toBinaryString(Character.digit(c, 16));
                // toBinaryString drops leading zeros, so each digit is padded to four bits. For
                // example, '5' gives 101, which becomes 0101.
                bits.append("0000".substring(nibble.length())).append(nibble);
            }
            return bits.toString();
        }
        return null;
    }
}
