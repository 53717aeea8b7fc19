/*
 * Shows one client's name, email and photo above a list of dates and a list of that client's
 * appointments on the selected date. onCreateView binds the views, injects the services, fills the
 * date list with today plus or minus thirty days, selects today and starts the first load. Tapping
 * a date or pulling to refresh calls loadAppointments again with the updated selectedDate.
 * loadAppointments passes this controller as the ApiResponse listener; a client-appointments
 * result reaches showListings, which replaces the listings adapter, while onError clears the
 * loading indicators.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.CalendarDaysAdapter;
import com.pelvatro.sentrismartv2.adapters.CalendarListingAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientAppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.GetClientAppointmentsCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ClientScheduleCalendar extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener {

    View rootView;

    /**
     * ButterKnife.bind in onCreateView fills these through ClientScheduleCalendar_ViewBinding;
     * they are null until then.
     */
    @BindView(R.id.select_title_name) TextView textName;
    @BindView(R.id.select_title_email) TextView textEmail;
    @BindView(R.id.select_client_photo) ImageView imageClient;
    @BindView(R.id.sub_select_title_text) TextView textSubTitle;
    @BindView(R.id.textViewNoShowings) TextView textNoShowings;
    @BindView(R.id.recyclerViewDays) RecyclerView daysList;
    @BindView(R.id.recyclerViewListings) RecyclerView showingsList;
    @BindView(R.id.swipeRefreshLayoutShowings) SwipeRefreshLayout showingsRefresh;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.button_add) Button buttonAdd;

    /**
     * Filled by SentriSmart.appComponent.inject in onCreateView, not at construction, so they stay
     * null until the view is first created.
     */
    @Inject
    ApiService apiService;
    @Inject
    ClientAppointmentDetailsBuilder clientAppointmentDetailsBuilder;
    @Inject
    SelectPropertyBuilder selectPropertyBuilder;

    /**
     * Read by onCreateView, loadAppointments and both navigation actions; the Bundle constructor
     * restores it from the "client" arg after a rebuild.
     */
    private ClientRecord client;
    /**
     * The selected day in yyyy-MM-dd form, sent with the client ID to the appointments call; null
     * until setSelectedDate first runs in onCreateView.
     */
    private String selectedDate;
    /**
     * dateFormat makes that query value; titleFormat makes the subtitle with weekday name, month
     * name and two-digit day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en_US"));
    private SimpleDateFormat titleFormat = new SimpleDateFormat("EEEE, MMMM dd", new Locale("en_US"));

    public ClientScheduleCalendar(Bundle args) {
        super(args);
        this.client = args.getParcelable("client");
    }

    /**
     * Leaves client null; initialize must follow, filling both the field and the args so a later
     * rebuild through the Bundle constructor finds the client.
     */
    public ClientScheduleCalendar() {
    }

    /**
     * Must be called before the view is created, and keeps client in the args for the Bundle
     * constructor; onCreateView reads client without a null check.
     */
    public ClientScheduleCalendar initialize(ClientRecord client) {
        this.client = client;
        getArgs().putParcelable("client", client);
        return this;
    }

    /**
     * The adapter calls this with a position into dayItems, the same list it was built from, so
     * list.get(position) is the tapped date; selectedDate is set first because loadAppointments
     * reads it.
     */
    private void onDaySelected(List list, View view, int position) {
        Date day = (Date) list.get(position);
        setSelectedDate(day);
        loadAppointments();
    }

    /**
     * URL-encodes the address as the q query of a geo: URI (spaces become +, commas %2C) and hands
     * it to ACTION_VIEW for the map app that resolves it; the "utf-8" charset name is always
     * supported, so the encoding exception is not thrown.
     */
    private void openDirections(String address) throws UnsupportedEncodingException {
        String encodedAddress = URLEncoder.encode(address, "utf-8");
        Uri geocodedAddress = Uri.parse(String.format("geo:0,0?q=%s", encodedAddress));
        Intent intent = new Intent(Intent.ACTION_VIEW, geocodedAddress);
        startActivity(intent);
    }

    /**
     * Builds a new adapter for each result instead of updating the old one; the callbacks read the
     * tapped record from showingsList.getAdapter() at tap time, so they act on whichever adapter
     * is current.
     */
    private void showListings(List<ClientAppointmentRecord> calendarListings) {
        spinner.setVisibility(View.GONE);
        CalendarListingAdapter listingsAdapter = new CalendarListingAdapter(calendarListings, new CalendarListingAdapter.AdapterListener() {
            @Override
            public void cardOnClick(View caller, int position) {
            }

            @Override
            public void directionsOnClick(View caller, int position) {
                CalendarListingAdapter adapter = ((CalendarListingAdapter) showingsList.getAdapter());
                String address = adapter.getSchedule(position).getListing().getAddress();
                try {
                    openDirections(address);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void pencilClick(View caller, int position) {
                Router router = getRouter();
                RouterTransaction transaction = RouterTransaction.with(clientAppointmentDetailsBuilder.build().initialize(client, ((CalendarListingAdapter) showingsList.getAdapter()).getSchedule(position)));
                transaction.pushChangeHandler(new HorizontalChangeHandler());
                transaction.popChangeHandler(new HorizontalChangeHandler());
                transaction.tag("ClientAppointmentDetailsController");
                router.pushController(transaction);
            }
        });

        // With no showingsList the new adapter is dropped, and the refresh indicator and empty
        // message are left untouched.
        if (showingsList != null) {
            showingsList.setAdapter(listingsAdapter);
            showingsRefresh.setRefreshing(false);
            // An empty result shows the localized no-showings text; a non-empty one hides it so a
            // previous empty day's message does not stay on screen.
            if (listingsAdapter.calendarListings.size() == 0) {
                textNoShowings.setText(LocalizedStrings.getString("noshowings"));
                textNoShowings.setVisibility(View.VISIBLE);
            }
            else {
                textNoShowings.setVisibility(View.GONE);
            }
        }
    }

    private void setSelectedDate(Date day) {
        selectedDate = dateFormat.format(day);
        textSubTitle.setText(titleFormat.format(day));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.client_schedule_calendar_view, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before loadAppointments below, which needs apiService.
        SentriSmart.appComponent.inject(this);

        // getActivity is cast to MainActivity without a check, so this controller must be hosted
        // by that activity.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setDisplayOptions();

        daysList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showingsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showingsRefresh.setOnRefreshListener(this);

        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());

        // The photo is loaded only for a non-null, non-empty URL and is cropped to a circle;
        // otherwise imageClient keeps what the layout gives it.
        if (client.getPhotoURL() != null && ! client.getPhotoURL().isEmpty()) {
            Glide.with(getActivity()).load(client.getPhotoURL()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageClient);
        }

        // Today is selected before the first load, so selectedDate is set when loadAppointments
        // runs.
        setSelectedDate(new Date());

        List<Date> dayItems = new ArrayList();

        // add +-30 days objects for cal days
        for (int i = -30; i <= 30; i++) {
            // A fresh Calendar per step offsets from now, so i runs from thirty days back to
            // thirty days ahead: 61 dates, with today at index 30.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DATE, i);
            dayItems.add(cal.getTime());
        }

        CalendarDaysAdapter daysAdapter = new CalendarDaysAdapter(dayItems, (view, position) -> onDaySelected(dayItems, view, position), getResources(), 30);
        daysList.setAdapter(daysAdapter);
        daysList.getLayoutManager().scrollToPosition(28);

        loadAppointments();

        List<RouterTransaction> backstack = new ArrayList<>();

        for (RouterTransaction transaction : getRouter().getBackstack())
        {
            if (transaction.tag() != null) {
                // if we find the ManuallyEndShowingSuccessController, don't add it to the new backstack.
                if (transaction.tag().equals("ManuallyEndShowingSuccessController")) {
                    continue;
                }
            }

            backstack.add(transaction);
        }

        // Every other transaction is kept in its order; setBackstack replaces the router's stack
        // with the filtered copy, so back navigation from here no longer reaches that success
        // screen.
        getRouter().setBackstack(backstack, new HorizontalChangeHandler());

        return rootView;
    }

    /**
     * Clears both loading indicators so a failed load or refresh does not leave them running; the
     * current list is kept and the error is only logged, and a null message is logged as the text
     * "null" because of the string concatenation.
     */
    @Override
    public void onError(Throwable exception) {
        spinner.setVisibility(View.GONE);
        showingsRefresh.setRefreshing(false);
        LocalizedStrings.logError("" + exception.getMessage());
    }

    @OnClick(R.id.button_add)
    public void buttonAddClick() {
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(selectPropertyBuilder.build().initialize("clientcalendar", client));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("SelectProperty");
        router.pushController(transaction);
    }

    /**
     * Called by the swipe layout; the indicator stays on until showListings or onError turns it
     * off.
     */
    @Override
    public void onRefresh() {
        showingsRefresh.setRefreshing(true);
        loadAppointments();
    }

    /**
     * Shows the spinner and requests the client's appointments for selectedDate; showListings or
     * onError hides it again when the answer arrives.
     */
    void loadAppointments() {
        spinner.setVisibility(View.VISIBLE);
        apiService.provideGetClientAppointmentsCall(this).execute(client.getClientID(), selectedDate);
    }

    /**
     * Only client appointment results are shown; anything else is ignored and the spinner stays
     * visible.
     */
    @Override
    public void deliverResponse(ApiResponseModel result) {
        if (result.getType().equals(GetClientAppointmentsCall.GET_CLIENT_APPOINTMENTS)) {
            showListings(result.getList(ClientAppointmentRecord.class));
        }
    }
}
