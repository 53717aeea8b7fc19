/*
 * Wires the client-contact screen's views into the controller by ID. These are the spinner, the
 * contact card, the six confirm and notify checkboxes with their labels, and the Save and Cancel
 * buttons. Save and Cancel clicks go to save and cancel through debouncing listeners. unbind nulls
 * every bound field, removes both listeners and throws if called twice.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class MyListingsAddClientContact_ViewBinding implements Unbinder {
    private MyListingsAddClientContact target;

    private View viewSave;

    private View viewCancel;

    public MyListingsAddClientContact_ViewBinding(final MyListingsAddClientContact target, View source) {
        this.target = target;

        // Every lookup here is required: a missing ID or a view of another type throws, and the
        // message quotes the field name.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.clientContactsText = Utils.findRequiredViewAsType(source, R.id.client_contacts_text, "field 'clientContactsText'", TextView.class);
        target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'type'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'email'", TextView.class);
        // These three checkboxes feed the first three flags that save sends. The three notify
        // checkboxes below feed the last three.
        target.checkConfirmAppointmentsText = Utils.findRequiredViewAsType(source, R.id.confirm_text, "field 'checkConfirmAppointmentsText'", CheckBox.class);
        target.checkConfirmAppointmentsEmail = Utils.findRequiredViewAsType(source, R.id.confirm_email, "field 'checkConfirmAppointmentsEmail'", CheckBox.class);
        target.checkConfirmAppointmentsMessage = Utils.findRequiredViewAsType(source, R.id.confirm_message, "field 'checkConfirmAppointmentsMessage'", CheckBox.class);
        target.confirmAppointmentsText = Utils.findRequiredViewAsType(source, R.id.confirm_appointments_by_text, "field 'confirmAppointmentsText'", TextView.class);
        target.confirmTextText = Utils.findRequiredViewAsType(source, R.id.text_confirm_text, "field 'confirmTextText'", TextView.class);
        target.confirmEmailText = Utils.findRequiredViewAsType(source, R.id.text_confirm_email, "field 'confirmEmailText'", TextView.class);
        target.confirmMessageText = Utils.findRequiredViewAsType(source, R.id.text_confirm_message, "field 'confirmMessageText'", TextView.class);
        target.notifyConfirmedCanceledAppointmentsText = Utils.findRequiredViewAsType(source, R.id.notify_confirmed_appointments_by_text, "field 'notifyConfirmedCanceledAppointmentsText'", TextView.class);
        target.checkNotifyText = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'checkNotifyText'", CheckBox.class);
        target.checkNotifyEmail = Utils.findRequiredViewAsType(source, R.id.notify_email, "field 'checkNotifyEmail'", CheckBox.class);
        target.checkNotifyMessage = Utils.findRequiredViewAsType(source, R.id.notify_message, "field 'checkNotifyMessage'", CheckBox.class);
        target.textNotifyText = Utils.findRequiredViewAsType(source, R.id.text_notify_text, "field 'textNotifyText'", TextView.class);
        target.textNotifyEmail = Utils.findRequiredViewAsType(source, R.id.text_notify_email, "field 'textNotifyEmail'", TextView.class);
        target.textNotifyMessage = Utils.findRequiredViewAsType(source, R.id.text_notify_message, "field 'textNotifyMessage'", TextView.class);
        // One lookup serves both the buttonSave field and the save handler. The view is kept in
        // viewSave so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'save'");
        viewSave = view;
        target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", Button.class);
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
        // The local view variable is reused for Cancel, and viewCancel keeps its own reference for
        // unbind.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'buttonCancel' and method 'cancel'");
        viewCancel = view;
        target.buttonCancel = Utils.castView(view, R.id.cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        MyListingsAddClientContact target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.clientContactsText = null;
        target.contactImage = null;
        target.type = null;
        target.name = null;
        target.phone = null;
        target.email = null;
        target.checkConfirmAppointmentsText = null;
        target.checkConfirmAppointmentsEmail = null;
        target.checkConfirmAppointmentsMessage = null;
        target.confirmAppointmentsText = null;
        target.confirmTextText = null;
        target.confirmEmailText = null;
        target.confirmMessageText = null;
        target.notifyConfirmedCanceledAppointmentsText = null;
        target.checkNotifyText = null;
        target.checkNotifyEmail = null;
        target.checkNotifyMessage = null;
        target.textNotifyText = null;
        target.textNotifyEmail = null;
        target.textNotifyMessage = null;
        target.buttonSave = null;
        target.buttonCancel = null;

        // Listeners are removed through the kept views rather than through target, since the
        // button fields were just nulled.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
