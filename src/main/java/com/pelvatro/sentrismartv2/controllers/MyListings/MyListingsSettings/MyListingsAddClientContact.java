/*
 * Shows one client record for a listing and lets the user choose how that contact confirms
 * appointments and how it is notified of confirmed or canceled ones, then sends the choice to the
 * server. The settings and client arrive through initialize or, when Conductor rebuilds the
 * controller, through the Bundle constructor. onCreateView binds views, injects apiService and
 * myListingsSettingsBuilder, and fills labels from the client. Save shows the spinner and starts
 * the add-contact call with this controller as its ApiResponse, so deliverResponse or onError
 * finishes the flow. On success a fresh listing settings screen is pushed for the same listing,
 * and Cancel just pops this screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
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
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

/**
 * Implements ApiResponse so the add-contact call can report back to deliverResponse or onError.
 */
public class MyListingsAddClientContact extends Controller implements ApiResponse {

    /**
     * Conductor calls this constructor when it restores the controller. It rebuilds settings from
     * the JSON string and client from the parcelable that initialize stored in the same args.
     */
    public MyListingsAddClientContact(Bundle args) {
        super(args);
        this.settings = new Gson().fromJson(args.getString("settings"), MyListingsSettingsResponse.class);
        this.client = args.getParcelable("client");
    }
    /**
     * Leaves settings and client null, so initialize must run before the view is created.
     */
    public MyListingsAddClientContact() { }

    /**
     * Both fields are set by SentriSmart.appComponent.inject in onCreateView, so they stay null
     * until the view exists.
     */
    @Inject ApiService apiService;
    @Inject MyListingsSettingsBuilder myListingsSettingsBuilder;

