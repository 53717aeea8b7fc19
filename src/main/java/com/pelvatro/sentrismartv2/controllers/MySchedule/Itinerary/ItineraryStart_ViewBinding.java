/*
 * Binds the ItineraryStart layout into the controller: date and time entry, starting-location
 * radio buttons with an address field, a progress spinner, and a virtual-showing checkbox with its
 * container. Three views forward taps through debouncing listeners, to startBuilding, cancelClick
 * and showVirtualShowingInfoModal. Every lookup is required, so the source view must contain all
 * fifteen ids. unbind nulls the fifteen fields, then detaches the three listeners, and it may run
 * only once.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ItineraryStart_ViewBinding implements Unbinder {
  private ItineraryStart target;

  /**
   * These three views are held apart from the controller's fields so their listeners can still be
   * removed after those fields are cleared.
   */
  private View viewButtonStartBuilding;

  private View viewButtonCancel;

  private View viewButtonVirtualShowingInfo;

  @UiThread
  public ItineraryStart_ViewBinding(final ItineraryStart target, View source) {
    this.target = target;

    View view;
    // The layout id titleLabel differs from the field name textTitle; the description string names
    // the field, not the id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'textTitle'", TextView.class);
    // Cast to the app's KeyboardEditText, so the layout must declare that class under this id, not
    // a plain EditText.
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.editDateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonStartBuilding, "field 'buttonStartBuilding' and method 'startBuilding'");
    target.buttonStartBuilding = Utils.castView(view, R.id.buttonStartBuilding, "field 'buttonStartBuilding'", Button.class);
    viewButtonStartBuilding = view;
    // Debouncing drops a fast second tap on start, cancel or the info link while the first is
    // still pending, so one burst of taps does not enter startBuilding twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBuilding();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    target.textStartingLocation = Utils.findRequiredViewAsType(source, R.id.textStartingLocation, "field 'textStartingLocation'", TextView.class);
    target.radioButtonCurrentLocation = Utils.findRequiredViewAsType(source, R.id.radioButtonCurrentLocation, "field 'radioButtonCurrentLocation'", RadioButton.class);
    target.radioButtonOfficeAddress = Utils.findRequiredViewAsType(source, R.id.radioButtonOfficeAddress, "field 'radioButtonOfficeAddress'", RadioButton.class);
    target.radioButtonDifferentAddress = Utils.findRequiredViewAsType(source, R.id.radioButtonDifferentAddress, "field 'radioButtonDifferentAddress'", RadioButton.class);
    target.editTextDifferentAddress = Utils.findRequiredViewAsType(source, R.id.editTextDifferentAddress, "field 'editTextDifferentAddress'", EditText.class);
    // The field is named spinner but holds a ProgressBar, so a layout with an Android Spinner
    // under this id would fail the type check.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    // A TextView, not a Button, yet it is still clickable through the listener set below.
    view = Utils.findRequiredView(source, R.id.buttonVirtualShowingInfo, "field 'buttonVirtualShowingInfo' and method 'showVirtualShowingInfoModal'");
    target.buttonVirtualShowingInfo = Utils.castView(view, R.id.buttonVirtualShowingInfo, "field 'buttonVirtualShowingInfo'", TextView.class);
    viewButtonVirtualShowingInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showVirtualShowingInfoModal();
      }
    });
    target.textVirtualShowing = Utils.findRequiredViewAsType(source, R.id.textVirtualShowing, "field 'textVirtualShowing'", TextView.class);
    target.checkBoxVirtualShowing = Utils.findRequiredViewAsType(source, R.id.checkBoxVirtualShowing, "field 'checkBoxVirtualShowing'", CheckBox.class);
    target.virtualShowingContainer = Utils.findRequiredViewAsType(source, R.id.virtualShowingContainer, "field 'virtualShowingContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryStart target = this.target;
    // Reading and clearing target first makes a repeated unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.editDateTimeSelect = null;
    target.buttonStartBuilding = null;
    target.buttonCancel = null;
    target.textDateTime = null;
    target.textStartingLocation = null;
    target.radioButtonCurrentLocation = null;
    target.radioButtonOfficeAddress = null;
    target.radioButtonDifferentAddress = null;
    target.editTextDifferentAddress = null;
    target.spinner = null;
    target.buttonVirtualShowingInfo = null;
    target.textVirtualShowing = null;
    target.checkBoxVirtualShowing = null;
    target.virtualShowingContainer = null;

    // Listeners are removed only after the fields, using the views saved at bind time.
    viewButtonStartBuilding.setOnClickListener(null);
    viewButtonStartBuilding = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonVirtualShowingInfo.setOnClickListener(null);
    viewButtonVirtualShowingInfo = null;
  }
}
