package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;

import java.util.List;

/**
 * Shows chat contacts. A positive badge marks unread items: bold text and a visible count.
 */
public class ChatContactAdapter extends RecyclerView.Adapter<ChatContactAdapter.ContactListingViewHolder> {

    public interface AdapterListener{
        void onClick(View v, int position);
    }

    /**
     * Held by reference, not copied; archive removes from the caller's list.
     */
    private List<ChatContactRecord> data;
    private final Context context;
    private final AdapterListener listener;

    public class ContactListingViewHolder extends RecyclerView.ViewHolder{
        TextView agentName, agentEmail, agentInfo, badge;
        ImageView agentPhoto;
        public RelativeLayout foreground, background;

        public ContactListingViewHolder(View itemView) {
            super(itemView);
            agentPhoto = itemView.findViewById(R.id.contact_agent_photo);
            agentName = itemView.findViewById(R.id.contact_agent_name);
            agentEmail = itemView.findViewById(R.id.contact_agent_email);
            agentInfo = itemView.findViewById(R.id.contact_agent_info);
            badge = itemView.findViewById(R.id.contact_listing_tab_badge);

            foreground = itemView.findViewById(R.id.contact_listing_tab_fg);
            background = itemView.findViewById(R.id.contact_listing_tab_bg);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ContactListingViewHolder holder, int position) {
        ChatContactRecord chatContactRecord = data.get(position);

        // Both branches set the typeface because views are recycled, and a row reused from an
        // unread contact would otherwise stay bold.
        if (chatContactRecord.badge > 0) {
            holder.agentName.setTypeface(null, Typeface.BOLD);
            holder.agentEmail.setTypeface(null, Typeface.BOLD);
            holder.agentInfo.setTypeface(null, Typeface.BOLD);
        } else {
            holder.agentName.setTypeface(null, Typeface.NORMAL);
            holder.agentEmail.setTypeface(null, Typeface.NORMAL);
            holder.agentInfo.setTypeface(null, Typeface.NORMAL);
        }

        holder.agentName.setText(chatContactRecord.agentName);
        holder.agentEmail.setText(chatContactRecord.agentEmail);
        holder.agentInfo.setText(chatContactRecord.agentInfo);

        // A null photo URL falls back to the bundled placeholder drawable.
        Glide.with(context)
                .load(chatContactRecord.agentPhoto == null ? R.drawable.user_image_placeholder : chatContactRecord.agentPhoto)
                .apply(RequestOptions.circleCropTransform()).into(holder.agentPhoto);

        // Zero or a negative badge hides the count.
        if (chatContactRecord.badge > 0) {
            holder.badge.setText(Integer.toString(chatContactRecord.badge));
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // The position is fixed at bind time. After a removal, rows that are not rebound report
        // their old index to the listener.
        applyClickEvents(holder, position);

    }

    @Override
    public ContactListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.contact_listing_row, parent, false);
        return new ContactListingViewHolder(itemView);
    }

    public ChatContactAdapter(Context context, List<ChatContactRecord> data, AdapterListener listener) {
        this.context=context;
        this.data=data;
        this.listener=listener;
    }

    private void applyClickEvents(ChatContactAdapter.ContactListingViewHolder holder, final int position){
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            listener.onClick(v, current);
        });
    }

    /**
     * Removes one row and animates it. Positions of the rows after it shift down by one.
     */
    public void archive(int position){
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does not notify the adapter, so the caller must call notifyDataSetChanged itself.
     */
    public void setData(List<ChatContactRecord> data) {
        this.data = data;
    }
}
