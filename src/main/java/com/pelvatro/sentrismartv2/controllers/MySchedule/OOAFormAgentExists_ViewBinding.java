/*
 * Connects OOAFormAgentExists to its layout: the constructor looks up message, yesBtn and noBtn by
 * id, stores them in the target's fields, and routes clicks on the two buttons to
 * onContinueBtnClick and onCancelBtnClick. unbind reverses all of this, and a second call throws
 * because the target is cleared on the first.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class OOAFormAgentExists_ViewBinding implements Unbinder {
    private OOAFormAgentExists target;

    private View yesBtnView;

    private View noBtnView;

    @UiThread
    public OOAFormAgentExists_ViewBinding(final OOAFormAgentExists target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout, or of the wrong type, makes the required-view lookup
        // throw, with the quoted text naming the field.
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yesBtn, "field 'yesBtn' and method 'onContinueBtnClick'");
        target.yesBtn = Utils.castView(view, R.id.yesBtn, "field 'yesBtn'", Button.class);
        yesBtnView = view;
        // ButterKnife's debouncing listener ignores a second click that follows the first too
        // quickly, so a double tap does not push two screens or pop four.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.noBtn, "field 'noBtn' and method 'onCancelBtnClick'");
        target.noBtn = Utils.castView(view, R.id.noBtn, "field 'noBtn'", Button.class);
        noBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OOAFormAgentExists target = this.target;
        // target is cleared just below, so this check makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.yesBtn = null;
        target.noBtn = null;

        // Removing the listeners drops their references to target, so the controller can be freed.
        yesBtnView.setOnClickListener(null);
        yesBtnView = null;
        noBtnView.setOnClickListener(null);
        noBtnView = null;
    }
}
