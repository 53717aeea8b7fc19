/*
 * Gives typed access to the views of the dialog_already_ended_showing layout: a LinearLayout root
 * holding a close button, an info icon and two Material text views. inflate creates the tree and
 * hands its root to bind. bind looks up close_button, info_icon, message_text and title_text in
 * that order. The first one missing ends the search with a NullPointerException naming its ID;
 * otherwise the private constructor stores all four together with the root.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

public final class DialogAlreadyEndedShowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * messageText and titleText share the type MaterialTextView, so bind's argument order alone
   * decides which field gets which view.
   */
  private DialogAlreadyEndedShowingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull ImageView infoIcon,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoIcon = infoIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyEndedShowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyEndedShowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned view the layout's own root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_already_ended_showing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyEndedShowingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The layout IDs use underscores (close_button) while the fields use camel case
      // (closeButton), so search the layout by ID.
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // title_text is checked last, so when both text views are missing the error names
      // message_text.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new DialogAlreadyEndedShowingBinding((LinearLayout) rootView, closeButton, infoIcon,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
