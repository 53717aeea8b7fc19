/*
 * Binds the my_accesses_access_details_controller_view layout's views, mostly TextViews plus one
 * Button, to typed final fields. The inflate overloads create the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order and returns a binding only when all
 * of them are found; the first missing one is named in a NullPointerException. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as landingContainer.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyAccessesAccessDetailsControllerViewBinding implements ViewBinding {
  /**
   * This is the same object as landingContainer, since both come from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessDateTextView;

  @NonNull
  public final TextView accessDetailsTextView;

  @NonNull
  public final TextView accessEmailTextView;

  @NonNull
  public final TextView accessPhoneTextView;

  @NonNull
  public final TextView accessTimeTextView;

  @NonNull
  public final TextView accessTypeTextView;

  @NonNull
  public final TextView accessedByTextView;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView lockboxSnTextView;

  @NonNull
  public final Button myAccessDoneButton;

  /**
   * bind calls this constructor with views it has already checked for null. Because the
   * constructor is private, instances can only be made inside this class.
   */
  private MyAccessesAccessDetailsControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessDateTextView, @NonNull TextView accessDetailsTextView,
      @NonNull TextView accessEmailTextView, @NonNull TextView accessPhoneTextView,
      @NonNull TextView accessTimeTextView, @NonNull TextView accessTypeTextView,
      @NonNull TextView accessedByTextView, @NonNull LinearLayout landingContainer,
      @NonNull TextView locationTextView, @NonNull TextView lockboxSnTextView,
      @NonNull Button myAccessDoneButton) {
    this.rootView = rootView;
    this.accessDateTextView = accessDateTextView;
    this.accessDetailsTextView = accessDetailsTextView;
    this.accessEmailTextView = accessEmailTextView;
    this.accessPhoneTextView = accessPhoneTextView;
    this.accessTimeTextView = accessTimeTextView;
    this.accessTypeTextView = accessTypeTextView;
    this.accessedByTextView = accessedByTextView;
    this.landingContainer = landingContainer;
    this.locationTextView = locationTextView;
    this.lockboxSnTextView = lockboxSnTextView;
    this.myAccessDoneButton = myAccessDoneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccessesAccessDetailsControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccessesAccessDetailsControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, and parent only supplies layout
    // parameters. The addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_accesses_access_details_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccessesAccessDetailsControllerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup records its id before searching, so on a null result the break leaves this block
    // with that id still set.
    missingId: {
      id = R.id.accessDateTextView;
      TextView accessDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessDateTextView == null) {
        break missingId;
      }

      id = R.id.accessDetailsTextView;
      TextView accessDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessDetailsTextView == null) {
        break missingId;
      }

      id = R.id.accessEmailTextView;
      TextView accessEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessEmailTextView == null) {
        break missingId;
      }

      id = R.id.accessPhoneTextView;
      TextView accessPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessPhoneTextView == null) {
        break missingId;
      }

      id = R.id.accessTimeTextView;
      TextView accessTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessTimeTextView == null) {
        break missingId;
      }

      id = R.id.accessTypeTextView;
      TextView accessTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessTypeTextView == null) {
        break missingId;
      }

      id = R.id.accessedByTextView;
      TextView accessedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessedByTextView == null) {
        break missingId;
      }

      // landingContainer is the root itself, so it gets no id lookup and no null check. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout landingContainer = (LinearLayout) rootView;

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.lockboxSnTextView;
      TextView lockboxSnTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockboxSnTextView == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only after it succeeds.
      id = R.id.myAccessDoneButton;
      Button myAccessDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccessDoneButton == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as landingContainer.
      return new MyAccessesAccessDetailsControllerViewBinding((LinearLayout) rootView,
          accessDateTextView, accessDetailsTextView, accessEmailTextView, accessPhoneTextView,
          accessTimeTextView, accessTypeTextView, accessedByTextView, landingContainer,
          locationTextView, lockboxSnTextView, myAccessDoneButton);
    }
    // For example, if locationTextView is missing, id holds R.id.locationTextView here, and
    // lockboxSnTextView and myAccessDoneButton were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
