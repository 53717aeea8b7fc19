/*
 * Fills a read-only screen for one feedback record: listing photo and address, appointment start
 * time, the buyer-interested answer, overall rating, comments, and one question row with a rating
 * bar for each rating. The record arrives through initialize, which stores it as JSON in the args,
 * or through the Bundle constructor, which parses that JSON back. onCreateView then reads it once
 * to fill the views. Rating bars are set as indicators and the comment field is disabled, so the
 * user cannot edit anything.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRatingRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Read-only view of one feedback record. initialize must be called first; it keeps the record in
 * the args, where the Bundle constructor reads it back. The record must have a listing,
 * appointment and feedback, since these are dereferenced without null checks.
 */
public class ClientFeedbackDetails extends Controller {
    public final String TAG_CLIENT_FEEDBACK_DETAILS = "ClientFeedbackDetailsController";

    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.text_viewedOn)
    TextView textViewedOn;
    @BindView(R.id.textViewInterested)
    TextView textViewInterested;
    @BindView(R.id.textViewInterestedAnswer)
    TextView textViewInterestedAnswer;
    @BindView(R.id.textViewOverallRating)
    TextView textViewOverallRating;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.textViewComments)
    TextView textViewComments;

    @BindView(R.id.image_listing)
    RoundedImageView imageListing;

    @BindView(R.id.editTextComments)
    EditText editTextComments;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.questionContainer)
    LinearLayout questionContainer;
    @BindView(R.id.progress)
    ProgressBar progress;

    View view;
    /**
     * Held in the args as a JSON string rather than as a Parcelable.
     */
    private ClientRatingRecord record;

    public ClientFeedbackDetails initialize(ClientRatingRecord record) {
        this.record = record;
        // Stored under RECORD so the Bundle constructor can parse it back into a
        // ClientRatingRecord with Gson.
        getArgs().putString("RECORD", new Gson().toJson(record));
        return this;
    }

    public ClientFeedbackDetails(Bundle args) {
        super(args);
        // Parses the JSON that initialize wrote under RECORD.
        this.record = new Gson().fromJson(args.getString("RECORD"), ClientRatingRecord.class);
    }

    public ClientFeedbackDetails() {
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull final ViewGroup container) {
        view = inflater.inflate(R.layout.screen_client_feedback_details, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);

        SentriSmart application = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).hideAllIcons();

        // The listing image is only requested for a non-empty URL; the progress bar is passed
        // along with the image view.
        if (record.getListing().getPhotoURL() != null && !record.getListing().getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(imageListing, record.getListing().getPhotoURL(), getApplicationContext(), progress);
        }

        // The start date is parsed as UTC with a numeric zone offset such as +0000 and then
        // reformatted with the device's default zone and locale; with no start date the viewed-on
        // label is left unset.
        if (record.getAppointment().getStartDate() != null) {
            SimpleDateFormat availabilityDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            SimpleDateFormat availabilityDateDisplayFormat = new SimpleDateFormat("EEE, MM/d/yyyy h:mm a", Locale.getDefault());
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
            availabilityDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Stays empty if parsing fails, so the label then shows only the viewedon text
            // followed by a space.
            String availabilityDate = "";
            try {
                Date originalDate = availabilityDateFormat.parse(record.getAppointment().getStartDate());
                availabilityDate = availabilityDateDisplayFormat.format(originalDate);
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            }
            textViewedOn.setText(AppData.getLanguageText("viewedon") + " " + availabilityDate);
        }

        textAddress.setText(record.getListing().getFullAddress());
        textViewInterested.setText(AppData.getLanguageText("interestedinthisproperty"));
        textViewInterestedAnswer.setText(record.getFeedback().getBuyerInterested());
        textViewOverallRating.setText(AppData.getLanguageText("overallratingofproperty"));
        // intValue drops any fractional part, so an overall rating of 3.7 shows as 3 stars.
        ratingBar.setRating(record.getFeedback().getOverallRating().intValue());
        // As an indicator the bar only displays the value and cannot be changed by touch.
        ratingBar.setIsIndicator(true);

        textViewComments.setText(AppData.getLanguageText("comments") + ":");
        editTextComments.setText(record.getFeedback().getComments());
        // Disabled so the comments are shown but cannot be edited.
        editTextComments.setEnabled(false);

        // One row is inflated from item_client_question for each rating; its first child is cast
        // to TextView and its second to RatingBar, so the item layout must keep that order.
        for (ClientRatingRecord.Rating rating : record.getFeedback().getRatings()) {
            LinearLayout item = (LinearLayout) View.inflate(
                    questionContainer.getContext(), R.layout.item_client_question, null);

            View question = item.getChildAt(0);
            // Each row gets fresh IDs so the rows added to the same container do not share IDs
            // taken from the item layout.
            question.setId(View.generateViewId());
            ((TextView) question).setText(AppData.getLanguageText(rating.getRatingDisplayName()));

            View ratingBarview = item.getChildAt(1);
            // The rate is converted through its string form, so it must print as something
            // Float.parseFloat accepts, such as 4 or 4.5.
            ratingBarview.setId(View.generateViewId());
            ((RatingBar) ratingBarview).setRating(Float.parseFloat(rating.getRate().toString()));
            ((RatingBar) ratingBarview).setIsIndicator(true);

            questionContainer.addView(item);
        }
        return view;
    }


}
