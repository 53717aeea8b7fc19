/*
 * Binds the children of the contactdisplaylist layout to typed fields. The inflated root goes
 * through bind, which looks up the email, icon, info, name, phone and undoButton children in order
 * and throws on the first one that is missing. The root itself fills both rootView and
 * messagecenterlist, and the finished binding holds no state beyond these view references.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ContactdisplaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout info;

  /**
   * Same object as rootView; bind assigns the root here without any id lookup.
   */
  @NonNull
  public final LinearLayout messagecenterlist;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Button undoButton;

  private ContactdisplaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull ImageView icon, @NonNull RelativeLayout info,
      @NonNull LinearLayout messagecenterlist, @NonNull TextView name, @NonNull TextView phone,
      @NonNull Button undoButton) {
    this.rootView = rootView;
    this.email = email;
    this.icon = icon;
    this.info = info;
    this.messagecenterlist = messagecenterlist;
    this.name = name;
    this.phone = phone;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactdisplaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactdisplaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root; parent, if not null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.contactdisplaylist, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactdisplaylistBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches only below it, so it is
      // cast directly; a root that is not a LinearLayout throws a ClassCastException.
      LinearLayout messagecenterlist = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.undoButton;
      Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // All six child lookups have returned views at this point; the root is passed both as
      // rootView and, through messagecenterlist, as a named field.
      return new ContactdisplaylistBinding((LinearLayout) rootView, email, icon, info,
          messagecenterlist, name, phone, undoButton);
    }
    // id names the lookup that failed. For example, a missing phone view leaves id at R.id.phone
    // after email, icon, info and name have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
