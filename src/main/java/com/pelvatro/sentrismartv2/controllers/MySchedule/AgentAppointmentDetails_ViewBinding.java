/*
 * Connects AgentAppointmentDetails to its inflated layout: the constructor finds each view by id,
 * casts it to the field's type, stores it on the target, and wires the edit, cancel and back
 * buttons to the methods of the same names. unbind reverses this by removing the click listeners
 * and nulling every bound field, and it can run only once for each binding.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class AgentAppointmentDetails_ViewBinding implements Unbinder {
    private AgentAppointmentDetails target;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws with a message
     * naming the field, so the layout must contain all fifteen ids.
     */
    public AgentAppointmentDetails_ViewBinding(AgentAppointmentDetails target, View source) {
        this.target = target;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", RelativeLayout.class);
        target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageUser'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
        target.typeContainer = Utils.findRequiredViewAsType(source, R.id.type_container, "field 'typeContainer'", RelativeLayout.class);
        View view;
        // Each button view is looked up once and used twice, cast into its field and given its
        // click listener.
        view = Utils.findRequiredView(source, R.id.button_edit, "field 'buttonEdit' and method 'edit'");
        target.buttonEdit = Utils.castView(view, R.id.button_edit, "field 'buttonEdit'", Button.class);
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls edit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.edit();
            }

        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
        target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.cancel();
            }

        });
        view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'back'");
        target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.back();
            }

        });
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AgentAppointmentDetails target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed while the button fields still hold their views, because those
        // fields are nulled just below.
        target.buttonEdit.setOnClickListener(null);
        target.buttonCancel.setOnClickListener(null);
        target.buttonBack.setOnClickListener(null);
        // From here on the controller's view fields are null, so controller code that runs after
        // unbind sees no views.
        target.textTitle = null;
        target.textDate = null;
        target.statusContainer = null;
        target.textStatus = null;
        target.imageUser = null;
        target.textName = null;
        target.textEmail = null;
        target.textAddress = null;
        target.textType = null;
        target.typeContainer = null;
        target.buttonEdit = null;
        target.buttonCancel = null;
        target.buttonBack = null;
        target.spinner = null;
        target.imageContainer = null;
    }

}
