/*
 * Binds the edit_appointment_splash layout, whose root is a ConstraintLayout, and exposes
 * twenty-five required descendants as public final fields. Inflation goes through the two inflate
 * overloads into bind. bind resolves each ID in alphabetical order of ID name and builds the
 * holder only when every lookup returns a view. The first missing ID stops the search and is
 * reported by resource name in a NullPointerException, so later IDs are not checked. The instance
 * holds only view references and never changes after construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class EditAppointmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from rootView. rootView is private and reached only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout backSaveContainer;

  @NonNull
  public final Button buttonBack;

  /**
   * buttonBack and buttonBack2 come from two separate IDs, button_back and button_back2, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final Button buttonBack2;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonResendRequest;

  @NonNull
  public final Button buttonReviewDetails;

  @NonNull
  public final Button buttonSave;

  /**
   * An android.widget.Spinner, unlike the fields named spinner and spinner2, which hold
   * ProgressBar views.
   */
  @NonNull
  public final Spinner clientSelect;

  @NonNull
  public final ImageView clientSelectAdd;

  @NonNull
  public final ConstraintLayout clientSelectContainer;

  /**
   * A ScrollView found below the root. The root itself here is a ConstraintLayout, not a scroll
   * container.
   */
  @NonNull
  public final ScrollView editUserScroll;

  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * Typed as ProgressBar, so the view under the spinner ID must be a ProgressBar or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ProgressBar spinner2;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  @NonNull
  public final RelativeLayout typeContainer;

  /**
   * The view under user_image must be a RoundedImageView from the makeramen rounded image library,
   * or a subclass of it.
   */
  @NonNull
  public final RoundedImageView userImage;

  /**
   * Private, and bind is its only caller. bind passes the arguments in the same order as the
   * fields, so adding a view means changing the fields, this signature and the call in bind
   * together.
   */
  private EditAppointmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backSaveContainer, @NonNull Button buttonBack,
      @NonNull Button buttonBack2, @NonNull Button buttonCancel, @NonNull Button buttonEdit,
      @NonNull Button buttonResendRequest, @NonNull Button buttonReviewDetails,
      @NonNull Button buttonSave, @NonNull Spinner clientSelect, @NonNull ImageView clientSelectAdd,
      @NonNull ConstraintLayout clientSelectContainer, @NonNull ScrollView editUserScroll,
      @NonNull RelativeLayout imageContainer, @NonNull ProgressBar spinner,
      @NonNull ProgressBar spinner2, @NonNull RelativeLayout statusContainer,
      @NonNull TextView textAddress, @NonNull TextView textDate, @NonNull TextView textEmail,
      @NonNull TextView textName, @NonNull TextView textStatus, @NonNull TextView textTitle,
      @NonNull TextView textType, @NonNull RelativeLayout typeContainer,
      @NonNull RoundedImageView userImage) {
    this.rootView = rootView;
    this.backSaveContainer = backSaveContainer;
    this.buttonBack = buttonBack;
    this.buttonBack2 = buttonBack2;
    this.buttonCancel = buttonCancel;
    this.buttonEdit = buttonEdit;
    this.buttonResendRequest = buttonResendRequest;
    this.buttonReviewDetails = buttonReviewDetails;
    this.buttonSave = buttonSave;
    this.clientSelect = clientSelect;
    this.clientSelectAdd = clientSelectAdd;
    this.clientSelectContainer = clientSelectContainer;
    this.editUserScroll = editUserScroll;
    this.imageContainer = imageContainer;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.statusContainer = statusContainer;
    this.textAddress = textAddress;
    this.textDate = textDate;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.textType = textType;
    this.typeContainer = typeContainer;
    this.userImage = userImage;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAppointmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the returned root has no parent, and
    // layout params declared on its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAppointmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root, which bind casts to
    // ConstraintLayout. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.edit_appointment_splash, parent, false);
    // addView is called on parent directly, so callers must pair a true flag with a non-null
    // parent or get a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAppointmentSplashBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names exactly the view that was absent.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, skipping all later
    // lookups and the constructor.
    missingId: {
      id = R.id.back_save_container;
      // The assignment target fixes the class findChildViewById must return. A view of another
      // class under back_save_container throws ClassCastException rather than taking the
      // missing-ID path.
      ConstraintLayout backSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (backSaveContainer == null) {
        break missingId;
      }

      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_back2;
      Button buttonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack2 == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_resend_request;
      Button buttonResendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendRequest == null) {
        break missingId;
      }

      id = R.id.button_review_details;
      Button buttonReviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewDetails == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.client_select;
      Spinner clientSelect = ViewBindings.findChildViewById(rootView, id);
      if (clientSelect == null) {
        break missingId;
      }

      id = R.id.client_select_add;
      ImageView clientSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectAdd == null) {
        break missingId;
      }

      id = R.id.client_select_container;
      ConstraintLayout clientSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectContainer == null) {
        break missingId;
      }

      id = R.id.edit_user_scroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
      ProgressBar spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.status_container;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.type_container;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Runs only when all twenty-five lookups returned non-null views. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new EditAppointmentSplashBinding((ConstraintLayout) rootView, backSaveContainer,
          buttonBack, buttonBack2, buttonCancel, buttonEdit, buttonResendRequest,
          buttonReviewDetails, buttonSave, clientSelect, clientSelectAdd, clientSelectContainer,
          editUserScroll, imageContainer, spinner, spinner2, statusContainer, textAddress, textDate,
          textEmail, textName, textStatus, textTitle, textType, typeContainer, userImage);
    }
    // Example: with every view present except text_email, id equals R.id.text_email. The message
    // is the fixed prefix joined to that ID's resource name, and text_name, text_status and the
    // views after them are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
