/*
 * Binds the single roomGuideDd view of a RoomGuideDropdown from the given source view and clears
 * it again in unbind.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public class RoomGuideDropdown_ViewBinding implements Unbinder {
  private RoomGuideDropdown target;

  @UiThread
  public RoomGuideDropdown_ViewBinding(RoomGuideDropdown target, View source) {
    this.target = target;

    target.roomGuideDd = Utils.findRequiredViewAsType(source, R.id.roomGuideDd, "field 'roomGuideDd'", MyListingsSummaryDropdown.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGuideDropdown target = this.target;
    // A second unbind throws, since the first one nulls target. Clearing target before the field
    // leaves this binding holding nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomGuideDd = null;
  }
}
