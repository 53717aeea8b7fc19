/*
 * Pairs an address with its source type. Both are set in the constructor, and nothing here limits
 * type to the three listed values.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * One address offered by the place search; type tells where it came from ("home", "office" or
 * "other").
 */
public class GoogleAutocompleteSearchRecord {
    private String address;
    private String type;

    public GoogleAutocompleteSearchRecord(String address, String type) {
        this.address = address;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }
}
