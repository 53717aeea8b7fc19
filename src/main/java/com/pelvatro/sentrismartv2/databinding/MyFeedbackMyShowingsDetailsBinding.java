/*
 * Gives typed access to the views of the my_feedback_my_showings_details layout: the root plus
 * forty child views, among them three check boxes, a comment field, a rating bar, two
 * RecyclerViews, a custom scroll view and a submit button, are held in final fields. Both inflate
 * overloads build the tree and hand its root to bind; bind can also wrap a tree inflated
 * elsewhere. bind finds each child by ID in a fixed order and builds the object only when every
 * one is present, otherwise it throws naming the first missing ID. Nothing here sets text,
 * listeners, adapters or visibility; the binding holds references only.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.ResponsiveScrollView;

public final class MyFeedbackMyShowingsDetailsBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it, and container refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkBoxGroup;

  /**
   * checkMaybe, checkNo and checkYes are separate CheckBox fields; the binding does not group
   * them, so keeping at most one of them checked is not enforced here.
   */
  @NonNull
  public final CheckBox checkMaybe;

  @NonNull
  public final CheckBox checkNo;

  @NonNull
  public final CheckBox checkYes;

  @NonNull
  public final TextView comments;

  @NonNull
  public final RelativeLayout commentsContainer;

  /**
   * Filled by casting the root rather than by an ID search, so container and getRoot() are always
   * the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText editTextComments;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout imageContainer1;

  @NonNull
  public final TextView interested;

  @NonNull
  public final TextView interestedAnswer;

  @NonNull
  public final TextView listingContacts;

  @NonNull
  public final RelativeLayout listingContactsHeader;

  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final RelativeLayout listingImageContainer;

  @NonNull
  public final RelativeLayout listingLabel;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final RelativeLayout maybeContainer;

  @NonNull
  public final RelativeLayout noContainer;

  @NonNull
  public final TextView overallRating;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final RecyclerView recyclerCustomQuestions;

  /**
   * Typed as the project's own ResponsiveScrollView, so the layout must declare that class under
   * R.id.scrollView for bind to succeed.
   */
  @NonNull
  public final ResponsiveScrollView scrollView;

  /**
   * Bound to R.id.spinner, separate from progress; the two ProgressBar fields are distinct views
   * and can be shown or hidden independently.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView submitted;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textMaybe;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textStartEndTime;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textYes;

  @NonNull
  public final RelativeLayout topContentContainer;

  @NonNull
  public final RelativeLayout yesContainer;

  @NonNull
  public final RelativeLayout yourFeedback;

  /**
   * Private, so bind is the only caller. Many parameters share a type, such as the RelativeLayout
   * containers, so swapping two of them in the call inside bind still compiles but binds the wrong
   * views; the argument order there must follow this list.
   */
  private MyFeedbackMyShowingsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkBoxGroup, @NonNull CheckBox checkMaybe, @NonNull CheckBox checkNo,
      @NonNull CheckBox checkYes, @NonNull TextView comments, @NonNull RelativeLayout commentsContainer,
      @NonNull RelativeLayout container, @NonNull EditText editTextComments,
      @NonNull RelativeLayout header, @NonNull RelativeLayout headerBar,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout imageContainer1,
      @NonNull TextView interested, @NonNull TextView interestedAnswer,
      @NonNull TextView listingContacts, @NonNull RelativeLayout listingContactsHeader,
      @NonNull RoundedImageView listingImage, @NonNull RelativeLayout listingImageContainer,
      @NonNull RelativeLayout listingLabel, @NonNull TextView listingStatus,
      @NonNull RelativeLayout maybeContainer, @NonNull RelativeLayout noContainer,
      @NonNull TextView overallRating, @NonNull ProgressBar progress,
      @NonNull LinearLayout questionContainer, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerContacts, @NonNull RecyclerView recyclerCustomQuestions,
      @NonNull ResponsiveScrollView scrollView, @NonNull ProgressBar spinner,
      @NonNull Button submit, @NonNull TextView submitted, @NonNull TextView textAddress,
      @NonNull TextView textMaybe, @NonNull TextView textNo, @NonNull TextView textStartEndTime,
      @NonNull TextView textViewHeader, @NonNull TextView textYes,
      @NonNull RelativeLayout topContentContainer, @NonNull RelativeLayout yesContainer,
      @NonNull RelativeLayout yourFeedback) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.checkMaybe = checkMaybe;
    this.checkNo = checkNo;
    this.checkYes = checkYes;
    this.comments = comments;
    this.commentsContainer = commentsContainer;
    this.container = container;
    this.editTextComments = editTextComments;
    this.header = header;
    this.headerBar = headerBar;
    this.imageContainer = imageContainer;
    this.imageContainer1 = imageContainer1;
    this.interested = interested;
    this.interestedAnswer = interestedAnswer;
    this.listingContacts = listingContacts;
    this.listingContactsHeader = listingContactsHeader;
    this.listingImage = listingImage;
    this.listingImageContainer = listingImageContainer;
    this.listingLabel = listingLabel;
    this.listingStatus = listingStatus;
    this.maybeContainer = maybeContainer;
    this.noContainer = noContainer;
    this.overallRating = overallRating;
    this.progress = progress;
    this.questionContainer = questionContainer;
    this.ratingBar = ratingBar;
    this.recyclerContacts = recyclerContacts;
    this.recyclerCustomQuestions = recyclerCustomQuestions;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.submit = submit;
    this.submitted = submitted;
    this.textAddress = textAddress;
    this.textMaybe = textMaybe;
    this.textNo = textNo;
    this.textStartEndTime = textStartEndTime;
    this.textViewHeader = textViewHeader;
    this.textYes = textYes;
    this.topContentContainer = topContentContainer;
    this.yesContainer = yesContainer;
    this.yourFeedback = yourFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackMyShowingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackMyShowingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here: parent only supplies layout params, and attaching
    // inside inflate would return the parent rather than this layout's root, which bind must
    // receive.
    View root = inflater.inflate(R.layout.my_feedback_my_showings_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackMyShowingsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Forty searches run in the order written, each first storing its ID in id. The first null
    // result breaks out of this block, skipping the remaining searches and the constructor, and
    // leaves id holding that ID for the message below.
    missingId: {
      id = R.id.checkBoxGroup;
      // Searches the views under rootView. R.id values are shared across the app, so IDs such as
      // listing_image or text_address, also used by other layouts, do not clash: each bind only
      // searches its own tree.
      RelativeLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.check_maybe;
      CheckBox checkMaybe = ViewBindings.findChildViewById(rootView, id);
      if (checkMaybe == null) {
        break missingId;
      }

      id = R.id.check_no;
      CheckBox checkNo = ViewBindings.findChildViewById(rootView, id);
      if (checkNo == null) {
        break missingId;
      }

      id = R.id.check_yes;
      CheckBox checkYes = ViewBindings.findChildViewById(rootView, id);
      if (checkYes == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_container;
      RelativeLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      // Cast, not searched. Because it sits after the first six searches, a root that is not a
      // RelativeLayout throws ClassCastException only if those six views were found; if one of
      // them is absent the missing-view exception is thrown instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.editTextComments;
      // Worked order example: if both editTextComments and submit are absent, the message names
      // editTextComments, because it is checked earlier and its miss ends the search before submit
      // is reached.
      EditText editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_bar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_container1;
      RelativeLayout imageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer1 == null) {
        break missingId;
      }

      id = R.id.interested;
      TextView interested = ViewBindings.findChildViewById(rootView, id);
      if (interested == null) {
        break missingId;
      }

      id = R.id.interested_answer;
      TextView interestedAnswer = ViewBindings.findChildViewById(rootView, id);
      if (interestedAnswer == null) {
        break missingId;
      }

      id = R.id.listing_contacts;
      TextView listingContacts = ViewBindings.findChildViewById(rootView, id);
      if (listingContacts == null) {
        break missingId;
      }

      id = R.id.listing_contacts_header;
      RelativeLayout listingContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (listingContactsHeader == null) {
        break missingId;
      }

      id = R.id.listing_image;
      RoundedImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listing_image_container;
      RelativeLayout listingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingImageContainer == null) {
        break missingId;
      }

      id = R.id.listing_label;
      RelativeLayout listingLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingLabel == null) {
        break missingId;
      }

      id = R.id.listing_status;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.maybeContainer;
      RelativeLayout maybeContainer = ViewBindings.findChildViewById(rootView, id);
      if (maybeContainer == null) {
        break missingId;
      }

      id = R.id.noContainer;
      RelativeLayout noContainer = ViewBindings.findChildViewById(rootView, id);
      if (noContainer == null) {
        break missingId;
      }

      id = R.id.overallRating;
      TextView overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The RatingBar is located like any other view; its star count and step size come from the
      // layout, not from this code.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      // Only the RecyclerView is located; no adapter or layout manager is attached here, so it
      // shows no items until one is set on this field.
      RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      id = R.id.recyclerCustomQuestions;
      RecyclerView recyclerCustomQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCustomQuestions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The search result is cast to ResponsiveScrollView on assignment, so a view with this ID of
      // another class throws ClassCastException here instead of reaching the missing-view
      // exception.
      ResponsiveScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      // Located as a Button; no click listener is set here, so pressing it does nothing until one
      // is attached to this field.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitted;
      TextView submitted = ViewBindings.findChildViewById(rootView, id);
      if (submitted == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textMaybe;
      TextView textMaybe = ViewBindings.findChildViewById(rootView, id);
      if (textMaybe == null) {
        break missingId;
      }

      id = R.id.textNo;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_start_end_time;
      TextView textStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartEndTime == null) {
        break missingId;
      }

      id = R.id.textView_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textYes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      RelativeLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.yesContainer;
      RelativeLayout yesContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesContainer == null) {
        break missingId;
      }

      id = R.id.your_feedback;
      RelativeLayout yourFeedback = ViewBindings.findChildViewById(rootView, id);
      if (yourFeedback == null) {
        break missingId;
      }

      // Reached only after all forty searches succeed, so every @NonNull field gets a real view;
      // the root is passed twice, as rootView and as container.
      return new MyFeedbackMyShowingsDetailsBinding((RelativeLayout) rootView, checkBoxGroup,
          checkMaybe, checkNo, checkYes, comments, commentsContainer, container, editTextComments,
          header, headerBar, imageContainer, imageContainer1, interested, interestedAnswer,
          listingContacts, listingContactsHeader, listingImage, listingImageContainer, listingLabel,
          listingStatus, maybeContainer, noContainer, overallRating, progress, questionContainer,
          ratingBar, recyclerContacts, recyclerCustomQuestions, scrollView, spinner, submit,
          submitted, textAddress, textMaybe, textNo, textStartEndTime, textViewHeader, textYes,
          topContentContainer, yesContainer, yourFeedback);
    }
    // getResourceName returns a package:type/entry name, so a missing R.id.your_feedback gives a
    // message ending in id/your_feedback; the exception type is NullPointerException even though
    // no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
