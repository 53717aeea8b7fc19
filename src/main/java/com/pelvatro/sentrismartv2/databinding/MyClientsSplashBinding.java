/*
 * Binds the my_clients_splash layout, a scrollable client profile with name, email and phone text,
 * two rounded user images, a link image and container, link and unlink buttons, a pencil icon and
 * a spinner. It does this through typed, non-null fields. The inflate overloads create the tree
 * from the layout resource and route the root to bind. Bind checks thirteen child ids in a fixed
 * order before calling the private constructor. The resulting object only stores references, and
 * getRoot hands back the ConstraintLayout at the top.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyClientsSplashBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers read it through getRoot rather than directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final, and bind rejects any null lookup before the constructor
   * runs, so each one always refers to a real child view.
   */
  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final Button buttonUnlink;

  @NonNull
  public final ScrollView editUserScroll;

  @NonNull
  public final RoundedImageView link;

  @NonNull
  public final RelativeLayout linkContainer;

  @NonNull
  public final ImageView pencil;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final RoundedImageView userImage1;

  @NonNull
  public final RoundedImageView userImage2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MyClientsSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull Button buttonLink,
      @NonNull Button buttonUnlink, @NonNull ScrollView editUserScroll,
      @NonNull RoundedImageView link, @NonNull RelativeLayout linkContainer,
      @NonNull ImageView pencil, @NonNull ProgressBar spinner, @NonNull TextView textEmail,
      @NonNull TextView textName, @NonNull TextView textPhone, @NonNull RoundedImageView userImage1,
      @NonNull RoundedImageView userImage2) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.buttonLink = buttonLink;
    this.buttonUnlink = buttonUnlink;
    this.editUserScroll = editUserScroll;
    this.link = link;
    this.linkContainer = linkContainer;
    this.pencil = pencil;
    this.spinner = spinner;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and does not attach.
   */
  @NonNull
  public static MyClientsSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root itself rather than the parent.
    // The parent, when given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.my_clients_splash, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClientsSplashBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the id that failed, for the message
    // below.
    int id;
    // Labeled block: any null lookup breaks straight to the error path. Only if all thirteen views
    // resolve does control reach the return.
    missingId: {
      id = R.id.actions_container;
      // ViewBindings.findChildViewById searches the views under rootView; a null result means the
      // inflated layout has no view with this id.
      RelativeLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.button_link;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.button_unlink;
      Button buttonUnlink = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlink == null) {
        break missingId;
      }

      id = R.id.edit_user_scroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.link;
      // link is typed as RoundedImageView, so the element with this id must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      RoundedImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_container;
      RelativeLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.pencil;
      ImageView pencil = ViewBindings.findChildViewById(rootView, id);
      if (pencil == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new MyClientsSplashBinding((ConstraintLayout) rootView, actionsContainer, buttonLink,
          buttonUnlink, editUserScroll, link, linkContainer, pencil, spinner, textEmail, textName,
          textPhone, userImage1, userImage2);
    }
    // getResourceName turns the numeric id into its qualified resource name. For example, if only
    // user_image_2 is absent, the message names user_image_2; when several are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
