/*
 * Binds the progress dialog layout: a ConstraintLayout root holding a ProgressBar and a TextView.
 * The inflate overloads create the tree and pass it to bind. bind looks up both children and
 * either constructs the binding or throws, naming the first absent id. The resulting instance only
 * holds those two views and the root, and never changes them.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDialogBar;

  @NonNull
  public final TextView progressMessageText;

  /**
   * Only bind calls this, and only after both lookups return views, so neither public field is
   * ever null.
   */
  private ProgressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDialogBar, @NonNull TextView progressMessageText) {
    this.rootView = rootView;
    this.progressDialogBar = progressDialogBar;
    this.progressMessageText = progressMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, returning a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the addView step, which runs only for attachToParent true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only two children, a break here names either progressDialogBar when it is absent, or
    // progressMessageText when the bar is found but the text is not.
    missingId: {
      id = R.id.progressDialogBar;
      ProgressBar progressDialogBar = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogBar == null) {
        break missingId;
      }

      id = R.id.progressMessageText;
      TextView progressMessageText = ViewBindings.findChildViewById(rootView, id);
      if (progressMessageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ProgressDialogViewBinding((ConstraintLayout) rootView, progressDialogBar,
          progressMessageText);
    }
    // The id is turned into its resource name so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
