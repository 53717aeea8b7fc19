/*
 * Connects AddNewListingConfirm's view fields and click handlers to a layout and undoes that
 * connection later. The constructor finds each view by id in source, assigns the typed fields and
 * sets debounced click listeners that call confirmClick and backClick; the two views with
 * listeners are kept in fields so unbind can detach them. unbind clears every field it set and may
 * run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AddNewListingConfirm_ViewBinding implements Unbinder {
  private AddNewListingConfirm target;

  private View view7f0a006b;

  private View view7f0a0069;

  @UiThread
  public AddNewListingConfirm_ViewBinding(AddNewListingConfirm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, so the layout must contain all six views.
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.image_listing, "field 'imageListing'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'confirmClick'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    view7f0a006b = view;
    // DebouncingOnClickListener filters rapid repeat clicks before confirmClick, which adds its
    // own adding guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'backClick'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", Button.class);
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewListingConfirm target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListing = null;
    target.textMessage = null;
    target.buttonConfirm = null;
    target.buttonBack = null;
    target.spinner = null;
    target.progress = null;

    // Detaching the listeners drops their references to target.
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
  }
}
