/*
 * Shows the mileage records for a chosen date range, lets the user delete one by swiping it left,
 * and builds a PDF report to share. onCreateView binds the views, injects apiService and wires the
 * adapter and buttons, then initializeCalendarPickers fills any missing dates and calls
 * setUpPickerDates, which sends the list request. Every server reply lands in deliverResponse,
 * which branches on the response type to refill the list, remove the row awaiting deletion, or
 * download and share the report, and then recomputes the totals. Delete and share requests start
 * in sendData, and currentPosition carries a row index from the swipe through to the delete reply,
 * holding -1 when no row is pending.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.SamMileagesAdapter;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.sam.SamMileage;
import com.pelvatro.sentrismartv2.tasks.DeleteMileageTrackingItemCall;
import com.pelvatro.sentrismartv2.tasks.GetSAMMileagesCall;
import com.pelvatro.sentrismartv2.tasks.GetSamMileagesReportCall;
import com.pelvatro.sentrismartv2.tools.SimpleDividerItemDecoration;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;

public class SAMMileageList extends Controller implements ApiResponse, OnDataSendToView {

    /**
     * Backing list of the adapter. deliverResponse changes it in place with clear and addAll
     * rather than reassigning it, so the adapter keeps seeing the same list.
     */
    ArrayList<SamMileage> mMileages;
    SamMileagesAdapter adapter;
    /**
     * Start and end of the range in epoch millis. Both are null until initialize(Long, Long) or
     * initializeCalendarPickers sets them, and getStartDate and getEndDate unbox them.
     */
    Long startDate;
    Long endDate;
    /**
     * Index of the row whose delete request is in flight, or -1 when none is pending.
     */
    int currentPosition;
    /**
     * Each picker is rebuilt whenever the other one is confirmed, so its constraints follow the
     * latest selection.
     */
    MaterialDatePicker<Long> datePickerEnd;
    MaterialDatePicker<Long> datePickerStart;

    @BindView(R.id.endDateButton)
    Button endDateButton;
    @BindView(R.id.startDateButton)
    Button startDateButton;
    @BindView(R.id.samSettingIcon)
    ImageView samSettingIcon;
    @BindView(R.id.mileageRv)
    RecyclerView mileageRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.emptyListTv)
    TextView emptyListTv;
    @BindView(R.id.appointmentCountTv)
    TextView appointmentCountTv;
    @BindView(R.id.mileageTotalTv)
    TextView mileageTotalTv;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Set during onCreateView, before initializeCalendarPickers sends the first request.
     */
    @Inject
    ApiService apiService;

    /**
     * Drag directions are 0 and the swipe direction is LEFT, so rows can only be swiped left,
     * never reordered.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The row index goes into the bundle under "position", which is the key sendData reads
            // in both its deleteItem and dismiss branches.
            final Bundle bundle = new Bundle();
            bundle.putInt("position", viewHolder.getAbsoluteAdapterPosition());
            AppData.showConfirmationMessage(
                    AppData.getLanguageText("deletemileageconfirmation"),
                    "",
                    SAMMileageList.this, bundle);
        }
    };

    /**
     * Resets the list and clears any pending row. onCreateView assigns a fresh list to mMileages
     * anyway, before it creates the adapter.
     */
    public SAMMileageList initialize() {
        mMileages = new ArrayList<>();
        currentPosition = -1;
        return this;
    }

    /**
     * Either date may stay null; initializeCalendarPickers then fills each null date from the
     * last 30 days.
     */
    public SAMMileageList initialize(Long start, Long end) {
        startDate = start;
        endDate = end;
        return this;
    }

    private void addListenerToDatePickerEnd() {
        // MaterialDatePicker returns the chosen day as UTC midnight. Subtracting the raw offset
        // moves it to local midnight: with an offset of -5 h (-18,000,000 ms), 00:00Z becomes
        // 05:00Z, which is 00:00 local. The raw offset ignores daylight saving time.
        datePickerEnd.addOnPositiveButtonClickListener(selection -> {
            TimeZone tz = TimeZone.getTimeZone(AppData.getUserTimeZone());
            endDate =  selection - tz.getRawOffset();

            // Rebuilds the start picker so that it only offers days up to the new endDate, with no
            // lower bound.
            datePickerStart = buildDatePicker(startDate, buildCalendarConstraint(null, endDate));
            addListenerToDatePickerStart();

            // Passing null for start leaves the start button's text as it is, but the list is
            // still fetched again.
            setUpPickerDates(null, endDate);
        });
    }

    private void addListenerToDatePickerStart() {
        datePickerStart.addOnPositiveButtonClickListener(selection -> {
            TimeZone tz = TimeZone.getTimeZone(AppData.getUserTimeZone());
            // Same conversion from UTC midnight to local midnight as the end picker uses.
            startDate = selection - tz.getRawOffset();

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));

            Long todayDate = calendar.getTimeInMillis();
            // Rebuilds the end picker so that it offers days from the raw UTC selection up to the
            // current moment.
            datePickerEnd = buildDatePicker(endDate, buildCalendarConstraint(selection, todayDate));
            addListenerToDatePickerEnd();

            setUpPickerDates(startDate, null);
        });
    }

    /**
     * Builds a single-date picker preselected on selectedDate. Null constraints leave every day
     * selectable.
     */
    private MaterialDatePicker<Long> buildDatePicker(Long selectedDate, CalendarConstraints constraints) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker
            .Builder
            .datePicker();
        builder.setSelection(selectedDate);
        builder.setTheme(R.style.DatePickerTheme);
        if(constraints != null) {
            builder.setCalendarConstraints(constraints);
        }
        return builder.build();
    }

    /**
     * Method that requests the mileage list
     */
    private void callMileagesRoute() {
        // Passing true shows the refresh indicator and hides the list, the totals and the empty
        // message until a reply arrives.
        showLoading(true, mMileages.size());
        JsonObject params = new JsonObject();
        params.addProperty("startDate", getStartDate());
        params.addProperty("endDate", getEndDate());
        // The reply comes back through deliverResponse with type GET_SAM_MILEAGES, or through
        // onError.
        apiService.provideGetSAMMileagesCall(SAMMileageList.this)
            .execute(params);
    }

    /**
     * Returns this controller as an {@link OnDataSendToView}
     * so it can be passed on as a listener
     * @return this
     */
    private OnDataSendToView getOnDataSendToView() {
        return this;
    }

    /**
     * The formatted date to be shown
     * on the date picker buttons
     * @param date millis time
     * @return String with formatted date
     */
    private String getFormattedDate(long date) {
        // Formats in the user's time zone, not the device's, so the button shows the same day that
        // getStartDate and getEndDate send.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));
        return sdf.format(new Date(date));
    }

    /**
     * The default range runs from 30 days ago to now, both measured in the user's time zone.
     */
    private void initializeCalendarPickers() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));
        calendar.add(Calendar.DAY_OF_YEAR, -30);

        Long oneMonthAgoDate = calendar.getTimeInMillis();
        Long todayDate = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone())).getTimeInMillis();


        // The start picker allows any day up to today. The end picker allows the last 30 days.
        // Both use the defaults even when the caller supplied its own dates.
        datePickerStart = buildDatePicker(oneMonthAgoDate, buildCalendarConstraint(null, todayDate));
        datePickerEnd = buildDatePicker(todayDate, buildCalendarConstraint(oneMonthAgoDate, todayDate));

        addListenerToDatePickerStart();
        addListenerToDatePickerEnd();
        // A date the caller did not supply is filled with its default so getStartDate and
        // getEndDate can unbox both.
        if(startDate == null) {
            startDate = oneMonthAgoDate;
        }
        if(endDate == null) {
            endDate = todayDate;
        }
        // Sets both button labels and sends the first list request.
        setUpPickerDates(startDate, endDate);
    }

    /**
     * Each non-null argument updates its button's label. The list request is sent on every call.
     */
    private void setUpPickerDates(Long start, Long end) {
        if(start != null) {
            startDateButton.setText(getFormattedDate(start));
        }
        if(end != null) {
            endDateButton.setText(getFormattedDate(end));
        }
        callMileagesRoute();
    }

    /**
     * Once loading is finished, itemCount chooses between the list with its totals and the empty
     * message. For example, 0 items shows only emptyListTv.
     */
    private void showLoading(boolean mustShow, int itemCount) {
        refreshLayout.setRefreshing(mustShow);
        if(mustShow) {
            appointmentCountTv.setVisibility(View.GONE);
            mileageTotalTv.setVisibility(View.GONE);
            mileageRv.setVisibility(View.GONE);
            emptyListTv.setVisibility(View.GONE);
        } else {
            if(itemCount > 0) {
                appointmentCountTv.setVisibility(View.VISIBLE);
                mileageTotalTv.setVisibility(View.VISIBLE);
                mileageRv.setVisibility(View.VISIBLE);
                emptyListTv.setVisibility(View.GONE);
            } else {
                appointmentCountTv.setVisibility(View.GONE);
                mileageTotalTv.setVisibility(View.GONE);
                mileageRv.setVisibility(View.GONE);
                emptyListTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The count line is the number of rows followed by the localized word. The miles line is the
     * localized label followed by the summed mileage of every row.
     */
    private void showTotals() {
        String total = String.format(Locale.getDefault(),
            "%d %s",
            mMileages.size(),
            AppData.getLanguageText("appointments")
        );

        appointmentCountTv.setText(total);

        double miles = 0;
        for(SamMileage item : mMileages) {
            miles += item.getMileageNumber();
        }

        String formattedMiles;
        // "#.##" keeps at most two decimals and drops trailing zeros. For example, 1.5 + 2.25 +
        // 0.004 = 3.754 is shown as "3.75", and 12.0 as "12".
        NumberFormat formatter = new DecimalFormat("#.##");
        formattedMiles =  formatter.format(miles);

        String totalMiles = String.format(Locale.getDefault(),
            "%s %s",
            AppData.getLanguageText("totalmiles"),
            formattedMiles
        );

        mileageTotalTv.setText(totalMiles);
    }

    /**
     * Method that build a constraints to the datepickers
     * in order to block out some dates.
     * @return CalendarConstraints
     */
    public CalendarConstraints buildCalendarConstraint(Long start, Long end) {
        // A null bound adds no validator. A non-null start allows days from start onward, a
        // non-null end allows days up to end, and allOf requires every validator in the list to
        // pass.
        CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder();
        List<CalendarConstraints.DateValidator> dateValidatorsList = new ArrayList<>();

        if(start != null) {
            dateValidatorsList.add(DateValidatorPointForward.from(start));
        }
        if(end != null) {
            dateValidatorsList.add(DateValidatorPointBackward.before(end));
        }

        CalendarConstraints.DateValidator dateValidators = CompositeDateValidator.allOf(dateValidatorsList);
        constraintsBuilderRange.setValidator(dateValidators);
        return constraintsBuilderRange.build();
    }

    /**
     *  Implementation of {@link ApiResponse} interface OnResponse listener
     * @param response
     */
    @Override
    public void deliverResponse(final ApiResponseModel response) {
        // The response type decides which request this reply belongs to. After the branch, the
        // totals are refreshed for every type.
        String requestType = response.getType();

        if(requestType.equals(GetSAMMileagesCall.GET_SAM_MILEAGES)) {
            mMileages.clear();
            // For this type, the data must be an org.json JSONArray. The report branch below
            // instead expects a Gson JsonObject.
            mMileages.addAll(ModelMapperHelper.matchWithAdapter((JSONArray) response.getData(), SamMileage.class));
            ((MainActivity)getActivity()).setShareText("SHARE_SAM_MILEAGE_REPORT", this);
            ((MainActivity)getActivity()).setShareIcon();

            // A refreshed list makes any stored index meaningless, so the pending position is
            // cleared.
            showLoading(false, mMileages.size());
            currentPosition = -1;
            mileageRv.getAdapter().notifyDataSetChanged();
        } else if(requestType.equals(DeleteMileageTrackingItemCall.DELETE_MILEAGE_TRACKING_ITEM)) {
            // The reply is acted on only if sendData recorded a row. The same index is removed
            // from the list and then announced to the adapter so that both stay aligned.
            if(currentPosition >= 0) {
                mMileages.remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                currentPosition = -1;
                showLoading(false, mMileages.size());
            }
        } else if(requestType.equals(GetSamMileagesReportCall.GET_SAM_MILEAGE_REPORT)) {
            JsonObject apiData = (JsonObject) response.getData();
            // If ReportURL is absent or JSON null, url is null and nothing is downloaded. ReportID
            // is read unconditionally and becomes the file name.
            String url = apiData.has("ReportURL") && !apiData.get("ReportURL").isJsonNull()
                ? apiData.get("ReportURL").getAsString() : null;
            String fileName = apiData.get("ReportID").getAsString();

            if(url != null && !url.isEmpty()) {
                MainActivity.downloadAndSharePdfByUrl(
                    getActivity(),
                    url,
                    "Share Pdf",
                    fileName);
            }
            // These run whether or not a download started: they stop the indicator and re-enable
            // the share icon that sendData disabled.
            refreshLayout.setRefreshing(false);
            ((MainActivity)getActivity()).enableShareIcon(true);
        }
        // Runs after every branch, so a deletion also updates the count and the mile total.
        showTotals();
    }

    /**
     * Method that return the end date in the proper date format
     * @return String with formatted date
     */
    public String getEndDate() {
        // Sends the last second of the end day in the user's zone, written as UTC. For example,
        // 23:59:59 local in a zone at UTC-5 becomes 04:59:59Z on the following day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Unboxes endDate, which is why it must be set before this runs.
        Date date = new Date(endDate);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));
        calendar.setTime(date);
        // Milliseconds are not reset, but the pattern has no field for them.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        return sdf.format(calendar.getTime());
    }

    /**
     * Reports whether the user's zone uses daylight saving time at all, not whether it is in
     * effect at this moment.
     */
    public boolean getIsDaylightSavings() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));
        TimeZone tz = cal.getTimeZone();
        boolean check = tz.observesDaylightTime();
        return check;
    }

    /**
     * Method that return the start date in the proper date format
     * @return String with formatted date
     */
    public String getStartDate() {
        // Sends local midnight of the start day, written as UTC. For example, 00:00:00 local in a
        // zone at UTC-5 becomes 05:00:00Z on the same day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = new Date(startDate);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return sdf.format(calendar.getTime());
    }

    /**
     * Override of create view for this controller.
     * @param inflater of this view
     * @param container that hold this layout
     * @return View as result of this layout
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Order matters: views are bound and apiService is injected before any listener or request
        // uses them.
        View view = inflater.inflate(R.layout.sam_mileage_list, container, false);
        LogHelper.logScreenEventAnalytics(SAMMileageList.this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        ((SentriSmart) Objects.requireNonNull(getApplicationContext()))
                .appComponent
                .inject(this);

        // Vertical list with a divider between rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mileageRv.setLayoutManager(mLayoutManager);
        mileageRv.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));

        // The list starts empty and the initial fetch below fills it. mMileages is reassigned
        // here before the adapter is created, so the adapter and this field share one list.
        mMileages =  new ArrayList<>();
        // Tapping a row opens SAMSelectStartLocation, passing the tapped record and this
        // controller as its OnDataSendToView listener.
        adapter = new SamMileagesAdapter(mMileages, new SamMileagesAdapter.AdapterListener() {
            @Override
            public void onClick(View v, int position) {
                SAMSelectStartLocation view = new SAMSelectStartLocation();
                view.initialize(getOnDataSendToView(), mMileages.get(position));
                getRouter().pushController(RouterTransaction.with(view)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
            }
        });

        samSettingIcon.setOnClickListener(view1 -> {
            SAMMileageSettings settings = new SAMMileageSettings();
            getRouter().pushController(RouterTransaction.with(settings)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
        });

        mileageRv.setAdapter(adapter);
        // Pull-to-refresh fetches the list again with the current startDate and endDate.
        refreshLayout.setOnRefreshListener(() -> callMileagesRoute());
        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(mileageRv);

        // The list is still empty at this point, so the empty message shows until the first reply
        // arrives.
        showLoading(false, mMileages.size());

        titleTv.setText(AppData.getLanguageText("mileagereporting"));
        emptyListTv.setText(AppData.getLanguageText("scheduleanappointmenttotrackmiles"));
        // Each button reads its picker field when it is clicked, so it always shows the most
        // recently rebuilt picker. The pickers are first created by initializeCalendarPickers
        // below.
        endDateButton.setOnClickListener(view1 -> {
            MainActivity activity = (MainActivity) getActivity();
            datePickerEnd.show(activity.getSupportFragmentManager(), "DATE_PICKER");
        });
        startDateButton.setOnClickListener(view1 -> {
            MainActivity activity = (MainActivity) getActivity();
            datePickerStart.show(activity.getSupportFragmentManager(), "DATE_PICKER");
        });
        // Must come last: it needs the bound views, the adapter and the injected apiService, and
        // it sends the first request.
        initializeCalendarPickers();
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Hides the share icon that the list reply turned on.
        super.onDestroyView(view);
        ((MainActivity)getActivity()).hideShareIcon();
    }

    /**
     *  Implementation of {@link ApiResponse} interface OnError listener
     * @param error
     */
    @Override
    public void onError(Throwable error) {
        // Shows the error text, then ends the loading state using whatever rows are currently
        // held.
        AppData.showMessage(error.getMessage());
        showLoading(false, mMileages.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback method from {@link OnDataSendToView}
     * @param tag of the passback
     * @param data to passback
     */
    @Override
    public void sendData(String tag, Bundle data) {
        // deleteItem records the row index so that deliverResponse can remove it later, then sends
        // that row's id to the server.
        if(tag.equalsIgnoreCase("deleteItem")) {
            showLoading(true, mMileages.size());
            currentPosition = data.getInt("position");
            JsonObject params = new JsonObject();
            params.addProperty("mileageId", mMileages.get(currentPosition).getId());
            apiService.provideDeleteMileageTrackingItemCall(SAMMileageList.this)
                .execute(params);
        } else if (tag.equalsIgnoreCase("dismiss")) {
            // dismiss redraws the swiped row, then clears the pending index.
            currentPosition = data.getInt("position");
            adapter.notifyItemChanged(currentPosition);
            currentPosition = -1;
        } else if(tag.equals("SHARE_SAM_MILEAGE_REPORT")) {
            String startDate = getStartDate();
            String endDate = getEndDate();
            // Uses the label text exactly as showTotals composed it, so it includes the localized
            // "totalmiles" prefix.
            String totalMiles = mileageTotalTv.getText().toString();
            TimeZone timezoneObj = TimeZone.getTimeZone(AppData.getUserTimeZone());
            // Short zone name in US English that depends on whether daylight saving time applies
            // right now. For example, America/New_York gives "EST" in winter and "EDT" in summer.
            String timezone = timezoneObj.getDisplayName(timezoneObj.inDaylightTime(new Date()), TimeZone.SHORT, Locale.US);

            JsonObject apiPayload = new JsonObject();
            apiPayload.addProperty("startDate", startDate);
            apiPayload.addProperty("endDate", endDate);
            apiPayload.addProperty("timezone", timezone);
            apiPayload.addProperty("totalMiles", totalMiles);
            JsonArray records = new JsonArray();

            // Adds one record per row currently in the list, after any deletions.
            for(SamMileage s : mMileages) {
                JsonObject mile = new JsonObject();
                mile.addProperty("ID", s.getId());
                mile.addProperty("UTCAppointmentStart", s.getStartDate());
                mile.addProperty("UTCAppointmentEnd", s.getEndDate());
                mile.addProperty("StartLocationType", s.getStartLocationType());
                mile.addProperty("StartLocationAddress", s.getStartLocation());
                mile.addProperty("EndLocationAddress", s.getEndLocation());
                mile.addProperty("Miles", s.getMileageNumber());
                mile.addProperty("AgentID", s.getAgentId());
                records.add(mile);
            }

            apiPayload.add("records", records);
            // The indicator stays on and the share icon stays disabled until the
            // GET_SAM_MILEAGE_REPORT reply resets both in deliverResponse.
            refreshLayout.setRefreshing(true);
            ((MainActivity)getActivity()).enableShareIcon(false);
            apiService.provideGetSAMMileageReportCall(SAMMileageList.this)
                .execute(apiPayload);
        }
    }
}
