/*
 * Collects a start and end moment through date and time pickers. It checks that both exist and
 * that the end is strictly later, then sends them to FlexCodeCall with the lockbox serial and the
 * assignee. The call answers through GetFlexCodeResponse: an error shows a dialog, and a code
 * opens FlexCodeDisplayController with the window formatted for display. The two Calendar fields
 * are the only shared state; setWindowPart writes them from either picker, and getCode and the
 * response read them.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.FlexCodeControllerViewBinding;
import com.pelvatro.sentrismartv2.interfaces.GetFlexCodeResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FlexCodeCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for the window (start and end day and time) and who the flex code is for, requests the
 * code for the lockbox and shows it on FlexCodeDisplayController.
 */
public class FlexCodeController extends Controller implements GetFlexCodeResponse {

    private FlexCodeControllerViewBinding binding;

    /**
     * The serial and address arrive through the Bundle so that Conductor can recreate the
     * controller.
     */
    String sLBSN = "";
    String sAddress = "";

    /**
     * Null until the user picks them; both days must be picked before a code is requested.
     */
    private Calendar calStart;
    private Calendar calEnd;

    /**
     * The server format uses Locale.US so that digits and separators stay fixed whatever the
     * device language.
     */
    private final SimpleDateFormat sqlFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * The three display formats follow the device locale and are only shown to the user.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault());

    public FlexCodeController(String sLBSN, String sAddress) {
        this(new BundleBuilder(new Bundle()).putString("LBSN", sLBSN).putString("ADDRESS", sAddress).build());
    }

    public FlexCodeController(Bundle args) {
        super(args);
        sLBSN = args.getString("LBSN", "");
        sAddress = args.getString("ADDRESS", "");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = FlexCodeControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ((MainActivity) getActivity()).hideAllIcons();

        binding.flexcodeheader.setText(AppData.getLanguageText("flexcodelabel"));
        // A missing or empty address shows the no-property text instead.
        binding.address.setText(sAddress == null || sAddress.equals("") ? AppData.getLanguageText("nopropertyassigned") : sAddress);
        binding.lbsn.setText(AppData.getLanguageText("lockboxsn") + ": " + sLBSN);
        binding.selectdaterangetext.setText(AppData.getLanguageText("selectdaterange"));
        binding.datevalid.setText(AppData.getLanguageText("startdate"));
        binding.enddatevalid.setText(AppData.getLanguageText("enddate"));
        binding.flexStartTime.setHint(AppData.getLanguageText("starttime"));
        binding.flexEndTime.setHint(AppData.getLanguageText("endtime"));
        binding.assignedto.setHint(AppData.getLanguageText("assignedto"));
        binding.getcode.setText(AppData.getLanguageText("getcode"));
        binding.spinner.setVisibility(View.GONE);

        // The time fields open pickers instead of the keyboard.
        binding.flexStartTime.setFocusable(false);
        binding.flexEndTime.setFocusable(false);

        binding.datelayout.setOnClickListener(v -> pickDay(true));
        binding.enddatelayout.setOnClickListener(v -> pickDay(false));
        binding.flexEditStartTime.setOnClickListener(v -> pickTime(true));
        binding.flexStartTime.setOnClickListener(v -> pickTime(true));
        binding.flexEditEndTime.setOnClickListener(v -> pickTime(false));
        binding.flexEndTime.setOnClickListener(v -> pickTime(false));
        binding.getcode.setOnClickListener(v -> getCode());

        return binding.getRoot();
    }

    private void pickDay(boolean bStart) {
        // The dialog opens on the day already chosen for that end, or on today if there is none.
        Calendar now = Calendar.getInstance();
        Calendar current = bStart ? calStart : calEnd;
        Calendar shown = current != null ? current : now;
        DatePickerDialog picker = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Calendar cal = bStart ? calStart : calEnd;
            if (cal == null) {
                // A new day starts at the current hour, on the hour
                cal = Calendar.getInstance();
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
            }
            // An existing calendar keeps its time and only its day changes; a new one picked at
            // 14:37 becomes 14:00 on the chosen day.
            cal.set(year, month, dayOfMonth);
            setWindowPart(bStart, cal);
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        // Days before today are blocked, and subtracting one second keeps today itself selectable.
        picker.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        picker.show();
    }

    private void pickTime(boolean bStart) {
        Calendar current = bStart ? calStart : calEnd;
        // A time needs a day first, so the day picker opens instead.
        if (current == null) {
            pickDay(bStart);
            return;
        }
        // The dialog opens on the time currently set for that end, and false selects the 12-hour
        // view.
        TimePickerDialog picker = new TimePickerDialog(getActivity(), (timePicker, hourOfDay, minute) -> {
            Calendar cal = bStart ? calStart : calEnd;
            // Seconds keep their value, which is zero for a calendar created by pickDay.
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            setWindowPart(bStart, cal);
        }, current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), false);
        picker.show();
    }

    /**
     * Stores the calendar as the chosen start or end and shows its day and time in that end's
     * fields.
     */
    private void setWindowPart(boolean bStart, Calendar cal) {
        TextView day = bStart ? binding.datevalid : binding.enddatevalid;
        TextView time = bStart ? binding.flexStartTime : binding.flexEndTime;
        if (bStart) {
            calStart = cal;
        } else {
            calEnd = cal;
        }
        day.setText(dayFormat.format(cal.getTime()));
        time.setText(timeFormat.format(cal.getTime()));
    }

    private void getCode() {
        if (calStart == null || calEnd == null) {
            showError(AppData.getLanguageText("selectdaterange"));
            return;
        }
        // The end must be strictly later, so equal moments are rejected too.
        if (!calEnd.after(calStart)) {
            showError(AppData.getLanguageText("aptgenericinvalidtime"));
            return;
        }
        binding.spinner.setVisibility(View.VISIBLE);
        // The button stays disabled until a response arrives, so only one request is in flight at
        // a time.
        binding.getcode.setEnabled(false);

        FlexCodeCall flexCodeCall = new FlexCodeCall(this);
        flexCodeCall.sLBSN = sLBSN;
        // Both ends go to the server as yyyy-MM-dd HH:mm:ss.
        flexCodeCall.sStartTime = sqlFormat.format(calStart.getTime());
        flexCodeCall.sEndTime = sqlFormat.format(calEnd.getTime());
        // The assignee is sent trimmed and may be empty.
        flexCodeCall.sAssignedTo = binding.assignedto.getText().toString().trim();
        flexCodeCall.execute();
    }

    @Override
    public void GetFlexCodeResponse(String flexCode, boolean dialog) {
        // The response can arrive after the view is destroyed; in that case nothing is touched.
        if (getActivity() == null || binding == null) {
            return;
        }
        binding.spinner.setVisibility(View.GONE);
        binding.getcode.setEnabled(true);
        // dialog is the error flag of FlexCodeCall: on an error flexCode holds the server's text
        if (dialog) {
            // The error text is looked up as a language key, and an empty one falls back to
            // SE-80020.
            showError(AppData.getLanguageText(flexCode.equals("") ? "SE-80020" : flexCode));
        } else {
            // The display screen receives the window already formatted for display.
            getRouter().pushController(RouterTransaction.with(new FlexCodeDisplayController(flexCode, sLBSN,
                    displayFormat.format(calStart.getTime()), displayFormat.format(calEnd.getTime()), sAddress))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    private void showError(String sMessage) {
        final BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        final MaterialDialog errorDialog = dialogClass.showDialog("", sMessage, AppData.getLanguageText("ok"));
        // The positive button only dismisses the dialog.
        dialogClass.getButton("positive").setOnClickListener(v -> errorDialog.dismiss());
    }
}
