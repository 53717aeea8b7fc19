/*
 * Binds the vertical_dialog layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the container and the negative, neutral and positive buttons by ID
 * and stores them with the root. The constructor is private, so a caller must go through inflate
 * or bind. Every field is then non-null, because bind throws before constructing if any lookup
 * fails.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class VerticalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vertDialogContainer;

  @NonNull
  public final Button vertNegativeButton;

  @NonNull
  public final Button vertNeutralButton;

  @NonNull
  public final Button vertPositiveButton;

  private VerticalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vertDialogContainer, @NonNull Button vertNegativeButton,
      @NonNull Button vertNeutralButton, @NonNull Button vertPositiveButton) {
    this.rootView = rootView;
    this.vertDialogContainer = vertDialogContainer;
    this.vertNegativeButton = vertNegativeButton;
    this.vertNeutralButton = vertNeutralButton;
    this.vertPositiveButton = vertPositiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand means the returned view is
    // the layout's own root, not the parent, so bind gets the view it casts.
    View root = inflater.inflate(R.layout.vertical_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the last ID tried, so the message names the first missing view, for example
    // vert_neutral_button when the two lookups before it succeeded.
    missingId: {
      id = R.id.vert_dialog_container;
      LinearLayout vertDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (vertDialogContainer == null) {
        break missingId;
      }

      id = R.id.vert_negative_button;
      Button vertNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (vertNegativeButton == null) {
        break missingId;
      }

      id = R.id.vert_neutral_button;
      Button vertNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (vertNeutralButton == null) {
        break missingId;
      }

      id = R.id.vert_positive_button;
      Button vertPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (vertPositiveButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new VerticalDialogBinding((ConstraintLayout) rootView, vertDialogContainer,
          vertNegativeButton, vertNeutralButton, vertPositiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
