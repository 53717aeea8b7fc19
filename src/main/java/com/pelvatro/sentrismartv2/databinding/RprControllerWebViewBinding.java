/*
 * Binds the rpr_controller_web_view layout, a LinearLayout root holding a ProgressBar and a
 * WebView, so callers get both as typed fields. inflate builds the tree and bind checks for the
 * two children, throwing if either is absent.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RprControllerWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar rprSpinner;

  @NonNull
  public final WebView webView;

  private RprControllerWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar rprSpinner, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rprSpinner = rprSpinner;
    this.webView = webView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RprControllerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RprControllerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added by addView only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.rpr_controller_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RprControllerWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rpr_spinner is checked before webView, so a layout missing both reports rpr_spinner. On
    // success the root is cast to LinearLayout, matching getRoot's return type.
    missingId: {
      id = R.id.rpr_spinner;
      ProgressBar rprSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rprSpinner == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new RprControllerWebViewBinding((LinearLayout) rootView, rprSpinner, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
