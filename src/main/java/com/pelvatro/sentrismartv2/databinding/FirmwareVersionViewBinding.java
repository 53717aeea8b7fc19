/*
 * Holds typed references to the children of the firmware version layout, so callers can reach each
 * label, text view, button, image and KeyboardEditText without doing their own lookups. Both
 * inflate overloads build the view tree and hand its root to bind, which can also be called
 * directly on a tree inflated elsewhere. bind looks up every required child by id in a fixed order
 * and passes them to the private constructor, so an instance exists only when all of them were
 * found. A missing child stops binding with a NullPointerException that names its resource. The
 * root LinearLayout is kept twice, as rootView and as firmwareVersionContainer.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class FirmwareVersionViewBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot; it is the same object as
     * firmwareVersionContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView availableFirmwareLabel;

    @NonNull
    public final TextView availableFirmwareTextView;

    @NonNull
    public final Button cancelUpdateButton;

    @NonNull
    public final TextView currentFirmwareLabel;

    @NonNull
    public final TextView currentFirmwareTextView;

    @NonNull
    public final ImageView firmwareDialogImage;

    @NonNull
    public final KeyboardEditText firmwareText;

    /**
     * This is the root view itself, not a child, so bind gets it by casting rootView rather than
     * by an id lookup.
     */
    @NonNull
    public final LinearLayout firmwareVersionContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Button updateFirmwareButton;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FirmwareVersionViewBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView availableFirmwareLabel, @NonNull TextView availableFirmwareTextView,
                                       @NonNull Button cancelUpdateButton, @NonNull TextView currentFirmwareLabel,
                                       @NonNull TextView currentFirmwareTextView, @NonNull ImageView firmwareDialogImage,
                                       @NonNull KeyboardEditText firmwareText, @NonNull LinearLayout firmwareVersionContainer,
                                       @NonNull TextView titleTextView, @NonNull Button updateFirmwareButton) {
        this.rootView = rootView;
        this.availableFirmwareLabel = availableFirmwareLabel;
        this.availableFirmwareTextView = availableFirmwareTextView;
        this.cancelUpdateButton = cancelUpdateButton;
        this.currentFirmwareLabel = currentFirmwareLabel;
        this.currentFirmwareTextView = currentFirmwareTextView;
        this.firmwareDialogImage = firmwareDialogImage;
        this.firmwareText = firmwareText;
        this.firmwareVersionContainer = firmwareVersionContainer;
        this.titleTextView = titleTextView;
        this.updateFirmwareButton = updateFirmwareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirmwareVersionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach, so the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirmwareVersionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; parent, when given, only supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.firmware_version_view, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FirmwareVersionViewBinding bind(@NonNull View rootView) {
        // Set just before each lookup; after a break out of the block it still holds the id that
        // was not found.
        int id;
        missingId: {
            id = R.id.available_firmware_label;
            TextView availableFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
            if (availableFirmwareLabel == null) {
                break missingId;
            }

            id = R.id.available_firmware_text_view;
            TextView availableFirmwareTextView = ViewBindings.findChildViewById(rootView, id);
            if (availableFirmwareTextView == null) {
                break missingId;
            }

            id = R.id.cancel_update_button;
            Button cancelUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelUpdateButton == null) {
                break missingId;
            }

            id = R.id.current_firmware_label;
            TextView currentFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentFirmwareLabel == null) {
                break missingId;
            }

            id = R.id.current_firmware_text_view;
            TextView currentFirmwareTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentFirmwareTextView == null) {
                break missingId;
            }

            id = R.id.firmware_dialog_image;
            ImageView firmwareDialogImage = ViewBindings.findChildViewById(rootView, id);
            if (firmwareDialogImage == null) {
                break missingId;
            }

            id = R.id.firmware_text;
            KeyboardEditText firmwareText = ViewBindings.findChildViewById(rootView, id);
            if (firmwareText == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after the seven earlier lookups have succeeded.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.update_firmware_button;
            Button updateFirmwareButton = ViewBindings.findChildViewById(rootView, id);
            if (updateFirmwareButton == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and firmwareVersionContainer
            // point to the same view.
            return new FirmwareVersionViewBinding((LinearLayout) rootView, availableFirmwareLabel,
                    availableFirmwareTextView, cancelUpdateButton, currentFirmwareLabel,
                    currentFirmwareTextView, firmwareDialogImage, firmwareText, root, titleTextView,
                    updateFirmwareButton);
        }
        // Reached only by a break. For example, if firmware_text and title_text_view were both
        // missing, the lookups stop at firmware_text, and the message names only that one, using
        // the full name getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
