/*
 * Shows the success screen after multiple showings have been requested. The date, showing count
 * and client name given to the constructor are substituted into one of two localized message
 * templates in onCreateView. That method also marks MainActivity as needing a refresh, and the
 * done button pushes a new Dashboard on top of the router stack.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;

public  class ItineraryRequestMultipleShowingsSuccess extends Controller {

    /**
     * Static, so it holds the view inflated most recently by any instance, overwritten on each
     * onCreateView.
     */
    public static View successView;

    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMessage;
    @BindView(R.id.button_done)
    Button buttonDone;

    private String showingCount;
    private String date;
    private String clientName;


    /**
     * Used when Conductor recreates the controller from a Bundle; date, showingCount and
     * clientName are then left null.
     */
    public ItineraryRequestMultipleShowingsSuccess(Bundle bundle) {
        super(bundle);
    }
    public ItineraryRequestMultipleShowingsSuccess(String date, String showingCount, String clientName) {
        this.date = date;
        this.showingCount = showingCount;
        this.clientName = clientName;

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, final ViewGroup container) {

        successView = inflater.inflate(R.layout.success_view, container, false);
        ButterKnife.bind(this, successView);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));

        // A null client name picks the template without a client placeholder. Each
        // <NUMEROFSHOWINGS> gets a line break before the count and each <DATE> a line break after
        // the date; for example, a count of 3 goes in as a line break followed by 3.
        if (clientName == null)
            textSuccessMessage.setText(LocalizedStrings.getString("requestshowingswithnoclientsuccess").replace("<NUMEROFSHOWINGS>", "\n" + showingCount).replace("<DATE>", date + "\n"));
        else
            textSuccessMessage.setText(LocalizedStrings.getString("requestshowingswithclientsuccess").replace("<NUMEROFSHOWINGS>", "\n" + showingCount).replace("<DATE>", date + "\n").replace("<CLIENT>", clientName));

        ((MainActivity) getActivity()).setRefreshNeeded(true);
        ((MainActivity) getActivity()).onScreenShown();

        return successView;
    }

    @OnClick(R.id.button_done)
    public void doneClick(){

        // Pushes rather than pops, so this screen and those below stay on the stack beneath the
        // new Dashboard.
        Router router = getRouter();
        RouterTransaction transaction =
                RouterTransaction
                        .with(new Dashboard())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("DashboardController");

        router.pushController(transaction);


    }
}
