/*
 * Describes a JSON payload for an appointment route, which Gson reads into these classes. The
 * outer record holds counts, the client, an itinerary and a list of appointments, and each
 * appointment carries its timing, listing and flags. Every property in the outer record and in
 * Appointment has a private setter, so Kotlin code can only read them, and Gson sets the values by
 * writing to the fields through reflection. Timestamps stay as raw strings and are not parsed
 * here.
 */
package com.pelvatro.sentrismartv2.adapters

import com.pelvatro.sentrismartv2.data.ExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Gson creates this through its no-argument constructor, so any key missing from the JSON keeps
 * its initializer value, which is null here.
 */
class AppointmentRouteRecord {
    /**
     * JSON keys are matched case-sensitively, and this payload mixes styles ("AppointmentCount"
     * beside "appointments"), so each annotation must copy the server's spelling exactly.
     */
    @SerializedName("AppointmentCount")
    var appointmentCount: Int? = null
        private set

    @SerializedName("appointments")
    var appointments: ArrayList<Appointment>? = null
        private set

    @SerializedName("client")
    var client: ClientRecord? = null
        private set

    @SerializedName("itinerary")
    var itinerary: Itinerary? = null
        private set

    @SerializedName("TimeBreakCount")
    var timeBreakCount: Int? = null
        private set


    class Appointment {
        @SerializedName("AppID")
        var appID: String? = null
            private set

        @SerializedName("AppointmentID")
        var appointmentID: String? = null
            private set

        @SerializedName("AppointmentRouteID")
        var appointmentRouteID: String? = null
            private set

        /**
         * Primitive fields default to 0 or false when the key is absent. Gson also leaves a
         * primitive unset on an explicit JSON null, so a duration of 0 cannot be told apart from a
         * missing value.
         */
        @SerializedName("duration")
        var duration: Int = 0
            private set

        @SerializedName("ExtraProperties")
        var extraProperties: ExtraProperties? = null
            private set

        /**
         * The elements here, like the other Any fields below, are built by Gson in its generic
         * shapes: maps for objects, lists for arrays, Double for any number, and String or Boolean
         * otherwise.
         */
        @SerializedName("feedback")
        var feedback: List<Any?>? = null
            private set

        @SerializedName("ID")
        var id: String? = null
            private set

        @SerializedName("listing")
        var listing: AppointmentRecord.Listing? = null
            private set

        @SerializedName("Location")
        var location: String? = null
            private set

        @SerializedName("OldListingID")
        var oldListingID: Any? = null
            private set

        @SerializedName("Origin")
        var origin: String? = null
            private set

        @SerializedName("SAMFlag")
        var sAMFlag: Boolean = false
            private set

        @SerializedName("ScheduleID")
        var scheduleID: String? = null
            private set

        @SerializedName("State")
        var state: String? = null
            private set

        @SerializedName("TimeBreakID")
        var timeBreakID: String? = null
            private set

        @SerializedName("travelTime")
        var travelTime: Int = 0
            private set

        @SerializedName("Type")
        var type: String? = null
            private set

        @SerializedName("UTCAlternateAppointmentEnd")
        var uTCAlternateAppointmentEnd: Any? = null
            private set

        @SerializedName("UTCAlternateAppointmentStart")
        var uTCAlternateAppointmentStart: Any? = null
            private set

        @SerializedName("UTCAppointmentEnd")
        var uTCAppointmentEnd: String? = null
            private set

        @SerializedName("UTCAppointmentStart")
        var uTCAppointmentStart: String? = null
            private set

        @SerializedName("UTCCreated")
        var uTCCreated: String? = null
            private set

        @SerializedName("UTCModified")
        var uTCModified: String? = null
            private set

        @SerializedName("UTCTimeBreakEnd")
        var uTCTimeBreakEnd: String? = null
            private set

        @SerializedName("UTCTimeBreakStart")
        var uTCTimeBreakStart: String? = null
            private set

        @SerializedName("VirtualShowing")
        var virtualShowing: Boolean = false
            private set
    }


    /**
     * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor
     * that Gson can use. Unlike the classes above, its properties are immutable vals, and the data
     * class supplies equality and copy.
     */
    data class Itinerary(
        @SerializedName("AppointmentRouteID")
        val appointmentRouteID: String? = null,

        @SerializedName("ItineraryName")
        val itineraryName: String? = null,

        @SerializedName("UTCRouteStart")
        val uTCRouteStart: String? = null,

        @SerializedName("StartAddress")
        val startAddress: String? = null,

        @SerializedName("State")
        val state: String? = null,

        @SerializedName("AppID")
        val appID: String? = null,

        @SerializedName("Origin")
        val origin: String? = null,

        @SerializedName("AgentID")
        val agentID: String? = null,

        @SerializedName("ClientID")
        val clientID: String? = null
    )
}
