/*
 * Binds a LocationOptIn controller to its layout: title, image and body text, plus two clickable
 * views. The button leads to optInClicked, which starts the permission prompts. The "too bad" text
 * view leads to optOutClicked. Both clickable views are also kept in this binding, so unbind can
 * detach their listeners after the controller's fields are set to null.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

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

public class LocationOptIn_ViewBinding implements Unbinder {
  private LocationOptIn target;

  /**
   * The opt-in button, held for unbind.
   */
  private View view7f0a0717;

  /**
   * The opt-out text view, held for unbind.
   */
  private View view7f0a0721;

  @UiThread
  public LocationOptIn_ViewBinding(final LocationOptIn target, View source) {
    this.target = target;

    View view;
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.text_opt_in_title, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.image_random_opt_in, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, R.id.text_opt_in_text, "field 'textviewOptInText'", TextView.class);
    // One lookup gives both the typed field and the view that receives the listener. The
    // description names both uses so a missing-view error points at either.
    view = Utils.findRequiredView(source, R.id.button_opt_in, "field 'buttonOptIn' and method 'optInClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.button_opt_in, "field 'buttonOptIn'", Button.class);
    view7f0a0717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optInClicked();
      }
    });
    // The opt-out control is a TextView but is wired exactly like the button, with its own
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.text_opt_in_too_bad, "field 'textviewOptOut' and method 'optOutClicked'");
    target.textviewOptOut = Utils.castView(view, R.id.text_opt_in_too_bad, "field 'textviewOptOut'", TextView.class);
    view7f0a0721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a repeated unbind, when target is already null.
    LocationOptIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.buttonOptIn = null;
    target.textviewOptOut = null;

    // Detaching the listeners stops a late click from calling into a controller whose view fields
    // are now null.
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
    view7f0a0721.setOnClickListener(null);
    view7f0a0721 = null;
  }
}
