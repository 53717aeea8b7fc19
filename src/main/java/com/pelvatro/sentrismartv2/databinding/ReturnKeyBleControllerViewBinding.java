/*
 * Binds the return_key_ble_controller_view layout, whose root is a LinearLayout, to six typed
 * children: three TextViews, two Buttons and one ImageView. inflate creates the tree, adds it to
 * the parent only when asked, and passes it to bind. bind resolves the children by id in
 * declaration order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

/**
 * The constructor is private and every field is final, so a binding always holds all six children
 * together with the root.
 */
public final class ReturnKeyBleControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landingTextView;

  @NonNull
  public final Button lockboxListButton;

  @NonNull
  public final ImageView pressEnterImageView;

  @NonNull
  public final TextView pressEnterTextView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView textViewBack;

  /**
   * Reached only from bind once every lookup has returned a view.
   */
  private ReturnKeyBleControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landingTextView, @NonNull Button lockboxListButton,
      @NonNull ImageView pressEnterImageView, @NonNull TextView pressEnterTextView,
      @NonNull Button skipButton, @NonNull TextView textViewBack) {
    this.rootView = rootView;
    this.landingTextView = landingTextView;
    this.lockboxListButton = lockboxListButton;
    this.pressEnterImageView = pressEnterImageView;
    this.pressEnterTextView = pressEnterTextView;
    this.skipButton = skipButton;
    this.textViewBack = textViewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnKeyBleControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unattached and without a parent for layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnKeyBleControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to derive layout parameters; attaching is done manually below, so it
    // can be skipped.
    View root = inflater.inflate(R.layout.return_key_ble_controller_view, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnKeyBleControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Exits either by the return, which bypasses the throw, or by a break with id left on the
    // failing view. If both skipButton and textViewBack were missing, skipButton would be
    // reported, because it is checked first.
    missingId: {
      id = R.id.landingTextView;
      TextView landingTextView = ViewBindings.findChildViewById(rootView, id);
      if (landingTextView == null) {
        break missingId;
      }

      id = R.id.lockboxListButton;
      Button lockboxListButton = ViewBindings.findChildViewById(rootView, id);
      if (lockboxListButton == null) {
        break missingId;
      }

      id = R.id.pressEnterImageView;
      ImageView pressEnterImageView = ViewBindings.findChildViewById(rootView, id);
      if (pressEnterImageView == null) {
        break missingId;
      }

      id = R.id.pressEnterTextView;
      TextView pressEnterTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressEnterTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewBack == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ReturnKeyBleControllerViewBinding((LinearLayout) rootView, landingTextView,
          lockboxListButton, pressEnterImageView, pressEnterTextView, skipButton, textViewBack);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
