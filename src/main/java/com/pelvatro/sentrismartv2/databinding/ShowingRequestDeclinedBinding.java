/*
 * Binds the showing_request_declined layout, rooted in a ConstraintLayout, to six required
 * children: a done button, an image, two message texts, a scroll view and a title. inflate builds
 * the tree detached, attaches it to a parent only when asked, and calls bind. bind finds every id
 * under the root and returns final references, or throws with the name of the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Several ids here, such as message, title and requestAcceptedScrollview, are also used by other
 * layouts. Lookups start from this binding's rootView, so only views in this tree are found.
 */
public final class ShowingRequestDeclinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final ScrollView requestAcceptedScrollview;

  @NonNull
  public final TextView title;

  private ShowingRequestDeclinedBinding(@NonNull ConstraintLayout rootView, @NonNull Button done,
      @NonNull ImageView exclamation, @NonNull TextView message, @NonNull TextView message2,
      @NonNull ScrollView requestAcceptedScrollview, @NonNull TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.exclamation = exclamation;
    this.message = message;
    this.message2 = message2;
    this.requestAcceptedScrollview = requestAcceptedScrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowingRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowingRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind needs; the parent only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.showing_request_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowingRequestDeclinedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // For example, if done and exclamation are found but message is absent, id holds R.id.message
    // at the break, and that name is reported.
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.requestAcceptedScrollview;
      ScrollView requestAcceptedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (requestAcceptedScrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The cast to ConstraintLayout runs only after all
      // six lookups pass.
      return new ShowingRequestDeclinedBinding((ConstraintLayout) rootView, done, exclamation,
          message, message2, requestAcceptedScrollview, title);
    }
    // The numeric id becomes a package:type/entry resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
