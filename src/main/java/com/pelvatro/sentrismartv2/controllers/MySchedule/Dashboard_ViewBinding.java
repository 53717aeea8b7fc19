/*
 * Connects the dashboard layout to its controller's fields: five buttons, each wired to the method
 * of the same name, plus the appointment counters, the list, the pull-to-refresh container and the
 * page container. All lookups are required and throw if an id is absent from the layout. Fields
 * are assigned directly, so they must remain non-private in this package.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class Dashboard_ViewBinding implements Unbinder
{
    public Dashboard_ViewBinding(Dashboard target, View source)
    {
        // The view variable is reused for each button: it is looked up, cast into its field, then
        // given a listener, so each listener attaches to the button just found.
        View view = Utils.findRequiredView(source, R.id.button_allShowings, "field 'allShowings' and method 'allShowings'");
        target.allShowings = Utils.castView(view, R.id.button_allShowings, "field 'allShowings'", Button.class);
        // Debounced listeners ignore a second tap in the same frame, so one press runs one handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.allShowings();
            }
        });

        // The error text names both the field and the method, because one lookup serves both.
        view = Utils.findRequiredView(source, R.id.button_iHave, "field 'iHave' and method 'iHave'");
        target.iHave = Utils.castView(view, R.id.button_iHave, "field 'iHave'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.iHave();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_myListings, "field 'myListings' and method 'myListings'");
        target.myListings = Utils.castView(view, R.id.button_myListings, "field 'myListings'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myListings();
            }
        });

        // The today and tomorrow buttons each call their own handler; the bindings pass no date
        // value along.
        view = Utils.findRequiredView(source, R.id.button_today, "field 'today' and method 'today'");
        target.today = Utils.castView(view, R.id.button_today, "field 'today'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.today();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_tomorrow, "field 'tomorrow' and method 'tomorrow'");
        target.tomorrow = Utils.castView(view, R.id.button_tomorrow, "field 'tomorrow'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tomorrow();
            }
        });

        // Views without click handlers are found and cast in one step.
        target.confirmed = Utils.findRequiredViewAsType(source, R.id.confirmed_appointments, "field 'confirmed'", TextView.class);
        target.notConfirmed = Utils.findRequiredViewAsType(source, R.id.not_confirmed_appointments, "field 'notConfirmed'", TextView.class);
        target.confirmedNumber = Utils.findRequiredViewAsType(source, R.id.confirmed_appointments_number, "field 'confirmedNumber'", TextView.class);
        target.notConfirmedNumber = Utils.findRequiredViewAsType(source, R.id.not_confirmed_appointments_number, "field 'notConfirmedNumber'", TextView.class);
        target.appointments = Utils.findRequiredViewAsType(source, R.id.appointments, "field 'appointments'", RecyclerView.class);
        // The refresh container is bound like any other view, and the handling of a refresh is
        // left to the controller.
        target.dashboardRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutDashboard, "field 'dashboardRefresh'", SwipeRefreshLayout.class);
        target.pageContainer = Utils.findRequiredViewAsType(source, R.id.pageContainer, "field 'pageContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
