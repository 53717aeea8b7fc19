/*
 * Wraps an inflated client_list_entry layout whose root is a RelativeLayout and exposes eight of
 * its descendant views, among them two text views, three rounded images and three containers.
 * Unlike the other bindings here, getRoot returns a RelativeLayout. Both inflate overloads
 * delegate to bind, which either succeeds with every view found or throws an exception naming the
 * first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ClientListEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientEmailText;

  @NonNull
  public final RoundedImageView clientImage;

  @NonNull
  public final RelativeLayout clientImageContainer;

  @NonNull
  public final LinearLayout clientInfoContainer;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final RoundedImageView link;

  @NonNull
  public final RoundedImageView linkedClientImage;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ClientListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clientEmailText, @NonNull RoundedImageView clientImage,
      @NonNull RelativeLayout clientImageContainer, @NonNull LinearLayout clientInfoContainer,
      @NonNull TextView clientNameText, @NonNull RelativeLayout foreground,
      @NonNull RoundedImageView link, @NonNull RoundedImageView linkedClientImage) {
    this.rootView = rootView;
    this.clientEmailText = clientEmailText;
    this.clientImage = clientImage;
    this.clientImageContainer = clientImageContainer;
    this.clientInfoContainer = clientInfoContainer;
    this.clientNameText = clientNameText;
    this.foreground = foreground;
    this.link = link;
    this.linkedClientImage = linkedClientImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent-derived layout params.
   */
  @NonNull
  public static ClientListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false to the inflater yields layout params suited to that
    // parent without attaching; addView then attaches it, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.client_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientListEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out here without constructing anything; with client_image and
    // foreground both missing, client_image is reported because it is checked first.
    missingId: {
      id = R.id.client_email_text;
      TextView clientEmailText = ViewBindings.findChildViewById(rootView, id);
      if (clientEmailText == null) {
        break missingId;
      }

      id = R.id.client_image;
      RoundedImageView clientImage = ViewBindings.findChildViewById(rootView, id);
      if (clientImage == null) {
        break missingId;
      }

      id = R.id.client_image_container;
      RelativeLayout clientImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientImageContainer == null) {
        break missingId;
      }

      id = R.id.client_info_container;
      LinearLayout clientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoContainer == null) {
        break missingId;
      }

      id = R.id.client_name_text;
      TextView clientNameText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      // The link id is also used in the client_link_confirm layout; the lookup searches only under
      // this rootView, so the two cannot be confused.
      id = R.id.link;
      RoundedImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linked_client_image;
      RoundedImageView linkedClientImage = ViewBindings.findChildViewById(rootView, id);
      if (linkedClientImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ClientListEntryBinding((RelativeLayout) rootView, clientEmailText, clientImage,
          clientImageContainer, clientInfoContainer, clientNameText, foreground, link,
          linkedClientImage);
    }
    // id still holds the failed lookup when control arrives here through a break; the resource
    // name in package:id/entry form goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
