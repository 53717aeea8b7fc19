/*
 * ButterKnife Unbinder for CBSCodeController. The constructor looks up each bound view in the
 * inflated layout, assigns it to the matching controller field, and attaches click handlers to the
 * date label and the Select and Get Code buttons. unbind reverses this, clearing the controller's
 * fields and the three listeners, and can succeed only once.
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

public class CBSCodeController_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CBSCodeController target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * controller's fields are cleared.
   */
  private View layoutDateLabelView;

  private View btnSelectView;

  private View btnGetCodeView;

  @UiThread
  public CBSCodeController_ViewBinding(final CBSCodeController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The text argument names the field in that error.
    target.layoutPropertyInfo = Utils.findRequiredViewAsType(source, R.id.layoutPropertyInfo, "field 'layoutPropertyInfo'", RelativeLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtLBSN = Utils.findRequiredViewAsType(source, R.id.txtLBSN, "field 'txtLBSN'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layoutDate, "field 'layoutDate'", RelativeLayout.class);
    target.txtDateValid = Utils.findRequiredViewAsType(source, R.id.txtDateValid, "field 'txtDateValid'", TextView.class);
    // Clickable views are fetched once, cast into the field and given a DebouncingOnClickListener.
    // That listener ignores rapid repeated clicks, so a quick double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.layoutDateLabel, "field 'layoutDateLabel' and method 'setDatePicker'");
    target.layoutDateLabel = Utils.castView(view, R.id.layoutDateLabel, "field 'layoutDateLabel'", RelativeLayout.class);
    layoutDateLabelView = view;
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
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'setDatelabel'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDatelabel();
      }
    });
    target.layoutAssignedTo = Utils.findRequiredViewAsType(source, R.id.layoutAssignedTo, "field 'layoutAssignedTo'", TextInputLayout.class);
    target.txtAssignedTo = Utils.findRequiredViewAsType(source, R.id.txtAssignedTo, "field 'txtAssignedTo'", KeyboardTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'getCode'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // Get Code routes to getCode, which may read the open picker before validating the date.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CBSCodeController target = this.target;
    // A second unbind throws, because the first call already cleared target.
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

    // Listeners are removed through the stored views rather than the controller fields, which are
    // already null at this point.
    layoutDateLabelView.setOnClickListener(null);
    layoutDateLabelView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
