/*
 * Binds the delete-confirmation layout. inflate builds the view tree from its resource and passes
 * it to bind, which looks up six child views by id, among them two buttons, a message text view
 * and a scroll view, and stores them in final fields for callers. Construction goes only through
 * bind, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsDeleteConfirmViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Reached only from bind after all six lookups succeed, so none of these fields holds null.
   */
  private MyListingsDeleteConfirmViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNo, @NonNull Button buttonYes, @NonNull ImageView exclamationImage,
      @NonNull LinearLayout imageContainer, @NonNull TextView message,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.exclamationImage = exclamationImage;
    this.imageContainer = imageContainer;
    this.message = message;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsDeleteConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and leaves it unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsDeleteConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_listings_delete_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsDeleteConfirmViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order no, yes, image, container, message, scroll view; if both buttons are
      // absent, the error names button_no.
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.exclamation_image;
      ImageView exclamationImage = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; otherwise a ClassCastException follows
      // even when every child was found.
      return new MyListingsDeleteConfirmViewBinding((RelativeLayout) rootView, buttonNo, buttonYes,
          exclamationImage, imageContainer, message, scrollview);
    }
    // id still holds the value set just before the failing check, so the exception reports the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
