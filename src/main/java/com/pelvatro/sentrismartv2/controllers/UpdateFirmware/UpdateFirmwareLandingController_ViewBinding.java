/*
 * Fills five view fields of UpdateFirmwareLandingController from an inflated layout and clears
 * them again on unbind; the constructor runs on the UI thread and takes the layout's root view as
 * its source.
 */
package com.pelvatro.sentrismartv2.controllers.UpdateFirmware;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class UpdateFirmwareLandingController_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what marks the bindings as cleared.
   */
  private UpdateFirmwareLandingController target;

  @UiThread
  public UpdateFirmwareLandingController_ViewBinding(
      UpdateFirmwareLandingController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.imagePressEnter =
        Utils.findRequiredViewAsType(source, R.id.image_press_enter, "field 'imagePressEnter'", ImageView.class);
    target.textviewPressEnter =
        Utils.findRequiredViewAsType(source, R.id.textview_press_enter, "field 'textviewPressEnter'", TextView.class);
    target.textviewLanding =
        Utils.findRequiredViewAsType(source, R.id.textview_landing, "field 'textviewLanding'", TextView.class);
    target.buttonLockboxList =
        Utils.findRequiredViewAsType(source, R.id.button_lockbox_list, "field 'buttonLockboxList'", Button.class);
    target.textviewOwnership =
        Utils.findRequiredViewAsType(source, R.id.textview_ownership, "field 'textviewOwnership'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFirmwareLandingController target = this.target;
    // A second unbind throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePressEnter = null;
    target.textviewPressEnter = null;
    target.textviewLanding = null;
    target.buttonLockboxList = null;
    target.textviewOwnership = null;
  }
}
