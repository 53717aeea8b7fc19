/*
 * Supplies rows for a RecyclerView of showing appointments held in a ShowingsList, using two row
 * layouts. An itinerary card is used for a record with a route ID when the itinerary flag is on,
 * and an appointment card is used otherwise. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder dispatches to the matching populate method, so
 * all three must agree on the type codes. Appointment cards report taps through AdapterListener
 * with the bound position, while itinerary cards push an ItineraryCalendarLoadingV2 controller on
 * the app router themselves. Times are read as UTC and shown in the user's time zone through two
 * shared formatters.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarListingAgentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every row is read from this object. The constructor calls sort and possibly
     * filterAppointmentRoutes on the caller's own ShowingsList, not on a copy.
     */
    public ShowingsList calendarListings;
    public AdapterListener onClickListener;

    /**
     * Reads server timestamps such as 14:30:00 in the T-separated form; getHeaderTime and
     * populateSingleAppointmentView set its zone to UTC before they parse with it.
     */
    private final SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Formats a Date as a 12-hour clock time such as 9:30 AM, in the zone getHeaderTime sets from
     * ItineraryDataV2.getUserTimeZone.
     */
    private final SimpleDateFormat newFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private Resources resources;

    /**
     * These view-type codes are returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; any value other than ITINERARY is treated as a single appointment.
     */
    public static int SINGLE_APPOINTMENT = 0;
    public static int ITINERARY = 1;

    public CalendarListingAgentAdapter(ShowingsList list, AdapterListener listenerClick, Resources res) {
        calendarListings = list;
        // setOriginalShowings is handed the same object before sort and the optional filter are
        // called on it.
        calendarListings.setOriginalShowings(calendarListings);
        calendarListings.sort();
        // The route filter runs under the same AppData flag that getItemViewType checks when
        // deciding whether a record becomes an itinerary card.
        if (AppData.getEnableItinerariesAddtoExisting()) {
            calendarListings.filterAppointmentRoutes();
        }
        onClickListener = listenerClick;
        resources = res;
    }

    /**
     * Returns the record at an adapter position using the same get call that getItemViewType uses.
     */
    public ShowingsRecord getSchedule(int position) {
        return calendarListings.get(position);
    }

    /**
     * Each lambda captures the position passed at bind time, so the listener receives the position
     * the card had when it was last bound; taps on panel and samIcon both report cardOnClick.
     */
    private void applyClickEvents(ViewHolder vm, int position) {

        vm.panel.setOnClickListener(view -> onClickListener.cardOnClick(view, position));
        vm.textViewPanelGetDirections.setOnClickListener(view -> onClickListener.directionsOnClick(view, position));
        vm.pencil.setOnClickListener(view -> onClickListener.pencilClick(view, position));
        vm.samIcon.setOnClickListener(view -> onClickListener.cardOnClick(view, position));


    }

    /**
     * Joins two server timestamps into one header: both are parsed as UTC and formatted in the
     * user's zone, so with a UTC-5 zone a start of 14:30:00 and an end of 15:30:00 give 9:30 AM -
     * 10:30 AM.
     */
    public String getHeaderTime(String startDate, String endDate) {
        // Both zones are set again on every call because the formatters are shared fields that
        // populateSingleAppointmentView also uses.
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        newFormat.setTimeZone(ItineraryDataV2.getUserTimeZone());
        // Stays null when either timestamp fails to parse; the ParseException is only logged, so
        // callers get null rather than an error.
        String formattedTime = null;
        try {
            Date startTime = mySQLFormat.parse(startDate);
            Date endTime = mySQLFormat.parse(endDate);
            startTime.setTime(startTime.getTime());
            endTime.setTime(endTime.getTime());
            // Only clock times are shown, so a range crossing midnight reads like 11:30 PM - 12:30
            // AM with no day.
            formattedTime = newFormat.format(startTime) + " - " + newFormat.format(endTime);
        } catch (ParseException e) {
            AppData.debuglog("CalendarListingAgentAdapter - getHeaderTime(String String) " + e.getMessage());

        }
        return formattedTime;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; every value other than ITINERARY inflates the
        // appointment row.
        if (viewType == ITINERARY) {
            View itineraryView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_listing_agent_itinerary_row, parent, false);

            return new ItineraryViewHolder(itineraryView);
        } else {
            View appointmentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_listing_agent_appointment_row, parent, false);

            return new ViewHolder(appointmentView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold only because onCreateViewHolder built this holder from the same
        // getItemViewType result for this position.
        if (getItemViewType(position) == ITINERARY) {
            populateItineraryView((ItineraryViewHolder) holder, position);
        } else {
            populateSingleAppointmentView((ViewHolder) holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {

        ShowingsRecord showingsRecord = calendarListings.get(position);
        // With the flag off, every record is a single appointment, even one with a route ID; with
        // it on, only records whose appointment has a non-null route ID become itinerary cards.
        if (AppData.getEnableItinerariesAddtoExisting()) {

            if (showingsRecord.getAppointment().getAppointmentRouteID() == null) {
                return SINGLE_APPOINTMENT;
            } else {
                return ITINERARY;
            }
        } else {
            return SINGLE_APPOINTMENT;
        }

    }

    /**
     * Fills an itinerary card with its name, status, start address, localized directions label and
     * time range, then colours the header and status text by status and attaches its two tap
     * handlers.
     */
    public void populateItineraryView(ItineraryViewHolder itineraryViewHolder, int position) {
        ShowingsRecord showingsRecord = calendarListings.get(position);
        itineraryViewHolder.itineraryName.setText(showingsRecord.getAppointment().getItineraryName());
        // Any casing of pending shows the localized notconfirmed text; every other status is shown
        // as the raw server string.
        if (showingsRecord.getAppointment().getStatus().equalsIgnoreCase("pending")){
            itineraryViewHolder.itineraryStatus.setText(AppData.getLanguageText("notconfirmed"));
        }else{
            itineraryViewHolder.itineraryStatus.setText((showingsRecord.getAppointment().getStatus()));
        }
        itineraryViewHolder.itineraryAddress.setText(showingsRecord.getAppointment().getItineraryStartAddress());
        itineraryViewHolder.getDirectionsText.setText(AppData.getLanguageText("getdirections"));
        // The range comes from the itinerary start and end dates through
        // calendarListings.getTimeRangeForItinerary, not from getHeaderTime.
        itineraryViewHolder.itineraryTime.setText(calendarListings.getTimeRangeForItinerary(showingsRecord.getAppointment().getItineraryStartDate(), showingsRecord.getAppointment().getItineraryEndDate()));

        // The colour branches compare against the exact strings Pending and Canceled, and any
        // other value gets the default colour. A colour is set in every branch, so a recycled card
        // never keeps the previous row's colour.
        if(showingsRecord.getAppointment().getStatus().equals("Pending")){
            itineraryViewHolder.itineraryLayoutHeader.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.getActivity(), R.color.itinerary_status_pending));
            itineraryViewHolder.itineraryStatus.setTextColor(ContextCompat.getColorStateList(MainActivity.getActivity(), R.color.itinerary_status_pending));
        } else if (showingsRecord.getAppointment().getStatus().equals("Canceled")){
            itineraryViewHolder.itineraryLayoutHeader.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.getActivity(), R.color.itinerary_status_canceled));
            itineraryViewHolder.itineraryStatus.setTextColor(ContextCompat.getColorStateList(MainActivity.getActivity(), R.color.itinerary_status_canceled));
        } else {
            itineraryViewHolder.itineraryLayoutHeader.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.getActivity(), R.color.itinerary_status_default));
            itineraryViewHolder.itineraryStatus.setTextColor(ContextCompat.getColorStateList(MainActivity.getActivity(), R.color.itinerary_status_default));
        }

        // Both taps open the same loading screen for the route, with the list's showings for the
        // detail's agents and client; the second argument is false for the card and true for directions.
        itineraryViewHolder.itineraryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calendarListings is mapped to ScheduleDashboardRecord.ItineraryData at tap time,
                // so the controller gets the list as it stands when the card is tapped.
                AppData.getRouter().pushController(RouterTransaction.with(new ItineraryCalendarLoadingV2()
                        .initialize(showingsRecord.getAppointment().getAppointmentRouteID(), false,
                                ModelMapperHelper.getObject(ScheduleDashboardRecord.ItineraryData.class, calendarListings), null)
                ).pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });

        itineraryViewHolder.getDirectionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppData.getRouter().pushController(RouterTransaction.with(new ItineraryCalendarLoadingV2()
                        .initialize(showingsRecord.getAppointment().getAppointmentRouteID(), true,
                                ModelMapperHelper.getObject(ScheduleDashboardRecord.ItineraryData.class, calendarListings), null)
                ).pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });
    }

    /**
     * Fills an appointment card from the record at position with the client block, buyer or seller
     * badge, time header and status chip with its colour. It then sets the address and whether the
     * pencil edit icon shows, and finally attaches the listener callbacks.
     */
    public void populateSingleAppointmentView(ViewHolder holder, int position) {

        // TimeZone.setDefault changes the default zone for the whole process, not just this
        // adapter; a null user zone leaves the current default in place.
        String userTimeZone = AppData.getUserTimeZone();
        if (userTimeZone != null) {
            TimeZone.setDefault(TimeZone.getTimeZone(userTimeZone));
        }

        // The record is read through getAll rather than get and cast to ShowingsRecord.
        ShowingsRecord event = (ShowingsRecord) calendarListings.getAll().get(position);
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


        ShowingsRecord.Client client = event.getClient();
        ShowingsRecord.Appointment appointment = event.getAppointment();
        ShowingsRecord.Listing listing = event.getListing();

        String startdatestr = "", addressLine = "", addressLine2 = "", status = "";

        // The client name, photo and badge container show only for a non-null client when the user
        // is the showing agent; in every other case they are hidden.
        if (client != null && event.getIsShowingAgent()) {
            if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
                Glide.with(SentriSmart.getContext()).load(client.getPhotoURL()).apply(RequestOptions.circleCropTransform()).into(holder.clientImage);
            } else {
                // Clearing removes a photo that a recycled holder may still show from an earlier
                // row when this client has no photo URL.
                Glide.with(SentriSmart.getContext()).clear(holder.clientImage);
            }
            holder.textClient.setText(client.getName());
            holder.textClient.setVisibility(View.VISIBLE);
            holder.clientImage.setVisibility(View.VISIBLE);
            holder.typeContainer.setVisibility(View.VISIBLE);
            holder.textType.setVisibility(View.VISIBLE);
        } else {
            holder.textClient.setVisibility(View.GONE);
            holder.clientImage.setVisibility(View.GONE);
            holder.typeContainer.setVisibility(View.GONE);
        }

        // The badge text is set for every row, buyer for the showing agent and seller otherwise,
        // though typeContainer is hidden in the non-agent case.
        if (event.getIsShowingAgent())
            holder.textType.setText(AppData.getLanguageText("buyerbadge"));
        else
            holder.textType.setText(AppData.getLanguageText("sellerbadge"));


        holder.textViewPanelHeader.setText(getHeaderTime(appointment.getStartDate(), appointment.getEndDate()));


        // Calculate time interval.
        String today = mySQLFormat.format(new Date());
        // today holds the current instant as UTC text at second precision, and startdatestr gets
        // the start in the same form, so both parse back alike for the edit-window check. If the
        // start fails to parse, startdatestr stays empty and that check is skipped.
        try {
            Date startdate = mySQLFormat.parse(appointment.getStartDate());
            startdate.setTime(startdate.getTime());
            startdatestr = mySQLFormat.format(startdate);


        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex , getClass().getSimpleName(), false);
            AppData.debuglog("Exception: CalendarListingAdapter - onBindViewHolder " + ex.getMessage());

        }

        // Calculate address.
        addressLine = listing.getAddress();

        if (!listing.getAddress2().equals(""))
            addressLine += "\n" + listing.getAddress2();

        String cityLine = "";
        if (!listing.getCity().equals(""))
            cityLine = listing.getCity();

        if (!listing.getStateCode().equals("")) {
            if (!cityLine.equals("")) {
                cityLine += ", " + listing.getStateCode();
            } else {
                cityLine = listing.getStateCode();
            }
        }

        if (listing.getZipCode() != null && !listing.getZipCode().equals("")) {
            if (!cityLine.equals("")) {
                cityLine += " " + listing.getZipCode();
            } else {
                cityLine = listing.getZipCode();
            }
        }

        // build status/action footer.

        if (cityLine.equals(""))
            addressLine2 = " ";

        status = appointment.getStatus().toLowerCase();
        // The pencil starts visible here; the alternate-date, canceled and time-window checks
        // below are what hide it.
        holder.pencil.setVisibility(View.VISIBLE);

        boolean completedAppointment = false;


        // samIcon and the alternate time line are hidden on every bind, so a recycled card shows
        // them only when this record has a pending change.
        holder.samIcon.setVisibility(View.GONE);
        holder.textStatusTime.setVisibility(View.GONE);

        // A proposed alternate time takes precedence over the status: with both alternate dates
        // set, the chip shows pendingchange and the proposed range whatever the status is.
        if(appointment.getAlternateStartDate() != null && appointment.getAlternateEndDate() != null) {
            holder.pencil.setVisibility(View.GONE);
            holder.samIcon.setVisibility(View.VISIBLE);
            int colorResId = R.color.appointment_status_pending_change;
            int color = resources.getColor(colorResId, null);
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            holder.statusContainer.setBackgroundTintList(colorStateList);
            holder.textStatus.setText(AppData.getLanguageText("pendingchange"));
            holder.textStatusTime.setVisibility(View.VISIBLE);
            holder.textStatusTime.setText(getHeaderTime(appointment.getAlternateStartDate(),
                    appointment.getAlternateEndDate()));
        } else if (status.equalsIgnoreCase("canceled")) {
            int colorResId = R.color.appointment_status_canceled;
            int color = resources.getColor(colorResId, null);
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            holder.statusContainer.setBackgroundTintList(colorStateList);
            holder.textStatus.setText(AppData.getLanguageText("canceled"));
            completedAppointment = true;
        } else {
            // Confirmed and pending also force the chip visible before tinting it.
            if (status.equalsIgnoreCase("confirmed")) {
                holder.statusContainer.setVisibility(View.VISIBLE);
                int colorResId = R.color.appointment_status_confirmed;
                int color = resources.getColor(colorResId, null);
                ColorStateList colorStateList = ColorStateList.valueOf(color);
                holder.statusContainer.setBackgroundTintList(colorStateList);
                holder.textStatus.setText(AppData.getLanguageText("confirmed"));
            } else if (status.equalsIgnoreCase("pending")) {
                holder.statusContainer.setVisibility(View.VISIBLE);
                int colorResId = R.color.appointment_status_pending;
                int color = resources.getColor(colorResId, null);
                ColorStateList colorStateList = ColorStateList.valueOf(color);
                holder.statusContainer.setBackgroundTintList(colorStateList);
                holder.textStatus.setText(AppData.getLanguageText("notconfirmed"));
            }
        }
        holder.textViewPanelGetDirections.setText(AppData.getLanguageText("getdirections"));
        holder.textAddress.setText(listing.getFullAddress());

        if (completedAppointment)
            holder.pencil.setVisibility(View.GONE);

        try {
            // Example: with a start of 10:00:00 and a current time of 10:10:00, diff is 600000 ms,
            // under the 900000 ms window, so the pencil shows. At 10:20:00 diff is 1200000 ms and
            // the pencil hides. A start at or after the current time always shows it.
            if (!completedAppointment && !startdatestr.equals("")) {
                Date fromTime = mySQLFormat.parse(today);
                Date toTime = mySQLFormat.parse(startdatestr);

                // diff is the current time minus the start in milliseconds: negative for a future
                // start and positive once the start has passed.
                long diff = fromTime.getTime() - toTime.getTime();

                boolean prevAppointment = true;

                if (toTime.getTime() >= fromTime.getTime()) {
                    prevAppointment = false;
                }
                // hasEnded is true from the start instant through the first 15 minutes (900000 ms)
                // after it.
                boolean hasEnded = diff >= 0 && diff < (15 * 60 * 1000);

                // Editable until 15 minutes after the start time.
                if (!prevAppointment || hasEnded) {
                    holder.pencil.setVisibility(View.VISIBLE);

                } else
                    holder.pencil.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex , getClass().getSimpleName(), false);

            AppData.debuglog("Exception: CalendarListingAdapter - onBindViewHolder " + ex.getMessage());
        }


        // Listeners are set again on every bind so that they carry this bind's position.
        applyClickEvents(holder, position);
    }

    /**
     * Holder for the itinerary row; ButterKnife.bind fills these fields by id from the inflated
     * row and throws if one is missing.
     */
    class ItineraryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itinerary_card_name)
        TextView itineraryName;

        @BindView(R.id.itinerary_card_time)
        TextView itineraryTime;

        @BindView(R.id.itinerary_card_status)
        TextView itineraryStatus;

        @BindView(R.id.itinerary_card_address)
        TextView itineraryAddress;

        @BindView(R.id.get_directions_text)
        TextView getDirectionsText;

        @BindView(R.id.itinerary_layout)
        ConstraintLayout itineraryLayout;

        @BindView(R.id.itinerary_layout_header)
        ConstraintLayout itineraryLayoutHeader;

        public ItineraryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the appointment row; every id here must exist in
     * calendar_listing_agent_appointment_row with the declared view class, since ButterKnife.bind
     * requires each one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.panel)
        RelativeLayout panel;

        @BindView(R.id.actionFooter)
        RelativeLayout actionFooter;

        @BindView(R.id.text_view_panel_header)
        TextView textViewPanelHeader;

        @BindView(R.id.text_client)
        TextView textClient;

        @BindView(R.id.text_address)
        TextView textAddress;

        @BindView(R.id.text_type)
        TextView textType;

        @BindView(R.id.text_view_panel_get_directions)
        TextView textViewPanelGetDirections;

        @BindView(R.id.pencil)
        ImageView pencil;

        @BindView(R.id.samIcon)
        ImageView samIcon;

        @BindView(R.id.clientImage)
        ImageView clientImage;

        @BindView(R.id.layout_line)
        RelativeLayout lineContainer;

        @BindView(R.id.text_status_container)
        RelativeLayout statusContainer;

        @BindView(R.id.type_container)
        RelativeLayout typeContainer;

        @BindView(R.id.text_status)
        TextView textStatus;

        @BindView(R.id.text_status_time)
        TextView textStatusTime;

        @BindView(R.id.photoContainer)
        RelativeLayout photoContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for appointment cards; each receives the tapped view and the position the card was
     * bound at. Itinerary cards handle their taps without it.
     */
    public interface AdapterListener {
        void cardOnClick(View v, int position);

        void directionsOnClick(View v, int position);

        void pencilClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same calendarListings object that get and getAll read rows
        // from.
        return calendarListings.size();
    }
}
