/*
 * Binds the chat_center_listings_view layout, a ConstraintLayout root, to typed fields. The fields
 * are two nested ConstraintLayouts, a search EditText, two ImageButtons, a progress bar, a
 * RecyclerView for listings and two text views. inflate builds the tree and passes it to bind,
 * which checks each child id in a fixed order. bind throws a NullPointerException naming the first
 * id that is absent. constraintLayoutChatCenter is filled from the root itself rather than by
 * lookup, so it aliases getRoot().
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

/**
 * Instances come only from bind or inflate, because the constructor is private; every public field
 * is non-null once an instance exists.
 */
public final class ChatCenterListingsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChatCenter;

  @NonNull
  public final ConstraintLayout constraintLayoutChatCenterNav;

  @NonNull
  public final ConstraintLayout constraintLayoutTitleLine;

  @NonNull
  public final EditText editTextChatSearchBar;

  /**
   * Both image fields are ImageButton instances, so click and button members are available on them
   * without casting.
   */
  @NonNull
  public final ImageButton imageViewChatCenterMessageCount;

  @NonNull
  public final ImageButton imageViewFloatingPlus;

  @NonNull
  public final ProgressBar progressBarForListings;

  @NonNull
  public final RecyclerView recyclerViewChatListings;

  @NonNull
  public final TextView textViewChatCenterMessageBadge;

  @NonNull
  public final TextView textViewNavChatListingTitle;

  /**
   * Gets the root twice, as rootView and as constraintLayoutChatCenter, from the two casts in
   * bind.
   */
  private ChatCenterListingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutChatCenter,
      @NonNull ConstraintLayout constraintLayoutChatCenterNav,
      @NonNull ConstraintLayout constraintLayoutTitleLine,
      @NonNull EditText editTextChatSearchBar,
      @NonNull ImageButton imageViewChatCenterMessageCount,
      @NonNull ImageButton imageViewFloatingPlus, @NonNull ProgressBar progressBarForListings,
      @NonNull RecyclerView recyclerViewChatListings,
      @NonNull TextView textViewChatCenterMessageBadge,
      @NonNull TextView textViewNavChatListingTitle) {
    this.rootView = rootView;
    this.constraintLayoutChatCenter = constraintLayoutChatCenter;
    this.constraintLayoutChatCenterNav = constraintLayoutChatCenterNav;
    this.constraintLayoutTitleLine = constraintLayoutTitleLine;
    this.editTextChatSearchBar = editTextChatSearchBar;
    this.imageViewChatCenterMessageCount = imageViewChatCenterMessageCount;
    this.imageViewFloatingPlus = imageViewFloatingPlus;
    this.progressBarForListings = progressBarForListings;
    this.recyclerViewChatListings = recyclerViewChatListings;
    this.textViewChatCenterMessageBadge = textViewChatCenterMessageBadge;
    this.textViewNavChatListingTitle = textViewNavChatListingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterListingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, and the root is added by hand afterwards when
   * attachToParent is true; a true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ChatCenterListingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_center_listings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight child ids in field order. Example: if every view up to editTextChatSearchBar
   * exists but imageViewChatCenterMessageCount does not, the exception names that id, and later
   * views are not checked.
   */
  @NonNull
  public static ChatCenterListingsViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first in the block, so a root that is not a ConstraintLayout raises
      // ClassCastException before any child lookup runs.
      ConstraintLayout constraintLayoutChatCenter = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutChatCenterNav;
      ConstraintLayout constraintLayoutChatCenterNav = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChatCenterNav == null) {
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

      id = R.id.imageViewChatCenterMessageCount;
      ImageButton imageViewChatCenterMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatCenterMessageCount == null) {
        break missingId;
      }

      id = R.id.imageViewFloatingPlus;
      ImageButton imageViewFloatingPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFloatingPlus == null) {
        break missingId;
      }

      id = R.id.progressBarForListings;
      ProgressBar progressBarForListings = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForListings == null) {
        break missingId;
      }

      id = R.id.recyclerViewChatListings;
      RecyclerView recyclerViewChatListings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatListings == null) {
        break missingId;
      }

      id = R.id.textViewChatCenterMessageBadge;
      TextView textViewChatCenterMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatCenterMessageBadge == null) {
        break missingId;
      }

      id = R.id.textViewNavChatListingTitle;
      TextView textViewNavChatListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNavChatListingTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same reference as
      // constraintLayoutChatCenter.
      return new ChatCenterListingsViewBinding((ConstraintLayout) rootView,
          constraintLayoutChatCenter, constraintLayoutChatCenterNav, constraintLayoutTitleLine,
          editTextChatSearchBar, imageViewChatCenterMessageCount, imageViewFloatingPlus,
          progressBarForListings, recyclerViewChatListings, textViewChatCenterMessageBadge,
          textViewNavChatListingTitle);
    }
    // Runs only after a break; id then holds the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
