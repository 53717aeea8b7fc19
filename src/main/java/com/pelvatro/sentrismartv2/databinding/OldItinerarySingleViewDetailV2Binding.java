/*
 * Holds typed references to the views of the old_itinerary_single_view_detail_v2 layout, so
 * callers reach each child through a final field instead of repeated id lookups. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every required child id
 * in a fixed order and either builds the instance with all of them or throws an exception naming
 * the first id it could not find. Once constructed, an instance only exposes the references; it
 * holds no other state and calls no other methods.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only after bind has found each child. Code that reads these fields therefore needs no
 * null checks. Adding or removing a field means changing the constructor signature, the assignment
 * list, and the lookup sequence in bind together.
 */
public final class OldItinerarySingleViewDetailV2Binding implements ViewBinding {
  /**
   * The top-level view of the layout. It is kept private and exposed through getRoot, so the
   * ViewBinding interface has a single entry point to the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field below is set once, in the constructor, from the view bind found under its matching
   * R.id. The Java name and the id do not always match in case or underscores, for example
   * bottomSpinner comes from R.id.bottom_spinner.
   */
  @NonNull
  public final ProgressBar bottomSpinner;

  @NonNull
  public final Button btnResendRequest;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText editTextAdditionalInstructions;

  @NonNull
  public final EditText editTextAlarmCodeInstructions;

  @NonNull
  public final EditText editTextAlarmCodeText;

  @NonNull
  public final EditText editTextLockboxInstructions;

  @NonNull
  public final EditText editTextMlsInstructions;

  /**
   * The five checkbox images are found separately, by the ids image_checkbox1 to image_checkbox5,
   * in that order. If any one is missing, bind fails, even when the others are present.
   */
  @NonNull
  public final ImageView imageCheckbox1;

  @NonNull
  public final ImageView imageCheckbox2;

  @NonNull
  public final ImageView imageCheckbox3;

  @NonNull
  public final ImageView imageCheckbox4;

  @NonNull
  public final ImageView imageCheckbox5;

  @NonNull
  public final ImageView imageListingPhoto;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textAdditionalInstructions;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAddressTitle;

  @NonNull
  public final TextView textAlarmCodeTitle;

  @NonNull
  public final TextView textAppointmentType;

  @NonNull
  public final TextView textAppointmentTypeTitle;

  @NonNull
  public final TextView textClientName;

  @NonNull
  public final TextView textInstructions1;

  @NonNull
  public final TextView textInstructions2;

  @NonNull
  public final TextView textInstructions3;

  @NonNull
  public final TextView textInstructions4;

  @NonNull
  public final TextView textInstructions5;

  @NonNull
  public final TextView textItineraryDate;

  @NonNull
  public final TextView textLockboxInstructions;

  @NonNull
  public final TextView textMlsInstrunctions;

  @NonNull
  public final TextView textStandardInstructions;

  @NonNull
  public final TextView textStandardInstructionsLoading;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusTitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeTitle;

