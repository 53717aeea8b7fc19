/*
 * Binds the branded dialog layout to typed fields. inflate builds R.layout.branded_dialog_view and
 * hands the root to bind, which fetches three buttons, one image view and four text views by id.
 * The lookups run in a fixed order and stop at the first missing id. That id is turned into its
 * resource name and thrown in a NullPointerException, so every built instance has all eight fields
 * set.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class BrandedDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all three buttons (negative, neutral and positive), so a layout lacking any of
   * them cannot be bound.
   */
  @NonNull
  public final Button brandedNegativeButton;

  @NonNull
  public final Button brandedNeutralButton;

  @NonNull
  public final Button brandedPositiveButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView imageMessageSecondText;

  @NonNull
  public final TextView imageMessageText;

  @NonNull
  public final TextView imageSubtitleText;

  @NonNull
  public final TextView imageTitleText;

  /**
   * Private; bind constructs it only after every view has passed its null check.
   */
  private BrandedDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button brandedNegativeButton, @NonNull Button brandedNeutralButton,
      @NonNull Button brandedPositiveButton, @NonNull ImageView dialogImage,
      @NonNull TextView imageMessageSecondText, @NonNull TextView imageMessageText,
      @NonNull TextView imageSubtitleText, @NonNull TextView imageTitleText) {
    this.rootView = rootView;
    this.brandedNegativeButton = brandedNegativeButton;
    this.brandedNeutralButton = brandedNeutralButton;
    this.brandedPositiveButton = brandedPositiveButton;
    this.dialogImage = dialogImage;
    this.imageMessageSecondText = imageMessageSecondText;
    this.imageMessageText = imageMessageText;
    this.imageSubtitleText = imageSubtitleText;
    this.imageTitleText = imageTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the root.
   */
  @NonNull
  public static BrandedDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the new root instead of the parent. Attaching is
   * done here with addView instead, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BrandedDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.branded_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id naming the view that was not
    // found. For example, a missing dialog_image stops the lookups before the four text views.
    missingId: {
      id = R.id.brandedNegativeButton;
      Button brandedNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedNegativeButton == null) {
        break missingId;
      }

      id = R.id.brandedNeutralButton;
      Button brandedNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedNeutralButton == null) {
        break missingId;
      }

      id = R.id.brandedPositiveButton;
      Button brandedPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.image_message_second_text;
      TextView imageMessageSecondText = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageSecondText == null) {
        break missingId;
      }

      id = R.id.image_message_text;
      TextView imageMessageText = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageText == null) {
        break missingId;
      }

      id = R.id.image_subtitle_text;
      TextView imageSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (imageSubtitleText == null) {
        break missingId;
      }

      id = R.id.image_title_text;
      TextView imageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new BrandedDialogViewBinding((ConstraintLayout) rootView, brandedNegativeButton,
          brandedNeutralButton, brandedPositiveButton, dialogImage, imageMessageSecondText,
          imageMessageText, imageSubtitleText, imageTitleText);
    }
    // getResourceName resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
