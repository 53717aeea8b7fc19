/*
 * Binds the mobile_access_code_return_key_view layout to typed fields for its text views and
 * button, following the same path from inflate to bind to the private constructor. bind checks
 * each required child in turn and throws an exception naming the first absent id. The root is
 * taken as the LinearLayout itself and is not looked up.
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

public final class MobileAccessCodeReturnKeyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeAddressText;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final TextView codeForText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView yourCodeText;

  private MobileAccessCodeReturnKeyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeAddressText, @NonNull Button codeButton,
      @NonNull TextView codeForText, @NonNull TextView codeText, @NonNull TextView yourCodeText) {
    this.rootView = rootView;
    this.codeAddressText = codeAddressText;
    this.codeButton = codeButton;
    this.codeForText = codeForText;
    this.codeText = codeText;
    this.yourCodeText = yourCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileAccessCodeReturnKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params and adds the root itself when asked, so the
   * return is always this layout's top view; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static MobileAccessCodeReturnKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_access_code_return_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileAccessCodeReturnKeyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in field order, and a break carries the failing id out of the block. If
    // only codeText is absent, the message names codeText and yourCodeText is never looked up.
    missingId: {
      id = R.id.codeAddressText;
      TextView codeAddressText = ViewBindings.findChildViewById(rootView, id);
      if (codeAddressText == null) {
        break missingId;
      }

      id = R.id.codeButton;
      Button codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.codeForText;
      TextView codeForText = ViewBindings.findChildViewById(rootView, id);
      if (codeForText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.yourCodeText;
      TextView yourCodeText = ViewBindings.findChildViewById(rootView, id);
      if (yourCodeText == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a root of another type that has all
      // the children fails here with ClassCastException.
      return new MobileAccessCodeReturnKeyViewBinding((LinearLayout) rootView, codeAddressText,
          codeButton, codeForText, codeText, yourCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
