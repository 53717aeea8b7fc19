/*
 * Connects a MyFeedbackFormCreate controller to the views of its inflated form and later clears
 * that link. The constructor looks up each view by resource id in source, stores it in the
 * matching field of target, and attaches three listeners. A selection on the frequency dropdown
 * calls spinnerSelect(), and clicks on the save and cancel views call save() and cancel().
 * unbind() nulls every field and then removes those listeners through the views it kept aside. It
 * may run only once, because a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyFeedbackFormCreate_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; null marks a binding that unbind() already cleared.
   */
  private MyFeedbackFormCreate target;

  /**
   * The three views that carry listeners, kept apart from the target's fields because unbind()
   * nulls those fields before it removes the listeners.
   */
  private View view2131362871;

  private View view2131362206;

  private View view2131362181;

  @UiThread
  public MyFeedbackFormCreate_ViewBinding(final MyFeedbackFormCreate target, View source) {
    this.target = target;

    View view;
    // A view absent from source, or of another type than the field, makes the lookup throw
    // IllegalStateException with the quoted field name. A layout that drifts from the controller
    // therefore fails at bind time.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'textViewStatus'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.listingLabel = Utils.findRequiredViewAsType(source, R.id.listing_label, "field 'listingLabel'", RelativeLayout.class);
    target.textViewComments = Utils.findRequiredViewAsType(source, R.id.text_view_comments, "field 'textViewComments'", TextView.class);
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.image_listing, "field 'imageListing'", RoundedImageView.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.edit_text_comments, "field 'editTextComments'", EditText.class);
    // The field named spinner is a ProgressBar; the dropdown is frequencySpinner below.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainer'", LinearLayout.class);
    target.textRequiredQuestions = Utils.findRequiredViewAsType(source, R.id.text_required_questions, "field 'textRequiredQuestions'", TextView.class);
    target.checkboxRequiredQuestions = Utils.findRequiredViewAsType(source, R.id.checkbox_required_questions, "field 'checkboxRequiredQuestions'", CheckBox.class);
    target.textEnableFeedbackRequest = Utils.findRequiredViewAsType(source, R.id.text_enable_feedback_request, "field 'textEnableFeedbackRequest'", TextView.class);
    target.checkboxEnableFeedbackRequest = Utils.findRequiredViewAsType(source, R.id.checkbox_enable_feedback_request, "field 'checkboxEnableFeedbackRequest'", CheckBox.class);
    target.textOptionalQuestions = Utils.findRequiredViewAsType(source, R.id.text_optional_questions, "field 'textOptionalQuestions'", TextView.class);
    target.textRequestFrequency = Utils.findRequiredViewAsType(source, R.id.text_request_frequency, "field 'textRequestFrequency'", TextView.class);
    target.textInterested = Utils.findRequiredViewAsType(source, R.id.text_interested, "field 'textInterested'", TextView.class);
    target.textYes = Utils.findRequiredViewAsType(source, R.id.text_yes, "field 'textYes'", TextView.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'textNo'", TextView.class);
    target.textMaybe = Utils.findRequiredViewAsType(source, R.id.text_maybe, "field 'textMaybe'", TextView.class);
    target.textSendFeedback = Utils.findRequiredViewAsType(source, R.id.text_send_feedback, "field 'textSendFeedback'", TextView.class);
    // Looked up once and used three ways: cast for the field, stored for unbind(), and given the
    // selection listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.frequency_spinner, "field 'frequencySpinner' and method 'spinnerSelect'");
    target.frequencySpinner = Utils.castView(view, R.id.frequency_spinner, "field 'frequencySpinner'", Spinner.class);
    view2131362871 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Save and cancel are text views that act as buttons. The debouncing listener filters out taps
    // that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", TextView.class);
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackFormCreate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() call fails the check above.
    this.target = null;

    // After this the controller's view fields are null, so its code must not touch them until a
    // new binding runs.
    target.textAddress = null;
    target.textViewStatus = null;
    target.textTitle = null;
    target.listingLabel = null;
    target.textViewComments = null;
    target.imageListing = null;
    target.editTextComments = null;
    target.spinner = null;
    target.questionContainer = null;
    target.textRequiredQuestions = null;
    target.checkboxRequiredQuestions = null;
    target.textEnableFeedbackRequest = null;
    target.checkboxEnableFeedbackRequest = null;
    target.textOptionalQuestions = null;
    target.textRequestFrequency = null;
    target.textInterested = null;
    target.textYes = null;
    target.textNo = null;
    target.textMaybe = null;
    target.textSendFeedback = null;
    target.frequencySpinner = null;
    target.buttonSave = null;
    target.buttonCancel = null;
    target.progress = null;

    ((AdapterView<?>) view2131362871).setOnItemSelectedListener(null);
    view2131362871 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
  }
}
