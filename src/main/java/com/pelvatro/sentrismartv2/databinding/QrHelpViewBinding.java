/*
 * Holds typed references to the qr_help_view layout: a LinearLayout root with a back button, an
 * icon, and title and sub text views. Both inflate methods create the tree and hand it to bind,
 * which resolves each child id, fails on the first one missing, and passes the results to the
 * private constructor. The root LinearLayout appears twice, as getRoot and as the qrLayout field.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class QrHelpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final TextView qrSubText;

  @NonNull
  public final TextView qrTitleText;

  private QrHelpViewBinding(@NonNull LinearLayout rootView, @NonNull Button goBackButton,
      @NonNull ImageView helpIcon, @NonNull LinearLayout qrLayout, @NonNull TextView qrSubText,
      @NonNull TextView qrTitleText) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.helpIcon = helpIcon;
    this.qrLayout = qrLayout;
    this.qrSubText = qrSubText;
    this.qrTitleText = qrTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrHelpViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if help_icon and qr_title_text were both absent, only
    // help_icon would be named in the exception.
    missingId: {
      // These ids come from R.id constants, so they follow the ids in the built resources.
      id = R.id.go_back_button;
      Button goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // qrLayout is the root view itself, taken by casting rather than by a lookup, so it can
      // never be reported missing; findChildViewById searches only below the root and would not
      // match the root's own id.
      LinearLayout qrLayout = (LinearLayout) rootView;

      id = R.id.qr_sub_text;
      TextView qrSubText = ViewBindings.findChildViewById(rootView, id);
      if (qrSubText == null) {
        break missingId;
      }

      id = R.id.qr_title_text;
      TextView qrTitleText = ViewBindings.findChildViewById(rootView, id);
      if (qrTitleText == null) {
        break missingId;
      }

      // qrLayout and the root argument are the same object, so the qrLayout field and getRoot()
      // return one view.
      return new QrHelpViewBinding((LinearLayout) rootView, goBackButton, helpIcon, qrLayout,
          qrSubText, qrTitleText);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
