/*
 * Wires ClientScheduleCalendar's annotated fields to views in its inflated layout and sends
 * add-button clicks to buttonAddClick. ButterKnife.bind in the controller's onCreateView creates
 * this binding with the controller and its root view. Each required lookup throws if its id is
 * missing or the view has another type, naming the quoted field in the message.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientScheduleCalendar_ViewBinding implements Unbinder {

    /**
     * Assigns the target's fields directly, which is why those fields are package-private.
     */
    public ClientScheduleCalendar_ViewBinding(final ClientScheduleCalendar target, View source) {
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'imageClient'", ImageView.class);
        target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_select_title_text, "field 'textSubTitle'", TextView.class);
        target.textNoShowings = Utils.findRequiredViewAsType(source, R.id.textViewNoShowings, "field 'textNoShowings'", TextView.class);
        target.daysList = Utils.findRequiredViewAsType(source, R.id.recyclerViewDays, "field 'daysList'", RecyclerView.class);
        target.showingsList = Utils.findRequiredViewAsType(source, R.id.recyclerViewListings, "field 'showingsList'", RecyclerView.class);
        target.showingsRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutShowings, "field 'showingsRefresh'", SwipeRefreshLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);

        View view;
        // One lookup serves both the buttonAdd field and the click listener.
        view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'buttonAddClick'");
        target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
        // DebouncingOnClickListener ignores further clicks posted before the current one has been
        // handled, so a double tap does not push SelectProperty twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
             @Override
             public void doClick(View p0) {target.buttonAddClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
