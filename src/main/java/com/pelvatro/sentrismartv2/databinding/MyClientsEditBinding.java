/*
 * Gives typed access to the eighteen required views of the my_clients_edit layout. These are the
 * same input fields, image controls and scroll view as the add screen, plus an edit button,
 * archive and unarchive buttons and a second spinner. inflate creates the view tree and passes it
 * to bind. bind looks up each view by id, builds the instance only when all are found, and
 * otherwise throws naming the first id not found. Because the constructor is private, every
 * instance comes from that checked path.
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

public final class MyClientsEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * archiveClientButton and unarchiveClientButton are both required. Hiding either at runtime does
   * not affect bind, but removing either id from the layout makes every bind call throw.
   */
  @NonNull
  public final Button archiveClientButton;

  @NonNull
  public final FrameLayout changeImage;

  @NonNull
  public final Button editClientButton;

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
   * Each EditText has a RelativeLayout partner such as editTextEmail. Both are looked up under
   * their own ids and must both exist.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText firstNameEdit;

  @NonNull
  public final EditText lastNameEdit;

  @NonNull
  public final EditText phoneEdit;

  /**
   * spinner and uploadPhotoSpinner are two separate ProgressBars with different ids. Changing the
   * visibility of one has no effect on the other.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button unarchiveClientButton;

  @NonNull
  public final TextView uploadImageLabel;

  @NonNull
  public final ProgressBar uploadPhotoSpinner;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final ImageView userImageOverlay;

  /**
   * Private, so the only path to an instance is through bind, which has already checked every
   * argument for null.
   */
  private MyClientsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button archiveClientButton, @NonNull FrameLayout changeImage,
      @NonNull Button editClientButton, @NonNull RelativeLayout editTextEmail,
      @NonNull RelativeLayout editTextFirstName, @NonNull RelativeLayout editTextLastName,
      @NonNull RelativeLayout editTextPhone, @NonNull ScrollView editUserScroll,
      @NonNull EditText emailEdit, @NonNull EditText firstNameEdit, @NonNull EditText lastNameEdit,
      @NonNull EditText phoneEdit, @NonNull ProgressBar spinner,
      @NonNull Button unarchiveClientButton, @NonNull TextView uploadImageLabel,
      @NonNull ProgressBar uploadPhotoSpinner, @NonNull RoundedImageView userImage,
      @NonNull ImageView userImageOverlay) {
    this.rootView = rootView;
    this.archiveClientButton = archiveClientButton;
    this.changeImage = changeImage;
    this.editClientButton = editClientButton;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPhone = editTextPhone;
    this.editUserScroll = editUserScroll;
    this.emailEdit = emailEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.phoneEdit = phoneEdit;
    this.spinner = spinner;
    this.unarchiveClientButton = unarchiveClientButton;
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
  public static MyClientsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout parameters for that parent
    // without adding it. Adding happens only in the next branch, where parent must be non-null.
    View root = inflater.inflate(R.layout.my_clients_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so newly inflated and externally supplied trees are
    // checked the same way.
    return bind(root);
  }

  @NonNull
  public static MyClientsEditBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Leaving the block by break skips the constructor and goes to the code that throws, and id
    // still holds the value that failed.
    missingId: {
      id = R.id.archiveClientButton;
      // findChildViewById looks among the views below rootView and returns null when the id is not
      // present, which triggers the break.
      Button archiveClientButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveClientButton == null) {
        break missingId;
      }

      id = R.id.changeImage;
      FrameLayout changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.edit_client_button;
      Button editClientButton = ViewBindings.findChildViewById(rootView, id);
      if (editClientButton == null) {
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

      // R.id.spinner is the same id the confirm layout uses. The search stays inside this
      // rootView, so a spinner from another screen's tree is never matched.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.unarchiveClientButton;
      Button unarchiveClientButton = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveClientButton == null) {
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

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MyClientsEditBinding((ConstraintLayout) rootView, archiveClientButton, changeImage,
          editClientButton, editTextEmail, editTextFirstName, editTextLastName, editTextPhone,
          editUserScroll, emailEdit, firstNameEdit, lastNameEdit, phoneEdit, spinner,
          unarchiveClientButton, uploadImageLabel, uploadPhotoSpinner, userImage, userImageOverlay);
    }
    // Converts the failing id into its resource name for the message. For example, if only
    // unarchiveClientButton is absent, the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
