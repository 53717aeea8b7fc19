/*
 * ButterKnife binding for MyListingsAutoConfirmRulesAdd. The constructor looks up the header, date
 * and time labels, the day labels, the progress bar, the save and cancel buttons, the four date
 * and time inputs with their containers, four radio buttons, a layout and seven day checkboxes. It
 * stores each in a field of the target. Only save and cancel get listeners, both debounced; every
 * other view is just assigned, so the target wires any other behavior itself. unbind clears all
 * fields and the two kept button views, and it throws when called twice.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsAutoConfirmRulesAdd_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses that to detect a repeat call.
   */
  private MyListingsAutoConfirmRulesAdd target;

  /**
   * Kept only so unbind can remove the click listeners from these two buttons.
   */
  private View viewCancelButton;

  private View viewSaveButton;

  @UiThread
  public MyListingsAutoConfirmRulesAdd_ViewBinding(final MyListingsAutoConfirmRulesAdd target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing from source or has a different type, so the layout
    // must contain all of these ids.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.text_start_date, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_end_date, "field 'endDateText'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'startTimeText'", TextView.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'endTimeText'", TextView.class);
    target.rulesWillOccurText = Utils.findRequiredViewAsType(source, R.id.text_rules_will_occur_every, "field 'rulesWillOccurText'", TextView.class);
    // TextViews for the seven day labels; the matching CheckBoxes are bound separately further
    // down.
    target.sundayText = Utils.findRequiredViewAsType(source, R.id.text_sunday, "field 'sundayText'", TextView.class);
    target.mondayText = Utils.findRequiredViewAsType(source, R.id.text_monday, "field 'mondayText'", TextView.class);
    target.tuesdayText = Utils.findRequiredViewAsType(source, R.id.text_tuesday, "field 'tuesdayText'", TextView.class);
    target.wednesdayText = Utils.findRequiredViewAsType(source, R.id.text_wednesday, "field 'wednesdayText'", TextView.class);
    target.thursdayText = Utils.findRequiredViewAsType(source, R.id.text_thursday, "field 'thursdayText'", TextView.class);
    target.fridayText = Utils.findRequiredViewAsType(source, R.id.text_friday, "field 'fridayText'", TextView.class);
    target.saturdayText = Utils.findRequiredViewAsType(source, R.id.text_saturday, "field 'saturdayText'", TextView.class);
    // The spinner field is the ProgressBar with id progress_spinner.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'spinner'", ProgressBar.class);
    // Save is looked up first and cancel second; each debounced listener forwards the click to a
    // no-argument method.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    viewSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The four KeyboardEditText inputs are bound without listeners, so opening any date or time
    // picker is up to the target.
    target.editStartDateSelect = Utils.findRequiredViewAsType(source, R.id.edit_start_date_select, "field 'editStartDateSelect'", KeyboardEditText.class);
    // The containers are bound separately from the inputs they hold; this binding does not link a
    // container to its input.
    target.endTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.end_time_select_container, "field 'endTimeSelectContainer'", RelativeLayout.class);
    target.startTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.start_time_select_container, "field 'startTimeSelectContainer'", RelativeLayout.class);
    target.endDateSelectContainer = Utils.findRequiredViewAsType(source, R.id.end_date_select_container, "field 'endDateSelectContainer'", RelativeLayout.class);
    target.startDateSelectContainer = Utils.findRequiredViewAsType(source, R.id.start_date_select_container, "field 'startDateSelectContainer'", RelativeLayout.class);
    target.editEndDateSelect = Utils.findRequiredViewAsType(source, R.id.edit_end_date_select, "field 'editEndDateSelect'", KeyboardEditText.class);
    target.editStartTimeSelect = Utils.findRequiredViewAsType(source, R.id.edit_start_time_select, "field 'editStartTimeSelect'", KeyboardEditText.class);
    target.editEndTimeSelect = Utils.findRequiredViewAsType(source, R.id.edit_end_time_select, "field 'editEndTimeSelect'", KeyboardEditText.class);
    // The four radio buttons are bound one by one; no group or listener is set here, so any
    // exclusivity comes from the layout or the target.
    target.allDayRule = Utils.findRequiredViewAsType(source, R.id.radio_all_day, "field 'allDayRule'", RadioButton.class);
    target.timedRule = Utils.findRequiredViewAsType(source, R.id.radio_timed, "field 'timedRule'", RadioButton.class);
    target.oneTimeRule = Utils.findRequiredViewAsType(source, R.id.radio_one_time, "field 'oneTimeRule'", RadioButton.class);
    target.repeatingRule = Utils.findRequiredViewAsType(source, R.id.radio_repeating, "field 'repeatingRule'", RadioButton.class);
    // The LinearLayout is bound apart from the seven checkboxes below, and nothing here ties them
    // together.
    target.checkBoxGroup = Utils.findRequiredViewAsType(source, R.id.check_group, "field 'checkBoxGroup'", LinearLayout.class);
    // Day checkboxes in Sunday-to-Saturday order, matching the label fields above.
    target.sunday = Utils.findRequiredViewAsType(source, R.id.check_sunday, "field 'sunday'", CheckBox.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.check_monday, "field 'monday'", CheckBox.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.check_tuesday, "field 'tuesday'", CheckBox.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.check_wednesday, "field 'wednesday'", CheckBox.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.check_thursday, "field 'thursday'", CheckBox.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.check_friday, "field 'friday'", CheckBox.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.check_saturday, "field 'saturday'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsAutoConfirmRulesAdd target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so the controller drops its
    // references to the old views.
    target.headerText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.startTimeText = null;
    target.endTimeText = null;
    target.rulesWillOccurText = null;
    target.sundayText = null;
    target.mondayText = null;
    target.tuesdayText = null;
    target.wednesdayText = null;
    target.thursdayText = null;
    target.fridayText = null;
    target.saturdayText = null;
    target.spinner = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.editStartDateSelect = null;
    target.endTimeSelectContainer = null;
    target.startTimeSelectContainer = null;
    target.endDateSelectContainer = null;
    target.startDateSelectContainer = null;
    target.editEndDateSelect = null;
    target.editStartTimeSelect = null;
    target.editEndTimeSelect = null;
    target.allDayRule = null;
    target.timedRule = null;
    target.oneTimeRule = null;
    target.repeatingRule = null;
    target.checkBoxGroup = null;
    target.sunday = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;

    // Only the two buttons had listeners, so only they are detached before their references are
    // cleared.
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
  }
}
