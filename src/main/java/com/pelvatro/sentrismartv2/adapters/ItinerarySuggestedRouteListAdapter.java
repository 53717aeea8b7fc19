/*
 * Shows a suggested itinerary route as a reorderable RecyclerView list held in one appointments
 * list. Row 0 is a synthetic route-start entry, and the remaining rows are appointments or
 * inserted time breaks. The constructor sorts the response and prepends the start.
 * onBindViewHolder chooses one of three row layouts by position and type, and applyClickEvents
 * wires the arrows and the break button back through move and the AdapterListener. Edits through
 * move, addTimeBreak and removeTimeBreak report the new order as a payload without the start row.
 * Time breaks with no appointment above them, or none below them, are flagged on bind and by
 * hasInvalidTimeBreaks.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ItinerarySuggestedRouteListAdapter extends RecyclerView.Adapter<ItinerarySuggestedRouteListAdapter.ViewHolder>{

    private Context context;
    private String locationType;
    /**
     * Index 0 is the start entry built in the constructor; move refuses position 0 and the payload
     * skips the start type. move and removeTimeBreak replace this list with an edited copy, while
     * addTimeBreak inserts into it in place.
     */
    private List<ItinerarySuggestedRouteListResponse.Appointment> appointments;
    private ItinerarySuggestedRouteListResponse.Appointment start;
    /**
     * Parses appointment and time-break dates, which carry milliseconds and a literal Z. The
     * constructor sets this format to UTC, while outgoingTimeFormat keeps the device zone, so
     * 14:30 UTC shows as 2:30 PM in UTC or 3:30 PM at UTC+1.
     */
    private final SimpleDateFormat incomingDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    /**
     * Used only for the route start date, parsed without milliseconds; the constructor also sets
     * it to UTC.
     */
    private final SimpleDateFormat incomingDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat outgoingTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private AdapterListener onClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time) TextView time;
        @BindView(R.id.company) TextView company;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.travel_time) TextView travelTime;
        @BindView(R.id.listing_agent) TextView listingAgent;
        @BindView(R.id.property_image) ImageView propertyImage;
        @BindView(R.id.arrow_up) ImageView arrowUp;
        @BindView(R.id.arrow_down) ImageView arrowDown;
        @BindView(R.id.time_break_button) Button timeBreakButton;
        @BindView(R.id.time_break_container) RelativeLayout timeBreakContainer;
        @BindView(R.id.appointment_container) RelativeLayout appointmentContainer;
        @BindView(R.id.time_break_text) TextView timeBreakText;
        @BindView(R.id.time_break_duration_text) TextView timeBreakDurationText;
        @BindView(R.id.arrow_container) LinearLayout arrowContainer;
        @BindView(R.id.progress) ProgressBar progress;
        @BindView(R.id.foreground) public RelativeLayout foreground;
        @BindView(R.id.background) public RelativeLayout background;
        @BindView(R.id.time_break_warning_text) TextView timeBreakWarningText;

        public ViewHolder(View v) {
            super(v);
            // Fills the BindView fields through the holder's view binding, so each field is
            // non-null from here until that binding is unbound.
            ButterKnife.bind(this, v);
        }
    }

    public ItinerarySuggestedRouteListAdapter(ItinerarySuggestedRouteListResponse response, String locationType, Context context, AdapterListener onClickListener) {
        /**
         * sort the appointments and prepend the route start location using the same model.
         */
        this.locationType = locationType;

        // The response is sorted before its appointments are read, so the list keeps the
        // response's sorted order with the start put in front.
        response.sort();
        this.appointments = response.getAppointments();

        ItinerarySuggestedRouteListResponse.Appointment.Listing startListing =
                new ItinerarySuggestedRouteListResponse.Appointment.Listing(response.getRouteStartAddress());

        // The start row reuses the appointment model, with a listing that holds only the route
        // start address. Its type "start" is how gatherAppointmentsPayload recognises and drops
        // it.
        start = new ItinerarySuggestedRouteListResponse.Appointment(
                startListing, response.getRouteStartDate(), "",
                "", "", 0.0, "start", "");

        List<ItinerarySuggestedRouteListResponse.Appointment> withStartAdded = new ArrayList<>();
        withStartAdded.add(start);
        withStartAdded.addAll(appointments);
        this.appointments = withStartAdded;

        this.context = context;
        this.onClickListener = onClickListener;

        // Without UTC here the parsers would read the Z timestamps in the device zone, and every
        // shown time would shift by that zone's offset.
        incomingDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        incomingDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public ItinerarySuggestedRouteListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against the list.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.itinerary_suggested_route_list_item,
                parent,
                false);

        return new ItinerarySuggestedRouteListAdapter.ViewHolder(v);
    }

    /**
     * The arrows and the break button read the holder's current position at click time, because
     * notifyItemMoved does not rebind the row.
     */
    private void applyClickEvents(ItinerarySuggestedRouteListAdapter.ViewHolder holder, final int position) {
        // Listeners are set again on every bind, replacing those from the row's previous item, so
        // a recycled row never acts for an old position.
        holder.arrowUp.setOnClickListener(view -> {
            // getAdapterPosition returns NO_POSITION while the row is being removed or a data
            // change is not yet laid out, so such clicks are dropped.
            int current = holder.getAdapterPosition();
            // The arrows' visibility is not redrawn by notifyItemMoved either, so row 1 and the
            // last row are checked here.
            if (current == RecyclerView.NO_POSITION || current < 2) return;
            // The list is swapped first, so the payload gathered next already holds the new order,
            // while the listener still gets the pre-move index, e.g. 3 for a row now at 2.
            move(current, "up");
            onClickListener.onChangePosition(view, current, "up", gatherAppointmentsPayload());
        });

        holder.arrowDown.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            // move expects position + 1 to exist, so the last row, index getItemCount() - 1, is
            // stopped here.
            if (current == RecyclerView.NO_POSITION || current >= getItemCount() - 1) return;
            move(current, "down");
            onClickListener.onChangePosition(view, current, "down", gatherAppointmentsPayload());
        });

        holder.timeBreakButton.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            // Only the row's current index is passed on; the list is not changed here.
            onClickListener.onTimeBreak(view, current);
        });
    }

    /**
     * Button will not be shown if the next object is a timebreak.
     */
    private boolean timeBreakIsNext(int position) {
        // The size check runs first and keeps get(position + 1) inside the list; with 5 items,
        // position 4 returns false without reading index 5.
        return appointments.size() - 1 > position && appointments.get(position + 1).getType().equals("time-break");
    }

    public void addTimeBreak(int position, String duration) {
        // The break goes directly below the row at position, with no listing and the given
        // duration; with [start, A, B], addTimeBreak(1, d) gives [start, A, break, B].
        appointments.add(position + 1, new ItinerarySuggestedRouteListResponse.Appointment(
                null, "", "", duration, null, 0.0, "time-break", ""
            )
        );

        // A full refresh is used because an insert also changes the neighbours' break buttons and
        // which breaks are flagged invalid, not only the new row.
        notifyDataSetChanged();
    }

    /**
     * Gather all the appointments, including time breaks, except the route start.
     * @return List of AppointmentPayload.
     */
    public List<SuggestedRoutePayload.AppointmentPayload> gatherAppointmentsPayload() {
        List<SuggestedRoutePayload.AppointmentPayload> newAppointments = new ArrayList<>();
        for (ItinerarySuggestedRouteListResponse.Appointment appointment: appointments) {
            // A null type counts as an ordinary appointment only for the start check; the payload
            // below still gets the raw type, which may be null.
            String type = appointment.getType() == null ? "appointment" : appointment.getType();

            if (type.equals("start")) {
                continue;
            }

            newAppointments.add(new SuggestedRoutePayload.AppointmentPayload(
                    appointment.getListing() != null ? appointment.getListing().getId() : null,
                    appointment.getDuration(),
                    appointment.getAppointmentType(),
                    appointment.getType()
                )
            );
        }

        return newAppointments;
    }

    /**
     * Get the appointment at the given position.
     */
    public ItinerarySuggestedRouteListResponse.Appointment getAppointment(int position) {
        // Positions include the start row, so 0 returns the start entry, not the first
        // appointment.
        return appointments.get(position);
    }

    @Override
    public void onBindViewHolder(final ItinerarySuggestedRouteListAdapter.ViewHolder holder, final int position) {
        /** make sure property image is displayed because a recycled view may have hidden it. */
        holder.propertyImage.setVisibility(View.VISIBLE);
        // Every view is reset to the appointment-row defaults because a recycled holder keeps what
        // its previous item set; the branches below only change what differs.
        holder.address.setVisibility(View.VISIBLE);
        holder.appointmentContainer.setVisibility(View.VISIBLE);
        holder.timeBreakContainer.setVisibility(View.GONE);
        holder.company.setVisibility(View.GONE);
        holder.listingAgent.setVisibility(View.VISIBLE);
        holder.travelTime.setVisibility(View.VISIBLE);
        holder.background.setVisibility(View.GONE);
        // Time-break rows tint the foreground and show the background, so clearing the tint here
        // keeps it off the next item bound to this holder.
        holder.foreground.setBackground(null);

        ItinerarySuggestedRouteListResponse.Appointment appointment = appointments.get(position);
        // Update controls are shown only when this setting is on; the branches below may still
        // hide them per row.
        if (AppData.getShowItineraryUpdates()) {
            holder.timeBreakButton.setVisibility(View.VISIBLE);
            holder.arrowContainer.setVisibility(View.VISIBLE);
            holder.arrowUp.setVisibility(View.VISIBLE);
            holder.arrowDown.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            holder.propertyImage.setVisibility(View.GONE);
            holder.listingAgent.setVisibility(View.GONE);
            holder.travelTime.setVisibility(View.GONE);
            holder.company.setVisibility(View.VISIBLE);

            // first item is always the route start.
            String time;
            try {
                // The start date is parsed without milliseconds; on failure the error is logged
                // and the time stays blank.
                Date incomingDate = incomingDateFormat.parse(appointment.getStartDate());
                time = outgoingTimeFormat.format(incomingDate);
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                time = "";
            }
            // move sets this flag, after which the stored times no longer follow row order, so a
            // dash replaces them.
            if (ItineraryData.isReordering()) {
                holder.time.setText(" - ");
            } else {
                holder.time.setText(time);
            }

            // A set location type shows the start address under an office or custom label; with
            // none the row reads as the current location and the address line is hidden.
            if (this.locationType != null) {
                if (this.locationType.equals("office")) {
                    holder.company.setText(AppData.getLanguageText("homeoffice"));
                } else {
                    holder.company.setText(AppData.getLanguageText("customaddress"));
                }

                holder.address.setText(appointment.getListing().getAddress());
            } else {
                holder.company.setText(AppData.getLanguageText("currentlocation"));
                holder.address.setVisibility(View.GONE);
            }

            // The start row cannot be moved and offers no break button, so all three controls are
            // hidden even when updates are on.
            holder.timeBreakButton.setVisibility(View.GONE);
            holder.arrowUp.setVisibility(View.GONE);
            holder.arrowDown.setVisibility(View.GONE);
        } else {
            if (appointment.getType().equals("time-break")) {
                // display time break.
                holder.timeBreakButton.setVisibility(View.GONE);
                holder.appointmentContainer.setVisibility(View.GONE);
                holder.timeBreakContainer.setVisibility(View.VISIBLE);
                holder.timeBreakText.setText(AppData.getLanguageText("timebreak"));
                holder.background.setVisibility(View.VISIBLE);
                holder.foreground.setBackgroundColor(context.getResources().getColor(R.color.timebreak_background, null));
                String endTime = "";
                String startTime = "";

                try {
                    // Both dates share one try, so if either parse fails both strings stay empty
                    // and the row shows just " - ".
                    Date startDate = incomingDateFormat2.parse(appointment.getStartDate());
                    Date endDate = incomingDateFormat2.parse(appointment.getEndDate());

                    startTime = outgoingTimeFormat.format(startDate);
                    endTime = outgoingTimeFormat.format(endDate);
                } catch (ParseException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                }

                if (ItineraryData.isReordering()) {
                    holder.timeBreakDurationText.setText(" - ");
                } else {
                    holder.timeBreakDurationText.setText(startTime + " - " + endTime);
                }

                if (position == 1) {
                    holder.arrowUp.setVisibility(View.GONE);
                }
            } else {
                // display appointments.
                holder.address.setText(appointment.getListing().getFullAddress());

                String endTime = "";
                String startTime = "";
                try {
                    Date startDate = incomingDateFormat2.parse(appointment.getStartDate());
                    Date endDate = incomingDateFormat2.parse(appointment.getEndDate());
                    startTime = outgoingTimeFormat.format(startDate);
                    endTime = outgoingTimeFormat.format(endDate);
                } catch (ParseException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                }

                if (ItineraryData.isReordering()) {
                    holder.time.setText(" - ");
                    holder.travelTime.setText("");
                } else {
                    holder.time.setText(startTime + " - " + endTime);
                    // The rounded travel minutes replace the <TIME> token; for example, 12.6
                    // becomes 13.
                    holder.travelTime.setText(AppData.getLanguageText("traveltimeinminutes")
                            .replace("<TIME>", String.valueOf(Math.round(appointment.getTravelTimeInMinutes())))
                    );
                }
                holder.listingAgent.setText(AppData.getLanguageText("withclient")
                        .replace("<CLIENT>", appointment.getListing().getListingAgent().getName()));
                // The placeholder loads first so a recycled row does not keep the previous item's
                // photo when this listing has none. A non-empty photo URL then replaces it through
                // ImageHelper, which also receives the progress bar.
                Glide.with(context).load(AppData.getActivity().getDrawable(R.drawable.ic_property_placeholder)).into(holder.propertyImage);
                if (appointment.getListing().getPhotoURL() != null && !appointment.getListing().getPhotoURL().isEmpty()) {
                    ImageHelper.loadImage(holder.propertyImage, appointment.getListing().getPhotoURL(), context, holder.progress);
                }

                if (timeBreakIsNext(position)) {
                    holder.timeBreakButton.setVisibility(View.GONE);
                }
            }

            // Row 1 sits right under the fixed start row, so it has no up move, whether it holds
            // an appointment or a break.
            if (position == 1) {
                holder.arrowUp.setVisibility(View.GONE);
            }

            // Nothing sits below the last row, so its down arrow and break button are hidden; with
            // 4 items this is position 3.
            if (position == getItemCount() - 1) {
                holder.arrowDown.setVisibility(View.GONE);
                holder.timeBreakButton.setVisibility(View.GONE);
            }
        }

        // check and display if a timebreak is invalid.
        if (getInvalidTimeBreaks().contains(position)) {
            holder.timeBreakWarningText.setVisibility(View.VISIBLE);
            holder.timeBreakWarningText.setText(AppData.getLanguageText("invaliditineraryposition"));
        } else {
            holder.timeBreakWarningText.setVisibility(View.GONE);
        }

        // Done last, after visibility is settled; the listeners read the live adapter position
        // rather than this bind's position.
        applyClickEvents(holder, position);
    }

    @Override
    public int getItemCount() {
        // Includes the start row, so an empty response still yields one row.
        return appointments.size();
    }

    /** Logic to get all the invalid time breaks. */
    private List<Integer> getInvalidTimeBreaks() {
        // With no appointments at all, both scans return every break, so each index appears twice;
        // that changes only the list's size, not contains or whether it is empty.
        List<Integer> listOfInvalidTimeBreaks = invalidStartTimeBreaks();
        listOfInvalidTimeBreaks.addAll(invalidEndTimeBreaks());
        return listOfInvalidTimeBreaks;
    }

    /** Check top of the list for invalid timebreaks. */
    private List<Integer> invalidStartTimeBreaks() {
        List<Integer> invalidTimeBreaks = new ArrayList<>();
        int appointmentsFound = 0;

        // Starts at 1 to skip the start row and collects breaks until the first appointment, then
        // stops at the next break; for [start, break, break, A, break, B] it returns [1, 2].
        for (int i = 1; i < appointments.size(); i++) {
            if (appointments.get(i).getType().equals("time-break")) {

                if (appointmentsFound == 0) {
                    invalidTimeBreaks.add(i);
                } else {
                    return invalidTimeBreaks;
                }
            } else {
                appointmentsFound += 1;
            }
        }

        return invalidTimeBreaks;
    }

    /** Check bottom of the list for invalid timebreaks. */
    private List<Integer> invalidEndTimeBreaks() {
        List<Integer> invalidTimeBreaks = new ArrayList<>();
        int appointmentsFound = 0;

        // Walks from the last index down to 1. For [start, A, break, B, break] it returns [4],
        // because index 2 is reached only after B was counted.
        for (int i = appointments.size() - 1; i > 0; i--) {
            if (appointments.get(i).getType().equals("time-break")) {
                if (appointmentsFound == 0) {
                    invalidTimeBreaks.add(i);
                } else {
                    return invalidTimeBreaks;
                }
            } else {
                appointmentsFound += 1;
            }
        }

        return invalidTimeBreaks;
    }

    public boolean hasInvalidTimeBreaks() {
        // True when any break has no appointment above it or none below it.
        return getInvalidTimeBreaks().size() > 0;
    }

    public void move(int position, String direction) {
        if (position == 0) {
            // cannot move the first item.
            return;
        }

        // Set before the swap so rows bound afterwards show dashes instead of stale times.
        ItineraryData.setReordering(true);

        // The swap is done on a copy that then replaces appointments, so move leaves the old list
        // object unchanged.
        ArrayList<ItinerarySuggestedRouteListResponse.Appointment> list =
                new ArrayList<>(appointments);

        if (direction.equals("up")) {
            ItinerarySuggestedRouteListResponse.Appointment item = appointments.get(position);
            int top = position - 1;
            // Moving 3 up puts item 3 at index 2 and the old item 2 at index 3; callers must keep
            // the neighbour index in range, as the click handlers do.
            list.set(top, item);
            list.set(position, appointments.get(top));
            appointments = list;

            // notifyItemMoved animates the swap without rebinding either row, which is why the
            // click handlers read getAdapterPosition.
            notifyItemMoved(position, top);
        } else if (direction.equals("down")) {
            ItinerarySuggestedRouteListResponse.Appointment item = appointments.get(position);
            int down = position + 1;
            list.set(down, item);
            list.set(position, appointments.get(down));
            appointments = list;

            notifyItemMoved(position, down);
        }
    }

    public void removeTimeBreak(int position) {
        List<ItinerarySuggestedRouteListResponse.Appointment> newList = new ArrayList<>(appointments);
        // Only the backing list changes here; the listener then gets the payload of what remains,
        // start row excluded.
        newList.remove(position);
        appointments = newList;

        onClickListener.removeTimeBreak(gatherAppointmentsPayload());
    }

    /**
     * Callbacks that report edits to the host; the two that take a list get the payload from
     * gatherAppointmentsPayload after the change was applied.
     */
    public interface AdapterListener {
        void removeTimeBreak(List<SuggestedRoutePayload.AppointmentPayload> appointments);
        void onChangePosition(View view, int position, String checked, List<SuggestedRoutePayload.AppointmentPayload> appointments);
        void onTimeBreak(View view, int position);
    }
}
