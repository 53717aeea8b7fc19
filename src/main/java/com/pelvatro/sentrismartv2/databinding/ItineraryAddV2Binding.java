/*
 * Binds the views of the itinerary_add_v2 layout to typed public fields, so callers reach them
 * without repeated findViewById calls. Callers either use inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a view tree that is already inflated. bind
 * looks up each required child id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it passes every found view, along with the root, into the
 * private constructor. The resulting object only holds references into the single tree returned by
 * getRoot and keeps no other state.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Instances can only come from bind, because the constructor is private; once construction
 * succeeds, every public field is final and points to a non-null view.
 */
public final class ItineraryAddV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appointmentTypeContainer;

  @NonNull
  public final Spinner appointmentTypeDropdown;

  @NonNull
  public final Button buttonAddShowing;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSaveShowing;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout editTextAppointmentTypeDropdown;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout itineraryHeader;

  @NonNull
  public final LinearLayout itineraryInfoContainer;

  @NonNull
  public final RelativeLayout keyContainer;

  @NonNull
  public final LinearLayout keyRow1;

  @NonNull
  public final LinearLayout keyRow2;

  @NonNull
  public final LinearLayout keyRow3;

  /**
   * One of two ProgressBar fields. progress and spinner are looked up by different ids and are
   * separate views.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final RecyclerView recyclerDates;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerDuration;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAppointmentType;

  @NonNull
  public final TextView textItineraryDate;

  @NonNull
  public final TextView textItineraryName;

  @NonNull
  public final TextView textKeyConfirmedAppointment;

  @NonNull
  public final TextView textKeyNotConfirmed;

  @NonNull
  public final TextView textKeyNotYetRequested;

  @NonNull
  public final TextView textKeyProposedTime;

  @NonNull
  public final TextView textKeyScheduleConflict;

  @NonNull
  public final TextView textKeyTimeBreak;

  @NonNull
  public final TextView textKeyUnavailableTime;

  @NonNull
  public final TextView textPropertyAddress;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The parameter order
   * must match bind's argument list exactly, so adding a view means changing the fields, this
   * signature and that call together.
   */
  private ItineraryAddV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appointmentTypeContainer, @NonNull Spinner appointmentTypeDropdown,
      @NonNull Button buttonAddShowing, @NonNull Button buttonReset,
      @NonNull Button buttonSaveShowing, @NonNull RelativeLayout container,
      @NonNull RelativeLayout editTextAppointmentTypeDropdown,
      @NonNull RelativeLayout footerContainer, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout itineraryHeader, @NonNull LinearLayout itineraryInfoContainer,
      @NonNull RelativeLayout keyContainer, @NonNull LinearLayout keyRow1,
      @NonNull LinearLayout keyRow2, @NonNull LinearLayout keyRow3, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull RecyclerView recyclerDates,
      @NonNull RecyclerView recyclerDay, @NonNull RecyclerView recyclerDuration,
      @NonNull ProgressBar spinner, @NonNull TextView textAppointmentType,
      @NonNull TextView textItineraryDate, @NonNull TextView textItineraryName,
      @NonNull TextView textKeyConfirmedAppointment, @NonNull TextView textKeyNotConfirmed,
      @NonNull TextView textKeyNotYetRequested, @NonNull TextView textKeyProposedTime,
      @NonNull TextView textKeyScheduleConflict, @NonNull TextView textKeyTimeBreak,
      @NonNull TextView textKeyUnavailableTime, @NonNull TextView textPropertyAddress) {
    this.rootView = rootView;
    this.appointmentTypeContainer = appointmentTypeContainer;
    this.appointmentTypeDropdown = appointmentTypeDropdown;
    this.buttonAddShowing = buttonAddShowing;
    this.buttonReset = buttonReset;
    this.buttonSaveShowing = buttonSaveShowing;
    this.container = container;
    this.editTextAppointmentTypeDropdown = editTextAppointmentTypeDropdown;
    this.footerContainer = footerContainer;
    this.imageContainer = imageContainer;
    this.itineraryHeader = itineraryHeader;
    this.itineraryInfoContainer = itineraryInfoContainer;
    this.keyContainer = keyContainer;
    this.keyRow1 = keyRow1;
    this.keyRow2 = keyRow2;
    this.keyRow3 = keyRow3;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.recyclerDates = recyclerDates;
    this.recyclerDay = recyclerDay;
    this.recyclerDuration = recyclerDuration;
    this.spinner = spinner;
    this.textAppointmentType = textAppointmentType;
    this.textItineraryDate = textItineraryDate;
    this.textItineraryName = textItineraryName;
    this.textKeyConfirmedAppointment = textKeyConfirmedAppointment;
    this.textKeyNotConfirmed = textKeyNotConfirmed;
    this.textKeyNotYetRequested = textKeyNotYetRequested;
    this.textKeyProposedTime = textKeyProposedTime;
    this.textKeyScheduleConflict = textKeyScheduleConflict;
    this.textKeyTimeBreak = textKeyTimeBreak;
    this.textKeyUnavailableTime = textKeyUnavailableTime;
    this.textPropertyAddress = textPropertyAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryAddV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryAddV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the parent only supplies layout params and this call
    // returns the layout's own root rather than the parent. Attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.itinerary_add_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryAddV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // id is set before each search, and a break skips all later lookups. For example, if
    // button_reset is absent, the four views before it are found and the exception reports
    // button_reset, even if later views are also missing.
    missingId: {
      id = R.id.appointment_type_container;
      RelativeLayout appointmentTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTypeContainer == null) {
        break missingId;
      }

      id = R.id.appointment_type_dropdown;
      Spinner appointmentTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTypeDropdown == null) {
        break missingId;
      }

      id = R.id.button_add_showing;
      Button buttonAddShowing = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddShowing == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_save_showing;
      Button buttonSaveShowing = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveShowing == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_text_appointment_type_dropdown;
      RelativeLayout editTextAppointmentTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (editTextAppointmentTypeDropdown == null) {
        break missingId;
      }

      id = R.id.footer_container;
      RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.itinerary_header;
      RelativeLayout itineraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (itineraryHeader == null) {
        break missingId;
      }

      id = R.id.itinerary_info_container;
      LinearLayout itineraryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryInfoContainer == null) {
        break missingId;
      }

      id = R.id.key_container;
      RelativeLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyContainer == null) {
        break missingId;
      }

      id = R.id.key_row_1;
      LinearLayout keyRow1 = ViewBindings.findChildViewById(rootView, id);
      if (keyRow1 == null) {
        break missingId;
      }

      id = R.id.key_row_2;
      LinearLayout keyRow2 = ViewBindings.findChildViewById(rootView, id);
      if (keyRow2 == null) {
        break missingId;
      }

      id = R.id.key_row_3;
      LinearLayout keyRow3 = ViewBindings.findChildViewById(rootView, id);
      if (keyRow3 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.recycler_dates;
      RecyclerView recyclerDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDates == null) {
        break missingId;
      }

      id = R.id.recycler_day;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_duration;
      RecyclerView recyclerDuration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDuration == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_appointment_type;
      TextView textAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentType == null) {
        break missingId;
      }

      id = R.id.text_itinerary_date;
      TextView textItineraryDate = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryDate == null) {
        break missingId;
      }

      id = R.id.text_itinerary_name;
      TextView textItineraryName = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryName == null) {
        break missingId;
      }

      id = R.id.text_key_confirmed_appointment;
      TextView textKeyConfirmedAppointment = ViewBindings.findChildViewById(rootView, id);
      if (textKeyConfirmedAppointment == null) {
        break missingId;
      }

      id = R.id.text_key_not_confirmed;
      TextView textKeyNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (textKeyNotConfirmed == null) {
        break missingId;
      }

      id = R.id.text_key_not_yet_requested;
      TextView textKeyNotYetRequested = ViewBindings.findChildViewById(rootView, id);
      if (textKeyNotYetRequested == null) {
        break missingId;
      }

      id = R.id.text_key_proposed_time;
      TextView textKeyProposedTime = ViewBindings.findChildViewById(rootView, id);
      if (textKeyProposedTime == null) {
        break missingId;
      }

      id = R.id.text_key_schedule_conflict;
      TextView textKeyScheduleConflict = ViewBindings.findChildViewById(rootView, id);
      if (textKeyScheduleConflict == null) {
        break missingId;
      }

      id = R.id.text_key_time_break;
      TextView textKeyTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textKeyTimeBreak == null) {
        break missingId;
      }

      id = R.id.text_key_unavailable_time;
      TextView textKeyUnavailableTime = ViewBindings.findChildViewById(rootView, id);
      if (textKeyUnavailableTime == null) {
        break missingId;
      }

      id = R.id.text_property_address;
      TextView textPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPropertyAddress == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. If the bound root is some other view class, the
      // cast to RelativeLayout throws ClassCastException.
      return new ItineraryAddV2Binding((RelativeLayout) rootView, appointmentTypeContainer,
          appointmentTypeDropdown, buttonAddShowing, buttonReset, buttonSaveShowing, container,
          editTextAppointmentTypeDropdown, footerContainer, imageContainer, itineraryHeader,
          itineraryInfoContainer, keyContainer, keyRow1, keyRow2, keyRow3, progress, propertyImage,
          recyclerDates, recyclerDay, recyclerDuration, spinner, textAppointmentType,
          textItineraryDate, textItineraryName, textKeyConfirmedAppointment, textKeyNotConfirmed,
          textKeyNotYetRequested, textKeyProposedTime, textKeyScheduleConflict, textKeyTimeBreak,
          textKeyUnavailableTime, textPropertyAddress);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
