/*
 * Holds typed references to the qr_scanner_view layout: a LinearLayout root containing a
 * SurfaceView camera preview, five text views and a progress bar. Both inflate methods end in
 * bind, which resolves each child id in turn, throws on the first missing one, and otherwise
 * builds the instance through the private constructor. The root itself also serves as the qrLayout
 * field, so the binding holds no separate lookup for it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class QrScannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is kept; nothing in this binding touches the surface itself.
   */
  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final TextView qrCancelText;

  @NonNull
  public final TextView qrHelpText;

  @NonNull
  public final TextView qrInnerText;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final TextView qrSubText;

  @NonNull
  public final TextView qrTitleText;

  @NonNull
  public final ProgressBar scanningQrSpinner;

  private QrScannerViewBinding(@NonNull LinearLayout rootView, @NonNull SurfaceView cameraPreview,
      @NonNull TextView qrCancelText, @NonNull TextView qrHelpText, @NonNull TextView qrInnerText,
      @NonNull LinearLayout qrLayout, @NonNull TextView qrSubText, @NonNull TextView qrTitleText,
      @NonNull ProgressBar scanningQrSpinner) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.qrCancelText = qrCancelText;
    this.qrHelpText = qrHelpText;
    this.qrInnerText = qrInnerText;
    this.qrLayout = qrLayout;
    this.qrSubText = qrSubText;
    this.qrTitleText = qrTitleText;
    this.scanningQrSpinner = scanningQrSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since inflation never attaches; addView does that
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_scanner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven child ids are looked up in order, camera preview first; the first null one ends the
    // block with id still naming it.
    missingId: {
      id = R.id.cameraPreview;
      SurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.qr_cancel_text;
      TextView qrCancelText = ViewBindings.findChildViewById(rootView, id);
      if (qrCancelText == null) {
        break missingId;
      }

      id = R.id.qr_help_text;
      TextView qrHelpText = ViewBindings.findChildViewById(rootView, id);
      if (qrHelpText == null) {
        break missingId;
      }

      id = R.id.qr_inner_text;
      TextView qrInnerText = ViewBindings.findChildViewById(rootView, id);
      if (qrInnerText == null) {
        break missingId;
      }

      // The cast sits between lookups, so if rootView is not a LinearLayout this throws
      // ClassCastException partway through bind, after the first four lookups succeeded, and no
      // missing-view message is produced.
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

      id = R.id.scanning_qr_spinner;
      ProgressBar scanningQrSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scanningQrSpinner == null) {
        break missingId;
      }

      // Reached only if all seven lookups found views; rootView is passed both as the root and as
      // qrLayout.
      return new QrScannerViewBinding((LinearLayout) rootView, cameraPreview, qrCancelText,
          qrHelpText, qrInnerText, qrLayout, qrSubText, qrTitleText, scanningQrSpinner);
    }
    // If only the spinner is missing, id holds R.id.scanning_qr_spinner here and the message
    // carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
