/*
 * Holds listing records that Gson fills from a "listings" key, starting with an empty list so add
 * works at once.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListingList {

    @SerializedName("listings")
    private List<ListingListRecord> listings;

    public ListingList() {
        this.listings = new ArrayList<ListingListRecord>();
    }

    public void add(ListingListRecord listing) {
        this.listings.add(listing);
    }

    public int size() {
        return this.listings.size();
    }

    public ListingListRecord get(int index) {
        return this.listings.get(index);
    }

    /**
     * Returns the backing list itself, so changes through it show up here.
     */
    public List<ListingListRecord> getAll() { return this.listings; }
}
