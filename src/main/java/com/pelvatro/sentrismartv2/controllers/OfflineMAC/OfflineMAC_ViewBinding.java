/*
 * Connects OfflineMAC's four fields to views in its inflated layout and sends clicks on the
 * get-code button and cancel text to getCode and cancel. The constructor does the binding, and
 * unbind clears the fields and listeners so the controller no longer holds views after teardown.
 */
package com.pelvatro.sentrismartv2.controllers.OfflineMAC;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class OfflineMAC_ViewBinding implements Unbinder {
  private OfflineMAC target;

  private View getCodeView;

  private View cancelView;

  @UiThread
  public OfflineMAC_ViewBinding(OfflineMAC target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout or the view has
    // the wrong type.
    target.lbsnInput = Utils.findRequiredViewAsType(source, R.id.lb_serial_input, "field 'lbsnInput'", TextInputLayout.class);
    target.editTextLBSN = Utils.findRequiredViewAsType(source, R.id.edit_text_lb_serial, "field 'editTextLBSN'", KeyboardTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCode' and method 'getCode'");
    target.getCode = Utils.castView(view, R.id.get_code_button, "field 'getCode'", Button.class);
    getCodeView = view;
    // The debouncing listener ignores quick repeat taps, so one press calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineMAC target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbsnInput = null;
    target.editTextLBSN = null;
    target.getCode = null;
    target.cancel = null;

    // Removing the listeners keeps the views from still pointing back at the controller.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
