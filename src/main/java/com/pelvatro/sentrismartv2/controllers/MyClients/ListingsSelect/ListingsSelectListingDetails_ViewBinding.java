/*
 * Connects ListingsSelectListingDetails to its layout with ButterKnife. The constructor finds each
 * bound view in the source view and stores it in the controller's fields. It also attaches
 * debounced click listeners to the two buttons, which call archive and unarchive. The binding
 * keeps its own reference to the two button views, so unbind can detach their listeners after
 * clearing the controller's fields.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect;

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

/**
 * Binds the views and click handlers of ListingsSelectListingDetails.
 */
public class ListingsSelectListingDetails_ViewBinding implements Unbinder {
  private ListingsSelectListingDetails target;

  private View viewButtonArchive;

  private View viewButtonUnarchive;

  @UiThread
  public ListingsSelectListingDetails_ViewBinding(
      ListingsSelectListingDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // class, so a layout change shows up as soon as binding runs.
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.imageListing, "field 'imageListing'", ImageView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    // The button is first fetched untyped because the same view both fills the field and receives
    // the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.buttonArchive, "field 'buttonArchive' and method 'archive'");
    target.buttonArchive = Utils.castView(view, R.id.buttonArchive, "field 'buttonArchive'", Button.class);
    viewButtonArchive = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls archive only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.archive();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUnarchive, "field 'buttonUnarchive' and method 'unarchive'");
    target.buttonUnarchive = Utils.castView(view, R.id.buttonUnarchive, "field 'buttonUnarchive'", Button.class);
    viewButtonUnarchive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unarchive();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingsSelectListingDetails target = this.target;
    // target is cleared just below, so a second unbind reaches this check and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListing = null;
    target.textAddress = null;
    target.buttonArchive = null;
    target.buttonUnarchive = null;
    target.spinner = null;
    target.progress = null;

    // Removing the listeners stops the buttons from keeping the controller reachable through the
    // anonymous listener classes.
    viewButtonArchive.setOnClickListener(null);
    viewButtonArchive = null;
    viewButtonUnarchive.setOnClickListener(null);
    viewButtonUnarchive = null;
  }
}
