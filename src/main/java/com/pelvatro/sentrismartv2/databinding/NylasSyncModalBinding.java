/*
 * Binds the nylas_sync_modal layout, whose root is a ConstraintLayout, to typed fields for a
 * title, a Google Play services SignInButton, three ImageButtons and two plain Buttons. Control
 * runs from either inflate overload into bind. bind finds all seven children by id, in declaration
 * order, before building the binding. If any one is missing, it throws a NullPointerException
 * naming the first absent id, so a binding never holds a null view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.pelvatro.sentrismartv2.R;

public final class NylasSyncModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as com.google.android.gms.common.SignInButton from the Play services library, not as a
   * plain Button, so its own styling and sizing methods are available on this field.
   */
  @NonNull
  public final SignInButton btnGoogleSignin;

  /**
   * This field and btnSyncGoogle and btnSyncMs are ImageButtons, while btnSyncCancel and
   * btnSyncOthers are plain Buttons; code that sets text must use the Button fields.
   */
  @NonNull
  public final ImageButton btnSyncApple;

  @NonNull
  public final Button btnSyncCancel;

  @NonNull
  public final ImageButton btnSyncGoogle;

  @NonNull
  public final ImageButton btnSyncMs;

  @NonNull
  public final Button btnSyncOthers;

  @NonNull
  public final TextView modalTitle;

  /**
   * Private, so instances come only from bind, after all seven views have been checked.
   */
  private NylasSyncModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignInButton btnGoogleSignin, @NonNull ImageButton btnSyncApple,
      @NonNull Button btnSyncCancel, @NonNull ImageButton btnSyncGoogle,
      @NonNull ImageButton btnSyncMs, @NonNull Button btnSyncOthers,
      @NonNull TextView modalTitle) {
    this.rootView = rootView;
    this.btnGoogleSignin = btnGoogleSignin;
    this.btnSyncApple = btnSyncApple;
    this.btnSyncCancel = btnSyncCancel;
    this.btnSyncGoogle = btnSyncGoogle;
    this.btnSyncMs = btnSyncMs;
    this.btnSyncOthers = btnSyncOthers;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NylasSyncModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NylasSyncModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is never done by the inflater. That way the
    // returned view is the ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.nylas_sync_modal, parent, false);
    // addView is called on parent here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NylasSyncModalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The SignInButton is looked up first, so its absence is reported before any other missing
      // view.
      id = R.id.btnGoogleSignin;
      SignInButton btnGoogleSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignin == null) {
        break missingId;
      }

      id = R.id.btnSyncApple;
      ImageButton btnSyncApple = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncApple == null) {
        break missingId;
      }

      id = R.id.btnSyncCancel;
      Button btnSyncCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncCancel == null) {
        break missingId;
      }

      id = R.id.btnSyncGoogle;
      ImageButton btnSyncGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncGoogle == null) {
        break missingId;
      }

      id = R.id.btnSyncMs;
      ImageButton btnSyncMs = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncMs == null) {
        break missingId;
      }

      id = R.id.btnSyncOthers;
      Button btnSyncOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncOthers == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new NylasSyncModalBinding((ConstraintLayout) rootView, btnGoogleSignin, btnSyncApple,
          btnSyncCancel, btnSyncGoogle, btnSyncMs, btnSyncOthers, modalTitle);
    }
    // Turns the stored id into its full resource name. For example, if only modalTitle is missing,
    // the message ends with id/modalTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
