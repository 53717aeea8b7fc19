/*
 * Binds the seven view fields of RecipientOffers to views found by id in the given source view,
 * failing at bind time if any id is missing or has the wrong type. unbind nulls those fields and
 * the stored target, so the controller stops referencing the views. No listeners are attached, so
 * unbinding has nothing to detach.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

public class RecipientOffers_ViewBinding implements Unbinder {
  private RecipientOffers target;

  @UiThread
  public RecipientOffers_ViewBinding(RecipientOffers target, View source) {
    this.target = target;

    target.agentLayout = Utils.findRequiredViewAsType(source, R.id.agent_layout, "field 'agentLayout'", TextInputLayout.class);
    target.editTextAgent = Utils.findRequiredViewAsType(source, R.id.edit_text_agent, "field 'editTextAgent'", TextInputEditText.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    target.recyclerAgents = Utils.findRequiredViewAsType(source, R.id.recycler_agents, "field 'recyclerAgents'", RecyclerView.class);
    target.recipientLabel = Utils.findRequiredViewAsType(source, R.id.recipient_label, "field 'recipientLabel'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientOffers target = this.target;
    // A second unbind call throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentLayout = null;
    target.editTextAgent = null;
    target.screenTitle = null;
    target.backArrow = null;
    target.recyclerAgents = null;
    target.recipientLabel = null;
    target.spinner = null;
  }
}
