/*
 * Connects a PartnerServicesDropdown to its one required view by id and clears that field again on
 * unbind.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public class PartnerServicesDropdown_ViewBinding implements Unbinder {
  private PartnerServicesDropdown target;

  @UiThread
  public PartnerServicesDropdown_ViewBinding(PartnerServicesDropdown target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a
    // MyListingsSummaryDropdown.
    target.partnerServicesDd = Utils.findRequiredViewAsType(source, R.id.partner_services_dd, "field 'partnerServicesDd'", MyListingsSummaryDropdown.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerServicesDropdown target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerServicesDd = null;
  }
}
