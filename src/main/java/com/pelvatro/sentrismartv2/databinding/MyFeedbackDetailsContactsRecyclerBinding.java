/*
 * Binds the six child views of the my_feedback_details_contacts_recycler layout to final fields,
 * following the same path as the other bindings here. inflate builds the tree and passes its root
 * to bind, and bind finds each child by id in a fixed order and throws, naming the first one that
 * is missing, before any instance exists.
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

public final class MyFeedbackDetailsContactsRecyclerBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout only after all six lookups succeed, so a root of
   * another type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView clientImage;

  @NonNull
  public final LinearLayout clientInfoContainer;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView type;

  private MyFeedbackDetailsContactsRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView clientImage, @NonNull LinearLayout clientInfoContainer,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.clientImage = clientImage;
    this.clientInfoContainer = clientInfoContainer;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackDetailsContactsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackDetailsContactsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned root stays the item view and not the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.my_feedback_details_contacts_recycler, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackDetailsContactsRecyclerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id first means a break leaves the failing lookup's id in it; if only email is
      // absent, the third check breaks with id equal to R.id.email.
      id = R.id.client_image;
      RoundedImageView clientImage = ViewBindings.findChildViewById(rootView, id);
      if (clientImage == null) {
        break missingId;
      }

      id = R.id.client_info_container;
      LinearLayout clientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoContainer == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field is set.
      return new MyFeedbackDetailsContactsRecyclerBinding((RelativeLayout) rootView, clientImage,
          clientInfoContainer, email, name, phone, type);
    }
    // The id is turned into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
