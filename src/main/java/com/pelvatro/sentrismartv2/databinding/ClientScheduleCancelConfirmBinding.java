/*
 * Gives typed access to the views of the cancel-confirmation layout: two buttons, an image, a
 * message, a progress bar and a title. Both inflate overloads lead to bind, which looks up the six
 * views in order beneath a ConstraintLayout root and builds the binding only when all of them
 * exist. Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ClientScheduleCancelConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public view fields all lie beneath it, since bind searched only its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button endShowingConfirm;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView title;

  private ClientScheduleCancelConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull Button endShowingConfirm, @NonNull ImageView exclamation,
      @NonNull TextView message, @NonNull ProgressBar spinner, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.endShowingConfirm = endShowingConfirm;
    this.exclamation = exclamation;
    this.message = message;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientScheduleCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params; when attachToParent is true the root is added with
   * addView before bind runs, so the returned binding is the same either way.
   */
  @NonNull
  public static ClientScheduleCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_schedule_cancel_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientScheduleCancelConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id left at the view that was missing. For example, if
    // cancel and endShowingConfirm exist but exclamation does not, the error names the exclamation
    // id, and message, spinner and title are never searched.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.endShowingConfirm;
      Button endShowingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (endShowingConfirm == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all six views found; a root other than ConstraintLayout throws
      // ClassCastException at this cast.
      return new ClientScheduleCancelConfirmBinding((ConstraintLayout) rootView, cancel,
          endShowingConfirm, exclamation, message, spinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
