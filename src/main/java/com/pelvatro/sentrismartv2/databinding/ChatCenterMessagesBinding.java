/*
 * Gives typed, direct access to the root and eight children of the chat_center_messages layout,
 * among them a RecyclerView, an EditText and an ImageView. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up each required child once, in a fixed order, and
 * calls the private constructor only when every lookup succeeds. A caller keeps the returned
 * object and reads its public fields instead of searching the tree again.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances come only from bind, so every public field refers to a view that was present when
 * binding succeeded, and the final fields are never reassigned.
 */
public final class ChatCenterMessagesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final ImageView buttonSend;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout constraintLayoutChatMessageCenter;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final RecyclerView recyclerViewAgentMessages;

  @NonNull
  public final TextView streetAddressLabel;

  @NonNull
  public final EditText textViewChatMessageField;

  @NonNull
  public final TextView textViewNavChatListingTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  private ChatCenterMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressContainer, @NonNull ImageView buttonSend,
      @NonNull RelativeLayout constraintLayoutChatMessageCenter,
      @NonNull RelativeLayout inputContainer, @NonNull RecyclerView recyclerViewAgentMessages,
      @NonNull TextView streetAddressLabel, @NonNull EditText textViewChatMessageField,
      @NonNull TextView textViewNavChatListingTitle, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.buttonSend = buttonSend;
    this.constraintLayoutChatMessageCenter = constraintLayoutChatMessageCenter;
    this.inputContainer = inputContainer;
    this.recyclerViewAgentMessages = recyclerViewAgentMessages;
    this.streetAddressLabel = streetAddressLabel;
    this.textViewChatMessageField = textViewChatMessageField;
    this.textViewNavChatListingTitle = textViewNavChatListingTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCenterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root, which bind needs; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.chat_center_messages, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCenterMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that comes back null breaks out of this labeled block; id is assigned just before
    // each lookup, so on the error path it still holds the ID that failed.
    missingId: {
      id = R.id.addressContainer;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout constraintLayoutChatMessageCenter = (RelativeLayout) rootView;

      id = R.id.inputContainer;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewAgentMessages;
      RecyclerView recyclerViewAgentMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAgentMessages == null) {
        break missingId;
      }

      id = R.id.streetAddressLabel;
      TextView streetAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressLabel == null) {
        break missingId;
      }

      id = R.id.textViewChatMessageField;
      EditText textViewChatMessageField = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatMessageField == null) {
        break missingId;
      }

      id = R.id.textViewNavChatListingTitle;
      TextView textViewNavChatListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNavChatListingTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ChatCenterMessagesBinding((RelativeLayout) rootView, addressContainer, buttonSend,
          constraintLayoutChatMessageCenter, inputContainer, recyclerViewAgentMessages,
          streetAddressLabel, textViewChatMessageField, textViewNavChatListingTitle, titleContainer);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the first absent view in lookup order; a layout lacking both buttonSend and
    // titleContainer reports buttonSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
