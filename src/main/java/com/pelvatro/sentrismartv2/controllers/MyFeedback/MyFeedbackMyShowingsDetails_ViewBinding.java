/*
 * Looks up each view the showing-feedback detail screen uses from a root view and stores it in a
 * field on the target. It also attaches two listeners: focus changes on the comments field go to
 * target.onFocus, and debounced clicks on the submit button go to target.submit. The constructor
 * runs on the UI thread after the layout holding these IDs is in place. A missing ID, or a view of
 * the wrong class, fails at once with an exception naming the field. unbind undoes all of this by
 * nulling the target's fields and detaching both listeners, and it may be called only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.pelvatro.sentrismartv2.components.ResponsiveScrollView;

public class MyFeedbackMyShowingsDetails_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MyFeedbackMyShowingsDetails target;

  /**
   * Held apart from target.editTextComments because unbind nulls that field first and still needs
   * the view to remove its focus listener.
   */
  private View editTextCommentsView;

  /**
   * Plays the same role for the submit button, so unbind can remove its click listener after
   * target.buttonSubmit is already null.
   */
  private View buttonSubmitView;

  @UiThread
  public MyFeedbackMyShowingsDetails_ViewBinding(final MyFeedbackMyShowingsDetails target,
      View source) {
    this.target = target;

    // Reused for the two views that get a listener: each is first found as a plain View, then cast
    // for the target field, then saved for unbind.
    View view;
    // Each lookup throws if source has no view with this ID or the view is not of the given class;
    // the quoted text describes the binding in that error.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.listingLabel = Utils.findRequiredViewAsType(source, R.id.listingLabel, "field 'listingLabel'", RelativeLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.headerBar, "field 'headerBar'", RelativeLayout.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    target.textViewSubmitted = Utils.findRequiredViewAsType(source, R.id.textViewSubmitted, "field 'textViewSubmitted'", TextView.class);
    target.textViewInterested = Utils.findRequiredViewAsType(source, R.id.textViewInterested, "field 'textViewInterested'", TextView.class);
    target.textViewInterestedAnswer = Utils.findRequiredViewAsType(source, R.id.textViewInterestedAnswer, "field 'textViewInterestedAnswer'", TextView.class);
    target.textViewOverallRating = Utils.findRequiredViewAsType(source, R.id.textViewOverallRating, "field 'textViewOverallRating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewComments = Utils.findRequiredViewAsType(source, R.id.textViewComments, "field 'textViewComments'", TextView.class);
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.imageListing, "field 'imageListing'", RoundedImageView.class);
    // The description names both the field and onFocus, so an error for a missing view points at
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.editTextComments, "field 'editTextComments' and method 'onFocus'");
    target.editTextComments = Utils.castView(view, R.id.editTextComments, "field 'editTextComments'", EditText.class);
    editTextCommentsView = view;
    // The anonymous listener captures target, so this view keeps the screen object reachable until
    // unbind removes the listener.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'submit'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    buttonSubmitView = view;
    // DebouncingOnClickListener drops further clicks, across every listener of its kind, until a
    // re-enable posted to the main thread runs, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.textViewListingContacts = Utils.findRequiredViewAsType(source, R.id.textViewListingContacts, "field 'textViewListingContacts'", TextView.class);
    target.textViewStartEndTme = Utils.findRequiredViewAsType(source, R.id.textViewStartEndTme, "field 'textViewStartEndTme'", TextView.class);
    target.recyclerContacts = Utils.findRequiredViewAsType(source, R.id.recyclerContacts, "field 'recyclerContacts'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.checkboxContainer = Utils.findRequiredViewAsType(source, R.id.checkboxContainer, "field 'checkboxContainer'", RelativeLayout.class);
    target.yourFeedback = Utils.findRequiredViewAsType(source, R.id.yourFeedback, "field 'yourFeedback'", RelativeLayout.class);
    target.checkYes = Utils.findRequiredViewAsType(source, R.id.checkYes, "field 'checkYes'", CheckBox.class);
    target.checkNo = Utils.findRequiredViewAsType(source, R.id.checkNo, "field 'checkNo'", CheckBox.class);
    target.checkMaybe = Utils.findRequiredViewAsType(source, R.id.checkMaybe, "field 'checkMaybe'", CheckBox.class);
    target.textViewYes = Utils.findRequiredViewAsType(source, R.id.textViewYes, "field 'textViewYes'", TextView.class);
    target.textViewNo = Utils.findRequiredViewAsType(source, R.id.textViewNo, "field 'textViewNo'", TextView.class);
    target.textViewMaybe = Utils.findRequiredViewAsType(source, R.id.textViewMaybe, "field 'textViewMaybe'", TextView.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.questionContainer, "field 'questionContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ResponsiveScrollView.class);
    target.commentsContainer = Utils.findRequiredViewAsType(source, R.id.commentsContainer, "field 'commentsContainer'", RelativeLayout.class);
    target.recyclerQuestions = Utils.findRequiredViewAsType(source, R.id.recyclerQuestions, "field 'recyclerQuestions'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  /**
   * Clears this.target before touching any field, so a second call reaches the null check and
   * throws rather than running on a target it no longer owns.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackMyShowingsDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textViewStatus = null;
    target.listingLabel = null;
    target.headerBar = null;
    target.textViewHeader = null;
    target.textViewSubmitted = null;
    target.textViewInterested = null;
    target.textViewInterestedAnswer = null;
    target.textViewOverallRating = null;
    target.ratingBar = null;
    target.textViewComments = null;
    target.imageListing = null;
    target.editTextComments = null;
    target.buttonSubmit = null;
    target.textViewListingContacts = null;
    target.textViewStartEndTme = null;
    target.recyclerContacts = null;
    target.spinner = null;
    target.checkboxContainer = null;
    target.yourFeedback = null;
    target.checkYes = null;
    target.checkNo = null;
    target.checkMaybe = null;
    target.textViewYes = null;
    target.textViewNo = null;
    target.textViewMaybe = null;
    target.questionContainer = null;
    target.scrollView = null;
    target.commentsContainer = null;
    target.recyclerQuestions = null;
    target.progress = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point; removing them releases the anonymous classes that hold target.
    editTextCommentsView.setOnFocusChangeListener(null);
    editTextCommentsView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
