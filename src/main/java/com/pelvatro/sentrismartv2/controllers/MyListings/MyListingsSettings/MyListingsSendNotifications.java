/*
 * Runs the send-notification screen for one listing: four recipient checkboxes, a subject and a
 * message, with Send and Cancel buttons. A checkbox change re-checks Send at once and starts a 500
 * ms wait on a main-thread handler, and when the wait ends the API is asked for the recipient and
 * opted-out counts. Send posts the subject, message and checkbox flags through the API. Both calls
 * report back to deliverResponse, which tells them apart by the response type and uses the sending
 * flag so that a late count reply does not unlock the buttons during a send. The values given to
 * initialize are read when the view is built and on every request.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.NotificationRecipientsResponse;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetNotificationRecipientsCall;
import com.pelvatro.sentrismartv2.tasks.SendNotificationCall;

import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Implements ApiResponse so that the recipient-count call and the send call both deliver their
 * results and errors back to this controller.
 */
public class MyListingsSendNotifications extends Controller implements ApiResponse {

    @BindView(R.id.tvSendNotificationHeading)
    MaterialTextView tvSendNotificationHeading;

    /**
     * The four checkboxes are the recipient groups, and their checked states are passed in this
     * same order with both the count request and the send request.
     */
    @BindView(R.id.chkBoxAgentShownProperty)
    CheckBox chkBoxAgentShownProperty;

    @BindView(R.id.chkBoxAllAgentOnTeam)
    CheckBox chkBoxAllAgentOnTeam;

    @BindView(R.id.chkCopyListingCoListingAgent)
    CheckBox chkCopyListingCoListingAgent;

    @BindView(R.id.chkCopyToAllListingContact)
    CheckBox chkCopyToAllListingContact;

    @BindView(R.id.tvAgentShownProperty)
    MaterialTextView tvAgentShownProperty;

    @BindView(R.id.tvAllAgentOnMyTeam)
    MaterialTextView tvAllAgentOnMyTeam;

    @BindView(R.id.tvCopyListingCoListingAgent)
    MaterialTextView tvCopyListingCoListingAgent;

    @BindView(R.id.tvCopyToAllListingContact)
    MaterialTextView tvCopyToAllListingContact;

    @BindView(R.id.tvSendMessageHeading)
    MaterialTextView tvSendMessageHeading;

    /**
     * Shows text such as "N recipients (M opted out)", built by setRecipientCount; it starts at 0
     * and 0.
     */
    @BindView(R.id.tvRecipientCount)
    MaterialTextView tvRecipientCount;

    @BindView(R.id.tvRecipientNote)
    MaterialTextView tvRecipientNote;

    @BindView(R.id.tvSubjectHeading)
    MaterialTextView tvSubjectHeading;

    @BindView(R.id.etSubject)
    KeyboardTextInputEditText etSubject;

    @BindView(R.id.tvMessageHeading)
    MaterialTextView tvMessageHeading;

    @BindView(R.id.tlMessage)
    TextInputLayout tlMessage;

    @BindView(R.id.etMessage)
    KeyboardTextInputEditText etMessage;

    @BindView(R.id.btnCancel)
    MaterialButton btnCancel;

    @BindView(R.id.btnSend)
    MaterialButton btnSend;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * These are set only by initialize: address feeds the default price-adjustment subject, type
     * picks that default and is sent with the notification, and listingId goes with every request.
     */
    private String address;
    private String type;
    private String listingId;

    /**
     * Checkbox changes that come closer together than this restart the wait, so a burst of clicks
     * leads to one recipient request.
     */
    private static final long API_DEBOUNCE_DELAY_MS = 500;
    /**
     * It posts to the main looper, so the delayed request runs on the UI thread, where it reads
     * checkbox states and changes views.
     */
    private final Handler debounceHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending recipient request, kept so that the next change can cancel it before posting its
     * own.
     */
    private Runnable debounceRunnable;
    /**
     * True from a Send click until the send reply or an error arrives; deliverResponse reads it to
     * decide whether to unlock the buttons.
     */
    private boolean sending;

    @Inject
    public ApiService apiService;

    public MyListingsSendNotifications() { }

