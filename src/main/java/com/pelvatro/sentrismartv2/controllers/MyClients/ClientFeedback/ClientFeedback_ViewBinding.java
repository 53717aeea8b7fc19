/*
 * Assigns the seven view fields of ClientFeedback from the inflated screen by ID, failing with the
 * field name if a view is missing or has the wrong type. unbind nulls all of them again. Because
 * unbind clears its target reference first, a second call throws IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientFeedback_ViewBinding implements Unbinder {
  private ClientFeedback target;

  @UiThread
  public ClientFeedback_ViewBinding(ClientFeedback target, View source) {
    this.target = target;

    // Every lookup must succeed before the constructor returns, so the layout must contain all
    // seven IDs.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleEmail = Utils.findRequiredViewAsType(source, R.id.title_email, "field 'titleEmail'", TextView.class);
    target.listingList = Utils.findRequiredViewAsType(source, R.id.listingList, "field 'listingList'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.clientImage = Utils.findRequiredViewAsType(source, R.id.clientImage, "field 'clientImage'", ImageView.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.resultMessage, "field 'resultMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFeedback target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the controller holding no reference to the old views.
    target.titleName = null;
    target.titleEmail = null;
    target.listingList = null;
    target.spinner = null;
    target.swipeRefresh = null;
    target.clientImage = null;
    target.resultMessage = null;
  }
}
