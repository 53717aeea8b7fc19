/*
 * Asks the user to confirm cancelling one showing, described by client name, address, date and
 * time. The constructors keep the showing fields in the args so the Bundle constructor can rebuild
 * the screen, and onCreateView formats the date and time, assembles a multi-line address and fills
 * the localized prompt. Confirming hides the prompt, shows a progress dialog and runs
 * CancelAppointmentTask. onResult dismisses the dialog and, when a client is known, pushes
 * ClientScheduleCancelSuccess; onError dismisses it and shows the prompt again.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.ProgressDialogBuilder;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.CancelAppointmentTask;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class ClientScheduleCancelConfirm extends Controller implements TaskCallback {

    @BindView(R.id.message) TextView textMessage;
    @BindView(R.id.title) TextView textTitle;
    @BindView(R.id.exclamation) ImageView exclamation;
    @BindView(R.id.end_showing_confirm) Button buttonEndShowing;
    @BindView(R.id.cancel) Button buttonCancel;

    /**
     * Static, so they hold the latest view and dialog from any instance; the static showAlert
     * reaches the dialog through getProgressDialog.
     */
    public static View contentView;
    public static com.afollestad.materialdialogs.MaterialDialog progressDialog;

    /**
     * Set only by the ClientRecord constructor and not written to the args, so after a rebuild
     * through the Bundle constructor it is null and onResult pushes no success screen.
     */
    private ClientRecord client;
    private String showingId;
    private String street;
    private String unit;
    private String city;
    private String state;
    private String zip;
    private String dateTime;
    private String clientName;

    /**
     * Built in onCreateView and handed to the success screen with dateText and timeText, so both
     * screens show the same text.
     */
    private String addressText;
    private String timeText = "";
    private String dateText = "";

    /**
     * The two-argument getString returns "" when a key is absent or stored as null, so unit, city,
     * state, zip and dateTime are never null here; showingId, street and clientName may be.
     */
    public ClientScheduleCancelConfirm(Bundle args) {
        super(args);
        Bundle savedArgs = getArgs();
        this.showingId = savedArgs.getString("showingId");
        this.dateTime = savedArgs.getString("dateTime", "");
        this.street = savedArgs.getString("street");
        this.unit = savedArgs.getString("unit", "");
        this.city = savedArgs.getString("city", "");
        this.state = savedArgs.getString("state", "");
        this.zip = savedArgs.getString("zip", "");
        this.clientName = savedArgs.getString("clientName");
    }

    private static Bundle buildArgs(String showingId, String dateTime, String street, String unit, String city, String state, String zip, String clientName) {
        Bundle args = new Bundle();
        args.putString("showingId", showingId);
        args.putString("dateTime", dateTime);
        args.putString("street", street);
        args.putString("unit", unit);
        args.putString("city", city);
        args.putString("state", state);
        args.putString("zip", zip);
        args.putString("clientName", clientName);
        return args;
    }

    /**
     * client must be non-null, since its name is read for the args. buildArgs stores the raw unit,
     * city, state and zip, nulls included, and the Bundle constructor's defaults turn those into
     * "" on rebuild, matching what is set below.
     */
    public ClientScheduleCancelConfirm(ClientRecord client, String showingId, String dateTime, String street, String unit, String city, String state, String zip) {
        super(buildArgs(showingId, dateTime, street, unit, city, state, zip, client.getName()));
        this.client = client;
        this.clientName = client.getName();
        this.street = street;
        this.unit = unit;

        if (unit == null) {
            this.unit = "";
        }

        this.city = city;

        if (city == null) {
            this.city = "";
        }

        this.state = state;

        if (state == null) {
            this.state = "";
        }

        this.zip = zip;

        if (zip == null) {
            this.zip = "";
        }

        this.showingId = showingId;
        this.dateTime = dateTime;
    }

    public static com.afollestad.materialdialogs.MaterialDialog getProgressDialog() {
        return progressDialog;
    }

    private void showProgress() {
        ProgressDialogBuilder progressDialogBuilder = new ProgressDialogBuilder();
        ClientScheduleCancelConfirm.progressDialog = progressDialogBuilder.show("", LocalizedStrings.getString("updatingshowing"), "");
    }

    /**
     * The date formatter reads only the leading yyyy-MM-dd, since parse(String) stops once its
     * pattern is matched and ignores the rest; the time formatter reads the whole timestamp. Both
     * parse as UTC and format in the device's zone, so a time part of 18:30:00 gives timeText
     * 6:30PM on a device set to UTC.
     */
    private void formatDateTime() {
        SimpleDateFormat dateFormatParseClient = new SimpleDateFormat("yyyy-MM-dd", new Locale(Locale.US.toString()));
        SimpleDateFormat timeFormatParseClient = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale(Locale.US.toString()));
        SimpleDateFormat dateFormatReformatClient = new SimpleDateFormat("EEEE, MMM d, yyyy", new Locale(Locale.US.toString()));
        SimpleDateFormat timeFormatReformatClient = new SimpleDateFormat("h:mma", new Locale(Locale.US.toString()));

        dateFormatParseClient.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormatParseClient.setTimeZone(TimeZone.getTimeZone("UTC"));

        // If the date parse throws, the time parse is skipped and both texts fall back to the raw
        // dateTime below; if only the time parse throws, only timeText falls back. An empty
        // dateTime fails to parse and so shows as empty.
        try {
            dateText = dateFormatReformatClient.format(dateFormatParseClient.parse(dateTime));
            timeText = timeFormatReformatClient.format(timeFormatParseClient.parse(dateTime));
        }
        catch (Exception e) {
            LocalizedStrings.logError("ClientScheduleCancelConfirm DateTime error: " + e.getMessage());
        }

        if (dateText.equals("")) {
            dateText = dateTime;
        }

        if (timeText.equals("")){
            timeText = dateTime;
        }
    }

    /**
     * Static, so it can be called without an instance, reaching the activity and router through
     * LocalizedStrings. Nothing happens when negativeText is blank; otherwise a showing progress
     * dialog is dismissed and, if an activity is available, an alert is built on the UI thread
     * whose positive button dismisses it and pops the current controller.
     */
    public static void showAlert(final String title, final String message, String positiveText, String negativeText) {
        if (SentriSmart.isBlank(negativeText)) {
            return;
        }

        com.afollestad.materialdialogs.MaterialDialog progressDialog = getProgressDialog();

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        if (LocalizedStrings.getActivity()!= null) {
            LocalizedStrings.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogBuilder dialog = new DialogBuilder();
                    final com.afollestad.materialdialogs.MaterialDialog alert = dialog.create(title, message, LocalizedStrings.getString("ok"));
                    dialog.getButton("positive").setOnClickListener((v) -> {
                                alert.dismiss();
                                LocalizedStrings.getRouter().popCurrentController();
                            }
                    );
                }
            });
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.client_schedule_cancel_confirm, container, false);
        ButterKnife.bind(this, contentView);

        buttonEndShowing.setText(LocalizedStrings.getString("confirm"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        formatDateTime();

        textTitle.setText(LocalizedStrings.getString("cancelshowing"));

        // unit, city, state and zip are never null here, since both constructors map null to "".
        // With placeholders S, U, C, T and Z the result is "S\nU\nC, T Z"; with no unit or city it
        // is "S\nT Z"; with only a zip it is "S\nZ"; with none of them just "S".
        addressText = street;

        if (! unit.equals("")) {
            addressText += "\n" + unit;
        }

        String cityStateZip;

        if (! city.equals("")) {
            cityStateZip = city + ", " + state;
        }
        else {
            cityStateZip = state;
        }

        if (! cityStateZip.equals("")) {
            cityStateZip = cityStateZip + " " + zip;
        }
        else {
            cityStateZip = zip;
        }

        if (! cityStateZip.equals("")) {
            addressText = addressText + "\n" + cityStateZip;
        }

        // A non-empty client name selects the template that fills <PERSON>; otherwise the
        // no-client template fills only address, date and time.
        if (clientName != null && ! clientName.equals("")) {
            textMessage.setText(LocalizedStrings.getString("confirmcancelshowing")
                    .replace("<PERSON>", clientName)
                    .replace("<ADDRESS>", addressText)
                    .replace("<DATE>", dateText)
                    .replace("<TIME>", timeText));
        }
        else {
            textMessage.setText(LocalizedStrings.getString("confirmcancelshowingnoclient")
                    .replace("<ADDRESS>", addressText)
                    .replace("<DATE>", dateText)
                    .replace("<TIME>", timeText));
        }

        // A failure to reach MainActivity is only logged, so the prompt still shows.
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.setDisplayOptions();
        }
        catch (Exception e) {
            LocalizedStrings.logError("ClientScheduleCancelConfirm::onCreateView: failed to set display options: " + e.getMessage());
        }

        return contentView;
    }

   /**
    * Makes the prompt that confirmClick hid visible again; posting to the view runs those changes
    * on the UI thread whichever thread calls onError. Without a view only the dialog is dismissed
    * and the error logged.
    */
   @Override
    public void onError(Throwable exception) {
        com.afollestad.materialdialogs.MaterialDialog progressDialog = getProgressDialog();

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        LocalizedStrings.logError("ClientScheduleCancelConfirm::onError: " + (exception != null ? exception.getMessage() : ""));

        View view = getView();

        if (view != null) {
            view.post(() -> {
                textMessage.setVisibility(View.VISIBLE);
                textTitle.setVisibility(View.VISIBLE);
                buttonEndShowing.setVisibility(View.VISIBLE);
                buttonCancel.setVisibility(View.VISIBLE);
                exclamation.setVisibility(View.VISIBLE);
            });
        }
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    /**
     * Hides every prompt element before the progress dialog appears, so only the dialog is visible
     * while the request runs, and onError shows them again; CancelAppointmentTask reports back to
     * this controller as its TaskCallback.
     */
    @OnClick(R.id.end_showing_confirm)
    public void confirmClick() {
        textMessage.setVisibility(View.GONE);
        textTitle.setVisibility(View.GONE);
        buttonEndShowing.setVisibility(View.GONE);
        buttonCancel.setVisibility(View.GONE);
        exclamation.setVisibility(View.GONE);

        showProgress();

        new ShowingsRecord();
        new CancelAppointmentTask(this).execute(showingId);
    }

    /**
     * The result is cast to AppointmentAction without a check, so the task must deliver that type;
     * the success screen receives the already formatted address, date and time.
     */
    @Override
    public void onResult(Object result) {
        com.afollestad.materialdialogs.MaterialDialog progressDialog = getProgressDialog();

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        AppointmentAction action = ((AppointmentAction) result);

        if (client != null) {
            Router router = getRouter();
            RouterTransaction transaction = RouterTransaction.with(new ClientScheduleCancelSuccess(action, client, addressText, dateText, timeText));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("ClientScheduleCancelSuccessController");
            router.pushController(transaction);
        }
    }
}
