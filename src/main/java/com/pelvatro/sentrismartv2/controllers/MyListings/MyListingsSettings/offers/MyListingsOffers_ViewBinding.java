/*
 * Connects the MyListingsOffers controller's view fields to views found by id in its inflated
 * layout, and later releases them. The constructor looks up each view in the source view and
 * stores it on the target. unbind drops every one of those references, so the controller no longer
 * holds views after its layout is gone. Each binding object can be unbound only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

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

public class MyListingsOffers_ViewBinding implements Unbinder {
  private MyListingsOffers target;

  @UiThread
  public MyListingsOffers_ViewBinding(MyListingsOffers target, View source) {
    this.target = target;

    // Every lookup is required. Utils.findRequiredViewAsType throws if the id is absent or the
    // view has another class, and the quoted field name goes into that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.offerListRv = Utils.findRequiredViewAsType(source, R.id.offerListRv, "field 'offerListRv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.offer_spinner, "field 'spinner'", ProgressBar.class);
    // overlay is looked up as a plain View, so any view type is accepted for that id.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsOffers target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.offerListRv = null;
    target.swipeLayout = null;
    target.resultMessage = null;
    target.addButton = null;
    target.spinner = null;
    target.overlay = null;
  }
}
