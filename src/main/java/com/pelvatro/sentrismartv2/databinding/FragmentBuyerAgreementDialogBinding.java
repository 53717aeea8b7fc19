/*
 * Wraps the views of the buyer agreement dialog layout, whose root is a ScrollView: two buttons, a
 * check box, a ConstraintLayout, a RecyclerView and three text views. inflate creates the tree and
 * passes its root to bind, and bind can be called on a tree inflated by other means. bind checks
 * the eight child ids one after another and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FragmentBuyerAgreementDialogBinding implements ViewBinding {
    /**
     * Root returned by getRoot, cast to ScrollView in bind after the child lookups.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Field name matches the id R.id.CancelBtn exactly, capital letter included.
     */
    @NonNull
    public final Button CancelBtn;

    @NonNull
    public final Button ContinueBtn;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout checkboxContainer;

    /**
     * bind only stores this reference; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView recyclerViewLicensed;

    @NonNull
    public final TextView textCheckBox;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    /**
     * CancelBtn and ContinueBtn are adjacent Buttons, so swapping them in a call would compile and
     * bind each to the other's field.
     */
    private FragmentBuyerAgreementDialogBinding(@NonNull ScrollView rootView, @NonNull Button CancelBtn,
                                                @NonNull Button ContinueBtn, @NonNull CheckBox checkBox,
                                                @NonNull ConstraintLayout checkboxContainer,
                                                @NonNull RecyclerView recyclerViewLicensed,
                                                @NonNull TextView textCheckBox, @NonNull TextView textDescription,
                                                @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.CancelBtn = CancelBtn;
        this.ContinueBtn = ContinueBtn;
        this.checkBox = checkBox;
        this.checkboxContainer = checkboxContainer;
        this.recyclerViewLicensed = recyclerViewLicensed;
        this.textCheckBox = textCheckBox;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyerAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyerAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent; parent, if any,
        // supplies only layout params.
        View root = inflater.inflate(R.layout.fragment_buyer_agreement_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null here, otherwise addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyerAgreementDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it identifies the missing view.
        int id;
        missingId: {
            id = R.id.CancelBtn;
            Button CancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (CancelBtn == null) {
                break missingId;
            }

            id = R.id.ContinueBtn;
            Button ContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (ContinueBtn == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkboxContainer;
            ConstraintLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }

            id = R.id.recyclerViewLicensed;
            RecyclerView recyclerViewLicensed = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLicensed == null) {
                break missingId;
            }

            id = R.id.textCheckBox;
            TextView textCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (textCheckBox == null) {
                break missingId;
            }

            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all eight lookups pass, so a wrong root type
            // throws ClassCastException rather than the missing-view error.
            return new FragmentBuyerAgreementDialogBinding((ScrollView) rootView, CancelBtn, ContinueBtn,
                    checkBox, checkboxContainer, recyclerViewLicensed, textCheckBox, textDescription,
                    textTitle);
        }
        // For example, if recyclerViewLicensed and textTitle were both absent, the search stops at
        // recyclerViewLicensed, and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
