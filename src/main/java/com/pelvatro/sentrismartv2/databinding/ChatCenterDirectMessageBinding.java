/*
 * Binds the chat_center_direct_message layout, whose root is a ConstraintLayout, to typed fields.
 * The fields are a new-message button, a search EditText, a no-results text, a progress bar, a
 * RecyclerView, a title text and three ConstraintLayouts. inflate builds the tree and passes it to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. constraintLayoutChatNewMessageCenter is not looked up at all; it is the
 * root itself.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ChatCenterDirectMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chatButtonNewMessage;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChatNewMessageCenter;

  @NonNull
  public final ConstraintLayout constraintLayoutInfo;

  @NonNull
  public final ConstraintLayout constraintLayoutTitleLine;

  @NonNull
  public final EditText editTextChatSearchBar;

  @NonNull
  public final TextView noSearchResultsText;

  @NonNull
  public final ProgressBar progressBarForDirectMessage;

  @NonNull
  public final RecyclerView recyclerViewSearchDmAgentsList;

  @NonNull
  public final TextView textViewNewMessageTitle;

  /**
   * Receives the root twice, once as rootView and once as constraintLayoutChatNewMessageCenter, so
   * the two fields always refer to one view.
   */
  private ChatCenterDirectMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chatButtonNewMessage,
      @NonNull ConstraintLayout constraintLayoutChatNewMessageCenter,
      @NonNull ConstraintLayout constraintLayoutInfo,
      @NonNull ConstraintLayout constraintLayoutTitleLine,
      @NonNull EditText editTextChatSearchBar, @NonNull TextView noSearchResultsText,
      @NonNull ProgressBar progressBarForDirectMessage,
      @NonNull RecyclerView recyclerViewSearchDmAgentsList,
      @NonNull TextView textViewNewMessageTitle) {
    this.rootView = rootView;
    this.chatButtonNewMessage = chatButtonNewMessage;
    this.constraintLayoutChatNewMessageCenter = constraintLayoutChatNewMessageCenter;
    this.constraintLayoutInfo = constraintLayoutInfo;
    this.constraintLayoutTitleLine = constraintLayoutTitleLine;
    this.editTextChatSearchBar = editTextChatSearchBar;
    this.noSearchResultsText = noSearchResultsText;
    this.progressBarForDirectMessage = progressBarForDirectMessage;
    this.recyclerViewSearchDmAgentsList = recyclerViewSearchDmAgentsList;
    this.textViewNewMessageTitle = textViewNewMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, and the root is added by hand afterwards when
   * attachToParent is true; a true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ChatCenterDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_center_direct_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first missing view is named. Example: with
   * chatButtonNewMessage present and constraintLayoutInfo absent, id is left at
   * R.id.constraintLayoutInfo when the block is exited.
   */
  @NonNull
  public static ChatCenterDirectMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatButtonNewMessage;
      ImageButton chatButtonNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonNewMessage == null) {
        break missingId;
      }

      // This cast runs after only the chatButtonNewMessage check. A root of another type therefore
      // fails with ClassCastException here, before any later missing child could be reported.
      ConstraintLayout constraintLayoutChatNewMessageCenter = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutInfo;
      ConstraintLayout constraintLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTitleLine;
      ConstraintLayout constraintLayoutTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitleLine == null) {
        break missingId;
      }

      id = R.id.editTextChatSearchBar;
      EditText editTextChatSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (editTextChatSearchBar == null) {
        break missingId;
      }

      id = R.id.noSearchResultsText;
      TextView noSearchResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsText == null) {
        break missingId;
      }

      id = R.id.progressBarForDirectMessage;
      ProgressBar progressBarForDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForDirectMessage == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchDmAgentsList;
      RecyclerView recyclerViewSearchDmAgentsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchDmAgentsList == null) {
        break missingId;
      }

      id = R.id.textViewNewMessageTitle;
      TextView textViewNewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewMessageTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same reference.
      return new ChatCenterDirectMessageBinding((ConstraintLayout) rootView, chatButtonNewMessage,
          constraintLayoutChatNewMessageCenter, constraintLayoutInfo, constraintLayoutTitleLine,
          editTextChatSearchBar, noSearchResultsText, progressBarForDirectMessage,
          recyclerViewSearchDmAgentsList, textViewNewMessageTitle);
    }
    // Reached only by a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
