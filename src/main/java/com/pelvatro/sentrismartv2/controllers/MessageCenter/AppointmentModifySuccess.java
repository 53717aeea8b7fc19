package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import com.bumptech.glide.request.RequestOptions;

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

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Success screen after a message center appointment is accepted, declined or kept; which text it
 * shows depends on the constructor used.
 */
public class AppointmentModifySuccess extends Controller {

    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;
    @BindView(R.id.buttonDone)
    Button buttonDone;

    View view;
    private String address;
    private String sTime;
    /**
     * Empty means the accept/decline message; otherwise it holds a boolean string and selects the
     * keep-all-appointments message.
     */
    private String sSAMScheduleKeep;
    /**
     * Null unless the five-argument constructor is used, and doneClick treats null as "go to
     * root".
     */
    private String messageCenterRecordId;
    private String messageType = "";
    private boolean bConfirmAppointment = false;

    public static String SAM_RESCHEDULE_REQUEST = "SAM Reschedule Request";

    public AppointmentModifySuccess(String address, String sTime, boolean bConfirmAppointment, String messageCenterRecordId, String messasgeType) {
        this.address = address;
        this.sTime = sTime;
        this.bConfirmAppointment = bConfirmAppointment;
        this.sSAMScheduleKeep = "";
        this.messageCenterRecordId = messageCenterRecordId;
        this.messageType = messasgeType;
    }

    public AppointmentModifySuccess(String address, String sTime, boolean bConfirmAppointment, String messasgeType) {
        this.address = address;
        this.sTime = sTime;
        this.bConfirmAppointment = bConfirmAppointment;
        this.sSAMScheduleKeep = "";
        this.messageType = messasgeType;
    }

    /**
     * Sets address and time to empty so the accept/decline branch never sees them as null.
     */
    public AppointmentModifySuccess(String samScheduleKeep, String messageType) {
        this.address = "";
        this.sTime = "";
        this.bConfirmAppointment = false;
        this.sSAMScheduleKeep = samScheduleKeep;
        this.messageType = messageType;
    }

    /**
     * Leaves sSAMScheduleKeep, address and sTime null, so onCreateView would throw on
     * sSAMScheduleKeep.equals.
     */
    public AppointmentModifySuccess(Bundle args) {
        super(args);
    }

    /**
     * A null or unmatched type falls back to the plain "declined" text.
     */
    public static String getReplacementText(String messageType) {
        if (messageType != null && messageType.equals(SAM_RESCHEDULE_REQUEST)) {
            return AppData.getLanguageText("declinedchange");
        }
        return AppData.getLanguageText("declined");
    }

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // With a record id and the cancellation-reasons setting on, the DeclineReason screen is
        // removed and this one is popped; otherwise the whole stack unwinds to root.
        if (messageCenterRecordId != null && AppData.getCancellationReasonsAppSetting()) {
            removeDeclineReasonController();
            getRouter().popCurrentController();
        } else
            AppData.getRouter().popToRoot();
    }

    /**
     * Rebuilds the backstack without any controller whose simple class name is exactly
     * "DeclineReason", keeping the order of the rest.
     */
    public static void removeDeclineReasonController() {
        List<RouterTransaction> newBackstack = new ArrayList<>();
        List<RouterTransaction> currentBackstack = AppData.getRouter().getBackstack();

        for (RouterTransaction transaction : currentBackstack) {
            Class<?> controllerClass = transaction.controller().getClass();
            String controllerName = controllerClass.getSimpleName();
            //To remove Decline Reason Controller , we don't add that one.
            if (!controllerName.equals("DeclineReason")) {
                newBackstack.add(transaction);
            }
        }

        AppData.getRouter().setBackstack(newBackstack, new HorizontalChangeHandler());
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.controller_success, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);

        // Any non-empty value takes the keep branch; only "true" (case-insensitive) swaps in the
        // pending-keep message below.
        if (!sSAMScheduleKeep.equals("")) {
            //Keep All Appointments SAM API Success Message
            textSuccessTitle.setText(AppData.getLanguageText("sampendingitintitle"));
            Glide.with(AppData.getActivity()).load(R.drawable.ic_check_circle).apply(RequestOptions.circleCropTransform()).into(imageView);
            textSuccessMessage.setText(AppData.getLanguageText("samupdatingappointmentsuccess"));
            buttonDone.setText(AppData.getLanguageText("done"));

            if (Boolean.parseBoolean(sSAMScheduleKeep))
                textSuccessMessage.setText(AppData.getLanguageText("sampendingkeepmessage"));
        } else {
            //ACCEPT/REJECT API Success Message
            textSuccessTitle.setText(AppData.getLanguageText("confirmsuccess"));
            String modifyText = AppData.getLanguageText("accepted");

            if (!bConfirmAppointment) {
                textSuccessTitle.setText(AppData.getLanguageText("denysuccess"));
                modifyText = getReplacementText(messageType);
            }
            buttonDone.setText(AppData.getLanguageText("done"));
            String msgSuccessAppt = AppData.getLanguageText("messagecenterapptsuccess");

            // Placeholders are replaced literally; a null address or sTime would throw here.
            msgSuccessAppt = msgSuccessAppt.replace("<ADDRESS>", address).
                    replace("<MODIFY>", modifyText).
                    replace("<TIME>", sTime);

            textSuccessMessage.setText(msgSuccessAppt);
            ((MainActivity) getActivity()).hideAllIcons();
        }

        return view;
    }
}
