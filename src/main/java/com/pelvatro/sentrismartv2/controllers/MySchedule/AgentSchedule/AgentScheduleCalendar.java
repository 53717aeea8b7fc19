/*
 * Shows an agent's showings for one chosen day, with a strip of days from thirty days before today
 * to thirty days after it to pick from. onCreateView binds the views, injects the services,
 * selects today and calls loadSchedule. loadSchedule asks the showings API for the day held in
 * dCurrentDate, and the answer comes back through deliverResponse into populateView, which
 * replaces the list adapter. Tapping a day or pulling to refresh runs the same path again, so
 * setSelectedDate must run before loadSchedule. A card tap stores the chosen showing in shared
 * static data before handing off, and the add button and pencil push new screens.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.CalendarDaysAdapter;
import com.pelvatro.sentrismartv2.adapters.CalendarListingAgentAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientList;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentTypesCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateCall;
import com.pelvatro.sentrismartv2.tasks.RetrieveAppointmentsCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * This is the launch screen for agents to schedule themselves for showings
 */
public class AgentScheduleCalendar extends Controller implements SwipeRefreshLayout.OnRefreshListener, GetAppointmentTypesResponse, ApiResponse {
    /**
     * Static, so every instance shares it; each onCreateView overwrites it with the layout it just
     * inflated.
     */
    public static View view;
    public final String TAG_AGENT_SCHEDULE_CALENDAR = "AgentScheduleCalendarController";
    private final String START_TIME = "00:00:00";
    private final String END_TIME = "23:59:59";
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textNoShowings)
    TextView textNoShowings;
    @BindView(R.id.daysList)
    RecyclerView daysList;
    @BindView(R.id.showingsList)
    RecyclerView showingsList;
    @BindView(R.id.showingsRefresh)
    SwipeRefreshLayout showingsRefresh;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.spinnerappointments)
    ProgressBar spinnerappointments;
    @BindView(R.id.textSearchTitle)
    TextView textSearchTitle;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;
    @Inject
    public AgentAppointmentDetailsBuilder agentAppointmentDetailsBuilder;
    @Inject
    public SelectPropertyBuilder selectPropertyBuilder;
    @Inject
    public ApiService apiService;
    private CalendarListingAgentAdapter mCalendarListingsAdapter;
    /**
     * oldFormat writes a full timestamp ending in a literal Z. newFormat gives the yyyy-MM-dd day
     * key sent with the showings request. subTitleFormat fills the date header with weekday, month
     * name and day. Locale.getDefault() makes those names follow the device language.
     */
    private SimpleDateFormat oldFormat;
    private SimpleDateFormat newFormat;
    private SimpleDateFormat subTitleFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Day key in yyyy-MM-dd form that loadSchedule sends; setSelectedDate writes it, and
     * onCreateView calls setSelectedDate before the first load.
     */
    private String dCurrentDate;
    private int count;
    private RetrieveAppointmentsCall retrieveAppointmentsCall;

    /**
     * Builds the same four formats as the Bundle constructor, so a pattern change must be made in
     * both.
     */
    public AgentScheduleCalendar() {
        oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        subTitleFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        count = 0;
        retrieveAppointmentsCall = null;
    }
    /**
     * Nothing to set up before the calendar is pushed; kept so callers can chain it like the other screens.
     */
    public AgentScheduleCalendar initialize() {
        return this;
    }

    /**
     * Conductor recreates controllers through a no-argument or Bundle constructor, so this one
     * must stay public.
     */
    public AgentScheduleCalendar(Bundle args) {
        super(args);
        oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        subTitleFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        count = 0;
        retrieveAppointmentsCall = null;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // onAttach runs each time the view is attached again, including when a pushed screen pops
        // back, so the title image is restored then too.
        MainActivity.setTitleImage();
    }

    /**
     * When the schedule service setting is on, sets the dashboard flag and opens the property
     * picker in "scheduleshowing" mode. Otherwise it opens the lockbox picker in
     * "scheduleappointment" mode. Both screens go on the shared AppData router with horizontal
     * transitions.
     */
    void add() {
        if (AppData.getScheduleServiceAppSetting()) {
            AppData.setShowScheduleDashoard("true");
            SelectProperty selectProperty = selectPropertyBuilder.build();
            selectProperty.initialize("scheduleshowing");
            AppData.getRouter().pushController(RouterTransaction.with(selectProperty).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("SelectProperty"));

        }
        else {
            SelectLockboxController selectLockboxController = new SelectLockboxController("scheduleappointment");
            AppData.getRouter().pushController(RouterTransaction.with(selectLockboxController).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("SelectLockboxController"));
        }


    }


    public void loadSchedule() {


        // If an earlier appointments call still has a message with what value 0 queued, all of its
        // pending callbacks and messages are removed and the reference is cleared. If it has
        // nothing queued under that value, it is left alone.
        if (retrieveAppointmentsCall != null)
        {
            Handler handler = retrieveAppointmentsCall.getHandler();
            if (handler != null)
            {
                if (handler.hasMessages(0))
                {
                    handler.removeCallbacksAndMessages(null);
                    retrieveAppointmentsCall = null;
                }
            }
        }
        // The spinner is hidden again in deliverResponse or onError. The request carries the
        // selected day and the filter string "mylistings,requested", and its result returns to
        // this controller as the ApiResponse.
        spinnerappointments.setVisibility(View.VISIBLE);
        apiService.provideGetShowingsForDateCall(this).execute(dCurrentDate, "mylistings,requested");
    }

    @Override
    public void deliverResponse(ApiResponseModel result) {
        // Only the showings-for-date result is handled; any other response type leaves the screen
        // and spinner unchanged.
        if (result.getType().equals(GetShowingsForDateCall.GET_SHOWINGS_FOR_DATE)) {
            spinnerappointments.setVisibility(View.GONE);
            populateView(result.getObject(ShowingsList.class));
        }
    }

    /**
     * URLEncoder form-encodes the text, so "a b&c" becomes "a+b%26c". The geo:0,0?q= URI lets a
     * maps app search by that query. Java requires UTF-8 support, so the declared exception does
     * not arise in practice.
     */
    public void navigateToMaps(String address) throws UnsupportedEncodingException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:0,0?q=%s", URLEncoder.encode(address, "utf-8"))));
        startActivity(intent);


    }

    public void showServerMessage(String title, String message, final String messageurl, final String cancontinue) {
        // When checkLoggedOut reports true, no dialog is shown.
        if (SentriSmart.checkLoggedOut(cancontinue))
            return;

        BrandedNoImageDialog dialogBuilder = new BrandedNoImageDialog();

        final MaterialDialog dialog =
                dialogBuilder.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));

        dialogBuilder.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When OK is tapped and the URL is non-empty, it opens in a new task. If
                // cancontinue is exactly "false", the user is also marked logged out and the task
                // is cleared. With an empty URL, "true" plus a non-empty app ID pops only this
                // screen, and every other case pops to the root. messageurl and cancontinue must
                // be non-null, since equals is called on them.
                if (!messageurl.equals("")) {
                    Uri uri = Uri.parse(messageurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (cancontinue.equals("false")) {
                        AppData.setUserAlreadyLoggedOut(true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    LockboxData.getContext().startActivity(intent);
                } else if (cancontinue.equals("true") && !AppData.getUserAppID().equals(""))
                    AppData.getRouter().popCurrentController();
                else
                    AppData.getRouter().popToRoot();
            }
        });
    }




    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.listing_calendar, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding must happen before any view field is used below.
        ButterKnife.bind(this, view);

        SentriSmart componentApplication = (SentriSmart) getApplicationContext();
        // Injection must come before loadSchedule, which needs apiService.
        SentriSmart.appComponent.inject(this);

        String myTimeZone = AppData.getUserTimeZone();
        // TimeZone.setDefault changes the default zone for the whole process, not just this
        // screen.
        if (myTimeZone != null)
            TimeZone.setDefault(TimeZone.getTimeZone(myTimeZone));

        daysList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showingsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showingsRefresh.setOnRefreshListener(this);

        // Fetches appointment types; the matching callback in this class has an empty body.
        GetAppointmentTypesCall getagentTypes = new GetAppointmentTypesCall(this);
        getagentTypes.execute();

        textSearchTitle.setText(AppData.getLanguageText("myschedule"));

        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();

        try {
            // The formatted text starts with year-month-day, and newFormat.parse reads only that
            // prefix and ignores the rest. The result is midnight at the start of the current day.
            setSelectedDate(newFormat.parse(oldFormat.format(new Date())));
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
        }

        // Holds 61 days, for offsets -30 through 30, with today at index 30. Calendar.add rolls
        // correctly across month and year ends.
        final List<Date> dates = new ArrayList<>();
        for (int i = -30; i <= 30; i++) {
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(newFormat.parse(oldFormat.format((new Date()))));
                cal.add(Calendar.DATE, i);
                dates.add(cal.getTime());
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
            }
        }

        // A day tap first shows an empty list so the previous day's cards disappear, then stores
        // the tapped date and requests its showings. The 30 passed here equals today's index in
        // dates.
        CalendarDaysAdapter adapter = new CalendarDaysAdapter(dates, (v, position) -> {
            ShowingsList showingsList = new ShowingsList();
            ClientList clientList = new ClientList();
            populateView(showingsList);
            setSelectedDate(dates.get(position));
            loadSchedule();
        }, getResources(), 30);

        daysList.setAdapter(adapter);
        // Position 28 is two days before today in dates.
        daysList.getLayoutManager().scrollToPosition(28);

        loadSchedule();
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        buttonAdd.setOnClickListener(v -> add());
        return view;
    }

    public RecyclerView getShowingsList() {
        return showingsList;
    }

    /**
     * unbind sets showingsList to null, so a response arriving after the view is gone skips this
     * block.
     */
    private void populateView(ShowingsList showings) {
        if (showingsList != null) {
            mCalendarListingsAdapter = populateCalendarListingAdapter(showings);
            showingsList.setAdapter(mCalendarListingsAdapter);
            // Stops the pull-to-refresh indicator that onRefresh started.
            showingsRefresh.setRefreshing(false);
            if (mCalendarListingsAdapter.calendarListings.size() == 0) {
                textNoShowings.setText(AppData.getLanguageText("noshowings"));
                textNoShowings.setVisibility(View.VISIBLE);
            } else {
                textNoShowings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the spinner and builds the adapter with three tap callbacks. Each callback reads the
     * record from whatever adapter is on showingsList at tap time, not from the record parameter.
     */
    public CalendarListingAgentAdapter populateCalendarListingAdapter(final ShowingsList record) {
        spinnerappointments.setVisibility(View.GONE);
        return new CalendarListingAgentAdapter(record, new CalendarListingAgentAdapter.AdapterListener() {
            @Override
            public void cardOnClick(View v, int position) {
                // Shows the spinner, which this callback does not hide. It stores the record in
                // RetrieveListingData with the agent-calendar flag and the "schedule" tag, then
                // sets the listing ID from that stored record. Finally it calls
                // retrieveSchedulingList with the appointment's agent type.
                spinnerappointments.setVisibility(View.VISIBLE);
                ShowingsRecord showingsRecord = ((CalendarListingAgentAdapter) showingsList.getAdapter()).getSchedule(position);
                RetrieveListingData.setCalendarListingRecord(showingsRecord);
                RetrieveListingData.setAgentCalendar(true);
                RetrieveListingData.setTag("schedule");
                LockboxData.setListingID(RetrieveListingData.getCalendarListingRecord().getListing().getListingID());
                ModifyListing.retrieveSchedulingList(RetrieveListingData.getCalendarListingRecord().getAppointment().getAgentType());
            }

            @Override
            public void directionsOnClick(View v, int position) {
                // Opens a maps search for the listing's address.
                String address = ((CalendarListingAgentAdapter) showingsList.getAdapter()).getSchedule(position).getListing().getAddress();
                try {
                    navigateToMaps(address);
                } catch (UnsupportedEncodingException e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
                }
            }

            @Override
            public void pencilClick(View v, int position) {
                // Builds the details screen from the injected builder and pushes it on this
                // controller's own router.
                ShowingsRecord showingsRecord = ((CalendarListingAgentAdapter) showingsList.getAdapter()).getSchedule(position);
                AgentAppointmentDetails agentAppointmentDetails = agentAppointmentDetailsBuilder.build();
                agentAppointmentDetails.initialize(showingsRecord);
                getRouter().pushController(RouterTransaction.with(agentAppointmentDetails).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("AgentAppointmentDetailsController"));

            }
        }, getResources());
    }

    @Override
    public void onRefresh() {
        // populateView clears the indicator once the new list arrives.
        showingsRefresh.setRefreshing(true);
        loadSchedule();
    }

    @Override
    public void onError(Throwable e) {
        // Only the spinner is hidden on failure; the list keeps its previous contents.
        spinnerappointments.setVisibility(View.GONE);
    }

    @Override
    public void GetAppointmentTypesResponse() {
    }

    private void setSelectedDate(Date date) {

        oldFormat.format(date);
        // The header and the request key come from the same Date, so they always name the same
        // day.
        dCurrentDate = (newFormat.format(date));

        textDate.setText(subTitleFormat.format(date));

    }

    /**
     * Translates the popup key, message and button text, and passes the title through unchanged.
     * closescreen is unboxed when tapped, so it must be non-null; when it is true, the router pops
     * to the root.
     */
    public static void showMessage(String message, String title, String popup, int popupimage, Boolean closescreen) {
        String popuptext = AppData.getLanguageText(popup);
        BrandedDialogController dialog = new BrandedDialogController();
        final MaterialDialog dialog1 = dialog.showDialog(popuptext, title, AppData.getLanguageText(message),
                popupimage, AppData.getLanguageText("done"));
        dialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                if (closescreen)
                    AppData.getRouter().popToRoot();
            }
        });
    }
}
