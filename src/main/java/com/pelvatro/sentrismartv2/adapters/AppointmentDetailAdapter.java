/*
 * Lists appointment detail entries mixed with date headers in one RecyclerView. details holds both
 * kinds: getItemViewType returns 0 for an AppointmentDetail and 1 for anything else,
 * onCreateViewHolder inflates the detail or date layout to match, and onBindViewHolder casts by
 * the same number, so a non-detail entry must be a String. Detail rows show activity, message and
 * a time converted from UTC into the zone named by timeZone.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.reports.AppointmentDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppointmentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Object> details;
    /**
     * Time zone abbreviation used for display; an empty value is replaced on the first detail bind
     * by the user's zone and kept for later binds.
     */
    private String timeZone;

    private final Context context;

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder.getItemViewType() == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            AppointmentDetail detail = (AppointmentDetail) details.get(position);

            // Parity is taken over the whole list, headers included, so two detail rows split by a
            // header can share a color; even rows get #F1F1F1, odd rows white.
            if (position % 2 == 0) {
                viewHolder.parentView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            } else {
                viewHolder.parentView.setBackgroundColor(context.getColor(R.color.white));
            }

            viewHolder.activityTv.setText(detail.getActivity());
            viewHolder.messageTv.setText(detail.getMessage());

            String removeTime = "";

            if (timeZone.isEmpty()) {
                timeZone = AppData.getAbbreviationFromZoneId(AppData.getUserTimeZone());
            }

            // Stored times are read as UTC and printed as 12-hour time with AM/PM in the resolved
            // zone: 15:30:00 UTC in a zone five hours behind prints as 10:30 AM.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            SimpleDateFormat outputDateFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            outputDateFormat.setTimeZone(TimeZone.getTimeZone(AppData.getZoneIdFromAbbreviationString(timeZone)));

            removeTime = DateHelper.formatDate(detail.getDate(), inputDateFormat, outputDateFormat);

            // The abbreviation is looked up for the entry's own moment and appended after a space.
            removeTime += " " + AppData.getTimeZoneAbbreviation(detail.getDate(), timeZone);

            viewHolder.dateTimeTv.setText(removeTime);
        } else {
            ViewHolder2 viewHolder = (ViewHolder2) holder;
            String detail = (String) details.get(position);

            viewHolder.dateTv.setText(detail);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 0 gets the date header layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reports_detail_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reports_date_item, parent, false);
            return new ViewHolder2(view);
        }
    }

    /**
     * Keeps the given list itself, so later changes to it show once the adapter is notified.
     */
    public AppointmentDetailAdapter(ArrayList<Object> _details, String tz, Context ctx) {
        this.context =  ctx;
        this.timeZone = tz;
        details = _details;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @BindView(R.id.parentView)
        ConstraintLayout parentView;

        @BindView(R.id.messageTv)
        TextView messageTv;

        @BindView(R.id.dateTimeTv)
        TextView dateTimeTv;

        @BindView(R.id.activityTv)
        TextView activityTv;
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {

        public ViewHolder2(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @BindView(R.id.dateTv)
        TextView dateTv;
    }

    @Override
    public int getItemViewType(int position) {
        if(details.get(position) instanceof AppointmentDetail) {
            return 0;
        } else {
            return 1;
        }
    }
}
