/*
 * Wraps a list of listing strings in a public field, keeping the caller's list.
 */
package com.pelvatro.sentrismartv2.data;

import java.util.List;

public class MultipleListingData {
    @SuppressWarnings("unused")
    public List<String> listings;

    public MultipleListingData(List<String> listings) {
        this.listings = listings;
    }
}
