/*
 * Connects a ColistingAgentContacts to its inflated layout: the constructor looks up every
 * annotated view by id, stores it in the controller's fields and attaches click listeners that
 * call onSave and onCancel. unbind reverses this, nulling each field and removing both listeners
 * so the controller keeps no views once its layout is gone. Each lookup throws if the view is
 * missing or has the wrong type, and the error message names the field. ButterKnife.bind in
 * ColistingAgentContacts.onCreateView creates this object.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ColistingAgentContacts_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can tell that the bindings are already cleared.
   */
  private ColistingAgentContacts target;

  /**
   * Kept only so unbind can remove the save button's listener.
   */
  private View view2131363856;

  /**
   * Kept only so unbind can remove the cancel button's listener.
   */
  private View view2131362227;

  @UiThread
  public ColistingAgentContacts_ViewBinding(final ColistingAgentContacts target, View source) {
    this.target = target;

    // Reused for the save and cancel buttons, which need the plain View to attach a listener as
    // well as the cast field.
    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.clientContactsText = Utils.findRequiredViewAsType(source, R.id.clientContactsText, "field 'clientContactsText'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.checkConfirmAppointmentsText = Utils.findRequiredViewAsType(source, R.id.checkConfirmAppointmentsText, "field 'checkConfirmAppointmentsText'", CheckBox.class);
    target.checkConfirmAppointmentsEmail = Utils.findRequiredViewAsType(source, R.id.checkConfirmAppointmentsEmail, "field 'checkConfirmAppointmentsEmail'", CheckBox.class);
    target.checkConfirmAppointmentsMessage = Utils.findRequiredViewAsType(source, R.id.checkConfirmAppointmentsMessage, "field 'checkConfirmAppointmentsMessage'", CheckBox.class);
    target.checkConfirmAppointmentsPhone = Utils.findRequiredViewAsType(source, R.id.checkConfirmAppointmentsPhone, "field 'checkConfirmAppointmentsPhone'", CheckBox.class);
    target.confirmAppointmentsText = Utils.findRequiredViewAsType(source, R.id.confirmAppointmentsText, "field 'confirmAppointmentsText'", TextView.class);
    target.confirmTextText = Utils.findRequiredViewAsType(source, R.id.confirmTextText, "field 'confirmTextText'", TextView.class);
    target.confirmEmailText = Utils.findRequiredViewAsType(source, R.id.confirmEmailText, "field 'confirmEmailText'", TextView.class);
    target.confirmMessageText = Utils.findRequiredViewAsType(source, R.id.confirmMessageText, "field 'confirmMessageText'", TextView.class);
    target.textConfirmPhone = Utils.findRequiredViewAsType(source, R.id.textConfirmPhone, "field 'textConfirmPhone'", TextView.class);
    target.notifyConfirmedCanceledAppointmentsText = Utils.findRequiredViewAsType(source, R.id.notifyConfirmedCanceledAppointmentsText, "field 'notifyConfirmedCanceledAppointmentsText'", TextView.class);
    target.checkNotifyText = Utils.findRequiredViewAsType(source, R.id.checkNotifyText, "field 'checkNotifyText'", CheckBox.class);
    target.checkNotifyEmail = Utils.findRequiredViewAsType(source, R.id.checkNotifyEmail, "field 'checkNotifyEmail'", CheckBox.class);
    target.checkNotifyMessage = Utils.findRequiredViewAsType(source, R.id.checkNotifyMessage, "field 'checkNotifyMessage'", CheckBox.class);
    target.textNotifyText = Utils.findRequiredViewAsType(source, R.id.textNotifyText, "field 'textNotifyText'", TextView.class);
    target.textNotifyEmail = Utils.findRequiredViewAsType(source, R.id.textNotifyEmail, "field 'textNotifyEmail'", TextView.class);
    target.textNotifyMessage = Utils.findRequiredViewAsType(source, R.id.textNotifyMessage, "field 'textNotifyMessage'", TextView.class);
    // The description names both the field and the onSave method, so a missing button reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onSave'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    view2131363856 = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset from the previous
    // click has run on the main thread, so a fast double tap does not call onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // Same pattern as the save button, with onCancel as the handler.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onCancel'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.confirmPhoneContainer = Utils.findRequiredViewAsType(source, R.id.confirmPhoneContainer, "field 'confirmPhoneContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field makes any later unbind throw instead of
    // clearing the fields twice.
    ColistingAgentContacts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.clientContactsText = null;
    target.contactImage = null;
    target.type = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.checkConfirmAppointmentsText = null;
    target.checkConfirmAppointmentsEmail = null;
    target.checkConfirmAppointmentsMessage = null;
    target.checkConfirmAppointmentsPhone = null;
    target.confirmAppointmentsText = null;
    target.confirmTextText = null;
    target.confirmEmailText = null;
    target.confirmMessageText = null;
    target.textConfirmPhone = null;
    target.notifyConfirmedCanceledAppointmentsText = null;
    target.checkNotifyText = null;
    target.checkNotifyEmail = null;
    target.checkNotifyMessage = null;
    target.textNotifyText = null;
    target.textNotifyEmail = null;
    target.textNotifyMessage = null;
    target.buttonSave = null;
    target.buttonCancel = null;
    target.confirmPhoneContainer = null;

    // Removing the listeners stops the button views from keeping the controller reachable through
    // the anonymous listener classes.
    view2131363856.setOnClickListener(null);
    view2131363856 = null;
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
  }
}
