/*
 * Connects a ReportsDropdown to its layout. The constructor looks up three views under source by
 * id and stores them in the target's fields; unbind clears those fields and forgets the target.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public class ReportsDropdown_ViewBinding implements Unbinder {
  private ReportsDropdown target;

  @UiThread
  public ReportsDropdown_ViewBinding(ReportsDropdown target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view is not of the given type.
    // The quoted string names the field in that failure message.
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.historyTv, "field 'historyTv'", TextView.class);
    target.reportsContainer = Utils.findRequiredViewAsType(source, R.id.reportsContainer, "field 'reportsContainer'", ConstraintLayout.class);
    target.reportsDd = Utils.findRequiredViewAsType(source, R.id.reportsDd, "field 'reportsDd'", MyListingsSummaryDropdown.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsDropdown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTv = null;
    target.reportsContainer = null;
    target.reportsDd = null;
  }
}
