/*
 * Binds the title, serial label, region list, Next button and connection message of CustomRegions
 * by id, and routes debounced Next clicks to nextClicked. unbind nulls those fields and removes
 * the button listener. It throws if called a second time, because the first call clears the
 * target.
 */
package com.pelvatro.sentrismartv2.controllers.CustomLBSettings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class CustomRegions_ViewBinding implements Unbinder {
  private CustomRegions target;

  /**
   * Held so unbind can detach the click listener from the same button view.
   */
  private View viewButtonNext;

  @UiThread
  public CustomRegions_ViewBinding(final CustomRegions target, View source) {
    this.target = target;

    View view;
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'displayTitle'", TextView.class);
    target.displayLBSN = Utils.findRequiredViewAsType(source, R.id.textviewLBSN, "field 'displayLBSN'", TextView.class);
    target.recyclerRegions = Utils.findRequiredViewAsType(source, R.id.recyclerviewRegions, "field 'recyclerRegions'", RecyclerView.class);
    // If buttonNext is missing, the error names both the field and the nextClicked method it
    // drives.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'nextClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClicked();
      }
    });
    target.connectionMessage = Utils.findRequiredViewAsType(source, R.id.textviewConnectionMessage, "field 'connectionMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRegions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.displayTitle = null;
    target.displayLBSN = null;
    target.recyclerRegions = null;
    target.buttonNext = null;
    target.connectionMessage = null;

    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
