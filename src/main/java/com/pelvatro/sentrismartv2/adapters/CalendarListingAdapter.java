/*
 * Feeds a RecyclerView with client appointments, one row per record, ordered by start time. The
 * list is sorted once in the constructor, so its indices stay fixed from then on and match the
 * positions passed to the listener and to getSchedule. Each bind fills the row with the
 * appointment's time range in the user's time zone, the listing's full address and a localized
 * directions label. It also decides whether the edit pencil is shown and attaches the three click
 * callbacks. The two date formats are fields shared by onBindViewHolder and getHeaderTime, and
 * each method sets their time zones before use.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarListingAdapter extends RecyclerView.Adapter<CalendarListingAdapter.ViewHolder>{

    /**
     * The adapter does not re-sort this list on its own; sort() reorders it in place, so the
     * caller's list object is reordered too.
     */
    public List<ClientAppointmentRecord> calendarListings;
    public AdapterListener onClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.panel)
        RelativeLayout panel;

        @BindView(R.id.textViewPanelHeader)
        TextView textViewPanelHeader;

        @BindView(R.id.textAddress)
        TextView textAddress;

        @BindView(R.id.textViewPanelGetDirections)
        TextView textViewPanelGetDirections;

        @BindView(R.id.pencil)
        ImageView pencil;

        @BindView(R.id.lineContainer)
        RelativeLayout lineContainer;

        public ViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }



    /**
     * Callbacks for the three tappable areas of a row; each receives the tapped view and the row's
     * adapter position, which indexes calendarListings.
     */
    public interface AdapterListener  {
        void cardOnClick(View view, int index);
        void directionsOnClick(View view, int index);
        void pencilClick(View view, int index);
    }

    public CalendarListingAdapter( List<ClientAppointmentRecord> calendarListings, AdapterListener onClickListener ) {
        this.calendarListings = calendarListings;
        // sort() runs before any binding, so position 0 holds the earliest start time that could
        // be parsed.
        sort();
        this.onClickListener = onClickListener;
    }

    private void applyClickEvents(ViewHolder holder, final int index) {

        // index is captured at bind time; each bind re-attaches all three listeners, so a recycled
        // holder reports its current row.
        holder.panel.setOnClickListener(view -> onClickListener.cardOnClick(view, index));

        holder.textViewPanelGetDirections.setOnClickListener(view -> onClickListener.directionsOnClick(view, index));

        holder.pencil.setOnClickListener(view -> onClickListener.pencilClick(view, index));

    }

