/*
 * Connects the schedule form's views to AddNewListingSchedule: the text views, client photo,
 * date-time field, duration spinner and the submit and cancel buttons. The constructor looks up
 * every view and attaches click listeners that call addToSchedule and cancelClick. The binding
 * keeps the target and both button views, so unbind can null the controller's fields and detach
 * the listeners.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class AddNewListingSchedule_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private AddNewListingSchedule target;
    /**
     * The submit and cancel views are kept separately so their listeners can still be removed
     * after the target's fields are nulled.
     */
    private View viewSubmit;
    private View viewCancel;

    public AddNewListingSchedule_ViewBinding(final AddNewListingSchedule target, View source) {
        this.target = target;
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.select_title_address, "field 'textAddress'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'imageClient'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // The date-time field is the app's KeyboardEditText, so the view at this id must be that
        // type or the type check fails.
        target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View submitView = Utils.findRequiredView(source, R.id.submit_button, "field 'buttonAddToSchedule' and method 'addToSchedule'");
        viewSubmit = submitView;
        target.buttonAddToSchedule = Utils.castView(submitView, R.id.submit_button, "field 'buttonAddToSchedule'", Button.class);
        // Debounced so a quick double tap runs addToSchedule only once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addToSchedule();
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.cancel_button, "field 'buttonCancel' and method 'cancelClick'");
        viewCancel = cancelView;
        target.buttonCancel = Utils.castView(cancelView, R.id.cancel_button, "field 'buttonCancel'", Button.class);
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local lets the field be cleared first while the old reference is
        // still used to null the views.
        AddNewListingSchedule target = this.target;
        if (target == null) {
            // A second unbind fails here with this message instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textName = null;
        target.textEmail = null;
        target.textAddress = null;
        target.imageClient = null;
        target.textTitle = null;
        target.editDateTimeSelect = null;
        target.spinnerDuration = null;
        target.buttonAddToSchedule = null;
        target.buttonCancel = null;
        target.textDateTime = null;
        target.textDuration = null;
        // Removing the listeners stops the views from calling into the controller after unbind.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
