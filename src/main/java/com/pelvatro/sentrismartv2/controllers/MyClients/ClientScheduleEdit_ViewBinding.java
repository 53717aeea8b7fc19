/*
 * Connects a ClientScheduleEdit to its inflated layout: each bound field gets the view with its
 * id, and the submit and cancel buttons call updateScheduledShowing and cancelClick.
 * ButterKnife.bind(this, view) in onCreateView constructs it. A missing id or a view of the wrong
 * type makes the lookup throw, with the quoted field text in the message.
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

public class ClientScheduleEdit_ViewBinding implements Unbinder {

    public ClientScheduleEdit_ViewBinding(ClientScheduleEdit target, View source) {
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.select_title_address, "field 'textAddress'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'imageClient'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);

        // The submit button is looked up once and used both for the field and for the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.submit_button, "field 'buttonUpdateShowing' and method 'updateScheduledShowing'");
        target.buttonUpdateShowing = Utils.castView(view, R.id.submit_button, "field 'buttonUpdateShowing'", Button.class);
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.updateScheduledShowing();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel_button, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.cancelClick();
            }
        });
        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    }

    /**
     * Does nothing: the bound fields and the button listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
