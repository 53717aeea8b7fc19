/*
 * Binds the views of a listing-editing layout into the fields of a ModifyListing object and wires
 * up its date-selection button, in the form Butter Knife expects for a generated binder. The
 * constructor looks up each view by ID and stores it in the target. Later, unbind nulls those same
 * fields and detaches the click listener. unbind must follow the constructor and may run only once
 * for each binder.
 */
package com.pelvatro.sentrismartv2.controllers.ModifyListing;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ModifyListing_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ModifyListing target;

  /**
   * Kept only so unbind can remove the click listener from the select-date button.
   */
  private View selectDateClickView;

  @UiThread
  public ModifyListing_ViewBinding(final ModifyListing target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the ID is absent from the source hierarchy or the
    // view is not of the given class. The quoted text names the field in that error message.
    target.titleDisplay = Utils.findRequiredViewAsType(source, R.id.titleDisplay, "field 'titleDisplay'", TextView.class);
    target.lbsnDisplay = Utils.findRequiredViewAsType(source, R.id.lbsnDisplay, "field 'lbsnDisplay'", TextView.class);
    target.scrollManageListings = Utils.findRequiredViewAsType(source, R.id.scroll_manage_listings, "field 'scrollManageListings'", ScrollView.class);
    target.recyclerProperties = Utils.findRequiredViewAsType(source, R.id.recycler_properties, "field 'recyclerProperties'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.layoutDatePicker = Utils.findRequiredViewAsType(source, R.id.layout_date_picker, "field 'layoutDatePicker'", RelativeLayout.class);
    target.dtDatePicker = Utils.findRequiredViewAsType(source, R.id.dt_date_picker, "field 'dtDatePicker'", DatePicker.class);
    // This view is both a field and a click target. It is found once as a plain View, then cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.select_date, "field 'btnSelectDate' and method 'setDatelabel'");
    target.btnSelectDate = Utils.castView(view, R.id.select_date, "field 'btnSelectDate'", Button.class);
    selectDateClickView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // calls setDatelabel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDatelabel();
      }
    });
    target.layoutListingDate = Utils.findRequiredViewAsType(source, R.id.layoutlistingDate, "field 'layoutListingDate'", RelativeLayout.class);
    target.assigndate = Utils.findRequiredViewAsType(source, R.id.assigndate, "field 'assigndate'", TextView.class);
    target.editassigndate = Utils.findRequiredViewAsType(source, R.id.editassigndate, "field 'editassigndate'", TextView.class);
    target.assignButton = Utils.findRequiredViewAsType(source, R.id.assignbutton, "field 'assignButton'", Button.class);
    target.layoutCantFindProperty = Utils.findRequiredViewAsType(source, R.id.layoutCantFindProperty, "field 'layoutCantFindProperty'", LinearLayout.class);
    target.cantfindproperty = Utils.findRequiredViewAsType(source, R.id.cantfindproperty, "field 'cantfindproperty'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyListing target = this.target;
    // The first unbind clears target, so any later call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDisplay = null;
    target.lbsnDisplay = null;
    target.scrollManageListings = null;
    target.recyclerProperties = null;
    target.swipeLayout = null;
    target.layoutDatePicker = null;
    target.dtDatePicker = null;
    target.btnSelectDate = null;
    target.layoutListingDate = null;
    target.assigndate = null;
    target.editassigndate = null;
    target.assignButton = null;
    target.layoutCantFindProperty = null;
    target.cantfindproperty = null;
    target.spinner = null;

    // Removing the listener drops the anonymous class's hold on the target, so the button no
    // longer keeps the target reachable.
    selectDateClickView.setOnClickListener(null);
    selectDateClickView = null;
  }
}
