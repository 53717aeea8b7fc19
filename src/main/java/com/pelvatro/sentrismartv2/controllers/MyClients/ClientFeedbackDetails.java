/*
 * Everything is filled once in onCreateView from the rating: labels come from LocalizedStrings,
 * the photo comes through ImageLoader, and one inflated row is added per question rating. The
 * rating travels in the args as Gson JSON, so the restored object is rebuilt from that JSON. The
 * listing, appointment and feedback are read without null checks.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientRatingRecord;
import com.pelvatro.sentrismartv2.images.ImageLoader;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Read-only view of one rating: the listing address and photo, the viewing time, interest, overall
 * and per-question ratings, and comments. The rating is kept in the args, where the Bundle
 * constructor reads it back.
 */
public class ClientFeedbackDetails extends Controller {

    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.text_viewed_on)
    TextView textViewedOn;
    @BindView(R.id.interested)
    TextView textViewInterested;
    @BindView(R.id.interested_answer)
    TextView textViewInterestedAnswer;
    @BindView(R.id.overall_rating)
    TextView textViewOverallRating;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.comments)
    TextView textViewComments;
    @BindView(R.id.listing_image)
    RoundedImageView imageListing;
    @BindView(R.id.edit_text_comments)
    EditText editTextComments;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.questionContainer)
    LinearLayout questionContainer;
    @BindView(R.id.progress)
    ProgressBar progress;

    View view;

    private ClientRatingRecord clientRating;

    /**
     * Restore path: parses the JSON that the other constructor wrote under "RECORD".
     */
    public ClientFeedbackDetails(Bundle args) {
        super(args);
        this.clientRating = new Gson().fromJson(args.getString("RECORD"), ClientRatingRecord.class);
    }

    public ClientFeedbackDetails(ClientRatingRecord clientRating) {
        this.clientRating = clientRating;
        getArgs().putString("RECORD", new Gson().toJson(clientRating));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.client_feedback_details, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).onScreenCreated();

        // The photo loads only for a non-empty URL, and the progress bar is handed to ImageLoader
        // along with it.
        if (clientRating.getListing().getPhotoURL() != null && !clientRating.getListing().getPhotoURL().isEmpty()) {
            ImageLoader.loadImage(imageListing, clientRating.getListing().getPhotoURL(), getApplicationContext(), progress);
        }

        // Without a start date, the viewed-on text keeps its layout default.
        if (clientRating.getAppointment().getStartDate() != null) {
            // The input pattern expects a numeric offset after the seconds. The UTC zone set below
            // applies to the parser only, so the two output formats use the device's default zone.
            SimpleDateFormat originalAppointmentStart = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("en_us"));
            SimpleDateFormat desiredFormatAppointmentStart = new SimpleDateFormat("EEE, MM/d/yyyy h:mm a", new Locale("en_us"));
            SimpleDateFormat desiredFormatAppointmentEnd = new SimpleDateFormat("h:mm a", new Locale("en_us"));
            originalAppointmentStart.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedAppointmentStart = "";

            // If parsing fails, the label is shown followed by a space and an empty time.
            try {
                formattedAppointmentStart = desiredFormatAppointmentStart.format(originalAppointmentStart.parse(clientRating.getAppointment().getStartDate()));
            } catch (ParseException e) {
                // Error message, don't alter value
            }

            textViewedOn.setText(LocalizedStrings.getString("viewedon") + " " + formattedAppointmentStart);
        }

        textAddress.setText(clientRating.getListing().getFullAddress());
        textViewInterested.setText(LocalizedStrings.getString("interestedinthisproperty"));
        textViewInterestedAnswer.setText(clientRating.getFeedback().getBuyerInterested());
        textViewOverallRating.setText(LocalizedStrings.getString("overallratingofproperty"));
        // intValue truncates, so an overall rating of 4.7 shows 4 stars.
        ratingBar.setRating(clientRating.getFeedback().getOverallRating().intValue());
        // Indicator mode makes the bar display-only.
        ratingBar.setIsIndicator(true);
        textViewComments.setText(LocalizedStrings.getString("comments") + ":");
        editTextComments.setText(clientRating.getFeedback().getComments());
        // Disabled so that the comments can be read but not edited.
        editTextComments.setEnabled(false);

        // Each question rating gets its own row appended to questionContainer. The row layout must
        // hold the label as child 0 and the bar as child 1, or the casts fail.
        for (ClientRatingRecord.Rating rating : clientRating.getFeedback().getRatings()) {
            LinearLayout layout = (LinearLayout) View.inflate(questionContainer.getContext(), R.layout.rating_question_item, null);

            TextView text = (TextView) layout.getChildAt(0);
            // Fresh ids keep the rows from sharing the ids that every inflated copy of the layout
            // carries.
            text.setId(View.generateViewId());
            // The display name is used as a LocalizedStrings key.
            text.setText(LocalizedStrings.getString(rating.getRatingDisplayName()));

            RatingBar ratingBar = (RatingBar) layout.getChildAt(1);
            ratingBar.setId(View.generateViewId());
            // The rate passes through its string form into a float, so 3.5 stays 3.5, unlike the
            // truncated overall rating.
            ratingBar.setRating(Float.parseFloat(rating.getRate().toString()));
            ratingBar.setIsIndicator(true);

            questionContainer.addView(layout);
        }

        return view;
    }

}
