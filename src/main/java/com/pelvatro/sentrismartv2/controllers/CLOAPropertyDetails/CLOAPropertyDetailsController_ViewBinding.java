/*
 * Binds the seven view fields of CLOAPropertyDetailsController to views in the inflated CLOA login
 * layout and clears them again on unbind. No listeners are set here; the controller attaches its
 * own in onCreateView after binding.
 */
package com.pelvatro.sentrismartv2.controllers.CLOAPropertyDetails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class CLOAPropertyDetailsController_ViewBinding implements Unbinder {
  private CLOAPropertyDetailsController target;

  @UiThread
  public CLOAPropertyDetailsController_ViewBinding(CLOAPropertyDetailsController target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with the expected type. A missing or
    // mistyped view raises an error naming the field, so the layout must keep all of these ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.two_auth_bearer_title_t, "field 'txtTitle'", TextView.class);
    target.txtUserNameLabel = Utils.findRequiredViewAsType(source, R.id.two_auth_username_t_i_l, "field 'txtUserNameLabel'", TextInputLayout.class);
    target.txtPasswordLabel = Utils.findRequiredViewAsType(source, R.id.two_auth_password_t_i_l, "field 'txtPasswordLabel'", TextInputLayout.class);
    target.btnAuthenticate = Utils.findRequiredViewAsType(source, R.id.two_auth_auth_button, "field 'btnAuthenticate'", Button.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.two_auth_username_t_i_e, "field 'edtUserName'", KeyboardTextInputEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.two_auth_password_t_i_e, "field 'edtPassword'", KeyboardTextInputEditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CLOAPropertyDetailsController target = this.target;
    // Guards against a second unbind. After the first call target is null and every controller
    // field set above is null again, which the controller's null checks on edtUserName and
    // edtPassword also see.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtUserNameLabel = null;
    target.txtPasswordLabel = null;
    target.btnAuthenticate = null;
    target.edtUserName = null;
    target.edtPassword = null;
    target.btnCancel = null;
  }
}
