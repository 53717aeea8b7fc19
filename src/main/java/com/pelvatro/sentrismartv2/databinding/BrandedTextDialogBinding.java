/*
 * Binds the views of the branded_text_dialog layout to typed final fields: a ScrollView root
 * holding title, subtitle and body texts and three buttons. Both inflate overloads end in bind. A
 * root inflated elsewhere can also be passed to bind directly. bind resolves all eight child ids
 * in turn and builds the instance only when every one is found, so each public field is non-null
 * after construction. A missing view throws instead of giving a partial binding.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class BrandedTextDialogBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot with its concrete ScrollView
     * type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button brandedTextNegativeButton;

    @NonNull
    public final Button brandedTextNeutralButton;

    @NonNull
    public final Button brandedTextPositiveButton;

    @NonNull
    public final LinearLayout dialogButtonLayout;

    @NonNull
    public final TextView dialogSubtitleText;

    @NonNull
    public final TextView dialogText;

    @NonNull
    public final LinearLayout dialogTextLayout;

    @NonNull
    public final TextView dialogTitleText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BrandedTextDialogBinding(@NonNull ScrollView rootView,
            @NonNull Button brandedTextNegativeButton, @NonNull Button brandedTextNeutralButton,
            @NonNull Button brandedTextPositiveButton, @NonNull LinearLayout dialogButtonLayout,
            @NonNull TextView dialogSubtitleText, @NonNull TextView dialogText,
            @NonNull LinearLayout dialogTextLayout, @NonNull TextView dialogTitleText) {
        this.rootView = rootView;
        this.brandedTextNegativeButton = brandedTextNegativeButton;
        this.brandedTextNeutralButton = brandedTextNeutralButton;
        this.brandedTextPositiveButton = brandedTextPositiveButton;
        this.dialogButtonLayout = dialogButtonLayout;
        this.dialogSubtitleText = dialogSubtitleText;
        this.dialogText = dialogText;
        this.dialogTextLayout = dialogTextLayout;
        this.dialogTitleText = dialogTitleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView itself, so callers can hand it to a dialog or window as its
        // content view.
        return rootView;
    }

    @NonNull
    public static BrandedTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandedTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is still passed so the inflater can build
        // layout params for the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.branded_text_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; with a null parent this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandedTextDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.branded_text_negative_button;
            Button brandedTextNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (brandedTextNegativeButton == null) {
                break missingId;
            }

            id = R.id.branded_text_neutral_button;
            Button brandedTextNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (brandedTextNeutralButton == null) {
                break missingId;
            }

            id = R.id.branded_text_positive_button;
            Button brandedTextPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (brandedTextPositiveButton == null) {
                break missingId;
            }

            id = R.id.dialog_button_layout;
            LinearLayout dialogButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonLayout == null) {
                break missingId;
            }

            id = R.id.dialog_subtitle_text;
            TextView dialogSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (dialogSubtitleText == null) {
                break missingId;
            }

            id = R.id.dialog_text;
            TextView dialogText = ViewBindings.findChildViewById(rootView, id);
            if (dialogText == null) {
                break missingId;
            }

            id = R.id.dialog_text_layout;
            LinearLayout dialogTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextLayout == null) {
                break missingId;
            }

            id = R.id.dialog_title_text;
            TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ScrollView. Any other root type throws
            // ClassCastException here, even though all children were found.
            return new BrandedTextDialogBinding((ScrollView) rootView, brandedTextNegativeButton,
                    brandedTextNeutralButton, brandedTextPositiveButton, dialogButtonLayout,
                    dialogSubtitleText, dialogText, dialogTextLayout, dialogTitleText);
        }
        // Reached only through a break, with id holding the first missing view's id. For example,
        // a missing neutral button gives a resource name of the form
        // package:id/branded_text_neutral_button, and that name is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
