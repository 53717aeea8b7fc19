/*
 * Screen for requesting a code for the lockbox held in LockboxData on a chosen date. On creation
 * it copies the LBSN and address into CBSCodeData and sets the date to now. Tapping the date label
 * swaps in a DatePicker, and Select swaps it back, storing the picked day in dtCodeDate. Get Code
 * reads the picker if it is still open, then getCBSCode checks that the date falls between about a
 * day ago and two weeks ahead, stores it in CBSCodeData, shows a cancelable progress dialog and
 * starts CBSCodeCall. showServerMessage closes that dialog, shows the server's reply, and then
 * opens a link or leaves the screen.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CBSCodeData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.CBSCodeCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CBSCodeController extends Controller {
    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    @BindView(R.id.layoutPropertyInfo)
    RelativeLayout layoutPropertyInfo;

    @BindView(R.id.txtAddress)
    public TextView txtAddress;

    @BindView(R.id.txtLBSN)
    public TextView txtLBSN;

    @BindView(R.id.layoutDate)
    RelativeLayout layoutDate;

    @BindView(R.id.txtDateValid)
    TextView txtDateValid;

    @BindView(R.id.layoutDateLabel)
    public RelativeLayout layoutDateLabel;

    @BindView(R.id.txtCodeDate)
    public TextView txtCodeDate;

    @BindView(R.id.dateValidText)
    public TextView dateValidText;

    @BindView(R.id.layoutDatePicker)
    public RelativeLayout layoutDatePicker;

    @BindView(R.id.dtDatePicker)
    public DatePicker dtDatePicker;

    @BindView(R.id.btnSelect)
    Button btnSelect;

    @BindView(R.id.layoutAssignedTo)
    TextInputLayout layoutAssignedTo;

    @BindView(R.id.txtAssignedTo)
    KeyboardTextInputEditText txtAssignedTo;

    /**
     * The date the code is requested for. onCreateView sets it to the current moment, and
     * setDatelabel or getCode replace it with local midnight of the picked day.
     */
    public Date dtCodeDate;
    /**
     * Progress dialog shown while the code call runs. It is set to null when the user cancels, and
     * showServerMessage checks for that before dismissing it.
     */
    public MaterialDialog getCodeProgressDialog;

    private MaterialDialog enterPINDialog;
    private String sStoredPIN;
    private boolean bUseTouchID;


    /**
     * Clears the router's back stack down to its root controller.
     */
    public static void sendToInitialize() {

        AppData.getRouter().popToRoot();

    }

    /**
     * Shows the message and stays on the current screen after OK.
     */
    public static void showError(final String sMessage, final String sTitle) {

        CBSCodeController.showMessage(sMessage, sTitle, false);

    }

    /**
     * All three texts (title, message and button label) pass through AppData.getLanguageText
     * before display. When toInitialize is true, the OK button also pops to root before it
     * dismisses the dialog.
     */
    public static void showMessage(final String sMessage, final String sTitle, final Boolean toInitialize) {

        final BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
        View positiveAction = brandedDialog.getButton("positive");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toInitialize) {
                    CBSCodeController.sendToInitialize();
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Accepts dtCodeDate only if it is later than now minus one day and one second, and earlier
     * than now plus fourteen days; both bounds are exclusive. Example at 10:00 on day D: the start
     * is 09:59:59 on D-1 and the end is 10:00 on D+14. A picked day at midnight from D through
     * D+14 passes, while D-1 and D+15 fail.
     */
    public void getCBSCode() {
        Boolean fValidDate = false;

        //Get current time this instant
        Calendar currentDate = Calendar.getInstance();
        // Going back one day here and then forward fifteen leaves the end bound fourteen days
        // ahead of now.
        currentDate.add(Calendar.DATE, -1);

        //Setup the range of acceptable date
        Long startValidDate = currentDate.getTimeInMillis() - 1000;
        currentDate.add(Calendar.DATE, 15);
        Long endValidDate = currentDate.getTimeInMillis();

        String sDate = "";
        Long lDate = null;

        Calendar cal = Calendar.getInstance();
        // The yyyy-MM-dd string is what gets stored in CBSCodeData. lDate is used only for the
        // range test.
        sDate = new SimpleDateFormat("yyyy-MM-dd").format(dtCodeDate);

        try {
            cal.setTime(dtCodeDate);
            lDate = cal.getTimeInMillis();//convert date to long
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
        }

        // lDate stays null if setTime threw, and a null date counts as invalid.
        if ((lDate != null) && (lDate > startValidDate)) {
            if (lDate < endValidDate) {
                fValidDate = true;
            }
        }

        // An out-of-range date shows the SE-80041 error and returns before anything is stored or
        // called.
        if (!fValidDate) {
            CBSCodeController.showError(AppData.getLanguageText("SE-80041"), AppData.getTitle("SE-80041"));
            return;
        } else if (!fValidDate) {
            CBSCodeController.showError(AppData.getLanguageText("SE-80041"), AppData.getTitle("SE-80041"));
            return;
        } else {
            // The date is stored in CBSCodeData before the progress dialog appears and CBSCodeCall
            // starts.
            CBSCodeData.setCodeDate(sDate);
            getcodeprogress();
            new CBSCodeCall().execute();
        }
    }

    /**
     * Bound to the Get Code button. If the picker is still visible, the user has not pressed
     * Select, so the picker's value is copied into dtCodeDate and the label first. Otherwise
     * dtCodeDate already holds the chosen day.
     */
    @OnClick(R.id.btnGetCode)
    public void getCode() {

        if (layoutDatePicker.getVisibility() == View.VISIBLE) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String day = "";
            // DatePicker months are zero-based, so adding 1 gives the calendar month (index 2
            // becomes 3). The unpadded string still parses with yyyy-MM-dd.
            day = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();
            try {
                // If parsing fails, dtCodeDate keeps its previous value and the label shows that
                // value.
                dtCodeDate = sdf.parse(day);
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                AppData.debuglog(e.getMessage());
            }
            // Four or more E letters give the full weekday name, followed by the short month name
            // and the two-digit day.
            sdf = new SimpleDateFormat("EEEEEEEEE, MMM dd");
            day = sdf.format(dtCodeDate);
            dateValidText.setText(day);
        }
        getCBSCode();

    }


    /**
     * Shows a progress dialog whose neutral button dismisses it and clears the field. It then
     * shares the same dialog through CBSCodeData.
     */
    public void getcodeprogress() {

        getCodeProgressDialog = new ProgressDialogController().showProgressDialog(AppData.getLanguageText("getcallbeforeshowingcode"), AppData.getLanguageText("gettingcallbeforeshowingcode"), AppData.getLanguageText("cancel"));
        View neutralAction = getCodeProgressDialog.getActionButton(DialogAction.NEUTRAL);
        neutralAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeProgressDialog.dismiss();
                // Setting the field to null lets showServerMessage skip a dialog the user already
                // closed.
                getCodeProgressDialog = null;

            }
        });
        CBSCodeData.setGetCodeProgressDlg(getCodeProgressDialog);
    }

    /**
     * ButterKnife.bind must run before any bound view is used below. The lockbox number and
     * address come from LockboxData and are copied into CBSCodeData for the later call. The date
     * starts at the current moment, which passes the range check in getCBSCode, and the
     * assigned-to field stays hidden.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {


        final View view = inflater.inflate(R.layout.controller_codes_cbscode, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        bUseTouchID = AppData.getFingerprintIDEnabled();
        String sLBSN = LockboxData.getLBSN();
        String sAddress = LockboxData.getFullAddress();

        CBSCodeData.setLBSN(sLBSN);
        CBSCodeData.setAddress(sAddress);
        txtLBSN.setText(AppData.getLanguageText("lockboxsn") + ": " + sLBSN);

        txtCodeDate.setText(AppData.getLanguageText("codedate") + ":");
        dtCodeDate = new Date();
        String day = "";
        SimpleDateFormat sdf = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        day = sdf.format(dtCodeDate);
        dateValidText.setText(day);

        txtAddress.setText(sAddress);
        txtDateValid.setText(AppData.getLanguageText("selectcodedate"));
        layoutAssignedTo.setVisibility(View.GONE);
        btnGetCode.setText(AppData.getLanguageText("getcallbeforeshowingcode"));
        btnSelect.setText(AppData.getLanguageText("selectdateforcode"));

        return view;
    }

    /**
     * Bound to the date label: hides the label, shows the picker and loads dtCodeDate into it. The
     * month is formatted as MM and reduced by one because DatePicker months are zero-based, so 03
     * becomes 2.
     */
    @OnClick(R.id.layoutDateLabel)
    public void setDatePicker() {
        layoutDateLabel.setVisibility(View.GONE);
        layoutDatePicker.setVisibility(View.VISIBLE);
        int month = Integer.valueOf(new SimpleDateFormat("MM").format(dtCodeDate));
        month = month - 1;
        int day = Integer.valueOf(new SimpleDateFormat("dd").format(dtCodeDate));
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(dtCodeDate));

        dtDatePicker.updateDate(year, month, day);
    }

    /**
     * Bound to Select: reverses setDatePicker and reads the picker back into dtCodeDate as local
     * midnight of the chosen day, adding 1 to the zero-based month.
     */
    @OnClick(R.id.btnSelect)
    public void setDatelabel() {
        layoutDateLabel.setVisibility(View.VISIBLE);
        layoutDatePicker.setVisibility(View.GONE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String day = "";
        day = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();
        try {
            dtCodeDate = sdf.parse(day);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog(e.getMessage());
        }
        sdf = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        day = sdf.format(dtCodeDate);
        dateValidText.setText(day);
    }

    /**
     * Returns at once when SentriSmart.checkLoggedOut reports true for sCanContinue. Otherwise it
     * closes the progress dialog if it still exists and shows the server text. On OK, a non-empty
     * sMessageUrl is opened with ACTION_VIEW. With an empty URL, it goes back to the previous
     * controller when sCanContinue is "true" and an app ID is set, and to the root in every other
     * case.
     */
    public void showServerMessage(final String sTitle, final String sMessage, final String sMessageUrl, final String sCanContinue) {
        if (SentriSmart.checkLoggedOut(sCanContinue)) {
            return;
        }

        if ((getCodeProgressDialog != null) && (getCodeProgressDialog.isShowing())) {
            getCodeProgressDialog.dismiss();
        }

        final BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
        View positiveAction = brandedDialog.getButton("positive");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!sMessageUrl.equals("")) {
                    Uri uri = Uri.parse(sMessageUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context passed
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When the user cannot continue, the app is marked as logged out, and
                    // CLEAR_TASK removes the task's existing activities so the link opens in a
                    // fresh task.
                    if (sCanContinue.equals("false")) {
                        AppData.setUserAlreadyLoggedOut(true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    LockboxData.getContext().startActivity(intent);
                } else {
                    if (sCanContinue.equals("true") && !AppData.getUserAppID().equals("")) {
                        AppData.getRouter().popCurrentController();
                    } else {
                        AppData.getRouter().popToRoot();
                    }
                }
            }
        });
    }
}
