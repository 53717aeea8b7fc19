/*
 * Binds a RelativeLayout-rooted layout that has a single done button plus an image, its container,
 * a message text view and a scroll view. inflate builds the tree and passes it to bind. bind finds
 * the five views by id and either returns a binding through the private constructor or throws a
 * NullPointerException naming the first id not found.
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

public final class MyListingsDeleteYesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Only bind calls this, after all five views were found.
   */
  private MyListingsDeleteYesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDone, @NonNull ImageView exclamationImage,
      @NonNull LinearLayout imageContainer, @NonNull TextView message,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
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
  public static MyListingsDeleteYesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsDeleteYesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; adding to it happens below, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.my_listings_delete_yes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsDeleteYesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run button_done, exclamation_image, image_container, message, scrollview; with the
      // image and message both absent, exclamation_image is reported.
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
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

      // rootView must be a RelativeLayout for this cast; a tree with this layout's ids under
      // another root type fails here.
      return new MyListingsDeleteYesViewBinding((RelativeLayout) rootView, buttonDone,
          exclamationImage, imageContainer, message, scrollview);
    }
    // id holds the resource id from the last assignment before the break, which is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
