/*
 * Wraps the inflated my_clients_add layout in an object whose final fields point straight at its
 * fifteen required child views, so callers do not repeat lookups. Calls run from inflate to bind
 * to the private constructor. inflate builds the view tree. bind finds each child by id and either
 * builds the wrapper or throws. The constructor only stores what bind found, so no field of an
 * existing instance is null. getRoot returns the top ConstraintLayout so callers can attach or
 * display the whole screen.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyClientsAddBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout changeImage;

  @NonNull
  public final Button createClientButton;

  @NonNull
  public final RelativeLayout editTextEmail;

  @NonNull
  public final RelativeLayout editTextFirstName;

  @NonNull
  public final RelativeLayout editTextLastName;

  @NonNull
  public final RelativeLayout editTextPhone;

  @NonNull
  public final ScrollView editUserScroll;

  /**
   * The EditText holds the typed text, while editTextEmail is a separate RelativeLayout found
   * under its own id. The same pairing holds for first name, last name and phone, so renaming one
   * id does not affect its partner.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText firstNameEdit;

  @NonNull
  public final EditText lastNameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView uploadImageLabel;

  @NonNull
  public final ProgressBar uploadPhotoSpinner;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final ImageView userImageOverlay;

  /**
   * Private so that instances come only from bind, which passes only views it has already found.
   * The constructor itself makes no checks.
   */
  private MyClientsAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout changeImage, @NonNull Button createClientButton,
      @NonNull RelativeLayout editTextEmail, @NonNull RelativeLayout editTextFirstName,
      @NonNull RelativeLayout editTextLastName, @NonNull RelativeLayout editTextPhone,
      @NonNull ScrollView editUserScroll, @NonNull EditText emailEdit,
      @NonNull EditText firstNameEdit, @NonNull EditText lastNameEdit, @NonNull EditText phoneEdit,
      @NonNull TextView uploadImageLabel, @NonNull ProgressBar uploadPhotoSpinner,
      @NonNull RoundedImageView userImage, @NonNull ImageView userImageOverlay) {
    this.rootView = rootView;
    this.changeImage = changeImage;
    this.createClientButton = createClientButton;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPhone = editTextPhone;
    this.editUserScroll = editUserScroll;
    this.emailEdit = emailEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.phoneEdit = phoneEdit;
    this.uploadImageLabel = uploadImageLabel;
    this.uploadPhotoSpinner = uploadPhotoSpinner;
    this.userImage = userImage;
    this.userImageOverlay = userImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClientsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the root element's
    // layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build fitting layout
    // parameters, and then adds the view by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_clients_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a view tree passes the same validation whether it was attached
    // or not.
    return bind(root);
  }

  @NonNull
  public static MyClientsAddBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block is left early only by break. Its last statement returns, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.changeImage;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      FrameLayout changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.create_client_button;
      Button createClientButton = ViewBindings.findChildViewById(rootView, id);
      if (createClientButton == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      RelativeLayout editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_first_name;
      RelativeLayout editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_last_name;
      RelativeLayout editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      RelativeLayout editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.edit_user_scroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.firstNameEdit;
      EditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.last_name_edit;
      EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.uploadImageLabel;
      TextView uploadImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageLabel == null) {
        break missingId;
      }

      id = R.id.upload_photo_spinner;
      ProgressBar uploadPhotoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoSpinner == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_overlay;
      ImageView userImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (userImageOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is handed the root of some other layout.
      return new MyClientsAddBinding((ConstraintLayout) rootView, changeImage, createClientButton,
          editTextEmail, editTextFirstName, editTextLastName, editTextPhone, editUserScroll,
          emailEdit, firstNameEdit, lastNameEdit, phoneEdit, uploadImageLabel, uploadPhotoSpinner,
          userImage, userImageOverlay);
    }
    // Turns the numeric id into its full resource name. If every view through lastNameEdit is
    // found but phoneEdit is not, id still holds R.id.phoneEdit here, and the message ends with a
    // name of the form package:id/phoneEdit. An id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
