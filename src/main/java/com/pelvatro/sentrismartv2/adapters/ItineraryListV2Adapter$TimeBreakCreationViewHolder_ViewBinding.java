/*
 * Connects an ItineraryListV2Adapter.TimeBreakCreationViewHolder to the seven views of the time
 * break form and stores each in a holder field; unbind clears all of them and may be called only
 * once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryListV2Adapter$TimeBreakCreationViewHolder_ViewBinding implements Unbinder {
  private ItineraryListV2Adapter.TimeBreakCreationViewHolder target;

  @UiThread
  public ItineraryListV2Adapter$TimeBreakCreationViewHolder_ViewBinding(ItineraryListV2Adapter.TimeBreakCreationViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required, so ButterKnife throws IllegalStateException if a row lacks
    // any of these IDs or a view has another class.
    target.timeBreakCreationContainer = Utils.findRequiredViewAsType(source, R.id.time_break_creation_container, "field 'timeBreakCreationContainer'", ConstraintLayout.class);
    // durationSpinner is a Spinner for choosing a value, while the field named spinner below is a
    // ProgressBar bound to time_break_creation_spinner.
    target.durationSpinner = Utils.findRequiredViewAsType(source, R.id.time_break_spinner_duration, "field 'durationSpinner'", Spinner.class);
    target.editTextLocation = Utils.findRequiredViewAsType(source, R.id.time_break_edit_text_location, "field 'editTextLocation'", EditText.class);
    target.saveTimeBreak = Utils.findRequiredViewAsType(source, R.id.saveTimeBreak, "field 'saveTimeBreak'", Button.class);
    target.addTimeBreakText = Utils.findRequiredViewAsType(source, R.id.text_view_add_time_break, "field 'addTimeBreakText'", TextView.class);
    // cancelTimeBreak is bound as a TextView while saveTimeBreak is a Button, so changing either
    // view's class in the layout means changing the class here too.
    target.cancelTimeBreak = Utils.findRequiredViewAsType(source, R.id.cancelTimeBreak, "field 'cancelTimeBreak'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.time_break_creation_spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListV2Adapter.TimeBreakCreationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeBreakCreationContainer = null;
    target.durationSpinner = null;
    target.editTextLocation = null;
    target.saveTimeBreak = null;
    target.addTimeBreakText = null;
    target.cancelTimeBreak = null;
    target.spinner = null;
  }
}
