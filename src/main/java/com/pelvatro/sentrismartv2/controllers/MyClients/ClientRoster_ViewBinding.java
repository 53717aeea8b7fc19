/*
 * Binds ClientRoster's list screen: the title, the client RecyclerView, the spinner, the
 * swipe-refresh container, the add area and a result message. The active and inactive buttons are
 * wired to activeClick and inactiveClick through debouncing listeners. Every lookup uses a
 * required id, so a layout without one of these views fails at bind time rather than leaving a
 * null field.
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

public class ClientRoster_ViewBinding implements Unbinder {

    public ClientRoster_ViewBinding(ClientRoster target, View source) {
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.select_title_text, "field 'textTitle'", TextView.class);
        target.clientList = Utils.findRequiredViewAsType(source, R.id.client_select_list, "field 'clientList'", RecyclerView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The add area is only assigned as a field here; any click handling for it is set up
        // elsewhere.
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_inactive, "field 'inactive' and method 'inactiveClick'");
        target.inactive = Utils.castView(view, R.id.button_inactive, "field 'inactive'", Button.class);
        // Rapid repeat taps on the inactive button are dropped, so one tap triggers one
        // inactiveClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inactiveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_active, "field 'active' and method 'activeClick'");
        target.active = Utils.castView(view, R.id.button_active, "field 'active'", Button.class);
        // Rapid repeat taps on the active button are dropped in the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.activeClick();
            }
        });
        // The message text view is bound last; it is only assigned as a field, with no listener.
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_result_message, "field 'textMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
