/*
 * Binds AddNewClientConfirm's views by ID and sends confirm-button clicks to confirmClick; unbind
 * reverses this. Every lookup is required, so a layout lacking one of these IDs fails at bind time
 * with the field named in the message.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class AddNewClientConfirm_ViewBinding implements Unbinder {
    private AddNewClientConfirm target;
    private View view2;

    public AddNewClientConfirm_ViewBinding(AddNewClientConfirm target, View view) {
        this.target = target;
        target.imageUser = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'imageUser'", ImageView.class);
        target.textFirstName = Utils.findRequiredViewAsType(view, R.id.client_first_name, "field 'textFirstName'", TextView.class);
        target.textLastName = Utils.findRequiredViewAsType(view, R.id.client_last_name, "field 'textLastName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(view, R.id.client_email, "field 'textEmail'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(view, R.id.client_phone, "field 'textPhone'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.create_client_confirm, "field 'buttonConfirm' and method 'confirmClick'");
        this.view2 = view2;
        target.buttonConfirm = Utils.castView(view2, R.id.create_client_confirm, "field 'buttonConfirm'", Button.class);
        // DebouncingOnClickListener drops taps that follow another too quickly, which guards
        // against starting confirmClick twice from a double tap.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.confirmClick();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", ProgressBar.class);
    }

    /**
     * Clears the target's view fields and the click listener so the controller stops holding the
     * destroyed view.
     */
    @Override
    public void unbind() {
        AddNewClientConfirm target = this.target;
        this.target = null;
        target.imageUser = null;
        target.textFirstName = null;
        target.textLastName = null;
        target.textEmail = null;
        target.textPhone = null;
        target.buttonConfirm = null;
        target.spinner = null;
        // view2 is kept as a field only so this listener can be detached here.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
