/*
 * Holds typed references to the views of the my_feedback_details layout so callers can reach them
 * without their own lookups. A caller gets an instance from inflate, which builds the view tree
 * from that layout and hands its root to bind, or from bind directly on a tree built elsewhere.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, turning its id into a resource name for the exception message. Every view field is final
 * and set once through the private constructor, and only bind calls it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class MyFeedbackDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind casts the passed view to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final TextView comments;

  @NonNull
  public final RelativeLayout commentsContainer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot() are
   * the same object and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView date;

  /**
   * The only EditText here; comments is a TextView bound to a different id, so text typed by the
   * user is read from this field.
   */
  @NonNull
  public final EditText editTextComments;

  @NonNull
  public final TextView feedbackHistory;

  @NonNull
  public final RelativeLayout feedbackHistoryHeader;

  @NonNull
  public final TextView feedbackSent;

  @NonNull
  public final Button forwardToClient;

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
  public final TextView name;

  @NonNull
  public final RelativeLayout newFeedback;

  @NonNull
  public final TextView overallRating;

  /**
   * progress and spinner are two separate ProgressBar fields bound to different ids.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * A LinearLayout, not to be mixed up with questionsContainer below, which is a RelativeLayout
   * bound to another id.
   */
  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionsContainer;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final RelativeLayout topContentContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type, so a swapped argument would still compile; keep the call in bind in
   * the same order as this list.
   */
  private MyFeedbackDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull TextView comments,
      @NonNull RelativeLayout commentsContainer, @NonNull RelativeLayout container,
      @NonNull TextView date, @NonNull EditText editTextComments,
      @NonNull TextView feedbackHistory, @NonNull RelativeLayout feedbackHistoryHeader,
      @NonNull TextView feedbackSent, @NonNull Button forwardToClient, @NonNull RelativeLayout header,
      @NonNull RelativeLayout headerBar, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout imageContainer1, @NonNull TextView interested,
      @NonNull TextView interestedAnswer, @NonNull TextView listingContacts,
      @NonNull RelativeLayout listingContactsHeader, @NonNull RoundedImageView listingImage,
      @NonNull RelativeLayout listingImageContainer, @NonNull RelativeLayout listingLabel,
      @NonNull TextView listingStatus, @NonNull TextView name, @NonNull RelativeLayout newFeedback,
      @NonNull TextView overallRating, @NonNull ProgressBar progress,
      @NonNull LinearLayout questionContainer, @NonNull RelativeLayout questionsContainer,
      @NonNull RecyclerView questionsRecyclerView, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerContacts, @NonNull RecyclerView recyclerHistory,
      @NonNull ProgressBar spinner, @NonNull TextView textAddress, @NonNull TextView textViewHeader,
      @NonNull RelativeLayout topContentContainer) {
    // Plain assignments with no checks; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.comments = comments;
    this.commentsContainer = commentsContainer;
    this.container = container;
    this.date = date;
    this.editTextComments = editTextComments;
    this.feedbackHistory = feedbackHistory;
    this.feedbackHistoryHeader = feedbackHistoryHeader;
    this.feedbackSent = feedbackSent;
    this.forwardToClient = forwardToClient;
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
    this.name = name;
    this.newFeedback = newFeedback;
    this.overallRating = overallRating;
    this.progress = progress;
    this.questionContainer = questionContainer;
    this.questionsContainer = questionsContainer;
    this.questionsRecyclerView = questionsRecyclerView;
    this.ratingBar = ratingBar;
    this.recyclerContacts = recyclerContacts;
    this.recyclerHistory = recyclerHistory;
    this.spinner = spinner;
    this.textAddress = textAddress;
    this.textViewHeader = textViewHeader;
    this.topContentContainer = topContentContainer;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is also the value of container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no parent to resolve against
   * and the root is attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MyFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching with true would make inflate return the parent instead of the root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.my_feedback_details, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Works on a tree built elsewhere, such as a view already inflated from this layout. It throws
   * NullPointerException naming the first missing id, or ClassCastException if a found view or the
   * root is not of its declared type.
   */
  @NonNull
  public static MyFeedbackDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block is left either by the return at its end, when every view is found, or by a
    // break, after which id still holds the id of the lookup that failed.
    missingId: {
      // id is set before each lookup, not after, so that a break leaves the failing id in it. For
      // example, if comments is absent, the break at the second check leaves id equal to
      // R.id.comments.
      id = R.id.button_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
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

      // The root is taken as container without a lookup, so this step sets no id. The cast runs
      // after the first three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here only if those three views were found; otherwise the missing-view
      // exception comes first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.editTextComments;
      EditText editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.feedback_history;
      TextView feedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistory == null) {
        break missingId;
      }

      id = R.id.feedback_history_header;
      RelativeLayout feedbackHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistoryHeader == null) {
        break missingId;
      }

      id = R.id.feedback_sent;
      TextView feedbackSent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSent == null) {
        break missingId;
      }

      id = R.id.forward_to_client;
      Button forwardToClient = ViewBindings.findChildViewById(rootView, id);
      if (forwardToClient == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerBar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_container_1;
      RelativeLayout imageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer1 == null) {
        break missingId;
      }

      id = R.id.interested;
      TextView interested = ViewBindings.findChildViewById(rootView, id);
      if (interested == null) {
        break missingId;
      }

      id = R.id.interestedAnswer;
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

      id = R.id.listingLabel;
      RelativeLayout listingLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingLabel == null) {
        break missingId;
      }

      id = R.id.listing_status;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_feedback;
      RelativeLayout newFeedback = ViewBindings.findChildViewById(rootView, id);
      if (newFeedback == null) {
        break missingId;
      }

      id = R.id.overall_rating;
      TextView overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questions_container;
      RelativeLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.questions_recycler_view;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.top_content_container;
      RelativeLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the argument order matches the
      // constructor's parameter list, which matches the field order.
      return new MyFeedbackDetailsBinding((RelativeLayout) rootView, buttonContainer, comments,
          commentsContainer, container, date, editTextComments, feedbackHistory,
          feedbackHistoryHeader, feedbackSent, forwardToClient, header, headerBar, imageContainer,
          imageContainer1, interested, interestedAnswer, listingContacts, listingContactsHeader,
          listingImage, listingImageContainer, listingLabel, listingStatus, name, newFeedback,
          overallRating, progress, questionContainer, questionsContainer, questionsRecyclerView,
          ratingBar, recyclerContacts, recyclerHistory, spinner, textAddress, textViewHeader,
          topContentContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the name appended by concat; getResourceName itself
    // throws Resources.NotFoundException if the id has no name in the current resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
