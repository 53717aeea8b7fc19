/*
 * Gives typed, non-null access to the views of the
 * my_listings_appointment_restrictions_edit_layout layout, whose top-level view is a
 * RelativeLayout. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up 40 descendant views by ID, fails on the first one absent, and otherwise hands them all
 * to the private constructor. Callers then reach each view through a public final field, and the
 * top-level view through getRoot. No state is shared between instances, and fields never change
 * once set.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * One instance wraps one inflated view tree; its references stay tied to that tree, so a second
 * inflate or bind yields a separate instance with its own views.
 */
public final class MyListingsAppointmentRestrictionsEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact View object given to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once, by the constructor, from a lookup in bind that already
   * rejected null, so code holding an instance can use any field without a null check.
   */
  @NonNull
  public final RadioButton allDayRule;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout editTextEndDateSelect;

  @NonNull
  public final RelativeLayout editTextEndTimeSelect;

  @NonNull
  public final RelativeLayout editTextStartDateSelect;

  @NonNull
  public final RelativeLayout editTextStartTimeSelect;

  /**
   * KeyboardEditText comes from the app's components package; because findChildViewById is
   * generic, a view of another class under this ID fails with ClassCastException at its assignment
   * in bind rather than at a later use.
   */
  @NonNull
  public final KeyboardEditText endDateSelect;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final KeyboardEditText endTimeSelect;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final CheckBox friday;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final CheckBox monday;

  @NonNull
  public final RadioButton oneTimeRule;

  /**
   * Bound by ID like the other fields; nothing here links the RadioButton fields to either
   * RadioGroup, so that nesting lives only in the layout resource.
   */
  @NonNull
  public final RadioGroup repeatRules;

  @NonNull
  public final RadioButton repeatingRule;

  @NonNull
  public final CheckBox saturday;

  @NonNull
  public final Button saveButton;

  /**
   * Fetched and checked like every other view, so the layout must contain it even where the screen
   * keeps it hidden.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final KeyboardEditText startDateSelect;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final KeyboardEditText startTimeSelect;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final CheckBox sunday;

  @NonNull
  public final TextView textFriday;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMonday;

  @NonNull
  public final TextView textRulesWillOccur;

  @NonNull
  public final TextView textSaturday;

  @NonNull
  public final TextView textSunday;

  @NonNull
  public final TextView textThursday;

  @NonNull
  public final TextView textTuesday;

  @NonNull
  public final TextView textWednesday;

  @NonNull
  public final CheckBox thursday;

  @NonNull
  public final RadioGroup timeRules;

  @NonNull
  public final RadioButton timedRule;

  @NonNull
  public final CheckBox tuesday;

  @NonNull
  public final CheckBox wednesday;

  /**
   * Private, and bind is its only caller. Thirteen parameters are TextViews and seven are
   * CheckBoxes, so swapping two arguments of the same type still compiles but binds the wrong
   * views; the order here must match the call at the end of bind.
   */
  private MyListingsAppointmentRestrictionsEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton allDayRule, @NonNull Button cancelButton,
      @NonNull LinearLayout checkBoxGroup, @NonNull RelativeLayout content,
      @NonNull RelativeLayout editTextEndDateSelect, @NonNull RelativeLayout editTextEndTimeSelect,
      @NonNull RelativeLayout editTextStartDateSelect,
      @NonNull RelativeLayout editTextStartTimeSelect, @NonNull KeyboardEditText endDateSelect,
      @NonNull TextView endDateText, @NonNull KeyboardEditText endTimeSelect,
      @NonNull TextView endTimeText, @NonNull CheckBox friday,
      @NonNull RelativeLayout headerContainer, @NonNull CheckBox monday,
      @NonNull RadioButton oneTimeRule, @NonNull RadioGroup repeatRules,
      @NonNull RadioButton repeatingRule, @NonNull CheckBox saturday, @NonNull Button saveButton,
      @NonNull ProgressBar spinner, @NonNull KeyboardEditText startDateSelect,
      @NonNull TextView startDateText, @NonNull KeyboardEditText startTimeSelect,
      @NonNull TextView startTimeText, @NonNull CheckBox sunday, @NonNull TextView textFriday,
      @NonNull TextView textHeader, @NonNull TextView textMonday,
      @NonNull TextView textRulesWillOccur, @NonNull TextView textSaturday,
      @NonNull TextView textSunday, @NonNull TextView textThursday, @NonNull TextView textTuesday,
      @NonNull TextView textWednesday, @NonNull CheckBox thursday, @NonNull RadioGroup timeRules,
      @NonNull RadioButton timedRule, @NonNull CheckBox tuesday, @NonNull CheckBox wednesday) {
    // Plain assignments with no checks; null rejection happens earlier in bind, and nothing calls
    // this constructor with unchecked values.
    this.rootView = rootView;
    this.allDayRule = allDayRule;
    this.cancelButton = cancelButton;
    this.checkBoxGroup = checkBoxGroup;
    this.content = content;
    this.editTextEndDateSelect = editTextEndDateSelect;
    this.editTextEndTimeSelect = editTextEndTimeSelect;
    this.editTextStartDateSelect = editTextStartDateSelect;
    this.editTextStartTimeSelect = editTextStartTimeSelect;
    this.endDateSelect = endDateSelect;
    this.endDateText = endDateText;
    this.endTimeSelect = endTimeSelect;
    this.endTimeText = endTimeText;
    this.friday = friday;
    this.headerContainer = headerContainer;
    this.monday = monday;
    this.oneTimeRule = oneTimeRule;
    this.repeatRules = repeatRules;
    this.repeatingRule = repeatingRule;
    this.saturday = saturday;
    this.saveButton = saveButton;
    this.spinner = spinner;
    this.startDateSelect = startDateSelect;
    this.startDateText = startDateText;
    this.startTimeSelect = startTimeSelect;
    this.startTimeText = startTimeText;
    this.sunday = sunday;
    this.textFriday = textFriday;
    this.textHeader = textHeader;
    this.textMonday = textMonday;
    this.textRulesWillOccur = textRulesWillOccur;
    this.textSaturday = textSaturday;
    this.textSunday = textSunday;
    this.textThursday = textThursday;
    this.textTuesday = textTuesday;
    this.textWednesday = textWednesday;
    this.thursday = thursday;
    this.timeRules = timeRules;
    this.timedRule = timedRule;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  /**
   * Returns the same object that was passed to bind, typed as RelativeLayout, which satisfies the
   * ViewBinding contract with a narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any container;
   * use the three-argument overload when the eventual parent is known.
   */
  @NonNull
  public static MyListingsAppointmentRestrictionsEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used for layout parameters even when attachToParent is false. Passing
   * attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MyListingsAppointmentRestrictionsEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.my_listings_appointment_restrictions_edit_layout, parent, false);
    // Attaching happens only after inflation, so the returned binding still wraps the layout root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated layout can still fail here if the resource lacks one of the required IDs, in
    // which case no binding is returned and the view stays attached to the parent if it was added
    // above.
    return bind(root);
  }

  /**
   * Requires a view whose class is RelativeLayout or a subclass of it and which contains all 40
   * IDs below it; findChildViewById searches the root's children and their descendants, so a match
   * on the root itself does not count.
   */
  @NonNull
  public static MyListingsAppointmentRestrictionsEditLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // error path, with no flag or nested ifs; only a full run of lookups reaches the return.
    missingId: {
      // id is updated before each lookup and is never changed afterward, so when a break occurs it
      // still holds the ID that was not found.
      id = R.id.all_day_rule;
      RadioButton allDayRule = ViewBindings.findChildViewById(rootView, id);
      if (allDayRule == null) {
        break missingId;
      }

      // Lookups run in a fixed order, which decides what gets reported: if both cancel_button and
      // spinner are absent, the exception names cancel_button, because its check comes first and
      // the break ends the search.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkBoxGroup;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editTextEndDateSelect;
      RelativeLayout editTextEndDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndDateSelect == null) {
        break missingId;
      }

      id = R.id.editTextEndTimeSelect;
      RelativeLayout editTextEndTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndTimeSelect == null) {
        break missingId;
      }

      id = R.id.editTextStartDateSelect;
      RelativeLayout editTextStartDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartDateSelect == null) {
        break missingId;
      }

      id = R.id.editTextStartTimeSelect;
      RelativeLayout editTextStartTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartTimeSelect == null) {
        break missingId;
      }

      id = R.id.end_date_select;
      KeyboardEditText endDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (endDateSelect == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.end_time_select;
      KeyboardEditText endTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSelect == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.friday;
      CheckBox friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.monday;
      CheckBox monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.oneTimeRule;
      RadioButton oneTimeRule = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeRule == null) {
        break missingId;
      }

      id = R.id.repeatRules;
      RadioGroup repeatRules = ViewBindings.findChildViewById(rootView, id);
      if (repeatRules == null) {
        break missingId;
      }

      id = R.id.repeatingRule;
      RadioButton repeatingRule = ViewBindings.findChildViewById(rootView, id);
      if (repeatingRule == null) {
        break missingId;
      }

      id = R.id.saturday;
      CheckBox saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.start_date_select;
      KeyboardEditText startDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (startDateSelect == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_time_select;
      KeyboardEditText startTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSelect == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.sunday;
      CheckBox sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.text_friday;
      TextView textFriday = ViewBindings.findChildViewById(rootView, id);
      if (textFriday == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_monday;
      TextView textMonday = ViewBindings.findChildViewById(rootView, id);
      if (textMonday == null) {
        break missingId;
      }

      id = R.id.text_rules_will_occur;
      TextView textRulesWillOccur = ViewBindings.findChildViewById(rootView, id);
      if (textRulesWillOccur == null) {
        break missingId;
      }

      id = R.id.text_saturday;
      TextView textSaturday = ViewBindings.findChildViewById(rootView, id);
      if (textSaturday == null) {
        break missingId;
      }

      id = R.id.text_sunday;
      TextView textSunday = ViewBindings.findChildViewById(rootView, id);
      if (textSunday == null) {
        break missingId;
      }

      id = R.id.text_thursday;
      TextView textThursday = ViewBindings.findChildViewById(rootView, id);
      if (textThursday == null) {
        break missingId;
      }

      id = R.id.text_tuesday;
      TextView textTuesday = ViewBindings.findChildViewById(rootView, id);
      if (textTuesday == null) {
        break missingId;
      }

      id = R.id.text_wednesday;
      TextView textWednesday = ViewBindings.findChildViewById(rootView, id);
      if (textWednesday == null) {
        break missingId;
      }

      id = R.id.thursday;
      CheckBox thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.timeRules;
      RadioGroup timeRules = ViewBindings.findChildViewById(rootView, id);
      if (timeRules == null) {
        break missingId;
      }

      id = R.id.timedRule;
      RadioButton timedRule = ViewBindings.findChildViewById(rootView, id);
      if (timedRule == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      // Last of the 40 checks; reaching the line after it proves every local below is non-null.
      id = R.id.wednesday;
      CheckBox wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The cast is unchecked until run time: a root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups have already succeeded.
      return new MyListingsAppointmentRestrictionsEditLayoutBinding((RelativeLayout) rootView,
          allDayRule, cancelButton, checkBoxGroup, content, editTextEndDateSelect,
          editTextEndTimeSelect, editTextStartDateSelect, editTextStartTimeSelect, endDateSelect,
          endDateText, endTimeSelect, endTimeText, friday, headerContainer, monday, oneTimeRule,
          repeatRules, repeatingRule, saturday, saveButton, spinner, startDateSelect, startDateText,
          startTimeSelect, startTimeText, sunday, textFriday, textHeader, textMonday,
          textRulesWillOccur, textSaturday, textSunday, textThursday, textTuesday, textWednesday,
          thursday, timeRules, timedRule, tuesday, wednesday);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing friday view is reported by that readable name rather
    // than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is surfaced as NullPointerException carrying the resource name, so callers of
    // bind or either inflate overload must treat a mismatched layout as a run-time crash, not as a
    // null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
