/*
 * Binds the chat_center_message_contacts layout, a ConstraintLayout root, to typed fields. The
 * fields are an address layout, a navigation layout, a progress bar, a contacts RecyclerView and
 * two text views. inflate builds the tree and passes it to bind, which checks each child id in a
 * fixed order. bind throws a NullPointerException naming the first one that is missing.
 * constraintLayoutChatListContactCenter is the root itself, taken by cast, so it and getRoot()
 * return one object.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ChatCenterMessageContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutChatCenterContactsNav;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChatListContactCenter;

  @NonNull
  public final ProgressBar progressBarForContacts;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final TextView textViewNavChatContactsListingTitle;

  @NonNull
  public final TextView textViewStreetAddress;

  /**
   * Receives the root twice, as rootView and as constraintLayoutChatListContactCenter.
   */
  private ChatCenterMessageContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAddress,
      @NonNull ConstraintLayout constraintLayoutChatCenterContactsNav,
      @NonNull ConstraintLayout constraintLayoutChatListContactCenter,
      @NonNull ProgressBar progressBarForContacts,
      @NonNull RecyclerView recyclerViewContacts,
      @NonNull TextView textViewNavChatContactsListingTitle,
      @NonNull TextView textViewStreetAddress) {
    this.rootView = rootView;
    this.constraintLayoutAddress = constraintLayoutAddress;
    this.constraintLayoutChatCenterContactsNav = constraintLayoutChatCenterContactsNav;
    this.constraintLayoutChatListContactCenter = constraintLayoutChatListContactCenter;
    this.progressBarForContacts = progressBarForContacts;
    this.recyclerViewContacts = recyclerViewContacts;
    this.textViewNavChatContactsListingTitle = textViewNavChatContactsListingTitle;
    this.textViewStreetAddress = textViewStreetAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterMessageContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, and the root is added by hand afterwards when
   * attachToParent is true; a true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ChatCenterMessageContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_center_message_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six child ids in field order and reports only the first missing one. Example: if
   * constraintLayoutAddress exists but recyclerViewContacts does not, id is left at
   * R.id.recyclerViewContacts and the message names it.
   */
  @NonNull
  public static ChatCenterMessageContactsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintLayoutAddress;
      ConstraintLayout constraintLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayoutChatCenterContactsNav;
      ConstraintLayout constraintLayoutChatCenterContactsNav = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChatCenterContactsNav == null) {
        break missingId;
      }

      // The cast runs after two lookups, so a missing constraintLayoutAddress or navigation layout
      // is reported before a root of the wrong type would raise ClassCastException.
      ConstraintLayout constraintLayoutChatListContactCenter = (ConstraintLayout) rootView;

      id = R.id.progressBarForContacts;
      ProgressBar progressBarForContacts = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForContacts == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.textViewNavChatContactsListingTitle;
      TextView textViewNavChatContactsListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNavChatContactsListingTitle == null) {
        break missingId;
      }

      id = R.id.textViewStreetAddress;
      TextView textViewStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewStreetAddress == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference as
      // constraintLayoutChatListContactCenter.
      return new ChatCenterMessageContactsBinding((ConstraintLayout) rootView,
          constraintLayoutAddress, constraintLayoutChatCenterContactsNav,
          constraintLayoutChatListContactCenter, progressBarForContacts, recyclerViewContacts,
          textViewNavChatContactsListingTitle, textViewStreetAddress);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
