/*
 * Holds references to the two buttons, an AppCompatImageView and the title and question text views
 * of the itinerary_v2_edit_confirm_dialog_with_icon layout, whose root is a ConstraintLayout. The
 * inflate overloads build the layout and hand its root to bind. bind looks up the five IDs in
 * order and builds the binding only when all are found. Otherwise it throws with the first missing
 * name.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Every instance comes from bind, so each public field refers to a view that was found in the
 * layout.
 */
public final class ItineraryV2EditConfirmDialogWithIconBinding implements ViewBinding {
  /**
   * Stored and returned from getRoot as a ConstraintLayout, unlike the RelativeLayout roots of
   * similar bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  /**
   * The view with ID image must be an AppCompatImageView or a subclass, or the typed assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView textProceedQuestion;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; reached only after bind has found all five views.
   */
  private ItineraryV2EditConfirmDialogWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonContinue,
      @NonNull AppCompatImageView image, @NonNull TextView textProceedQuestion,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.image = image;
    this.textProceedQuestion = textProceedQuestion;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryV2EditConfirmDialogWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryV2EditConfirmDialogWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_v2_edit_confirm_dialog_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryV2EditConfirmDialogWithIconBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return, and id then names the lookup that came back null.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Example: if both buttons are found but image is missing, the message names the image entry
      // and the text views are never looked up.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textProceedQuestion;
      TextView textProceedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textProceedQuestion == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws a
      // ClassCastException here.
      return new ItineraryV2EditConfirmDialogWithIconBinding((ConstraintLayout) rootView,
          buttonCancel, buttonContinue, image, textProceedQuestion, textTitle);
    }
    // getResourceName converts the failed ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
