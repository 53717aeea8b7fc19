/*
 * Connects the contact notification screen's views to its fields and routes the save and cancel
 * buttons to its save() and cancel() methods. The constructor looks up each required view by id
 * and class, and keeps the two button views so unbind() can detach their listeners. unbind() nulls
 * every bound field and both listeners. It may run only once: a second call throws because the
 * target reference has already been cleared.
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

public class MyListingsEditContactNotifications_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). Its null value is what marks the bindings as
     * already cleared.
     */
    private MyListingsEditContactNotifications target;

    /**
     * The button views are held only so unbind() can remove the click listeners set on them.
     */
    private View viewSave;

    private View viewCancel;

    public MyListingsEditContactNotifications_ViewBinding(final MyListingsEditContactNotifications target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // class, naming the field in the message. The layout and the controller must therefore
        // agree on every id and type listed here.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.clientContactsText = Utils.findRequiredViewAsType(source, R.id.client_contacts_text, "field 'clientContactsText'", TextView.class);
        target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'type'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'email'", TextView.class);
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
        View view;
        // The view is fetched untyped so it can carry the listener, then cast once into the Button
        // field. The description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'save'");
        target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", Button.class);
        // The debouncing listener ignores a click that arrives before an earlier one has been
        // handled, so a quick double tap does not start two save tasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        // Kept so unbind() can clear this listener later.
        viewSave = view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'buttonCancel' and method 'cancel'");
        target.buttonCancel = Utils.castView(view, R.id.cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        viewCancel = view;
    }

    @Override
    public void unbind() {
        MyListingsEditContactNotifications target = this.target;
        // Guards against a second unbind(). By then the fields and listeners have already been
        // cleared, and viewSave would be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call trips the guard above.
        this.target = null;

        // Dropping each view reference lets the detached view tree be collected while the
        // controller itself stays alive.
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

        // Each listener captures the target. Removing them stops the views from keeping the
        // controller reachable, and stops a late click from calling save() or cancel() after
        // unbinding.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
