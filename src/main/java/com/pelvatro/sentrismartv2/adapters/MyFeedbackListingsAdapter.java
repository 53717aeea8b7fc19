/*
 * Shows a list of MyFeedbackListingRecord items as RecyclerView cards. Each card is inflated from
 * cellview_my_feedback_listing, and its views are bound through Butter Knife in ViewHolder.
 * onBindViewHolder copies the record at a position into the card: address, counters, localized
 * labels from AppData.getLanguageText, the optional status, the photo and the form-created state.
 * It then wires a tap on the card to AdapterListener with that position. The caller's list is
 * stored as given, so the caller owns it and must notify the adapter after changing it.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;

import java.util.List;

public class MyFeedbackListingsAdapter extends RecyclerView.Adapter<MyFeedbackListingsAdapter.ViewHolder> {
    private Context context;

    /**
     * This is the same List object passed to the constructor, not a copy. Its size and order
     * decide what the RecyclerView shows.
     */
    private List<MyFeedbackListingRecord> listings;

    /**
     * Lets the owning screen react to a tapped card. It receives the tapped view and the adapter
     * position the card was bound with.
     */
    public interface AdapterListener {
        void cardOnClick(View v, int position);
    }

    /**
     * Must be non-null before any card is tapped, because the click lambda calls it without a
     * check.
     */
    public MyFeedbackListingsAdapter.AdapterListener onClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the generated
            // MyFeedbackListingsAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.textViewAddress)
        TextView textViewAddress;

        @BindView(R.id.textViewNewNumber)
        TextView textViewNewNumber;

        @BindView(R.id.textViewPendingNumber)
        TextView textViewPendingNumber;

        @BindView(R.id.textViewNew)
        TextView textViewNew;

        @BindView(R.id.textViewPending)
        TextView textViewPending;

        @BindView(R.id.textViewStatus)
        TextView textViewStatus;

        @BindView(R.id.textViewStatusContainer)
        RelativeLayout textViewStatusContainer;

        @BindView(R.id.imageContainer)
        RelativeLayout imageContainer;

        @BindView(R.id.listingImageContainer)
        RelativeLayout listingImageContainer;

        @BindView(R.id.numberContainer)
        LinearLayout numberContainer;

        @BindView(R.id.listingImage)
        RoundedImageView listingImage;

        @BindView(R.id.textFeedbackFormNotCreated)
        TextView textFeedbackFormNotCreated;

        @BindView(R.id.progress)
        ProgressBar progress;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's params resolve against it.
        View feedbackView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cellview_my_feedback_listing, parent, false);

        return new MyFeedbackListingsAdapter.ViewHolder(feedbackView);
    }

    @Override
    public void onBindViewHolder(MyFeedbackListingsAdapter.ViewHolder holder, int i) {
        int index = i;

        MyFeedbackListingRecord book = listings.get(index);

        String listingStatus = book.getListingStatus();

        holder.textViewAddress.setText(book.getFullAddress());
        // getNewNumber and getPendingNumber return 0 for unset counters, so toString here does not
        // meet null.
        holder.textViewNewNumber.setText(book.getNewNumber().toString());
        holder.textViewPendingNumber.setText(book.getPendingNumber().toString());
        holder.textViewPending.setText(AppData.getLanguageText("pending"));
        holder.textViewNew.setText(AppData.getLanguageText("new"));

        // The status string doubles as a language key. Both branches set the visibility, so a
        // recycled holder does not keep the previous row's state.
        if(listingStatus != null){
            holder.textViewStatusContainer.setVisibility(View.VISIBLE);
            holder.textViewStatus.setText(AppData.getLanguageText(listingStatus));
        } else {
            holder.textViewStatusContainer.setVisibility(View.GONE);
        }

        // With no photo URL nothing is loaded, so the image is cleared to keep a recycled holder
        // from showing the previous row's image.
        if(book.getPhotoURL() != null) {
            ImageHelper.loadImage(holder.listingImage, book.getPhotoURL(), context, holder.progress);
        } else {
            holder.listingImage.setImageDrawable(null);
        }

        // With no feedback form yet, the new and pending counters are hidden and a localized
        // notice takes their place. Otherwise the reverse applies. Both branches set both views,
        // so recycled rows stay correct.
        if(!book.getFeedbackFormCreated()) {
            holder.numberContainer.setVisibility(View.GONE);
            holder.textFeedbackFormNotCreated.setVisibility(View.VISIBLE);
            holder.textFeedbackFormNotCreated.setText(AppData.getLanguageText("feedbackformnotcreated"));
        } else {
            holder.numberContainer.setVisibility(View.VISIBLE);
            holder.textFeedbackFormNotCreated.setVisibility(View.GONE);
        }

        applyClickEvents(holder, i);
    }

    public MyFeedbackListingsAdapter(Context c, List<MyFeedbackListingRecord> lstBooks, MyFeedbackListingsAdapter.AdapterListener onClickListener) {
        context = c;
        this.onClickListener = onClickListener;
        listings = lstBooks;
    }

    private void applyClickEvents(MyFeedbackListingsAdapter.ViewHolder holder, final int position) {
        // The lambda captures the position passed to onBindViewHolder. A click reports that
        // position until the holder is bound again.
        holder.container.setOnClickListener(v -> onClickListener.cardOnClick(v, position));
    }

    @Override
    public int getItemCount() {
        return listings.size();
    }
}
