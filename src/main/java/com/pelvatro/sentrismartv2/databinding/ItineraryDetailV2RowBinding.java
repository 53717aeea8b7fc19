/*
 * Gives typed access to every view in the itinerary_detail_v2_row layout, so callers can work with
 * a row without looking its views up again. The inflate overloads build the view tree from that
 * layout resource, optionally attach it to a parent, and then pass the root to bind. bind resolves
 * each required child by ID and builds the binding, or throws if any child is missing. The root
 * must be a ConstraintLayout, and it doubles as layoutGroupContainer. Every field is final and set
 * once, so a binding always refers to a single view tree.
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
 * Holds one row's views as final fields that are filled once by bind; instances can only be
 * created through the static factories below.
 */
@SuppressWarnings("all")
public final class ItineraryDetailV2RowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as layoutGroupContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTimebreak;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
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

  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final EditText editTextLocationName;

  /**
   * Typed as a RelativeLayout container, not an EditText or Spinner; code using it gets layout
   * methods only.
   */
  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  /**
   * Also a RelativeLayout, like editTextLocationSpinner, whatever its name suggests.
   */
  @NonNull
  public final RelativeLayout editTextSpinner;

  @NonNull
  public final ImageView imageAppointmentListing;

  @NonNull
  public final ImageView imageTimeBreakClock;

  @NonNull
  public final RelativeLayout itineraryItemNumberContainer;

  @NonNull
  public final ConstraintLayout layoutAppointmentDetailsContainer;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Not a separate child: bind stores the root view itself here, so changes to it affect the whole
   * row.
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

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check there.
   * A new view needs a field, a parameter, an assignment and a matching argument in bind, all
   * added together.
   */
  private ItineraryDetailV2RowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTimebreak, @NonNull TextView btnCancelTimeBreak,
      @NonNull ImageView btnEditMode, @NonNull Button btnSaveTimeBreak,
      @NonNull ImageView btnTimeBreakEditMode, @NonNull ImageView btnTimeBreakTrashCan,
      @NonNull ImageView btnTrashCan, @NonNull Spinner durationSpinner,
      @NonNull EditText editTextLocationName, @NonNull RelativeLayout editTextLocationSpinner,
      @NonNull RelativeLayout editTextSpinner, @NonNull ImageView imageAppointmentListing,
      @NonNull ImageView imageTimeBreakClock,
      @NonNull RelativeLayout itineraryItemNumberContainer,
      @NonNull ConstraintLayout layoutAppointmentDetailsContainer,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout layoutGroupContainer,
      @NonNull ConstraintLayout layoutTimeBreakContainer,
      @NonNull ConstraintLayout layoutTimeBreakCreationContainer,
      @NonNull ProgressBar progressBarTimeBreakAdd, @NonNull TextView textAddTimeBreak,
      @NonNull TextView textAppointmentAddress, @NonNull TextView textAppointmentExtra,
      @NonNull TextView textAppointmentStatus, @NonNull TextView textAppointmentTime,
      @NonNull TextView textDurationTitle, @NonNull TextView textItineraryItemNumber,
      @NonNull TextView textLocationTitle, @NonNull TextView textOptionalSubtitle,
      @NonNull TextView textTimeBreak, @NonNull TextView textTimeBreakLocation,
      @NonNull TextView textTimeBreakTime, @NonNull TextView textTravelTime) {
    this.rootView = rootView;
    this.btnAddTimebreak = btnAddTimebreak;
    this.btnCancelTimeBreak = btnCancelTimeBreak;
    this.btnEditMode = btnEditMode;
    this.btnSaveTimeBreak = btnSaveTimeBreak;
    this.btnTimeBreakEditMode = btnTimeBreakEditMode;
    this.btnTimeBreakTrashCan = btnTimeBreakTrashCan;
    this.btnTrashCan = btnTrashCan;
    this.durationSpinner = durationSpinner;
    this.editTextLocationName = editTextLocationName;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.editTextSpinner = editTextSpinner;
    this.imageAppointmentListing = imageAppointmentListing;
    this.imageTimeBreakClock = imageTimeBreakClock;
    this.itineraryItemNumberContainer = itineraryItemNumberContainer;
    this.layoutAppointmentDetailsContainer = layoutAppointmentDetailsContainer;
    this.layoutContainer = layoutContainer;
    this.layoutGroupContainer = layoutGroupContainer;
    this.layoutTimeBreakContainer = layoutTimeBreakContainer;
    this.layoutTimeBreakCreationContainer = layoutTimeBreakCreationContainer;
    this.progressBarTimeBreakAdd = progressBarTimeBreakAdd;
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
  }

  /**
   * Returns the top of the tree, which is the view a caller puts on screen or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have no parent to build
   * LayoutParams from and are not applied until the view is added somewhere.
   */
  @NonNull
  public static ItineraryDetailV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create LayoutParams of the parent's type even when
   * attachToParent is false.
   */
  @NonNull
  public static ItineraryDetailV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row's own root and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.itinerary_detail_v2_row, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks apply to a freshly inflated tree as to one passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. A missing child leads to a
   * NullPointerException, and a root or child of the wrong class leads to a ClassCastException.
   */
  @NonNull
  public static ItineraryDetailV2RowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each step stores the ID before looking it up, so a break carries the failing ID out of the
    // block. For example, if btnEditMode is absent, the first two lookups succeed, id is set to
    // R.id.btnEditMode, and the exception below names that view.
    missingId: {
      id = R.id.btnAddTimebreak;
      // findChildViewById searches the descendants of rootView and skips the root itself. Its
      // generic result is cast to the declared local type, so a view with the right ID but the
      // wrong class throws ClassCastException here instead of returning null.
      Button btnAddTimebreak = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTimebreak == null) {
        break missingId;
      }

      id = R.id.btnCancelTimeBreak;
      TextView btnCancelTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTimeBreak == null) {
        break missingId;
      }

      id = R.id.btnEditMode;
      ImageView btnEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMode == null) {
        break missingId;
      }

      id = R.id.btnSaveTimeBreak;
      Button btnSaveTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTimeBreak == null) {
        break missingId;
      }

      id = R.id.btnTimeBreakEditMode;
      ImageView btnTimeBreakEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakEditMode == null) {
        break missingId;
      }

      id = R.id.btnTimeBreakTrashCan;
      ImageView btnTimeBreakTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakTrashCan == null) {
        break missingId;
      }

      id = R.id.btnTrashCan;
      ImageView btnTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (btnTrashCan == null) {
        break missingId;
      }

      id = R.id.durationSpinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.editTextLocationName;
      EditText editTextLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationName == null) {
        break missingId;
      }

      id = R.id.editTextLocationSpinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.editTextSpinner;
      RelativeLayout editTextSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpinner == null) {
        break missingId;
      }

      id = R.id.imageAppointmentListing;
      ImageView imageAppointmentListing = ViewBindings.findChildViewById(rootView, id);
      if (imageAppointmentListing == null) {
        break missingId;
      }

      id = R.id.imageTimeBreakClock;
      ImageView imageTimeBreakClock = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeBreakClock == null) {
        break missingId;
      }

      id = R.id.itineraryItemNumberContainer;
      RelativeLayout itineraryItemNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryItemNumberContainer == null) {
        break missingId;
      }

      id = R.id.layoutAppointmentDetailsContainer;
      ConstraintLayout layoutAppointmentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root is used directly, with no lookup, no null check and no change to id. The cast
      // fails with ClassCastException when the root is not a ConstraintLayout, even though every
      // earlier child was found.
      ConstraintLayout layoutGroupContainer = (ConstraintLayout) rootView;

      id = R.id.layoutTimeBreakContainer;
      ConstraintLayout layoutTimeBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakContainer == null) {
        break missingId;
      }

      id = R.id.layoutTimeBreakCreationContainer;
      ConstraintLayout layoutTimeBreakCreationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakCreationContainer == null) {
        break missingId;
      }

      id = R.id.progressBarTimeBreakAdd;
      ProgressBar progressBarTimeBreakAdd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTimeBreakAdd == null) {
        break missingId;
      }

      id = R.id.textAddTimeBreak;
      TextView textAddTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textAddTimeBreak == null) {
        break missingId;
      }

      id = R.id.textAppointmentAddress;
      TextView textAppointmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentAddress == null) {
        break missingId;
      }

      id = R.id.textAppointmentExtra;
      TextView textAppointmentExtra = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentExtra == null) {
        break missingId;
      }

      id = R.id.textAppointmentStatus;
      TextView textAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.textAppointmentTime;
      TextView textAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentTime == null) {
        break missingId;
      }

      id = R.id.textDurationTitle;
      TextView textDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDurationTitle == null) {
        break missingId;
      }

      id = R.id.textItineraryItemNumber;
      TextView textItineraryItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryItemNumber == null) {
        break missingId;
      }

      id = R.id.textLocationTitle;
      TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = R.id.textOptionalSubtitle;
      TextView textOptionalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalSubtitle == null) {
        break missingId;
      }

      id = R.id.textTimeBreak;
      TextView textTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreak == null) {
        break missingId;
      }

      id = R.id.textTimeBreakLocation;
      TextView textTimeBreakLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakLocation == null) {
        break missingId;
      }

      id = R.id.textTimeBreakTime;
      TextView textTimeBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakTime == null) {
        break missingId;
      }

      id = R.id.textTravelTime;
      TextView textTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (textTravelTime == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Many of them are TextViews, so swapping
      // two of them would still compile but would bind the wrong views to those fields.
      return new ItineraryDetailV2RowBinding((ConstraintLayout) rootView, btnAddTimebreak,
          btnCancelTimeBreak, btnEditMode, btnSaveTimeBreak, btnTimeBreakEditMode,
          btnTimeBreakTrashCan, btnTrashCan, durationSpinner, editTextLocationName,
          editTextLocationSpinner, editTextSpinner, imageAppointmentListing, imageTimeBreakClock,
          itineraryItemNumberContainer, layoutAppointmentDetailsContainer, layoutContainer,
          layoutGroupContainer, layoutTimeBreakContainer, layoutTimeBreakCreationContainer,
          progressBarTimeBreakAdd, textAddTimeBreak, textAppointmentAddress, textAppointmentExtra,
          textAppointmentStatus, textAppointmentTime, textDurationTitle, textItineraryItemNumber,
          textLocationTitle, textOptionalSubtitle, textTimeBreak, textTimeBreakLocation,
          textTimeBreakTime, textTravelTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry name, and it throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the missing view's entry, such as id/textTravelTime, which points to the
    // view the layout lacks or that has a different ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
