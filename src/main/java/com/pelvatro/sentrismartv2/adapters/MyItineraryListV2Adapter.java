/*
 * Shows a list of itineraries, one row each, with status styling and a date header when
 * isFirstDate is true. onCreateViewHolder inflates the row, loads status drawables into fields
 * shared by all rows and attaches the click listener. onBindViewHolder reads the ItineraryDataV2
 * at that position and sets the texts, background, icon and icon scale. The list given to the
 * constructor is kept by reference, so clear and any outside change act on the same list.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;

import java.util.List;

public class MyItineraryListV2Adapter extends RecyclerView.Adapter<MyItineraryListV2Adapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date)
        TextView itineraryDateText;
        @BindView(R.id.itineraryWithText)
        TextView itineraryWithText;
        @BindView(R.id.itineraryTime)
        TextView itineraryTime;
        @BindView(R.id.itineraryBreakdown)
        TextView itineraryBreakdown;
        @BindView(R.id.image_status)
        ImageView statusImage;
        @BindView(R.id.itineraryBackgroundContainer)
        ConstraintLayout rowContainer;
        /**
         * Layout defaults captured at construction so that rows with other statuses can be
         * restored after recycling.
         */
        Drawable defaultBackground;
        Drawable defaultStatusImage;
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            defaultBackground = rowContainer.getBackground();
            defaultStatusImage = statusImage.getDrawable();
        }
    }

    /**
     * The same list object the caller passed in, not a copy.
     */
    private List<ItineraryDataV2> itineraryDataV2;

    private View.OnClickListener onClickListener;

    public MyItineraryListV2Adapter(List<ItineraryDataV2> itineraryDataV2, View.OnClickListener onClickListener) {
        this.itineraryDataV2 = itineraryDataV2;
        this.onClickListener = onClickListener;
    }

    /**
     * Empties the caller's list itself; no change notification is sent here.
     */
    public void clear() {
        this.itineraryDataV2.clear();
    }

    /**
     * Row drawables loaded in onCreateViewHolder and shared by every bound row. They are null
     * until the first holder is created.
     */
    private Drawable canceled;
    private Drawable canceled_image;
    private Drawable not_confirmed;
    private Drawable not_confirmed_image;
    private Drawable sam_managed;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of the list are skipped, and the row keeps whatever it showed
        // before.
        if(position >= itineraryDataV2.size()){
            return;
        }
        ItineraryDataV2 itinerary = itineraryDataV2.get(position);

        // Without a name, the localized message is used, with <DAY> and <TIME> replaced by the
        // itinerary's day and start time.
        if(itinerary.getItineraryName() == null){
            holder.itineraryWithText.setText(AppData.getLanguageText("itinerarymessage").replace("<DAY>",itinerary.getItineraryDateDayString()).replace("<TIME>", itinerary.getStartTimeString()));
        }else {
            holder.itineraryWithText.setText(itinerary.getItineraryName());
        }

        holder.itineraryTime.setText(itinerary.getTimeString());
        holder.itineraryBreakdown.setText(itinerary.getBreakDownString());

        // Canceled rows shrink the icon to 80%. Every other row is set back to 1, so a recycled
        // row does not keep the smaller size.
        float statusImageScale = 1;
        String status = itinerary.getStatus();
        // Throws if the status is null. Other rows get the layout's default background and icon
        // back, so recycled rows do not keep the previous row's.
        if(status.equalsIgnoreCase("Not Confirmed")){
            holder.rowContainer.setBackground(not_confirmed);
            holder.statusImage.setImageDrawable(not_confirmed_image);
        } else if(status.equalsIgnoreCase("Canceled")){
            holder.rowContainer.setBackground(canceled);
            holder.statusImage.setImageDrawable(canceled_image);
            statusImageScale = 0.8f;
        } else {
            holder.rowContainer.setBackground(holder.defaultBackground);
            holder.statusImage.setImageDrawable(holder.defaultStatusImage);
        }

        // A SAM itinerary gets the SAM background over any status background but keeps the status
        // icon chosen above.
        if (ItineraryDetailV2.checkSamFlag(itinerary)) {
            holder.rowContainer.setBackground(sam_managed);
        }

        holder.statusImage.setScaleX(statusImageScale);
        holder.statusImage.setScaleY(statusImageScale);

        // The date header shows only when isFirstDate is true. Otherwise it is hidden, so recycled
        // rows drop an old header.
        if(itinerary.isFirstDate()){
            holder.itineraryDateText.setVisibility(View.VISIBLE);
            holder.itineraryDateText.setText(itinerary.getItineraryDateDayString());
        } else {
            holder.itineraryDateText.setVisibility(View.GONE);
        }

    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public MyItineraryListV2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itineraryView = inflater.inflate(R.layout.item_my_itinerary_list_v2, parent, false);
        // These are reloaded on every create, replacing the drawables shared by rows already
        // bound.
        canceled = AppCompatResources.getDrawable(parent.getContext(), R.drawable.background_rounded_stroke_canceled_listing_row);
        canceled_image = AppCompatResources.getDrawable(parent.getContext(), R.drawable.ic_itinerary_x_icon_canceled);
        not_confirmed = AppCompatResources.getDrawable(parent.getContext(), R.drawable.background_rounded_stroke_not_confirmed_listing_row);
        not_confirmed_image = AppCompatResources.getDrawable(parent.getContext(), R.drawable.ic_zzz);
        sam_managed = AppCompatResources.getDrawable(parent.getContext(), R.drawable.background_rounded_stroke_sam_appointment_row);

        // Return a new holder instance
        itineraryView.setOnClickListener(onClickListener);
        MyItineraryListV2Adapter.ViewHolder viewHolder = new MyItineraryListV2Adapter.ViewHolder(itineraryView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return itineraryDataV2.size();
    }
}
