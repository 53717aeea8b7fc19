/*
 * Lets the user choose how a client contact on a listing is confirmed and notified, then saves
 * those choices. The controller is built from the listing settings and the client record. Both are
 * kept in the args, the settings as Gson JSON and the record as a Parcelable, so the Bundle
 * constructor can restore them. onCreateView fills the labels from LocalizedStrings and the
 * contact card from the record. save starts SaveClientContactTask with this controller as its
 * TaskCallback. onSuccess or onError hides the spinner, and success also pushes the listing
 * settings screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.common.LocalizedStrings;
import com.pelvatro.sentrismartv2.tasks.SaveClientContactTask;

public class MyListingsAddClientContact extends Controller implements TaskCallback {

    private MyListingsSettingsResponse settingsResponse;
    private MyScheduleClientRecord clientRecord;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.client_contacts_text)
    TextView clientContactsText;
    @BindView(R.id.contact_image)
    ImageView contactImage;
    @BindView(R.id.text_type)
    TextView type;
    @BindView(R.id.text_name)
    TextView name;
    @BindView(R.id.text_phone)
    TextView phone;
    @BindView(R.id.text_email)
    TextView email;
    @BindView(R.id.confirm_text)
    CheckBox checkConfirmAppointmentsText;
    @BindView(R.id.confirm_email)
    CheckBox checkConfirmAppointmentsEmail;
    @BindView(R.id.confirm_message)
    CheckBox checkConfirmAppointmentsMessage;
    @BindView(R.id.confirm_appointments_by_text)
    TextView confirmAppointmentsText;
    @BindView(R.id.text_confirm_text)
    TextView confirmTextText;
    @BindView(R.id.text_confirm_email)
    TextView confirmEmailText;
    @BindView(R.id.text_confirm_message)
    TextView confirmMessageText;
    @BindView(R.id.notify_confirmed_appointments_by_text)
    TextView notifyConfirmedCanceledAppointmentsText;
    @BindView(R.id.notify_text)
    CheckBox checkNotifyText;
    @BindView(R.id.notify_email)
    CheckBox checkNotifyEmail;
    @BindView(R.id.notify_message)
    CheckBox checkNotifyMessage;
    @BindView(R.id.text_notify_text)
    TextView textNotifyText;
    @BindView(R.id.text_notify_email)
    TextView textNotifyEmail;
    @BindView(R.id.text_notify_message)
    TextView textNotifyMessage;
    @BindView(R.id.save)
    Button buttonSave;
    @BindView(R.id.cancel)
    Button buttonCancel;


    /**
     * Bundle constructor reads back the settingsResponse and clientRecord that the other
     * constructor keeps in the args; onCreateView and save dereference both.
     */
    public MyListingsAddClientContact(Bundle args) {
        super(args);
        this.settingsResponse = new Gson().fromJson(args.getString("settingsResponse"), MyListingsSettingsResponse.class);
        this.clientRecord = args.getParcelable("clientRecord");
    }

    public MyListingsAddClientContact(MyListingsSettingsResponse response, MyScheduleClientRecord clientRecord) {
        this.settingsResponse = response;
        this.clientRecord = clientRecord;
        // The response is kept as a JSON string, so it must round-trip through Gson. The record
        // goes in as a Parcelable.
        getArgs().putString("settingsResponse", new Gson().toJson(response));
        getArgs().putParcelable("clientRecord", clientRecord);
    }

    @SuppressLint("CheckResult")
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.my_listings_client_contacts_layout, container, false);
        // Binding must happen before any view field is used below, because those fields stay null
        // until then.
        ButterKnife.bind(this, rootView);
        ((MainActivity) this.getActivity()).setBackButtonVisible(true);
        ((MainActivity) this.getActivity()).hideBottomNavigation();

        clientContactsText.setText(LocalizedStrings.getString("clientcontacts"));
        confirmAppointmentsText.setText(LocalizedStrings.getString("confirmappointmentsby"));
        confirmTextText.setText(LocalizedStrings.getString("textmessage"));
        confirmEmailText.setText(LocalizedStrings.getString("email"));
        confirmMessageText.setText(LocalizedStrings.getString("messagecenter"));
        notifyConfirmedCanceledAppointmentsText.setText(LocalizedStrings.getString("notifyconfirmedorcanceledappointments"));
        textNotifyText.setText(LocalizedStrings.getString("textmessage"));
        textNotifyEmail.setText(LocalizedStrings.getString("email"));
        textNotifyMessage.setText(LocalizedStrings.getString("messagecenter"));
        buttonSave.setText(LocalizedStrings.getString("save"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        // Only the exact value "agent" picks the listing-agent label. Any other value, including
        // "Agent", shows the client label.
        this.type.setText(LocalizedStrings.getString(clientRecord.getType().equals("agent") ? "listingagent" : "client"));
        this.name.setText(clientRecord.getName());
        this.phone.setText(clientRecord.getPhoneNumber());
        this.email.setText(clientRecord.getEmailAddress());
        // The photo is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // the layout gives it. Glide is given the context from LocalizedStrings.
        if(clientRecord.getPhotoURL() != null && !clientRecord.getPhotoURL().isEmpty()) {
            Glide.with(LocalizedStrings.getContext()).load(clientRecord.getPhotoURL()).into(this.contactImage);
        }

        return rootView;
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the spinner is hidden. The screen stays open with the user's checkbox choices, and
        // no message is shown.
        spinner.setVisibility(View.GONE);
    }

    @OnClick
    public void cancel() {
        // Leaves without saving; nothing is sent to the task.
        getRouter().popCurrentController();
    }

    /**
     * Sends the listing ID, the type "client", the client ID and six checkbox states as
     * "true"/"false" strings; the order must match what the task reads.
     */
    @OnClick
    public void save() {
        // The spinner stays visible until the task reports back through onSuccess or onError.
        spinner.setVisibility(View.VISIBLE);

        TaskCallback callback = this;
        // Example: with only "confirm by text" checked, the task gets the listing ID, "client",
        // the client ID, then "true" followed by five "false".
        new SaveClientContactTask(callback).execute(settingsResponse.getListing().getListingID(), "client",clientRecord.getClientID(),
                String.valueOf(checkConfirmAppointmentsText.isChecked()),
                String.valueOf(checkConfirmAppointmentsEmail.isChecked()),
                String.valueOf(checkConfirmAppointmentsMessage.isChecked()),
                String.valueOf(checkNotifyText.isChecked()),
                String.valueOf(checkNotifyEmail.isChecked()),
                String.valueOf(checkNotifyMessage.isChecked())
                );
    }

    /**
     * Pushes a new settings screen for the same listing, tagged MyListingsSettingsController,
     * rather than popping back, so this screen stays below it on the back stack.
     */
    @Override
    public void onSuccess(Object response) {
        spinner.setVisibility(View.GONE);
        com.bluelinelabs.conductor.Router router = this.getRouter();

        MyListingsSettings nextController = new MyListingsSettings(settingsResponse.getListing().getListingID(), settingsResponse.getListing().getAddress());
        RouterTransaction transaction = RouterTransaction.with(nextController);
        com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler changeHandler = new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler();
        transaction.pushChangeHandler(changeHandler);
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("MyListingsSettingsController");

        router.pushController(transaction);
    }
}
