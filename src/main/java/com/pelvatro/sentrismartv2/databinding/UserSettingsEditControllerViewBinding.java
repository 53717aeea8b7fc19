/*
 * Holds typed references to the twenty-eight views of the user_settings_edit_controller_view
 * layout, which is rooted at a ConstraintLayout. That layout has email and phone fields, old, new
 * and confirm inputs for both password and PIN, their buttons and containers, an image picker and
 * two progress bars. The two inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, then delegate to bind. bind resolves each view by id in a fixed order and
 * builds the instance only when all are present. The first absent id ends the search with a
 * NullPointerException carrying that id's resource name.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class UserSettingsEditControllerViewBinding implements ViewBinding {
  /**
   * The private root returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its id are both all lowercase, accountinfolayout, so the lookup in bind uses
   * R.id.accountinfolayout exactly as spelled.
   */
  @NonNull
  public final LinearLayout accountinfolayout;

  /**
   * A FrameLayout rather than a button. Any click handling is attached to the container view by
   * whoever uses this binding.
   */
  @NonNull
  public final FrameLayout changeImage;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final LinearLayout changePasswordContainer;

  @NonNull
  public final Button changePinButton;

  @NonNull
  public final LinearLayout changePinContainer;

  /**
   * Each password and PIN input comes as two fields: the KeyboardTextInputEditText holding the
   * text and a TextInputLayout with its own id. bind requires both, so removing one of a pair from
   * the layout makes binding fail.
   */
  @NonNull
  public final KeyboardTextInputEditText confirmPasswordEdit;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final KeyboardTextInputEditText confirmPinEdit;

  @NonNull
  public final TextInputLayout confirmPinLayout;

  @NonNull
  public final ScrollView editUserScroll;

  /**
   * Email and phone use KeyboardEditText, a different component type from the
   * KeyboardTextInputEditText used by the password and PIN inputs, and they have no
   * TextInputLayout field paired with them.
   */
  @NonNull
  public final KeyboardEditText emailEdit;

  @NonNull
  public final KeyboardTextInputEditText newPasswordEdit;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final KeyboardTextInputEditText newPinEdit;

  @NonNull
  public final TextInputLayout newPinLayout;

  @NonNull
  public final KeyboardTextInputEditText oldPasswordEdit;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  @NonNull
  public final KeyboardTextInputEditText oldPinEdit;

  @NonNull
  public final TextInputLayout oldPinLayout;

  @NonNull
  public final KeyboardEditText phoneEdit;

  /**
   * This is one of two ProgressBars here; the other is uploadPhotoSpinner, found through
   * upload_photo_spinner. This one uses R.id.spinner, the same id name the settings view binding
   * uses for its own ProgressBar.
   */
  @NonNull
  public final ProgressBar spinner;

  /**
   * The field and its id are both spelled spinnerlayout in lowercase, unlike the camel-case ids of
   * most other fields.
   */
  @NonNull
  public final LinearLayout spinnerlayout;

  @NonNull
  public final TextView unknownpin;

  /**
   * The field name is the camel-case form of the snake_case id upload_image_label. The same holds
   * for uploadPhotoSpinner, userImage and userImageOverlay.
   */
  @NonNull
  public final TextView uploadImageLabel;

  @NonNull
  public final ProgressBar uploadPhotoSpinner;

  @NonNull
  public final ImageView userImage;

  /**
   * A second ImageView with its own id, user_image_overlay, separate from userImage; bind requires
   * both.
   */
  @NonNull
  public final ImageView userImageOverlay;

  /**
   * Called only from bind once all twenty-eight lookups have succeeded. Parameters must stay in
   * the same order as the arguments in bind's return statement. Many adjacent parameters share a
   * type, such as the KeyboardTextInputEditText and TextInputLayout pairs, so a swap would compile
   * and silently bind the wrong view.
   */
  private UserSettingsEditControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountinfolayout, @NonNull FrameLayout changeImage,
      @NonNull Button changePasswordButton, @NonNull LinearLayout changePasswordContainer,
      @NonNull Button changePinButton, @NonNull LinearLayout changePinContainer,
      @NonNull KeyboardTextInputEditText confirmPasswordEdit,
      @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull KeyboardTextInputEditText confirmPinEdit, @NonNull TextInputLayout confirmPinLayout,
      @NonNull ScrollView editUserScroll, @NonNull KeyboardEditText emailEdit,
      @NonNull KeyboardTextInputEditText newPasswordEdit,
      @NonNull TextInputLayout newPasswordLayout, @NonNull KeyboardTextInputEditText newPinEdit,
      @NonNull TextInputLayout newPinLayout, @NonNull KeyboardTextInputEditText oldPasswordEdit,
      @NonNull TextInputLayout oldPasswordLayout, @NonNull KeyboardTextInputEditText oldPinEdit,
      @NonNull TextInputLayout oldPinLayout, @NonNull KeyboardEditText phoneEdit,
      @NonNull ProgressBar spinner, @NonNull LinearLayout spinnerlayout,
      @NonNull TextView unknownpin, @NonNull TextView uploadImageLabel,
      @NonNull ProgressBar uploadPhotoSpinner, @NonNull ImageView userImage,
      @NonNull ImageView userImageOverlay) {
    this.rootView = rootView;
    this.accountinfolayout = accountinfolayout;
    this.changeImage = changeImage;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordContainer = changePasswordContainer;
    this.changePinButton = changePinButton;
    this.changePinContainer = changePinContainer;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPinEdit = confirmPinEdit;
    this.confirmPinLayout = confirmPinLayout;
    this.editUserScroll = editUserScroll;
    this.emailEdit = emailEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordLayout = newPasswordLayout;
    this.newPinEdit = newPinEdit;
    this.newPinLayout = newPinLayout;
    this.oldPasswordEdit = oldPasswordEdit;
    this.oldPasswordLayout = oldPasswordLayout;
    this.oldPinEdit = oldPinEdit;
    this.oldPinLayout = oldPinLayout;
    this.phoneEdit = phoneEdit;
    this.spinner = spinner;
    this.spinnerlayout = spinnerlayout;
    this.unknownpin = unknownpin;
    this.uploadImageLabel = uploadImageLabel;
    this.uploadPhotoSpinner = uploadPhotoSpinner;
    this.userImage = userImage;
    this.userImageOverlay = userImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the full inflated layout, not one of the child views held in the public fields.
    return rootView;
  }

  @NonNull
  public static UserSettingsEditControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsEditControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. When parent is
    // given, it only shapes the layout params.
    View root = inflater.inflate(R.layout.user_settings_edit_controller_view, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own view for bind.
      // This branch uses parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsEditControllerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The labelled block splits the two outcomes. A full pass returns from inside it, and any
    // break falls through to the throw with id set to the lookup that failed.
    missingId: {
      // Lookups follow this fixed order. When several views are missing, only the first in this
      // order is reported; for example, if both phoneEdit and userImage are absent, the error
      // names phoneEdit.
      id = R.id.accountinfolayout;
      LinearLayout accountinfolayout = ViewBindings.findChildViewById(rootView, id);
      if (accountinfolayout == null) {
        break missingId;
      }

      id = R.id.changeImage;
      FrameLayout changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordContainer;
      LinearLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.changePinButton;
      Button changePinButton = ViewBindings.findChildViewById(rootView, id);
      if (changePinButton == null) {
        break missingId;
      }

      id = R.id.changePinContainer;
      LinearLayout changePinContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePinContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEdit;
      KeyboardTextInputEditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPinEdit;
      KeyboardTextInputEditText confirmPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinEdit == null) {
        break missingId;
      }

      id = R.id.confirmPinLayout;
      TextInputLayout confirmPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinLayout == null) {
        break missingId;
      }

      id = R.id.editUserScroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      KeyboardEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.newPasswordEdit;
      KeyboardTextInputEditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPinEdit;
      KeyboardTextInputEditText newPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPinEdit == null) {
        break missingId;
      }

      id = R.id.newPinLayout;
      TextInputLayout newPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPinLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordEdit;
      KeyboardTextInputEditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.oldPasswordLayout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.oldPinEdit;
      KeyboardTextInputEditText oldPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldPinEdit == null) {
        break missingId;
      }

      id = R.id.oldPinLayout;
      TextInputLayout oldPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPinLayout == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      KeyboardEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerlayout;
      LinearLayout spinnerlayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerlayout == null) {
        break missingId;
      }

      id = R.id.unknownpin;
      TextView unknownpin = ViewBindings.findChildViewById(rootView, id);
      if (unknownpin == null) {
        break missingId;
      }

      id = R.id.upload_image_label;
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
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_overlay;
      ImageView userImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (userImageOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new UserSettingsEditControllerViewBinding((ConstraintLayout) rootView,
          accountinfolayout, changeImage, changePasswordButton, changePasswordContainer,
          changePinButton, changePinContainer, confirmPasswordEdit, confirmPasswordLayout,
          confirmPinEdit, confirmPinLayout, editUserScroll, emailEdit, newPasswordEdit,
          newPasswordLayout, newPinEdit, newPinLayout, oldPasswordEdit, oldPasswordLayout,
          oldPinEdit, oldPinLayout, phoneEdit, spinner, spinnerlayout, unknownpin, uploadImageLabel,
          uploadPhotoSpinner, userImage, userImageOverlay);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing
    // oldPinLayout gives a message ending in id/oldPinLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
