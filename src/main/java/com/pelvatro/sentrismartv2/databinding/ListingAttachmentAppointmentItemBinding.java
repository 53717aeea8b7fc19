/*
 * Gives typed access to the five child views of the listing_attachment_appointment_item layout,
 * whose root is a ConstraintLayout: a nested container, category and file name texts, a size text
 * and a file type image. inflate builds the view and hands it to bind. bind looks up each child by
 * id in a fixed order and either returns a fully populated instance or throws, naming the first id
 * it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ListingAttachmentAppointmentItemBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; it is a different object from
   * attachmentContainer, which bind finds by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ImageView fileTypeImage;

  private ListingAttachmentAppointmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentContainer, @NonNull TextView category,
      @NonNull TextView fileName, @NonNull TextView fileSizeText,
      @NonNull ImageView fileTypeImage) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.category = category;
    this.fileName = fileName;
    this.fileSizeText = fileSizeText;
    this.fileTypeImage = fileTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingAttachmentAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingAttachmentAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout parameters; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listing_attachment_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingAttachmentAppointmentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it still identifies the view
    // that was absent.
    missingId: {
      id = R.id.attachment_container;
      ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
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

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ListingAttachmentAppointmentItemBinding((ConstraintLayout) rootView,
          attachmentContainer, category, fileName, fileSizeText, fileTypeImage);
    }
    // With a missing category view, for example, the message ends in the resource name form
    // :id/category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
