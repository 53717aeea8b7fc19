/*
 * Holds one message record exchanged as JSON through Gson, with each field bound to a capitalized
 * wire key; code can set only the text, the type and a local empty flag.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.sam;

import com.google.gson.annotations.SerializedName;

public class SamMessage {

    @SerializedName("Message")
    private String message;
    @SerializedName("MessageID")
    private String id;
    @SerializedName("ReferrerID")
    private String referrerID;
    @SerializedName("Type")
    private String type;

    private boolean isEmptyMessage;

    /**
     * Sets only the text; id, referrer and type stay null here.
     */
    public SamMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getReferrerID() {
        return referrerID;
    }

    public String getType() {
        return type;
    }

    public boolean isEmptyMessage() {
        return isEmptyMessage;
    }

    public void setEmptyMessage(boolean emptyMessage) {
        isEmptyMessage = emptyMessage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
