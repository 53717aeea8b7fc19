package com.pelvatro.sentrismartv2.tools;

import java.util.Objects;

/**
 * Map and set key made of a listing id and an association id; both may be null.
 */
public class ListingSettingKey {
    String listingId;
    String assocId;

    public ListingSettingKey(String listingId, String assocId) {
        this.listingId = listingId;
        this.assocId = assocId;
    }

    /**
     * Two keys are equal only when both ids match, null matching null. Subclasses never equal the
     * base class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListingSettingKey that = (ListingSettingKey) o;
        return Objects.equals(listingId, that.listingId) && Objects.equals(assocId, that.assocId);
    }

    public String getAssocId() {
        return assocId;
    }

    public String getListingId() {
        return listingId;
    }

    //the hash code is used in hashset and hashmap to accelerate access to members (avoid dissimilar members to be processed repeatedly)
    @Override
    public int hashCode() {
        // This must stay consistent with equals.
        return Objects.hash(listingId, assocId);
    }

    /**
     * Changing either id while the key is in a HashMap or HashSet changes its hash, so lookups
     * would then miss it.
     */
    public void setAssocId(String assocId) {
        this.assocId = assocId;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }
}
