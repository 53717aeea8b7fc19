/*
 * Binds a layout that consists of a single CheckedTextView, so bind does no child lookups. It
 * casts the given view and stores it both as the root and as customtext1, so those two references
 * always point to the same object.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.sentrismartv2.R;

public final class CustomSpinnerForLongTextBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView customtext1;

  private CustomSpinnerForLongTextBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView customtext1) {
    this.rootView = rootView;
    this.customtext1 = customtext1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerForLongTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerForLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_for_long_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerForLongTextBinding bind(@NonNull View rootView) {
    // An explicit check, because the NonNull annotation alone does not stop a null at run time. A
    // null root fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a CheckedTextView makes this cast throw ClassCastException.
    CheckedTextView customtext1 = (CheckedTextView) rootView;

    return new CustomSpinnerForLongTextBinding((CheckedTextView) rootView, customtext1);
  }
}
