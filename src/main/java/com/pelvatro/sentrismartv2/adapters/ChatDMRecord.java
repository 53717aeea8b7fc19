/*
 * Holds one direct-message row for ChatDMAdapter: a person's name, avatar URL, agent id and the
 * listing shown with them. agentData selects the name-first four-line layout over the address-only
 * one.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ChatDMRecord {
    public String firstName, lastName, avatarUrl, agentId;
    public boolean agentData;
    public ChatNewMessageListingRecord chatNewMessageListingRecord;

    public ChatDMRecord(String firstName, String lastName, String avatarUrl, String agentId, ChatNewMessageListingRecord chatNewMessageListingRecord, boolean agentData ){
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
        this.chatNewMessageListingRecord = chatNewMessageListingRecord;
        this.agentId = agentId;
        this.agentData = agentData;
    }
}
