/*
 * Binds ClientScheduleCancelConfirm's title, message, icon and two buttons from its layout, and
 * routes the confirm button to confirmClick and the cancel button to cancelClick. ButterKnife.bind
 * in the controller's onCreateView creates it; a missing id or mismatched view type throws with
 * the quoted field description.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientScheduleCancelConfirm_ViewBinding implements Unbinder {

    public ClientScheduleCancelConfirm_ViewBinding(final ClientScheduleCancelConfirm target, View source) {
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'textMessage'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
        target.exclamation = Utils.findRequiredViewAsType(source, R.id.exclamation, "field 'exclamation'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.end_showing_confirm, "field 'buttonEndShowing' and method 'confirmClick'");
        target.buttonEndShowing = Utils.castView(view, R.id.end_showing_confirm, "field 'buttonEndShowing'", Button.class);
        // Debounced, so a quick double tap cannot start two cancellation requests through
        // confirmClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });

        // The view variable is reused, but each listener is attached before it is reassigned, so
        // each button keeps its own handler.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
