/*
 * Connects the views of the assign-listing layout to the fields of a
 * PropertyAccessSettingsAssignListing and routes the assign and cancel buttons to enableClick and
 * skipClick. unbind reverses this. Every lookup uses ButterKnife's required-view helpers, which
 * throw if an id is absent or the view has another type. This binding covers the titleContainer
 * and textListing fields that the controller's onCreateView sets. unbind clears everything and
 * throws if called a second time.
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

public class PropertyAccessSettingsAssignListing_ViewBinding implements Unbinder {
  private PropertyAccessSettingsAssignListing target;

  /**
   * Raw button views are kept so unbind can remove their listeners independently of the target's
   * fields.
   */
  private View buttonAssignView;

  private View buttonCancelView;

  @UiThread
  public PropertyAccessSettingsAssignListing_ViewBinding(final PropertyAccessSettingsAssignListing target,
      View source) {
    this.target = target;

    View view;
    // Every field used in onCreateView must be assigned here before it runs, or it stays null.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", RelativeLayout.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textListing = Utils.findRequiredViewAsType(source, R.id.textListing, "field 'textListing'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so enableClick does not start two
    // ModifyListingCall tasks from one double tap.
    view = Utils.findRequiredView(source, R.id.buttonAssign, "field 'buttonAssign' and method 'enableClick'");
    target.buttonAssign = Utils.castView(view, R.id.buttonAssign, "field 'buttonAssign'", Button.class);
    buttonAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enableClick();
      }
    });
    // Cancel routes to skipClick, which clears the return flags and pops to the root.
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
    PropertyAccessSettingsAssignListing target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textLbsn = null;
    target.titleContainer = null;
    target.textMessage = null;
    target.textTitle = null;
    target.textListing = null;
    target.buttonAssign = null;
    target.buttonCancel = null;
    target.loadingBar = null;
    target.contentContainer = null;

    // Detaching the listeners stops late clicks from reaching a controller whose view fields are
    // now null.
    buttonAssignView.setOnClickListener(null);
    buttonAssignView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
