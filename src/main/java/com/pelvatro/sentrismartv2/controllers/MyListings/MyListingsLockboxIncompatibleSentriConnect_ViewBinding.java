/*
 * Wires an inflated view to a MyListingsLockboxIncompatibleSentriConnect controller, filling its
 * message text, two button and two image fields and sending clicks on the Done and Next buttons to
 * its done() and next() methods. The constructor does all lookups at once, so the layout must
 * contain every listed id with a matching view type. unbind() reverses the work and may run only
 * once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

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

public class MyListingsLockboxIncompatibleSentriConnect_ViewBinding implements Unbinder {
  private MyListingsLockboxIncompatibleSentriConnect target;

  /**
   * Held so unbind() can detach the click listener after the target's button field has been
   * cleared.
   */
  private View viewButtonDone;

  private View viewButtonNext;

  @UiThread
  public MyListingsLockboxIncompatibleSentriConnect_ViewBinding(
      final MyListingsLockboxIncompatibleSentriConnect target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted field description when the id is absent or
    // the view has another type.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'done'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so done() is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'next'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
    target.exclamationImage = Utils.findRequiredViewAsType(source, R.id.exclamationImage, "field 'exclamationImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsLockboxIncompatibleSentriConnect target = this.target;
    // Clearing target before the rest means a second unbind() call hits this check and throws
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.buttonDone = null;
    target.buttonNext = null;
    target.checkImage = null;
    target.exclamationImage = null;

    // Removing the listeners drops the anonymous classes' hold on the old target, so the view no
    // longer keeps the controller alive.
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
