/*
 * Holds typed references to the child views of the listings_update_schedule_v2 layout, so callers
 * reach them as fields instead of searching the view tree. A binding comes from inflate, which
 * inflates the layout and hands the new root to bind, or from bind called directly on a root
 * inflated elsewhere. bind looks up all forty-six child views in a fixed order and passes them,
 * together with the root cast to ConstraintLayout, to the private constructor. If any lookup fails
 * it throws before an instance exists, so every public field of a constructed binding is non-null.
 * All fields are final and set once, and the class keeps no other state.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * Implements ViewBinding so generic code can reach the layout's outermost view through getRoot
 * without knowing the concrete binding class.
 */
public final class ListingsUpdateScheduleV2Binding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts the root to this type, so a layout
   * whose root is another class fails with ClassCastException, and only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addClient;

  @NonNull
  public final TextView agentListingTimeZoneText;

  @NonNull
  public final Spinner appointmentTypeDropdown;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout changeClientLayout;

  @NonNull
  public final CheckBox checkboxVirtualShowing;

  @NonNull
  public final Spinner clientDropdown;

  @NonNull
  public final LinearLayout clientSection;

  /**
   * Typed as the project's KeyboardEditText. Whatever view bind finds under R.id.date_time_select
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KeyboardEditText dateTimeSelect;

  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final RelativeLayout editTextApptLayout;

  @NonNull
  public final RelativeLayout editTextDateTimeSelect;

  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final ImageView ivAddEdit;

  @NonNull
  public final ConstraintLayout notesHeadingConstraint;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final RecyclerView recyclerTimes;

  @NonNull
  public final ImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleAddress;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  /**
   * Despite its name this field is a ProgressBar bound to R.id.spinner. The Spinner-typed views
   * are appointmentTypeDropdown, clientDropdown and durationSpinner.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textAppointmentType;

  @NonNull
  public final TextView textClientList;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textSelectedTimeMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVirtualShowing;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final MaterialTextView tvMyNotes;

  @NonNull
  public final MaterialTextView tvMyNotesDescription;

  @NonNull
  public final MaterialTextView tvMyNotesReadMore;

  @NonNull
  public final MaterialTextView tvNoNotes;

  @NonNull
  public final MaterialTextView tvNotes;

  @NonNull
  public final MaterialTextView tvNotesToClient;

  @NonNull
  public final MaterialTextView tvNotesToClientDescription;

  @NonNull
  public final MaterialTextView tvNotesToClientReadMore;

  @NonNull
  public final MaterialTextView tvNotesToListingAgent;

  @NonNull
  public final MaterialTextView tvNotesToListingAgentDescription;

  @NonNull
  public final MaterialTextView tvNotesToListingAgentReadMore;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.view_line_bottom_of_notes.
   */
  @NonNull
  public final View viewLineBottomOfNotes;

  @NonNull
  public final RelativeLayout virtualShowingContainer;

  @NonNull
  public final TextView virtualShowingInfo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null. Arguments follow field order. Many share a type (TextView,
   * MaterialTextView, RelativeLayout), so swapping two of them would still compile but would wire
   * those fields to the wrong views.
   */
  private ListingsUpdateScheduleV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addClient, @NonNull TextView agentListingTimeZoneText,
      @NonNull Spinner appointmentTypeDropdown, @NonNull LinearLayout bottomContent,
      @NonNull Button cancelButton, @NonNull RelativeLayout changeClientLayout,
      @NonNull CheckBox checkboxVirtualShowing, @NonNull Spinner clientDropdown,
      @NonNull LinearLayout clientSection, @NonNull KeyboardEditText dateTimeSelect,
      @NonNull Spinner durationSpinner, @NonNull RelativeLayout editTextApptLayout,
      @NonNull RelativeLayout editTextDateTimeSelect,
      @NonNull RelativeLayout editTextLocationSpinner, @NonNull ImageView ivAddEdit,
      @NonNull ConstraintLayout notesHeadingConstraint, @NonNull LinearLayout notesLinear,
      @NonNull RecyclerView recyclerTimes, @NonNull ImageView selectClientPhoto,
      @NonNull TextView selectTitleAddress, @NonNull TextView selectTitleEmail,
      @NonNull TextView selectTitleName, @NonNull ProgressBar spinner, @NonNull Button submitButton,
      @NonNull TextView textAppointmentType, @NonNull TextView textClientList,
      @NonNull TextView textDateTime, @NonNull TextView textDuration,
      @NonNull TextView textSelectedTimeMessage, @NonNull TextView textTitle,
      @NonNull TextView textVirtualShowing, @NonNull RelativeLayout titleContainer,
      @NonNull MaterialTextView tvMyNotes, @NonNull MaterialTextView tvMyNotesDescription,
      @NonNull MaterialTextView tvMyNotesReadMore, @NonNull MaterialTextView tvNoNotes,
      @NonNull MaterialTextView tvNotes, @NonNull MaterialTextView tvNotesToClient,
      @NonNull MaterialTextView tvNotesToClientDescription,
      @NonNull MaterialTextView tvNotesToClientReadMore,
      @NonNull MaterialTextView tvNotesToListingAgent,
      @NonNull MaterialTextView tvNotesToListingAgentDescription,
      @NonNull MaterialTextView tvNotesToListingAgentReadMore,
      @NonNull View viewLineBottomOfNotes, @NonNull RelativeLayout virtualShowingContainer,
      @NonNull TextView virtualShowingInfo) {
    this.rootView = rootView;
    this.addClient = addClient;
    this.agentListingTimeZoneText = agentListingTimeZoneText;
    this.appointmentTypeDropdown = appointmentTypeDropdown;
    this.bottomContent = bottomContent;
    this.cancelButton = cancelButton;
    this.changeClientLayout = changeClientLayout;
    this.checkboxVirtualShowing = checkboxVirtualShowing;
    this.clientDropdown = clientDropdown;
    this.clientSection = clientSection;
    this.dateTimeSelect = dateTimeSelect;
    this.durationSpinner = durationSpinner;
    this.editTextApptLayout = editTextApptLayout;
    this.editTextDateTimeSelect = editTextDateTimeSelect;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.ivAddEdit = ivAddEdit;
    this.notesHeadingConstraint = notesHeadingConstraint;
    this.notesLinear = notesLinear;
    this.recyclerTimes = recyclerTimes;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleAddress = selectTitleAddress;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.spinner = spinner;
    this.submitButton = submitButton;
    this.textAppointmentType = textAppointmentType;
    this.textClientList = textClientList;
    this.textDateTime = textDateTime;
    this.textDuration = textDuration;
    this.textSelectedTimeMessage = textSelectedTimeMessage;
    this.textTitle = textTitle;
    this.textVirtualShowing = textVirtualShowing;
    this.titleContainer = titleContainer;
    this.tvMyNotes = tvMyNotes;
    this.tvMyNotesDescription = tvMyNotesDescription;
    this.tvMyNotesReadMore = tvMyNotesReadMore;
    this.tvNoNotes = tvNoNotes;
    this.tvNotes = tvNotes;
    this.tvNotesToClient = tvNotesToClient;
    this.tvNotesToClientDescription = tvNotesToClientDescription;
    this.tvNotesToClientReadMore = tvNotesToClientReadMore;
    this.tvNotesToListingAgent = tvNotesToListingAgent;
    this.tvNotesToListingAgentDescription = tvNotesToListingAgentDescription;
    this.tvNotesToListingAgentReadMore = tvNotesToListingAgentReadMore;
    this.viewLineBottomOfNotes = viewLineBottomOfNotes;
    this.virtualShowingContainer = virtualShowingContainer;
    this.virtualShowingInfo = virtualShowingInfo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root from its
   * layout attributes. Use the three-argument form when the target container is known.
   */
  @NonNull
  public static ListingsUpdateScheduleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static ListingsUpdateScheduleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from the parent while still returning the inflated root itself. Passing true would make
    // inflate return parent, and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.listings_update_schedule_v2, parent, false);
    // Attachment happens before bind. If a required view is missing, the root has therefore
    // already been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ids below, whether inflated here or elsewhere, but
   * rootView itself must be a ConstraintLayout. Each findChildViewById result is assigned to a
   * typed local. A view that is found but has an unexpected class therefore throws
   * ClassCastException at its own line instead of being reported as missing.
   */
  @NonNull
  public static ListingsUpdateScheduleV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces forty-six nested ifs. Success returns from inside the block, and
    // code after the block runs only after a break, with id still holding the id of the lookup
    // that failed.
    missingId: {
      // Lookups run in field order. That order matters only when several views are missing: the
      // first one in this order is reported. Example: if addClient and agentListingTimeZoneText
      // are found but appointmentTypeDropdown is not, the break at its check leaves id equal to
      // R.id.appointmentTypeDropdown, and no later lookup runs.
      id = R.id.addClient;
      ImageView addClient = ViewBindings.findChildViewById(rootView, id);
      if (addClient == null) {
        break missingId;
      }

      id = R.id.agentListingTimeZoneText;
      TextView agentListingTimeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (agentListingTimeZoneText == null) {
        break missingId;
      }

      id = R.id.appointmentTypeDropdown;
      Spinner appointmentTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTypeDropdown == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeClientLayout;
      RelativeLayout changeClientLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeClientLayout == null) {
        break missingId;
      }

      // Resource ids in snake_case, such as checkbox_virtual_showing, map to camelCase locals and
      // fields. When tracing a failure back to the layout, search for the id written here, not for
      // the field name.
      id = R.id.checkbox_virtual_showing;
      CheckBox checkboxVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVirtualShowing == null) {
        break missingId;
      }

      id = R.id.clientDropdown;
      Spinner clientDropdown = ViewBindings.findChildViewById(rootView, id);
      if (clientDropdown == null) {
        break missingId;
      }

      id = R.id.clientSection;
      LinearLayout clientSection = ViewBindings.findChildViewById(rootView, id);
      if (clientSection == null) {
        break missingId;
      }

      // The located view must be a KeyboardEditText, matching the declared field type, for this
      // assignment to succeed.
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

      id = R.id.edit_text_appt_layout;
      RelativeLayout editTextApptLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextApptLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_date_time_select;
      RelativeLayout editTextDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.edit_text_location_spinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.ivAddEdit;
      ImageView ivAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEdit == null) {
        break missingId;
      }

      id = R.id.notesHeadingConstraint;
      ConstraintLayout notesHeadingConstraint = ViewBindings.findChildViewById(rootView, id);
      if (notesHeadingConstraint == null) {
        break missingId;
      }

      id = R.id.notes_linear;
      LinearLayout notesLinear = ViewBindings.findChildViewById(rootView, id);
      if (notesLinear == null) {
        break missingId;
      }

      id = R.id.recyclerTimes;
      RecyclerView recyclerTimes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimes == null) {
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

      // A ProgressBar is expected here, even though the id and field are named spinner.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textAppointmentType;
      TextView textAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentType == null) {
        break missingId;
      }

      id = R.id.textClientList;
      TextView textClientList = ViewBindings.findChildViewById(rootView, id);
      if (textClientList == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_selected_time_message;
      TextView textSelectedTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedTimeMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_virtual_showing;
      TextView textVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualShowing == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_notes;
      MaterialTextView tvMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotes == null) {
        break missingId;
      }

      id = R.id.tv_my_notes_description;
      MaterialTextView tvMyNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotesDescription == null) {
        break missingId;
      }

      id = R.id.tv_my_notes_read_more;
      MaterialTextView tvMyNotesReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotesReadMore == null) {
        break missingId;
      }

      id = R.id.tv_no_notes;
      MaterialTextView tvNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      MaterialTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_client;
      MaterialTextView tvNotesToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClient == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_client_description;
      MaterialTextView tvNotesToClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClientDescription == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_client_read_more;
      MaterialTextView tvNotesToClientReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClientReadMore == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_listing_agent;
      MaterialTextView tvNotesToListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgent == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_listing_agent_description;
      MaterialTextView tvNotesToListingAgentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentDescription == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_listing_agent_read_more;
      MaterialTextView tvNotesToListingAgentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentReadMore == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, since the local is typed as View.
      id = R.id.view_line_bottom_of_notes;
      View viewLineBottomOfNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottomOfNotes == null) {
        break missingId;
      }

      id = R.id.virtualShowingContainer;
      RelativeLayout virtualShowingContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowingContainer == null) {
        break missingId;
      }

      id = R.id.virtualShowingInfo;
      TextView virtualShowingInfo = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowingInfo == null) {
        break missingId;
      }

      // Reached only when all forty-six lookups returned non-null. The cast of the root is done
      // last, so a wrong root class is reported only when no child is missing.
      return new ListingsUpdateScheduleV2Binding((ConstraintLayout) rootView, addClient,
          agentListingTimeZoneText, appointmentTypeDropdown, bottomContent, cancelButton,
          changeClientLayout, checkboxVirtualShowing, clientDropdown, clientSection,
          dateTimeSelect, durationSpinner, editTextApptLayout, editTextDateTimeSelect,
          editTextLocationSpinner, ivAddEdit, notesHeadingConstraint, notesLinear, recyclerTimes,
          selectClientPhoto, selectTitleAddress, selectTitleEmail, selectTitleName, spinner,
          submitButton, textAppointmentType, textClientList, textDateTime, textDuration,
          textSelectedTimeMessage, textTitle, textVirtualShowing, titleContainer, tvMyNotes,
          tvMyNotesDescription, tvMyNotesReadMore, tvNoNotes, tvNotes, tvNotesToClient,
          tvNotesToClientDescription, tvNotesToClientReadMore, tvNotesToListingAgent,
          tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore, viewLineBottomOfNotes,
          virtualShowingContainer, virtualShowingInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view. It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers can never hold a partly bound instance. The
    // message carries the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
