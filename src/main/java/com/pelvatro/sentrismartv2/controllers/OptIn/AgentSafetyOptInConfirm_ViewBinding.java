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

/**
 * Binds AgentSafetyOptInConfirm's views by id and wires the continue button through a debouncing
 * click listener.
 */
public class AgentSafetyOptInConfirm_ViewBinding implements Unbinder
{
  private AgentSafetyOptInConfirm target;

  private View view2131362501;

  @UiThread
  public AgentSafetyOptInConfirm_ViewBinding(final AgentSafetyOptInConfirm target, View source)
  {
    this.target = target;

    View view;
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, 2131363610, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, 2131363608, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, 2131363609, "field 'textviewOptInText'", TextView.class);
    target.textviewOptInLater = Utils.findRequiredViewAsType(source, 2131363612, "field 'textviewOptInLater'", TextView.class);
    // The button view is kept in a field so unbind can remove its click listener.
    view = Utils.findRequiredView(source, 2131362501, "field 'buttonOptIn' and method 'continueClicked'");
    target.buttonOptIn = Utils.castView(view, 2131362501, "field 'buttonOptIn'", Button.class);
    view2131362501 = view;
    // The debouncing listener ignores a fast repeat tap, so continueClicked does not push two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.continueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AgentSafetyOptInConfirm target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.textviewOptInLater = null;
    target.buttonOptIn = null;

    // The listener is cleared so the dropped view no longer refers back to the controller.
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
  }
}
