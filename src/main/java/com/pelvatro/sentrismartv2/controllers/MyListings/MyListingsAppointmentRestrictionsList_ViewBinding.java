/*
 * Binds the restriction list controller's four view fields and its add row to an inflated layout.
 * The constructor finds each view by id, failing if any is missing or of the wrong type, and wires
 * the add row to target.add() through a debouncing click listener. unbind() clears the fields and
 * the listener and can run only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsAppointmentRestrictionsList_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MyListingsAppointmentRestrictionsList target;

  /**
   * Kept so unbind can detach the listener, which captures the target.
   */
  private View addButtonView;

  @UiThread
  public MyListingsAppointmentRestrictionsList_ViewBinding(
      MyListingsAppointmentRestrictionsList target, View source) {
    this.target = target;

    target.addNewRuleText = Utils.findRequiredViewAsType(source, R.id.add_new_rule_text, "field 'addNewRuleText'", TextView.class);
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recyclerRules, "field 'recyclerRules'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.existingRulesText = Utils.findRequiredViewAsType(source, R.id.existingRulesText, "field 'existingRulesText'", TextView.class);
    // Looked up untyped so the same view serves as the LinearLayout field and as the click source.
    View view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'add'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsAppointmentRestrictionsList target = this.target;
    // The field is cleared before anything else, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewRuleText = null;
    target.recyclerRules = null;
    target.swipeLayout = null;
    target.existingRulesText = null;
    target.add = null;

    // Removing the listener breaks the view's link back to the controller.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
