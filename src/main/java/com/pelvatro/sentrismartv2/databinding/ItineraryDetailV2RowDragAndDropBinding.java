/*
 * Binds the views of the itinerary_detail_v2_row_drag_and_drop layout to typed, final fields, so
 * callers reach each child without their own findViewById calls. Callers either call an inflate
 * overload, which inflates the layout and then hands its root to bind, or call bind directly on a
 * view that already holds that layout. bind looks up each required child by id in a fixed order
 * and builds the object through the private constructor only when all are found. The first absent
 * id stops the lookup and is reported by resource name in a NullPointerException. An instance
 * holds no other state, and its references stay fixed for its lifetime.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Holds one reference per view of a single inflated row. Every public field is final and set once
 * in the constructor, so showing a different layout needs a new binding from bind or inflate,
 * while the views themselves can still be changed through these references.
 */
public final class ItineraryDetailV2RowDragAndDropBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot. bind casts the same
   * view into layoutGroupContainer, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button, while btnCancelTimeBreak just below is typed as TextView. The field types match the
   * typed lookups in bind, so changing a view's class in the layout without changing its type here
   * makes that assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button btnAddTimebreak;

  @NonNull
  public final TextView btnCancelTimeBreak;

  @NonNull
  public final ImageView btnEditMode;

  @NonNull
  public final Button btnSaveTimeBreak;

  @NonNull
  public final ImageView btnTimeBreakEditMode;

  @NonNull
  public final ImageView btnTimeBreakTrashCan;

  @NonNull
  public final ImageView btnTrashCan;

  /**
   * Twelve circle fields: circle1 to circle6 and circle11 to circle16. There is no circle7 to
   * circle10, so any code that walks these by number has to allow for that gap.
   */
  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle11;

  @NonNull
  public final ImageView circle12;

  @NonNull
  public final ImageView circle13;

  @NonNull
  public final ImageView circle14;

  @NonNull
  public final ImageView circle15;

  @NonNull
  public final ImageView circle16;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final ImageView circle4;

  @NonNull
  public final ImageView circle5;

  @NonNull
  public final ImageView circle6;

  /**
   * Four RelativeLayout containers, a left and a right one, each with a plain and a Time variant.
   * Like every field here, they are found by id under the root, not by position.
   */
  @NonNull
  public final RelativeLayout circleRowLeft;

  @NonNull
  public final RelativeLayout circleRowLeftTime;

  @NonNull
  public final RelativeLayout circleRowRight;

  @NonNull
  public final RelativeLayout circleRowRightTime;

  /**
   * durationSpinner and editTextLocationName are the only input widgets besides the buttons. Their
   * selection and text are never read here, only exposed.
   */
  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final EditText editTextLocationName;

  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final RelativeLayout editTextSpinner;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final ImageView imageAppointmentListing;

  @NonNull
  public final RelativeLayout itineraryItemNumberContainer;

  /**
   * These containers are children found under the root. They are distinct from
   * layoutGroupContainer, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutAppointmentDetailsContainer;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutGroupContainer;

  @NonNull
  public final ConstraintLayout layoutTimeBreakContainer;

  @NonNull
  public final ConstraintLayout layoutTimeBreakCreationContainer;

  @NonNull
  public final ProgressBar progressBarTimeBreakAdd;

  @NonNull
  public final ImageView redCircle;

  /**
   * An ImageView like the other icons, named exactly after the layout id sam_appointment.
   */
  @NonNull
  public final ImageView samAppointment;

  /**
   * TextViews from here down are all required. Each must be present under the root, despite names
   * such as textOptionalSubtitle.
   */
  @NonNull
  public final TextView textAddTimeBreak;

  @NonNull
  public final TextView textAppointmentAddress;

  @NonNull
  public final TextView textAppointmentExtra;

  @NonNull
  public final TextView textAppointmentStatus;

  @NonNull
  public final TextView textAppointmentTime;

  @NonNull
  public final TextView textDurationTitle;

  @NonNull
  public final TextView textItineraryItemNumber;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textOptionalSubtitle;

  @NonNull
  public final TextView textTimeBreak;

  @NonNull
  public final TextView textTimeBreakLocation;

  @NonNull
  public final TextView textTimeBreakTime;

  @NonNull
  public final TextView textTravelTime;

  @NonNull
  public final TextView textUnavailableTime;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * this keeps the NonNull annotations true for every field. The argument order must match the
   * call in bind. Many parameters share a type, so a swap would still compile and bind the wrong
   * view without any error.
   */
  private ItineraryDetailV2RowDragAndDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTimebreak, @NonNull TextView btnCancelTimeBreak,
      @NonNull ImageView btnEditMode, @NonNull Button btnSaveTimeBreak,
      @NonNull ImageView btnTimeBreakEditMode, @NonNull ImageView btnTimeBreakTrashCan,
      @NonNull ImageView btnTrashCan, @NonNull ImageView circle1, @NonNull ImageView circle11,
      @NonNull ImageView circle12, @NonNull ImageView circle13, @NonNull ImageView circle14,
      @NonNull ImageView circle15, @NonNull ImageView circle16, @NonNull ImageView circle2,
      @NonNull ImageView circle3, @NonNull ImageView circle4, @NonNull ImageView circle5,
      @NonNull ImageView circle6, @NonNull RelativeLayout circleRowLeft,
      @NonNull RelativeLayout circleRowLeftTime, @NonNull RelativeLayout circleRowRight,
      @NonNull RelativeLayout circleRowRightTime, @NonNull Spinner durationSpinner,
      @NonNull EditText editTextLocationName, @NonNull RelativeLayout editTextLocationSpinner,
      @NonNull RelativeLayout editTextSpinner, @NonNull ImageView exclamationImage,
      @NonNull ImageView imageAppointmentListing,
      @NonNull RelativeLayout itineraryItemNumberContainer,
      @NonNull ConstraintLayout layoutAppointmentDetailsContainer,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout layoutGroupContainer,
      @NonNull ConstraintLayout layoutTimeBreakContainer,
      @NonNull ConstraintLayout layoutTimeBreakCreationContainer,
      @NonNull ProgressBar progressBarTimeBreakAdd, @NonNull ImageView redCircle,
      @NonNull ImageView samAppointment, @NonNull TextView textAddTimeBreak,
      @NonNull TextView textAppointmentAddress, @NonNull TextView textAppointmentExtra,
      @NonNull TextView textAppointmentStatus, @NonNull TextView textAppointmentTime,
      @NonNull TextView textDurationTitle, @NonNull TextView textItineraryItemNumber,
      @NonNull TextView textLocationTitle, @NonNull TextView textOptionalSubtitle,
      @NonNull TextView textTimeBreak, @NonNull TextView textTimeBreakLocation,
      @NonNull TextView textTimeBreakTime, @NonNull TextView textTravelTime,
      @NonNull TextView textUnavailableTime) {
    // Plain field copies in declaration order. No views are looked up or changed here.
    this.rootView = rootView;
    this.btnAddTimebreak = btnAddTimebreak;
    this.btnCancelTimeBreak = btnCancelTimeBreak;
    this.btnEditMode = btnEditMode;
    this.btnSaveTimeBreak = btnSaveTimeBreak;
    this.btnTimeBreakEditMode = btnTimeBreakEditMode;
    this.btnTimeBreakTrashCan = btnTimeBreakTrashCan;
    this.btnTrashCan = btnTrashCan;
    this.circle1 = circle1;
    this.circle11 = circle11;
    this.circle12 = circle12;
    this.circle13 = circle13;
    this.circle14 = circle14;
    this.circle15 = circle15;
    this.circle16 = circle16;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.circleRowLeft = circleRowLeft;
    this.circleRowLeftTime = circleRowLeftTime;
    this.circleRowRight = circleRowRight;
    this.circleRowRightTime = circleRowRightTime;
    this.durationSpinner = durationSpinner;
    this.editTextLocationName = editTextLocationName;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.editTextSpinner = editTextSpinner;
    this.exclamationImage = exclamationImage;
    this.imageAppointmentListing = imageAppointmentListing;
    this.itineraryItemNumberContainer = itineraryItemNumberContainer;
    this.layoutAppointmentDetailsContainer = layoutAppointmentDetailsContainer;
    this.layoutContainer = layoutContainer;
    this.layoutGroupContainer = layoutGroupContainer;
    this.layoutTimeBreakContainer = layoutTimeBreakContainer;
    this.layoutTimeBreakCreationContainer = layoutTimeBreakCreationContainer;
    this.progressBarTimeBreakAdd = progressBarTimeBreakAdd;
    this.redCircle = redCircle;
    this.samAppointment = samAppointment;
    this.textAddTimeBreak = textAddTimeBreak;
    this.textAppointmentAddress = textAppointmentAddress;
    this.textAppointmentExtra = textAppointmentExtra;
    this.textAppointmentStatus = textAppointmentStatus;
    this.textAppointmentTime = textAppointmentTime;
    this.textDurationTitle = textDurationTitle;
    this.textItineraryItemNumber = textItineraryItemNumber;
    this.textLocationTitle = textLocationTitle;
    this.textOptionalSubtitle = textOptionalSubtitle;
    this.textTimeBreak = textTimeBreak;
    this.textTimeBreakLocation = textTimeBreakLocation;
    this.textTimeBreakTime = textTimeBreakTime;
    this.textTravelTime = textTravelTime;
    this.textUnavailableTime = textUnavailableTime;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level ConstraintLayout. This is the view
   * callers add to a hierarchy themselves when they inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attach. With no parent, the inflater has no
   * ViewGroup to build layout params from, so the root's own layout_width and layout_height take
   * effect only once a container adds it with params of its own.
   */
  @NonNull
  public static ItineraryDetailV2RowDragAndDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * then dereferences it and throws NullPointerException on null.
   */
  @NonNull
  public static ItineraryDetailV2RowDragAndDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A given parent still lets the inflater build
    // matching layout params for the root, and the explicit addView below does any attaching.
    // Example: inflate(inflater, list, false) returns a root sized by list's params but not added
    // to it.
    View root = inflater.inflate(R.layout.itinerary_detail_v2_row_drag_and_drop, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child. This happens before bind, so if bind then throws,
      // the root stays attached to parent.
      parent.addView(root);
    }
    // Delegates every lookup to bind, so inflate and bind fail the same way on a layout that lacks
    // a view.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with every listed id somewhere beneath it.
   * Any other view fails with NullPointerException at the first missing id, or with
   * ClassCastException at the root cast.
   */
  @NonNull
  public static ItineraryDetailV2RowDragAndDropBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single failure exit. Each break missingId jumps past the return to
    // the error code at the end, with the last id tried still in id. Reaching the return means
    // every lookup succeeded.
    missingId: {
      // id is set before each lookup, never after, so at any break it names the view that was just
      // not found. Lookups run in the order of the constructor's parameters.
      id = R.id.btn_add_timebreak;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none has the id. It does not match rootView itself.
      Button btnAddTimebreak = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTimebreak == null) {
        break missingId;
      }

      id = R.id.btn_cancel_time_break;
      TextView btnCancelTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTimeBreak == null) {
        break missingId;
      }

      id = R.id.btn_edit_mode;
      ImageView btnEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMode == null) {
        break missingId;
      }

      id = R.id.btn_save_time_break;
      Button btnSaveTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTimeBreak == null) {
        break missingId;
      }

      id = R.id.btn_time_break_edit_mode;
      ImageView btnTimeBreakEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakEditMode == null) {
        break missingId;
      }

      id = R.id.btn_time_break_trash_can;
      ImageView btnTimeBreakTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakTrashCan == null) {
        break missingId;
      }

      id = R.id.btn_trash_can;
      ImageView btnTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (btnTrashCan == null) {
        break missingId;
      }

      // The circle ids are checked in the text order of their field names, so circle_11 to
      // circle_16 come between circle_1 and circle_2. When several are absent, the message names
      // the first in this order. Example: with circle_12 and circle_3 both missing, the error
      // reports circle_12.
      id = R.id.circle_1;
      ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle_11;
      ImageView circle11 = ViewBindings.findChildViewById(rootView, id);
      if (circle11 == null) {
        break missingId;
      }

      id = R.id.circle_12;
      ImageView circle12 = ViewBindings.findChildViewById(rootView, id);
      if (circle12 == null) {
        break missingId;
      }

      id = R.id.circle_13;
      ImageView circle13 = ViewBindings.findChildViewById(rootView, id);
      if (circle13 == null) {
        break missingId;
      }

      id = R.id.circle_14;
      ImageView circle14 = ViewBindings.findChildViewById(rootView, id);
      if (circle14 == null) {
        break missingId;
      }

      id = R.id.circle_15;
      ImageView circle15 = ViewBindings.findChildViewById(rootView, id);
      if (circle15 == null) {
        break missingId;
      }

      id = R.id.circle_16;
      ImageView circle16 = ViewBindings.findChildViewById(rootView, id);
      if (circle16 == null) {
        break missingId;
      }

      id = R.id.circle_2;
      ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle_3;
      ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle_4;
      ImageView circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.circle_5;
      ImageView circle5 = ViewBindings.findChildViewById(rootView, id);
      if (circle5 == null) {
        break missingId;
      }

      id = R.id.circle_6;
      ImageView circle6 = ViewBindings.findChildViewById(rootView, id);
      if (circle6 == null) {
        break missingId;
      }

      id = R.id.circle_row_left;
      RelativeLayout circleRowLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleRowLeft == null) {
        break missingId;
      }

      id = R.id.circle_row_left_time;
      RelativeLayout circleRowLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (circleRowLeftTime == null) {
        break missingId;
      }

      id = R.id.circle_row_right;
      RelativeLayout circleRowRight = ViewBindings.findChildViewById(rootView, id);
      if (circleRowRight == null) {
        break missingId;
      }

      id = R.id.circle_row_right_time;
      RelativeLayout circleRowRightTime = ViewBindings.findChildViewById(rootView, id);
      if (circleRowRightTime == null) {
        break missingId;
      }

      // Typed lookup for the Spinner. If a view with this id has another class, the assignment
      // throws ClassCastException instead of the missing-id NullPointerException.
      id = R.id.duration_spinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_location_name;
      EditText editTextLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationName == null) {
        break missingId;
      }

      id = R.id.edit_text_location_spinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_spinner;
      RelativeLayout editTextSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpinner == null) {
        break missingId;
      }

      id = R.id.exclamation_image;
      ImageView exclamationImage = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImage == null) {
        break missingId;
      }

      id = R.id.image_appointment_listing;
      ImageView imageAppointmentListing = ViewBindings.findChildViewById(rootView, id);
      if (imageAppointmentListing == null) {
        break missingId;
      }

      id = R.id.itinerary_item_number_container;
      RelativeLayout itineraryItemNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryItemNumberContainer == null) {
        break missingId;
      }

      id = R.id.layout_appointment_details_container;
      ConstraintLayout layoutAppointmentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: the root fills this field because findChildViewById
      // searches only below rootView. The cast throws ClassCastException when the root is not a
      // ConstraintLayout. id still holds layout_container's id at this point, but it is never
      // reported, because no break follows.
      ConstraintLayout layoutGroupContainer = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment, keeping the constructor's parameter order.
      id = R.id.layout_time_break_container;
      ConstraintLayout layoutTimeBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakContainer == null) {
        break missingId;
      }

      id = R.id.layout_time_break_creation_container;
      ConstraintLayout layoutTimeBreakCreationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakCreationContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_time_break_add;
      ProgressBar progressBarTimeBreakAdd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTimeBreakAdd == null) {
        break missingId;
      }

      id = R.id.red_circle;
      ImageView redCircle = ViewBindings.findChildViewById(rootView, id);
      if (redCircle == null) {
        break missingId;
      }

      id = R.id.sam_appointment;
      ImageView samAppointment = ViewBindings.findChildViewById(rootView, id);
      if (samAppointment == null) {
        break missingId;
      }

      id = R.id.text_add_time_break;
      TextView textAddTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textAddTimeBreak == null) {
        break missingId;
      }

      id = R.id.text_appointment_address;
      TextView textAppointmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentAddress == null) {
        break missingId;
      }

      id = R.id.text_appointment_extra;
      TextView textAppointmentExtra = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentExtra == null) {
        break missingId;
      }

      id = R.id.text_appointment_status;
      TextView textAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.text_appointment_time;
      TextView textAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentTime == null) {
        break missingId;
      }

      id = R.id.text_duration_title;
      TextView textDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDurationTitle == null) {
        break missingId;
      }

      id = R.id.text_itinerary_item_number;
      TextView textItineraryItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryItemNumber == null) {
        break missingId;
      }

      id = R.id.text_location_title;
      TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = R.id.text_optional_subtitle;
      TextView textOptionalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalSubtitle == null) {
        break missingId;
      }

      id = R.id.text_time_break;
      TextView textTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreak == null) {
        break missingId;
      }

      id = R.id.text_time_break_location;
      TextView textTimeBreakLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakLocation == null) {
        break missingId;
      }

      id = R.id.text_time_break_time;
      TextView textTimeBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakTime == null) {
        break missingId;
      }

      id = R.id.text_travel_time;
      TextView textTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (textTravelTime == null) {
        break missingId;
      }

      // Last of the 51 id lookups. Once it succeeds, every public field except
      // layoutGroupContainer has come from a successful search.
      id = R.id.text_unavailable_time;
      TextView textUnavailableTime = ViewBindings.findChildViewById(rootView, id);
      if (textUnavailableTime == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. rootView is cast to
      // ConstraintLayout again for the private root field; the same cast already succeeded for
      // layoutGroupContainer, so it cannot fail here.
      return new ItineraryDetailV2RowDragAndDropBinding((ConstraintLayout) rootView, btnAddTimebreak,
          btnCancelTimeBreak, btnEditMode, btnSaveTimeBreak, btnTimeBreakEditMode,
          btnTimeBreakTrashCan, btnTrashCan, circle1, circle11, circle12, circle13, circle14,
          circle15, circle16, circle2, circle3, circle4, circle5, circle6, circleRowLeft,
          circleRowLeftTime, circleRowRight, circleRowRightTime, durationSpinner,
          editTextLocationName, editTextLocationSpinner, editTextSpinner, exclamationImage,
          imageAppointmentListing, itineraryItemNumberContainer, layoutAppointmentDetailsContainer,
          layoutContainer, layoutGroupContainer, layoutTimeBreakContainer,
          layoutTimeBreakCreationContainer, progressBarTimeBreakAdd, redCircle, samAppointment,
          textAddTimeBreak, textAppointmentAddress, textAppointmentExtra, textAppointmentStatus,
          textAppointmentTime, textDurationTitle, textItineraryItemNumber, textLocationTitle,
          textOptionalSubtitle, textTimeBreak, textTimeBreakLocation, textTimeBreakTime,
          textTravelTime, textUnavailableTime);
    }
    // Reached only through a break. getResourceName turns the int id into its full package, type
    // and entry name, so the message is readable. If rootView's resources do not know the id, it
    // throws Resources.NotFoundException instead of the error below.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. Example: a
    // layout lacking text_travel_time gives a message ending in id/text_travel_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
