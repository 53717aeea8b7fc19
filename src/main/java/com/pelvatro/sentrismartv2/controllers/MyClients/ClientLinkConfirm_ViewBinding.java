/*
 * Connects a ClientLinkConfirm to its inflated layout by finding and casting two images, two
 * buttons, a spinner and five text views into the target's fields. The confirm and cancel buttons
 * also get debounced click listeners that call confirmClick and cancel on the target. The
 * constructor must run after the layout is inflated, since every lookup requires its view to
 * exist.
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

public class ClientLinkConfirm_ViewBinding implements Unbinder {

    public ClientLinkConfirm_ViewBinding(final ClientLinkConfirm target, View source) {
        target.imageUser1 = Utils.findRequiredViewAsType(source, R.id.user_image1, "field 'imageUser1'", ImageView.class);
        target.imageUser2 = Utils.findRequiredViewAsType(source, R.id.user_image2, "field 'imageUser2'", ImageView.class);

        View view;
        // The view is fetched once and used twice: it is cast into the field and given the click
        // listener. The message names both the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'confirmClick'");
        target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        // The debouncing listener drops further clicks until the main thread re-enables it. A fast
        // double tap therefore calls confirmClick once and starts one link task, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });

        // Cancel is wired the same way, so a double tap pops only one controller.
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
        target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textClient1Name = Utils.findRequiredViewAsType(source, R.id.text_client1_name, "field 'textClient1Name'", TextView.class);
        target.textClient1Email = Utils.findRequiredViewAsType(source, R.id.text_client1_email, "field 'textClient1Email'", TextView.class);
        target.textClient2Name = Utils.findRequiredViewAsType(source, R.id.text_client2_name, "field 'textClient2Name'", TextView.class);
        target.textClient2Email = Utils.findRequiredViewAsType(source, R.id.text_client2_email, "field 'textClient2Email'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
