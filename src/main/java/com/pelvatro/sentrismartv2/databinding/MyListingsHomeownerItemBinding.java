/*
 * Binds one homeowner row layout and exposes its RelativeLayout root, delete icon, name and phone
 * text, and edit arrow as final fields. Both inflate methods end in bind. bind looks up each child
 * by ID and either returns a binding with every field set or throws a NullPointerException naming
 * the first missing ID.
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

public final class MyListingsHomeownerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final ImageView viewEditArrow;

  @NonNull
  public static MyListingsHomeownerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsHomeownerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done below by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_listings_homeowner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private MyListingsHomeownerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView delete, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull ImageView viewEditArrow) {
    this.rootView = rootView;
    this.container = container;
    this.delete = delete;
    this.textName = textName;
    this.textPhone = textPhone;
    this.viewEditArrow = viewEditArrow;
  }

  @NonNull
  public static MyListingsHomeownerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID whose view was missing. If
    // both delete and text_name are absent, the error names delete, because it is checked first.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.viewEditArrow;
      ImageView viewEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewEditArrow == null) {
        break missingId;
      }

      return new MyListingsHomeownerItemBinding((RelativeLayout) rootView, container, delete,
          textName, textPhone, viewEditArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