    /**
     * Shown while the add-contact request runs and hidden again in both deliverResponse and
     * onError.
     */
    @BindView(R.id.spinner_listings) ProgressBar spinner;
    @BindView(R.id.clientContactsText) TextView clientContactsText;
    @BindView(R.id.contactImage) ImageView contactImage;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.email) TextView email;

    /**
     * These are the four confirm-by boxes, and their checked states become the first four flag
     * strings that save sends. The phone box sits in confirmPhoneContainer, which onCreateView may
     * leave hidden, but its state is sent either way.
     */
    @BindView(R.id.g6_myListingsAddClientContactNotifyText) public CheckBox checkConfirmAppointmentsText;
    @BindView(R.id.g6_myListingsAddClientContactNotifyEmail) public CheckBox checkConfirmAppointmentsEmail;
    @BindView(R.id.g6_myListingsAddClientContactNotifyMessage) CheckBox checkConfirmAppointmentsMessage;
    @BindView(R.id.g6_myListingsAddClientContactNotifyPhone) CheckBox checkConfirmAppointmentsPhone;
    @BindView(R.id.confirmAppointmentsText) TextView confirmAppointmentsText;
    @BindView(R.id.confirmTextText) TextView confirmTextText;
    @BindView(R.id.confirmEmailText) TextView confirmEmailText;
    @BindView(R.id.confirmMessageText) TextView confirmMessageText;
    @BindView(R.id.textConfirmPhone) TextView textConfirmPhone;

    @BindView(R.id.notifyConfirmedCanceledAppointmentsText) TextView notifyConfirmedCanceledAppointmentsText;
    /**
     * These are the three notify boxes, and save sends their states after the four confirm flags.
     */
    @BindView(R.id.g6_myListingsAddClientContactTextText) public CheckBox checkNotifyText;
    @BindView(R.id.g6_myListingsAddClientContactTextEmail) public CheckBox checkNotifyEmail;
    @BindView(R.id.g6_myListingsAddClientContactTextMessage) CheckBox checkNotifyMessage;
    @BindView(R.id.textNotifyText) TextView textNotifyText;
    @BindView(R.id.textNotifyEmail) TextView textNotifyEmail;
    @BindView(R.id.textNotifyMessage) TextView textNotifyMessage;

    @BindView(R.id.g6_myListingsAddClientContactContinue) Button buttonSave;
    @BindView(R.id.g6_myListingsAddClientContactCancel) Button buttonCancel;
    @BindView(R.id.confirmPhoneContainer) public RelativeLayout confirmPhoneContainer;

    /**
     * Set by initialize or the Bundle constructor. onCreateView and save read client, and save and
     * deliverResponse read settings, all without null checks.
     */
    private MyScheduleClientRecord client;
    private MyListingsSettingsResponse settings;

    public final String TAG_MY_LISTINGS_ADD_CLIENT_CONTACT = "MyListingsAddClientContactController";

    /**
     * Returns this so the caller can chain it onto construction. Both are also kept in the args,
     * where the Bundle constructor reads them back. Nothing here checks them for null, so a null
     * argument fails later in onCreateView or save.
     */
    public MyListingsAddClientContact initialize(MyListingsSettingsResponse settings, MyScheduleClientRecord client) {
        this.settings = settings;
        this.client = client;
        // Settings travel through Gson as a JSON string, while the client is stored as a
        // Parcelable. Keeping both in the args lets the Bundle constructor restore the same state
        // after the controller is recreated.
        getArgs().putString("settings", new Gson().toJson(settings));
        getArgs().putParcelable("client", client);
        return this;
    }

    @OnClick(R.id.g6_myListingsAddClientContactCancel)
    public void cancel() {
        // Leaves the screen without sending any request, so the checkbox choices are dropped.
        getRouter().popCurrentController();

    }

    /**
     * The text, email, message-center and phone confirm boxes and the text, email and
     * message-center notify boxes are sent. The booleans go as "true"/"false" strings in the order
     * the call's initialize expects, so reordering them changes which setting each box controls.
     */
    @OnClick(R.id.g6_myListingsAddClientContactContinue)
    public void save() {
        spinner.setVisibility(View.VISIBLE);
        // The call gets the listing ID from settings, the fixed contact kind "client", the client
        // ID, and then the seven flags, and it reports back through this controller. For example,
        // checking only text confirm and email notify sends
        // "true","false","false","false","false","true","false".
        apiService.provideAddSKSSContactCall(this).initialize(
                settings.getListing().getListingID(),
                "client",
                client.getClientID(),
                String.valueOf(checkConfirmAppointmentsText.isChecked()),
                String.valueOf(checkConfirmAppointmentsEmail.isChecked()),
                String.valueOf(checkConfirmAppointmentsMessage.isChecked()),
                String.valueOf(checkConfirmAppointmentsPhone.isChecked()),
                String.valueOf(checkNotifyText.isChecked()),
                String.valueOf(checkNotifyEmail.isChecked()),
                String.valueOf(checkNotifyMessage.isChecked())

        ).execute();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        final View view = inflater.inflate(R.layout.g6_my_listings_add_client_contact_container, container, false);

        // Logs the screen view under the simple class name, here MyListingsAddClientContact.
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding must happen before any view field below is touched. It also wires the save and
        // cancel click handlers.
        ButterKnife.bind(this, view);

        final SentriSmart application =
                (SentriSmart) getApplicationContext();
        // Fills apiService and myListingsSettingsBuilder, which save and deliverResponse depend
        // on.
        SentriSmart.appComponent.inject(this);

        ((MainActivity)getActivity()).displayNavBar(true);
        ((MainActivity)getActivity()).hideAllIcons();

        // Every label comes from an AppData.getLanguageText key, so its text follows the app's
        // language data.
        clientContactsText.setText(AppData.getLanguageText("clientcontacts"));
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

        // A type of exactly "agent" shows the listingagent label, and any other value shows
        // client. A null type throws here.
        type.setText(AppData.getLanguageText(client.getType().equals("agent")?"listingagent":"client"));
        name.setText(client.getName());
        phone.setText(client.getPhoneNumber());
        email.setText(client.getEmailAddress());

        // Glide loads only a non-null, non-empty photo URL, with the default image as placeholder.
        // Otherwise the image view keeps what the layout gives it.
        if(client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide.with(AppData.getActivity())
                    .load(client.getPhotoURL())
                    .placeholder(R.drawable.g6_default_image)
                    .into(contactImage);
        }

        // The phone confirm row is revealed only when mobile settings are enabled and the showing
        // service subscription includes premiumplan. Nothing here hides it again.
        if(AppData.getEnableMobileSettings() && AppData.hasShowingServiceSubscriptionLevel("premiumplan"))
        {
            confirmPhoneContainer.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {

        spinner.setVisibility(View.GONE);
        AppData.showSuccessMessage(AppData.getLanguageText("listingcontactaddedsuccessfully"));

        // Builds a new listing settings controller and initializes it with the same listing's ID
        // and address. It is then pushed with horizontal transitions on top of this screen.
        MyListingsSettings controller = myListingsSettingsBuilder
                .build();

        controller.initialize(settings.getListing().getListingID(), settings.getListing().getAddress());
        getRouter()
                .pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsSettingsController"));
    }

    @Override
    public void onError(Throwable e) {
        // Shows the exception's message and hides the spinner. The checkboxes keep their state, so
        // the user can press save again.
        AppData.showMessage(e.getMessage());
        spinner.setVisibility(View.GONE);
    }
}