//******************************************
//  Start of the adapter overridden methods

    @Override
    public int getItemCount() { return calendarListings.size(); }

    @Override
    public CalendarListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendarlisting_row, parent, false);
        return new CalendarListingAdapter.ViewHolder(view);
    }

    /**
     * Interprets appointment timestamps as UTC; both methods that use it set that zone before
     * parsing.
     */
    private final SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Output format for the header range, switched to the user's time zone on each getHeaderTime
     * call.
     */
    private final SimpleDateFormat newFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());


    @Override
    // Begin override method onBindViewHolder
    public void onBindViewHolder(CalendarListingAdapter.ViewHolder holder, final int position) {
        final ClientAppointmentRecord schedule = calendarListings.get(position);
        String address = null;
        boolean cancelled = false;

        // Set time zone.
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        ClientAppointmentRecord.Appointment appointment = schedule.getAppointment();
        ClientAppointmentRecord.Listing listing = schedule.getListing();

        // Get header time to display.
        holder.textViewPanelHeader.setText(getHeaderTime(appointment.getStartDate(), appointment.getEndDate()));

        // Formatting the current time as UTC and parsing it back below drops the milliseconds, so
        // the current time and the start time are compared at whole-second precision.
        final String systemTime = mySQLFormat.format(new Date());
        String curTime = "";

        // curTime stays empty if the start date fails to parse, and that empty value later skips
        // the pencil check.
        try {
            Date rightnow = mySQLFormat.parse(appointment.getStartDate());
            rightnow.setTime(rightnow.getTime());
            curTime = mySQLFormat.format(rightnow);
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Exception: CalendarListingAdapter - onBindViewHolder " + e.getMessage());
        }

        address = listing.getAddress();
        String addressNotNull = "";
        String addressLine = "";

        if (listing.getAddress2() != null && !listing.getAddress2().equals("")) {
            addressNotNull = address + "\n" + listing.getAddress2();
        }
        else {
            addressNotNull = address;
        }

        if (listing.getCity() != null && !listing.getCity().equals("")) {
            addressLine = listing.getCity();
        }

        if (listing.getStateCode() != null && !listing.getStateCode().equals("")) {
            if (!addressLine.equals("")) {
                addressLine += (", " + listing.getStateCode());
            }
            else {
                addressLine = listing.getStateCode();
            }
        }

        if (listing.getZipCode() != null && !listing.getZipCode().equals("")) {
            if (!addressLine.equals("")) {
                addressLine += (" " + listing.getZipCode());
            }
            else {
                addressLine = listing.getZipCode();
            }
        }


        if (addressLine.equals("")) {
            address = addressNotNull;
        }
        else {
            address = addressNotNull + "\n" + addressLine;
        }

        // Status is matched case-insensitively against the single spelling canceled; getStatus
        // must not return null here.
        cancelled = appointment.getStatus().toLowerCase().equals("canceled");
        holder.textViewPanelGetDirections.setText(AppData.getLanguageText("getdirections"));
        holder.textAddress.setText(listing.getFullAddress());

        // Cancelled appointments never show the edit pencil, and the time check below is skipped
        // for them.
        if (cancelled) {
            holder.pencil.setVisibility(View.GONE);
        }

        try {
            if (!cancelled && !curTime.equals("")) {
                Date sysDate = mySQLFormat.parse(systemTime);
                Date inputDate = mySQLFormat.parse(curTime);

                long difference = sysDate.getTime() - inputDate.getTime();

                // The edit pencil is hidden once the start time
                // is more than 15 minutes in the past.
                boolean ltenow = inputDate.getTime() < sysDate.getTime();
                // 900000 ms is 15 minutes. With a start of 10:00, at 10:10 the difference is
                // 600000 and the pencil stays visible; at 10:20 it is 1200000 and the pencil is
                // hidden. A future start gives a negative difference and leaves the pencil
                // visible.
                boolean inOverlap = (difference >= 0 && difference < 900000);

                // Finally make the determination.
                ltenow = ltenow && !inOverlap;

                if (ltenow) {
                    holder.pencil.setVisibility(View.GONE);
                }
                else {
                    // Setting VISIBLE explicitly restores a pencil that was hidden while the
                    // holder showed another row.
                    holder.pencil.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Exception: CalendarListingAdapter - onBindViewHolder " + e.getMessage());
        }

        applyClickEvents(holder, position);

    } // End override method onBindViewHolder

//  End the adapter overriden methods
//*************************************

    public String getHeaderTime(String date, String nextdate) {

        // Stays null if either timestamp fails to parse, and the header then shows no text.
        String formatted = null;
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        newFormat.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));

        try {
            Date start = mySQLFormat.parse(date);
            Date end = mySQLFormat.parse(nextdate);
            start.setTime(start.getTime());
            end.setTime(end.getTime());

            // For example, a start of T14:30:00 and an end of T15:30:00 UTC, in a user zone five
            // hours behind UTC, give 9:30 AM - 10:30 AM.
            formatted = newFormat.format(start) + " - " + newFormat.format(end);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("CalendarListingAdapter - getHeaderTime(String String) " + e.getMessage());
        }

        return  formatted;

    }

    // Sort listing.
    public void sort() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Collections.sort(calendarListings, (schedA, schedB) -> {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(schedA.getAppointment().getStartDate());
            }
            catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            }
            try {
                d2 = sdf.parse(schedB.getAppointment().getStartDate());
            }
            catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            }
            // A start date that fails to parse sorts after every parsed one.
            if (d1 == null || d2 == null) {
                // Boolean.compare puts false before true, so a null date compares greater. Two
                // unparsed dates compare equal and keep their relative order, because
                // Collections.sort is stable.
                return Boolean.compare(d1 == null, d2 == null);
            }
            Long l1 = d1.getTime();
            Long l2 = d2.getTime();
            // Compares epoch milliseconds, so earlier start times come first.
            return (l1.compareTo(l2));
        });

    }

    /**
     * index follows the sorted order, the same value the listener callbacks pass.
     */
    public ClientAppointmentRecord getSchedule(int index) {
        return calendarListings.get(index);
    }

}
