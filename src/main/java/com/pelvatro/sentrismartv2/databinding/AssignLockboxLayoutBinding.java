/*
 * Binds the views of the lockbox assignment layout, whose root is a RelativeLayout, to typed
 * fields. The inflate methods build the view tree and pass its root to bind, which finds thirteen
 * required children in a fixed order and stores them with the root through the private
 * constructor. Every public field is therefore non-null once a binding exists. If any child is
 * absent, bind throws naming the first one it could not find, and nothing is returned.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class AssignLockboxLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the appointment bindings, this root is a RelativeLayout, and bind
   * casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAssignLockbox;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final KeyboardEditText editTextLbsn;

  @NonNull
  public final KeyboardEditText onListingSinceSelect;

  @NonNull
  public final RelativeLayout onListingSinceSelectContainer;

  /**
   * A Spinner, the selection widget, unlike the field named spinner, which is a ProgressBar; the
   * two are distinct views with distinct ids.
   */
  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textLbsn;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textOnListingSince;

  @NonNull
  public final TextView textSelectRegion;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances only come from bind once all thirteen children have been found.
   */
  private AssignLockboxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAssignLockbox, @NonNull Button buttonCancel,
      @NonNull KeyboardEditText editTextLbsn, @NonNull KeyboardEditText onListingSinceSelect,
      @NonNull RelativeLayout onListingSinceSelectContainer, @NonNull Spinner regionSpinner,
      @NonNull ProgressBar spinner, @NonNull TextView textAddress, @NonNull TextView textLbsn,
      @NonNull TextView textNote, @NonNull TextView textOnListingSince,
      @NonNull TextView textSelectRegion, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAssignLockbox = buttonAssignLockbox;
    this.buttonCancel = buttonCancel;
    this.editTextLbsn = editTextLbsn;
    this.onListingSinceSelect = onListingSinceSelect;
    this.onListingSinceSelectContainer = onListingSinceSelectContainer;
    this.regionSpinner = regionSpinner;
    this.spinner = spinner;
    this.textAddress = textAddress;
    this.textLbsn = textLbsn;
    this.textNote = textNote;
    this.textOnListingSince = textOnListingSince;
    this.textSelectRegion = textSelectRegion;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignLockboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignLockboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so bind always receives the inflated
    // root; a true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.assign_lockbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignLockboxLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding the resource that was not found; only the
    // return at the end leaves the block normally.
    missingId: {
      // Ids here mix camel case and underscores; fields keep camel-case ids as they are and turn
      // underscore ids into camel case, so on_listing_since_select backs the field
      // onListingSinceSelect.
      id = R.id.buttonAssignLockbox;
      Button buttonAssignLockbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignLockbox == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.editTextLbsn;
      KeyboardEditText editTextLbsn = ViewBindings.findChildViewById(rootView, id);
      if (editTextLbsn == null) {
        break missingId;
      }

      // onListingSinceSelect and editTextLbsn share the KeyboardEditText type, and both are found
      // by id like any other child.
      id = R.id.on_listing_since_select;
      KeyboardEditText onListingSinceSelect = ViewBindings.findChildViewById(rootView, id);
      if (onListingSinceSelect == null) {
        break missingId;
      }

      id = R.id.on_listing_since_select_container;
      RelativeLayout onListingSinceSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (onListingSinceSelectContainer == null) {
        break missingId;
      }

      id = R.id.regionSpinner;
      Spinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      // Looked up under the shared spinner id, which also names a ProgressBar in the appointment
      // layouts; since the search covers only this root's tree, it finds this layout's own view.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textLbsn;
      TextView textLbsn = ViewBindings.findChildViewById(rootView, id);
      if (textLbsn == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_on_listing_since;
      TextView textOnListingSince = ViewBindings.findChildViewById(rootView, id);
      if (textOnListingSince == null) {
        break missingId;
      }

      id = R.id.text_select_region;
      TextView textSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (textSelectRegion == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here rather than the missing-view error.
      return new AssignLockboxLayoutBinding((RelativeLayout) rootView, buttonAssignLockbox,
          buttonCancel, editTextLbsn, onListingSinceSelect, onListingSinceSelectContainer,
          regionSpinner, spinner, textAddress, textLbsn, textNote, textOnListingSince,
          textSelectRegion, textTitle);
    }
    // Converts the id left by the failed step into its resource name; if both buttonCancel and
    // textTitle were missing, the message would name buttonCancel, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
