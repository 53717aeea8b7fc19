/*
 * Connects the resend-request controller's view fields to views in the inflated layout and sends
 * Done clicks to doneClick(). unbind() undoes each assignment so the controller no longer holds
 * its views.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AgentScheduleShowingResendRequest_ViewBinding implements Unbinder {
  private AgentScheduleShowingResendRequest target;

  private View buttonDoneView;

  @UiThread
  public AgentScheduleShowingResendRequest_ViewBinding(AgentScheduleShowingResendRequest target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'message'", TextView.class);
    View view;
    // The button is looked up once and kept in buttonDoneView so unbind() can later remove the
    // listener that is attached here.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a rapid double tap
    // calls doneClick() only once.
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
    AgentScheduleShowingResendRequest target = this.target;
    // A second unbind() call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.buttonDone = null;

    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
