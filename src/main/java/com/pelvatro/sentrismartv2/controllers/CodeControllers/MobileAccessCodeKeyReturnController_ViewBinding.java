/*
 * Connects MobileAccessCodeKeyReturnController's view fields to views found by id in the inflated
 * layout, and routes Done clicks to onButtonClick. unbind reverses this by clearing those fields
 * and the listener. A binding can be unbound only once.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MobileAccessCodeKeyReturnController_ViewBinding implements Unbinder {
  private MobileAccessCodeKeyReturnController target;

  /**
   * Keeps the Done view so unbind can remove its listener after the target's btnDone field has
   * been cleared.
   */
  private View viewBtnDone;

  @UiThread
  public MobileAccessCodeKeyReturnController_ViewBinding(
      final MobileAccessCodeKeyReturnController target, View source) {
    this.target = target;

    View view;
    target.txtYourCode = Utils.findRequiredViewAsType(source, R.id.txtYourCode, "field 'txtYourCode'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.CodeFor = Utils.findRequiredViewAsType(source, R.id.CodeFor, "field 'CodeFor'", TextView.class);
    // Throws if the layout has no view with this id. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onButtonClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileAccessCodeKeyReturnController target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtYourCode = null;
    target.txtCode = null;
    target.txtAddress = null;
    target.CodeFor = null;
    target.btnDone = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
