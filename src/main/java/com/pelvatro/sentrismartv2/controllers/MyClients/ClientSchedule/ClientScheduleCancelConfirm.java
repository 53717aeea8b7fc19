/*
 * Shows a confirmation prompt for cancelling one showing and, when the user confirms, sends the
 * cancel request for its appointment ID. An initialize overload fills the fields from a client
 * record or a plain name and copies them into the args bundle. onCreateView binds the views,
 * injects the services, formats the date and address, and fills the message template. confirmClick
 * hides the prompt, opens a progress dialog held in a static field, and starts the request with
 * this controller as its ApiResponse callback. deliverResponse closes that dialog and, when a
 * client is set, pushes the success screen with the same address, date and time text; onError
 * brings the prompt back.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.CancelAppointmentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Confirmation screen for cancelling one showing. The caller must call one of the initialize
 * overloads before the view is created, because onCreateView reads the address fields without null
 * checks; they are kept in the args, so a restored screen has them too.
 */
public class ClientScheduleCancelConfirm extends Controller implements ApiResponse {
    /**
     * Shared by every instance of this screen. onCreateView sets it, and onDestroyView clears it
     * only while it still points at the view being destroyed.
     */
    public static View view;
    public final String TAG_CANCEL_CLIENT_SCHEDULE = "ClientScheduleCancelConfirmController";
    @BindView(R.id.exclamation)
    ImageView exclamation;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textMessage)
    TextView textMessage;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonEndShowing)
    Button buttonEndShowing;
    /**
     * Filled by appComponent.inject in onCreateView, so it is null until the view has been
     * created.
     */
    @Inject
    public ApiService apiService;
    @Inject
    ClientScheduleCancelSuccessBuilder clientScheduleCancelSuccessBuilder;
    public CancelAppointmentResponse listener;
    private ClientRecord client;
    /**
     * Built in onCreateView and later passed to the success screen, so deliverResponse depends on
     * onCreateView having run first.
     */
    private String sShownAddress;
    private String address;
    private String addressl2;
    private String city;
    private String stateCode;
    private String zipCode;
    /**
     * Both start empty so that setupDates can tell whether formatting produced a value and, if
     * not, fall back to the raw start time.
     */
    private String sDisplayTime = "";
    private String sDisplayDate = "";
    private String name;
    private String startTime;
    private String appointmentID;

    /**
     * Static so that the static showServerMessage and the instance callbacks can all close the
     * same dialog. It holds whichever progress dialog was opened most recently.
     */
    public static MaterialDialog updateAppointmentDialog = null;

    public static MaterialDialog getUpdateAppointmentDialog() {
        return updateAppointmentDialog;
    }

    public ClientScheduleCancelConfirm() {
    }

    /**
     * Takes the name from client.getName(), so client must not be null here. The null address
     * parts become empty strings because onCreateView calls equals on them. The first address line
     * is stored as given.
     */
    public ClientScheduleCancelConfirm initialize(ClientRecord client, String appointmentID, String startTime, String address, String addressl2, String city,
                                                  String stateCode, String zipCode) {
        this.client = client;
        this.name = client.getName();
        this.address = address;
        this.addressl2 = addressl2;
        if (this.addressl2 == null) {
            this.addressl2 = "";
        }

        this.city = city;
        if (city == null) {
            this.city = "";
        }

        this.stateCode = stateCode;
        if (stateCode == null) {
            this.stateCode = "";
        }

        this.zipCode = zipCode;
        if (zipCode == null) {
            this.zipCode = "";
        }

        this.appointmentID = appointmentID;
        this.startTime = startTime;
        saveArgs();
        return this;
    }

    /**
     * Reads the same keys that saveArgs writes.
     */
    public ClientScheduleCancelConfirm(Bundle args) {
        super(args);
        // Restored by Conductor from the values that initialize kept in the args.
        this.client = args.getParcelable("client");
        this.name = args.getString("name");
        this.address = args.getString("address");
        // The two-argument getString returns the default for both a missing key and a stored null,
        // so these four fields stay non-null after restore.
        this.addressl2 = args.getString("addressl2", "");
        this.city = args.getString("city", "");
        this.stateCode = args.getString("stateCode", "");
        this.zipCode = args.getString("zipCode", "");
        this.appointmentID = args.getString("appointmentID");
        this.startTime = args.getString("startTime");
    }

    /**
     * Writes every field under the keys that the Bundle constructor reads. Both initialize
     * overloads call it last, so the args always match the fields. The client is stored as a
     * Parcelable, and it is null after the name overload.
     */
    private void saveArgs() {
        Bundle args = getArgs();
        args.putParcelable("client", client);
        args.putString("name", name);
        args.putString("address", address);
        args.putString("addressl2", addressl2);
        args.putString("city", city);
        args.putString("stateCode", stateCode);
        args.putString("zipCode", zipCode);
        args.putString("appointmentID", appointmentID);
        args.putString("startTime", startTime);
    }

    /**
     * Leaves client null. As a result, deliverResponse only closes the progress dialog and pushes
     * no success screen. A null or empty name selects the message template without a person.
     */
    public ClientScheduleCancelConfirm initialize(String name, String appointmentID, String startTime, String address, String addressl2, String city, String stateCode, String zipCode) {
        this.name = name;
        this.address = address;
        this.addressl2 = addressl2;
        if (this.addressl2 == null) {
            this.addressl2 = "";
        }

        this.city = city;
        if (city == null) {
            this.city = "";
        }

        this.stateCode = stateCode;
        if (stateCode == null) {
            this.stateCode = "";
        }

        this.zipCode = zipCode;
        if (zipCode == null) {
            this.zipCode = "";
        }

        this.appointmentID = appointmentID;
        this.startTime = startTime;
        saveArgs();
        return this;
    }

    /**
     * Stores the dialog in the static field so that deliverResponse, onError and showServerMessage
     * can find and dismiss it.
     */
    private void getUpdateAppointmentProgress() {
        updateAppointmentDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("updatingshowing"), "");
    }

    /**
     * Makes the display date and time from startTime, for example "2024-03-05T14:30:00". The
     * full parser uses UTC, while the display formatters use the device time zone. So 14:30 UTC
     * becomes 9:30AM on a device set to UTC-5, and the date shown is the local date of that time,
     * which can differ from the UTC date near midnight.
     */
    private void setupDates() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat sdftime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        DateFormat displaysdf = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.getDefault());
        DateFormat displaysdftime = new SimpleDateFormat("h:mma", Locale.getDefault());

        sdf.setTimeZone(TimeZone.getDefault());
        // Only the full date-time parser is set to UTC. The two display formatters keep the device
        // zone they were created with.
        sdftime.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The date-only parse reads just the leading yyyy-MM-dd. If the full parse below
            // succeeds, its date replaces this one, so this value remains only when the time part
            // fails to parse.
            Date date = sdf.parse(startTime);
            sDisplayDate = displaysdf.format(date);
            Date utcDate = sdftime.parse(startTime);
            sDisplayDate = displaysdf.format(utcDate);

            sDisplayTime = displaysdftime.format(utcDate);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("ClientScheduleCancelConfirm DateTime error: " + e.getMessage());
        }

        // Fall back to the raw start time when it could not be parsed
        if (sDisplayDate.equals("")) {
            sDisplayDate = startTime;
        }

        // For example, "2024-03-05" passes the date-only parse but fails the full pattern. The
        // date then reads "Tuesday, Mar 5, 2024" on an English locale, while the time falls back
        // to "2024-03-05".
        if (sDisplayTime.equals("")) {
            sDisplayTime = startTime;
        }
    }

    /**
     * Returns at once when checkLoggedOut reports the error code, and in that case leaves any
     * progress dialog open. Otherwise it closes the shared progress dialog on the calling thread.
     * It then shows a branded OK dialog on the UI thread; OK closes that dialog and pops the
     * current controller of AppData's router. Nothing is shown when AppData has no activity.
     */
    public static void showServerMessage(String sTitle, String sMessage, String OKPath, String errorCode) {
        if (SentriSmart.checkLoggedOut(errorCode)) {
            return;
        }
        MaterialDialog dlg = getUpdateAppointmentDialog();
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        if (AppData.getActivity() != null) {
            AppData.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    BrandedNoImageDialog dialog = new BrandedNoImageDialog();
                    // This dlg shadows the outer one, so the OK listener closes the message
                    // dialog, not the progress dialog.
                    final MaterialDialog dlg = dialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
                    Button btnOK = dialog.getButton("positive");
                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            AppData.getRouter().popCurrentController();
                        }
                    });

                }
            });
        }
    }

    /**
     * Leaves the screen without calling the API.
     */
    @OnClick(R.id.buttonCancel)
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    /**
     * Hides the prompt and both buttons before the request starts, so the cancel cannot be sent
     * twice from this screen. onError shows them again.
     */
    @OnClick(R.id.buttonEndShowing)
    public void confirmClick() {
        textMessage.setVisibility(View.GONE);
        textTitle.setVisibility(View.GONE);
        buttonEndShowing.setVisibility(View.GONE);
        buttonCancel.setVisibility(View.GONE);
        exclamation.setVisibility(View.GONE);
        // The dialog is opened before the request starts, so the callback that closes it always
        // finds it set.
        getUpdateAppointmentProgress();
        ShowingsRecord rec = new ShowingsRecord();
        // The request takes the appointment ID as its single parameter, and this controller
        // receives the result through deliverResponse or onError.
        String sParams[] = new String[1];
        sParams[0] = appointmentID;
        apiService.provideCancelShowingRequestCall(this).execute(sParams);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Read through the static getter because the dialog is shared with the static
        // showServerMessage.
        MaterialDialog dlg = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        // The parsed action is handed on to the success screen, which uses it when no client is
        // set.
        AppointmentAction action = response.getObject(AppointmentAction.class);
        // The client is null when the name overload was used; then the response only closes the
        // progress dialog.
        if (this.client != null) {
            ClientScheduleCancelSuccess success = clientScheduleCancelSuccessBuilder.build();
            // The address, date and time passed here are the strings built in onCreateView, so the
            // success message matches the prompt.
            success.initialize(action, client, sShownAddress, sDisplayDate, sDisplayTime);
            getRouter().pushController(RouterTransaction.with(success)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(ClientScheduleCancelSuccess.TAG_CANCEL_CLIENT_SCHEDULE));
        }

    }

    /**
     * Closes the progress dialog and shows the prompt and buttons again, so the user can retry or
     * go back.
     */
    @Override
    public void onError(Throwable error) {
        MaterialDialog dlg = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        textMessage.setVisibility(View.VISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        buttonEndShowing.setVisibility(View.VISIBLE);
        buttonCancel.setVisibility(View.VISIBLE);
        exclamation.setVisibility(View.VISIBLE);
    }


    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.client_schedule_cancel_confirm, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection runs here, after binding. Until this point apiService and the success builder
        // are null.
        SentriSmart.appComponent.inject(this);

        buttonEndShowing.setText(AppData.getLanguageText("confirm"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        // Must run before the message is filled, because the template needs sDisplayDate and
        // sDisplayTime.
        setupDates();

        textTitle.setText(AppData.getLanguageText("cancelshowing"));

        sShownAddress = address;
        if (!this.addressl2.equals("")) {
            sShownAddress += "\n" + this.addressl2;
        }
        String sCityState = "";
        if (!this.city.equals("")) {
            sCityState = this.city + ", " + this.stateCode;

        } else {
            sCityState = this.stateCode;
        }
        String sCityStateZip = "";
        if (!sCityState.equals("")) {
            sCityStateZip = sCityState + " " + this.zipCode;
        } else {
            sCityStateZip = this.zipCode;
        }
        if (!sCityStateZip.equals("")) {
            sShownAddress += "\n" + sCityStateZip;
        }

        // A null or empty name selects the template that has no <PERSON> placeholder.
        if (name == null || name.equals("")) {
            textMessage.setText(AppData.getLanguageText("confirmcancelshowingnoclient").
                    replace("<ADDRESS>", sShownAddress).
                    replace("<DATE>", sDisplayDate).
                    replace("<TIME>", sDisplayTime));
        } else {
            textMessage.setText(AppData.getLanguageText("confirmcancelshowing").
                    replace("<PERSON>", name).
                    replace("<ADDRESS>", sShownAddress).
                    replace("<DATE>", sDisplayDate).
                    replace("<TIME>", sDisplayTime));

        }
        // Wrapped in try because the activity may be null or not a MainActivity. A failure is only
        // logged, and the screen still shows.
        try {
            ((MainActivity) ClientScheduleCancelConfirm.this.getActivity()).hideAllIcons();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("ClientScheduleCancelConfirm::onCreateView: failed to set display options: " + e.getMessage());
        }

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // The check stops a newer instance's view from being cleared when an older one is
        // destroyed.
        if (ClientScheduleCancelConfirm.view == view) {
            ClientScheduleCancelConfirm.view = null;
        }
    }
}
