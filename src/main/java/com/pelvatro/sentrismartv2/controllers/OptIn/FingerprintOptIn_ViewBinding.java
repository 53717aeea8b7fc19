/*
 * Connects a FingerprintOptIn controller to a layout whose ids carry a Fingerprint prefix, and
 * fills the controller's title, image and body fields. Two views are clickable: the button calls
 * optInClicked and the opt-out TextView calls optOutClicked. Each clickable view is also kept in
 * its own field, so unbind can remove both listeners after clearing the controller's references.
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

public class FingerprintOptIn_ViewBinding implements Unbinder {
  private FingerprintOptIn target;

  /**
   * The opt-in button, held only so unbind can clear its listener.
   */
  private View view7f0a0717;

  /**
   * The opt-out text view, held for the same reason as the button above.
   */
  private View view7f0a0721;

  @UiThread
  public FingerprintOptIn_ViewBinding(final FingerprintOptIn target, View source) {
    this.target = target;

    View view;
    // The ids here differ from the field names. The quoted descriptions name the field, which is
    // what a missing-view error message reports.
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.textviewFingerprintOptInTitle, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.imageFingerprintOptIn, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, R.id.textviewFingerprintOptInText, "field 'textviewOptInText'", TextView.class);
    // One findRequiredView lookup serves both the field, through castView, and the click listener.
    // The description names both so an error points at either use.
    view = Utils.findRequiredView(source, R.id.buttonFingerprintOptIn, "field 'buttonOptIn' and method 'optInClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.buttonFingerprintOptIn, "field 'buttonOptIn'", Button.class);
    view7f0a0717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optInClicked();
      }
    });
    // The opt-out control is a plain TextView, yet it gets the same debounced click handling as
    // the button.
    view = Utils.findRequiredView(source, R.id.textviewOptOut, "field 'textviewOptOut' and method 'optOutClicked'");
    target.textviewOptOut = Utils.castView(view, R.id.textviewOptOut, "field 'textviewOptOut'", TextView.class);
    view7f0a0721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintOptIn target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.buttonOptIn = null;
    target.textviewOptOut = null;

    // Listeners are removed in the same order they were set. Each stored view is then nulled so
    // the binding holds no views after unbind.
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
    view7f0a0721.setOnClickListener(null);
    view7f0a0721 = null;
  }
}
