/*
 * Binds the success_view layout and exposes its twelve required views: four buttons, four image
 * views, an image container, a scroll view and the message and title text views. inflate creates
 * the view tree and passes its root to bind; bind looks up each view in a fixed order inside the
 * root and builds the binding only after all twelve are found. The binding keeps no other state,
 * so the fields are the very views in the tree and changes made through them apply to what is
 * displayed.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Every field is assigned once in the private constructor, which only bind calls, and none can be
 * null.
 */
public final class SuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonReturnToMls;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final ImageView exclamationImageNoOutline;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView mlsImage;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  private SuccessViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonDone, @NonNull Button buttonNext, @NonNull Button buttonReturnToMls,
      @NonNull ImageView checkImage, @NonNull ImageView exclamationImage,
      @NonNull ImageView exclamationImageNoOutline, @NonNull LinearLayout imageContainer,
      @NonNull ImageView mlsImage, @NonNull ScrollView scrollview, @NonNull TextView successMessage,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.buttonNext = buttonNext;
    this.buttonReturnToMls = buttonReturnToMls;
    this.checkImage = checkImage;
    this.exclamationImage = exclamationImage;
    this.exclamationImageNoOutline = exclamationImageNoOutline;
    this.imageContainer = imageContainer;
    this.mlsImage = mlsImage;
    this.scrollview = scrollview;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself, then
    // attaches by hand; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still set to the
    // view it was seeking; the order below therefore decides which id is reported when several are
    // missing, starting with button_cancel.
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a Button throws ClassCastException on assignment rather than reaching the null
      // check.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_return_to_mls;
      Button buttonReturnToMls = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnToMls == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.exclamation_image;
      ImageView exclamationImage = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImage == null) {
        break missingId;
      }

      id = R.id.exclamation_image_no_outline;
      ImageView exclamationImageNoOutline = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImageNoOutline == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mls_image;
      ImageView mlsImage = ViewBindings.findChildViewById(rootView, id);
      if (mlsImage == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SuccessViewBinding((ConstraintLayout) rootView, buttonCancel, buttonDone,
          buttonNext, buttonReturnToMls, checkImage, exclamationImage, exclamationImageNoOutline,
          imageContainer, mlsImage, scrollview, successMessage, successTitle);
    }
    // Converts the leftover id into its resource name so the NullPointerException message shows
    // which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
