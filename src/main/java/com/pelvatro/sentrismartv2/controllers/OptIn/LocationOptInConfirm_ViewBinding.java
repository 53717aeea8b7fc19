/*
 * Binds a LocationOptInConfirm controller to its layout. It fills the title, image, body and
 * "later" views plus the button, then routes button clicks to continueClicked. unbind clears all
 * five controller fields and detaches the listener. Between those two calls the controller's view
 * fields are non-null, as long as the layout holds every required id.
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

public class LocationOptInConfirm_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on the null to reject a repeated call.
   */
  private LocationOptInConfirm target;

  /**
   * The button view, kept so unbind can remove its listener without reading the controller's
   * cleared buttonOptIn field.
   */
  private View view7f0a02c5;

  @UiThread
  public LocationOptInConfirm_ViewBinding(final LocationOptInConfirm target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this lookup throw, naming the quoted field, so layout
    // mistakes surface when the screen is created.
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.text_optin_title, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.image_random_optin, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText = Utils.findRequiredViewAsType(source, R.id.text_optin_text, "field 'textviewOptInText'", TextView.class);
    target.textviewOptInLater = Utils.findRequiredViewAsType(source, R.id.text_optin_later, "field 'textviewOptInLater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_optin, "field 'buttonOptIn' and method 'continueClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.button_optin, "field 'buttonOptIn'", Button.class);
    view7f0a02c5 = view;
    // Clicks arriving before the debounce re-enable has run are dropped, so continueClicked cannot
    // push two screens from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationOptInConfirm target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText = null;
    target.textviewOptInLater = null;
    target.buttonOptIn = null;

    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
  }
}
