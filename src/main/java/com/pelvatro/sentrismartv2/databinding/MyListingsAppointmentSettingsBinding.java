/*
 * Binds the views of the my_listings_appointment_settings layout to typed final fields, so callers
 * reach each row, switch, label and arrow without repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up every required child by id in a
 * fixed order and throws on the first one that is missing. A built instance holds fixed
 * references, and getRoot returns the outer RelativeLayout that bind cast from the view it was
 * given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * The constructor is private, so instances come only from bind, which has checked every lookup for
 * null before building one; that is what makes the NonNull marks on the fields hold.
 */
public final class MyListingsAppointmentSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accessByAppointment;

  @NonNull
  public final Switch accessByAppointmentSwitch;

  @NonNull
  public final RelativeLayout allowOverlappingAppointments;

  @NonNull
  public final Switch allowOverlappingAppointmentsSwitch;

  @NonNull
  public final RelativeLayout appointmentMode;

  @NonNull
  public final RelativeLayout autoConfirmShowing;

  @NonNull
  public final Switch autoConfirmShowingSwitch;

  @NonNull
  public final RelativeLayout feedbackFormStatus;

  /**
   * Typed as plain View, so only View members are reachable through this field.
   */
  @NonNull
  public final View feedbackFormStatusSpacer;

  /**
   * Kept under its odd name as it stands; it is one of the Switch fields a caller can toggle or
   * read directly.
   */
  @NonNull
  public final Switch ooaaTempAccessSwitch;

  @NonNull
  public final ImageView pendingBehaviorArrow;

  @NonNull
  public final RelativeLayout pendingBehaviorContainer;

  @NonNull
  public final TextView pendingBehaviorTv;

  @NonNull
  public final RelativeLayout suspendShowings;

  @NonNull
  public final Switch suspendShowingsSwitch;

  /**
   * The one container typed as ConstraintLayout; every other row container here is a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout temporaryAccess;

  @NonNull
  public final TextView textAccessByAppointment;

  @NonNull
  public final TextView textAllowOverlappingAppointments;

  @NonNull
  public final TextView textAppointmentAutoconfirmNoteDisabled;

  @NonNull
  public final TextView textAppointmentMode;

  @NonNull
  public final ImageView textAppointmentModeArrow;

  @NonNull
  public final TextView textAutoConfirmShowing;

  @NonNull
  public final TextView textFeedbackFormStatus;

  @NonNull
  public final TextView textSuspendShowings;

  @NonNull
  public final TextView textTemporaryAccess;

  @NonNull
  public final ImageView textTemporaryAccessArrow;

  @NonNull
  public final TextView textViewAutoConfirm;

  @NonNull
  public final RelativeLayout viewAutoConfirm;

  @NonNull
  public final ImageView viewAutoConfirmArrow;

  @NonNull
  public final TextView warningTemporaryAccess;

  /**
   * Stores references without checks, relying on bind. Several neighbouring parameters share a
   * type, such as the runs of TextViews, so swapping two arguments in the call from bind would
   * still compile but point fields at the wrong views.
   */
  private MyListingsAppointmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accessByAppointment, @NonNull Switch accessByAppointmentSwitch,
      @NonNull RelativeLayout allowOverlappingAppointments,
      @NonNull Switch allowOverlappingAppointmentsSwitch, @NonNull RelativeLayout appointmentMode,
      @NonNull RelativeLayout autoConfirmShowing, @NonNull Switch autoConfirmShowingSwitch,
      @NonNull RelativeLayout feedbackFormStatus, @NonNull View feedbackFormStatusSpacer,
      @NonNull Switch ooaaTempAccessSwitch, @NonNull ImageView pendingBehaviorArrow,
      @NonNull RelativeLayout pendingBehaviorContainer, @NonNull TextView pendingBehaviorTv,
      @NonNull RelativeLayout suspendShowings, @NonNull Switch suspendShowingsSwitch,
      @NonNull ConstraintLayout temporaryAccess, @NonNull TextView textAccessByAppointment,
      @NonNull TextView textAllowOverlappingAppointments,
      @NonNull TextView textAppointmentAutoconfirmNoteDisabled,
      @NonNull TextView textAppointmentMode, @NonNull ImageView textAppointmentModeArrow,
      @NonNull TextView textAutoConfirmShowing, @NonNull TextView textFeedbackFormStatus,
      @NonNull TextView textSuspendShowings, @NonNull TextView textTemporaryAccess,
      @NonNull ImageView textTemporaryAccessArrow, @NonNull TextView textViewAutoConfirm,
      @NonNull RelativeLayout viewAutoConfirm, @NonNull ImageView viewAutoConfirmArrow,
      @NonNull TextView warningTemporaryAccess) {
    this.rootView = rootView;
    this.accessByAppointment = accessByAppointment;
    this.accessByAppointmentSwitch = accessByAppointmentSwitch;
    this.allowOverlappingAppointments = allowOverlappingAppointments;
    this.allowOverlappingAppointmentsSwitch = allowOverlappingAppointmentsSwitch;
    this.appointmentMode = appointmentMode;
    this.autoConfirmShowing = autoConfirmShowing;
    this.autoConfirmShowingSwitch = autoConfirmShowingSwitch;
    this.feedbackFormStatus = feedbackFormStatus;
    this.feedbackFormStatusSpacer = feedbackFormStatusSpacer;
    this.ooaaTempAccessSwitch = ooaaTempAccessSwitch;
    this.pendingBehaviorArrow = pendingBehaviorArrow;
    this.pendingBehaviorContainer = pendingBehaviorContainer;
    this.pendingBehaviorTv = pendingBehaviorTv;
    this.suspendShowings = suspendShowings;
    this.suspendShowingsSwitch = suspendShowingsSwitch;
    this.temporaryAccess = temporaryAccess;
    this.textAccessByAppointment = textAccessByAppointment;
    this.textAllowOverlappingAppointments = textAllowOverlappingAppointments;
    this.textAppointmentAutoconfirmNoteDisabled = textAppointmentAutoconfirmNoteDisabled;
    this.textAppointmentMode = textAppointmentMode;
    this.textAppointmentModeArrow = textAppointmentModeArrow;
    this.textAutoConfirmShowing = textAutoConfirmShowing;
    this.textFeedbackFormStatus = textFeedbackFormStatus;
    this.textSuspendShowings = textSuspendShowings;
    this.textTemporaryAccess = textTemporaryAccess;
    this.textTemporaryAccessArrow = textTemporaryAccessArrow;
    this.textViewAutoConfirm = textViewAutoConfirm;
    this.viewAutoConfirm = viewAutoConfirm;
    this.viewAutoConfirmArrow = viewAutoConfirmArrow;
    this.warningTemporaryAccess = warningTemporaryAccess;
  }

  /**
   * Returns the same RelativeLayout on every call; the binding creates no new view after
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsAppointmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsAppointmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards, so the parent only
    // supplies layout params here. Passing true with a null parent makes the addView call below
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.my_listings_appointment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing any required id fails here
    // too.
    return bind(root);
  }

  /**
   * Finds each required child by id and throws if any is missing or the root is not a
   * RelativeLayout. It does not inflate anything, so it also fits a view already inflated
   * elsewhere from this layout.
   */
  @NonNull
  public static MyListingsAppointmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required child that is missing.
    int id;
    // id is set before each lookup and never reset. After a break it still holds the id of the
    // view that was not found, which is what the message below reports.
    missingId: {
      id = R.id.access_by_appointment;
      // A null result means no view with this id was found under rootView. The generic return is
      // inferred from the variable's type, so a view of another type with this id would fail with
      // ClassCastException at this assignment rather than hitting the null check.
      RelativeLayout accessByAppointment = ViewBindings.findChildViewById(rootView, id);
      if (accessByAppointment == null) {
        break missingId;
      }

      id = R.id.access_by_appointment_switch;
      Switch accessByAppointmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accessByAppointmentSwitch == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names. If both pendingBehaviorTv and
      // warning_temporary_access were absent, the exception would name pendingBehaviorTv, since
      // its check comes first.
      id = R.id.allow_overlapping_appointments;
      RelativeLayout allowOverlappingAppointments = ViewBindings.findChildViewById(rootView, id);
      if (allowOverlappingAppointments == null) {
        break missingId;
      }

      id = R.id.allow_overlapping_appointments_switch;
      Switch allowOverlappingAppointmentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowOverlappingAppointmentsSwitch == null) {
        break missingId;
      }

      id = R.id.appointment_mode;
      RelativeLayout appointmentMode = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMode == null) {
        break missingId;
      }

      id = R.id.auto_confirm_showing;
      RelativeLayout autoConfirmShowing = ViewBindings.findChildViewById(rootView, id);
      if (autoConfirmShowing == null) {
        break missingId;
      }

      id = R.id.auto_confirm_showing_switch;
      Switch autoConfirmShowingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoConfirmShowingSwitch == null) {
        break missingId;
      }

      id = R.id.feedback_form_status;
      RelativeLayout feedbackFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormStatus == null) {
        break missingId;
      }

      id = R.id.feedback_form_status_spacer;
      // The variable is typed View, so any kind of view carrying this id passes this check.
      View feedbackFormStatusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormStatusSpacer == null) {
        break missingId;
      }

      id = R.id.ooaa_temp_access_switch;
      // Like the other switch lookups, this must be an actual Switch; a different widget class
      // with this id triggers a cast failure instead of the missing-view error.
      Switch ooaaTempAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ooaaTempAccessSwitch == null) {
        break missingId;
      }

      id = R.id.pendingBehaviorArrow;
      ImageView pendingBehaviorArrow = ViewBindings.findChildViewById(rootView, id);
      if (pendingBehaviorArrow == null) {
        break missingId;
      }

      id = R.id.pendingBehaviorContainer;
      RelativeLayout pendingBehaviorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingBehaviorContainer == null) {
        break missingId;
      }

      id = R.id.pendingBehaviorTv;
      TextView pendingBehaviorTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingBehaviorTv == null) {
        break missingId;
      }

      id = R.id.suspend_showings;
      RelativeLayout suspendShowings = ViewBindings.findChildViewById(rootView, id);
      if (suspendShowings == null) {
        break missingId;
      }

      id = R.id.suspend_showings_switch;
      Switch suspendShowingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (suspendShowingsSwitch == null) {
        break missingId;
      }

      id = R.id.temporary_access;
      // The inferred cast here is to ConstraintLayout, so this id must belong to that class or a
      // subclass.
      ConstraintLayout temporaryAccess = ViewBindings.findChildViewById(rootView, id);
      if (temporaryAccess == null) {
        break missingId;
      }

      id = R.id.text_access_by_appointment;
      TextView textAccessByAppointment = ViewBindings.findChildViewById(rootView, id);
      if (textAccessByAppointment == null) {
        break missingId;
      }

      id = R.id.text_allow_overlapping_appointments;
      TextView textAllowOverlappingAppointments = ViewBindings.findChildViewById(rootView, id);
      if (textAllowOverlappingAppointments == null) {
        break missingId;
      }

      // The long id follows the same rule as the rest: absence stops the whole bind, and none of
      // these views is optional.
      id = R.id.text_appointment_autoconfirm_note_disabled;
      TextView textAppointmentAutoconfirmNoteDisabled = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentAutoconfirmNoteDisabled == null) {
        break missingId;
      }

      id = R.id.text_appointment_mode;
      TextView textAppointmentMode = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentMode == null) {
        break missingId;
      }

      id = R.id.text_appointment_mode_arrow;
      ImageView textAppointmentModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentModeArrow == null) {
        break missingId;
      }

      id = R.id.text_auto_confirm_showing;
      TextView textAutoConfirmShowing = ViewBindings.findChildViewById(rootView, id);
      if (textAutoConfirmShowing == null) {
        break missingId;
      }

      id = R.id.text_feedback_form_status;
      TextView textFeedbackFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackFormStatus == null) {
        break missingId;
      }

      id = R.id.text_suspend_showings;
      TextView textSuspendShowings = ViewBindings.findChildViewById(rootView, id);
      if (textSuspendShowings == null) {
        break missingId;
      }

      id = R.id.text_temporary_access;
      TextView textTemporaryAccess = ViewBindings.findChildViewById(rootView, id);
      if (textTemporaryAccess == null) {
        break missingId;
      }

      id = R.id.text_temporary_access_arrow;
      ImageView textTemporaryAccessArrow = ViewBindings.findChildViewById(rootView, id);
      if (textTemporaryAccessArrow == null) {
        break missingId;
      }

      // Runs only after every earlier lookup succeeded, since any earlier break skips the rest of
      // the block.
      id = R.id.text_view_auto_confirm;
      TextView textViewAutoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoConfirm == null) {
        break missingId;
      }

      id = R.id.view_auto_confirm;
      RelativeLayout viewAutoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoConfirm == null) {
        break missingId;
      }

      id = R.id.view_auto_confirm_arrow;
      ImageView viewAutoConfirmArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoConfirmArrow == null) {
        break missingId;
      }

      // The last check; reaching the return below means all thirty fields were found.
      id = R.id.warning_temporary_access;
      TextView warningTemporaryAccess = ViewBindings.findChildViewById(rootView, id);
      if (warningTemporaryAccess == null) {
        break missingId;
      }

      // The root itself is cast only here, after all children are found. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point, not the missing-view
      // error.
      return new MyListingsAppointmentSettingsBinding((RelativeLayout) rootView, accessByAppointment,
          accessByAppointmentSwitch, allowOverlappingAppointments,
          allowOverlappingAppointmentsSwitch, appointmentMode, autoConfirmShowing,
          autoConfirmShowingSwitch, feedbackFormStatus, feedbackFormStatusSpacer,
          ooaaTempAccessSwitch, pendingBehaviorArrow, pendingBehaviorContainer, pendingBehaviorTv,
          suspendShowings, suspendShowingsSwitch, temporaryAccess, textAccessByAppointment,
          textAllowOverlappingAppointments, textAppointmentAutoconfirmNoteDisabled,
          textAppointmentMode, textAppointmentModeArrow, textAutoConfirmShowing,
          textFeedbackFormStatus, textSuspendShowings, textTemporaryAccess,
          textTemporaryAccessArrow, textViewAutoConfirm, viewAutoConfirm, viewAutoConfirmArrow,
          warningTemporaryAccess);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name, so a missing suspend_showings_switch shows up in the message by
    // that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch as NullPointerException carrying the resource name, so callers
    // that catch that type see this failure as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
