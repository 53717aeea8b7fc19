/*
 * Connects a ManuallyEndShowingConfirm's view fields to views found by id under the given root,
 * and routes clicks on three of them to its confirmClick, returnKeyClick and cancelTextClick
 * methods. The constructor does all the binding at once. unbind reverses it by clearing the
 * target's fields and detaching the listeners, and it may run only once for each binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ManuallyEndShowingConfirm_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the target's fields. unbind sets it to null, which marks this binding
   * as used up.
   */
  private ManuallyEndShowingConfirm target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to detach its listener
   * after the target's fields are nulled.
   */
  private View viewButtonEndShowing;

  private View viewReturnKey;

  private View viewTextCancel;

  @UiThread
  public ManuallyEndShowingConfirm_ViewBinding(final ManuallyEndShowingConfirm target, View source) {
    this.target = target;

    View view;
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // Looked up as a plain View first because the same view both fills the field and gets a click
    // listener. A missing id throws an exception that names the field and the method, instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.buttonEndShowing, "field 'buttonEndShowing' and method 'confirmClick'");
    target.buttonEndShowing = Utils.castView(view, R.id.buttonEndShowing, "field 'buttonEndShowing'", TextView.class);
    viewButtonEndShowing = view;
    // The listener is debounced, so a rapid second tap is dropped rather than calling confirmClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReturnKey, "field 'returnKey' and method 'returnKeyClick'");
    target.returnKey = Utils.castView(view, R.id.buttonReturnKey, "field 'returnKey'", TextView.class);
    viewReturnKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnKeyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textCancel, "field 'textCancel' and method 'cancelTextClick'");
    target.textCancel = Utils.castView(view, R.id.textCancel, "field 'textCancel'", TextView.class);
    viewTextCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuallyEndShowingConfirm target = this.target;
    // A second unbind fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.textTitle = null;
    target.buttonEndShowing = null;
    target.returnKey = null;
    target.textCancel = null;

    // Listeners are removed through the kept views, because the target's copies were nulled just
    // above.
    viewButtonEndShowing.setOnClickListener(null);
    viewButtonEndShowing = null;
    viewReturnKey.setOnClickListener(null);
    viewReturnKey = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
  }
}
