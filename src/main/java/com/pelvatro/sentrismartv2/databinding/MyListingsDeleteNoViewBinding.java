/*
 * Binds a RelativeLayout-rooted layout of ten child views: address1, address2, lbsn and message
 * text views, cancel and confirm buttons, an image in its container, a scroll view and a progress
 * bar. inflate creates the tree and hands it to bind. bind resolves each id and throws a
 * NullPointerException naming the first one not found; otherwise it builds the binding through the
 * private constructor. The fields are final and public, so callers read the views directly for as
 * long as the tree lives.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsDeleteNoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView lbsn;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Every argument is non-null when bind calls this; the constructor only stores references and
   * adds no behaviour.
   */
  private MyListingsDeleteNoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull ImageView exclamationImage,
      @NonNull LinearLayout imageContainer, @NonNull TextView lbsn, @NonNull TextView message,
      @NonNull ScrollView scrollview, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.exclamationImage = exclamationImage;
    this.imageContainer = imageContainer;
    this.lbsn = lbsn;
    this.message = message;
    this.scrollview = scrollview;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same instance bind was given; it is the view a caller places on screen when inflate did
    // not attach it.
    return rootView;
  }

  @NonNull
  public static MyListingsDeleteNoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsDeleteNoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, not by the inflater, so bind always receives the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.my_listings_delete_no_view, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsDeleteNoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: address1, address2, button_cancel, button_confirm, exclamation_image,
      // image_container, lbsn, message, scrollview, spinner. With address2 and spinner both
      // absent, the report names address2.
      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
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

      id = R.id.lbsn;
      TextView lbsn = ViewBindings.findChildViewById(rootView, id);
      if (lbsn == null) {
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

      // Final lookup; the progress bar has to be present in the layout even though this class
      // never changes its visibility.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when every lookup above passed; the cast of the root to RelativeLayout must
      // also succeed.
      return new MyListingsDeleteNoViewBinding((RelativeLayout) rootView, address1, address2,
          buttonCancel, buttonConfirm, exclamationImage, imageContainer, lbsn, message, scrollview,
          spinner);
    }
    // Converts the numeric id kept at the break into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
