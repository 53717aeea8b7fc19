/*
 * Binds the four required children of the document attachment layout to typed fields. inflate
 * builds the view tree and hands its root to bind, which looks each child up in a fixed order and
 * returns a binding with every field set, or throws naming the first child that is missing.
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

public final class AttachDocumentsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentsDescription;

  @NonNull
  public final ImageView imageView5;

  /**
   * Distinct from manageattachments below: the two ids differ in case and suffix, and this one is
   * a ConstraintLayout while that one is a TextView.
   */
  @NonNull
  public final ConstraintLayout manageAttachmentsContainer;

  @NonNull
  public final TextView manageattachments;

  private AttachDocumentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentsDescription, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout manageAttachmentsContainer, @NonNull TextView manageattachments) {
    this.rootView = rootView;
    this.attachmentsDescription = attachmentsDescription;
    this.imageView5 = imageView5;
    this.manageAttachmentsContainer = manageAttachmentsContainer;
    this.manageattachments = manageattachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the root is bound the same way in both
    // cases; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.attach_documents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachDocumentsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id naming the missing view; reaching the return means all
    // four were found.
    missingId: {
      id = R.id.attachmentsDescription;
      TextView attachmentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsDescription == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.manageAttachmentsContainer;
      ConstraintLayout manageAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageAttachmentsContainer == null) {
        break missingId;
      }

      id = R.id.manageattachments;
      TextView manageattachments = ViewBindings.findChildViewById(rootView, id);
      if (manageattachments == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new AttachDocumentsLayoutBinding((ConstraintLayout) rootView, attachmentsDescription,
          imageView5, manageAttachmentsContainer, manageattachments);
    }
    // Turns the id left by the failed step into its resource name, so a missing imageView5 is
    // reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
