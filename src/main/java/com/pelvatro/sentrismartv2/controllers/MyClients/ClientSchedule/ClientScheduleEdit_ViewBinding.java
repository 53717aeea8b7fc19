/*
 * Binds a ClientScheduleEdit controller to its inflated layout. The constructor looks up eleven
 * views by id and stores them in the controller's fields. It also routes clicks on the update and
 * cancel buttons to updateScheduledShowing and cancelClick through debouncing listeners. unbind
 * undoes all of this and can run only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ClientScheduleEdit_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which nulls it and uses that null to detect a repeated
   * call.
   */
  private ClientScheduleEdit target;

  /**
   * Kept, like cancelView, so unbind can remove the click listener without searching the layout
   * again.
   */
  private View updateShowingView;

  private View cancelView;

  @UiThread
  public ClientScheduleEdit_ViewBinding(final ClientScheduleEdit target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up when the binding is built.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_client_selected_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_client_selected_email, "field 'textEmail'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_client_selected_address, "field 'textAddress'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.image_client, "field 'imageClient'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.editDateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinnerDuration, "field 'spinnerDuration'", Spinner.class);
    // The button is found as a plain View so the same reference can fill the typed field and also
    // be kept for clearing its listener.
    view = Utils.findRequiredView(source, R.id.button_update_scheduled_showing, "field 'buttonUpdateShowing' and method 'updateScheduledShowing'");
    target.buttonUpdateShowing = Utils.castView(view, R.id.button_update_scheduled_showing, "field 'buttonUpdateShowing'", Button.class);
    updateShowingView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // updateScheduledShowing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateScheduledShowing();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientScheduleEdit target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textEmail = null;
    target.textAddress = null;
    target.imageClient = null;
    target.textTitle = null;
    target.editDateTimeSelect = null;
    target.spinnerDuration = null;
    target.buttonUpdateShowing = null;
    target.buttonCancel = null;
    target.textDateTime = null;
    target.textDuration = null;

    // Removing the listeners drops the anonymous listeners, which captured target, from the
    // buttons.
    updateShowingView.setOnClickListener(null);
    updateShowingView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
