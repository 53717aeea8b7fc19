/*
 * Wraps a RelativeLayout root inflated from my_listings_auto_confirm_rules_add_layout and keeps a
 * direct reference to each of its named child views, so callers read widgets from fields instead
 * of looking them up by ID. Both inflate overloads lead into bind, which resolves every required
 * ID below the root and then passes the whole set to the private constructor. An instance exists
 * only when every listed view is present, because the first absent one makes bind throw an
 * exception naming its resource. Every reference is final and is fixed when the constructor runs.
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
 * Implements ViewBinding so generic code can reach the inflated root through getRoot without
 * knowing this concrete layout type.
 */
public final class MyListingsAutoConfirmRulesAddLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the same object passed to bind; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled once by a lookup in bind and cannot be reassigned, so it
   * stays tied to the hierarchy this binding was built from; inflating the layout again needs a
   * new binding.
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
   * Typed as KeyboardEditText, and bind assigns whatever view carries this ID to that type, so a
   * layout that puts a different view class under end_date_select fails with a ClassCastException
   * inside bind.
   */
  @NonNull
  public final KeyboardEditText endDateSelect;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final KeyboardEditText endTimeSelect;

  @NonNull
  public final TextView endTimeText;

  /**
   * One of seven day check boxes, and each has a separately bound label (textMonday through
   * textSunday), so the layout must supply both the box and its label for bind to succeed.
   */
  @NonNull
  public final CheckBox friday;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final CheckBox monday;

  @NonNull
  public final RadioButton oneTimeRule;

  /**
   * Both radio groups are bound alongside their individual radio buttons; this class only stores
   * references, so which option is checked is read from these fields by the code that uses them.
   */
  @NonNull
  public final RadioGroup repeatRules;

  @NonNull
  public final RadioButton repeatingRule;

  @NonNull
  public final CheckBox saturday;

  @NonNull
  public final Button saveButton;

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
   * Private, so instances in this class come only from bind, which passes each argument only after
   * it was found non-null; the body copies each argument into the field of the same name.
   */
  private MyListingsAutoConfirmRulesAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton allDayRule, @NonNull Button cancelButton,
      @NonNull LinearLayout checkBoxGroup, @NonNull RelativeLayout content,
      @NonNull RelativeLayout editTextEndDateSelect,
      @NonNull RelativeLayout editTextEndTimeSelect,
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
   * Returns the root stored at construction with its concrete RelativeLayout type, which satisfies
   * ViewBinding without a cast at the call site.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the root that need a parent are not
   * applied, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static MyListingsAutoConfirmRulesAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so layout params can be built, then attaches by hand when
   * attachToParent is true; a null parent together with true fails in parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static MyListingsAutoConfirmRulesAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.my_listings_auto_confirm_rules_add_layout, parent, false);
    // Adding the view after inflation produces the same attached result as letting the inflater
    // attach, while root still points at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must itself be a RelativeLayout
   * because the final step casts it, and all 40 child IDs must be found beneath it.
   */
  @NonNull
  public static MyListingsAutoConfirmRulesAddLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID whose
    // lookup returned null, and the code after the block reports that one.
    missingId: {
      // Lookups run in field-name order and stop at the first miss, so only one missing view is
      // reported per call: if both friday and sunday are absent, friday is checked first and
      // named, and sunday is reported only after friday is restored.
      id = R.id.all_day_rule;
      RadioButton allDayRule = ViewBindings.findChildViewById(rootView, id);
      if (allDayRule == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box_group;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText_end_date_select;
      RelativeLayout editTextEndDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndDateSelect == null) {
        break missingId;
      }

      id = R.id.editText_end_time_select;
      RelativeLayout editTextEndTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndTimeSelect == null) {
        break missingId;
      }

      id = R.id.editText_start_date_select;
      RelativeLayout editTextStartDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartDateSelect == null) {
        break missingId;
      }

      id = R.id.editText_start_time_select;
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

      id = R.id.one_time_rule;
      RadioButton oneTimeRule = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeRule == null) {
        break missingId;
      }

      id = R.id.repeat_rules;
      RadioGroup repeatRules = ViewBindings.findChildViewById(rootView, id);
      if (repeatRules == null) {
        break missingId;
      }

      id = R.id.repeating_rule;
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

      id = R.id.time_rules;
      RadioGroup timeRules = ViewBindings.findChildViewById(rootView, id);
      if (timeRules == null) {
        break missingId;
      }

      id = R.id.timed_rule;
      RadioButton timedRule = ViewBindings.findChildViewById(rootView, id);
      if (timedRule == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CheckBox wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only after all 40 lookups return non-null; the cast still throws
      // ClassCastException if the root is not a RelativeLayout, even when every child was found.
      return new MyListingsAutoConfirmRulesAddLayoutBinding((RelativeLayout) rootView, allDayRule,
          cancelButton, checkBoxGroup, content, editTextEndDateSelect, editTextEndTimeSelect,
          editTextStartDateSelect, editTextStartTimeSelect, endDateSelect, endDateText,
          endTimeSelect, endTimeText, friday, headerContainer, monday, oneTimeRule, repeatRules,
          repeatingRule, saturday, saveButton, spinner, startDateSelect, startDateText,
          startTimeSelect, startTimeText, sunday, textFriday, textHeader, textMonday,
          textRulesWillOccur, textSaturday, textSunday, textThursday, textTuesday, textWednesday,
          thursday, timeRules, timedRule, tuesday, wednesday);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for a readable message, and throws Resources.NotFoundException if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between layout and binding as soon as bind runs, instead of later as a
    // null field dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
