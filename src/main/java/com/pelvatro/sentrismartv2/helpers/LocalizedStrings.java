/*
 * Static pass-throughs with no state of their own. Text lookups go to AppData, the language code
 * comes from DeviceData, and both log methods write to the same AppData debug log.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;

/**
 * Short names for the language text and debug log kept by AppData, for screens that show keyed
 * text and log their errors.
 */
public class LocalizedStrings {

    /**
     * The text stored for the key in the device's language.
     */
    public static String getString(String key) {
        return AppData.getLanguageText(key);
    }

    public static String getLanguageCode() {
        return DeviceData.getLanguageIdentifier();
    }

    public static void log(String message) {
        AppData.debuglog(message);
    }

    /**
     * Errors are written exactly like ordinary messages, so nothing marks them apart in the log.
     */
    public static void logError(String message) {
        AppData.debuglog(message);
    }
}
