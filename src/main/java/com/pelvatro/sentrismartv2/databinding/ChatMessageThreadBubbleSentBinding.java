/*
 * Binds the chat_message_thread_bubble_sent layout and exposes the same four child fields, with
 * the same types and IDs, as ChatMessageThreadBubbleReceivedBinding; the two classes differ only
 * in the layout resource they inflate. inflate creates the tree. bind checks all four children and
 * returns an instance only when every one is found.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Built only by bind, so each field holds a view that was found under the root, and none is
 * reassigned afterwards.
 */
public final class ChatMessageThreadBubbleSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageViewAgentAvatar;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewMessageInfo;

  private ChatMessageThreadBubbleSentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageViewAgentAvatar, @NonNull RelativeLayout messageContainer,
      @NonNull TextView textViewMessage, @NonNull TextView textViewMessageInfo) {
    this.rootView = rootView;
    this.imageViewAgentAvatar = imageViewAgentAvatar;
    this.messageContainer = messageContainer;
    this.textViewMessage = textViewMessage;
    this.textViewMessageInfo = textViewMessageInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageThreadBubbleSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageThreadBubbleSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.chat_message_thread_bubble_sent, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageThreadBubbleSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor; id was set just before the failed lookup,
    // so the code after the block reports exactly that view.
    missingId: {
      id = R.id.imageViewAgentAvatar;
      RoundedImageView imageViewAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgentAvatar == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewMessageInfo;
      TextView textViewMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageInfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, and a root of another type throws
      // ClassCastException at this point.
      return new ChatMessageThreadBubbleSentBinding((RelativeLayout) rootView, imageViewAgentAvatar,
          messageContainer, textViewMessage, textViewMessageInfo);
    }
    // getResourceName runs only on the failure path, turning the int ID into a readable
    // package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
