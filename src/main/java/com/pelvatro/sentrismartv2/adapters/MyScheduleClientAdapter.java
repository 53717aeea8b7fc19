/*
 * Lists client records as sorted rows with name, email and a circle-cropped photo, and reports row
 * clicks to an AdapterListener. The constructor decides which clients are shown: if settings are
 * given, clients already present among its contacts are left out; then the shown list is sorted by
 * name. Binding, item count, clicks and both getters all use that shown list, filteredClients.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyScheduleClientAdapter extends RecyclerView.Adapter<MyScheduleClientAdapter.ViewHolder>
{
    /**
     * Starts as an empty new list that the settings branch fills; without settings it is replaced
     * by the caller's list.
     */
    private List<MyScheduleClientRecord> filteredClients = new ArrayList<MyScheduleClientRecord>();
    private Context context;
    private AdapterListener onClickListener;
    private List<MyScheduleClientRecord> clients;

    @NonNull
    @Override
    public MyScheduleClientAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_forgeround_single_line_layout, parent, false);
        return new MyScheduleClientAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        MyScheduleClientRecord client = filteredClients.get(position);

        final String name = client.getName();
        holder.clientEmailText.setText(filteredClients.get(position).getEmailAddress());
        holder.clientNameText.setText(name);

        // check if the user has a profile photo
        if(client.getPhotoURL() != null && !client.getPhotoURL().isEmpty())
        {
            Glide.with(context)
                    .load(filteredClients.get(position).getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.sentrismart_default_profile_image)
                    .into(holder.clientPhoto);
        }
        else
        {
            // Cancels any pending load on this recycled view before the default image is set, so
            // an earlier row's photo cannot appear later.
            Glide.with(context).clear(holder.clientPhoto);
            holder.clientPhoto.setImageResource(R.drawable.sentrismart_default_profile_image);
        }

        applyClickEvents(holder, position);
    }

    @Override
    public int getItemCount()
    {
        return filteredClients.size();
    }

    public MyScheduleClientAdapter(List<MyScheduleClientRecord> clients, Context context, AdapterListener onClickListener, MyListingsSettingsResponse settings)
    {
        this.clients = clients;
        this.context = context;
        this.onClickListener = onClickListener;
        if(settings != null)
        {
            // Example: clients A, B, C and contacts B, X give settingsClientIDs [B], leave
            // clientIDs [A, C], and so show A and C; removeAll drops every copy of B.
            List<String> clientIDs = new ArrayList<>();
            List<String> settingsClientIDs = new ArrayList<>();
            for(MyScheduleClientRecord c:this.clients)
            {
                clientIDs.add(c.getClientID());
            }

            for(MyListingsSettingsResponse.Contact c:settings.getContacts())
            {
                if(clientIDs.contains(c.getContactID()))
                {
                    settingsClientIDs.add(c.getContactID());
                }
            }

            clientIDs.removeAll(settingsClientIDs);
            for(MyScheduleClientRecord c:this.clients)
            {
                if(clientIDs.contains(c.getClientID()))
                {
                    filteredClients.add(c);
                }
            }
        }
        else
        {
            // Here no copy is made, so the sort below reorders the caller's list in place.
            filteredClients = clients;
        }

        // sort the list alphabetically
        Collections.sort(filteredClients, MyScheduleClientRecord.clientComparator);
    }

    public interface AdapterListener
    {
        void onClick(View view, int position, List<MyScheduleClientRecord> filterList);
    }

    public List<MyScheduleClientRecord> getData() {
        // Returns the shown, filtered list rather than the full clients list; getClients returns
        // the same list.
        return filteredClients;
    }

    public List<MyScheduleClientRecord> getClients() {
        return filteredClients;
    }

    private void applyClickEvents(final ViewHolder holder, final int position)
    {
        holder.foreground.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A null listener makes clicks do nothing.
                if(onClickListener != null)
                {
                    // The position captured at bind time is passed along with the current filtered
                    // list.
                    onClickListener.onClick(v, position, filteredClients);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.client_foreground)
        public RelativeLayout foreground;

        @BindView(R.id.clientName)
        TextView clientNameText;

        @BindView(R.id.emailName)
        TextView clientEmailText;

        @BindView(R.id.clientPhoto)
        ImageView clientPhoto;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
