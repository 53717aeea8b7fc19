/*
 * Binds ClientActivity's title, message, list, progress bar and swipe refresh layout to its
 * fields. No listeners are attached here, since the controller registers its refresh listener
 * itself.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or holds a view of another type.
     */
    public ClientActivity_ViewBinding(ClientActivity target, View source) {
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.select_title_text, "field 'textTitle'", TextView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_result_message, "field 'textMessage'", TextView.class);
        target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RecyclerView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    /**
     * unbind does nothing, so the fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
