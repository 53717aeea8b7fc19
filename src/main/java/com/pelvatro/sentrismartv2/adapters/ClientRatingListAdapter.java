/*
 * Shows a list of ClientRatingRecord entries in a RecyclerView, one row per record with the
 * property address, photo and overall feedback rating. Rows are inflated from
 * client_rating_inventory_item, and ButterKnife wires their views in ViewHolder. onBindViewHolder
 * then fills each row from the record at its position. Taps on a row's foreground layout go to the
 * AdapterListener supplied at construction, together with the position and the whole backing list.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;

import java.util.List;

public class ClientRatingListAdapter extends RecyclerView.Adapter<ClientRatingListAdapter.ViewHolder> {

    /**
     * Kept as given, not copied; getListings returns this same list, and RecyclerView only redraws
     * rows after a change when the adapter is notified.
     */
    private List<ClientRatingRecord> listings;
    private Context context;
    private AdapterListener onClickListener;

    public ClientRatingListAdapter(List<ClientRatingRecord> listings, Context context, AdapterListener onClickListener) {
        this.listings = listings;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies only layout params; RecyclerView attaches
        // the row itself.
        @SuppressLint("InflateParams") View item_layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_rating_inventory_item, parent, false);
        return new ViewHolder(item_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ClientRatingRecord.Listing listing = listings.get(position).getListing();
        ClientRatingRecord.Feedback feedback = listings.get(position).getFeedback();
        holder.propertyAddressText.setText(listing.getFullAddress());

        // Loads a photo only when a URL is present. Otherwise the row's image is cleared, so a
        // recycled row does not keep the image from whatever listing it showed before.
        if (listing.getPhotoURL() != null && !listing.getPhotoURL().isEmpty()) {
            Glide.with(context).load(listings.get(position).getListing().getPhotoURL()).into(holder.propertyPhoto);
        } else {
            Glide.with(context).clear(holder.propertyPhoto);
            holder.propertyPhoto.setImageDrawable(null);
        }

        // A record without feedback shows zero stars; with feedback the Integer rating is widened
        // to a float, so an overallRating of 4 fills four stars.
        if (feedback != null) {
            holder.ratingBar.setRating(feedback.getOverallRating());
        } else {
            holder.ratingBar.setRating(0);
        }


        applyClickEvents(holder, position);
    }

    private void applyClickEvents(ViewHolder holder, int position) {
        // The lambda captures the position bound here and passes the adapter's list, so the
        // listener can look up the tapped record by that index.
        holder.foreground.setOnClickListener(view -> onClickListener.onClick(view, position, listings));
    }

    @Override
    public int getItemCount() {
        return listings.size();
    }

    public List<ClientRatingRecord> getListings(){
        return listings;
    }

    /**
     * Callback for row taps; it receives the clicked view, the row's position and the adapter's
     * list.
     */
    public interface AdapterListener {
        void onClick(View v, int position, List<ClientRatingRecord> listings);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlForeground)
        public RelativeLayout foreground;

        @BindView(R.id.riv_property_photo)
        ImageView propertyPhoto;

        @BindView(R.id.tv_property_address_text)
        TextView propertyAddressText;

        @BindView(R.id.rb_myFeedbackRating)
        RatingBar ratingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
