/*
 * Gathers the inputs of a suggested-route request, all fixed at construction except the visit
 * list. getAppointments builds a fresh list of AppointmentPayload from the itinerary items on
 * every call, mapping each item's listing ID, duration, appointment type and type, until
 * setAppointments stores a list, which is then returned as is. The start position is kept as
 * latitude and longitude strings beside the address.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * What the suggested route request sends: the route start time, the start address or position,
 * the client, and the listings and time breaks to visit. Until setAppointments is called the
 * visits are read from the itinerary items given, so later changes to that list show through.
 */
public class SuggestedRoutePayload {
    private String routeStartDate;
    private String routeStartAddress;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<ItineraryListRecord> items;
    private List<AppointmentPayload> appointments;
    private String clientID;
    private String routeStartLat;
    private String routeStartLng;

    public SuggestedRoutePayload(String routeStartDate, String routeStartAddress, List<ItineraryListRecord> items,
                                 String clientID, String routeStartLat, String routeStartLng) {
        this.routeStartDate = routeStartDate;
        this.routeStartAddress = routeStartAddress;
        this.items = items;
        this.clientID = clientID;
        this.routeStartLat = routeStartLat;
        this.routeStartLng = routeStartLng;
    }

    public List<AppointmentPayload> getAppointments() {
        // Once set, the stored list wins even when empty; passing null to setAppointments brings
        // back the list built from the items.
        if (appointments != null) {
            return appointments;
        }
        List<AppointmentPayload> list = new ArrayList<>();
        // A null items list yields an empty list rather than null.
        if (items != null) {
            for (ItineraryListRecord item : items) {
                // New payload objects are made on every call, so edits to a returned list are lost
                // on the next call.
                list.add(new AppointmentPayload(item.getListingID(), item.getDuration(), item.getAppointmentType(), item.getType()));
            }
        }
        return list;
    }

    public String getClientID() {
        return clientID;
    }

    public String getRouteStartAddress() {
        return routeStartAddress;
    }

    public String getRouteStartDate() {
        return routeStartDate;
    }

    public String getRouteStartLat() {
        return routeStartLat;
    }

    public String getRouteStartLng() {
        return routeStartLng;
    }

    public void setAppointments(List<AppointmentPayload> appointments) {
        this.appointments = appointments;
    }

    /**
     * One visit of the route: a listing with its length in minutes and appointment type, or a time
     * break, told apart by type.
     */
    public static class AppointmentPayload {
        private String listingID;
        private String duration;
        private String appointmentType;
        private String type;

        public AppointmentPayload(String listingID, String duration, String appointmentType, String type) {
            this.listingID = listingID;
            this.duration = duration;
            this.appointmentType = appointmentType;
            this.type = type;
        }
    }
}
