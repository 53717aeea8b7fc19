/*
 * Binds the modal_sheet_item layout, whose ConstraintLayout root holds one required TextView, so
 * each inflation gets a typed handle to that text without its own lookup.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ModalSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modalTv;

  private ModalSheetItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView modalTv) {
    this.rootView = rootView;
    this.modalTv = modalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the return value as this layout's own
    // root while parent supplies its layout params; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.modal_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only modal_tv is checked; if it is absent, id still holds R.id.modal_tv and the exception
    // names that entry.
    missingId: {
      id = R.id.modal_tv;
      TextView modalTv = ViewBindings.findChildViewById(rootView, id);
      if (modalTv == null) {
        break missingId;
      }

      return new ModalSheetItemBinding((ConstraintLayout) rootView, modalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
