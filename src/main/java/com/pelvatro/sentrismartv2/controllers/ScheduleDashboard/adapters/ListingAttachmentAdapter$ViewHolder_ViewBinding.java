/*
 * Connects the five view fields of a ListingAttachmentAdapter.ViewHolder to the views of one
 * attachment row. The constructor finds each id in `source` and casts it to the field's type.
 * `unbind()` clears all five fields, and a repeated call throws.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import android.view.View;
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
   * Holds the holder whose fields were filled. Null means `unbind()` has already run.
   */
  private ListingAttachmentAdapter.ViewHolder target;

  @UiThread
  public ListingAttachmentAdapter$ViewHolder_ViewBinding(ListingAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from `source` or the view is not of the given class,
    // naming the field in the message.
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.fileTypeImage = Utils.findRequiredViewAsType(source, R.id.fileTypeImage, "field 'fileTypeImage'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.fileSizeText = Utils.findRequiredViewAsType(source, R.id.fileSizeText, "field 'fileSizeText'", TextView.class);
    target.attachmentsContainer = Utils.findRequiredViewAsType(source, R.id.attachmentsContainer, "field 'attachmentsContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingAttachmentAdapter.ViewHolder target = this.target;
    // Rejects a second unbind. The reference is cleared first so that the check holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.fileTypeImage = null;
    target.fileName = null;
    target.fileSizeText = null;
    target.attachmentsContainer = null;
  }
}
