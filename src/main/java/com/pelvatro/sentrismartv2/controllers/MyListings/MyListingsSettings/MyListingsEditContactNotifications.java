/*
 * Shows one contact of a listing and lets the user change how that contact confirms appointments
 * and how it is told about confirmed or canceled ones. A caller must call initialize before the
 * view is created, because onCreateView reads the contact and save and deliverResponse read the
 * settings. onCreateView binds the views, injects apiService and myListingsSettingsBuilder, fills
 * every label from AppData language text and sets each checkbox from the contact's flags. save
 * sends the checkbox states to the update call with this screen as callback. deliverResponse then
 * opens a fresh settings screen for the same listing, while onError only hides the spinner and
 * cancel pops this screen.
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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class MyListingsEditContactNotifications extends Controller implements ApiResponse {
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
    CheckBox checkConfirmAppointmentsText;
    @BindView(R.id.checkConfirmAppointmentsEmail)
    CheckBox checkConfirmAppointmentsEmail;
    @BindView(R.id.checkConfirmAppointmentsMessage)
    CheckBox checkConfirmAppointmentsMessage;
    @BindView(R.id.checkConfirmAppointmentsPhone)
    CheckBox checkConfirmAppointmentsPhone;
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
    CheckBox checkNotifyText;
    @BindView(R.id.checkNotifyEmail)
    CheckBox checkNotifyEmail;
    @BindView(R.id.checkNotifyMessage)
    CheckBox checkNotifyMessage;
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


    /**
     * Listing settings passed to initialize; only the listing's ID and address are read from it,
     * in save and deliverResponse.
     */
    private MyListingsSettingsResponse settings;
    /**
     * Contact being edited; its type picks the heading and role label, and its ID and type go into
     * the update call.
     */
    private MyListingsSettingsResponse.Contact client;

    public final String TAG_MY_LISTINGS_EDIT_CLIENT_CONTACT = "MyListingsEditClientContactController";

    @Inject
    ApiService apiService;
    @Inject
    MyListingsSettingsBuilder myListingsSettingsBuilder;

    @BindView(R.id.confirmPhoneContainer)
    public RelativeLayout confirmPhoneContainer;

    /**
     * Passes args to Controller; settings and contact are still set only through initialize.
     */
    public MyListingsEditContactNotifications(Bundle args) {
        super(args);
    }

    public MyListingsEditContactNotifications() {
    }

    /**
     * Stores both values and returns this so it can be chained after construction, for example new
     * MyListingsEditContactNotifications().initialize(settings, contact).
     */
    public MyListingsEditContactNotifications initialize(MyListingsSettingsResponse settings, MyListingsSettingsResponse.Contact contact) {
        this.settings = settings;
        this.client = contact;

        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater layoutInflater,
                                @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        View view = layoutInflater.inflate(R.layout.my_listings_settings_edit_client_contact, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Must run before any bound field is touched below; until then every view field is null.
        ButterKnife.bind(this, view);

        SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
        // Fills apiService and myListingsSettingsBuilder, which save and deliverResponse depend
        // on.
        SentriSmart.appComponent.inject(this);


        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        // Case-insensitive, so "Client" also gets the client heading; every other type gets the
        // listing contacts heading.
        if (client.getType().equalsIgnoreCase("client")) {
            clientContactsText.setText(AppData.getLanguageText("clientcontacts"));
        } else {
            clientContactsText.setText(AppData.getLanguageText("listingcontacts"));
        }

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

        // Unlike the heading check, this switch matches exactly: "agent" gives "listingagent",
        // "colisting-agent" gives "colistingagent", and any other value, including "Agent", keeps
        // "client".
        String type = "client";
        switch (client.getType()) {
            case "agent":
                type = "listingagent";
                break;
            case "colisting-agent":
                type = "colistingagent";
                break;
        }

        // this.type is the TextView field; plain type here would be the local key.
        this.type.setText(AppData.getLanguageText(type));


        name.setText(client.getFullName());
        phone.setText(client.getPhoneNumber());
        email.setText(client.getEmailAddress());

        // The checkboxes start as the contact's stored flags, and whatever state they hold when
        // Save is tapped is what gets sent.
        checkConfirmAppointmentsText.setChecked(client.isConfirmByText());
        checkConfirmAppointmentsEmail.setChecked(client.isConfirmByEmail());
        checkConfirmAppointmentsPhone.setChecked(client.isConfirmByPhone());

        checkNotifyText.setChecked(client.isNotifyByText());
        checkNotifyEmail.setChecked(client.isNotifyByEmail());

        // A null or empty URL skips the load, leaving the image as the layout defines it.
        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide.with(AppData.getActivity())
                    .load(client.getPhotoURL()).into(contactImage);
        }

        // The phone option is made visible only when mobile settings are on and the premium plan
        // is present; otherwise its visibility stays as the layout sets it.
        if (AppData.getEnableMobileSettings() && AppData.hasShowingServiceSubscriptionLevel("premiumplan")) {
            confirmPhoneContainer.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @OnClick(R.id.buttonCancel)
    public void cancel() {
        // Leaves without sending anything, so checkbox changes are dropped.
        getRouter().popCurrentController();
    }

    @OnClick(R.id.buttonSave)
    public void save() {
        // Stays visible until onError or deliverResponse hides it.
        spinner.setVisibility(View.VISIBLE);

        // Argument order is listing ID, contact type, contact ID, then confirm by text, email and
        // phone, then notify by text and email, each as "true" or "false".
        apiService.provideUpdateSKSSContactCall(this).
                initialize(
                        settings.getListing().getListingID(),
                        client.getType(),
                        client.getContactID(),
                        String.valueOf(checkConfirmAppointmentsText.isChecked()),
                        String.valueOf(checkConfirmAppointmentsEmail.isChecked()),
                        String.valueOf(checkConfirmAppointmentsPhone.isChecked()),
                        String.valueOf(checkNotifyText.isChecked()),
                        String.valueOf(checkNotifyEmail.isChecked())).execute();
    }


    @Override
    public void onError(Throwable throwable) {
        // Only the spinner is reset; the screen and the user's checkbox changes stay as they are.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        spinner.setVisibility(View.GONE);

        AppData.showSuccessMessage(AppData.getLanguageText("listingcontactupdatedsuccessfully"));

        // A new settings screen is built for the same listing ID and address and pushed on top, so
        // this edit screen stays beneath it on the back stack.
        MyListingsSettings controller = myListingsSettingsBuilder.build();
        controller.initialize(settings.getListing().getListingID(), settings.getListing().getAddress());

        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsSettingsController"));
    }
}
