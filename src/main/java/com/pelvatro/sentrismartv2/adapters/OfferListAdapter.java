/*
 * Shows a list of offers, each row with the agent's name and photo, localized labels, a price
 * formatted as whole US dollars, the financing type and the status with a colour chip.
 * onBindViewHolder reads the offer, agent and other agent record from the entry at the position,
 * passes them to populateTextViews, loads or clears the photo with Glide and attaches a click
 * handler that hands the whole list to the listener. The list is held by reference and replaced by
 * setOffers without any change notification.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSOOAAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Offer;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.OfferListObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.ViewHolder> {

    /**
     * Shared with the caller by reference; entries are read on each bind.
     */
    List<OfferListObject> offers;

    private AdapterListener onClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The offer must be non-null, since populateTextViews reads its price, type and status
        // without a check.
        Offer offer = offers.get(position).getOffer();
       SKSSAgent agent = offers.get(position).getAgent();

       // getOoaa supplies the record used for the name when the entry has no agent.
       populateTextViews(holder, offer, agent, offers.get(position).getOoaa());

       // No photo URL means no image load, and the image is cleared so a recycled row does not
       // show the previous image.
       if(agent != null && agent.getPhotoUrl() != null) {
           Glide.with(SentriSmart.getContext()).load(agent.getPhotoUrl()).into(holder.profileIv);
       } else {
           Glide.with(SentriSmart.getContext()).clear(holder.profileIv);
       }

        // Re-attached on every bind so the handler carries this row's position.
        applyClickEvents(holder, position);


    }

    @Override
    public OfferListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_item_layout, viewGroup, false);
        return new OfferListAdapter.ViewHolder(view);
    }


    public OfferListAdapter(List<OfferListObject> offers, AdapterListener onClickListener) {
        this.offers = offers;
        this.onClickListener = onClickListener;
    }

    /*
     * Passes the clicked view, its position and the offer list back to the listener
     * */
    private void applyClickEvents(ViewHolder holder, int position) {
        // position is the one captured at bind, and the listener receives the full offers list
        // rather than one entry.
        holder.parentView.setOnClickListener((view) ->
                onClickListener.onClick(view, position, offers));


    }

    private void populateTextViews(ViewHolder holder, Offer offer, SKSSAgent agent, SKSSOOAAgent ooaAgent) {
        // Currency format of the default locale, set to USD and no decimal places.
        NumberFormat n = NumberFormat.getCurrencyInstance();
        n.setMaximumFractionDigits(0);
        // Example: a price of 250000 formats as "$250,000" in a US locale, or "US$250,000" where
        // the locale prefixes the symbol, which the replace on priceTv turns into "$250,000".
        n.setCurrency(Currency.getInstance("USD"));


        // The agent's name wins; the other agent's full name is used only when there is no agent,
        // and with neither present nameTv is not set here.
        if(agent != null) {
            holder.nameTv.setText(agent.getName());
        } else {

            if(ooaAgent != null) {
                holder.nameTv.setText(ooaAgent.getFullName());
            }

        }

        // Labels come from the app's language text table, each followed by a colon and two spaces
        // before its value.
        holder.priceLabel.setText(String.format("%s:  ", AppData.getLanguageText("price")));
       holder.typeLabel.setText(String.format("%s:  ", AppData.getLanguageText("financingtype")));
       holder.statusLabel.setText(String.format("%s:  ", AppData.getLanguageText("status")));

       holder.priceTv.setText(n.format(offer.getPrice()).replace("US", ""));
       holder.typeTv.setText(offer.getFinancingType());
       holder.statusTv.setText(offer.getStatus());


        // Matching is exact and case-sensitive; a status outside these five leaves statusColorIv's
        // colour filter unchanged.
        switch (offer.getStatus()) {
            case "Withdrawn":
                holder.statusColorIv.setColorFilter(ContextCompat.getColor(SentriSmart.getContext(), R.color.offer_status_withdrawn));
                break;
            case "Declined":
                holder.statusColorIv.setColorFilter(ContextCompat.getColor(SentriSmart.getContext(), R.color.offer_status_declined));
                break;
            case "Accepted":
                holder.statusColorIv.setColorFilter(ContextCompat.getColor(SentriSmart.getContext(), R.color.offer_status_accepted));
                break;
            case "Countered":
                holder.statusColorIv.setColorFilter(ContextCompat.getColor(SentriSmart.getContext(), R.color.offer_status_countered));
                break;
            case "Unreviewed":
                holder.statusColorIv.setColorFilter(ContextCompat.getColor(SentriSmart.getContext(), R.color.offer_status_unreviewed));
                break;


        }

    }


    @Override
    public int getItemCount() {
        // One row per entry in the current list.
        return offers.size();
    }

    /**
     * Only swaps the list reference; no notify call is made here, so rows refresh only after one
     * is made elsewhere.
     */
    public void setOffers(ArrayList<OfferListObject> offers) {
        this.offers = offers;
    }

    /**
     * Bound by ButterKnife in its constructor through the matching view-binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parentView)
        ConstraintLayout parentView;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.statusLabel)
        TextView statusLabel;
        @BindView(R.id.typeLabel)
        TextView typeLabel;
        @BindView(R.id.priceLabel)
        TextView priceLabel;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.profileIv)
        RoundedImageView profileIv;
        @BindView(R.id.statusColorIv)
        ImageView statusColorIv;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /*
     * Callback that returns the clicked view, its position and the offer list
     * */
    public interface AdapterListener {
        /**
         * allOffers is the adapter's live list, so the position indexes into it.
         */
        void onClick(View view, int position, List<OfferListObject> allOffers);
    }
}
