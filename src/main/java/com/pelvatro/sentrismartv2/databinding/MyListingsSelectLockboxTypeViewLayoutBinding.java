/*
 * Binds the lockbox view layout: a RelativeLayout root with twelve children. Eight of them are
 * TextViews, and the rest are a ScrollView, two ProgressBars and a single ImageView. Compared with
 * MyListingsSelectLockboxTypeLayoutBinding, it holds no Button, Spinner or KeyboardEditText, and
 * it adds address, type, information and note value TextViews. inflate builds the tree and passes
 * it to bind, which resolves each id in sequence and constructs the object only when all twelve
 * are present.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsSelectLockboxTypeViewLayoutBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind. getRoot returns it unchanged, so attaching or removing
   * it moves the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView lockBoxLocationPhoto;

  @NonNull
  public final TextView lockboxAddress;

  @NonNull
  public final TextView lockboxInformationText;

  @NonNull
  public final TextView lockboxType;

  @NonNull
  public final TextView selectTypeText;

  @NonNull
  public final ProgressBar spinner;

  /**
   * textNote and textNoteValue are separate TextViews with different ids, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteValue;

  @NonNull
  public final ProgressBar uploadPhotoSpinner;

  @NonNull
  public final ImageView userImage;

  /**
   * Declared as a TextView, not an ImageView, even though it sits beside userImage.
   */
  @NonNull
  public final TextView userImagePlaceholder;

  private MyListingsSelectLockboxTypeViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView content, @NonNull TextView lockBoxLocationPhoto,
      @NonNull TextView lockboxAddress, @NonNull TextView lockboxInformationText,
      @NonNull TextView lockboxType, @NonNull TextView selectTypeText, @NonNull ProgressBar spinner,
      @NonNull TextView textNote, @NonNull TextView textNoteValue,
      @NonNull ProgressBar uploadPhotoSpinner, @NonNull ImageView userImage,
      @NonNull TextView userImagePlaceholder) {
    this.rootView = rootView;
    this.content = content;
    this.lockBoxLocationPhoto = lockBoxLocationPhoto;
    this.lockboxAddress = lockboxAddress;
    this.lockboxInformationText = lockboxInformationText;
    this.lockboxType = lockboxType;
    this.selectTypeText = selectTypeText;
    this.spinner = spinner;
    this.textNote = textNote;
    this.textNoteValue = textNoteValue;
    this.uploadPhotoSpinner = uploadPhotoSpinner;
    this.userImage = userImage;
    this.userImagePlaceholder = userImagePlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSelectLockboxTypeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form is shorthand for a null parent with no attach. The caller then owns
    // adding the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSelectLockboxTypeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_listings_select_lockbox_type_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSelectLockboxTypeViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break the statement after the block
      // knows which view was missing.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lockBoxLocationPhoto;
      TextView lockBoxLocationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lockBoxLocationPhoto == null) {
        break missingId;
      }

      id = R.id.lockbox_address;
      TextView lockboxAddress = ViewBindings.findChildViewById(rootView, id);
      if (lockboxAddress == null) {
        break missingId;
      }

      id = R.id.lockbox_information_text;
      TextView lockboxInformationText = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInformationText == null) {
        break missingId;
      }

      id = R.id.lockbox_type;
      TextView lockboxType = ViewBindings.findChildViewById(rootView, id);
      if (lockboxType == null) {
        break missingId;
      }

      id = R.id.select_type_text;
      TextView selectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_value;
      TextView textNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (textNoteValue == null) {
        break missingId;
      }

      id = R.id.upload_photo_spinner;
      ProgressBar uploadPhotoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoSpinner == null) {
        break missingId;
      }

      id = R.id.user_image;
      // userImage is the only ImageView, so a layout that swapped it for another view type fails
      // the assignment cast here.
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_placeholder;
      TextView userImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (userImagePlaceholder == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast assumes the bound root
      // is a RelativeLayout and throws otherwise.
      return new MyListingsSelectLockboxTypeViewLayoutBinding((RelativeLayout) rootView, content,
          lockBoxLocationPhoto, lockboxAddress, lockboxInformationText, lockboxType, selectTypeText,
          spinner, textNote, textNoteValue, uploadPhotoSpinner, userImage, userImagePlaceholder);
    }
    // Converts the id of the first missing view to its resource name. For example, a missing
    // lockbox_type yields a message naming id/lockbox_type, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
