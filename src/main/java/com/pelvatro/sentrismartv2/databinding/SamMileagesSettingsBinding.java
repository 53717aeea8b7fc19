/*
 * Binds one sam_mileages_settings tree: sixteen required child views plus the root, covering two
 * address-style sections that each have a button, an icon, a text view and two containers, along
 * with save and cancel buttons, a spinner, a header and a title. inflate creates the root and
 * passes it to bind. bind resolves every child by id within that root and returns an immutable
 * holder. The first absent id aborts the binding with a NullPointerException that carries the id's
 * resource name.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SamMileagesSettingsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. Every child lookup in bind is confined to this view's
   * subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button defaultLocationButton;

  @NonNull
  public final ImageView defaultLocationIcon;

  @NonNull
  public final ConstraintLayout defaultLocationLayout;

  @NonNull
  public final TextView defaultLocationText;

  @NonNull
  public final ConstraintLayout defaultLocationTextLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Button homeAddressButton;

  @NonNull
  public final ImageView homeAddressIcon;

  @NonNull
  public final ConstraintLayout homeAddressLayout;

  @NonNull
  public final TextView homeAddressText;

  @NonNull
  public final ConstraintLayout homeAddressTextLayout;

  @NonNull
  public final Button settingsCancelBtn;

  @NonNull
  public final Button settingsSaveBtn;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView title;

  private SamMileagesSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Button defaultLocationButton,
      @NonNull ImageView defaultLocationIcon, @NonNull ConstraintLayout defaultLocationLayout,
      @NonNull TextView defaultLocationText,
      @NonNull ConstraintLayout defaultLocationTextLayout, @NonNull ConstraintLayout header,
      @NonNull Button homeAddressButton, @NonNull ImageView homeAddressIcon,
      @NonNull ConstraintLayout homeAddressLayout, @NonNull TextView homeAddressText,
      @NonNull ConstraintLayout homeAddressTextLayout, @NonNull Button settingsCancelBtn,
      @NonNull Button settingsSaveBtn, @NonNull ProgressBar spinner, @NonNull TextView title) {
    // The constructor only assigns fields. It is private, so instances come only from bind after
    // every view has been found.
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.defaultLocationButton = defaultLocationButton;
    this.defaultLocationIcon = defaultLocationIcon;
    this.defaultLocationLayout = defaultLocationLayout;
    this.defaultLocationText = defaultLocationText;
    this.defaultLocationTextLayout = defaultLocationTextLayout;
    this.header = header;
    this.homeAddressButton = homeAddressButton;
    this.homeAddressIcon = homeAddressIcon;
    this.homeAddressLayout = homeAddressLayout;
    this.homeAddressText = homeAddressText;
    this.homeAddressTextLayout = homeAddressTextLayout;
    this.settingsCancelBtn = settingsCancelBtn;
    this.settingsSaveBtn = settingsSaveBtn;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamMileagesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamMileagesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that bind sees the inflated root itself; with a non-null parent
    // and attach true, inflate would return the parent instead. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sam_mileages_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamMileagesSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical id order, and the first absent view ends the block with its id
    // kept for the error message. If both header and title are missing, only header is reported.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.default_location_button;
      Button defaultLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocationButton == null) {
        break missingId;
      }

      id = R.id.default_location_icon;
      ImageView defaultLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocationIcon == null) {
        break missingId;
      }

      id = R.id.default_location_layout;
      // findChildViewById searches the whole subtree. This container and the views inside it are
      // each found directly from the root, however deeply they are nested.
      ConstraintLayout defaultLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocationLayout == null) {
        break missingId;
      }

      id = R.id.default_location_text;
      TextView defaultLocationText = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocationText == null) {
        break missingId;
      }

      id = R.id.default_location_text_layout;
      ConstraintLayout defaultLocationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocationTextLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Ids such as header, spinner and title also appear in other layouts. Here they resolve only
      // to views inside this root, because the search never leaves its subtree.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_address_button;
      Button homeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressButton == null) {
        break missingId;
      }

      id = R.id.home_address_icon;
      ImageView homeAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressIcon == null) {
        break missingId;
      }

      id = R.id.home_address_layout;
      ConstraintLayout homeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLayout == null) {
        break missingId;
      }

      id = R.id.home_address_text;
      TextView homeAddressText = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressText == null) {
        break missingId;
      }

      id = R.id.home_address_text_layout;
      ConstraintLayout homeAddressTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressTextLayout == null) {
        break missingId;
      }

      id = R.id.settings_cancel_btn;
      // A view with this id that is not a Button throws ClassCastException on assignment instead
      // of the missing-view error.
      Button settingsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsCancelBtn == null) {
        break missingId;
      }

      id = R.id.settings_save_btn;
      Button settingsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even after all
      // sixteen lookups succeed.
      return new SamMileagesSettingsBinding((ConstraintLayout) rootView, buttonContainer,
          defaultLocationButton, defaultLocationIcon, defaultLocationLayout, defaultLocationText,
          defaultLocationTextLayout, header, homeAddressButton, homeAddressIcon, homeAddressLayout,
          homeAddressText, homeAddressTextLayout, settingsCancelBtn, settingsSaveBtn, spinner,
          title);
    }
    // getResourceName turns the stored id into package:type/entry form, so a missing save button
    // produces a message ending in id/settings_save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
