/*
 * Connects an AppointmentModifySuccess screen's title, image, message and done button to its
 * fields, and routes done-button clicks to its doneClick method. The constructor does the wiring
 * and unbind undoes it. Unbind can run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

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

public class AppointmentModifySuccess_ViewBinding implements Unbinder {
  private AppointmentModifySuccess target;

  /**
   * Kept separately so unbind can still detach the click listener after target.buttonDone has been
   * set to null.
   */
  private View buttonDoneView;

  @UiThread
  public AppointmentModifySuccess_ViewBinding(final AppointmentModifySuccess target, View source) {
    this.target = target;

    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // The debouncing listener turns rapid repeated taps on the button into a single doneClick
    // call.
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
    AppointmentModifySuccess target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.imageView = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    // Detaching the listener releases the anonymous listener, which still holds a reference to the
    // target.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
