/*
 * Binds each history entry of a feedback record to Android's built-in two-line row. The first line
 * is the entry's message key looked up through AppData.getLanguageText. The second is the entry's
 * date, parsed as UTC and then formatted for display in the device locale. The list is held by
 * reference, so the adapter shows whatever the list holds when RecyclerView binds.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.data.AppData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lists the history of a feedback record: what happened (a language key) and when, in local time.
 */
public class MyFeedbackDetailsHistoryAdapter extends RecyclerView.Adapter<MyFeedbackDetailsHistoryAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<MyFeedbackDetailsRecord.History> history;

    public MyFeedbackDetailsHistoryAdapter(List<MyFeedbackDetailsRecord.History> history) {
        this.history = history;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MyFeedbackDetailsRecord.History entry = history.get(position);

        holder.textMessage.setText(AppData.getLanguageText(entry.getMessage()));

        // Server dates are UTC with a numeric offset; one that does not parse is shown as sent.
        DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Day name, month/day/year and 12-hour time with AM/PM, using the device locale and the
        // default time zone.
        DateFormat displayFormat = new SimpleDateFormat("EEE, MM/d/yyyy h:mm a", Locale.getDefault());
        String date = entry.getDate();
        try {
            // A null date makes parse throw NullPointerException. The catch keeps binding going,
            // and the text falls back to the value set before the try.
            date = displayFormat.format(serverFormat.parse(entry.getDate()));
        } catch (ParseException | NullPointerException e) {
            AppData.debuglog("MyFeedbackDetailsHistoryAdapter date: " + e.getMessage());
        }
        holder.textDate.setText(date);
    }

    @Override
    public int getItemCount() {
        return history == null ? 0 : history.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textMessage;
        TextView textDate;

        public ViewHolder(View view) {
            super(view);
            // simple_list_item_2 provides text1 and text2, so these lookups match the layout
            // inflated in onCreateViewHolder.
            textMessage = view.findViewById(android.R.id.text1);
            textDate = view.findViewById(android.R.id.text2);
        }
    }
}
