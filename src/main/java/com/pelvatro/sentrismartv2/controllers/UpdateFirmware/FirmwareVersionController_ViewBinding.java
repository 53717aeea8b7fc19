/*
 * Binds FirmwareVersionController's five text views and two buttons from its inflated layout, and
 * routes debounced clicks on the update and cancel buttons to updateFirmware and cancelUpdate.
 * unbind nulls those fields, detaches both listeners and throws if called twice.
 */
package com.pelvatro.sentrismartv2.controllers.UpdateFirmware;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvatro.sentrismartv2.R;

public class FirmwareVersionController_ViewBinding implements Unbinder {
  private FirmwareVersionController target;

  /**
   * Both button views are kept here so unbind can detach the listeners that call into target.
   */
  private View updateButtonView;

  private View cancelButtonView;

  @UiThread
  public FirmwareVersionController_ViewBinding(final FirmwareVersionController target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.currentFirmwareLabel = Utils.findRequiredViewAsType(source, R.id.currentFirmwareLabel, "field 'currentFirmwareLabel'", TextView.class);
    target.currentFirmwareText = Utils.findRequiredViewAsType(source, R.id.currentFirmwareText, "field 'currentFirmwareText'", TextView.class);
    target.availableFirmwareLabel = Utils.findRequiredViewAsType(source, R.id.availableFirmwareLabel, "field 'availableFirmwareLabel'", TextView.class);
    target.availableFirmwareText = Utils.findRequiredViewAsType(source, R.id.availableFirmwareText, "field 'availableFirmwareText'", TextView.class);
    // Each button is found once as a View, cast into the target field, and given a listener that
    // ignores repeat clicks until the main thread re-enables it.
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'updateFirmware'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateFirmware();
      }
    });
    // The cancel button is looked up by the firmwareCancelButton id; both the field and the click
    // listener use the view found under that id.
    view = Utils.findRequiredView(source, R.id.firmwareCancelButton, "field 'cancelButton' and method 'cancelUpdate'");
    target.cancelButton = Utils.castView(view, R.id.firmwareCancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before anything else, so a second unbind throws instead of reaching
    // views that were already released.
    FirmwareVersionController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.currentFirmwareLabel = null;
    target.currentFirmwareText = null;
    target.availableFirmwareLabel = null;
    target.availableFirmwareText = null;
    target.updateButton = null;
    target.cancelButton = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
