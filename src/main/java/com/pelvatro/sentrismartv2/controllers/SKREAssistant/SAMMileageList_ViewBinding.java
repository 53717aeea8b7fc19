/*
 * Looks up each annotated view by id in the inflated layout and stores it in the matching
 * SAMMileageList field. unbind later clears those same fields. The constructor runs the lookups,
 * and unbind may be called only once afterwards.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.view.View;
import android.widget.Button;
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

public class SAMMileageList_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind, which sets this to null to mark the binding as finished.
   */
  private SAMMileageList target;

  @UiThread
  public SAMMileageList_ViewBinding(SAMMileageList target, View source) {
    this.target = target;

    // Each lookup needs both the id and the expected view type. The quoted field name is used to
    // describe the failure if the view is missing or of the wrong type.
    target.endDateButton = Utils.findRequiredViewAsType(source, R.id.endDateButton, "field 'endDateButton'", Button.class);
    target.startDateButton = Utils.findRequiredViewAsType(source, R.id.startDateButton, "field 'startDateButton'", Button.class);
    target.samSettingIcon = Utils.findRequiredViewAsType(source, R.id.samSettingIcon, "field 'samSettingIcon'", ImageView.class);
    target.mileageRv = Utils.findRequiredViewAsType(source, R.id.mileageRv, "field 'mileageRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.emptyListTv = Utils.findRequiredViewAsType(source, R.id.emptyListTv, "field 'emptyListTv'", TextView.class);
    target.appointmentCountTv = Utils.findRequiredViewAsType(source, R.id.appointmentCountTv, "field 'appointmentCountTv'", TextView.class);
    target.mileageTotalTv = Utils.findRequiredViewAsType(source, R.id.mileageTotalTv, "field 'mileageTotalTv'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SAMMileageList target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call is rejected.
    this.target = null;

    // Nulling every field drops the controller's references to the old view hierarchy. Any code
    // that touches these views after unbind would find them null.
    target.endDateButton = null;
    target.startDateButton = null;
    target.samSettingIcon = null;
    target.mileageRv = null;
    target.refreshLayout = null;
    target.titleTv = null;
    target.emptyListTv = null;
    target.appointmentCountTv = null;
    target.mileageTotalTv = null;
    target.spinner = null;
  }
}
