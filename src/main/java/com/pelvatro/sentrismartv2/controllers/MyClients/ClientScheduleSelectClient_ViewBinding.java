/*
 * Connects a ClientScheduleSelectClient to its inflated layout and undoes that later. The
 * constructor fills each bound field with the view of its id and wires the two filter buttons to
 * inactiveClick and activeClick. unbind removes those two listeners and sets every bound field
 * back to null. ButterKnife.bind(this, view) in onCreateView creates it, and a missing id or wrong
 * view type makes the lookup throw.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientScheduleSelectClient_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the controller. It is cleared at the start of unbind.
     */
    private ClientScheduleSelectClient target;

    public ClientScheduleSelectClient_ViewBinding(ClientScheduleSelectClient target, View source) {
        this.target = target;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.select_title_text, "field 'textTitle'", TextView.class);
        target.clientList = Utils.findRequiredViewAsType(source, R.id.client_select_list, "field 'clientList'", RecyclerView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'",
                SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.button_inactive, "field 'inactive' and method 'inactiveClick'");
        target.inactive = Utils.castView(view, R.id.button_inactive, "field 'inactive'", Button.class);
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.inactiveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_active, "field 'active' and method 'activeClick'");
        target.active = Utils.castView(view, R.id.button_active, "field 'active'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.activeClick();
            }
        });
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_result_message, "field 'textMessage'", TextView.class);
        target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClientScheduleSelectClient target = this.target;
        // The reference is cleared before the views, so the binding no longer holds the controller
        // once unbinding is done.
        this.target = null;
        // Listeners are removed first, since they call the controller through target.
        target.inactive.setOnClickListener(null);
        target.active.setOnClickListener(null);
        target.textTitle = null;
        target.clientList = null;
        target.spinner = null;
        target.swipeRefresh = null;
        target.inactive = null;
        target.active = null;
        target.textMessage = null;
        target.filterContainer = null;
    }
}
