package com.pelvatro.sentrismartv2.helpers;

public class MiscHelper {
    /**
     * Rounds to the nearest multiple of 15, with a remainder of 8 or more going up: 52 gives 45
     * and 53 gives 60. Negative input only ever rounds toward zero.
     */
    public static int getNearest15MinuteIncrement(int minutesToIncrement){

        // Check for what should be the nearest incremental count of 15
        if ((minutesToIncrement % 15) >= 8) {
            minutesToIncrement = minutesToIncrement + (15 - (minutesToIncrement % 15));
        } else {
            minutesToIncrement = minutesToIncrement - (minutesToIncrement % 15);
        }

       return minutesToIncrement;

    }
}
