/*
 * Binds the phone-call bottom sheet layout: a ConstraintLayout root with two AppCompatTextViews
 * and one plain View. The inflate overloads create the tree and hand it to bind. bind looks up the
 * three children in order and throws, naming the first absent one, before any binding exists.
 * Instances are immutable holders of those views and the root.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class PhoneCallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewCancel;

  @NonNull
  public final AppCompatTextView textViewPhone;

  @NonNull
  public final View view;

  /**
   * Called only by bind after all three lookups succeed, so every field is non-null.
   */
  private PhoneCallBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewCancel, @NonNull AppCompatTextView textViewPhone,
      @NonNull View view) {
    this.rootView = rootView;
    this.textViewCancel = textViewCancel;
    this.textViewPhone = textViewPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout that bind cast; callers attach this when they inflated without a
    // parent.
    return rootView;
  }

  @NonNull
  public static PhoneCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does, and only when attachToParent is true, with parent
    // then required to be non-null.
    View root = inflater.inflate(R.layout.phone_call_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCallBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id precedes its lookup, so a break names the missing view. For example,
    // without textViewPhone, textViewCancel is found, id is set to textViewPhone and the block
    // exits.
    missingId: {
      id = R.id.textViewCancel;
      AppCompatTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      AppCompatTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as a plain View, so any widget type under this id is accepted; the two lookups
      // above would throw ClassCastException on a non-AppCompatTextView.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PhoneCallBottomSheetBinding((ConstraintLayout) rootView, textViewCancel,
          textViewPhone, view);
    }
    // Only the first absent id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
