/*
 * Binds the firmware_update_view layout: a LinearLayout root with title, progress and percentage
 * texts, two ProgressBar views and a pause button. Both inflate overloads hand the new root to
 * bind, which checks six children by id and throws on the first missing one. The public
 * landingContainer field is the root itself, so it and getRoot give the same view, and every field
 * is non-null on any instance that bind returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FirmwareUpdateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final Button pauseUpdateButton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView updatePercentageTextView;

  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final TextView updateProgressTextView;

  @NonNull
  public final TextView updateTitleTextView;

  private FirmwareUpdateViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout landingContainer, @NonNull Button pauseUpdateButton,
      @NonNull ProgressBar spinner, @NonNull TextView updatePercentageTextView,
      @NonNull ProgressBar updateProgressBar, @NonNull TextView updateProgressTextView,
      @NonNull TextView updateTitleTextView) {
    this.rootView = rootView;
    this.landingContainer = landingContainer;
    this.pauseUpdateButton = pauseUpdateButton;
    this.spinner = spinner;
    this.updatePercentageTextView = updatePercentageTextView;
    this.updateProgressBar = updateProgressBar;
    this.updateProgressTextView = updateProgressTextView;
    this.updateTitleTextView = updateTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.firmware_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The landing container is the root, cast before any lookup. A root of another type
      // therefore fails at once with ClassCastException, before any missing child can be reported.
      LinearLayout landingContainer = (LinearLayout) rootView;

      // Children are checked in the order pause button, spinner, percentage text, progress bar,
      // progress text, title; id always names the one being checked.
      id = R.id.pauseUpdateButton;
      Button pauseUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseUpdateButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.updatePercentageTextView;
      TextView updatePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatePercentageTextView == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      // spinner and updateProgressBar are both ProgressBar views taken from different ids, so only
      // the id, not the type, decides which widget each field holds.
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.updateProgressTextView;
      TextView updateProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressTextView == null) {
        break missingId;
      }

      id = R.id.updateTitleTextView;
      TextView updateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleTextView == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same object as landingContainer.
      return new FirmwareUpdateViewBinding((LinearLayout) rootView, landingContainer,
          pauseUpdateButton, spinner, updatePercentageTextView, updateProgressBar,
          updateProgressTextView, updateTitleTextView);
    }
    // For example, if only the title is missing, all five earlier lookups pass, id holds
    // updateTitleTextView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
