/*
 * ButterKnife binding for SAMMileageSettings. The constructor looks up each view by id in the
 * inflated source, casts it to the field's type and stores it on the controller. For the four
 * clickable views it attaches debounced listeners that call onHomeAddress, onDefaultLocation,
 * onSave and onCancel. unbind reverses all of this: it nulls every field, removes each listener
 * and drops its own reference to the controller, so a binding can be cleared only once.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SAMMileageSettings_ViewBinding implements Unbinder {
  private SAMMileageSettings target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners afterwards.
   */
  private View homeAddressButtonView;

  private View defaultLocationButtonView;

  private View settingsSaveBtnView;

  private View cancelView;

  @UiThread
  public SAMMileageSettings_ViewBinding(SAMMileageSettings target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.homeAddressLayout = Utils.findRequiredViewAsType(source, R.id.homeAddressLayout, "field 'homeAddressLayout'", ConstraintLayout.class);
    target.homeAddressIcon = Utils.findRequiredViewAsType(source, R.id.homeAddressIcon, "field 'homeAddressIcon'", ImageView.class);
    target.homeAddressText = Utils.findRequiredViewAsType(source, R.id.homeAddressText, "field 'homeAddressText'", TextView.class);
    // The description names both the field and the handler method, so a failed lookup points to
    // both members that depend on this id.
    view = Utils.findRequiredView(source, R.id.homeAddressButton, "field 'homeAddressButton' and method 'onHomeAddress'");
    target.homeAddressButton = Utils.castView(view, R.id.homeAddressButton, "field 'homeAddressButton'", Button.class);
    homeAddressButtonView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not open
    // the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHomeAddress();
      }
    });
    target.defaultLocationLayout = Utils.findRequiredViewAsType(source, R.id.defaultLocationLayout, "field 'defaultLocationLayout'", ConstraintLayout.class);
    target.defaultLocationIcon = Utils.findRequiredViewAsType(source, R.id.defaultLocationIcon, "field 'defaultLocationIcon'", ImageView.class);
    target.defaultLocationText = Utils.findRequiredViewAsType(source, R.id.defaultLocationText, "field 'defaultLocationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.defaultLocationButton, "field 'defaultLocationButton' and method 'onDefaultLocation'");
    target.defaultLocationButton = Utils.castView(view, R.id.defaultLocationButton, "field 'defaultLocationButton'", Button.class);
    defaultLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDefaultLocation();
      }
    });
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.settingsSaveBtn, "field 'settingsSaveBtn' and method 'onSave'");
    target.settingsSaveBtn = Utils.castView(view, R.id.settingsSaveBtn, "field 'settingsSaveBtn'", Button.class);
    settingsSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSave();
      }
    });
    // Cancel has a handler but no field, so its view is found only to attach the listener and keep
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SAMMileageSettings target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // nulling fields on a released controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.title = null;
    target.homeAddressLayout = null;
    target.homeAddressIcon = null;
    target.homeAddressText = null;
    target.homeAddressButton = null;
    target.defaultLocationLayout = null;
    target.defaultLocationIcon = null;
    target.defaultLocationText = null;
    target.defaultLocationButton = null;
    target.buttonContainer = null;
    target.settingsSaveBtn = null;

    // Removing each listener breaks the link from the views back to the controller through target.
    homeAddressButtonView.setOnClickListener(null);
    homeAddressButtonView = null;
    defaultLocationButtonView.setOnClickListener(null);
    defaultLocationButtonView = null;
    settingsSaveBtnView.setOnClickListener(null);
    settingsSaveBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
