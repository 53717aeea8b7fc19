/*
 * Screen for cancelling a showing appointment: the user picks a reason, may add comments, and
 * submits. initialize or the Bundle constructor must supply the showing and the opener's tag
 * before the view is built. onCreateView then fills the header, shows a placeholder-only reason
 * list and asks the server for the reason keys. Both server calls report back through
 * deliverResponse, which tells them apart by response type. The reasons reply fills the spinner
 * with translated labels, and the cancel reply uses the stored destination tag to pick the next
 * screen. The spinner progress bar stays visible while a request is outstanding and is hidden by
 * either callback.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingCanceledRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.CancelShowingRequestCall;
import com.pelvatro.sentrismartv2.tasks.GetCancellationReasonsCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Controller for the Cancel Reason for the Appointment
 */
public class CancellationReason extends Controller implements ApiResponse {
    /**
     * Appointment being cancelled; set by initialize or restored from args, and read by the
     * header, the cancel request and the success screens.
     */
    private ShowingsRecord showing;
    /**
     * Tag of the screen that opened this one; deliverResponse compares it with ScheduleDashboard's
     * tag and with "DashboardController", and any other value leads to the client success screen.
     * It must be non-null when the cancel reply arrives.
     */
    private String destination;

    /**
     * Source of both request objects; filled by injection in onCreateView, so it is null until the
     * view has been created.
     */
    @Inject
    public ApiService apiService;

    public static final String TAG_CANCELLATION_REASON = "CancellationReasonController";

    /**
     * Builds the success screen pushed when the opener is neither the schedule dashboard nor
     * "DashboardController".
     */
    @Inject
    ClientScheduleCancelSuccessBuilder clientScheduleCancelSuccessBuilder;

    @Inject
    DashboardBuilder dashboardBuilder;

