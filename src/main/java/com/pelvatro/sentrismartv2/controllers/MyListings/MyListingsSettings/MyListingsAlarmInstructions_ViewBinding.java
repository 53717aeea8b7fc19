/*
 * Connects the alarm-instructions screen to its layout. The constructor finds each view by id,
 * checks its type and stores it in the matching controller field. It also sends save and cancel
 * taps to saveChanges and cancel. unbind reverses all of this once: it nulls the controller's
 * fields and detaches both button listeners. The yes listener that the controller itself attaches
 * is not removed here.
 */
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
import com.pelvatro.sentrismartv2.R;

public class MyListingsAlarmInstructions_ViewBinding implements Unbinder {
    /**
     * The bound controller. It becomes null in unbind, and a null value means the bindings are
     * gone.
     */
    private MyListingsAlarmInstructions target;

    /**
     * The save_changes view, kept so unbind can detach its listener.
     */
    private View view2131363860;

    /**
     * The cancel view, kept so unbind can detach its listener.
     */
    private View view2131362227;

    @UiThread
    public MyListingsAlarmInstructions_ViewBinding(final MyListingsAlarmInstructions target, View source) {
        this.target = target;

        View view;
        // Fails immediately if the layout lacks this id or holds another view type. The quoted
        // text identifies the field in the error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.select_type_text, "field 'titleText'", TextView.class);
        target.propertyAlarmText = Utils.findRequiredViewAsType(source, R.id.text_property_alarm, "field 'propertyAlarmText'", TextView.class);
        target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
        target.alarmCodeText = Utils.findRequiredViewAsType(source, R.id.text_alarm_code, "field 'alarmCodeText'", TextView.class);
        target.editTextAlarmCode = Utils.findRequiredViewAsType(source, R.id.edit_text_alarm_code, "field 'editTextAlarmCode'", EditText.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'noteText'", TextView.class);
        target.editTextNote = Utils.findRequiredViewAsType(source, R.id.edit_text_note, "field 'editTextNote'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
        // The lookup and the cast are separate because the same view is stored, kept for unbind
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
        target.saveChangesButton = Utils.castView(view, R.id.save_changes, "field 'saveChangesButton'", Button.class);
        view2131363860 = view;
        // Debounces taps so that a quick double tap does not send two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
      }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
        target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
        view2131362227 = view;
        // Cancel also uses the debouncing listener, so repeated taps do not pop the controller
        // twice in a row.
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
        // Takes a local copy of the target so that its fields can be cleared after the reference
        // is dropped.
        MyListingsAlarmInstructions target = this.target;
        // A second unbind throws instead of doing nothing.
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

        // Removes each listener before forgetting its view, so a surviving view cannot call a
        // released controller.
        view2131363860.setOnClickListener(null);
        view2131363860 = null;
        view2131362227.setOnClickListener(null);
        view2131362227 = null;
    }
}
