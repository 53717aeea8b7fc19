/*
 * Shows itinerary records as rows in a RecyclerView. onCreateViewHolder inflates a row layout and
 * binds its views through ButterKnife. onBindViewHolder fills the address, lockbox label and photo
 * from the record at that position. A tap on the row's foreground goes to the AdapterListener
 * given at construction, together with the position and the whole list.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;

import java.util.List;

public class ItineraryListAdapter extends RecyclerView.Adapter<ItineraryListAdapter.ViewHolder> {
    public interface AdapterListener {
        void onClick(View view, int position, List<ItineraryListRecord> itinerary);
    }

    private Context context;
    /**
     * The list is fetched from ItineraryData once, when the adapter is created; getItemCount,
     * onBindViewHolder and getItinerary all read this same list object.
     */
    private List<ItineraryListRecord> itineraryList = ItineraryData.getItems();
    private AdapterListener onClickListener;

    public ItineraryListAdapter(Context _context, AdapterListener _onClickListener) {
        this.context = _context;
        this.onClickListener = _onClickListener;
    }

    private void applyClickEvents(ViewHolder holder, final int position) {
        // The lambda captures the position passed to the latest bind, and each rebind of the
        // holder replaces the old listener with a new one. A null listener makes taps do nothing.
        holder.foreground.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(view, position, itineraryList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itineraryList.size();
    }

    public List<ItineraryListRecord> getItinerary() {
        return itineraryList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItineraryListRecord listRecord = itineraryList.get(position);

        //Assign the data to the views in this row.
        holder.address.setText(listRecord.getAddress());
        // The label is the localized text for the key lockboxsn, then a colon and a space, then
        // the record's lockbox value.
        holder.textLbsn.setText(AppData.getLanguageText("lockboxsn") + ": " + listRecord.getLbsn());
        // A null photo URL throws here, because only an empty string is checked. When the URL is
        // empty, no image is loaded and the row's image is cleared.
        if (!listRecord.getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(holder.propertyImage, listRecord.getPhotoURL(), context, holder.progress);
        } else {
            holder.propertyImage.setImageDrawable(null);
        }

        // Runs after the views are filled, so every reuse of the holder resets its click target to
        // this row.
        applyClickEvents(holder, position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout we created for a row (itinerary list item).
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_itinerary_list, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.backgroundReveal)
        public RelativeLayout background;

        @BindView(R.id.foreground)
        public RelativeLayout foreground;

        @BindView(R.id.textLbsn)
        TextView textLbsn;

        @BindView(R.id.progress)
        ProgressBar progress;

        @BindView(R.id.propertyImage)
        ImageView propertyImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
