/*
 * Binds the appointment-restriction add screen's view fields and its save and cancel actions to an
 * inflated layout. The constructor looks up each view by resource id, failing if a required view
 * is missing or of the wrong type, and writes it into the target's fields. The two buttons get
 * debouncing click listeners that call save() and cancel() on the target. unbind() reverses all of
 * this and works only once; a second call throws IllegalStateException because target is already
 * null.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsAppointmentRestrictionsAdd_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled and later cleared; set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private MyListingsAppointmentRestrictionsAdd target;

  /**
   * Raw save button view, kept so unbind can detach its click listener without reading the
   * target's field.
   */
  private View saveButtonView;

  /**
   * Raw cancel button view, kept for the same listener removal in unbind.
   */
  private View cancelButtonView;

  /**
   * Must run on the main thread, since it reads views and sets listeners; source is the root of
   * the inflated layout that holds every id below.
   */
  @UiThread
  public MyListingsAppointmentRestrictionsAdd_ViewBinding(MyListingsAppointmentRestrictionsAdd target,
      View source) {
    this.target = target;

    // Reused for the two button lookups, which need both the raw View for the listener and the
    // typed Button for the field.
    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.timedRule = Utils.findRequiredViewAsType(source, R.id.timedRule, "field 'timedRule'", RadioButton.class);
    target.allDayRule = Utils.findRequiredViewAsType(source, R.id.allDayRule, "field 'allDayRule'", RadioButton.class);
    target.oneTimeRule = Utils.findRequiredViewAsType(source, R.id.oneTimeRule, "field 'oneTimeRule'", RadioButton.class);
    target.repeatingRule = Utils.findRequiredViewAsType(source, R.id.repeatingRule, "field 'repeatingRule'", RadioButton.class);
    // The four date and time inputs are KeyboardEditText rather than plain text views.
    target.editStartTimeSelect = Utils.findRequiredViewAsType(source, R.id.editStartTimeSelect, "field 'editStartTimeSelect'", KeyboardEditText.class);
    target.editEndTimeSelect = Utils.findRequiredViewAsType(source, R.id.editEndTimeSelect, "field 'editEndTimeSelect'", KeyboardEditText.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.startTimeText, "field 'startTimeText'", TextView.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.endTimeText, "field 'endTimeText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.startDateText, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.endDateText, "field 'endDateText'", TextView.class);
    target.editStartDateSelect = Utils.findRequiredViewAsType(source, R.id.editStartDateSelect, "field 'editStartDateSelect'", KeyboardEditText.class);
    target.editEndDateSelect = Utils.findRequiredViewAsType(source, R.id.editEndDateSelect, "field 'editEndDateSelect'", KeyboardEditText.class);
    target.rulesWillOccurText = Utils.findRequiredViewAsType(source, R.id.rulesWillOccurText, "field 'rulesWillOccurText'", TextView.class);
    // The seven weekdays each bind a CheckBox plus a separate TextView label, from sunday through
    // saturday.
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CheckBox.class);
    target.sundayText = Utils.findRequiredViewAsType(source, R.id.sundayText, "field 'sundayText'", TextView.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CheckBox.class);
    target.mondayText = Utils.findRequiredViewAsType(source, R.id.mondayText, "field 'mondayText'", TextView.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CheckBox.class);
    target.tuesdayText = Utils.findRequiredViewAsType(source, R.id.tuesdayText, "field 'tuesdayText'", TextView.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CheckBox.class);
    target.wednesdayText = Utils.findRequiredViewAsType(source, R.id.wednesdayText, "field 'wednesdayText'", TextView.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CheckBox.class);
    target.thursdayText = Utils.findRequiredViewAsType(source, R.id.thursdayText, "field 'thursdayText'", TextView.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CheckBox.class);
    target.fridayText = Utils.findRequiredViewAsType(source, R.id.fridayText, "field 'fridayText'", TextView.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CheckBox.class);
    target.saturdayText = Utils.findRequiredViewAsType(source, R.id.saturdayText, "field 'saturdayText'", TextView.class);
    // Found untyped first, then cast, so the same view can be stored as the Button field and also
    // get the click listener; the description names both the field and the save method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // A debouncing listener drops a click that arrives before the previous click has been cleared
    // on the main thread, so a fast double tap runs save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.save();
      }
    });
    // Same lookup, cast and listener pattern as the save button, here routed to cancel().
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
    // Lookups run in order, so a missing view here aborts the constructor after the earlier fields
    // and both listeners are already set.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.checkBoxGroup = Utils.findRequiredViewAsType(source, R.id.checkBoxGroup, "field 'checkBoxGroup'", LinearLayout.class);
    target.startTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.start_time_select_container, "field 'startTimeSelectContainer'", RelativeLayout.class);
    target.endTimeSelectContainer = Utils.findRequiredViewAsType(source, R.id.end_time_select_container, "field 'endTimeSelectContainer'", RelativeLayout.class);
    target.startDateSelectContainer = Utils.findRequiredViewAsType(source, R.id.start_date_select_container, "field 'startDateSelectContainer'", RelativeLayout.class);
    target.endDateSelectContainer = Utils.findRequiredViewAsType(source, R.id.end_date_select_container, "field 'endDateSelectContainer'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call super, so that the fields and listeners below are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field cleared before any other work, so a second call fails fast
    // instead of clearing twice.
    MyListingsAppointmentRestrictionsAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the screen from holding on to a layout that is no longer
    // shown.
    target.headerText = null;
    target.timedRule = null;
    target.allDayRule = null;
    target.oneTimeRule = null;
    target.repeatingRule = null;
    target.editStartTimeSelect = null;
    target.editEndTimeSelect = null;
    target.startTimeText = null;
    target.endTimeText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.editStartDateSelect = null;
    target.editEndDateSelect = null;
    target.rulesWillOccurText = null;
    target.sunday = null;
    target.sundayText = null;
    target.monday = null;
    target.mondayText = null;
    target.tuesday = null;
    target.tuesdayText = null;
    target.wednesday = null;
    target.wednesdayText = null;
    target.thursday = null;
    target.thursdayText = null;
    target.friday = null;
    target.fridayText = null;
    target.saturday = null;
    target.saturdayText = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.spinner = null;
    target.checkBoxGroup = null;
    target.startTimeSelectContainer = null;
    target.endTimeSelectContainer = null;
    target.startDateSelectContainer = null;
    target.endDateSelectContainer = null;

    // The anonymous listeners capture the target, so they are removed from the buttons as well as
    // the stored views being dropped.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
