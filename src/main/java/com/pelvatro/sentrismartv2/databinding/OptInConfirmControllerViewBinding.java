/*
 * Wraps the opt-in confirmation layout so callers reach its children through typed final fields
 * rather than id lookups. The root is a LinearLayout, and its children are a Button, an ImageView
 * and four TextViews. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called on a tree inflated elsewhere; it resolves all six children or throws. Only bind
 * constructs instances, so every field of a live binding is non-null and never changes.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class OptInConfirmControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final ImageView optinConfirmImage;

  @NonNull
  public final TextView optinConfirmText;

  @NonNull
  public final TextView optinConfirmTitle;

  @NonNull
  public final TextView optinLaterText;

  private OptInConfirmControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull TextView learnMoreText,
      @NonNull ImageView optinConfirmImage, @NonNull TextView optinConfirmText,
      @NonNull TextView optinConfirmTitle, @NonNull TextView optinLaterText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.learnMoreText = learnMoreText;
    this.optinConfirmImage = optinConfirmImage;
    this.optinConfirmText = optinConfirmText;
    this.optinConfirmTitle = optinConfirmTitle;
    this.optinLaterText = optinLaterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static OptInConfirmControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptInConfirmControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create fitting layout params for the
    // root; attaching is always left to the addView below. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.opt_in_confirm_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptInConfirmControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was absent. For example, if every child except optinLaterText is present, five checks pass
    // and the error names optinLaterText.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.learnMoreText;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.optin_confirm_image;
      ImageView optinConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (optinConfirmImage == null) {
        break missingId;
      }

      id = R.id.optin_confirm_text;
      TextView optinConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (optinConfirmText == null) {
        break missingId;
      }

      id = R.id.optin_confirm_title;
      TextView optinConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (optinConfirmTitle == null) {
        break missingId;
      }

      id = R.id.optinLaterText;
      TextView optinLaterText = ViewBindings.findChildViewById(rootView, id);
      if (optinLaterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree handed to bind does not have a LinearLayout
      // at its root.
      return new OptInConfirmControllerViewBinding((LinearLayout) rootView, continueButton,
          learnMoreText, optinConfirmImage, optinConfirmText, optinConfirmTitle, optinLaterText);
    }
    // Reached only through a break, so only the first missing view in lookup order is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
