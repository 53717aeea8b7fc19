/*
 * Binds VerifyCellNumberController's views for ButterKnife, which creates this class from
 * ButterKnife.bind. The constructor looks up each annotated view, assigns it to the controller,
 * and wires the verify and dismiss buttons to their methods. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.pelvatro.sentrismartv2.controllers.SecurityQuestions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class VerifyCellNumberController_ViewBinding implements Unbinder {
    private VerifyCellNumberController target;

    /**
     * Held so unbind can detach listeners after the controller's fields are cleared.
     */
    private View verifyCellNumberView;
    private View dismissView;

    @UiThread
    public VerifyCellNumberController_ViewBinding(final VerifyCellNumberController target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type. The quoted
        // text names the field in that message.
        target.verifycelltext = Utils.findRequiredViewAsType(source, R.id.verifycelltext, "field 'verifycelltext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.verifycellnumber, "field 'verifycellnumber' and method 'verifyCellNumber'");
        target.verifycellnumber = Utils.castView(view, R.id.verifycellnumber, "field 'verifycellnumber'", Button.class);
        verifyCellNumberView = view;
        // Debouncing drops a second click that arrives before the first is handled, so a double
        // tap sends VerifyCellCall only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verifyCellNumber();
            }
        });
        target.cellNumber = Utils.findRequiredViewAsType(source, R.id.cellNumber, "field 'cellNumber'", EditText.class);
        target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
        target.exclamation = Utils.findRequiredViewAsType(source, R.id.exclamation, "field 'exclamation'", ImageView.class);
        target.attentiontext = Utils.findRequiredViewAsType(source, R.id.attentiontext, "field 'attentiontext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'dismiss'");
        target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", Button.class);
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCellNumberController target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifycelltext = null;
        target.verifycellnumber = null;
        target.cellNumber = null;
        target.attention = null;
        target.exclamation = null;
        target.attentiontext = null;
        target.dismiss = null;

        // Removing the listeners stops the views from calling into the released controller.
        verifyCellNumberView.setOnClickListener(null);
        verifyCellNumberView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
