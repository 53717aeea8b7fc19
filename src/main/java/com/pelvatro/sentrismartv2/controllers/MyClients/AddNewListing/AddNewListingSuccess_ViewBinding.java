/*
 * Connects an AddNewListingSuccess's four view fields and its two button handlers to an inflated
 * layout, and undoes that on unbind. Both buttons get debounced listeners that call the
 * no-argument scheduleShowingClick and doneClick, which then pick the V1 or V2 screen, or the
 * calendar or the root. unbind is meant to run once: it nulls the fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AddNewListingSuccess_ViewBinding implements Unbinder {
  private AddNewListingSuccess target;

  /**
   * Holds the Schedule Showing button so unbind can remove its listener.
   */
  private View view2131362199;

  /**
   * Holds the Done button for the same purpose.
   */
  private View view2131362188;

  @UiThread
  public AddNewListingSuccess_ViewBinding(final AddNewListingSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMesssage = Utils.findRequiredViewAsType(source, R.id.textSuccessMesssage, "field 'textSuccessMesssage'", TextView.class);
    // The description names both the field and the handler, so the error for a missing view points
    // at each of them.
    view = Utils.findRequiredView(source, R.id.buttonScheduleShowing, "field 'buttonScheduleShowing' and method 'scheduleShowingClick'");
    target.buttonScheduleShowing = Utils.castView(view, R.id.buttonScheduleShowing, "field 'buttonScheduleShowing'", Button.class);
    view2131362199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleShowingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    view2131362188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewListingSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMesssage = null;
    target.buttonScheduleShowing = null;
    target.buttonDone = null;

    // Removing the listeners releases the anonymous listeners that capture target.
    view2131362199.setOnClickListener(null);
    view2131362199 = null;
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
