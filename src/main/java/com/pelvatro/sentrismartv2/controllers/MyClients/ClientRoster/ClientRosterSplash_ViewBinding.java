package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientRosterSplash_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it also marks a binding that has already been cleared.
   */
  private ClientRosterSplash target;

  /**
   * Kept apart from target.buttonLink, which unbind clears first, so the listener can still be
   * removed afterwards.
   */
  private View buttonLinkView;

  private View buttonUnlinkView;

  private View editView;

  @UiThread
  public ClientRosterSplash_ViewBinding(ClientRosterSplash target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view is of another class, and the quoted
    // text only names the field in that error.
    target.imageUser1 = Utils.findRequiredViewAsType(source, R.id.imageUser1, "field 'imageUser1'", ImageView.class);
    target.imageUser2 = Utils.findRequiredViewAsType(source, R.id.imageUser2, "field 'imageUser2'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    // The view is found once, cast for the field, and kept for the listener, so the field and the
    // click handler share one view.
    view = Utils.findRequiredView(source, R.id.buttonLink, "field 'buttonLink' and method 'link'");
    target.buttonLink = Utils.castView(view, R.id.buttonLink, "field 'buttonLink'", Button.class);
    buttonLinkView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap runs link() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.link();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUnlink, "field 'buttonUnlink' and method 'unlink'");
    target.buttonUnlink = Utils.castView(view, R.id.buttonUnlink, "field 'buttonUnlink'", Button.class);
    buttonUnlinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlink();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.progressSpinner, "field 'spinner'", ProgressBar.class);
    target.linkContainer = Utils.findRequiredViewAsType(source, R.id.linkContainer, "field 'linkContainer'", RelativeLayout.class);
    // textEdit gets a click handler but no field on the target, so editView is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.textEdit, "method 'edit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientRosterSplash target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser1 = null;
    target.imageUser2 = null;
    target.textName = null;
    target.textEmail = null;
    target.textPhone = null;
    target.buttonLink = null;
    target.buttonUnlink = null;
    target.spinner = null;
    target.linkContainer = null;

    // Each anonymous listener holds the constructor's target, so removing it stops the views from
    // keeping the target reachable.
    buttonLinkView.setOnClickListener(null);
    buttonLinkView = null;
    buttonUnlinkView.setOnClickListener(null);
    buttonUnlinkView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
