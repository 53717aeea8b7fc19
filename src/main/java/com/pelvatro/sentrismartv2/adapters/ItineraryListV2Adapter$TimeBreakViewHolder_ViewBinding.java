/*
 * Connects an ItineraryListV2Adapter.TimeBreakViewHolder to the views of a time break row. Seven
 * required lookups and two optional ones fill the holder's fields, and unbind clears all nine and
 * may be called only once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryListV2Adapter$TimeBreakViewHolder_ViewBinding implements Unbinder {
  private ItineraryListV2Adapter.TimeBreakViewHolder target;

  @UiThread
  public ItineraryListV2Adapter$TimeBreakViewHolder_ViewBinding(ItineraryListV2Adapter.TimeBreakViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when the ID is missing or the view has a
    // different class.
    target.layoutTimeBreak = Utils.findRequiredViewAsType(source, R.id.layout_time_break, "field 'layoutTimeBreak'", ConstraintLayout.class);
    target.timeBreakTime = Utils.findRequiredViewAsType(source, R.id.text_view_time_break_time, "field 'timeBreakTime'", TextView.class);
    target.startingLocationText = Utils.findRequiredViewAsType(source, R.id.text_view_starting_location, "field 'startingLocationText'", TextView.class);
    // timeBreakLabel is bound to the ID textView22, so renaming that view in the layout must be
    // mirrored here.
    target.timeBreakLabel = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'timeBreakLabel'", TextView.class);
    target.editTimeBreakBtn = Utils.findRequiredViewAsType(source, R.id.edit_time_break_btn, "field 'editTimeBreakBtn'", ImageView.class);
    target.trashTimeBreakBtn = Utils.findRequiredViewAsType(source, R.id.trash_time_break_btn, "field 'trashTimeBreakBtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // These two are optional and stay null when the layout lacks circleRowLeft or circleRowRight.
    // These IDs are in camel case, unlike circle_row_left and circle_row_right in the appointment
    // row binding.
    target.circleRowLeft = Utils.findOptionalViewAsType(source, R.id.circleRowLeft, "field 'circleRowLeft'", RelativeLayout.class);
    target.circleRowRight = Utils.findOptionalViewAsType(source, R.id.circleRowRight, "field 'circleRowRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListV2Adapter.TimeBreakViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated call throw instead of clearing twice.
    this.target = null;

    target.layoutTimeBreak = null;
    target.timeBreakTime = null;
    target.startingLocationText = null;
    target.timeBreakLabel = null;
    target.editTimeBreakBtn = null;
    target.trashTimeBreakBtn = null;
    target.progressBar = null;
    target.circleRowLeft = null;
    target.circleRowRight = null;
  }
}
