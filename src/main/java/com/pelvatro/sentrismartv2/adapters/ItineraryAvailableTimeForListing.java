/*
 * Holds one listing's appointments as separate lists by status, plus conflicts, unavailable slots
 * and time breaks, and turns them into flat lists. getAllAppointments concatenates every group
 * and, as it goes, writes a local state onto the unavailable and conflicting entries, changing the
 * stored objects. getRestrictions collects the slots a chosen appointment must avoid, leaving out
 * those on its own route, and orders them by start time. Appointment resolves its start and end
 * from whichever of three timestamp pairs is set, parsing them as UTC, and derives a display state
 * from its time-break ID, local state and server state.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ItineraryAvailableTimeForListing {
    /**
     * Lists start empty so the merging methods have something to iterate when nothing is assigned;
     * setters must not be passed null, since getAllAppointments and getRestrictions iterate these
     * lists directly.
     */
    public List<Appointment> pendingAppointments = new ArrayList<>();
    public List<Appointment> confirmedAppointments = new ArrayList<>();
    public List<Appointment> canceledAppointments = new ArrayList<>();
    public List<Appointment> conflicts = new ArrayList<>();
    public List<Appointment> unavailable = new ArrayList<>();

    /**
     * Gson reads this list from the JSON key time-breaks; the other lists use their field names as
     * keys.
     */
    @SerializedName("time-breaks")
    public List<Appointment> timeBreaks = new ArrayList<>();

    /**
     * Result order is pending, confirmed, canceled, unavailable, conflicts, then time breaks, with
     * no sorting. The state writes are idempotent, so repeat calls give equal results, but they
     * persist on the shared objects: after one call, getLocalState on an unavailable entry returns
     * Unavailable unless it has a TimeBreakID.
     */
    public List<Appointment> getAllAppointments() {
        List<Appointment> result = new ArrayList<>();
        result.addAll(pendingAppointments);
        result.addAll(confirmedAppointments);
        result.addAll(canceledAppointments);

        unavailable.forEach(appointment -> {
            appointment.setLocalState("Unavailable");
            // After this, getAppointmentID on an unavailable entry returns its ID; conflicts are
            // not given this copy and keep whatever AppointmentID they had.
            appointment.setAppointmentID(appointment.getID());
        });
        result.addAll(unavailable);

        conflicts.forEach(appointment -> appointment.setLocalState("ScheduleConflict"));
        result.addAll(conflicts);

        // Time breaks are added unchanged; their getLocalState reports TimeBreak whenever their
        // TimeBreakID is set, without a written local state.
        result.addAll(timeBreaks);

        return result;
    }

    public List<Appointment> getCanceledAppointments() {
        return canceledAppointments;
    }

    public List<Appointment> getConfirmedAppointments() {
        return confirmedAppointments;
    }

    public List<Appointment> getConflicts() {
        return conflicts;
    }

    public List<Appointment> getPendingAppointments() {
        return pendingAppointments;
    }

    /**
     * Unavailable slots and conflicts are always included; confirmed and pending appointments are
     * included unless they share the route of the appointment whose AppointmentID equals
     * appointmentId. Every confirmed and pending entry must have non-null AppointmentID and
     * AppointmentRouteID, since equals is called on them. Example: selected A on route R1,
     * confirmed B on R1 and pending C on R2 gives the unavailable slots and conflicts plus C,
     * sorted by start.
     */
    public List<ItineraryAvailableTimeForListing.Appointment> getRestrictions(String appointmentId) {
        List<Appointment> restrictions = Stream.concat(unavailable.stream(), conflicts.stream()).collect(Collectors.toList());

        // Appointments on the selected appointment's route are not added as restrictions
        Optional<Appointment> selectedConfirmedAppointment = confirmedAppointments.stream().filter(a -> a.getAppointmentID().equals(appointmentId)).findFirst();
        String selectedItineraryAppointmentRouteID;
        // Confirmed is searched before pending, so if both lists hold the ID the confirmed entry's
        // route wins.
        if (selectedConfirmedAppointment.isPresent()) {
            selectedItineraryAppointmentRouteID = selectedConfirmedAppointment.get().getAppointmentRouteID();
        } else {
            Optional<Appointment> selectedPendingAppointment = pendingAppointments.stream().filter(a -> a.getAppointmentID().equals(appointmentId)).findFirst();
            if (selectedPendingAppointment.isPresent()) {
                selectedItineraryAppointmentRouteID = selectedPendingAppointment.get().getAppointmentRouteID();
            } else {
                // No match among confirmed or pending entries; this fallback value is what the
                // route filters below compare against.
                selectedItineraryAppointmentRouteID = "";
            }
        }
        restrictions.addAll(confirmedAppointments.stream().filter(a -> !a.getAppointmentRouteID().equals(selectedItineraryAppointmentRouteID)).collect(Collectors.toList()));
        restrictions.addAll(pendingAppointments.stream().filter(a -> !a.getAppointmentRouteID().equals(selectedItineraryAppointmentRouteID)).collect(Collectors.toList()));

        // getDateTimeStart parses strings on every comparison, and an entry with no start field
        // sorts at the current time, so its place depends on when the sort runs.
        restrictions.sort((a1, a2) -> a1.getDateTimeStart().compareTo(a2.getDateTimeStart()));

        return restrictions;
    }

    public List<Appointment> getTimeBreaks() {
        return timeBreaks;
    }

    public void setCanceledAppointments(List<Appointment> canceledAppointments) {
        this.canceledAppointments = canceledAppointments;
    }

    public void setConfirmedAppointments(List<Appointment> confirmedAppointments) {
        this.confirmedAppointments = confirmedAppointments;
    }

    public void setConflicts(List<Appointment> conflicts) {
        this.conflicts = conflicts;
    }

    public void setPendingAppointments(List<Appointment> pendingAppointments) {
        this.pendingAppointments = pendingAppointments;
    }

    public void setTimeBreaks(List<Appointment> timeBreaks) {
        this.timeBreaks = timeBreaks;
    }

    /**
     * One scheduling entry, used for appointments, conflicts, unavailable slots and time breaks
     * alike; which timestamp fields are set depends on the kind, and the date getters pick among
     * them.
     */
    public static class Appointment {
        private String AppID;
        private String AppointmentID;
        private String AppointmentRouteID;
        private String ID;
        /**
         * Client-side state written by getAllAppointments; getLocalState prefers it over State but
         * not over a time break.
         */
        private String LocalState;
        private String Location;
        private String OldListingID;
        private String Origin;
        private boolean SAMFlag;
        private String ScheduleID;
        private String State;
        /**
         * A non-null value marks a time break and changes what getLocalState,
         * getUTCAppointmentStart and getUTCAppointmentEnd return.
         */
        private String TimeBreakID;
        private String Type;
        private String UTCAlternateAppointmentEnd;
        private String UTCAlternateAppointmentStart;
        private String UTCAppointmentEnd;
        private String UTCAppointmentStart;
        private String UTCCreated;
        private String UTCModified;
        private String UTCTimeBreakEnd;
        private String UTCTimeBreakStart;
        private String UTCTimeEnd;
        private String UTCTimeStart;
        private boolean VirtualShowing;

        public String getAppID() {
            return AppID;
        }

        public String getAppointmentID() {
            return AppointmentID;
        }

        public String getAppointmentRouteID() {
            return AppointmentRouteID;
        }

        /**
         * Tries UTCAppointmentEnd, then UTCTimeBreakEnd, then UTCTimeEnd, parsing only the first
         * non-null one as UTC; if none is set, or that one fails to parse, it returns the current
         * time, and an unparsable value never falls through to the next field.
         */
        public Date getDateTimeEnd() {
            Date dateTimeEnd = new Date();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                if (UTCAppointmentEnd != null) {
                    // parse(String) reads from the start and need not consume the whole text, so
                    // trailing fractional seconds or a zone suffix after the seconds are ignored
                    // rather than rejected.
                    dateTimeEnd = simpleDateFormat.parse(UTCAppointmentEnd);
                } else if (UTCTimeBreakEnd != null) {
                    dateTimeEnd = simpleDateFormat.parse(UTCTimeBreakEnd);
                } else if (UTCTimeEnd != null) {
                    dateTimeEnd = simpleDateFormat.parse(UTCTimeEnd);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dateTimeEnd;
        }

        public Date getDateTimeStart() {
            // The same fallback order and current-time default as the end apply.
            Date dateTimeStart = new Date();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                if (UTCAppointmentStart != null) {
                    dateTimeStart = simpleDateFormat.parse(UTCAppointmentStart);
                } else if (UTCTimeBreakStart != null) {
                    dateTimeStart = simpleDateFormat.parse(UTCTimeBreakStart);
                } else if (UTCTimeStart != null) {
                    dateTimeStart = simpleDateFormat.parse(UTCTimeStart);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dateTimeStart;
        }

        public String getID() {
            return ID;
        }

        public String getLocalState() {
            // Precedence: any TimeBreakID gives TimeBreak, then a local state written on the
            // client, then the server State, which may itself be null.
            if (TimeBreakID != null) {
                return "TimeBreak";
            } else if (LocalState != null) {
                return LocalState;
            } else {
                return State;
            }
        }

        /**
         * Computes the same value as getDateTimeEnd, by the same field order and fallback to the
         * current time.
         */
        public Date getMultipleDateTimeEnd() {
            Date dateTimeEnd = new Date();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                if (UTCAppointmentEnd != null) {
                    dateTimeEnd = simpleDateFormat.parse(UTCAppointmentEnd);
                } else if (UTCTimeBreakEnd != null) {
                    dateTimeEnd = simpleDateFormat.parse(UTCTimeBreakEnd);
                } else if (UTCTimeEnd != null) {
                    dateTimeEnd = simpleDateFormat.parse(UTCTimeEnd);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dateTimeEnd;
        }

        public String getOldListingID() {
            return OldListingID;
        }

        public String getOrigin() {
            return Origin;
        }

        public boolean getSAMFlag() {
            return SAMFlag;
        }

        public String getState() {
            return State;
        }

        public String getType() {
            return Type;
        }

        public String getUTCAlternateAppointmentEnd() {
            return UTCAlternateAppointmentEnd;
        }

        public String getUTCAlternateAppointmentStart() {
            return UTCAlternateAppointmentStart;
        }

        /**
         * Unlike getDateTimeEnd, a time break returns only UTCTimeBreakEnd even when
         * UTCAppointmentEnd is set; an entry with TimeBreakID, UTCAppointmentEnd and
         * UTCTimeBreakEnd gives the break end here but the appointment end from getDateTimeEnd.
         */
        public String getUTCAppointmentEnd() {
            if (TimeBreakID == null) {
                return UTCAppointmentEnd == null ? UTCTimeEnd : UTCAppointmentEnd;
            }

            return UTCTimeBreakEnd;
        }

        public String getUTCAppointmentStart() {
            // Mirrors getUTCAppointmentEnd for the start fields: appointment start, else
            // UTCTimeStart, for non-breaks; UTCTimeBreakStart alone for breaks.
            if (TimeBreakID == null) {
                return UTCAppointmentStart == null ? UTCTimeStart : UTCAppointmentStart;
            }

            return UTCTimeBreakStart;
        }

        public String getUTCCreated() {
            return UTCCreated;
        }

        public String getUTCModified() {
            return UTCModified;
        }

        public boolean getVirtualShowing() {
            return VirtualShowing;
        }

        public void setAppID(String AppID) {
            this.AppID = AppID;
        }

        public void setAppointmentID(String AppointmentID) {
            this.AppointmentID = AppointmentID;
        }

        public void setAppointmentRouteID(String AppointmentRouteID) {
            this.AppointmentRouteID = AppointmentRouteID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLocalState(String LocalState) {
            this.LocalState = LocalState;
        }

        public void setOldListingID(String OldListingID) {
            this.OldListingID = OldListingID;
        }

        public void setOrigin(String Origin) {
            this.Origin = Origin;
        }

        public void setSAMFlag(boolean SAMFlag) {
            this.SAMFlag = SAMFlag;
        }

        public void setState(String State) {
            this.State = State;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setUTCAlternateAppointmentEnd(String UTCAlternateAppointmentEnd) {
            this.UTCAlternateAppointmentEnd = UTCAlternateAppointmentEnd;
        }

        public void setUTCAlternateAppointmentStart(String UTCAlternateAppointmentStart) {
            this.UTCAlternateAppointmentStart = UTCAlternateAppointmentStart;
        }

        public void setUTCAppointmentEnd(String UTCAppointmentEnd) {
            this.UTCAppointmentEnd = UTCAppointmentEnd;
        }

        public void setUTCAppointmentStart(String UTCAppointmentStart) {
            this.UTCAppointmentStart = UTCAppointmentStart;
        }

        public void setUTCCreated(String UTCCreated) {
            this.UTCCreated = UTCCreated;
        }

        public void setUTCModified(String UTCModified) {
            this.UTCModified = UTCModified;
        }

        public void setUTCTimeBreakEnd(String UTCTimeBreakEnd) {
            this.UTCTimeBreakEnd = UTCTimeBreakEnd;
        }

        public void setUTCTimeBreakStart(String UTCTimeBreakStart) {
            this.UTCTimeBreakStart = UTCTimeBreakStart;
        }

        public void setVirtualShowing(boolean VirtualShowing) {
            this.VirtualShowing = VirtualShowing;
        }
    }
}
