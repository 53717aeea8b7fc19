package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientRoster_ViewBinding implements Unbinder {
  private ClientRoster target;

  /**
   * Kept apart from the target's button fields so unbind can still detach the listeners after
   * clearing those fields.
   */
  private View inactiveView;

  private View activeView;

  @UiThread
  public ClientRoster_ViewBinding(ClientRoster target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.clientList = Utils.findRequiredViewAsType(source, R.id.clientList, "field 'clientList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The add row is bound as a field only, and no click handler is attached to it here.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inactive, "field 'inactive' and method 'inactiveClick'");
    target.inactive = Utils.castView(view, R.id.inactive, "field 'inactive'", Button.class);
    inactiveView = view;
    // Taps that arrive before the debouncing listener re-enables itself are ignored, so a fast
    // double tap runs inactiveClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inactiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.active, "field 'active' and method 'activeClick'");
    target.active = Utils.castView(view, R.id.active, "field 'active'", Button.class);
    activeView = view;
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
    ClientRoster target = this.target;
    // A second unbind throws, and this.target is cleared before the fields so that the check
    // catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.clientList = null;
    target.swipeRefresh = null;
    target.add = null;
    target.inactive = null;
    target.active = null;
    target.textMessage = null;

    // Removing the listeners drops their hold on the target that the constructor's listeners
    // captured.
    inactiveView.setOnClickListener(null);
    inactiveView = null;
    activeView.setOnClickListener(null);
    activeView = null;
  }
}
