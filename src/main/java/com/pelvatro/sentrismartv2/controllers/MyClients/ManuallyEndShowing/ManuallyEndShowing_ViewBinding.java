/*
 * Binds a ManuallyEndShowing's dots indicator, view pager, spinner and Done button by id, and
 * routes Done clicks to onClicked through a debounced listener. The constructor binds everything
 * at once. unbind, which is allowed only once, nulls the four fields and removes the listener.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class ManuallyEndShowing_ViewBinding implements Unbinder {
  private ManuallyEndShowing target;

  /**
   * Holds the Done view so unbind can detach its listener after the target's field is cleared.
   */
  private View viewDoneButton;

  @UiThread
  public ManuallyEndShowing_ViewBinding(final ManuallyEndShowing target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout mismatch shows up at bind time.
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.springDotsIndicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewContentPagerList, "field 'viewPager'", ViewPager.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    // Found as a plain View first because it both fills doneButton and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClicked'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    viewDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuallyEndShowing target = this.target;
    // A second unbind fails here rather than acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotsIndicator = null;
    target.viewPager = null;
    target.spinner = null;
    target.doneButton = null;

    // Done after the target's fields are cleared, using the view kept in this binding.
    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
  }
}
