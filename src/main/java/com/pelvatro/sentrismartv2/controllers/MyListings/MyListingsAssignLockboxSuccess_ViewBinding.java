/*
 * Binds the success screen's views by ID and attaches debounced click listeners, so rapid repeat
 * taps are collapsed. The constructor throws when a required view is missing from the layout.
 * unbind clears both the bound fields and the listeners, and it may run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds the success controller's views and routes Done and Cancel clicks to doneClick and Continue
 * clicks to continueClick.
 */
public class MyListingsAssignLockboxSuccess_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private MyListingsAssignLockboxSuccess target;

  /**
   * The three view fields keep the clicked buttons so unbind can remove their listeners.
   */
  private View view2131362188;

  private View view2131362199;

  private View view2131362476;

  @UiThread
  public MyListingsAssignLockboxSuccess_ViewBinding(final MyListingsAssignLockboxSuccess target,
      View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    view2131362188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonContinue, "field 'buttonContinue' and method 'continueClick'");
    target.buttonContinue = Utils.castView(view, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    view2131362199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClick();
      }
    });
    // Cancel gets its own listener but calls the same doneClick as Done.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'doneClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    view2131362476 = view;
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
    MyListingsAssignLockboxSuccess target = this.target;
    // A second unbind call ends here with an exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;
    target.buttonContinue = null;
    target.buttonCancel = null;

    // Removing the listeners drops their reference to the controller, so views that outlive the
    // binding do not keep it reachable.
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
    view2131362199.setOnClickListener(null);
    view2131362199 = null;
    view2131362476.setOnClickListener(null);
    view2131362476 = null;
  }
}
