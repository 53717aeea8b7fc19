/*
 * Holds a client's details, read through one getter per field. Neither constructor sets active,
 * type, profilePicture, linkedClientID, the agent IDs or the UTC timestamps, so on objects built
 * here those getters return null or false.
 */
package com.pelvatro.sentrismartv2.adapters;

public class UpdateClientResponse {
    private boolean active;
    private String profilePicture;
    private String clientID;
    private String linkedClientID;
    private String type;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    /**
     * The timestamps are kept as plain strings and are not parsed here.
     */
    private String utcCreated;
    private String utcModified;
    private String buyerAgentID;
    private String sellerAgentID;
    /**
     * Sets only clientID; every other getter returns null or false.
     */
    public UpdateClientResponse(String string) {
        this.clientID = string;
    }
    /**
     * Sets the id and the contact fields; phone is stored in phoneNumber.
     */
    public UpdateClientResponse(String clientID, String firstName, String lastName, String emailAddress, String phone) {
        this.clientID = clientID;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.phoneNumber = phone;
    }
    public boolean getActive(){
        return active;
    }
    public String getBuyerAgentID(){
        return buyerAgentID;
    }
    public String getClientID(){
        return clientID;
    }
    public String getEmailAddress(){
        return emailAddress;
    }
    public String getFirstName(){
        return firstName;
    }
    public String getLastName(){
        return lastName;
    }
    public String getLinkedClientID(){
        return linkedClientID;
    }
    public String getPhoneNumber(){
        return phoneNumber;
    }
    public String getProfilePicture(){
        return profilePicture;
    }
    public String getSellerAgentID(){
        return sellerAgentID;
    }
    public String getType(){
        return type;
    }
    public String getUtcCreated(){
        return utcCreated;
    }
    public String getUtcModified(){
        return utcModified;
    }

}
