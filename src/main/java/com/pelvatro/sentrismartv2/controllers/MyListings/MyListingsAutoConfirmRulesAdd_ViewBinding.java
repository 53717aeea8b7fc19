/*
 * Binds the views of the auto-confirm rule add screen to fields of its target in a single pass
 * over the inflated view tree. Each lookup requires the id to exist and the view to have the given
 * class. If either check fails, Butter Knife raises an error that quotes the field description.
 * The target's fields are usable only after this constructor returns. Only the save button gets a
 * click handler here, and it forwards to target.save(). unbind() leaves every field and the
 * listener in place.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsAutoConfirmRulesAdd_ViewBinding implements Unbinder {
    public MyListingsAutoConfirmRulesAdd_ViewBinding(final MyListingsAutoConfirmRulesAdd target, View source) {
        // The quoted string is used only in the error raised when the id is missing or the view
        // has another class. It names the field, so a mismatch between layout and controller can
        // be traced.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
        target.timedRule = Utils.findRequiredViewAsType(source, R.id.timed_rule, "field 'timedRule'", RadioButton.class);
        target.allDayRule = Utils.findRequiredViewAsType(source, R.id.all_day_rule, "field 'allDayRule'", RadioButton.class);
        target.oneTimeRule = Utils.findRequiredViewAsType(source, R.id.one_time_rule, "field 'oneTimeRule'", RadioButton.class);
        target.repeatingRule = Utils.findRequiredViewAsType(source, R.id.repeating_rule, "field 'repeatingRule'", RadioButton.class);
        // Each of the four KeyboardEditText selectors for start/end time and start/end date has a
        // matching TextView label. Each also has a RelativeLayout container, bound at the end of
        // this constructor.
        target.editStartTimeSelect = Utils.findRequiredViewAsType(source, R.id.start_time_select, "field 'editStartTimeSelect'",
                KeyboardEditText.class);
        target.editEndTimeSelect = Utils.findRequiredViewAsType(source, R.id.end_time_select, "field 'editEndTimeSelect'", KeyboardEditText.class);
        target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeText'", TextView.class);
        target.endTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTimeText'", TextView.class);
        target.startDateText = Utils.findRequiredViewAsType(source, R.id.start_date_text, "field 'startDateText'", TextView.class);
        target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'endDateText'", TextView.class);
        target.editStartDateSelect = Utils.findRequiredViewAsType(source, R.id.start_date_select, "field 'editStartDateSelect'",
                KeyboardEditText.class);
        target.editEndDateSelect = Utils.findRequiredViewAsType(source, R.id.end_date_select, "field 'editEndDateSelect'", KeyboardEditText.class);
        target.rulesWillOccurText = Utils.findRequiredViewAsType(source, R.id.text_rules_will_occur, "field 'rulesWillOccurText'", TextView.class);
        // The weekdays are bound as seven CheckBox/TextView pairs, Sunday through Saturday. The
        // label is a separate view from its checkbox, so a day's text and its checked state are
        // reached through different fields.
        target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CheckBox.class);
        target.sundayText = Utils.findRequiredViewAsType(source, R.id.text_sunday, "field 'sundayText'", TextView.class);
        target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CheckBox.class);
        target.mondayText = Utils.findRequiredViewAsType(source, R.id.text_monday, "field 'mondayText'", TextView.class);
        target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CheckBox.class);
        target.tuesdayText = Utils.findRequiredViewAsType(source, R.id.text_tuesday, "field 'tuesdayText'", TextView.class);
        target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CheckBox.class);
        target.wednesdayText = Utils.findRequiredViewAsType(source, R.id.text_wednesday, "field 'wednesdayText'", TextView.class);
        target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CheckBox.class);
        target.thursdayText = Utils.findRequiredViewAsType(source, R.id.text_thursday, "field 'thursdayText'", TextView.class);
        target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CheckBox.class);
        target.fridayText = Utils.findRequiredViewAsType(source, R.id.text_friday, "field 'fridayText'", TextView.class);
        target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CheckBox.class);
        target.saturdayText = Utils.findRequiredViewAsType(source, R.id.text_saturday, "field 'saturdayText'", TextView.class);
        View view;
        // Save is looked up untyped first, so the same View can be cast into the field and also
        // given the listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'save'");
        target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a rapid double tap calls save() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        // Cancel is bound as a field only, with no listener attached here. Any reaction to it must
        // be set up by the target itself.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.checkBoxGroup = Utils.findRequiredViewAsType(source, R.id.check_box_group, "field 'checkBoxGroup'", LinearLayout.class);
        target.startTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.edit_text_start_time_select,
                "field 'startTimeSelectContainer'", RelativeLayout.class);
        target.endTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.edit_text_end_time_select,
                "field 'endTimeSelectContainer'", RelativeLayout.class);
        target.startDateSelectContainer = Utils.findRequiredViewAsType(source, R.id.edit_text_start_date_select,
                "field 'startDateSelectContainer'", RelativeLayout.class);
        target.endDateSelectContainer = Utils.findRequiredViewAsType(source, R.id.edit_text_end_date_select,
                "field 'endDateSelectContainer'", RelativeLayout.class);
    }

    /**
     * unbind() does nothing. After it returns, the target's fields still reference the views and
     * the save listener stays attached.
     */
    @Override
    public void unbind() {
    }

    }
