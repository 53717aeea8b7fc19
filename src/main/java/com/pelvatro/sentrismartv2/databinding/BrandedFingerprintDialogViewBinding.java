/*
 * Binds the branded fingerprint dialog layout, whose root is a ScrollView. inflate builds
 * R.layout.branded_fingerprint_dialog_view and passes the root to bind, which looks up seven
 * children by id in a fixed order. Three buttons, a LinearLayout, two text views and an image view
 * are kept as public final fields, and getRoot returns the ScrollView itself. A missing child
 * stops bind with a NullPointerException naming the first absent id, so no partly filled instance
 * exists.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class BrandedFingerprintDialogViewBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return it without a cast; the cast in bind enforces that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button brandedFingerprintNegativeButton;

  @NonNull
  public final Button brandedFingerprintNeutralButton;

  @NonNull
  public final Button brandedFingerprintPositiveButton;

  /**
   * A required container inside the scrolling root, looked up and null-checked like the leaf
   * views.
   */
  @NonNull
  public final LinearLayout fingerprintTextLayout;

  @NonNull
  public final TextView fingerprintTitleText;

  @NonNull
  public final ImageView fingerprinticon;

  @NonNull
  public final TextView fingerprintstatus;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private BrandedFingerprintDialogViewBinding(@NonNull ScrollView rootView,
      @NonNull Button brandedFingerprintNegativeButton,
      @NonNull Button brandedFingerprintNeutralButton,
      @NonNull Button brandedFingerprintPositiveButton,
      @NonNull LinearLayout fingerprintTextLayout, @NonNull TextView fingerprintTitleText,
      @NonNull ImageView fingerprinticon, @NonNull TextView fingerprintstatus) {
    this.rootView = rootView;
    this.brandedFingerprintNegativeButton = brandedFingerprintNegativeButton;
    this.brandedFingerprintNeutralButton = brandedFingerprintNeutralButton;
    this.brandedFingerprintPositiveButton = brandedFingerprintPositiveButton;
    this.fingerprintTextLayout = fingerprintTextLayout;
    this.fingerprintTitleText = fingerprintTitleText;
    this.fingerprinticon = fingerprinticon;
    this.fingerprintstatus = fingerprintstatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static BrandedFingerprintDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the new root for bind instead of the
   * parent; the optional parent only shapes the layout params. Passing attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static BrandedFingerprintDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.branded_fingerprint_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedFingerprintDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out here with id left on that lookup. For example, a missing
    // fingerprinticon skips only the fingerprintstatus lookup and the constructor call.
    missingId: {
      id = R.id.brandedFingerprintNegativeButton;
      Button brandedFingerprintNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedFingerprintNegativeButton == null) {
        break missingId;
      }

      id = R.id.brandedFingerprintNeutralButton;
      Button brandedFingerprintNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedFingerprintNeutralButton == null) {
        break missingId;
      }

      id = R.id.brandedFingerprintPositiveButton;
      Button brandedFingerprintPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedFingerprintPositiveButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_text_layout;
      LinearLayout fingerprintTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTextLayout == null) {
        break missingId;
      }

      id = R.id.fingerprint_title_text;
      TextView fingerprintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTitleText == null) {
        break missingId;
      }

      id = R.id.fingerprinticon;
      ImageView fingerprinticon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprinticon == null) {
        break missingId;
      }

      id = R.id.fingerprintstatus;
      TextView fingerprintstatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintstatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new BrandedFingerprintDialogViewBinding((ScrollView) rootView,
          brandedFingerprintNegativeButton, brandedFingerprintNeutralButton,
          brandedFingerprintPositiveButton, fingerprintTextLayout, fingerprintTitleText,
          fingerprinticon, fingerprintstatus);
    }
    // Reached only through a break; the full resource name of the missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
