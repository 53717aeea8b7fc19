package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.MessageCenterAdapter;
import com.pelvatro.sentrismartv2.adapters.MessageCenterRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.Recalibration.LBRecalibrationController;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.data.SentriconnectAccessData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.RescheduleItineraryResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ConfirmShowingCall;
import com.pelvatro.sentrismartv2.tasks.DeclineShowingCall;
import com.pelvatro.sentrismartv2.tasks.DenySentriConnectAccessCall;
import com.pelvatro.sentrismartv2.tasks.GetSessionIDCall;
import com.pelvatro.sentrismartv2.tasks.RescheduleItineraryCall;
import com.pelvatro.sentrismartv2.tasks.RevokeSentriConnectAccessCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Shows one Message Center record and wires the buttons for its type. Appointment and reschedule
 * calls report back here through ApiResponse and RescheduleItineraryResponse. The record is looked
 * up by the MESSAGEID argument first, then taken from MessageCenter.selectedMessage.
 */
public class MessageCenterMessage extends Controller implements ApiResponse, RescheduleItineraryResponse {

    public static final String TAG_TO_RECAL = "ToRecalibrationController";
    private static String SAM_PENDING_LISTING_NOTICE = "Pending Listing Notice";
    private static String SAM_PENDING_RESCHEDULE = "SAM Pending Reschedule";
    private static String SAM_RESCHEDULE_REQUEST = "SAM Reschedule Request";
    private static String SAM_RESCHEDULE_COMPLETE = "SAM Reschedule Complete";
    private static String MESSAGE_APPOINTMENT_MODIFIED_REQUEST = "Appointment Modified Request";
    private static String MESSAGE_NEW_APPOINTMENT_REQUEST = "New Appointment Request";
    private static String MESSAGE_APPOINTMENT_ADDED = "New Appointment Added";
    private static String MESSAGE_SAM_TIME_TO_GO = "SAM Notice To Leave";
    private static final String CONFIRM_APPOINTMENT = "confirm";
    private static final String DENY_APPOINTMENT = "deny";
    private static final int APPOINTMENT_ID_LENGTH = 36;

    private static ConfirmShowingCall confirmShowingCall = null;

    private static DeclineShowingCall declineShowingCall = null;

