/*
 * Binds the views of the layout R.layout.my_schedule_schedule_showing_v2_legacy to typed, non-null
 * fields so callers can reach each widget without calling findViewById. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing root view to bind. Both
 * inflate overloads end in bind, which looks up every required child in a fixed order and builds
 * the binding only when all of them are found. A missing child stops construction with a
 * NullPointerException naming the first absent id. Once built, the binding holds only final
 * references and keeps no other state.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyScheduleScheduleShowingV2LegacyBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot; it is the same view handed to bind, cast to
    * ConstraintLayout there, so a layout whose root is another class fails with a
    * ClassCastException at binding time.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each public field is final and assigned once in the constructor, and bind throws before
    * construction if any lookup returns null, so callers can use every field without a null check.
    */
   @NonNull
   public final LinearLayout bottomContent;

   @NonNull
   public final Button cancelButton;

   @NonNull
   public final CheckBox checkboxVirtualShowing;

   /**
    * Declared as the app's own KeyboardEditText, so bind casts the found view to that class; if
    * the layout puts a plain EditText under R.id.dateTimeSelect, the cast throws
    * ClassCastException instead of returning null.
    */
   @NonNull
   public final KeyboardEditText dateTimeSelect;

   /**
    * An android.widget.Spinner (a selection widget), unlike the field named spinner, which is a
    * ProgressBar; the two share only the word in their names.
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
   public final RelativeLayout imageContainer;

   /**
    * Typed as ImageView, so the view under R.id.ivAddEdit may be an ImageView or any subclass of
    * it and the cast in bind still succeeds.
    */
   @NonNull
   public final ImageView ivAddEdit;

   @NonNull
   public final TextView listingStatusTv;

   @NonNull
   public final TextView listingTimeZoneText;

   /**
    * Typed as ConstraintLayout, so the view under R.id.notesHeadingConstraint must be a
    * ConstraintLayout or a subclass, or the cast in bind throws.
    */
   @NonNull
   public final ConstraintLayout notesHeadingConstraint;

   @NonNull
   public final LinearLayout notesLinear;

   @NonNull
   public final TextView pendingWarningTv;

   /**
    * Bound from R.id.progressIndicator, not from an id named progress, so renaming either the
    * field or the layout id means updating the matching lookup in bind as well.
    */
   @NonNull
   public final ProgressBar progress;

   /**
    * Bound from R.id.properyImage, spelled as it stands; the field name and the id differ, so a
    * search for the id by the field name will not find the lookup in bind.
    */
   @NonNull
   public final RoundedImageView propertyImage;

   /**
    * The binding only holds this reference; it sets no adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView recyclerTimes;

   @NonNull
   public final Button scheduleButton;

   @NonNull
   public final TextView selectTitleAddress;

   @NonNull
   public final TextView showingAgentEmailTv;

   @NonNull
   public final TextView showingAgentNameTv;

   /**
    * A RoundedImageView from the makeramen library, like propertyImage; the cast in bind requires
    * that exact class or a subclass under R.id.showingAgentPhoto.
    */
   @NonNull
   public final RoundedImageView showingAgentPhoto;

   @NonNull
   public final Spinner showingTypeDropdown;

   /**
    * A ProgressBar despite its name, bound from R.id.spinner; code that expects selection
    * behaviour must use durationSpinner or showingTypeDropdown instead.
    */
   @NonNull
   public final ProgressBar spinner;

   @NonNull
   public final RelativeLayout textContainer;

   @NonNull
   public final TextView textDateTime;

   /**
    * Bound from R.id.durationText; the field name reverses the id's word order, so both must be
    * kept in step when either changes.
    */
   @NonNull
   public final TextView textDuration;

   @NonNull
   public final TextView textSelectedTimeMessage;

   @NonNull
   public final TextView textShowingType;

   /**
    * Bound from R.id.titleLabel rather than an id named textTitle.
    */
   @NonNull
   public final TextView textTitle;

   /**
    * Bound from R.id.virtualShowingText; the field name reverses the id's word order.
    */
   @NonNull
   public final TextView textVirtualShowing;

   @NonNull
   public final RelativeLayout titleContainer;

   /**
    * First of three MaterialTextView groups (tvMyNotes, tvNotesToClient, tvNotesToListingAgent),
    * each with a base, Description and ReadMore field bound from ids of the same names; all nine
    * must be present or bind throws.
    */
   @NonNull
   public final MaterialTextView tvMyNotes;

   @NonNull
   public final MaterialTextView tvMyNotesDescription;

   @NonNull
   public final MaterialTextView tvMyNotesReadMore;

   /**
    * Bound from R.id.tvNoNotes; like every other field it is required, so the layout must contain
    * it even when it is hidden.
    */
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
    * Typed as plain View, so bind applies no cast to it and any view class placed under
    * R.id.viewLineBottomOfNotes is accepted.
    */
   @NonNull
   public final View viewLineBottomOfNotes;

   @NonNull
   public final RelativeLayout virtualShowingContainer;

   @NonNull
   public final TextView virtualShowingInfo;

   /**
    * Private so that bind is the only way to build a binding, which keeps the non-null guarantee
    * of every field; arguments are positional and many share a type (TextView, MaterialTextView),
    * so swapping two in the call from bind would compile but wire a field to the wrong view.
    */
   private MyScheduleScheduleShowingV2LegacyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomContent, @NonNull Button cancelButton, @NonNull CheckBox checkboxVirtualShowing, @NonNull KeyboardEditText dateTimeSelect, @NonNull Spinner durationSpinner, @NonNull RelativeLayout editTextApptLayout, @NonNull RelativeLayout editTextDateTimeSelect, @NonNull RelativeLayout editTextLocationSpinner, @NonNull RelativeLayout imageContainer, @NonNull ImageView ivAddEdit, @NonNull TextView listingStatusTv, @NonNull TextView listingTimeZoneText, @NonNull ConstraintLayout notesHeadingConstraint, @NonNull LinearLayout notesLinear, @NonNull TextView pendingWarningTv, @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage, @NonNull RecyclerView recyclerTimes, @NonNull Button scheduleButton, @NonNull TextView selectTitleAddress, @NonNull TextView showingAgentEmailTv, @NonNull TextView showingAgentNameTv, @NonNull RoundedImageView showingAgentPhoto, @NonNull Spinner showingTypeDropdown, @NonNull ProgressBar spinner, @NonNull RelativeLayout textContainer, @NonNull TextView textDateTime, @NonNull TextView textDuration, @NonNull TextView textSelectedTimeMessage, @NonNull TextView textShowingType, @NonNull TextView textTitle, @NonNull TextView textVirtualShowing, @NonNull RelativeLayout titleContainer, @NonNull MaterialTextView tvMyNotes, @NonNull MaterialTextView tvMyNotesDescription, @NonNull MaterialTextView tvMyNotesReadMore, @NonNull MaterialTextView tvNoNotes, @NonNull MaterialTextView tvNotes, @NonNull MaterialTextView tvNotesToClient, @NonNull MaterialTextView tvNotesToClientDescription, @NonNull MaterialTextView tvNotesToClientReadMore, @NonNull MaterialTextView tvNotesToListingAgent, @NonNull MaterialTextView tvNotesToListingAgentDescription, @NonNull MaterialTextView tvNotesToListingAgentReadMore, @NonNull View viewLineBottomOfNotes, @NonNull RelativeLayout virtualShowingContainer, @NonNull TextView virtualShowingInfo) {
      // The root is stored only in the private field; the public fields below are assigned in the
      // same order as the parameters list them.
      this.rootView = rootView;
      this.bottomContent = bottomContent;
      this.cancelButton = cancelButton;
      this.checkboxVirtualShowing = checkboxVirtualShowing;
      this.dateTimeSelect = dateTimeSelect;
      this.durationSpinner = durationSpinner;
      this.editTextApptLayout = editTextApptLayout;
      this.editTextDateTimeSelect = editTextDateTimeSelect;
      this.editTextLocationSpinner = editTextLocationSpinner;
      this.imageContainer = imageContainer;
      this.ivAddEdit = ivAddEdit;
      this.listingStatusTv = listingStatusTv;
      this.listingTimeZoneText = listingTimeZoneText;
      this.notesHeadingConstraint = notesHeadingConstraint;
      this.notesLinear = notesLinear;
      this.pendingWarningTv = pendingWarningTv;
      this.progress = progress;
      this.propertyImage = propertyImage;
      this.recyclerTimes = recyclerTimes;
      this.scheduleButton = scheduleButton;
      this.selectTitleAddress = selectTitleAddress;
      this.showingAgentEmailTv = showingAgentEmailTv;
      this.showingAgentNameTv = showingAgentNameTv;
      this.showingAgentPhoto = showingAgentPhoto;
      this.showingTypeDropdown = showingTypeDropdown;
      this.spinner = spinner;
      this.textContainer = textContainer;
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
      this.viewLineBottomOfNotes = viewLineBottomOfNotes;
      this.virtualShowingContainer = virtualShowingContainer;
      this.virtualShowingInfo = virtualShowingInfo;
   }

   /**
    * Returns the stored root with the narrower type ConstraintLayout, which the ViewBinding
    * interface allows because its getRoot returns View; this is the view to attach or hand to a
    * container.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent and no attaching, so the inflater has no parent from which to build
    * layout params and the root's layout_ attributes from the XML are not applied; the caller must
    * attach the root itself.
    */
   @NonNull
   public static MyScheduleScheduleShowingV2LegacyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MyScheduleScheduleShowingV2LegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can build matching layout params for the root, but
      // attaching is left false so the returned view is the inflated root rather than the parent;
      // attaching, if asked for, happens in the next step.
      View root = inflater.inflate(R.layout.my_schedule_schedule_showing_v2_legacy, parent, false);
      // When attachToParent is true, parent must be non-null, because the next line calls addView
      // on it directly; with false, a null parent is accepted and simply skips attaching.
      if (attachToParent) {
         parent.addView(root);
      }

      // Binding runs after the root has been added, so if a required view is missing, the
      // NullPointerException from bind is thrown with the root already inside the parent.
      return bind(root);
   }

   /**
    * Builds a binding from an already inflated root by looking up every required child in a fixed
    * order; it never returns null, and the first missing child ends the lookup with a
    * NullPointerException that names its id, so at most one missing id is reported even if several
    * are absent.
    */
   @NonNull
   public static MyScheduleScheduleShowingV2LegacyBinding bind(@NonNull View rootView) {
      // The id variable always holds the id of the view currently being looked up, so when a
      // lookup returns null and the chain falls through, it still names the view that was missing.
      int id = R.id.bottomContent;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no child has the id; the cast then fails with ClassCastException if a view
      // exists under the id but has another class.
      LinearLayout bottomContent = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.bottomContent);
      if (bottomContent != null) {
         // Example: if bottomContent is found but cancelButton is not, id has already been moved
         // to R.id.cancelButton here, the null check below fails, and the message at the end names
         // cancelButton rather than bottomContent.
         id = R.id.cancelButton;
         Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, R.id.cancelButton);
         if (cancelButton != null) {
            id = R.id.checkboxVirtualShowing;
            CheckBox checkboxVirtualShowing = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.checkboxVirtualShowing);
            if (checkboxVirtualShowing != null) {
               id = R.id.dateTimeSelect;
               KeyboardEditText dateTimeSelect = (KeyboardEditText)ViewBindings.findChildViewById(rootView, R.id.dateTimeSelect);
               if (dateTimeSelect != null) {
                  id = R.id.durationSpinner;
                  Spinner durationSpinner = (Spinner)ViewBindings.findChildViewById(rootView, R.id.durationSpinner);
                  if (durationSpinner != null) {
                     id = R.id.editTextApptLayout;
                     RelativeLayout editTextApptLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.editTextApptLayout);
                     if (editTextApptLayout != null) {
                        id = R.id.editTextDateTimeSelect;
                        RelativeLayout editTextDateTimeSelect = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.editTextDateTimeSelect);
                        if (editTextDateTimeSelect != null) {
                           id = R.id.editTextLocationSpinner;
                           RelativeLayout editTextLocationSpinner = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.editTextLocationSpinner);
                           if (editTextLocationSpinner != null) {
                              id = R.id.imageContainer;
                              RelativeLayout imageContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.imageContainer);
                              if (imageContainer != null) {
                                 id = R.id.ivAddEdit;
                                 ImageView ivAddEdit = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivAddEdit);
                                 if (ivAddEdit != null) {
                                    id = R.id.listingStatusTv;
                                    TextView listingStatusTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.listingStatusTv);
                                    if (listingStatusTv != null) {
                                       id = R.id.listingTimeZoneText;
                                       TextView listingTimeZoneText = (TextView)ViewBindings.findChildViewById(rootView, R.id.listingTimeZoneText);
                                       if (listingTimeZoneText != null) {
                                          id = R.id.notesHeadingConstraint;
                                          ConstraintLayout notesHeadingConstraint = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.notesHeadingConstraint);
                                          if (notesHeadingConstraint != null) {
                                             id = R.id.notesLinear;
                                             LinearLayout notesLinear = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.notesLinear);
                                             if (notesLinear != null) {
                                                id = R.id.pendingWarningTv;
                                                TextView pendingWarningTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.pendingWarningTv);
                                                if (pendingWarningTv != null) {
                                                   // The looked-up id is R.id.progressIndicator while
                                                   // the local and the field are named progress, so id
                                                   // is set to the id that is actually searched,
                                                   // keeping the error message accurate.
                                                   id = R.id.progressIndicator;
                                                   ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
                                                   if (progress != null) {
                                                      // The id searched is R.id.properyImage, spelled as
                                                      // it stands, and the result is stored as
                                                      // propertyImage.
                                                      id = R.id.properyImage;
                                                      RoundedImageView propertyImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, R.id.properyImage);
                                                      if (propertyImage != null) {
                                                         id = R.id.recyclerTimes;
                                                         RecyclerView recyclerTimes = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerTimes);
                                                         if (recyclerTimes != null) {
                                                            id = R.id.scheduleButton;
                                                            Button scheduleButton = (Button)ViewBindings.findChildViewById(rootView, R.id.scheduleButton);
                                                            if (scheduleButton != null) {
                                                               id = R.id.selectTitleAddress;
                                                               TextView selectTitleAddress = (TextView)ViewBindings.findChildViewById(rootView, R.id.selectTitleAddress);
                                                               if (selectTitleAddress != null) {
                                                                  id = R.id.showingAgentEmailTv;
                                                                  TextView showingAgentEmailTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.showingAgentEmailTv);
                                                                  if (showingAgentEmailTv != null) {
                                                                     id = R.id.showingAgentNameTv;
                                                                     TextView showingAgentNameTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.showingAgentNameTv);
                                                                     if (showingAgentNameTv != null) {
                                                                        id = R.id.showingAgentPhoto;
                                                                        RoundedImageView showingAgentPhoto = (RoundedImageView)ViewBindings.findChildViewById(rootView, R.id.showingAgentPhoto);
                                                                        if (showingAgentPhoto != null) {
                                                                           id = R.id.showingTypeDropdown;
                                                                           Spinner showingTypeDropdown = (Spinner)ViewBindings.findChildViewById(rootView, R.id.showingTypeDropdown);
                                                                           if (showingTypeDropdown != null) {
                                                                              // R.id.spinner names a ProgressBar here, not a
                                                                              // Spinner; casting the view to Spinner would throw.
                                                                              id = R.id.spinner;
                                                                              ProgressBar spinner = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.spinner);
                                                                              if (spinner != null) {
                                                                                 id = R.id.textContainer;
                                                                                 RelativeLayout textContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.textContainer);
                                                                                 if (textContainer != null) {
                                                                                    id = R.id.textDateTime;
                                                                                    TextView textDateTime = (TextView)ViewBindings.findChildViewById(rootView, R.id.textDateTime);
                                                                                    if (textDateTime != null) {
                                                                                       // The id searched is R.id.durationText, stored in
                                                                                       // the local textDuration; the error message would
                                                                                       // name durationText.
                                                                                       id = R.id.durationText;
                                                                                       TextView textDuration = (TextView)ViewBindings.findChildViewById(rootView, R.id.durationText);
                                                                                       if (textDuration != null) {
                                                                                          id = R.id.textSelectedTimeMessage;
                                                                                          TextView textSelectedTimeMessage = (TextView)ViewBindings.findChildViewById(rootView, R.id.textSelectedTimeMessage);
                                                                                          if (textSelectedTimeMessage != null) {
                                                                                             id = R.id.textShowingType;
                                                                                             TextView textShowingType = (TextView)ViewBindings.findChildViewById(rootView, R.id.textShowingType);
                                                                                             if (textShowingType != null) {
                                                                                                // The id searched is R.id.titleLabel, stored as
                                                                                                // textTitle.
                                                                                                id = R.id.titleLabel;
                                                                                                TextView textTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.titleLabel);
                                                                                                if (textTitle != null) {
                                                                                                   // The id searched is R.id.virtualShowingText, stored
                                                                                                   // as textVirtualShowing.
                                                                                                   id = R.id.virtualShowingText;
                                                                                                   TextView textVirtualShowing = (TextView)ViewBindings.findChildViewById(rootView, R.id.virtualShowingText);
                                                                                                   if (textVirtualShowing != null) {
                                                                                                      id = R.id.titleContainer;
                                                                                                      RelativeLayout titleContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.titleContainer);
                                                                                                      if (titleContainer != null) {
                                                                                                         id = R.id.tvMyNotes;
                                                                                                         MaterialTextView tvMyNotes = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvMyNotes);
                                                                                                         if (tvMyNotes != null) {
                                                                                                            id = R.id.tvMyNotesDescription;
                                                                                                            MaterialTextView tvMyNotesDescription = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvMyNotesDescription);
                                                                                                            if (tvMyNotesDescription != null) {
                                                                                                               id = R.id.tvMyNotesReadMore;
                                                                                                               MaterialTextView tvMyNotesReadMore = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvMyNotesReadMore);
                                                                                                               if (tvMyNotesReadMore != null) {
                                                                                                                  id = R.id.tvNoNotes;
                                                                                                                  MaterialTextView tvNoNotes = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNoNotes);
                                                                                                                  if (tvNoNotes != null) {
                                                                                                                     id = R.id.tvNotes;
                                                                                                                     MaterialTextView tvNotes = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotes);
                                                                                                                     if (tvNotes != null) {
                                                                                                                        id = R.id.tvNotesToClient;
                                                                                                                        MaterialTextView tvNotesToClient = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotesToClient);
                                                                                                                        if (tvNotesToClient != null) {
                                                                                                                           id = R.id.tvNotesToClientDescription;
                                                                                                                           MaterialTextView tvNotesToClientDescription = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotesToClientDescription);
                                                                                                                           if (tvNotesToClientDescription != null) {
                                                                                                                              id = R.id.tvNotesToClientReadMore;
                                                                                                                              MaterialTextView tvNotesToClientReadMore = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotesToClientReadMore);
                                                                                                                              if (tvNotesToClientReadMore != null) {
                                                                                                                                 id = R.id.tvNotesToListingAgent;
                                                                                                                                 MaterialTextView tvNotesToListingAgent = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotesToListingAgent);
                                                                                                                                 if (tvNotesToListingAgent != null) {
                                                                                                                                    id = R.id.tvNotesToListingAgentDescription;
                                                                                                                                    MaterialTextView tvNotesToListingAgentDescription = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotesToListingAgentDescription);
                                                                                                                                    if (tvNotesToListingAgentDescription != null) {
                                                                                                                                       id = R.id.tvNotesToListingAgentReadMore;
                                                                                                                                       MaterialTextView tvNotesToListingAgentReadMore = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.tvNotesToListingAgentReadMore);
                                                                                                                                       if (tvNotesToListingAgentReadMore != null) {
                                                                                                                                          id = R.id.viewLineBottomOfNotes;
                                                                                                                                          // No cast is applied here because the field type is
                                                                                                                                          // plain View, so only absence of the id can make
                                                                                                                                          // this step fail.
                                                                                                                                          View viewLineBottomOfNotes = ViewBindings.findChildViewById(rootView, R.id.viewLineBottomOfNotes);
                                                                                                                                          if (viewLineBottomOfNotes != null) {
                                                                                                                                             id = R.id.virtualShowingContainer;
                                                                                                                                             RelativeLayout virtualShowingContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.virtualShowingContainer);
                                                                                                                                             if (virtualShowingContainer != null) {
                                                                                                                                                id = R.id.virtualShowingInfo;
                                                                                                                                                TextView virtualShowingInfo = (TextView)ViewBindings.findChildViewById(rootView, R.id.virtualShowingInfo);
                                                                                                                                                if (virtualShowingInfo != null) {
                                                                                                                                                   // Reached only when all lookups succeeded; rootView
                                                                                                                                                   // is cast to ConstraintLayout at this point, so a
                                                                                                                                                   // root of another class throws ClassCastException
                                                                                                                                                   // only after every child has been found, and the
                                                                                                                                                   // argument order must match the constructor's
                                                                                                                                                   // parameter order exactly.
                                                                                                                                                   return new MyScheduleScheduleShowingV2LegacyBinding((ConstraintLayout)rootView, bottomContent, cancelButton, checkboxVirtualShowing, dateTimeSelect, durationSpinner, editTextApptLayout, editTextDateTimeSelect, editTextLocationSpinner, imageContainer, ivAddEdit, listingStatusTv, listingTimeZoneText, notesHeadingConstraint, notesLinear, pendingWarningTv, progress, propertyImage, recyclerTimes, scheduleButton, selectTitleAddress, showingAgentEmailTv, showingAgentNameTv, showingAgentPhoto, showingTypeDropdown, spinner, textContainer, textDateTime, textDuration, textSelectedTimeMessage, textShowingType, textTitle, textVirtualShowing, titleContainer, tvMyNotes, tvMyNotesDescription, tvMyNotesReadMore, tvNoNotes, tvNotes, tvNotesToClient, tvNotesToClientDescription, tvNotesToClientReadMore, tvNotesToListingAgent, tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore, viewLineBottomOfNotes, virtualShowingContainer, virtualShowingInfo);
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only by falling out of the nested checks, so id holds the first id whose lookup
      // returned null; getResourceName turns it into a readable name in package:type/entry form,
      // for example one ending in id/cancelButton.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws rather than returning null, so every caller of bind and both inflate overloads
      // either receives a binding with every field set or an exception whose message starts with
      // "Missing required view with ID: " followed by that name.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
