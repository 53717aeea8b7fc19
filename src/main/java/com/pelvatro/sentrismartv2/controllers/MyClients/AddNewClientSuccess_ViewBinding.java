/*
 * Binds AddNewClientSuccess's views by ID and sends Done clicks to doneClick; unbind clears the
 * fields and the listener. The lookups are required, so a missing ID fails during binding with the
 * field name in the message.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class AddNewClientSuccess_ViewBinding implements Unbinder {
    private AddNewClientSuccess target;

    private View view2;

    public AddNewClientSuccess_ViewBinding(AddNewClientSuccess target, View view) {
        this.target = target;
        target.textSuccessTitle = Utils.findRequiredViewAsType(view, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(view, R.id.success_message, "field 'textSuccessMessage'", TextView.class);
        target.textClientName = Utils.findRequiredViewAsType(view, R.id.text_client_name, "field 'textClientName'", TextView.class);
        target.textClientEmail = Utils.findRequiredViewAsType(view, R.id.text_client_email, "field 'textClientEmail'", TextView.class);
        target.textClientPhone = Utils.findRequiredViewAsType(view, R.id.text_client_phone, "field 'textClientPhone'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'userImage'", ImageView.class);
        target.textInstructions = Utils.findRequiredViewAsType(view, R.id.text_instructions, "field 'textInstructions'", TextView.class);
        // The Done button is found once as a plain View so the listener can be attached, then cast
        // for the field. It is kept in view2 so unbind can detach that listener.
        View view2 = Utils.findRequiredView(view, R.id.create_client_done, "field 'buttonDone' and method 'doneClick'");
        this.view2 = view2;
        target.buttonDone = Utils.castView(view2, R.id.create_client_done, "field 'buttonDone'", Button.class);
        // Debounced, so taps that follow each other too quickly trigger doneClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddNewClientSuccess target = this.target;
        // A second unbind fails immediately with a clear message instead of touching a cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSuccessTitle = null;
        target.textSuccessMessage = null;
        target.textClientName = null;
        target.textClientEmail = null;
        target.textClientPhone = null;
        target.userImage = null;
        target.textInstructions = null;
        target.buttonDone = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
