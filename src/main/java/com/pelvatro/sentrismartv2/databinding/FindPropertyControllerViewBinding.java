/*
 * Holds typed references to the views of the find_property_controller_view layout: a ScrollView
 * root with address entry views and two buttons. Both inflate overloads end in bind, and a caller
 * can also pass an already inflated root to bind directly. bind looks up eight child views by id
 * and builds an instance only when every one is found, so each public field is non-null on any
 * instance. The fields are final and set once in the private constructor, so an instance never
 * later points at a different view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class FindPropertyControllerViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addressButtonLayout;

  @NonNull
  public final KeyboardTextInputEditText addressEntryEdittext;

  @NonNull
  public final TextInputLayout addressEntryLayout;

  @NonNull
  public final TextView addressEntryText;

  @NonNull
  public final TextView addressEntryTitle;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button enterAddressButton;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded.
   */
  private FindPropertyControllerViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addressButtonLayout,
      @NonNull KeyboardTextInputEditText addressEntryEdittext,
      @NonNull TextInputLayout addressEntryLayout, @NonNull TextView addressEntryText,
      @NonNull TextView addressEntryTitle, @NonNull LinearLayout addressLayout,
      @NonNull Button cancelButton, @NonNull Button enterAddressButton) {
    this.rootView = rootView;
    this.addressButtonLayout = addressButtonLayout;
    this.addressEntryEdittext = addressEntryEdittext;
    this.addressEntryLayout = addressEntryLayout;
    this.addressEntryText = addressEntryText;
    this.addressEntryTitle = addressEntryTitle;
    this.addressLayout = addressLayout;
    this.cancelButton = cancelButton;
    this.enterAddressButton = enterAddressButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPropertyControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPropertyControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout parameters; attaching is always
    // false here and happens explicitly below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.find_property_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPropertyControllerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves id holding the first view not found.
    // Lookups run in this order, so when several views are missing the message names the earliest
    // one, for example addressButtonLayout rather than cancel_button.
    missingId: {
      id = R.id.addressButtonLayout;
      LinearLayout addressButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonLayout == null) {
        break missingId;
      }

      id = R.id.addressEntryEdittext;
      KeyboardTextInputEditText addressEntryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addressEntryEdittext == null) {
        break missingId;
      }

      id = R.id.addressEntryLayout;
      TextInputLayout addressEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEntryLayout == null) {
        break missingId;
      }

      id = R.id.addressEntryText;
      TextView addressEntryText = ViewBindings.findChildViewById(rootView, id);
      if (addressEntryText == null) {
        break missingId;
      }

      id = R.id.addressEntryTitle;
      TextView addressEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressEntryTitle == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // The cancelButton field is filled from the resource id cancel_button, not cancelButton, so
      // this lookup depends on that exact id in the layout.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enterAddressButton;
      Button enterAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAddressButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ScrollView.
      return new FindPropertyControllerViewBinding((ScrollView) rootView, addressButtonLayout,
          addressEntryEdittext, addressEntryLayout, addressEntryText, addressEntryTitle,
          addressLayout, cancelButton, enterAddressButton);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name in package:type/entry form, for example an entry of addressEntryText when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
