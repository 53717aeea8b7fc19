/*
 * Binds the listing_chat_agents layout. Its RelativeLayout root holds background and foreground
 * layers, an agent info block, an avatar container, an avatar image, a right arrow image and four
 * texts for agent name, email, info and a badge. bind finds ten children by id in a fixed order
 * and uses the root itself for constraintLayoutListingRow. Any absent child stops construction
 * with an exception that names its id. Instances are reached only through bind, and every field of
 * one is non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ListingChatAgentsBinding implements ViewBinding {
  /**
   * Shared with constraintLayoutListingRow, because bind passes the same cast root for both
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout agentInfo;

  @NonNull
  public final RelativeLayout avatarContainer;

  /**
   * background and foreground are separate RelativeLayouts, each found by its own id, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout background;

  /**
   * Filled from the root rather than by an id lookup, so this field can never be the one reported
   * missing.
   */
  @NonNull
  public final RelativeLayout constraintLayoutListingRow;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final ImageView imageViewAgentAvatar;

  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final TextView textViewAgentEmail;

  @NonNull
  public final TextView textViewAgentInfo;

  @NonNull
  public final TextView textViewAgentName;

  @NonNull
  public final TextView textViewChatAgentBadge;

  private ListingChatAgentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout agentInfo, @NonNull RelativeLayout avatarContainer,
      @NonNull RelativeLayout background, @NonNull RelativeLayout constraintLayoutListingRow,
      @NonNull RelativeLayout foreground, @NonNull ImageView imageViewAgentAvatar,
      @NonNull ImageView imageViewRightArrow, @NonNull TextView textViewAgentEmail,
      @NonNull TextView textViewAgentInfo, @NonNull TextView textViewAgentName,
      @NonNull TextView textViewChatAgentBadge) {
    this.rootView = rootView;
    this.agentInfo = agentInfo;
    this.avatarContainer = avatarContainer;
    this.background = background;
    this.constraintLayoutListingRow = constraintLayoutListingRow;
    this.foreground = foreground;
    this.imageViewAgentAvatar = imageViewAgentAvatar;
    this.imageViewRightArrow = imageViewRightArrow;
    this.textViewAgentEmail = textViewAgentEmail;
    this.textViewAgentInfo = textViewAgentInfo;
    this.textViewAgentName = textViewAgentName;
    this.textViewChatAgentBadge = textViewChatAgentBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingChatAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingChatAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the parent only informs layout parameters; the addView below
    // attaches when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.listing_chat_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingChatAgentsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, letting the code after this block report exactly which
    // view was missing.
    missingId: {
      id = R.id.agentInfo;
      RelativeLayout agentInfo = ViewBindings.findChildViewById(rootView, id);
      if (agentInfo == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before foreground and
      // the later views are searched.
      RelativeLayout constraintLayoutListingRow = (RelativeLayout) rootView;

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.image_view_agent_avatar;
      ImageView imageViewAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgentAvatar == null) {
        break missingId;
      }

      id = R.id.image_view_right_arrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      id = R.id.textViewAgentEmail;
      TextView textViewAgentEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentEmail == null) {
        break missingId;
      }

      id = R.id.textViewAgentInfo;
      TextView textViewAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentInfo == null) {
        break missingId;
      }

      id = R.id.textViewAgentName;
      TextView textViewAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentName == null) {
        break missingId;
      }

      id = R.id.textViewChatAgentBadge;
      TextView textViewChatAgentBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatAgentBadge == null) {
        break missingId;
      }

      return new ListingChatAgentsBinding((RelativeLayout) rootView, agentInfo, avatarContainer,
          background, constraintLayoutListingRow, foreground, imageViewAgentAvatar,
          imageViewRightArrow, textViewAgentEmail, textViewAgentInfo, textViewAgentName,
          textViewChatAgentBadge);
    }
    // For example, if image_view_agent_avatar and textViewAgentName are both absent, the avatar is
    // checked first and the message ends in :id/image_view_agent_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
