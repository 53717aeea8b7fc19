/*
 * Connects the views of a BuyerAgreementDialogFragment's inflated layout to that fragment's
 * fields, and later disconnects them. The constructor looks up each view by id under the source
 * view, casts it to the field's widget type and stores it on the target. ButterKnife's
 * findRequiredViewAsType throws if an id is missing. unbind may run only once: it drops the target
 * and nulls every field it set.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class BuyerAgreementDialogFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. Null here means the bindings were already
     * cleared.
     */
    private BuyerAgreementDialogFragment target;

    @UiThread
    public BuyerAgreementDialogFragment_ViewBinding(BuyerAgreementDialogFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the exception message when the title id is absent
        // from the layout.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
        target.checkboxContainer = Utils.findRequiredViewAsType(source, R.id.checkbox_container, "field 'checkboxContainer'", ConstraintLayout.class);
        target.checkBoxTextView = Utils.findRequiredViewAsType(source, R.id.checkbox_text, "field 'checkBoxTextView'", TextView.class);
        target.checkBoxView = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBoxView'", CheckBox.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continueBtn, "field 'continueBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerAgreementDialogFragment target = this.target;
        // A second unbind call lands here and throws, rather than silently nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind fails fast.
        this.target = null;

        // Nulling each view lets the fragment stop holding widgets from a layout that is being
        // torn down.
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.checkboxContainer = null;
        target.checkBoxTextView = null;
        target.checkBoxView = null;
        target.continueBtn = null;
        target.cancelBtn = null;
        target.recyclerView = null;
    }
}
