/*
 * Feeds a RecyclerView with one card per listing in an ActivityRecord, showing address and photo
 * and, for one expanded card, a strip of step blocks from first showing through final walkthrough.
 * onCreateViewHolder inflates the card and onBindViewHolder fills it, hiding every step view
 * before revealing those the listing's activities reach. The caller sets expandedPosition; each
 * card's click goes to the AdapterListener with its position and the expanded flag from its last
 * bind. The adapter never changes expandedPosition itself, so a click alters nothing until the
 * caller updates it and rebinds.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;

import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

    /**
     * Source of the listings; getItemCount and onBindViewHolder read its list on every call, so
     * changes to that list appear once the adapter is notified.
     */
    private ActivityRecord activity;

    /**
     * Position of the last card bound while expanded; -1 until then, and never reset when a card
     * collapses.
     */
    private int previousExpandedPosition = -1;
    /**
     * Position to draw expanded; -1 matches no adapter position, so all cards start collapsed.
     */
    private int expandedPosition = -1;
    /**
     * Receives card clicks; expanded tells the handler whether the clicked card was expanded when
     * last bound.
     */
    public interface AdapterListener {
        void cardOnClick(View v, int position, boolean expanded);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Fields are left package-visible because the ViewBinding class assigns them directly;
         * making them private would break binding.
         */
        @BindView(R.id.rlContainer)
        public RelativeLayout container;

        @BindView(R.id.textAddress)
        TextView textAddress;

        @BindView(R.id.imageProperty) ImageView propertyImage;
        @BindView(R.id.rlShowingsContainer) RelativeLayout showingsContainer;
        @BindView(R.id.textFirstShowing) TextView textFirstShowing;
        @BindView(R.id.textSecondShowing) TextView textSecondShowing;
        @BindView(R.id.textThirdShowing) TextView textThirdShowing;
        @BindView(R.id.textInspection) TextView textInspectionShowing;
        @BindView(R.id.textFinalWalkthrough) TextView textFinalWalkthroughShowing;

        @BindView(R.id.firstShowingBlock) RelativeLayout firstShowingBlock;
        @BindView(R.id.secondShowingBlock) RelativeLayout secondShowingBlock;
        @BindView(R.id.thirdShowingBlock) RelativeLayout thirdShowingBlock;
        @BindView(R.id.inspectionBlock) RelativeLayout inspectionBlock;
        @BindView(R.id.finalBlock) ImageView finalBlock;

        @BindView(R.id.firstShowingBlockText) LinearLayout firstTextContainer;
        @BindView(R.id.secondShowingBlockText) LinearLayout secondTextContainer;
        @BindView(R.id.thirdShowingBlockText) LinearLayout thirdTextContainer;
        @BindView(R.id.inspectionBlockText) LinearLayout inspectionTextContainer;
        @BindView(R.id.finalBlockText) LinearLayout finalTextContainer;
        @BindView(R.id.confetti) ImageView confetti;

        @BindView(R.id.spacer) RelativeLayout spacer;

        @BindView(R.id.progress) ProgressBar progress;

        public ViewHolder(View view){
            super(view);
            // Fills the annotated fields through ActivityListAdapter$ViewHolder_ViewBinding; a
            // missing or mistyped view fails here, at holder creation.
            ButterKnife.bind(this, view);
        }
    }

    private AdapterListener onClickListener;
    private Context context;

    public ActivityListAdapter(ActivityRecord activity, Context context, AdapterListener onClickListener) {
        this.activity = activity;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Sets a fresh listener on each bind, replacing the one from the holder's previous bind, so
     * the position and expanded values it reports are those of the latest bind.
     */
    private void applyClickEvents(ViewHolder holder, final int position, final boolean expanded) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.cardOnClick(v, position, expanded);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item itself; passing parent
        // still supplies the right layout parameters.
        View view = inflater.inflate(R.layout.activity_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final boolean expanded;
        final ActivityRecord.Listings listing = activity.getListings().get(position);
        final ActivityRecord.Listing propertyListing = listing.getListing();

        holder.textAddress.setText(propertyListing.getFullAddress());

        // An image is loaded only when a non-empty URL is present. Otherwise the recycled image
        // view is cleared.
        if (listing.getListing().getPhotoURL() != null && !listing.getListing().getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(holder.propertyImage, listing.getListing().getPhotoURL(), context, holder.progress);
        } else {
            holder.propertyImage.setImageDrawable(null);
        }

        // Every step view is hidden first because holders are recycled: without this a card could
        // keep blocks revealed for a different listing, and the loop below only ever sets VISIBLE.
        holder.firstTextContainer.setVisibility(View.GONE);
        holder.firstShowingBlock.setVisibility(View.GONE);

        holder.secondTextContainer.setVisibility(View.GONE);
        holder.secondShowingBlock.setVisibility(View.GONE);

        holder.thirdTextContainer.setVisibility(View.GONE);
        holder.thirdShowingBlock.setVisibility(View.GONE);

        holder.inspectionTextContainer.setVisibility(View.GONE);
        holder.inspectionBlock.setVisibility(View.GONE);

        holder.finalTextContainer.setVisibility(View.GONE);
        holder.finalBlock.setVisibility(View.GONE);

        holder.confetti.setVisibility(View.GONE);

        // A card is expanded only when its position equals expandedPosition, so at most one card
        // shows steps at a time.
        expanded = position == expandedPosition;

        if (expanded) {
            // Records this card as the last expanded one, read back through
            // getPreviousExpandedPosition.
            previousExpandedPosition = position;
            holder.showingsContainer.setVisibility(View.VISIBLE);

            String firstShowing = AppData.getLanguageText("1stshowing");

            // A multi-word label is put on two lines using only its first two words: "1st showing"
            // becomes 1st, a line break, then showing, while a three-word label drops its third
            // word; a one-word label is left as is.
            if(firstShowing.split(" ").length > 1)
                firstShowing = firstShowing.split(" ")[0] + "\n" + firstShowing.split(" ")[1];

            String secondShowing = AppData.getLanguageText("2ndshowing");

            if(secondShowing.split(" ").length > 1)
                secondShowing = secondShowing.split(" ")[0] + "\n" + secondShowing.split(" ")[1];

            String thirdShowing = AppData.getLanguageText("3rdshowing");

            if(thirdShowing.split(" ").length > 1)
                thirdShowing = thirdShowing.split(" ")[0] + "\n" + thirdShowing.split(" ")[1];

            String finalWalkthroughShowing = AppData.getLanguageText("finalwalkthrough");

            if(finalWalkthroughShowing.split(" ").length > 1)
                finalWalkthroughShowing = finalWalkthroughShowing.split(" ")[0] + "\n" + finalWalkthroughShowing.split(" ")[1];

            holder.textFirstShowing.setText(firstShowing);
            holder.textSecondShowing.setText(secondShowing);
            holder.textThirdShowing.setText(thirdShowing);
            // The inspection label is set without the two-line split used for the other labels.
            holder.textInspectionShowing.setText(AppData.getLanguageText("inspection"));
            holder.textFinalWalkthroughShowing.setText(finalWalkthroughShowing);

            holder.spacer.setVisibility(View.VISIBLE);

            List<ActivityRecord.Activity> activities = listing.getActivities();

            // Inside this loop activity is the ActivityRecord.Activity element, shadowing the
            // adapter's activity field.
            for(ActivityRecord.Activity activity : activities) {

                // Each type reveals its own block and every earlier one, so the card shows the
                // furthest step among the activities regardless of their order; types matching no
                // case are ignored, matching is case-sensitive, and a null type throws
                // NullPointerException from the string switch.
                switch (activity.getAppointment().getType()) {
                    case "firstshowing":
                        holder.firstTextContainer.setVisibility(View.VISIBLE);
                        holder.firstShowingBlock.setVisibility(View.VISIBLE);
                        break;
                    case "secondshowing":
                        holder.firstTextContainer.setVisibility(View.VISIBLE);
                        holder.firstShowingBlock.setVisibility(View.VISIBLE);

                        holder.secondTextContainer.setVisibility(View.VISIBLE);
                        holder.secondShowingBlock.setVisibility(View.VISIBLE);
                        break;
                    case "thirdshowing":
                        holder.firstTextContainer.setVisibility(View.VISIBLE);
                        holder.firstShowingBlock.setVisibility(View.VISIBLE);

                        holder.secondTextContainer.setVisibility(View.VISIBLE);
                        holder.secondShowingBlock.setVisibility(View.VISIBLE);

                        holder.thirdTextContainer.setVisibility(View.VISIBLE);
                        holder.thirdShowingBlock.setVisibility(View.VISIBLE);
                        break;
                    case "inspection":
                        holder.firstTextContainer.setVisibility(View.VISIBLE);
                        holder.firstShowingBlock.setVisibility(View.VISIBLE);

                        holder.secondTextContainer.setVisibility(View.VISIBLE);
                        holder.secondShowingBlock.setVisibility(View.VISIBLE);

                        holder.thirdTextContainer.setVisibility(View.VISIBLE);
                        holder.thirdShowingBlock.setVisibility(View.VISIBLE);

                        holder.inspectionTextContainer.setVisibility(View.VISIBLE);
                        holder.inspectionBlock.setVisibility(View.VISIBLE);
                        break;
                    // Only walkthrough, the last step, also shows the confetti image.
                    case "walkthrough":
                        holder.firstTextContainer.setVisibility(View.VISIBLE);
                        holder.firstShowingBlock.setVisibility(View.VISIBLE);

                        holder.secondTextContainer.setVisibility(View.VISIBLE);
                        holder.secondShowingBlock.setVisibility(View.VISIBLE);

                        holder.thirdTextContainer.setVisibility(View.VISIBLE);
                        holder.thirdShowingBlock.setVisibility(View.VISIBLE);

                        holder.inspectionTextContainer.setVisibility(View.VISIBLE);
                        holder.inspectionBlock.setVisibility(View.VISIBLE);

                        holder.finalTextContainer.setVisibility(View.VISIBLE);
                        holder.finalBlock.setVisibility(View.VISIBLE);

                        holder.confetti.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else {
            // Collapsed cards hide the whole strip and the spacer; the step blocks inside were
            // already hidden above.
            holder.showingsContainer.setVisibility(View.GONE);
            holder.spacer.setVisibility(View.GONE);
        }

        applyClickEvents(holder, position, expanded);
    }

    public ActivityRecord getActivity(){
        return this.activity;
    }

    @Override
    public int getItemCount() {
        // Counts listings, not activities: one card per listing.
        return activity.getListings().size();
    }

    /**
     * Returns the boxed value, -1 if no card has been bound expanded.
     */
    public Integer getPreviousExpandedPosition() {
        return previousExpandedPosition;
    }

    /**
     * Only stores the position; cards redraw once the caller notifies the adapter so they are
     * rebound.
     */
    public void setExpandedPosition(int position) {
        expandedPosition = position;
    }
}
