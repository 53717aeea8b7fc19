/*
 * Binds the views of the cancellation_reason layout to typed final fields: a ConstraintLayout root
 * holding a scrolling content area, back and cancel-appointment buttons, a reason Spinner, a
 * KeyboardEditText for comments, a RoundedImageView, two progress bars and several labels and
 * containers. Both inflate overloads end in bind, which may also be given a root inflated
 * elsewhere. bind finds the sixteen child views in a fixed order and creates the binding only if
 * all of them exist, so every public field is non-null. Otherwise it throws on the first absent
 * id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class CancellationReasonBinding implements ViewBinding {
    /**
     * Private root. It is a ConstraintLayout, while the scrolling area is the separate content
     * field below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBack;

    @NonNull
    public final Button buttonCancelAppointment;

    /**
     * Unlike BrandedTextDialogBinding, the ScrollView here is a descendant of the root, not the
     * root, so it is reached through this field rather than getRoot.
     */
    @NonNull
    public final ScrollView content;

    @NonNull
    public final KeyboardEditText editTextAdditionalComments;

    /**
     * Despite its name, this is typed as a RelativeLayout, not an edit field, so only ViewGroup
     * operations are available on it.
     */
    @NonNull
    public final RelativeLayout editTextReason;

    @NonNull
    public final RelativeLayout imageContainer;

    /**
     * progress and spinner are both ProgressBars, and bind requires both ids to be present.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * Typed as RoundedImageView, so the layout must use that class for this id or the lookup's
     * cast fails.
     */
    @NonNull
    public final RoundedImageView propertyImage;

    /**
     * The Android Spinner selector widget, unlike the ProgressBar field named spinner.
     */
    @NonNull
    public final Spinner reasonSpinner;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final TextView textAdditionalComments;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textReason;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final RelativeLayout titleContainer;

    /**
     * Private, so the only path to an instance is bind, after every view has been found.
     */
    private CancellationReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonBack, @NonNull Button buttonCancelAppointment,
            @NonNull ScrollView content, @NonNull KeyboardEditText editTextAdditionalComments,
            @NonNull RelativeLayout editTextReason, @NonNull RelativeLayout imageContainer,
            @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage,
            @NonNull Spinner reasonSpinner, @NonNull ProgressBar spinner,
            @NonNull TextView textAdditionalComments, @NonNull TextView textAddress,
            @NonNull TextView textDate, @NonNull TextView textReason, @NonNull TextView textTitle,
            @NonNull RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonCancelAppointment = buttonCancelAppointment;
        this.content = content;
        this.editTextAdditionalComments = editTextAdditionalComments;
        this.editTextReason = editTextReason;
        this.imageContainer = imageContainer;
        this.progress = progress;
        this.propertyImage = propertyImage;
        this.reasonSpinner = reasonSpinner;
        this.spinner = spinner;
        this.textAdditionalComments = textAdditionalComments;
        this.textAddress = textAddress;
        this.textDate = textDate;
        this.textReason = textReason;
        this.textTitle = textTitle;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that bind was given.
        return rootView;
    }

    @NonNull
    public static CancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller is responsible for placing the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. Any attaching is done below, while the parent still shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.cancellation_reason, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true; otherwise this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationReasonBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Checks run in field order, so when several views are missing, only the earliest one
            // in this sequence is named.
            id = R.id.buttonBack;
            Button buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.buttonCancelAppointment;
            Button buttonCancelAppointment = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancelAppointment == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.editTextAdditionalComments;
            // The variable's type drives the generic cast. A view with this id that is not a
            // KeyboardEditText throws ClassCastException instead of the missing-view error.
            KeyboardEditText editTextAdditionalComments = ViewBindings.findChildViewById(rootView, id);
            if (editTextAdditionalComments == null) {
                break missingId;
            }

            id = R.id.editTextReason;
            RelativeLayout editTextReason = ViewBindings.findChildViewById(rootView, id);
            if (editTextReason == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.propertyImage;
            RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
            if (propertyImage == null) {
                break missingId;
            }

            id = R.id.reasonSpinner;
            Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reasonSpinner == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.textAdditionalComments;
            TextView textAdditionalComments = ViewBindings.findChildViewById(rootView, id);
            if (textAdditionalComments == null) {
                break missingId;
            }

            id = R.id.textAddress;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textReason;
            TextView textReason = ViewBindings.findChildViewById(rootView, id);
            if (textReason == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a ConstraintLayout. This is
            // checked only after all sixteen children are found.
            return new CancellationReasonBinding((ConstraintLayout) rootView, buttonBack,
                    buttonCancelAppointment, content, editTextAdditionalComments, editTextReason,
                    imageContainer, progress, propertyImage, reasonSpinner, spinner,
                    textAdditionalComments, textAddress, textDate, textReason, textTitle,
                    titleContainer);
        }
        // Only breaks reach here, with id set to the failed lookup. A missing textDate, for
        // example, gives a message ending in a name of the form package:id/textDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
