package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.DashboardShowingsAdapter;
import com.pelvatro.sentrismartv2.adapters.LandingTileAdapter;
import com.pelvatro.sentrismartv2.adapters.LandingTileModel;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.CalendarSettings;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedback;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestAcceptedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestDeclinedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.OptIn.SKREAssistantOptIn;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Subscription;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.CancelShowingRequestCall;
import com.pelvatro.sentrismartv2.tasks.ConfirmShowingCall;
import com.pelvatro.sentrismartv2.tasks.DeclineShowingCall;
import com.pelvatro.sentrismartv2.tasks.GetSamMessagesCountCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateRangeCall;
import com.pelvatro.sentrismartv2.tasks.ResendShowingRequestCall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class Dashboard extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener {
    public static final String CONFIRMED_APPOINTMENT = "confirmed";
    public static final String REJECTED_APPOINTMENT = "rejected";
    public static final String PENDING_APPOINTMENT = "pending";
    public static final String CANCELED_APPOINTMENT = "canceled";
    public static int TODAY = 0;
    public static int TOMORROW = 1;
    public static int ALL = 2;
    static Dashboard instance;
    @Inject
    public CancellationReasonBuilder cancellationReasonBuilder;
    @Inject
    public DashboardBuilder dashboardBuilder;
    @Inject
    public DeclineReasonBuilder declineReasonBuilder;
    @Inject
    ItineraryListV2Builder itineraryListV2Builder;
    @Inject
    SelectPropertyBuilder selectPropertyBuilder;
    @BindView(R.id.allContainer)
    public RelativeLayout allContainer;
    @BindView(R.id.allShowings)
    Button allShowings;
    @BindView(R.id.iHave)
    Button iHave;
    @BindView(R.id.myListings)
    Button myListings;
    @BindView(R.id.today)
    Button today;
    @BindView(R.id.tomorrow)
    Button tomorrow;
    @BindView(R.id.all)
    Button all;
    @BindView(R.id.appointments)
    RecyclerView appointments;
    @BindView(R.id.confirmedNumber)
    public TextView confirmedNumber;
    @BindView(R.id.notConfirmedNumber)
    public TextView notConfirmedNumber;
    @BindView(R.id.dashboardRefresh)
    SwipeRefreshLayout dashboardRefresh;
    @BindView(R.id.confirmed)
    TextView confirmed;
    @BindView(R.id.notConfirmed)
    TextView notConfirmed;
    @BindView(R.id.pageContainer)
    LinearLayout pageContainer;
    @BindView(R.id.spinnerBlue)
    public ProgressBar spinnerBlue;
    @BindView(R.id.spinnerYellow)
    public ProgressBar spinnerYellow;
    @BindView(R.id.blueCircle)
    LinearLayout blueCircle;
    @BindView(R.id.yellowCircle)
    LinearLayout yellowCircle;
    @Inject
    AgentScheduleCalendarBuilder agentScheduleCalendarBuilder;
    @Inject
    AgentScheduleEditBuilder agentScheduleEditBuilder;
    @Inject
    AgentScheduleEditV2Builder agentScheduleEditV2Builder;
    @Inject
    ClientRosterBuilder clientRosterBuilder;
    @Inject
    MyListingsListBuilder myListingsListBuilder;
    @Inject
    DashboardShowingRequestAcceptedBuilder dashboardShowingRequestAcceptedBuilder;
    @Inject
    DashboardShowingRequestDeclinedBuilder dashboardShowingRequestDeclinedBuilder;
    @Inject
    DashboardShowingResendRequestBuilder dashboardShowingResendRequestBuilder;
    public final String TAG_DASHBOARD = "DashboardController";
    private DashboardShowingsAdapter showingsAdapter;
    public View view;
    private int selectedDateOption = 0;
    private String filters = "mylistings";
    private ApiResponse responseView;
    public Subscription subscriptions = new Subscription();
    private boolean bFromMenu = false;
    private boolean makeRootView = false;
    private LandingTileAdapter adapter;

    @Inject
    public ApiService apiService;

    public Dashboard() {
    }

    public Dashboard(Bundle bundle) {
        super(bundle);
    }

    public Dashboard initialize() {
        return this;
    }

    public DashboardShowingsAdapter populateRecyclerView(ShowingsList showingsList) {
        return populateRecyclerView(showingsList, -1);
    }

    public Dashboard initialize(String filter, int selectedDate) {
        filters = filter;
        selectedDateOption = selectedDate;
        return this;
    }

    public DashboardShowingsAdapter populateRecyclerView(ShowingsList showingsList, int expandedPosition) {

        DashboardShowingsAdapter.AdapterListener listener = new DashboardShowingsAdapter.AdapterListener() {
            @Override
            public void cardOnClick(View v, int pos, boolean onlyPrevious) {
                showingsAdapter.setExpandedPosition(!onlyPrevious ? pos : -1);

                TransitionManager.beginDelayedTransition(appointments);

                showingsAdapter.notifyItemChanged(showingsAdapter.getPreviousExpandedPosition());

                showingsAdapter.notifyItemChanged(pos);
            }

            @Override
            public void confirmOnClick(View v, int pos) {

                dashboardRefresh.setRefreshing(true);
                apiService.provideConfirmShowingCall(responseView).execute(ModelMapperHelper.convertModelToJsonString(showingsList.get(pos)));
            }

            @Override
            public void itineraryCardOnClick(View v, int pos, String address) {
                Controller itineraryLoading = new ItineraryCalendarLoadingV2().initialize(address, false,
                        ModelMapperHelper.getObject(ScheduleDashboardRecord.ItineraryData.class, showingsList), null);
                AppData.getRouter()
                        .pushController(
                                RouterTransaction.with(itineraryLoading)
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler())
                        );
            }

            @Override
            public void declineOnClick(View v, int pos) {
                // if cancellation reasons are turned on, route to reason view, else decline directly
                if (AppData.getCancellationReasonsAppSetting()) {
                    Controller declineReasonScreen = declineReasonBuilder.build();
                    ((DeclineReason) declineReasonScreen).initialize(showingsList.get(pos));
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(declineReasonScreen)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag(TAG_DASHBOARD)
                            );
                } else {
                    dashboardRefresh.setRefreshing(true);
                    apiService.provideDeclineShowingCall(responseView).execute(ModelMapperHelper.convertModelToJsonString(showingsList.get(pos)));
                }
            }

            @Override
            public void cancelRequest(View v, int pos) {
                // if cancellation reasons are turned on, route to reason view, else cancel directly
                if (AppData.getCancellationReasonsAppSetting()) {
                    Controller cancellationReasonScreen = cancellationReasonBuilder.build();
                    ((CancellationReason) cancellationReasonScreen).initialize(showingsList.get(pos), TAG_DASHBOARD);
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(cancellationReasonScreen)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag(TAG_DASHBOARD)
                            );
                } else {
                    dashboardRefresh.setRefreshing(true);
                    apiService.provideCancelShowingRequestCall(responseView).initialize(showingsList.get(pos)).execute();
                }
            }

            @Override
            public void resendRequest(View v, int pos) {
                dashboardRefresh.setRefreshing(true);
                apiService.provideResendShowingRequestCall(responseView).execute(ModelMapperHelper.convertModelToJsonString(showingsList.get(pos)));

            }

            @Override
            public void editAppointment(View v, int pos) {
                ShowingsRecord appointment = showingsList.get(pos);
                if (AppData.getAppointmentDisplayImprovements()) {
                    AgentScheduleEditV2 scheduleEditV2 = agentScheduleEditV2Builder.build();
                    scheduleEditV2.initialize(appointment, filters.equals("requested"));
                    scheduleEditV2.initialize(TAG_DASHBOARD);
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(scheduleEditV2)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag("AgentScheduleEditV2Controller")
                            );
                } else {
                    AgentScheduleEdit scheduleEdit = agentScheduleEditBuilder.build();
                    scheduleEdit.initialize(appointment);
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(scheduleEdit)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag("AgentScheduleEditController")
                            );
                }
            }
        };
        return new DashboardShowingsAdapter(getApplicationContext(), showingsList.getAll(), listener, expandedPosition, filters);
    }

    public Dashboard initialize(boolean makeRoot) {
        selectedDateOption = 0;
        filters = "requested";
        makeRootView = true;
        return this;
    }

    public Dashboard initialize(boolean makeRoot, boolean fromMenu) {
        bFromMenu = fromMenu;
        if (makeRoot) {
            return initialize(makeRoot);
        } else {
            return this;
        }
    }

    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    private void selectToday() {
        today.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        tomorrow.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        all.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        today.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_selected_blue));
        tomorrow.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_unselected));
        all.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_unselected));
    }

    public static Dashboard getInstance() {
        return instance;
    }

    private void selectTomorrow() {
        tomorrow.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        today.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        all.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        tomorrow.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_selected_blue));
        today.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_unselected));
        all.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_unselected));
    }

    private void selectAll() {
        today.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        tomorrow.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        all.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        today.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_unselected));
        tomorrow.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_unselected));
        all.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_button_selected_blue));
    }

    private void selectMyListings() {
        allShowings.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        iHave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        myListings.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sentriSmartBlue));
        allShowings.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_unselected));
        iHave.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_unselected));
        myListings.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_selected_blue));
    }

    private void selectIHave() {
        allShowings.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        iHave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sentriSmartBlue));
        myListings.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        allShowings.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_unselected));
        iHave.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_selected_blue));
        myListings.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_unselected));
    }

    private void selectAllShowings() {
        allShowings.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sentriSmartBlue));
        iHave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        myListings.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.imperialBlue));
        allShowings.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_selected_blue));
        iHave.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_unselected));
        myListings.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.flat_button_unselected));
    }

    @OnClick(R.id.today)
    public void today() {
        selectedDateOption = TODAY;
        selectToday();
        onRefresh();
    }

    @OnClick(R.id.tomorrow)
    public void tomorrow() {
        selectedDateOption = TOMORROW;
        selectTomorrow();
        onRefresh();
    }

    @OnClick(R.id.all)
    public void all() {
        selectedDateOption = ALL;
        selectAll();
        onRefresh();
    }

    @OnClick(R.id.allShowings)
    public void allShowings() {
        filters = "mylistings,requested";
        selectAllShowings();
        onRefresh();
    }

    @OnClick(R.id.myListings)
    public void myListings() {
        filters = "mylistings";
        selectMyListings();
        onRefresh();
    }

    @OnClick(R.id.iHave)
    public void iHave() {
        filters = "requested";
        selectIHave();
        onRefresh();
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {

        String responseTag = response.getType();
        switch (responseTag) {
            case GetShowingsForDateCall.GET_SHOWINGS_FOR_DATE:
            case GetShowingsForDateRangeCall.GET_SHOWINGS_FOR_DATE_RANGE:
                ShowingsList showingsList = response.getObject(ShowingsList.class);
                showingsAdapter = populateRecyclerView(showingsList);
                appointments.setAdapter(showingsAdapter);
                appointments.setItemAnimator(null);

                if (AppData.getEnableItinerariesAddtoExisting() && filters.equals("requested")) {

                    Map<String, Integer> showingCounts = getShowingsWithItinerariesCount(showingsList);

                    if (showingCounts.get("confirmed") > 9) {
                        confirmedNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                    }

                    if (showingCounts.get("notconfirmed") > 9) {
                        notConfirmedNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                    }
                    confirmedNumber.setText(String.valueOf(showingCounts.get("confirmed")));
                    notConfirmedNumber.setText(String.valueOf(showingCounts.get("notconfirmed")));

                } else {
                    // if it's multiple digits then change the text size to fit
                    if (showingsList.getTotals().getConfirmed().length() > 1) {
                        confirmedNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                    }

                    if (showingsList.getTotals().getNotConfirmed().length() > 1) {
                        notConfirmedNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                    }

                    confirmedNumber.setText(showingsList.getTotals().getConfirmed());
                    notConfirmedNumber.setText(showingsList.getTotals().getNotConfirmed());

                    // set the AppData properties for Dashboard Numbers after a successful load
                    if (filters.equals("mylistings,requested") && (selectedDateOption == ALL)) {
                        AppData.setConfirmedAppointments(showingsList.getTotals().getConfirmed());
                        AppData.setUnconfirmedAppointments(showingsList.getTotals().getNotConfirmed());
                    }

                }

                spinnerBlue.setVisibility(View.GONE);
                spinnerYellow.setVisibility(View.GONE);
                confirmedNumber.setVisibility(View.VISIBLE);
                notConfirmedNumber.setVisibility(View.VISIBLE);
                pageContainer.setVisibility(View.VISIBLE);


                break;
            case DeclineShowingCall.DECLINE_SHOWING:
            case ConfirmShowingCall.CONFIRM_SHOWING:

            case ResendShowingRequestCall.RESEND_SHOWING_REQUEST:
            case CancelShowingRequestCall.CANCEL_SHOWING_REQUEST:


                dashboardRefresh.setRefreshing(false);
                String dateOfAppointment;
                String timeOfAppointment = "";
                String name;

                AppointmentAction appointmentAction = response.getObject(AppointmentAction.class);

                DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                DateFormat targetFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
                DateFormat targetShortTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

                parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    String start = appointmentAction.getAppointment().getStartDate();
                    Date date = parseFormat.parse(start);

                    timeOfAppointment = targetShortTimeFormat.format(date);

                    dateOfAppointment = targetFormat.format(date);
                } catch (ParseException ex) {
                    dateOfAppointment = "";
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getName(), true);
                }
                String action = appointmentAction.getAction();

                name = appointmentAction.getShowingAgent().getFirstName() + " " + appointmentAction.getShowingAgent().getLastName();

                switch (action) {
                    case "confirm":
                        DashboardShowingRequestAccepted requestAccepted = dashboardShowingRequestAcceptedBuilder.build();
                        requestAccepted.initialize(name, appointmentAction.getListing().getAddress(), dateOfAppointment, timeOfAppointment, filters, selectedDateOption);
                        getRouter()
                                .pushController(
                                        RouterTransaction.with(requestAccepted)
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler())
                                                .tag("DashboardShowingRequestAcceptedController")
                                );
                        break;
                    case "decline":
                        DashboardShowingRequestDeclined requestDeclined = dashboardShowingRequestDeclinedBuilder.build();
                        requestDeclined.initialize(name, appointmentAction.getListing().getAddress(), dateOfAppointment, timeOfAppointment, filters, selectedDateOption);
                        getRouter()
                                .pushController(
                                        RouterTransaction.with(requestDeclined)
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler())
                                                .tag("DashboardShowingRequestDeclinedController")
                                );
                        break;
                    case "resend":
                        DashboardShowingResendRequest resendRequest = dashboardShowingResendRequestBuilder.build();
                        resendRequest.initialize(name, appointmentAction.getListing().getAddress(), dateOfAppointment, timeOfAppointment, filters, selectedDateOption);
                        getRouter()
                                .pushController(
                                        RouterTransaction.with(resendRequest)
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler())
                                                .tag("DashboardShowingResendRequestController")
                                );
                        break;
                }
                break;
            case GetSamMessagesCountCall.GET_SAM_MESSAGES_COUNT:
                int badgeNumber = (Integer) response.getData();
                if (badgeNumber > 0) {
                    if (adapter != null) {
                        LandingTileModel tileModel = adapter.getItem(4);
                        tileModel.setBadgeNumber(badgeNumber);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        dashboardRefresh.setRefreshing(false);
    }

    public RecyclerView getAppointments() {
        return appointments;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        if (!bFromMenu) {
            MainActivity.setTitleImage("showingservice");
            if (!makeRootView) {
                ((MainActivity) getActivity()).setSelectedItem(R.id.nav_main);
            }
        } else {
            MainActivity.setTitleImage();
        }
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        int layoutId = 0;

        ((MainActivity) getActivity()).showNavMenu();
        if (!bFromMenu) {
            AppData.setLastVisitedLandingScreen("showingservice");
            layoutId = R.layout.dashboard;
            selectedDateOption = ALL;
            filters = "mylistings,requested";
        } else {
            layoutId = R.layout.dashboard_new;
        }
        instance = this;

        view = inflater.inflate(layoutId, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        responseView = this;
        SentriSmart app = (SentriSmart) getApplicationContext();
        app.appComponent.inject(this);

        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();

        String timeZoneID = AppData.getUserTimeZone();
        if (timeZoneID != null) {
            TimeZone.setDefault(TimeZone.getTimeZone(timeZoneID));
        }

        iHave.setText(AppData.getLanguageText("showingsihave"));
        myListings.setText(AppData.getLanguageText("showingsonmylistings"));
        allShowings.setText(AppData.getLanguageText("allshowings"));

        today.setText(AppData.getLanguageText("today"));
        tomorrow.setText(AppData.getLanguageText("tomorrow"));
        all.setText(AppData.getLanguageText("all"));

        confirmed.setText(AppData.getLanguageText("confirmed"));
        notConfirmed.setText(AppData.getLanguageText("notconfirmed"));

        dashboardRefresh.setOnRefreshListener(this);

        if (AppData.getEnableMobileSettings()) {
            allContainer.setVisibility(View.VISIBLE);
            allShowings.setText(AppData.getLanguageText("everything"));
        }
        if (selectedDateOption == TODAY) {
            selectToday();
        } else if (selectedDateOption == TOMORROW) {
            selectTomorrow();
        } else {
            selectAll();
        }

        // change things that need change if the agent is an affiliate
        if (AppData.isAgentAffiliate()) {
            myListings.setVisibility(View.GONE);
            filters = "requested";
        }

        // make sure the appropriate button is selected
        switch (filters) {
            case "mylistings,requested":
                selectAllShowings();
                break;
            case "requested":
                selectIHave();
                break;
            case "mylistings":
                selectMyListings();
                break;
        }

        onRefresh();

        appointments.setLayoutManager(new LinearLayoutManager(getActivity()));
        appointments.setItemAnimator(null);

        if (!bFromMenu) {
            ((TextView) view.findViewById(R.id.upcomingShowings)).setText(AppData.getLanguageText("upcomingshowings"));
            notConfirmed.setText(AppData.getLanguageText("notconfirmed"));
            blueCircle.setOnClickListener((view) -> {
                Controller dashboard = dashboardBuilder.build();
                ((Dashboard) dashboard).initialize(false, true);
                ((Dashboard) dashboard).initialize("mylistings,requested", ALL);

                getRouter()
                        .pushController(
                                RouterTransaction.with(dashboard)
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler())
                                        .tag(TAG_DASHBOARD)
                        );

            });
            yellowCircle.setOnClickListener((view) -> {
                Controller dashboard = dashboardBuilder.build();
                ((Dashboard) dashboard).initialize(false, true);
                ((Dashboard) dashboard).initialize("mylistings,requested", ALL);

                getRouter()
                        .pushController(
                                RouterTransaction.with(dashboard)
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler())
                                        .tag(TAG_DASHBOARD)
                        );
            });

            Button viewFullSchedule = view.findViewById(R.id.viewFullSchedule);
            viewFullSchedule.setText(AppData.getLanguageText("viewfullschedule"));
            viewFullSchedule.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Controller agentScheduleCalendar = agentScheduleCalendarBuilder.build();
                            ((AgentScheduleCalendar) agentScheduleCalendar).initialize();
                            getRouter()
                                    .pushController(
                                            RouterTransaction.with(agentScheduleCalendar)
                                                    .pushChangeHandler(new HorizontalChangeHandler())
                                                    .popChangeHandler(new HorizontalChangeHandler())
                                                    .tag("AgentScheduleCalendarController")
                                    );
                        }
                    }
            );

            GridView gridView = view.findViewById(R.id.gridview);
            final ArrayList<LandingTileModel> tiles = new ArrayList<>();
            tiles.add(new LandingTileModel(AppData.getLanguageText("scheduleshowing"), R.drawable.status_bar_schedule_new));
            if (!AppData.isAgentAffiliate()) {
                tiles.add(new LandingTileModel(AppData.getLanguageText("myitineraries"), R.drawable.itineraries));
                tiles.add(new LandingTileModel(AppData.getLanguageText("mylistings"), R.drawable.ic_my_listings));
                tiles.add(new LandingTileModel(AppData.getLanguageText("feedback"), R.drawable.ic_feedback_icon));
                if (!AppData.getEnableSAMPendingListings()) {
                    tiles.add(new LandingTileModel(AppData.getLanguageText("clientroster"), R.drawable.client_roster_menu_icon));
                } else {
                    LandingTileModel chat = new LandingTileModel(getActivity().getString(R.string.chat_with_sam), R.drawable.ic_notification_chat_sam);
                    chat.setShowBadge(true);
                    tiles.add(chat);
                }
            }
            // this needs to be the last item because of the way the code works below
            if (AppData.getLockboxSubscriber()) {
                tiles.add(new LandingTileModel(AppData.getLanguageText("homelockboxservice"), R.drawable.home_lockbox_service_icon, true));
            } else {
                tiles.add(new LandingTileModel(AppData.getLanguageText("calendarsync"), R.drawable.ic_calendar_sync));
            }

            adapter = new LandingTileAdapter(SentriSmart.getContext(), tiles);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener((parent, view1, position, id) -> {

                String tag = null;
                Controller controller = null;

                if (AppData.isAgentAffiliate()) {
                    switch (position) {
                        // Schedule A Showing
                        case 0:
                            controller = selectPropertyBuilder.build();
                            ((SelectProperty) controller).initialize("scheduleshowing");
                            AppData.setShowScheduleDashoard("false");
                            tag = "SelectProperty";
                            break;
                        // Calendar Sync
                        case 1:
                            // only if we're not a Home Lockbox subscriber
                            if (!AppData.getLockboxSubscriber()) {
                                if (AppData.isNylasCalendarSynced()) {
                                    // if synced show unsync button, else show the sync view
                                    BrandedNoImageDialog confirmStopSync = new BrandedNoImageDialog();
                                    ((MainActivity) getActivity()).stopSyncConfirmDialog = confirmStopSync.showDialog("", AppData.getLanguageText("stopnylascalendarsyncconfirm"), AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
                                    View yes = confirmStopSync.getButton("positive");
                                    View no = confirmStopSync.getButton("neutral");

                                    yes.setTag("yes");
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((MainActivity) getActivity()).stopSyncConfirmDialog.dismiss();
                                            //Display progress dialog while stopping calendar sync
                                            ProgressDialogController progress = new ProgressDialogController();
                                            ((MainActivity) getActivity()).apiDialog = progress.showProgressDialog("", AppData.getLanguageText("stoppingnylascalendarsync"), "");
                                            ((MainActivity) getActivity()).handleStopCalendarSync();
                                        }
                                    });

                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((MainActivity) getActivity()).stopSyncConfirmDialog.dismiss();
                                        }
                                    });

                                } else {
                                    ((MainActivity) getActivity()).showNylasSyncView();
                                }
                            } else {
                                controller = new LandingController();
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        // Schedule A Showing
                        case 0:
                            controller = selectPropertyBuilder.build();
                            ((SelectProperty) controller).initialize("scheduleshowing");
                            AppData.setShowScheduleDashoard("false");
                            tag = "SelectProperty";
                            break;
                        //Itineraries
                        case 1:
                            controller = itineraryListV2Builder.build();
                            tag = ItineraryListV2.TAG_MY_ITINERARY_LIST;
                            break;
                        //My Listings
                        case 2:
                            controller = myListingsListBuilder.build();
                            ((MyListingsList) controller).initialize();
                            tag = "MyListingsListController";

                            break;

                        //Feedback
                        case 3:
                            controller = new MyFeedback();
                            tag = "Feedback";
                            break;
                        // Chat with SAM or Client Roster
                        case 4:
                            if (AppData.getEnableSAMPendingListings()) {
                                if (!AppData.getSAMAssistant()) {
                                    controller = new SKREAssistantOptIn(false);
                                } else {
                                    controller = new SAMMessages();
                                    ((SAMMessages) controller).initialize();
                                }
                            } else {
                                controller = clientRosterBuilder.build();
                                ((ClientRoster) controller).initialize("clientroster");
                            }
                            break;
                        // Calendar Sync or Home Lockbox
                        case 5:
                            //  only if we're not a Home Lockbox subscriber
                            if (!AppData.getLockboxSubscriber()) {
                                if (AppData.getEnableCalendarSyncConfiguration()) {
                                    // show the calendar sync settings screen
                                    CalendarSettings calendarSettings = new CalendarSettings();
                                    getRouter()
                                            .pushController(
                                                    RouterTransaction.with(calendarSettings.initialize())
                                                            .pushChangeHandler(new HorizontalChangeHandler())
                                                            .popChangeHandler(new HorizontalChangeHandler())
                                            );
                                } else if (AppData.isNylasCalendarSynced()) {
                                    // if synced show unsync button, else show the sync view
                                    BrandedNoImageDialog confirmStopSync = new BrandedNoImageDialog();
                                    ((MainActivity) getActivity()).stopSyncConfirmDialog = confirmStopSync.showDialog("", AppData.getLanguageText("stopnylascalendarsyncconfirm"), AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
                                    View yes = confirmStopSync.getButton("positive");
                                    View no = confirmStopSync.getButton("neutral");

                                    yes.setTag("yes");
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((MainActivity) getActivity()).stopSyncConfirmDialog.dismiss();
                                            //Display progress dialog while stopping calendar sync
                                            ProgressDialogController progress = new ProgressDialogController();
                                            ((MainActivity) getActivity()).apiDialog = progress.showProgressDialog("", AppData.getLanguageText("stoppingnylascalendarsync"), "");
                                            ((MainActivity) getActivity()).handleStopCalendarSync();
                                        }
                                    });

                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((MainActivity) getActivity()).stopSyncConfirmDialog.dismiss();
                                        }
                                    });

                                } else {
                                    ((MainActivity) getActivity()).showNylasSyncView();
                                }
                            } else {
                                controller = new LandingController();
                            }
                            break;
                    }
                }
                if (controller != null) {
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(controller)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag(tag)
                            );
                }
            });

        }

        if (AppData.getSAMAssistant()) {
            apiService.provideGetSamMessagesCountCall(this).execute();
        }
        return view;
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
        }
        dashboardRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        dashboardRefresh.setRefreshing(true);
        Calendar calendar = Calendar.getInstance();
        loadShowings(selectedDateOption, calendar, filters);
    }


    public void loadShowings(int dateOption, Calendar calendar, String filter) {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date;
        if (dateOption == TOMORROW) {
            calendar.add(Calendar.DATE, 1);
        }

        date = calendar.getTime();

        getShowings(dateOption, dateFormat.format(date), filter);

    }

    public void getShowings(int timeStamp, String date, String filter) {
        if (AppData.getEnableMobileSettings() && (timeStamp == ALL)) {
            setSavedAppointmentNumbers();
            subscriptions.add(GetShowingsForDateRangeCall.GET_SHOWINGS_FOR_DATE_RANGE, apiService
                    .provideGetShowingsForDateRangeCall(this)
                    .initialize(date, filter, true));
        } else {
            apiService.provideGetShowingsForDateCall(this).initialize(true).execute(date, filter);
        }
    }

    // counts each itinerary once, plus every showing that has no itinerary
    public Map<String, Integer> getShowingsWithItinerariesCount(ShowingsList showings) {
        List<ShowingsRecord> showingsWithItineraries = showings.getAll()
                .stream()
                .filter(showing -> showing.getAppointment().getAppointmentRouteID() != null)
                .filter(distinctByKey(showing -> showing.getAppointment().getAppointmentRouteID()))
                .collect(Collectors.toList());

        List<ShowingsRecord> nonItineraryShowings =
                showings.getAll().stream().filter(showing -> showing.getAppointment().getAppointmentRouteID() == null).collect(Collectors.toList());

        List<ShowingsRecord> showingsWithItinerariesCount = Stream.concat(showingsWithItineraries.stream(), nonItineraryShowings.stream()).collect(Collectors.toList());

        Map<String, Integer> showingCounts = new HashMap<String, Integer>();
        showingCounts.put("confirmed", (int) showingsWithItinerariesCount.stream().filter(showing -> showing.getAppointment().getStatus().toLowerCase().equals("confirmed")).count());
        showingCounts.put("notconfirmed", (int) showingsWithItinerariesCount.stream().filter(showing -> showing.getAppointment().getStatus().toLowerCase().equals("pending")).count());

        return showingCounts;
    }

    public void setSavedAppointmentNumbers() {

        if (AppData.getConfirmedAppointments() != null) {
            confirmedNumber.setText(AppData.getConfirmedAppointments());
            confirmedNumber.setVisibility(View.VISIBLE);
            spinnerBlue.setVisibility(View.GONE);
        } else {

            if (!bFromMenu) {
                spinnerBlue.setVisibility(View.VISIBLE);
                confirmedNumber.setVisibility(View.GONE);
            }
        }
        if (AppData.getUnconfirmedAppointments() != null) {
            notConfirmedNumber.setText(AppData.getUnconfirmedAppointments());
            notConfirmedNumber.setVisibility(View.VISIBLE);
            spinnerYellow.setVisibility(View.GONE);
        } else {
            if (!bFromMenu) {
                spinnerYellow.setVisibility(View.VISIBLE);
                notConfirmedNumber.setVisibility(View.GONE);
            }
        }
    }

}
