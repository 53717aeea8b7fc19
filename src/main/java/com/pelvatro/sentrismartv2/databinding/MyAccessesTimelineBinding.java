/*
 * Binds the my_accesses_timeline layout, whose RelativeLayout root holds seven required children.
 * inflate creates the tree and hands it to bind; bind resolves each child by id, stops at the
 * first missing one and throws a NullPointerException naming it. Otherwise the private constructor
 * keeps the root and every child in final fields.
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

public final class MyAccessesTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final TextView itemAccessedBy;

  @NonNull
  public final TextView itemAccessedDate;

  @NonNull
  public final TextView itemLbsn;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final ImageView myaccessType;

  @NonNull
  public final View topBar;

  private MyAccessesTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconContainer, @NonNull TextView itemAccessedBy,
      @NonNull TextView itemAccessedDate, @NonNull TextView itemLbsn, @NonNull TextView itemLocation,
      @NonNull ImageView myaccessType, @NonNull View topBar) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.itemAccessedBy = itemAccessedBy;
    this.itemAccessedDate = itemAccessedDate;
    this.itemLbsn = itemLbsn;
    this.itemLocation = itemLocation;
    this.myaccessType = myaccessType;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccessesTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccessesTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.my_accesses_timeline, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccessesTimelineBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Layout ids use underscores and map to camelCase fields, so item_accessed_by fills
    // itemAccessedBy; id always holds the id being checked when a break happens.
    missingId: {
      id = R.id.iconContainer;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.item_accessed_by;
      TextView itemAccessedBy = ViewBindings.findChildViewById(rootView, id);
      if (itemAccessedBy == null) {
        break missingId;
      }

      id = R.id.item_accessed_date;
      TextView itemAccessedDate = ViewBindings.findChildViewById(rootView, id);
      if (itemAccessedDate == null) {
        break missingId;
      }

      id = R.id.item_lbsn;
      TextView itemLbsn = ViewBindings.findChildViewById(rootView, id);
      if (itemLbsn == null) {
        break missingId;
      }

      id = R.id.item_location;
      TextView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.myaccess_type;
      ImageView myaccessType = ViewBindings.findChildViewById(rootView, id);
      if (myaccessType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new MyAccessesTimelineBinding((RelativeLayout) rootView, iconContainer, itemAccessedBy,
          itemAccessedDate, itemLbsn, itemLocation, myaccessType, topBar);
    }
    // Example: with item_lbsn absent, the first three lookups succeed, id is R.id.item_lbsn, and
    // the message ends with a name of the form package:id/item_lbsn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
