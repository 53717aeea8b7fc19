/*
 * Connects a ManageAttachments controller to its inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and assigns it, and hooks the upload and back buttons
 * to onUploadPress and onBackPress through debouncing click listeners. unbind reverses this,
 * clearing the fields and listeners so the views no longer refer to the controller.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ManageAttachments_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ManageAttachments target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View uploadBtnView;

  private View backBtnView;

  @UiThread
  public ManageAttachments_ViewBinding(ManageAttachments target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type, so layout and fields must stay in step.
    target.noAttachmentsSection = Utils.findRequiredViewAsType(source, R.id.noAttachmentsSection, "field 'noAttachmentsSection'", ConstraintLayout.class);
    target.attachmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachmentsRecyclerView, "field 'attachmentsRecyclerView'", RecyclerView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onUploadPress'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadPress();
      }
    });
    target.noAttachmentsText = Utils.findRequiredViewAsType(source, R.id.noAttachmentsText, "field 'noAttachmentsText'", TextView.class);
    target.acceptedFileTypeText = Utils.findRequiredViewAsType(source, R.id.acceptedFileTypeText, "field 'acceptedFileTypeText'", TextView.class);
    target.maxAttachmentSizeText = Utils.findRequiredViewAsType(source, R.id.maxAttachmentSizeText, "field 'maxAttachmentSizeText'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    // The back button is bound only to its click method and has no field on the controller.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackPress'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAttachments target = this.target;
    // A second unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAttachmentsSection = null;
    target.attachmentsRecyclerView = null;
    target.headerText = null;
    target.uploadBtn = null;
    target.noAttachmentsText = null;
    target.acceptedFileTypeText = null;
    target.maxAttachmentSizeText = null;
    target.spinner = null;

    // Removing the listeners stops the views from keeping the controller reachable once it is
    // unbound.
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
