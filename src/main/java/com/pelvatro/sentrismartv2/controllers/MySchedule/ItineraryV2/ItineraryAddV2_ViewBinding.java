/*
 * Binds the views of an ItineraryAddV2 screen to the target's fields and wires three buttons to
 * its add, save and reset methods, using ButterKnife helpers. The constructor looks up each view
 * by resource id inside source, and ButterKnife throws if a required view is missing or has the
 * wrong type. It also keeps the three clickable views so unbind() can detach their listeners
 * later. unbind() may run only once; it nulls every bound field and listener so the target and its
 * views stop referring to each other.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItineraryAddV2_ViewBinding implements Unbinder {
  private ItineraryAddV2 target;

  /**
   * These three views are kept only so unbind() can clear the click listeners that the constructor
   * sets.
   */
  private View addShowingView;

  private View saveShowingView;

  private View resetShowingView;

  @UiThread
  public ItineraryAddV2_ViewBinding(final ItineraryAddV2 target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: it holds the raw view long enough to cast
    // it, remember it and attach its listener before the next lookup.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_container, "field 'container'", RelativeLayout.class);
    target.textItineraryName = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_name, "field 'textItineraryName'", TextView.class);
    target.textPropertyAddress = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_address, "field 'textPropertyAddress'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.itinerary_add_property_image, "field 'propertyImage'", ImageView.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.itinerary_add_button_add, "field 'addShowing' and method 'add'");
    target.addShowing = Utils.castView(view, R.id.itinerary_add_button_add, "field 'addShowing'", Button.class);
    addShowingView = view;
    // The debouncing listener drops further taps until it re-enables itself on the main thread, so
    // a rapid double tap runs add() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.itinerary_add_progress, "field 'progress'", ProgressBar.class);
    // The source view must also contain itinerary_edit_loading_bar, or construction throws here.
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.itinerary_edit_loading_bar, "field 'loadingBar'", ProgressBar.class);
    target.recyclerDuration = Utils.findRequiredViewAsType(source, R.id.itinerary_add_recycler_duration, "field 'recyclerDuration'", RecyclerView.class);
    target.spinnerAppointmentTypeDropdown = Utils.findRequiredViewAsType(source, R.id.itinerary_add_dropdown_appointment, "field 'spinnerAppointmentTypeDropdown'", Spinner.class);
    target.textAppointmentType = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_appointment, "field 'textAppointmentType'", TextView.class);
    target.recyclerDay = Utils.findRequiredViewAsType(source, R.id.itinerary_add_recycler_day, "field 'recyclerDay'", RecyclerView.class);
    target.textTimeBreak = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_time_break, "field 'textTimeBreak'", TextView.class);
    target.textNotConfirmed = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_not_confirmed, "field 'textNotConfirmed'", TextView.class);
    target.textNotYetRequested = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_not_yet_requested, "field 'textNotYetRequested'", TextView.class);
    target.textScheduleConflict = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_schedule_conflict, "field 'textScheduleConflict'", TextView.class);
    target.textUnavailableTime = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_unavailable_time, "field 'textUnavailableTime'", TextView.class);
    target.textConfirmedAppointment = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_confirmed_appointment, "field 'textConfirmedAppointment'", TextView.class);
    target.textProposedTime = Utils.findRequiredViewAsType(source, R.id.itinerary_add_text_proposed_time, "field 'textProposedTime'", TextView.class);
    // The save button follows the same pattern as the add button: look up, cast, remember for
    // unbind(), then route debounced clicks to target.save().
    view = Utils.findRequiredView(source, R.id.itinerary_add_button_save, "field 'saveShowing' and method 'save'");
    target.saveShowing = Utils.castView(view, R.id.itinerary_add_button_save, "field 'saveShowing'", Button.class);
    saveShowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    // The reset button is the last binding set up; its debounced clicks call target.reset().
    view = Utils.findRequiredView(source, R.id.itinerary_add_button_reset, "field 'resetShowing' and method 'reset'");
    target.resetShowing = Utils.castView(view, R.id.itinerary_add_button_reset, "field 'resetShowing'", Button.class);
    resetShowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryAddV2 target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind() fail fast at the check above.
    this.target = null;

    target.container = null;
    target.textItineraryName = null;
    target.textPropertyAddress = null;
    target.propertyImage = null;
    target.addShowing = null;
    target.progress = null;
    target.loadingBar = null;
    target.recyclerDuration = null;
    target.spinnerAppointmentTypeDropdown = null;
    target.textAppointmentType = null;
    target.recyclerDay = null;
    target.textTimeBreak = null;
    target.textNotConfirmed = null;
    target.textNotYetRequested = null;
    target.textScheduleConflict = null;
    target.textUnavailableTime = null;
    target.textConfirmedAppointment = null;
    target.textProposedTime = null;
    target.saveShowing = null;
    target.resetShowing = null;

    // The listeners must be removed because each anonymous listener captures target, which would
    // otherwise stay reachable from the view after unbinding.
    addShowingView.setOnClickListener(null);
    addShowingView = null;
    saveShowingView.setOnClickListener(null);
    saveShowingView = null;
    resetShowingView.setOnClickListener(null);
    resetShowingView = null;
  }
}
