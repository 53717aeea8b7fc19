/*
 * Wires and clears the view fields of a ListingAttachmentAdapter.ViewHolder using ButterKnife. The
 * constructor looks up each of the ten views of the attachment row by id in the source view and
 * assigns it to the matching holder field. unbind() later nulls those same ten fields and forgets
 * the holder. The two must run in that order, and unbind() may run only once per binding object.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ListingAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets this to null, which also marks the bindings as already
   * cleared.
   */
  private ListingAttachmentAdapter.ViewHolder target;

  @UiThread
  public ListingAttachmentAdapter$ViewHolder_ViewBinding(ListingAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field description names the field in that error.
    target.fileNameText = Utils.findRequiredViewAsType(source, R.id.file_name_text, "field 'fileNameText'", TextView.class);
    target.fileTypeImage = Utils.findRequiredViewAsType(source, R.id.file_type_image, "field 'fileTypeImage'", ImageView.class);
    target.deleteAttachmentIcon = Utils.findRequiredViewAsType(source, R.id.delete_attachment_icon, "field 'deleteAttachmentIcon'", ImageView.class);
    target.fileSizeText = Utils.findRequiredViewAsType(source, R.id.file_size_text, "field 'fileSizeText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.acceptedFileTypeContainer = Utils.findRequiredViewAsType(source, R.id.accepted_file_type_container, "field 'acceptedFileTypeContainer'", ConstraintLayout.class);
    target.acceptedFileTypeText = Utils.findRequiredViewAsType(source, R.id.accepted_file_type_text, "field 'acceptedFileTypeText'", TextView.class);
    target.maxAttachmentSizeText = Utils.findRequiredViewAsType(source, R.id.max_attachment_size_text, "field 'maxAttachmentSizeText'", TextView.class);
    target.listingAttachmentItemContainer = Utils.findRequiredViewAsType(source, R.id.listing_attachment_item_container, "field 'listingAttachmentItemContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingAttachmentAdapter.ViewHolder target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder no
    // longer keeps them reachable.
    target.fileNameText = null;
    target.fileTypeImage = null;
    target.deleteAttachmentIcon = null;
    target.fileSizeText = null;
    target.editText = null;
    target.container = null;
    target.acceptedFileTypeContainer = null;
    target.acceptedFileTypeText = null;
    target.maxAttachmentSizeText = null;
    target.listingAttachmentItemContainer = null;
  }
}
