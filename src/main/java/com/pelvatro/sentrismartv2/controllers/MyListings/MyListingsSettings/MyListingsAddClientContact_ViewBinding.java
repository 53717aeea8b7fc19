/*
 * Connects MyListingsAddClientContact's annotated fields to views in an inflated layout and routes
 * its save and cancel buttons to the controller's methods. The constructor looks up each id in the
 * source view and fails if a view is missing or has the wrong type. unbind clears every field and
 * both click listeners. It may run only once per binding, since a second call throws.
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

public class MyListingsAddClientContact_ViewBinding implements Unbinder {
  private MyListingsAddClientContact target;

  /**
   * These are kept so unbind can remove the click listeners the constructor set.
   */
  private View saveView;

  private View cancelView;

  @UiThread
  public MyListingsAddClientContact_ViewBinding(MyListingsAddClientContact target, View source) {
    this.target = target;

    // Reused for the two buttons, because each one needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_listings, "field 'spinner'", ProgressBar.class);
    target.clientContactsText = Utils.findRequiredViewAsType(source, R.id.clientContactsText, "field 'clientContactsText'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.checkConfirmAppointmentsText = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactNotifyText, "field 'checkConfirmAppointmentsText'", CheckBox.class);
    target.checkConfirmAppointmentsEmail = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactNotifyEmail, "field 'checkConfirmAppointmentsEmail'", CheckBox.class);
    target.checkConfirmAppointmentsMessage = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactNotifyMessage, "field 'checkConfirmAppointmentsMessage'", CheckBox.class);
    target.checkConfirmAppointmentsPhone = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactNotifyPhone, "field 'checkConfirmAppointmentsPhone'", CheckBox.class);
    target.confirmAppointmentsText = Utils.findRequiredViewAsType(source, R.id.confirmAppointmentsText, "field 'confirmAppointmentsText'", TextView.class);
    target.confirmTextText = Utils.findRequiredViewAsType(source, R.id.confirmTextText, "field 'confirmTextText'", TextView.class);
    target.confirmEmailText = Utils.findRequiredViewAsType(source, R.id.confirmEmailText, "field 'confirmEmailText'", TextView.class);
    target.confirmMessageText = Utils.findRequiredViewAsType(source, R.id.confirmMessageText, "field 'confirmMessageText'", TextView.class);
    target.textConfirmPhone = Utils.findRequiredViewAsType(source, R.id.textConfirmPhone, "field 'textConfirmPhone'", TextView.class);
    target.notifyConfirmedCanceledAppointmentsText = Utils.findRequiredViewAsType(source, R.id.notifyConfirmedCanceledAppointmentsText, "field 'notifyConfirmedCanceledAppointmentsText'", TextView.class);
    target.checkNotifyText = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactTextText, "field 'checkNotifyText'", CheckBox.class);
    target.checkNotifyEmail = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactTextEmail, "field 'checkNotifyEmail'", CheckBox.class);
    target.checkNotifyMessage = Utils.findRequiredViewAsType(source, R.id.g6_myListingsAddClientContactTextMessage, "field 'checkNotifyMessage'", CheckBox.class);
    target.textNotifyText = Utils.findRequiredViewAsType(source, R.id.textNotifyText, "field 'textNotifyText'", TextView.class);
    target.textNotifyEmail = Utils.findRequiredViewAsType(source, R.id.textNotifyEmail, "field 'textNotifyEmail'", TextView.class);
    target.textNotifyMessage = Utils.findRequiredViewAsType(source, R.id.textNotifyMessage, "field 'textNotifyMessage'", TextView.class);
    // The button is fetched as a plain View first, so the same object can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.g6_myListingsAddClientContactContinue, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.g6_myListingsAddClientContactContinue, "field 'buttonSave'", Button.class);
    saveView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a fast double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.g6_myListingsAddClientContactCancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.g6_myListingsAddClientContactCancel, "field 'buttonCancel'", Button.class);
    cancelView = view;
    // Same pattern for cancel, which pops the controller when clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    // This container is bound without a listener. onCreateView decides whether it becomes visible.
    target.confirmPhoneContainer = Utils.findRequiredViewAsType(source, R.id.confirmPhoneContainer, "field 'confirmPhoneContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsAddClientContact target = this.target;
    // A second unbind throws here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Nulling each field drops the controller's references to the old view tree, so that tree can
    // be collected while the controller lives on.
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

    // Removes the listeners so the old buttons can no longer call save or cancel on the
    // controller.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
