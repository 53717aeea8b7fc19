package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the alarm-instructions screen's twelve view fields and its save and cancel handlers. A
 * missing ID or a wrong view type throws during construction.
 */
public class MyListingsAlarmInstructions_ViewBinding implements Unbinder {
    private MyListingsAlarmInstructions target;

    private View view2131363860;

    private View view2131362227;

    @UiThread
    public MyListingsAlarmInstructions_ViewBinding(final MyListingsAlarmInstructions target, View source) {
        this.target = target;

        View view;
        // Each ID here must match the controller's @BindView value, or the field gets the wrong
        // view or binding throws.
        target.titleText = Utils.findRequiredViewAsType(source, 2131363962, "field 'titleText'", TextView.class);
        target.propertyAlarmText = Utils.findRequiredViewAsType(source, 2131364429, "field 'propertyAlarmText'", TextView.class);
        target.yes = Utils.findRequiredViewAsType(source, 2131364769, "field 'yes'", RadioButton.class);
        target.no = Utils.findRequiredViewAsType(source, 2131363536, "field 'no'", RadioButton.class);
        target.alarmCodeText = Utils.findRequiredViewAsType(source, 2131364292, "field 'alarmCodeText'", TextView.class);
        target.editTextAlarmCode = Utils.findRequiredViewAsType(source, 2131362678, "field 'editTextAlarmCode'", EditText.class);
        target.noteText = Utils.findRequiredViewAsType(source, 2131364410, "field 'noteText'", TextView.class);
        target.editTextNote = Utils.findRequiredViewAsType(source, 2131362713, "field 'editTextNote'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, 2131364055, "field 'spinner'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(source, 2131362490, "field 'content'", ScrollView.class);
        // One lookup serves both the field and the click handler; the view is kept so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, 2131363860, "field 'saveChangesButton' and method 'saveChanges'");
        target.saveChangesButton = Utils.castView(view, 2131363860, "field 'saveChangesButton'", Button.class);
        view2131363860 = view;
        // Debouncing drops repeat taps, so one save request goes out per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
      }
        });
        view = Utils.findRequiredView(source, 2131362227, "field 'cancelButton' and method 'cancel'");
        target.cancelButton = Utils.castView(view, 2131362227, "field 'cancelButton'", Button.class);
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
        MyListingsAlarmInstructions target = this.target;
        // Unbinding twice throws rather than nulling fields a second time.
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

        // Listeners are detached last, after every field on the target is already null.
        view2131363860.setOnClickListener(null);
        view2131363860 = null;
        view2131362227.setOnClickListener(null);
        view2131362227 = null;
    }
}
