/*
 * Holds typed references to the views of the my_listings_grant_sentriconnect_access_layout layout,
 * so callers can reach each child without looking it up themselves. Either inflate overload builds
 * the view tree and hands its root to bind. bind can also be called directly on a tree inflated
 * elsewhere; it finds each required child by id and passes them all to the private constructor. If
 * any child is absent, no binding is built and a NullPointerException naming the missing resource
 * is thrown, so every public field is non-null on a returned binding. The root must be a
 * RelativeLayout, since bind casts it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * All public fields are final and set once by the constructor, so a binding reflects the views
 * found at bind time; a newly inflated tree needs a new binding.
 */
public final class MyListingsGrantSentriconnectAccessLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final KeyboardEditText editTextEmail;

  @NonNull
  public final RelativeLayout editTextEndDateTimeSelect;

  @NonNull
  public final RelativeLayout editTextStartDateTimeSelect;

  @NonNull
  public final KeyboardEditText endDateTimeSelect;

  @NonNull
  public final Button grantAccess;

  @NonNull
  public final RelativeLayout spacer;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final KeyboardEditText startDateTimeSelect;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textEndDateTime;

  @NonNull
  public final TextView textLbsn;

  @NonNull
  public final TextView textSelectDateRange;

  @NonNull
  public final TextView textStartDateTime;

  @NonNull
  public final RelativeLayout titleContainer;

  private MyListingsGrantSentriconnectAccessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ScrollView content, @NonNull KeyboardEditText editTextEmail,
      @NonNull RelativeLayout editTextEndDateTimeSelect,
      @NonNull RelativeLayout editTextStartDateTimeSelect,
      @NonNull KeyboardEditText endDateTimeSelect, @NonNull Button grantAccess,
      @NonNull RelativeLayout spacer, @NonNull ProgressBar spinner,
      @NonNull KeyboardEditText startDateTimeSelect, @NonNull TextView textAddress,
      @NonNull TextView textEmail, @NonNull TextView textEndDateTime, @NonNull TextView textLbsn,
      @NonNull TextView textSelectDateRange, @NonNull TextView textStartDateTime,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.editTextEmail = editTextEmail;
    this.editTextEndDateTimeSelect = editTextEndDateTimeSelect;
    this.editTextStartDateTimeSelect = editTextStartDateTimeSelect;
    this.endDateTimeSelect = endDateTimeSelect;
    this.grantAccess = grantAccess;
    this.spacer = spacer;
    this.spinner = spinner;
    this.startDateTimeSelect = startDateTimeSelect;
    this.textAddress = textAddress;
    this.textEmail = textEmail;
    this.textEndDateTime = textEndDateTime;
    this.textLbsn = textLbsn;
    this.textSelectDateRange = textSelectDateRange;
    this.textStartDateTime = textStartDateTime;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received, which for the inflate paths is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static MyListingsGrantSentriconnectAccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no parent-derived layout params for the root; the
    // caller must supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsGrantSentriconnectAccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // this method decides on attachment; the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.my_listings_grant_sentriconnect_access_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MyListingsGrantSentriconnectAccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    // The labeled block is a single failure exit: any break skips the return and falls through to
    // the throw below, with id still holding the id whose lookup failed.
    missingId: {
      // Children are checked in field order, so when several are missing only the first in this
      // sequence is reported.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      KeyboardEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextEndDateTimeSelect;
      RelativeLayout editTextEndDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.editTextStartDateTimeSelect;
      RelativeLayout editTextStartDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.endDateTimeSelect;
      KeyboardEditText endDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.grantAccess;
      Button grantAccess = ViewBindings.findChildViewById(rootView, id);
      if (grantAccess == null) {
        break missingId;
      }

      id = R.id.spacer;
      RelativeLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.startDateTimeSelect;
      KeyboardEditText startDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textEndDateTime;
      TextView textEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndDateTime == null) {
        break missingId;
      }

      id = R.id.textLbsn;
      TextView textLbsn = ViewBindings.findChildViewById(rootView, id);
      if (textLbsn == null) {
        break missingId;
      }

      id = R.id.textSelectDateRange;
      TextView textSelectDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textSelectDateRange == null) {
        break missingId;
      }

      id = R.id.textStartDateTime;
      TextView textStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartDateTime == null) {
        break missingId;
      }

      // The resource is named title_container while the field is titleContainer; an error message
      // would show the resource name.
      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new MyListingsGrantSentriconnectAccessLayoutBinding((RelativeLayout) rootView, cancel,
          content, editTextEmail, editTextEndDateTimeSelect, editTextStartDateTimeSelect,
          endDateTimeSelect, grantAccess, spacer, spinner, startDateTimeSelect, textAddress,
          textEmail, textEndDateTime, textLbsn, textSelectDateRange, textStartDateTime,
          titleContainer);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, so a failed
    // spinner lookup yields a message ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
