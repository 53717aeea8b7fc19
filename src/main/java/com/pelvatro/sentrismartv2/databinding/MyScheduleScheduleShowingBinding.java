/*
 * Binds the views of the my_schedule_schedule_showing layout to typed, final fields so callers can
 * reach each widget without their own lookups. The inflate overloads build the view tree from the
 * layout resource, attach it to a parent if asked, and then hand the root to bind. bind looks up
 * every required child by id in a fixed order and passes the results to the private constructor,
 * which only stores them. If any child is missing, bind throws instead of returning a partly
 * filled binding, so every field of a returned instance is non-null. getRoot gives back the
 * layout's ConstraintLayout root for use as a content view or list item.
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

/**
 * Immutable holder for one inflated layout: every field is assigned once in the constructor and
 * never reassigned, so one instance always refers to the same view tree.
 */
public final class MyScheduleScheduleShowingBinding implements ViewBinding {
    /**
     * Both buttons are plain Button views found by id; the binding attaches no click handling, so
     * listeners must be set by whoever holds the instance.
     */
    @NonNull
    public final Button cancelButton;
    /**
     * Uses the app's own KeyboardEditText component, so the view with this id in the layout must
     * be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final KeyboardEditText dateTimeSelect;
    /**
     * Two Spinner widgets exist, this one and showingTypeDropdown; neither has an adapter here, so
     * the caller must supply the entries for each.
     */
    @NonNull
    public final Spinner durationSpinner;
    @NonNull
    public final RelativeLayout editTextApptLayout;
    @NonNull
    public final RelativeLayout editTextDateTimeSelect;
    @NonNull
    public final RelativeLayout editTextLocationSpinner;
    @NonNull
    public final ScrollView editUserScroll;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RoundedImageView propertyImage;
    /**
     * Private, unlike the child fields, and exposed only through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button scheduleButton;
    @NonNull
    public final RoundedImageView selectClientPhoto;
    @NonNull
    public final TextView selectTitleAddress;
    @NonNull
    public final TextView selectTitleEmail;
    @NonNull
    public final TextView selectTitleName;
    @NonNull
    public final Spinner showingTypeDropdown;
    /**
     * Despite its name this field holds a ProgressBar, not a Spinner; it is separate from the
     * progress field and from the two Spinner widgets.
     */
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final RelativeLayout textContainer;
    @NonNull
    public final TextView textDateTime;
    @NonNull
    public final TextView textDuration;
    @NonNull
    public final TextView textShowingType;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final RelativeLayout titleContainer;

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from a
     * container; use the three-argument form when the view goes into a known parent.
     */
    @NonNull
    public static MyScheduleScheduleShowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView; with false, parent may be null and only affects layout params.
     */
    @NonNull
    public static MyScheduleScheduleShowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout's own root rather than the
        // parent, which bind needs, since it casts the root to ConstraintLayout; the parent is
        // still used to build layout params for that root.
        View root = inflater.inflate(R.layout.my_schedule_schedule_showing, parent, false);
        // Attaching by hand after inflating gives the same final tree as letting the inflater
        // attach, but keeps the returned view as the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child view makes bind throw here, after the root may already have been added
        // to parent.
        return bind(root);
    }

    /**
     * Returns the same root view on every call; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all
     * child lookups have succeeded.
     */
    private MyScheduleScheduleShowingBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull KeyboardEditText dateTimeSelect, @NonNull Spinner durationSpinner, @NonNull RelativeLayout editTextApptLayout, @NonNull RelativeLayout editTextDateTimeSelect, @NonNull RelativeLayout editTextLocationSpinner, @NonNull ScrollView editUserScroll, @NonNull RelativeLayout imageContainer, @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage, @NonNull Button scheduleButton, @NonNull RoundedImageView selectClientPhoto, @NonNull TextView selectTitleAddress, @NonNull TextView selectTitleEmail, @NonNull TextView selectTitleName, @NonNull Spinner showingTypeDropdown, @NonNull ProgressBar spinner, @NonNull RelativeLayout textContainer, @NonNull TextView textDateTime, @NonNull TextView textDuration, @NonNull TextView textShowingType, @NonNull TextView textTitle, @NonNull RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dateTimeSelect = dateTimeSelect;
        this.durationSpinner = durationSpinner;
        this.editTextApptLayout = editTextApptLayout;
        this.editTextDateTimeSelect = editTextDateTimeSelect;
        this.editTextLocationSpinner = editTextLocationSpinner;
        this.editUserScroll = editUserScroll;
        this.imageContainer = imageContainer;
        this.progress = progress;
        this.propertyImage = propertyImage;
        this.scheduleButton = scheduleButton;
        this.selectClientPhoto = selectClientPhoto;
        this.selectTitleAddress = selectTitleAddress;
        this.selectTitleEmail = selectTitleEmail;
        this.selectTitleName = selectTitleName;
        this.showingTypeDropdown = showingTypeDropdown;
        this.spinner = spinner;
        this.textContainer = textContainer;
        this.textDateTime = textDateTime;
        this.textDuration = textDuration;
        this.textShowingType = textShowingType;
        this.textTitle = textTitle;
        this.titleContainer = titleContainer;
    }

    /**
     * Works on any view tree, not only one made by inflate, for example a view already inflated by
     * an activity or adapter. Each child is found by id among the descendants of rootView and cast
     * to its field's type; a view with a matching id but another type throws ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public static MyScheduleScheduleShowingBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so when a lookup returns null the
        // error below can name that exact view.
        int id = R.id.cancelButton;
        // Lookups run one by one, each nested inside the previous null check, so the first missing
        // id stops the search and later ids are never looked up.
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton != null) {
            id = R.id.dateTimeSelect;
            KeyboardEditText dateTimeSelect = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.dateTimeSelect);
            if (dateTimeSelect != null) {
                id = R.id.durationSpinner;
                Spinner durationSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.durationSpinner);
                if (durationSpinner != null) {
                    id = R.id.editTextApptLayout;
                    RelativeLayout editTextApptLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.editTextApptLayout);
                    if (editTextApptLayout != null) {
                        id = R.id.editTextDateTimeSelect;
                        RelativeLayout editTextDateTimeSelect = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.editTextDateTimeSelect);
                        if (editTextDateTimeSelect != null) {
                            id = R.id.editTextLocationSpinner;
                            RelativeLayout editTextLocationSpinner = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.editTextLocationSpinner);
                            if (editTextLocationSpinner != null) {
                                id = R.id.editUserScroll;
                                ScrollView editUserScroll = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.editUserScroll);
                                if (editUserScroll != null) {
                                    id = R.id.imageContainer;
                                    RelativeLayout imageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.imageContainer);
                                    if (imageContainer != null) {
                                        id = R.id.progress;
                                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                                        if (progress != null) {
                                            id = R.id.propertyImage;
                                            RoundedImageView propertyImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.propertyImage);
                                            if (propertyImage != null) {
                                                id = R.id.scheduleButton;
                                                Button scheduleButton = (Button) ViewBindings.findChildViewById(rootView, R.id.scheduleButton);
                                                if (scheduleButton != null) {
                                                    id = R.id.selectClientPhoto;
                                                    RoundedImageView selectClientPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.selectClientPhoto);
                                                    if (selectClientPhoto != null) {
                                                        id = R.id.selectTitleAddress;
                                                        TextView selectTitleAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectTitleAddress);
                                                        if (selectTitleAddress != null) {
                                                            id = R.id.selectTitleEmail;
                                                            TextView selectTitleEmail = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectTitleEmail);
                                                            if (selectTitleEmail != null) {
                                                                id = R.id.selectTitleName;
                                                                TextView selectTitleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectTitleName);
                                                                if (selectTitleName != null) {
                                                                    id = R.id.showingTypeDropdown;
                                                                    Spinner showingTypeDropdown = (Spinner) ViewBindings.findChildViewById(rootView, R.id.showingTypeDropdown);
                                                                    if (showingTypeDropdown != null) {
                                                                        // Found under R.id.spinner but cast to ProgressBar;
                                                                        // the layout must give this id to a ProgressBar.
                                                                        id = R.id.spinner;
                                                                        ProgressBar spinner = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.spinner);
                                                                        if (spinner != null) {
                                                                            id = R.id.textContainer;
                                                                            RelativeLayout textContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.textContainer);
                                                                            if (textContainer != null) {
                                                                                id = R.id.textDateTime;
                                                                                TextView textDateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDateTime);
                                                                                if (textDateTime != null) {
                                                                                    id = R.id.textDuration;
                                                                                    TextView textDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDuration);
                                                                                    if (textDuration != null) {
                                                                                        id = R.id.textShowingType;
                                                                                        TextView textShowingType = (TextView) ViewBindings.findChildViewById(rootView, R.id.textShowingType);
                                                                                        if (textShowingType != null) {
                                                                                            id = R.id.textTitle;
                                                                                            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTitle);
                                                                                            if (textTitle != null) {
                                                                                                id = R.id.titleContainer;
                                                                                                RelativeLayout titleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.titleContainer);
                                                                                                if (titleContainer != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null. rootView itself must be a
                                                                                                    // ConstraintLayout, or this cast throws
                                                                                                    // ClassCastException even though every child was
                                                                                                    // found.
                                                                                                    return new MyScheduleScheduleShowingBinding((ConstraintLayout) rootView, cancelButton, dateTimeSelect, durationSpinner, editTextApptLayout, editTextDateTimeSelect, editTextLocationSpinner, editUserScroll, imageContainer, progress, propertyImage, scheduleButton, selectClientPhoto, selectTitleAddress, selectTitleEmail, selectTitleName, showingTypeDropdown, spinner, textContainer, textDateTime, textDuration, textShowingType, textTitle, titleContainer);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. For example, if durationSpinner is
        // absent, id was last set to R.id.durationSpinner, the nested ifs all exit, and the
        // exception message ends with that id's full resource name in package:type/entry form, as
        // returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
