/*
 * Connects an OfferDropdown to its layout. The constructor looks up nine required views by id and
 * stores them in the dropdown's fields, and unbind clears those fields and its own target
 * reference. No listeners are attached here; OfferDropdown sets its click and switch listeners
 * itself in populate.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public class OfferDropdown_ViewBinding implements Unbinder {
  private OfferDropdown target;

  @UiThread
  public OfferDropdown_ViewBinding(OfferDropdown target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so all nine views must exist in the layout passed in.
    target.offerDd = Utils.findRequiredViewAsType(source, R.id.offer_dd, "field 'offerDd'", MyListingsSummaryDropdown.class);
    target.offerContainer = Utils.findRequiredViewAsType(source, R.id.offer_container, "field 'offerContainer'", ConstraintLayout.class);
    target.instructionsContainer = Utils.findRequiredViewAsType(source, R.id.instructions_container, "field 'instructionsContainer'", ConstraintLayout.class);
    target.offersContainer = Utils.findRequiredViewAsType(source, R.id.offers_container, "field 'offersContainer'", ConstraintLayout.class);
    target.disclaimerTv = Utils.findRequiredViewAsType(source, R.id.disclaimer_tv, "field 'disclaimerTv'", TextView.class);
    target.instructionsLabelTv = Utils.findRequiredViewAsType(source, R.id.instructions_label_tv, "field 'instructionsLabelTv'", TextView.class);
    target.instructionsTv = Utils.findRequiredViewAsType(source, R.id.instructions_tv, "field 'instructionsTv'", TextView.class);
    target.viewOffersLabelTv = Utils.findRequiredViewAsType(source, R.id.view_offers_label_tv, "field 'viewOffersLabelTv'", TextView.class);
    target.offersSwitch = Utils.findRequiredViewAsType(source, R.id.offers_sw, "field 'offersSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDropdown target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dropdown outlive its views without keeping them reachable.
    target.offerDd = null;
    target.offerContainer = null;
    target.instructionsContainer = null;
    target.offersContainer = null;
    target.disclaimerTv = null;
    target.instructionsLabelTv = null;
    target.instructionsTv = null;
    target.viewOffersLabelTv = null;
    target.offersSwitch = null;
  }
}
