/*
 * Gives callers typed references to the views of the itinerary_single_view_detail_v2 layout, so
 * they never look views up by id themselves. A caller either starts at one of the static inflate
 * methods, which inflate the layout and pass its root to bind, or calls bind directly on a root
 * view it already has. bind resolves every required id under that root in one fixed order and
 * stops at the first id it cannot find, throwing with that id's resource name. Otherwise it passes
 * every view to the private constructor. The resulting object never changes: each field is final
 * and set once, and getRoot returns the NestedScrollView that every lookup searched.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, or through inflate, which ends in bind, because the
 * constructor is private; so every instance has passed the full set of lookups and holds no null
 * view. As long as a binding is referenced, every view it points to, and so the whole inflated
 * tree, stays reachable.
 */
public final class ItinerarySingleViewDetailV2Binding implements ViewBinding {
  /**
   * Backs getRoot. When built by bind, this is the same object as the public rootNestScrollView
   * field, because bind passes the one cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set in bind from R.id.alarm_instructions_linear. Field names are camelCase forms of their ids,
   * so an id written with underscores, like this one, is still found by its snake_case name when
   * tracing it back to the layout.
   */
  @NonNull
  public final LinearLayout alarmInstructionsLinear;

  @NonNull
  public final LinearLayout appointmentStatusLinear;

  /**
   * Bound as a MaterialButton. If the layout ever puts a view of an unrelated class under
   * btn_resend_notification, the typed assignment in bind throws ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final MaterialButton btnResendNotification;

  /**
   * The six guidelines are bound like any other child and are just as required, so removing any
   * one of them from the layout makes bind throw even though nothing else may read it.
   */
  @NonNull
  public final Guideline centerVerticalGuideline1;

  @NonNull
  public final Guideline centerVerticalGuideline2;

  @NonNull
  public final Guideline centerVerticalGuideline3;

  @NonNull
  public final Guideline centerVerticalGuideline4;

  @NonNull
  public final Guideline centerVerticalGuideline5;

  @NonNull
  public final Guideline centerVerticalGuideline6;

  /**
   * Typed as ConstraintLayout even though the name ends in Linear, so only ConstraintLayout and
   * ViewGroup methods apply to it; priceAndMlsLinear and statusAndSizeLinear below follow the same
   * pattern.
   */
  @NonNull
  public final ConstraintLayout durationAndTypeLinear;

  @NonNull
  public final LinearLayout durationLinear;

  /**
   * The reverse case: named as a constraint but typed and looked up as a LinearLayout; the
   * declared type, not the name, decides which methods callers can use.
   */
  @NonNull
  public final LinearLayout headerConstraint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLockboxLocation;

  @NonNull
  public final ImageView ivProperty;

  @NonNull
  public final ConstraintLayout listingConstraint;

  @NonNull
  public final LinearLayout lockboxInfoLinear;

  @NonNull
  public final ProgressBar lockboxInfoProgressBar;

  @NonNull
  public final LinearLayout lockboxLocationPhotoLinear;

  @NonNull
  public final LinearLayout lockboxStandardInstructionsLinear;

  @NonNull
  public final LinearLayout mlsLinear;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final ConstraintLayout priceAndMlsLinear;

  @NonNull
  public final LinearLayout priceLinear;

  /**
   * bind only finds this RecyclerView. No adapter or layout manager is set anywhere in this class,
   * so whatever holds the binding must attach them before items can appear.
   */
  @NonNull
  public final RecyclerView rcvContact;

  /**
   * The progress bars are found but their visibility and progress are left exactly as the layout
   * inflated them; nothing here shows or hides them.
   */
  @NonNull
  public final ProgressBar resendNotificationProgressBar;

  @NonNull
  public final ConstraintLayout rootConstraint;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object getRoot
   * returns, and changes through either reference affect one view.
   */
  @NonNull
  public final NestedScrollView rootNestScrollView;

