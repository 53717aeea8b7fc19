/*
 * A Conductor screen where the user declines a showing appointment by picking a reason and, if
 * needed, adding comments. onCreateView takes the appointment id and type from a message record or
 * a showing record and requests the appointment. deliverResponse handles all three API results,
 * told apart by their type tag. The appointment result fills the header and labels, shows the
 * content and then requests the reason codes, which become translated spinner entries behind a
 * prompt. Pressing decline validates the choice, maps the chosen text back to its code and sends
 * the decline call; that result leads to the dashboard or to a success screen.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.MessageCenterRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.AppointmentModifySuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.DeclineShowingCall;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentCall;
import com.pelvatro.sentrismartv2.tasks.GetCancellationReasonsCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class DeclineReason extends Controller implements ApiResponse {

    /**
     * The three formats are shared per instance. The parsing methods set this one to UTC on every
     * call, while the two output formats keep the device's default zone, so a stored 15:30 prints
     * as 3:30 PM on a UTC device and is shifted by the local offset elsewhere.
     */
    private final SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat newFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private final SimpleDateFormat subTitleFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
    public static final String TAG_DECLINE_REASON = "DeclineReasonController";
    View view;

    /**
     * Set by SentriSmart.appComponent.inject in onCreateView, so it is null until the view has
     * been created.
     */
    @Inject
    public ApiService apiService;

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.propertyImage)
    ImageView propertyImage;

    @BindView(R.id.decline)
    Button decline;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.textReason)
    TextView textReason;
    @BindView(R.id.textAdditionalComments)
    TextView textAdditionalComments;

    @BindView(R.id.editTextAdditionalComments)
    EditText editTextAdditionalComments;

    @BindView(R.id.spinnerReason)
    Spinner spinnerReason;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.content)
    ScrollView content;

    /**
     * Callers set message or showing through initialize. onCreateView prefers message and
     * otherwise reads showing, so leaving both unset throws a NullPointerException there.
     */
    private MessageCenterRecord message;
    private ShowingsRecord showing;
    /**
     * Both values are derived in onCreateView; the id is sent with every request and both are
     * handed to the success screen.
     */
    private String appointmentId;
    private String appointmentType;
    /**
     * Raw reason codes in server order; null until the reasons response arrives.
     */
    private List<String> reasonOptions;
    /**
     * When set, changeScreen does not read the decline response and only compares this value with
     * the dashboard tag.
     */
    private String destination;

    public DeclineReason() {
    }

    public DeclineReason initialize(MessageCenterRecord message) {
        this.message = message;
        return this;
    }

    public DeclineReason initialize(ShowingsRecord showings) {
        this.showing = showings;
        return this;
    }

    public DeclineReason initialize(ShowingsRecord showings, String destination) {
        this.showing = showings;
        this.destination = destination;
        return this;
    }

    /**
     * Passes args to Controller; nothing set through initialize is stored in args.
     */
    public DeclineReason(Bundle args) {
        super(args);
    }

    /**
     * Parses the UTC timestamp and returns only the local clock time in "h:mm a" form; on a parse
     * failure it logs and returns the input unchanged.
     */
    private String getFormattedTime(String date) {
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date mySQLDate = mySQLFormat.parse(date);
            mySQLDate.setTime(mySQLDate.getTime());
            return newFormat.format(mySQLDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("MessageCenterMessage - getFormattedTime(String String) " + e.getMessage());
        }

        return date;
    }

    /**
     * Returns the weekday, month name and day, a newline, then "h:mm a - h:mm a" in local time. It
     * returns null if either value fails to parse, which leaves the TextView empty.
     */
    private String getHeaderTime(String start, String end) {

        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date mySQLStart = mySQLFormat.parse(start);
            Date mySQLEnd = mySQLFormat.parse(end);
            mySQLStart.setTime(mySQLStart.getTime());
            mySQLEnd.setTime(mySQLEnd.getTime());
            return subTitleFormat.format(mySQLStart) + "\n" +
                    newFormat.format(mySQLStart) + " - " + newFormat.format(mySQLEnd);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("CalendarListingAdapter - getHeaderTime(String String) " + e.getMessage());
        }
        return null;
    }

    @OnClick(R.id.back)
    public void back() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.decline)
    public void cancelAppointment() {

        // This is the prompt text when the reasons have not loaded yet, so the first check below
        // also covers that case.
        String reason = getSpinnerReason();
        String additionalComments = getAdditionalComments();

        if (reason.equals(AppData.getLanguageText("selectreasonfordeclining"))) {
            // showMessage takes the body first and the title second, so "required" is the dialog
            // title here.
            showMessage(AppData.getLanguageText("reasonfordeclining"),
                    AppData.getLanguageText("required"));
            return;
        }

        // The lowercased choice must exactly equal the translated "other" text. Comments are
        // optional for every other reason, and whitespace alone passes as non-empty.
        if (reason.toLowerCase().equals(AppData.getLanguageText("other")) &&
                additionalComments.isEmpty()) {
            showMessage(AppData.getLanguageText("additionalcomments"),
                    AppData.getLanguageText("required"));
            return;
        }

        // Stays empty if no code translates to the chosen text. If two codes share a translation,
        // the last one wins. reasonOptions is non-null here, because a real reason can only be
        // chosen after the reasons response has filled the spinner.
        String appointmentCancellationCode = "";

        for (String cancellationOption: getReasonOptions()) {
            if (AppData.getLanguageText(cancellationOption).equals(reason)) {
                appointmentCancellationCode = cancellationOption;
            }
        }

        // The loader stays up until deliverResponse or onError hides it.
        setSpinner(true);

        apiService.provideDeclineShowingCall(this)
                .initialize(getAppointmentId(), appointmentCancellationCode, additionalComments)
                .execute();
    }

    /**
     * If destination is null, the response body is read as an AppointmentAction. The success
     * screen then gets the listing address, the local start time, false, and the stored id and
     * type.
     */
    public void changeScreen(ApiResponseModel api) {
        if (destination != null) {
            if (destination.equals(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD)) {
                ScheduleDashboard scheduleDashboard = new ScheduleDashboard();
                getRouter().pushController(RouterTransaction.with(scheduleDashboard.initialize())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        } else {
            AppointmentAction action = api.getObject(AppointmentAction.class);
            getRouter().pushController(RouterTransaction.with
                    (new AppointmentModifySuccess(action.getListing().getAddress(),
                            getFormattedTime(action.getAppointment().getStartDate()),
                            false, appointmentId, appointmentType))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel api) {
        String apiTag = api.getType();
        if (apiTag.equals(DeclineShowingCall.DECLINE_SHOWING)) {
            setSpinner(false);
            // Closes the update dialog that ClientScheduleCancelConfirm holds statically, if it is
            // still open, before moving to the next screen.
            MaterialDialog dialog = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            changeScreen(api);
        } else if (apiTag.equals(GetCancellationReasonsCall.GET_CANCELLATION_REASONS)) {
            spinner.setVisibility(View.GONE);
            reasonOptions = api.getList(String.class);
            // The displayed list is reasonOptions shifted by one because of the prompt at index 0.
            // cancelAppointment matches by text, not by position.
            List<String> strings = new ArrayList<>();
            for (String reason: reasonOptions) {
                strings.add(AppData.getLanguageText(reason));
            }
            strings.add(0, AppData.getLanguageText("selectreasonfordeclining"));
            SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(),
                    R.layout.spinner_layout, strings, R.color.placeholder, false);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerReason.setAdapter(adapter);
        } else if (apiTag.equals(GetAppointmentCall.GET_APPOINTMENT)) {
            // This is the first response in the required order: appointment, then reasons.
            AppointmentRecord appointment = api.getObject(AppointmentRecord.class);

            textAddress.setText(appointment.getListing().getFullAddress());
            textDate.setText(getHeaderTime(appointment.getAppointment().getStartDate(),
                    appointment.getAppointment().getEndDate()));

            // The image loads only for a non-null, non-empty URL; otherwise the layout's default
            // image stays.
            if (appointment.getListing().getPhotoURL() != null &&
                    !appointment.getListing().getPhotoURL().isEmpty()) {
                ImageHelper.loadImage(propertyImage, appointment.getListing().getPhotoURL(),
                        SentriSmart.getContext(), progress);
            }
            textTitle.setText(AppData.getLanguageText("declineappointment"));
            textReason.setText(AppData.getLanguageText("reasonfordeclining"));
            decline.setText(AppData.getLanguageText("declineappointment"));
            back.setText(AppData.getLanguageText("back"));
            textAdditionalComments.setText(AppData.getLanguageText("additionalcomments"));
            editTextAdditionalComments.setHint(AppData.getLanguageText("typeadditionalcommentshere"));

            // Content becomes visible only here, so a failed appointment request leaves it hidden.
            content.setVisibility(View.VISIBLE);
            // Reasons are requested only after the appointment has loaded.
            apiService.provideGetCancellationReasonsCall(this).execute();

        }
    }

    /**
     * Returns the raw text, untrimmed and possibly empty.
     */
    public String getAdditionalComments() {
        return editTextAdditionalComments.getText().toString();
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public List<String> getReasonOptions() {
        return reasonOptions;
    }

    /**
     * Returns the placeholder prompt if the spinner has no adapter yet, because the reasons have
     * not loaded.
     */
    public String getSpinnerReason() {
        Object selected = spinnerReason.getSelectedItem();
        return selected == null ? AppData.getLanguageText("selectreasonfordeclining") : selected.toString();
    }

    /**
     * Order matters: views are bound and apiService injected before the appointment request below
     * uses both. The loader shows and the content stays hidden until that response arrives.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.decline_appointment_reason, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);

        SentriSmart app = ((SentriSmart) getApplicationContext());
        SentriSmart.appComponent.inject(this);

        spinner.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);

        // A message supplies its referrer id and type; otherwise the values come from the
        // showing's appointment.
        if (message != null) {
            appointmentId = message.sReferrerID;
            appointmentType = message.sType;
        } else {
            appointmentId = showing.getAppointment().getAppointmentID();
            appointmentType = showing.getAppointment().getApptagenttype();
        }

        apiService.provideGetAppointmentCall(this).execute(appointmentId);

        return view;
    }

    /**
     * Logs only a non-null exception and hides the loader. It does not reveal the content or
     * retry.
     */
    @Override
    public void onError(Throwable exception) {
        if (exception != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(exception),
                    getClass().getName(), true);
        }
        spinner.setVisibility(View.GONE);
    }

    public void setSpinner(boolean visible) {
        spinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a branded dialog whose OK button dismisses it.
     */
    public void showMessage(String message, String title) {

        BrandedNoImageDialog notification = new BrandedNoImageDialog();
        MaterialDialog dialog = notification.showDialog(title, message, AppData.getLanguageText("ok"));

        notification.getButton("positive").setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Runs on every selection, including the first one after the adapter is set. Once the shown
     * row is not the prompt, the displayed view, child 0, turns black; the prompt keeps the
     * adapter's colour.
     */
    @OnItemSelected(R.id.spinnerReason)
    public void spinnerSelect() {

        if (spinnerReason != null &&
                spinnerReason.getSelectedView() != null &&
                !AppData.getLanguageText("selectreasonfordeclining").equals(
                        ((TextView) spinnerReason.getSelectedView()).getText().toString())) {
            ((TextView) spinnerReason.getChildAt(0)).setTextColor(getResources().getColor(R.color.black, null));
        }

    }

}
