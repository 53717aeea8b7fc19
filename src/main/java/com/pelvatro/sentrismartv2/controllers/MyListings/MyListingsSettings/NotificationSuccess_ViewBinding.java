/*
 * Binds a NotificationSuccess target to its layout. The constructor looks up two text views and
 * one button by id in source, stores them in the target's fields and routes debounced button
 * clicks to doneClick(). unbind() reverses this, nulling those fields and removing the click
 * listener, and can succeed only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.pelvatro.sentrismartv2.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationSuccess_ViewBinding implements Unbinder {
  private NotificationSuccess target;

  /**
   * Kept so that unbind() can still detach the click listener after the target's own button field
   * has been cleared.
   */
  private View viewButtonDone;

  @UiThread
  public NotificationSuccess_ViewBinding(final NotificationSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    // findRequiredView throws if source has no view with this id, so a layout missing the button
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSuccess target = this.target;
    // Because the first unbind() nulls target, a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
