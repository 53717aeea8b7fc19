/*
 * Binds the chat_message_thread_bubble_received layout, whose RelativeLayout root holds a
 * RoundedImageView, a RelativeLayout container and two TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves the four children by ID and creates the object only when
 * all four exist; otherwise it throws, and no instance is made.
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
 * Every public field is final and non-null once bind returns, and the root is reached through
 * getRoot.
 */
public final class ChatMessageThreadBubbleReceivedBinding implements ViewBinding {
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

  private ChatMessageThreadBubbleReceivedBinding(@NonNull RelativeLayout rootView,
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
  public static ChatMessageThreadBubbleReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageThreadBubbleReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts and searches;
    // attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.chat_message_thread_bubble_received, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageThreadBubbleReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imageViewAgentAvatar, messageContainer, textViewMessage,
    // textViewMessageInfo, and the first null breaks out with id still set to that view's ID.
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

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after all four lookups have passed.
      return new ChatMessageThreadBubbleReceivedBinding((RelativeLayout) rootView,
          imageViewAgentAvatar, messageContainer, textViewMessage, textViewMessageInfo);
    }
    // If only textViewMessage and textViewMessageInfo were absent, id holds the ID of
    // textViewMessage, because that lookup ran first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