  @NonNull
  public final LinearLayout showingAgentLinear;

  @NonNull
  public final LinearLayout showingInfoLinear;

  @NonNull
  public final ProgressBar showingInfoProgressBar;

  @NonNull
  public final LinearLayout showingStandardInstructionsLinear;

  @NonNull
  public final LinearLayout sizeLinear;

  @NonNull
  public final ConstraintLayout standardAndAlarmInstructionsConstraint;

  @NonNull
  public final ConstraintLayout standardAndLockboxLocationConstraint;

  @NonNull
  public final ConstraintLayout statusAndSizeLinear;

  @NonNull
  public final LinearLayout statusLinear;

  /**
   * This field and its heading, like tvShowingInstructions and its heading, are declared as plain
   * TextView while most text fields are MaterialTextView. Code that assigns them to a
   * MaterialTextView variable would not compile without a cast.
   */
  @NonNull
  public final TextView tvAdditionalMlsInstructions;

  @NonNull
  public final TextView tvAdditionalMlsInstructionsHeading;

  @NonNull
  public final MaterialTextView tvAlarmCode;

  @NonNull
  public final MaterialTextView tvAlarmInstructions;

  @NonNull
  public final MaterialTextView tvAlarmInstructionsHeading;

  @NonNull
  public final MaterialTextView tvAppointmentStatus;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvHeaderDuration;

  @NonNull
  public final MaterialTextView tvHeaderTitle;

  @NonNull
  public final MaterialTextView tvLockboxInfoHeading;

  @NonNull
  public final MaterialTextView tvLockboxInstructions;

  @NonNull
  public final MaterialTextView tvLockboxInstructionsHeading;

  @NonNull
  public final MaterialTextView tvLockboxLocPhotoHeading;

  @NonNull
  public final MaterialTextView tvLockboxType;

  @NonNull
  public final MaterialTextView tvLockboxTypeHeading;

  @NonNull
  public final MaterialTextView tvMlsHeading;

  @NonNull
  public final MaterialTextView tvMlsNo;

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

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceHeading;

  @NonNull
  public final MaterialTextView tvPropertyAddress;

  @NonNull
  public final MaterialTextView tvShowingInfoHeading;

  @NonNull
  public final TextView tvShowingInstructions;

  @NonNull
  public final TextView tvShowingInstructionsHeading;

  @NonNull
  public final MaterialTextView tvSize;

  @NonNull
  public final MaterialTextView tvSizeHeading;

  @NonNull
  public final MaterialTextView tvStandardInstructions;

  @NonNull
  public final MaterialTextView tvStandardInstructionsHeading;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvStatusHeading;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvType;

  @NonNull
  public final MaterialTextView tvTypeHeading;

  @NonNull
  public final LinearLayout typeLinear;

