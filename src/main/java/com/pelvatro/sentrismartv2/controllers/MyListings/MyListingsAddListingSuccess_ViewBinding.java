/*
 * ButterKnife binding for MyListingsAddListingSuccess. The constructor finds each view in source
 * by id, stores it in the target's fields, and attaches debounced click listeners that call
 * assignLockbox and doneClick. The two clickable views are also kept here so unbind can detach
 * their listeners. unbind clears every field and may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsAddListingSuccess_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks that unbind has already run.
   */
  private MyListingsAddListingSuccess target;

  private View viewButtonAssignLockbox;

  private View viewButtonDone;

  @UiThread
  public MyListingsAddListingSuccess_ViewBinding(final MyListingsAddListingSuccess target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    target.textListingDetails = Utils.findRequiredViewAsType(source, R.id.textListingDetails, "field 'textListingDetails'", TextView.class);
    target.textAssignToLockbox = Utils.findRequiredViewAsType(source, R.id.textAssignToLockbox, "field 'textAssignToLockbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonAssignLockbox, "field 'buttonAssignLockbox' and method 'assignLockbox'");
    target.buttonAssignLockbox = Utils.castView(view, R.id.buttonAssignLockbox, "field 'buttonAssignLockbox'", Button.class);
    viewButtonAssignLockbox = view;
    // The listener is debounced, so rapid repeated taps do not call assignLockbox twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignLockbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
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
    MyListingsAddListingSuccess target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.textListingDetails = null;
    target.textAssignToLockbox = null;
    target.buttonAssignLockbox = null;
    target.buttonDone = null;

    // Removing the listeners stops the views from keeping the controller reachable through the
    // anonymous classes.
    viewButtonAssignLockbox.setOnClickListener(null);
    viewButtonAssignLockbox = null;
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
