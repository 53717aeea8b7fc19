/*
 * Gives typed access to the lockbox type editing layout: a RelativeLayout root and eighteen
 * children. The children include the cancel and saveChanges Buttons, a type Spinner, two
 * ProgressBars, a KeyboardEditText note field and two ImageViews. Callers either inflate the
 * layout through one of the two inflate methods or wrap an existing tree with bind. Every path
 * constructs the object inside bind, which resolves all eighteen ids in a fixed sequence and
 * throws instead of returning a binding with a null field. All fields are final and set once in
 * the private constructor.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyListingsSelectLockboxTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final FrameLayout changeImage;

  @NonNull
  public final TextView changePhoto;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final KeyboardEditText editTextNote;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView lockBoxLocationPhoto;

  @NonNull
  public final LinearLayout lockboxLocationHeader;

  @NonNull
  public final TextView requiresSubscription;

  @NonNull
  public final Button saveChanges;

  @NonNull
  public final TextView selectTypeText;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView uploadImageLabel;

  @NonNull
  public final ProgressBar uploadPhotoSpinner;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView userImageOverlay;

  private MyListingsSelectLockboxTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull FrameLayout changeImage, @NonNull TextView changePhoto,
      @NonNull ScrollView content, @NonNull KeyboardEditText editTextNote,
      @NonNull RelativeLayout header, @NonNull TextView lockBoxLocationPhoto,
      @NonNull LinearLayout lockboxLocationHeader, @NonNull TextView requiresSubscription,
      @NonNull Button saveChanges, @NonNull TextView selectTypeText, @NonNull ProgressBar spinner,
      @NonNull TextView textNote, @NonNull Spinner typeSpinner, @NonNull TextView uploadImageLabel,
      @NonNull ProgressBar uploadPhotoSpinner, @NonNull ImageView userImage,
      @NonNull ImageView userImageOverlay) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changeImage = changeImage;
    this.changePhoto = changePhoto;
    this.content = content;
    this.editTextNote = editTextNote;
    this.header = header;
    this.lockBoxLocationPhoto = lockBoxLocationPhoto;
    this.lockboxLocationHeader = lockboxLocationHeader;
    this.requiresSubscription = requiresSubscription;
    this.saveChanges = saveChanges;
    this.selectTypeText = selectTypeText;
    this.spinner = spinner;
    this.textNote = textNote;
    this.typeSpinner = typeSpinner;
    this.uploadImageLabel = uploadImageLabel;
    this.uploadPhotoSpinner = uploadPhotoSpinner;
    this.userImage = userImage;
    this.userImageOverlay = userImageOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSelectLockboxTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root keeps no layout params from a container
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSelectLockboxTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the explicit addView below decides attachment. parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.my_listings_select_lockbox_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSelectLockboxTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first null ends the block. A
      // layout missing both change_image and header therefore reports only change_image.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_image;
      FrameLayout changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.change_photo;
      TextView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text_note;
      // findChildViewById's generic result is cast on assignment, so a view of another class under
      // this id throws ClassCastException here rather than the NullPointerException below.
      KeyboardEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lockBoxLocationPhoto;
      TextView lockBoxLocationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lockBoxLocationPhoto == null) {
        break missingId;
      }

      id = R.id.lockbox_location_header;
      LinearLayout lockboxLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (lockboxLocationHeader == null) {
        break missingId;
      }

      id = R.id.requires_subscription;
      TextView requiresSubscription = ViewBindings.findChildViewById(rootView, id);
      if (requiresSubscription == null) {
        break missingId;
      }

      id = R.id.save_changes;
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.select_type_text;
      TextView selectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeText == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The id spinner resolves to a ProgressBar. A Spinner placed under this id would fail the
      // implicit cast on assignment.
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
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

      // All eighteen locals are non-null at this point. The RelativeLayout cast still throws if
      // bind was handed a view of another class.
      return new MyListingsSelectLockboxTypeLayoutBinding((RelativeLayout) rootView, cancel,
          changeImage, changePhoto, content, editTextNote, header, lockBoxLocationPhoto,
          lockboxLocationHeader, requiresSubscription, saveChanges, selectTypeText, spinner,
          textNote, typeSpinner, uploadImageLabel, uploadPhotoSpinner, userImage, userImageOverlay);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its package:type/name
    // form. For example, a missing header yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
