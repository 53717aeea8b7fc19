/*
 * Shows feedback records as rows, each with a person's full name, an optional arrow and an
 * appointment time range, and reports row taps to a listener. RecyclerView calls
 * onCreateViewHolder to inflate a row and have ButterKnife bind its views. It then calls
 * onBindViewHolder to fill that row from the record at its position. Finally applyClickEvents
 * attaches the tap handler, which passes the view and position to AdapterListener.cardOnClick.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ListingFeedbackListAdapter extends RecyclerView.Adapter<ListingFeedbackListAdapter.ViewHolder> {

    private List<ListingFeedbackListRecord> feedbacks;
    public AdapterListener onClickListener;

    public ListingFeedbackListAdapter(List<ListingFeedbackListRecord> feedbacks, AdapterListener listener) {
        this.onClickListener = listener;
        this.feedbacks = feedbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listing_feedback_list_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListingFeedbackListAdapter.ViewHolder holder, final int position) {

        ListingFeedbackListRecord fb = feedbacks.get(position);
        holder.textName.setText(fb.getFirstName() + " " + fb.getLastName());
        // The arrow is hidden only when the status is exactly "pending", and any other status
        // shows it; GONE also frees the arrow's layout space.
        int visibility = (fb.getFeedbackStatus().equals("pending") ? View.GONE : View.VISIBLE);
        holder.arrow.setVisibility(visibility);

        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        // This display formatter has no time zone set, so it formats in the device's default zone
        // while the parser reads the start in UTC.
        DateFormat simpleTimeFormat = new SimpleDateFormat("EEE, MM/d/yyyy h:mm a", Locale.getDefault());

        DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        // parse the appointment start date as UTC
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The time text is cleared first, so a null, empty or unparsable start date shows no time.
        holder.textTime.setText("");
        if (fb.getAppointmentStartDate() != null && !fb.getAppointmentStartDate().isEmpty()) {
            try {
                Date utcStart = simpleDateFormat.parse(fb.getAppointmentStartDate());

                Calendar c = Calendar.getInstance();
                c.setTime(utcStart);
                // The end time is the start plus the duration in minutes, so a start shown as 2:00
                // PM with a duration of 45 gives an end of 2:45 PM, and Calendar rolls over into
                // the next hour or day as needed.
                c.add(Calendar.MINUTE, fb.getDuration());
                Date utcEnd = c.getTime();

                String utcStartTime = simpleTimeFormat.format(utcStart);
                String utcEndTime = timeFormat.format(utcEnd);

                // The start shows its full weekday, date and time, while the end shows only its
                // clock time through the h:mm a pattern.
                holder.textTime.setText(AppData.getLanguageText("showing") + " " + utcStartTime + " - " + utcEndTime);
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }
        }

        applyClickEvents(holder, position);
    }

    private void applyClickEvents(ViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound.
                onClickListener.cardOnClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    public interface AdapterListener {
        void cardOnClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.text_time)
        TextView textTime;

        @BindView(R.id.arrow)
        ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
