/*
 * Binds the views of the calendar_settings_layout, a ConstraintLayout root, to typed final fields:
 * radio buttons and their group, three image buttons, save, cancel and stop buttons, labels, a
 * progress bar, guidelines and several nested ConstraintLayouts. Both inflate overloads funnel
 * into bind, which also accepts a root inflated elsewhere. bind looks up the twenty child ids one
 * after another and constructs the binding only when every lookup succeeds, so no public field is
 * null. The first failed lookup ends the method with an exception naming that id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.sentrismartv2.R;

public final class CalendarSettingsLayoutBinding implements ViewBinding {
    /**
     * Private root. getRoot returns it typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton allRb;

    /**
     * First of three ImageButton fields. bind requires all three, so any layout variant lacking
     * one of them cannot be bound at all.
     */
    @NonNull
    public final ImageButton btnSyncApple;

    @NonNull
    public final ImageButton btnSyncGoogle;

    @NonNull
    public final ImageButton btnSyncMs;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView descriptionLabel;

    /**
     * A Guideline only serves as a positioning reference inside a ConstraintLayout. bind still
     * demands both guideline and guideline1, so removing either from the layout makes binding
     * throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RadioButton laRb;

    /**
     * Nothing here links allRb, laRb or saRb to this group; each radio button is looked up on its
     * own id from the root, just like the group.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton saRb;

    @NonNull
    public final Button saveBtn;

    /**
     * Despite its name, this is a ProgressBar, not an adapter-backed Spinner widget.
     */
    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final TextView subTitleLabel;

    @NonNull
    public final TextView subTitleLabel2;

    @NonNull
    public final MaterialButton syncStopButton;

    /**
     * syncedContainer and unSyncedContainer are both bound unconditionally. Which one is visible
     * is up to callers.
     */
    @NonNull
    public final ConstraintLayout syncedContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout unSyncedContainer;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it found.
     */
    private CalendarSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton allRb, @NonNull ImageButton btnSyncApple,
            @NonNull ImageButton btnSyncGoogle, @NonNull ImageButton btnSyncMs,
            @NonNull Button cancelBtn, @NonNull TextView descriptionLabel,
            @NonNull Guideline guideline, @NonNull Guideline guideline1,
            @NonNull ConstraintLayout header, @NonNull RadioButton laRb,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton saRb, @NonNull Button saveBtn,
            @NonNull ProgressBar spinner, @NonNull TextView subTitleLabel,
            @NonNull TextView subTitleLabel2, @NonNull MaterialButton syncStopButton,
            @NonNull ConstraintLayout syncedContainer, @NonNull TextView title,
            @NonNull ConstraintLayout unSyncedContainer) {
        this.rootView = rootView;
        this.allRb = allRb;
        this.btnSyncApple = btnSyncApple;
        this.btnSyncGoogle = btnSyncGoogle;
        this.btnSyncMs = btnSyncMs;
        this.cancelBtn = cancelBtn;
        this.descriptionLabel = descriptionLabel;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.header = header;
        this.laRb = laRb;
        this.radioGroup = radioGroup;
        this.saRb = saRb;
        this.saveBtn = saveBtn;
        this.spinner = spinner;
        this.subTitleLabel = subTitleLabel;
        this.subTitleLabel2 = subTitleLabel2;
        this.syncStopButton = syncStopButton;
        this.syncedContainer = syncedContainer;
        this.title = title;
        this.unSyncedContainer = unSyncedContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind received, not a copy or wrapper.
        return rootView;
    }

    @NonNull
    public static CalendarSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not derived from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent only supplies layout params, and attachment, if
        // requested, happens on the next step.
        View root = inflater.inflate(R.layout.calendar_settings_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarSettingsLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in field order. The order only decides which id gets reported when
            // several views are missing at once.
            id = R.id.all_rb;
            RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
            if (allRb == null) {
                break missingId;
            }

            id = R.id.btn_sync_apple;
            ImageButton btnSyncApple = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncApple == null) {
                break missingId;
            }

            id = R.id.btn_sync_google;
            ImageButton btnSyncGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncGoogle == null) {
                break missingId;
            }

            id = R.id.btn_sync_ms;
            ImageButton btnSyncMs = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncMs == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.descriptionLabel;
            TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLabel == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.header;
            // Lookup searches below the root at any depth, so views nested inside header or the
            // containers are found the same way as direct children.
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.la_rb;
            RadioButton laRb = ViewBindings.findChildViewById(rootView, id);
            if (laRb == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.sa_rb;
            RadioButton saRb = ViewBindings.findChildViewById(rootView, id);
            if (saRb == null) {
                break missingId;
            }

            id = R.id.save_btn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.subTitleLabel;
            TextView subTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subTitleLabel == null) {
                break missingId;
            }

            id = R.id.subTitleLabel2;
            TextView subTitleLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (subTitleLabel2 == null) {
                break missingId;
            }

            id = R.id.syncStopButton;
            // The lookup's generic return type is cast at assignment. If the view with this id
            // were not a MaterialButton, bind would throw ClassCastException rather than the
            // missing-view error.
            MaterialButton syncStopButton = ViewBindings.findChildViewById(rootView, id);
            if (syncStopButton == null) {
                break missingId;
            }

            id = R.id.syncedContainer;
            ConstraintLayout syncedContainer = ViewBindings.findChildViewById(rootView, id);
            if (syncedContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unSyncedContainer;
            ConstraintLayout unSyncedContainer = ViewBindings.findChildViewById(rootView, id);
            if (unSyncedContainer == null) {
                break missingId;
            }

            // The layout's root must itself be a ConstraintLayout, otherwise this cast fails after
            // all twenty lookups have succeeded.
            return new CalendarSettingsLayoutBinding((ConstraintLayout) rootView, allRb,
                    btnSyncApple, btnSyncGoogle, btnSyncMs, cancelBtn, descriptionLabel, guideline,
                    guideline1, header, laRb, radioGroup, saRb, saveBtn, spinner, subTitleLabel,
                    subTitleLabel2, syncStopButton, syncedContainer, title, unSyncedContainer);
        }
        // id still holds the failed lookup's id. For instance, a missing save button yields
        // "Missing required view with ID: " followed by a name of the form package:id/save_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
