/*
 * Holds typed references to the views of the property_access_settings_no_lbsn layout: a
 * ConstraintLayout root with two buttons, two RelativeLayout containers, an image, a progress bar
 * and four text views. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Both inflate methods end in bind, which looks up every
 * child id and builds the instance through the private constructor. Once bind returns, every
 * public field points at a view in that tree, and getRoot returns the same ConstraintLayout the
 * caller attaches or displays.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, since the constructor is private, and all fields are final,
 * so one binding stays tied to one inflated view tree for its lifetime.
 */
public final class PropertyAccessSettingsNoLbsnBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout or bind fails with
   * ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnable;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleLbsn;

  private PropertyAccessSettingsNoLbsnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnable, @NonNull Button buttonSkip,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView exclamation,
      @NonNull ProgressBar progressLoading, @NonNull TextView textMessage,
      @NonNull TextView textTitle, @NonNull TextView titleAddress,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleLbsn) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.buttonSkip = buttonSkip;
    this.contentContainer = contentContainer;
    this.exclamation = exclamation;
    this.progressLoading = progressLoading;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.titleAddress = titleAddress;
    this.titleContainer = titleContainer;
    this.titleLbsn = titleLbsn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static PropertyAccessSettingsNoLbsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAccessSettingsNoLbsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from parent,
    // and attaching is done here by addView instead; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.property_access_settings_no_lbsn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all ten child ids, so a tree from another layout also
   * binds as long as those ids are present under a ConstraintLayout root.
   */
  @NonNull
  public static PropertyAccessSettingsNoLbsnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the return; lookups run in
    // field order and stop at the first missing view, so only that one is reported even if several
    // are absent. For example, with buttonEnable found but buttonSkip absent, id still holds
    // R.id.buttonSkip at the break.
    missingId: {
      id = R.id.buttonEnable;
      Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleAddress;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleLbsn;
      TextView titleLbsn = ViewBindings.findChildViewById(rootView, id);
      if (titleLbsn == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so the constructor never receives a null.
      return new PropertyAccessSettingsNoLbsnBinding((ConstraintLayout) rootView, buttonEnable,
          buttonSkip, contentContainer, exclamation, progressLoading, textMessage, textTitle,
          titleAddress, titleContainer, titleLbsn);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full package, type
    // and entry name, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking a required id fails here instead of on first use of
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
