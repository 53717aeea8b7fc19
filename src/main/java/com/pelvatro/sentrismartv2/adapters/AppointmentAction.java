/*
 * Pairs an action string with the appointment, listing, listing agent, client and showing agent
 * taken from one ShowingsRecord, plus a flag for whether the user acts as showing agent.
 */
package com.pelvatro.sentrismartv2.adapters;

public class AppointmentAction {
    String action = "";
    ShowingsRecord.Appointment appointment;
    ShowingsRecord.Listing listing;
    ShowingsRecord.ListingAgent listingAgent;
    ShowingsRecord.Client client;
    boolean isShowingAgent;
    ShowingsRecord.ShowingAgent showingAgent;

    /**
     * Stores the references the record's getters return at this moment; replacing those parts on
     * the record later does not change this object, though changes made inside the shared objects
     * are seen by both.
     */
    public AppointmentAction(ShowingsRecord record, String action, boolean isShowingAgent) {
        this.appointment = record.getAppointment();
        this.listing = record.getListing();
        this.listingAgent = record.getListingAgent();
        this.client = record.getClient();
        this.action = action;
        this.isShowingAgent = isShowingAgent;
        this.showingAgent = record.getShowingAgent();
    }

    public String getAction() {
        return action;
    }

    public ShowingsRecord.Appointment getAppointment() {
        return appointment;
    }

    public ShowingsRecord.Client getClient() {
        return client;
    }

    public ShowingsRecord.Listing getListing() {
        return listing;
    }

    public ShowingsRecord.ListingAgent getListingAgent() {
        return listingAgent;
    }

    public ShowingsRecord.ShowingAgent getShowingAgent() {
        return showingAgent;
    }

    public boolean isShowingAgent() {
        return isShowingAgent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppointment(ShowingsRecord.Appointment appointment) {
        this.appointment = appointment;
    }

    public void setClient(ShowingsRecord.Client client) {
        this.client = client;
    }

    public void setListing(ShowingsRecord.Listing listing) {
        this.listing = listing;
    }

    public void setListingAgent(ShowingsRecord.ListingAgent listingAgent) {
        this.listingAgent = listingAgent;
    }

    /**
     * Sets only the isShowingAgent flag; the showingAgent object is set by the constructor and has
     * no setter.
     */
    public void setShowingAgent(boolean showingAgent) {
        isShowingAgent = showingAgent;
    }
}
