/*
 * Binds the action bar's chat notification icon layout: a ConstraintLayout root holding an
 * ImageView and a TextView badge. inflate builds the tree and passes it to bind. bind looks up
 * each child by ID and builds the binding only when all of them are found. Once an instance
 * exists, therefore, its public fields always refer to real views. A missing child ends with a
 * NullPointerException that names its resource ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ActionBarChatNotifitcationIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView. bind takes it by casting the root, not by
   * searching for a child, so it is never the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutListingRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewListingBadge;

  private ActionBarChatNotifitcationIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutListingRow, @NonNull ImageView imageView,
      @NonNull TextView textViewListingBadge) {
    this.rootView = rootView;
    this.constraintLayoutListingRow = constraintLayoutListingRow;
    this.imageView = imageView;
    this.textViewListingBadge = textViewListingBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarChatNotifitcationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatNotifitcationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params during inflation. The addView call below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_chat_notifitcation_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatNotifitcationIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout constraintLayoutListingRow = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing. For example, if the badge is absent, id holds R.id.textView_listing_badge and the
      // message reports that resource name.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_listing_badge;
      TextView textViewListingBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewListingBadge == null) {
        break missingId;
      }

      return new ActionBarChatNotifitcationIconBinding((ConstraintLayout) rootView,
          constraintLayoutListingRow, imageView, textViewListingBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
