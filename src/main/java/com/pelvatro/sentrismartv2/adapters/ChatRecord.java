/*
 * Holds one chat message and turns it into a map for writing, in which sent is a server timestamp
 * placeholder and not the local value.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class ChatRecord
{
    public String from;
    public String content;
    public String deviceId;
    public long sent;
    public boolean read;

    /**
     * Also builds the header placeholder in ChatMessagesAdapter, leaving sent at 0, read false and
     * the strings null.
     */
    public ChatRecord()
    {

    }

    public ChatRecord(String from, String content, String deviceId, boolean read)
    {
        this.from = from;
        this.content = content;
        this.deviceId = deviceId;
        this.read = read;
    }

    public Map<String, Object> toMap()
    {
        HashMap<String, Object> result = new HashMap<>();
        result.put("from", from);
        result.put("content", content);
        // ServerValue.TIMESTAMP makes Firebase Realtime Database store the server's time, so the
        // local sent field is not included in the map.
        result.put("sent", ServerValue.TIMESTAMP);
        result.put("deviceId", deviceId);
        result.put("read", read);

        return result;
    }
}
