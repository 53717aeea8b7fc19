/*
 * Wires a ShackleCodeController to its inflated layout. The constructor looks up fourteen views by
 * id, stores each in a controller field, and attaches debounced click listeners that forward taps
 * on the date label, the select button and the get-code button to setDatePicker, setDatelabel and
 * getCode. unbind reverses all of it: it nulls the controller fields and detaches the three
 * listeners. Each binding may be unbound only once.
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

public class ShackleCodeController_ViewBinding implements Unbinder {
  /**
   * The controller being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ShackleCodeController target;

  /**
   * The clickable views are kept apart from the controller fields so unbind can still remove their
   * listeners after those fields have been nulled.
   */
  private View layoutDateLabelView;

  private View btnSelectView;

  private View btnGetCodeView;

  @UiThread
  public ShackleCodeController_ViewBinding(final ShackleCodeController target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with this id or the view is not of the given
    // class. The quoted description names the field in that error.
    target.layoutPropertyInfo = Utils.findRequiredViewAsType(source, R.id.layoutPropertyInfo, "field 'layoutPropertyInfo'", RelativeLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtLBSN = Utils.findRequiredViewAsType(source, R.id.txtLBSN, "field 'txtLBSN'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layoutDate, "field 'layoutDate'", RelativeLayout.class);
    target.txtDateValid = Utils.findRequiredViewAsType(source, R.id.txtDateValid, "field 'txtDateValid'", TextView.class);
    // For clickable views the raw View is fetched once and then cast, so the same instance backs
    // the controller field, the retained reference and the click listener.
    view = Utils.findRequiredView(source, R.id.layoutDateLabel, "field 'layoutDateLabel' and method 'setDatePicker'");
    target.layoutDateLabel = Utils.castView(view, R.id.layoutDateLabel, "field 'layoutDateLabel'", RelativeLayout.class);
    layoutDateLabelView = view;
    // The debouncing listener collapses rapid repeat taps into a single setDatePicker call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDatePicker();
      }
    });
    target.txtCodeDate = Utils.findRequiredViewAsType(source, R.id.txtCodeDate, "field 'txtCodeDate'", TextView.class);
    target.dateValidText = Utils.findRequiredViewAsType(source, R.id.dateValidText, "field 'dateValidText'", TextView.class);
    target.layoutDatePicker = Utils.findRequiredViewAsType(source, R.id.layoutDatePicker, "field 'layoutDatePicker'", RelativeLayout.class);
    target.dtDatePicker = Utils.findRequiredViewAsType(source, R.id.dtDatePicker, "field 'dtDatePicker'", DatePicker.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'setDatelabel'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDatelabel();
      }
    });
    target.layoutAssignedTo = Utils.findRequiredViewAsType(source, R.id.layoutAssignedTo, "field 'layoutAssignedTo'", TextInputLayout.class);
    target.txtAssignedTo = Utils.findRequiredViewAsType(source, R.id.txtAssignedTo, "field 'txtAssignedTo'", KeyboardTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'getCode'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second call finds null and
    // throws instead of touching the controller again.
    ShackleCodeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the controller from holding views that outlive their layout.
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

    // Detaching matters because each anonymous listener captures the controller, and the view
    // would otherwise keep it reachable.
    layoutDateLabelView.setOnClickListener(null);
    layoutDateLabelView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
