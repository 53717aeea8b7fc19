/*
 * Shows the user's listings as cards with the address, MLS number, price, status, appointment mode
 * and photo, and passes a card tap to a listener. onBindViewHolder reads each record from
 * filteredProperties and fills the views. It uses AppData for localized labels and subscription
 * checks, and ImageHelper to load the photo. Both list fields hold the one list passed to the
 * constructor.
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

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

public class MyListingsListAdapter extends RecyclerView.Adapter<MyListingsListAdapter.ViewHolder>
{
    //region <<< Member Variable(s) >>>

    public List<MyListingsListRecord> filteredProperties;
    /**
     * Refers to the same list object as filteredProperties.
     */
    public List<MyListingsListRecord> properties;
    private Context context;
    private AdapterListener onClickListener;

    //endregion

    //region <<< Interface(es) >>>

    public interface AdapterListener
    {
        /**
         * position is the index captured when the card was bound, and properties is the filtered
         * list itself rather than a copy.
         */
        void onClick(View v, int position, List<MyListingsListRecord> properties);
    }

    //endregion

    //region <<< Inner Class: ViewHolder >>>

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.layout)
        RelativeLayout layout;

        @BindView(R.id.address1)
        TextView address1;

        @BindView(R.id.address2)
        TextView address2;

        @BindView(R.id.mls)
        TextView mls;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.appointmentMode)
        TextView appointmentMode;

        @BindView(R.id.propertyImage)
        RoundedImageView propertyImage;

        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View v)
        {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    //endregion

    //region <<< Adapter Overriden Method(s) >>>

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_my_listing_list, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position)
    {
        MyListingsListRecord record = filteredProperties.get(position);

        viewHolder.address1.setText(record.getAddress());
        viewHolder.address2.setText(record.getLastHalfAddress());

        // A null MLS number still shows the MLS # label, with nothing after it.
        if (record.getMlsNumber() != null)
        {
            viewHolder.mls.setText("MLS #" + record.getMlsNumber());
        }
        else
        {
            viewHolder.mls.setText("MLS #");
        }

        // A new formatter is built on every bind. It uses the default-locale currency style, set
        // to US dollars with no fraction digits.
        NumberFormat nf = NumberFormat.getCurrencyInstance();

        nf.setMaximumFractionDigits(0);
        nf.setCurrency(Currency.getInstance("USD"));

        // A price equal to the integer 0 shows the no-price text. Otherwise the amount is
        // formatted and any US text is removed, so a locale that writes US$350,000 shows $350,000.
        viewHolder.price.setText(record.getPrice().equals(0) ? AppData.getLanguageText("nopriceprovided") : AppData.getLanguageText("price") + ": "+ nf.format(record.getPrice()).replace("US", ""));

        viewHolder.status.setText(AppData.getLanguageText("status") + ": " + record.getStatus().toUpperCase());

        // The mode label is hidden, keeping its space, when there is no mode, or when the user is
        // a lockbox subscriber without the mlsplan showing level. Otherwise the mode's language
        // key is looked up and shown.
        if (record.getAppointmentMode() != null) {
            if (!AppData.hasShowingServiceSubscriptionLevel("mlsplan") && (AppData.getLockboxSubscriber())) {
                viewHolder.appointmentMode.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.appointmentMode.setVisibility(View.VISIBLE);
                viewHolder.appointmentMode.setText(AppData.getLanguageText(record.getAppointmentMode().getLangKeyName()));
            }
        }
        else
        {
            viewHolder.appointmentMode.setVisibility(View.INVISIBLE);
        }

        // A null or empty photo URL gets the generic property drawable and no load starts.
        // Otherwise ImageHelper receives the progress bar along with the image view and the URL.
        if (record.getPhotoURL() != null && !record.getPhotoURL().isEmpty())
        {
            ImageHelper.loadImage(viewHolder.propertyImage, record.getPhotoURL(), context, viewHolder.progress);
        }
        else
        {
            viewHolder.propertyImage.setImageDrawable(SentriSmart.getContext().getDrawable(R.drawable.image_generic_property));
        }

        // Rebinding replaces the tap listener, since holders are reused for other positions.
        applyClickEvents(viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        return filteredProperties.size();
    }

    //endregion

    //region <<< Public Method(s) >>>

    public MyListingsListAdapter(List<MyListingsListRecord> properties, Context context, AdapterListener onClickListener)
    {
        this.filteredProperties = properties;
        // Both fields get the same reference, so clear() also empties the caller's list.
        this.properties = this.filteredProperties;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public void clear()
    {
        // Empties the list given to the constructor and tells RecyclerView to redraw with zero
        // items.
        this.filteredProperties.clear();
        this.notifyDataSetChanged();
    }

    //endregion

    //region <<< Privat Method(s) >>>

    private void applyClickEvents(ViewHolder viewHolder, final int position)
    {
        viewHolder.layout.setOnClickListener(v ->
        {
            // Reports the bind-time position, not one read again when the tap happens.
            onClickListener.onClick(v, position, filteredProperties);
        });
    }

    //endregion
}
