/*
 * Binds the views of a ContractorModeSettingController layout into the controller's fields, and
 * routes clicks on the lockbox-list button to getContractorCode. The constructor looks up each
 * required view by id in the source view. It keeps the button view so that unbind can later detach
 * its listener. unbind works only once: it clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.ContractorMode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ContractorModeSettingController_ViewBinding implements Unbinder {
  private ContractorModeSettingController target;

  /**
   * Kept after binding because unbind needs the same view to remove its click listener once the
   * target's fields are nulled.
   */
  private View viewButtonLockboxList;

  @UiThread
  public ContractorModeSettingController_ViewBinding(final ContractorModeSettingController target, View source) {
    this.target = target;

    View view;
    target.imagePressEnter = Utils.findRequiredViewAsType(source, R.id.image_press_enter, "field 'imagePressEnter'", ImageView.class);
    target.textviewPressEnter = Utils.findRequiredViewAsType(source, R.id.textview_press_enter, "field 'textviewPressEnter'", TextView.class);
    target.textviewLanding = Utils.findRequiredViewAsType(source, R.id.textview_landing, "field 'textviewLanding'", TextView.class);
    // The description string names both the field and the method, and is used in the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.button_lockbox_list, "field 'buttonLockboxList' and method 'getContractorCode'");
    target.buttonLockboxList = Utils.castView(view, R.id.button_lockbox_list, "field 'buttonLockboxList'", Button.class);
    viewButtonLockboxList = view;
    // ButterKnife's debouncing listener filters out repeated clicks that arrive together, so a
    // quick double tap calls getContractorCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getContractorCode();
      }
    });
    target.textviewOwnership = Utils.findRequiredViewAsType(source, R.id.textview_ownership, "field 'textviewOwnership'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractorModeSettingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so any later unbind fails at the null check above
    // instead of clearing a stale controller.
    this.target = null;

    target.imagePressEnter = null;
    target.textviewPressEnter = null;
    target.textviewLanding = null;
    target.buttonLockboxList = null;
    target.textviewOwnership = null;

    viewButtonLockboxList.setOnClickListener(null);
    viewButtonLockboxList = null;
  }
}
