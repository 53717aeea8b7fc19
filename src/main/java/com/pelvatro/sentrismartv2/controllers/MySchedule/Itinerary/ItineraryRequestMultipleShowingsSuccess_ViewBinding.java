/*
 * Binds the success screen's title, message and Done button into the controller's fields, and
 * forwards Done taps through a debouncing listener to doneClick. unbind clears the fields and the
 * listener, and it throws if called twice.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryRequestMultipleShowingsSuccess_ViewBinding implements Unbinder {
  private ItineraryRequestMultipleShowingsSuccess target;

  /**
   * Kept so unbind can detach the Done listener after the controller's buttonDone field has been
   * nulled.
   */
  private View viewButtonDone;

  @UiThread
  public ItineraryRequestMultipleShowingsSuccess_ViewBinding(
      final ItineraryRequestMultipleShowingsSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    // A required lookup, so a layout without buttonDone fails here rather than leaving the field
    // null.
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
    ItineraryRequestMultipleShowingsSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    // Detaching the listener releases the anonymous class that captures the controller.
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
