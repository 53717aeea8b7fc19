/*
 * Holder whose url has no setter, so it stays null unless filled from outside.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * The shareable link that lets others schedule showings of a listing.
 */
public class ScheduleLinkRecord {
    private String url;

    public String getUrl() {
        return url;
    }
}
