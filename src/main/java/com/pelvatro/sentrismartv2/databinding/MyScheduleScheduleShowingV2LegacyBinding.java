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
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * Holds typed references to every view with an ID in one schedule-showing layout, looked up once,
 * so callers avoid repeated lookups and casts. Every field is required: bind fails unless all 47
 * views are present.
 */
public final class MyScheduleScheduleShowingV2LegacyBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout bottomContent;

   @NonNull
   public final Button cancelButton;

   @NonNull
   public final CheckBox checkboxVirtualShowing;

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
   public final RelativeLayout imageContainer;

   @NonNull
   public final ImageView ivAddEdit;

   @NonNull
   public final TextView listingStatusTv;

   @NonNull
   public final TextView listingTimeZoneText;

   @NonNull
   public final ConstraintLayout notesHeadingConstraint;

   @NonNull
   public final LinearLayout notesLinear;

   @NonNull
   public final TextView pendingWarningTv;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final RoundedImageView propertyImage;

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

   @NonNull
   public final RoundedImageView showingAgentPhoto;

   @NonNull
   public final Spinner showingTypeDropdown;

   @NonNull
   public final ProgressBar spinner;

   @NonNull
   public final RelativeLayout textContainer;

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

   @NonNull
   public final View viewLineBottomOfNotes;

   @NonNull
   public final RelativeLayout virtualShowingContainer;

   @NonNull
   public final TextView virtualShowingInfo;

   /**
    * Private so that instances come only from bind, which guarantees no argument is null.
    */
   private MyScheduleScheduleShowingV2LegacyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomContent, @NonNull Button cancelButton, @NonNull CheckBox checkboxVirtualShowing, @NonNull KeyboardEditText dateTimeSelect, @NonNull Spinner durationSpinner, @NonNull RelativeLayout editTextApptLayout, @NonNull RelativeLayout editTextDateTimeSelect, @NonNull RelativeLayout editTextLocationSpinner, @NonNull RelativeLayout imageContainer, @NonNull ImageView ivAddEdit, @NonNull TextView listingStatusTv, @NonNull TextView listingTimeZoneText, @NonNull ConstraintLayout notesHeadingConstraint, @NonNull LinearLayout notesLinear, @NonNull TextView pendingWarningTv, @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage, @NonNull RecyclerView recyclerTimes, @NonNull Button scheduleButton, @NonNull TextView selectTitleAddress, @NonNull TextView showingAgentEmailTv, @NonNull TextView showingAgentNameTv, @NonNull RoundedImageView showingAgentPhoto, @NonNull Spinner showingTypeDropdown, @NonNull ProgressBar spinner, @NonNull RelativeLayout textContainer, @NonNull TextView textDateTime, @NonNull TextView textDuration, @NonNull TextView textSelectedTimeMessage, @NonNull TextView textShowingType, @NonNull TextView textTitle, @NonNull TextView textVirtualShowing, @NonNull RelativeLayout titleContainer, @NonNull MaterialTextView tvMyNotes, @NonNull MaterialTextView tvMyNotesDescription, @NonNull MaterialTextView tvMyNotesReadMore, @NonNull MaterialTextView tvNoNotes, @NonNull MaterialTextView tvNotes, @NonNull MaterialTextView tvNotesToClient, @NonNull MaterialTextView tvNotesToClientDescription, @NonNull MaterialTextView tvNotesToClientReadMore, @NonNull MaterialTextView tvNotesToListingAgent, @NonNull MaterialTextView tvNotesToListingAgentDescription, @NonNull MaterialTextView tvNotesToListingAgentReadMore, @NonNull View viewLineBottomOfNotes, @NonNull RelativeLayout virtualShowingContainer, @NonNull TextView virtualShowingInfo) {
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

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Returns the same ConstraintLayout that was passed to bind, which is the view to hand to
      // setContentView or to return from a fragment.
      return this.rootView;
   }

   @NonNull
   public static MyScheduleScheduleShowingV2LegacyBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so layout parameters from the root element of the layout are not
      // applied until the caller adds the view somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MyScheduleScheduleShowingV2LegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is always inflated with attachToParent false so that its layout parameters come
      // from parent (when given) while adding it stays under this method's control.
      View root = inflater.inflate(2131558788, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must not be null, or addView throws; the
         // one-argument inflate avoids this by passing false.
         parent.addView(root);
      }

      // bind runs after any addView, so a missing child view throws only after root has already
      // been attached to parent.
      return bind(root);
   }

   @NonNull
   public static MyScheduleScheduleShowingV2LegacyBinding bind(@NonNull View rootView) {
      // The id variable is set before each lookup so that, on failure, it names exactly the view
      // that was not found; any new view added to the chain must update it the same way.
      int id = 2131362107;
      // Each lookup checks the whole subtree under rootView, not only direct children, so a view
      // may sit at any depth in the layout and still be found here.
      LinearLayout bottomContent = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362107);
      if (bottomContent != null) {
         id = 2131362235;
         Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, 2131362235);
         if (cancelButton != null) {
            id = 2131362300;
            CheckBox checkboxVirtualShowing = (CheckBox)ViewBindings.findChildViewById(rootView, 2131362300);
            if (checkboxVirtualShowing != null) {
               id = 2131362548;
               // The cast assumes the view with this ID is a KeyboardEditText; a different widget
               // type in the layout throws ClassCastException here instead of the missing-view
               // error below.
               KeyboardEditText dateTimeSelect = (KeyboardEditText)ViewBindings.findChildViewById(rootView, 2131362548);
               if (dateTimeSelect != null) {
                  id = 2131362654;
                  Spinner durationSpinner = (Spinner)ViewBindings.findChildViewById(rootView, 2131362654);
                  if (durationSpinner != null) {
                     id = 2131362684;
                     RelativeLayout editTextApptLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362684);
                     if (editTextApptLayout != null) {
                        id = 2131362687;
                        RelativeLayout editTextDateTimeSelect = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362687);
                        if (editTextDateTimeSelect != null) {
                           id = 2131362709;
                           RelativeLayout editTextLocationSpinner = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362709);
                           if (editTextLocationSpinner != null) {
                              id = 2131363039;
                              RelativeLayout imageContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363039);
                              if (imageContainer != null) {
                                 id = 2131363145;
                                 ImageView ivAddEdit = (ImageView)ViewBindings.findChildViewById(rootView, 2131363145);
                                 if (ivAddEdit != null) {
                                    id = 2131363258;
                                    TextView listingStatusTv = (TextView)ViewBindings.findChildViewById(rootView, 2131363258);
                                    if (listingStatusTv != null) {
                                       id = 2131363233;
                                       TextView listingTimeZoneText = (TextView)ViewBindings.findChildViewById(rootView, 2131363233);
                                       if (listingTimeZoneText != null) {
                                          id = 2131363563;
                                          ConstraintLayout notesHeadingConstraint = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131363563);
                                          if (notesHeadingConstraint != null) {
                                             id = 2131363564;
                                             LinearLayout notesLinear = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363564);
                                             if (notesLinear != null) {
                                                id = 2131363663;
                                                TextView pendingWarningTv = (TextView)ViewBindings.findChildViewById(rootView, 2131363663);
                                                if (pendingWarningTv != null) {
                                                   id = 2131363699;
                                                   // A second ProgressBar besides spinner; both must
                                                   // exist for bind to succeed.
                                                   ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131363699);
                                                   if (progress != null) {
                                                      id = 2131363720;
                                                      RoundedImageView propertyImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, 2131363720);
                                                      if (propertyImage != null) {
                                                         id = 2131363774;
                                                         // This RecyclerView is only found here; an adapter
                                                         // and layout manager are not set by the binding and
                                                         // have to be supplied by the caller.
                                                         RecyclerView recyclerTimes = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363774);
                                                         if (recyclerTimes != null) {
                                                            id = 2131363871;
                                                            Button scheduleButton = (Button)ViewBindings.findChildViewById(rootView, 2131363871);
                                                            if (scheduleButton != null) {
                                                               id = 2131363956;
                                                               TextView selectTitleAddress = (TextView)ViewBindings.findChildViewById(rootView, 2131363956);
                                                               if (selectTitleAddress != null) {
                                                                  id = 2131364004;
                                                                  TextView showingAgentEmailTv = (TextView)ViewBindings.findChildViewById(rootView, 2131364004);
                                                                  if (showingAgentEmailTv != null) {
                                                                     id = 2131364006;
                                                                     TextView showingAgentNameTv = (TextView)ViewBindings.findChildViewById(rootView, 2131364006);
                                                                     if (showingAgentNameTv != null) {
                                                                        id = 2131364008;
                                                                        RoundedImageView showingAgentPhoto = (RoundedImageView)ViewBindings.findChildViewById(rootView, 2131364008);
                                                                        if (showingAgentPhoto != null) {
                                                                           id = 2131364019;
                                                                           Spinner showingTypeDropdown = (Spinner)ViewBindings.findChildViewById(rootView, 2131364019);
                                                                           if (showingTypeDropdown != null) {
                                                                              id = 2131364055;
                                                                              // This spinner is a ProgressBar, while
                                                                              // durationSpinner and showingTypeDropdown are
                                                                              // Spinner widgets; the names do not show the types.
                                                                              ProgressBar spinner = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131364055);
                                                                              if (spinner != null) {
                                                                                 id = 2131364331;
                                                                                 RelativeLayout textContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131364331);
                                                                                 if (textContainer != null) {
                                                                                    id = 2131364335;
                                                                                    TextView textDateTime = (TextView)ViewBindings.findChildViewById(rootView, 2131364335);
                                                                                    if (textDateTime != null) {
                                                                                       id = 2131364339;
                                                                                       TextView textDuration = (TextView)ViewBindings.findChildViewById(rootView, 2131364339);
                                                                                       if (textDuration != null) {
                                                                                          id = 2131364449;
                                                                                          TextView textSelectedTimeMessage = (TextView)ViewBindings.findChildViewById(rootView, 2131364449);
                                                                                          if (textSelectedTimeMessage != null) {
                                                                                             id = 2131364455;
                                                                                             TextView textShowingType = (TextView)ViewBindings.findChildViewById(rootView, 2131364455);
                                                                                             if (textShowingType != null) {
                                                                                                id = 2131364486;
                                                                                                TextView textTitle = (TextView)ViewBindings.findChildViewById(rootView, 2131364486);
                                                                                                if (textTitle != null) {
                                                                                                   id = 2131364503;
                                                                                                   TextView textVirtualShowing = (TextView)ViewBindings.findChildViewById(rootView, 2131364503);
                                                                                                   if (textVirtualShowing != null) {
                                                                                                      id = 2131364550;
                                                                                                      RelativeLayout titleContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131364550);
                                                                                                      if (titleContainer != null) {
                                                                                                         id = 2131364617;
                                                                                                         MaterialTextView tvMyNotes = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364617);
                                                                                                         if (tvMyNotes != null) {
                                                                                                            id = 2131364618;
                                                                                                            MaterialTextView tvMyNotesDescription = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364618);
                                                                                                            if (tvMyNotesDescription != null) {
                                                                                                               id = 2131364619;
                                                                                                               MaterialTextView tvMyNotesReadMore = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364619);
                                                                                                               if (tvMyNotesReadMore != null) {
                                                                                                                  id = 2131364620;
                                                                                                                  MaterialTextView tvNoNotes = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364620);
                                                                                                                  if (tvNoNotes != null) {
                                                                                                                     id = 2131364621;
                                                                                                                     MaterialTextView tvNotes = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364621);
                                                                                                                     if (tvNotes != null) {
                                                                                                                        id = 2131364622;
                                                                                                                        MaterialTextView tvNotesToClient = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364622);
                                                                                                                        if (tvNotesToClient != null) {
                                                                                                                           id = 2131364623;
                                                                                                                           MaterialTextView tvNotesToClientDescription = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364623);
                                                                                                                           if (tvNotesToClientDescription != null) {
                                                                                                                              id = 2131364624;
                                                                                                                              MaterialTextView tvNotesToClientReadMore = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364624);
                                                                                                                              if (tvNotesToClientReadMore != null) {
                                                                                                                                 id = 2131364625;
                                                                                                                                 MaterialTextView tvNotesToListingAgent = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364625);
                                                                                                                                 if (tvNotesToListingAgent != null) {
                                                                                                                                    id = 2131364626;
                                                                                                                                    MaterialTextView tvNotesToListingAgentDescription = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364626);
                                                                                                                                    if (tvNotesToListingAgentDescription != null) {
                                                                                                                                       id = 2131364627;
                                                                                                                                       MaterialTextView tvNotesToListingAgentReadMore = (MaterialTextView)ViewBindings.findChildViewById(rootView, 2131364627);
                                                                                                                                       if (tvNotesToListingAgentReadMore != null) {
                                                                                                                                          id = 2131364729;
                                                                                                                                          // Kept as a plain View with no cast, so any view
                                                                                                                                          // type with this ID is accepted.
                                                                                                                                          View viewLineBottomOfNotes = ViewBindings.findChildViewById(rootView, 2131364729);
                                                                                                                                          if (viewLineBottomOfNotes != null) {
                                                                                                                                             id = 2131364741;
                                                                                                                                             RelativeLayout virtualShowingContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131364741);
                                                                                                                                             if (virtualShowingContainer != null) {
                                                                                                                                                id = 2131364742;
                                                                                                                                                TextView virtualShowingInfo = (TextView)ViewBindings.findChildViewById(rootView, 2131364742);
                                                                                                                                                if (virtualShowingInfo != null) {
                                                                                                                                                   // The cast to ConstraintLayout assumes the layout's
                                                                                                                                                   // top element is a ConstraintLayout; if that top
                                                                                                                                                   // element changes type, this cast throws
                                                                                                                                                   // ClassCastException even though every child lookup
                                                                                                                                                   // succeeded.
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

      // Reached only when a lookup above returned null; id still holds the last ID tried, so the
      // message names the first view that is absent, not every one that is.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException with the resource name is thrown instead of returning null, so
      // callers of bind never receive a partly filled binding and never need a null check.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
