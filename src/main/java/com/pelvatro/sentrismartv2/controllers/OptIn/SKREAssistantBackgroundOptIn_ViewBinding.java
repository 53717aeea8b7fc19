/*
 * Fills the view fields of SKREAssistantBackgroundOptIn from its inflated layout and keeps the two
 * clickable views so their listeners can be removed later. The constructor must run after
 * inflation, because every lookup is required and fails if an id is missing or the view has
 * another type. unbind undoes the field assignments and listeners and may run only once per
 * binding.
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

/**
 * Binds the S.A.M. background location views. The button calls optInClicked and the opt-out text
 * calls optOutClicked.
 */
public class SKREAssistantBackgroundOptIn_ViewBinding implements Unbinder {
  private SKREAssistantBackgroundOptIn target;

  /**
   * Kept only so unbind can remove the listener; the matching field on the target is cleared
   * separately.
   */
  private View viewButtonOptIn;

  private View viewTextOptOut;

  @UiThread
  public SKREAssistantBackgroundOptIn_ViewBinding(final SKREAssistantBackgroundOptIn target, View source) {
    this.target = target;

    View view;
    target.textviewOptInTitle = Utils.findRequiredViewAsType(source, R.id.text_opt_in_title, "field 'textviewOptInTitle'", TextView.class);
    target.imageOptIn = Utils.findRequiredViewAsType(source, R.id.image_random_opt_in, "field 'imageOptIn'", ImageView.class);
    target.textviewOptInText1 = Utils.findRequiredViewAsType(source, R.id.text_opt_in_text1, "field 'textviewOptInText1'", TextView.class);
    target.textviewOptInText2 = Utils.findRequiredViewAsType(source, R.id.text_opt_in_text2, "field 'textviewOptInText2'", TextView.class);
    // The message names both the field and the method, so a missing view reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.button_opt_in, "field 'buttonOptIn' and method 'optInClicked'");
    target.buttonOptIn = Utils.castView(view, R.id.button_opt_in, "field 'buttonOptIn'", Button.class);
    viewButtonOptIn = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls optInClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_opt_in_too_bad, "field 'textviewOptOut' and method 'optOutClicked'");
    target.textviewOptOut = Utils.castView(view, R.id.text_opt_in_too_bad, "field 'textviewOptOut'", TextView.class);
    viewTextOptOut = view;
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
    SKREAssistantBackgroundOptIn target = this.target;
    // A second unbind throws, because the first one sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOptInTitle = null;
    target.imageOptIn = null;
    target.textviewOptInText1 = null;
    target.textviewOptInText2 = null;
    target.buttonOptIn = null;
    target.textviewOptOut = null;

    // Removing the listeners drops the references the anonymous listeners hold to the target, so
    // the controller is not kept alive by its old views.
    viewButtonOptIn.setOnClickListener(null);
    viewButtonOptIn = null;
    viewTextOptOut.setOnClickListener(null);
    viewTextOptOut = null;
  }
}
