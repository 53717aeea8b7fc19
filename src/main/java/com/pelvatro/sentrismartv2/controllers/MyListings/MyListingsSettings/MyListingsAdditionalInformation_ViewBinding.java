/*
 * Looks up the views of the additional-information screen by id, stores them in the target
 * controller's fields, and routes taps on the save and cancel buttons to the target's saveChanges
 * and cancel. The constructor does all of the wiring. unbind undoes it: it clears those fields and
 * listeners, and it may be called only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvatro.sentrismartv2.R;

public class MyListingsAdditionalInformation_ViewBinding implements Unbinder {
    /**
     * Holds the controller until unbind. Setting it to null there is what marks the bindings as
     * cleared.
     */
    private MyListingsAdditionalInformation target;

    /**
     * Keeps the save_changes view so that unbind can remove its click listener after the target's
     * field has been cleared.
     */
    private View view2131363860;

    /**
     * Keeps the cancel view for the same reason as the save view.
     */
    private View view2131362227;

    @UiThread
    public MyListingsAdditionalInformation_ViewBinding(final MyListingsAdditionalInformation target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this lookup fail at once. The quoted
        // description names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.additionalNotesText = Utils.findRequiredViewAsType(source, R.id.text_additional_notes, "field 'additionalNotesText'", TextView.class);
        target.additionalInformationText = Utils.findRequiredViewAsType(source, R.id.text_additional_information, "field 'additionalInformationText'", TextView.class);
        target.editTextAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.edit_text_additional_information, "field 'editTextAdditionalInformation'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
        // Looks up the view and casts it in two separate steps, because this one view is stored in
        // a field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
        target.saveChangesButton = Utils.castView(view, R.id.save_changes, "field 'saveChangesButton'", Button.class);
        view2131363860 = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not start two
        // saves at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
      }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
        target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
        view2131362227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
      }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local variable so that its fields can still be nulled after
        // this.target is cleared.
        MyListingsAdditionalInformation target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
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

        // Detaches the listener before dropping the reference, so a view that outlives the binding
        // no longer calls into the controller.
        view2131363860.setOnClickListener(null);
        view2131363860 = null;
        view2131362227.setOnClickListener(null);
        view2131362227 = null;
    }
}
