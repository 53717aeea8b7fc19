/*
 * Links ContractorCodeController's layout to its fields and click handlers, following
 * ButterKnife's binding pattern. The constructor looks up each view by ID in the inflated layout
 * and assigns it to the matching controller field. Three views also get debounced click listeners
 * that call setDatePicker, setDatelabel and getCode. unbind undoes all of this exactly once.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

/**
 * One instance exists per binding. The target field doubles as the "still bound" marker.
 */
public class ContractorCodeController_ViewBinding implements Unbinder {
  private ContractorCodeController target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View viewLayoutDateLabel;

  private View viewBtnSelect;

  private View viewBtnGetCode;

  /**
   * findRequiredViewAsType and castView throw when an ID is missing from the layout or has the
   * wrong type. The quoted field description is used in that error message.
   */
  @UiThread
  public ContractorCodeController_ViewBinding(final ContractorCodeController target, View source) {
    this.target = target;

    View view;
    target.layoutPropertyInfo = Utils.findRequiredViewAsType(source, R.id.layout_property_information, "field 'layoutPropertyInfo'", RelativeLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtCodeAddress, "field 'txtAddress'", TextView.class);
    target.txtLBSN = Utils.findRequiredViewAsType(source, R.id.txt_lbsn, "field 'txtLBSN'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_code_date, "field 'layoutDate'", RelativeLayout.class);
    target.txtDateValid = Utils.findRequiredViewAsType(source, R.id.txt_code_date, "field 'txtDateValid'", TextView.class);
    // For a view that has both a field and a click method, the view is found once, cast for the
    // field, kept, and then given its listener.
    view = Utils.findRequiredView(source, R.id.layout_code_date_label, "field 'layoutDateLabel' and method 'setDatePicker'");
    target.layoutDateLabel = Utils.castView(view, R.id.layout_code_date_label, "field 'layoutDateLabel'", RelativeLayout.class);
    viewLayoutDateLabel = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so one tap on getCode triggers at
    // most one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDatePicker();
      }
    });
    target.txtCodeDate = Utils.findRequiredViewAsType(source, R.id.code_date, "field 'txtCodeDate'", TextView.class);
    target.dateValidText = Utils.findRequiredViewAsType(source, R.id.txt_date_valid, "field 'dateValidText'", TextView.class);
    target.layoutDatePicker = Utils.findRequiredViewAsType(source, R.id.layout_date_picker, "field 'layoutDatePicker'", RelativeLayout.class);
    target.dtDatePicker = Utils.findRequiredViewAsType(source, R.id.lock_dt_picker, "field 'dtDatePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btnCodeDateLabel, "field 'btnSelect' and method 'setDatelabel'");
    target.btnSelect = Utils.castView(view, R.id.btnCodeDateLabel, "field 'btnSelect'", Button.class);
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDatelabel();
      }
    });
    target.layoutAssignedTo = Utils.findRequiredViewAsType(source, R.id.layout_code_assigned_to, "field 'layoutAssignedTo'", TextInputLayout.class);
    target.txtAssignedTo = Utils.findRequiredViewAsType(source, R.id.txt_assigned_to, "field 'txtAssignedTo'", KeyboardTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'getCode'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
  }

  /**
   * A second call throws because target is already null. Listeners are cleared because they
   * capture the controller, and leaving them would keep it reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContractorCodeController target = this.target;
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

    viewLayoutDateLabel.setOnClickListener(null);
    viewLayoutDateLabel = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
  }
}
