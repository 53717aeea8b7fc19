/*
 * Holds one static flag for the whole process; it is not saved anywhere, so it is false again
 * whenever the process restarts.
 */
package com.pelvatro.sentrismartv2.data;

/**
 * Remembers whether the client list of the select-client screen has been loaded; screens that
 * change clients or listings clear it so the list is fetched again.
 */
public class SelectClientData {

    private static boolean hasLoaded = false;

    public static boolean getHasLoaded() {
        return hasLoaded;
    }

    public static void setHasLoaded(boolean loaded) {
        hasLoaded = loaded;
    }
}
