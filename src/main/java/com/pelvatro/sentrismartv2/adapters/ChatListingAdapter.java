/*
 * Shows chat listings in a RecyclerView with address, city line, status with MLS number, a round
 * photo and an unread badge. It keeps two lists: data is the full set, and filteredData holds the
 * rows shown and counted. Searching is delegated to the AdapterListener, which can show a subset
 * through setFilteredData. clear makes filteredData the data list itself, and archive removes a
 * row from both lists.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.pelvatro.sentrismartv2.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.DataSource;

public class ChatListingAdapter extends RecyclerView.Adapter<ChatListingAdapter.ListingViewHolder> {

    /**
     * initialize runs on each holder creation, onClick receives the tapped row's current position
     * and record, and search returns whatever onSearch returns.
     */
    public interface AdapterListener{
        void initialize();
        void onClick(View v, int position, ChatListingRecord record);
        int onSearch(ChatListingAdapter adapter, String newText);
    }

    private List<ChatListingRecord> data;
    /**
     * Starts as a copy of data, so filtering it leaves data untouched; after clear it is the same
     * list object as data.
     */
    private List<ChatListingRecord> filteredData;
    private final Context context;
    private final AdapterListener listener;

    public class ListingViewHolder extends RecyclerView.ViewHolder{
        TextView streetAddressText, cityStateZip, statusMls, badge;
        ImageView listingPhoto;
        public RelativeLayout foreground, background;

        public ListingViewHolder(View itemView) {
            super(itemView);
            listingPhoto = itemView.findViewById(R.id.listingImage);
            streetAddressText = (TextView) itemView.findViewById(R.id.streetAddressText);
            cityStateZip = (TextView) itemView.findViewById(R.id.cityStateZip);
            statusMls = (TextView) itemView.findViewById(R.id.statusMls);
            badge = (TextView) itemView.findViewById(R.id.listing_tab_badge);
            foreground = itemView.findViewById(R.id.listing_tab_fg);
            background = itemView.findViewById(R.id.listing_tab_bg);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListingViewHolder holder, int position) {

        ChatListingRecord chatListingRecord = filteredData.get(position);

        // Both branches set the typeface because recycled holders keep the previous row's style.
        // Only a count above zero is bold, while the badge below shows for any count other than
        // zero.
        if (chatListingRecord.badgeCount > 0) {
            holder.streetAddressText.setTypeface(null, Typeface.BOLD);
            holder.cityStateZip.setTypeface(null, Typeface.BOLD);
            holder.statusMls.setTypeface(null, Typeface.BOLD);
        } else {
            holder.streetAddressText.setTypeface(null, Typeface.NORMAL);
            holder.cityStateZip.setTypeface(null, Typeface.NORMAL);
            holder.statusMls.setTypeface(null, Typeface.NORMAL);
        }

        holder.streetAddressText.setText(chatListingRecord.listingAddress);

        String secondLineStringArray = String.format("%s, %s %s", chatListingRecord.city, chatListingRecord.state, chatListingRecord.zipcode);
        holder.cityStateZip.setText(secondLineStringArray);

        String thirdLineStringArray = String.format("%s | MLS# %s",parseText(chatListingRecord.status), chatListingRecord.mlsNumber);
        holder.statusMls.setText(thirdLineStringArray);

        Glide.with(context).load(chatListingRecord.listingPhotoUrl).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.listing_default_image0A)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded image on the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // to the target and the placeholder stays in the image view.
                        return true;
                    }
                }).into(holder.listingPhoto);

        if (chatListingRecord.badgeCount == 0) {
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setText(Integer.toString(chatListingRecord.badgeCount));
            holder.badge.setVisibility(View.VISIBLE);
        }

        applyClickEvents(holder, position);
    }

    @Override
    public ListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.chat_listing_view, parent, false);
        // Runs for every new holder, so a RecyclerView that creates several holders calls
        // initialize several times.
        listener.initialize();
        return new ListingViewHolder(itemView);
    }

    public ChatListingAdapter(Context context, List<ChatListingRecord> data, AdapterListener listener) {
        this.context=context;
        this.listener=listener;

        setData(data);
    }

    private void applyClickEvents(ChatListingAdapter.ListingViewHolder holder, final int position){
        holder.itemView.setOnClickListener(v -> {
            // Looks up the holder's current position against the current filteredData.
            int current = holder.getAdapterPosition();
            // NO_POSITION occurs while the holder's row is being removed or before a layout
            // follows a data change; the tap is then dropped.
            if (current == RecyclerView.NO_POSITION) return;
            ChatListingRecord record = filteredData.get(current);
            listener.onClick(v, current, record);
        });
    }

    /**
     * Removes the shown record at position from filteredData and, when it is a separate list,
     * the same record from data.
     */
    public void archive(int position){
        ChatListingRecord record = filteredData.remove(position);
        // remove(Object) deletes the first element equal to record, and since ChatListingRecord
        // does not override equals, that is the same object. After clear the two lists are one
        // list, so this step is skipped to avoid removing twice.
        if (filteredData != data) data.remove(record);
        notifyItemRemoved(position);
    }

    public void clear(){
        // Shares the data list instead of copying it, so later changes to filteredData, such as
        // archive, also change data.
        filteredData = data;
        notifyDataSetChanged();
    }

    public List<ChatListingRecord> getData(){
        return data;
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    public String parseText(String text) {
        if(text == null) return "";
        return text.toUpperCase();
    }

    public int search(String text){
        // Filtering happens in the listener, which receives this adapter and can call
        // setFilteredData on it.
        return listener.onSearch(this, text);
    }

    /**
     * Copies data into a fresh filteredData without notifying. The constructor calls this before
     * the adapter is attached; a later caller must notify for rows to redraw.
     */
    public void setData(List<ChatListingRecord> data) {
        this.data = data;
        filteredData = new ArrayList<>(this.data);
    }

    /**
     * Keeps the given list itself as filteredData and redraws all rows, leaving data as it was.
     */
    public void setFilteredData(List<ChatListingRecord> data) {
        filteredData = data;
        notifyDataSetChanged();
    }

}
