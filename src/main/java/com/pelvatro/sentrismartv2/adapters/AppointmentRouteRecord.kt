package com.pelvatro.sentrismartv2.adapters

import com.pelvatro.sentrismartv2.data.ExtraProperties
import g5.c

/**
 * All setters are private, so outside code can only read a record once it is filled. Each
 * reference field stays null when its value is absent, so callers must null-check.
 */
class AppointmentRouteRecord {
    @c("AppointmentCount")
    var appointmentCount: Int? = null
        private set

    @c("appointments")
    var appointments: ArrayList<Appointment>? = null
        private set

    @c("client")
    var client: ClientRecord? = null
        private set

    @c("itinerary")
    var itinerary: Itinerary? = null
        private set

    @c("TimeBreakCount")
    var timeBreakCount: Int? = null
        private set


    class Appointment {
        @c("AppID")
        var appID: String? = null
            private set

        @c("AppointmentID")
        var appointmentID: String? = null
            private set

        @c("AppointmentRouteID")
        var appointmentRouteID: String? = null
            private set

        /**
         * Non-null with default 0, so a missing duration reads as 0 and can't be told apart from a
         * real zero.
         */
        @c("duration")
        var duration: Int = 0
            private set

        @c("ExtraProperties")
        var extraProperties: ExtraProperties? = null
            private set

        @c("feedback")
        var feedback: List<Any?>? = null
            private set

        @c("ID")
        var id: String? = null
            private set

        @c("listing")
        var listing: AppointmentRecord.Listing? = null
            private set

        @c("Location")
        var location: String? = null
            private set

        /**
         * Typed as Any?, so callers must check the runtime type before use.
         */
        @c("OldListingID")
        var oldListingID: Any? = null
            private set

        @c("Origin")
        var origin: String? = null
            private set

        /**
         * Defaults to false, so an absent flag reads the same as an explicit false.
         */
        @c("SAMFlag")
        var sAMFlag: Boolean = false
            private set

        @c("ScheduleID")
        var scheduleID: String? = null
            private set

        @c("State")
        var state: String? = null
            private set

        @c("TimeBreakID")
        var timeBreakID: String? = null
            private set

        /**
         * Same as duration: absent reads as 0.
         */
        @c("travelTime")
        var travelTime: Int = 0
            private set

        @c("Type")
        var type: String? = null
            private set

        /**
         * Typed as Any? unlike the plain appointment times, which are String?.
         */
        @c("UTCAlternateAppointmentEnd")
        var uTCAlternateAppointmentEnd: Any? = null
            private set

        @c("UTCAlternateAppointmentStart")
        var uTCAlternateAppointmentStart: Any? = null
            private set

        @c("UTCAppointmentEnd")
        var uTCAppointmentEnd: String? = null
            private set

        @c("UTCAppointmentStart")
        var uTCAppointmentStart: String? = null
            private set

        @c("UTCCreated")
        var uTCCreated: String? = null
            private set

        @c("UTCModified")
        var uTCModified: String? = null
            private set

        @c("UTCTimeBreakEnd")
        var uTCTimeBreakEnd: String? = null
            private set

        @c("UTCTimeBreakStart")
        var uTCTimeBreakStart: String? = null
            private set

        @c("VirtualShowing")
        var virtualShowing: Boolean = false
            private set
    }


    /**
     * A data class whose parameters all default to null, so it equals another Itinerary when every
     * field matches.
     */
    data class Itinerary(
        @c("AppointmentRouteID")
        val appointmentRouteID: String? = null,

        @c("ItineraryName")
        val itineraryName: String? = null,

        @c("UTCRouteStart")
        val uTCRouteStart: String? = null,

        @c("StartAddress")
        val startAddress: String? = null,

        @c("State")
        val state: String? = null,

        @c("AppID")
        val appID: String? = null,

        @c("Origin")
        val origin: String? = null,

        @c("AgentID")
        val agentID: String? = null,

        @c("ClientID")
        val clientID: String? = null
    )
}
