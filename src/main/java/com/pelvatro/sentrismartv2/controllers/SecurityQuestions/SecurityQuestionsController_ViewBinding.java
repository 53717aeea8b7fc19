/*
 * Binds SecurityQuestionsController's views for ButterKnife, which creates this class from
 * ButterKnife.bind. The constructor looks up each annotated view in the inflated layout, stores it
 * in the controller's field, and wires the save and dismiss buttons to their handler methods.
 * unbind reverses all of this and may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.SecurityQuestions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SecurityQuestionsController_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which marks the bindings as released.
     */
    private SecurityQuestionsController target;

    /**
     * Held only so unbind can detach the click listeners. The controller's own button fields are
     * nulled before that happens.
     */
    private View saveSecurityQuestionsView;
    private View dismissView;

    @UiThread
    public SecurityQuestionsController_ViewBinding(final SecurityQuestionsController target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type. The quoted
        // text names the field in that message.
        target.sqOne = Utils.findRequiredViewAsType(source, R.id.sqOne, "field 'sqOne'", Spinner.class);
        target.saOne = Utils.findRequiredViewAsType(source, R.id.saOne, "field 'saOne'", EditText.class);
        target.sqTwo = Utils.findRequiredViewAsType(source, R.id.sqTwo, "field 'sqTwo'", Spinner.class);
        target.saTwo = Utils.findRequiredViewAsType(source, R.id.saTwo, "field 'saTwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.saveSecurityQuestionsButton, "field 'saveSecurityQuestionsButton' and method 'saveSecurityQuestions'");
        target.saveSecurityQuestionsButton = Utils.castView(view, R.id.saveSecurityQuestionsButton, "field 'saveSecurityQuestionsButton'", Button.class);
        saveSecurityQuestionsView = view;
        // DebouncingOnClickListener drops clicks that arrive before the first one's handling
        // finishes its main-thread pass, so a double tap runs saveSecurityQuestions once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveSecurityQuestions();
            }
        });
        view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'dismiss'");
        target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", Button.class);
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
        target.exclamation = Utils.findRequiredViewAsType(source, R.id.exclamation, "field 'exclamation'", ImageView.class);
        target.attentiontext = Utils.findRequiredViewAsType(source, R.id.attentiontext, "field 'attentiontext'", TextView.class);
        target.securityquestiontext = Utils.findRequiredViewAsType(source, R.id.securityquestiontext, "field 'securityquestiontext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityQuestionsController target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sqOne = null;
        target.saOne = null;
        target.sqTwo = null;
        target.saTwo = null;
        target.saveSecurityQuestionsButton = null;
        target.dismiss = null;
        target.attention = null;
        target.exclamation = null;
        target.attentiontext = null;
        target.securityquestiontext = null;

        // Detaches the handlers so the views no longer call into the released controller.
        saveSecurityQuestionsView.setOnClickListener(null);
        saveSecurityQuestionsView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
