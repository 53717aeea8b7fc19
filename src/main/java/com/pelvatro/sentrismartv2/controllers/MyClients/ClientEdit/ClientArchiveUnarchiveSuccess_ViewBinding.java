/*
 * Connects the inflated layout to ClientArchiveUnarchiveSuccess. The constructor looks up both
 * text views and the Done button by id, stores them in the controller's fields, and sends button
 * clicks to doneClick. unbind clears those fields and the listener.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientArchiveUnarchiveSuccess_ViewBinding implements Unbinder {
  private ClientArchiveUnarchiveSuccess target;

  /**
   * Kept so unbind can remove the listener from the same button the constructor wired.
   */
  private View view2131362188;

  @UiThread
  public ClientArchiveUnarchiveSuccess_ViewBinding(final ClientArchiveUnarchiveSuccess target,
      View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.text_success_title, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_success_message, "field 'textSuccessMessage'", TextView.class);
    // findRequiredView throws if the layout has no such id, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    view2131362188 = view;
    // The debouncing listener drops rapid repeat taps, so one press calls doneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientArchiveUnarchiveSuccess target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
