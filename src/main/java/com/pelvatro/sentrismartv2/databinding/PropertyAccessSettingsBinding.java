/*
 * Gives typed access to the views of the property_access_settings layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout without attaching it, attach it to a
 * parent on request and pass the root to bind. bind looks up nineteen required descendants by id
 * in a fixed order, including two groups of three KeyboardEditText inputs. It builds the binding
 * through the private constructor only when all are present. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class PropertyAccessSettingsBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind rather than found by id, so getRoot returns that same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * The six KeyboardEditText fields form two groups, HomeOwner1 and HomeOwner2, each with
   * firstname, lastname and phone; each field name drops the underscore from its id, so
   * R.id.editTextHomeOwner1_firstname becomes editTextHomeOwner1Firstname.
   */
  @NonNull
  public final KeyboardEditText editTextHomeOwner1Firstname;

  @NonNull
  public final KeyboardEditText editTextHomeOwner1Lastname;

  @NonNull
  public final KeyboardEditText editTextHomeOwner1Phone;

  @NonNull
  public final KeyboardEditText editTextHomeOwner2Firstname;

  @NonNull
  public final KeyboardEditText editTextHomeOwner2Lastname;

  @NonNull
  public final KeyboardEditText editTextHomeOwner2Phone;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView propertyAccessSettingsScroll;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView textHomeOwner1;

  @NonNull
  public final TextView textHomeOwner2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleContents;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleLbsn;

  /**
   * Private, so bind is the only way an instance is made, and every field it sets has passed a
   * null check or is the root itself.
   */
  private PropertyAccessSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout contentContainer,
      @NonNull KeyboardEditText editTextHomeOwner1Firstname,
      @NonNull KeyboardEditText editTextHomeOwner1Lastname,
      @NonNull KeyboardEditText editTextHomeOwner1Phone,
      @NonNull KeyboardEditText editTextHomeOwner2Firstname,
      @NonNull KeyboardEditText editTextHomeOwner2Lastname,
      @NonNull KeyboardEditText editTextHomeOwner2Phone, @NonNull Button nextButton,
      @NonNull ProgressBar progressLoading, @NonNull ScrollView propertyAccessSettingsScroll,
      @NonNull Button skipButton, @NonNull TextView textHomeOwner1,
      @NonNull TextView textHomeOwner2, @NonNull TextView textTitle,
      @NonNull TextView textTitleContents, @NonNull TextView titleAddress,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleLbsn) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.editTextHomeOwner1Firstname = editTextHomeOwner1Firstname;
    this.editTextHomeOwner1Lastname = editTextHomeOwner1Lastname;
    this.editTextHomeOwner1Phone = editTextHomeOwner1Phone;
    this.editTextHomeOwner2Firstname = editTextHomeOwner2Firstname;
    this.editTextHomeOwner2Lastname = editTextHomeOwner2Lastname;
    this.editTextHomeOwner2Phone = editTextHomeOwner2Phone;
    this.nextButton = nextButton;
    this.progressLoading = progressLoading;
    this.propertyAccessSettingsScroll = propertyAccessSettingsScroll;
    this.skipButton = skipButton;
    this.textHomeOwner1 = textHomeOwner1;
    this.textHomeOwner2 = textHomeOwner2;
    this.textTitle = textTitle;
    this.textTitleContents = textTitleContents;
    this.titleAddress = titleAddress;
    this.titleContainer = titleContainer;
    this.titleLbsn = titleLbsn;
  }

  /**
   * The narrowed ConstraintLayout return type lets callers use the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyAccessSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so layout_*
    // attributes on the root of property_access_settings are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAccessSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; bind
    // needs that root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.property_access_settings, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAccessSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every check either falls through to the next lookup or breaks out with id left at the
    // failing view. The order of these nineteen checks decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.editTextHomeOwner1_firstname;
      // The lookup is generic, so this assignment alone makes the result a KeyboardEditText; a
      // plain view carrying this id would throw ClassCastException here rather than break out.
      KeyboardEditText editTextHomeOwner1Firstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeOwner1Firstname == null) {
        break missingId;
      }

      id = R.id.editTextHomeOwner1_lastname;
      KeyboardEditText editTextHomeOwner1Lastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeOwner1Lastname == null) {
        break missingId;
      }

      id = R.id.editTextHomeOwner1_phone;
      KeyboardEditText editTextHomeOwner1Phone = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeOwner1Phone == null) {
        break missingId;
      }

      id = R.id.editTextHomeOwner2_firstname;
      KeyboardEditText editTextHomeOwner2Firstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeOwner2Firstname == null) {
        break missingId;
      }

      id = R.id.editTextHomeOwner2_lastname;
      KeyboardEditText editTextHomeOwner2Lastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeOwner2Lastname == null) {
        break missingId;
      }

      id = R.id.editTextHomeOwner2_phone;
      KeyboardEditText editTextHomeOwner2Phone = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeOwner2Phone == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.property_access_settings_scroll;
      ScrollView propertyAccessSettingsScroll = ViewBindings.findChildViewById(rootView, id);
      if (propertyAccessSettingsScroll == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // This id has no underscore, so the field name matches it exactly.
      id = R.id.textHomeOwner1;
      TextView textHomeOwner1 = ViewBindings.findChildViewById(rootView, id);
      if (textHomeOwner1 == null) {
        break missingId;
      }

      id = R.id.textHomeOwner2;
      TextView textHomeOwner2 = ViewBindings.findChildViewById(rootView, id);
      if (textHomeOwner2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_contents;
      TextView textTitleContents = ViewBindings.findChildViewById(rootView, id);
      if (textTitleContents == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_lbsn;
      TextView titleLbsn = ViewBindings.findChildViewById(rootView, id);
      if (titleLbsn == null) {
        break missingId;
      }

      // The root cast comes only after all nineteen lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new PropertyAccessSettingsBinding((ConstraintLayout) rootView, buttonContainer,
          contentContainer, editTextHomeOwner1Firstname, editTextHomeOwner1Lastname,
          editTextHomeOwner1Phone, editTextHomeOwner2Firstname, editTextHomeOwner2Lastname,
          editTextHomeOwner2Phone, nextButton, progressLoading, propertyAccessSettingsScroll,
          skipButton, textHomeOwner1, textHomeOwner2, textTitle, textTitleContents, titleAddress,
          titleContainer, titleLbsn);
    }
    // Example: if the first five lookups succeed and editTextHomeOwner2_firstname is absent, id
    // holds R.id.editTextHomeOwner2_firstname and the thirteen later lookups never run. The
    // message then ends with a name like package:id/editTextHomeOwner2_firstname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
