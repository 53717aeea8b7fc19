/*
 * Binds the manage_attachments layout, with its header and back button, the attachments list, an
 * empty-state section, upload controls, file-type and size texts and a progress spinner, to typed
 * fields. The inflate overloads create the view tree and call bind. bind looks up twelve ids in a
 * fixed order, returning a complete binding only when all are found. Otherwise it throws, naming
 * the first id not found. The private constructor just stores what bind found, so every field is
 * set exactly once and never changes afterwards.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, so each public view field is guaranteed non-null for the
 * object's whole lifetime.
 */
public final class ManageAttachmentsBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedFileTypeText;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView maxAttachmentSizeText;

  @NonNull
  public final ConstraintLayout noAttachmentsSection;

  @NonNull
  public final TextView noAttachmentsText;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button uploadBtn;

  @NonNull
  public final ConstraintLayout uploadContainer;

  private ManageAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedFileTypeText, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout constraintLayout14,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView headerText,
      @NonNull TextView maxAttachmentSizeText, @NonNull ConstraintLayout noAttachmentsSection,
      @NonNull TextView noAttachmentsText, @NonNull ProgressBar spinner, @NonNull Button uploadBtn,
      @NonNull ConstraintLayout uploadContainer) {
    this.rootView = rootView;
    this.acceptedFileTypeText = acceptedFileTypeText;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.backBtn = backBtn;
    this.constraintLayout14 = constraintLayout14;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.maxAttachmentSizeText = maxAttachmentSizeText;
    this.noAttachmentsSection = noAttachmentsSection;
    this.noAttachmentsText = noAttachmentsText;
    this.spinner = spinner;
    this.uploadBtn = uploadBtn;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is passed only so the root gets layout
    // params from that container.
    View root = inflater.inflate(R.layout.manage_attachments, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws a NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each null result breaks out with id left on the view that failed, and
    // reaching the end means success.
    missingId: {
      // Ids are checked alphabetically, so if backBtn and spinner are both absent, the exception
      // names backBtn, and spinner is never looked up.
      id = R.id.acceptedFileTypeText;
      TextView acceptedFileTypeText = ViewBindings.findChildViewById(rootView, id);
      if (acceptedFileTypeText == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      // The generic lookup takes its type from this variable; a view of another class under this
      // id raises ClassCastException instead of a null result.
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.maxAttachmentSizeText;
      TextView maxAttachmentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (maxAttachmentSizeText == null) {
        break missingId;
      }

      id = R.id.noAttachmentsSection;
      ConstraintLayout noAttachmentsSection = ViewBindings.findChildViewById(rootView, id);
      if (noAttachmentsSection == null) {
        break missingId;
      }

      id = R.id.noAttachmentsText;
      TextView noAttachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noAttachmentsText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      Button uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      ConstraintLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Every one of the twelve lookups succeeded; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ManageAttachmentsBinding((ConstraintLayout) rootView, acceptedFileTypeText,
          attachmentsRecyclerView, backBtn, constraintLayout14, headerContainer, headerText,
          maxAttachmentSizeText, noAttachmentsSection, noAttachmentsText, spinner, uploadBtn,
          uploadContainer);
    }
    // The name is resolved from resources only here, on failure, so successful binds pay nothing
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that names the absent id, instead of
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
