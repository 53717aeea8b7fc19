/*
 * Looks up each view a ScheduleShowing screen needs in an inflated layout by resource id, casts it
 * to its widget type and stores it in the target's fields, then wires the schedule and cancel
 * buttons to the target's submit and cancelClick methods. All lookups happen once, in the
 * constructor, on the UI thread. unbind undoes this by nulling the target's fields and detaching
 * both click listeners. The binding can be cleared only once, because a second unbind call finds
 * no target and throws.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ScheduleShowing_ViewBinding implements Unbinder {
  private ScheduleShowing target;

  /**
   * Kept only so unbind can remove the click listener. The target's Button field is nulled first,
   * so it cannot be used for that.
   */
  private View buttonScheduleView;

  private View buttonCancelView;

  @UiThread
  public ScheduleShowing_ViewBinding(ScheduleShowing target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView. The quoted text only names the field in that error message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.imageClient, "field 'imageClient'", ImageView.class);
    target.imageProperty = Utils.findRequiredViewAsType(source, R.id.imageProperty, "field 'imageProperty'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.editDateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinnerDuration, "field 'spinnerDuration'", Spinner.class);
    // Fetched as a plain View first because the same view both fills a field and takes a click
    // listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.buttonSchedule, "field 'buttonSchedule' and method 'submit'");
    target.buttonSchedule = Utils.castView(view, R.id.buttonSchedule, "field 'buttonSchedule'", Button.class);
    buttonScheduleView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, so a
    // quick double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
    target.textShowingType = Utils.findRequiredViewAsType(source, R.id.textShowingType, "field 'textShowingType'", TextView.class);
    target.spinnerShowingTypeDropdown = Utils.findRequiredViewAsType(source, R.id.spinnerShowingTypeDropdown, "field 'spinnerShowingTypeDropdown'", Spinner.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleShowing target = this.target;
    // A second unbind lands here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later step throws.
    this.target = null;

    target.textName = null;
    target.textEmail = null;
    target.textAddress = null;
    target.imageClient = null;
    target.imageProperty = null;
    target.textTitle = null;
    target.editDateTimeSelect = null;
    target.spinnerDuration = null;
    target.buttonSchedule = null;
    target.buttonCancel = null;
    target.textDateTime = null;
    target.textDuration = null;
    target.textShowingType = null;
    target.spinnerShowingTypeDropdown = null;
    target.spinner = null;
    target.progress = null;

    // Removing the listener drops the anonymous class's reference to the target. Without it, the
    // view would keep the screen object alive.
    buttonScheduleView.setOnClickListener(null);
    buttonScheduleView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
