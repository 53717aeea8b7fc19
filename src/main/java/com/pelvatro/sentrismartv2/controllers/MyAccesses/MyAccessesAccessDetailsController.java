/*
 * Shows the details of one selected access record and lets the user email or phone the person who
 * made it. onCreateView reads the record chosen in MyAccessesData, binds the views, and fills each
 * line with a translated label from AppData followed by the record's value. Date and time both
 * come from one timestamp string, formatted two ways. Tapping the phone number opens a call sheet,
 * and a long press opens a sheet with more options. Both done and back clear the list screen's
 * refresh flag before popping, so the list screen reuses the data it holds instead of reloading.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyAccessesRecord;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet.MultipleOptionCallBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet.PhoneCallBottomSheet;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MyAccessesData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MyAccessesAccessDetailsController extends Controller  implements OnButtonClickListenerBottomSheet {

    @BindView(R.id.access_details)
    TextView accessDetails;

    @BindView(R.id.location)
    public TextView location;

    @BindView(R.id.lbsn)
    TextView lbsn;

    @BindView(R.id.lbl_date)
    TextView date;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.lbl_by)
    TextView by;

    /**
     * Bound to the view with ID by, while the by field uses lbl_by. The address shown here is
     * turned into a mailto link in onCreateView.
     */
    @BindView(R.id.by)
    TextView email;

    @BindView(R.id.lbl_phone)
    TextView phone;

    @BindView(R.id.done)
    Button done;

    Activity activity;

    /**
     * Parses a timestamp of the form yyyy-MM-dd HH:mm:ss and reformats it in the device locale as
     * full weekday name, short month name and two-digit day. A parse failure is logged to
     * analytics.
     */
    private static String getDate(String aDate) {
        DateFormat simpleDateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd", Locale.getDefault());

        // The parser uses Locale.US so the numeric input pattern is read the same way whatever the
        // device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = sdf.parse(aDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, "MyAccessesAccessDetailsController", false);
        }
        return simpleDateFormat.format(date);
    }

    /**
     * Takes the same timestamp format and keeps only the time of day on a 12-hour clock. For
     * example, 14:05:30 in the input gives "2:05 PM" in an English locale.
     */
    private static String getTime(String aDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = sdf.parse(aDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, "MyAccessesAccessDetailsController", false);
        }

        return simpleDateFormat.format(date);
    }

    /**
     * Maps a raw access type to a display label. SmartBLE and SmartMAC share one label, five code
     * and card types use their own name as the language key, and any unlisted type gives an empty
     * string.
     */
    private static String getType(String accessType) {
        switch (accessType) {
            case "SmartMACGen":
                return AppData.getLanguageText("smartmacgen");
            case "SmartBLE":
            case "SmartMAC":
                return AppData.getLanguageText("sentrikeyaccess");
            case "1DayCode":
            case "SentriCard":
            case "SupportCode":
            case "FlexCode":
            case "BluCode":
                return AppData.getLanguageText(accessType);
            default:
                return "";
        }
    }

    /**
     * Clears the list screen's refresh flag first, so popping back to it redraws the records it
     * holds rather than reloading.
     */
    @OnClick(R.id.done)
    public void done() {
        MyAccessesController.noRefresh();
        getRouter().popCurrentController();
    }

    @OnClick(R.id.lbl_phone)
    public void phoneClick() {
        // Passes this controller as the sheet's button listener, together with the number as
        // currently displayed. onButtonClick below does nothing with the choice.
        PhoneCallBottomSheet lockboxBottomSheet = PhoneCallBottomSheet.newInstance(this, new SentriSmart(), phone.getText().toString());
        lockboxBottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(), PhoneCallBottomSheet.class.getSimpleName());
    }

    @OnLongClick(R.id.lbl_phone)
    public void phoneLongClick() {
        // A long press offers a sheet with several ways to reach the number. The binding consumes
        // the long press, so the short-click sheet does not open as well.
        MultipleOptionCallBottomSheet multipleOptionCallBottomSheet = MultipleOptionCallBottomSheet.newInstance(this, phone.getText().toString(), new SentriSmart());
        multipleOptionCallBottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(), MultipleOptionCallBottomSheet.class.getSimpleName());
    }

    @Override
    public void onButtonClick(CellPhoneEnum button) {
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_accesses_access_details_controller, container, false);

        // Log screen event
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // The selection must be set in MyAccessesData before this controller is shown, because
        // every value below comes from this record.
        MyAccessesRecord record = MyAccessesData.getSelected();

        // Binding must come before any view access below, since the view fields are null until
        // then.
        ButterKnife.bind(this, view);

        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        ((MainActivity) activity).hideAllIcons();

        accessDetails.setText(AppData.getLanguageText("accessdetails"));
        // A location equal to the translated word for "none" is treated as no property and
        // replaced with a dedicated message.
        if (!record.getLocation().equals(AppData.getLanguageText("none"))) {
            location.setText(record.getLocation());
        }
        else
            location.setText(AppData.getLanguageText("nopropertyassigned"));

        lbsn.setText(AppData.getLanguageText("lockboxsn"));
        lbsn.append(": ");
        lbsn.append(record.getLbsn());

        // SmartMACGen records describe a generated code rather than an access. For that type the
        // date, time and by labels switch to generation wording.
        if (record.getAccessType().equals("SmartMACGen"))
            date.setText(AppData.getLanguageText("generateddate"));
        else
            date.setText(AppData.getLanguageText("accessdate"));
        date.append(": ");
        date.append(getDate(record.getAccessedDT()));

        if (record.getAccessType().equals("SmartMACGen"))
            time.setText(AppData.getLanguageText("codegenerated"));
        else
            time.setText(AppData.getLanguageText("accesstime"));
        time.append(": ");
        time.append(getTime(record.getAccessedDT()));

        type.setText(AppData.getLanguageText("accesstype"));
        type.append(": ");
        String typeText = getType(record.getAccessType());
        // A label that reads exactly FlexCode is displayed with a space, as Flex Code.
        if (typeText.equals("FlexCode"))
            typeText = "Flex Code";
        type.append(typeText);

        if (record.getAccessType().equals("SmartMACGen"))
            by.setText(AppData.getLanguageText("generatedby"));
        else
            by.setText(AppData.getLanguageText("accessedby"));
        by.append(": ");
        by.append(record.getAccessedBy());

        email.setText(record.getAccessedByEmail());
        phone.setText(record.getAccessedByContactNumber());

        done.setText(AppData.getLanguageText("done"));

        String subjectText;
        subjectText = "RE: " + record.getLocation();

        // Builds a mailto link whose subject is "RE: " plus the location and whose visible text is
        // the email address. This HTML replaces the plain text set above, and LinkMovementMethod
        // makes the link respond to taps.
        String htmlString = "<a href=\"mailto:" + record.getAccessedByEmail() + "?subject=" + subjectText + "\" >" + record.getAccessedByEmail() + "</a>";
        email.setText(Html.fromHtml(htmlString));
        email.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public boolean handleBack() {
        // Unlike done, back also restores the activity's info icon before popping. Returning true
        // tells the router the back press was handled.
        super.handleBack();
        MyAccessesController.noRefresh();
        ((MainActivity) getActivity()).setInfoIcon();
        getRouter().popCurrentController();
        return true;
    }
}
