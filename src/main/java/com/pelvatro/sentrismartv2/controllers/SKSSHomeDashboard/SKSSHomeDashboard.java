/*
 * Runs the showing-service home screen: a grid of navigation tiles plus today's confirmed,
 * not-confirmed and canceled showing counts. onCreateView injects dependencies, binds views, lays
 * out tiles through addItem, shows placeholder dashes and starts the showings request and, when
 * the assistant flag is set, the message-count request. Both requests report back to this
 * controller through deliverResponse or onError. A tile tap goes to onTileClick, which pushes the
 * matching controller. A reload event posted while the view exists reruns the same requests, since
 * registration happens in onCreateView and ends in onDestroyView.
 */
package com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.ReadAndDeleteMessageEventModel;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.OptIn.SKREAssistantOptIn;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.components.DashboardItem;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetSamMessagesCountCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateCall;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SKSSHomeDashboard extends Controller implements ApiResponse {

    public static final String TAG_DASHBOARD = "SKSSHomeDashboard";
    /**
     * Set to this controller in onCreateView and read through getInstance; it stays null until a
     * dashboard has created its view.
     */
    static SKSSHomeDashboard instance;
    /**
     * Filled from getRouter() in onCreateView or replaced by setRouter. Only onTileClick pushes
     * through this field; the two button handlers call getRouter() directly.
     */
    public Router router;

    @BindView(R.id.tableLayout)
    TableLayout tableLayout;

    @BindView(R.id.scheduleShowingBtn)
    Button scheduleShowingBtn;

    @BindView(R.id.monthText)
    TextView monthText;

    @BindView(R.id.dayText)
    TextView dayText;

    @BindView(R.id.todaysAppointmentText)
    TextView todaysAppointmentText;

    @BindView(R.id.confirmedTextTitle)
    TextView confirmedTextTitle;

    @BindView(R.id.confirmedTextValue)
    public TextView confirmedTextValue;

    @BindView(R.id.notConfirmedTextTitle)
    TextView notConfirmedTextTitle;

    @BindView(R.id.notConfirmedTextValue)
    public TextView notConfirmedTextValue;

    @BindView(R.id.canceledTextTitle)
    TextView canceledTextTitle;

    @BindView(R.id.canceledTextValue)
    public TextView canceledTextValue;

    /**
     * Shown while requests run; hidden by the showings response or by any error, but not by the
     * message-count response.
     */
    @BindView(R.id.spinner)
    public ProgressBar spinner;

    @Inject
    ApiService apiService;

    @Inject
    ItineraryListV2Builder itineraryListV2Builder;

    @Inject
    MyListingsListBuilder myListingsListBuilder;

    @Inject
    SelectPropertyBuilder selectPropertyBuilder;

    /**
     * -1 marks a count not yet received. setSamMessageCount ignores anything at or below zero, so
     * the sentinel and a real zero both leave the badge as it was.
     */
    private int samMessageCount = -1;

    /**
     * Tiles in the order addItem created them. It is replaced with a new list on each onCreateView
     * so tiles from an earlier view are not kept, and setSamMessageCount searches it for the SAM
     * tile.
     */
    public List<DashboardItem> dashboardItems = new ArrayList<>();

    public static SKSSHomeDashboard getInstance() {
        return instance;
    }

    /**
     * Returns at once when detached or without an activity, so no bound view is touched. Otherwise
     * it repeats the requests from onCreateView: showings for today's date in LocalDate's ISO form
     * with the "mylistings,requested" filter, plus the message count when the assistant flag is
     * on.
     */
    private void reloadDashboardDataInternal() {
        if (!this.isAttached() || this.getActivity() == null) return;

        spinner.setVisibility(View.VISIBLE);

        LocalDate date = LocalDate.now();
        apiService.provideGetShowingsForDateCall(this).initialize(false).execute(date.toString(), "mylistings,requested");

        if (AppData.getSAMAssistant()) {
            apiService.provideGetSamMessagesCountCall(this).execute();
        }
    }

    private void setSamMessageCount() {

        if (samMessageCount <= 0) return;

        // Only the first SAM tile gets the badge; with no SAM tile, nothing happens.
        dashboardItems.stream()
                .filter(item -> item.getItemType() == DashboardItem.Type.SAM)
                .findFirst()
                .ifPresent(item -> item.setBadgeCount(samMessageCount));
    }

    /**
     * Packs tiles into horizontal rows of tableLayout. A wide tile gets a new row of its own; a
     * narrow tile joins the last row unless it already holds two children, else it starts a new
     * row. The check counts children, not widths, so a narrow tile after a wide one shares its
     * row. Example: with calendar, itineraries, listings and SAM all narrow, rows are [calendar,
     * itineraries] and [listings, SAM], and a wide lockbox tile makes a third row. The first tile
     * of a row gets initView(true), every other tile initView(false).
     */
    public void addItem(String title, boolean isWide, int picture, DashboardItem.Type type) {

        DashboardItem dashboardItem = new DashboardItem(getActivity());
        dashboardItem.setTitle(title);
        dashboardItem.setPicture(picture);
        dashboardItem.setIsWide(isWide);
        dashboardItem.setItemType(type);
        // The listener captures this tile's type, so every tap is routed through onTileClick.
        dashboardItem.setCLickListener(view -> this.onTileClick(type));

        if (type == DashboardItem.Type.LOCKBOX_SERVICE) {
            dashboardItem.setShowRefreshIndicator(true);
        }

        dashboardItems.add(dashboardItem);

        // Converts 16 dp to pixels with rounding: density 2.0 gives 16*2+0.5 = 32.5, cast to 32;
        // density 1.5 gives 24.5, cast to 24. requireNonNull throws when there is no activity.
        float scale = Objects.requireNonNull(getActivity()).getApplicationContext().getResources().getDisplayMetrics().density;
        int requiredPadding = (int) (16 * scale + 0.5f);

        LinearLayout linearLayout;

        if (isWide) {
            dashboardItem.initView(false);
            linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 0, 0, requiredPadding);
            linearLayout.addView(dashboardItem);
            tableLayout.addView(linearLayout);
        } else {

            int tableViewChildCount = tableLayout.getChildCount();

            if (tableViewChildCount == 0) {

                dashboardItem.initView(true);
                linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0, 0, 0, requiredPadding);
                linearLayout.addView(dashboardItem);
                tableLayout.addView(linearLayout);

            } else {

                // The cast relies on every child of tableLayout being a LinearLayout, which holds
                // while only addItem adds rows.
                LinearLayout secondLastView = (LinearLayout) tableLayout.getChildAt(tableViewChildCount - 1);
                int currentLinearLayoutCount = secondLastView.getChildCount();

                if (currentLinearLayoutCount == 2) {
                    dashboardItem.initView(true);
                    linearLayout = new LinearLayout(getActivity());
                    linearLayout.setPadding(0, 0, 0, requiredPadding);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.addView(dashboardItem);
                    tableLayout.addView(linearLayout);
                } else {
                    dashboardItem.initView(false);
                    secondLastView.addView(dashboardItem);
                }

            }
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {

        // Runs for each response type, including the message count.
        if ((MainActivity) getActivity() != null) {
            // After a network response, just set the top toolbar to visible
            ((MainActivity) getActivity()).displayTopBar(true);
        }

        // The response type picks the branch; a type matching neither constant is ignored.
        if (response.getType().equals(GetShowingsForDateCall.GET_SHOWINGS_FOR_DATE)) {
            ShowingsList showingsList = response.getObject(ShowingsList.class);
            ShowingsList.Totals totalnums = showingsList.getTotals();

            confirmedTextValue.setText(totalnums.getConfirmed());
            notConfirmedTextValue.setText(totalnums.getNotConfirmed());
            canceledTextValue.setText(totalnums.getCanceled());

            spinner.setVisibility(View.GONE);

        } else if (response.getType().equals(GetSamMessagesCountCall.GET_SAM_MESSAGES_COUNT)) {
            // Stores the count first because setSamMessageCount reads the field, not an argument.
            samMessageCount = (Integer) response.getData();
            this.setSamMessageCount();
        }
    }

    /**
     * Shared by both requests, so a failed message-count call also hides the spinner and shows its
     * message, and the log text mentions showings either way.
     */
    @Override
    public void onError(Throwable throwable) {
        AppData.debuglog("Error getting showings for date: " + throwable.getMessage());
        AppData.showMessage(throwable.getMessage());
        spinner.setVisibility(View.GONE);
    }

    /**
     * Runs on every attach, including a return from a pushed controller, so the title image,
     * drawer, icons and nav menu are restored. Unlike onCreateView it casts the activity without a
     * null check.
     */
    @Override
    protected void onAttach(@NonNull View view) {

        super.onAttach(view);

        MainActivity.setTitleImage("showingservice");
        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();
        ((MainActivity) getActivity()).showNavMenu();

    }

    /**
     * Order matters: injection must come before apiService is used, ButterKnife.bind before
     * addItem writes into tableLayout, and dashboardItems must be reset before the tiles are
     * added.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        // Sets the last visited landing screen
        AppData.setLastVisitedLandingScreen("showingservice");

        if ((MainActivity) getActivity() != null) {

            ((MainActivity) getActivity()).showNavMenu();
            ((MainActivity) getActivity()).displayTopBar(true);
            ((MainActivity) getActivity()).displayDrawer(true);
            ((MainActivity) getActivity()).hideAllIcons();

            // The application context is cast to SentriSmart, whose appComponent fills the four
            // @Inject fields; this only runs when an activity is present.
            SentriSmart app = (SentriSmart) Objects.requireNonNull(getApplicationContext());
            app.appComponent.inject(this);
        }

        View view = inflater.inflate(R.layout.sksshome_dashboard_controller, container, false);

        // Log ScreenProperty Analytics 
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        boolean isAgentAffiliate = AppData.isAgentAffiliate();

        dashboardItems = new ArrayList<>();
        instance = this;

        // Tile order decides row packing in addItem, so reordering these calls changes the grid.
        this.addItem(AppData.getLanguageText("viewcalendar"), false, R.drawable.calendarlist, DashboardItem.Type.VIEW_CALENDAR);
        this.addItem(AppData.getLanguageText("myitineraries"), false, R.drawable.myitineraries, DashboardItem.Type.MY_ITINERARIES);

        if (!isAgentAffiliate) {
            // Affiliates get no listings tile; for them SAM starts the second row alone.
            this.addItem(AppData.getLanguageText("mylistings"), false, R.drawable.lasticon, DashboardItem.Type.MY_LISTINGS);
        }

        this.addItem(AppData.getLanguageText("samtm"), false, R.drawable.samlabelicon, DashboardItem.Type.SAM);

        if (AppData.getLockboxSubscriber()) {
            // The lockbox tile is wide only for non-affiliates; for affiliates it is narrow and
            // joins SAM's row.
            this.addItem(AppData.getLanguageText("lockboxservice"), !isAgentAffiliate, R.drawable.lockboxservicewhite, DashboardItem.Type.LOCKBOX_SERVICE);
        }

        // Post a read-and-delete event for the deep link room message
        EventBus.getDefault().post(new ReadAndDeleteMessageEventModel("deep_link_room"));

        // Set labels from language text
        scheduleShowingBtn.setText(AppData.getLanguageText("scheduleashowing"));
        confirmedTextTitle.setText(AppData.getLanguageText("confirmed"));
        notConfirmedTextTitle.setText(AppData.getLanguageText("notconfirmed"));
        canceledTextTitle.setText(AppData.getLanguageText("canceled"));
        // The dashes stay until the showings response replaces them.
        confirmedTextValue.setText("-");
        notConfirmedTextValue.setText("-");
        canceledTextValue.setText("-");

        // Set month and day
        router = getRouter();
        LocalDate date = LocalDate.now();
        String month = date.getMonth().name();
        // Turns the enum name into title case, for example MARCH becomes "March". Unlike the other
        // labels, it does not go through getLanguageText.
        month = month.substring(0, 1).toUpperCase() + month.substring(1).toLowerCase();
        monthText.setText(month);
        dayText.setText(String.valueOf(date.getDayOfMonth()));
        todaysAppointmentText.setText(AppData.getLanguageText("todaysappointments"));

        // Show spinner and get showings
        spinner.setVisibility(View.VISIBLE);

        // Get the number of appointments
        apiService.provideGetShowingsForDateCall(this).initialize(false).execute(date.toString(), "mylistings,requested");

        if (AppData.getSAMAssistant()) {
            apiService.provideGetSamMessagesCountCall(this).execute();
        }

        // Registered last, so a reload event cannot arrive before the views are bound and
        // apiService is injected.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {

        // The check keeps unregistering paired with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroyView(view);
    }

    /**
     * Stores "false" as a string in the schedule-dashboard setting, then pushes SelectProperty set
     * up with "scheduleshowing" under the "SelectProperty" tag.
     */
    @OnClick({R.id.scheduleShowingBtn})
    public void onScheduleShowingClick() {

        SelectProperty selectProperty = selectPropertyBuilder.build();
        selectProperty.initialize("scheduleshowing");
        AppData.setShowScheduleDashoard("false");

        getRouter().pushController(
                RouterTransaction.with(selectProperty)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("SelectProperty")
        );
    }


    /**
     * Opens ScheduleDashboard with its default initialize(), whereas the calendar tile asks for
     * the DAY view.
     */
    @OnClick({R.id.showingDateAndDataContainer})
    public void onShowingDateAndDataContainerClick() {
        getRouter().pushController(
                RouterTransaction.with(new ScheduleDashboard().initialize())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD)
        );
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the view updates in the reload need. The
     * method is only called by EventBus through reflection.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkssHomeDashboardReload(SkssHomeDashboardReloadEvent eventModel) {
        reloadDashboardDataInternal();
    }

    /**
     * Maps the tile type to a new controller and tag, then pushes it through the router field with
     * horizontal transitions. SAM opens the opt-in screen when the assistant flag is off,
     * otherwise the message list. SAM and lockbox pushes carry a null tag. An unmatched type
     * leaves controller null, so nothing is pushed.
     */
    public void onTileClick(DashboardItem.Type tileType) {

        Controller controller = null;
        String tag = null;

        switch (tileType) {
            case VIEW_CALENDAR:
                controller = new ScheduleDashboard().initialize(ScheduleDashboard.ScheduleDashboardView.DAY);
                tag = ScheduleDashboard.TAG_SCHEDULE_DASHBOARD;
                break;
            case MY_ITINERARIES:
                controller = itineraryListV2Builder.build();
                tag = ItineraryListV2.TAG_MY_ITINERARY_LIST;
                break;
            case MY_LISTINGS:
                MyListingsList list = myListingsListBuilder.build();
                list.initialize();
                controller = list;
                tag = "MyListingsListController";
                break;
            case SAM:
                if (!AppData.getSAMAssistant()) {
                    controller = new SKREAssistantOptIn(false);
                    break;
                }
                SAMMessages messages = new SAMMessages();
                messages.initialize();
                controller = messages;
                break;
            case LOCKBOX_SERVICE:
                controller = new LandingController();
                break;
            default:
                break;
        }

        if (controller != null) {
            router.pushController(RouterTransaction.with(controller)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(tag));
        }
    }

    /**
     * Replaces the router used by onTileClick; a later onCreateView overwrites it with
     * getRouter().
     */
    public void setRouter(Router router) {
        this.router = router;
    }
}
