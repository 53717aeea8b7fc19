/*
 * Wires MyListingsHomeownerNotifications to its inflated layout when ButterKnife.bind runs in
 * onCreateView. Each annotated field is looked up by ID and assigned on the target. The two cell
 * fields get TextWatchers that call the phone formatting handlers on every change, and the save
 * and cancel buttons get click listeners that call save and cancel. All the work happens in the
 * constructor; unbind leaves the fields and listeners in place.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsHomeownerNotifications_ViewBinding implements Unbinder {
    /**
     * The watchers are held in fields so the instances added to the cell views stay reachable from
     * this binding.
     */
    private TextWatcher phone1Watcher;
    private TextWatcher phone2Watcher;

    public MyListingsHomeownerNotifications_ViewBinding(final MyListingsHomeownerNotifications target, View source) {
        // findRequiredViewAsType throws when the layout lacks the ID or the view has another type,
        // and the quoted text names the field in that error, so a layout mismatch shows up as soon
        // as the view is built.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.homeownerNotificationsText = Utils.findRequiredViewAsType(source, R.id.homeowner_notifications_text,
                "field 'homeownerNotificationsText'", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
        target.homeowner1Text = Utils.findRequiredViewAsType(source, R.id.homeowner1_text, "field 'homeowner1Text'", TextView.class);
        target.editTextHomeowner1FirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_homeowner1_first_name,
                "field 'editTextHomeowner1FirstName'", KeyboardEditText.class);
        target.editTextHomeowner1LastName = Utils.findRequiredViewAsType(source, R.id.edit_text_homeowner1_last_name,
                "field 'editTextHomeowner1LastName'", KeyboardEditText.class);
        View view;
        // The cell view is fetched once and used both for the field and for the watcher, which is
        // why the lookup and castView are separate calls here.
        view = Utils.findRequiredView(source, R.id.edit_text_homeowner1_cell,
                "field 'editTextHomeowner1Cell' and method 'phone1OnChange'");
        target.editTextHomeowner1Cell = Utils.castView(view, R.id.edit_text_homeowner1_cell,
                "field 'editTextHomeowner1Cell'", KeyboardEditText.class);
        phone1Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Called on every change, including setText from onCreateView and each insert made
                // by phone1OnChange itself; that handler's check for "(" stops the nested calls
                // from formatting again.
                target.phone1OnChange();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(phone1Watcher);
        target.homeowner2Text = Utils.findRequiredViewAsType(source, R.id.homeowner2_text, "field 'homeowner2Text'", TextView.class);
        target.editTextHomeowner2FirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_homeowner2_first_name,
                "field 'editTextHomeowner2FirstName'", KeyboardEditText.class);
        target.editTextHomeowner2LastName = Utils.findRequiredViewAsType(source, R.id.edit_text_homeowner2_last_name,
                "field 'editTextHomeowner2LastName'", KeyboardEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_text_homeowner2_cell,
                "field 'editTextHomeowner2Cell' and method 'phone2OnChange'");
        target.editTextHomeowner2Cell = Utils.castView(view, R.id.edit_text_homeowner2_cell,
                "field 'editTextHomeowner2Cell'", KeyboardEditText.class);
        phone2Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.phone2OnChange();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(phone2Watcher);
        view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'save'");
        target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the main thread runs its next
        // posted message, so a quick double tap on save starts the save task once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'buttonCancel' and method 'cancel'");
        target.buttonCancel = Utils.castView(view, R.id.cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel();
            }
        });
    }

    /**
     * Nothing is released or cleared here, so the target's view fields and the listeners stay as
     * bound.
     */
    @Override
    public void unbind() {
    }
}
