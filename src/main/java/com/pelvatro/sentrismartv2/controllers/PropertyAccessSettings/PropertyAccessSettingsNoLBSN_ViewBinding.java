/*
 * Connects the views of the no-lockbox layout to a PropertyAccessSettingsNoLBSN and routes its
 * assign and cancel buttons to enableClick and skipClick. unbind reverses this. ButterKnife's
 * required-view helpers throw on a missing id or a type mismatch. unbind nulls each bound field,
 * removes both listeners and throws if called again.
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

public class PropertyAccessSettingsNoLBSN_ViewBinding implements Unbinder {
  private PropertyAccessSettingsNoLBSN target;

  /**
   * Raw views are kept so their listeners can be removed in unbind after the target fields are
   * cleared.
   */
  private View buttonAssignView;

  private View buttonCancelView;

  @UiThread
  public PropertyAccessSettingsNoLBSN_ViewBinding(final PropertyAccessSettingsNoLBSN target,
      View source) {
    this.target = target;

    View view;
    // The field types must match the layout, or castView throws here at bind time.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", RelativeLayout.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so enableClick does not push
    // SelectLockboxController twice.
    view = Utils.findRequiredView(source, R.id.buttonAssign, "field 'buttonAssign' and method 'enableClick'");
    target.buttonAssign = Utils.castView(view, R.id.buttonAssign, "field 'buttonAssign'", Button.class);
    buttonAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enableClick();
      }
    });
    // Cancel routes to skipClick, which pops only this controller.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'skipClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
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
    PropertyAccessSettingsNoLBSN target = this.target;
    // A cleared target marks this binding as already released, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textLbsn = null;
    target.titleContainer = null;
    target.textMessage = null;
    target.textTitle = null;
    target.buttonAssign = null;
    target.buttonCancel = null;
    target.loadingBar = null;
    target.contentContainer = null;

    // Without removing the listeners, a click after unbind would reach a controller whose view
    // fields are null.
    buttonAssignView.setOnClickListener(null);
    buttonAssignView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
