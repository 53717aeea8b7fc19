/*
 * Binds the views of ListingsSelectListing with ButterKnife. The constructor looks up the name and
 * email text, client image, property list, spinner, swipe-refresh layout, two buttons and message
 * text, and stores each one in the controller. It also attaches debounced click listeners that
 * call inactiveClick and activeClick. unbind clears all nine fields, detaches both listeners and
 * rejects a second call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds the views and click handlers of ListingsSelectListing.
 */
public class ListingsSelectListing_ViewBinding implements Unbinder {
  private ListingsSelectListing target;

  private View viewInactive;

  private View viewActive;

  @UiThread
  public ListingsSelectListing_ViewBinding(ListingsSelectListing target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its ID is missing or its view has another class, so the layout must
    // contain all nine views.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.imageClient, "field 'imageClient'", ImageView.class);
    target.propertyList = Utils.findRequiredViewAsType(source, R.id.propertyList, "field 'propertyList'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The field names differ from the IDs: buttonInactive fills inactive, and buttonActive fills
    // active.
    view = Utils.findRequiredView(source, R.id.buttonInactive, "field 'inactive' and method 'inactiveClick'");
    target.inactive = Utils.castView(view, R.id.buttonInactive, "field 'inactive'", Button.class);
    viewInactive = view;
    // Debounced, so repeated taps in quick succession call inactiveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inactiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonActive, "field 'active' and method 'activeClick'");
    target.active = Utils.castView(view, R.id.buttonActive, "field 'active'", Button.class);
    viewActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeClick();
      }
    });
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingsSelectListing target = this.target;
    // target is set to null right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textEmail = null;
    target.imageClient = null;
    target.propertyList = null;
    target.spinner = null;
    target.swipeRefresh = null;
    target.inactive = null;
    target.active = null;
    target.textMessage = null;

    // Removing the listeners stops the button views from holding the controller through the
    // anonymous listener classes.
    viewInactive.setOnClickListener(null);
    viewInactive = null;
    viewActive.setOnClickListener(null);
    viewActive = null;
  }
}
