/*
 * Shows the agent's schedule one day at a time: a list of dates from 30 days before to 30 days
 * after today, a header naming the chosen day, and a swipe-to-refresh list of that day's showings.
 * Choosing a day or refreshing leads to loadShowings, which restarts LoadShowingsTask for
 * selectedDate; its result reaches onResult and showListings renders it with a new
 * CalendarListingAgentAdapter. Cards open map directions, the listing editor or
 * AgentAppointmentDetails, and the add button starts scheduling from property or lockbox
 * selection.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.CalendarDaysAdapter;
import com.pelvatro.sentrismartv2.adapters.CalendarListingAgentAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientList;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.r.AdapterUtils;
import com.pelvatro.sentrismartv2.r.ListingPrefs;
import com.pelvatro.sentrismartv2.r.LocalizedStrings;
import com.pelvatro.sentrismartv2.r.SessionStore;
import com.pelvatro.sentrismartv2.t.AppointmentTypeListener;
import com.pelvatro.sentrismartv2.t.TaskCallback;
import com.pelvatro.sentrismartv2.u.AppointmentDataLoader;
import com.pelvatro.sentrismartv2.u.AppointmentsTask;
import com.pelvatro.sentrismartv2.u.LoadShowingsTask;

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

/**
 * Passes itself as the listener to the swipe layout, AppointmentDataLoader and LoadShowingsTask,
 * so their callbacks all land in this controller.
 */
public class AgentScheduleCalendar extends Controller implements SwipeRefreshLayout.OnRefreshListener, AppointmentTypeListener, TaskCallback {

    @BindView(R.id.text_date)
    TextView textDate;

    @BindView(R.id.days_list)
    RecyclerView daysList;

    @BindView(R.id.showings_list)
    RecyclerView showingsList;

