/*
 * Shows one client contact of a listing and lets the user change how appointments are confirmed
 * and how notifications are sent, then saves through a background task. onCreateView fills the
 * localized labels, the contact details and the checkbox states from the contact given to the
 * two-argument constructor. save() sends the checkbox states as strings to SaveContactTask, which
 * reports back through onSuccess or onError. On success it pushes a new settings screen for the
 * same listing; cancel simply pops this screen.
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
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.listeners.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.SaveContactTask;
import com.pelvatro.sentrismartv2.utils.LocalizedStrings;

public class MyListingsEditContactNotifications extends Controller implements TaskCallback {

    /**
     * Supplies the listing id sent on save and the listing id and address used to build the
     * settings screen after a successful save.
     */
    private MyListingsSettingsResponse settingsResponse;
    /**
     * Source of the displayed details and the initial checkbox states, and of the type and id sent
     * on save.
     */
    private MyListingsSettingsResponse.Contact contact;

    @BindView(R.id.cancel)
    Button buttonCancel;
    @BindView(R.id.save)
    Button buttonSave;
    @BindView(R.id.confirm_email)
    CheckBox checkConfirmAppointmentsEmail;
    /**
     * The two message-center checkboxes (confirm_message and notify_message) are bound and
     * labeled. This controller neither sets them from the contact nor sends them on save.
     */
    @BindView(R.id.confirm_message)
    CheckBox checkConfirmAppointmentsMessage;
    @BindView(R.id.confirm_text)
    CheckBox checkConfirmAppointmentsText;
    @BindView(R.id.notify_email)
    CheckBox checkNotifyEmail;
    @BindView(R.id.notify_message)
    CheckBox checkNotifyMessage;
    @BindView(R.id.notify_text)
    CheckBox checkNotifyText;
    @BindView(R.id.client_contacts_text)
    TextView clientContactsText;
    @BindView(R.id.confirm_appointments_by_text)
    TextView confirmAppointmentsText;
    @BindView(R.id.text_confirm_email)
    TextView confirmEmailText;
    @BindView(R.id.text_confirm_message)
    TextView confirmMessageText;
    @BindView(R.id.text_confirm_text)
    TextView confirmTextText;
    @BindView(R.id.contact_image)
    ImageView contactImage;
    @BindView(R.id.text_email)
    TextView email;
    @BindView(R.id.text_name)
    TextView name;
    @BindView(R.id.notify_confirmed_appointments_by_text)
    TextView notifyConfirmedCanceledAppointmentsText;
    @BindView(R.id.text_phone)
    TextView phone;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.text_notify_email)
    TextView textNotifyEmail;
    @BindView(R.id.text_notify_message)
    TextView textNotifyMessage;
    @BindView(R.id.text_notify_text)
    TextView textNotifyText;
    @BindView(R.id.text_type)
    TextView type;

    /**
     * Leaves settingsResponse and contact unset. Only the two-argument constructor supplies the
     * data that onCreateView and save() read.
     */
    public MyListingsEditContactNotifications(Bundle extras) {
        super(extras);
    }

    /**
     * Both values are kept in fields only and are not written to the args bundle.
     */
    public MyListingsEditContactNotifications(MyListingsSettingsResponse settingsResponse, MyListingsSettingsResponse.Contact contact) {
        this.settingsResponse = settingsResponse;
        this.contact = contact;
    }

    @SuppressLint("CheckResult")
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_client_contacts_layout, container, false);
        // Must run before any bound field below is touched. It fills every @BindView field through
        // the matching _ViewBinding class.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).showActionBar(true);
        ((MainActivity) getActivity()).updateToolbar();

        // The keys "textmessage", "email" and "messagecenter" are each used twice, once for the
        // confirm row and once for the notify row.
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

        type.setText(contact.getType());
        name.setText(contact.getFullName());
        phone.setText(contact.getPhoneNumber());
        email.setText(contact.getEmailAddress());

        // The checkboxes start from the contact's current flags, so saving without changes sends
        // the same four values back.
        checkConfirmAppointmentsText.setChecked(contact.isConfirmByText());
        checkConfirmAppointmentsEmail.setChecked(contact.isConfirmByEmail());
        checkNotifyText.setChecked(contact.isNotifyByText());
        checkNotifyEmail.setChecked(contact.isNotifyByEmail());

        // The photo is loaded only for a non-null, non-empty URL. Otherwise contactImage keeps
        // whatever the layout gives it.
        if (contact.getPhotoURL() != null && !contact.getPhotoURL().isEmpty())
        {
            Glide.with(LocalizedStrings.getContext())
                    .load(contact.getPhotoURL())
                    .into(contactImage);
        }

        return view;
    }

    @Override
    public void onError(Throwable e) {
        // Only hides the spinner. The checkbox edits stay on screen, so the user can press save
        // again.
        spinner.setVisibility(View.GONE);
    }
    
    @OnClick
    public void cancel() {
        // Leaves without sending anything, so any checkbox changes are discarded.
        getRouter().popCurrentController();
    }

    @OnClick
    public void save() {
        // Shown until SaveContactTask reports back through onSuccess or onError, each of which
        // hides it.
        spinner.setVisibility(View.VISIBLE);
        // The arguments are positional strings: listing id, contact type, contact id, then four
        // "true"/"false" values in the order confirm-text, confirm-email, notify-text,
        // notify-email. For example, with only notify-email checked, the last four are "false",
        // "false", "false", "true".
        new SaveContactTask(this).execute(
                settingsResponse.getListing().getListingID(),
                contact.getType(),
                contact.getContactID(),
                String.valueOf(checkConfirmAppointmentsText.isChecked()),
                String.valueOf(checkConfirmAppointmentsEmail.isChecked()),
                String.valueOf(checkNotifyText.isChecked()),
                String.valueOf(checkNotifyEmail.isChecked())
        );
    }

    @Override
    public void onSuccess(Object value) {
        spinner.setVisibility(View.GONE);

        // Builds a new settings controller from the listing id and address and pushes it, so this
        // screen stays beneath it on the router's back stack.
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(
                        new MyListingsSettings(
                                settingsResponse.getListing().getListingID(),
                                settingsResponse.getListing().getAddress()
                        )
                );
        // The horizontal handlers animate both this push and a later pop of the settings screen.
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        // The tag lets the router locate this settings controller by name.
        transaction.tag("MyListingsSettingsController");
        router.pushController(transaction);
    }

}
