/*
 * Binds a MyListingsSelectPendingListingAction controller to its layout. The constructor finds
 * each required view by id, casts it into the matching target field, and attaches debounced click
 * listeners that call save() and cancel(). The save and cancel views are also kept here so unbind
 * can detach their listeners. Call unbind once; it nulls every target field and throws if called
 * again.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSelectPendingListingAction_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private MyListingsSelectPendingListingAction target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View boundSave;

  private View boundCancel;

  @UiThread
  public MyListingsSelectPendingListingAction_ViewBinding(
      final MyListingsSelectPendingListingAction target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.cancelDetails = Utils.findRequiredViewAsType(source, R.id.cancelDetails, "field 'cancelDetails'", TextView.class);
    target.keepText = Utils.findRequiredViewAsType(source, R.id.keepText, "field 'keepText'", TextView.class);
    target.keepDetails = Utils.findRequiredViewAsType(source, R.id.keepDetails, "field 'keepDetails'", TextView.class);
    target.cancelCheck = Utils.findRequiredViewAsType(source, R.id.cancelCheck, "field 'cancelCheck'", CheckBox.class);
    target.keepCheck = Utils.findRequiredViewAsType(source, R.id.keepCheck, "field 'keepCheck'", CheckBox.class);
    // The same view serves both the save field and the save() click handler, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    boundSave = view;
    // Debounced, so a quick double tap does not call save() twice and pop two controllers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    boundCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsSelectPendingListingAction target = this.target;
    // Calling unbind twice throws instead of touching listener references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectType = null;
    target.cancelText = null;
    target.cancelDetails = null;
    target.keepText = null;
    target.keepDetails = null;
    target.cancelCheck = null;
    target.keepCheck = null;
    target.save = null;
    target.cancel = null;

    // Listeners are removed before the references are dropped, so a surviving view cannot call the
    // old target.
    boundSave.setOnClickListener(null);
    boundSave = null;
    boundCancel.setOnClickListener(null);
    boundCancel = null;
  }
}
