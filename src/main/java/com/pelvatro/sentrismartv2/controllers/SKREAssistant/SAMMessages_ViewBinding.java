/*
 * ButterKnife binding for SAMMessages. The constructor finds four views by ID in the inflated
 * layout and assigns them to the controller's fields, throwing if one is absent or of the wrong
 * type; unbind sets those fields and its own target to null.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SAMMessages_ViewBinding implements butterknife.Unbinder {
  private SAMMessages target;

  @UiThread
  public SAMMessages_ViewBinding(SAMMessages target, View source) {
    this.target = target;

    target.samSettingIcon = Utils.findRequiredViewAsType(source, R.id.samSettingIcon, "field 'samSettingIcon'", ImageView.class);
    target.messagesRv = Utils.findRequiredViewAsType(source, R.id.messagesRv, "field 'messagesRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SAMMessages target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so it is already null when the fields are reset.
    this.target = null;

    target.samSettingIcon = null;
    target.messagesRv = null;
    target.refreshLayout = null;
    target.spinner = null;
  }
}
