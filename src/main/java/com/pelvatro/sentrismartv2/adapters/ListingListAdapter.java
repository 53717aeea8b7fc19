/*
 * Shows client property records as rows with an address and photo, keeping either only the records
 * whose user listing is active or only the inactive ones. The choice depends on a filter string
 * given once at construction. The constructor builds filteredListings from the full list, and the
 * item count, binding, clicks and getListings all read that filtered list, so positions always
 * index into it. Taps on a row's foreground layout go to AdapterListener with the view, the
 * position and the filtered list.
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
import com.pelvatro.sentrismartv2.helpers.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple view adapter to display listings filtered by their active state.
 */
public class ListingListAdapter extends RecyclerView.Adapter<ListingListAdapter.ViewHolder> {

    // Holds all listings
    private List<ClientPropertyRecord> listings;
    /**
     * Built once by the constructor, so changes made to the listings list after that do not appear
     * here.
     */
    private List<ClientPropertyRecord> filteredListings = new ArrayList<>();
    private Context context;
    private AdapterListener onClickListener;
    private String filter;

    public ListingListAdapter(List<ClientPropertyRecord> listings, Context context, AdapterListener listener, String filter) {
        this.listings = listings;
        this.context = context;
        this.onClickListener = listener;
        this.filter = filter;
        filter(this.listings);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listing_list_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ClientPropertyRecord.Listing ur = filteredListings.get(position).getListing();
        holder.propertyAddressText.setText(ur.getFullAddress());

        // check to see if the photo url is null or empty
        if(ur.getPhotoURL() != null && !ur.getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(holder.propertyPhoto, filteredListings.get(position).getListing().getPhotoURL(), context, holder.progress);
        } else {
            // Clearing the drawable keeps a reused row from showing the photo of the record it
            // held before.
            holder.propertyPhoto.setImageDrawable(null);
        }

        applyClickEvents(holder, position);
    }

    private void applyClickEvents(ViewHolder holder, final int position) {
        holder.foreground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the same list that the positions index, so it can look up
                // the tapped record at that position.
                onClickListener.onClick(view, position, filteredListings);
            }
        });
    }

    /**
     * A filter of exactly "active" keeps records whose user listing is active, and any other value
     * keeps the inactive ones. For example, with three records of which two are active, "active"
     * gives two rows and "sold" gives one.
     */
    private void filter(List<ClientPropertyRecord> listings) {
        for(ClientPropertyRecord listing : listings) {
            if (this.filter.equals("active")) {
                if(listing.getUserListing().isActive()) {
                    filteredListings.add(listing);
                }
            }else {
                if(!listing.getUserListing().isActive()) {
                    filteredListings.add(listing);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredListings.size();
    }

    /**
     * Returns the filtered list itself, not a copy, in display order.
     */
    public List<ClientPropertyRecord> getListings() {
        return this.filteredListings;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.foreground)
        public RelativeLayout foreground;

        @BindView(R.id.property_address_text)
        TextView propertyAddressText;

        @BindView(R.id.property_photo)
        ImageView propertyPhoto;

        @BindView(R.id.background)
        public RelativeLayout background;

        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface AdapterListener {
        void onClick(View view, int position, List<ClientPropertyRecord> list);
    }
}
