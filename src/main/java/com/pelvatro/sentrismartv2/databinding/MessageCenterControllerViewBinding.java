/*
 * Holds direct references to the views of the message_center_controller_view layout, so callers
 * can use them without looking each one up again. Both inflate overloads lead to bind, and bind
 * also accepts a root that was inflated elsewhere. bind resolves each required child ID in a fixed
 * order and throws on the first one it cannot find. Only when all ten are found does it build the
 * binding, so every public field is non-null afterwards. An instance keeps nothing besides these
 * final view references.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MessageCenterControllerViewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable only through getRoot. bind casts the root it
   * receives to FrameLayout, so a root of any other type fails with a ClassCastException after all
   * the child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout messageInfoLayout;

  @NonNull
  public final SwipeRefreshLayout messageSwipeRefresh;

  @NonNull
  public final RelativeLayout messagecenterlayout;

  @NonNull
  public final RecyclerView messagecenterlist;

  @NonNull
  public final TextView messagecentertitle;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final TextView newMessages;

  @NonNull
  public final Button sortByDate;

  @NonNull
  public final Button sortByType;

  @NonNull
  public final LinearLayout sortToggleLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view. That is
   * what makes the non-null annotations on the fields hold.
   */
  private MessageCenterControllerViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout messageInfoLayout,
      @NonNull SwipeRefreshLayout messageSwipeRefresh,
      @NonNull RelativeLayout messagecenterlayout, @NonNull RecyclerView messagecenterlist,
      @NonNull TextView messagecentertitle, @NonNull TextView newMessageCount,
      @NonNull TextView newMessages, @NonNull Button sortByDate, @NonNull Button sortByType,
      @NonNull LinearLayout sortToggleLayout) {
    this.rootView = rootView;
    this.messageInfoLayout = messageInfoLayout;
    this.messageSwipeRefresh = messageSwipeRefresh;
    this.messagecenterlayout = messagecenterlayout;
    this.messagecenterlist = messagecenterlist;
    this.messagecentertitle = messagecentertitle;
    this.newMessageCount = newMessageCount;
    this.newMessages = newMessages;
    this.sortByDate = sortByDate;
    this.sortByType = sortByType;
    this.sortToggleLayout = sortToggleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-specific layout params are generated and the returned
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is forced to false lets the inflater build layout params that
    // suit parent. It still returns the layout root itself rather than parent, and bind needs that
    // root. Attaching, when asked for, is then done by hand below.
    View root = inflater.inflate(R.layout.message_center_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterControllerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up. When a lookup returns null, the break
    // leaves the block and the code after it reports exactly that view. Lookups stop at the first
    // miss: if sortByDate and sortByType are both absent, id ends as R.id.sortByDate and only that
    // one is named.
    missingId: {
      id = R.id.messageInfoLayout;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so each
      // of these IDs must sit on a child somewhere below the root.
      RelativeLayout messageInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoLayout == null) {
        break missingId;
      }

      id = R.id.messageSwipeRefresh;
      SwipeRefreshLayout messageSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messageSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.messagecenterlayout;
      RelativeLayout messagecenterlayout = ViewBindings.findChildViewById(rootView, id);
      if (messagecenterlayout == null) {
        break missingId;
      }

      id = R.id.messagecenterlist;
      RecyclerView messagecenterlist = ViewBindings.findChildViewById(rootView, id);
      if (messagecenterlist == null) {
        break missingId;
      }

      id = R.id.messagecentertitle;
      TextView messagecentertitle = ViewBindings.findChildViewById(rootView, id);
      if (messagecentertitle == null) {
        break missingId;
      }

      id = R.id.newMessageCount;
      TextView newMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.newMessages;
      TextView newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      id = R.id.sortByDate;
      Button sortByDate = ViewBindings.findChildViewById(rootView, id);
      if (sortByDate == null) {
        break missingId;
      }

      id = R.id.sortByType;
      Button sortByType = ViewBindings.findChildViewById(rootView, id);
      if (sortByType == null) {
        break missingId;
      }

      id = R.id.sortToggleLayout;
      LinearLayout sortToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleLayout == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups found a view.
      return new MessageCenterControllerViewBinding((FrameLayout) rootView, messageInfoLayout,
          messageSwipeRefresh, messagecenterlayout, messagecenterlist, messagecentertitle,
          newMessageCount, newMessages, sortByDate, sortByType, sortToggleLayout);
    }
    // getResourceName turns the numeric ID into its readable package:id/entry name. For example, a
    // missing list yields a message ending in id/messagecenterlist. The failure is reported as a
    // NullPointerException, not a not-found exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