    /**
     * Returns this so it can be chained onto the constructor; the stored values are read later by
     * setAllText and by both API requests.
     */
    public MyListingsSendNotifications initialize(String address, String type, String listingId) {
        this.address = address;
        this.type = type;
        this.listingId = listingId;
        return this;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Drops any pending debounced request so that no recipient request starts after the view
        // is gone.
        debounceHandler.removeCallbacksAndMessages(null);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View rootView = inflater.inflate(R.layout.my_listings_send_notifications, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Views are bound before the setup calls below, which all use the bound fields; apiService
        // must be injected before any request can run.
        ButterKnife.bind(this, rootView);
        SentriSmart mainApplication = ((SentriSmart)getApplicationContext());
        SentriSmart.appComponent.inject(this);

        // Hidden at the start and shown only while a request is running.
        progressBar.setVisibility(View.GONE);

        // Listeners are attached after setAllText, so filling in a default subject does not
        // trigger a Send-button check, and Send keeps its initial state until the user changes
        // something.
        setAllText();
        checkboxClickListeners();
        setupTextWatchers();

        return rootView;
    }

    private void checkboxClickListeners() {
        // One listener is shared by all four boxes: it updates Send right away but only schedules
        // the count request.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            updateSendButtonState();
            debounceRecipientApiCall();
        };

        chkBoxAgentShownProperty.setOnCheckedChangeListener(listener);
        chkBoxAllAgentOnTeam.setOnCheckedChangeListener(listener);
        chkCopyListingCoListingAgent.setOnCheckedChangeListener(listener);
        chkCopyToAllListingContact.setOnCheckedChangeListener(listener);
    }

    // Restarts the delay on every change so only the last checkbox state triggers a recipient request
    private void debounceRecipientApiCall() {
        if (debounceRunnable != null) {
            debounceHandler.removeCallbacks(debounceRunnable);
        }

        // Each call makes a new runnable after removing the old one, so at most one is queued; for
        // example, clicks at 0 ms and 300 ms lead to a single request at about 800 ms.
        debounceRunnable = () -> makeApiCallForUpdatingNotification();

        debounceHandler.postDelayed(debounceRunnable, API_DEBOUNCE_DELAY_MS);
    }

    /**
     * Locks both buttons and shows the spinner until deliverResponse or onError runs; the request
     * carries the listing id and the four current checkbox states.
     */
    private void makeApiCallForUpdatingNotification() {
        btnSend.setClickable(false);
        btnCancel.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);

