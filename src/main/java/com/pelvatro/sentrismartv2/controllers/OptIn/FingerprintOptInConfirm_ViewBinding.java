/*
 * Connects a FingerprintOptInConfirm controller to its inflated layout. The constructor finds the
 * title, image, body and "later" views and the button, stores them in the controller's fields, and
 * sends button clicks to continueClicked. unbind reverses both steps. The controller's fields are
 * usable only between the constructor and unbind, and each binding can be unbound once.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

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

public class FingerprintOptInConfirm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a second unbind call is detected.
   */
  private FingerprintOptInConfirm target;

  /**
   * Keeps the button view so unbind can still detach its listener after the controller's own
   * buttonOptIn field has been cleared.
   */
  private View view7f0a02c5;

  @UiThread
  public FingerprintOptInConfirm_ViewBinding(final FingerprintOptInConfirm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. A
    // layout that drops or retypes one of these views therefore fails at bind time, not at a later
    // setText call.
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.textviewOptInTitle, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.imageOptIn, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, R.id.textviewOptInText, "field 'textviewOptInText'", TextView.class);
    target.textviewOptInLater = Utils.findRequiredViewAsType(source, R.id.textviewOptInLater, "field 'textviewOptInLater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonOptIn, "field 'buttonOptIn' and method 'continueClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.buttonOptIn, "field 'buttonOptIn'", Button.class);
    view7f0a02c5 = view;
    // The debouncing listener ignores further clicks until its re-enable has been posted to the
    // main thread, so a quick double tap calls continueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintOptInConfirm target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.textviewOptInLater = null;
    target.buttonOptIn = null;

    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
  }
}
