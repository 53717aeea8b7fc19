/*
 * ButterKnife binding that connects MyListingsEditContactNotifications to its inflated layout. The
 * constructor looks up each view by ID in source, casts it to the field's type and stores it in
 * the target's field. The Save and Cancel buttons are also given click listeners that call the
 * target's save and cancel methods. unbind reverses all of this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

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

public class MyListingsEditContactNotifications_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same controller's fields; it becomes null after unbind, which
   * marks the binding as spent.
   */
  private MyListingsEditContactNotifications target;

  /**
   * Kept so unbind can remove the click listener that calls save.
   */
  private View saveButtonView;

  private View cancelButtonView;

  @UiThread
  public MyListingsEditContactNotifications_ViewBinding(MyListingsEditContactNotifications target,
      View source) {
    this.target = target;

    // Reused for the two buttons, which are looked up as plain views first so one lookup serves
    // both the field and the listener.
    View view;
    // Each required lookup throws if the ID is absent from source or the view is not of the
    // expected class; the message names the field to show which one failed.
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
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls save once and sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    cancelButtonView = view;
    // Same debouncing for Cancel, so one double tap cannot pop two controllers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    // Bound last, after the listeners, but like the others it must exist in the layout or binding
    // fails.
    target.confirmPhoneContainer = Utils.findRequiredViewAsType(source, R.id.confirmPhoneContainer, "field 'confirmPhoneContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsEditContactNotifications target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the controller once unbind
    // finishes.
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

    // Removes the listeners so the released views no longer call back into the controller.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
