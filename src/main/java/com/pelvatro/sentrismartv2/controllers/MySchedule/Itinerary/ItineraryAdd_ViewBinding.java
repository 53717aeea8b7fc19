/*
 * Connects ItineraryAdd's view fields to the inflated layout by id and routes clicks on add and
 * cancel to the controller's methods. The constructor does all lookups and casts at once, and
 * unbind reverses them by nulling every field and detaching both click listeners. unbind may run
 * only once.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryAdd_ViewBinding implements Unbinder {
  private ItineraryAdd target;

  /**
   * Kept so unbind can detach the listener from the exact view it was set on.
   */
  private View addClickView;

  private View cancelClickView;

  @UiThread
  public ItineraryAdd_ViewBinding(ItineraryAdd target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.propertyImage, "field 'propertyImage'", ImageView.class);
    // A required lookup fails immediately if the layout lacks this id, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'add'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not add the property
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
    target.textShowingType = Utils.findRequiredViewAsType(source, R.id.textShowingType, "field 'textShowingType'", TextView.class);
    target.spinnerShowingTypeDropdown = Utils.findRequiredViewAsType(source, R.id.spinnerShowingTypeDropdown, "field 'spinnerShowingTypeDropdown'", Spinner.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinnerDuration, "field 'spinnerDuration'", Spinner.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryAdd target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textAddress = null;
    target.textLbsn = null;
    target.propertyImage = null;
    target.add = null;
    target.cancel = null;
    target.textDuration = null;
    target.textShowingType = null;
    target.spinnerShowingTypeDropdown = null;
    target.spinnerDuration = null;
    target.progress = null;
    target.loadingBar = null;

    // Removing the listeners stops the views from holding a reference to the controller after
    // unbinding.
    addClickView.setOnClickListener(null);
    addClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
