/*
 * Connects the user-profile display screen to a UserSettings object in the same way as the edit
 * screen's binding. It fills fourteen view fields by id and sends clicks on the two verify
 * buttons, for phone and email, to the target. A missing id or a wrong view type makes the
 * constructor throw. unbind nulls the target's fields, detaches the two listeners, and throws if
 * the bindings have already been cleared.
 */
package com.pelvatro.sentrismartv2.controllers.UserSettings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class UserSettings_ViewBinding implements Unbinder {
    private UserSettings target;

    /**
     * These hold the only two views that get click listeners, so unbind can detach them after the
     * target's fields are nulled.
     */
    private View viewBtnVerifyCell;

    private View viewBtnVerifyEmail;

    @UiThread
    public UserSettings_ViewBinding(final UserSettings target, View source) {
        this.target = target;

        View view;
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUserName'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
        target.imageCellVerified = Utils.findRequiredViewAsType(source, R.id.image_cell_verified, "field 'imageCellVerified'", ImageView.class);
        target.imageCellNotVerified = Utils.findRequiredViewAsType(source, R.id.image_cell_not_verified, "field 'imageCellNotVerified'", ImageView.class);
        // The lookup is done as a plain View first so the same object can be both cast into the
        // target field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_verify_cell, "field 'btnVerifyCell' and method 'verifyCellClicked'");
        target.btnVerifyCell = Utils.castView(view, R.id.btn_verify_cell, "field 'btnVerifyCell'", Button.class);
        viewBtnVerifyCell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verifyCellClicked();
            }
        });
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
        target.imageEmailVerified = Utils.findRequiredViewAsType(source, R.id.image_email_verified, "field 'imageEmailVerified'", ImageView.class);
        target.imageEmailNotVerified = Utils.findRequiredViewAsType(source, R.id.image_email_not_verified, "field 'imageEmailNotVerified'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_verify_email, "field 'btnVerifyEmail' and method 'verifyEmailClicked'");
        target.btnVerifyEmail = Utils.castView(view, R.id.btn_verify_email, "field 'btnVerifyEmail'", Button.class);
        viewBtnVerifyEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verifyEmailClicked();
            }
        });
        // The remaining views have no click wiring here, including the Spinner dropdown and the
        // ProgressBar. Any listeners on them must be set by the target itself.
        target.textCardSN = Utils.findRequiredViewAsType(source, R.id.text_card_sn, "field 'textCardSN'", TextView.class);
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
        target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.barcode_graphic, "field 'imageBarcode'", ImageView.class);
        target.accountLinkDropdown = Utils.findRequiredViewAsType(source, R.id.account_see_all_options_dropdown, "field 'accountLinkDropdown'", Spinner.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.account_progress_spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettings target = this.target;
        // A second unbind throws here rather than reaching the already-nulled listener fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textUserName = null;
        target.textPhone = null;
        target.imageCellVerified = null;
        target.imageCellNotVerified = null;
        target.btnVerifyCell = null;
        target.textEmail = null;
        target.imageEmailVerified = null;
        target.imageEmailNotVerified = null;
        target.btnVerifyEmail = null;
        target.textCardSN = null;
        target.imageUser = null;
        target.imageBarcode = null;
        target.accountLinkDropdown = null;
        target.spinner = null;

        // Detaching the listeners drops their captured references to the target, which is needed
        // to release it fully.
        viewBtnVerifyCell.setOnClickListener(null);
        viewBtnVerifyCell = null;
        viewBtnVerifyEmail.setOnClickListener(null);
        viewBtnVerifyEmail = null;
    }
}
