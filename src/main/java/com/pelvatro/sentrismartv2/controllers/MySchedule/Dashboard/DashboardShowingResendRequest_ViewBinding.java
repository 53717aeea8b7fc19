/*
 * Connects DashboardShowingResendRequest's title, message and buttonDone fields to views in an
 * inflated layout and routes clicks on the Done button to doneClick. unbind undoes both and may
 * run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class DashboardShowingResendRequest_ViewBinding implements Unbinder {
  private DashboardShowingResendRequest target;

  private View view2131362188;

  @UiThread
  public DashboardShowingResendRequest_ViewBinding(DashboardShowingResendRequest target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception whose message uses the field
    // description given here.
    target.title = Utils.findRequiredViewAsType(source, R.id.dashboard_resend_request_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dashboard_resend_request_message, "field 'message'", TextView.class);
    // One lookup serves both the buttonDone field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.dashboard_resend_request_button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.dashboard_resend_request_button_done, "field 'buttonDone'", Button.class);
    // Kept so that unbind can detach the click listener from this exact view.
    view2131362188 = view;
    // The debouncing listener ignores further clicks that arrive before the first one is handled,
    // so one quick double tap does not run doneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardShowingResendRequest target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.buttonDone = null;

    // Removing the listener drops its reference to target, and the cached view is released too.
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
