/*
 * Binds the views of the showings_suspended_modal layout to typed final fields: title and body
 * text, a warning image, a progress spinner, and the suspend-showings label and switch. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up every child by id
 * and either returns a filled binding or throws, naming the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ShowingsSuspendedModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final ProgressBar modalSpinner;

  @NonNull
  public final TextView suspendShowings;

  @NonNull
  public final Switch suspendShowingsSwitch;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way an instance gets built, and every field has been checked
   * non-null first.
   */
  private ShowingsSuspendedModalBinding(@NonNull RelativeLayout rootView, @NonNull TextView body,
      @NonNull ImageView exclamation, @NonNull ProgressBar modalSpinner,
      @NonNull TextView suspendShowings, @NonNull Switch suspendShowingsSwitch,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.exclamation = exclamation;
    this.modalSpinner = modalSpinner;
    this.suspendShowings = suspendShowings;
    this.suspendShowingsSwitch = suspendShowingsSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowingsSuspendedModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes; use the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowingsSuspendedModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the next step does the
    // attaching; when attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.showings_suspended_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowingsSuspendedModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so breaking out of the block leaves the id of the first
      // missing view, in the order below, for the error message.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.modalSpinner;
      ProgressBar modalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modalSpinner == null) {
        break missingId;
      }

      id = R.id.suspendShowings;
      TextView suspendShowings = ViewBindings.findChildViewById(rootView, id);
      if (suspendShowings == null) {
        break missingId;
      }

      id = R.id.suspendShowingsSwitch;
      Switch suspendShowingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (suspendShowingsSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShowingsSuspendedModalBinding((RelativeLayout) rootView, body, exclamation,
          modalSpinner, suspendShowings, suspendShowingsSwitch, title);
    }
    // For a missing title the message ends with the full resource name, in the form
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
