/*
 * Holds an archived client-property response in eight fields with getters only. There are no
 * setters and the constructor takes no arguments, so the fields keep their defaults unless
 * something writes them directly.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ArchiveClientPropertyResponse {
    private boolean Active;
    private String IsUserFavorite;
    private String Order;
    private String Type;
    private String UTCCreated;
    private String UTCModified;
    private String UserID;
    private String UserListingID;

    public ArchiveClientPropertyResponse() {
    }

    /**
     * Active is a primitive, so an unset value reads as false; every other field reads as null.
     */
    public boolean getActive() {
        return this.Active;
    }

    public String getIsUserFavorite() {
        return this.IsUserFavorite;
    }

    public String getOrder() {
        return this.Order;
    }

    public String getType() {
        return this.Type;
    }

    public String getUTCCreated() {
        return this.UTCCreated;
    }

    public String getUTCModified() {
        return this.UTCModified;
    }

    public String getUserID() {
        return this.UserID;
    }

    public String getUserListingID() {
        return this.UserListingID;
    }
}
