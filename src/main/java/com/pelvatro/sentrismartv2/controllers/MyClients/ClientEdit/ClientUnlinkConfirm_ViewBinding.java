/*
 * Connects a ClientUnlinkConfirm to its inflated layout. The constructor finds each annotated view
 * by ID, assigns it to the controller's field, and wires the confirm and cancel buttons to
 * confirmClick and cancel. unbind reverses this by nulling every field and removing both click
 * listeners, and it may run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientUnlinkConfirm_ViewBinding implements Unbinder {
  private ClientUnlinkConfirm target;

  /**
   * The button views are kept here as well so unbind can still reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View buttonConfirmView;

  private View buttonCancelView;

  @UiThread
  public ClientUnlinkConfirm_ViewBinding(final ClientUnlinkConfirm target, View source) {
    this.target = target;

    // A missing ID makes the lookup throw with the field name in the message, and the AsType
    // variant also throws if the view is of another class.
    target.imageUser1 = Utils.findRequiredViewAsType(source, R.id.imageUser1, "field 'imageUser1'", ImageView.class);
    target.imageUser2 = Utils.findRequiredViewAsType(source, R.id.imageUser2, "field 'imageUser2'", ImageView.class);
    View view;
    // Each button is found as a plain View first, so one reference can be cast for the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'confirmClick'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap normally calls confirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textClient1Name = Utils.findRequiredViewAsType(source, R.id.textClient1Name, "field 'textClient1Name'", TextView.class);
    target.textClient1Email = Utils.findRequiredViewAsType(source, R.id.textClient1Email, "field 'textClient1Email'", TextView.class);
    target.textClient2Name = Utils.findRequiredViewAsType(source, R.id.textClient2Name, "field 'textClient2Name'", TextView.class);
    target.textClient2Email = Utils.findRequiredViewAsType(source, R.id.textClient2Email, "field 'textClient2Email'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientUnlinkConfirm target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser1 = null;
    target.imageUser2 = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.spinner = null;
    target.textTitle = null;
    target.textClient1Name = null;
    target.textClient1Email = null;
    target.textClient2Name = null;
    target.textClient2Email = null;
    target.textContent = null;

    // Removing the listeners keeps a click on a view that is still held from reaching the
    // controller after unbinding.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
