/*
 * Binds the scroll-view dialog controller layout: a FrameLayout root holding a background view, a
 * LinearLayout container, a message text and two buttons. inflate hands the inflated root to bind.
 * bind takes the root itself as doublDialogWindow, finds the other five children by id in order,
 * and throws a NullPointerException with the first missing id. Because doublDialogWindow and
 * rootView are the same object, the field and getRoot() refer to one view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ScrollviewDialogControllerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind does not look this up; it assigns the root view here, so the field is always the object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout doublDialogWindow;

  @NonNull
  public final Button doubleCancelButton;

  /**
   * Typed as a plain View, so a view of any class carrying double_dialog_background passes its
   * lookup.
   */
  @NonNull
  public final View doubleDialogBackground;

  @NonNull
  public final LinearLayout doubleDialogContainer;

  @NonNull
  public final TextView doubleMessageText;

  @NonNull
  public final Button doubleOkButton;

  private ScrollviewDialogControllerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout doublDialogWindow, @NonNull Button doubleCancelButton,
      @NonNull View doubleDialogBackground, @NonNull LinearLayout doubleDialogContainer,
      @NonNull TextView doubleMessageText, @NonNull Button doubleOkButton) {
    this.rootView = rootView;
    this.doublDialogWindow = doublDialogWindow;
    this.doubleCancelButton = doubleCancelButton;
    this.doubleDialogBackground = doubleDialogBackground;
    this.doubleDialogContainer = doubleDialogContainer;
    this.doubleMessageText = doubleMessageText;
    this.doubleOkButton = doubleOkButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollviewDialogControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollviewDialogControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrollview_dialog_controller_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScrollviewDialogControllerViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup and leaves id unset. A root that is not a FrameLayout
      // fails with ClassCastException before any missing child can be reported.
      FrameLayout doublDialogWindow = (FrameLayout) rootView;

      id = R.id.double_cancel_button;
      // findChildViewById returns null when no view under rootView has the id. A view of another
      // class with this id would fail the assignment to Button with ClassCastException instead.
      Button doubleCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (doubleCancelButton == null) {
        break missingId;
      }

      id = R.id.double_dialog_background;
      View doubleDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogBackground == null) {
        break missingId;
      }

      id = R.id.double_dialog_container;
      LinearLayout doubleDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogContainer == null) {
        break missingId;
      }

      id = R.id.double_message_text;
      TextView doubleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (doubleMessageText == null) {
        break missingId;
      }

      id = R.id.double_ok_button;
      Button doubleOkButton = ViewBindings.findChildViewById(rootView, id);
      if (doubleOkButton == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first two constructor arguments are
      // the same reference.
      return new ScrollviewDialogControllerViewBinding((FrameLayout) rootView, doublDialogWindow,
          doubleCancelButton, doubleDialogBackground, doubleDialogContainer, doubleMessageText,
          doubleOkButton);
    }
    // This is reached only through a break, so id always holds the lookup that failed.
    // getResourceName expands it to the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
