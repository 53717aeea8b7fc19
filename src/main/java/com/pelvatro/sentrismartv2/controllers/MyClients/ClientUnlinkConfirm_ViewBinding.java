/*
 * Connects the unlink confirm controller to its inflated layout. The constructor looks up every
 * bound view by id, stores each one in the matching field of the target, and wires the confirm and
 * cancel buttons to confirmClick and cancel. ButterKnife.bind in the controller creates this
 * binding, so the fields are filled before onCreateView uses them.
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

import com.pelvatro.sentrismartv2.R;

public class ClientUnlinkConfirm_ViewBinding implements Unbinder {

    /**
     * Each required lookup throws if the id is missing from the layout or the view has the wrong
     * type, so a layout change fails here at bind time rather than later through a null field. The
     * string arguments only name the field or method in that error message.
     */
    public ClientUnlinkConfirm_ViewBinding(final ClientUnlinkConfirm target, View view) {
        target.imageUser1 = Utils.findRequiredViewAsType(view, R.id.user_image1, "field 'imageUser1'", ImageView.class);
        target.imageUser2 = Utils.findRequiredViewAsType(view, R.id.user_image2, "field 'imageUser2'", ImageView.class);
        View buttonConfirm = Utils.findRequiredView(view, R.id.button_confirm, "field 'buttonConfirm' and method 'confirmClick'");
        target.buttonConfirm = Utils.castView(buttonConfirm, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        // The debouncing listener drops further taps until it re-enables itself on the next
        // main-thread pass, so a quick double tap starts one unlink task, not two.
        buttonConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirmClick();
            }
        });
        View buttonCancel = Utils.findRequiredView(view, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
        target.buttonCancel = Utils.castView(buttonCancel, R.id.button_cancel, "field 'buttonCancel'", Button.class);
        buttonCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textClient1Name = Utils.findRequiredViewAsType(view, R.id.text_client1_name, "field 'textClient1Name'", TextView.class);
        target.textClient1Email = Utils.findRequiredViewAsType(view, R.id.text_client1_email, "field 'textClient1Email'", TextView.class);
        target.textClient2Name = Utils.findRequiredViewAsType(view, R.id.text_client2_name, "field 'textClient2Name'", TextView.class);
        target.textClient2Email = Utils.findRequiredViewAsType(view, R.id.text_client2_email, "field 'textClient2Email'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(view, R.id.text_content, "field 'textContent'", TextView.class);
    }

    /**
     * Empty, so unbinding leaves the fields and click listeners in place.
     */
    @Override
    public void unbind() {
    }
}
