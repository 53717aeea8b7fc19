/*
 * Feeds a RecyclerView of dashboard appointment rows from a list of ShowingsRecord: each row shows
 * either one appointment or, in one mode, one itinerary route. The constructor sorts the list by
 * start time. When itineraries are enabled and the filter is "requested", it also collapses
 * records that share a route ID into a single row. getItemViewType picks the kind of each row,
 * onCreateViewHolder inflates one shared layout for both kinds, and onBindViewHolder hands the
 * holder to bindItineraryView or bindSingleAppointmentView. Those methods fill text from AppData
 * strings, set visibility and backgrounds by status, and attach listener callbacks. The open row
 * is tracked by position: expandedPosition is set by the owner, and previousExpandedPosition is
 * recorded during binding.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DashboardShowingsAdapter extends RecyclerView.Adapter<DashboardShowingsAdapter.ViewHolder> {

    /**
     * Rows in display order; positions passed to the listener index into this list. After
     * itinerary collapsing this is a new list, separate from the one handed to the constructor.
     */
    private List<ShowingsRecord> showings;
    private Context context;
    /**
     * The last position bound while expanded, or -1 before any such bind. The owner reads it
     * through getPreviousExpandedPosition.
     */
    private int previousExpandedPosition = -1;
    /**
     * The position whose details are shown open, or -1 for none. bindSingleAppointmentView
     * compares it with each bound position.
     */
    private int expandedPosition = -1;
    /**
     * View-type values returned by getItemViewType and tested in onBindViewHolder.
     */
    public static int ITINERARY = 1;

    public static int SINGLE_APPOINTMENT = 0;

    /**
     * The dashboard filter name. The code compares it with "requested" and "mylistings" by calling
     * equals on it, so it must be non-null wherever those tests are reached.
     */
    private String filters;


    /**
     * Receives every row click. It must be set before any click, since the handlers call it
     * without a null check.
     */
    public AdapterListener onClickListener;

    /**
     * Each callback gets the clicked view and the row position captured at bind time.
     * itineraryCardOnClick also gets the route ID, and cardOnClick gets whether the row was
     * expanded when bound.
     */
    public interface AdapterListener {

        void cardOnClick(View view, int position, boolean isExpanded);

        void declineOnClick(View view, int position);

        void confirmOnClick(View view, int position);

        void cancelRequest(View view, int position);

        void resendRequest(View view, int position);

        void editAppointment(View view, int position);

        void itineraryCardOnClick(View view, int position, String routeId);

    }




    /**
     * Sorts the caller's list in place before storing that same list, so the caller sees the new
     * order too. When the itinerary setting is on and filters is "requested", showings is then
     * replaced by the collapsed list. filters must be non-null here whenever that setting is on.
     */
    public DashboardShowingsAdapter(Context context, List<ShowingsRecord> showings, AdapterListener adapterOnClickListener, int expandedPosition, String filters) {
        this.context = context;
        onClickListener = adapterOnClickListener;
        sort(showings);
        this.showings = showings;
        this.expandedPosition = expandedPosition;
        this.filters = filters;
        if(AppData.getEnableItinerariesAddtoExisting() && filters.equals("requested")){
            getAllShowingsWithItineraries();
        }


    }



    /**
     * A row is ITINERARY only when the itinerary setting is on, filters is "requested" and the
     * record has a route ID; every other case gives SINGLE_APPOINTMENT. RecyclerView rebinds a
     * holder only with rows of its own view type. Itinerary-only changes, such as the fixed row
     * height, therefore do not carry into single-appointment rows.
     */
    @Override
    public int getItemViewType(int position) {
        ShowingsRecord record = showings.get(position);
        if(AppData.getEnableItinerariesAddtoExisting() && filters.equals("requested")){
            if(record.getAppointment().getAppointmentRouteID() == null){
                return SINGLE_APPOINTMENT;
            }else {
                return ITINERARY;
            }
        }
        else {
            return SINGLE_APPOINTMENT;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == ITINERARY) {
            bindItineraryView(holder,position);
        }
        else {
            bindSingleAppointmentView(holder,position);
        }

    }

    /**
     * Both view types inflate the same layout, and the bind methods hide or show its sections.
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.showings_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each lambda captures position and isExpanded from this bind, so a click reports the values
     * from the holder's latest bind. Both cancel buttons send cancelRequest.
     */
    private void applyClickEvents(ViewHolder holder, int position, boolean isExpanded) {
        holder.container.setOnClickListener(view -> onClickListener.cardOnClick(view, position, isExpanded));
        holder.buttonDecline.setOnClickListener(view -> onClickListener.declineOnClick(view, position));
        holder.buttonConfirm.setOnClickListener(view -> onClickListener.confirmOnClick(view, position));
        holder.buttonCancelRequest.setOnClickListener(view -> onClickListener.cancelRequest(view, position));
        holder.buttonCancelRequest2.setOnClickListener(view -> onClickListener.cancelRequest(view, position));
        holder.buttonResendRequest.setOnClickListener(view -> onClickListener.resendRequest(view, position));
        holder.buttonEdit.setOnClickListener(view -> onClickListener.editAppointment(view, position));
    }

    /**
     * Only the card is wired here; itinerary rows attach no button listeners.
     */
    private void applyItineraryClickEvents(ViewHolder holder, int position, String RouteId) {
        holder.container.setOnClickListener(view -> onClickListener.itineraryCardOnClick(view, position, RouteId));
    }



    /**
     * Shows a compact card for a route: status label and background, itinerary name, appointment
     * and break counts and, when enabled, the route's start and end times. The listing check gates
     * the times, name and counts. A record with no listing gets only the label, background, height
     * and click handler.
     */
    private void bindItineraryView(ViewHolder holder, int position){
        String startTime = "";
        String endTime = "";




        ShowingsRecord record = showings.get(position);
        String status = record.getAppointment().getStatus().toLowerCase();
        ShowingsRecord.Listing listing = record.getListing();
        ShowingsRecord.ShowingAgent showingAgent = record.getShowingAgent();
        ShowingsRecord.ListingAgent listingAgent = record.getListingAgent();


        // TimeZone.setDefault changes the default zone for the whole process, not just this
        // adapter. Formats built after it, such as timeFormat, render in the user's zone.
        String TimeZoneStr = AppData.getUserTimeZone();
        if(TimeZoneStr != null){
            TimeZone.setDefault(TimeZone.getTimeZone(TimeZoneStr));
        }


        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

        // Input times are read as UTC and printed in the default zone. For example, with a default
        // zone five hours behind UTC, an input time of 14:30:00 prints as "9:30 AM".
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));



        // The label shows the localized status text; the pending case below replaces it.
        holder.textViewShowingLabel.setText(AppData.getLanguageText(status));



        holder.showingDetailsContainer.setVisibility(View.GONE);


        holder.textViewAddress.setVisibility(View.GONE);

        // The card is fixed at 90 dp, converted to pixels with rounding. At density 2.625: 90 ×
        // 2.625 = 236.25, plus 0.5 gives 236.75, which the cast truncates to 236.
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        float scale = context.getResources().getDisplayMetrics().density;
        params.height = (int) ((90 * scale) + 0.5f);
        holder.container.setLayoutParams(params);


        // Only these three statuses set the card and label backgrounds. For any other status, both
        // keep whatever the holder last showed.
        switch (status) {
            case "pending":
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_background_notconfirmed));
                holder.showingLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_label_background_notconfirmed));
                holder.textViewShowingLabel.setText(AppData.getLanguageText("notconfirmed"));
                break;
            case "confirmed":
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_background_confirmed));
                holder.showingLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_label_background));
                break;
            case "canceled":
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_background_canceled));
                holder.showingLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_label_background_canceled));
                break;
            default:
                break;
        }
        Date startDate = null;
        Date endDate = null;

        if(listing != null) {


            // startTime and endTime are assigned only after both parses succeed. If either parse
            // fails, both stay empty and the times line reads " - ".
            try {
                startDate = inputFormat.parse(record.getAppointment().getItineraryStartDate());
                endDate = inputFormat.parse(record.getAppointment().getItineraryEndDate());
                startTime = timeFormat.format(startDate);
                endTime = timeFormat.format(endDate);

            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }




            holder.itineraryContainer.setVisibility(View.VISIBLE);

            holder.itineraryName.setText(record.getAppointment().getItineraryName());

            // The localized template gets <APPOINTMENTS> replaced by the count, and <TIMEBREAK> as
            // well when there are breaks. For example, a template "<APPOINTMENTS> stops,
            // <TIMEBREAK> breaks" with counts 4 and 1 gives "4 stops, 1 breaks".
            if(record.getAppointment().getTimebreakCount() == 0){

                holder.appintmentsNumber.setText(AppData.getLanguageText("itinerarynotimebreaks")
                        .replace("<APPOINTMENTS>",Integer.toString(record.getAppointment().getAppointmentCount())));

            }else {
                holder.appintmentsNumber.setText(AppData.getLanguageText("itinerarywithtimebreaks")
                        .replace("<APPOINTMENTS>",Integer.toString(record.getAppointment().getAppointmentCount()))
                        .replace("<TIMEBREAK>",Integer.toString(record.getAppointment().getTimebreakCount()))
                );
            }

            // The times line is only ever made visible here, never hidden. When the setting is
            // off, its visibility is whatever the layout or an earlier bind left.
            if(AppData.getDisplayAppointmentTimesOnDashboard()){
                holder.textViewTimes.setVisibility(View.VISIBLE);
                holder.textViewTimes.setText(startTime + " - " + endTime);
            }



        }


        // Passes the route ID, which getItemViewType guarantees is non-null for rows bound here.
        applyItineraryClickEvents(holder, position, record.getAppointment().getAppointmentRouteID());

    }

    /**
     * Fills a full appointment row: labels, status styling, address and times, photos, date,
     * duration and type, the other agent's details, action panels chosen by status, role and
     * filter, and the SAM banner. Later blocks overwrite earlier ones. The confirmed block hides
     * panels the pending block may have shown, and the SAM block may replace the status
     * background.
     */
    private void bindSingleAppointmentView(ViewHolder holder, int position){
        boolean isExpanded = position == expandedPosition;

        // now is taken once, before any parsing, and is used for the past check below.
        Calendar cal =  Calendar.getInstance();
        Date now = cal.getTime();
        ShowingsRecord record = showings.get(position);
        String status = record.getAppointment().getStatus().toLowerCase();
        ShowingsRecord.Listing listing = record.getListing();
        ShowingsRecord.ShowingAgent showingAgent = record.getShowingAgent();
        ShowingsRecord.ListingAgent listingAgent = record.getListingAgent();


        String TimeZoneStr = AppData.getUserTimeZone();
        if(TimeZoneStr != null){
            TimeZone.setDefault(TimeZone.getTimeZone(TimeZoneStr));
        }


        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));



        holder.buttonDecline.setText(AppData.getLanguageText("decline"));
        holder.buttonConfirm.setText(AppData.getLanguageText("confirm"));
        holder.buttonCancelRequest.setText(AppData.getLanguageText("cancelrequest"));
        holder.buttonResendRequest.setText(AppData.getLanguageText("resendrequest"));
        holder.textViewAppointmentRequest.setText(AppData.getLanguageText("appointmentrequest"));
        holder.buttonEdit.setText(AppData.getLanguageText("Edit"));
        holder.buttonCancelRequest2.setText(AppData.getLanguageText("cancelappointment"));
        holder.textViewShowingLabel.setText(AppData.getLanguageText(status));
        holder.textViewClientInformation.setText(AppData.getLanguageText("clientinformation"));

        // Details are shown only for the row at expandedPosition, and itemView's activated state
        // is set to match.
        holder.showingDetailsContainer.setVisibility( isExpanded ? View.VISIBLE : View.GONE );

        holder.itemView.setActivated(isExpanded);

        // With the feature off, this code sets neither the text nor the visibility of
        // virtualShowing.
        if(AppData.getVirtualShowingsFeature()){
            holder.virtualShowing.setText(AppData.getLanguageText("virtualshowing"));
            holder.virtualShowing.setVisibility(record.getAppointment().isVirtualShowing() ? View.VISIBLE : View.GONE);
        }

        // Records this position so the owner can later tell which row was open. It is never reset
        // to -1 here.
        if (isExpanded)
            previousExpandedPosition = position;

        switch (status) {
            case "pending":
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_background_notconfirmed));
                holder.showingLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_label_background_notconfirmed));
                holder.textViewShowingLabel.setText(AppData.getLanguageText("notconfirmed"));
                break;
            case "confirmed":
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_background_confirmed));
                holder.showingLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_label_background));
                break;
            case "canceled":
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_background_canceled));
                holder.showingLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.showing_label_background_canceled));
                break;
            default:
                break;
        }
        Date startDate = null;
        Date endDate = null;
        // Address, times and the listing photo are set only when the record has a listing.
        if(listing != null) {

            String startTime = "";
            String endTime = "";


            try {
                startDate = inputFormat.parse(record.getAppointment().getStartDate());
                endDate = inputFormat.parse(record.getAppointment().getEndDate());
                startTime = timeFormat.format(startDate);
                endTime = timeFormat.format(endDate);

            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }

            holder.textViewAddress.setText(listing.getFullAddress());

            if(AppData.getDisplayAppointmentTimesOnDashboard()){
                holder.textViewTimes.setVisibility(View.VISIBLE);
                holder.textViewTimes.setText(startTime + " - " + endTime);
                // When times are shown, the address gets width 0 and weight 2. It then takes its
                // share of the row width by weight rather than by its own width.
                LinearLayout.LayoutParams resize = new LinearLayout.LayoutParams(0 , LinearLayout.LayoutParams.WRAP_CONTENT , 2);
                holder.textViewAddress.setLayoutParams(resize);
            }


            // An empty photo URL skips loading and clears the image, so a recycled image view does
            // not show an earlier row's image.
            if(!listing.getPhotoUrl().isEmpty()){
                //Image loading logic
                ImageHelper.loadImage(holder.showingImage, listing.getPhotoUrl(), context, holder.progress );
            } else {
                holder.showingImage.setImageDrawable(null);
            }
        }

        // The photo shown is the other party's: a showing agent sees the listing agent's photo,
        // otherwise the showing agent's photo is used. The whole block is skipped when
        // listingAgent is null, even in the branch that only reads showingAgent.
        if(listingAgent != null){

            if(record.getIsShowingAgent()){
                // Besides an empty URL, the value "nophoto" also clears the image.
                if(!listingAgent.getPhotoUrl().isEmpty() && !listingAgent.getPhotoUrl().equals("nophoto") ) {
                    //Image loading logic
                    ImageHelper.loadImage(holder.agentImage, listingAgent.getPhotoUrl(), context );
                } else {
                    holder.agentImage.setImageDrawable(null);
                }
            }else {
                if(!showingAgent.getPhotoUrl().isEmpty()){
                    //Image loading logic
                    ImageHelper.loadImage(holder.agentImage, showingAgent.getPhotoUrl(), context );
                } else {
                    holder.agentImage.setImageDrawable(null);
                }
            }
        }


        // These are the results if parsing fails. start is then a moment after now, so diff below
        // is slightly negative and past stays false. duration stays 0, and the date and time texts
        // stay empty.
        Date start = new Date();
        Date end = new Date();
        String timeStr = "";
        String dateStr = "";
        int duration = 0;
        boolean past = false;


        // appointment duration
        try {
            start = inputFormat.parse(record.getAppointment().getStartDate());
            end = inputFormat.parse(record.getAppointment().getEndDate());

            // Duration is in whole minutes, truncated. From 10:00:00 to 10:45:00 is 2,700,000 ms,
            // and /1000/60 gives 45; a 90-second gap gives 1.
            long diff = end.getTime() - start.getTime();
            duration = (int)(diff/1000/60);
            dateStr = dateFormat.format(start);
            timeStr = timeFormat.format(start);

        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }

        // diff is how long ago the appointment started, and is negative for future ones. With the
        // check below, a start 10 minutes ago (600,000 ms) is not past, while one 20 minutes ago
        // (1,200,000 ms) is.
        long diff = now.getTime() - start.getTime();
        if(start.getTime() < now.getTime()){
            past = true;
        }

        // an appointment that started less than 15 minutes ago is not treated as past
        if(diff >= 0L && diff < 900000L){
            past = false;
        }


        holder.textViewDate.setText(dateStr);
        holder.textViewTime.setText(timeStr );
        holder.textViewDuration.setText(AppData.getLanguageText("appointmentduration").replace("<MINUTES>", String.valueOf(duration)));

        // Type text is set only when the appointment has a type; otherwise textViewType keeps its
        // earlier text.
        if(record.getAppointment().getType() != null){
            String typeText = AppData.getLanguageText("appointmenttype");
            // If the localized label has a <TYPE> slot, the localized type goes there, so "Type:
            // <TYPE>" with the type "Tour" becomes "Type: Tour". Otherwise the type is appended
            // after a space.
            if(typeText.contains("<TYPE>")){
                holder.textViewType.setText(AppData.getLanguageText("appointmenttype").replace("<TYPE>",AppData.getLanguageText(record.getAppointment().getType())));
            }else {
                String type = typeText + " " + AppData.getLanguageText(record.getAppointment().getType());
                holder.textViewType.setText(type);
            }
        }

        // The details panel lists the other party. A showing agent sees the listing agent, with
        // nothing filled in when listingAgent is null; otherwise the showing agent's details are
        // used.
        if(record.getIsShowingAgent()){
            holder.textViewAgentTitle.setText(AppData.getLanguageText("listingagent"));
            if(listingAgent != null){
                holder.textViewName.setText(listingAgent.getFullName());
                holder.textViewCompany.setText(listingAgent.getCompanyName());
                holder.textViewPhone.setText(listingAgent.getPhoneNumber());
                holder.textViewEmail.setText(listingAgent.getEmailAddress());
            }
        }else {
            holder.textViewAgentTitle.setText(AppData.getLanguageText("showingagent"));
            holder.textViewName.setText(showingAgent.getFullName());
            holder.textViewCompany.setText(showingAgent.getCompanyName());
            holder.textViewPhone.setText(showingAgent.getPhoneNumber());
            holder.textViewEmail.setText(showingAgent.getEmailAddress());
        }

        // For pending rows, confirm and decline appear only when the appointment is not past.
        // Role, co-listing and filter decide which of showingsIHave and showingsMyListing is
        // shown.
        if(status.equals("pending")){
            if(past){
                holder.buttonConfirm.setVisibility(View.GONE);
                holder.buttonDecline.setVisibility(View.GONE);
            }else {
                holder.buttonConfirm.setVisibility(View.VISIBLE);
                holder.buttonDecline.setVisibility(View.VISIBLE);
            }
            if(record.getIsShowingAgent()) {

                // With co-listing enhancements on, a showing agent whose ID is among the listing's
                // co-listing agents gets showingsMyListing when viewing "mylistings". Every other
                // case gets showingsIHave.
                if(AppData.getEnableCoListingEnhancements()){
                    if(record.getListing().getCoListingAgentIDs() != null && record.getListing().getCoListingAgentIDs().size() > 0){
                        if(record.getListing().getCoListingAgentIDs().contains(AppData.getAgentID()) && filters.equals("mylistings")){
                            holder.showingsIHave.setVisibility(View.GONE);
                            holder.showingsMyListing.setVisibility(View.VISIBLE);
                        }else {
                            holder.showingsIHave.setVisibility(View.VISIBLE);
                            holder.showingsMyListing.setVisibility(View.GONE);
                        }
                    }else {
                        holder.showingsIHave.setVisibility(View.VISIBLE);
                        holder.showingsMyListing.setVisibility(View.GONE);
                    }
                }else {
                    holder.showingsIHave.setVisibility(View.VISIBLE);
                    holder.showingsMyListing.setVisibility(View.GONE);
                }

                if(past){
                    holder.buttonCancelRequest.setVisibility(View.GONE);
                    holder.buttonResendRequest.setVisibility(View.GONE);
                }else {
                    holder.buttonCancelRequest.setVisibility(View.VISIBLE);
                    holder.buttonResendRequest.setVisibility(View.VISIBLE);
                }
                // Client details appear only when the record has a client. The agent title is set
                // again to the listing-agent text.
                holder.clientDetails.setVisibility(View.VISIBLE);
                holder.textViewAgentTitle.setText(AppData.getLanguageText("listingagent"));


                ShowingsRecord.Client client = record.getClient();
                if(client != null){
                    holder.textViewClientName.setText(client.getName());
                    holder.textViewClientPhone.setText(client.getPhoneNumber());
                    holder.textViewClientEmail.setText(client.getEmailAddress());
                }else {
                    holder.clientDetails.setVisibility(View.GONE);
                }

            }else {
                holder.showingsIHave.setVisibility(View.GONE);
                holder.showingsMyListing.setVisibility(View.VISIBLE);
            }

            // When the showing agent and listing agent share an ID, the filter decides the panel:
            // "requested" shows showingsIHave and "mylistings" shows showingsMyListing. Any other
            // filter keeps the choice made above.
            if(record.getIsShowingAgent()){
                if(listingAgent != null && record.getShowingAgent().getAgentID().equals(listingAgent.getAgentID())){
                    if(filters.equals("requested")){
                        holder.showingsMyListing.setVisibility(View.GONE);
                        holder.showingsIHave.setVisibility(View.VISIBLE);
                    }else if (filters.equals("mylistings")){
                        holder.showingsMyListing.setVisibility(View.VISIBLE);
                        holder.showingsIHave.setVisibility(View.GONE);
                    }
                }
            }

        }else {
            holder.showingsIHave.setVisibility(View.GONE);
            holder.showingsMyListing.setVisibility(View.GONE);
        }

        // Confirmed rows show editContainer and hide both pending panels, whatever the pending
        // block set. Every other status hides editContainer.
        if(status.equals("confirmed")){

            // Client details are filled here only when adding a client is enabled and the record
            // is a showing-agent one. Otherwise clientDetails keeps its earlier visibility.
            if(AppData.getEnableAddingAClient() && record.getIsShowingAgent()){
                holder.clientDetails.setVisibility(View.VISIBLE);
                ShowingsRecord.Client client = record.getClient();
                if(client != null){
                    holder.textViewClientName.setText(client.getName());
                    holder.textViewClientPhone.setText(client.getPhoneNumber());
                    holder.textViewClientEmail.setText(client.getEmailAddress());
                }else {
                    holder.clientDetails.setVisibility(View.GONE);
                }
            }

            holder.editContainer.setVisibility(View.VISIBLE);
            holder.showingsIHave.setVisibility(View.GONE);
            holder.showingsMyListing.setVisibility(View.GONE);
        }else {
            holder.editContainer.setVisibility(View.GONE);
        }

        // On the SAM flag, for the listing or showing agent only, this disables editing and shows
        // the banner. Any other row re-enables buttonEdit and hides the banner, as holders are
        // recycled; the status switch above sets the background of pending, confirmed and
        // canceled rows.
        if(record.getAppointment().getSamFlag() && AppData.getAgentID() != null && (listingAgent != null && AppData.getAgentID().equals(listingAgent.getAgentID()) || AppData.getAgentID().equals(record.getShowingAgent().getAgentID()))){
            holder.container.setBackground(ContextCompat.getDrawable(context, R.color.sam_appointment_row_background));
            holder.buttonEdit.setEnabled(false);
            holder.samMessageContainer.setVisibility(View.VISIBLE);
            holder.samMessage.setText("SAM is working on your behalf to update this appointment");
        }else {
            holder.buttonEdit.setEnabled(true);
            holder.samMessageContainer.setVisibility(View.GONE);
        }



        // Listeners are attached last, with the isExpanded value computed at the start of this
        // bind.
        applyClickEvents(holder, position, isExpanded);
    }


    /**
     * Returns a stateful filter that passes the first item for each key and rejects later ones.
     * Each call creates a new seen map, so one predicate's state persists across every test made
     * with it. ConcurrentHashMap rejects null keys, so the key extractor must never return null.
     */
    public static <T> Predicate<T> distinctByKey(
            Function<? super T, Object> keyExtractor) {

        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    @Override
    public int getItemCount() {
        return showings.size();
    }

    /**
     * Returns previousExpandedPosition boxed; it is -1 until some row has been bound expanded.
     */
    public Integer getPreviousExpandedPosition() {
        return previousExpandedPosition;
    }

    /**
     * Only stores the position and makes no notify call. Visible rows change only when they are
     * next bound.
     */
    public void setExpandedPosition(int position) {
        this.expandedPosition = position;
    }

    /**
     * Sorts the given list in place by appointment start time, earliest first. Parse failures are
     * logged inside the comparator, so one bad record can be logged many times during a single
     * sort.
     */
    public void sort(List<ShowingsRecord> showings){
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Collections.sort(showings, (lhs, rhs) -> {
            Date start1 = null;
            Date start2 = null;
            try {
                start1 = inputFormat.parse(lhs.getAppointment().getStartDate());
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }
            try {
                start2 = inputFormat.parse(rhs.getAppointment().getStartDate());
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }

            // A start date that fails to parse sorts after every parsed one.
            if (start1 == null || start2 == null) {
                return Boolean.compare(start1 == null, start2 == null);
            }
            // Compares epoch milliseconds. Equal starts return 0, and since Collections.sort is
            // stable, such records keep their input order.
            return Long.valueOf(start1.getTime()).compareTo(Long.valueOf(start2.getTime()));
        });
    }

    /**
     * Keeps the first record for each route ID in the current order, which after the constructor's
     * sort is the earliest-starting one. It then adds every record without a route ID and sorts
     * the result. For route IDs A, A, B plus two records with none, four rows remain: one A, one B
     * and both unrouted records, in start order. The null filter must run before distinctByKey,
     * whose map cannot hold a null key.
     */
    public void getAllShowingsWithItineraries(){
        List<ShowingsRecord> itineraries = showings.stream().filter(sr -> sr.getAppointment().getAppointmentRouteID() != null)
                .filter(distinctByKey(sr -> sr.getAppointment().getAppointmentRouteID()))
                .collect(Collectors.toList());

        List<ShowingsRecord> noRouteID = showings.stream().filter(sr -> sr.getAppointment().getAppointmentRouteID() == null).collect(Collectors.toList());


        this.showings = Stream.concat(itineraries.stream(), noRouteID.stream()).collect(Collectors.toList());
        sort(this.showings);

    }




    /**
     * Holds the views of one row. The fields are package-private so the binding class in this
     * package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        LinearLayout container;

        @BindView(R.id.textViewAddress)
        TextView textViewAddress;

        @BindView(R.id.textViewTimes)
        TextView textViewTimes;

        @BindView(R.id.showingDetailsContainer)
        RelativeLayout showingDetailsContainer;

        @BindView(R.id.showingImage)
        RoundedImageView showingImage;

        @BindView(R.id.agentImage)
        RoundedImageView agentImage;

        @BindView(R.id.textViewAppointmentRequest)
        TextView textViewAppointmentRequest;

        @BindView(R.id.textViewDate)
        TextView textViewDate;

        @BindView(R.id.textViewTime)
        TextView textViewTime;

        @BindView(R.id.textViewDuration)
        TextView textViewDuration;

        @BindView(R.id.textViewType)
        TextView textViewType;

        @BindView(R.id.virtualShowing)
        TextView virtualShowing;

        @BindView(R.id.textViewAgentTitle)
        TextView textViewAgentTitle;

        @BindView(R.id.textViewName)
        TextView textViewName;

        @BindView(R.id.textViewCompany)
        TextView textViewCompany;

        @BindView(R.id.textViewPhone)
        TextView textViewPhone;

        @BindView(R.id.textViewEmail)
        TextView textViewEmail;

        @BindView(R.id.showingLabel)
        RelativeLayout showingLabel;

        @BindView(R.id.textViewShowingLabel)
        TextView textViewShowingLabel;

        @BindView(R.id.buttonDecline)
        Button buttonDecline;

        @BindView(R.id.buttonConfirm)
        Button buttonConfirm;

        @BindView(R.id.showingsMyListing)
        LinearLayout showingsMyListing;

        @BindView(R.id.showingsIHave)
        LinearLayout showingsIHave;

        @BindView(R.id.clientDetails)
        LinearLayout clientDetails;

        @BindView(R.id.editContainer)
        LinearLayout editContainer;

        @BindView(R.id.textViewClientInformation)
        TextView textViewClientInformation;

        @BindView(R.id.textViewClientName)
        TextView textViewClientName;

        @BindView(R.id.textViewClientPhone)
        TextView textViewClientPhone;

        @BindView(R.id.textViewClientEmail)
        TextView textViewClientEmail;

        @BindView(R.id.buttonCancelRequest)
        Button buttonCancelRequest;

        @BindView(R.id.buttonResendRequest)
        Button buttonResendRequest;

        @BindView(R.id.buttonEdit)
        Button buttonEdit;

        @BindView(R.id.buttonCancelRequest2)
        Button buttonCancelRequest2;

        @BindView(R.id.progress)
        ProgressBar progress;

        @BindView(R.id.samMessageContainer)
        LinearLayout samMessageContainer;

        @BindView(R.id.samMessage)
        TextView samMessage;

        @BindView(R.id.itineraryContainer)
        LinearLayout itineraryContainer;

        @BindView(R.id.itineraryName)
        TextView itineraryName;

        @BindView(R.id.appintmentsNumber)
        TextView appintmentsNumber;


        public ViewHolder(View view) {
            super(view);
            // Finds the binding class for this holder and runs its constructor, which fills every
            // field. It throws if any bound view is missing from the layout.
            ButterKnife.bind(this, view);
        }

    }

}
