/*
 * Copies the recalibration screen's views from an inflated layout into the controller's fields and
 * routes taps on two of them to controller methods. The constructor looks up each view by id, and
 * each must exist with its declared widget type. For the finish text and the recalibration button,
 * the view is also kept in this object so its listener can be removed later. unbind reverses all
 * of this and may run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.Recalibration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class LBRecalibrationController_ViewBinding implements Unbinder {
  private LBRecalibrationController target;

  private View finishTextClickView;

  private View recalibrationButtonClickView;

  @UiThread
  public LBRecalibrationController_ViewBinding(LBRecalibrationController target, View source) {
    this.target = target;

    target.recalibrationText = Utils.findRequiredViewAsType(source, R.id.recalibration_text, "field 'recalibrationText'", TextView.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finish_text, "field 'finishText' and method 'finishTextClicked'");
    target.finishText = Utils.castView(view, R.id.finish_text, "field 'finishText'", TextView.class);
    // The view is kept here because unbind nulls the controller's fields before it clears the
    // listeners, so it could not reach this view through the controller.
    finishTextClickView = view;
    // A tap is forwarded to finishTextClicked through a debouncing listener, so rapid repeated
    // taps on the same view are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recalibration_btn, "field 'recalibrationButton' and method 'recalibrateClicked'");
    target.recalibrationButton = Utils.castView(view, R.id.recalibration_btn, "field 'recalibrationButton'", Button.class);
    recalibrationButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recalibrateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LBRecalibrationController target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recalibrationText = null;
    target.warningText = null;
    target.finishText = null;
    target.recalibrationButton = null;

    finishTextClickView.setOnClickListener(null);
    finishTextClickView = null;
    recalibrationButtonClickView.setOnClickListener(null);
    recalibrationButtonClickView = null;
  }
}
