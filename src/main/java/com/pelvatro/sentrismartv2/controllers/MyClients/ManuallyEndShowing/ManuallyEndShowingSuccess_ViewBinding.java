/*
 * Binds a ManuallyEndShowingSuccess's title, message and Done views by id, and sends Done clicks
 * to its doneClick method through a debounced listener. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ManuallyEndShowingSuccess_ViewBinding implements Unbinder {
  private ManuallyEndShowingSuccess target;

  /**
   * Kept so the listener can be removed after the target's fields are nulled.
   */
  private View viewButtonDone;

  @UiThread
  public ManuallyEndShowingSuccess_ViewBinding(final ManuallyEndShowingSuccess target,
      View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    // A missing id throws here, naming both the field and the click method it was needed for.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuallyEndShowingSuccess target = this.target;
    // Guards against a second unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    // Reached through the kept view, since buttonDone on the target was just nulled.
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
