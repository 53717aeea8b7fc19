/*
 * Shows one day as 96 quarter-hour rows in a RecyclerView and tracks which slots are taken and
 * which range the user has proposed. setup, called from initialize, builds
 * conflictsBy15MinuteIntervals, a fixed 96-entry list where null means free and an Appointment
 * carries a local state such as Unavailable, Pending, TimeBreak or ScheduleConflict. That list is
 * layered from advanced notice, restriction records, existing appointments, past time, proposed
 * itinerary appointments and time breaks, with later layers generally overwriting earlier ones.
 * onBindViewHolder reads the list and the proposed start and end slot indexes to pick each row's
 * drawable and tint, and forwards clicks with the row position to the AdapterListener. The handle*
 * methods separately mark slots true in caller-supplied Boolean lists from access times, advance
 * notice, showing rules and on-market dates.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSRestrictions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

public class ItineraryV2DayAdapter extends RecyclerView.Adapter<ItineraryV2DayAdapter.ViewHolder> {

    /**
     * -1 in either index means no range is proposed; both are inclusive slot indexes, and
     * onBindViewHolder draws a selection only when both are set.
     */
    private int proposedStartTimeSlotIndex = -1, proposedEndTimeSlotIndex = -1;
    /**
     * Entry i covers the quarter hour starting at getTimeItem(i, date); null means free, anything
     * else occupies the slot. Most methods read it without a null check, so setup must have run
     * first.
     */
    public List<ItineraryAvailableTimeForListing.Appointment> conflictsBy15MinuteIntervals;
    public ItineraryAvailableTimeForListing availableTimeForListing;
    /**
     * sdf formats row labels in 12-hour form. conflictTimeParser reads server timestamps without a
     * zone suffix; it uses the default zone until setup sets it to UTC.
     */
    private SimpleDateFormat sdf, conflictTimeParser;
    private List<ItineraryFindOptimizationRouteResponse.Path> proposedAppointments;
    private String selectedDateString;
    /**
     * advancedNotice is in hours, copied from the property by initialize; advancedNoticeDate is
     * the server time parsed in setup plus that many hours. Both stay null when the property gives
     * no notice.
     */
    private Integer advancedNotice = null;
    private Date advancedNoticeDate = null;
    private Context context;
    private AdapterListener onClickListener;
    /**
     * ID of the appointment being edited; the conflict builders skip or free its slots so it does
     * not block its own rescheduling.
     */
    private String appointmentId;
    /**
     * In the unoptimized path, any proposed record starting exactly at this date frees its slots
     * instead of filling them.
     */
    private Date startDate;
    /**
     * Restriction windows that mark slots Unavailable in getConflictsBy15MinuteIntervals.
     */
    List<SKSSRestrictions> records;

    /**
     * Both formatters use the device's default locale; conflictTimeParser's time zone is replaced
     * in setup.
     */
    public ItineraryV2DayAdapter() {
        sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        conflictTimeParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    }
    public boolean isConflict(int index, int apptDuration) {
        return isConflict(index, apptDuration, conflictsBy15MinuteIntervals);
    }

    /**
     * Passes the stored proposed start, so outside edit mode the current start slot cannot be
     * picked again.
     */
    public boolean isValidSelection(int index, int apptDuration, boolean isEditMode) {
        return isValidSelection(index, apptDuration, proposedStartTimeSlotIndex, conflictsBy15MinuteIntervals, isEditMode);
    }

    /**
     * A free start slot counts as a conflict only when a later slot inside the duration holds a
     * ScheduleConflict entry; occupied slots in other states do not count. rangeSize is
     * duration/15 rounded down, so 60 minutes at index 40 checks 41, 42 and 43, and a 10-minute
     * duration checks nothing. The scan stops before 96. An occupied start slot is a conflict
     * exactly when its own state is ScheduleConflict.
     */
    public static boolean isConflict(int index, int apptDuration, List<ItineraryAvailableTimeForListing.Appointment> conflicts) {


        ItineraryAvailableTimeForListing.Appointment appointment = conflicts.get(index);

        if (appointment == null) {
            if (apptDuration == 0) {
                return false;
            } else {

                int rangeSize = apptDuration / 15;

                for (int i = index + 1; i < index + rangeSize && i < 96; i++) {

                    ItineraryAvailableTimeForListing.Appointment item = conflicts.get(i);

                    if (item != null) {
                        if (item.getLocalState().equals(ScheduleShowingHelper.RecordState.ScheduleConflict.name())) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {

            return appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.ScheduleConflict.name());

        }
    }

    /**
     * A start is accepted only if its slot is free or a ScheduleConflict, it is not the proposed
     * start outside edit mode, the duration is non-zero, the range fits in the day, and every
     * following slot in the range is null. Here any occupied follower rejects, ScheduleConflict
     * included. Example: index 90 with 60 minutes gives endSlotIndex 94 and checks 91 to 93; index
     * 94 gives 98, past getItemCount() of 96, so false.
     */
    public boolean isValidSelection(int index, int apptDuration, int startSlotIndex, List<ItineraryAvailableTimeForListing.Appointment> conflicts, boolean isEditMode) {

        ItineraryAvailableTimeForListing.Appointment appointment = conflicts.get(index);
        boolean isProposedTime = (index == startSlotIndex) && !isEditMode;

        if (appointment != null && !appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.ScheduleConflict.name())) {
            return false;
        }

        if (isProposedTime) {
            return false;
        }

        if (apptDuration == 0) {
            return false;
        }

        int endSlotIndex = index + (apptDuration / 15);

        if (endSlotIndex > getItemCount()) {
            return false;
        }

        for (int i = index + 1; i < endSlotIndex; i++) {
            ItineraryAvailableTimeForListing.Appointment item = conflicts.get(i);

            if (item != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A slot counts as another booking unless its ID matches appointmentId, as the check below
        // decides.
        boolean isOtherAppointment = true;
        boolean unavailableAppointment = false;

        // Holders are recycled, so every drawable set below must be reset for free slots further
        // down.
        ItineraryAvailableTimeForListing.Appointment appointment = conflictsBy15MinuteIntervals.get(position);

        Date date = new ScheduleShowingHelper().getTimeItem(position, selectedDateString);

        // Only view type 0 (even positions) gets a label; odd rows use the empty layout from
        // onCreateViewHolder, where textTime is bound optionally.
        switch (holder.getItemViewType()) {
            case 0:
                holder.textTime.setText(sdf.format(date));
                break;
        }

        // isOtherAppointment is false when the slot holds the appointment being
        // edited. That slot is then drawn as empty unless it falls inside the selection.
        if (appointmentId != null && appointment != null && appointment.getAppointmentID() != null && appointment.getAppointmentID().equals(appointmentId)) {
            isOtherAppointment = false;
        }

        // Slots held by another booking or a marker get a shape chosen from their neighbours, then
        // a tint by state. In each chain the first matching branch wins, so branch order decides
        // the drawable.
        if (appointment != null && isOtherAppointment) {
            ItineraryAvailableTimeForListing.Appointment topAppointment = null;
            ItineraryAvailableTimeForListing.Appointment bottomAppointment = null;

            if (position > 0) {
                topAppointment = conflictsBy15MinuteIntervals.get(position - 1);
            }

            // The lower neighbour is read only while position + 1 < 95: position 93 reads 94,
            // while rows 94 and 95 get none.
            if (position + 1 < (getItemCount() - 1)) {
                bottomAppointment = conflictsBy15MinuteIntervals.get(position + 1);
            }


            if (appointment.getLocalState() != null) {
                unavailableAppointment = appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name());
            }

            if (holder.slot != null && appointment.getLocalState() != null) {
                // The local state text becomes the slot's content description, so accessibility
                // services read it aloud.
                holder.slot.setContentDescription(appointment.getLocalState());
            }

            // Row 0 has no upper neighbour and always uses bg_time_slot_2.
            if (position == 0) {
                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_2));
            } else {

                // With both neighbours occupied, Unavailable runs are handled first; then the ID
                // branches pick _1 when the ID differs from both neighbours, _2 when it matches
                // only the one below, _3 when it matches both, and _bottom when it matches only
                // the one above.
                if (bottomAppointment != null && topAppointment != null) {
                    if (appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && (!bottomAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_bottom));
                    } else if (topAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && !appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name())) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_2));
                    } else if (bottomAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && (bottomAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_3));
                    } else if (bottomAppointment.getAppointmentID() != null && topAppointment.getAppointmentID() != null && appointment.getAppointmentID() != null && (!topAppointment.getAppointmentID().equals(appointment.getAppointmentID()) && !bottomAppointment.getAppointmentID().equals(appointment.getAppointmentID()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_1));
                    } else if (bottomAppointment.getAppointmentID() != null && topAppointment.getAppointmentID() != null && appointment.getAppointmentID() != null && (!topAppointment.getAppointmentID().equals(appointment.getAppointmentID()) && bottomAppointment.getAppointmentID().equals(appointment.getAppointmentID()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_2));
                    } else if (bottomAppointment.getAppointmentID() != null && topAppointment.getAppointmentID() != null && appointment.getAppointmentID() != null && (topAppointment.getAppointmentID().equals(appointment.getAppointmentID()) && bottomAppointment.getAppointmentID().equals(appointment.getAppointmentID()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_3));
                    } else if (bottomAppointment.getAppointmentID() != null && topAppointment.getAppointmentID() != null && appointment.getAppointmentID() != null && (topAppointment.getAppointmentID().equals(appointment.getAppointmentID()) && !bottomAppointment.getAppointmentID().equals(appointment.getAppointmentID()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_bottom));
                    } else {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_3));
                    }
                } else if (bottomAppointment != null) {

                    if (bottomAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && (!appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()))) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_bottom));
                    } else if (bottomAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name())) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_2));
                    } else if (appointment.getAppointmentID() != null && bottomAppointment.getAppointmentID() != null && bottomAppointment.getAppointmentID().equals(appointment.getAppointmentID())) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_2));
                    } else {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_1));
                    }
                } else if (topAppointment != null) {

                    if (!topAppointment.getLocalState().equals(appointment.getLocalState())) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_1));
                    } else {
                        if ((topAppointment.getAppointmentID() != null && appointment.getAppointmentID() != null) && (!appointment.getAppointmentID().equals(topAppointment.getAppointmentID()))) {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_2));
                        } else {
                            if ((topAppointment.getAppointmentID() != null && appointment.getAppointmentID() != null) && (appointment.getAppointmentID().equals(topAppointment.getAppointmentID()))) {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_bottom));
                            } else {
                                if (topAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && (!appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()))) {
                                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_bottom));
                                } else {
                                    if (topAppointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name()) && appointment.getLocalState().equals(ScheduleShowingHelper.RecordState.Unavailable.name())) {
                                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_bottom));

                                    } else {
                                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_1));
                                    }
                                }
                            }
                        }
                    }


                } else {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_time_slot_1));
                }
            }

            if (appointment.getLocalState() != null) {

                // These literals must match the RecordState names used when entries are created
                // elsewhere in this class.
                switch (appointment.getLocalState()) {

                    case "Confirmed":
                        holder.slot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.itinerary_booked_time)));
                        break;
                    case "Pending":
                        // IDs this adapter generates have their dashes removed, so Pending entries
                        // with such IDs or a null ID take text_red_2.
                        if (appointment.getAppointmentID() != null && appointment.getAppointmentID().contains("-")) {
                            holder.slot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_light_blue)));
                        } else {
                            holder.slot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_red_2)));
                        }
                        break;
                    case "Unavailable":
                        holder.slot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_dark_gray)));
                        break;
                    case "ScheduleConflict":
                        holder.slot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.itinerary_passed_time)));
                        break;
                    case "TimeBreak":
                        holder.slot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.itinerary_time_break_red)));
                        break;
                }
            }
        }

        // validSelection records whether position lies in the proposed start..end range; the tint
        // list is cleared there so the selection drawables show without the state colour.
        boolean validSelection = false;

        if (proposedStartTimeSlotIndex != -1 && proposedEndTimeSlotIndex != -1) {
            // For a single-slot range only appointment != null is tested, so the slot being edited
            // also gets bg_active_time_slot here.
            if (proposedStartTimeSlotIndex == position &&
                    proposedEndTimeSlotIndex == position) {
                validSelection = true;
                holder.slot.setBackgroundTintList(null);

                if (appointment != null) {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_active_time_slot));
                } else {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_active_time_slot_empty));
                }

            } else if (proposedStartTimeSlotIndex == position) {
                validSelection = true;
                holder.slot.setBackgroundTintList(null);

                if (appointment != null && isOtherAppointment) {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_first_active_time_slot));
                } else {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_first_active_time_slot_empty));
                }

            } else if (proposedEndTimeSlotIndex == position) {
                validSelection = true;
                holder.slot.setBackgroundTintList(null);

                if (appointment != null && isOtherAppointment) {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_last_active_time_slot));
                } else {
                    holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_last_active_time_slot_empty));
                }

            } else {

                // Strictly inside the range. Example: start 40 and end 43 draw 40 as first, 41 and
                // 42 as middle, 43 as last.
                if (proposedStartTimeSlotIndex < position && proposedEndTimeSlotIndex > position) {
                    validSelection = true;
                    holder.slot.setBackgroundTintList(null);

                    if (appointment != null && isOtherAppointment) {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_middle_active_time_slot));
                    } else {
                        holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_middle_active_time_slot_empty));
                    }
                }
            }
        }

        // A free slot outside the selection must drop any drawable left from an earlier binding of
        // this recycled holder.
        if (appointment == null && !unavailableAppointment && !validSelection) {
            holder.slot.setBackground(null);
        }

        /*
            this code makes sure a range of time isn't highlighted when an existing appointment was conflicting and was selected

            e.g. the appointment on 12:30PM-1:15PM --- the 12:30-1:00 highlighted gets removed
         */
        if (!isOtherAppointment && !validSelection && !unavailableAppointment) {
            holder.slot.setBackground(null);
        }

        // The lambda captures the bind-time position, which is refreshed only when the row is
        // bound again.
        holder.slot.setOnClickListener(view -> {
            onClickListener.onClick(view, position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Even positions keep view_row_time_slot; odd ones, viewType 1 from getItemViewType,
        // replace it with view_row_time_slot_empty, so the first inflation is discarded for them.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_row_time_slot, parent, false);

        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_row_time_slot_empty, parent, false);
                break;
        }

        return new ViewHolder(v);
    }

    private boolean isValidATMTime(String atmRecord, int dayOfWeekOffset, int hour) {
        // atmRecord holds 48 characters per day, with days counted from Sunday as 0 by handleATM.
        // The hour argument receives a slot index 0..95 and is halved, so slot 37 on day 1 reads
        // char 48 + 18 = 66; only '1' returns true.
        return atmRecord.charAt((dayOfWeekOffset * 48) + (int) Math.floor((double) hour / 2)) == '1';
    }

    /**
     * For every slot, each route node is tested against [visitStart, visitStart + duration), with
     * the duration from the matching payload appointment. Example: a 45-minute visit at 10:00
     * fills the 10:00, 10:15 and 10:30 slots but not 10:45. Node 0 is skipped, later nodes
     * overwrite earlier ones in the same slot, and the list is changed in place and returned.
     */
    public List<ItineraryAvailableTimeForListing.Appointment> addOptimizedProposedAppointmentsToConflictsBy15MinuteIntervals(List<ItineraryAvailableTimeForListing.Appointment> conflicts, List<ItineraryFindOptimizationRouteResponse.Path> optimizedRoute, String date) throws ParseException {
        for (int i = 0; i < 96; i++) {


            Date apptStart;
            Date apptEnd;


            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, date);
            for (int y = 0; y < optimizedRoute.size(); y++) {
                ItineraryAvailableTimeForListing.Appointment appt = new ItineraryAvailableTimeForListing.Appointment();
                ItineraryFindOptimizationRouteResponse.Path thisApptResult = optimizedRoute.get(y);

                if (thisApptResult.getNodeNumber() == 0) {
                    continue;
                }

                // propertyDetails may be null here, so the edit-mode check tests it before use.
                ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment propertyDetails = ItineraryBuildDataV2.getPayload().getAppointmentByID(thisApptResult.getListingID());

                // In edit mode the appointment being edited is left out so its old time does not
                // block itself.
                if (ItineraryData.isEditMode() && propertyDetails != null && propertyDetails.getAppointmentId() != null && propertyDetails.getAppointmentId().equals(appointmentId)) {
                    continue;
                }

                ItineraryFindOptimizationRouteResponse.Path maxNodeNr = optimizedRoute.get(optimizedRoute.stream().mapToInt(ItineraryFindOptimizationRouteResponse.Path::getNodeNumber).filter(m -> m >= 1).max().orElse(1));

                if (propertyDetails == null) {
                    continue;
                }

                Calendar cal = Calendar.getInstance();
                // visitStart is read by conflictTimeParser, which setup has set to UTC.
                apptStart = conflictTimeParser.parse(thisApptResult.getVisitStart());
                cal.setTime(apptStart);

                cal.add(Calendar.MINUTE, propertyDetails.getDuration());
                apptEnd = cal.getTime();

                appt.setLocalState(ScheduleShowingHelper.RecordState.Pending.name());

                // A missing ID is generated as six characters of a dashless UUID and stored on the
                // payload entry; appt itself gets no ID in that iteration.
                if (propertyDetails.getAppointmentId() == null) {
                    propertyDetails.setAppointmentId(UUID.randomUUID().toString().replace("-", "").substring(0, 6));
                } else {
                    appt.setAppointmentID(propertyDetails.getAppointmentId());
                }

                // Half-open test: the start slot and slots strictly before the end match.
                if (timeIndex.equals(apptStart) || (timeIndex.after(apptStart) && timeIndex.before(apptEnd))) {
                    // Slots of the appointment being edited are freed rather than marked.
                    if (appt.getAppointmentID() != null && appt.getAppointmentID().equals(appointmentId)) {
                        conflicts.set(i, null);
                    } else {
                        // In edit mode an existing entry's local and server state carry over, so
                        // only the appointment ID in that slot changes.
                        if (ItineraryData.isEditMode() && conflicts.get(i) != null) {
                            appt.setLocalState(conflicts.get(i).getLocalState());
                            appt.setState(conflicts.get(i).getState());
                        }

                        conflicts.set(i, appt);

                    }
                }

            }
        }
        return conflicts;
    }


    //------------------------ Add time breaks to conflicts list ------------------------//

    public List<ItineraryAvailableTimeForListing.Appointment> addTimeBreaksToConflictsBy15MinuteIntervals(List<ItineraryAvailableTimeForListing.Appointment> conflicts, List<ItineraryDataV2.ItineraryTimeBreak> timeBreaks, String date) throws ParseException {

        // Each slot covered by a break's [start, start + duration) gets a TimeBreak entry keyed by
        // the break's UUID; later breaks win, and edit mode keeps the prior state while taking the
        // break's ID.
        for (int i = 0; i < 96; i++) {

            Date apptStart;
            Date apptEnd;


            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, date);
            for (int y = 0; y < timeBreaks.size(); y++) {
                ItineraryAvailableTimeForListing.Appointment appt = new ItineraryAvailableTimeForListing.Appointment();
                ItineraryDataV2.ItineraryTimeBreak thisApptResult = timeBreaks.get(y);

                Calendar cal = Calendar.getInstance();
                apptStart = thisApptResult.getStartDate();
                cal.setTime(apptStart);

                cal.add(Calendar.MINUTE, thisApptResult.getDuration());
                apptEnd = cal.getTime();

                appt.setLocalState(ScheduleShowingHelper.RecordState.TimeBreak.name());

                appt.setAppointmentID(thisApptResult.getUUID());

                if (timeIndex.equals(apptStart) || (timeIndex.after(apptStart) && timeIndex.before(apptEnd))) {
                    if (ItineraryData.isEditMode() && conflicts.get(i) != null) {
                        appt.setLocalState(conflicts.get(i).getLocalState());
                        appt.setState(conflicts.get(i).getState());
                    }
                    conflicts.set(i, appt);

                }


            }
        }
        return conflicts;
    }

    /**
     * Fills slots from itinerary records the same way as the optimized path. Canceled records are
     * skipped case-insensitively. The duration is the record's own when positive, else the payload
     * appointment's: record 0 with payload 30 gives two slots, record 45 gives three.
     */
    public List<ItineraryAvailableTimeForListing.Appointment> addUnoptimizedProposedAppointmentsToConflictsBy15MinuteIntervals(List<ItineraryAvailableTimeForListing.Appointment> conflicts, List<ItineraryListV2Record> optimizedAppointments, String date) throws ParseException {
        for (int i = 0; i < 96; i++) {


            Date apptStart;
            Date apptEnd;


            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, date);
            for (int y = 0; y < optimizedAppointments.size(); y++) {

                ItineraryAvailableTimeForListing.Appointment appt = new ItineraryAvailableTimeForListing.Appointment();
                ItineraryListV2Record thisApptResult = optimizedAppointments.get(y);

                if (thisApptResult.getAppointmentStatus().equalsIgnoreCase("Canceled")) {
                    continue;
                }

                Calendar cal = Calendar.getInstance();
                apptStart = thisApptResult.getStartTime();
                cal.setTime(apptStart);

                int duration = ItineraryBuildDataV2.getPayload().getAppointmentByAppointmentID(thisApptResult.getAppointmentID()).getDuration();
                if (thisApptResult.getDuration() > 0) {
                    duration = thisApptResult.getDuration();
                }
                cal.add(Calendar.MINUTE, duration);
                apptEnd = cal.getTime();

                appt.setLocalState(ScheduleShowingHelper.RecordState.Pending.name());

                if (thisApptResult.getAppointmentID() != null) {
                    appt.setAppointmentID(thisApptResult.getAppointmentID());
                } else {
                    // A generated ID is stored on the record; this iteration's appt stays without
                    // an ID.
                    thisApptResult.setAppointmentID(UUID.randomUUID().toString().replace("-", "").substring(0, 6));
                }

                if (timeIndex.equals(apptStart) || (timeIndex.after(apptStart) && timeIndex.before(apptEnd))) {
                    if (thisApptResult.getAppointmentID() != null && thisApptResult.getAppointmentID().equals(appointmentId)) {
                        conflicts.set(i, null);
                    } else if (startDate != null && (thisApptResult.getStartTime().compareTo(startDate) == 0)) {
                        conflicts.set(i, null);
                    } else {
                        if (ItineraryData.isEditMode() && conflicts.get(i) != null) {
                            appt.setLocalState(conflicts.get(i).getLocalState());
                            appt.setState(conflicts.get(i).getState());
                        }

                        conflicts.set(i, appt);

                    }
                }
            }
        }
        return conflicts;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as UTC and returns it one minute earlier, so 09:00:00 becomes
     * 08:59. A parse failure is printed and null returned.
     */
    public Date convertStringToDate(String time) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = subtractOneMinute(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Maps an actual time back to what time slot in the list it belongs to.
     *
     * @param startSlotIndex - start slot -> true | end slot -> false
     */
    public int getIndexByTime(Date date, String selectedDate, boolean startSlotIndex) {

        // Returns at the slot whose time equals date. For an end slot the previous index is
        // returned, so an end at slot 44 maps to 43, the last slot covered; an end at slot 0
        // yields -1, as does no match.
        for (int i = 0; i < 96; i++) {

            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, selectedDate);

            if (timeIndex.equals(date) || (timeIndex.after(date) && timeIndex.before(date))) {
                return (!startSlotIndex) ? i - 1 : i;
            }

        }

        return -1;
    }

    /**
     * Scans the first 96 entries of the given list for a null, that is free, slot; returns -1 when
     * the day is full.
     */
    public int findFirstAvailableIndex(List<ItineraryAvailableTimeForListing.Appointment> conflictsBy15MinuteIntervals) {

        for (int i = 0; i < 96; i++) {
            ItineraryAvailableTimeForListing.Appointment timeIndex = conflictsBy15MinuteIntervals.get(i);

            if (timeIndex == null) {
                return i;
            }
        }

        return -1;
    }

    public List<ItineraryAvailableTimeForListing.Appointment> getConflictsBy15MinuteIntervals(List<ItineraryAvailableTimeForListing.Appointment> filteredByAppointmentId, String selectedDate, String appointmentId) throws ParseException {
        // Arrays.asList over a 96-element array gives a fixed-size list of nulls: set works, add
        // and remove throw, and every slot starts free.
        List<ItineraryAvailableTimeForListing.Appointment> conflictsBy15MinuteIntervals = Arrays.asList(new ItineraryAvailableTimeForListing.Appointment[96]);

        Date apptStart, apptEnd;

        // Each slot is layered in order: advanced notice, restriction records, existing
        // appointments, then past time. Later layers overwrite, so a past slot ends Unavailable
        // and an appointment replaces a restriction marker in its slot.
        for (int i = 0; i < 96; i++) {

            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, selectedDate);

            // Needs both fields; advancedNoticeDate stays null when the property gives no notice,
            // and then nothing is marked here.
            if (advancedNotice != null && advancedNoticeDate != null) {
                if (timeIndex.before(advancedNoticeDate)) {
                    ItineraryAvailableTimeForListing.Appointment appt = new ItineraryAvailableTimeForListing.Appointment();
                    appt.setLocalState(ScheduleShowingHelper.RecordState.Unavailable.name());
                    conflictsBy15MinuteIntervals.set(i, appt);
                }
            }

            if (records != null && !records.isEmpty()) {
                for (int h = 0; h < records.size(); h++) {
                    // Each record's date and time are joined, read as UTC and moved one minute
                    // earlier by convertStringToDate before the range test.
                    boolean isCurrentTime = ScheduleShowingV2AdapterRecord.isCurrentTimeBetween(convertStringToDate(records.get(h).startDate + " " + records.get(h).startTime), convertStringToDate(records.get(h).endDate + " " + records.get(h).endTime), timeIndex.getTime());
                    if (isCurrentTime) {
                        try {
                            ItineraryAvailableTimeForListing.Appointment appt = new ItineraryAvailableTimeForListing.Appointment();
                            appt.setLocalState(ScheduleShowingHelper.RecordState.Unavailable.name());
                            conflictsBy15MinuteIntervals.set(i, appt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Sometimes multiple appointments will fall within the gap of a singular 15 min interval
            // so this for loop is to run the interval against all of our available appointment data
            for (int y = 0; y < filteredByAppointmentId.size(); y++) {
                ItineraryAvailableTimeForListing.Appointment appt = filteredByAppointmentId.get(y);

                if (appt.getAppointmentID() != null && appt.getAppointmentID().equals(appointmentId)) {
                    continue;
                }

                // Appointments missing either UTC time are skipped instead of failing to parse.
                if (appt.getUTCAppointmentEnd() == null || appt.getUTCAppointmentStart() == null) {
                    continue;
                }

                // Same half-open match as elsewhere, [start, end); several appointments may hit
                // one slot and the last one stays.
                apptStart = conflictTimeParser.parse(appt.getUTCAppointmentStart());
                apptEnd = conflictTimeParser.parse(appt.getUTCAppointmentEnd());

                if (timeIndex.equals(apptStart) || (timeIndex.after(apptStart) && timeIndex.before(apptEnd))) {
                    conflictsBy15MinuteIntervals.set(i, appt);
                }
            }

            try {
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Calendar calendar = Calendar.getInstance();
                // The current time comes from ItineraryData as UTC with seconds zeroed; a parse
                // failure becomes a RuntimeException and aborts the whole build.
                calendar.setTime(Objects.requireNonNull(utcFormat.parse(ItineraryData.getTime())));
                calendar.set(Calendar.SECOND, 0);
                Date currentDate = calendar.getTime();

                if (timeIndex != null && timeIndex.before(currentDate)) {
                    ItineraryAvailableTimeForListing.Appointment appt = new ItineraryAvailableTimeForListing.Appointment();
                    appt.setLocalState(ScheduleShowingHelper.RecordState.Unavailable.name());
                    conflictsBy15MinuteIntervals.set(i, appt);
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        return conflictsBy15MinuteIntervals;
    }

    /**
     * Finds the slot i from 0 to 94 whose interval (slot i, slot i+1] contains visitStart, and
     * returns i + 1 if a selection of apptDuration is valid from i. Edit mode is passed so the
     * proposed-start rule is skipped. Example: visitStart 10:05, with slot 40 at 10:00 and slot 41
     * at 10:15, returns 41 when slot 40 validates; otherwise -1.
     */
    public int getCurrentTimeIndex(String visitStart, String selectedDate, int apptDuration) {

        Date currentDate = null;

        try {
            currentDate = conflictTimeParser.parse(visitStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 96; i++) {

            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, selectedDate);

            if (i != 95) {
                Date timeNext = new ScheduleShowingHelper().getTimeItem(i + 1, selectedDate);

                if (currentDate.getTime() > timeIndex.getTime()) {
                    if (currentDate.getTime() <= timeNext.getTime()) {
                        if (isValidSelection(i, apptDuration, true)) {
                            return i + 1;
                        }
                    }
                }

            }
        }
        return -1;
    }

    /**
     * Sets the shared conflictTimeParser to UTC and parses visitStart without using the result.
     * Returns the first i below 95 where slot i and slot i + 1 have the same time, else -1.
     */
    public int getCurrentTimeIndexOfDate(String visitStart, String selectedDate) {

        try {
            conflictTimeParser.setTimeZone(TimeZone.getTimeZone("UTC"));
            conflictTimeParser.parse(visitStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 96; i++) {

            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, selectedDate);

            if (i != 95) {

                Date timeNext = new ScheduleShowingHelper().getTimeItem(i + 1, selectedDate);

                if (timeIndex.getTime() == timeNext.getTime()) {
                    return i;
                }

            }
        }
        return -1;
    }

    /**
     * Returns i + 1 for the first slot i, up to 94, that starts after visitStart and passes
     * isValidSelection in edit mode; -1 when none does.
     */
    public int getStartOfDayTimeIndex(String visitStart, String selectedDate, int apptDuration) {
        Date currentDate = null;

        try {
            currentDate = conflictTimeParser.parse(visitStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 96; i++) {
            Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, selectedDate);

            if (i != 95) {

                if (currentDate.getTime() < timeIndex.getTime()) {
                    if (isValidSelection(i, apptDuration, true)) {
                        return i + 1;
                    }

                }

            }
        }

        return -1;
    }


    @Override
    public int getItemCount() {
        // 24 hours times 4 quarter hours; isValidSelection also uses this as the range bound.
        return 96;
    }


    @Override
    public int getItemViewType(int position) {
        // Alternates 0 and 1, so only even rows get a time label.
        return position % 2;
    }

    public Date getProposedEndTimeDate() {
        // Adds one slot so the result is the end time of the last selected slot: end slot 43 gives
        // the time of slot 44. At 94 and 95 the slot's own start is used, and with no selection
        // (-1) slot 0 is used.
        return new ScheduleShowingHelper().getTimeItem(proposedEndTimeSlotIndex < getItemCount() - 2 ? proposedEndTimeSlotIndex + 1 : proposedEndTimeSlotIndex, selectedDateString);
    }

    public Date getProposedStartTimeDate() {
        return new ScheduleShowingHelper().getTimeItem(proposedStartTimeSlotIndex, selectedDateString);
    }

    public int getProposedStartTimeSlotIndex() {
        return proposedStartTimeSlotIndex;
    }

    public int[] getProposedTimeIndexes() {
        // A new array on each call: index 0 is the start, index 1 the end, and -1 means unset.
        return new int[]{proposedStartTimeSlotIndex, proposedEndTimeSlotIndex};
    }

    public int[] getProposedTimeRange(Date startingTimeDate, Date endingTimeDate, String selectedDate) {
        // The start maps to its own slot and the end to the slot before it, matching the inclusive
        // indexes used for drawing.
        return new int[]{getIndexByTime(startingTimeDate, selectedDate, true), getIndexByTime(endingTimeDate, selectedDate, false)};
    }

    public List<Boolean> handleATM(List<Boolean> scheduleRestrictions, ShowingSettingsForListingAndAgent showingSettings, String dateString, Calendar autoConfirmRuleCal) {
        // Cloned so the caller's calendar keeps its time; if dateString fails to parse, the
        // clone's original date decides the weekday.
        Calendar calendar = (Calendar) autoConfirmRuleCal.clone();

        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            calendar.setTime(dateFormatter.parse(dateString));
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            Log.d("Date parse error", e.getMessage());
        }

        for (int hour = 0; (hour < 96); hour++) {

            // DAY_OF_WEEK minus one turns Sunday..Saturday into offsets 0..6. Only restricted
            // slots are set, so true entries already in the list stay true.
            if (!isValidATMTime(showingSettings.getAtm(), calendar.get(Calendar.DAY_OF_WEEK) - 1, hour)) {
                scheduleRestrictions.set(hour, true);
            }
        }

        return scheduleRestrictions;
    }

    public List<Boolean> handleAdvancedThreshold(List<Boolean> scheduleRestrictions, ShowingSettingsForListingAndAgent showingSettings, int currentTimeIndex) {
        // This marks hours*4 slots starting at currentTimeIndex. Slots past the end of the list
        // are skipped.
        Integer hours = showingSettings.getAdvancedNoticeHours();

        for (int i = 0; i < scheduleRestrictions.size(); i++) {

            if (i == currentTimeIndex) {
                if (hours != null) {
                    // Example: 2 hours from index 90 marks 90 through 95, six slots rather than
                    // eight. A null hours value, or an index outside the list, marks nothing.
                    for (int o = 0; o < (hours * 4) && i + o < scheduleRestrictions.size(); o++) {
                        scheduleRestrictions.set(i + o, true);
                    }
                }
            }
        }

        return scheduleRestrictions;
    }

    /**
     * Each restriction marks a slot when the slot's time on dateString lies in the restriction's
     * start..end datetime span, inclusive, and inside its daily window per isTimeBetweenTwoTime,
     * and the rule is OneTimeRule or repeats on that weekday. The try wraps the loop, so one
     * unparseable restriction stops all later ones while earlier marks remain.
     */
    public List<Boolean> handleAppointmentRestrictions(List<Boolean> scheduleRestrictions, String dateString, ShowingSettingsForListingAndAgent showingSettings, Calendar autoConfirmRuleCal) {
        SimpleDateFormat fullDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Date startDate, endDate;
        Calendar calendar;

        try {
            for (MyListingsAutoConfirmRulesListRecord showingRestriction : showingSettings.getShowingRestrictions()) {
                startDate = fullDateFormatter.parse(showingRestriction.getStartDate() + " " + showingRestriction.getStartTime());
                endDate = fullDateFormatter.parse(showingRestriction.getEndDate() + " " + showingRestriction.getEndTime());
                calendar = (Calendar) autoConfirmRuleCal.clone();
                calendar.setTime(startDate);

                for (int i = 0; i < 96; i++) {
                    Date timeIndex = new ScheduleShowingHelper().getTimeItem(i, dateString);
                    // Rebuilds the slot time from dateString and HH:mm so it compares in the same
                    // default zone as the restriction's parsed dates.
                    Date time = fullDateFormatter.parse(dateString + " " + timeFormatter.format(timeIndex));
                    Calendar dayCalendar = Calendar.getInstance();
                    dayCalendar.setTime(time);

                    if (time.getTime() >= startDate.getTime() && time.getTime() <= endDate.getTime()) {
                        if (MyScheduleShowingTimeAdapter.isTimeBetweenTwoTime(showingRestriction.getStartTime(), showingRestriction.getEndTime(), timeFormatter.format(timeIndex), autoConfirmRuleCal)) {
                            // OneTimeRule applies to every slot in range. Weekly rules are checked
                            // against the weekday of dateString.
                            if (showingRestriction.getPattern().equals("OneTimeRule")) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isSunday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isMonday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isTuesday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isWednesday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isThursday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isFriday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                                scheduleRestrictions.set(i, true);
                            } else if (showingRestriction.isSaturday() && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                scheduleRestrictions.set(i, true);
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
        }

        return scheduleRestrictions;
    }

    public List<Boolean> handleComingSoon(List<Boolean> listingRestrictions, MySchedulePropertyRecord property, ShowingSettingsForListingAndAgent showingSettings, String dateString) {
        // Only coming-soon listings are restricted: every slot before the on-market date is
        // marked, and a missing date marks nothing. utcFormat has no zone set, so it parses in the
        // default zone, and a parse failure is logged once per slot.
        if (property.getStandardListingStatus() != null && property.getStandardListingStatus().equalsIgnoreCase("comingsoon")) {

            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date apptStart;

            for (int i = 0; i < 96; i++) {
                apptStart = new ScheduleShowingHelper().getTimeItem(i, dateString);

                // if the MLS doesn't specify a date then we don't care otherwise we do care
                if (showingSettings.getOnMarketDate() != null) {
                    try {
                        if (apptStart.before(utcFormat.parse(showingSettings.getOnMarketDate()))) {
                            listingRestrictions.set(i, true);
                        }
                    } catch (ParseException e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    }
                }
            }
        }

        return listingRestrictions;
    }

    /**
     * Stores the arguments before setup runs, because setup and the conflict builders read
     * appointmentId, startDate, advancedNotice and records from fields. Returns this for chaining.
     */
    public ItineraryV2DayAdapter initialize(String selectedDateString, ItineraryAvailableTimeForListing availableTimeForListing, ShowingSettingsForListingAndAgent showingSettings, MySchedulePropertyRecord property, String response, List<ItineraryFindOptimizationRouteResponse.Path> path, Context context, AdapterListener onClickListener, String appointmentId, Date startDate, List<SKSSRestrictions> records) {
        this.availableTimeForListing = availableTimeForListing;
        this.context = context;
        this.onClickListener = onClickListener;
        this.selectedDateString = selectedDateString;
        this.proposedAppointments = path;
        this.appointmentId = appointmentId;
        this.startDate = startDate;
        this.advancedNotice = property.getAdvancedNotice();
        this.records = records;
        setup(showingSettings, property, proposedAppointments, response);

        return this;
    }

    /**
     * Refreshes the union of the old and new ranges. Example: old 40..43 and new 42..47 notify 40
     * through 47, eight rows. When the computed start or end is -1, only the old range is
     * refreshed.
     */
    public void notifyProposedTimeRangeChange(int previousStartIndex, int previousEndIndex, int[] proposedTimeIndexes) {

        int notifyStartIndex = previousStartIndex == -1 ? proposedTimeIndexes[0] : Math.min(proposedTimeIndexes[0], previousStartIndex);
        int notifyEndIndex = previousEndIndex == -1 ? proposedTimeIndexes[1] : Math.max(proposedTimeIndexes[1], previousEndIndex);

        // The indexes are stored before notifying so the rebound rows draw the new range.
        setProposedTime(proposedTimeIndexes[0], proposedTimeIndexes[1]);

        if (notifyStartIndex == -1 || notifyEndIndex == -1) {
            notifyItemRangeChanged(previousStartIndex, previousEndIndex - previousStartIndex + 1);
        } else {
            notifyItemRangeChanged(notifyStartIndex, notifyEndIndex - notifyStartIndex + 1);
        }
    }

    public void notifyProposedTimeRangeChanged(int[] proposedTimeIndexes) {
        setProposedTime(proposedTimeIndexes[0], proposedTimeIndexes[1]);
        // Rebinds all 96 rows, unlike the ranged variant above.
        notifyDataSetChanged();
    }

    public void setProposedTime(int proposedStartTimeSlotIndex, int proposedEndTimeSlotIndex) {
        this.proposedStartTimeSlotIndex = proposedStartTimeSlotIndex;
        this.proposedEndTimeSlotIndex = proposedEndTimeSlotIndex;
    }

    public void setup(ShowingSettingsForListingAndAgent showingSettings, MySchedulePropertyRecord property, List<ItineraryFindOptimizationRouteResponse.Path> optimizedAppointments, String response) {
        // With the flag on, the user's zone becomes the process-wide default, which later
        // Calendar.getInstance calls and newly created formatters pick up.
        if (AppData.getEnableItinerariesCheckApptTime()) {
            String timeZoneString = AppData.getUserTimeZone();

            if (timeZoneString != null) {
                TimeZone timeZone = TimeZone.getTimeZone(timeZoneString);
                TimeZone.setDefault(timeZone);
            }
        }


        // Server timestamps are UTC; this must come before parsing response and before the
        // conflict builders run.
        conflictTimeParser.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();

        try {
            // response is the server's current time. Example: 14:00 with 3 hours of notice gives a
            // cutoff of 17:00.
            calendar.setTime(conflictTimeParser.parse(response));
            Calendar nowPlusAdvancedNotice = (Calendar) calendar.clone();
            // No advanced notice leaves advancedNoticeDate unset
            if (advancedNotice != null) {
                nowPlusAdvancedNotice.add(Calendar.HOUR, advancedNotice);
                advancedNoticeDate = nowPlusAdvancedNotice.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {

            // Builds the base layer; the proposed appointments and time breaks below are written
            // over it.
            conflictsBy15MinuteIntervals = getConflictsBy15MinuteIntervals(availableTimeForListing.getAllAppointments(), selectedDateString, appointmentId);

                // Update the conflictsBy15MinuteIntervals with our stored appointments
                if (ItineraryBuildDataV2.getPayload().getAppointments().size() > 0) {
                    if (ItineraryBuildDataV2.isOptimizeEntireItinerary()) {
                        conflictsBy15MinuteIntervals = addOptimizedProposedAppointmentsToConflictsBy15MinuteIntervals(conflictsBy15MinuteIntervals, optimizedAppointments, selectedDateString);
                    } else {
                        conflictsBy15MinuteIntervals = addUnoptimizedProposedAppointmentsToConflictsBy15MinuteIntervals(conflictsBy15MinuteIntervals, ItineraryBuildDataV2.getProperties(), selectedDateString);
                    }


                    //-------------- Add time breaks to conflicts list ---------//
                    conflictsBy15MinuteIntervals = addTimeBreaksToConflictsBy15MinuteIntervals(conflictsBy15MinuteIntervals, ItineraryBuildDataV2.getTimeBreaks(), selectedDateString);

                }
          
        } catch (ParseException e) {
            // A parse failure is printed and leaves whichever layers were already assigned.
            e.printStackTrace();
        }

        Boolean[] disabledTimeSlots = new Boolean[96];
        Arrays.fill(disabledTimeSlots, false);
    }

    /**
     * Used by convertStringToDate; the calendar runs in the default zone.
     */
    public Date subtractOneMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -1);
        return calendar.getTime();
    }


    /**
     * Receives the clicked view and the position captured when the row was bound.
     */
    public interface AdapterListener {
        void onClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.slot_text_time)
        TextView textTime;

        @BindView(R.id.slot)
        RelativeLayout slot;


        /**
         * ButterKnife.bind fills textTime and slot through the generated
         * ItineraryV2DayAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
