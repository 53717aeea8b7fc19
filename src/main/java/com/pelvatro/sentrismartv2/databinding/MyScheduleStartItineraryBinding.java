/*
 * Binds the views of the my_schedule_start_itinerary layout to typed final fields, so callers
 * reach each widget without their own findViewById calls. Both inflate overloads end in bind. bind
 * looks up eighteen child views by id in a fixed order and hands them, with the root, to the
 * private constructor. Because bind is the only way to reach the constructor, an instance exists
 * only when every lookup succeeds. The first view that is missing stops the process with a
 * NullPointerException that names it. The layout root must be a ConstraintLayout, since bind casts
 * it to one.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * Holds one final reference per required view; all are assigned once in the constructor and cannot
 * change afterwards, so a binding always points at the views of the single hierarchy it was built
 * from.
 */
public final class MyScheduleStartItineraryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox checkboxVirtualShowing;

  @NonNull
  public final RadioButton currentLocation;

  /**
   * The only field whose type comes from the app's own components package rather than the platform
   * or androidx.
   */
  @NonNull
  public final KeyboardEditText dateTimeSelect;

  @NonNull
  public final RadioButton differentAddress;

  @NonNull
  public final RelativeLayout differentAddressContainer;

  /**
   * Despite the name, this is a RelativeLayout container, not a text field; the KeyboardEditText
   * is held separately in dateTimeSelect.
   */
  @NonNull
  public final RelativeLayout editTextDateTimeSelect;

  @NonNull
  public final EditText editTextDifferentAddress;

  @NonNull
  public final RadioButton officeAddress;

  /**
   * Typed as a ProgressBar, not as android.widget.Spinner, so it offers no item selection.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button startBuildingButton;

  @NonNull
  public final RelativeLayout startingLocationContainer;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textStartingLocation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVirtualShowing;

  @NonNull
  public final RelativeLayout virtualShowingContainer;

  @NonNull
  public final TextView virtualShowingInfo;

  private MyScheduleStartItineraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull CheckBox checkboxVirtualShowing,
      @NonNull RadioButton currentLocation, @NonNull KeyboardEditText dateTimeSelect,
      @NonNull RadioButton differentAddress, @NonNull RelativeLayout differentAddressContainer,
      @NonNull RelativeLayout editTextDateTimeSelect, @NonNull EditText editTextDifferentAddress,
      @NonNull RadioButton officeAddress, @NonNull ProgressBar spinner,
      @NonNull Button startBuildingButton, @NonNull RelativeLayout startingLocationContainer,
      @NonNull TextView textDateTime, @NonNull TextView textStartingLocation,
      @NonNull TextView textTitle, @NonNull TextView textVirtualShowing,
      @NonNull RelativeLayout virtualShowingContainer, @NonNull TextView virtualShowingInfo) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkboxVirtualShowing = checkboxVirtualShowing;
    this.currentLocation = currentLocation;
    this.dateTimeSelect = dateTimeSelect;
    this.differentAddress = differentAddress;
    this.differentAddressContainer = differentAddressContainer;
    this.editTextDateTimeSelect = editTextDateTimeSelect;
    this.editTextDifferentAddress = editTextDifferentAddress;
    this.officeAddress = officeAddress;
    this.spinner = spinner;
    this.startBuildingButton = startBuildingButton;
    this.startingLocationContainer = startingLocationContainer;
    this.textDateTime = textDateTime;
    this.textStartingLocation = textStartingLocation;
    this.textTitle = textTitle;
    this.textVirtualShowing = textVirtualShowing;
    this.virtualShowingContainer = virtualShowingContainer;
    this.virtualShowingInfo = virtualShowingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleStartItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleStartItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always refused here. With attach set, LayoutInflater would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.my_schedule_start_itinerary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleStartItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself, so an id placed on the root element would not be found by these lookups.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkboxVirtualShowing;
      CheckBox checkboxVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVirtualShowing == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      RadioButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.dateTimeSelect;
      KeyboardEditText dateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelect == null) {
        break missingId;
      }

      id = R.id.differentAddress;
      RadioButton differentAddress = ViewBindings.findChildViewById(rootView, id);
      if (differentAddress == null) {
        break missingId;
      }

      id = R.id.differentAddressContainer;
      RelativeLayout differentAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressContainer == null) {
        break missingId;
      }

      id = R.id.editTextDateTimeSelect;
      RelativeLayout editTextDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.editTextDifferentAddress;
      EditText editTextDifferentAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextDifferentAddress == null) {
        break missingId;
      }

      id = R.id.officeAddress;
      RadioButton officeAddress = ViewBindings.findChildViewById(rootView, id);
      if (officeAddress == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.startBuildingButton;
      Button startBuildingButton = ViewBindings.findChildViewById(rootView, id);
      if (startBuildingButton == null) {
        break missingId;
      }

      id = R.id.startingLocationContainer;
      RelativeLayout startingLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (startingLocationContainer == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textStartingLocation;
      TextView textStartingLocation = ViewBindings.findChildViewById(rootView, id);
      if (textStartingLocation == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVirtualShowing;
      TextView textVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualShowing == null) {
        break missingId;
      }

      id = R.id.virtualShowingContainer;
      RelativeLayout virtualShowingContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowingContainer == null) {
        break missingId;
      }

      id = R.id.virtualShowingInfo;
      TextView virtualShowingInfo = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowingInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new MyScheduleStartItineraryBinding((ConstraintLayout) rootView, cancelButton,
          checkboxVirtualShowing, currentLocation, dateTimeSelect, differentAddress,
          differentAddressContainer, editTextDateTimeSelect, editTextDifferentAddress,
          officeAddress, spinner, startBuildingButton, startingLocationContainer, textDateTime,
          textStartingLocation, textTitle, textVirtualShowing, virtualShowingContainer,
          virtualShowingInfo);
    }
    // getResourceName turns the stored int into the full package:type/entry name. For example, if
    // every lookup through officeAddress succeeds and spinner is absent, id still holds
    // R.id.spinner, and the message ends with id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
