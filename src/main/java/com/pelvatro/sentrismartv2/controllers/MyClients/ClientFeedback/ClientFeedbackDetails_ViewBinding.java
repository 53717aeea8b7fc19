/*
 * Connects the ClientFeedbackDetails view fields to views found by ID in the inflated layout, and
 * clears them again on unbind. The constructor looks up every field, and findRequiredViewAsType
 * fails if an ID is missing or the view has the wrong type, naming the field in its message.
 * unbind can succeed only once: it clears its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * One instance per bind; it keeps the target only until unbind.
 */
public class ClientFeedbackDetails_ViewBinding implements Unbinder {
  private ClientFeedbackDetails target;

  @UiThread
  public ClientFeedbackDetails_ViewBinding(ClientFeedbackDetails target, View source) {
    this.target = target;

    // The quoted field descriptions appear only in the error raised when a lookup fails.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.textViewedOn = Utils.findRequiredViewAsType(source, R.id.text_viewedOn, "field 'textViewedOn'", TextView.class);
    target.textViewInterested = Utils.findRequiredViewAsType(source, R.id.textViewInterested, "field 'textViewInterested'", TextView.class);
    target.textViewInterestedAnswer = Utils.findRequiredViewAsType(source, R.id.textViewInterestedAnswer, "field 'textViewInterestedAnswer'", TextView.class);
    target.textViewOverallRating = Utils.findRequiredViewAsType(source, R.id.textViewOverallRating, "field 'textViewOverallRating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewComments = Utils.findRequiredViewAsType(source, R.id.textViewComments, "field 'textViewComments'", TextView.class);
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.image_listing, "field 'imageListing'", RoundedImageView.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.editTextComments, "field 'editTextComments'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.questionContainer, "field 'questionContainer'", LinearLayout.class);
    // progress is the bar that onCreateView passes to ImageHelper together with the listing image.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFeedbackDetails target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the controller holding no reference to the old views.
    target.textAddress = null;
    target.container = null;
    target.textViewedOn = null;
    target.textViewInterested = null;
    target.textViewInterestedAnswer = null;
    target.textViewOverallRating = null;
    target.ratingBar = null;
    target.textViewComments = null;
    target.imageListing = null;
    target.editTextComments = null;
    target.spinner = null;
    target.questionContainer = null;
    target.progress = null;
  }
}
