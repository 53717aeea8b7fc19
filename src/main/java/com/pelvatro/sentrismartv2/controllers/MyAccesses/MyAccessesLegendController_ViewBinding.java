/*
 * Fills the six TextView fields of a MyAccessesLegendController from a view tree and clears them
 * on unbind. Each id must be present and must be a TextView. Otherwise the lookup throws an error
 * that names the field, so a missing view surfaces at bind time.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyAccessesLegendController_ViewBinding implements Unbinder {
  private MyAccessesLegendController target;

  @UiThread
  public MyAccessesLegendController_ViewBinding(MyAccessesLegendController target, View source) {
    // The controller is held so that unbind can reach the same fields it sets below.
    this.target = target;

    target.legend = Utils.findRequiredViewAsType(source, R.id.legend, "field 'legend'", TextView.class);
    target.legendDetails = Utils.findRequiredViewAsType(source, R.id.legendDetails, "field 'legendDetails'", TextView.class);
    target.sentrismartAccess = Utils.findRequiredViewAsType(source, R.id.sentrismartAccess, "field 'sentrismartAccess'", TextView.class);
    target.sentriconnectAccess = Utils.findRequiredViewAsType(source, R.id.sentriconnectAccess, "field 'sentriconnectAccess'", TextView.class);
    target.codeAccess = Utils.findRequiredViewAsType(source, R.id.codeAccess, "field 'codeAccess'", TextView.class);
    target.cardAccess = Utils.findRequiredViewAsType(source, R.id.cardAccess, "field 'cardAccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccessesLegendController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so a repeated unbind hits the check above
    // instead of nulling fields twice.
    this.target = null;

    target.legend = null;
    target.legendDetails = null;
    target.sentrismartAccess = null;
    target.sentriconnectAccess = null;
    target.codeAccess = null;
    target.cardAccess = null;
  }
}
