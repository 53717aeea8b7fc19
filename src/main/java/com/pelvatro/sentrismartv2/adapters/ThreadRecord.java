/*
 * Holds one message thread: a listing id, a users string, the newest message time, a map of
 * messages and a threadId that is set separately. compareTo orders threads by lastMessageTime in
 * ascending order, so sorting puts the oldest thread first.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.HashMap;
import java.util.Map;

public class ThreadRecord implements Comparable<ThreadRecord>{

    public String listingId;
    public String users;
    public long lastMessageTime;
    public Map<String, Object> messages = new HashMap<String, Object>();
    public String threadId = "";

    @Override
    public int compareTo(ThreadRecord compareThread)
    {
        return Long.compare(this.lastMessageTime, compareThread.lastMessageTime);
    }

    public ThreadRecord(){
    }

    public String getThreadId(){
        return  threadId;
    }
    public void setThreadId(String id){
        threadId = id;
    }
    public ThreadRecord (String iListingID, String iUsers, long iLastMessage, Map<String, Object> iMessages){
        Map<String,Object> adTypeMap = new HashMap<>();
        listingId = iListingID;
        users = iUsers;
        lastMessageTime = iLastMessage;
        messages = iMessages;
    }
    @Override
    public String toString(){
        // Joins the fields with semicolons; for example, users u1, time 42 and listing L7 give
        // u1;42;L7.
        return this.users + ";" + this.lastMessageTime + ";" + this.listingId;

    }
    /**
     * Each message value must be a HashMap with a String stored under from, or the casts fail.
     * Messages from anyone other than the authenticated user, compared without regard to case, get
     * read set to true. The map is changed in place and the same map is returned.
     */
    public Map<String, Object> markRead(MessageManager mAM){
        for (Map.Entry<String, Object> entry : messages.entrySet()) {
            HashMap<String, Object> temp = (HashMap<String, Object>) entry.getValue();
            if(((String)temp.get("from")).equalsIgnoreCase(mAM.getAuthenticatedUser()) == false){
                temp.put("read", true);
            }
            entry.setValue(temp);
        }


        return messages;
    }
}
