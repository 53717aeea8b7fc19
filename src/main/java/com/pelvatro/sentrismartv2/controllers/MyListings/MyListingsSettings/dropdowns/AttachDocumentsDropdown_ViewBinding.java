/*
 * Wires an AttachDocumentsDropdown to its layout. The constructor looks up three required views
 * into the dropdown's fields and attaches a click listener that calls onManageAttachmentsClick,
 * and unbind reverses both steps. The target and the clicked view are kept so that unbind can
 * clear them.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public class AttachDocumentsDropdown_ViewBinding implements Unbinder {
  private AttachDocumentsDropdown target;

  private View manageAttachmentsView;

  @UiThread
  public AttachDocumentsDropdown_ViewBinding(final AttachDocumentsDropdown target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these views cannot be bound.
    target.attachDocumentsDd = Utils.findRequiredViewAsType(source, R.id.attached_documents_dd, "field 'attachDocumentsDd'", MyListingsSummaryDropdown.class);
    target.attachments_description = Utils.findRequiredViewAsType(source, R.id.attachments_description, "field 'attachments_description'", TextView.class);
    target.manageattachments = Utils.findRequiredViewAsType(source, R.id.manageattachments, "field 'manageattachments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manage_attachments, "method 'onManageAttachmentsClick'");
    manageAttachmentsView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap does not push two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageAttachmentsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachDocumentsDropdown target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachDocumentsDd = null;
    target.attachments_description = null;
    target.manageattachments = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // target.
    manageAttachmentsView.setOnClickListener(null);
    manageAttachmentsView = null;
  }
}
