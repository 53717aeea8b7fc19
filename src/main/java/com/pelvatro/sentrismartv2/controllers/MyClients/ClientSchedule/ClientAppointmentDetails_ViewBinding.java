/*
 * Binds the appointment details views into ClientAppointmentDetails and connects the edit, cancel
 * and back buttons to the methods of the same names. Each lookup is required, so the layout must
 * contain every id with a matching view type or binding fails. The listeners are attached during
 * binding, before onCreateView injects the builders, but taps can only arrive after onCreateView
 * has returned.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientAppointmentDetails_ViewBinding implements Unbinder {

    public ClientAppointmentDetails_ViewBinding(final ClientAppointmentDetails target, View source) {
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", RelativeLayout.class);
        target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageUser'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);

        View view;
        // Each button is looked up once as a plain View, cast to Button for its field, and given a
        // debouncing listener that drops a click following another too quickly, so one tap starts
        // one navigation.
        view = Utils.findRequiredView(source, R.id.button_edit, "field 'buttonEdit' and method 'edit'");
        target.buttonEdit = Utils.castView(view, R.id.button_edit, "field 'buttonEdit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
        target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });

        // With the debounce, a quick double tap on back pops only one controller.
        view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'back'");
        target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        // The spinner is bound after the buttons; the order has no effect, since each lookup is
        // independent.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);

    }

    @Override
    public void unbind() {
    }

}
