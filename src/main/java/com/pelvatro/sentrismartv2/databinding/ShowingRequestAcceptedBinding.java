/*
 * Binds the showing_request_accepted layout, whose root must be a ConstraintLayout, to six
 * required children: an image, a button, two message texts, a scroll view and a title. inflate
 * creates the tree detached, adds it to a parent only on request, and then calls bind. bind looks
 * up each id below the root and returns a binding of final references, or throws naming the first
 * id it could not find.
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
 * Only bind constructs instances, so every field of an instance is non-null.
 */
public final class ShowingRequestAcceptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final ScrollView requestAcceptedScrollview;

  @NonNull
  public final TextView title;

  private ShowingRequestAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull Button done, @NonNull TextView message,
      @NonNull TextView message2, @NonNull ScrollView requestAcceptedScrollview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.done = done;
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
  public static ShowingRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowingRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root, not the parent; attaching
    // happens just below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.showing_request_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowingRequestAcceptedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id still naming that view. For example, with check present
    // and done absent, the message reports done.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      // The root is cast to ConstraintLayout only after all six lookups pass, so a wrong root type
      // with every child present throws ClassCastException.
      return new ShowingRequestAcceptedBinding((ConstraintLayout) rootView, check, done, message,
          message2, requestAcceptedScrollview, title);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
