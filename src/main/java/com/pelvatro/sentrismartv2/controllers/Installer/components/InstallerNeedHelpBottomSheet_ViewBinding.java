/*
 * Connects InstallerNeedHelpBottomSheet to its inflated layout. The constructor finds each
 * required view in source, assigns the sheet's two text fields and attaches click listeners that
 * forward to the sheet's handlers. Each view that gets a listener is kept in a field so unbind can
 * remove the listener later. unbind drops the sheet reference, the fields and the listeners, and a
 * second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class InstallerNeedHelpBottomSheet_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private InstallerNeedHelpBottomSheet target;

  private View viewCall;

  private View viewOnClose;

  private View viewCallBtn;

  private View viewCallPelvaTroSupport;

  private View viewCallPelvaTroSupportBtn;

  /**
   * Must run on the main thread. findRequiredView fails with the given description in its message
   * when an id is absent from source, so a layout that lacks any of these views fails here rather
   * than at click time.
   */
  @UiThread
  public InstallerNeedHelpBottomSheet_ViewBinding(final InstallerNeedHelpBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.listingAgentNameText = Utils.findRequiredViewAsType(source, R.id.listingAgentNameText, "field 'listingAgentNameText'", TextView.class);
    // The phone number view is both a field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.listingAgentPhoneNumber, "field 'listingAgentPhoneNumber' and method 'call'");
    target.listingAgentPhoneNumber = Utils.castView(view, R.id.listingAgentPhoneNumber, "field 'listingAgentPhoneNumber'", TextView.class);
    viewCall = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the reset it posts to
    // the main thread has run, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtnContainer, "method 'onClose'");
    viewOnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.callBtn, "method 'callBtn'");
    viewCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportCall, "method 'callPelvaTroSupport'");
    viewCallPelvaTroSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPelvaTroSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportCallBtn, "method 'callPelvaTroSupportBtn'");
    viewCallPelvaTroSupportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPelvaTroSupportBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallerNeedHelpBottomSheet target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the sheet's fields and the views' listeners removes the references in both
    // directions between the sheet and the views.
    target.listingAgentNameText = null;
    target.listingAgentPhoneNumber = null;

    viewCall.setOnClickListener(null);
    viewCall = null;
    viewOnClose.setOnClickListener(null);
    viewOnClose = null;
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
    viewCallPelvaTroSupport.setOnClickListener(null);
    viewCallPelvaTroSupport = null;
    viewCallPelvaTroSupportBtn.setOnClickListener(null);
    viewCallPelvaTroSupportBtn = null;
  }
}
