/*
 * Binds the views of the cancel-confirmation layout to the controller's fields and sends the two
 * button clicks to confirmClick and cancelClick. The constructor looks up each view by id and
 * fails with a message naming the field if a view is missing or of the wrong type. unbind clears
 * those fields and listeners, and it can run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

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

public class ClientScheduleCancelConfirm_ViewBinding implements Unbinder {
    private ClientScheduleCancelConfirm target;

    /**
     * The button views are kept here so that unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View buttonEndShowingView;
    private View buttonCancelView;

    @UiThread
    public ClientScheduleCancelConfirm_ViewBinding(final ClientScheduleCancelConfirm target, View source) {
        this.target = target;

        View view;
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.exclamation = Utils.findRequiredViewAsType(source, R.id.exclamation, "field 'exclamation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.buttonEndShowing, "field 'buttonEndShowing' and method 'confirmClick'");
        target.buttonEndShowing = Utils.castView(view, R.id.buttonEndShowing, "field 'buttonEndShowing'", Button.class);
        buttonEndShowingView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the main
        // thread has re-enabled clicks, so a quick double tap calls confirmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.confirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        buttonCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientScheduleCancelConfirm target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textMessage = null;
        target.textTitle = null;
        target.exclamation = null;
        target.buttonEndShowing = null;
        target.buttonCancel = null;

        // Removing the listeners keeps the views from calling back into a controller that has been
        // unbound.
        buttonEndShowingView.setOnClickListener(null);
        buttonEndShowingView = null;
        buttonCancelView.setOnClickListener(null);
        buttonCancelView = null;
    }
}
