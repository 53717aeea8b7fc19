/*
 * Shows the confirmation screen after a listing has been added to a client, and routes on from it.
 * Its three inputs, client, listing and destination tag, come either from initialize or, when the
 * controller is rebuilt from its args, from the Bundle constructor. onCreateView binds the views,
 * injects the builders, fills in the localized texts with the listing address and the client name,
 * then rewrites the router back stack to drop the earlier steps of the add-listing flow. Done
 * opens the client's schedule calendar or pops to the root, depending on the destination tag, and
 * Schedule Showing opens the V1 or V2 scheduling screen, depending on an AppData flag.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AddNewListingSuccess extends Controller {

    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;

    @BindView(R.id.textSuccessMesssage)
    TextView textSuccessMesssage;

    @BindView(R.id.buttonScheduleShowing)
    Button buttonScheduleShowing;

    @BindView(R.id.buttonDone)
    Button buttonDone;

    /**
     * Client the listing was added to; gives the name in the message and is passed on to the
     * calendar and scheduling screens.
     */
    private ClientRecord client;
    @Inject
    AddNewListingBuilder addNewListingBuilder;

    @Inject
    AddNewListingScheduleBuilder addNewListingScheduleBuilder;

    @Inject
    ScheduleShowingBuilder scheduleShowingBuilder;

    @Inject
    ClientRosterBuilder clientRosterBuilder;

    @Inject
    ListingsSelectListingBuilder listingsSelectListingBuilder;

    @Inject
    AddNewListingConfirmBuilder addNewListingConfirmBuilder;

    @Inject
    ScheduleShowingV2Builder scheduleShowingV2Builder;

    @Inject
    ClientScheduleCalendarBuilder clientScheduleCalendarBuilder;

    /**
     * Listing that was added; its address fills the message and it is wrapped for the scheduling
     * screens.
     */
    private ClientPropertyRecord.Listing listing;

    /**
     * Tag of the step the flow came from. The value "AddNewListingScheduleController" keeps the
     * listing-select screen on the back stack and makes Done open the calendar. A null value
     * throws in onCreateView and in doneClick.
     */
    private String sDestination;

    public final String TAG_ADD_LISTING_SUCCESS = "AddListingSuccessController";

    /**
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    View view;

    /**
     * Must be called before the view is created: onCreateView reads listing, client and tag, and a
     * null tag or record throws there. The values are kept in the args, where the Bundle constructor
     * reads them back (the listing as JSON, since its parcel leaves out its agent).
     */
    public AddNewListingSuccess initialize(ClientRecord client, ClientPropertyRecord.Listing listing, String tag) {

        this.client = client;
        this.listing = listing;
        this.sDestination = tag;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("LISTING", new Gson().toJson(listing));
        getArgs().putString("DESTINATION", tag);
        return this;
    }

    /**
     * Builds a calendar screen for the same client and pushes it with a horizontal slide in both
     * directions, under the tag "ScheduleCalendarController".
     */
    public void navigateToClientScheduleCalendarScreen() {
        ClientScheduleCalendar clientScheduleCalendar = clientScheduleCalendarBuilder.build();
        clientScheduleCalendar.initialize(client);
        getRouter().pushController(RouterTransaction.with(clientScheduleCalendar)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ScheduleCalendarController"));
    }

    /**
     * V1 and V2 differ only in builder, screen class and tag. Both wrap client and listing in the
     * MySchedule record types before initialize.
     */
    public void navigateToScheduleShowingV1() {
        ScheduleShowing scheduleShowing = scheduleShowingBuilder.build();
        scheduleShowing.initialize(new MyScheduleClientRecord(client), new MySchedulePropertyRecord(listing));
        getRouter().pushController(RouterTransaction.with(scheduleShowing)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ScheduleShowingController"));
    }

    public void navigateToScheduleShowingV2() {
        ScheduleShowingV2 scheduleShowing = scheduleShowingV2Builder.build();
        scheduleShowing.initialize(new MyScheduleClientRecord(client), new MySchedulePropertyRecord(listing));
        getRouter().pushController(RouterTransaction.with(scheduleShowing)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ScheduleShowingControllerV2"));
    }

    /**
     * Leaves client, listing and tag null, so initialize has to run before the view is created.
     */
    public AddNewListingSuccess() {
        super();
    }

    /**
     * Counterpart of initialize, reading the same three keys. If "LISTING" is absent, getString
     * returns null, Gson returns a null listing, and onCreateView then throws on getAddress.
     */
    public AddNewListingSuccess(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        this.listing = new Gson().fromJson(args.getString("LISTING"), ClientPropertyRecord.Listing.class);
        this.sDestination = args.getString("DESTINATION");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.controller_add_listing_success, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Fills the @BindView fields and click handlers; every setText below relies on it running
        // first.
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection has to come before the back-stack rewrite and the click handlers, which all
        // use the injected builders.
        SentriSmart.appComponent.inject(this);
        buttonScheduleShowing.setVisibility(View.VISIBLE);
        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonScheduleShowing.setText(AppData.getLanguageText("scheduleshowing"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // Replaces the placeholders in the localized template. For example, "Added <ADDRESS> to
        // <CLIENTNAME>" with address "12 Oak St" and a client named "Client A" becomes "Added 12
        // Oak St to Client A".
        textSuccessMesssage.setText(AppData.getLanguageText("addedlistingtoclient")
                .replace("<ADDRESS>", listing.getAddress())
                .replace("<CLIENTNAME>", client.getName()));

        //remove the add listing controller so you don't get back to it.
        List<RouterTransaction> backStack = new ArrayList<RouterTransaction>();
        // Router tags of the earlier steps to remove. The confirm, add-listing and roster tags are
        // added in every case; each builder's result is only checked for null.
        List<String> tags = new ArrayList<>();
        Objects.requireNonNull(addNewListingConfirmBuilder.build());
        tags.add("AddListingConfirmController");
        Objects.requireNonNull(addNewListingBuilder.build());
        tags.add("AddNewListingController");
        Objects.requireNonNull(clientRosterBuilder.build());
        tags.add("ClientRosterController");
        String destination = this.sDestination;
        Objects.requireNonNull(addNewListingScheduleBuilder.build());
        // The listing-select tag is added for every destination except
        // "AddNewListingScheduleController", so in that one case the listing-select screen stays
        // reachable with back.
        if (!destination.equals("AddNewListingScheduleController")) {
            Objects.requireNonNull(listingsSelectListingBuilder.build());
            tags.add("ListingsSelectListingController");
        }
        // Keeps, in their original order, the transactions that have no tag or whose tag is not in
        // the list. For example, [untagged root, ClientRosterController, AddNewListingController,
        // AddListingConfirmController, AddListingSuccessController] becomes [root,
        // AddListingSuccessController].
        for (RouterTransaction transaction : getRouter().getBackstack()) {
            if (transaction.tag() != null && tags.contains(transaction.tag())) {

            } else {
                backStack.add(transaction);
            }
        }
        // Replaces the whole stack in one call, so back from this screen goes straight to whatever
        // survived the filter.
        getRouter().setBackstack(backStack, new HorizontalChangeHandler());

        ((MainActivity) getActivity()).displayDrawer(Boolean.TRUE);
        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }

    /**
     * Pops every controller above the router's root.
     */
    public void popToRoot() {
        getRouter().popToRoot();
    }

    /**
     * Done: a destination equal to "AddNewListingScheduleController" opens the client's calendar,
     * and any other value pops to the root.
     */
    @OnClick(R.id.buttonDone)
    public void doneClick() {
        String destination = this.sDestination;
        Objects.requireNonNull(addNewListingScheduleBuilder.build());
        doneClick(destination.equals("AddNewListingScheduleController"));
    }

    /**
     * Reads the AppData flag on each click, so a change to it takes effect without recreating this
     * screen.
     */
    @OnClick(R.id.buttonScheduleShowing)
    public void scheduleShowingClick() {
        scheduleShowingClick(AppData.getAppointmentDisplayImprovements());
    }

    /**
     * Takes the decision as a parameter, so either route can be run by passing the flag directly,
     * without the tag.
     */
    public void doneClick(boolean isFromScheduleEvent) {
        if (isFromScheduleEvent) navigateToClientScheduleCalendarScreen();
        else popToRoot();
    }

    /**
     * true opens ScheduleShowingV2 and false opens the older ScheduleShowing, both for the same
     * client and listing.
     */
    public void scheduleShowingClick(boolean isEnabledScheduleImprovements) {
        if (isEnabledScheduleImprovements) {
            navigateToScheduleShowingV2();
        } else {
            navigateToScheduleShowingV1();
        }
    }
}
