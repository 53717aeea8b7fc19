/*
 * Binds the two text views of the legal text layout into a PrivacyPolicyController, and nulls them
 * again on unbind. The constructor throws if either required id is absent. unbind clears target
 * first, so a second call throws instead of repeating the work.
 */
package com.pelvatro.sentrismartv2.controllers.LegalText;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class PrivacyPolicyController_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the guard checks.
   */
  private PrivacyPolicyController target;

  @UiThread
  public PrivacyPolicyController_ViewBinding(PrivacyPolicyController target, View source) {
    this.target = target;

    target.tvLegalText = Utils.findRequiredViewAsType(source, R.id.tvLegalText, "field 'tvLegalText'", TextView.class);
    target.tvMainLabel = Utils.findRequiredViewAsType(source, R.id.tvMainLabel, "field 'tvMainLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyController target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegalText = null;
    target.tvMainLabel = null;
  }
}
