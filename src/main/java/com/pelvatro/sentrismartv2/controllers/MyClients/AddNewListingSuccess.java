/*
 * Shows the confirmation after a listing is added to a client and offers two ways forward. Both
 * constructors keep the client, listing and destination in the args, so a recreated controller
 * reads the same values. When the view is created, the screen also removes the add-listing flow's
 * controllers from the router back stack, so Back does not lead into the finished form. Done then
 * opens the client's schedule calendar or returns to the root, and Schedule Showing opens one of
 * two showing screens chosen by a LocalizedStrings flag.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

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
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.helpers.BundleBuilder;
import com.pelvatro.sentrismartv2.utils.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public class AddNewListingSuccess extends Controller {

    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMesssage;
    @BindView(R.id.button_next)
    Button buttonScheduleShowing;
    @BindView(R.id.button_done)
    Button buttonDone;

    private ClientRecord client;
    private ClientPropertyRecord.Listing listing;
    private String destination;
    View rootView;

    public AddNewListingSuccess(Bundle args) {
        super(args);

        // Defaults to an empty string so the equals checks below never see null when no
        // destination was given.
        destination = args.getString("DESTINATION", "");
        client = args.getParcelable("CLIENT");
        listing = args.getParcelable("LISTING");
    }

    public AddNewListingSuccess(ClientRecord client, ClientPropertyRecord.Listing listing, String destination) {
        // Writes the values into a Bundle and delegates, so both constructors fill the fields from
        // the same keys.
        this(new BundleBuilder(new Bundle())
                .putParcelable("CLIENT", client)
                .putParcelable("LISTING", listing)
                .putString("DESTINATION", destination)
                .build());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.success_view, container, false);

        ButterKnife.bind(this, rootView);

        // The Schedule Showing button is made visible in code, whatever its layout default is.
        buttonScheduleShowing.setVisibility(View.VISIBLE);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonScheduleShowing.setText(LocalizedStrings.getString("scheduleshowing"));
        buttonDone.setText(LocalizedStrings.getString("done"));
        // Both client and listing must be non-null here, since their getters are called directly.
        textSuccessMesssage.setText(LocalizedStrings.getString("addedlistingtoclient").replace("<ADDRESS>", listing.getAddress()).replace("<CLIENTNAME>", client.getName()));

        List<RouterTransaction> transactionList = new ArrayList<>();

        // Controllers of the add-listing flow that are removed from the back stack
        List<String> stopList = new ArrayList<>();
        stopList.add("AddListingConfirmController");
        stopList.add("AddNewListingController");
        stopList.add("ClientRosterController");
        // When the flow continues to scheduling, the listing selection screen is left in the
        // stack; otherwise it is removed too.
        if(!destination.equals("AddNewListingScheduleController")) {
            stopList.add("ListingsSelectListingController");
        }

        // Entries with no tag or an unlisted tag are kept in their order. For example, a stack
        // tagged X, ClientRosterController, ListingsSelectListingController,
        // AddNewListingController, AddListingConfirmController keeps X and
        // ListingsSelectListingController when the destination is AddNewListingScheduleController,
        // and only X otherwise, plus this screen's own entry if its tag is not listed.
        for(RouterTransaction transaction: getRouter().getBackstack()) {
            if(transaction.tag() == null || !stopList.contains(transaction.tag())) {
                transactionList.add(transaction);
            }
        }

        // Replacing the whole stack applies the pruning as one change, animated horizontally.
        getRouter().setBackstack(transactionList, new HorizontalChangeHandler());

        ((MainActivity)getActivity()).setSuccessShown(true);
        ((MainActivity)getActivity()).onControllerViewCreated();

        return rootView;
    }

    @OnClick(R.id.button_done)
    public void doneClick() {
        if(destination.equals("AddNewListingScheduleController")) {
            Router router = getRouter();
            // Opens the calendar for the same client record, tagged so it can be found by that
            // tag.
            RouterTransaction transaction = RouterTransaction.with(new ClientScheduleCalendar(client));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("AddNewListingScheduleController");

            router.pushController(transaction);

        } else
            getRouter().popToRoot();
    }

    @OnClick(R.id.button_next)
    public void scheduleShowingClick() {
        // The flag picks ScheduleShowingV2 or ScheduleShowing; both receive the client and listing
        // wrapped in MySchedule records, and each gets its own tag.
        if(LocalizedStrings.useScheduleShowingV2()) {
            Router router = getRouter();
            RouterTransaction transaction = RouterTransaction.with(new ScheduleShowingV2(new MyScheduleClientRecord(client), new MySchedulePropertyRecord(listing)));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("ScheduleShowingControllerV2");

            router.pushController(transaction);
        } else {
            Router router = getRouter();
            RouterTransaction transaction = RouterTransaction.with(new ScheduleShowing(new MyScheduleClientRecord(client), new MySchedulePropertyRecord(listing)));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("ScheduleShowingController");

            router.pushController(transaction);
        }

    }

}
