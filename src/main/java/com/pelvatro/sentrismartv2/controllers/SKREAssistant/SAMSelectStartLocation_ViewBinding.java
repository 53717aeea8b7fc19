/*
 * Connects SAMSelectStartLocation's annotated fields and click methods to the views of an inflated
 * layout, and later undoes that. ButterKnife.bind(this, view) in onCreateView creates this
 * binding. The constructor looks up each id under source, checks its type and stores it in the
 * controller's field. Four views also get debounced click listeners that forward to
 * onStartAddressLocation, onSave, onDelete and onCancel. Those four views are kept here so unbind
 * can remove their listeners. unbind clears every field and listener, and a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SAMSelectStartLocation_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here means the bindings are already gone.
     */
    private SAMSelectStartLocation target;
    /**
     * These are kept only so unbind can remove the click listeners it set.
     */
    private View viewTrashCan;
    private View viewSaveButton;
    private View viewStartAddressButton;
    private View viewCancel;

    @UiThread
    public SAMSelectStartLocation_ViewBinding(final SAMSelectStartLocation target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or has the wrong type; the quoted text names the
        // field in that error.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.mileageDate = Utils.findRequiredViewAsType(source, R.id.mileage_date, "field 'mileageDate'", TextView.class);
        target.mileageTime = Utils.findRequiredViewAsType(source, R.id.mileage_time, "field 'mileageTime'", TextView.class);
        target.startAddressLayout = Utils.findRequiredViewAsType(source, R.id.start_address_layout, "field 'startAddressLayout'", ConstraintLayout.class);
        target.startAddressIcon = Utils.findRequiredViewAsType(source, R.id.start_address_icon, "field 'startAddressIcon'", ImageView.class);
        target.startAddressText = Utils.findRequiredViewAsType(source, R.id.start_address_text, "field 'startAddressText'", TextView.class);
        // Looked up and cast in two steps because this view is both a field and a click source;
        // the description names both.
        View findRequiredView = Utils.findRequiredView(source, R.id.start_address_button, "field 'startAddressButton' and method 'onStartAddressLocation'");
        target.startAddressButton = Utils.castView(findRequiredView, R.id.start_address_button, "field 'startAddressButton'", Button.class);
        this.viewStartAddressButton = findRequiredView;
        // A debounced listener ignores repeat taps that arrive in quick succession, so a double
        // tap does not open two search screens.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStartAddressLocation();
            }
        });
        target.endLocationLayout = Utils.findRequiredViewAsType(source, R.id.end_location_layout, "field 'endLocationLayout'", ConstraintLayout.class);
        target.endLocationIcon = Utils.findRequiredViewAsType(source, R.id.end_location_icon, "field 'endLocationIcon'", ImageView.class);
        target.endLocationText = Utils.findRequiredViewAsType(source, R.id.end_location_text, "field 'endLocationText'", TextView.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", ConstraintLayout.class);
        View findRequiredView2 = Utils.findRequiredView(source, R.id.locationSaveBtn, "field 'locationSaveBtn' and method 'onSave'");
        target.locationSaveBtn = Utils.castView(findRequiredView2, R.id.locationSaveBtn, "field 'locationSaveBtn'", Button.class);
        this.viewSaveButton = findRequiredView2;
        // Save is debounced in the same way, so a double tap does not post twice.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSave();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(source, R.id.button_trash_can, "field 'buttonTrashCan' and method 'onDelete'");
        target.buttonTrashCan = Utils.castView(findRequiredView3, R.id.button_trash_can, "field 'buttonTrashCan'", ImageView.class);
        this.viewTrashCan = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDelete();
            }
        });
        target.startLocationLabel = Utils.findRequiredViewAsType(source, R.id.start_location_label, "field 'startLocationLabel'", TextView.class);
        target.endLocationLabel = Utils.findRequiredViewAsType(source, R.id.end_location_label, "field 'endLocationLabel'", TextView.class);
        // Cancel has no field in the controller, only its click method, so only the listener is
        // attached.
        View findRequiredView4 = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
        this.viewCancel = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SAMSelectStartLocation target = this.target;
        if (target != null) {
            // Target is cleared first, so any later unbind reaches the throw below.
            this.target = null;
            target.spinner = null;
            target.mileageDate = null;
            target.mileageTime = null;
            target.startAddressLayout = null;
            target.startAddressIcon = null;
            target.startAddressText = null;
            target.startAddressButton = null;
            target.endLocationLayout = null;
            target.endLocationIcon = null;
            target.endLocationText = null;
            target.buttonContainer = null;
            target.locationSaveBtn = null;
            target.buttonTrashCan = null;
            target.startLocationLabel = null;
            target.endLocationLabel = null;
            // Removing the listeners stops the views from calling back into the controller after
            // unbinding.
            this.viewStartAddressButton.setOnClickListener(null);
            this.viewStartAddressButton = null;
            this.viewSaveButton.setOnClickListener(null);
            this.viewSaveButton = null;
            this.viewTrashCan.setOnClickListener(null);
            this.viewTrashCan = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            return;
        }
        // Unbinding a second time is treated as an error, not ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
