/*
 * Connects the user-settings edit screen to a UserSettingsEdit object through ButterKnife's Utils
 * lookups. The constructor fills each view field on the target and sends clicks on five views to
 * the target's handler methods. A missing id or a view of the wrong type makes the lookup throw,
 * so a field is never left null. The constructor keeps the clicked views in fields of its own, and
 * unbind later uses them to detach the listeners. unbind clears the bindings once; calling it a
 * second time throws IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.UserSettings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class UserSettingsEdit_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
     * bindings were already cleared.
     */
    private UserSettingsEdit target;

    /**
     * Each view-typed field holds a view that was given a click listener. They are kept apart from
     * the target's fields so unbind can still reach them after it has nulled those fields.
     */
    private View viewButtonChangePIN;

    private View viewButtonChangePassword;

    private View viewUnknownPin;

    private View viewImageUpload;

    private View viewUploadPhotoSpinner;

    @UiThread
    public UserSettingsEdit_ViewBinding(final UserSettingsEdit target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is found as a plain View, then cast into the
        // target field, then stored, and only then given its listener.
        View view;
        target.scrollEditUser = Utils.findRequiredViewAsType(source, R.id.scroll_edit_user, "field 'scrollEditUser'", ScrollView.class);
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
        // The description string names both the field and the handler method, so an error for a
        // missing id says which of the two needed it.
        view = Utils.findRequiredView(source, R.id.image_upload, "field 'imageUpload' and method 'uploadImage'");
        target.imageUpload = Utils.castView(view, R.id.image_upload, "field 'imageUpload'", ImageView.class);
        viewImageUpload = view;
        // The listener captures the final target parameter, so it keeps calling into that object
        // until unbind removes it. DebouncingOnClickListener drops a quick repeat tap instead of
        // calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadImage();
            }
        });
        target.textChangePhoto = Utils.findRequiredViewAsType(source, R.id.text_change_photo, "field 'textChangePhoto'", TextView.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", KeyboardEditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", KeyboardEditText.class);
        view = Utils.findRequiredView(source, R.id.button_change_PIN, "field 'buttonChangePIN' and method 'changePinClicked'");
        target.buttonChangePIN = Utils.castView(view, R.id.button_change_PIN, "field 'buttonChangePIN'", Button.class);
        viewButtonChangePIN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePinClicked();
            }
        });
        target.layoutChangePIN = Utils.findRequiredViewAsType(source, R.id.layout_change_pin, "field 'layoutChangePIN'", LinearLayout.class);
        target.textLayoutOldPIN = Utils.findRequiredViewAsType(source, R.id.text_layout_old_PIN, "field 'textLayoutOldPIN'", TextInputLayout.class);
        target.editOldPIN = Utils.findRequiredViewAsType(source, R.id.edit_old_PIN, "field 'editOldPIN'", KeyboardTextInputEditText.class);
        target.textLayoutNewPIN = Utils.findRequiredViewAsType(source, R.id.text_layout_new_PIN, "field 'textLayoutNewPIN'", TextInputLayout.class);
        target.editNewPIN = Utils.findRequiredViewAsType(source, R.id.edit_new_PIN, "field 'editNewPIN'", KeyboardTextInputEditText.class);
        target.textLayoutConfirmPIN = Utils.findRequiredViewAsType(source, R.id.text_layout_confirm_PIN, "field 'textLayoutConfirmPIN'", TextInputLayout.class);
        target.editConfirmPIN = Utils.findRequiredViewAsType(source, R.id.edit_confirm_PIN, "field 'editConfirmPIN'", KeyboardTextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.button_change_password, "field 'buttonChangePassword' and method 'changePasswordClicked'");
        target.buttonChangePassword = Utils.castView(view, R.id.button_change_password, "field 'buttonChangePassword'", Button.class);
        viewButtonChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePasswordClicked();
            }
        });
        target.layoutChangePassword = Utils.findRequiredViewAsType(source, R.id.layout_change_password, "field 'layoutChangePassword'", LinearLayout.class);
        target.textLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.text_layout_old_password, "field 'textLayoutOldPassword'", TextInputLayout.class);
        target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", KeyboardTextInputEditText.class);
        target.textLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.text_layout_new_password, "field 'textLayoutNewPassword'", TextInputLayout.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", KeyboardTextInputEditText.class);
        target.textLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.text_layout_confirm_password, "field 'textLayoutConfirmPassword'", TextInputLayout.class);
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", KeyboardTextInputEditText.class);
        // The progress bar also gets a click listener, so taps on it while an upload is shown go
        // to onSpinnerClick.
        view = Utils.findRequiredView(source, R.id.upload_photo_spinner, "field 'uploadPhotoSpinner' and method 'onSpinnerClick'");
        target.uploadPhotoSpinner = Utils.castView(view, R.id.upload_photo_spinner, "field 'uploadPhotoSpinner'", ProgressBar.class);
        viewUploadPhotoSpinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpinnerClick();
            }
        });
        // The unknownPin TextView acts as a clickable link and is wired like the buttons above.
        view = Utils.findRequiredView(source, R.id.unknown_pin, "field 'unknownPin' and method 'onUnknownPINClick'");
        target.unknownPin = Utils.castView(view, R.id.unknown_pin, "field 'unknownPin'", TextView.class);
        viewUnknownPin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnknownPINClick();
            }
        });
        target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
        target.accountInfoLayout = Utils.findRequiredViewAsType(source, R.id.account_info_layout, "field 'accountInfoLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettingsEdit target = this.target;
        // Guards against a second unbind, which would otherwise reach the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails the guard above even if a step below
        // throws.
        this.target = null;

        target.scrollEditUser = null;
        target.imageUser = null;
        target.imageUpload = null;
        target.textChangePhoto = null;
        target.editEmail = null;
        target.editPhone = null;
        target.buttonChangePIN = null;
        target.layoutChangePIN = null;
        target.textLayoutOldPIN = null;
        target.editOldPIN = null;
        target.textLayoutNewPIN = null;
        target.editNewPIN = null;
        target.textLayoutConfirmPIN = null;
        target.editConfirmPIN = null;
        target.buttonChangePassword = null;
        target.layoutChangePassword = null;
        target.textLayoutOldPassword = null;
        target.editOldPassword = null;
        target.textLayoutNewPassword = null;
        target.editNewPassword = null;
        target.textLayoutConfirmPassword = null;
        target.editConfirmPassword = null;
        target.uploadPhotoSpinner = null;
        target.unknownPin = null;
        target.spinnerLayout = null;
        target.accountInfoLayout = null;

        // Removing each listener drops its captured reference to the target, so the screen object
        // is not kept alive through these views.
        viewImageUpload.setOnClickListener(null);
        viewImageUpload = null;
        viewButtonChangePIN.setOnClickListener(null);
        viewButtonChangePIN = null;
        viewButtonChangePassword.setOnClickListener(null);
        viewButtonChangePassword = null;
        viewUploadPhotoSpinner.setOnClickListener(null);
        viewUploadPhotoSpinner = null;
        viewUnknownPin.setOnClickListener(null);
        viewUnknownPin = null;
    }
}