    @BindView(R.id.showings_refresh)
    SwipeRefreshLayout showingsRefresh;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.text_no_showings)
    TextView textNoShowings;

    @BindView(R.id.spinnerappointments)
    ProgressBar spinnerappointments;

    @BindView(R.id.text_search_title)
    TextView textSearchTitle;

    @BindView(R.id.button_add)
    Button buttonAdd;

    /**
     * Replaced by a new adapter on every showListings call; the click handlers read rows back
     * through showingsList.getAdapter() instead of this field.
     */
    private CalendarListingAgentAdapter listingAdapter;

    // chrono data
    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("en_US"));
    private SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en_US"));
    private SimpleDateFormat headerFormat = new SimpleDateFormat("EEEE, MMMM dd", new Locale("en_US"));
    private SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm", new Locale("en_US"));
    /**
     * The day as yyyy-MM-dd, set only by setSelectedDate and sent to LoadShowingsTask.
     */
    private String selectedDate;
    /**
     * Static and shared by all instances; it refers to the most recently inflated calendar view.
     */
    public static View rootView;

    private AppointmentsTask loadTask;

    private LoadShowingsTask showingsTask;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ButterKnife.bind(this, rootView = inflater.inflate(R.layout.agent_schedule_calendar_view, container, false));

        daysList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showingsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showingsRefresh.setOnRefreshListener(this);
        (new AppointmentDataLoader(this)).execute();

        textSearchTitle.setText(LocalizedStrings.getString("myschedule"));
        MainActivity main = (MainActivity) getActivity();
        main.setToolbarVisible(true);
        main.updateToolbar();

        try {
            // Formatting the current time and reparsing only its yyyy-MM-dd prefix gives today at
            // midnight in the device zone, which becomes the first selectedDate and header.
            setSelectedDate(dateOnlyFormat.parse(isoFormat.format(new Date())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // days shown before and after today
        final int yearDays = 30;

        List daysData = new ArrayList();
        Calendar cal;
        // Fills daysData with 61 midnights from today minus 30 to today plus 30, so today sits at
        // index yearDays: position 30 is today and position 31 is tomorrow.
        for (int i = -yearDays; i <= yearDays; i++) {
            cal = Calendar.getInstance();
            try {
                cal.setTime(dateOnlyFormat.parse(isoFormat.format(new Date())));
                cal.add(Calendar.DATE, i);
                daysData.add(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The click handler indexes the same daysData list, so adapter positions map one to one
        // onto these dates.
        CalendarDaysAdapter daysAdapter = new CalendarDaysAdapter(daysData, (v, position) -> onDayClick(daysData, v, position), getResources(), yearDays);
        daysList.setAdapter(daysAdapter);

        // Brings position 28 into view, two days before today, so today appears two rows below it.
        daysList.getLayoutManager().scrollToPosition(yearDays - 2);

        // Runs after setSelectedDate so the first request is for today.
        loadShowings();

        timeOnlyFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The add flow is pushed on the main router from LocalizedStrings rather than this
        // controller's router; the flag chooses property or lockbox selection, each given its own
        // mode string.
        buttonAdd.setOnClickListener(v -> {
            if(LocalizedStrings.isPropertySelectionEnabled()){
                LocalizedStrings.getMainRouter().pushController(RouterTransaction.with(new SelectProperty("scheduleshowing"))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("SelectProperty"));
            }else {
                LocalizedStrings.getMainRouter().pushController(RouterTransaction.with(new SelectLockboxController("scheduleappointment"))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("SelectLockboxController"));
            }
        });

        return rootView;
    }

    /**
     * Restores the toolbar each time this view is attached, including on return from a pushed
     * screen.
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        MainActivity.restoreToolbar();
    }

    /**
     * An empty ShowingsList is shown first so the old day's cards vanish while the new day loads;
     * the chosen Date then becomes selectedDate before loadShowings runs.
     */
    private void onDayClick(List dates, View dayView, int position) {

        ShowingsList result = new ShowingsList();
        ClientList results = new ClientList();
        showListings(result);
        setSelectedDate((Date) dates.get(position));
        loadShowings();
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onError(Throwable error) {
        spinnerappointments.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh adapter on each call and hides the loading spinner; when showingsList is null
     * the adapter is built but not attached, and the empty-state text is left untouched.
     */
    private void showListings(ShowingsList result) {

        spinnerappointments.setVisibility(View.GONE);
        listingAdapter = new CalendarListingAgentAdapter(result, new CalendarListingAgentAdapter.AdapterListener() {

            @Override
            public void directionsOnClick(View v, int position) {

                // Looks up the row's record when the click happens and sends its listing address
                // to openDirections.
                String address = ((CalendarListingAgentAdapter) showingsList.getAdapter()).getSchedule(position).getListing().getAddress();

                try {
                    openDirections(address);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void cardOnClick(View view, int position) {
                // The chosen showing is stored in SessionStore and marked as coming from the
                // schedule before ModifyListing.start reads its agent type; the spinner stays
                // visible while that flow starts.
                spinnerappointments.setVisibility(View.VISIBLE);

                SessionStore.setShowing(((CalendarListingAgentAdapter) showingsList.getAdapter()).getSchedule(position));
                SessionStore.setFromSchedule(true);
                SessionStore.setSource("schedule");
                ListingPrefs.setListingID(SessionStore.getShowing().getListing().getListingID());
                ModifyListing.start(SessionStore.getShowing().getAppointment().getAgentType());
            }

            @Override
            public void pencilClick(View view, int position) {
                // Opens the details screen for that row's record under the tag
                // AgentAppointmentDetailsController.
                ShowingsRecord showing = ((CalendarListingAgentAdapter) showingsList.getAdapter()).getSchedule(position);
                getRouter().pushController(RouterTransaction.with(new AgentAppointmentDetails(showing))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("AgentAppointmentDetailsController"));
            }
        }, getResources());

        if(showingsList != null) {
            AdapterUtils.register(listingAdapter);
            showingsList.setAdapter(listingAdapter);
            showingsRefresh.setRefreshing(false);
            // An empty result shows the localized no-showings text; any showings hide it.
            if(listingAdapter.calendarListings.size() == 0 ){
                textNoShowings.setText(LocalizedStrings.getString("noshowings"));
                textNoShowings.setVisibility(View.VISIBLE);
            }else{
                textNoShowings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the refresh indicator and reloads the current selectedDate; showListings turns the
     * indicator off when the results arrive.
     */
    @Override
    public void onRefresh() {
        showingsRefresh.setRefreshing(true);
        loadShowings();
    }

    /**
     * The yyyy-MM-dd key and the header are both formatted from the same Date in the device zone,
     * so the header names the day that is requested.
     */
    private void setSelectedDate(Date date) {
        String utcDate = isoFormat.format(date);
        selectedDate = dateOnlyFormat.format(date);
        textDate.setText(headerFormat.format(date));
    }

    /**
     * Any previous loadTask is cancelled, but loadTask is never assigned here, so it stays null.
     * Each call cancels the previous LoadShowingsTask and starts a new one; start and end are not used.
     */
    public void loadShowings() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        spinnerappointments.setVisibility(View.VISIBLE);
        String start = selectedDate + " 00:00:00";
        String end = selectedDate + " 23:59:59";
        if (showingsTask != null) {
            showingsTask.cancel(true);
        }
        showingsTask = new LoadShowingsTask(this);
        // selectedDate and a fixed filter string are passed through unchanged; the result comes
        // back through onResult.
        showingsTask.execute(selectedDate, "mylistings,requested");
    }

    /**
     * Only a ShowingsList is handled; any other result type is ignored.
     */
    @Override
    public void onResult(Object o) {
        if (o instanceof ShowingsList) {
            spinnerappointments.setVisibility(View.GONE);
            ShowingsList result = (ShowingsList) o;
            showListings(result);
        }
    }

    /**
     * The address is URL-encoded, which turns spaces into "+", and placed in a geo:0,0?q= URI that
     * ACTION_VIEW hands to a maps app as a search, so "a b" becomes geo:0,0?q=a+b.
     */
    public void openDirections(String address) throws UnsupportedEncodingException {
        Intent intentMaps = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("geo:0,0?q=%s", URLEncoder.encode(address, "utf-8"))));
        startActivity(intentMaps);
    }
}
