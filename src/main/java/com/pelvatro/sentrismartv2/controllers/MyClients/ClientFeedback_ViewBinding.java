/*
 * Looks up seven views of the client feedback layout by id and stores each in the matching field
 * of a ClientFeedback target: two title texts, a list, a spinner, a refresh layout, an image and a
 * result message. It sets no click listeners and keeps no state of its own, so the fields are
 * filled once, when the constructor runs on an inflated view.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientFeedback_ViewBinding implements Unbinder {
    public ClientFeedback_ViewBinding(ClientFeedback target, View source) {
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'titleName'", TextView.class);
        target.titleEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'titleEmail'", TextView.class);
        target.listingList = Utils.findRequiredViewAsType(source, R.id.listing_select_list, "field 'listingList'", RecyclerView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.clientImage = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'clientImage'", ImageView.class);
        target.resultMessage = Utils.findRequiredViewAsType(source, R.id.text_result_message, "field 'resultMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
