/*
 * Holds typed references to the views of the my_schedule_schedule_showing_v2 layout, so callers
 * can reach them without repeated id lookups. Either inflate overload inflates that layout and
 * passes the resulting root view to bind. bind looks up each required child by id in a fixed order
 * and, when every lookup succeeds, hands them to the private constructor, which fills the public
 * final fields. If any lookup returns null, bind throws with the resource name of the first absent
 * id rather than return a partly filled object. Once built, the object holds no other state, and
 * getRoot returns the ConstraintLayout the lookups were made under.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * Meets the ViewBinding contract through getRoot. Every field is final and is set once by the
 * constructor, so after bind returns, a binding never changes which views it refers to.
 */
public final class MyScheduleScheduleShowingV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root view to that type before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null whenever a binding exists, because bind throws before
   * construction if any lookup fails. Each field is looked up by the R.id of the same name, except
   * where a comment below notes a different id spelling.
   */
  @NonNull
  public final ScrollView additionalInfoContainer;

  @NonNull
  public final ConstraintLayout additionalInfoView;

  @NonNull
  public final TextView advanceNoticeTv;

  /**
   * Bound from R.id.advancedNoticeLabel, while the field just above uses R.id.advanceNoticeTv; the
   * two ids differ by more than their suffix.
   */
  @NonNull
  public final TextView advancedNoticeLabel;

  @NonNull
  public final TextView agentEmailTv;

  @NonNull
  public final TextView agentNameTv;

  @NonNull
  public final TextView agentPhoneTv;

  @NonNull
  public final TextView appointmentModeLabel;

  @NonNull
  public final TextView appointmentModeTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView autoConfirmLabel;

  @NonNull
  public final TextView autoConfirmTv;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox checkboxVirtualShowing;

  /**
   * Typed as the project's KeyboardEditText rather than a framework EditText. The layout must
   * declare that class under R.id.dateTimeSelect, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final KeyboardEditText dateTimeSelect;

  /**
   * A real Spinner widget, unlike the field named spinner further down, which is a ProgressBar.
   */
  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final RelativeLayout editTextApptLayout;

  @NonNull
  public final RelativeLayout editTextDateTimeSelect;

  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final ScrollView formScrollView;

  /**
   * Guideline views are ConstraintLayout helpers, but they are bound like any other view.
   * guideline2 to guideline5 and the three header guidelines must all exist in the layout, or bind
   * throws.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final Guideline headerGuideline2;

  @NonNull
  public final Guideline headerGuideline3;

  @NonNull
  public final ImageView ivAddEdit;

  @NonNull
  public final TextView listingAgentLabel;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. propertyImage and
   * showingAgentPhoto use the same type, so all three lookups need that class in the layout.
   */
  @NonNull
  public final RoundedImageView listingAgentPhoto;

  @NonNull
  public final TextView listingDetailsLabel;

  @NonNull
  public final TextView listingDetailsTv;

  @NonNull
  public final TextView listingStatusTv;

  /**
   * Bound from R.id.listing_TimeZone_Text. The underscores of the id are dropped in the field
   * name, so searching the layout XML for the field name finds nothing; search for the id instead.
   */
  @NonNull
  public final TextView listingTimeZoneText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView mlsInstructionsLabel;

  @NonNull
  public final TextView mlsInstructionsTv;

  @NonNull
  public final ConstraintLayout notesHeadingConstraint;

  /**
   * Bound from R.id.notes_linear, an id spelled with an underscore that the field name omits.
   */
  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final TextView pendingWarningTv;

  /**
   * One of two ProgressBar fields in this binding; the other is the field named spinner.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerTimes;

  @NonNull
  public final TextView restrictionsLabel;

  @NonNull
  public final TextView restrictionsTv;

  @NonNull
  public final Button scheduleButton;

  @NonNull
  public final TextView selectTitleAddress;

  @NonNull
  public final TextView selectTitlePrice;

  @NonNull
  public final TextView showingAgentEmailTv;

  @NonNull
  public final TextView showingAgentLabel;

  @NonNull
  public final TextView showingAgentNameTv;

  @NonNull
  public final TextView showingAgentPhoneTv;

  @NonNull
  public final RoundedImageView showingAgentPhoto;

  @NonNull
  public final Spinner showingTypeDropdown;

  /**
   * Despite its name this is a ProgressBar, bound from R.id.spinner. The dropdown widgets are
   * durationSpinner and showingTypeDropdown.
   */
  @NonNull
  public final ProgressBar spinner;

  /**
   * Bound from R.id.text_DateTime. textDuration, textSelectedTimeMessage, textShowingType and
   * textVirtualShowing likewise come from ids containing underscores, while textTitle comes from
   * R.id.textTitle without one.
   */
  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textSelectedTimeMessage;

  @NonNull
  public final TextView textShowingType;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVirtualShowing;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * MaterialTextView is the Material Components subclass of TextView. tvMyNotes, tvNotesToClient
   * and tvNotesToListingAgent each have a Description and a ReadMore field of the same type, and
   * all nine must be present for bind to succeed.
   */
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

  @NonNull
  public final TextView viewDetailsTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLineBottomOfNotes;

  @NonNull
  public final RelativeLayout virtualShowingContainer;

  @NonNull
  public final TextView virtualShowingInfo;

  /**
   * Private, so instances come only from bind. Many adjacent parameters share a type, such as
   * advanceNoticeTv and advancedNoticeLabel, both TextView. Swapping two arguments in the call
   * inside bind would still compile but would point fields at the wrong views, so the parameter
   * list, the assignments and that call must stay in the same order.
   */
  private MyScheduleScheduleShowingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView additionalInfoContainer, @NonNull ConstraintLayout additionalInfoView,
      @NonNull TextView advanceNoticeTv, @NonNull TextView advancedNoticeLabel,
      @NonNull TextView agentEmailTv, @NonNull TextView agentNameTv, @NonNull TextView agentPhoneTv,
      @NonNull TextView appointmentModeLabel, @NonNull TextView appointmentModeTv,
      @NonNull ImageView arrowIv, @NonNull TextView autoConfirmLabel, @NonNull TextView autoConfirmTv,
      @NonNull LinearLayout bottomContent, @NonNull ConstraintLayout buttonContainer,
      @NonNull Button cancelButton, @NonNull CheckBox checkboxVirtualShowing,
      @NonNull KeyboardEditText dateTimeSelect, @NonNull Spinner durationSpinner,
      @NonNull RelativeLayout editTextApptLayout, @NonNull RelativeLayout editTextDateTimeSelect,
      @NonNull RelativeLayout editTextLocationSpinner, @NonNull ScrollView formScrollView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline headerGuideline,
      @NonNull Guideline headerGuideline2, @NonNull Guideline headerGuideline3,
      @NonNull ImageView ivAddEdit, @NonNull TextView listingAgentLabel,
      @NonNull RoundedImageView listingAgentPhoto, @NonNull TextView listingDetailsLabel,
      @NonNull TextView listingDetailsTv, @NonNull TextView listingStatusTv,
      @NonNull TextView listingTimeZoneText, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView mlsInstructionsLabel, @NonNull TextView mlsInstructionsTv,
      @NonNull ConstraintLayout notesHeadingConstraint, @NonNull LinearLayout notesLinear,
      @NonNull TextView pendingWarningTv, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull RecyclerView recyclerTimes,
      @NonNull TextView restrictionsLabel, @NonNull TextView restrictionsTv,
      @NonNull Button scheduleButton, @NonNull TextView selectTitleAddress,
      @NonNull TextView selectTitlePrice, @NonNull TextView showingAgentEmailTv,
      @NonNull TextView showingAgentLabel, @NonNull TextView showingAgentNameTv,
      @NonNull TextView showingAgentPhoneTv, @NonNull RoundedImageView showingAgentPhoto,
      @NonNull Spinner showingTypeDropdown, @NonNull ProgressBar spinner,
      @NonNull TextView textDateTime, @NonNull TextView textDuration,
      @NonNull TextView textSelectedTimeMessage, @NonNull TextView textShowingType,
      @NonNull TextView textTitle, @NonNull TextView textVirtualShowing,
      @NonNull ConstraintLayout titleContainer, @NonNull MaterialTextView tvMyNotes,
      @NonNull MaterialTextView tvMyNotesDescription, @NonNull MaterialTextView tvMyNotesReadMore,
      @NonNull MaterialTextView tvNoNotes, @NonNull MaterialTextView tvNotes,
      @NonNull MaterialTextView tvNotesToClient,
      @NonNull MaterialTextView tvNotesToClientDescription,
      @NonNull MaterialTextView tvNotesToClientReadMore,
      @NonNull MaterialTextView tvNotesToListingAgent,
      @NonNull MaterialTextView tvNotesToListingAgentDescription,
      @NonNull MaterialTextView tvNotesToListingAgentReadMore, @NonNull TextView viewDetailsTv,
      @NonNull View viewLineBottomOfNotes, @NonNull RelativeLayout virtualShowingContainer,
      @NonNull TextView virtualShowingInfo) {
    // The assignments store references only. No listener, text or visibility is changed on any
    // view here.
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoView = additionalInfoView;
    this.advanceNoticeTv = advanceNoticeTv;
    this.advancedNoticeLabel = advancedNoticeLabel;
    this.agentEmailTv = agentEmailTv;
    this.agentNameTv = agentNameTv;
    this.agentPhoneTv = agentPhoneTv;
    this.appointmentModeLabel = appointmentModeLabel;
    this.appointmentModeTv = appointmentModeTv;
    this.arrowIv = arrowIv;
    this.autoConfirmLabel = autoConfirmLabel;
    this.autoConfirmTv = autoConfirmTv;
    this.bottomContent = bottomContent;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.checkboxVirtualShowing = checkboxVirtualShowing;
    this.dateTimeSelect = dateTimeSelect;
    this.durationSpinner = durationSpinner;
    this.editTextApptLayout = editTextApptLayout;
    this.editTextDateTimeSelect = editTextDateTimeSelect;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.formScrollView = formScrollView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.headerGuideline = headerGuideline;
    this.headerGuideline2 = headerGuideline2;
    this.headerGuideline3 = headerGuideline3;
    this.ivAddEdit = ivAddEdit;
    this.listingAgentLabel = listingAgentLabel;
    this.listingAgentPhoto = listingAgentPhoto;
    this.listingDetailsLabel = listingDetailsLabel;
    this.listingDetailsTv = listingDetailsTv;
    this.listingStatusTv = listingStatusTv;
    this.listingTimeZoneText = listingTimeZoneText;
    this.mainLayout = mainLayout;
    this.mlsInstructionsLabel = mlsInstructionsLabel;
    this.mlsInstructionsTv = mlsInstructionsTv;
    this.notesHeadingConstraint = notesHeadingConstraint;
    this.notesLinear = notesLinear;
    this.pendingWarningTv = pendingWarningTv;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.recyclerTimes = recyclerTimes;
    this.restrictionsLabel = restrictionsLabel;
    this.restrictionsTv = restrictionsTv;
    this.scheduleButton = scheduleButton;
    this.selectTitleAddress = selectTitleAddress;
    this.selectTitlePrice = selectTitlePrice;
    this.showingAgentEmailTv = showingAgentEmailTv;
    this.showingAgentLabel = showingAgentLabel;
    this.showingAgentNameTv = showingAgentNameTv;
    this.showingAgentPhoneTv = showingAgentPhoneTv;
    this.showingAgentPhoto = showingAgentPhoto;
    this.showingTypeDropdown = showingTypeDropdown;
    this.spinner = spinner;
    this.textDateTime = textDateTime;
    this.textDuration = textDuration;
    this.textSelectedTimeMessage = textSelectedTimeMessage;
    this.textShowingType = textShowingType;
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
    this.viewDetailsTv = viewDetailsTv;
    this.viewLineBottomOfNotes = viewLineBottomOfNotes;
    this.virtualShowingContainer = virtualShowingContainer;
    this.virtualShowingInfo = virtualShowingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * layout params from the root's layout_ attributes, so a caller that later adds the root to a
   * container must supply params itself.
   */
  @NonNull
  public static MyScheduleScheduleShowingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach path calls addView on
   * parent without a null check.
   */
  @NonNull
  public static MyScheduleScheduleShowingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, LayoutInflater.inflate would return parent
    // instead of the inflated view, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.my_schedule_schedule_showing_v2, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. If a required child is absent, bind throws
      // while the inflated view is already attached to parent.
      parent.addView(root);
    }
    // The result of bind is returned unchanged, so any exception from bind propagates out of both
    // inflate overloads.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only when rootView is a ConstraintLayout and every required
   * child exists beneath it with the declared type. A wrong type for a found child surfaces as
   * ClassCastException at its assignment, not as the NullPointerException used for absent ids.
   */
  @NonNull
  public static MyScheduleScheduleShowingV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A labeled block, not a loop. Each break leaves it, skips the return at its end, and falls
    // through to the error path that builds the exception message from id.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent, the
      // message names the alphabetically first field's id. For example, with both guideline5 and
      // tvNoNotes absent, the exception names guideline5.
      id = R.id.additionalInfoContainer;
      // ViewBindings.findChildViewById returns null when no view with this id exists beneath
      // rootView. That null is what triggers the break.
      ScrollView additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.additionalInfoView;
      ConstraintLayout additionalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoView == null) {
        break missingId;
      }

      id = R.id.advanceNoticeTv;
      TextView advanceNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceNoticeTv == null) {
        break missingId;
      }

      id = R.id.advancedNoticeLabel;
      TextView advancedNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (advancedNoticeLabel == null) {
        break missingId;
      }

      id = R.id.agentEmailTv;
      TextView agentEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (agentEmailTv == null) {
        break missingId;
      }

      id = R.id.agentNameTv;
      TextView agentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTv == null) {
        break missingId;
      }

      id = R.id.agentPhoneTv;
      TextView agentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (agentPhoneTv == null) {
        break missingId;
      }

      id = R.id.appointmentModeLabel;
      TextView appointmentModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentModeLabel == null) {
        break missingId;
      }

      id = R.id.appointmentModeTv;
      TextView appointmentModeTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentModeTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.autoConfirmLabel;
      TextView autoConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoConfirmLabel == null) {
        break missingId;
      }

      id = R.id.autoConfirmTv;
      TextView autoConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (autoConfirmTv == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkboxVirtualShowing;
      CheckBox checkboxVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVirtualShowing == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast to KeyboardEditText by this assignment, so
      // a different class under R.id.dateTimeSelect throws here instead of breaking out.
      id = R.id.dateTimeSelect;
      KeyboardEditText dateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelect == null) {
        break missingId;
      }

      id = R.id.durationSpinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.editTextApptLayout;
      RelativeLayout editTextApptLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextApptLayout == null) {
        break missingId;
      }

      id = R.id.editTextDateTimeSelect;
      RelativeLayout editTextDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.editTextLocationSpinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      ScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.headerGuideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.headerGuideline2;
      Guideline headerGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline2 == null) {
        break missingId;
      }

      id = R.id.headerGuideline3;
      Guideline headerGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline3 == null) {
        break missingId;
      }

      id = R.id.ivAddEdit;
      ImageView ivAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEdit == null) {
        break missingId;
      }

      id = R.id.listingAgentLabel;
      TextView listingAgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentLabel == null) {
        break missingId;
      }

      id = R.id.listingAgentPhoto;
      RoundedImageView listingAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentPhoto == null) {
        break missingId;
      }

      id = R.id.listingDetailsLabel;
      TextView listingDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLabel == null) {
        break missingId;
      }

      id = R.id.listingDetailsTv;
      TextView listingDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsTv == null) {
        break missingId;
      }

      id = R.id.listingStatusTv;
      TextView listingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusTv == null) {
        break missingId;
      }

      // Uses the underscored id R.id.listing_TimeZone_Text. Renaming that id in the layout
      // requires changing this line, while the field name can stay.
      id = R.id.listing_TimeZone_Text;
      TextView listingTimeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (listingTimeZoneText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mlsInstructionsLabel;
      TextView mlsInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (mlsInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.mlsInstructionsTv;
      TextView mlsInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (mlsInstructionsTv == null) {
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

      id = R.id.pendingWarningTv;
      TextView pendingWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingWarningTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.propertyImage;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.recyclerTimes;
      RecyclerView recyclerTimes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimes == null) {
        break missingId;
      }

      id = R.id.restrictionsLabel;
      TextView restrictionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictionsLabel == null) {
        break missingId;
      }

      id = R.id.restrictionsTv;
      TextView restrictionsTv = ViewBindings.findChildViewById(rootView, id);
      if (restrictionsTv == null) {
        break missingId;
      }

      id = R.id.scheduleButton;
      Button scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.selectTitleAddress;
      TextView selectTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleAddress == null) {
        break missingId;
      }

      id = R.id.selectTitlePrice;
      TextView selectTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (selectTitlePrice == null) {
        break missingId;
      }

      id = R.id.showingAgentEmailTv;
      TextView showingAgentEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (showingAgentEmailTv == null) {
        break missingId;
      }

      id = R.id.showingAgentLabel;
      TextView showingAgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (showingAgentLabel == null) {
        break missingId;
      }

      id = R.id.showingAgentNameTv;
      TextView showingAgentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (showingAgentNameTv == null) {
        break missingId;
      }

      id = R.id.showingAgentPhoneTv;
      TextView showingAgentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (showingAgentPhoneTv == null) {
        break missingId;
      }

      id = R.id.showingAgentPhoto;
      RoundedImageView showingAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (showingAgentPhoto == null) {
        break missingId;
      }

      id = R.id.showingTypeDropdown;
      Spinner showingTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (showingTypeDropdown == null) {
        break missingId;
      }

      // Assigned to a ProgressBar. A Spinner declared under R.id.spinner would fail this cast.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The next several ids mix underscores and camel case: text_DateTime, text_Duration,
      // text_Selected_Time_Message and text_ShowingType. These exact spellings must match the
      // layout.
      id = R.id.text_DateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_Duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_Selected_Time_Message;
      TextView textSelectedTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedTimeMessage == null) {
        break missingId;
      }

      id = R.id.text_ShowingType;
      TextView textShowingType = ViewBindings.findChildViewById(rootView, id);
      if (textShowingType == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_VirtualShowing;
      TextView textVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualShowing == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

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

      id = R.id.tvNoNotes;
      MaterialTextView tvNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotes == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      MaterialTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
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

      id = R.id.tvNotesToListingAgentReadMore;
      MaterialTextView tvNotesToListingAgentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentReadMore == null) {
        break missingId;
      }

      id = R.id.viewDetailsTv;
      TextView viewDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsTv == null) {
        break missingId;
      }

      // Typed as View, so any widget class under R.id.viewLineBottomOfNotes passes this lookup.
      // Only its presence is required.
      id = R.id.viewLineBottomOfNotes;
      View viewLineBottomOfNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottomOfNotes == null) {
        break missingId;
      }

      id = R.id.virtualShowingContainer;
      RelativeLayout virtualShowingContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowingContainer == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, all 79 children have been found and control reaches the
      // constructor call below.
      id = R.id.virtualShowingInfo;
      TextView virtualShowingInfo = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowingInfo == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type throws
      // ClassCastException, not the missing-view error. Arguments follow the constructor's
      // parameter order exactly.
      return new MyScheduleScheduleShowingV2Binding((ConstraintLayout) rootView,
          additionalInfoContainer, additionalInfoView, advanceNoticeTv, advancedNoticeLabel,
          agentEmailTv, agentNameTv, agentPhoneTv, appointmentModeLabel, appointmentModeTv, arrowIv,
          autoConfirmLabel, autoConfirmTv, bottomContent, buttonContainer, cancelButton,
          checkboxVirtualShowing, dateTimeSelect, durationSpinner, editTextApptLayout,
          editTextDateTimeSelect, editTextLocationSpinner, formScrollView, guideline2, guideline3,
          guideline4, guideline5, headerGuideline, headerGuideline2, headerGuideline3, ivAddEdit,
          listingAgentLabel, listingAgentPhoto, listingDetailsLabel, listingDetailsTv,
          listingStatusTv, listingTimeZoneText, mainLayout, mlsInstructionsLabel, mlsInstructionsTv,
          notesHeadingConstraint, notesLinear, pendingWarningTv, progress, propertyImage,
          recyclerTimes, restrictionsLabel, restrictionsTv, scheduleButton, selectTitleAddress,
          selectTitlePrice, showingAgentEmailTv, showingAgentLabel, showingAgentNameTv,
          showingAgentPhoneTv, showingAgentPhoto, showingTypeDropdown, spinner, textDateTime,
          textDuration, textSelectedTimeMessage, textShowingType, textTitle, textVirtualShowing,
          titleContainer, tvMyNotes, tvMyNotesDescription, tvMyNotesReadMore, tvNoNotes, tvNotes,
          tvNotesToClient, tvNotesToClientDescription, tvNotesToClientReadMore, tvNotesToListingAgent,
          tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore, viewDetailsTv,
          viewLineBottomOfNotes, virtualShowingContainer, virtualShowingInfo);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName returns
    // the package:type/entry form, for example com.pelvatro.sentrismartv2:id/guideline5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with unset fields. The
    // message is the fixed prefix followed by the full resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
