/*
 * Wires an SKREAssistantOptIn screen to its inflated layout. The constructor looks up six required
 * views, stores them in the target's fields, and attaches debounced click listeners that call
 * optInClicked and optOutClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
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

public class SKREAssistantOptIn_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can tell a first call from a repeated one; it is cleared at the start of
   * unbind.
   */
  private SKREAssistantOptIn target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View buttonOptInView;

  private View textviewOptOutView;

  @UiThread
  public SKREAssistantOptIn_ViewBinding(final SKREAssistantOptIn target, View source) {
    this.target = target;

    View view;
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.textviewOptInTitle, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.imageOptIn, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText1 = Utils.findRequiredViewAsType(source, R.id.textviewOptInText1, "field 'textviewOptInText1'", TextView.class);
    target.textviewOptInText2 = Utils.findRequiredViewAsType(source, R.id.textviewOptInText2, "field 'textviewOptInText2'", TextView.class);
    // One lookup serves both the field and the click handler, and findRequiredView throws if the
    // id is absent from source, so a layout missing this view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.buttonOptIn, "field 'buttonOptIn' and method 'optInClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.buttonOptIn, "field 'buttonOptIn'", Button.class);
    buttonOptInView = view;
    // The debouncing listener drops further clicks until its re-enable is posted back, so a quick
    // double tap calls optInClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.optInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textviewOptOut, "field 'textviewOptOut' and method 'optOutClicked'");
    target.textviewOptOut = Utils.castView(view, R.id.textviewOptOut, "field 'textviewOptOut'", TextView.class);
    textviewOptOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.optOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SKREAssistantOptIn target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText1 = null;
    target.textviewOptInText2 = null;
    target.buttonOptIn = null;
    target.textviewOptOut = null;

    buttonOptInView.setOnClickListener(null);
    buttonOptInView = null;
    textviewOptOutView.setOnClickListener(null);
    textviewOptOutView = null;
  }
}
