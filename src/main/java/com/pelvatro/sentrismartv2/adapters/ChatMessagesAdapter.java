/*
 * Shows a chat thread in a RecyclerView. The constructor sorts the caller's ChatRecord list by
 * sent time and inserts an empty record at index 0, which getItemViewType maps to a header row.
 * Every later row is a sent or received bubble, depending on whether its sender equals the
 * authenticated user from MessageManager. onCreateViewHolder picks a layout from that type.
 * onBindViewHolder fills either the header text with the agent name, or a bubble with linkified
 * content, the sender's photo from the MessageManager agent map, and a localized date and time
 * line.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ContactListingViewHolder>
{
    /**
     * The caller's list is stored by reference and changed in place (sorted and given the header
     * record), so the caller sees the same changes.
     */
    private final List<ChatRecord> data;
    private final Context context;
    private final MessageManager messageManager;
    /**
     * -1 marks the header row; getItemViewType returns it only for position 0, and
     * RECEIVED_MESSAGE and SENT_MESSAGE for every other position.
     */
    private final int BEGINNING_MESSAGE_THREAD = -1;
    private final int RECEIVED_MESSAGE = 0;
    private final int SENT_MESSAGE = 1;
    private final String agentMessagingName;

    public static class ContactListingViewHolder extends RecyclerView.ViewHolder
    {
        TextView message, messageInfo;
        ImageView agentPhoto;
        RelativeLayout messageContainer;

        public ContactListingViewHolder(View itemView)
        {
            super(itemView);
            message = itemView.findViewById(R.id.agent_message_text);
            messageInfo = itemView.findViewById(R.id.agent_messageinfo_text);
            agentPhoto = itemView.findViewById(R.id.agent_photo_chat);
            messageContainer = itemView.findViewById(R.id.chat_agent_new_message_container_rl);
        }
    }

    public ChatMessagesAdapter(Context context, List<ChatRecord>  data, MessageManager messageManager, String agentMessagingName)
    {
        this.context = context;
        this.data = data;
        this.messageManager = messageManager;
        this.agentMessagingName = agentMessagingName;

        sort();

        // Inserted after sorting so the header lands at index 0. It has sent 0 and null strings,
        // so later sorts in add() keep it first as long as every real timestamp is positive.
        data.add(0, new ChatRecord());
    }

    private void sort()
    {
        // Ascending by sent time, so the oldest message comes first.
        Collections.sort(data, (message1, message2) -> Long.compare(message1.sent, message2.sent));
    }

    public void add(ChatRecord record)
    {
        // Sorts the current items, then appends the new record at the end, so it shows last
        // whatever its sent value.
        sort();

        data.add(record);
    }

    public void change(ChatRecord record)
    {

    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactListingViewHolder holder, int position)
    {
        ChatRecord record = data.get(position);

        // The header returns early because its record is the empty placeholder, with no content,
        // sender or timestamp to show.
        if(getItemViewType(position) == BEGINNING_MESSAGE_THREAD)
        {
            holder.message.setText(AppData.getLanguageText("beginningofmessagehistory").replace("<AGENT_NAME>", agentMessagingName));

            return;
        }

        holder.message.setText(record.content);

        // Runs after setText so that URLs, email addresses, phone numbers and map addresses in the
        // content become clickable spans; the link colour below then depends on the bubble type.
        Linkify.addLinks(holder.message, Linkify.ALL);

        if(getItemViewType(position) == RECEIVED_MESSAGE)
            holder.message.setLinkTextColor(ContextCompat.getColor(context, R.color.colorAppointmentAccepted));
        else
            holder.message.setLinkTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));

        // Looks up the sender id in the agent map. With no match, no image request is made; with a
        // match but no photo URL, the empty_user drawable is loaded; either image is
        // circle-cropped.
        ClientPropertyRecord.ListingAgent agent = messageManager.getAgentMap().get(record.from);

        if(agent != null)
        {
            Glide.with(context)
                    .load(agent.getPhotoURL() != null ? agent.getPhotoURL() : R.drawable.empty_user)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.agentPhoto);
        }

        // Show Date and Time
        DateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        // hh is the 12-hour clock and aa the AM/PM marker; both formatters use the device locale
        // and the default time zone, and are created on each bind.
        DateFormat sdfTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

        String date = sdfDate.format(new Date(record.sent));
        String time = sdfTime.format(new Date(record.sent));

        // The localized template carries <DATE> and <TIME> placeholders, which are replaced by the
        // two strings formatted above.
        holder.messageInfo.setText(AppData.getLanguageText("chatmessagedetails").replace("<DATE>", date).replace("<TIME>", time));
    }

    @Override
    public ContactListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);

        View mapView = null;

        // viewType comes from getItemViewType, so any type other than received or header inflates
        // the sent layout.
        if(viewType == RECEIVED_MESSAGE)
            mapView = inflater.inflate(R.layout.row_chat_agent_received_message, parent, false);
        else if(viewType == BEGINNING_MESSAGE_THREAD)
            mapView = inflater.inflate(R.layout.row_chat_begin_message, parent, false);
        else
            mapView = inflater.inflate(R.layout.row_chat_agent_sent_message, parent, false);

        return new ContactListingViewHolder(mapView);
    }

    public void remove(ChatRecord record)
    {

    }

    @Override
    public int getItemViewType(int position)
    {
        if(position == 0)
            return BEGINNING_MESSAGE_THREAD;

        // Every row past the header needs a non-null from, since equals is called on it; a row is
        // SENT only when from equals the authenticated user string exactly.
        return data.get(position).from.equals(messageManager.getAuthenticatedUser()) ? SENT_MESSAGE : RECEIVED_MESSAGE;
    }
}
