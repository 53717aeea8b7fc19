/*
 * Binds the eleven named children of the my_listings_schedule_link resource to public final
 * fields. They include three nested ConstraintLayout containers, two buttons, a platform Switch
 * and several text views. Callers inflate through the overloads or hand an inflated root to bind;
 * either way bind looks up every ID in a fixed order and calls the private constructor only after
 * all are found. An instance therefore never has a null field, and a layout lacking any child
 * fails immediately with a NullPointerException naming the first missing ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsScheduleLinkBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose ConstraintLayout return type relies on the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonScheduleLinkShare;

  @NonNull
  public final ConstraintLayout getScheduleLinkContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout scheduleLinkErrorContainer;

  @NonNull
  public final TextView scheduleLinkErrorText;

  @NonNull
  public final ConstraintLayout scheduleLinkSettingContainer;

  @NonNull
  public final Button scheduleLinkUrlButton;

  /**
   * Typed as android.widget.Switch, so the layout's child with this ID must be that class or a
   * subclass; otherwise assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchScheduleLinkSetting;

  @NonNull
  public final TextView textScheduleLinkDescription;

  @NonNull
  public final TextView textScheduleLinkSetting;

  /**
   * Bound from the child whose ID is view; its type is plain View, so any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after checking every argument is non-null; the references are stored as
   * given.
   */
  private MyListingsScheduleLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonScheduleLinkShare, @NonNull ConstraintLayout getScheduleLinkContainer,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout scheduleLinkErrorContainer,
      @NonNull TextView scheduleLinkErrorText,
      @NonNull ConstraintLayout scheduleLinkSettingContainer, @NonNull Button scheduleLinkUrlButton,
      @NonNull Switch switchScheduleLinkSetting, @NonNull TextView textScheduleLinkDescription,
      @NonNull TextView textScheduleLinkSetting, @NonNull View view) {
    this.rootView = rootView;
    this.buttonScheduleLinkShare = buttonScheduleLinkShare;
    this.getScheduleLinkContainer = getScheduleLinkContainer;
    this.imageView2 = imageView2;
    this.scheduleLinkErrorContainer = scheduleLinkErrorContainer;
    this.scheduleLinkErrorText = scheduleLinkErrorText;
    this.scheduleLinkSettingContainer = scheduleLinkSettingContainer;
    this.scheduleLinkUrlButton = scheduleLinkUrlButton;
    this.switchScheduleLinkSetting = switchScheduleLinkSetting;
    this.textScheduleLinkDescription = textScheduleLinkDescription;
    this.textScheduleLinkSetting = textScheduleLinkSetting;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsScheduleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without parent-derived layout
    // params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsScheduleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the inflater return this layout's root rather than
    // parent, while parent still determines the LayoutParams built from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.my_listings_schedule_link, parent, false);
    if (attachToParent) {
      // Runs only on a true flag; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsScheduleLinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failing lookup. If schedule_link_error_text is missing, the four
    // views found before it are dropped, the six later lookups never run, and the message names
    // schedule_link_error_text.
    missingId: {
      id = R.id.button_schedule_link_share;
      Button buttonScheduleLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonScheduleLinkShare == null) {
        break missingId;
      }

      id = R.id.get_schedule_link_container;
      ConstraintLayout getScheduleLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (getScheduleLinkContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.schedule_link_error_container;
      ConstraintLayout scheduleLinkErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinkErrorContainer == null) {
        break missingId;
      }

      id = R.id.schedule_link_error_text;
      TextView scheduleLinkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinkErrorText == null) {
        break missingId;
      }

      id = R.id.schedule_link_setting_container;
      ConstraintLayout scheduleLinkSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinkSettingContainer == null) {
        break missingId;
      }

      id = R.id.schedule_link_url_button;
      Button scheduleLinkUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinkUrlButton == null) {
        break missingId;
      }

      id = R.id.switch_schedule_link_setting;
      Switch switchScheduleLinkSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduleLinkSetting == null) {
        break missingId;
      }

      id = R.id.text_schedule_link_description;
      TextView textScheduleLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleLinkDescription == null) {
        break missingId;
      }

      id = R.id.text_schedule_link_setting;
      TextView textScheduleLinkSetting = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleLinkSetting == null) {
        break missingId;
      }

      // The last lookup; once it succeeds all eleven children are known non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even with
      // every child present.
      return new MyListingsScheduleLinkBinding((ConstraintLayout) rootView, buttonScheduleLinkShare,
          getScheduleLinkContainer, imageView2, scheduleLinkErrorContainer, scheduleLinkErrorText,
          scheduleLinkSettingContainer, scheduleLinkUrlButton, switchScheduleLinkSetting,
          textScheduleLinkDescription, textScheduleLinkSetting, view);
    }
    // getResourceName gives the full package:type/entry name, which is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
