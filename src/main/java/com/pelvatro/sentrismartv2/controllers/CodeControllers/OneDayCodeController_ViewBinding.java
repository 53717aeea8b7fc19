/*
 * Connects OneDayCodeController's layout, text, date picker, input and spinner fields to views
 * found by id, and wires three click targets. The date label row calls setDatePicker, Select calls
 * setDatelabel, and Get Code calls getCode. unbind clears all fifteen fields and the three
 * listeners, and it can run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class OneDayCodeController_ViewBinding implements Unbinder {
  private OneDayCodeController target;

  /**
   * These three fields hold the clickable views, so unbind can still reach them after the target's
   * matching fields are set to null.
   */
  private View viewLayoutDateLabel;

  private View viewBtnSelect;

  private View viewBtnGetCode;

  @UiThread
  public OneDayCodeController_ViewBinding(final OneDayCodeController target, View source) {
    this.target = target;

    View view;
    target.layoutPropertyInfo = Utils.findRequiredViewAsType(source, R.id.layoutPropertyInfo, "field 'layoutPropertyInfo'", RelativeLayout.class);
    // The id here is addressText, which differs from the field name txtAddress.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'txtAddress'", TextView.class);
    target.txtLBSN = Utils.findRequiredViewAsType(source, R.id.txtLBSN, "field 'txtLBSN'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layoutDate, "field 'layoutDate'", RelativeLayout.class);
    target.txtDateValid = Utils.findRequiredViewAsType(source, R.id.txtDateValid, "field 'txtDateValid'", TextView.class);
    // A RelativeLayout row, not a button, is the click target that opens the date picker.
    view = Utils.findRequiredView(source, R.id.layoutDateLabel, "field 'layoutDateLabel' and method 'setDatePicker'");
    target.layoutDateLabel = Utils.castView(view, R.id.layoutDateLabel, "field 'layoutDateLabel'", RelativeLayout.class);
    viewLayoutDateLabel = view;
    // Debounced, so a quick second tap does not call setDatePicker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDatePicker();
      }
    });
    target.txtCodeDate = Utils.findRequiredViewAsType(source, R.id.txtCodeDate, "field 'txtCodeDate'", TextView.class);
    target.dateValidText = Utils.findRequiredViewAsType(source, R.id.dateValidText, "field 'dateValidText'", TextView.class);
    target.layoutDatePicker = Utils.findRequiredViewAsType(source, R.id.layoutDatePicker, "field 'layoutDatePicker'", RelativeLayout.class);
    target.dtDatePicker = Utils.findRequiredViewAsType(source, R.id.dtDatePicker, "field 'dtDatePicker'", DatePicker.class);
    // Select calls setDatelabel, the controller's handler for applying the chosen date.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'setDatelabel'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDatelabel();
      }
    });
    target.layoutAssignedTo = Utils.findRequiredViewAsType(source, R.id.layoutAssignedTo, "field 'layoutAssignedTo'", TextInputLayout.class);
    target.txtAssignedTo = Utils.findRequiredViewAsType(source, R.id.txtAssignedTo, "field 'txtAssignedTo'", KeyboardTextInputEditText.class);
    // Get Code runs getCode. Debouncing stops a double tap from requesting a code twice in a row.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'getCode'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    // The spinner is found under roles_spinner, although the field is named spRoles.
    target.spRoles = Utils.findRequiredViewAsType(source, R.id.roles_spinner, "field 'spRoles'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayCodeController target = this.target;
    // Refuses a second unbind, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPropertyInfo = null;
    target.txtAddress = null;
    target.txtLBSN = null;
    target.layoutDate = null;
    target.txtDateValid = null;
    target.layoutDateLabel = null;
    target.txtCodeDate = null;
    target.dateValidText = null;
    target.layoutDatePicker = null;
    target.dtDatePicker = null;
    target.btnSelect = null;
    target.layoutAssignedTo = null;
    target.txtAssignedTo = null;
    target.btnGetCode = null;
    target.spRoles = null;

    // Detaches each listener before dropping the view reference, so the views no longer call back
    // into the controller.
    viewLayoutDateLabel.setOnClickListener(null);
    viewLayoutDateLabel = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
  }
}
