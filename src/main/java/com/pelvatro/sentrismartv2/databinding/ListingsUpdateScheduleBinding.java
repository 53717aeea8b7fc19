/*
 * Holds typed references to the views of the listings_update_schedule layout, so callers can reach
 * them without repeated lookups. The inflate methods build the view tree from that layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order and constructs the
 * binding only when all of them are found. If a child is missing, bind stops at the first absent
 * id and throws a NullPointerException naming that resource, so a layout edit that drops or
 * renames a view fails here rather than later.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class ListingsUpdateScheduleBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the inflated root to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner appointmentTypeDropdown;

  @NonNull
  public final Button cancelButton;

  /**
   * Uses the project's KeyboardEditText type, so the view with id date_time_select must be that
   * class (or a subclass) for binding to succeed.
   */
  @NonNull
  public final KeyboardEditText dateTimeSelect;

  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final RelativeLayout editTextApptLayout;

  @NonNull
  public final RelativeLayout editTextDateTimeSelect;

  /**
   * Despite its name, this holds the RelativeLayout with id edit_text_location_layout, not a
   * Spinner.
   */
  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final ScrollView editUserScroll;

  @NonNull
  public final ImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleAddress;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textAppointmentType;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null by
   * construction.
   */
  private ListingsUpdateScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner appointmentTypeDropdown, @NonNull Button cancelButton,
      @NonNull KeyboardEditText dateTimeSelect, @NonNull Spinner durationSpinner,
      @NonNull RelativeLayout editTextApptLayout,
      @NonNull RelativeLayout editTextDateTimeSelect,
      @NonNull RelativeLayout editTextLocationSpinner, @NonNull ScrollView editUserScroll,
      @NonNull ImageView selectClientPhoto, @NonNull TextView selectTitleAddress,
      @NonNull TextView selectTitleEmail, @NonNull TextView selectTitleName,
      @NonNull Button submitButton, @NonNull TextView textAppointmentType,
      @NonNull TextView textDateTime, @NonNull TextView textDuration,
      @NonNull TextView textTitle, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.appointmentTypeDropdown = appointmentTypeDropdown;
    this.cancelButton = cancelButton;
    this.dateTimeSelect = dateTimeSelect;
    this.durationSpinner = durationSpinner;
    this.editTextApptLayout = editTextApptLayout;
    this.editTextDateTimeSelect = editTextDateTimeSelect;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.editUserScroll = editUserScroll;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleAddress = selectTitleAddress;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.submitButton = submitButton;
    this.textAppointmentType = textAppointmentType;
    this.textDateTime = textDateTime;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.titleContainer = titleContainer;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes are not resolved against a
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ListingsUpdateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsUpdateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; the parent, when given, is still used to build layout params.
    View root = inflater.inflate(R.layout.listings_update_schedule, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsUpdateScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw while id still holds the lookup that failed. For example, if date_time_select is
    // absent, the first two lookups succeed, id equals R.id.date_time_select, and the exception
    // names that id.
    missingId: {
      id = R.id.appointment_type_dropdown;
      // findChildViewById searches the descendants of rootView and is typed by the assignment, so
      // a view that has this id but a different class fails with a ClassCastException instead of
      // returning null.
      Spinner appointmentTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTypeDropdown == null) {
        break missingId;
      }

      id = R.id.cancel_btn_id;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date_time_select;
      KeyboardEditText dateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelect == null) {
        break missingId;
      }

      id = R.id.duration_spinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_appt_type_layout;
      RelativeLayout editTextApptLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextApptLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_date_time;
      RelativeLayout editTextDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateTimeSelect == null) {
        break missingId;
      }

      // Looks up the layout container edit_text_location_layout, whose field name refers to a
      // spinner.
      id = R.id.edit_text_location_layout;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.edit_user_scroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.select_client_photo;
      ImageView selectClientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectClientPhoto == null) {
        break missingId;
      }

      id = R.id.select_title_address;
      TextView selectTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleAddress == null) {
        break missingId;
      }

      id = R.id.select_title_email;
      TextView selectTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleEmail == null) {
        break missingId;
      }

      id = R.id.select_title_name;
      TextView selectTitleName = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleName == null) {
        break missingId;
      }

      id = R.id.submit_btn_id;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_appt_type;
      TextView textAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentType == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all eighteen child lookups succeed; the cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ListingsUpdateScheduleBinding((ConstraintLayout) rootView, appointmentTypeDropdown,
          cancelButton, dateTimeSelect, durationSpinner, editTextApptLayout,
          editTextDateTimeSelect, editTextLocationSpinner, editUserScroll, selectClientPhoto,
          selectTitleAddress, selectTitleEmail, selectTitleName, submitButton,
          textAppointmentType, textDateTime, textDuration, textTitle, titleContainer);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // error message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
