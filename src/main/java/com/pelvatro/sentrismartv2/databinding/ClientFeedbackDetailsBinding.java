/*
 * Binds the client_feedback_details layout, giving typed fields for seventeen children. These are
 * five RelativeLayout containers, a LinearLayout, six TextViews, an EditText, a RatingBar, a
 * RoundedImageView and two separate ProgressBar views. inflate builds the tree and passes its root
 * to bind. bind searches for every child in a fixed order and builds the object only when all
 * seventeen are present; otherwise it throws, naming the first absent ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * All seventeen public fields are final and were checked non-null by bind, which is the only
 * caller of the private constructor.
 */
public final class ClientFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final RelativeLayout commentsContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText editTextComments;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView interested;

  @NonNull
  public final TextView interestedAnswer;

  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final TextView overallRating;

  /**
   * progress and spinner are distinct ProgressBar fields bound to different IDs, and the layout
   * must contain both.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The only LinearLayout field; the view with this ID must really be a LinearLayout, or the
   * assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textViewedOn;

  @NonNull
  public final RelativeLayout topContentContainer;

  /**
   * bind passes the arguments in this exact order, so reordering the parameters means reordering
   * the call in bind as well.
   */
  private ClientFeedbackDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView comments,
      @NonNull RelativeLayout commentsContainer, @NonNull RelativeLayout container,
      @NonNull EditText editTextComments, @NonNull RelativeLayout headerContainer,
      @NonNull RelativeLayout imageContainer, @NonNull TextView interested,
      @NonNull TextView interestedAnswer, @NonNull RoundedImageView listingImage,
      @NonNull TextView overallRating, @NonNull ProgressBar progress,
      @NonNull LinearLayout questionContainer, @NonNull RatingBar ratingBar,
      @NonNull ProgressBar spinner, @NonNull TextView textAddress, @NonNull TextView textViewedOn,
      @NonNull RelativeLayout topContentContainer) {
    this.rootView = rootView;
    this.comments = comments;
    this.commentsContainer = commentsContainer;
    this.container = container;
    this.editTextComments = editTextComments;
    this.headerContainer = headerContainer;
    this.imageContainer = imageContainer;
    this.interested = interested;
    this.interestedAnswer = interestedAnswer;
    this.listingImage = listingImage;
    this.overallRating = overallRating;
    this.progress = progress;
    this.questionContainer = questionContainer;
    this.ratingBar = ratingBar;
    this.spinner = spinner;
    this.textAddress = textAddress;
    this.textViewedOn = textViewedOn;
    this.topContentContainer = topContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is built detached, and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind casts and searches; the
    // parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.client_feedback_details, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFeedbackDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in alphabetical order of their field names, and id is set before
    // each one, so a break leaves it holding the failed view's ID.
    missingId: {
      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.commentsContainer;
      RelativeLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editTextComments;
      EditText editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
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

      id = R.id.listingImage;
      RoundedImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.overallRating;
      TextView overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      // If both progress and spinner are missing, the progress lookup fails first, so the
      // exception names progress and spinner is never searched.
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
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textViewedOn;
      TextView textViewedOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewedOn == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      RelativeLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ClientFeedbackDetailsBinding((RelativeLayout) rootView, comments,
          commentsContainer, container, editTextComments, headerContainer, imageContainer,
          interested, interestedAnswer, listingImage, overallRating, progress, questionContainer,
          ratingBar, spinner, textAddress, textViewedOn, topContentContainer);
    }
    // getResourceName expands the ID into package:id/entry form for the message, and it is called
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
