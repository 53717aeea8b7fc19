/*
 * Binds ShowingInstructionsSuccess to its layout: it stores the title, message and Done button in
 * the controller's fields, and routes Done clicks to doneClick. The constructor does all of this,
 * and unbind reverses it by clearing the fields and removing the click listener.
 */
package com.pelvatro.sentrismartv2.controllers.ShowingInstructions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ShowingInstructionsSuccess_ViewBinding implements Unbinder {
  private ShowingInstructionsSuccess target;

  private View buttonDoneView;

  @UiThread
  public ShowingInstructionsSuccess_ViewBinding(ShowingInstructionsSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    // The Done view is looked up once and used twice: cast into the field and kept in
    // buttonDoneView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // quick double tap calls doneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowingInstructionsSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    // Removing the listener keeps the button from calling into a controller whose fields have been
    // cleared.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
