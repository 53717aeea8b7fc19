/*
 * Holds one chat contact's name, email, info text, id and photo string, with its ThreadRecord and
 * an integer badge. All fields are public: the constructor sets them, and they stay writable
 * afterwards.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ChatContactRecord {
    public String agentName, agentEmail, agentInfo, agentId, agentPhoto;
    public ThreadRecord threadRecord;
    public int badge;

    public ChatContactRecord(String agentName, String agentEmail, String agentInfo, String agentId,
                             ThreadRecord threadRecord, int badge, String agentPhoto) {
        this.agentName = agentName;
        this.agentEmail = agentEmail;
        this.agentInfo = agentInfo;
        this.agentId = agentId;
        this.threadRecord = threadRecord;
        this.badge = badge;
        this.agentPhoto = agentPhoto;
    }
}
