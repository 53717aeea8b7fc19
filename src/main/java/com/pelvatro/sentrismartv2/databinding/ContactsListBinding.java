/*
 * Binds the contacts_list layout's children to typed fields. The inflated root goes to bind, which
 * looks up email, id, info, name and phone in order, uses the root itself for layout, and throws
 * on the first missing child, naming its id. The resulting object holds only these references, and
 * getRoot returns the same LinearLayout that is also stored in layout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  /**
   * The view with resource id R.id.id; inside bind the local int id holds resource ids, so this
   * view is kept in a local named id1 until construction.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ContactsListBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull TextView id, @NonNull RelativeLayout info, @NonNull LinearLayout layout,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.email = email;
    this.id = id;
    this.info = info;
    this.layout = layout;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.contacts_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Here the int id is set to the resource R.id.id; the found view goes into id1 because the
      // name id is already taken by the int.
      id = R.id.id;
      TextView id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is used directly, since findChildViewById searches only below it; this throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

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

      // All five lookups have succeeded, so every argument is non-null; layout and rootView refer
      // to the same view.
      return new ContactsListBinding((LinearLayout) rootView, email, id1, info, layout, name, phone
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
