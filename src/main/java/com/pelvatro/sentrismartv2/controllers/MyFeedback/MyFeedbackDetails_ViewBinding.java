/*
 * Connects a MyFeedbackDetails controller to the views of an inflated layout and later clears that
 * link. The constructor looks up every view by its resource id in source, stores each in the
 * matching field of target, and hooks the forward button to target.forward(). unbind() then nulls
 * those fields and detaches the click listener. The constructor needs a source that already holds
 * every listed id, and unbind() may run only once per binding, because a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyFeedbackDetails_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() uses that null to refuse a second call.
   */
  private MyFeedbackDetails target;

  /**
   * Holds the forward button so unbind() can take its click listener off again, because
   * target.buttonForward is nulled before that step.
   */
  private View view2131362930;

  @UiThread
  public MyFeedbackDetails_ViewBinding(final MyFeedbackDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when source lacks the id or the view has
    // another type. The quoted text names the field in that message, so a layout that no longer
    // matches the controller fails here at bind time rather than later.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'textViewStatus'", TextView.class);
    target.listingLabel = Utils.findRequiredViewAsType(source, R.id.listing_label, "field 'listingLabel'", RelativeLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBar'", RelativeLayout.class);
    target.newFeedback = Utils.findRequiredViewAsType(source, R.id.new_feedback, "field 'newFeedback'", RelativeLayout.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'textViewHeader'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    target.textViewInterested = Utils.findRequiredViewAsType(source, R.id.text_view_interested, "field 'textViewInterested'", TextView.class);
    target.textViewInterestedAnswer = Utils.findRequiredViewAsType(source, R.id.text_view_interested_answer, "field 'textViewInterestedAnswer'", TextView.class);
    target.textViewOverallRating = Utils.findRequiredViewAsType(source, R.id.text_view_overall_rating, "field 'textViewOverallRating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textViewComments = Utils.findRequiredViewAsType(source, R.id.text_view_comments, "field 'textViewComments'", TextView.class);
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.image_listing, "field 'imageListing'", RoundedImageView.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.edit_text_comments, "field 'editTextComments'", EditText.class);
    // The forward button is found and cast in two steps because the same view is also kept for
    // unbind() and given a click listener. The message text names both uses.
    view = Utils.findRequiredView(source, R.id.button_forward, "field 'buttonForward' and method 'forward'");
    target.buttonForward = Utils.castView(view, R.id.button_forward, "field 'buttonForward'", Button.class);
    view2131362930 = view;
    // The listener calls the final target parameter, which stays set after unbind() clears
    // this.target. Only removing the listener in unbind() stops clicks from reaching the
    // controller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forward();
      }
    });
    target.textViewListingContacts = Utils.findRequiredViewAsType(source, R.id.text_view_listing_contacts, "field 'textViewListingContacts'", TextView.class);
    target.textViewFeedbackHistory = Utils.findRequiredViewAsType(source, R.id.text_view_feedback_history, "field 'textViewFeedbackHistory'", TextView.class);
    target.textViewFeedbackSent = Utils.findRequiredViewAsType(source, R.id.text_view_feedback_sent, "field 'textViewFeedbackSent'", TextView.class);
    target.recyclerContacts = Utils.findRequiredViewAsType(source, R.id.recycler_contacts, "field 'recyclerContacts'", RecyclerView.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainer'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.questionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.questions_recycler_view, "field 'questionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above fails on any later call.
    this.target = null;

    // Dropping every view reference lets the old view tree be garbage collected while the
    // controller itself stays alive. Code in MyFeedbackDetails that runs after this sees null
    // fields.
    target.textAddress = null;
    target.textViewStatus = null;
    target.listingLabel = null;
    target.headerBar = null;
    target.newFeedback = null;
    target.textViewHeader = null;
    target.textViewName = null;
    target.textViewDate = null;
    target.textViewInterested = null;
    target.textViewInterestedAnswer = null;
    target.textViewOverallRating = null;
    target.ratingBar = null;
    target.textViewComments = null;
    target.imageListing = null;
    target.editTextComments = null;
    target.buttonForward = null;
    target.textViewListingContacts = null;
    target.textViewFeedbackHistory = null;
    target.textViewFeedbackSent = null;
    target.recyclerContacts = null;
    target.recyclerHistory = null;
    target.spinner = null;
    target.questionContainer = null;
    target.progress = null;
    target.questionsRecyclerView = null;

    // The listener goes last and uses the separately kept view, because target.buttonForward is
    // already null here.
    view2131362930.setOnClickListener(null);
    view2131362930 = null;
  }
}
