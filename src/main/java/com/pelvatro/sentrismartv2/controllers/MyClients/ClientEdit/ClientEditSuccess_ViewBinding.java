/*
 * Connects the inflated layout to ClientEditSuccess. The constructor looks up both text views and
 * the Done button by id, assigns them to the controller, and sends clicks to doneClick. unbind
 * undoes all of this.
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

public class ClientEditSuccess_ViewBinding implements Unbinder {
  private ClientEditSuccess target;

  /**
   * Kept so unbind can detach the listener from the button wired in the constructor.
   */
  private View view2131362188;

  @UiThread
  public ClientEditSuccess_ViewBinding(final ClientEditSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.text_success_title, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_success_message, "field 'textSuccessMessage'", TextView.class);
    // Throws if the id is absent, and the quoted text names the field and click method in that
    // error.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    view2131362188 = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach doneClick.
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
    ClientEditSuccess target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
