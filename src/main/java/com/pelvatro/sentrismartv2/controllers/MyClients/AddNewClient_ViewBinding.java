/*
 * Binds AddNewClient's form views by ID and attaches three handlers: photo overlay clicks go to
 * uploadImage, create clicks go to createClientProfile, and every edit of the phone field goes to
 * phoneOnChange. The watcher and the phone view are kept in fields so unbind can detach the
 * watcher before it clears the target's view fields.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class AddNewClient_ViewBinding implements Unbinder {
    private TextWatcher phoneWatcher;

    private AddNewClient target;

    private View phoneView;

    public AddNewClient_ViewBinding(AddNewClient target, View view) {
        this.target = target;
        target.imageUser = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'imageUser'", ImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.user_image_overlay, "field 'imageUpload' and method 'uploadImage'");
        target.imageUpload = Utils.castView(view2, R.id.user_image_overlay, "field 'imageUpload'", ImageView.class);
        // The overlay image, not the label beneath it, is what starts the photo source flow.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.uploadImage();
            }
        });
        target.textChangePhoto = Utils.findRequiredViewAsType(view, R.id.upload_image_label, "field 'textChangePhoto'", TextView.class);
        target.editFirstName = Utils.findRequiredViewAsType(view, R.id.firstName_edit, "field 'editFirstName'", EditText.class);
        target.editLastName = Utils.findRequiredViewAsType(view, R.id.lastName_edit, "field 'editLastName'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(view, R.id.email_edit, "field 'editEmail'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.phone_edit, "field 'editPhone' and method 'phoneOnChange'");
        target.editPhone = Utils.castView(view3, R.id.phone_edit, "field 'editPhone'", EditText.class);
        // Only onTextChanged does anything. It fires both for the user's typing and for each
        // character phoneOnChange inserts, which is why that method guards against formatting
        // twice.
        this.phoneWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.phoneOnChange();
            }
        };
        ((TextView) view3).addTextChangedListener(this.phoneWatcher);
        this.phoneView = view3;
        View view4 = Utils.findRequiredView(view, R.id.create_client_button, "field 'buttonCreate' and method 'createClientProfile'");
        target.buttonCreate = Utils.castView(view4, R.id.create_client_button, "field 'buttonCreate'", Button.class);
        // DebouncingOnClickListener drops taps that follow another too quickly, guarding against
        // pushing the confirm screen twice.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.createClientProfile();
            }
        });
    }

    /**
     * The watcher is removed first, so no text change can call phoneOnChange while the target's
     * fields are being set to null.
     */
    @Override
    public void unbind() {
        ((TextView) this.phoneView).removeTextChangedListener(this.phoneWatcher);
        this.phoneWatcher = null;
        AddNewClient target = this.target;
        target.imageUser = null;
        target.imageUpload = null;
        target.textChangePhoto = null;
        target.editFirstName = null;
        target.editLastName = null;
        target.editEmail = null;
        target.editPhone = null;
        target.buttonCreate = null;
    }
}
