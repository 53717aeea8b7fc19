/*
 * Looks up each of the feedback details screen's views in the inflated layout and assigns it to
 * the matching field of ClientFeedbackDetails, checking its type. Every lookup is required, so a
 * layout missing any of these ids, or holding one with a different view type, fails at bind time
 * rather than later in onCreateView. No click listeners are set, since that screen only displays
 * data.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismart.R;

public class ClientFeedbackDetails_ViewBinding implements Unbinder {

    public ClientFeedbackDetails_ViewBinding(final ClientFeedbackDetails target, View source) {
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.textViewedOn = Utils.findRequiredViewAsType(source, R.id.text_viewed_on, "field 'textViewedOn'", TextView.class);
        target.textViewInterested = Utils.findRequiredViewAsType(source, R.id.interested, "field 'textViewInterested'", TextView.class);
        target.textViewInterestedAnswer = Utils.findRequiredViewAsType(source, R.id.interested_answer, "field 'textViewInterestedAnswer'", TextView.class);
        target.textViewOverallRating = Utils.findRequiredViewAsType(source, R.id.overall_rating, "field 'textViewOverallRating'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.textViewComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'textViewComments'", TextView.class);
        // The layout's listing_image must be a RoundedImageView for this typed lookup to succeed.
        target.imageListing = Utils.findRequiredViewAsType(source, R.id.listing_image, "field 'imageListing'", RoundedImageView.class);
        target.editTextComments = Utils.findRequiredViewAsType(source, R.id.edit_text_comments, "field 'editTextComments'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.questionContainer = Utils.findRequiredViewAsType(source, R.id.questionContainer, "field 'questionContainer'", LinearLayout.class);
        // The progress bar bound here is the one handed to ImageLoader while the listing photo
        // loads.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }

}
