/*
 * Connects the AppointmentDetails controller's nine view fields to views found by id in its
 * inflated appointment_details layout, and clears them again on unbind. The constructor assigns
 * each field through a required lookup, so a layout missing any of these ids, or holding a view of
 * another class, fails at bind time instead of later. unbind nulls the same fields and can succeed
 * only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AppointmentDetails_ViewBinding implements Unbinder {
  private AppointmentDetails target;

  @UiThread
  public AppointmentDetails_ViewBinding(AppointmentDetails target, View source) {
    this.target = target;

    // The lookup order does not matter, because each field is found independently by its own id.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // listing_photo must be an ImageView, and progress must be a ProgressBar, because the
    // controller passes both to ImageHelper.loadImage.
    target.listingPhoto = Utils.findRequiredViewAsType(source, R.id.listing_photo, "field 'listingPhoto'", ImageView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.appointmentTag = Utils.findRequiredViewAsType(source, R.id.appointmentTag, "field 'appointmentTag'", TextView.class);
    target.appointmentDate = Utils.findRequiredViewAsType(source, R.id.appointmentDate, "field 'appointmentDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetails target = this.target;
    // Guards against a double unbind: once target has been cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later use of them in the controller fails with a
    // NullPointerException rather than touching views that are no longer bound.
    target.listRv = null;
    target.swipeLayout = null;
    target.titleText = null;
    target.progress = null;
    target.listingPhoto = null;
    target.address1 = null;
    target.address2 = null;
    target.appointmentTag = null;
    target.appointmentDate = null;
  }
}