        apiService.provideGetNotificationRecipientsCall(this)
                .initialize(
                        listingId,
                        chkBoxAgentShownProperty.isChecked(),
                        chkBoxAllAgentOnTeam.isChecked(),
                        chkCopyListingCoListingAgent.isChecked(),
                        chkCopyToAllListingContact.isChecked()
                ).execute();
    }

    /**
     * Fills every label from AppData.getLanguageText keys and shows 0 recipients until the first
     * count reply comes in.
     */
    private void setAllText() {
        tvSendNotificationHeading.setText(AppData.getLanguageText("sendnotification"));
        tvSendMessageHeading.setText(AppData.getLanguageText("sendthismessageto"));
        tvAgentShownProperty.setText(AppData.getLanguageText("agentwhohaveshownthisproperty"));
        tvAllAgentOnMyTeam.setText(AppData.getLanguageText("allagentsonmyteam"));
        tvCopyListingCoListingAgent.setText(AppData.getLanguageText("copytoalllistingandcolistingagents"));
        tvCopyToAllListingContact.setText(AppData.getLanguageText("copytoalllistingcontacts"));
        setRecipientCount("0", "0");
        tvRecipientNote.setText(AppData.getLanguageText("recipientssendnotificationnote"));
        tvSubjectHeading.setText(AppData.getLanguageText("subject"));
        etSubject.setHint(AppData.getLanguageText("subjectline"));
        tvMessageHeading.setText(AppData.getLanguageText("message"));
        etMessage.setHint(AppData.getLanguageText("entermessage"));
        btnSend.setText(AppData.getLanguageText("send"));
        btnCancel.setText(AppData.getLanguageText("cancel"));

        // Only the exact type "Price Adjustment" gets a prefilled subject, made of the update,
        // price-adjustment and on texts followed by the address; Objects.equals keeps a null type
        // from throwing.
        if(Objects.equals(this.type, "Price Adjustment")){
            etSubject.setText(AppData.getLanguageText("update") + ": " +
                    AppData.getLanguageText("priceadjustment") + " " +
                    AppData.getLanguageText("on") + " " + this.address);
        }


    }

    /**
     * For example, ("12", "3") gives "12 recipients (3 opted out)" when the language texts are
     * those words.
     */
    private void setRecipientCount(String nrRecipients, String optedOut) {
        String recipientText = nrRecipients + " " + AppData.getLanguageText("recipients") + " (" + optedOut + " " + AppData.getLanguageText("optedout") + ")";
        tvRecipientCount.setText(recipientText);
    }

    private void setupTextWatchers() {
        // Only afterTextChanged does anything, and the same watcher serves both fields.
        TextWatcher validationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtonState();
            }
        };

        etSubject.addTextChangedListener(validationWatcher);
        etMessage.addTextChangedListener(validationWatcher);
    }

    /**
     * Send is enabled only when at least one checkbox is ticked and both the subject and the
     * message are non-blank after trimming; a subject made only of spaces keeps it off.
     */
    private void updateSendButtonState() {
        boolean hasCheckboxSelected = chkBoxAgentShownProperty.isChecked() ||
                chkBoxAllAgentOnTeam.isChecked() ||
                chkCopyListingCoListingAgent.isChecked() ||
                chkCopyToAllListingContact.isChecked();

        boolean hasSubject = etSubject.getText() != null && !etSubject.getText().toString().trim().isEmpty();

        boolean hasMessage = etMessage.getText() != null && !etMessage.getText().toString().trim().isEmpty();

        boolean shouldEnable = hasCheckboxSelected && hasSubject && hasMessage;

        // This enabled state is separate from the clickable lock used during requests, and a tap
        // needs both to allow it.
        btnSend.setEnabled(shouldEnable);
    }

    @OnClick(R.id.btnCancel)
    public void btnCancel() {
        // Hides the spinner and leaves the screen without waiting for any request still running.
        progressBar.setVisibility(View.GONE);
        getRouter().popCurrentController();
    }

    @OnClick(R.id.btnSend)
    public void btnSend() {

        // The send is marked pending before the call, so a count reply that arrives in the
        // meantime keeps the buttons locked.
        progressBar.setVisibility(View.VISIBLE);
        sending = true;

        apiService.provideSendNotificationCall(this)
                .initialize(
                        listingId, type,
                        etSubject.getText().toString().trim(),
                        etMessage.getText().toString().trim(),
                        chkBoxAgentShownProperty.isChecked(),
                        chkBoxAllAgentOnTeam.isChecked(),
                        chkCopyListingCoListingAgent.isChecked(),
                        chkCopyToAllListingContact.isChecked()
                )
                .execute();

        // The buttons stay locked from here until the send reply or an error arrives.
        btnSend.setClickable(false);
        btnCancel.setClickable(false);

    }

    @Override
    public void deliverResponse(ApiResponseModel model) {

        // The spinner and lock are cleared here, except that a recipient-count response leaves
        // them in place while a send is still pending.
        if (!sending || model.getType().equals(SendNotificationCall.SEND_NOTIFICATION_CALL)) {
            sending = false;
            progressBar.setVisibility(View.GONE);
            btnSend.setClickable(true);
            btnCancel.setClickable(true);
        }

        // A count reply re-checks Send and then reads nr_recipients and nr_opted_out from the JSON
        // data, each 0 when missing; data that is null or not a JSONObject ends in the catch,
        // which shows 0 and 0.
        if(model.getType().equals(GetNotificationRecipientsCall.GET_NOTIFICATION_RECIPIENTS_CALL)) {
            updateSendButtonState();

            try{
                JSONObject data = (JSONObject) model.getData();
                NotificationRecipientsResponse notificationRecipientsResponse = new NotificationRecipientsResponse(
                        data.optInt("nr_recipients", 0),
                        data.optInt("nr_opted_out", 0)
                );
                setRecipientCount(String.valueOf(notificationRecipientsResponse.getNrRecipients()), String.valueOf(notificationRecipientsResponse.getNrOptedOut()));
            }catch(Exception e) {
                setRecipientCount("0", "0");
            }
        }

        else if(model.getType().equals(SendNotificationCall.SEND_NOTIFICATION_CALL)) {
            btnSend.setClickable(true);
            btnCancel.setClickable(true);

            // On a send reply the success screen replaces this one on the back stack, so Back from
            // there does not return here; both directions use a horizontal slide.
            getRouter().replaceTopController(RouterTransaction.with(new NotificationSuccess())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
            );

        }

    }

    @Override
    public void onError(Throwable error) {
        // Any error clears the send flag and unlocks the buttons, while the recipient count and
        // the fields keep their last values.
        sending = false;
        progressBar.setVisibility(View.GONE);
        btnSend.setClickable(true);
        btnCancel.setClickable(true);
    }
}
