/*
 * Binds a SentriConnectAccess controller to its layout, filling fourteen of its fields with views
 * found by id: the email input, the start and end time labels and layouts, the grant button, the
 * scroll container and the property detail labels. The constructor performs all lookups, and
 * unbind sets the same fields back to null. Nothing else runs between the two calls, and no click
 * handlers are attached here.
 */
package com.pelvatro.sentrismartv2.controllers.SentriConnect;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SentriConnectAccess_ViewBinding implements Unbinder {
  private SentriConnectAccess target;

  /**
   * Must be given the inflated layout of the controller; each required lookup throws if an id is
   * absent or the view cannot be cast to the stated widget type.
   */
  @UiThread
  public SentriConnectAccess_ViewBinding(SentriConnectAccess target, View source) {
    this.target = target;

    target.emailaddress = Utils.findRequiredViewAsType(source, R.id.emailaddress, "field 'emailaddress'", AutoCompleteTextView.class);
    target.startlabel = Utils.findRequiredViewAsType(source, R.id.startlabel, "field 'startlabel'", TextView.class);
    target.startdatetimelabel = Utils.findRequiredViewAsType(source, R.id.startdatetimelabel, "field 'startdatetimelabel'", TextView.class);
    target.endlabel = Utils.findRequiredViewAsType(source, R.id.endlabel, "field 'endlabel'", TextView.class);
    target.endtimelabel = Utils.findRequiredViewAsType(source, R.id.endtimelabel, "field 'endtimelabel'", TextView.class);
    target.grantaccess = Utils.findRequiredViewAsType(source, R.id.grantaccess, "field 'grantaccess'", Button.class);
    target.starttimelayout = Utils.findRequiredViewAsType(source, R.id.starttimelayout, "field 'starttimelayout'", LinearLayout.class);
    target.endtimelayout = Utils.findRequiredViewAsType(source, R.id.endtimelayout, "field 'endtimelayout'", LinearLayout.class);
    target.scrollAccessLayout = Utils.findRequiredViewAsType(source, R.id.scrollAccessLayout, "field 'scrollAccessLayout'", ScrollView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.lbsnText = Utils.findRequiredViewAsType(source, R.id.lbsnText, "field 'lbsnText'", TextView.class);
    target.mlsnumberText = Utils.findRequiredViewAsType(source, R.id.mlsnumberText, "field 'mlsnumberText'", TextView.class);
    target.loannumberText = Utils.findRequiredViewAsType(source, R.id.loannumberText, "field 'loannumberText'", TextView.class);
    target.timelayout = Utils.findRequiredViewAsType(source, R.id.timelayout, "field 'timelayout'", RelativeLayout.class);
  }

  /**
   * Sets each bound field to null so the controller no longer refers to views that have been
   * destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SentriConnectAccess target = this.target;
    // A null target means unbind already ran once, so this call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailaddress = null;
    target.startlabel = null;
    target.startdatetimelabel = null;
    target.endlabel = null;
    target.endtimelabel = null;
    target.grantaccess = null;
    target.starttimelayout = null;
    target.endtimelayout = null;
    target.scrollAccessLayout = null;
    target.addressText = null;
    target.lbsnText = null;
    target.mlsnumberText = null;
    target.loannumberText = null;
    target.timelayout = null;
  }
}