  /**
   * The MaterialTextView fields are typed more narrowly than TextView, so the views under these
   * ids must be that class or a subclass. Otherwise the typed assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaterialTextView tvMyNotes;

  @NonNull
  public final MaterialTextView tvMyNotesDescription;

  @NonNull
  public final MaterialTextView tvMyNotesReadMore;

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
   * The parameter order must match the argument order of the single new call in bind. Two
   * parameters of the same type, such as two TextViews, could be swapped without any compile
   * error, and the wrong view would then end up in a field.
   */
  private OldItinerarySingleViewDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomSpinner, @NonNull Button btnResendRequest,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull EditText editTextAdditionalInstructions,
      @NonNull EditText editTextAlarmCodeInstructions, @NonNull EditText editTextAlarmCodeText,
      @NonNull EditText editTextLockboxInstructions, @NonNull EditText editTextMlsInstructions,
      @NonNull ImageView imageCheckbox1, @NonNull ImageView imageCheckbox2,
      @NonNull ImageView imageCheckbox3, @NonNull ImageView imageCheckbox4,
      @NonNull ImageView imageCheckbox5, @NonNull ImageView imageListingPhoto,
      @NonNull LinearLayout notesLinear, @NonNull ScrollView scrollView2,
      @NonNull TextView textAdditionalInstructions, @NonNull TextView textAddress,
      @NonNull TextView textAddressTitle, @NonNull TextView textAlarmCodeTitle,
      @NonNull TextView textAppointmentType, @NonNull TextView textAppointmentTypeTitle,
      @NonNull TextView textClientName, @NonNull TextView textInstructions1,
      @NonNull TextView textInstructions2, @NonNull TextView textInstructions3,
      @NonNull TextView textInstructions4, @NonNull TextView textInstructions5,
      @NonNull TextView textItineraryDate, @NonNull TextView textLockboxInstructions,
      @NonNull TextView textMlsInstrunctions, @NonNull TextView textStandardInstructions,
      @NonNull TextView textStandardInstructionsLoading, @NonNull TextView textStatus,
      @NonNull TextView textStatusTitle, @NonNull TextView textTime,
      @NonNull TextView textTimeTitle, @NonNull MaterialTextView tvMyNotes,
      @NonNull MaterialTextView tvMyNotesDescription, @NonNull MaterialTextView tvMyNotesReadMore,
      @NonNull MaterialTextView tvNotesToClient, @NonNull MaterialTextView tvNotesToClientDescription,
      @NonNull MaterialTextView tvNotesToClientReadMore,
      @NonNull MaterialTextView tvNotesToListingAgent,
      @NonNull MaterialTextView tvNotesToListingAgentDescription,
      @NonNull MaterialTextView tvNotesToListingAgentReadMore) {
    // Plain assignments with no copying or validation; bind has already guaranteed that every
    // argument is non-null.
    this.rootView = rootView;
    this.bottomSpinner = bottomSpinner;
    this.btnResendRequest = btnResendRequest;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.editTextAdditionalInstructions = editTextAdditionalInstructions;
    this.editTextAlarmCodeInstructions = editTextAlarmCodeInstructions;
    this.editTextAlarmCodeText = editTextAlarmCodeText;
    this.editTextLockboxInstructions = editTextLockboxInstructions;
    this.editTextMlsInstructions = editTextMlsInstructions;
    this.imageCheckbox1 = imageCheckbox1;
    this.imageCheckbox2 = imageCheckbox2;
    this.imageCheckbox3 = imageCheckbox3;
    this.imageCheckbox4 = imageCheckbox4;
    this.imageCheckbox5 = imageCheckbox5;
    this.imageListingPhoto = imageListingPhoto;
    this.notesLinear = notesLinear;
    this.scrollView2 = scrollView2;
    this.textAdditionalInstructions = textAdditionalInstructions;
    this.textAddress = textAddress;
    this.textAddressTitle = textAddressTitle;
    this.textAlarmCodeTitle = textAlarmCodeTitle;
    this.textAppointmentType = textAppointmentType;
    this.textAppointmentTypeTitle = textAppointmentTypeTitle;
    this.textClientName = textClientName;
    this.textInstructions1 = textInstructions1;
    this.textInstructions2 = textInstructions2;
    this.textInstructions3 = textInstructions3;
    this.textInstructions4 = textInstructions4;
    this.textInstructions5 = textInstructions5;
    this.textItineraryDate = textItineraryDate;
    this.textLockboxInstructions = textLockboxInstructions;
    this.textMlsInstrunctions = textMlsInstrunctions;
    this.textStandardInstructions = textStandardInstructions;
    this.textStandardInstructionsLoading = textStandardInstructionsLoading;
    this.textStatus = textStatus;
    this.textStatusTitle = textStatusTitle;
    this.textTime = textTime;
    this.textTimeTitle = textTimeTitle;
    this.tvMyNotes = tvMyNotes;
    this.tvMyNotesDescription = tvMyNotesDescription;
    this.tvMyNotesReadMore = tvMyNotesReadMore;
    this.tvNotesToClient = tvNotesToClient;
    this.tvNotesToClientDescription = tvNotesToClientDescription;
    this.tvNotesToClientReadMore = tvNotesToClientReadMore;
    this.tvNotesToListingAgent = tvNotesToListingAgent;
    this.tvNotesToListingAgentDescription = tvNotesToListingAgentDescription;
    this.tvNotesToListingAgentReadMore = tvNotesToListingAgentReadMore;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument. This is the view a caller
   * attaches to the screen or passes on as a content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut passes a null parent and false, so the layout is inflated without layout params
   * from a parent and is not attached to anything.
   */
  @NonNull
  public static OldItinerarySingleViewDetailV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static OldItinerarySingleViewDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, even when attaching is
    // requested. LayoutInflater returns the parent, not the layout's own root, when attachToRoot
    // is true. Here root stays the layout's top view, which bind then needs to cast, and parent
    // still supplies the layout params during inflation.
    View root = inflater.inflate(R.layout.old_itinerary_single_view_detail_v2, parent, false);
    // Attaching by hand, after the inflate call, gives the same result as attachToRoot true, while
    // keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the missing-view check live in bind, so a view that was inflated elsewhere
    // goes through exactly the same path.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. The final cast to ConstraintLayout runs only
   * after every child lookup has succeeded, so a wrong root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  public static OldItinerarySingleViewDetailV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as a single failure exit. Each failed lookup breaks out with id still
    // holding the id it was searching for, so the code after the block can report exactly that
    // one. Only the return inside the block produces a binding.
    missingId: {
      // Setting id before each lookup is what lets the exit code report the right view. If a new
      // lookup skips this assignment, a failure would name the previous id instead.
      id = R.id.bottom_spinner;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing has that id. The generic result is cast to the variable's type
      // on assignment.
      ProgressBar bottomSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpinner == null) {
        break missingId;
      }

      id = R.id.btn_resendRequest;
      Button btnResendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnResendRequest == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.editTextAdditionalInstructions;
      EditText editTextAdditionalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editTextAdditionalInstructions == null) {
        break missingId;
      }

      id = R.id.editTextAlarmCodeInstructions;
      EditText editTextAlarmCodeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlarmCodeInstructions == null) {
        break missingId;
      }

      id = R.id.editTextAlarmCodeText;
      EditText editTextAlarmCodeText = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlarmCodeText == null) {
        break missingId;
      }

      id = R.id.editTextLockboxInstructions;
      EditText editTextLockboxInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editTextLockboxInstructions == null) {
        break missingId;
      }

      id = R.id.editTextMlsInstructions;
      EditText editTextMlsInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editTextMlsInstructions == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. For example, if both
      // image_checkbox2 and text_status were absent, only image_checkbox2 would appear in the
      // exception.
      id = R.id.image_checkbox1;
      ImageView imageCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox1 == null) {
        break missingId;
      }

      id = R.id.image_checkbox2;
      ImageView imageCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox2 == null) {
        break missingId;
      }

      id = R.id.image_checkbox3;
      ImageView imageCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox3 == null) {
        break missingId;
      }

      id = R.id.image_checkbox4;
      ImageView imageCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox4 == null) {
        break missingId;
      }

      id = R.id.image_checkbox5;
      ImageView imageCheckbox5 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox5 == null) {
        break missingId;
      }

      id = R.id.imageListingPhoto;
      ImageView imageListingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageListingPhoto == null) {
        break missingId;
      }

      id = R.id.notes_linear;
      LinearLayout notesLinear = ViewBindings.findChildViewById(rootView, id);
      if (notesLinear == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.text_additional_instructions;
      TextView textAdditionalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInstructions == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_address_title;
      TextView textAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddressTitle == null) {
        break missingId;
      }

      id = R.id.text_alarm_code_title;
      TextView textAlarmCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmCodeTitle == null) {
        break missingId;
      }

      id = R.id.text_appointmentType;
      TextView textAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentType == null) {
        break missingId;
      }

      id = R.id.text_appointmentType_title;
      TextView textAppointmentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAppointmentTypeTitle == null) {
        break missingId;
      }

      id = R.id.text_clientName;
      TextView textClientName = ViewBindings.findChildViewById(rootView, id);
      if (textClientName == null) {
        break missingId;
      }

      // Like the other lookups, each of these five instruction text views is found by its own id
      // and checked on its own; none is optional.
      id = R.id.text_instructions_1;
      TextView textInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions1 == null) {
        break missingId;
      }

      id = R.id.text_instructions_2;
      TextView textInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions2 == null) {
        break missingId;
      }

      id = R.id.text_instructions_3;
      TextView textInstructions3 = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions3 == null) {
        break missingId;
      }

      id = R.id.text_instructions_4;
      TextView textInstructions4 = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions4 == null) {
        break missingId;
      }

      id = R.id.text_instructions_5;
      TextView textInstructions5 = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions5 == null) {
        break missingId;
      }

      id = R.id.text_itinerary_date;
      TextView textItineraryDate = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryDate == null) {
        break missingId;
      }

      id = R.id.text_lockboxInstructions;
      TextView textLockboxInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textLockboxInstructions == null) {
        break missingId;
      }

      id = R.id.text_mlsInstrunctions;
      TextView textMlsInstrunctions = ViewBindings.findChildViewById(rootView, id);
      if (textMlsInstrunctions == null) {
        break missingId;
      }

      id = R.id.text_standardInstructions;
      TextView textStandardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textStandardInstructions == null) {
        break missingId;
      }

      id = R.id.text_standardInstructions_loading;
      TextView textStandardInstructionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (textStandardInstructionsLoading == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_title;
      TextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      // From here to the end of the block, the lookups are typed as MaterialTextView. A match of
      // plain TextView class under these ids fails on assignment instead of returning null.
      id = R.id.tvMyNotes;
      MaterialTextView tvMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotes == null) {
        break missingId;
      }

      id = R.id.tvMyNotesDescription;
      MaterialTextView tvMyNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotesDescription == null) {
        break missingId;
      }

      id = R.id.tvMyNotesReadMore;
      MaterialTextView tvMyNotesReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotesReadMore == null) {
        break missingId;
      }

      id = R.id.tvNotesToClient;
      MaterialTextView tvNotesToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClient == null) {
        break missingId;
      }

      id = R.id.tvNotesToClientDescription;
      MaterialTextView tvNotesToClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClientDescription == null) {
        break missingId;
      }

      id = R.id.tvNotesToClientReadMore;
      MaterialTextView tvNotesToClientReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClientReadMore == null) {
        break missingId;
      }

      id = R.id.tvNotesToListingAgent;
      MaterialTextView tvNotesToListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgent == null) {
        break missingId;
      }

      id = R.id.tvNotesToListingAgentDescription;
      MaterialTextView tvNotesToListingAgentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentDescription == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every variable in the block is
      // non-null.
      id = R.id.tvNotesToListingAgentReadMore;
      MaterialTextView tvNotesToListingAgentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentReadMore == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order. The cast is safe only if the
      // layout's root element is a ConstraintLayout.
      return new OldItinerarySingleViewDetailV2Binding((ConstraintLayout) rootView, bottomSpinner,
          btnResendRequest, constraintLayout, constraintLayout4, editTextAdditionalInstructions,
          editTextAlarmCodeInstructions, editTextAlarmCodeText, editTextLockboxInstructions,
          editTextMlsInstructions, imageCheckbox1, imageCheckbox2, imageCheckbox3, imageCheckbox4,
          imageCheckbox5, imageListingPhoto, notesLinear, scrollView2, textAdditionalInstructions,
          textAddress, textAddressTitle, textAlarmCodeTitle, textAppointmentType,
          textAppointmentTypeTitle, textClientName, textInstructions1, textInstructions2,
          textInstructions3, textInstructions4, textInstructions5, textItineraryDate,
          textLockboxInstructions, textMlsInstrunctions, textStandardInstructions,
          textStandardInstructionsLoading, textStatus, textStatusTitle, textTime, textTimeTitle,
          tvMyNotes, tvMyNotesDescription, tvMyNotesReadMore, tvNotesToClient,
          tvNotesToClientDescription, tvNotesToClientReadMore, tvNotesToListingAgent,
          tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore);
    }
    // This line is reached only through a break, so id is the first id that was not found.
    // getResourceName turns the integer into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
