/*
 * Binds the PIN entry dialog layout to typed fields. The root is a ConstraintLayout, and its
 * children are three Buttons, two TextViews and a KeyboardEditText. Either inflate overload builds
 * the tree and passes it to bind. bind fetches all six children in a fixed order, constructing the
 * binding only when every one is present. Otherwise it throws NullPointerException carrying the
 * resource name of the first absent view. A binding is immutable, so its fields always point into
 * the tree it was built from.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class PinEntryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button brandedPinNegativeButton;

  @NonNull
  public final Button brandedPinNeutralButton;

  @NonNull
  public final Button brandedPinPositiveButton;

  @NonNull
  public final TextView entryMessageText;

  @NonNull
  public final TextView entryTitleText;

  @NonNull
  public final KeyboardEditText pinEdittext;

  /**
   * Private, so instances exist only when bind has found all six views; callers can use every
   * field without null checks.
   */
  private PinEntryDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button brandedPinNegativeButton, @NonNull Button brandedPinNeutralButton,
      @NonNull Button brandedPinPositiveButton, @NonNull TextView entryMessageText,
      @NonNull TextView entryTitleText, @NonNull KeyboardEditText pinEdittext) {
    this.rootView = rootView;
    this.brandedPinNegativeButton = brandedPinNegativeButton;
    this.brandedPinNeutralButton = brandedPinNeutralButton;
    this.brandedPinPositiveButton = brandedPinPositiveButton;
    this.entryMessageText = entryMessageText;
    this.entryTitleText = entryTitleText;
    this.pinEdittext = pinEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the view a caller places into its dialog or
    // parent.
    return rootView;
  }

  @NonNull
  public static PinEntryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root is returned detached
    // and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the tree is attached solely by the addView
    // below. That step runs only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pin_entry_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, and id is reassigned before each search, so a break always names
    // the view that was not found. For example, if only entryTitleText is missing, four lookups
    // succeed, the fifth returns null and the message names entryTitleText.
    missingId: {
      id = R.id.brandedPinNegativeButton;
      Button brandedPinNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedPinNegativeButton == null) {
        break missingId;
      }

      id = R.id.brandedPinNeutralButton;
      Button brandedPinNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedPinNeutralButton == null) {
        break missingId;
      }

      id = R.id.brandedPinPositiveButton;
      Button brandedPinPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedPinPositiveButton == null) {
        break missingId;
      }

      id = R.id.entryMessageText;
      TextView entryMessageText = ViewBindings.findChildViewById(rootView, id);
      if (entryMessageText == null) {
        break missingId;
      }

      id = R.id.entryTitleText;
      TextView entryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (entryTitleText == null) {
        break missingId;
      }

      id = R.id.pinEdittext;
      // The lookup result is assigned to KeyboardEditText; a view of another type under this id
      // throws ClassCastException instead of breaking.
      KeyboardEditText pinEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinEdittext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree passed to bind is rooted in a
      // ConstraintLayout.
      return new PinEntryDialogLayoutBinding((ConstraintLayout) rootView, brandedPinNegativeButton,
          brandedPinNeutralButton, brandedPinPositiveButton, entryMessageText, entryTitleText,
          pinEdittext);
    }
    // Reached only through a break, so the message lists a single id even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
