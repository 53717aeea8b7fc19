/*
 * Runs a schedule screen that shows the agent's showings either as a scrolling list with one row
 * per date or as a timed day view, under a week strip that can expand into a month calendar.
 * Loading for date ranges goes through a ScheduleBackgroundHandler, and results come back through
 * deliverResponse. That method merges each result into static caches, marks the covered days as
 * loaded and redraws the calendars and the visible view. The caches, the handler, the filter
 * component and the list scroll position are static, so they outlive one controller instance until
 * initialize() or reset() clears them. The selected date is kept in step across both calendars and
 * both views through onDateSelected.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kizitonwose.calendar.core.WeekDay;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.components.WeekView.WeekView;
import com.pelvatro.sentrismartv2.components.WeekView.WeekViewEvent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters.DayMonthChangeListener;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters.ListViewAdapter;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.background.ScheduleBackgroundHandler;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar.MonthCalendarBinder;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar.WeekCalendarBinder;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.components.SlidingButtonComponent;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsForDateResponse;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsResponse;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.AnimationHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.helpers.SKSSAuthHelper;
import com.pelvatro.sentrismartv2.tasks.ShowingsCall;
import com.pelvatro.sentrismartv2.tasks.ShowingsForDateCall;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleDashboard extends Controller implements ApiResponse {

    /**
     * Picks which view is visible: LIST shows the appointmentView RecyclerView and hides the day
     * view; DAY shows the WeekView inside listViewParent and hides the list.
     */
    public enum ScheduleDashboardView {
        LIST,
        DAY
    }

    @BindView(R.id.listView)
    WeekView listView;
    @BindView(R.id.listViewProgressBar)
    ProgressBar listViewProgressBar;
    @BindView(R.id.viewSwitcherImage)
    ImageView viewSwitcherImage;
    @BindView(R.id.scheduleButton)
    Button scheduleButton;
    @BindView(R.id.selected)
    TextView selected;
    @BindView(R.id.allBtn)
    Button allBtn;
    @BindView(R.id.showingsBtn)
    Button showingsBtn;
    @BindView(R.id.listingsBtn)
    Button listingsBtn;
    @BindView(R.id.slidingBtnContainerView)
    View slidingBtnContainerView;
    @BindView(R.id.listViewParent)
    ConstraintLayout listViewParent;
    @BindView(R.id.appointmentView)
    RecyclerView appointmentView;
    @BindView(R.id.arrowIcon)
    ImageView arrowIcon;
    @BindView(R.id.monthText)
    TextView monthText;
    @BindView(R.id.weekCalendarView)
    WeekCalendarView weekCalendarView;
    @BindView(R.id.monthCalendarView)
    CalendarView monthCalendarView;
    @BindView(R.id.calendarWrapper)
    ConstraintLayout calendarWrapper;

    @Inject
    public ApiService apiService;
    public static String TAG_SCHEDULE_DASHBOARD = "ScheduleDashboard";
    /**
     * Merged per-date response shared by all instances; it is null until the first
     * SHOWINGS_FOR_DATE result, and it is handed to the calendar binders when they are built or
     * updated.
     */
    public static ShowingsForDateResponse showingsForDateResponse;
    /**
     * Instance mode that starts as LIST unless initialize(ScheduleDashboardView) sets it;
     * deliverResponse and onDateSelected both branch on it.
     */
    private ScheduleDashboardView adapterView = ScheduleDashboardView.LIST;
    /**
     * Merged showings data shared by all instances; checkDayLoadingIndicator treats null as not
     * loaded, and the event click handler looks appointments up in it.
     */
    public static ShowingsResponse showingsResponse;
    /**
     * First day of the week (Sunday-based) or month that the calendar currently shows;
     * setMonthText does nothing while it is null.
     */
    private LocalDate firstOfWeekOrMonth;

    /**
     * Clears the shared state through initialize() and then sets the starting mode, returning this
     * so it can be chained when the controller is pushed.
     */
    public ScheduleDashboard initialize(ScheduleDashboardView adapterView) {
        this.initialize();
        this.adapterView = adapterView;
        return this;
    }

    public void checkDayLoadingIndicator()
    {
        // The spinner stays up until showings data exists and the background handler has marked
        // the selected day as loaded, so it needs scheduleBackgroundHandler to be non-null.
        if (showingsResponse == null || !scheduleBackgroundHandler.isDateLoaded(selectedDate)) {
            listViewProgressBar.setVisibility(View.VISIBLE);
        } else {
            listViewProgressBar.setVisibility(View.GONE);
        }
    }

    public ScheduleDashboard initialize()
    {
        // Both flags are read in onCreateView: forceRefresh makes it build a new background
        // handler, and forceRefreshBtn stops it from restoring the previous filter choice.
        forceRefresh = true;
        forceRefreshBtn = true;
        // 360 is today's index in the 721-row list, because that list starts 360 days before
        // today.
        scrollPosition = 360;
        showingsResponse = null;
        showingsForDateResponse = null;
        return this;
    }

    public static void reset()
    {
        showingsForDateResponse = null;
        showingsResponse = null;
        scheduleBackgroundHandler = null;
        forceRefresh = false;
        scrollPosition = 360;
    }



    @Override
    public void deliverResponse(ApiResponseModel apiResponse) {
        // SHOWINGS_FOR_DATE results feed the calendar day cells, and SHOWINGS_CALL results feed
        // the list and day views; a response of any other type is ignored.
        if (apiResponse.getType().equals(ShowingsForDateCall.SHOWINGS_FOR_DATE)) {
            ShowingsForDateResponse response = (ShowingsForDateResponse) apiResponse.getData();
            if (showingsForDateResponse == null) {
                showingsForDateResponse = response;
            } else {
                // Later ranges are merged into the existing cache rather than replacing it, so
                // days loaded earlier keep their data.
                ShowingsForDateResponse combined = showingsForDateResponse.combine(response);
                showingsForDateResponse = combined;

            }
            if (weekCalendarBinder != null) {
                weekCalendarBinder.setShowingsForDateResponse(showingsForDateResponse);
            }
            if (monthCalendarBinder != null) {
                monthCalendarBinder.setShowingsForDateResponse(showingsForDateResponse);
            }

            // Both calendars are redrawn even if one binder is still null, so visible day cells
            // pick up the new data.
            getMonthCalendarView().notifyCalendarChanged();
            getWeekCalendarView().notifyCalendarChanged();
        } else if (apiResponse.getType().equals(ShowingsCall.SHOWINGS_CALL)) {

            ScheduleDashboardRecord response = (ScheduleDashboardRecord) apiResponse.getData();

            // The record is wrapped together with this controller before it is merged into the
            // shared cache.
            ShowingsResponse newResponse = new ShowingsResponse(this, response);

            if (showingsResponse == null) {
                showingsResponse = newResponse;
            } else {
                ShowingsResponse combined = showingsResponse.combine(newResponse);
                showingsResponse = combined;

            }

            // Mark the range of dates as loaded
            LocalDate startDate = response.getStartDate();
            LocalDate endDate = response.getEndDate();
            LocalDate date = startDate;
            // The loop includes both ends, so a record covering the 1st to the 8th marks eight
            // days; it relies on getShowingsCall having stamped these dates onto the record.
            while (date.isBefore(endDate) || date.isEqual(endDate)) {
                scheduleBackgroundHandler.markDateLoaded(date);
                date = date.plusDays(1);
            }

            // Refresh the appropriate view
                if (adapterView == ScheduleDashboardView.DAY) {
                    checkDayLoadingIndicator();
                    listView.notifyDatasetChanged();
                } else {
                    appointmentViewAdapter.notifyDataSetChanged();
                }

            // Setting this cancels the five-second fallback load scheduled in onCreateView.
            hasDataLoaded = true;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Each failure schedules a reload of today minus 15 through today plus 15 days, one second
        // later, until the counter reaches 25.
        AppData.debuglog("Error: " + error.getMessage());
        //dont try again
        if (retried >= 25) {
            return;
        }
        // The counter goes up once here at once and once more when the delayed reload runs, so
        // each failure usually uses up two of the 25.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            scheduleBackgroundHandler.loadDates(LocalDate.now().minusDays(15), LocalDate.now().plusDays(15));
            retried++;
        }, 1000);
        retried++;
    }

    public ShowingsForDateResponse getShowingsForDateResponse() {
        // Both getters return the static caches, which may be null before the first response or
        // after a reset.
        return showingsForDateResponse;
    }

    public ShowingsResponse getShowingsResponse() {
        return showingsResponse;
    }

    /**
     * These statics are shared by every instance: the filter buttons, the loader and the list
     * scroll index all survive a new controller being created for this screen.
     */
    public static SlidingButtonComponent slidingButtonComponent;
    public static ScheduleBackgroundHandler scheduleBackgroundHandler;
    public static boolean forceRefresh = false;
    public static boolean forceRefreshBtn = false;
    public static int scrollPosition = 360;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        View view = inflater.inflate(R.layout.sks_screen_schedule_dashboard, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        scheduleButton.setText(AppData.getLanguageText("scheduleashowing"));

        // Keeps views for up to 720 list rows in the cache, which is about one per date in the
        // 721-day list.
        appointmentView.setItemViewCacheSize(720);


        SlidingButtonComponent.SlidingButton lastChoice = null;

        // The previous component's choice is read before it is replaced a few lines below, and it
        // is kept only when a forced button reset was not requested.
        if (!forceRefreshBtn && slidingButtonComponent != null) {
            lastChoice = slidingButtonComponent.getSelectedButton();
        }

        // The existing handler, and the days it has marked as loaded, is reused unless a refresh
        // was forced or none exists; clearing the flag makes the next creation reuse it.
        if (forceRefresh || scheduleBackgroundHandler == null) {
            forceRefresh = false;
            scheduleBackgroundHandler = new ScheduleBackgroundHandler(this);

        }
        // This must come after the block above because it calls loadDates on the handler.
        loadInitialData();
        slidingButtonComponent = new SlidingButtonComponent(view, scheduleBackgroundHandler, selected, showingsBtn, listingsBtn, allBtn);
        slidingButtonComponent.setup();

        if (lastChoice != null) {
            SlidingButtonComponent.SlidingButton finalLastChoice = lastChoice;
            // The old choice is reapplied 100 ms after setup rather than at once, after the new
            // component has been set up.
            new Handler().postDelayed(() -> {

                slidingButtonComponent.select(finalLastChoice);

            }, 100);
        }

        // A filter change redraws both views because either one may be showing;
        // appointmentViewAdapter is set further down, before any user input can fire this.
        slidingButtonComponent.setOnSelectionChangeListener(button -> {
            appointmentViewAdapter.notifyDataSetChanged();
            listView.notifyDatasetChanged();
        });

        if (AppData.isAgentAffiliate()) {
            slidingBtnContainerView.setVisibility(View.GONE);
        }

        setViewSwitcherImage();
        // Both views are always built so that switching later has an adapter and listeners ready;
        // only the view for the current mode is made visible.
        if (adapterView == ScheduleDashboardView.LIST) {
            setupListView(true, false);
            setupDayView(true, false);
        } else {
            setupDayView(true, true);
            setupListView(false, false);
        }

        setupCalendarViews();

        // Five-second fallback: if no showings data has arrived yet, it requests 31 days centred
        // on today.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (hasDataLoaded) {
                return;
            }
            LocalDate startDate = LocalDate.now().minusDays(15);
            LocalDate endDate = LocalDate.now().plusDays(15);
            scheduleBackgroundHandler.loadDates(startDate, endDate);
        }, 5000);

        return view;

    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * Helper method that changes the selected date.
     *
     * @param date the new selected date.
     */
    public void onDateSelected(LocalDate date) {

        // Dates more than 45 days from today are ignored, which matches the range given to the
        // calendars in setupCalendarViews; with today on June 10 the window runs from April 26 to
        // July 25.
        LocalDate minDate = LocalDate.now().minusDays(45);
        LocalDate maxDate = LocalDate.now().plusDays(45);
        if (date.isBefore(minDate) || date.isAfter(maxDate)) {
            return;
        }

        // The old date, still in selectedDate here, and the new one are both redrawn so the
        // highlight moves; this is why selectedDate is assigned only after these calls.
        getWeekCalendarView().notifyDateChanged(selectedDate);
        getWeekCalendarView().notifyDateChanged(date);
        weekCalendarBinder.setSelectedDate(date);

        getMonthCalendarView().notifyDateChanged(selectedDate);
        getMonthCalendarView().notifyDateChanged(date);
        monthCalendarBinder.setSelectedDate(date);

        // If the calendar is currently expanded, we want to collapse it
        if (getMonthCalendarView().getVisibility() == View.VISIBLE) {
            switchCalendar();
        }
        // In DAY mode the timeline jumps to the date; in LIST mode only the stored index changes
        // and the RecyclerView is not scrolled here, so callers such as setAdapterToDate do the
        // scrolling.
        selectedDate = date;
        if (adapterView == ScheduleDashboardView.DAY) {
            goToSelectedDate();
        }
        if (adapterView == ScheduleDashboardView.LIST) {
            scrollPosition = getPositionForDate(date);
        }
        setMonthText();
    }

    /**
     * Per instance, so each new controller starts on today even though the list scroll index is
     * static.
     */
    private LocalDate selectedDate = LocalDate.now();
    /**
     * -1 means not measured yet; the layout listeners added in setupCalendarViews record the first
     * real heights used by switchCalendar.
     */
    private int weekCalendarHeight = -1;
    private int monthCalendarHeight = -1;
    /**
     * Replaced each time setupListView or setAdapterToDate runs.
     */
    private ListViewAdapter appointmentViewAdapter;

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Reset the saved heights so that they are calculated again
        weekCalendarHeight = -1;
        monthCalendarHeight = -1;
        // Rebuilding adds fresh layout listeners, which measure again now that both heights are
        // -1, and it reapplies the current selection.
        setupCalendarViews();
    }

    public ScheduleDashboardView getAdapterView() {
        return adapterView;
    }

    public CalendarView getMonthCalendarView() {
        return monthCalendarView;
    }

    public WeekCalendarView getWeekCalendarView() {
        return weekCalendarView;
    }

    @OnClick(R.id.scheduleButton)
    public void onScheduleButtonClick() {
        // Opens property selection in "scheduleshowing" mode with a horizontal slide when pushing
        // and when popping.
        SelectProperty selectProperty = new SelectPropertyBuilder().build();
        selectProperty.initialize("scheduleshowing");

        getRouter().pushController(
                RouterTransaction.with(selectProperty)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("SelectProperty")
        );
    }

    @OnClick(R.id.viewSwitcherImage)
    public void onViewSwitcherClick() {
        // Going to DAY jumps the timeline to the selected date; going to LIST rebuilds the adapter
        // and scrolls it to the selected date, not the stored index.
        if (adapterView == ScheduleDashboardView.LIST) {
            adapterView = ScheduleDashboardView.DAY;
            setViewSwitcherImage();
            setupDayView(true, true);
        } else {
            adapterView = ScheduleDashboardView.LIST;
            setViewSwitcherImage();
            setupListView(true, true);
        }
    }

    /**
     * showView only toggles visibility; listeners are set up again on every call, and goTo moves
     * the timeline and checks that the month is loading.
     */
    public void setupDayView(boolean goTo, boolean showView) {
        if (showView) {
            listView.setVisibility(View.VISIBLE);
            listViewParent.setVisibility(View.VISIBLE);
            appointmentView.setVisibility(View.GONE);
        }

        // Go to the currently selected date in the day view
        if (goTo) {
            goToSelectedDate();
        }

        setDayListeners();
    }

    public void setDayListeners() {
        // Set up the listener for when the user scrolls to a different date
        listView.setScrollListener(new WeekView.ScrollListener() {
            @Override
            public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
                // Nothing to select without a visible day
                if (newFirstVisibleDay == null) {
                    return;
                }

                // Calendar months count from zero, so one is added to build the LocalDate.
                LocalDate visibleDay = LocalDate.of(newFirstVisibleDay.get(Calendar.YEAR), newFirstVisibleDay.get(Calendar.MONTH) + 1, newFirstVisibleDay.get(Calendar.DAY_OF_MONTH));


                // The selection follows the timeline's first visible day, and the week strip is
                // scrolled so the day is on screen.
                onDateSelected(visibleDay);
                getWeekCalendarView().scrollToDate(visibleDay);

            }
        });

        // Set up the listener for swiping left or right
        listView.setSwipeListener(new WeekView.SwipeListener() {
            @Override
            public void onSwipeLeft() {
                // A left swipe moves one day forward and a right swipe one day back; a day outside
                // the 45-day window is ignored by onDateSelected.
                LocalDate leftDate = selectedDate;
                leftDate = leftDate.plusDays(1);
                onDateSelected(leftDate);
                getWeekCalendarView().scrollToDate(leftDate);
            }

            @Override
            public void onSwipeRight() {
                LocalDate rightDate = selectedDate;
                rightDate = rightDate.minusDays(1);
                onDateSelected(rightDate);
                getWeekCalendarView().scrollToDate(rightDate);
            }
        });

        // Set up the listeners for changing months/weeks
        listView.setMonthChangeListener(new DayMonthChangeListener(this));

        // Set up the listener for clicking on an event
        listView.setOnEventClickListener((event, eventRect) -> {
            AppData.debuglog("Event clicked: " + event.getName());

            // Appointment events open their details; every other event is treated as an itinerary
            // route, and its referrer id is used both as an appointment id and as a route id.
            if (event.isAppointment()) {

                ScheduleDashboardRecord.ShowingData showingData = showingsResponse.getShowingDataByAppointmentId(event.getReferrerId());

                // Opening details needs the showing record, so a missing one shows a message
                // instead.
                if (showingData == null) {
                    AppData.showMessage("Unable to load appointment details");
                    return;
                }

                AppData.getRouter().pushController(RouterTransaction.with(new AppointmentDetails(showingData))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));

            } else {
                ScheduleDashboardRecord.ShowingData showingData = showingsResponse.getShowingDataByAppointmentId(event.getReferrerId());
                ScheduleDashboardRecord.ItineraryData itineraryData = showingsResponse.getItineraryDataByAppointmentRouteId(event.getReferrerId());

                // Either lookup may be null here; both are passed to the itinerary screen as they
                // are.
                AppData.getRouter().pushController(RouterTransaction.with(new ItineraryCalendarLoadingV2().initialize(event.getReferrerId(), false, itineraryData, showingData))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });

        // Load the list view
        listView.notifyDatasetChanged();
        listView.invalidate();
    }

    public void setupListView(boolean showView, boolean setScrollPos) {
        if (showView) {
            listView.setVisibility(View.GONE);
            listViewParent.setVisibility(View.GONE);
            listViewProgressBar.setVisibility(View.GONE);
            appointmentView.setVisibility(View.VISIBLE);
        }
        // A one-column grid makes the RecyclerView behave as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
        appointmentView.setLayoutManager(manager);
        List<LocalDate> appointmentDataList = new ArrayList<>();
        int startRange = 360;
        int endRange = -360;

        // Builds 721 dates from 360 days ago to 360 days ahead, so index i is today plus (i - 360)
        // days: index 0 is 360 days ago, 360 is today and 720 is 360 days ahead.
        for (int i = startRange; i >= endRange; i--) {
            LocalDate date = LocalDate.now().minus(i, ChronoUnit.DAYS);
            appointmentDataList.add(date);
        }

        appointmentViewAdapter = new ListViewAdapter(this, appointmentDataList);

        appointmentView.setAdapter(appointmentViewAdapter);
        // Without setScrollPos the static index from a previous instance or selection is reused,
        // which lets the list come back where it was.
        if (setScrollPos) {
            scrollPosition = getPositionForDate(selectedDate);
        }
        appointmentView.scrollToPosition(scrollPosition);

        appointmentView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The first visible row is read in a main-thread post; the bounds check skips
            // positions such as -1 when no row is laid out.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    int first = manager.findFirstVisibleItemPosition();
                    if (first >= 0 && first < appointmentDataList.size()) {
                        LocalDate date = appointmentDataList.get(first);
                        // Returning on the same date avoids reselecting during small scrolls
                        // within one row.
                        if (date.equals(selectedDate)) {
                            return;
                        }
                        onDateSelected(date);
                        getWeekCalendarView().scrollToDate(selectedDate);
                        // This runs even when onDateSelected ignored a date outside the 45-day
                        // window, so the stored index still follows the scroll.
                        scrollPosition = first;
                    }
                }


            });

        });

    }

    private MonthCalendarBinder monthCalendarBinder;

    @OnClick(R.id.arrowIcon)
    public void switchCalendar() {
        // The week strip being hidden means the month grid is open, so this branch collapses the
        // wrapper back to the measured week height; otherwise it expands to the measured month
        // height.
        if (getWeekCalendarView().getVisibility() == View.GONE || getWeekCalendarView().getVisibility() == View.INVISIBLE) {

            AnimationHelper.slideView(calendarWrapper, calendarWrapper.getHeight(), weekCalendarHeight, 200, () -> {
                        getWeekCalendarView().setVisibility(View.VISIBLE);
                        getMonthCalendarView().setVisibility(View.GONE);
                        getWeekCalendarView().scrollToDate(selectedDate);
                        // The header anchor becomes the Sunday on or before the selected date, so
                        // a Wednesday gives the Sunday three days earlier; the week binder is
                        // rebuilt to reflect the current selection.
                        firstOfWeekOrMonth = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
                        setupWeekViewBinders();
                    },
                    null);

            AnimationHelper.rotateView(arrowIcon, 180, 0, 200, null);
        } else {
            // Before expanding, the month grid and wrapper get the measured height, and the grid
            // is switched GONE then VISIBLE to force a new layout before the slide.
            getWeekCalendarView().setVisibility(View.GONE);
            getMonthCalendarView().getLayoutParams().height = monthCalendarHeight;
            calendarWrapper.getLayoutParams().height = monthCalendarHeight;
            getMonthCalendarView().setVisibility(View.GONE);
            getMonthCalendarView().setVisibility(View.VISIBLE);
            getMonthCalendarView().invalidate();

            AnimationHelper.slideView(calendarWrapper, calendarWrapper.getHeight(), monthCalendarHeight, 200, () -> {
                        getWeekCalendarView().setVisibility(View.GONE);
                        getMonthCalendarView().setVisibility(View.GONE);
                        getMonthCalendarView().scrollToDate(selectedDate);
                        getMonthCalendarView().setVisibility(View.VISIBLE);
                        // In month mode the header anchor is the first of the selected date's
                        // month.
                        firstOfWeekOrMonth = selectedDate.with(TemporalAdjusters.firstDayOfMonth());

                        setupMonthViewBinders();
                    },
                    () -> {
                        // The second callback given to slideView sets the month grid's height to
                        // the measured value again.
                        getMonthCalendarView().getLayoutParams().height = monthCalendarHeight;

                    });
            AnimationHelper.rotateView(arrowIcon, 0, 180, 200, null);
        }
    }

    public void setMonthText() {
        if (firstOfWeekOrMonth == null) {
            return;
        }
        // The month enum name is put in title case, so JUNE becomes "June", and the year is
        // appended.
        String monthName = firstOfWeekOrMonth.getMonth().toString().substring(0, 1) + firstOfWeekOrMonth.getMonth().toString().substring(1).toLowerCase();
        String monthString = monthName + " " + firstOfWeekOrMonth.getYear();
        // While the week strip is visible the selected date's month is shown instead, so a week
        // that spans two months shows the month of the selected day.
        if (weekCalendarView.getVisibility() == View.VISIBLE) {
            monthName = selectedDate.getMonth().toString().substring(0, 1) + selectedDate.getMonth().toString().substring(1).toLowerCase();
            monthString = monthName + " " + selectedDate.getYear();
        }
        monthText.setText(monthString);
    }

    public void setViewSwitcherImage() {
        if (adapterView == ScheduleDashboardView.LIST) {
            // LIST mode shows the grid icon and DAY mode the calendar icon.
            viewSwitcherImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_grid));
        } else {
            viewSwitcherImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_calendar2));
        }
    }

    private WeekCalendarBinder weekCalendarBinder;

    public void setupWeekViewBinders() {
        // A day tapped in the strip becomes the selected date, and the list adapter is rebuilt and
        // scrolled to it.
        weekCalendarBinder = new WeekCalendarBinder(selectedDate, showingsForDateResponse, date -> {
            onDateSelected(date);
            setAdapterToDate(date);
        });
        getWeekCalendarView().setDayBinder(weekCalendarBinder);
        getWeekCalendarView().setWeekScrollListener(week -> {
            scheduleBackgroundHandler.onWeekScroll(week);
            LocalDate selDate = selectedDate;
            // getValue() gives Monday 1 through Sunday 7; Sunday is mapped to 0 because the weeks
            // start on Sunday, giving an index of 0 to 6 into the week's days, so a selected
            // Tuesday (2) picks the third day of the new week.
            int dayOfWeek = selDate.getDayOfWeek().getValue();

            if (dayOfWeek == 7) {
                dayOfWeek = 0;
            }
            WeekDay selectedDateWeekDay = week.getDays().get(dayOfWeek);
            LocalDate firstDayOfWeek = selectedDateWeekDay.getDate();
            // Paging the week keeps the same weekday selected, and the header then uses the week's
            // first day.
            onDateSelected(firstDayOfWeek);
            setAdapterToDate(firstDayOfWeek);
            firstOfWeekOrMonth = week.getDays().get(0).getDate();
            setMonthText();
            // The listener is a Kotlin function type, so the Java lambda has to return a value.
            return null;
        });
        setMonthText();
    }

    public void setupMonthViewBinders() {
        // Tapping a month day selects it and rebuilds the list at that date; the selection then
        // collapses the grid through onDateSelected.
        monthCalendarBinder = new MonthCalendarBinder(selectedDate, showingsForDateResponse, date -> {
            onDateSelected(date);
            setAdapterToDate(date);
        });
        getMonthCalendarView().setDayBinder(monthCalendarBinder);
        getMonthCalendarView().setMonthScrollListener(month -> {
            // Paging months only moves the header and tells the background handler; the selected
            // date stays the same.
            firstOfWeekOrMonth = month.getYearMonth().atDay(1);
            setMonthText();
            scheduleBackgroundHandler.onMonthScroll(month);
            return null;
        });
        setMonthText();
    }

    public void setupCalendarViews() {
        setupWeekViewBinders();
        setupMonthViewBinders();
        getWeekCalendarView().setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the month grid in the layout, so the listener below can
        // measure its height.
        getMonthCalendarView().setVisibility(View.INVISIBLE);
        getWeekCalendarView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Global layout listeners fire on every layout pass, but the -1 check records only the
            // first height; the wrapper also starts at the week strip's height.
            if (weekCalendarHeight == -1) {
                weekCalendarHeight = getWeekCalendarView().getHeight();
                calendarWrapper.getLayoutParams().height = getWeekCalendarView().getHeight();
            }
        });

        getMonthCalendarView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (monthCalendarHeight == -1) {
                // 150 pixels are added to the measured grid height, and the result is the height
                // the wrapper expands to.
                monthCalendarHeight = getMonthCalendarView().getHeight() + 150;
            }
        });

        // The month range runs from the month containing today minus 45 days to the month
        // containing today plus 45 days, which covers the window that onDateSelected accepts.
        LocalDate startDate = LocalDate.now().minusDays(45);
        LocalDate firstDayOfMonth = startDate;
        YearMonth startMonth = YearMonth.of(firstDayOfMonth.getYear(), firstDayOfMonth.getMonth());

        LocalDate endDate = LocalDate.now().plusDays(45);
        LocalDate weekViewFirst = endDate;
        YearMonth endMonth = YearMonth.of(weekViewFirst.getYear(), weekViewFirst.getMonth());

        getWeekCalendarView().setScrollPaged(true);
        getWeekCalendarView().setup(startDate, endDate, DayOfWeek.SUNDAY);
        getWeekCalendarView().scrollToDate(selectedDate);

        getMonthCalendarView().setScrollPaged(true);
        getMonthCalendarView().setup(startMonth, endMonth, DayOfWeek.SUNDAY);
        // The week strip opens on the selected date but the month grid on the current month.
        getMonthCalendarView().scrollToMonth(YearMonth.now());


        // Reapplying the current date updates both binders' highlight and the header after the
        // rebuild.
        onDateSelected(selectedDate);
    }

    private boolean hasDataLoaded = false;
    /**
     * Per-instance retry count checked by onError.
     */
    private int retried = 0;

    public ScheduleBackgroundHandler getScheduleBackgroundHandler() {
        return scheduleBackgroundHandler;
    }

    public SlidingButtonComponent.SlidingButton getSelectedFilter() {
        // Relies on the static component created in onCreateView.
        return slidingButtonComponent.getSelectedButton();
    }

    //helper to get the position of a date in the list view
    public int getPositionForDate(LocalDate date) {
        // Both branches come to 360 plus the signed day difference from today: five days ago gives
        // 355, and ten days ahead gives 370.
        LocalDate today = LocalDate.now();
        if (date.isBefore(today)) {
            return 360 - (int) ChronoUnit.DAYS.between(date, today);
        } else {
            return ((int) ChronoUnit.DAYS.between(today, date)) + 360;
        }
    }

    /**
     * Helper method that navigates the calendar to the selected date.
     */
    public void goToSelectedDate() {
        // The time of day comes from the current moment; Calendar months count from zero, so one
        // is subtracted.
        Calendar cal = Calendar.getInstance();
        cal.set(selectedDate.getYear(), selectedDate.getMonthValue() - 1, selectedDate.getDayOfMonth());
        listView.goToDate(cal);
        // After moving to the day, the timeline scrolls to 7 o'clock; the background handler is
        // then asked about the selected month before the spinner is updated.
        listView.goToHour(7);
        scheduleBackgroundHandler.checkMonth(YearMonth.from(selectedDate));
        checkDayLoadingIndicator();
    }

    public void setAdapterToDate(LocalDate date) {
        // Same 45-day window as onDateSelected, so tapping a date that is out of range leaves the
        // list alone.
        LocalDate minDate = LocalDate.now().minusDays(45);
        LocalDate maxDate = LocalDate.now().plusDays(45);
        if (date.isBefore(minDate) || date.isAfter(maxDate)) {
            return;
        }
        //need to get the position for the selected date
        int position = getPositionForDate(date);
        List<LocalDate> dateList = new ArrayList<>();
        int startRange = 360;
        int endRange = -360;
        for (int i = startRange; i >= endRange; i--) {
            LocalDate date2 = LocalDate.now().minus(i, ChronoUnit.DAYS);
            dateList.add(date2);
        }
        // A fresh 721-day list and adapter are made each time, using the same index mapping as
        // setupListView; the static scrollPosition is not changed here.
        appointmentViewAdapter = new ListViewAdapter(this, dateList);

        appointmentView.setAdapter(appointmentViewAdapter);
        appointmentView.scrollToPosition(position);
    }

    /**
     * Helper method that loads the initial data for the calendar.
     * This loads the dates from three days ago up to a week from today.
     */
    public void loadInitialData() {

        LocalDate startDate = LocalDate.now().minusDays(3);
        LocalDate endDate = LocalDate.now().plusDays(7);
        // Needs scheduleBackgroundHandler to be non-null, which onCreateView ensures before
        // calling this.
        scheduleBackgroundHandler.loadDates(startDate, endDate);
    }

    public void getShowingsForDateCall(LocalDate startDate, LocalDate endDate) {
        JsonObject params = new JsonObject();

        // Both ends are sent in the form produced by convertLocalDateToUTC, with the five status
        // and role filters and sorting by appointment start.
        params.addProperty("startDate", ScheduleDashboardDateHelper.convertLocalDateToUTC(startDate));
        params.addProperty("endDate", ScheduleDashboardDateHelper.convertLocalDateToUTC(endDate));

        String[] filtersArray = new String[]{"Confirmed", "Pending", "Canceled", "ShowingAgent", "ListingAgent"};
        JsonArray filters = new JsonArray();
        for (String filter : filtersArray) {
            filters.add(filter);
        }
        params.add("filters", filters);

        params.addProperty("sortColumn", "UTCAppointmentStart");


        apiService.provideShowingsForDateCall(this, this).execute(params);
        // Each call makes two separate requests for the same range, and their results reach
        // deliverResponse separately and in any order.
        this.getShowingsCall(startDate, endDate);
    }

    public void getShowingsCall(LocalDate startDate, LocalDate endDate) {
        JsonObject params = new JsonObject();
        // The request covers only the signed-in agent's ID.
        List<String> agentIDs = new ArrayList<>();
        agentIDs.add(SKSSAuthHelper.getAgentID());

        params.addProperty("startDate", ScheduleDashboardDateHelper.convertLocalDateToUTC(startDate));
        params.addProperty("endDate", ScheduleDashboardDateHelper.convertLocalDateToUTC(endDate));
        // Asks for the first page of up to 1000 records; the JSON object only holds these values
        // so they can be read back as arguments below.
        params.addProperty("pageSize", 1000);
        params.addProperty("pageNumber", 1);

        String[] filtersArray = new String[]{"Confirmed", "Pending", "Canceled", "ShowingAgent", "ListingAgent"};
        JsonArray filters = new JsonArray();
        for (String filter : filtersArray) {
            filters.add(filter);
        }
        List<String> filterList = new ArrayList<>(Arrays.asList(filtersArray));
        params.add("filters", filters);

        params.addProperty("sortColumn", "UTCAppointmentStart");


        Call<JsonObject> call = SKSSGatewayApi.provideShowingService().getShowings(
                agentIDs,
                params.get("startDate").getAsString(),
                params.get("endDate").getAsString(),
                filterList,
                params.get("sortColumn").getAsString(),
                params.get("pageSize").getAsInt(),
                params.get("pageNumber").getAsInt(),
                true,
                true,
                false,
                AppData.getEnableAttachDocuments(),
                true);
        retrofit2.Callback<JsonObject> callback = new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // An HTTP success can still carry a statusCode other than 200 in the body, and
                // that case is reported through onError with the body's ResponseText.
                if (response.isSuccessful() && response.body() != null) {
                    String responseText =  response.body().toString();
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        if(jsonObject.getInt("statusCode") != 200){
                            onError(new Throwable(jsonObject.getString("ResponseText")));
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        ScheduleDashboardRecord scheduleDashboardRecord = ModelMapperHelper.match(data, ScheduleDashboardRecord.class);
                        // The requested dates are stamped on the record because deliverResponse
                        // uses them to mark each day in the range as loaded.
                        scheduleDashboardRecord.setStartDate(startDate);
                        scheduleDashboardRecord.setEndDate(endDate);
                        deliverResponse(new ApiResponseModel(ShowingsCall.SHOWINGS_CALL, scheduleDashboardRecord));

                    } catch (JSONException e) {
                        // A malformed body is passed to onError like any other failed response.
                        onError(e);
                    }


                } else {
                    // A non-successful HTTP status or an empty body is reported as a generic
                    // error, which also triggers onError's retry.
                    onError(new Throwable("Error"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                onError(throwable);
            }
        };

        // Runs asynchronously; Retrofit on Android delivers the callbacks on the main thread by
        // default, where deliverResponse updates views.
        call.enqueue(callback);
    }
}
