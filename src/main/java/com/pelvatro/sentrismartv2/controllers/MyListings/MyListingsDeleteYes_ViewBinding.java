/*
 * Attaches a MyListingsDeleteYes to its layout by storing the message text view and the Done
 * button in its fields, and routes Done taps to doneClick. unbind clears all of this once.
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

public class MyListingsDeleteYes_ViewBinding implements Unbinder {
  private MyListingsDeleteYes target;

  private View view2131362188;

  @UiThread
  public MyListingsDeleteYes_ViewBinding(final MyListingsDeleteYes target, View source) {
    this.target = target;

    View view;
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    // Kept so that unbind can detach the listener after the target's button field is cleared.
    view2131362188 = view;
    // Debounced, so a quick double tap on Done does not push two settings screens.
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
    MyListingsDeleteYes target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.buttonDone = null;

    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
