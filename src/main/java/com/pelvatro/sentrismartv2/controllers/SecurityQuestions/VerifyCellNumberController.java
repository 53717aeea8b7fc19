/*
 * Lets the user enter a cell number and sends it with VerifyCellCall. A flag from AppData picks
 * between two modes. In verification mode, the button asks to send a code, a toast appears and the
 * Play services SMS Retriever is started. In save mode, a progress dialog shows, and a true
 * response marks the cell as verified and shows a message whose OK goes on to
 * SecurityQuestionsController. The dismiss button goes to the landing controller and is hidden
 * once the stored last date has passed.
 */
package com.pelvatro.sentrismartv2.controllers.SecurityQuestions;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.VerifyCellCall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifyCellNumberController extends Controller implements ResponseView {

    private MaterialDialog progressDialog;

    @BindView(R.id.verifycelltext)
    TextView verifycelltext;
    @BindView(R.id.verifycellnumber)
    Button verifycellnumber;
    @BindView(R.id.cellNumber)
    EditText cellNumber;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.exclamation)
    ImageView exclamation;
    @BindView(R.id.attentiontext)
    TextView attentiontext;  

    private MaterialDialog messageDialog;
    /**
     * Null when the stored date cannot be parsed, which keeps dismiss visible.
     */
    private Date date;
    @BindView(R.id.dismiss)
    Button dismiss;
    // key identifier in logcat
    private static final String TAG = "VerifyCellNumber";

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        View view = inflater.inflate(R.layout.verify_cellnumber_controller,  container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Must run before the @BindView fields below are used.
        ButterKnife.bind(this, view);

        attention.setText(AppData.getLanguageText("securityattention"));
        exclamation.setImageResource(R.drawable.pelvatro_alert);


        String attention_text = AppData.getLanguageText("securityquestioninformation");
        // Keeps only the text before the first space for display; the full value is parsed below.
        String date_chosen = AppData.getSecurityQuestionLastDate().split(" ")[0];
        attentiontext.setText(attention_text.replaceAll("<date chosen>", date_chosen));

        verifycelltext.setText(AppData.getLanguageText("securitycellphone"));

        // The same flag is read again in verifyCellNumber and deliverResponse, so it decides both
        // this label and what the click and response do.
        if(AppData.getSecurityQuestionCellphoneVerification()) {
            verifycellnumber.setText(AppData.getLanguageText("sendverificationtext"));
        }
        else {
            verifycellnumber.setText(AppData.getLanguageText("save"));
        }

        // Unlike the other screen, this parses the stored last date itself. If parsing fails, date
        // stays null and the after() check below is skipped.
        DateFormat date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = date_format.parse(AppData.getSecurityQuestionLastDate());
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Something went wrong: " + e);
        }
        // A stored value with only a date and no time fails the pattern, leaves date null, and the
        // button stays shown.
        if (date != null && new Date().after(date))
        {
            dismiss.setVisibility(View.INVISIBLE);
        }
        else
        {
            dismiss.setText(AppData.getLanguageText("dismiss"));
        }


        return view;
    }

    /**
     * Used only after a successful save. The title is left empty, and OK pushes
     * SecurityQuestionsController before closing the dialog, so the user goes straight on to
     * question setup.
     */
    private void showMessage(String messageKey) {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();


        MaterialDialog oneButtonDialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText(messageKey), AppData.getLanguageText("ok"));
        Button ok = brandedNoImageDialog.getButton("positive");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRouter().pushController(RouterTransaction.with(new SecurityQuestionsController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
                oneButtonDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.dismiss)
    public void dismiss()
    {
        // Pushes rather than pops, so this screen stays beneath the landing controller.
        getRouter().pushController(RouterTransaction.with(AppData.getLandingControllerToDisplay())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }


    @OnClick(R.id.verifycellnumber)
    public void verifyCellNumber() {

        //save new cell number
        VerifyCellCall task = new VerifyCellCall(this);
        task.cellNumber = cellNumber.getText().toString();
        task.execute();

        //Send verification code (or) save
        if(AppData.getSecurityQuestionCellphoneVerification()) {
            Toast.makeText(getActivity(), AppData.getLanguageText("sendingverificationcode"), Toast.LENGTH_LONG).show();
            //start listening for verification code
            startSmsRetriever();
        }
        else {
            // Only save mode shows a dialog; deliverResponse or onError cancels it.
            String title = AppData.getLanguageText("saving");
            progressDialog = new ProgressDialogController().showProgressDialog("", title, "");
            progressDialog.show();
        }
    }

    private void startSmsRetriever() {
        // Asks Play services to listen for an incoming SMS for this app. Success is only logged
        // here.
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "SMS Retriever Succussfully started");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Boolean.valueOf gives true only for "true" in any letter case, so a null or
                // missing value counts as false. The toast is shown at most once per unverified
                // period, and deliverResponse resets the flag after a successful save.
                if(!Boolean.valueOf(AppData.getUserCellVerified()) && !Boolean.valueOf(AppData.getUserCellNotVerifiedMsgShown())) {
                    Toast.makeText(getActivity(), AppData.getLanguageText("phoneverificationfail"), Toast.LENGTH_LONG).show();
                    AppData.setUserCellNotVerifiedMsgShown("true");
                }
                Log.d(TAG, "SMS Retriever could not be started");
            }
        });
    }

    @Override
    public void deliverResponse(Object response) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            progressDialog = null;
        }
        //Show message only on save
        if(!AppData.getSecurityQuestionCellphoneVerification() && (Boolean) response) {
            AppData.setUserCellVerified("true");
            AppData.setUserCellNotVerifiedMsgShown("false");
            // showMessage looks up the text for the key.
            showMessage("phonesavesuccess");
        }
    }

    @Override
    public void onError(Throwable error) {
        // The failure toast appears only when a progress dialog was open, which happens only in
        // save mode. In verification mode, an error here shows nothing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            progressDialog = null;
            // The activity may already be gone when the call fails, so the toast is skipped then.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), AppData.getLanguageText("phoneverificationfail"), Toast.LENGTH_LONG).show();
            }
        }
    }

}
