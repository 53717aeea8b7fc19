/*
 * Holds typed references to the views of the sam_mileages_update_start_location layout, so callers
 * can reach them without repeated lookups. Callers get an instance from an inflate overload, which
 * inflates the layout and hands its root to bind, or they call bind directly on a view tree they
 * already have. bind looks up each of the nineteen child views by id in a fixed order. It either
 * builds the binding from all of them or throws, naming the first id it could not find. Once
 * built, every public field is final and points at a view found under the tree that getRoot
 * returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SamMileagesUpdateStartLocationBinding implements ViewBinding {
    /**
     * Kept private. Callers reach it through getRoot, which returns it already typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final ImageView buttonTrashCan;

    @NonNull
    public final ImageView endLocationIcon;

    @NonNull
    public final TextView endLocationLabel;

    @NonNull
    public final ConstraintLayout endLocationLayout;

    @NonNull
    public final TextView endLocationText;

    @NonNull
    public final ConstraintLayout endLocationTextLayout;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final Button locationCancelBtn;

    @NonNull
    public final Button locationSaveBtn;

    @NonNull
    public final TextView mileageDate;

    @NonNull
    public final TextView mileageTime;

    /**
     * A ProgressBar found under the id named spinner. The schedule appointment binding looks up
     * the same id name, and each binding only searches its own tree.
     */
    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final Button startAddressButton;

    @NonNull
    public final ImageView startAddressIcon;

    @NonNull
    public final ConstraintLayout startAddressLayout;

    @NonNull
    public final TextView startAddressText;

    @NonNull
    public final ConstraintLayout startAddressTextLayout;

    @NonNull
    public final TextView startLocationLabel;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null. It only stores references and does no lookups of its own.
     */
    private SamMileagesUpdateStartLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout buttonContainer, @NonNull ImageView buttonTrashCan,
            @NonNull ImageView endLocationIcon, @NonNull TextView endLocationLabel,
            @NonNull ConstraintLayout endLocationLayout, @NonNull TextView endLocationText,
            @NonNull ConstraintLayout endLocationTextLayout, @NonNull ConstraintLayout header,
            @NonNull Button locationCancelBtn, @NonNull Button locationSaveBtn, @NonNull TextView mileageDate,
            @NonNull TextView mileageTime, @NonNull ProgressBar spinner, @NonNull Button startAddressButton,
            @NonNull ImageView startAddressIcon, @NonNull ConstraintLayout startAddressLayout,
            @NonNull TextView startAddressText, @NonNull ConstraintLayout startAddressTextLayout,
            @NonNull TextView startLocationLabel) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonTrashCan = buttonTrashCan;
        this.endLocationIcon = endLocationIcon;
        this.endLocationLabel = endLocationLabel;
        this.endLocationLayout = endLocationLayout;
        this.endLocationText = endLocationText;
        this.endLocationTextLayout = endLocationTextLayout;
        this.header = header;
        this.locationCancelBtn = locationCancelBtn;
        this.locationSaveBtn = locationSaveBtn;
        this.mileageDate = mileageDate;
        this.mileageTime = mileageTime;
        this.spinner = spinner;
        this.startAddressButton = startAddressButton;
        this.startAddressIcon = startAddressIcon;
        this.startAddressLayout = startAddressLayout;
        this.startAddressText = startAddressText;
        this.startAddressTextLayout = startAddressTextLayout;
        this.startLocationLabel = startLocationLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind, so it is the top of the tree that all
        // the other fields were found under.
        return rootView;
    }

    @NonNull
    public static SamMileagesUpdateStartLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SamMileagesUpdateStartLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root.
        // Attachment is always false here, so that adding the root to parent happens in the next
        // step, and only when asked.
        View root = inflater.inflate(R.layout.sam_mileages_update_start_location, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if an id is missing, the exception is thrown while
        // the root may already be a child of parent.
        return bind(root);
    }

    @NonNull
    public static SamMileagesUpdateStartLocationBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so after a break it still names the
        // view that was not found.
        int id;
        // Labeled block: each lookup that returns null breaks out to the throw below. Reaching the
        // return means all nineteen lookups succeeded.
        missingId: {
            id = R.id.buttonContainer;
            // findChildViewById searches the views under rootView for this id and yields null when
            // none matches; the check below turns that null into a break.
            ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.button_trash_can;
            ImageView buttonTrashCan = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrashCan == null) {
                break missingId;
            }

            id = R.id.endLocationIcon;
            ImageView endLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (endLocationIcon == null) {
                break missingId;
            }

            id = R.id.endLocationLabel;
            TextView endLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (endLocationLabel == null) {
                break missingId;
            }

            id = R.id.endLocationLayout;
            ConstraintLayout endLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLocationLayout == null) {
                break missingId;
            }

            id = R.id.endLocationText;
            TextView endLocationText = ViewBindings.findChildViewById(rootView, id);
            if (endLocationText == null) {
                break missingId;
            }

            id = R.id.endLocationTextLayout;
            ConstraintLayout endLocationTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLocationTextLayout == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If header and spinner are both absent, id still
            // holds R.id.header when the break happens, so the message names header only.
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.locationCancelBtn;
            Button locationCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationCancelBtn == null) {
                break missingId;
            }

            id = R.id.locationSaveBtn;
            Button locationSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationSaveBtn == null) {
                break missingId;
            }

            id = R.id.mileageDate;
            TextView mileageDate = ViewBindings.findChildViewById(rootView, id);
            if (mileageDate == null) {
                break missingId;
            }

            id = R.id.mileageTime;
            TextView mileageTime = ViewBindings.findChildViewById(rootView, id);
            if (mileageTime == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.start_address_button;
            Button startAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (startAddressButton == null) {
                break missingId;
            }

            id = R.id.startAddressIcon;
            ImageView startAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (startAddressIcon == null) {
                break missingId;
            }

            id = R.id.startAddressLayout;
            ConstraintLayout startAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (startAddressLayout == null) {
                break missingId;
            }

            id = R.id.startAddressText;
            TextView startAddressText = ViewBindings.findChildViewById(rootView, id);
            if (startAddressText == null) {
                break missingId;
            }

            id = R.id.startAddressTextLayout;
            ConstraintLayout startAddressTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (startAddressTextLayout == null) {
                break missingId;
            }

            id = R.id.startLocationLabel;
            TextView startLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (startLocationLabel == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all lookups have passed.
            return new SamMileagesUpdateStartLocationBinding((ConstraintLayout) rootView, buttonContainer,
                    buttonTrashCan, endLocationIcon, endLocationLabel, endLocationLayout, endLocationText,
                    endLocationTextLayout, header, locationCancelBtn, locationSaveBtn, mileageDate, mileageTime,
                    spinner, startAddressButton, startAddressIcon, startAddressLayout, startAddressText,
                    startAddressTextLayout, startLocationLabel);
        }
        // Reached only through a break. getResourceName turns the stored numeric id back into its
        // package:type/entry name, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException rather than a partly filled binding, so a
        // returned binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
