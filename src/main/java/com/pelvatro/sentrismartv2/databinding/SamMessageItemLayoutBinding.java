/*
 * Binds the sam_message_item_layout layout. Its root is a CardView holding two buttons, a content
 * text, a dismiss image, a mileage text view and an inner ConstraintLayout with id sam_message.
 * inflate creates the tree, and bind finds the six children inside it, returning a binding only
 * when all of them are present.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SamMessageItemLayoutBinding implements ViewBinding {
  /**
   * Typed CardView rather than ConstraintLayout because the layout's root is the card; the
   * ConstraintLayout is the child samMessage.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final Button keepButton;

  @NonNull
  public final TextView mileageButton;

  @NonNull
  public final ConstraintLayout samMessage;

  private SamMessageItemLayoutBinding(@NonNull CardView rootView, @NonNull Button cancelButton,
      @NonNull TextView contentTv, @NonNull ImageView dismissIcon, @NonNull Button keepButton,
      @NonNull TextView mileageButton, @NonNull ConstraintLayout samMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentTv = contentTv;
    this.dismissIcon = dismissIcon;
    this.keepButton = keepButton;
    this.mileageButton = mileageButton;
    this.samMessage = samMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
   * parent.
   */
  @NonNull
  public static SamMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false. Attaching happens below only when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.sam_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamMessageItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cancel_button to sam_message, and the block exits at the first null with id
    // set to that child's id. For example, if only dismiss_icon is absent, cancel_button and
    // content_tv are found, the break follows the third lookup, and the exception names
    // dismiss_icon.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dismiss_icon;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      id = R.id.keep_button;
      Button keepButton = ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.mileage_button;
      TextView mileageButton = ViewBindings.findChildViewById(rootView, id);
      if (mileageButton == null) {
        break missingId;
      }

      id = R.id.sam_message;
      ConstraintLayout samMessage = ViewBindings.findChildViewById(rootView, id);
      if (samMessage == null) {
        break missingId;
      }

      // Casting the root to CardView means bind accepts only a view whose root is a CardView, even
      // when all six children are found.
      return new SamMessageItemLayoutBinding((CardView) rootView, cancelButton, contentTv,
          dismissIcon, keepButton, mileageButton, samMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
