/*
 * Shows a screen where the user picks how a co-listing agent is told about appointments on a
 * listing, then sends those choices to the server as an agent contact. Before the view is created,
 * a caller must call initialize with the listing and agent and must set appointmentSettingMode,
 * because onCreateView reads the agent and the defaults read the mode. onCreateView binds the
 * views, injects apiService, fills the localized labels and sets each editable checkbox from
 * isSelectedByDefault. Save shows the spinner, disables the button and calls addContact, which
 * passes this controller to the call as its ApiResponse; the result comes back through
 * deliverResponse or onError.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Subscription;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AddSKSSContactCall;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements ApiResponse so that addContact can hand this controller to the add-contact call as
 * the receiver of its result.
 */
public class ColistingAgentContacts extends Controller implements ApiResponse {


    @Inject
    ApiService apiService;
    public static String TAG_COLISTING_AGENT_CONTACTS = "ColistingAgentContacts";
    /**
     * Static, so one value is shared by every instance; isSelectedByDefault calls equals on it, so
     * it must be set through setAppointmentSetting before onCreateView runs.
     */
    public static String appointmentSettingMode;

    /**
     * Set only through initialize; addContact reads both this and agent, and onCreateView reads
     * agent.
     */
    private MyListingsSettingsResponse.Listing listing;
    private MyScheduleShowingAgentRecord agent;
    private View view;
    public Subscription subscriptions = new Subscription();

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.clientContactsText)
    TextView clientContactsText;

    @BindView(R.id.contactImage)
    ImageView contactImage;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.checkConfirmAppointmentsText)
    public CheckBox checkConfirmAppointmentsText;

    @BindView(R.id.checkConfirmAppointmentsEmail)
    public CheckBox checkConfirmAppointmentsEmail;

    @BindView(R.id.checkConfirmAppointmentsMessage)
    public CheckBox checkConfirmAppointmentsMessage;

    @BindView(R.id.checkConfirmAppointmentsPhone)
    public CheckBox checkConfirmAppointmentsPhone;

    @BindView(R.id.confirmAppointmentsText)
    TextView confirmAppointmentsText;

    @BindView(R.id.confirmTextText)
    TextView confirmTextText;

    @BindView(R.id.confirmEmailText)
    TextView confirmEmailText;

    @BindView(R.id.confirmMessageText)
    TextView confirmMessageText;

    @BindView(R.id.textConfirmPhone)
    TextView textConfirmPhone;

    @BindView(R.id.notifyConfirmedCanceledAppointmentsText)
    TextView notifyConfirmedCanceledAppointmentsText;

    @BindView(R.id.checkNotifyText)
    public CheckBox checkNotifyText;

    @BindView(R.id.checkNotifyEmail)
    public CheckBox checkNotifyEmail;

    @BindView(R.id.checkNotifyMessage)
    public CheckBox checkNotifyMessage;

    @BindView(R.id.textNotifyText)
    TextView textNotifyText;

    @BindView(R.id.textNotifyEmail)
    TextView textNotifyEmail;

    @BindView(R.id.textNotifyMessage)
    TextView textNotifyMessage;

    @BindView(R.id.buttonSave)
    Button buttonSave;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.confirmPhoneContainer)
    RelativeLayout confirmPhoneContainer;

    public static void setAppointmentSetting(String appointmentSettingMode) {
        ColistingAgentContacts.appointmentSettingMode = appointmentSettingMode;
    }



    public void addContact() {

      // Sends the listing ID, the fixed contact type "agent", the agent ID and then seven flags,
      // each turned into "true" or "false" by String.valueOf: confirm by text, email, message
      // center and phone, then notify by text, email and message center.
      apiService.provideAddSKSSContactCall(this).initialize(listing.getListingID(), "agent",agent.getAgentID(),
              String.valueOf(checkConfirmAppointmentsText.isChecked()),String.valueOf(checkConfirmAppointmentsEmail.isChecked()),String.valueOf(checkConfirmAppointmentsMessage.isChecked()),String.valueOf(checkConfirmAppointmentsPhone.isChecked()),
              String.valueOf(checkNotifyText.isChecked()),String.valueOf(checkNotifyEmail.isChecked()),String.valueOf(checkNotifyMessage.isChecked())).execute();

    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        // Checks the response type first, since only the add-contact call is started here; on a
        // match it undoes the loading state set by onSave before leaving the screen.
        if (apiResponseModel.getType().equals(AddSKSSContactCall.ADD_SKSS_CONTACT)) {
            setLoading(false);
            setSaveButtonEnabled(true);
            AppData.showSuccessMessage(AppData.getLanguageText("listingcontactaddedsuccessfully"));
            // Conductor's popToTag removes every controller above the one tagged
            // MyListingsSettingsController, this screen included.
            AppData.getRouter().popToTag("MyListingsSettingsController");
        }
    }

    /**
     * Returns this so that setup can be chained straight after construction, as in
     * builder.build().initialize(listing, agent).
     */
    public ColistingAgentContacts initialize(MyListingsSettingsResponse.Listing listing, MyScheduleShowingAgentRecord agent) {
        this.listing = listing;
        this.agent = agent;
        return this;
    }

    @OnClick(R.id.buttonCancel)
    public void onCancel() {
        // Leaves without sending anything and returns to the same screen that the success path
        // returns to.
        AppData.getRouter().popToTag("MyListingsSettingsController");
    }

    /**
     * The mode must be non-null because equals is called on it. Example: with mode "x" and no
     * premium plan, "checkConfirmAppointmentsPhone" gives false but
     * "checkConfirmAppointmentsEmail" gives true; with mode "appointmentrequiredshortall",
     * "checkNotifyMessage" gives true and "checkNotifyText" gives false.
     */
    public boolean isSelectedByDefault(String checkBoxName)
    {
        // In the "short all" mode, or for phone without the premium plan, only message center options start checked
        if (appointmentSettingMode.equals("appointmentrequiredshortall") ||
                (checkBoxName.equals("checkConfirmAppointmentsPhone") && !AppData.hasShowingServiceSubscriptionLevel("premiumplan")))
            return checkBoxName.equals("checkConfirmAppointmentsMessage") || checkBoxName.equals("checkNotifyMessage");
        else
            return true;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.colisting_agent_contacts, container, false);
        // Binding must come before any field access below, and injection fills apiService, which
        // addContact needs later.
        ButterKnife.bind(this, view);
        // The application context is cast to SentriSmart to reach its appComponent; requireNonNull
        // throws if the controller has no context yet.
        SentriSmart app = (SentriSmart) Objects.requireNonNull(getApplicationContext());
        app.appComponent.inject(this);
        clientContactsText.setText(AppData.getLanguageText("colistingagentcontacts"));
        confirmAppointmentsText.setText(AppData.getLanguageText("confirmappointmentsby"));
        confirmTextText.setText(AppData.getLanguageText("textmessage"));
        confirmEmailText.setText(AppData.getLanguageText("email"));
        confirmMessageText.setText(AppData.getLanguageText("messagecenter"));
        notifyConfirmedCanceledAppointmentsText.setText(AppData.getLanguageText("notifyconfirmedorcanceledappointments"));
        textNotifyText.setText(AppData.getLanguageText("textmessage"));
        textNotifyEmail.setText(AppData.getLanguageText("email"));
        textNotifyMessage.setText(AppData.getLanguageText("messagecenter"));
        buttonSave.setText(AppData.getLanguageText("save"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        textConfirmPhone.setText(AppData.getLanguageText("phone"));
        // The two message-center boxes are locked. Their checked state comes from the layout,
        // because the defaults set further down cover only the other five boxes.
        checkConfirmAppointmentsMessage.setEnabled(false);
        checkNotifyMessage.setEnabled(false);

        // The phone-confirmation row is shown only when mobile settings are on and the premium
        // plan is present; otherwise it keeps the visibility set in the layout.
        if (AppData.getEnableMobileSettings() && AppData.hasShowingServiceSubscriptionLevel("premiumplan")) {
            confirmPhoneContainer.setVisibility(View.VISIBLE);
        }

        // The name view shows a fixed co-listing agent label and the phone view shows the agent's
        // full name, so these view ids do not match what they display.
        String fullName = agent.getFirstName() + " " + agent.getLastName();
        name.setText(AppData.getLanguageText("colistingagent"));
        phone.setText(fullName);
        email.setText(agent.getEmailAddress());
        type.setVisibility(View.GONE);

        // Loads a photo only for a non-null, non-empty URL; otherwise contactImage keeps its
        // layout content.
        if (agent.getPhotoURL() != null && !agent.getPhotoURL().isEmpty()) {
            Glide.with(Objects.requireNonNull(AppData.getActivity()))
                    .load(agent.getPhotoURL()).into(contactImage);
        }

        // These five defaults decide what addContact sends if the user changes nothing.
        checkNotifyEmail.setChecked(isSelectedByDefault("checkNotifyEmail"));
        checkNotifyText.setChecked(isSelectedByDefault("checkNotifyText"));
        checkConfirmAppointmentsEmail.setChecked(isSelectedByDefault("checkConfirmAppointmentsEmail"));
        checkConfirmAppointmentsText.setChecked(isSelectedByDefault("checkConfirmAppointmentsText"));
        checkConfirmAppointmentsPhone.setChecked(isSelectedByDefault("checkConfirmAppointmentsPhone"));
        return view;
    }




    @Override
    public void onError(Throwable e) {
        // Undoes onSave's loading state so the user can retry, and shows the exception's message
        // text.
        spinner.setVisibility(View.GONE);
        buttonSave.setEnabled(true);
        AppData.showMessage(e.getMessage());
    }

    @OnClick(R.id.buttonSave)
    public void onSave() {
        // Disables the button before the request goes out, so a second tap cannot send a duplicate
        // while the first one is pending.
        setLoading(true);
        setSaveButtonEnabled(false);
        addContact();
    }

    public void setLoading(boolean refreshing) {
        if (refreshing) {
            spinner.setVisibility(View.VISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

    public void setSaveButtonEnabled(boolean enabled) {
        buttonSave.setEnabled(enabled);
    }
}
