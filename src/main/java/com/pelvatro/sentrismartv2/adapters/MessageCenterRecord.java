/*
 * Holds one message-center message as public, mutable string fields, which the adapter reads and
 * changes in place. The adapter treats the literal string "null" as "not set" for the read and
 * deleted times. It reads sUserDeleteable as "1" or "0", and the ID "NoMessages" marks the
 * placeholder row. equals and hashCode are not overridden, so lists and maps holding records
 * compare them by identity.
 */
package com.pelvatro.sentrismartv2.adapters;

import androidx.annotation.NonNull;

public class MessageCenterRecord
{
    public String sID;
    public String sTitle;
    public String sMessage;
    public String sType;
    public String sUserDeleteable;// ( 0 or 1 )
    public String sOpenURL;
    /**
     * The string "null" here means unread; the adapter writes a UTC "yyyy-MM-dd HH:mm:ss" stamp
     * when marking it read.
     */
    public String sUTCRead;
    public String sUTCExpiration;
    /**
     * The string "null" means not deleted; remove and removeAllMessages write a UTC stamp here.
     */
    public String sUTCDeleted;
    public String sCreated;
    public String sReferrerID;
    public String sLastButtonChoice;

    public MessageCenterRecord(String sID, String sTitle, String sMessage, String sType, String sUserDeleteable, String sOpenURL, String sUTCRead, String sUTCExpiration, String sUTCDeleted, String sCreated, String sReferrerID, String sLastButtonChoice)
    {
        this.sID = sID;
        this.sTitle = sTitle;
        this.sMessage = sMessage;
        this.sType = sType;
        this.sUserDeleteable = sUserDeleteable;
        this.sOpenURL = sOpenURL;
        this.sUTCRead = sUTCRead;
        this.sUTCExpiration = sUTCExpiration;
        this.sUTCDeleted = sUTCDeleted;
        this.sCreated = sCreated;
        this.sReferrerID = sReferrerID;
        this.sLastButtonChoice = sLastButtonChoice;
    }

    /**
     * Prints every field and turns a Java null into the text null, so a real null and the string
     * "null" look the same in the output.
     */
    @NonNull
    @Override
    public String toString() {
        return "MessageCenterRecord{" +
                "sID='" + (sID != null ? sID :"null") +
                "', sTitle='" + (sTitle != null ? sTitle : "null") +
                "', sMessage='" + (sMessage != null ? sMessage :"null") +
                "', sType='" + (sType != null ? sType :"null") +
                "', sUserDeleteable='" + (sUserDeleteable != null ? sUserDeleteable :"null") +
                "', sOpenURL='" + (sOpenURL != null ? sOpenURL :"null") +
                "', sUTCRead='" + (sUTCRead != null ? sUTCRead : "null") +
                "', sUTCExpiration='" + (sUTCExpiration != null ? sUTCExpiration : "null") +
                "', sUTCDeleted='" + (sUTCDeleted != null ? sUTCDeleted : "null") +
                "', sCreated='" + (sCreated != null ? sCreated : "null") +
                "', sReferrerID='" + (sReferrerID != null ? sReferrerID : "null") +
                "', sLastButtonChoice='" + (sLastButtonChoice != null ? sLastButtonChoice : "null") +
                "'}";
    }
}
