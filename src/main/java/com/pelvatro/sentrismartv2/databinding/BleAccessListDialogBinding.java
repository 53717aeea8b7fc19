/*
 * Binds the BLE access list dialog layout to typed fields. inflate builds
 * R.layout.ble_access_list_dialog and passes its root to bind, which looks up nine children by id:
 * two ToggleButtons, a Button, an ImageView and five TextViews. bind checks the ids in a fixed
 * order and stops at the first one not found, so an instance is built only when every field can be
 * filled. Callers reach the container through getRoot and the children through the public final
 * fields.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class BleAccessListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and is never null on a built
   * instance, because bind will not construct one otherwise.
   */
  @NonNull
  public final ToggleButton keymissingcheck;

  @NonNull
  public final TextView keymissingtext;

  @NonNull
  public final TextView messagetext;

  @NonNull
  public final ImageView openKeyImage;

  @NonNull
  public final Button openKeyPositiveButton;

  @NonNull
  public final TextView openKeySubtitleText;

  @NonNull
  public final TextView openKeyTitleText;

  @NonNull
  public final ToggleButton startagentsafetycheck;

  @NonNull
  public final TextView startagentsafetytext;

  /**
   * Private and called only from bind, with the views in the order bind finds them.
   */
  private BleAccessListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton keymissingcheck, @NonNull TextView keymissingtext,
      @NonNull TextView messagetext, @NonNull ImageView openKeyImage,
      @NonNull Button openKeyPositiveButton, @NonNull TextView openKeySubtitleText,
      @NonNull TextView openKeyTitleText, @NonNull ToggleButton startagentsafetycheck,
      @NonNull TextView startagentsafetytext) {
    this.rootView = rootView;
    this.keymissingcheck = keymissingcheck;
    this.keymissingtext = keymissingtext;
    this.messagetext = messagetext;
    this.openKeyImage = openKeyImage;
    this.openKeyPositiveButton = openKeyPositiveButton;
    this.openKeySubtitleText = openKeySubtitleText;
    this.openKeyTitleText = openKeyTitleText;
    this.startagentsafetycheck = startagentsafetycheck;
    this.startagentsafetytext = startagentsafetytext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and stays detached, so
   * the caller must place it.
   */
  @NonNull
  public static BleAccessListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false even when attaching, because true would make it
   * return the parent instead of the new root. A given parent still supplies layout params.
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static BleAccessListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ble_access_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleAccessListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path, with id still holding the id that failed.
    missingId: {
      id = R.id.keymissingcheck;
      ToggleButton keymissingcheck = ViewBindings.findChildViewById(rootView, id);
      if (keymissingcheck == null) {
        break missingId;
      }

      id = R.id.keymissingtext;
      TextView keymissingtext = ViewBindings.findChildViewById(rootView, id);
      if (keymissingtext == null) {
        break missingId;
      }

      id = R.id.messagetext;
      TextView messagetext = ViewBindings.findChildViewById(rootView, id);
      if (messagetext == null) {
        break missingId;
      }

      id = R.id.open_key_image;
      ImageView openKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (openKeyImage == null) {
        break missingId;
      }

      id = R.id.open_key_positive_button;
      Button openKeyPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (openKeyPositiveButton == null) {
        break missingId;
      }

      id = R.id.open_key_subtitle_text;
      TextView openKeySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (openKeySubtitleText == null) {
        break missingId;
      }

      id = R.id.open_key_title_text;
      TextView openKeyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (openKeyTitleText == null) {
        break missingId;
      }

      id = R.id.startagentsafetycheck;
      ToggleButton startagentsafetycheck = ViewBindings.findChildViewById(rootView, id);
      if (startagentsafetycheck == null) {
        break missingId;
      }

      id = R.id.startagentsafetytext;
      TextView startagentsafetytext = ViewBindings.findChildViewById(rootView, id);
      if (startagentsafetytext == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new BleAccessListDialogBinding((ConstraintLayout) rootView, keymissingcheck,
          keymissingtext, messagetext, openKeyImage, openKeyPositiveButton, openKeySubtitleText,
          openKeyTitleText, startagentsafetycheck, startagentsafetytext);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message; for example, a missing messagetext gives a name ending in
    // id/messagetext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
