/*
 * Binds the contacts_controller_view layout to typed fields, including a KeyboardEditText and a
 * Material TextInputLayout. inflate builds the tree unattached, adds it to a parent only on
 * request, and passes the root to bind. bind looks up five children in order and throws on the
 * first one that is missing, so a returned binding always has every field set. Unlike the other
 * bindings here, no field aliases the root; it is reachable only through getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class ContactsControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own KeyboardEditText type, so the layout must place that class, or a
   * subclass of it, under this id.
   */
  @NonNull
  public final KeyboardEditText contactInput;

  @NonNull
  public final ListView contactslist;

  @NonNull
  public final TextView layouttitle;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextInputLayout selectContactLayout;

  private ContactsControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardEditText contactInput, @NonNull ListView contactslist,
      @NonNull TextView layouttitle, @NonNull LinearLayout searchBar,
      @NonNull TextInputLayout selectContactLayout) {
    this.rootView = rootView;
    this.contactInput = contactInput;
    this.contactslist = contactslist;
    this.layouttitle = layouttitle;
    this.searchBar = searchBar;
    this.selectContactLayout = selectContactLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned unattached, so bind always receives the root rather than the
    // parent container.
    View root = inflater.inflate(R.layout.contacts_controller_view, parent, false);
    // A true attachToParent needs a non-null parent; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsControllerViewBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.contact_input;
      // The lookup result is cast to KeyboardEditText on assignment, so a plain EditText with this
      // id would throw a ClassCastException instead of returning null.
      KeyboardEditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.contactslist;
      ListView contactslist = ViewBindings.findChildViewById(rootView, id);
      if (contactslist == null) {
        break missingId;
      }

      id = R.id.layouttitle;
      TextView layouttitle = ViewBindings.findChildViewById(rootView, id);
      if (layouttitle == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.select_contact_layout;
      TextInputLayout selectContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContactLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to LinearLayout, which
      // throws if the layout's top view is some other type.
      return new ContactsControllerViewBinding((LinearLayout) rootView, contactInput, contactslist,
          layouttitle, searchBar, selectContactLayout);
    }
    // If select_contact_layout is the missing one, the four earlier lookups pass and the message
    // names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
