/*
 * Connects the nine view fields of a ScheduleLinkDropdown to views found under source; unbind sets
 * the same nine back to null and drops the target.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public class ScheduleLinkDropdown_ViewBinding implements Unbinder {
  private ScheduleLinkDropdown target;

  @UiThread
  public ScheduleLinkDropdown_ViewBinding(ScheduleLinkDropdown target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent from source or the view has another type, so the
    // layout given to populate must contain all nine views.
    target.scheduleLink = Utils.findRequiredViewAsType(source, R.id.scheduleLink, "field 'scheduleLink'", MyListingsSummaryDropdown.class);
    target.textScheduleLinkSetting = Utils.findRequiredViewAsType(source, R.id.textScheduleLinkSetting, "field 'textScheduleLinkSetting'", TextView.class);
    target.textScheduleLinkDescription = Utils.findRequiredViewAsType(source, R.id.textScheduleLinkDescription, "field 'textScheduleLinkDescription'", TextView.class);
    target.switchScheduleLinkSetting = Utils.findRequiredViewAsType(source, R.id.switchScheduleLinkSetting, "field 'switchScheduleLinkSetting'", Switch.class);
    // The field getScheduleLinkContainer is filled from id scheduleLinkContainer; the quoted name
    // is used only in the failure message.
    target.getScheduleLinkContainer = Utils.findRequiredViewAsType(source, R.id.scheduleLinkContainer, "field 'getScheduleLinkContainer'", ConstraintLayout.class);
    target.scheduleLinkUrlButton = Utils.findRequiredViewAsType(source, R.id.scheduleLinkUrlButton, "field 'scheduleLinkUrlButton'", Button.class);
    target.scheduleLinkShareButton = Utils.findRequiredViewAsType(source, R.id.scheduleLinkShareButton, "field 'scheduleLinkShareButton'", Button.class);
    target.scheduleLinkErrorContainer = Utils.findRequiredViewAsType(source, R.id.scheduleLinkErrorContainer, "field 'scheduleLinkErrorContainer'", ConstraintLayout.class);
    target.scheduleLinkErrorTextView = Utils.findRequiredViewAsType(source, R.id.scheduleLinkErrorTextView, "field 'scheduleLinkErrorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleLinkDropdown target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so this binding keeps no
    // reference to the dropdown afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any dropdown method that touches these views needs a new binding
    // first.
    target.scheduleLink = null;
    target.textScheduleLinkSetting = null;
    target.textScheduleLinkDescription = null;
    target.switchScheduleLinkSetting = null;
    target.getScheduleLinkContainer = null;
    target.scheduleLinkUrlButton = null;
    target.scheduleLinkShareButton = null;
    target.scheduleLinkErrorContainer = null;
    target.scheduleLinkErrorTextView = null;
  }
}
