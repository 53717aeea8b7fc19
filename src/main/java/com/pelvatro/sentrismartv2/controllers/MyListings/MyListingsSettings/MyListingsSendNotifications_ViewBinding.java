/*
 * Connects a MyListingsSendNotifications to its inflated layout. The constructor looks up each
 * view by id, checks its type, stores it in the matching field and wires the Cancel and Send
 * buttons to the controller's btnCancel and btnSend methods. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind undoes all of this once by
 * clearing the fields and the click listeners, and it throws if called a second time.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class MyListingsSendNotifications_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks this to reject a second call.
   */
  private MyListingsSendNotifications target;

  /**
   * Kept so that unbind can detach the click listener after the target's button field has been
   * cleared.
   */
  private View cancelClickView;

  private View sendClickView;

  @UiThread
  public MyListingsSendNotifications_ViewBinding(MyListingsSendNotifications target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has the wrong type,
    // so a layout mismatch shows up as soon as the controller binds.
    target.tvSendNotificationHeading = Utils.findRequiredViewAsType(source, R.id.tvSendNotificationHeading, "field 'tvSendNotificationHeading'", MaterialTextView.class);
    target.chkBoxAgentShownProperty = Utils.findRequiredViewAsType(source, R.id.chkBoxAgentShownProperty, "field 'chkBoxAgentShownProperty'", CheckBox.class);
    target.chkBoxAllAgentOnTeam = Utils.findRequiredViewAsType(source, R.id.chkBoxAllAgentOnTeam, "field 'chkBoxAllAgentOnTeam'", CheckBox.class);
    target.chkCopyListingCoListingAgent = Utils.findRequiredViewAsType(source, R.id.chkCopyListingCoListingAgent, "field 'chkCopyListingCoListingAgent'", CheckBox.class);
    target.chkCopyToAllListingContact = Utils.findRequiredViewAsType(source, R.id.chkCopyToAllListingContact, "field 'chkCopyToAllListingContact'", CheckBox.class);
    target.tvAgentShownProperty = Utils.findRequiredViewAsType(source, R.id.tvAgentShownProperty, "field 'tvAgentShownProperty'", MaterialTextView.class);
    target.tvAllAgentOnMyTeam = Utils.findRequiredViewAsType(source, R.id.tvAllAgentOnMyTeam, "field 'tvAllAgentOnMyTeam'", MaterialTextView.class);
    target.tvCopyListingCoListingAgent = Utils.findRequiredViewAsType(source, R.id.tvCopyListingCoListingAgent, "field 'tvCopyListingCoListingAgent'", MaterialTextView.class);
    target.tvCopyToAllListingContact = Utils.findRequiredViewAsType(source, R.id.tvCopyToAllListingContact, "field 'tvCopyToAllListingContact'", MaterialTextView.class);
    target.tvSendMessageHeading = Utils.findRequiredViewAsType(source, R.id.tvSendMessageHeading, "field 'tvSendMessageHeading'", MaterialTextView.class);
    target.tvRecipientCount = Utils.findRequiredViewAsType(source, R.id.tvRecipientCount, "field 'tvRecipientCount'", MaterialTextView.class);
    target.tvRecipientNote = Utils.findRequiredViewAsType(source, R.id.tvRecipientNote, "field 'tvRecipientNote'", MaterialTextView.class);
    target.tvSubjectHeading = Utils.findRequiredViewAsType(source, R.id.tvSubjectHeading, "field 'tvSubjectHeading'", MaterialTextView.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", KeyboardTextInputEditText.class);
    target.tvMessageHeading = Utils.findRequiredViewAsType(source, R.id.tvMessageHeading, "field 'tvMessageHeading'", MaterialTextView.class);
    target.tlMessage = Utils.findRequiredViewAsType(source, R.id.tlMessage, "field 'tlMessage'", TextInputLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", KeyboardTextInputEditText.class);
    // The button is found once as a plain view so the same view can both fill the field and
    // receive the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", MaterialButton.class);
    cancelClickView = view;
    // The click handler calls the controller's annotated method through the target passed to this
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", MaterialButton.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnSend();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsSendNotifications target = this.target;
    // A second unbind throws instead of quietly doing nothing; the target reference is cleared
    // before its fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendNotificationHeading = null;
    target.chkBoxAgentShownProperty = null;
    target.chkBoxAllAgentOnTeam = null;
    target.chkCopyListingCoListingAgent = null;
    target.chkCopyToAllListingContact = null;
    target.tvAgentShownProperty = null;
    target.tvAllAgentOnMyTeam = null;
    target.tvCopyListingCoListingAgent = null;
    target.tvCopyToAllListingContact = null;
    target.tvSendMessageHeading = null;
    target.tvRecipientCount = null;
    target.tvRecipientNote = null;
    target.tvSubjectHeading = null;
    target.etSubject = null;
    target.tvMessageHeading = null;
    target.tlMessage = null;
    target.etMessage = null;
    target.btnCancel = null;
    target.btnSend = null;
    target.progressBar = null;

    // Listeners are removed through the kept views, since the target's button fields are already
    // null at this point.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
