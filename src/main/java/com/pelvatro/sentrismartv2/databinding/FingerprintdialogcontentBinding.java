/*
 * Binds the fingerprintdialogcontent layout, whose RelativeLayout root holds an icon image and a
 * status text. The root is stored twice, as rootView behind getRoot and as the public
 * fingerprintContainer field, so both refer to the same object. bind looks up only the two
 * children by id and throws when either is missing.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FingerprintdialogcontentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final ImageView fingerprinticon;

  @NonNull
  public final TextView fingerprintstatus;

  private FingerprintdialogcontentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fingerprintContainer, @NonNull ImageView fingerprinticon,
      @NonNull TextView fingerprintstatus) {
    this.rootView = rootView;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprinticon = fingerprinticon;
    this.fingerprintstatus = fingerprintstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintdialogcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintdialogcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fingerprintdialogcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintdialogcontentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup or null check. If the root is not
      // a RelativeLayout, this cast throws before any child is searched.
      RelativeLayout fingerprintContainer = (RelativeLayout) rootView;

      // From here on, id is set before each lookup so the failure path can report which child was
      // absent.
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

      return new FingerprintdialogcontentBinding((RelativeLayout) rootView, fingerprintContainer,
          fingerprinticon, fingerprintstatus);
    }
    // If fingerprinticon is missing, the status text is never looked up and the message names
    // fingerprinticon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
