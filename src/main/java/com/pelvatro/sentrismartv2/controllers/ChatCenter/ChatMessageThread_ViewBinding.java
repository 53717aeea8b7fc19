/*
 * Connects ChatMessageThread's annotated fields to the matching views in an inflated layout, and
 * routes send-button clicks to sendMessage. unbind reverses this by clearing those fields and
 * removing the click listener.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ChatMessageThread_ViewBinding implements Unbinder {
  private ChatMessageThread target;

  private View sendButtonView;

  @UiThread
  public ChatMessageThread_ViewBinding(final ChatMessageThread target, View source) {
    this.target = target;

    View view;
    target.streetLabel = Utils.findRequiredViewAsType(source, R.id.main_label, "field 'streetLabel'", TextView.class);
    target.textField = Utils.findRequiredViewAsType(source, R.id.text_field, "field 'textField'", EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.secondary_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'sendMessage'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", ImageView.class);
    // The button view is kept in a separate field so unbind can detach its listener after the
    // target's fields are cleared.
    sendButtonView = view;
    // The debouncing listener ignores repeat taps in quick succession, so one tap sends a single
    // message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.recyclerMessages = Utils.findRequiredViewAsType(source, R.id.recycler_messages, "field 'recyclerMessages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageThread target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streetLabel = null;
    target.textField = null;
    target.titleText = null;
    target.sendButton = null;
    target.recyclerMessages = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