  /**
   * These four are typed only as View, so a caller needs a cast before using any subclass method,
   * and bind accepts any view class under their ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewStatusIndicator;

  /**
   * Takes every view in the same order as the field declarations, with the root passed twice: once
   * as rootView and once as rootNestScrollView. Adding a view means adding a field, a parameter,
   * an assignment, a lookup in bind and an argument, all in matching positions. Because many
   * parameters share a type, swapping two arguments of the same type still compiles and quietly
   * binds one view to the other's field.
   */
  private ItinerarySingleViewDetailV2Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout alarmInstructionsLinear, @NonNull LinearLayout appointmentStatusLinear,
      @NonNull MaterialButton btnResendNotification,
      @NonNull Guideline centerVerticalGuideline1, @NonNull Guideline centerVerticalGuideline2,
      @NonNull Guideline centerVerticalGuideline3, @NonNull Guideline centerVerticalGuideline4,
      @NonNull Guideline centerVerticalGuideline5, @NonNull Guideline centerVerticalGuideline6,
      @NonNull ConstraintLayout durationAndTypeLinear, @NonNull LinearLayout durationLinear,
      @NonNull LinearLayout headerConstraint, @NonNull ImageView ivBack,
      @NonNull ImageView ivLockboxLocation, @NonNull ImageView ivProperty,
      @NonNull ConstraintLayout listingConstraint, @NonNull LinearLayout lockboxInfoLinear,
      @NonNull ProgressBar lockboxInfoProgressBar,
      @NonNull LinearLayout lockboxLocationPhotoLinear,
      @NonNull LinearLayout lockboxStandardInstructionsLinear, @NonNull LinearLayout mlsLinear,
      @NonNull LinearLayout notesLinear, @NonNull ConstraintLayout priceAndMlsLinear,
      @NonNull LinearLayout priceLinear, @NonNull RecyclerView rcvContact,
      @NonNull ProgressBar resendNotificationProgressBar,
      @NonNull ConstraintLayout rootConstraint, @NonNull NestedScrollView rootNestScrollView,
      @NonNull LinearLayout showingAgentLinear, @NonNull LinearLayout showingInfoLinear,
      @NonNull ProgressBar showingInfoProgressBar,
      @NonNull LinearLayout showingStandardInstructionsLinear, @NonNull LinearLayout sizeLinear,
      @NonNull ConstraintLayout standardAndAlarmInstructionsConstraint,
      @NonNull ConstraintLayout standardAndLockboxLocationConstraint,
      @NonNull ConstraintLayout statusAndSizeLinear, @NonNull LinearLayout statusLinear,
      @NonNull TextView tvAdditionalMlsInstructions,
      @NonNull TextView tvAdditionalMlsInstructionsHeading,
      @NonNull MaterialTextView tvAlarmCode, @NonNull MaterialTextView tvAlarmInstructions,
      @NonNull MaterialTextView tvAlarmInstructionsHeading,
      @NonNull MaterialTextView tvAppointmentStatus, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDuration, @NonNull MaterialTextView tvHeaderDuration,
      @NonNull MaterialTextView tvHeaderTitle, @NonNull MaterialTextView tvLockboxInfoHeading,
      @NonNull MaterialTextView tvLockboxInstructions,
      @NonNull MaterialTextView tvLockboxInstructionsHeading,
      @NonNull MaterialTextView tvLockboxLocPhotoHeading,
      @NonNull MaterialTextView tvLockboxType, @NonNull MaterialTextView tvLockboxTypeHeading,
      @NonNull MaterialTextView tvMlsHeading, @NonNull MaterialTextView tvMlsNo,
      @NonNull MaterialTextView tvMyNotes, @NonNull MaterialTextView tvMyNotesDescription,
      @NonNull MaterialTextView tvMyNotesReadMore, @NonNull MaterialTextView tvNotesToClient,
      @NonNull MaterialTextView tvNotesToClientDescription,
      @NonNull MaterialTextView tvNotesToClientReadMore,
      @NonNull MaterialTextView tvNotesToListingAgent,
      @NonNull MaterialTextView tvNotesToListingAgentDescription,
      @NonNull MaterialTextView tvNotesToListingAgentReadMore,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvPriceHeading,
      @NonNull MaterialTextView tvPropertyAddress, @NonNull MaterialTextView tvShowingInfoHeading,
      @NonNull TextView tvShowingInstructions, @NonNull TextView tvShowingInstructionsHeading,
      @NonNull MaterialTextView tvSize, @NonNull MaterialTextView tvSizeHeading,
      @NonNull MaterialTextView tvStandardInstructions,
      @NonNull MaterialTextView tvStandardInstructionsHeading,
      @NonNull MaterialTextView tvStatus, @NonNull MaterialTextView tvStatusHeading,
      @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvType,
      @NonNull MaterialTextView tvTypeHeading, @NonNull LinearLayout typeLinear, @NonNull View view1,
      @NonNull View view2, @NonNull View view4, @NonNull View viewStatusIndicator) {
    // Pure assignments: no view is checked, copied or changed here, since bind has already
    // rejected every null before calling this constructor.
    this.rootView = rootView;
    this.alarmInstructionsLinear = alarmInstructionsLinear;
    this.appointmentStatusLinear = appointmentStatusLinear;
    this.btnResendNotification = btnResendNotification;
    this.centerVerticalGuideline1 = centerVerticalGuideline1;
    this.centerVerticalGuideline2 = centerVerticalGuideline2;
    this.centerVerticalGuideline3 = centerVerticalGuideline3;
    this.centerVerticalGuideline4 = centerVerticalGuideline4;
    this.centerVerticalGuideline5 = centerVerticalGuideline5;
    this.centerVerticalGuideline6 = centerVerticalGuideline6;
    this.durationAndTypeLinear = durationAndTypeLinear;
    this.durationLinear = durationLinear;
    this.headerConstraint = headerConstraint;
    this.ivBack = ivBack;
    this.ivLockboxLocation = ivLockboxLocation;
    this.ivProperty = ivProperty;
    this.listingConstraint = listingConstraint;
    this.lockboxInfoLinear = lockboxInfoLinear;
    this.lockboxInfoProgressBar = lockboxInfoProgressBar;
    this.lockboxLocationPhotoLinear = lockboxLocationPhotoLinear;
    this.lockboxStandardInstructionsLinear = lockboxStandardInstructionsLinear;
    this.mlsLinear = mlsLinear;
    this.notesLinear = notesLinear;
    this.priceAndMlsLinear = priceAndMlsLinear;
    this.priceLinear = priceLinear;
    this.rcvContact = rcvContact;
    this.resendNotificationProgressBar = resendNotificationProgressBar;
    this.rootConstraint = rootConstraint;
    // Receives the same cast root as rootView when called from bind, which keeps this field and
    // getRoot pointing at one view.
    this.rootNestScrollView = rootNestScrollView;
    this.showingAgentLinear = showingAgentLinear;
    this.showingInfoLinear = showingInfoLinear;
    this.showingInfoProgressBar = showingInfoProgressBar;
    this.showingStandardInstructionsLinear = showingStandardInstructionsLinear;
    this.sizeLinear = sizeLinear;
    this.standardAndAlarmInstructionsConstraint = standardAndAlarmInstructionsConstraint;
    this.standardAndLockboxLocationConstraint = standardAndLockboxLocationConstraint;
    this.statusAndSizeLinear = statusAndSizeLinear;
    this.statusLinear = statusLinear;
    this.tvAdditionalMlsInstructions = tvAdditionalMlsInstructions;
    this.tvAdditionalMlsInstructionsHeading = tvAdditionalMlsInstructionsHeading;
    this.tvAlarmCode = tvAlarmCode;
    this.tvAlarmInstructions = tvAlarmInstructions;
    this.tvAlarmInstructionsHeading = tvAlarmInstructionsHeading;
    this.tvAppointmentStatus = tvAppointmentStatus;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvHeaderDuration = tvHeaderDuration;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLockboxInfoHeading = tvLockboxInfoHeading;
    this.tvLockboxInstructions = tvLockboxInstructions;
    this.tvLockboxInstructionsHeading = tvLockboxInstructionsHeading;
    this.tvLockboxLocPhotoHeading = tvLockboxLocPhotoHeading;
    this.tvLockboxType = tvLockboxType;
    this.tvLockboxTypeHeading = tvLockboxTypeHeading;
    this.tvMlsHeading = tvMlsHeading;
    this.tvMlsNo = tvMlsNo;
    this.tvMyNotes = tvMyNotes;
    this.tvMyNotesDescription = tvMyNotesDescription;
    this.tvMyNotesReadMore = tvMyNotesReadMore;
    this.tvNotesToClient = tvNotesToClient;
    this.tvNotesToClientDescription = tvNotesToClientDescription;
    this.tvNotesToClientReadMore = tvNotesToClientReadMore;
    this.tvNotesToListingAgent = tvNotesToListingAgent;
    this.tvNotesToListingAgentDescription = tvNotesToListingAgentDescription;
    this.tvNotesToListingAgentReadMore = tvNotesToListingAgentReadMore;
    this.tvPrice = tvPrice;
    this.tvPriceHeading = tvPriceHeading;
    this.tvPropertyAddress = tvPropertyAddress;
    this.tvShowingInfoHeading = tvShowingInfoHeading;
    this.tvShowingInstructions = tvShowingInstructions;
    this.tvShowingInstructionsHeading = tvShowingInstructionsHeading;
    this.tvSize = tvSize;
    this.tvSizeHeading = tvSizeHeading;
    this.tvStandardInstructions = tvStandardInstructions;
    this.tvStandardInstructionsHeading = tvStandardInstructionsHeading;
    this.tvStatus = tvStatus;
    this.tvStatusHeading = tvStatusHeading;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTypeHeading = tvTypeHeading;
    this.typeLinear = typeLinear;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
    this.viewStatusIndicator = viewStatusIndicator;
  }

  /**
   * Returns the NestedScrollView that bind received, the top of the bound tree, and the view a
   * caller attaches to a window or a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItinerarySingleViewDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent to build its
    // LayoutParams from and is left unattached; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItinerarySingleViewDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachToParent is true, so that
    // LayoutInflater returns the layout root itself rather than the parent; with true it would
    // return the parent, and bind would then search and cast the wrong view. The parent is still
    // passed so the root's layout attributes are turned into LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.itinerary_single_view_detail_v2, parent, false);
    // Attaching happens only after inflation, through addView, so when attachToParent is true,
    // parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree: every id below must exist
   * somewhere beneath it, and it must itself be a NestedScrollView for the casts further down to
   * succeed.
   */
  @NonNull
  public static ItinerarySingleViewDetailV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw after the block, while full
    // success returns from inside it, so the code after the block runs only on failure, and id
    // then still holds the id that failed.
    missingId: {
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // there is none. The generic result is cast to the local variable's type, so a view of the
      // wrong class under a known id fails here with ClassCastException instead.
      id = R.id.alarm_instructions_linear;
      LinearLayout alarmInstructionsLinear = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructionsLinear == null) {
        break missingId;
      }

      // Every lookup follows this same three-step pattern: record the id, search, break on null.
      // Keeping the id assignment first is what lets the throw name the right resource.
      id = R.id.appointment_status_linear;
      LinearLayout appointmentStatusLinear = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusLinear == null) {
        break missingId;
      }

      id = R.id.btn_resend_notification;
      MaterialButton btnResendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnResendNotification == null) {
        break missingId;
      }

      // Guideline lookups sit early in the order, so a layout missing both a guideline and a later
      // text view reports the guideline first.
      id = R.id.centerVerticalGuideline1;
      Guideline centerVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline2;
      Guideline centerVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline3;
      Guideline centerVerticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline4;
      Guideline centerVerticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline5;
      Guideline centerVerticalGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline5 == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline6;
      Guideline centerVerticalGuideline6 = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline6 == null) {
        break missingId;
      }

      // The local variable's type must match both the field and the layout's class for this id;
      // here ConstraintLayout, despite the name.
      id = R.id.durationAndTypeLinear;
      ConstraintLayout durationAndTypeLinear = ViewBindings.findChildViewById(rootView, id);
      if (durationAndTypeLinear == null) {
        break missingId;
      }

      id = R.id.durationLinear;
      LinearLayout durationLinear = ViewBindings.findChildViewById(rootView, id);
      if (durationLinear == null) {
        break missingId;
      }

      // A LinearLayout found under header_constraint; the type of the local variable, not the id
      // text, decides what class is required.
      id = R.id.header_constraint;
      LinearLayout headerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_lockbox_location;
      ImageView ivLockboxLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLockboxLocation == null) {
        break missingId;
      }

      id = R.id.iv_property;
      ImageView ivProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.id.listingConstraint;
      ConstraintLayout listingConstraint = ViewBindings.findChildViewById(rootView, id);
      if (listingConstraint == null) {
        break missingId;
      }

      id = R.id.lockboxInfoLinear;
      LinearLayout lockboxInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInfoLinear == null) {
        break missingId;
      }

      id = R.id.lockboxInfoProgressBar;
      ProgressBar lockboxInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.lockboxLocationPhotoLinear;
      LinearLayout lockboxLocationPhotoLinear = ViewBindings.findChildViewById(rootView, id);
      if (lockboxLocationPhotoLinear == null) {
        break missingId;
      }

      id = R.id.lockboxStandardInstructionsLinear;
      LinearLayout lockboxStandardInstructionsLinear = ViewBindings.findChildViewById(rootView, id);
      if (lockboxStandardInstructionsLinear == null) {
        break missingId;
      }

      id = R.id.mlsLinear;
      LinearLayout mlsLinear = ViewBindings.findChildViewById(rootView, id);
      if (mlsLinear == null) {
        break missingId;
      }

      id = R.id.notesLinear;
      LinearLayout notesLinear = ViewBindings.findChildViewById(rootView, id);
      if (notesLinear == null) {
        break missingId;
      }

      id = R.id.price_and_mls_linear;
      ConstraintLayout priceAndMlsLinear = ViewBindings.findChildViewById(rootView, id);
      if (priceAndMlsLinear == null) {
        break missingId;
      }

      id = R.id.priceLinear;
      LinearLayout priceLinear = ViewBindings.findChildViewById(rootView, id);
      if (priceLinear == null) {
        break missingId;
      }

      // Found only as a RecyclerView reference; no adapter, decoration or layout manager is
      // configured during binding.
      id = R.id.rcvContact;
      RecyclerView rcvContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvContact == null) {
        break missingId;
      }

      id = R.id.resend_notification_progress_bar;
      ProgressBar resendNotificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resendNotificationProgressBar == null) {
        break missingId;
      }

      // This is the last id looked up before the root cast. Every lookup up to here runs even when
      // rootView is not a NestedScrollView.
      id = R.id.rootConstraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      // The root itself is never searched for by id; it is cast directly. If rootView is not a
      // NestedScrollView, ClassCastException is thrown at this point, after the earlier lookups
      // have succeeded and before any later ones run.
      NestedScrollView rootNestScrollView = (NestedScrollView) rootView;

      // Lookups resume after the cast in the same order as the fields, so the position of each
      // block still decides which missing id is reported first.
      id = R.id.showing_agent_linear;
      LinearLayout showingAgentLinear = ViewBindings.findChildViewById(rootView, id);
      if (showingAgentLinear == null) {
        break missingId;
      }

      id = R.id.showingInfoLinear;
      LinearLayout showingInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (showingInfoLinear == null) {
        break missingId;
      }

      id = R.id.showingInfoProgressBar;
      ProgressBar showingInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (showingInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.showingStandardInstructionsLinear;
      LinearLayout showingStandardInstructionsLinear = ViewBindings.findChildViewById(rootView, id);
      if (showingStandardInstructionsLinear == null) {
        break missingId;
      }

      id = R.id.sizeLinear;
      LinearLayout sizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sizeLinear == null) {
        break missingId;
      }

      id = R.id.standardAndAlarmInstructionsConstraint;
      ConstraintLayout standardAndAlarmInstructionsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (standardAndAlarmInstructionsConstraint == null) {
        break missingId;
      }

      id = R.id.standardAndLockboxLocationConstraint;
      ConstraintLayout standardAndLockboxLocationConstraint = ViewBindings.findChildViewById(rootView, id);
      if (standardAndLockboxLocationConstraint == null) {
        break missingId;
      }

      id = R.id.statusAndSizeLinear;
      ConstraintLayout statusAndSizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (statusAndSizeLinear == null) {
        break missingId;
      }

      id = R.id.statusLinear;
      LinearLayout statusLinear = ViewBindings.findChildViewById(rootView, id);
      if (statusLinear == null) {
        break missingId;
      }

      // Requires a plain TextView or any subclass, so a MaterialTextView in the layout under this
      // id would also satisfy it.
      id = R.id.tvAdditionalMlsInstructions;
      TextView tvAdditionalMlsInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMlsInstructions == null) {
        break missingId;
      }

      id = R.id.tvAdditionalMlsInstructionsHeading;
      TextView tvAdditionalMlsInstructionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMlsInstructionsHeading == null) {
        break missingId;
      }

      // Ids mix styles, as in tv_alarmCode, while the field is tvAlarmCode. Renaming an id in the
      // layout means editing this line and keeping the field name consistent.
      id = R.id.tv_alarmCode;
      MaterialTextView tvAlarmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCode == null) {
        break missingId;
      }

      id = R.id.tv_alarmInstructions;
      MaterialTextView tvAlarmInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInstructions == null) {
        break missingId;
      }

      id = R.id.tv_alarmInstructionsHeading;
      MaterialTextView tvAlarmInstructionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInstructionsHeading == null) {
        break missingId;
      }

      id = R.id.tvAppointmentStatus;
      MaterialTextView tvAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHeaderDuration;
      MaterialTextView tvHeaderDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDuration == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      MaterialTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLockboxInfoHeading;
      MaterialTextView tvLockboxInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLockboxInfoHeading == null) {
        break missingId;
      }

      id = R.id.tvLockboxInstructions;
      MaterialTextView tvLockboxInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvLockboxInstructions == null) {
        break missingId;
      }

      id = R.id.tvLockboxInstructionsHeading;
      MaterialTextView tvLockboxInstructionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLockboxInstructionsHeading == null) {
        break missingId;
      }

      id = R.id.tvLockboxLocPhotoHeading;
      MaterialTextView tvLockboxLocPhotoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLockboxLocPhotoHeading == null) {
        break missingId;
      }

      id = R.id.tvLockboxType;
      MaterialTextView tvLockboxType = ViewBindings.findChildViewById(rootView, id);
      if (tvLockboxType == null) {
        break missingId;
      }

      // Another mixed-style id; the field tvLockboxTypeHeading is the camelCase form of
      // tv_lockboxTypeHeading.
      id = R.id.tv_lockboxTypeHeading;
      MaterialTextView tvLockboxTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLockboxTypeHeading == null) {
        break missingId;
      }

      id = R.id.tv_mlsHeading;
      MaterialTextView tvMlsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMlsHeading == null) {
        break missingId;
      }

      id = R.id.tvMlsNo;
      MaterialTextView tvMlsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMlsNo == null) {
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

      // Ordering example: if tvPrice and tvSize are both absent, this lookup fails first and the
      // message names only tvPrice; tvSize is reported only after the layout regains tvPrice and
      // bind runs again.
      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceHeading;
      MaterialTextView tvPriceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHeading == null) {
        break missingId;
      }

      id = R.id.tvPropertyAddress;
      MaterialTextView tvPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyAddress == null) {
        break missingId;
      }

      id = R.id.tvShowingInfoHeading;
      MaterialTextView tvShowingInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingInfoHeading == null) {
        break missingId;
      }

      // Like the additional-MLS pair, these two are bound as plain TextView; the field types must
      // stay in step with these local types.
      id = R.id.tvShowingInstructions;
      TextView tvShowingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingInstructions == null) {
        break missingId;
      }

      id = R.id.tvShowingInstructionsHeading;
      TextView tvShowingInstructionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingInstructionsHeading == null) {
        break missingId;
      }

      id = R.id.tvSize;
      MaterialTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeHeading;
      MaterialTextView tvSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeHeading == null) {
        break missingId;
      }

      id = R.id.tvStandardInstructions;
      MaterialTextView tvStandardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardInstructions == null) {
        break missingId;
      }

      id = R.id.tvStandardInstructionsHeading;
      MaterialTextView tvStandardInstructionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardInstructionsHeading == null) {
        break missingId;
      }

      // The id tv_status binds to the field tvStatus; the heading below follows the same mapping.
      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_heading;
      MaterialTextView tvStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeading == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MaterialTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_heading;
      MaterialTextView tvTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHeading == null) {
        break missingId;
      }

      id = R.id.typeLinear;
      LinearLayout typeLinear = ViewBindings.findChildViewById(rootView, id);
      if (typeLinear == null) {
        break missingId;
      }

      // Plain View lookups accept a view of any class under the id, so only a missing id, never a
      // class mismatch, can fail these four.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found and every cast
      // succeeded.
      id = R.id.viewStatusIndicator;
      View viewStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIndicator == null) {
        break missingId;
      }

      // rootView is cast again here for the first parameter, and the already cast
      // rootNestScrollView is passed as well, so both constructor arguments refer to one object.
      // The argument order must match the constructor's parameter order exactly.
      return new ItinerarySingleViewDetailV2Binding((NestedScrollView) rootView,
          alarmInstructionsLinear, appointmentStatusLinear, btnResendNotification,
          centerVerticalGuideline1, centerVerticalGuideline2, centerVerticalGuideline3,
          centerVerticalGuideline4, centerVerticalGuideline5, centerVerticalGuideline6,
          durationAndTypeLinear, durationLinear, headerConstraint, ivBack, ivLockboxLocation,
          ivProperty, listingConstraint, lockboxInfoLinear, lockboxInfoProgressBar,
          lockboxLocationPhotoLinear, lockboxStandardInstructionsLinear, mlsLinear, notesLinear,
          priceAndMlsLinear, priceLinear, rcvContact, resendNotificationProgressBar, rootConstraint,
          rootNestScrollView, showingAgentLinear, showingInfoLinear, showingInfoProgressBar,
          showingStandardInstructionsLinear, sizeLinear, standardAndAlarmInstructionsConstraint,
          standardAndLockboxLocationConstraint, statusAndSizeLinear, statusLinear,
          tvAdditionalMlsInstructions, tvAdditionalMlsInstructionsHeading, tvAlarmCode,
          tvAlarmInstructions, tvAlarmInstructionsHeading, tvAppointmentStatus, tvDate, tvDuration,
          tvHeaderDuration, tvHeaderTitle, tvLockboxInfoHeading, tvLockboxInstructions,
          tvLockboxInstructionsHeading, tvLockboxLocPhotoHeading, tvLockboxType,
          tvLockboxTypeHeading, tvMlsHeading, tvMlsNo, tvMyNotes, tvMyNotesDescription,
          tvMyNotesReadMore, tvNotesToClient, tvNotesToClientDescription, tvNotesToClientReadMore,
          tvNotesToListingAgent, tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore,
          tvPrice, tvPriceHeading, tvPropertyAddress, tvShowingInfoHeading, tvShowingInstructions,
          tvShowingInstructionsHeading, tvSize, tvSizeHeading, tvStandardInstructions,
          tvStandardInstructionsHeading, tvStatus, tvStatusHeading, tvTime, tvType, tvTypeHeading,
          typeLinear, view1, view2, view4, viewStatusIndicator);
    }
    // Reached only through a break, with id holding the failed id. getResourceName turns it into
    // the package:type/entry form, so a missing tvPrice gives a name ending in :id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is this fixed prefix
    // plus the resource name, for example ending in :id/tvPrice. Callers get no binding object at
    // all; no partially bound result escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
