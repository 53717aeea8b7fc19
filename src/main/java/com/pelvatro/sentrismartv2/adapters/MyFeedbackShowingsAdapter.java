/*
 * Shows feedback showing records in a RecyclerView as two sections, pending first and then
 * submitted. The constructor builds the display list by placing a record made from "pending" or
 * "submitted" at the head of each section and sorting the incoming records into those sections.
 * onBindViewHolder treats a record with a null feedback ID as a header; for any other record it
 * fills the address, status, time range, photo and ccImage, and wires the card click.
 * getItemCount, getShowings and the click positions all refer to that one combined list, so a
 * position from AdapterListener indexes into getShowings().
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyFeedbackShowingsAdapter extends RecyclerView.Adapter<MyFeedbackShowingsAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives card clicks together with the clicked row's position in the combined list.
     */
    public AdapterListener onClickListener;
    /**
     * Holds the pending header, the pending records, the submitted header and the submitted
     * records, in that order.
     */
    private List<MyFeedbackShowingRecord> showings;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows and showing rows share one layout, and binding switches which of its parts
        // are visible.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_show_card_small, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // These stay empty if the start date fails to parse, and textTime then shows just " - ".
        String sTime = "";
        String eTime = "";

        MyFeedbackShowingRecord record = showings.get(position);

        // Records without a feedback ID are section headers
        if (record.getFeedbackID() == null) {
            // A header record's status picks which header is shown. Any status other than
            // "pending" shows the submitted header.
            if (record.getFeedbackStatus().equals("pending")) {
                holder.textPendingHeader.setText(AppData.getLanguageText("pending"));
                holder.pendingHeader.setVisibility(View.VISIBLE);
                holder.submittedHeader.setVisibility(View.GONE);
            } else {
                holder.pendingHeader.setVisibility(View.GONE);
                holder.submittedHeader.setVisibility(View.VISIBLE);
                holder.textSubmittedHeader.setText(AppData.getLanguageText("submitted"));
            }

            // Holders are recycled across header and showing rows. For that reason each branch
            // sets every section's visibility, here hiding the showing body.
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.pendingHeader.setVisibility(View.GONE);
            holder.submittedHeader.setVisibility(View.GONE);

            String status = record.getListingStatus();

            holder.textViewAddress.setText(record.getFullAddress());

            // A null or empty status hides the status badge. Otherwise the status is used as a key
            // for AppData.getLanguageText.
            if (status == null || status.isEmpty()) {
                holder.textViewStatusContainer.setVisibility(View.GONE);
            } else {
                holder.textViewStatus.setText(AppData.getLanguageText(status));
                holder.textViewStatusContainer.setVisibility(View.VISIBLE);
            }

            // The start date is read as UTC. It is then formatted in the device's default time
            // zone and locale, with the end time shown as hour and minute only.
            DateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            oldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat timeFormat = new SimpleDateFormat("EEE MM/d/yyyy h:mm a", Locale.getDefault());
            DateFormat endTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

            if (record.getAppointmentStartDate() != null) {
                try {
                    Date startDate = oldFormat.parse(record.getAppointmentStartDate());

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);
                    // The duration is added in minutes. For example, a start shown as 9:30 AM with
                    // a duration of 45 gives an end of "10:15 AM".
                    cal.add(Calendar.MINUTE, record.getDuration());
                    Date endDate = cal.getTime();

                    sTime = timeFormat.format(startDate);
                    eTime = endTimeFormat.format(endDate);
                } catch (ParseException e) {
                    // A parse failure is logged, and binding continues with the empty time
                    // strings.
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                }

                holder.textTime.setText(sTime + " - " + eTime);
            }

            // A null photo URL clears the image, so a recycled holder does not keep an earlier
            // row's photo.
            if (record.getPhotoURL() != null) {
                ImageHelper.loadImage(holder.listingImage, record.getPhotoURL(), context, holder.progress);
            } else {
                holder.listingImage.setImageDrawable(null);
            }

            // ccImage is shown only when the rater type is "client".
            if (record.getRaterType().equals("client")) {
                holder.ccImage.setVisibility(View.VISIBLE);
            } else {
                holder.ccImage.setVisibility(View.GONE);
            }

            // Only showing rows reach this call, so the listener is set with that row's position.
            applyClickEvents(holder, position);
        }
    }

    public MyFeedbackShowingsAdapter(Context c, List<MyFeedbackShowingRecord> recs,
                                     AdapterListener clickListener) {
        context = c;
        onClickListener = clickListener;

        List<MyFeedbackShowingRecord> pendingRecords = new ArrayList<>();
        List<MyFeedbackShowingRecord> submittedRecords = new ArrayList<>();
        List<MyFeedbackShowingRecord> finalRecords = new ArrayList<>();

        // Each section begins with its own header record, so both headers are listed even when a
        // section has no records.
        pendingRecords.add(new MyFeedbackShowingRecord("pending"));
        submittedRecords.add(new MyFeedbackShowingRecord("submitted"));

        for (MyFeedbackShowingRecord r : recs) {
            // "new" is grouped with "pending". Any status other than pending, new or submitted is
            // left out. For example, records with statuses new, submitted and archived give a list
            // of pending header, new, submitted header, submitted: four items.
            if (r.getFeedbackStatus().equals("pending") || r.getFeedbackStatus().equals("new")) {
                pendingRecords.add(r);
            } else if (r.getFeedbackStatus().equals("submitted")) {
                submittedRecords.add(r);
            }
        }

        // The pending section comes before the submitted one, and within each section records keep
        // their order from recs.
        finalRecords.addAll(pendingRecords);
        finalRecords.addAll(submittedRecords);

        showings = finalRecords;
    }

    private void applyClickEvents(ViewHolder holder, final int position) {
        // The lambda captures the position passed at bind time and hands it to the listener.
        holder.container.setOnClickListener(view -> {
            onClickListener.cardOnClick(view, position);
        });
    }

    public interface AdapterListener {
        void cardOnClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // The count includes both header rows, so it is at least 2.
        return showings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.textViewAddress)
        TextView textViewAddress;

        @BindView(R.id.textViewStatus)
        TextView textViewStatus;

        @BindView(R.id.textViewStatusContainer)
        RelativeLayout textViewStatusContainer;

        @BindView(R.id.textTime)
        TextView textTime;

        @BindView(R.id.imageContainer)
        RelativeLayout imageContainer;

        @BindView(R.id.listingImageContainer)
        RelativeLayout listingImageContainer;

        @BindView(R.id.listingImage)
        RoundedImageView listingImage;

        @BindView(R.id.ccImage)
        ImageView ccImage;

        @BindView(R.id.content)
        RelativeLayout content;

        @BindView(R.id.submittedHeader)
        RelativeLayout submittedHeader;

        @BindView(R.id.pendingHeader)
        RelativeLayout pendingHeader;

        @BindView(R.id.textSubmittedHeader)
        TextView textSubmittedHeader;

        @BindView(R.id.textPendingHeader)
        TextView textPendingHeader;

        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from v through
            // MyFeedbackShowingsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Returns the same list the adapter reads, header records included, so click positions index
     * into it directly.
     */
    public List<MyFeedbackShowingRecord> getShowings() {
        return showings;
    }
}
