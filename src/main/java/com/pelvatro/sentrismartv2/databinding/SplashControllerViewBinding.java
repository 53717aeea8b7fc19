/*
 * Binds the splash_controller_view layout, exposing its progress bar and logging-out text view as
 * fields. The inflate overloads create the view tree and hand its root to bind, which requires
 * both views and fails with a NullPointerException naming the first one it could not find.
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

public final class SplashControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textLoggingout;

  private SplashControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar spinner, @NonNull TextView textLoggingout) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.textLoggingout = textLoggingout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for the root's layout parameters only; attachment happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // spinner is checked before text_loggingout, so if both are absent the message names spinner.
    missingId: {
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_loggingout;
      TextView textLoggingout = ViewBindings.findChildViewById(rootView, id);
      if (textLoggingout == null) {
        break missingId;
      }

      return new SplashControllerViewBinding((ConstraintLayout) rootView, spinner, textLoggingout);
    }
    // getResourceName gives the full package:type/name string of the id left over from the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
