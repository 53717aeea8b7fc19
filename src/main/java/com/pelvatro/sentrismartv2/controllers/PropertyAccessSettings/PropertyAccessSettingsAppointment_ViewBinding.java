/*
 * Connects the views of an inflated layout to the fields of a PropertyAccessSettingsAppointment
 * and routes its two buttons to that object's click methods. unbind undoes the work. The
 * constructor looks up each view by id, and ButterKnife's Utils throws if a required view is
 * missing or has the wrong type. unbind clears the fields and both listeners, and it can run only
 * once.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class PropertyAccessSettingsAppointment_ViewBinding implements Unbinder {
  private PropertyAccessSettingsAppointment target;

  /**
   * Holds the raw button view so unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View buttonEnableView;

  private View buttonSkipView;

  @UiThread
  public PropertyAccessSettingsAppointment_ViewBinding(final PropertyAccessSettingsAppointment target,
      View source) {
    this.target = target;

    View view;
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The buttonAssign id fills the buttonEnable field and calls enableClick. The debouncing
    // listener ignores rapid repeat taps, so the action does not run twice from one double tap.
    view = Utils.findRequiredView(source, R.id.buttonAssign, "field 'buttonEnable' and method 'enableClick'");
    target.buttonEnable = Utils.castView(view, R.id.buttonAssign, "field 'buttonEnable'", Button.class);
    buttonEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enableClick();
      }
    });
    // The buttonCancel id maps to buttonSkip and skipClick. The ids differ from the field names,
    // so any layout change must keep these ids.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonSkip' and method 'skipClick'");
    target.buttonSkip = Utils.castView(view, R.id.buttonCancel, "field 'buttonSkip'", Button.class);
    buttonSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipClick();
      }
    });
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ProgressBar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'contentContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAccessSettingsAppointment target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textLbsn = null;
    target.textMessage = null;
    target.textTitle = null;
    target.buttonEnable = null;
    target.buttonSkip = null;
    target.loadingBar = null;
    target.contentContainer = null;

    // Removing the listeners stops the buttons from calling back into a controller whose views are
    // gone.
    buttonEnableView.setOnClickListener(null);
    buttonEnableView = null;
    buttonSkipView.setOnClickListener(null);
    buttonSkipView = null;
  }
}
