/*
 * Connects a ClientLinkUnlinkSuccess to its layout. The constructor looks up the title, the
 * message and the done button by id, throwing if any one is missing, and wires the button to
 * doneClick. unbind nulls those fields and removes the listener.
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

public class ClientLinkUnlinkSuccess_ViewBinding implements Unbinder {
  private ClientLinkUnlinkSuccess target;

  private View doneButtonView;

  @UiThread
  public ClientLinkUnlinkSuccess_ViewBinding(final ClientLinkUnlinkSuccess target, View source) {
    this.target = target;

    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.text_success_title, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_success_message, "field 'textSuccessMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    doneButtonView = view;
    // The listener is debounced, so a second tap before the main thread re-enables clicks does not
    // push a second roster.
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
    ClientLinkUnlinkSuccess target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
