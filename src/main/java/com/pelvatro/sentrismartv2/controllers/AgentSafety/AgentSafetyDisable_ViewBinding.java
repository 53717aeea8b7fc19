/*
 * Connects the screen's annotated view fields to the inflated layout for ButterKnife.bind. The
 * constructor looks up each of the eight views by its ID in the given root, casts it, and fails
 * with the field's name if the view is missing or of the wrong type. unbind sets the same fields
 * back to null.
 */
package com.pelvatro.sentrismartv2.controllers.AgentSafety;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AgentSafetyDisable_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so that a second call can be detected.
   */
  private AgentSafetyDisable target;

  @UiThread
  public AgentSafetyDisable_ViewBinding(AgentSafetyDisable target, View source) {
    this.target = target;

    target.txtSafetyCheckSettings = Utils.findRequiredViewAsType(source, R.id.txtSafetyCheckSettings, "field 'txtSafetyCheckSettings'", TextView.class);
    target.txtEnableSafetyCheck = Utils.findRequiredViewAsType(source, R.id.txtEnableSafetyCheck, "field 'txtEnableSafetyCheck'", TextView.class);
    target.enableSafetyCheckToggle = Utils.findRequiredViewAsType(source, R.id.enableSafetyCheckToggle, "field 'enableSafetyCheckToggle'", ToggleButton.class);
    target.txtSafetyCheckDescription = Utils.findRequiredViewAsType(source, R.id.txtSafetyCheckDescription, "field 'txtSafetyCheckDescription'", TextView.class);
    target.txtSafetyNotificationAlertSettings = Utils.findRequiredViewAsType(source, R.id.txtSafetyNotificationAlertSettings, "field 'txtSafetyNotificationAlertSettings'", TextView.class);
    target.addcontactbutton = Utils.findRequiredViewAsType(source, R.id.addcontactbutton, "field 'addcontactbutton'", Button.class);
    target.contactList = Utils.findRequiredViewAsType(source, R.id.contactList, "field 'contactList'", RecyclerView.class);
    target.layoutAgentSafetyAlerts = Utils.findRequiredViewAsType(source, R.id.layout_AgentSafetyAlerts, "field 'layoutAgentSafetyAlerts'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSafetyDisable target = this.target;
    // Calling unbind twice throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSafetyCheckSettings = null;
    target.txtEnableSafetyCheck = null;
    target.enableSafetyCheckToggle = null;
    target.txtSafetyCheckDescription = null;
    target.txtSafetyNotificationAlertSettings = null;
    target.addcontactbutton = null;
    target.contactList = null;
    target.layoutAgentSafetyAlerts = null;
  }
}
