/*
 * Connects the fields of AgentSafetyOptInConfirm to the views of an inflated layout and wires its
 * continue button, and later undoes that. The constructor looks up every view by id and fails if
 * one is missing or has the wrong type. It also keeps the button so that unbind can detach its
 * listener. unbind can run once; a second call throws because the target has already been cleared.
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

public class AgentSafetyOptInConfirm_ViewBinding implements Unbinder
{
  private AgentSafetyOptInConfirm target;

  /**
   * Holds the continue button so unbind can remove the click listener set on it.
   */
  private View view2131362501;

  @UiThread
  public AgentSafetyOptInConfirm_ViewBinding(final AgentSafetyOptInConfirm target, View source)
  {
    this.target = target;

    View view;
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.textviewOptInTitle, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.imageOptIn, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, R.id.textviewOptInText, "field 'textviewOptInText'", TextView.class);
    target.textviewOptInLater = Utils.findRequiredViewAsType(source, R.id.textviewOptInLater, "field 'textviewOptInLater'", TextView.class);
    // Looked up once, then cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.buttonOptIn, "field 'buttonOptIn' and method 'continueClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.buttonOptIn, "field 'buttonOptIn'", Button.class);
    view2131362501 = view;
    // The listener is debouncing, so rapid repeat taps do not call continueClicked several times
    // in a row.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.textviewOptInLater = null;
    target.buttonOptIn = null;

    // Removing the listener drops the listener's reference to the target.
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
  }
}
