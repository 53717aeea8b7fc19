/*
 * Answer holder with only getters: no method of the class sets its fields, so they stay false,
 * false and null unless filled from outside.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * Answer to the calendar sync URL request: whether the call succeeded, whether the user already
 * has a synced calendar, and the URL to connect one.
 */
public class NylasUrl {
    private boolean success;
    private boolean userExists;
    private String url;

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isUserExists() {
        return userExists;
    }
}
