/*
 * Binds the modal_bottom_sheet_content layout, a ConstraintLayout holding a Guideline, a
 * RecyclerView, a TextView and a plain View, to final fields. inflate delegates to bind, which
 * resolves each child under the root and throws an exception naming the first id it cannot find.
 * Success returns a binding whose fields never change.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ModalBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final RecyclerView sheetRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed only as View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private ModalBottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline9, @NonNull RecyclerView sheetRv, @NonNull TextView titleTv,
      @NonNull View view2) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.sheetRv = sheetRv;
    this.titleTv = titleTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the return value is this layout's
    // ConstraintLayout rather than the parent; attaching is then done by hand, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The resource id behind sheetRv is sheet_rv, so a failure there
    // reports the snake_case name, not the field name.
    missingId: {
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.sheet_rv;
      RecyclerView sheetRv = ViewBindings.findChildViewById(rootView, id);
      if (sheetRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Cast only after every lookup passes; the root must be a ConstraintLayout.
      return new ModalBottomSheetContentBinding((ConstraintLayout) rootView, guideline9, sheetRv,
          titleTv, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
