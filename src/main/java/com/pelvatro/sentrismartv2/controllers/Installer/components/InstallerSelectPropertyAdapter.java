package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSelectProperty;
import com.pelvatro.sentrismartv2.controllers.Installer.step0.InstallerPreviewSentriguardInstallation;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.data.InstallerData;

import java.util.ArrayList;
import java.util.List;

public class InstallerSelectPropertyAdapter
    extends RecyclerView.Adapter<InstallerSelectPropertyAdapter.ViewHolder> {

    private List<ElasticListingModel> listings;
    private InstallerSelectProperty controller;

    /**
     * Provide a direct reference to each of the views with data items Used
     * for caching the views within the item layout for fast access
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.installerSelectPropertiesRowListingAddress) TextView listingAddress;
        @BindView(R.id.installerSelectPropertiesRowInstallLockbox) Button installLockboxBtn;

        // We also create a constructor that accepts the entire item row and does
        // the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be
            // used to access the context from any ViewHolder instance.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Store a member variable to keep track of the listings
    public InstallerSelectPropertyAdapter(List<ElasticListingModel> listings, InstallerSelectProperty controller) {
        this.listings = listings;
        this.controller = controller;
        // A null list becomes an empty list, so getItemCount and onBindViewHolder never need a
        // null check.
        if (listings == null)
            this.listings = new ArrayList<ElasticListingModel>();
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    @NonNull
    public InstallerSelectPropertyAdapter.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.installer_select_property_adapter, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;

    }

    /**
     * Clicking a row's button clears the search, starts fresh installer data and pushes the
     * preview screen with horizontal transitions in both directions.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Get the data model based on position
        ElasticListingModel listing = listings.get(position);

        // Set the listing address
        StringBuilder stringBuilder = new StringBuilder();
        // Address lines are appended only when present and non-empty, but a newline is always
        // added before the city line. For example, address "12 Oak St" with city "Reno", state
        // "NV" and zip "89501" gives "12 Oak St, \nReno, NV 89501".
        if (listing.address != null && !listing.address.isEmpty())
            stringBuilder.append(listing.address + ", ");
        if (listing.address2 != null && !listing.address2.isEmpty())
            stringBuilder.append("\n" + listing.address2 + " ");
        stringBuilder.append("\n");
        if (listing.city != null)
            stringBuilder.append(listing.city + ", ");
        if (listing.stateCode != null)
            stringBuilder.append(listing.stateCode + " ");
        if (listing.zipCode != null)
            stringBuilder.append(listing.zipCode);

        holder.listingAddress.setText(stringBuilder.toString());

        // Set up the install lockbox button click listener
        holder.installLockboxBtn.setOnClickListener(
            view -> {
                // Clear the search text
                controller.clearSearch();
                //installer start
                InstallerData.reset();
                // The listing and its lockbox install data are stored in InstallerData after the
                // reset, so the next screens read this row's values and not those of an earlier
                // run.
                InstallerData.setListing(listing);
                InstallerData.setLockboxInstallData(listing.getLockboxInstall());
                AppData.getRouter().pushController(RouterTransaction.with(new InstallerPreviewSentriguardInstallation())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        );

        // Hide button if lockbox is already installed
        if(listing.getLockboxInstall() == null || (listing.getLockboxInstall() != null && listing.getLockboxInstall().getInstalledAt() != null)){
            // The button shows only when lockbox install data exists and has no installed time;
            // rows without install data also hide it.
            holder.installLockboxBtn.setVisibility(View.GONE);
        } else {
            // Recycled rows may have had the button hidden
            holder.installLockboxBtn.setVisibility(View.VISIBLE);
        }
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return listings.size();
    }
}
