/*
 * Connects an ItineraryListV2 to the views of its inflated layout and later undoes that
 * connection. The constructor finds each view by id in source, casts it into the controller's
 * matching field, and attaches click listeners that call onUpcomingBtnClick,
 * onPastItinerariesClick and onAddItineraryClick. The three clickable views are kept in fields so
 * that unbind can detach their listeners. unbind clears the controller's view fields and may run
 * only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryListV2_ViewBinding implements Unbinder {
  private ItineraryListV2 target;

  private View view7f0a0155;

  private View view7f0a0154;

  private View view7f0a005e;

  @UiThread
  public ItineraryListV2_ViewBinding(ItineraryListV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using this description
    // string in its message. A layout that drops one of these ids therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.upcoming_btn, "field 'upcomingBtn' and method 'onUpcomingBtnClick'");
    target.upcomingBtn = Utils.castView(view, R.id.upcoming_btn, "field 'upcomingBtn'", Button.class);
    view7f0a0155 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after one already handled, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpcomingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.past_itineraries, "field 'pastItineraries' and method 'onPastItinerariesClick'");
    target.pastItineraries = Utils.castView(view, R.id.past_itineraries, "field 'pastItineraries'", Button.class);
    view7f0a0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPastItinerariesClick();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.itineraryRecyclerList = Utils.findRequiredViewAsType(source, R.id.itinerary_recycler_list, "field 'itineraryRecyclerList'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
    // add_itinerary is bound only for its click; the controller has no field for it.
    view = Utils.findRequiredView(source, R.id.add_itinerary, "method 'onAddItineraryClick'");
    view7f0a005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddItineraryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListV2 target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upcomingBtn = null;
    target.pastItineraries = null;
    target.spinner = null;
    target.itineraryRecyclerList = null;
    target.titleText = null;
    target.resultMessage = null;

    // Removing the listeners leaves the views with no reference back to the controller.
    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
    view7f0a0154.setOnClickListener(null);
    view7f0a0154 = null;
    view7f0a005e.setOnClickListener(null);
    view7f0a005e = null;
  }
}
