/*
 * Binds a ClientScheduleSelectClient to the client list layout. The constructor finds eight views
 * by id and stores them in the controller's fields. It also routes clicks on the archived and
 * active filter buttons to inactiveClick and activeClick through debouncing listeners. unbind
 * clears every field, detaches both listeners and throws if called again.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class ClientScheduleSelectClient_ViewBinding implements Unbinder {
  private ClientScheduleSelectClient target;

  /**
   * Kept with activeView so unbind can clear each button's listener without another lookup.
   */
  private View inactiveView;

  private View activeView;

  @UiThread
  public ClientScheduleSelectClient_ViewBinding(final ClientScheduleSelectClient target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an error naming the field, before
    // the controller uses any of them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'textTitle'", TextView.class);
    target.clientList = Utils.findRequiredViewAsType(source, R.id.text_client_list, "field 'clientList'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.progressBarFragmentClientSpinner, "field 'spinner'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_client_list_swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonInactive, "field 'inactive' and method 'inactiveClick'");
    target.inactive = Utils.castView(view, R.id.buttonInactive, "field 'inactive'", Button.class);
    inactiveView = view;
    // Clicks can only reach inactiveClick while the button is visible; the controller hides it in
    // onCreateView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inactiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonActive, "field 'active' and method 'activeClick'");
    target.active = Utils.castView(view, R.id.buttonActive, "field 'active'", Button.class);
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activeClick();
      }
    });
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.checkBoxFilterContainer, "field 'filterContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientScheduleSelectClient target = this.target;
    // The first unbind nulls target, so a second call throws IllegalStateException instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.clientList = null;
    target.spinner = null;
    target.swipeRefresh = null;
    target.inactive = null;
    target.active = null;
    target.textMessage = null;
    target.filterContainer = null;

    // Detaching the listeners stops the buttons from holding the anonymous listeners, which
    // captured the controller.
    inactiveView.setOnClickListener(null);
    inactiveView = null;
    activeView.setOnClickListener(null);
    activeView = null;
  }
}
