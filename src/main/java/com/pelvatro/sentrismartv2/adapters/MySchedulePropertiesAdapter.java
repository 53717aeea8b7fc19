/*
 * Shows property records as rows with address, a city-state-zip line, a translated listing status
 * and a photo, and reports row clicks to an AdapterListener. Rows come from filteredProperties,
 * which the constructor points at the same list as properties; no method here narrows it. Photo
 * loading goes through ImageHelper with the row's progress bar, and rows without a photo URL get
 * the default property image.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;

import java.util.List;

public class MySchedulePropertiesAdapter extends RecyclerView.Adapter<MySchedulePropertiesAdapter.ViewHolder>
{
    public List<MySchedulePropertyRecord> properties;
    public List<MySchedulePropertyRecord> filteredProperties;
    private Context context;
    private AdapterListener onClickListener;

    @NonNull
    @Override
    public MySchedulePropertiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i)
    {
        // Inflated without attaching to parent, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_property_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySchedulePropertiesAdapter.ViewHolder holder, int position)
    {
        // get the property
        MySchedulePropertyRecord propertyRecord = filteredProperties.get(position);

        // set the address
        holder.address.setText(propertyRecord.getAddress());

        // set the city, state, and zip code
        String cityStateZipText = "";

        // Each part is added only when present, with its own separator: Austin, TX and 78701 give
        // "Austin, TX 78701", a missing city gives "TX 78701", and all missing gives an empty
        // line.
        if(propertyRecord.getCity() != null)
        {
            cityStateZipText += propertyRecord.getCity() + ", ";
        }

        if(propertyRecord.getStateCode() != null)
        {
            cityStateZipText += propertyRecord.getStateCode() + " ";
        }

        if(propertyRecord.getZipCode() != null)
        {
            cityStateZipText += propertyRecord.getZipCode();
        }


        holder.cityStateZip.setText(cityStateZipText);

        // set the standard listing status
        holder.listingStatus.setText(AppData.getLanguageText(propertyRecord.getStandardListingStatus()));

        // load the property image
        if(propertyRecord.getPhotoURL() != null && !propertyRecord.getPhotoURL().isEmpty())
        {
            // ImageHelper receives this row's progress bar along with the constructor's context.
            ImageHelper.loadImage(holder.propertyImage, propertyRecord.getPhotoURL(), context, holder.progress);
        }
        else
        {
            // Set explicitly because a recycled row would otherwise keep the image from the
            // property it showed before.
            holder.propertyImage.setImageDrawable(SentriSmart.getContext().getDrawable(R.drawable.sentrismart_default_property_image));
        }

        applyClickEvents(holder, position);
    }

    @Override
    public int getItemCount()
    {
        return filteredProperties.size();
    }

    public MySchedulePropertiesAdapter(List<MySchedulePropertyRecord> properties, Context context, AdapterListener onClickListener)
    {
        // Both fields refer to the caller's list without copying.
        this.filteredProperties = properties;
        this.properties = properties;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public interface AdapterListener
    {
        void onClick(View v, int position, List<MySchedulePropertyRecord> filterList);
    }

    private void applyClickEvents(final MySchedulePropertiesAdapter.ViewHolder holder, final int position)
    {
        holder.layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is fixed when the row is bound; filteredProperties is read at click
                // time.
                onClickListener.onClick(v, position, filteredProperties);
            }
        });
    }

    public void clear()
    {
        // Since filteredProperties and properties are the same list unless one is reassigned from
        // outside, this also empties properties and the caller's list.
        filteredProperties.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.my_listings_agent_layout)
        RelativeLayout layout;
        @BindView(R.id.my_listings_property_address)
        TextView address;
        @BindView(R.id.my_listings_city_state_zip_code)
        TextView cityStateZip;
        @BindView(R.id.my_listings_listing_status)
        TextView listingStatus;
        @BindView(R.id.my_listings_property_image)
        RoundedImageView propertyImage;
        @BindView(R.id.property_progress_bar)
        ProgressBar progress;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
