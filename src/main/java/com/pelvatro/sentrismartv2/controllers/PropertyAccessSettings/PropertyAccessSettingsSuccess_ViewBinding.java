/*
 * Connects PropertyAccessSettingsSuccess to its layout. The constructor looks up the title,
 * message and Done views by id in the given root, stores them in the controller's fields and sends
 * Done clicks to doneClick. unbind reverses this by clearing the fields and the click listener,
 * and it may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class PropertyAccessSettingsSuccess_ViewBinding implements Unbinder {
  private PropertyAccessSettingsSuccess target;

  /**
   * Keeps the Done view after the target's field is cleared, so unbind can still remove its
   * listener.
   */
  private View view7f0a018c;

  @UiThread
  public PropertyAccessSettingsSuccess_ViewBinding(PropertyAccessSettingsSuccess target,
      View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    // The description string names the field and the method; it appears in the exception thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    view7f0a018c = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not run
    // doneClick twice.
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
    PropertyAccessSettingsSuccess target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    view7f0a018c.setOnClickListener(null);
    view7f0a018c = null;
  }
}
