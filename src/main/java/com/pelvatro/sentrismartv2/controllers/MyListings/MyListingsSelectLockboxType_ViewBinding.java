/*
 * Connects MyListingsSelectLockboxType to its layout when ButterKnife.bind runs in onCreateView.
 * Each annotated field is found by ID and assigned, item selections on the type spinner call
 * spinnerSelect, and the save and cancel buttons call saveChanges and cancel through debounced
 * click listeners. unbind releases nothing.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class MyListingsSelectLockboxType_ViewBinding implements Unbinder {
    public MyListingsSelectLockboxType_ViewBinding(final MyListingsSelectLockboxType target, View source) {
        target.titleText = Utils.findRequiredViewAsType(source, R.id.select_type_text, "field 'titleText'", TextView.class);
        View view;
        // The spinner view is fetched once because it is both assigned to the field and given the
        // selection listener; a missing ID or wrong type makes the lookup throw with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.type_spinner, "field 'spinnerType' and method 'spinnerSelect'");
        target.spinnerType = Utils.castView(view, R.id.type_spinner, "field 'spinnerType'", Spinner.class);
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position,
                                       long id) {
                // Runs for every reported selection, including those made by the setSelection in
                // onCreateView; the position and view are not passed on, so spinnerSelect reads
                // the spinner itself.
                target.spinnerSelect();
            }

            // A cleared selection is ignored, so the shown label keeps its current color.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.noteText = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'noteText'", TextView.class);
        target.editTextNote = Utils.findRequiredViewAsType(source, R.id.edit_text_note, "field 'editTextNote'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
        target.saveChangesButton = Utils.castView(view, R.id.save_changes, "field 'saveChangesButton'", Button.class);
        // Debouncing ignores repeat clicks until the main thread's next posted message, so a
        // double tap starts one save task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.saveChanges();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
        target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
