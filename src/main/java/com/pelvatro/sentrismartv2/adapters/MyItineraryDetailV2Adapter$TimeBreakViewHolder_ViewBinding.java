/*
 * Connects the views of one time-break row to the fields of
 * MyItineraryDetailV2Adapter.TimeBreakViewHolder and later releases them. The constructor looks up
 * each view by resource id in the row and assigns it to the holder. unbind nulls those fields and
 * forgets the holder, and it can run only once per binding.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyItineraryDetailV2Adapter$TimeBreakViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MyItineraryDetailV2Adapter.TimeBreakViewHolder target;

  @UiThread
  public MyItineraryDetailV2Adapter$TimeBreakViewHolder_ViewBinding(
      MyItineraryDetailV2Adapter.TimeBreakViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the row has no view with this id or the view
    // is not of the given class, and it quotes the field name in the message.
    target.layoutTimeBreak = Utils.findRequiredViewAsType(source, R.id.container_itinerary_detail_next_time_break, "field 'layoutTimeBreak'", ConstraintLayout.class);
    target.timeBreakTime = Utils.findRequiredViewAsType(source, R.id.text_new_itinerary_detail_appointment_time_break_time, "field 'timeBreakTime'", TextView.class);
    target.startingLocationText = Utils.findRequiredViewAsType(source, R.id.text_new_itinerary_detail_appointment_time_break_location, "field 'startingLocationText'", TextView.class);
    target.timeBreakLabel = Utils.findRequiredViewAsType(source, R.id.text_new_itinerary_detail_appointment_time_break_detail, "field 'timeBreakLabel'", TextView.class);
    target.editTimeBreakBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_time_break_edit_appointment, "field 'editTimeBreakBtn'", ImageView.class);
    target.trashTimeBreakBtn = Utils.findRequiredViewAsType(source, R.id.button_itinerary_detail_time_break_trash_appointment, "field 'trashTimeBreakBtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_new_itinerary_detail_verify_time_break, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItineraryDetailV2Adapter.TimeBreakViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even while the holder object is
    // still reachable.
    target.layoutTimeBreak = null;
    target.timeBreakTime = null;
    target.startingLocationText = null;
    target.timeBreakLabel = null;
    target.editTimeBreakBtn = null;
    target.trashTimeBreakBtn = null;
    target.progressBar = null;
  }
}
