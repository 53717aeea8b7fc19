/*
 * setGen4ATMs hands the server's masks straight to Gen4ATMData. hasGen4ATMAccess reads one group's
 * mask back and tests the single bit for the given weekday and time.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.Gen4ATMData;

import java.util.Calendar;

import org.json.JSONArray;

/**
 * Access time masks of Gen4 lockbox groups, stored signed in Gen4ATMData. A mask holds 336 half
 * hour slots (7 days from Sunday, 48 each) as hex; a set bit allows access in that half hour.
 */
public class Gen4ATM {

    /**
     * Replaces the stored masks with the ones the server sent.
     */
    public static void setGen4ATMs(JSONArray gen4ATMs) {
        Gen4ATMData.replaceGEN4ATMs(gen4ATMs);
    }

    /**
     * True when the mask of the group allows access at the given lockbox time. A group without a
     * valid mask has no time restriction.
     */
    public static boolean hasGen4ATMAccess(Calendar time, String groupCode) {
        String atm = Gen4ATMData.getATM(groupCode);
        // 336 slots need 84 hex digits. A shorter string counts as no mask, so access is allowed.
        if (atm == null || atm.length() * 4 < 7 * 48) {
            return true;
        }
        // Example: Tuesday at 14:45 is day 2, so the slot is 2*48 + 14*2 + 1 = 125, which is bit 1
        // of hex digit 31 (125/4 = 31, 125%4 = 1).
        int slot = (time.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) * 48
                + time.get(Calendar.HOUR_OF_DAY) * 2 + (time.get(Calendar.MINUTE) >= 30 ? 1 : 0);
        int nibble = Character.digit(atm.charAt(slot / 4), 16);
        // Slots go from the most significant bit of each digit, so slot%4 of 0 tests the 8 bit and
        // 3 tests the 1 bit.
        return ((nibble >> (3 - slot % 4)) & 1) == 1;
    }
}
