/*
 * Attaches one inflated row's views to a MyFeedbackShowingsAdapter.ViewHolder and later detaches
 * them. The constructor looks up each view by id in source and stores it in the matching holder
 * field. unbind() clears those same fields and the stored target. Calls must run in order: the
 * constructor once, then unbind at most once, because a second unbind throws.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyFeedbackShowingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and a later unbind call relies on
   * that null to see that it has already run.
   */
  private MyFeedbackShowingsAdapter.ViewHolder target;

  @UiThread
  public MyFeedbackShowingsAdapter$ViewHolder_ViewBinding(MyFeedbackShowingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws if the id is absent from source
    // or the view is not of the given class, and the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.textViewStatusContainer = Utils.findRequiredViewAsType(source, R.id.textViewStatusContainer, "field 'textViewStatusContainer'", RelativeLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", RelativeLayout.class);
    target.listingImageContainer = Utils.findRequiredViewAsType(source, R.id.listingImageContainer, "field 'listingImageContainer'", RelativeLayout.class);
    target.listingImage = Utils.findRequiredViewAsType(source, R.id.listingImage, "field 'listingImage'", RoundedImageView.class);
    target.ccImage = Utils.findRequiredViewAsType(source, R.id.ccImage, "field 'ccImage'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.submittedHeader = Utils.findRequiredViewAsType(source, R.id.submittedHeader, "field 'submittedHeader'", RelativeLayout.class);
    target.pendingHeader = Utils.findRequiredViewAsType(source, R.id.pendingHeader, "field 'pendingHeader'", RelativeLayout.class);
    target.textSubmittedHeader = Utils.findRequiredViewAsType(source, R.id.textSubmittedHeader, "field 'textSubmittedHeader'", TextView.class);
    target.textPendingHeader = Utils.findRequiredViewAsType(source, R.id.textPendingHeader, "field 'textPendingHeader'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the holder's
    // fields are nulled through the local.
    MyFeedbackShowingsAdapter.ViewHolder target = this.target;
    // Makes unbind single-use: a second call finds the target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer references this
    // row's views. A field added to the constructor needs a matching line in this list.
    target.container = null;
    target.textViewAddress = null;
    target.textViewStatus = null;
    target.textViewStatusContainer = null;
    target.textTime = null;
    target.imageContainer = null;
    target.listingImageContainer = null;
    target.listingImage = null;
    target.ccImage = null;
    target.content = null;
    target.submittedHeader = null;
    target.pendingHeader = null;
    target.textSubmittedHeader = null;
    target.textPendingHeader = null;
    target.progress = null;
  }
}
