/*
 * Binds ClientRosterSplash's fields to the inflated layout and routes clicks to its action
 * methods. Required views are found by id and cast to their field types. Link and unlink are wired
 * through their buttons, and edit through the pencil view, which has no field of its own. Each
 * listener debounces repeated taps before calling the controller.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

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

public class ClientRosterSplash_ViewBinding implements Unbinder {

    public ClientRosterSplash_ViewBinding(ClientRosterSplash target, View source) {
        target.imageUser1 = Utils.findRequiredViewAsType(source, R.id.user_image1, "field 'imageUser1'", ImageView.class);
        target.imageUser2 = Utils.findRequiredViewAsType(source, R.id.user_image2, "field 'imageUser2'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
        View view;
        // The description string names both the field and the click method, and it appears in the
        // error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.button_link, "field 'buttonLink' and method 'link'");
        target.buttonLink = Utils.castView(view, R.id.button_link, "field 'buttonLink'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.link();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_unlink, "field 'buttonUnlink' and method 'unlink'");
        target.buttonUnlink = Utils.castView(view, R.id.button_unlink, "field 'buttonUnlink'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unlink();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.linkContainer = Utils.findRequiredViewAsType(source, R.id.link_container, "field 'linkContainer'", RelativeLayout.class);
        // Only the click listener is set here, because the controller declares no field for the
        // pencil view, only the edit handler.
        view = Utils.findRequiredView(source, R.id.pencil, "method 'edit'");
        // Debouncing keeps a double tap from pushing two edit controllers onto the router.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit();
            }
        });
    }

    /**
     * Nothing is released here, so the listeners stay attached to the views.
     */
    @Override
    public void unbind() {
    }
}
