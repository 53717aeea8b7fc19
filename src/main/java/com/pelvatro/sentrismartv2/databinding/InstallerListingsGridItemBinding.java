/*
 * Binds the installer_listings_grid_item layout, a ConstraintLayout holding an install button, a
 * line container and an address text, to typed fields. Either inflate method ends in bind, which
 * is also the entry point for a recycled or already inflated root. bind builds the instance only
 * when it finds all three views.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Holds references only; it sets no address text and no listener on the install button.
 */
public final class InstallerListingsGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button installLockboxBtn;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final TextView listingAddress;

  private InstallerListingsGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button installLockboxBtn, @NonNull ConstraintLayout line,
      @NonNull TextView listingAddress) {
    this.rootView = rootView;
    this.installLockboxBtn = installLockboxBtn;
    this.line = line;
    this.listingAddress = listingAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallerListingsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallerListingsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the returned view the item root rather than the
    // parent, which bind needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.installer_listings_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallerListingsGridItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order install_lockbox_btn, line, listing_address. The first one missing
    // ends the block with id still holding it, so the message names only that view.
    missingId: {
      id = R.id.install_lockbox_btn;
      Button installLockboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (installLockboxBtn == null) {
        break missingId;
      }

      id = R.id.line;
      ConstraintLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listing_address;
      TextView listingAddress = ViewBindings.findChildViewById(rootView, id);
      if (listingAddress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new InstallerListingsGridItemBinding((ConstraintLayout) rootView, installLockboxBtn,
          line, listingAddress);
    }
    // For a missing listing_address, the name would read
    // com.pelvatro.sentrismartv2:id/listing_address, and the throw below carries it in its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
