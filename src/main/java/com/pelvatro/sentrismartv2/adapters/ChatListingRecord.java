/*
 * Holds one chat listing for ChatListingAdapter: ids, address parts, status, MLS number, the
 * listing agent's id and name, an unread badge count, a photo URL and thread ids. It is
 * Serializable, and every field is a String, a primitive or an ArrayList of Strings, all of which
 * serialize. The empty constructor leaves Strings and the list null, the count at zero and the
 * flag false.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatListingRecord implements Serializable {

    public String listingId, listingAddress, status, mlsNumber, listingAgentId, city, state, zipcode, agentName;
    public boolean isListingAgent;
    public int badgeCount;
    public ArrayList<String> threadIds;
    public String listingPhotoUrl;

    public ChatListingRecord(String listingId, String listingAddress, String status, String mlsNumber, String listingAgentId,
                             String city, String state, String zipcode, boolean isListingAgent, String agentName,
                             int badgeCount, String listingPhotoUrl, ArrayList<String> threadIds) {
        this.listingId = listingId;
        this.listingAddress = listingAddress;
        this.status = status;
        this.mlsNumber = mlsNumber;
        this.listingAgentId = listingAgentId;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        this.isListingAgent = isListingAgent;
        this.agentName = agentName;
        this.badgeCount = badgeCount;
        this.listingPhotoUrl = listingPhotoUrl;
        this.threadIds = threadIds;
    }

    public ChatListingRecord() {
    }
}
