/*
 * Binds the message text and the Yes and No buttons of MyListingsDeleteAttached, sending button
 * clicks through debounced listeners to yesClick and noClick. unbind clears the fields and
 * listeners and can run only once.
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

public class MyListingsDeleteAttached_ViewBinding implements Unbinder {
  private MyListingsDeleteAttached target;

  /**
   * The two button views are kept so unbind can detach their listeners after the target fields
   * have been nulled.
   */
  private View view2131362213;

  private View view2131362200;

  @UiThread
  public MyListingsDeleteAttached_ViewBinding(final MyListingsDeleteAttached target, View source) {
    this.target = target;

    View view;
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    // This throws if the layout has no view with this id, so the button is sure to exist when its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.button_yes, "field 'buttonYes' and method 'yesClick'");
    target.buttonYes = Utils.castView(view, R.id.button_yes, "field 'buttonYes'", Button.class);
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "field 'buttonNo' and method 'noClick'");
    target.buttonNo = Utils.castView(view, R.id.button_no, "field 'buttonNo'", Button.class);
    view2131362200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsDeleteAttached target = this.target;
    // On a second unbind, target is already null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.buttonYes = null;
    target.buttonNo = null;

    // Clearing the listeners breaks the link from the buttons back to the screen.
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
    view2131362200.setOnClickListener(null);
    view2131362200 = null;
  }
}
