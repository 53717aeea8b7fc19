/*
 * Binds the firmware_update_view_passive layout: a LinearLayout root with a pause button, title
 * and progress text, three ProgressBar views and a check image. Compared with
 * FirmwareUpdateViewBinding, it has no percentage text but adds updateProgressCheck and
 * updateProgressSpinner, so callers working with this layout cannot reach a percentage field. Both
 * inflate overloads end in bind, which checks seven children by id and throws on the first one it
 * cannot find. The public landingContainer field is the root itself.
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

public final class FirmwareUpdateViewPassiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final Button pauseUpdateButton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final ImageView updateProgressCheck;

  @NonNull
  public final ProgressBar updateProgressSpinner;

  @NonNull
  public final TextView updateProgressTextView;

  @NonNull
  public final TextView updateTitleTextView;

  /**
   * Private, and reached only from bind once all seven lookups have succeeded.
   */
  private FirmwareUpdateViewPassiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout landingContainer, @NonNull Button pauseUpdateButton,
      @NonNull ProgressBar spinner, @NonNull ProgressBar updateProgressBar,
      @NonNull ImageView updateProgressCheck, @NonNull ProgressBar updateProgressSpinner,
      @NonNull TextView updateProgressTextView, @NonNull TextView updateTitleTextView) {
    this.rootView = rootView;
    this.landingContainer = landingContainer;
    this.pauseUpdateButton = pauseUpdateButton;
    this.spinner = spinner;
    this.updateProgressBar = updateProgressBar;
    this.updateProgressCheck = updateProgressCheck;
    this.updateProgressSpinner = updateProgressSpinner;
    this.updateProgressTextView = updateProgressTextView;
    this.updateTitleTextView = updateTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateViewPassiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpdateViewPassiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.firmware_update_view_passive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateViewPassiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast from the root before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before children are searched.
      LinearLayout landingContainer = (LinearLayout) rootView;

      // id is updated before each lookup. The order is pause button, spinner, progress bar, check
      // image, progress spinner, progress text, title, and the first miss stops the rest.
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

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      // The check image sits between the progress bar and the progress spinner in lookup order. If
      // both it and the title are missing, the message names updateProgressCheck.
      id = R.id.updateProgressCheck;
      ImageView updateProgressCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressCheck == null) {
        break missingId;
      }

      // This is the third ProgressBar in the layout, told apart from spinner and updateProgressBar
      // only by its id.
      id = R.id.updateProgressSpinner;
      ProgressBar updateProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressSpinner == null) {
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

      // The root is cast again; it is the same object stored as landingContainer.
      return new FirmwareUpdateViewPassiveBinding((LinearLayout) rootView, landingContainer,
          pauseUpdateButton, spinner, updateProgressBar, updateProgressCheck, updateProgressSpinner,
          updateProgressTextView, updateTitleTextView);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
