/*
 * Describes a client with ids, names, contact details, an active flag and timestamps, plus an
 * optional linked client record. It can be built from just an id, from a ShowingsRecord.Client,
 * from an UpdateClientResponse or from a Parcel, and setters can change it after that.
 * writeToParcel and the Parcel constructor share one fixed field order. clientComparator and
 * toString use the combined first and last name for sorting and display.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class ClientRecord implements Parcelable {

    // Client
    private String clientID;
    private String buyerAgentID;
    private String sellerAgentID;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String type;
    private String profilePicture;
    private String linkedClientID;
    private String utcCreated;
    private String utcModified;
    private boolean active;
    private String photoURL;

    public ClientRecord(String clientID) {
        this.clientID = clientID;
    }

    /**
     * Copies only the id and names; every other field, including active, keeps its default of null
     * or false.
     */
    public ClientRecord(ShowingsRecord.Client client) {
        this.clientID = client.getClientID();
        this.firstName = client.getFirstName();
        this.lastName = client.getLastName();
        this.firstName = client.getFirstName();
    }

    /**
     * Copies each scalar field from the response except photoURL, which stays null, and does not
     * set linkedClient.
     */
    public ClientRecord(UpdateClientResponse clientDetailsResponse) {
        this.clientID = clientDetailsResponse.getClientID();
        this.buyerAgentID = clientDetailsResponse.getBuyerAgentID();
        this.sellerAgentID = clientDetailsResponse.getSellerAgentID();
        this.firstName = clientDetailsResponse.getFirstName();
        this.lastName = clientDetailsResponse.getLastName();
        this.emailAddress = clientDetailsResponse.getEmailAddress();
        this.phoneNumber = clientDetailsResponse.getPhoneNumber();
        this.type = clientDetailsResponse.getType();
        this.profilePicture = clientDetailsResponse.getProfilePicture();
        this.linkedClientID = clientDetailsResponse.getLinkedClientID();
        this.utcCreated = clientDetailsResponse.getUtcCreated();
        this.utcModified = clientDetailsResponse.getUtcModified();
        this.active = clientDetailsResponse.getActive();
    }

    // Linked Client
    private ClientRecord linkedClient;

    /**
     * Reads in the same order writeToParcel writes; active comes back true only for the int 1.
     */
    protected ClientRecord(Parcel in) {
        this.clientID = in.readString();
        this.buyerAgentID = in.readString();
        this.sellerAgentID = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.emailAddress = in.readString();
        this.phoneNumber = in.readString();
        this.type = in.readString();
        this.profilePicture = in.readString();
        this.linkedClientID = in.readString();
        this.utcCreated = in.readString();
        this.utcModified = in.readString();
        this.active = in.readInt() == 1;
        this.photoURL = in.readString();
    }

    public String getBuyerAgentID() {
        return buyerAgentID;
    }

    public String getClientID() {
        return clientID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Concatenates with a space, so a null part prints as "null": firstName "Ann" with lastName
     * null gives "Ann null". getName returns the same text.
     */
    public String getFullName(){
        return firstName + " " + lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public ClientRecord getLinkedClient() {
        return linkedClient;
    }

    public String getLinkedClientID() {
        return linkedClientID;
    }

    public String getName() {
        return firstName + " " + lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getSellerAgentID() {
        return sellerAgentID;
    }

    public String getType() {
        return type;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBuyerAgentID(String buyerAgentID) {
        this.buyerAgentID = buyerAgentID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLinkedClient(ClientRecord linkedClient) {
        this.linkedClient = linkedClient;
    }

    public void setLinkedClientID(String linkedClientID) {
        this.linkedClientID = linkedClientID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setSellerAgentID(String sellerAgentID) {
        this.sellerAgentID = sellerAgentID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUtcCreated(String utcCreated) {
        this.utcCreated = utcCreated;
    }

    public void setUtcModified(String utcModified) {
        this.utcModified = utcModified;
    }


    public static final Creator<ClientRecord> CREATOR = new Creator<ClientRecord>() {
        @Override
        public ClientRecord createFromParcel(Parcel parcel) {
            return new ClientRecord(parcel);
        }

        @Override
        public ClientRecord[] newArray(int i) {
            return new ClientRecord[i];
        }
    };

    /**
     * Returns the full name, so anything that prints the object shows the client's name.
     */
    @Override
    public String toString(){
        return getFullName();
    }

    /**
     * Sorts by full name ignoring case by upper-casing both sides: "ann lee" and "Bob Ray" compare
     * as "ANN LEE" and "BOB RAY", so Ann sorts first. getName never returns null, so null name
     * parts do not throw here, but a null ClientRecord in the list would.
     */
    public static Comparator<ClientRecord> clientComparator = (c1, c2) -> c1.getName().toUpperCase().compareTo(c2.getName().toUpperCase());

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.clientID);
        parcel.writeString(this.buyerAgentID);
        parcel.writeString(this.sellerAgentID);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.emailAddress);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.type);
        parcel.writeString(this.profilePicture);
        parcel.writeString(this.linkedClientID);
        parcel.writeString(this.utcCreated);
        parcel.writeString(this.utcModified);
        // Stores the boolean as 1 or 0 to match the readInt check in the Parcel constructor.
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeString(this.photoURL);
    }
}
