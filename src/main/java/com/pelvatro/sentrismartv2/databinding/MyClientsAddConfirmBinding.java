/*
 * Gives typed access to the seven views of the my_clients_add_confirm layout: four client text
 * views, a confirm button, a spinner and a rounded image. inflate builds the tree and passes it to
 * bind. bind looks up each view by id in a fixed order and builds the instance only when all are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyClientsAddConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clientEmail;

  @NonNull
  public final TextView clientFirstName;

  @NonNull
  public final TextView clientLastName;

  @NonNull
  public final TextView clientPhone;

  @NonNull
  public final Button createClientConfirm;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final RoundedImageView userImage;

  /**
   * Private, so bind is the only source of instances and every stored view is non-null.
   */
  private MyClientsAddConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientEmail, @NonNull TextView clientFirstName,
      @NonNull TextView clientLastName, @NonNull TextView clientPhone,
      @NonNull Button createClientConfirm, @NonNull ProgressBar spinner,
      @NonNull RoundedImageView userImage) {
    this.rootView = rootView;
    this.clientEmail = clientEmail;
    this.clientFirstName = clientFirstName;
    this.clientLastName = clientLastName;
    this.clientPhone = clientPhone;
    this.createClientConfirm = createClientConfirm;
    this.spinner = spinner;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClientsAddConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached tree whose root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsAddConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_clients_add_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClientsAddConfirmBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.client_email;
      TextView clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.client_first_name;
      TextView clientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (clientFirstName == null) {
        break missingId;
      }

      id = R.id.client_last_name;
      TextView clientLastName = ViewBindings.findChildViewById(rootView, id);
      if (clientLastName == null) {
        break missingId;
      }

      id = R.id.client_phone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.create_client_confirm;
      Button createClientConfirm = ViewBindings.findChildViewById(rootView, id);
      if (createClientConfirm == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // R.id.user_image is the same id used by the other client layouts. The search is confined to
      // this rootView, so a view with that id in another tree is never picked up.
      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new MyClientsAddConfirmBinding((ConstraintLayout) rootView, clientEmail,
          clientFirstName, clientLastName, clientPhone, createClientConfirm, spinner, userImage);
    }
    // Builds the message from the resource name of the id that failed, for example
    // package:id/spinner when every view before spinner was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
