/*
 * Connects MyListingsAlarmInstructions to its inflated layout when ButterKnife.bind runs. The
 * constructor looks up each id, casts the view to the field's type and assigns it to the
 * controller, then routes clicks on the save and cancel buttons to saveChanges and cancel. It
 * keeps its own references to the target and to the two clickable views, so that unbind can clear
 * every field and detach both listeners. A second unbind call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class MyListingsAlarmInstructions_ViewBinding implements Unbinder {
    private MyListingsAlarmInstructions target;

    /**
     * Held apart from target.saveChangesButton because unbind clears the target's fields before it
     * detaches this view's listener.
     */
    private View saveChangesView;

    private View cancelView;

    public MyListingsAlarmInstructions_ViewBinding(MyListingsAlarmInstructions target, View view) {
        this.target = target;

        // The quoted text names the field in the exception raised when the id is missing from the
        // layout or the view has a different type.
        target.titleText = Utils.findRequiredViewAsType(view, R.id.select_type_text, "field 'titleText'", TextView.class);
        target.propertyAlarmText = Utils.findRequiredViewAsType(view, R.id.text_property_alarm, "field 'propertyAlarmText'", TextView.class);
        target.yes = Utils.findRequiredViewAsType(view, R.id.yes, "field 'yes'", RadioButton.class);
        target.no = Utils.findRequiredViewAsType(view, R.id.no, "field 'no'", RadioButton.class);
        target.alarmCodeText = Utils.findRequiredViewAsType(view, R.id.text_alarm_code, "field 'alarmCodeText'", TextView.class);
        target.editTextAlarmCode = Utils.findRequiredViewAsType(view, R.id.edit_text_alarm_code, "field 'editTextAlarmCode'", EditText.class);
        target.noteText = Utils.findRequiredViewAsType(view, R.id.text_note, "field 'noteText'", TextView.class);
        target.editTextNote = Utils.findRequiredViewAsType(view, R.id.edit_text_note, "field 'editTextNote'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", ScrollView.class);

        // Looked up untyped first because the same view feeds both a field and a click handler;
        // the cast to Button follows.
        View view2 = Utils.findRequiredView(view, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
        saveChangesView = view2;
        target.saveChangesButton = Utils.castView(view2, R.id.save_changes, "field 'saveChangesButton'", Button.class);
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap runs saveChanges once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveChanges();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.cancel, "field 'cancelButton' and method 'cancel'");
        cancelView = view3;
        target.cancelButton = Utils.castView(view3, R.id.cancel, "field 'cancelButton'", Button.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        MyListingsAlarmInstructions target = this.target;
        // The first call nulls target, so a repeated unbind fails here instead of clearing
        // already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.propertyAlarmText = null;
        target.yes = null;
        target.no = null;
        target.alarmCodeText = null;
        target.editTextAlarmCode = null;
        target.noteText = null;
        target.editTextNote = null;
        target.spinner = null;
        target.content = null;
        target.saveChangesButton = null;
        target.cancelButton = null;

        // Removing the listeners stops the views from keeping the controller reachable through the
        // click handlers.
        saveChangesView.setOnClickListener(null);
        saveChangesView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
