/*
 * Assigns each view field of NotesController by looking up its id in the inflated layout, and
 * fails with the field's name if a view is missing or of the wrong type. It also connects the
 * Cancel and Save buttons to onCancelClicked and onSaveClicked through debouncing click listeners.
 * unbind undoes all of this: it nulls every bound field on the target, detaches both listeners and
 * marks the binding cleared, so a second unbind throws.
 */
package com.pelvatro.sentrismartv2.controllers.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class NotesController_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are gone.
     */
    private NotesController target;

    /**
     * Keeps the Cancel button view so unbind can still remove its listener after the target's
     * fields are nulled.
     */
    private View view2131362136;

    /**
     * Keeps the Save button view for the same reason.
     */
    private View view2131362144;

    @UiThread
    public NotesController_ViewBinding(final NotesController target, View source) {
        this.target = target;

        View view;
        target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", NestedScrollView.class);
        target.tvAddNotes = Utils.findRequiredViewAsType(source, R.id.tvAddNotes, "field 'tvAddNotes'", MaterialTextView.class);
        target.tvMyNotes = Utils.findRequiredViewAsType(source, R.id.tvMyNotes, "field 'tvMyNotes'", MaterialTextView.class);
        target.tlMyNotes = Utils.findRequiredViewAsType(source, R.id.tlMyNotes, "field 'tlMyNotes'", TextInputLayout.class);
        target.etMyNotes = Utils.findRequiredViewAsType(source, R.id.etMyNotes, "field 'etMyNotes'", KeyboardTextInputEditText.class);
        target.tvNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgent, "field 'tvNotesToListingAgent'", MaterialTextView.class);
        target.tlNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tlNotesToListingAgent, "field 'tlNotesToListingAgent'", TextInputLayout.class);
        target.etNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.etNotesToListingAgent, "field 'etNotesToListingAgent'", KeyboardTextInputEditText.class);
        target.tvNotesToClient = Utils.findRequiredViewAsType(source, R.id.tvNotesToClient, "field 'tvNotesToClient'", MaterialTextView.class);
        target.tlNotesToClient = Utils.findRequiredViewAsType(source, R.id.tlNotesToClient, "field 'tlNotesToClient'", TextInputLayout.class);
        target.etNotesToClient = Utils.findRequiredViewAsType(source, R.id.etNotesToClient, "field 'etNotesToClient'", KeyboardTextInputEditText.class);
        // The lookup and the cast are split so that one view serves both as the field and as the
        // click source; the message names both uses.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", MaterialButton.class);
        view2131362136 = view;
        // A debouncing listener ignores a repeated click that arrives before the first has been
        // handled, so a double tap cannot pop the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
        view2131362144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveClicked();
            }
        });
    }

    /**
     * Subclasses that override this must call it, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        NotesController target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootScrollView = null;
        target.tvAddNotes = null;
        target.tvMyNotes = null;
        target.tlMyNotes = null;
        target.etMyNotes = null;
        target.tvNotesToListingAgent = null;
        target.tlNotesToListingAgent = null;
        target.etNotesToListingAgent = null;
        target.tvNotesToClient = null;
        target.tlNotesToClient = null;
        target.etNotesToClient = null;
        target.btnCancel = null;
        target.btnSave = null;

        // Detaching the listeners stops the button views from calling the controller's handlers
        // after unbinding.
        view2131362136.setOnClickListener(null);
        view2131362136 = null;
        view2131362144.setOnClickListener(null);
        view2131362144 = null;
    }
}
