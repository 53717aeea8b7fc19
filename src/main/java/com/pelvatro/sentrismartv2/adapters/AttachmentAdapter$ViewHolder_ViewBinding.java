/*
 * Connects an AttachmentAdapter.ViewHolder to its views. The constructor looks up the name text,
 * file icon and delete button by id in the row view and stores them in the holder's fields; the
 * lookup fails if any view is missing or of the wrong type. unbind clears those fields and the
 * target reference, and it may run only once per binding.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  @UiThread
  public AttachmentAdapter$ViewHolder_ViewBinding(AttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.attachmentIv = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'attachmentIv'", ImageView.class);
    target.removeAttachmentButton = Utils.findRequiredViewAsType(source, R.id.button_delete_attachment, "field 'removeAttachmentButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.attachmentIv = null;
    target.removeAttachmentButton = null;
  }
}
