/*
 * Connects the six view fields of SendOffers to views of an inflated layout and clears them again.
 * The constructor looks up each id in source and casts it, failing when a view is missing or of
 * the wrong type; unbind nulls the same fields and the stored target, so a second unbind throws.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SendOffers_ViewBinding implements Unbinder {
  private SendOffers target;

  @UiThread
  public SendOffers_ViewBinding(SendOffers target, View source) {
    // Kept so unbind knows which controller's fields to clear.
    this.target = target;

    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screenTitle, "field 'screenTitle'", TextView.class);
    target.recyclerAgents = Utils.findRequiredViewAsType(source, R.id.recyclerAgents, "field 'recyclerAgents'", RecyclerView.class);
    target.addRecipientButton = Utils.findRequiredViewAsType(source, R.id.addRecipientButton, "field 'addRecipientButton'", Button.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", Button.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOffers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind reach the exception above.
    this.target = null;

    target.screenTitle = null;
    target.recyclerAgents = null;
    target.addRecipientButton = null;
    target.sendButton = null;
    target.backArrow = null;
    target.spinner = null;
  }
}
