/*
 * Wires an inflated view to a MyListingsSelectBluetoothLBWarning controller. It fills two text
 * fields and two button fields and routes clicks on the generate and cancel buttons to generate()
 * and cancel(). Every lookup is required, so a layout missing one of these ids, or using the wrong
 * view type, fails during construction. unbind() clears the fields and listeners and may be called
 * only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSelectBluetoothLBWarning_ViewBinding implements Unbinder {
  private MyListingsSelectBluetoothLBWarning target;

  /**
   * Kept apart from the target's button field so the listener can still be removed after that
   * field has been set to null.
   */
  private View viewButtonGenerateOneDayCode;

  private View viewButtonCancel;

  @UiThread
  public MyListingsSelectBluetoothLBWarning_ViewBinding(
      final MyListingsSelectBluetoothLBWarning target, View source) {
    this.target = target;

    View view;
    target.selectBluetooth = Utils.findRequiredViewAsType(source, R.id.selectBluetooth, "field 'selectBluetooth'", TextView.class);
    target.notCompatibleText = Utils.findRequiredViewAsType(source, R.id.notCompatibleText, "field 'notCompatibleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonGenerateOneDayCode, "field 'buttonGenerateOneDayCode' and method 'generate'");
    target.buttonGenerateOneDayCode = Utils.castView(view, R.id.buttonGenerateOneDayCode, "field 'buttonGenerateOneDayCode'", Button.class);
    viewButtonGenerateOneDayCode = view;
    // Debouncing stops a fast double tap from calling generate() twice and pushing two
    // assign-lockbox controllers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.generate();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsSelectBluetoothLBWarning target = this.target;
    // Setting target to null before clearing anything makes a repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBluetooth = null;
    target.notCompatibleText = null;
    target.buttonGenerateOneDayCode = null;
    target.buttonCancel = null;

    // Detaching the listeners releases their hold on the target controller through the captured
    // final parameter.
    viewButtonGenerateOneDayCode.setOnClickListener(null);
    viewButtonGenerateOneDayCode = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
