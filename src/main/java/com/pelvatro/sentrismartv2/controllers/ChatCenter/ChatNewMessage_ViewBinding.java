/*
 * Binds and unbinds the four view fields of ChatNewMessage. The constructor looks up each ID in
 * the inflated view and casts it, and unbind sets the same fields to null so the controller stops
 * holding the views.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ChatNewMessage_ViewBinding implements Unbinder {
  private ChatNewMessage target;

  @UiThread
  public ChatNewMessage_ViewBinding(ChatNewMessage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has a different type, using
    // the quoted field name in the message.
    target.chatSearchBar = Utils.findRequiredViewAsType(source, R.id.chatSearchBar, "field 'chatSearchBar'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.noSearchResultsText = Utils.findRequiredViewAsType(source, R.id.noSearchResultsText, "field 'noSearchResultsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNewMessage target = this.target;
    // A second unbind fails fast because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatSearchBar = null;
    target.spinner = null;
    target.titleText = null;
    target.noSearchResultsText = null;
  }
}
