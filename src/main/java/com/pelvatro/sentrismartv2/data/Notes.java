/*
 * Gson-mapped note record holding item, user, type and text plus UTC created and modified
 * timestamps; only the type and text are reachable through getters and setters.
 */
package com.pelvatro.sentrismartv2.data;

import com.google.gson.annotations.SerializedName;

public class Notes {

    /**
     * Each field reads either the capitalised JSON key or its lower-camel alternate, e.g. "ItemID"
     * or "itemID"; Gson writes the primary name when serialising.
     */
    @SerializedName(value = "ItemID", alternate = "itemID")
    private String itemId;
    @SerializedName(value="UserID", alternate = "userID")
    private String userId;
    @SerializedName(value="NoteType", alternate = "noteType")
    private String noteType;
    @SerializedName(value="Note", alternate = "note")
    private String note;
    @SerializedName(value="UTCCreated", alternate = "uTCCreated")
    private String utcCreated;
    @SerializedName(value="UTCModified", alternate = "uTCModified")
    private String utcModified;

    /**
     * Builds a note from its four identifying and text values; the two timestamp fields stay null
     * here.
     */
    public Notes(String itemId, String userId, String noteType, String note){
        this.itemId = itemId;
        this.userId = userId;
        this.noteType = noteType;
        this.note = note;
    }

    /**
     * The empty constructor lets Gson create an instance before it fills the fields from JSON.
     */
    public Notes(){}

    public String getNote() {
        return note;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }
}
