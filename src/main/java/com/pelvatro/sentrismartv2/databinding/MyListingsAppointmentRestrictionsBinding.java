/*
 * Binds the fifteen views of the appointment-restrictions layout: a Switch, RelativeLayout rows
 * with their label TextViews and arrow ImageViews, and a disabled-state note. inflate builds the
 * layout without letting the inflater attach it, adds it to a parent only when asked, and passes
 * the root to bind. bind finds every view by id beneath the root, one after another. On the first
 * miss it throws NullPointerException carrying that id's resource name. Success means every field
 * is non-null and the root is a RelativeLayout. The binding stores references only and sets no
 * listeners or text.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsAppointmentRestrictionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Row container, typed RelativeLayout; the label TextViews and arrow ImageView for this row are
   * separate fields, each found by its own id.
   */
  @NonNull
  public final RelativeLayout advancedNoticeRequired;

  @NonNull
  public final ImageView advancedNoticeRequiredArrow;

  /**
   * The framework android.widget.Switch type; the lookup casts to it, so a different view class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final Switch appointmentRestrictionsSwitch;

  @NonNull
  public final RelativeLayout containerAppointmentRestrictions;

  @NonNull
  public final RelativeLayout maxShowingLength;

  @NonNull
  public final TextView textAdvancedNoticeRequired1;

  @NonNull
  public final TextView textAdvancedNoticeRequired2;

  @NonNull
  public final TextView textAppointmentRestrictions;

  @NonNull
  public final TextView textAppointmentRestrictionsNoteDisabled;

  @NonNull
  public final TextView textMaxShowingLength1;

  @NonNull
  public final TextView textMaxShowingLength2;

  /**
   * Despite its text prefix this field is an ImageView, matching the lookup in bind for
   * text_max_showing_length_arrow.
   */
  @NonNull
  public final ImageView textMaxShowingLengthArrow;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final RelativeLayout viewEdit;

  @NonNull
  public final ImageView viewViewEditArrow;

  /**
   * Sixteen arguments, the root first and then fifteen children in field order; only bind calls
   * it.
   */
  private MyListingsAppointmentRestrictionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advancedNoticeRequired,
      @NonNull ImageView advancedNoticeRequiredArrow,
      @NonNull Switch appointmentRestrictionsSwitch,
      @NonNull RelativeLayout containerAppointmentRestrictions,
      @NonNull RelativeLayout maxShowingLength, @NonNull TextView textAdvancedNoticeRequired1,
      @NonNull TextView textAdvancedNoticeRequired2, @NonNull TextView textAppointmentRestrictions,
      @NonNull TextView textAppointmentRestrictionsNoteDisabled,
      @NonNull TextView textMaxShowingLength1, @NonNull TextView textMaxShowingLength2,
      @NonNull ImageView textMaxShowingLengthArrow, @NonNull TextView textViewEdit,
      @NonNull RelativeLayout viewEdit, @NonNull ImageView viewViewEditArrow) {
    this.rootView = rootView;
    this.advancedNoticeRequired = advancedNoticeRequired;
    this.advancedNoticeRequiredArrow = advancedNoticeRequiredArrow;
    this.appointmentRestrictionsSwitch = appointmentRestrictionsSwitch;
    this.containerAppointmentRestrictions = containerAppointmentRestrictions;
    this.maxShowingLength = maxShowingLength;
    this.textAdvancedNoticeRequired1 = textAdvancedNoticeRequired1;
    this.textAdvancedNoticeRequired2 = textAdvancedNoticeRequired2;
    this.textAppointmentRestrictions = textAppointmentRestrictions;
    this.textAppointmentRestrictionsNoteDisabled = textAppointmentRestrictionsNoteDisabled;
    this.textMaxShowingLength1 = textMaxShowingLength1;
    this.textMaxShowingLength2 = textMaxShowingLength2;
    this.textMaxShowingLengthArrow = textMaxShowingLengthArrow;
    this.textViewEdit = textViewEdit;
    this.viewEdit = viewEdit;
    this.viewViewEditArrow = viewViewEditArrow;
  }

  /**
   * Returns the root typed as RelativeLayout, narrower than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and nothing attached.
   */
  @NonNull
  public static MyListingsAppointmentRestrictionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding by hand gives both cases the same path to bind; when
   * attachToParent is true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static MyListingsAppointmentRestrictionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_listings_appointment_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, searches the root's descendants for it, and breaks out on null, which
   * leaves id as the missing view's id. Example: if only view_view_edit_arrow is absent, fourteen
   * lookups succeed, the fifteenth breaks, and the error names view_view_edit_arrow.
   */
  @NonNull
  public static MyListingsAppointmentRestrictionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.advanced_notice_required;
      RelativeLayout advancedNoticeRequired = ViewBindings.findChildViewById(rootView, id);
      if (advancedNoticeRequired == null) {
        break missingId;
      }

      id = R.id.advanced_notice_required_arrow;
      ImageView advancedNoticeRequiredArrow = ViewBindings.findChildViewById(rootView, id);
      if (advancedNoticeRequiredArrow == null) {
        break missingId;
      }

      id = R.id.appointment_restrictions_switch;
      Switch appointmentRestrictionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRestrictionsSwitch == null) {
        break missingId;
      }

      id = R.id.container_appointment_restrictions;
      RelativeLayout containerAppointmentRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (containerAppointmentRestrictions == null) {
        break missingId;
      }

      id = R.id.max_showing_length;
      RelativeLayout maxShowingLength = ViewBindings.findChildViewById(rootView, id);
      if (maxShowingLength == null) {
        break missingId;
      }

      id = R.id.text_advanced_notice_required_1;
      TextView textAdvancedNoticeRequired1 = ViewBindings.findChildViewById(rootView, id);
      if (textAdvancedNoticeRequired1 == null) {
        break missingId;
      }

      id = R.id.text_advanced_notice_required_2;
      TextView textAdvancedNoticeRequired2 = ViewBindings.findChildViewById(rootView, id);
      if (textAdvancedNoticeRequired2 == null) {
        break missingId;
      }

      id = R.id.text_appointment_restrictions;
      TextView textAppointmentRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentRestrictions == null) {
        break missingId;
      }

      // This note view is required like the rest; bind checks only that it exists, not whether it
      // is visible.
      id = R.id.text_appointment_restrictions_note_disabled;
      TextView textAppointmentRestrictionsNoteDisabled = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentRestrictionsNoteDisabled == null) {
        break missingId;
      }

      id = R.id.text_max_showing_length_1;
      TextView textMaxShowingLength1 = ViewBindings.findChildViewById(rootView, id);
      if (textMaxShowingLength1 == null) {
        break missingId;
      }

      id = R.id.text_max_showing_length_2;
      TextView textMaxShowingLength2 = ViewBindings.findChildViewById(rootView, id);
      if (textMaxShowingLength2 == null) {
        break missingId;
      }

      id = R.id.text_max_showing_length_arrow;
      ImageView textMaxShowingLengthArrow = ViewBindings.findChildViewById(rootView, id);
      if (textMaxShowingLengthArrow == null) {
        break missingId;
      }

      id = R.id.text_view_edit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.view_edit;
      RelativeLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_view_edit_arrow;
      ImageView viewViewEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewViewEditArrow == null) {
        break missingId;
      }

      // Argument order must match the constructor; the cast to RelativeLayout throws
      // ClassCastException if the layout root is another type.
      return new MyListingsAppointmentRestrictionsBinding((RelativeLayout) rootView,
          advancedNoticeRequired, advancedNoticeRequiredArrow, appointmentRestrictionsSwitch,
          containerAppointmentRestrictions, maxShowingLength, textAdvancedNoticeRequired1,
          textAdvancedNoticeRequired2, textAppointmentRestrictions,
          textAppointmentRestrictionsNoteDisabled, textMaxShowingLength1, textMaxShowingLength2,
          textMaxShowingLengthArrow, textViewEdit, viewEdit, viewViewEditArrow);
    }
    // Reached only through a break; converts the int id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
