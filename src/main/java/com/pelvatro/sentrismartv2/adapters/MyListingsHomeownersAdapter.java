/*
 * Lists homeowners, each row showing a name and a phone number, and forwards a row tap or a
 * delete-icon tap to a listener. Unlike the other adapters here, the click handlers read the
 * holder's position when the click happens, so a row that has moved since binding reports its
 * current index.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;

import java.util.List;

public class MyListingsHomeownersAdapter extends RecyclerView.Adapter<MyListingsHomeownersAdapter.ViewHolder>
{
    //region <<< Member Variable(s) >>>

    public List<MyListingsSettingsResponse.Homeowner> homeowners;
    private AdapterListener onClickListener;

    //endregion

    //region <<< Interface(es) >>>

    public interface AdapterListener
    {
        /**
         * Both callbacks get the adapter's live list and the holder's current adapter position.
         */
        void onClick(View v, int position, List<MyListingsSettingsResponse.Homeowner> homeowners);
        void onDelete(View v, int position, List<MyListingsSettingsResponse.Homeowner> homeowners);
    }

    //endregion

    //region <<< Inner Class: ViewHolder >>>

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.phone)
        TextView phone;

        @BindView(R.id.delete)
        ImageView delete;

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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_homeowner, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position)
    {
        // The position argument is used only to fetch the homeowner; the click handlers do not use
        // it.
        MyListingsSettingsResponse.Homeowner homeowner = homeowners.get(position);


        viewHolder.name.setText(homeowner.getFullName());
        viewHolder.phone.setText(homeowner.getPhoneNumber());

        // Listeners are set again on each bind because holders are reused for other rows.
        applyClickEvents(viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        return homeowners.size();
    }

    //endregion

    //region <<< Public Method(s) >>>

    public MyListingsHomeownersAdapter(List<MyListingsSettingsResponse.Homeowner> homeowners, AdapterListener onClickListener)
    {
        this.homeowners = homeowners;
        this.onClickListener = onClickListener;
    }

    //endregion

    //region <<< Privat Method(s) >>>

    private void applyClickEvents(ViewHolder viewHolder, final int position)
    {
        viewHolder.container.setOnClickListener(v ->
        {
            // getAdapterPosition returns NO_POSITION when the holder's position is not known, for
            // example after its item is removed and before the next layout. Such clicks are
            // dropped rather than reported with a wrong index.
            int current = viewHolder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            onClickListener.onClick(v, current, homeowners);
        });

        viewHolder.delete.setOnClickListener(v ->
        {
            int current = viewHolder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            onClickListener.onDelete(v, current, homeowners);
        });
    }

    //endregion
}
