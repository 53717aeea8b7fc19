/*
 * Uses ButterKnife to connect ScheduleAppointment's annotated fields to views in its layout and to
 * route two button clicks: grant access goes to grantAccess and cancel goes to cancelClick. The
 * constructor looks up every view by id in one pass. unbind clears all fields and both listeners,
 * and it may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ScheduleAppointment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null value to detect a repeated call.
   */
  private ScheduleAppointment target;

  /**
   * These two views are kept so unbind can detach their listeners after the target's button fields
   * are cleared.
   */
  private View viewButtonGrantAccess;

  private View viewButtonCancel;

  @UiThread
  public ScheduleAppointment_ViewBinding(final ScheduleAppointment target, View source) {
    this.target = target;

    View view;
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    // Field names do not always match layout ids, for example textLbsn uses textLBSN and
    // editTextDateTimeSelectContainer uses editTextContainer. Renaming an id means updating these
    // lookups.
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLBSN, "field 'textLbsn'", TextView.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.textCompany, "field 'textCompany'", TextView.class);
    target.editTextSelectAgentContainer = Utils.findRequiredViewAsType(source, R.id.editTextSelectAgentContainer, "field 'editTextSelectAgentContainer'", RelativeLayout.class);
    target.editTextDateTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.editTextContainer, "field 'editTextDateTimeSelectContainer'", RelativeLayout.class);
    target.editTextSpinner = Utils.findRequiredViewAsType(source, R.id.editTextSpinner, "field 'editTextSpinner'", RelativeLayout.class);
    target.editTextApptLayout = Utils.findRequiredViewAsType(source, R.id.editTextApptLayout, "field 'editTextApptLayout'", RelativeLayout.class);
    // Each lookup throws with the quoted description if the id is missing or the view is not of
    // the stated class. Binding therefore fails at once on a mismatched layout.
    target.selectAgent = Utils.findRequiredViewAsType(source, R.id.selectAgent, "field 'selectAgent'", AutoCompleteTextView.class);
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.editDateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinnerDuration, "field 'spinnerDuration'", Spinner.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.buttonGrantAccess, "field 'buttonGrantAccess' and method 'grantAccess'");
    target.buttonGrantAccess = Utils.castView(view, R.id.buttonGrantAccess, "field 'buttonGrantAccess'", Button.class);
    viewButtonGrantAccess = view;
    // The debouncing listener drops a quick second tap, which keeps grantAccess from running twice
    // for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grantAccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    // Cancel clicks pass through the same debouncing, so cancelClick runs at most once per quick
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    // This field named spinner is a ProgressBar, while spinnerDuration and the appointment type
    // dropdown are Spinner widgets.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
    target.textAppointmentType = Utils.findRequiredViewAsType(source, R.id.textAppointmentType, "field 'textAppointmentType'", TextView.class);
    // The appointment type dropdown is bound under the layout id sia_appointment_type_dropdown.
    target.spinnerAppointmentTypeDropdown = Utils.findRequiredViewAsType(source, R.id.sia_appointment_type_dropdown, "field 'spinnerAppointmentTypeDropdown'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAppointment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so after this any access to these views on the
    // controller throws.
    target.textAddress = null;
    target.textLbsn = null;
    target.textCompany = null;
    target.editTextSelectAgentContainer = null;
    target.editTextDateTimeSelectContainer = null;
    target.editTextSpinner = null;
    target.editTextApptLayout = null;
    target.selectAgent = null;
    target.editDateTimeSelect = null;
    target.spinnerDuration = null;
    target.buttonGrantAccess = null;
    target.buttonCancel = null;
    target.spinner = null;
    target.textDateTime = null;
    target.textDuration = null;
    target.textAppointmentType = null;
    target.spinnerAppointmentTypeDropdown = null;

    // Detaching the listeners stops the buttons from keeping the controller reachable after its
    // view is released.
    viewButtonGrantAccess.setOnClickListener(null);
    viewButtonGrantAccess = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
