/*
 * Binds ClientRosterEdit's view fields to the inflated layout and wires its listeners. Each
 * required id is looked up in the source view and cast to the field's type. The phone field gets a
 * TextWatcher that calls phoneOnChange, and the three buttons get click listeners that call
 * updateClient, archiveClient and unarchiveClient. ButterKnife.bind in onCreateView creates this
 * class.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientRosterEdit_ViewBinding implements Unbinder {
    /**
     * Kept in a field so the watcher object outlives the constructor; it is the only listener held
     * here.
     */
    private TextWatcher textWatcher;

    public ClientRosterEdit_ViewBinding(ClientRosterEdit target, View source) {
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageUser'", ImageView.class);
        target.editFirstName = Utils.findRequiredViewAsType(source, R.id.firstName_edit, "field 'editFirstName'", EditText.class);
        target.editLastName = Utils.findRequiredViewAsType(source, R.id.lastName_edit, "field 'editLastName'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'editEmail'", EditText.class);
        View view;
        // findRequiredView raises an error naming the field and method in this description if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.phone_edit, "field 'editPhone' and method 'phoneOnChange'");
        target.editPhone = Utils.castView(view, R.id.phone_edit, "field 'editPhone'", EditText.class);
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged forwards the event, so phoneOnChange runs after every edit,
                // including its own inserts and setText calls.
                target.phoneOnChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.edit_client_button, "field 'updateClient' and method 'updateClient'");
        target.updateClient = Utils.castView(view, R.id.edit_client_button, "field 'updateClient'", Button.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one update task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateClient();
            }
        });
        view = Utils.findRequiredView(source, R.id.archive_client_button, "field 'archiveClient' and method 'archiveClient'");
        target.archiveClient = Utils.castView(view, R.id.archive_client_button, "field 'archiveClient'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.archiveClient();
            }
        });
        view = Utils.findRequiredView(source, R.id.unarchive_client_button, "field 'unarchiveClient' and method 'unarchiveClient'");
        target.unarchiveClient = Utils.castView(view, R.id.unarchive_client_button, "field 'unarchiveClient'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unarchiveClient();
            }
        });
        // The spinner gets no listener; the controller only toggles its visibility.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
