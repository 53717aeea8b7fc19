/*
 * Binds the eleven required views of the my_clients_add_success layout to final fields: a check
 * image, two containers, a done button, six text views and a rounded image. inflate creates the
 * tree and hands it to bind, which looks up every view by id in declaration order. bind calls the
 * private constructor only after all lookups succeed. A missing view ends bind with a
 * NullPointerException naming that view's id. getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyClientsAddSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * clientContainer and clientDetailsContainer are distinct RelativeLayouts with separate ids, and
   * bind needs both.
   */
  @NonNull
  public final RelativeLayout clientContainer;

  @NonNull
  public final RelativeLayout clientDetailsContainer;

  @NonNull
  public final Button createClientDone;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView textClientEmail;

  @NonNull
  public final TextView textClientName;

  @NonNull
  public final TextView textClientPhone;

  @NonNull
  public final TextView textInstructions;

  @NonNull
  public final RoundedImageView userImage;

  /**
   * Only bind calls this, after every lookup has returned a view, so the constructor just assigns
   * fields without checking.
   */
  private MyClientsAddSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImage, @NonNull RelativeLayout clientContainer,
      @NonNull RelativeLayout clientDetailsContainer, @NonNull Button createClientDone,
      @NonNull TextView successMessage, @NonNull TextView successTitle,
      @NonNull TextView textClientEmail, @NonNull TextView textClientName,
      @NonNull TextView textClientPhone, @NonNull TextView textInstructions,
      @NonNull RoundedImageView userImage) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.clientContainer = clientContainer;
    this.clientDetailsContainer = clientDetailsContainer;
    this.createClientDone = createClientDone;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
    this.textClientEmail = textClientEmail;
    this.textClientName = textClientName;
    this.textClientPhone = textClientPhone;
    this.textInstructions = textInstructions;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClientsAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a free-standing view the caller
    // must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout parameters suited to
    // that parent. The view joins parent only in the branch below.
    View root = inflater.inflate(R.layout.my_clients_add_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent here throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClientsAddSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label marks the single exit for failure. Each null check jumps past the constructor call
    // to the error code at the end.
    missingId: {
      id = R.id.checkImage;
      // Returns null rather than throwing when no view beneath rootView has this id, which is what
      // lets each check break out.
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.client_container;
      RelativeLayout clientContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientContainer == null) {
        break missingId;
      }

      id = R.id.client_details_container;
      RelativeLayout clientDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsContainer == null) {
        break missingId;
      }

      id = R.id.create_client_done;
      Button createClientDone = ViewBindings.findChildViewById(rootView, id);
      if (createClientDone == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.textClientEmail;
      TextView textClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (textClientEmail == null) {
        break missingId;
      }

      id = R.id.textClientName;
      TextView textClientName = ViewBindings.findChildViewById(rootView, id);
      if (textClientName == null) {
        break missingId;
      }

      id = R.id.textClientPhone;
      TextView textClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (textClientPhone == null) {
        break missingId;
      }

      id = R.id.textInstructions;
      TextView textInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eleven views were found.
      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new MyClientsAddSuccessBinding((ConstraintLayout) rootView, checkImage,
          clientContainer, clientDetailsContainer, createClientDone, successMessage, successTitle,
          textClientEmail, textClientName, textClientPhone, textInstructions, userImage);
    }
    // Resolves the failing id to a name of the form package:id/entry. For example, if
    // textClientName is absent, the message names textClientName, since it is the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
