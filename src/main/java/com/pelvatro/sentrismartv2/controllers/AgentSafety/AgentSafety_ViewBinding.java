/*
 * Connects an AgentSafety instance to its inflated layout. The constructor finds each required
 * view by id, stores it in the target's fields, and routes continue-button clicks to
 * onContinueClick. unbind reverses every step and may be called only once.
 */
package com.pelvatro.sentrismartv2.controllers.AgentSafety;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds AgentSafety's views and sends the continue button's clicks to onContinueClick.
 */
public class AgentSafety_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private AgentSafety target;

  /**
   * Kept so unbind can remove the click listener even after the target's field has been cleared.
   */
  private View continueButtonView;

  @UiThread
  public AgentSafety_ViewBinding(final AgentSafety target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id is absent from the layout or the view is
    // not the expected type.
    target.contactList = Utils.findRequiredViewAsType(source, R.id.contactList, "field 'contactList'", RecyclerView.class);
    target.addcontactbutton = Utils.findRequiredViewAsType(source, R.id.addcontactbutton, "field 'addcontactbutton'", Button.class);
    target.contactsLayout = Utils.findRequiredViewAsType(source, R.id.contactsLayout, "field 'contactsLayout'", RelativeLayout.class);
    target.agentSafetyContactsTitle = Utils.findRequiredViewAsType(source, R.id.agentSafetyContactsTitle, "field 'agentSafetyContactsTitle'", TextView.class);
    target.agentSafetyContactsText = Utils.findRequiredViewAsType(source, R.id.agentSafetyContactsText, "field 'agentSafetyContactsText'", TextView.class);
    // Looked up as a plain View first, so the same reference can serve both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, so
    // onContinueClick is not called twice for one double-tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSafety target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.contactList = null;
    target.addcontactbutton = null;
    target.contactsLayout = null;
    target.agentSafetyContactsTitle = null;
    target.agentSafetyContactsText = null;
    target.continueButton = null;

    // Removes the listener, whose closure holds the target, from the view.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
