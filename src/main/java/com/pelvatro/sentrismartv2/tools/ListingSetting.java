/*
 * Pairs a listing settings response with a flag telling whether an image exists for it.
 */
package com.pelvatro.sentrismartv2.tools;

import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;

public class ListingSetting {

    MyListingsSettingsResponse listingSettingsResponse;
    boolean imageExists;

    public ListingSetting(MyListingsSettingsResponse listingSettingsResponse, boolean imageExists) {
        this.listingSettingsResponse = listingSettingsResponse;
        this.imageExists = imageExists;
    }

    public boolean getImageExists() {
        return imageExists;
    }

    public MyListingsSettingsResponse getListingSettingsResponse() {
        return listingSettingsResponse;
    }

    /**
     * Only the image flag can change after construction; the response stays as given, and toString
     * prints both fields.
     */
    public void setImageExists(boolean imageExists) {
        this.imageExists = imageExists;
    }

    @Override
    public String toString() {
        return "ListingSetting{" +
                "listingSettingsResponse=" + listingSettingsResponse +
                ", imageExists=" + imageExists +
                '}';
    }
}
