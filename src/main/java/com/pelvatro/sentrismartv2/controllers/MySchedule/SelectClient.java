/*
 * Shows the user's clients as a pull-to-refresh list and sends the chosen one to the next screen.
 * One of the initialize methods, or the Bundle constructor when restoring, sets from, property,
 * destination and settings. onCreateView then binds the views, injects dependencies, and either
 * shows a list it was already given or asks the API; the reply comes back through deliverResponse
 * or onError. A tap on a row opens the add-contact screen when destination is
 * "managecontactsclientadd", and otherwise a showing screen chosen by a feature flag. Scheduling
 * context arrives through EventBus events or the last initialize method and is passed on
 * unchanged. A loaded flag kept in SelectClientData, outside this class, steers the first load.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientListRecord;
import com.pelvatro.sentrismartv2.adapters.ListingListRecord;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientAdapter;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAddClientContactBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.SelectClientData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.exceptions.NoNetworkException;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSAdditionalShowingInfo;
import com.pelvatro.sentrismartv2.tasks.GetClientListCall;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class SelectClient extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_clients)
    RecyclerView clientList;

    @BindView(R.id.swipe_clients)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_no_data)
    TextView textNoData;

    @BindView(R.id.property_info_container)
    RelativeLayout propertyInfoContainer;

    @BindView(R.id.text_address)
    TextView textAddress;

    @BindView(R.id.text_lbsn)
    TextView textLbsn;

    @BindView(R.id.property_image)
    RoundedImageView imageProperty;

    @BindView(R.id.add)
    LinearLayout add;

    public final String TAG_SELECT_CLIENT = "SelectClientController";
    public final String CLIENT_LIST = "ClientList";
    /**
     * Name of the screen that opened this one. onAttach and shouldDisplayAddClient call equals on
     * it, so it must be set before the view is attached.
     */
    private String from;
    /**
     * The listing being scheduled. It is needed whenever destination is empty, both for the header
     * in onCreateView and for every scheduling screen opened from here.
     */
    private MySchedulePropertyRecord property;
    /**
     * Clients to show: either handed in by initialize or replaced by each API reply.
     */
    List<MyScheduleClientRecord> client;
    /**
     * Kept across view recreation, so onCreateView can put the previous adapter back on the new
     * RecyclerView before any reload.
     */
    private MyScheduleClientAdapter adapter;
    private String destination = "";
    /**
     * Listing settings for the contacts flow; they are passed to the adapter and to
     * MyListingsAddClientContact.
     */
    private MyListingsSettingsResponse settings;

    @Inject
    MyListingsAddClientContactBuilder myListingsAddClientContactBuilder;

    @Inject
    ScheduleShowingBuilder scheduleShowingBuilder;

    @Inject
    ScheduleShowingV2Builder scheduleShowingV2Builder;

    @Inject
    AddNewClientBuilder addNewClientBuilder;

    /**
     * Used by loadClients, so it must be injected before any load starts.
     */
    @Inject
    public ApiService apiService;
    View view;

    public SelectClient() {
    }

    /**
     * Entry for the listing contacts flow; property stays null here, so onCreateView relies on
     * destination being non-empty to skip the property header. The three values are kept in the
     * args for the Bundle constructor.
     */
    public SelectClient initialize(final String from,
                                   final String destination,
                                   final MyListingsSettingsResponse settings) {
        this.from = from;
        this.destination = destination;
        this.settings = settings;
        getArgs().putString("from", from);
        getArgs().putString("destination", destination);
        getArgs().putString("settings", new Gson().toJson(settings));
        return this;
    }
    /**
     * The conflicts, additional showing info and showing settings are filled by the EventBus
     * handlers below or by the last initialize method. They are only passed on to
     * ScheduleShowingV2, and they are null when neither source has set them.
     */
    public SchedulingConflictsOnDate conflicts;

    private ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent;

    private SKSSAdditionalShowingInfo sKSSAdditionalShowingInfo;

    /**
     * Each handler runs on the main thread and simply replaces its field with the latest posted
     * event. The handlers receive events only while registered, between onCreateView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedulingConflictsOnDate conflicts) {
        this.conflicts = conflicts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SKSSAdditionalShowingInfo sKSSAdditionalShowingInfo) {
        this.sKSSAdditionalShowingInfo = sKSSAdditionalShowingInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent) {
        this.showingSettingsForListingAndAgent = showingSettingsForListingAndAgent;
    }

    /**
     * Entry from the schedule flow. Destination stays "", so the property header is shown and a
     * row tap leads to scheduling; property must therefore not be null.
     */
    public SelectClient initialize(final String from,
                                   final MySchedulePropertyRecord property) {
        this.from = from;
        this.property = property;
        getArgs().putString("from", from);
        getArgs().putString("property", new Gson().toJson(property));
        return this;
    }

    /**
     * Reads back what initialize kept in the args: from, and the destination and settings or the
     * property. The client list and the scheduling context are not kept; the list is loaded again.
     */
    public SelectClient(final Bundle args) {
        super(args);
        this.from = args.getString("from");
        this.destination = args.getString("destination", "");
        this.settings = new Gson().fromJson(args.getString("settings"), MyListingsSettingsResponse.class);
        this.property = new Gson().fromJson(args.getString("property"), MySchedulePropertyRecord.class);
    }

    /**
     * Works like the two-argument form but also takes a client list and the scheduling context. A
     * non-empty list is shown without calling the API unless the loaded flag is set. Only from and
     * property go into the args.
     */
    public SelectClient initialize(final String from,
                                   final MySchedulePropertyRecord property,
                                   final List<MyScheduleClientRecord> client,
                                   final ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent,
                                   final SKSSAdditionalShowingInfo sKSSAdditionalShowingInfo,
                                   final SchedulingConflictsOnDate conflicts) {
        this.conflicts = conflicts;
        this.sKSSAdditionalShowingInfo = sKSSAdditionalShowingInfo;
        this.showingSettingsForListingAndAgent = showingSettingsForListingAndAgent;
        this.client = client;
        this.from = from;
        this.property = property;
        getArgs().putString("from", from);
        getArgs().putString("property", new Gson().toJson(property));
        return this;
    }

    /**
     * Builds a new adapter over the list. Its click callback picks the next screen from the tapped
     * record. The method also clears the shared loaded flag and stops the refresh spinner. It is
     * only called with a non-empty list.
     */
    private void setAdapterData(final List<MyScheduleClientRecord> list) {
        SelectClientData.setHasLoaded(false);
        adapter = new MyScheduleClientAdapter(list, getApplicationContext(), (view, position, records) -> {
            MyScheduleClientRecord record = records.get(position);

            // Compared against the field, so destination must never be null; its default is "" and
            // only initialize() and the Bundle constructor (which also defaults to "") set it.
            if (destination.equals("managecontactsclientadd")) {
                MyListingsAddClientContact controller = myListingsAddClientContactBuilder.build();
                controller.initialize(settings, record);
                getRouter().pushController(
                        RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("MyListingsAddClientContactController"));
            } else {
                final ClientListRecord clientRecord = new ClientListRecord();
                clientRecord.setName(record.getFirstName() + " " + record.getLastName());
                clientRecord.setEmail(record.getEmailAddress());
                clientRecord.setId(record.getClientID());
                clientRecord.setPhotoUrl(record.getPhotoURL());

                ListingListRecord listingListRecord = new ListingListRecord();
                listingListRecord.setAddress(property.getAddress());
                listingListRecord.setId(property.getListingID());

                // The feature flag picks one of two scheduling screens. The newer one receives the
                // scheduling context and a null first argument; the older one takes only the
                // client and the property.
                if (AppData.getAppointmentDisplayImprovements()) {
                    ScheduleShowingV2 controller = scheduleShowingV2Builder.build();
                    controller.initialize(null, record,
                            property, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts);
                    getRouter().pushController(
                            RouterTransaction.with(controller)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                                    .tag("ScheduleShowingControllerV2"));
                } else {
                    ScheduleShowing controller = scheduleShowingBuilder.build();
                    controller.initialize(record, property);
                    getRouter().pushController(
                            RouterTransaction.with(controller)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                                    .tag("ScheduleShowingController"));
                }
            }
        }, settings);
        clientList.setAdapter(adapter);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void deliverResponse(final ApiResponseModel model) {
        // Only client list replies are handled; other reply types are ignored. The old list is
        // emptied before the reference is replaced. Example: a reply with three records goes to
        // setAdapterData, while an empty reply either opens scheduling with no client or shows the
        // no-clients text.
        if (model.getType().equals(GetClientListCall.GET_CLIENT_LIST)) {
            swipeRefresh.setRefreshing(false);
            if (client != null) {
                client.clear();
            }
            client = model.getList(MyScheduleClientRecord.class);
            if (client.size() != 0) {
                setAdapterData(client);
            } else {
                SelectClientData.setHasLoaded(false);
                // No clients and no way to add one: go straight to scheduling without a client
                if (destination.isEmpty() && !AppData.getEnableAddingAClient()) {
                    if (AppData.getAppointmentDisplayImprovements()) {
                        ScheduleShowingV2 controller = scheduleShowingV2Builder.build();
                        controller.initialize(null, null,
                                property, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts);
                        getRouter().pushController(
                                RouterTransaction.with(controller)
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler())
                                        .tag("ScheduleShowingControllerV2"));
                    } else {
                        ScheduleShowing controller = scheduleShowingBuilder.build();
                        controller.initialize(property);
                        getRouter().pushController(
                                RouterTransaction.with(controller)
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler())
                                        .tag("ScheduleShowingController"));
                    }
                } else {
                    // Reached when destination is set or adding a client is enabled; the user
                    // stays on this screen and sees the message.
                    textNoData.setText(AppData.getLanguageText("noactiveclients"));
                    textNoData.setVisibility(View.VISIBLE);
                }
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the spinner and starts the client list call with this controller as the callback, so
     * the result arrives in deliverResponse or onError.
     */
    private void loadClients() {
        swipeRefresh.setRefreshing(true);
        apiService.provideGetClientListCall(this).execute();
    }

    @OnClick(R.id.add)
    public void onAddClientClick() {
        // Opens the add-client screen and tells it that it was opened from here.
        getRouter().pushController(
                RouterTransaction.with(addNewClientBuilder.build().initialize("selectclient"))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("AddNewClientController"));
    }

    @Override
    protected void onAttach(@NonNull final View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
        // The listing settings flow hides the toolbar icons; any other caller turns on the client
        // roster skip text, whose click handler is set in onCreateView.
        if (from.equals("MyListingsSettingsController")) {
            ((MainActivity) getActivity()).hideAllIcons();
        } else {
            ((MainActivity) getActivity()).setClientRosterSkip();
        }
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
        view = inflater.inflate(R.layout.controller_select_client, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Registering here pairs with the unregister in onDestroyView. EventBus refuses a second
        // registration of the same object, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        SentriSmart applicationContext = (SentriSmart) getApplicationContext();
        // Injection has to happen before loadClients below, which needs apiService, and before any
        // row tap uses the builders.
        SentriSmart.appComponent.inject(this);

        textTitle.setText(AppData.getLanguageText("selectaclient"));

        ((MainActivity) getActivity()).displayDrawer(true);

        clientList.setAdapter(adapter);
        clientList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // If the shared loaded flag is set, only the no-clients text is shown. Otherwise a
        // non-empty list from initialize is shown directly, and a null or empty list triggers an
        // API call.
        if (!SelectClientData.getHasLoaded()) {
            if (client != null && !client.isEmpty()) {
                setAdapterData(client);
            } else {
                loadClients();
            }
        } else {
            textNoData.setText(AppData.getLanguageText("noactiveclients"));
            textNoData.setVisibility(View.VISIBLE);
        }
        // A divider is added each time a view is created. The RecyclerView is newly inflated with
        // each view, so the dividers do not pile up.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                clientList.getContext(), DividerItemDecoration.VERTICAL);
        clientList.addItemDecoration(itemDecoration);

        swipeRefresh.setOnRefreshListener(SelectClient.this);

        // An empty destination means the schedule flow, where property must be non-null. When a
        // destination is set, the property header is hidden instead.
        if (destination.isEmpty()) {
            textAddress.setText(property.getAddress());
            textLbsn.setText("Lockbox SN: " + property.getLbsn());
            // The photo is loaded only for a non-empty URL; otherwise the layout's own image
            // stays.
            if (property.getPhotoURL() != null && !property.getPhotoURL().isEmpty()) {
                Glide.with(getActivity()).load(property.getPhotoURL()).into(imageProperty);
            }
        } else {
            propertyInfoContainer.setVisibility(View.GONE);
            ((MainActivity) getActivity()).hideAllIcons();
        }
        ((MainActivity) getActivity()).clientRosterSkipText.setOnClickListener(v -> {
            // The skip text on the main activity opens scheduling with no client, as an empty list
            // does when clients cannot be added. The listener is set again on every view creation
            // and replaces the previous one.
            if (AppData.getAppointmentDisplayImprovements()) {
                ScheduleShowingV2 controller = scheduleShowingV2Builder.build();
                controller.initialize(null, null,
                        property, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts);
                getRouter().pushController(
                        RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("ScheduleShowingControllerV2"));
            } else {
                ScheduleShowing controller = scheduleShowingBuilder.build();
                controller.initialize(property);
                getRouter().pushController(
                        RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("ScheduleShowingController"));
            }
        });

        // The add button is only ever made visible here, never hidden, so the layout's default
        // applies when this returns false.
        if (shouldDisplayAddClient()) {
            add.setVisibility(View.VISIBLE);
        }
        SentriSmart.hideKeyboard(AppData.getActivity());
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull final View view) {
        super.onDestroyView(view);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(final Throwable e) {
        // Logs the failure and stops the spinner; only a missing network gets a message. The
        // dialog is posted with runOnUiThread so it shows on the main thread, whichever thread
        // reports the error. requireNonNull throws if the controller has no activity.
        LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), true);
        AppData.debuglog("Clients get exception: " + e.getMessage());
        swipeRefresh.setRefreshing(false);
        if (e instanceof NoNetworkException) {
            Activity activity = getActivity();
            Objects.requireNonNull(activity);
            activity.runOnUiThread(() -> AppData.showMessageWithTitle(
                    AppData.getLanguageText("nointernetconnection"),
                    AppData.getLanguageText("pleasecheckyourinternetconnection"),
                    AppData.getLanguageText("ok")));
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        loadClients();
    }

    /**
     * Example: from "SelectAgent" or "SelectProperty" follows the add-a-client setting,
     * "MyListingsSettingsController" follows the add-from-contacts setting, and any other value
     * gives false.
     */
    public boolean shouldDisplayAddClient() {
        if (from.equals("SelectAgent") || from.equals("SelectProperty")) {
            return AppData.getEnableAddingAClient();
        } else if (from.equals("MyListingsSettingsController")) {
            return AppData.getEnableAddClientFromContacts();
        }
        return false;
    }
}
