/*
 * Holds one row of the feedback list and has getters only. The fields keep their defaults, null
 * and 0, unless code outside this class fills them.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * One showing of a listing in the listing's feedback list, as the server sends it: the feedback
 * id, the showing agent's name, the feedback status, and the showing's UTC start and length in minutes.
 */
public class ListingFeedbackListRecord {
    private String id;
    private String firstName;
    private String lastName;
    private String feedbackStatus;
    private String appointmentStartDate;
    /**
     * The showing's length in minutes, counted from appointmentStartDate.
     */
    private int duration;

    public String getAppointmentStartDate() {
        return appointmentStartDate;
    }

    public String getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
