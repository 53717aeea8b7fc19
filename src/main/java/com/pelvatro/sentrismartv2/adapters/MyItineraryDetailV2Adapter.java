/*
 * Feeds a RecyclerView with one itinerary's appointments and time breaks, in the order
 * ItineraryDataV2 returns them. getItemViewType maps each list entry to type 0 (AppointmentRecord)
 * or type 1 (anything else). onCreateViewHolder inflates a matching layout, also picked by the
 * drag-and-drop flag, and onBindViewHolder sends the row to bindSingleAppointment or
 * bindTimeBreak, which cast the entry at that position. Status backgrounds are loaded in
 * onCreateViewHolder into fields shared by all rows, and the Glide context comes from the last row
 * inflated.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyItineraryDetailV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Status backgrounds for the classic layout. They are null until the first onCreateViewHolder
     * and are reloaded on each call.
     */
    private Drawable canceled_background;
    private Drawable not_confirmed_background;
    private Drawable sam_managed_background;
    /**
     * Adapter positions index straight into this list. Entries that are not AppointmentRecord must
     * be ItineraryDataV2.ItineraryTimeBreak, because bindTimeBreak casts them.
     */
    private List<Object> sortedList = new ArrayList<>();
    private final View.OnClickListener onClickListener;
    private final ItineraryDataV2 itineraryDataV2;
    /**
     * The last row inflated by onCreateViewHolder. bindSingleAppointment takes the Glide context
     * from it rather than from the holder being bound.
     */
    private View itemView;

    public MyItineraryDetailV2Adapter(ItineraryDataV2 itineraryDataV2, View.OnClickListener onClickListener) {
        this.itineraryDataV2 = itineraryDataV2;
        this.onClickListener = onClickListener;
        // The list is taken once here; nothing in this adapter fetches it again.
        this.sortedList = itineraryDataV2.getSortedAppointmentsAndTimeBreaks();
    }

    /**
     * Views of one appointment row, in either appointment layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_itinerary_detail_current_appointment)
        ConstraintLayout appointmentDetailsContainer;
        @BindView(R.id.text_itinerary_detail_appointment_travel_time)
        TextView travelTime;
        @BindView(R.id.text_itinerary_detail_appointment_time)
        TextView appointmentTime;
        @BindView(R.id.text_itinerary_detail_appointment_status)
        TextView appointmentStatus;
        @BindView(R.id.text_itinerary_detail_appointment_address)
        TextView appointmentAddress;
        @BindView(R.id.text_itinerary_detail_appointment_listing_status)
        TextView appointmentExtraText;
        @BindView(R.id.image_itinerary_detail_appointment_listing)
        ImageView appointmentListingImage;
        @BindView(R.id.container_itinerary_detail_next_time_break)
        ConstraintLayout timeBreakContainer;
        @BindView(R.id.text_itinerary_detail_appointment_item_number)
        TextView itineraryItemNumber;
        @BindView(R.id.button_itinerary_detail_add_timebreak)
        Button addTimeBreakBtn;
        @BindView(R.id.button_itinerary_detail_edit_appointment)
        ImageView editBtn;
        @BindView(R.id.button_itinerary_detail_trash_appointment)
        ImageView trashBtn;
        @BindView(R.id.text_new_itinerary_detail_appointment_time_break_time)
        TextView textTimeBreakTime;
        @BindView(R.id.text_new_itinerary_detail_appointment_time_break_location)
        TextView textTimeBreakLocation;
        @BindView(R.id.text_new_itinerary_detail_appointment_time_break_detail)
        TextView timeBreakText;
        @BindView(R.id.button_itinerary_detail_time_break_edit_appointment)
        ImageView timeBreakEditBtn;
        @BindView(R.id.button_itinerary_detail_time_break_trash_appointment)
        ImageView timeBreakTrashBtn;

        @Nullable
        @BindView(R.id.appointmentSamImg)
        ImageView samAppointmentImg;

        /**
         * Captured from the freshly inflated row so each bind can restore the layout's own text
         * colors and background before applying state-specific styling. Without the reset, a
         * recycled row would keep the previous appointment's colors.
         */
        final ColorStateList defaultStatusColors;
        final Drawable defaultContainerBackground;

        // Constructor for ViewHolder class
        public ViewHolder(View itemView) {
            super(itemView);
            // Bind views using ButterKnife
            ButterKnife.bind(this, itemView);
            defaultStatusColors = appointmentStatus.getTextColors();
            defaultContainerBackground = appointmentDetailsContainer.getBackground();
        }
    }

    /**
     * Views of one time-break row. Both time-break layouts must provide all these ids, since every
     * binding is required.
     */
    public static class TimeBreakViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_itinerary_detail_next_time_break)
        ConstraintLayout layoutTimeBreak;
        @BindView(R.id.text_new_itinerary_detail_appointment_time_break_time)
        TextView timeBreakTime;
        @BindView(R.id.text_new_itinerary_detail_appointment_time_break_location)
        TextView startingLocationText;
        @BindView(R.id.text_new_itinerary_detail_appointment_time_break_detail)
        TextView timeBreakLabel;
        @BindView(R.id.button_itinerary_detail_time_break_edit_appointment)
        ImageView editTimeBreakBtn;
        @BindView(R.id.button_itinerary_detail_time_break_trash_appointment)
        ImageView trashTimeBreakBtn;

        @BindView(R.id.progress_bar_new_itinerary_detail_verify_time_break)
        ProgressBar progressBar;

        public TimeBreakViewHolder(@NonNull View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills an appointment row. The entry at position must be an AppointmentRecord or the cast
     * throws.
     */
    public void bindSingleAppointment(ViewHolder viewHolder, int position){
        AppointmentRecord appointmentRecord = (AppointmentRecord) sortedList.get(position);
        viewHolder.appointmentTime.setText(ItineraryDataV2.getTimeStringForAppointmentRecord(appointmentRecord));
        viewHolder.appointmentStatus.setText(appointmentRecord.getAppointment().getState());
        viewHolder.appointmentAddress.setText(appointmentRecord.getListing().getFullAddress());

        // A null MLS number leaves out the whole " | MLS # " suffix.
        String mlsNumber = appointmentRecord.getListing().getMLSnumber() != null ? " | MLS # " + appointmentRecord.getListing().getMLSnumber() : "";
        int price = 0;
        // A null price is treated like zero, and both show the localized no-price text instead of
        // a dollar amount.
        if (appointmentRecord.getListing().getPrice() != null) {price = appointmentRecord.getListing().getPrice();}

        String priceValue;
        if (price == 0) {priceValue = AppData.getLanguageText("nopriceprovided");}
        else {priceValue = "$" + price;}

        // Example: price 350000, listing status Active and MLS 12345 give "$350000 | Active | MLS
        // # 12345". With no price and no MLS, the result is the no-price text followed by " |
        // Active".
        String finalExtra = priceValue + " | " + appointmentRecord.getListing().getListingStatus() + mlsNumber;
        viewHolder.appointmentExtraText.setText(finalExtra);

        // Travel time is rounded to the nearest minute (12.5 becomes 13 and 12.4 becomes 12) and
        // then replaces the <TIME> placeholder in the localized template.
        int minutes = Math.round(appointmentRecord.getAppointment().getTravelTimeInMinutes());
        viewHolder.travelTime.setText(AppData.getLanguageText("traveltimeinminutes").replace("<TIME>", Integer.toString(minutes)));

        // The placeholder drawable shows until the photo loads. Corners are rounded with a
        // 10-pixel radius.
        Glide.with(itemView.getContext())
                .load(appointmentRecord.getListing().getPhotoURL())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .placeholder(R.drawable.default_listing_image)
                .into(viewHolder.appointmentListingImage);


        // This resets the row so the checks below start from the layout's defaults. The status
        // background tint is not reset here, but in drag-and-drop mode every state path below sets
        // one.
        viewHolder.appointmentStatus.setTextColor(viewHolder.defaultStatusColors);
        viewHolder.appointmentDetailsContainer.setBackground(viewHolder.defaultContainerBackground);

        // The match here is exact and case-sensitive, while the branches below ignore case, and
        // getState must not be null. Any state other than "Confirmed" first gets a yellow tint
        // (drag-and-drop) or red text (classic), and later branches may overwrite the tint.
        // Example: "Canceled" is tinted yellow here and then #C95757 below, while a lower-case
        // "confirmed" also lands here and no later branch changes it.
        if (!appointmentRecord.getAppointment().getState().equals("Confirmed")){
            if(AppData.getEnableDragAndDropItinerary()){
                viewHolder.appointmentStatus.getBackground().setTint(Color.parseColor("#FFC400"));
            }else {
                viewHolder.appointmentStatus.setTextColor(Color.parseColor("#ED0000"));
            }
        }

        if(appointmentRecord.getAppointment().getState().equalsIgnoreCase("Not Confirmed")){
            if(AppData.getEnableDragAndDropItinerary()){
                viewHolder.appointmentStatus.getBackground().setTint(Color.parseColor("#FFC400"));
            }else {
                // In the classic layout, the not-confirmed background is added on top of the red
                // text set above.
                viewHolder.appointmentDetailsContainer.setBackground(not_confirmed_background);
            }
        } else if(appointmentRecord.getAppointment().getState().equalsIgnoreCase("Canceled")){
            if(AppData.getEnableDragAndDropItinerary()){
                viewHolder.appointmentStatus.getBackground().setTint(Color.parseColor("#C95757"));
            }else {
                viewHolder.appointmentDetailsContainer.setBackground(canceled_background);
            }
        }
        else if(appointmentRecord.getAppointment().getState().equalsIgnoreCase("Not Requested")) {
            if(AppData.getEnableDragAndDropItinerary()){
                viewHolder.appointmentStatus.getBackground().setTint(Color.parseColor("#032849"));
            }
        }

        if(appointmentRecord.getAppointment().getState().equals("Confirmed")){
            if(AppData.getEnableDragAndDropItinerary()){
                viewHolder.appointmentStatus.getBackground().setTint(Color.parseColor("#64A2D4"));
            }
        }

        // In classic mode, the SAM background replaces any status background chosen above. In
        // drag-and-drop mode, only the SAM icon changes and the status tint stays.
        if(appointmentRecord.getAppointment().getSamFlag()){
            if(AppData.getEnableDragAndDropItinerary()){
                // Rows are recycled, so non-SAM rows set this back to gone below.
                viewHolder.samAppointmentImg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.appointmentDetailsContainer.setBackground(sam_managed_background);
            }
        } else if (AppData.getEnableDragAndDropItinerary()) {
            viewHolder.samAppointmentImg.setVisibility(View.GONE);
        }

        // Numbering counts appointments only, so time breaks do not take a number. Example: for
        // [appointment A, time break, appointment B], B at position 2 shows "2". indexOf uses
        // equals, so an equal record earlier in the list would give that record's number instead.
        List<AppointmentRecord> filteredList = new ArrayList<>();
        for (Object item : sortedList) {
            if (item instanceof AppointmentRecord) {
                filteredList.add((AppointmentRecord) item);
            }
        }
        int listPosition = filteredList.indexOf(appointmentRecord);
        viewHolder.itineraryItemNumber.setText(Integer.toString(listPosition + 1));
        // Add, edit and trash controls are always hidden in this adapter.
        viewHolder.addTimeBreakBtn.setVisibility(View.GONE);
        viewHolder.trashBtn.setVisibility(View.GONE);
        viewHolder.editBtn.setVisibility(View.GONE);
    };

    /**
     * Fills a time-break row. The entry at position must be an ItineraryDataV2.ItineraryTimeBreak
     * or the cast throws.
     */
    public void bindTimeBreak(TimeBreakViewHolder timeBreakViewHolder, int position) {
        ItineraryDataV2.ItineraryTimeBreak itineraryTimeBreak = (ItineraryDataV2.ItineraryTimeBreak) sortedList.get(position);
        SimpleDateFormat serverFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
        serverFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Times are shown in the user's time zone from ItineraryDataV2, as in "9:05 AM".
        timeFormatter.setTimeZone(ItineraryDataV2.getUserTimeZone());

        Date startTime = itineraryTimeBreak.getStartDate();
        // The end time, with zero extra minutes added.
        Date endTime = itineraryTimeBreak.getEndTimeAddExtra(0);

        String startTimeString = timeFormatter.format(startTime);
        String endTimeString = timeFormatter.format(endTime);

        String formattedString;
        // Drag-and-drop rows show the duration, for example "30 minutes" when the localized word
        // is minutes. Classic rows show the range, for example "9:00 AM - 9:30 AM".
        if (AppData.getEnableDragAndDropItinerary()) {
            formattedString = itineraryTimeBreak.getDuration() + " " + AppData.getLanguageText("minutes");
        } else {
            formattedString = startTimeString + " - " + endTimeString;
        }


        timeBreakViewHolder.timeBreakTime.setText(formattedString);

        timeBreakViewHolder.startingLocationText.setText(itineraryTimeBreak.getLocation());

        // The label text depends on the redesign flag: it is either the localized stop text or the
        // time-break text.
        if (AppData.getEnableItinerariesRedesign2024()){
            timeBreakViewHolder.timeBreakLabel.setText(AppData.getLanguageText("stop"));
        } else {
            timeBreakViewHolder.timeBreakLabel.setText(AppData.getLanguageText("timebreak"));
        }

        // The container is forced visible and both action buttons are hidden on every bind,
        // whatever the recycled row showed before.
        timeBreakViewHolder.layoutTimeBreak.setVisibility(View.VISIBLE);
        timeBreakViewHolder.editTimeBreakBtn.setVisibility(View.GONE);
        timeBreakViewHolder.trashTimeBreakBtn.setVisibility(View.GONE);

        // A null or empty location hides the line; otherwise the line is shown and its text is set
        // again.
        if( itineraryTimeBreak.getLocation() != null && !itineraryTimeBreak.getLocation().isEmpty() ) {
            timeBreakViewHolder.startingLocationText.setVisibility(View.VISIBLE);
            timeBreakViewHolder.startingLocationText.setText(itineraryTimeBreak.getLocation());
        }else {
            timeBreakViewHolder.startingLocationText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns startTime plus extraMinutes in the default calendar, rolling over hours and days.
     * For example, 9:50 with 20 gives 10:10, 23:50 with 20 gives 00:10 the next day, and a
     * negative value moves the time earlier.
     */
    public Date getEndTimeAddExtra(Date startTime, int extraMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        calendar.add(Calendar.MINUTE, extraMinutes);
        return calendar.getTime();
    }

    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for AppointmentRecord entries and 1 for anything else. onCreateViewHolder and
        // onBindViewHolder test against the same two values.
        return sortedList.get(position) instanceof AppointmentRecord ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from the same position the bind uses.
        if (getItemViewType(position) == 0) {
            // show appointment on the row
            ViewHolder appointmentHolder = (ViewHolder) holder;
            bindSingleAppointment(appointmentHolder, position);
        } else {
            // Bind time break data to the viewHolder
            TimeBreakViewHolder timeBreakViewHolder = (TimeBreakViewHolder) holder;
            bindTimeBreak(timeBreakViewHolder, position);
        }
    }

    /**
     * Each call reloads the three shared status backgrounds and replaces itemView. The layout is
     * chosen by the drag-and-drop flag at creation time, so holders already created keep their
     * layout if the flag later changes.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        canceled_background = AppCompatResources.getDrawable(parent.getContext(), R.drawable.background_rounded_stroke_canceled_listing_row);
        not_confirmed_background = AppCompatResources.getDrawable(parent.getContext(), R.drawable.background_rounded_stroke_not_confirmed_listing_row);
        sam_managed_background = AppCompatResources.getDrawable(parent.getContext(), R.drawable.background_rounded_stroke_sam_appointment_row);

        if (viewType == 0) {
            // inflate appointment layout
            if(AppData.getEnableDragAndDropItinerary()){
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_itinerary_detail_v2_drag_and_drop_appointment, parent, false);
                // Only appointment rows get the click listener; time-break rows are not clickable
                // through this adapter.
                itemView.setOnClickListener(onClickListener);
                return new ViewHolder(itemView);
            }else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_itinerary_detail_v2_appointment, parent, false);
                itemView.setOnClickListener(onClickListener);
                return new ViewHolder(itemView);
            }
        } else {
            // inflate time break layout
            if(AppData.getEnableDragAndDropItinerary()){
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_itinerary_detail_time_break_v3, parent, false);
                return new TimeBreakViewHolder(itemView);
            }else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_itinerary_detail_time_break_v2, parent, false);
                return new TimeBreakViewHolder(itemView);
            }
        }
    }
}
