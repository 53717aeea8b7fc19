/*
 * Binds the views of the my_feedback_form_create layout to typed, final fields so callers reach
 * each widget directly instead of repeating id lookups. The inflate overloads build the view tree
 * from the layout resource, attach it to a parent only when asked, and then pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. When every lookup succeeds, bind hands
 * all views to the private constructor, and getRoot later returns the RelativeLayout the tree was
 * bound from.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyFeedbackFormCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout buyerInterestedContainer;

  @NonNull
  public final RelativeLayout checkBoxGroup;

  @NonNull
  public final CheckBox checkEnableFeedbackRequest;

  @NonNull
  public final CheckBox checkMaybe;

  @NonNull
  public final CheckBox checkNo;

  @NonNull
  public final CheckBox checkRequiredQuestions;

  @NonNull
  public final CheckBox checkYes;

  @NonNull
  public final TextView comments;

  @NonNull
  public final RelativeLayout commentsContainer;

  /**
   * Holds the same object as rootView: bind does not look this up by id but casts the root itself,
   * so changes through container and getRoot act on one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText editTextComments;

  /**
   * Typed RelativeLayout, not EditText or Spinner, as bind looks it up; code that casts it to
   * another widget type would fail at run time.
   */
  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final RelativeLayout enableFeedbackRequest;

  /**
   * The only field typed Spinner; it is the widget the user picks from, unlike the field named
   * spinner further down.
   */
  @NonNull
  public final Spinner feedbackRequestFrequencySpinner;

  @NonNull
  public final RelativeLayout hr1;

  @NonNull
  public final RelativeLayout hr2;

  @NonNull
  public final RelativeLayout hr3;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout imageContainer1;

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

  /**
   * Both progress and spinner are ProgressBar instances, found under two different ids, so they
   * can be shown or hidden independently.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout propertyInfoContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout requiredQuestionsContainer;

  /**
   * Despite its name this is a ProgressBar, not a Spinner; see feedbackRequestFrequencySpinner for
   * the selection widget.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textEnableFeedbackRequest;

  @NonNull
  public final TextView textInterested;

  @NonNull
  public final TextView textMaybe;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textOptionalQuestions;

  @NonNull
  public final TextView textRequestFrequency;

  @NonNull
  public final TextView textRequiredQuestions;

  @NonNull
  public final TextView textSendFeedbackRequest;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textYes;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RelativeLayout yesContainer;

  /**
   * Private, so instances come only from bind, after every view has been found. Arguments are
   * positional and many share a type (RelativeLayout, TextView), so reordering parameters here or
   * in the call in bind still compiles but silently assigns views to the wrong fields.
   */
  private MyFeedbackFormCreateBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSave, @NonNull RelativeLayout buyerInterestedContainer,
      @NonNull RelativeLayout checkBoxGroup, @NonNull CheckBox checkEnableFeedbackRequest,
      @NonNull CheckBox checkMaybe, @NonNull CheckBox checkNo,
      @NonNull CheckBox checkRequiredQuestions, @NonNull CheckBox checkYes,
      @NonNull TextView comments, @NonNull RelativeLayout commentsContainer,
      @NonNull RelativeLayout container, @NonNull EditText editTextComments,
      @NonNull RelativeLayout editTextLocationSpinner, @NonNull RelativeLayout enableFeedbackRequest,
      @NonNull Spinner feedbackRequestFrequencySpinner, @NonNull RelativeLayout hr1,
      @NonNull RelativeLayout hr2, @NonNull RelativeLayout hr3,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout imageContainer1,
      @NonNull RoundedImageView listingImage, @NonNull RelativeLayout listingImageContainer,
      @NonNull RelativeLayout listingLabel, @NonNull TextView listingStatus,
      @NonNull RelativeLayout maybeContainer, @NonNull RelativeLayout noContainer,
      @NonNull ProgressBar progress, @NonNull RelativeLayout propertyInfoContainer,
      @NonNull LinearLayout questionContainer, @NonNull RelativeLayout requiredQuestionsContainer,
      @NonNull ProgressBar spinner, @NonNull TextView textAddress,
      @NonNull TextView textEnableFeedbackRequest, @NonNull TextView textInterested,
      @NonNull TextView textMaybe, @NonNull TextView textNo,
      @NonNull TextView textOptionalQuestions, @NonNull TextView textRequestFrequency,
      @NonNull TextView textRequiredQuestions, @NonNull TextView textSendFeedbackRequest,
      @NonNull TextView textTitle, @NonNull TextView textYes,
      @NonNull RelativeLayout titleContainer, @NonNull RelativeLayout yesContainer) {
    // Plain stores with no checks; the fields are final, so a binding never points at different
    // views after construction.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.buyerInterestedContainer = buyerInterestedContainer;
    this.checkBoxGroup = checkBoxGroup;
    this.checkEnableFeedbackRequest = checkEnableFeedbackRequest;
    this.checkMaybe = checkMaybe;
    this.checkNo = checkNo;
    this.checkRequiredQuestions = checkRequiredQuestions;
    this.checkYes = checkYes;
    this.comments = comments;
    this.commentsContainer = commentsContainer;
    this.container = container;
    this.editTextComments = editTextComments;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.enableFeedbackRequest = enableFeedbackRequest;
    this.feedbackRequestFrequencySpinner = feedbackRequestFrequencySpinner;
    this.hr1 = hr1;
    this.hr2 = hr2;
    this.hr3 = hr3;
    this.imageContainer = imageContainer;
    this.imageContainer1 = imageContainer1;
    this.listingImage = listingImage;
    this.listingImageContainer = listingImageContainer;
    this.listingLabel = listingLabel;
    this.listingStatus = listingStatus;
    this.maybeContainer = maybeContainer;
    this.noContainer = noContainer;
    this.progress = progress;
    this.propertyInfoContainer = propertyInfoContainer;
    this.questionContainer = questionContainer;
    this.requiredQuestionsContainer = requiredQuestionsContainer;
    this.spinner = spinner;
    this.textAddress = textAddress;
    this.textEnableFeedbackRequest = textEnableFeedbackRequest;
    this.textInterested = textInterested;
    this.textMaybe = textMaybe;
    this.textNo = textNo;
    this.textOptionalQuestions = textOptionalQuestions;
    this.textRequestFrequency = textRequestFrequency;
    this.textRequiredQuestions = textRequiredQuestions;
    this.textSendFeedbackRequest = textSendFeedbackRequest;
    this.textTitle = textTitle;
    this.textYes = textYes;
    this.titleContainer = titleContainer;
    this.yesContainer = yesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that was passed to bind and stored as container.
    return rootView;
  }

  @NonNull
  public static MyFeedbackFormCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated tree has no parent; the caller must
    // add getRoot() to a container itself, and, as LayoutInflater does with no parent, the root's
    // own layout_ attributes get no layout params to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView below throws
   * NullPointerException. Parent is still given to the inflater when not attaching, so the root
   * gets layout params suited to that parent.
   */
  @NonNull
  public static MyFeedbackFormCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true, LayoutInflater would return the parent
    // rather than the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.my_feedback_form_create, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflating, so root stays the layout's own top view in both
      // cases.
      parent.addView(root);
    }
    // Binding runs on the root's subtree only, whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Lookups run in a
   * fixed order inside the labeled block; the first null breaks out with id still set to the
   * failing id, so only that first missing view is reported. For example, if buttonCancel is found
   * but buttonSave is absent, id becomes R.id.buttonSave, the lookup returns null, the break skips
   * every later lookup, and the exception names buttonSave.
   */
  @NonNull
  public static MyFeedbackFormCreateBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break.
    int id;
    // The label lets any failed lookup jump straight to the error code after the block without
    // nested ifs or a flag.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches the descendants of rootView, so a matching id anywhere in the
      // tree is found, not just among direct children.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buyerInterestedContainer;
      RelativeLayout buyerInterestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyerInterestedContainer == null) {
        break missingId;
      }

      id = R.id.checkBoxGroup;
      RelativeLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.checkEnableFeedbackRequest;
      CheckBox checkEnableFeedbackRequest = ViewBindings.findChildViewById(rootView, id);
      if (checkEnableFeedbackRequest == null) {
        break missingId;
      }

      id = R.id.checkMaybe;
      CheckBox checkMaybe = ViewBindings.findChildViewById(rootView, id);
      if (checkMaybe == null) {
        break missingId;
      }

      id = R.id.checkNo;
      CheckBox checkNo = ViewBindings.findChildViewById(rootView, id);
      if (checkNo == null) {
        break missingId;
      }

      id = R.id.checkRequiredQuestions;
      CheckBox checkRequiredQuestions = ViewBindings.findChildViewById(rootView, id);
      if (checkRequiredQuestions == null) {
        break missingId;
      }

      id = R.id.checkYes;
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

      // No lookup and no null check: container is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, after the lookups above have already
      // succeeded, rather than the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.editTextComments;
      EditText editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.editTextLocationSpinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.enableFeedbackRequest;
      RelativeLayout enableFeedbackRequest = ViewBindings.findChildViewById(rootView, id);
      if (enableFeedbackRequest == null) {
        break missingId;
      }

      id = R.id.feedbackRequestFrequencySpinner;
      Spinner feedbackRequestFrequencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRequestFrequencySpinner == null) {
        break missingId;
      }

      id = R.id.hr1;
      RelativeLayout hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      id = R.id.hr2;
      RelativeLayout hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) {
        break missingId;
      }

      id = R.id.hr3;
      RelativeLayout hr3 = ViewBindings.findChildViewById(rootView, id);
      if (hr3 == null) {
        break missingId;
      }

      // The id image_container and the field imageContainer differ only in spelling style;
      // renaming the id in the layout requires changing the R.id reference here to match.
      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Ids image_container and image_container_1 both exist; swapping these two references would
      // compile and put each view in the other's field.
      id = R.id.image_container_1;
      RelativeLayout imageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer1 == null) {
        break missingId;
      }

      // Typed RoundedImageView from the roundedimageview library; the layout element with this id
      // must be that class or a subclass.
      id = R.id.listingImage;
      RoundedImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listingImageContainer;
      RelativeLayout listingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingImageContainer == null) {
        break missingId;
      }

      id = R.id.listingLabel;
      RelativeLayout listingLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingLabel == null) {
        break missingId;
      }

      id = R.id.listingStatus;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.maybe_container;
      RelativeLayout maybeContainer = ViewBindings.findChildViewById(rootView, id);
      if (maybeContainer == null) {
        break missingId;
      }

      id = R.id.no_container;
      RelativeLayout noContainer = ViewBindings.findChildViewById(rootView, id);
      if (noContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_info_container;
      RelativeLayout propertyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfoContainer == null) {
        break missingId;
      }

      // The only LinearLayout among the bound views; code that adds children to it gets linear
      // stacking rather than RelativeLayout rules.
      id = R.id.questionContainer;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.requiredQuestionsContainer;
      RelativeLayout requiredQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requiredQuestionsContainer == null) {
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

      id = R.id.textEnableFeedbackRequest;
      TextView textEnableFeedbackRequest = ViewBindings.findChildViewById(rootView, id);
      if (textEnableFeedbackRequest == null) {
        break missingId;
      }

      id = R.id.text_interested;
      TextView textInterested = ViewBindings.findChildViewById(rootView, id);
      if (textInterested == null) {
        break missingId;
      }

      id = R.id.text_maybe;
      TextView textMaybe = ViewBindings.findChildViewById(rootView, id);
      if (textMaybe == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_optional_questions;
      TextView textOptionalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalQuestions == null) {
        break missingId;
      }

      id = R.id.textRequestFrequency;
      TextView textRequestFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textRequestFrequency == null) {
        break missingId;
      }

      id = R.id.text_required_questions;
      TextView textRequiredQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textRequiredQuestions == null) {
        break missingId;
      }

      id = R.id.textSendFeedbackRequest;
      TextView textSendFeedbackRequest = ViewBindings.findChildViewById(rootView, id);
      if (textSendFeedbackRequest == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Last check: reaching the return below means all lookups found a view, so no field of the
      // new binding is null.
      id = R.id.yesContainer;
      RelativeLayout yesContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesContainer == null) {
        break missingId;
      }

      // Casts the root a second time and passes it both as rootView and as container; the argument
      // order must follow the constructor's parameter list exactly.
      return new MyFeedbackFormCreateBinding((RelativeLayout) rootView, buttonCancel, buttonSave,
          buyerInterestedContainer, checkBoxGroup, checkEnableFeedbackRequest, checkMaybe, checkNo,
          checkRequiredQuestions, checkYes, comments, commentsContainer, container,
          editTextComments, editTextLocationSpinner, enableFeedbackRequest,
          feedbackRequestFrequencySpinner, hr1, hr2, hr3, imageContainer, imageContainer1,
          listingImage, listingImageContainer, listingLabel, listingStatus, maybeContainer,
          noContainer, progress, propertyInfoContainer, questionContainer,
          requiredQuestionsContainer, spinner, textAddress, textEnableFeedbackRequest,
          textInterested, textMaybe, textNo, textOptionalQuestions, textRequestFrequency,
          textRequiredQuestions, textSendFeedbackRequest, textTitle, textYes, titleContainer,
          yesContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message is readable; this needs the id to exist in the view's resources, which holds
    // for ids taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object; with the
    // no-parent inflate the exception surfaces from that call, and with attaching it comes after
    // addView has already added the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
