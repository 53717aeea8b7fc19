/*
 * Looks up the edit screen's views in source by resource id and stores them in the target's
 * fields. It then attaches debounced click listeners that call updateScheduledShowing and
 * cancelClick on the target. The two clickable views are also kept in this object so unbind can
 * detach their listeners. unbind clears the target's fields and the listeners in one pass and can
 * run only once; a second call throws because target is already null.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds the views and click handlers of AgentScheduleEdit by resource id; every view is required.
 */
public class AgentScheduleEdit_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows whose fields to clear; it is set to null there, which marks the
   * binding as used up.
   */
  private AgentScheduleEdit target;

  /**
   * Kept apart from the target's button field so unbind can remove the listener from the very view
   * it was set on.
   */
  private View viewbutton_UpdateShowing;

  private View viewbutton_Cancel;

  @UiThread
  public AgentScheduleEdit_ViewBinding(final AgentScheduleEdit target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.edit_DateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.image_client, "field 'imageClient'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_Name, "field 'textName'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_Address, "field 'textAddress'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_Email, "field 'textEmail'", TextView.class);
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_DateTime, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_Duration, "field 'textDuration'", TextView.class);
    target.textAppointmentType = Utils.findRequiredViewAsType(source, R.id.text_AppointmentType, "field 'textAppointmentType'", TextView.class);
    target.spinnerAppointmentTypeDropdown = Utils.findRequiredViewAsType(source, R.id.spinner_appointmentType_Dropdown, "field 'spinnerAppointmentTypeDropdown'", Spinner.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinner_Duration, "field 'spinnerDuration'", Spinner.class);
    // The description string names both the field and the method, so a missing view fails with a
    // message that points at both bindings.
    view = Utils.findRequiredView(source, R.id.button_UpdateShowing, "field 'buttonUpdateShowing' and method 'updateScheduledShowing'");
    target.buttonUpdateShowing = Utils.castView(view, R.id.button_UpdateShowing, "field 'buttonUpdateShowing'", Button.class);
    viewbutton_UpdateShowing = view;
    // Each handler only forwards to the target, so the click logic itself lives in
    // AgentScheduleEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateScheduledShowing();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_Cancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_Cancel, "field 'buttonCancel'", Button.class);
    viewbutton_Cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentScheduleEdit target = this.target;
    // Throws on a second unbind instead of clearing twice; the local copy lets target be nulled
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.editDateTimeSelect = null;
    target.imageClient = null;
    target.textName = null;
    target.textAddress = null;
    target.textEmail = null;
    target.textDateTime = null;
    target.textDuration = null;
    target.textAppointmentType = null;
    target.spinnerAppointmentTypeDropdown = null;
    target.spinnerDuration = null;
    target.buttonCancel = null;
    target.buttonUpdateShowing = null;

    // Listeners are removed last; the held views are still reachable here because only the
    // target's fields were cleared above.
    viewbutton_UpdateShowing.setOnClickListener(null);
    viewbutton_UpdateShowing = null;
    viewbutton_Cancel.setOnClickListener(null);
    viewbutton_Cancel = null;
  }
}
