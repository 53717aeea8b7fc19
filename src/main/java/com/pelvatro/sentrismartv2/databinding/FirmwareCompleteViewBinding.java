/*
 * Binds the firmware_complete_view layout: a LinearLayout root with title, progress and percentage
 * texts, a progress bar, an image and a positive button. The inflate overloads produce a root and
 * hand it to bind, which resolves six children by id and throws on the first absent one. The
 * public firmwareCompleteContainer field is the root itself, so it holds the same LinearLayout
 * that getRoot returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FirmwareCompleteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completePercentageTextView;

  @NonNull
  public final Button completePositiveButton;

  @NonNull
  public final ProgressBar completeProgressBar;

  @NonNull
  public final TextView completeProgressTextView;

  @NonNull
  public final TextView completeTitleTextView;

  @NonNull
  public final LinearLayout firmwareCompleteContainer;

  @NonNull
  public final ImageView firmwareDialogImage;

  /**
   * Private, so bind is the only way to get an instance, which keeps every field non-null.
   */
  private FirmwareCompleteViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completePercentageTextView, @NonNull Button completePositiveButton,
      @NonNull ProgressBar completeProgressBar, @NonNull TextView completeProgressTextView,
      @NonNull TextView completeTitleTextView, @NonNull LinearLayout firmwareCompleteContainer,
      @NonNull ImageView firmwareDialogImage) {
    this.rootView = rootView;
    this.completePercentageTextView = completePercentageTextView;
    this.completePositiveButton = completePositiveButton;
    this.completeProgressBar = completeProgressBar;
    this.completeProgressTextView = completeProgressTextView;
    this.completeTitleTextView = completeTitleTextView;
    this.firmwareCompleteContainer = firmwareCompleteContainer;
    this.firmwareDialogImage = firmwareDialogImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this method decides when addView runs; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.firmware_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareCompleteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. After a break it holds the first missing child, checked in
    // this order: percentage text, positive button, progress bar, progress text, title, image.
    missingId: {
      id = R.id.completePercentageTextView;
      TextView completePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (completePercentageTextView == null) {
        break missingId;
      }

      id = R.id.completePositiveButton;
      Button completePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (completePositiveButton == null) {
        break missingId;
      }

      id = R.id.completeProgressBar;
      ProgressBar completeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressBar == null) {
        break missingId;
      }

      id = R.id.completeProgressTextView;
      TextView completeProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressTextView == null) {
        break missingId;
      }

      id = R.id.completeTitleTextView;
      TextView completeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeTitleTextView == null) {
        break missingId;
      }

      // Taken from the root by a cast between the title and image lookups, and it leaves id
      // unchanged. This line is reached only if the five earlier lookups succeeded; a root that is
      // not a LinearLayout then throws ClassCastException here.
      LinearLayout firmwareCompleteContainer = (LinearLayout) rootView;

      id = R.id.firmwareDialogImage;
      ImageView firmwareDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDialogImage == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as
      // firmwareCompleteContainer.
      return new FirmwareCompleteViewBinding((LinearLayout) rootView,
          completePercentageTextView, completePositiveButton, completeProgressBar,
          completeProgressTextView, completeTitleTextView, firmwareCompleteContainer,
          firmwareDialogImage);
    }
    // For example, if only the image is missing, id still holds firmwareDialogImage and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
