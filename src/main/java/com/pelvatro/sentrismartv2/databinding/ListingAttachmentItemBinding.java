/*
 * Binds the listing_attachment_item layout, a ConstraintLayout row with file name, size and type
 * views, a category EditText, a delete icon, accepted file type and maximum size texts, and two
 * inner ConstraintLayouts. bind resolves nine children by id and reuses the root itself for
 * listingAttachmentItemContainer, so the class exposes ten views plus getRoot. A successful bind
 * yields an instance whose fields are all non-null. The first failed lookup aborts with an
 * exception naming that id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ListingAttachmentItemBinding implements ViewBinding {
  /**
   * The same object as listingAttachmentItemContainer, since bind passes the cast root for both
   * constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout acceptedFileTypeContainer;

  @NonNull
  public final TextView acceptedFileTypeText;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView deleteAttachmentIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ImageView fileTypeImage;

  /**
   * Not looked up by id: bind assigns the root view here, so this field can never be the one
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout listingAttachmentItemContainer;

  @NonNull
  public final TextView maxAttachmentSizeText;

  private ListingAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptedFileTypeContainer,
      @NonNull TextView acceptedFileTypeText, @NonNull EditText categoryEditText,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ImageView deleteAttachmentIcon,
      @NonNull TextView fileNameText, @NonNull TextView fileSizeText,
      @NonNull ImageView fileTypeImage, @NonNull ConstraintLayout listingAttachmentItemContainer,
      @NonNull TextView maxAttachmentSizeText) {
    this.rootView = rootView;
    this.acceptedFileTypeContainer = acceptedFileTypeContainer;
    this.acceptedFileTypeText = acceptedFileTypeText;
    this.categoryEditText = categoryEditText;
    this.constraintLayout13 = constraintLayout13;
    this.deleteAttachmentIcon = deleteAttachmentIcon;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.fileTypeImage = fileTypeImage;
    this.listingAttachmentItemContainer = listingAttachmentItemContainer;
    this.maxAttachmentSizeText = maxAttachmentSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; addView performs any
    // attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listing_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingAttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, and each stores its id first, so
    // after a break id names the earliest missing view.
    missingId: {
      id = R.id.acceptedFileTypeContainer;
      ConstraintLayout acceptedFileTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptedFileTypeContainer == null) {
        break missingId;
      }

      id = R.id.acceptedFileTypeText;
      TextView acceptedFileTypeText = ViewBindings.findChildViewById(rootView, id);
      if (acceptedFileTypeText == null) {
        break missingId;
      }

      id = R.id.categoryEditText;
      EditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.delete_attachment_icon;
      ImageView deleteAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.file_size_text;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.file_type_image;
      ImageView fileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImage == null) {
        break missingId;
      }

      // This step changes no id, and a later failure is still reported correctly because the
      // following lookup sets id again before searching. A root that is not a ConstraintLayout
      // throws ClassCastException here, after eight views have been found.
      ConstraintLayout listingAttachmentItemContainer = (ConstraintLayout) rootView;

      id = R.id.max_attachment_size_text;
      TextView maxAttachmentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (maxAttachmentSizeText == null) {
        break missingId;
      }

      return new ListingAttachmentItemBinding((ConstraintLayout) rootView,
          acceptedFileTypeContainer, acceptedFileTypeText, categoryEditText, constraintLayout13,
          deleteAttachmentIcon, fileNameText, fileSizeText, fileTypeImage,
          listingAttachmentItemContainer, maxAttachmentSizeText);
    }
    // If both categoryEditText and file_size_text are absent, only categoryEditText is reported
    // because it is checked first; the message then ends in :id/categoryEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
