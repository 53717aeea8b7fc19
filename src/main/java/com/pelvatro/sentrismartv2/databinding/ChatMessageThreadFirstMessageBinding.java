/*
 * Binds the chat_message_thread_first_message layout, which has one required child,
 * textViewMessage, under a RelativeLayout root. inflate builds the tree, and bind checks that
 * child before creating the object.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ChatMessageThreadFirstMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewMessage;

  private ChatMessageThreadFirstMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageThreadFirstMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageThreadFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs; attaching is
    // done below if requested.
    View root = inflater.inflate(R.layout.chat_message_thread_first_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageThreadFirstMessageBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed: a null lookup throws at once, and
    // the message carries the resource name of textViewMessage.
    int id = R.id.textViewMessage;
    TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
    if (textViewMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a RelativeLayout; a root of any other type throws
    // ClassCastException.
    return new ChatMessageThreadFirstMessageBinding((RelativeLayout) rootView, textViewMessage);
  }
}
