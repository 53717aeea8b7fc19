/*
 * Binds UpdateFirmwareController's heading, message, percentage text, progress bar and button from
 * the layout ids textHeading, textMessage, updatePercentageText, firmwareProgress and btOk. No
 * click handlers are attached, so unbind only nulls the five fields, and it throws if the binding
 * was already cleared.
 */
package com.pelvatro.sentrismartv2.controllers.UpdateFirmware;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvatro.sentrismartv2.R;

public class UpdateFirmwareController_ViewBinding implements Unbinder {
  private UpdateFirmwareController target;

  @UiThread
  public UpdateFirmwareController_ViewBinding(UpdateFirmwareController target, View source) {
    this.target = target;

    // Field names and layout ids differ here, so renaming an id in the layout means editing these
    // lookups, not the field names.
    target.updateTitleText = Utils.findRequiredViewAsType(source, R.id.textHeading, "field 'updateTitleText'", TextView.class);
    target.updateProgressText = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'updateProgressText'", TextView.class);
    target.updatePercentageText = Utils.findRequiredViewAsType(source, R.id.updatePercentageText, "field 'updatePercentageText'", TextView.class);
    target.updateProgressBar = Utils.findRequiredViewAsType(source, R.id.firmwareProgress, "field 'updateProgressBar'", ProgressBar.class);
    target.pauseUpdate = Utils.findRequiredViewAsType(source, R.id.btOk, "field 'pauseUpdate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields is what makes a second call throw.
    UpdateFirmwareController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateTitleText = null;
    target.updateProgressText = null;
    target.updatePercentageText = null;
    target.updateProgressBar = null;
    target.pauseUpdate = null;
  }
}
