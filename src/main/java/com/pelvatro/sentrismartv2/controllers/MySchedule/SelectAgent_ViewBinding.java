/*
 * Connects a SelectAgent to the views of its inflated layout and later releases them. The
 * constructor looks up nine views by resource id in source and stores them in the target's fields.
 * Unbind drops the target and sets those fields back to null, so the controller no longer holds
 * the views.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class SelectAgent_ViewBinding implements Unbinder {
  private SelectAgent target;

  @UiThread
  public SelectAgent_ViewBinding(SelectAgent target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from source or the view has another type;
    // the quoted field text goes into that error.
    target.agentLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_agent, "field 'agentLayout'", TextInputLayout.class);
    target.editTextAgent = Utils.findRequiredViewAsType(source, R.id.input_agent, "field 'editTextAgent'", KeyboardEditText.class);
    target.searchingTextView = Utils.findRequiredViewAsType(source, R.id.searching, "field 'searchingTextView'", TextView.class);
    target.recyclerAgents = Utils.findRequiredViewAsType(source, R.id.recycler_agents, "field 'recyclerAgents'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_agents, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.resultMessage, "field 'resultMessage'", TextView.class);
    // Stored as a plain View, so this lookup makes no type check.
    target.outOfAreaDivider = Utils.findRequiredView(source, R.id.outOfAreaLayout, "field 'outOfAreaDivider'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageView.class);
    target.outOfAreaTextView = Utils.findRequiredViewAsType(source, R.id.outOfAreaText, "field 'outOfAreaTextView'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks, or the nine fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // working on the same object again.
    SelectAgent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentLayout = null;
    target.editTextAgent = null;
    target.searchingTextView = null;
    target.recyclerAgents = null;
    target.swipeLayout = null;
    target.resultMessage = null;
    target.outOfAreaDivider = null;
    target.checkBox = null;
    target.outOfAreaTextView = null;
  }
}
