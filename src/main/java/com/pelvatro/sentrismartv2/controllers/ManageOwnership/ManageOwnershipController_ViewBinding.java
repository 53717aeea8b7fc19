/*
 * Wires ManageOwnershipController's views to its layout. Five display views and the scan button
 * are found by id and assigned to the controller's fields, and the scan button gets a click
 * listener that calls qrCodeButtonClicked. The button view is also kept in viewButtonScanQRCode,
 * so unbind can detach its listener after nulling the fields. unbind may run only once per
 * binding.
 */
package com.pelvatro.sentrismartv2.controllers.ManageOwnership;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ManageOwnershipController_ViewBinding implements Unbinder {
    private ManageOwnershipController target;

    /**
     * Kept only so that unbind can remove the click listener set on the scan button.
     */
    private View viewButtonScanQRCode;

    @UiThread
    public ManageOwnershipController_ViewBinding(final ManageOwnershipController target, View source) {
        this.target = target;

        View view;

        target.imagePressEnter = Utils.findRequiredViewAsType(source, R.id.image_press_enter, "field 'imagePressEnter'", ImageView.class);
        target.textviewPressEnter = Utils.findRequiredViewAsType(source, R.id.textview_press_enter, "field 'textviewPressEnter'",TextView.class);
        target.textviewLanding = Utils.findRequiredViewAsType(source, R.id.textviewlanding, "field 'textviewLanding'", TextView.class);
        target.buttonLockboxList = Utils.findRequiredViewAsType(source, R.id.buttonlockboxeslist, "field 'buttonLockboxList'", Button.class);
        // The view is found once and used twice: it is cast into the field and given the click
        // handler, so the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.buttonscanqrcode, "field 'buttonScanQRCode' and method 'qrCodeButtonClicked'");
        target.buttonScanQRCode = Utils.castView(view, R.id.buttonscanqrcode, "field 'buttonScanQRCode'", Button.class);
        viewButtonScanQRCode = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself, so a quick double tap does not call qrCodeButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qrCodeButtonClicked();
            }
        });
        target.textviewOwnership = Utils.findRequiredViewAsType(source, R.id.textviewmanageownership, "field 'textviewOwnership'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageOwnershipController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagePressEnter = null;
        target.textviewPressEnter = null;
        target.textviewLanding = null;
        target.buttonLockboxList = null;
        target.buttonScanQRCode = null;
        target.textviewOwnership = null;

        // The listener is removed before the reference is dropped, so the button no longer holds
        // an anonymous class that refers to the controller.
        viewButtonScanQRCode.setOnClickListener(null);
        viewButtonScanQRCode = null;
    }
}
