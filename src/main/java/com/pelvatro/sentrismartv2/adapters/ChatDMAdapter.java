/*
 * Binds ChatDMRecord rows into a RecyclerView, each showing an avatar and up to four text lines,
 * and forwards a tapped row's record to a ChatDMAAdapterInterface. Every text line passes through
 * parse, which renders it as HTML and bolds matches of the search text. While a loading flag set
 * from outside is on, taps do nothing. setData swaps the list that both binding and click lookup
 * read.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.interfaces.ChatDMAAdapterInterface;
import com.pelvatro.sentrismartv2.tasks.ChatUpdateAvatarImageCall;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatDMAdapter extends RecyclerView.Adapter<ChatDMAdapter.ListingViewHolder> {

    private List<ChatDMRecord> data;
    private Context context;
    private boolean loading;
    private String searchText;
    private ChatDMAAdapterInterface adapterInterface;

    /**
     * Caches the row's four text views and avatar view, looked up once when the holder is created.
     */
    public static class ListingViewHolder extends RecyclerView.ViewHolder {
        TextView firstLine, secondLine, thirdLine, fourthLine;
        ImageView avatarImage;

        public ListingViewHolder(View itemView) {
            super(itemView);
            this.firstLine = (TextView) itemView.findViewById(R.id.listing_detail);
            this.secondLine = (TextView) itemView.findViewById(R.id.listing_item);
            this.thirdLine = (TextView) itemView.findViewById(R.id.listing_info);
            this.fourthLine = (TextView) itemView.findViewById(R.id.listing_mls);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.contact_agent_photo);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListingViewHolder holder, int position) {
        final ChatDMRecord dmRecord = data.get(position);

        // agentData rows put the person's name first and move the address lines down one, so all
        // four lines are used. Other rows start with the address and hide the fourth line.
        if(dmRecord.agentData) {
            new ChatUpdateAvatarImageCall(holder.avatarImage).execute(dmRecord.avatarUrl);
            holder.firstLine.setText(parse(dmRecord.firstName + " " + dmRecord.lastName));
            holder.secondLine.setText(parse(dmRecord.chatNewMessageListingRecord.address));

            String thirdLineString = String.format("%s, %s %s",
                    dmRecord.chatNewMessageListingRecord.city,
                    dmRecord.chatNewMessageListingRecord.state,
                    dmRecord.chatNewMessageListingRecord.zipcode);

            // Example: status "active" and MLS number "123" give "ACTIVE | MLS# 123". A null
            // status becomes an empty string through parseText.
            String fourthLineString = String.format("%s | MLS# %s",
                    parseText(dmRecord.chatNewMessageListingRecord.status),
                    dmRecord.chatNewMessageListingRecord.mlsNumber);

            holder.thirdLine.setText(parse(thirdLineString));
            // Visibility is set in both branches because holders are recycled; otherwise a row
            // bound after a non-agent row would keep its fourth line hidden.
            holder.fourthLine.setVisibility(View.VISIBLE);
            holder.fourthLine.setText(parse(fourthLineString));

        } else {
            new ChatUpdateAvatarImageCall(holder.avatarImage).execute(dmRecord.avatarUrl);
            holder.firstLine.setText(parse(dmRecord.chatNewMessageListingRecord.address));

            String secondLineString = String.format("%s, %s %s",
                    dmRecord.chatNewMessageListingRecord.city,
                    dmRecord.chatNewMessageListingRecord.state,
                    dmRecord.chatNewMessageListingRecord.zipcode);

            String thirdLineString = String.format("%s | MLS# %s",
                    parseText(dmRecord.chatNewMessageListingRecord.status),
                    dmRecord.chatNewMessageListingRecord.mlsNumber);

            holder.secondLine.setText(parse(secondLineString));
            holder.thirdLine.setText(parse(thirdLineString));
            holder.fourthLine.setVisibility(View.GONE);
        }
    }

    @Override
    public ListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemView = LayoutInflater.from(context).inflate(R.layout.contact_listing_dm_row, parent, false);
        // Return a new holder instance
        final ListingViewHolder listingViewHolder = new ListingViewHolder(itemView);
        // Each created holder gets one listener. The row index is read at tap time, so a recycled
        // holder acts on the record it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loading) return;

                int pos = listingViewHolder.getLayoutPosition();
                ChatDMRecord record = data.get(pos);

                adapterInterface.onClick(record);
            }
        });

        return listingViewHolder;
    }

    public ChatDMAdapter(Context context, List<ChatDMRecord>  data, String searchText, ChatDMAAdapterInterface adapterInterface) {
        this.context = context;
        this.data = data;
        this.searchText = searchText;
        this.adapterInterface = adapterInterface;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns text as HTML. With a non-empty search, every case-insensitive match is wrapped in
     * bold, using the casing of the first match found. Example: text "Main St main" with search
     * "MAIN" finds "Main" at index 0 and yields "<b>Main</b> St <b>Main</b>". A text with no
     * match, or an empty search, is converted unchanged.
     */
    public Spanned parse(String text) {
        if(this.searchText.equals("")){
            return Html.fromHtml(text);
        }

        String tempText = text.toLowerCase();
        String searchText = this.searchText.toLowerCase();

        final int indexStart = tempText.indexOf(searchText);

        if (indexStart == -1) {
            return Html.fromHtml(text);
        } else {
            int indexEnd = indexStart + this.searchText.length();
            String regexText = text.substring(indexStart, indexEnd);

            // search text is matched literally, case-insensitive
            String finalText = text.replaceAll("(?i)" + Pattern.quote(this.searchText),
                    Matcher.quoteReplacement("<b>" + regexText + "</b>"));

            return Html.fromHtml(finalText);
        }
    }

    /**
     * Uppercases a status for display; null gives an empty string instead of "null" in the
     * formatted line.
     */
    public String parseText(String text) {
        if(text == null) return "";
        return text.toUpperCase();
    }

    /**
     * Replaces the list that binding and click lookup read. It does not notify the RecyclerView,
     * so the caller has to call a notify method for the rows to redraw.
     */
    public void setData(List<ChatDMRecord> data) {
        this.data = data;
    }

    /**
     * While true, row taps return before looking up or forwarding a record.
     */
    public void setLoading(boolean loading){
        this.loading = loading;
    }
}