    private MaterialDialog appointmentDialog;
    private MaterialDialog moreInfoDialog;
    private MaterialDialog enterPINDialog;
    MessageCenterRecord messageToShow = null;
    private GetSessionIDCall getSessionIDCall;


    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tvMoreInfo)
    TextView tvMoreInfo;

    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    @BindView(R.id.approveButton)
    Button approveButton;

    @BindView(R.id.denyButton)
    Button denyButton;

    @BindView(R.id.doneButton)
    Button doneButton;

    @BindView(R.id.checkABA)
    ImageView checkABA;

    @BindView(R.id.textABAMessage)
    TextView textABAMessage;

    @BindView(R.id.btnAcceptAppointment)
    Button btnAcceptAppointment;

    @BindView(R.id.btnDeclineAppointment)
    Button btnDeclineAppointment;

    @BindView(R.id.btnRecalibrate)
    Button btnRecalibrate;

    @BindView(R.id.btnRevokeSCAccess)
    Button btnRevokeSCAccess;

    @BindView(R.id.recalibrateLB)
    TextView recalibrateLB;

    @BindView(R.id.denysentriconnectaccess)
    TextView denysentriconnectaccess;

    @BindView(R.id.gotosentriconnect)
    TextView gotosentriconnect;

    @Inject
    public ApiService apiService;

    @Inject
    public DeclineReasonBuilder declineReasonBuilder;

    private MessageCenterRecord message;
    private static Context context;
    private static MessageCenterMessage instance;
    private ApiResponse listener;

    private final SimpleDateFormat mySQLFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * The ":::" marker sits right after the two-digit day so getFormattedTime can swap in an
     * English ordinal suffix, or drop it outside the US. "EEEE, MMMM dd:::, h:mm a" gives for
     * example "Friday, March 03:::, 2:30 PM", which becomes "Friday, March 03rd, 2:30 PM".
     */
    private final SimpleDateFormat newFormat   = new SimpleDateFormat("EEEE, MMMM dd:::, h:mm a", Locale.getDefault());

    /**
     * Returns the proper suffix as a string for the given day.
     * @param day int that represents the day.
     * @return String value of the proper suffix for the day.
     */
    private String getDaySuffix(int day) {
        // Only days 1 to 31 get a suffix. Any other value returns an empty string, so the ":::"
        // marker is replaced by nothing.
        if (day >= 1 && day <= 31) {
            // Days 11, 12 and 13 end in 1, 2 and 3 but take "th", so they are checked before the
            // day % 10 switch.
            if (day >= 11 && day <= 13) {
                return "th"; // Special case for 11th, 12th, 13th
            }
            switch (day % 10) {
                case 1: return "st";
                case 2: return "nd";
                case 3: return "rd";
                default: return "th";
            }
        }
        return ""; // If day is out of range
    }

    /**
     * Turns a UTC "yyyy-MM-dd'T'HH:mm:ss" timestamp into a display string in the device's time
     * zone. On a ParseException the input string is returned unchanged.
     */
    private String getFormattedTime(String sAppointmentStartTime) {
        String sFormattedTime = "";

        // The incoming start time is treated as UTC. newFormat keeps the default zone, so the
        // displayed time is local.
        mySQLFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date appointmentTime = mySQLFormat.parse(sAppointmentStartTime);
            appointmentTime.setTime(appointmentTime.getTime());
            sFormattedTime = newFormat.format(appointmentTime);

            // In the US the two characters before the marker are the zero-padded day. For example
            // "05" parses to 5 and gets "th".
            if (Locale.getDefault().getCountry().equals("US")) {
                int dayIndex = sFormattedTime.indexOf(":::");
                int day = Integer.parseInt(sFormattedTime.substring(dayIndex - 2, dayIndex));
                String daySuffix = getDaySuffix(day);
                sFormattedTime = sFormattedTime.replace(":::", daySuffix);
            } else {
                sFormattedTime = sFormattedTime.replace(":::", "");
            }
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("MessageCenterMessage - getFormattedTime(String String) " + e.getMessage());
            return sAppointmentStartTime;
        }

        return sFormattedTime;
    }

    /**
     * Wraps the message id in a Bundle so the controller can be rebuilt from its args alone.
     */
    public MessageCenterMessage(String sMessageID) {
        this(new BundleBuilder(new Bundle())
                .putString("MESSAGEID", sMessageID)
                .build());
    }

    public MessageCenterMessage(Bundle args) {
        super(args);
        // A missing MESSAGEID becomes an empty string, and onCreateView then falls back to
        // MessageCenter.selectedMessage.
        sMessageToShowID = args.getString("MESSAGEID",
                "");
    }

    String sMessageToShowID;

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull final ViewGroup container) {
        final View view = inflater.inflate(R.layout.controller_messagecentermessage, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        // context and instance are static, so they point at the most recently created view of this
        // controller.
        context = getApplicationContext();

        SentriSmart app = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);


        instance = this;
        // instance is the callback handed to the confirm, decline and reschedule calls below.
        // Their results go to whichever MessageCenterMessage created a view last.
        listener = this;

        
        if (null != sMessageToShowID && !sMessageToShowID.equals("")) {
            AppData.debuglog("Got notification MsgCenterID: " + sMessageToShowID);
            messageToShow = new MessageCenterData().getMessageByID(sMessageToShowID);
        }
        if (null == this.messageToShow) {
            this.messageToShow = MessageCenter.selectedMessage;
        }

        message = messageToShow;
        if (null == message) {
            AppData.debuglog("No message found for MsgCenterID: " + sMessageToShowID);
            // With no record there is nothing to show, so the controller is popped. The view is
            // still returned because onCreateView must not return null.
            getRouter().popCurrentController();
        } else {
            LogHelper.logDialogRT(message.toString());

            // Every optional action control starts hidden. Each message-type block below shows
            // only the controls it needs.
            checkABA.setVisibility(View.GONE);
            textABAMessage.setVisibility(View.GONE);
            btnAcceptAppointment.setVisibility(View.GONE);
            btnDeclineAppointment.setVisibility(View.GONE);
            btnRecalibrate.setVisibility(View.GONE);
            btnRevokeSCAccess.setVisibility(View.GONE);

            // Accept and deny are offered only for a 36-character referrer id containing a dash
            // and one of the appointment titles or types.
            if (messageHasAppointmentID()) {
                btnAcceptAppointment.setVisibility(View.VISIBLE);
                btnAcceptAppointment.setText(AppData.getLanguageText("accept"));

                // Pending listing notices and pending reschedules reuse the accept and deny
                // buttons as "cancel" and "keep".
                if (message.sTitle.equals(SAM_PENDING_LISTING_NOTICE)){
                    btnAcceptAppointment.setText(AppData.getLanguageText("cancel"));
                }
                if (message.sType.equals(SAM_PENDING_RESCHEDULE)){
                    btnAcceptAppointment.setText(AppData.getLanguageText("sampendingcanceltext"));
                }

                btnDeclineAppointment.setVisibility(View.VISIBLE);
                btnDeclineAppointment.setText(AppData.getLanguageText("deny"));

                if (message.sTitle.equals(SAM_PENDING_LISTING_NOTICE) ||
                        message.sType.equals(SAM_PENDING_RESCHEDULE)){
                    btnDeclineAppointment.setText(AppData.getLanguageText("sampendingkeeptext"));
                }

                btnAcceptAppointment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showAppointmentSpinner(true, CONFIRM_APPOINTMENT);

                        // Reschedule requests go through the itinerary call, and the result comes
                        // back in deliverResponse. Queued messages from an earlier call are
                        // cleared first, so a late result from a previous tap is not delivered.
                        if (message.sType.equals(SAM_RESCHEDULE_REQUEST)) {
                            if (apiService.getConfirmRescheduleItineraryCall() != null) {
                                Handler handler = apiService.getConfirmRescheduleItineraryCall().getHandler();
                                if (null != handler && handler.hasMessages(0)) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                            }

                            apiService.provideConfirmRescheduleItineraryCall(instance)
                                    .initialize(message.sReferrerID)
                                    .execute();
                        } else if (message.sTitle.equals(SAM_PENDING_LISTING_NOTICE) ||
                                message.sType.equals(SAM_PENDING_RESCHEDULE)) {
                            // Cancel for a pending reschedule. A spinner is already shown, and
                            // renderKeepCancelMessage may start a RescheduleItineraryCall or show
                            // a notice.
                            renderKeepCancelMessage(false);
                        } else {

                            // confirmShowingCall is static and shared by all instances. Any
                            // pending message of the previous call is dropped before it is
                            // replaced.
                            if (confirmShowingCall != null) {
                                Handler handler = confirmShowingCall.getHandler();
                                if (null != handler && handler.hasMessages(0)) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                            }

                            confirmShowingCall = new ConfirmShowingCall(instance);
                            confirmShowingCall.setAppointmentID(message.sReferrerID);

                            confirmShowingCall
                                    .execute();

                        }

                    }
                });

                btnDeclineAppointment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deny shows its spinner in each branch except the decline-reason screen,
                        // which leaves this controller without one.
                        if (message.sType.equals(SAM_RESCHEDULE_REQUEST)) {
                            showAppointmentSpinner(true, DENY_APPOINTMENT);

                            if (apiService.getDenyRescheduleItineraryCall() != null) {
                                Handler handler = apiService.getDenyRescheduleItineraryCall().getHandler();

                                if (null != handler && handler.hasMessages(0)) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                            }

                            apiService.provideDenyRescheduleItineraryCall(instance)
                                    .initialize(message.sReferrerID)
                                    .execute();
                        } else if (message.sTitle.equals(SAM_PENDING_LISTING_NOTICE) ||
                                message.sType.equals(SAM_PENDING_RESCHEDULE)) {
                            showAppointmentSpinner(true, DENY_APPOINTMENT);
                            renderKeepCancelMessage(true);
                        } else {
                            // Check to see if we should show the Decline Selection Dialog
                            if (AppData.getCancellationReasonsAppSetting()) {
                                DeclineReason declineReason = declineReasonBuilder.build();
                                declineReason.initialize(message);

                                getRouter()
                                        .pushController(
                                                RouterTransaction.with(declineReason)
                                                        .pushChangeHandler(new HorizontalChangeHandler())
                                                        .popChangeHandler(new HorizontalChangeHandler()));
                            } else {
                                showAppointmentSpinner(true, DENY_APPOINTMENT);

                                if (declineShowingCall != null) {
                                    Handler handler = declineShowingCall.getHandler();

                                    if (null != handler && handler.hasMessages(0)) {
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                }

                                declineShowingCall = new DeclineShowingCall(instance);
                                declineShowingCall.setAppointmentID(message.sReferrerID);
                                declineShowingCall.execute();
                            }
                        }
                    }
                });

            }

            // The literal string "null" marks an unread message. The read time is stamped in UTC
            // "yyyy-MM-dd HH:mm:ss", sent to the server, and the list adapter is refreshed if the
            // list exists.
            if (message.sUTCRead.equals("null")) {
                DateFormat nowUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                nowUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date now = new Date();
                message.sUTCRead = nowUTC.format(now);

                new MessageCenterData().markMessageReadOnServer(getActivity(), message.sID, message.sUTCRead);

                MessageCenter mc = MessageCenter.getInstance();
                if (null != mc) {
                    MessageCenterAdapter mca = mc.adapter;
                    if (null != mca) {
                        mca.notifyMessagesChanged();
                    }
                }
            }

            // Handle bluCode Message Type
            if (message.sType.equals("BluCode Request Access")) {
                String msg = message.sMessage;

                String sLockBoxSN = "";
                String streetAddress = "";
                String eMail = "";
                String startDate = "";
                String endDate = "";

                // Get the relevant info from the message for processing the token
                try {
                    //remove the text above the message
                    String lockboxInfo = msg.substring(msg.indexOf(AppData.getLanguageText("lockbox")), msg.length());
                    String[] lines = lockboxInfo.split("\r\n|\r|\n");

                    for (String line : lines) {
                        try {
                            if (line != null && !line.equals("")) {
                                // A line without a colon throws here. The catch stops the loop,
                                // keeping only the fields parsed before that line.
                                String lineContents = line.split(":", 2)[1].trim();

                                // Store away relevant fields
                                if (line.split(":")[0].equals(AppData.getLanguageText("lockbox"))) {
                                    sLockBoxSN = lineContents;
                                } else if (line.split(":")[0].equals(AppData.getLanguageText("address"))) {
                                    streetAddress = lineContents;
                                } else if (line.split(":")[0].equals(AppData.getLanguageText("startdate"))) {
                                    startDate = lineContents;
                                } else if (line.split(":")[0].equals(AppData.getLanguageText("enddate"))) {
                                    endDate = lineContents;
                                } else if (line.split(":")[0].equals(AppData.getLanguageText("email"))) {
                                    eMail = lineContents;
                                } else if (line.split(":")[0].equals(AppData.getLanguageText("phone"))) {
                                    // do nothing
                                }
                            }
                        } catch (Exception ex) {
                            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getName(), true);
                            AppData.debuglog("Error parsing message center message: "+ex.getMessage());
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                    AppData.debuglog("Error parsing message center message: "+e.getMessage());
                }
                final String userName = eMail;
                final String sStreetAddress = streetAddress;
                final String sLBSN = sLockBoxSN;

                String strBEGIN = "";
                String strEND = "";

                // Convert the date to UTC
                try {
                    // A dash in the start date marks the local "yyyy-MM-dd hh:mm a" form in the
                    // message. That form is converted to UTC for the access screen and rewritten
                    // in the shown text with a time zone. Otherwise the UTC range already held by
                    // SentriconnectAccessData is used.
                    if (startDate.matches(".*-.*")) {
                        DateFormat parseDate = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                        parseDate.setTimeZone(TimeZone.getDefault());
                        DateFormat utcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        utcDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                        strBEGIN = utcDate.format(parseDate.parse(startDate));
                        strEND = utcDate.format(parseDate.parse(endDate));

                        // Format the dates
                        DateFormat format = new SimpleDateFormat("MMM dd, yyyy hh:mm a z");
                        String beginTime = format.format(parseDate.parse(startDate));
                        String endTime = format.format(parseDate.parse(endDate));
                        String modifiedMsg = msg.replace(startDate, beginTime)
                                                .replace(endDate, endTime);
                        message.sMessage = modifiedMsg;
                    } else {
                        strBEGIN = SentriconnectAccessData.getUTCBeginAccess();
                        strEND = SentriconnectAccessData.getUTCEndAccess();
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                    AppData.debuglog("Error formatting message center dates: "+e.getMessage());
                }

                denysentriconnectaccess.setText(AppData.getLanguageText("deny"));
                gotosentriconnect.setText(AppData.getLanguageText("gotosentriconnect"));

                denysentriconnectaccess.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setup the SentriConnect Manager Data
                        SentriconnectAccessData.setEmailAddress(userName);
                        SentriconnectAccessData.setStreetAddress(sStreetAddress);
                        SentriconnectAccessData.setMsgCenterID(message.sID);

                        new DenySentriConnectAccessCall().execute(message.sID);
                    }
                } );

                String sUTCStartTime = strBEGIN;
                String sUTCEndTime = strEND;

                gotosentriconnect.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRouter().pushController(RouterTransaction.with(new SentriConnectAccess(message.sID, sUTCStartTime, sUTCEndTime, userName,
                                sStreetAddress, sLBSN))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));

                    }
                } );

                denysentriconnectaccess.setVisibility(View.VISIBLE);
                gotosentriconnect.setVisibility(View.VISIBLE);
            }

            // Handle bluCode Preauthorization Message Type
            if (message.sType.equals("BluCode Preauthorization")) {
                btnRevokeSCAccess.setVisibility(View.VISIBLE);
                btnRevokeSCAccess.setText(AppData.getLanguageText("revokeaccess"));

                // A doubled carriage return in a preauthorization message is shown as a single
                // line break.
                if (message.sMessage.contains("\r\r")) {
                    message.sMessage = message.sMessage.replace("\r\r", "\n");
                }

                btnRevokeSCAccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        revokeAccessDialog(message.sID);
                    }
                });
            }

            // Handle Recalibration
            String sType = message.sType;

            // The recalibration type is matched against the localized menu strings. The "find
            // position" string selects the Gen4 flow.
            boolean isOldLBRecalibrationSelected = sType.equals(context.getResources().getString(R.string.menu_recalibrate_item));
            boolean isNewLbRecalibrationSelected = sType.equals(context.getResources().getString(R.string.menu_find_position_item));
            boolean isRecalibrationSelected = isOldLBRecalibrationSelected || isNewLbRecalibrationSelected;

            if (isRecalibrationSelected) {
                String sMsgBody = message.sMessage;
                String sLBSN = "";

                // Extract the PelvaTro SN of the selected LB
                Pattern p = Pattern.compile("\\b\\d{8}\\b");
                Matcher matcher = p.matcher(sMsgBody);
                if (matcher.find()) {
                    sLBSN = matcher.group(0); // 12345678
                }

                recalibrateLB.setVisibility(View.GONE);
                btnRecalibrate.setVisibility(View.VISIBLE);

                // Direct the button text for the proper type of recalibration
                if (isOldLBRecalibrationSelected) {
                    btnRecalibrate.setText(AppData.getLanguageText("gotorecalibration"));
                    // isGen4 stays null for non-recalibration messages, so callers of isLbGen4 can
                    // receive null.
                    isGen4 = false;
                } else {
                    btnRecalibrate.setText(AppData.getLanguageText("gotofindposition"));
                    isGen4 = true;
                }

                String finalSLBSN = sLBSN;
                btnRecalibrate.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).displayTopBar(false);

                        getRouter().pushController(RouterTransaction.with(new LBRecalibrationController(finalSLBSN))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()).tag(TAG_TO_RECAL));
                    }
                } );

            }

            // Check for ABA
            if (message.sType.equals("Appointment Notice") || message.sType.equals(SAM_RESCHEDULE_REQUEST)) {
                // The ABA flag is matched without regard to case and always removed from the
                // displayed text. Only "aba=true" shows the access-by-appointment notice.
                if (message.sMessage.toLowerCase().contains("aba=true")) {
                    message.sMessage = message.sMessage.replaceAll("(?i)ABA=true", "");

                    checkABA.setVisibility(View.VISIBLE);
                    textABAMessage.setVisibility(View.VISIBLE);
                    textABAMessage.setText(AppData.getLanguageText("accessbyappointment"));
                } else {
                    message.sMessage = message.sMessage.replaceAll("(?i)ABA=false", "");
                    // Removes a bare or false-valued "ABA=" marker left in the text.
                    message.sMessage = message.sMessage.replaceAll("(?i)ABA=", "");
                }
            }

            // Handle Team Member Request and Done properly
            if (message.sTitle.equals("Team Member Request")) {
                doneButton.setVisibility(View.INVISIBLE);
                approveButton.setVisibility(View.VISIBLE);
                approveButton.setText(AppData.getLanguageText("approve"));
                approveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        approveDenyTeamMember(message.sID, "Approve");
                    }
                });
                denyButton.setVisibility(View.VISIBLE);
                denyButton.setText(AppData.getLanguageText("deny"));
                denyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        approveDenyTeamMember(message.sID, "Deny");
                    }
                });
            }

            int imageID = MessageCenter.getImageFromType(message);
            Glide.with(getActivity()).load(imageID).into(ivImage);

            tvTitle.setText(message.sTitle);

            if (message.sType.equals(SAM_RESCHEDULE_COMPLETE) || message.sType.equals(MESSAGE_SAM_TIME_TO_GO)) {
                // Only these two types are rendered as HTML. Others show their raw text.
                tvMessage.setText(Html.fromHtml(message.sMessage, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvMessage.setText(message.sMessage);
            }

            doneButton.setText(AppData.getLanguageText("done"));

            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message.sTitle + " - " + message.sMessage);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, message.sTitle);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, AppData.getLanguageText("sendto")));
                }
            });

            tvMoreInfo.setText(AppData.getLanguageText("moreinfo"));

            tvMoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPIN();
                }
            });

            // More Info requires a PIN and opens a server page. It is offered only when sOpenURL
            // is "1".
            if (!message.sOpenURL.equals("1")) {
                tvMoreInfo.setVisibility(View.GONE);
            }

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(message);
                }
            });

            // Delete is offered only when sUserDeleteable is "1".
            if (!message.sUserDeleteable.equals("1")) {
                ivDelete.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /** Indicates whether or not this message has a reference to an Appointment ID. */
    private boolean messageHasAppointmentID() {
        boolean showButtons = false;

        if (message.sReferrerID == null
                || message.sReferrerID.equals("null")
                || !message.sReferrerID.contains("-")
                || message.sReferrerID.length() != APPOINTMENT_ID_LENGTH) {
            return false;
        }

        showButtons = message.sTitle.equals(MESSAGE_APPOINTMENT_MODIFIED_REQUEST)
           || message.sTitle.equals(MESSAGE_NEW_APPOINTMENT_REQUEST)
           || message.sTitle.equals(SAM_PENDING_LISTING_NOTICE)
           || message.sType.equals(SAM_PENDING_RESCHEDULE);
        return showButtons;
    }

    public void approveDenyTeamMember(String sMessageID, String sAction) {
        ApproveDenyCall call;

        call = new ApproveDenyCall();
        call.execute(sMessageID, sAction);
    }

    /**
     * Records the UTC delete time on the record, sends the delete to the server, and leaves the
     * screen. Cancel only closes the dialog.
     */
    public void confirmDelete(final MessageCenterRecord message) {
        final BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();

        dialogClass.showDialog(AppData.getLanguageText("delete"), AppData.getLanguageText("deletemessageconfirm"), AppData.getLanguageText("delete"), AppData.getLanguageText("cancel"));

        View btnOK = dialogClass.getButton("positive");
        View btnCancel = dialogClass.getButton("neutral");

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();

                DateFormat nowUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                nowUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date now = new Date();
                message.sUTCDeleted = nowUTC.format(now);

                new MessageCenterData().deleteMessageOnServer(message.sID, message.sUTCDeleted);

                onBackPressed();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();
            }
        });
    }

    public Boolean isLbGen4() {
        return isGen4;
    }

    private Boolean isGen4 = null;

    /**
     * Confirm and deny result. The action text decides whether the success screen reads as
     * confirmed, and the start time is reformatted for display.
     */
    @Override
    public void deliverResponse(ApiResponseModel res) {
        showAppointmentSpinner(false, "");

        MaterialDialog dialog = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();

        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        AppointmentAction action = res.getObject(AppointmentAction.class);

        boolean isConfirmed = action.getAction().toLowerCase().equals(CONFIRM_APPOINTMENT);

        getRouter().pushController(RouterTransaction.with(
                new AppointmentModifySuccess(action.getListing().getAddress(), getFormattedTime(action.getAppointment().getStartDate()), isConfirmed, message.sType))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void onError(Throwable error) {
        showAppointmentSpinner(false, "");
    }

    @Override
    public void RescheduleItineraryResponse(boolean bSuccess) {
        showAppointmentSpinner(false, "");

        if (bSuccess) {
            new MessageCenterData().deleteMessage(message.sID);
            getRouter()
                    .pushController(
                            RouterTransaction.with(new AppointmentModifySuccess("false", message.sType))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            AppData.getRouter().popCurrentController();
        }
    }

    @Override
    public void RescheduleItineraryResponse(boolean bError, boolean bConfirmActionSelected, String sAppointmentID, String sAppointmentStartTime) {
        showAppointmentSpinner(false, "");

        message.sLastButtonChoice = "canceled";
        new MessageCenterData().updateLastButtonChoice(message.sID, "canceled");

        if (! bError) {
            // Dismiss the previous page
            MaterialDialog dialog = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Show the details page
            getRouter().pushController(RouterTransaction.with(
                    new AppointmentModifySuccess(sAppointmentID, getFormattedTime(sAppointmentStartTime), bConfirmActionSelected, message.sType))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    public void onBackPressed() {
        getRouter().popCurrentController();
    }

    public static void showSAMMessage(String sMessageText) {
        final BrandedDialogController dialogClass = new BrandedDialogController();

        dialogClass.showDialog("","", sMessageText, R.drawable.branded_layout,AppData.getLanguageText("ok"));

        View btnOK = dialogClass.getButton("positive");

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();
            }
        });
    }

    public static void showMessage(String sTitle, String sMessage) {
        final BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();

        dialogClass.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));

        View btnOK = dialogClass.getButton("positive");

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();
            }
        });
    }

    public static MessageCenterMessage getInstance() {
        return instance;
    }

    private boolean bCancelled = false;

    public void getPIN() {
        getPIN(AppData.getLanguageText("enterpin"));
    }

    /**
     * Shows the PIN prompt only when PIN entry is unlocked. Any earlier prompt is closed first, so
     * at most one is open. While locked out, only the lockout notice is shown.
     */
    public void getPIN(String sPrompt) {
        if (enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }

        AppData.PIN_RESULT pinResult = AppData.getPINStatus();
        if (pinResult == AppData.PIN_RESULT.UNLOCKED) {
            final PinEntryDialog dialogClass = new PinEntryDialog();

            // Handle Invalid PIN Notice Customization
            if(sPrompt.equals(AppData.getLanguageText("SE-80015"))) {

                enterPINDialog = dialogClass.showDialog(sPrompt, "", AppData.getLanguageText("ok"),
                        AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = dialogClass.showDialog(sPrompt, "", AppData.getLanguageText("ok"),
                        AppData.getLanguageText("cancel"));
            }

            KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.editTextPIN);

            editTextPIN.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // Enter on the keyboard submits the PIN the same way as OK.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER))
                    {
                        String sPIN = editTextPIN.getText().toString();
                        openMoreInfo(sPIN);
                        return true;
                    }
                    return false;
                }
            });

            View btnOK = dialogClass.getButton("positive");

            View btnCancel = dialogClass.getButton("neutral");

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterPINDialog.dismiss();

                    try {
                        String sPIN = editTextPIN.getText().toString();
                        openMoreInfo(sPIN);
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                        AppData.debuglog("getPIN() exception: "+ e.getMessage());
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 enterPINDialog.dismiss();
                                             }
                                         }
            );

            com.pelvatro.sentrismartv2.SentriSmart.showKeyboard();

            editTextPIN.requestFocus();
        } else {
            switch (pinResult) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    DialogHelper.showPINLockout(pinResult);
                    break;
            }
        }
    }

    /**
     * bCancelled is reset before the session call, so only a cancel tap during this request can
     * stop openURL. An invalid PIN reopens the prompt with the invalid-PIN text.
     */
    private void openMoreInfo(String sPIN) {
        bCancelled = false;
        AppData.PIN_RESULT pinResult = AppData.validatePIN(sPIN, getActivity());
        switch (pinResult) {
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            case OK:
                enterPINDialog.dismiss();

                showMoreInfoSpinner(true);

                getSessionIDCall = new GetSessionIDCall();
                getSessionIDCall.execute(sPIN);

                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
            case WARNING:
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(pinResult);
                break;
        }
    }

    /**
     * Called once the session id is ready. The resolve URL carries the message id and the session
     * id. bCancelled is cleared after each call, so one cancel skips only one result.
     */
    public void openURL(String sSessionID) {
        if (! bCancelled) {
            showMoreInfoSpinner(false);

            Uri myUri = Uri.parse(AppData.getBaseUrl() + AppData.getDefaultUrls("APIURLMessageCenterResolveMsg") + "/?msgcenterid=" + message.sID + "&SID=" + sSessionID);

            Intent myIntent = new Intent(Intent.ACTION_VIEW, myUri);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SentriSmart.getContext().startActivity(myIntent);
        }

        bCancelled = false;
    }

    /**
     * keepSelected true keeps the appointment. It is recorded once, and repeat taps only show the
     * stored outcome. Otherwise the appointment is cancelled through RescheduleItineraryCall with
     * reason "CancelPending", unless it was already cancelled.
     */
    public void renderKeepCancelMessage(boolean keepSelected) {
        MessageCenterData data = new MessageCenterData();

        if (keepSelected) {
            showAppointmentSpinner(false, "");
            if (null != message.sLastButtonChoice) {
                switch (message.sLastButtonChoice) {
                    case "canceled":
                        showSAMMessage(AppData.getLanguageText("sampendingappointmentcanceled"));
                        break;
                    case "keep":
                        showSAMMessage(AppData.getLanguageText("sampendingappointmentkept"));
                        break;
                    // An empty or "null" stored choice counts as no choice yet.
                    case "":
                    case "null":
                        message.sLastButtonChoice = "keep";
                        data.updateLastButtonChoice(message.sID, "keep");
                        getRouter().pushController(RouterTransaction.with(new AppointmentModifySuccess("true", message.sType))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                        break;
                    default:
                        message.sLastButtonChoice = "keep";
                        data.updateLastButtonChoice(message.sID, "keep");
                        getRouter().pushController(RouterTransaction.with(new AppointmentModifySuccess("true", message.sType))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                        break;
                }
            } else {
                message.sLastButtonChoice = "keep";
                data.updateLastButtonChoice(message.sID, "keep");
                getRouter().pushController(RouterTransaction.with(new AppointmentModifySuccess("true", message.sType))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        } else {
            if (null != message.sLastButtonChoice) {
                switch (message.sLastButtonChoice) {
                    case "canceled":
                        showAppointmentSpinner(false, "");
                        showSAMMessage(AppData.getLanguageText("sampendingappointmentcanceled"));
                        break;
                    default:
                        RescheduleItineraryCall call2 = new RescheduleItineraryCall(this);
                        call2.sAppointmentID = message.sReferrerID;
                        call2.sReason = "CancelPending";
                        call2.execute();
                        break;
                }
            } else {
                RescheduleItineraryCall call3 = new RescheduleItineraryCall(this);
                call3.sAppointmentID = message.sReferrerID;
                call3.sReason = "CancelPending";
                call3.execute();
            }

        }

    }

    public void revokeAccessDialog(final String sMsgCenterID) {
        final BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();

        dialogClass.showDialog(AppData.getLanguageText("revokeaccess"), AppData.getLanguageText("revokedialogmessage"), AppData.getLanguageText("revoke"), AppData.getLanguageText("cancel"));

        View btnOK = dialogClass.getButton("positive");
        View btnCancel = dialogClass.getButton("neutral");

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();

                new RevokeSentriConnectAccessCall().execute(sMsgCenterID);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();
            }
        });
    }

    /**
     * bShow true opens a progress dialog with "<ACTION>" filled in by the action. Tapping its
     * cancel sets bCancelled and drops queued results of the shared confirm and decline calls.
     * bShow false closes it and drops them the same way.
     */
    public void showAppointmentSpinner(boolean bShow, String sAction) {
        if (bShow) {

            final ProgressDialogController progressDialogController = new ProgressDialogController();
            String message = AppData.getLanguageText("modifyappointment");
            // Handle action text
            if(sAction.equals(CONFIRM_APPOINTMENT)) {
                message = message.replace("<ACTION>", AppData.getLanguageText("confirming"));
            }
            else if(sAction.equals(DENY_APPOINTMENT)) {
                message = message.replace("<ACTION>", AppData.getLanguageText("denying"));
            }
            appointmentDialog = progressDialogController.showProgressDialog("", message, AppData.getLanguageText("cancel"));
            appointmentDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressDialogController.closeProgressDialog();

                    bCancelled = true;

                    if (confirmShowingCall != null) {
                        Handler handler = confirmShowingCall.getHandler();
                        if (null != handler && handler.hasMessages(0)) {
                            handler.removeCallbacksAndMessages(null);
                            confirmShowingCall = null;
                        }
                    }

                    if (declineShowingCall != null) {
                        Handler handler = declineShowingCall.getHandler();
                        if (null != handler && handler.hasMessages(0)) {
                            handler.removeCallbacksAndMessages(null);
                            declineShowingCall = null;
                        }
                    }

                    appointmentDialog = null;
                }
            });
        } else {
            if (appointmentDialog != null && appointmentDialog.isShowing()) {
                appointmentDialog.dismiss();
                appointmentDialog = null;
            }

            if (confirmShowingCall != null) {
                Handler handler = confirmShowingCall.getHandler();
                if (null != handler && handler.hasMessages(0)) {
                    handler.removeCallbacksAndMessages(null);
                    confirmShowingCall = null;
                }
            }

            if (declineShowingCall != null) {
                Handler handler = declineShowingCall.getHandler();
                if (null != handler && handler.hasMessages(0)) {
                    handler.removeCallbacksAndMessages(null);
                    declineShowingCall = null;
                }
            }
        }
    }

    /**
     * Progress dialog for the More Info session request. Cancel sets bCancelled so openURL does
     * nothing when the session id arrives.
     */
    public void showMoreInfoSpinner(boolean bShow) {
        if (bShow) {
            final ProgressDialogController progressDialogController = new ProgressDialogController();
            moreInfoDialog = progressDialogController.showProgressDialog("", AppData.getLanguageText("moreinfo"), AppData.getLanguageText("cancel"));
            moreInfoDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressDialogController.closeProgressDialog();

                    bCancelled = true;

                    if (getSessionIDCall != null) {
                        Handler handler = getSessionIDCall.getHandler();
                        if (null != handler && handler.hasMessages(0)) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    moreInfoDialog = null;
                }
            });
        } else {
            if (moreInfoDialog != null && moreInfoDialog.isShowing()) {
                moreInfoDialog.dismiss();
                moreInfoDialog = null;
            }
        }
    }
}
