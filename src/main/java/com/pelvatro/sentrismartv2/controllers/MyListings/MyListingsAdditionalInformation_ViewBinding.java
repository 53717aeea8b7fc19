/*
 * Binds the additional-information screen's title, labels, edit box, spinner, scroll container and
 * two buttons into the controller. Save changes is routed to saveChanges and Cancel to cancel
 * through debouncing listeners. unbind nulls every bound field and removes both listeners. A
 * second call throws because target is cleared first.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class MyListingsAdditionalInformation_ViewBinding implements Unbinder {
    private MyListingsAdditionalInformation target;

    private View viewSaveChanges;

    private View viewCancel;

    public MyListingsAdditionalInformation_ViewBinding(final MyListingsAdditionalInformation target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.additionalNotesText = Utils.findRequiredViewAsType(source, R.id.text_additional_notes, "field 'additionalNotesText'", TextView.class);
        target.additionalInformationText = Utils.findRequiredViewAsType(source, R.id.text_additional_information, "field 'additionalInformationText'", TextView.class);
        target.editTextAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.edit_text_additional_information, "field 'editTextAdditionalInformation'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);

        // One lookup feeds both the saveChangesButton field and its click handler, and the view is
        // kept in viewSaveChanges for unbind.
        View view = Utils.findRequiredView(source, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
        target.saveChangesButton = Utils.castView(view, R.id.save_changes, "field 'saveChangesButton'", Button.class);
        viewSaveChanges = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
            }
        });

        // The local view variable is reused for Cancel. Its reference goes to viewCancel so unbind
        // can clear that listener too.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
        target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        MyListingsAdditionalInformation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.additionalNotesText = null;
        target.additionalInformationText = null;
        target.editTextAdditionalInformation = null;
        target.spinner = null;
        target.content = null;
        target.saveChangesButton = null;
        target.cancelButton = null;

        // Listeners are cleared through the kept view references, because the button fields on
        // target are already null at this point.
        viewSaveChanges.setOnClickListener(null);
        viewSaveChanges = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
