/*
 * Shows SamMileage trips as RecyclerView rows with the start and end places, the distance, an icon
 * for the kind of start place, and the date and time span in the user's time zone.
 * onCreateViewHolder inflates mileage_item, and onBindViewHolder fills the row from the item at
 * its position. A tap anywhere on the row reports that position to the AdapterListener given to
 * the constructor. Dates arrive as UTC text and are converted through DateHelper.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.sam.SamMileage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SamMileagesAdapter extends RecyclerView.Adapter<SamMileagesAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SamMileage mileage = mileages.get(position);
        holder.startLocationTv.setText(mileage.getStartLocation());
        holder.endLocationTv.setText(mileage.getEndLocation());
        // Prints the mileage number, a space, then the language text stored under "miles"; %s
        // turns a null into the word null.
        holder.mileageTv.setText(String.format("%s %s", mileage.getMileageNumber(), AppData.getLanguageText("miles")));

        // Home and office get their own start icons, and any other type gets the generic location
        // icon; a null type would throw, since a string switch calls hashCode.
        switch (mileage.getStartLocationType()){
            case "home":holder.startIv.setImageResource(R.drawable.ic_home_start_search);break;
            case "office":holder.startIv.setImageResource(R.drawable.ic_office_start_search);break;
            default: holder.startIv.setImageResource(R.drawable.ic_location_start_search);break;
        }

        holder.dateTv.setText(DateHelper.convertFromUTCToUserTimeZone(mileage.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy"));
        // Shows the start time, the end time and a zone abbreviation, e.g. "09:15 AM - 10:40 AM"
        // followed by the abbreviation; the abbreviation is worked out from the end date only.
        holder.timeTv.setText(String.format("%s - %s %s", DateHelper.convertFromUTCToUserTimeZone(mileage.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"), DateHelper.convertFromUTCToUserTimeZone(mileage.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"), DateHelper.getUserTimeZoneShortFromUTCTime(mileage.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss")));

        applyClickEvents(holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mileage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mileages.size();
    }

    /**
     * Held by reference; its size is the row count.
     */
    List<SamMileage> mileages;
    private AdapterListener onClickListener;

    public SamMileagesAdapter(List<SamMileage> mileages, AdapterListener onClickListener) {
        this.mileages = mileages;
        this.onClickListener = onClickListener;
    }

    /**
     * The position is captured at bind time, and each rebind replaces the listener so a recycled
     * row reports its new position.
     */
    private void applyClickEvents(@NonNull ViewHolder holder, int position){
        holder.mileageContainer.setOnClickListener(view -> {
            onClickListener.onClick(view, position);
        });
    }

    /**
     * Formats epoch milliseconds as MM/dd/yyyy in the zone whose ID AppData.getUserTimeZone
     * returns; TimeZone.getTimeZone gives GMT for an ID it does not recognize.
     */
    private String getFormattedDate(long milliseconds){
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));
        return formatter.format(new Date(milliseconds));
    }

    public interface AdapterListener{
        void onClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mileageContainer)
        ConstraintLayout mileageContainer;
        @BindView(R.id.endLocationTv)
        TextView endLocationTv;
        @BindView(R.id.startLocationTv)
        TextView startLocationTv;
        @BindView(R.id.mileageTv)
        TextView mileageTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.startIv)
        ImageView startIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