    /**
     * Builds the confirmation screen pushed when destination is "DashboardController".
     */
    @Inject
    DashboardShowingCanceledRequestBuilder dashboardShowingCanceledRequestBuilder;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_address)
    TextView textAddress;

    @BindView(R.id.text_date)
    TextView textDate;

    @BindView(R.id.property_image)
    ImageView propertyImage;

    @BindView(R.id.cancelButton3)
    Button cancel;

    @BindView(R.id.backButton)
    Button back;

    @BindView(R.id.text_reason)
    TextView textReason;

    @BindView(R.id.text_additional_comments)
    TextView textAdditionalComments;

    @BindView(R.id.editTextAdditionalComments)
    EditText editTextAdditionalComments;

    @BindView(R.id.spinner_reason)
    Spinner spinnerReason;


    /**
     * Progress bar handed to ImageHelper while the property photo loads.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Loading indicator for server calls: shown in onCreateView and before the cancel request,
     * hidden in deliverResponse and onError.
     */
    @BindView(R.id.spinner)
    ProgressBar spinner;

    View view;

    /**
     * Untranslated reason keys from the server, in spinner order without the placeholder; null
     * until the reasons reply arrives. cancelAppointment maps the chosen label back to one of
     * these keys.
     */
    private List<String> reasonOptions;
    /**
     * Parses server stamps; getHeaderTime sets it to UTC, while the two display formats below keep
     * the device zone, so header times appear in local time.
     */
    private final SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat newFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private final SimpleDateFormat subTitleFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
    /**
     * Date and time text filled by setupDates and passed only to the client success screen.
     */
    private String sDisplayDate, sDisplayTime;

    /**
     * Builds the two-line header: the start's weekday and date, then the start and end times. For
     * example, UTC stamps ending T14:00:00 and T15:00:00 on a device two hours ahead give the day
     * line followed by "4:00 PM - 5:00 PM". Returns null after logging if either stamp fails to
     * parse.
     */
    private String getHeaderTime(String startDate, String endDate) {
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date mStartDate = mySQLFormat.parse(startDate);
            Date mEndDate = mySQLFormat.parse(endDate);
            mStartDate.setTime(mStartDate.getTime());
            mEndDate.setTime(mEndDate.getTime());
            return subTitleFormat.format(mStartDate) + "\n" + newFormat.format(mStartDate) + " - " + newFormat.format(mEndDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("CalendarListingAdapter - getHeaderTime(String String) " + e.getMessage());
        }
        return null;
    }

    /**
     * Fills sDisplayDate ("EEEE, MMM d, yyyy") and sDisplayTime ("h:mma", such as "4:00PM") from
     * the appointment start, read as UTC and formatted in the device zone.
     */
    private void setupDates() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatterTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat formatterDate = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.getDefault());
        SimpleDateFormat formatterString = new SimpleDateFormat("h:mma", Locale.getDefault());
        // The date-only parser reads only the leading "yyyy-MM-dd" and ignores the rest of the
        // stamp. The date shown is the device-zone date of the UTC start time.
        formatter.setTimeZone(TimeZone.getDefault());
        formatterTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            sDisplayDate = formatterDate.format(formatter.parse(showing.getAppointment().getStartDate()));
            Date start = formatterTime.parse(showing.getAppointment().getStartDate());
            sDisplayDate = formatterDate.format(start);
            sDisplayTime = formatterString.format(start);
        } catch (Exception exc) {
            LogHelper.logExceptionEventAnalytics(exc, getClass().getSimpleName(), false);
            AppData.debuglog("ClientScheduleCancelConfirm DateTime error: " + exc.getMessage());
        }

        // If parsing failed, each value that is still null or empty falls back to the raw start
        // stamp, so the success screen never gets a blank field.
        if (sDisplayDate == null || sDisplayDate.equals("")) {
            sDisplayDate = showing.getAppointment().getStartDate();
        }

        if (sDisplayTime == null || sDisplayTime.equals("")) {
            sDisplayTime = showing.getAppointment().getStartDate();
        }
    }


    /**
     * Back button handler
     */
    @OnClick(R.id.backButton)
    public void back() {
        // Returns to the previous screen without sending anything.
        getRouter().popCurrentController();
    }

    /**
     * Cancel button handler
     */
    @OnClick(R.id.cancelButton3)
    public void cancelAppointment() {
        // The selected item is the translated label, not the server key; it is mapped back to a
        // key below.
        String reason = spinnerReason.getSelectedItem().toString();
        String additionalComments = editTextAdditionalComments.getText().toString();

        // Index 0 is the placeholder. Before the reasons reply arrives it is also the only item,
        // so an early submit stops here with a required-field message.
        if (reason.equals(AppData.getLanguageText("selectreasonforcanceling"))) {
            showMessage(AppData.getLanguageText("reasonforcanceling"), AppData.getLanguageText("required"));
            return;
        }

        // The "other" reason needs a comment: the lowercased label is compared with the
        // translation of "other", and an empty comment box blocks the request.
        if (reason.toLowerCase().equals(AppData.getLanguageText("other")) && additionalComments.isEmpty()) {
            showMessage(AppData.getLanguageText("additionalcomments"), AppData.getLanguageText("required"));
            return;
        }

        // Finds the key whose translation equals the chosen label. If several keys translate to
        // the same label, the last one wins; with no match the key stays empty.
        String key = "";
        for (String option : reasonOptions) {
            if (AppData.getLanguageText(option).equals(reason)) key = option;
        }

        // deliverResponse or onError hides the indicator again. The request carries the showing,
        // the reason key and the comments, and runs for the appointment ID.
        spinner.setVisibility(View.VISIBLE);
        apiService.provideCancelShowingRequestCall(this).initialize(showing, key, additionalComments).execute(showing.getAppointment().getAppointmentID());

    }

    /**
     * Show Message
     *
     * @param text:  text to show
     * @param title: title to show
     */
    public void showMessage(String text, String title) {
        // The dialog takes the title before the text; callers here pass the field name as text and
        // the "required" label as title.
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog alertDialog = dialog.showDialog(title, text, AppData.getLanguageText("ok"));
        View positive = dialog.getButton("positive");
        // The OK button only dismisses the dialog; the form keeps what the user entered.
        positive.setOnClickListener(view -> alertDialog.dismiss());
    }

    /**
     * Inflate the view based on ID
     *
     * @param inflater: Layout Inflater
     * @param container: View Group
     * @return View
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Binding and injection must follow inflation directly, because every step below uses
        // bound views or apiService.
        view = inflater.inflate(R.layout.cancellation_reason, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ButterKnife.bind(this, view);
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        textAddress.setText(showing.getListing().getFullAddress());
        // Receives null if getHeaderTime could not parse the stamps.
        textDate.setText(getHeaderTime(showing.getAppointment().getStartDate(), showing.getAppointment().getEndDate()));
        // The photo is loaded only for a non-empty URL, with the progress bar passed to the
        // loader.
        if (!showing.getListing().getPhotoUrl().isEmpty()) {
            ImageHelper.loadImage(propertyImage, showing.getListing().getPhotoUrl(), SentriSmart.getContext(), progress);
        }

        textTitle.setText(AppData.getLanguageText("cancelappointment"));
        textReason.setText(AppData.getLanguageText("reasonforcanceling"));
        cancel.setText(AppData.getLanguageText("cancelappointment"));
        back.setText(AppData.getLanguageText("back"));
        textAdditionalComments.setText(AppData.getLanguageText("additionalcomments"));
        editTextAdditionalComments.setHint(AppData.getLanguageText("typeadditionalcommentshere"));

        // Stays up until the reasons reply or an error arrives.
        spinner.setVisibility(View.VISIBLE);

        // The spinner holds only the placeholder until the reasons arrive, so cancelAppointment
        // rejects a submit made before then.
        List<String> values = new ArrayList<>();
        values.add(0, AppData.getLanguageText("selectreasonforcanceling"));
        SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.listview_item_spinner_large, values, R.color.spinner_hint_text, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReason.setAdapter(adapter);

        // The reply comes back through deliverResponse with type GET_CANCELLATION_REASONS.
        apiService.provideGetCancellationReasonsCall(this).execute();

        return view;
    }

    /**
     * Force color change to text
     */
    @OnItemSelected(R.id.spinner_reason)
    public void spinnerSelect() {

        // Once a real reason is chosen, the spinner's first child is recoloured to black_opaque_50
        // in place of the hint colour the adapter was built with; picking the placeholder changes
        // nothing. The null checks cover calls that come before views are bound or before an item
        // view exists.
        if (spinnerReason != null && spinnerReason.getSelectedView() != null && !AppData.getLanguageText("selectreasonforcanceling").equals(((TextView) spinnerReason.getSelectedView()).getText().toString())) {
            ((TextView) spinnerReason.getChildAt(0)).setTextColor(getResources().getColor(R.color.black_opaque_50, null));
        }
    }

    /**
     * Delivers model
     *
     * @param model: api response creator model - what we get back from the server
     */
    @Override
    public void deliverResponse(ApiResponseModel model) {

        // Hidden first, because either reply type ends the outstanding request.
        spinner.setVisibility(View.GONE);
        String type = model.getType();
        if (type.equals(CancelShowingRequestCall.CANCEL_SHOWING_REQUEST)) {
            AppointmentAction appointmentAction = model.getObject(AppointmentAction.class);

            // The appointment start from the server reply is parsed as UTC, and its weekday/date
            // and time are formatted in the device zone for the dashboard confirmation. If parsing
            // fails, both strings stay empty.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat dateFormatter = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
            SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.getDefault());

            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;

            String startDateString = "";
            String startTimeString = "";

            try {
                date = formatter.parse(appointmentAction.getAppointment().getStartDate());
                startTimeString = timeFormatter.format(date);
                startDateString = dateFormatter.format(date);

            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }

            // Whether the current user is the showing agent; passed on to the dashboard
            // confirmation screen.
            boolean showingAgent = appointmentAction.isShowingAgent();

            // Listing agent's first and last name joined by a space.
            String agentUserName = appointmentAction.getListingAgent().getFirstName() + " " + appointmentAction.getListingAgent().getLastName();

            // Refreshes sDisplayDate and sDisplayTime from the local showing; only the client
            // success branch reads them.
            setupDates();
            // Opened from the schedule dashboard: pushes a fresh one under its own tag, with
            // horizontal transitions in both directions.
            if (destination.equals(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD)) {
                ScheduleDashboard scheduleDashboard = new ScheduleDashboard();
                Router scheduleDashboardRouter = getRouter();
                scheduleDashboardRouter.pushController(RouterTransaction.with(scheduleDashboard.initialize())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD));
            } else {
                dashboardBuilder.build();
                // Opened from "DashboardController": pushes the cancelled-request screen with the
                // agent name, the listing address, the date and time from the server reply, the
                // "mylistings" and Dashboard.TODAY arguments and the showing-agent flag.
                if (destination.equals("DashboardController")) {
                    DashboardShowingCanceledRequest dashboardShowingCanceledRequest = dashboardShowingCanceledRequestBuilder.build();
                    dashboardShowingCanceledRequest.initialize(agentUserName, appointmentAction.getListing().getAddress(), startDateString, startTimeString, "mylistings", Dashboard.TODAY, showingAgent);
                    Router router = getRouter();
                    router.pushController(RouterTransaction.with(dashboardShowingCanceledRequest)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()).tag("DashboardShowingCanceledRequestController"));
                } else {
                    // Any other opener: pushes the client success screen with the server reply,
                    // the local showing, its full address and the setupDates values. This
                    // transaction has no tag.
                    ClientScheduleCancelSuccess clientScheduleCancelSuccess = clientScheduleCancelSuccessBuilder.build();
                    clientScheduleCancelSuccess.initialize(appointmentAction, showing, showing.getListing().getFullAddress(), sDisplayDate, sDisplayTime);
                    Router clientCancelSuccessRouter = getRouter();
                    clientCancelSuccessRouter.pushController(RouterTransaction.with(clientScheduleCancelSuccess)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            }
        } else if (type.equals(GetCancellationReasonsCall.GET_CANCELLATION_REASONS)) {
            // Keeps the untranslated keys for cancelAppointment. The spinner shows their
            // translations after the placeholder at index 0, so spinner position n maps to key
            // n-1.
            reasonOptions = model.getList(String.class);
            List<String> values = new ArrayList<>();
            for (String reason : reasonOptions) {
                values.add(AppData.getLanguageText(reason));
            }
            values.add(0, AppData.getLanguageText("selectreasonforcanceling"));

            // The new adapter replaces the placeholder-only list built in onCreateView.
            SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.listview_item_spinner_large, values, R.color.spinner_hint_text, false);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerReason.setAdapter(adapter);
        }
    }

    /**
     * On Error for what got returned from the server
     *
     * @param error: Throwable error
     */
    @Override
    public void onError(Throwable error) {
        // Only hides the loader; no message is shown and the form stays usable, so the user can
        // tap cancel again.
        spinner.setVisibility(View.GONE);
    }

    /**
     * Initialize and Set up the Controller
     *
     * @param showing: The Showing
     * @param destination: tag of the screen that opened this controller
     * @return Cancellation Reason Controller
     */
    public CancellationReason initialize(ShowingsRecord showing, String destination) {
        // Must be called before the view is created, since onCreateView and the callbacks read
        // showing and destination; both are kept in args for the Bundle constructor.
        this.showing = showing;
        this.destination = destination;
        getArgs().putString("showing", new Gson().toJson(showing));
        getArgs().putString("destination", destination);
        return this;
    }

    /**
     * Used by the builder; the instance needs initialize before its view is created.
     */
    public CancellationReason() {
    }

    /**
     * Conductor needs the Bundle constructor to restore the controller. It reads back the showing
     * and destination that initialize saved in args.
     */
    public CancellationReason(Bundle args) {
        super(args);
        this.showing = new Gson().fromJson(args.getString("showing"), ShowingsRecord.class);
        this.destination = args.getString("destination");
    }
}
