/*
 * Wraps an inflated client_link_confirm layout with a ConstraintLayout root and exposes fourteen
 * descendant views as final fields: buttons, containers, text views, a progress bar and rounded
 * images. The inflate overloads create the view tree and hand its root to bind. bind looks up
 * every required id in a fixed order and either returns a fully populated binding or throws an
 * exception that names the first missing id. All views are resolved once, so field access
 * afterwards does no searching.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ClientLinkConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout clientInformationContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RoundedImageView link;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textClient1Email;

  @NonNull
  public final TextView textClient1Name;

  @NonNull
  public final TextView textClient2Email;

  @NonNull
  public final TextView textClient2Name;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RoundedImageView userImage1;

  @NonNull
  public final RoundedImageView userImage2;

  /**
   * Reachable only from bind, after all fourteen lookups have returned non-null views; the fields
   * are final, so a binding always refers to the views of the single tree it was built from.
   */
  private ClientLinkConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull LinearLayout clientInformationContainer,
      @NonNull RelativeLayout imageContainer, @NonNull RoundedImageView link,
      @NonNull ProgressBar spinner, @NonNull TextView textClient1Email,
      @NonNull TextView textClient1Name, @NonNull TextView textClient2Email,
      @NonNull TextView textClient2Name, @NonNull TextView textContent, @NonNull TextView textTitle,
      @NonNull RoundedImageView userImage1, @NonNull RoundedImageView userImage2) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.clientInformationContainer = clientInformationContainer;
    this.imageContainer = imageContainer;
    this.link = link;
    this.spinner = spinner;
    this.textClient1Email = textClient1Email;
    this.textClient1Name = textClient1Name;
    this.textClient2Email = textClient2Email;
    this.textClient2Name = textClient2Name;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ClientLinkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientLinkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params; attaching is
    // done by the explicit addView, which is why a null parent with attachToParent true cannot
    // work.
    View root = inflater.inflate(R.layout.client_link_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientLinkConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null from any of the fourteen lookups breaks here and skips the return; because lookups
    // stop at the first failure, a layout missing both text_client_2_email and user_image_2
    // reports only text_client_2_email.
    missingId: {
      id = R.id.button_cancel;
      // The generic lookup is cast to the declared type at the assignment, so a view with the
      // right id but a different class throws ClassCastException instead of taking the missing-id
      // path.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.client_information_container;
      LinearLayout clientInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientInformationContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The ids link and spinner also appear in other layouts of this package; the search is
      // confined to rootView's descendants, so only views in this layout can match.
      id = R.id.link;
      RoundedImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_client_1_email;
      TextView textClient1Email = ViewBindings.findChildViewById(rootView, id);
      if (textClient1Email == null) {
        break missingId;
      }

      id = R.id.text_client_1_name;
      TextView textClient1Name = ViewBindings.findChildViewById(rootView, id);
      if (textClient1Name == null) {
        break missingId;
      }

      id = R.id.text_client_2_email;
      TextView textClient2Email = ViewBindings.findChildViewById(rootView, id);
      if (textClient2Email == null) {
        break missingId;
      }

      id = R.id.text_client_2_name;
      TextView textClient2Name = ViewBindings.findChildViewById(rootView, id);
      if (textClient2Name == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.user_image_1;
      RoundedImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.user_image_2;
      RoundedImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if the layout's root
      // element is of another type.
      return new ClientLinkConfirmBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          clientInformationContainer, imageContainer, link, spinner, textClient1Email,
          textClient1Name, textClient2Email, textClient2Name, textContent, textTitle, userImage1,
          userImage2);
    }
    // Only a break reaches this point, so id is the lookup that returned null; its resource name,
    // in package:id/entry form, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
