/*
 * Connects the fields of AgentSafetyOptIn to views found by the Fingerprint-named ids and routes
 * its two clicks, and later undoes that. The opt-in button calls optInClicked and the opt-out text
 * view calls optOutClicked, each through a debouncing listener. Every view is required, so a
 * layout without one of them fails at bind time. unbind clears all five fields and both listeners,
 * and throws if it is called twice.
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

public class AgentSafetyOptIn_ViewBinding implements Unbinder
{
  private AgentSafetyOptIn target;

  /**
   * Together with the field above, holds a clickable view so unbind can detach its listener.
   */
  private View view2131363607;

  private View view2131363617;

  @UiThread
  public AgentSafetyOptIn_ViewBinding(final AgentSafetyOptIn target, View source)
  {
    this.target = target;

    View view;
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.textviewFingerprintOptInTitle, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.imageFingerprintOptIn, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, R.id.textviewFingerprintOptInText, "field 'textviewOptInText'", TextView.class);
    // The button is found once, cast into buttonOptIn and wired to optInClicked, so it needs both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.buttonFingerprintOptIn, "field 'buttonOptIn' and method 'optInClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.buttonFingerprintOptIn, "field 'buttonOptIn'", Button.class);
    view2131363607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.optInClicked();
      }
    });
    // The opt-out text view is bound as a clickable view, in the same way as the button.
    view = Utils.findRequiredView(source, R.id.textviewOptOut, "field 'textviewOptOut' and method 'optOutClicked'");
    target.textviewOptOut = Utils.castView(view, R.id.textviewOptOut, "field 'textviewOptOut'", TextView.class);
    view2131363617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.optOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AgentSafetyOptIn target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.buttonOptIn = null;
    target.textviewOptOut = null;

    // Both listeners are removed so the views no longer reach the cleared target.
    view2131363607.setOnClickListener(null);
    view2131363607 = null;
    view2131363617.setOnClickListener(null);
    view2131363617 = null;
  }
}
