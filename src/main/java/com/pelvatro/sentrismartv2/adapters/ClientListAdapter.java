/*
 * Shows a filtered, sorted list of clients in a RecyclerView. The constructor copies the matching
 * records from the given list into filteredClients, according to the filter string and an optional
 * linked client record, and then sorts them with ClientRecord.clientComparator. Binding, item
 * count, click callbacks and getClients all use filteredClients only. Each row shows the client's
 * name, email and photo, plus the linked client's photo and a link icon when a linked client
 * exists.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ViewHolder>
{
    /**
     * Only filteredClients has an initializer; it starts empty and is filled once, in the
     * constructor.
     */
    private List<ClientRecord> clients, filteredClients = new ArrayList<>();
    private Context context;
    private AdapterListener onClickListener;
    /**
     * "active" keeps active clients; any other non-null value keeps inactive ones.
     */
    private String filter;

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.myclients_foreground_rl)public RelativeLayout foreground;
        @BindView(R.id.client_name_tv) TextView clientNameText;
        @BindView(R.id.client_email_tv) TextView clientEmailText;
        @BindView(R.id.my_clients_client_photo_iv) ImageView clientPhoto;
        @BindView(R.id.my_clients_linked_client_photo_iv) ImageView linkedClientPhoto;
        @BindView(R.id.row_my_clients_chain_link_iv) ImageView link;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final ClientRecord record = filteredClients.get(position);

        holder.clientEmailText.setText(record.getEmailAddress());
        holder.clientNameText.setText(record.getName());

        // A linked client shows both the photo view and the link icon. The photo is cleared when
        // there is no URL, so a recycled row does not keep an earlier linked client's image.
        if (record.getLinkedClient() != null) {
            holder.linkedClientPhoto.setVisibility(View.VISIBLE);
            holder.link.setVisibility(View.VISIBLE);
            if (record.getLinkedClient().getPhotoURL() != null && !record.getLinkedClient().getPhotoURL().isEmpty()) {
                Glide.with(context)
                        .load(filteredClients.get(position).getLinkedClient().getPhotoURL())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.linkedClientPhoto);
            } else {
                Glide.with(context).clear(holder.linkedClientPhoto);
            }

        } else {
            // With no linked client, both views are hidden.
            holder.link.setVisibility(View.GONE);
            holder.linkedClientPhoto.setVisibility(View.GONE);
        }

        // With no photo URL the image is reset, so a recycled row does not keep the previous
        // client's image.
        if(record.getPhotoURL() != null && !record.getPhotoURL().isEmpty())
            Glide.with(context)
                    .load(filteredClients.get(position).getPhotoURL())
                    .error(R.drawable.empty_user)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.clientPhoto);
        else
        {
            Glide.with(context).clear(holder.clientPhoto);
        }

        // The listener is set on each bind so that it carries this row's current position.
        applyClickEvents(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_clients, parent, false);

        return new ViewHolder(v);
    }

    public ClientListAdapter(List<ClientRecord> clients, Context applicationContext, AdapterListener onClickListener, ClientRecord linkedClientRecord, String filter)
    {
        this.clients = clients;
        context = applicationContext;
        this.onClickListener = onClickListener;
        this.filter = filter;

        // Filtering runs before sorting so that only the kept records are ordered. filter must be
        // non-null, because filter.equals is called on it for every record.
        filter(clients, linkedClientRecord);

        Collections.sort(filteredClients, ClientRecord.clientComparator);
    }

    private void applyClickEvents(ViewHolder holder, int position)
    {
        // Passes the position captured at bind time together with filteredClients, so the receiver
        // indexes the filtered list and not the original one; with a null listener the click is
        // ignored.
        holder.foreground.setOnClickListener(v -> {
            if (onClickListener != null)
            {
                onClickListener.onClick(v, position, filteredClients);
            }
        });
    }

    /**
     * Example: filter "active", a primary record P, A active with no linked id, B active with a
     * linked id, C inactive, and P itself in the list: only A is kept. With no primary record,
     * every active record is kept; with any other filter, only C is kept.
     */
    private void filter(List<ClientRecord> clientRecords, ClientRecord primaryRecord)
    {
        for(ClientRecord record: clientRecords)
        {
            if(filter.equals("active"))
            {
                if(!record.isActive())
                    continue;

                if(primaryRecord != null)
                {
                    if(record.getLinkedClientID() != null)
                        continue;

                    if(!primaryRecord.getClientID().equals(record.getClientID()))
                        filteredClients.add(record);
                }
                else
                    filteredClients.add(record);
            }
            else
            {
                if(record.isActive())
                    continue;

                filteredClients.add(record);
            }
        }
    }

    /**
     * Returns the filtered, sorted list itself, not the full client list passed to the
     * constructor.
     */
    public List<ClientRecord> getClients()
    {
        return filteredClients;
    }

    @Override
    public int getItemCount()
    {
        return filteredClients.size();
    }

    public interface AdapterListener
    {
        void onClick(View v, int position, List<ClientRecord> records);
    }
}
