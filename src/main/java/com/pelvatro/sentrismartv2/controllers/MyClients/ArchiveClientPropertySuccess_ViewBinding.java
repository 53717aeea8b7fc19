/*
 * Wires ArchiveClientPropertySuccess's two text views and Done button from an inflated view and
 * routes Done clicks to doneClick(). The constructor looks each view up by id and throws if one is
 * missing or of the wrong type. unbind() nulls the fields and removes the listener, and may run
 * only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ArchiveClientPropertySuccess_ViewBinding implements Unbinder {
  private ArchiveClientPropertySuccess target;

  private View buttonDoneView;

  @UiThread
  public ArchiveClientPropertySuccess_ViewBinding(ArchiveClientPropertySuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.text_success_title, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_success_message, "field 'textSuccessMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    // The button is kept here so unbind() can remove its listener after the target's field is
    // cleared.
    buttonDoneView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it just handled, so a
    // double tap calls doneClick() once.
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
    ArchiveClientPropertySuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
